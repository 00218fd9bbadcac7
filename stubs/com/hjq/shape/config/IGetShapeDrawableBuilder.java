// Stand-in for the ShapeView library (com.hjq.shape), which no registry serves: a view that owns a shape background builder.
package com.hjq.shape.config;

import com.hjq.shape.builder.ShapeDrawableBuilder;

public interface IGetShapeDrawableBuilder {

    ShapeDrawableBuilder getShapeDrawableBuilder();
}
