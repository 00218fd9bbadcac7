package com.galmero.commonlib.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

/**
 * 基础工具
 */
object BaseUtils {

    /**
     * 网络是否可用：有已连接的活动网络时为 true；context 为空时为 false
     */
    @JvmStatic
    fun isNetWorkAvailable(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val caps = cm.activeNetwork?.let { cm.getNetworkCapabilities(it) }
                if (caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    return true
                }
            }
            // Networks that report no capabilities are judged by their connection state.
            @Suppress("DEPRECATION")
            cm.activeNetworkInfo?.isConnected == true
        } catch (e: SecurityException) {
            // Without ACCESS_NETWORK_STATE the state cannot be read; the request is tried anyway.
            true
        }
    }
}
