// Stand-in for the AndroidAutoSize library (me.jessyan.autosize), which no registry serves: adapts an activity's
// density to the design width.
package me.jessyan.autosize;

import android.app.Activity;

public final class AutoSize {

    private AutoSize() {
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
        AutoSizeCompat.autoConvertDensityOfGlobal(activity.getResources());
    }
}
