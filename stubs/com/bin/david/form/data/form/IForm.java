// Stand-in for the SmartTable library (com.bin.david.form), which no registry serves: a form cell spanning columns/rows.
package com.bin.david.form.data.form;

import android.graphics.Paint;

public interface IForm {
    int getSpanWidthSize();

    int getSpanHeightSize();

    Paint.Align getAlign();
}
