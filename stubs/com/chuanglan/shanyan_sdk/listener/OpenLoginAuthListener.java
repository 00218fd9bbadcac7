// Stand-in for the one-key sign-in SDK's page-open listener (com.chuanglan.shanyan_sdk), which no registry serves.
package com.chuanglan.shanyan_sdk.listener;

/** Told the result code and JSON of opening the authorization page. */
public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
