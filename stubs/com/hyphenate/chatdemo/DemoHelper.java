// Stand-in for the IM demo module's helper (com.hyphenate.chatdemo), part of the IM vendor's code that no registry serves: it holds the demo's data model and the call-kit user; audio/video calls are not available here.
package com.hyphenate.chatdemo;

import android.util.Log;

import com.hyphenate.chatdemo.common.DemoDataModel;

/** Singleton of the demo module. */
public class DemoHelper {
    private static final String TAG = "DemoHelper";
    private static final DemoHelper INSTANCE = new DemoHelper();

    private final DemoDataModel dataModel = new DemoDataModel();
    private volatile String callKitUser;

    private DemoHelper() {
    }

    public static DemoHelper getInstance() {
        return INSTANCE;
    }

    public DemoDataModel getDataModel() {
        return dataModel;
    }

    /** Sets up the call kit for the user; no call service exists here, so no call ever starts. */
    public void initCallKit(String userName, String mobile) {
        callKitUser = mobile;
        Log.d(TAG, "call kit set up for " + userName + " (" + mobile + "); calls are unavailable");
    }
}
