// Stand-in for the ShapeView library (com.hjq.shape), which no registry serves: a text view that owns a text colour builder.
package com.hjq.shape.config;

import com.hjq.shape.builder.TextColorBuilder;

public interface IGetTextColorBuilder {

    TextColorBuilder getTextColorBuilder();
}
