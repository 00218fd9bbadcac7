/*
 * Reports whether the device is online and whether a cellular network is among the connected ones.
 * isNetworkConnected delegates to BaseUtils.isNetWorkAvailable; checkNetworkType scans every
 * network with internet capability from API 23 on, and uses the active NetworkInfo below that or
 * when the scan finds nothing.
 */
package com.galmero.commonlib.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

/**
 * 网络状态工具
 */
object NetworkUtils {

    /** checkNetworkType: mobile data is on (one-tap carrier login can work) */
    const val TYPE_MOBILE = 0

    /** checkNetworkType: connected, but only through Wi-Fi or another non-cellular network */
    const val TYPE_WIFI = 1

    /** checkNetworkType: no connection */
    const val TYPE_NONE = -1

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean = BaseUtils.isNetWorkAvailable(context)

    /**
     * 0 when a cellular network is connected, 1 when only another network (Wi-Fi, ethernet) is,
     * -1 when there is none.
     */
    @JvmStatic
    fun checkNetworkType(context: Context?): Int {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return TYPE_NONE
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Cellular wins: with Wi-Fi and mobile data both connected, the result is
                // TYPE_MOBILE, not TYPE_WIFI.
                var any = false
                var cellular = false
                @Suppress("DEPRECATION")
                for (network in cm.allNetworks) {
                    val caps = cm.getNetworkCapabilities(network) ?: continue
                    // Networks lacking NET_CAPABILITY_INTERNET count as neither connected nor
                    // cellular.
                    if (!caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) continue
                    any = true
                    if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) cellular = true
                }
                // When no network reported internet capability, the active NetworkInfo decides,
                // with its TYPE_MOBILE meaning cellular.
                if (!any) {
                    @Suppress("DEPRECATION")
                    val info = cm.activeNetworkInfo
                    if (info?.isConnected == true) {
                        any = true
                        @Suppress("DEPRECATION")
                        cellular = info.type == ConnectivityManager.TYPE_MOBILE
                    }
                }
                when {
                    cellular -> TYPE_MOBILE
                    any -> TYPE_WIFI
                    else -> TYPE_NONE
                }
            } else {
                @Suppress("DEPRECATION")
                val info = cm.activeNetworkInfo
                @Suppress("DEPRECATION")
                when {
                    info == null || !info.isConnected -> TYPE_NONE
                    info.type == ConnectivityManager.TYPE_MOBILE -> TYPE_MOBILE
                    else -> TYPE_WIFI
                }
            }
        } catch (e: SecurityException) {
            // Without permission to read network state the result is TYPE_NONE, whereas
            // BaseUtils.isNetWorkAvailable reports connected in that case.
            TYPE_NONE
        }
    }
}
