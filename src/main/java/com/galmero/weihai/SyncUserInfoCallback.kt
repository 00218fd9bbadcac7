/*
 * Logs the success value, or the error code and message, from an EMValueCallBack at error level
 * under the HomeActivity tag.
 */
package com.galmero.weihai

import android.util.Log
import com.hyphenate.EMValueCallBack

class SyncUserInfoCallback : EMValueCallBack<String?> {
    override fun onSuccess(value: String?) {
        Log.e("HomeActivity", "value -> $value")
    }

    override fun onError(error: Int, errorMsg: String) {
        Log.e("HomeActivity", "error code-> $error  msg-> $errorMsg")
    }
}
