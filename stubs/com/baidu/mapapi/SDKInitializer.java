// Stand-in for the map SDK's initializer (com.baidu.mapapi), which no registry serves: there is no map renderer or map server here.
package com.baidu.mapapi;

import android.content.Context;

/** Set-up of the map SDK. */
public final class SDKInitializer {
    private static volatile boolean initialized;

    private SDKInitializer() {
    }

    /** Marks the SDK as set up for the app. */
    public static void initialize(Context context) {
        initialized = true;
    }
}
