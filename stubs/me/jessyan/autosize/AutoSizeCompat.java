// Stand-in for the AndroidAutoSize library (me.jessyan.autosize), which no registry serves: sets the density of a
// Resources so that the screen width equals the design width in dp.
package me.jessyan.autosize;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.Utils;

public final class AutoSizeCompat {

    /** Used when the manifest gives no "design_width_in_dp" meta-data. */
    private static final int DEFAULT_DESIGN_WIDTH_DP = 360;

    private static int sDesignWidthDp;

    private AutoSizeCompat() {
    }

    /** Adapts these resources, and the application's, to the design width. */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        if (system.widthPixels <= 0 || system.density <= 0) {
            return;
        }
        float density = (float) system.widthPixels / designWidthDp();
        float scaledDensity = density * (system.scaledDensity / system.density);
        int densityDpi = Math.round(density * DisplayMetrics.DENSITY_DEFAULT);
        apply(resources.getDisplayMetrics(), density, scaledDensity, densityDpi);
        Application app = Utils.getApp();
        if (app != null && app.getResources() != resources) {
            apply(app.getResources().getDisplayMetrics(), density, scaledDensity, densityDpi);
        }
    }

    private static void apply(DisplayMetrics metrics, float density, float scaledDensity, int densityDpi) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = densityDpi;
    }

    private static int designWidthDp() {
        if (sDesignWidthDp > 0) {
            return sDesignWidthDp;
        }
        int width = DEFAULT_DESIGN_WIDTH_DP;
        Application app = Utils.getApp();
        if (app != null) {
            try {
                ApplicationInfo info = app.getPackageManager()
                        .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
                Bundle meta = info.metaData;
                if (meta != null && meta.getInt("design_width_in_dp", 0) > 0) {
                    width = meta.getInt("design_width_in_dp");
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // keep the default
            }
        }
        sDesignWidthDp = width;
        return width;
    }
}
