// Stand-in for the one-key sign-in SDK's sign-in listener (com.chuanglan.shanyan_sdk), which no registry serves.
package com.chuanglan.shanyan_sdk.listener;

/** Told the result code and JSON (with the token on success) of the sign-in. */
public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
