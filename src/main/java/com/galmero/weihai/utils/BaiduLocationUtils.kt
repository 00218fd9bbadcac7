/*
 * Keeps one shared location helper per process and caches the last fix from a one-shot Baidu
 * location request. fetchCurrentLocation builds a temporary LocationClient that asks for GNSS,
 * bd09ll coordinates and an address. It stores a non-null result in currentLocation, saves
 * longitude and latitude through SpUtils and stops the client after the first callback. The
 * getters only read that cached fix, so they return null until a fetch has succeeded. While
 * isRefuseLocationPermission is true, a fetch answers null at once without starting a client.
 */
package com.galmero.weihai.utils

import android.content.Context
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.galmero.commonlib.utils.SpUtils

class BaiduLocationUtils private constructor(var context: Context) {
    private var currentLocation: BDLocation? = null
    var isRefuseLocationPermission:Boolean = false;

    companion object {
        @Volatile
        private var INSTANCE: BaiduLocationUtils? = null

        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists. The
         * Context from the first call is kept, and later callers' contexts are ignored.
         */
        fun getInstance(context: Context): BaiduLocationUtils {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: BaiduLocationUtils(context).also {
                    INSTANCE = it
                }
            }
        }
    }

    fun initLocationClient() {
    }

    /**
     * 获取最新经纬度（如果之前获取过）
     */
    fun getLatestLocation(): Pair<Double, Double>? {
        return currentLocation?.let {
            Pair(it.latitude, it.longitude)
        }
    }

    /**
     * 获取详细地址（如果之前获取过）
     */

    fun getLatestAddress(): String? {
        return currentLocation?.addrStr
    }

    /**
     * 获取 BDLocation 完整信息（如果之前获取过）
     */
    fun getLatestBDLocation(): BDLocation? {
        return currentLocation
    }

    /**
     * 手动触发一次定位，获取精确位置
     * @param callback 回调返回定位结果
     */
    fun fetchCurrentLocation(callback: (BDLocation?) -> Unit) {
        if (isRefuseLocationPermission) {
            callback(null)
            return
        }
        val option = LocationClientOption().apply {
            setOpenGnss(true) // 使用GNSS
            setCoorType("bd09ll") // 返回百度坐标系
            setIsNeedAddress(true) // 关键：返回地址信息
        }
        val tempLocationClient = LocationClient(context.applicationContext).apply {
            locOption = option
        }
        tempLocationClient.registerLocationListener(object : BDAbstractLocationListener() {
                override fun onReceiveLocation(location: BDLocation?) {
                    // The cache is replaced only on a non-null fix, so a failed fetch keeps the
                    // previous location for the getters.
                    if (location != null) {
                        currentLocation = location
                        callback(location)
                        // Coordinates are saved as strings under the "Longitude" and "Latitude"
                        // keys.
                        SpUtils.putValue("Longitude",location.longitude.toString())
                        SpUtils.putValue("Latitude",location.latitude.toString())
                    } else {
                        callback(null)
                    }
                    tempLocationClient.stop()
                }
            })
        tempLocationClient.start()
        tempLocationClient.requestLocation()
    }

    fun stopLocationUpdates() {
    }


}
