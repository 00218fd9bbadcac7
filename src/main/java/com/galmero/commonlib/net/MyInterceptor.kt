/*
 * OkHttp interceptor that copies each outgoing request and adds a fixed set of headers before
 * passing the copy down the chain. The headers carry the stored token, the app and Android
 * versions, the device model, a device id, the language and the JSON content type.
 */
package com.galmero.commonlib.net

import android.os.Build
import com.galmero.commonlib.base.CommonApp
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.SpUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class MyInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val appVersion = AppUtils.getAppVersion(AppUtils.context)
        val systemVersion = Build.VERSION.RELEASE// Android版本号
        val model = Build.MODEL  //手机型号
        //设置请求的header
        var deviceId = ""
        // The Android ID is read only once the "agree_init" flag is set; until then device_id is
        // sent blank.
        if (SpUtils.getBoolean("agree_init"))
        deviceId= AppUtils.getAndroidID(
            CommonApp.getInstance()
        )

        val request = chain.request()
        // addHeader appends rather than replaces, so a header the request already carries is sent
        // twice.
        val builder = request.newBuilder()
            .addHeader("sso_sys_token", SpUtils.getToken())
            .addHeader("systemVersion", systemVersion)
            .addHeader("platformType", "Android")
            .addHeader("currentVersion", appVersion)
            .addHeader("client", "2")
            .addHeader("source_flag", "S_APP")
            .addHeader("appVersion", appVersion)
            .addHeader("apiVersion", "3")
            .addHeader("device_id", deviceId)
            .addHeader(
                "Accept-Language",
                if (AppUtils.isZh) "zh-CN" else "en"
            )
            .addHeader("Content-Type", "application/json;charset=UTF-8")
            .addHeader("user-agent", "WeiHai/$appVersion($model;Android $systemVersion)")
            .build()
        return chain.proceed(builder)
    }
}
