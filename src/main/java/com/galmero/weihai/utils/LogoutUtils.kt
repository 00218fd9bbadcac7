/*
 * Wipes local user state at sign-out: preferences, JPush notifications and badge, external cache
 * files, Glide's disk cache and the push token. logout and cleanAll run the same steps in the same
 * order.
 */
package com.galmero.weihai.utils

import cn.jpush.android.api.JPushInterface
import cn.jpush.android.ups.JPushUPSManager

import com.bumptech.glide.Glide
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.SpUtils

object LogoutUtils {
    @JvmStatic
    fun logout() {
        SpUtils.clearAll()
        JPushInterface.clearAllNotifications(AppUtils.getContext())
        JPushInterface.setBadgeNumber(AppUtils.getContext(), 0)
        (AppUtils.getContext().externalCacheDir ?.listFiles())?.forEach {
            it.delete()
        }
        // Glide's clearDiskCache must run off the main thread, so it runs on a new thread that
        // nobody waits for.
        Thread(Runnable {
            Glide.get(AppUtils.getContext()).clearDiskCache()//清除glide在硬盘中的缓存
        }).start()
        JPushUPSManager.unRegisterToken(AppUtils.getContext()) {
        }
    }
    @JvmStatic
    fun cleanAll() {
        SpUtils.clearAll()
        JPushInterface.clearAllNotifications(AppUtils.getContext())
        JPushInterface.setBadgeNumber(AppUtils.getContext(), 0)
        (AppUtils.getContext().externalCacheDir ?.listFiles())?.forEach {
            it.delete()
        }
        Thread(Runnable {
            Glide.get(AppUtils.getContext()).clearDiskCache()//清除glide在硬盘中的缓存
        }).start()
        JPushUPSManager.unRegisterToken(AppUtils.getContext()) {
        }
    }
}
