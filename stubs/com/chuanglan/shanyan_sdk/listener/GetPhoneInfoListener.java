// Stand-in for the one-key sign-in SDK's number pre-fetch listener (com.chuanglan.shanyan_sdk), which no registry serves.
package com.chuanglan.shanyan_sdk.listener;

/** Told the result code and JSON of fetching the device's number. */
public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
