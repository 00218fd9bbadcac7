// Stand-in for the AndroidPicker library (com.github.gzuliyujiang), which no registry serves: global dialog settings.
package com.github.gzuliyujiang.dialog;

public final class DialogConfig {

    private static final DialogColor DIALOG_COLOR = new DialogColor();

    private DialogConfig() {
    }

    /** The colours applied to dialogs created from now on. */
    public static DialogColor getDialogColor() {
        return DIALOG_COLOR;
    }
}
