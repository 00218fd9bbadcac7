// Stand-in for the AndroidPicker library (com.github.gzuliyujiang), which no registry serves: colours shared by its dialogs.
package com.github.gzuliyujiang.dialog;

import android.graphics.Color;

public class DialogColor {

    private int topLineColor = Color.parseColor("#DDDDDD");

    /** Colour of the line between a dialog's header and its body. */
    public int topLineColor() {
        return topLineColor;
    }

    public DialogColor topLineColor(int color) {
        this.topLineColor = color;
        return this;
    }
}
