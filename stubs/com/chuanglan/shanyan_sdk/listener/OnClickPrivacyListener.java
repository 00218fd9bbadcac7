// Stand-in for the one-key sign-in SDK's privacy link listener (com.chuanglan.shanyan_sdk), which no registry serves.
package com.chuanglan.shanyan_sdk.listener;

/** Told the url and name of a privacy link tapped on the authorization page. */
public interface OnClickPrivacyListener {
    void onClick(String url, String name);
}
