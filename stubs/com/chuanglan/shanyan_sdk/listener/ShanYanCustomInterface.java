// Stand-in for the one-key sign-in SDK's custom view callback (com.chuanglan.shanyan_sdk), which no registry serves.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

/** Told when a view the app added to the authorization page is tapped. */
public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
