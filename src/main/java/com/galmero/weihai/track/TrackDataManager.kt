/*
 * Collects a snapshot of device memory, external storage and permission grants into a
 * TrackExtendBean, which TrackEventManager attaches to each event it assembles. The only public
 * entry, initTrackData, returns null until AppUtils.isAgree is true, so none of the system queries
 * run before then.
 */
package com.galmero.weihai.track

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import android.os.StatFs
import com.galmero.commonlib.utils.AppUtils
import com.galmero.weihai.bean.TrackExtendBean
import java.io.File

object TrackDataManager {
    private fun getMemoryUsage(): TrackExtendBean.MemoryUsage {
        val context = AppUtils.getContext()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val outInfo = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(outInfo)
        // Each value is bytes divided by 1024 twice, truncated to whole megabytes and sent as a
        // string; for example, a totalMem of 3221225472 gives 3072. The third value is used
        // memory, total minus available.
        return TrackExtendBean.MemoryUsage(
            (outInfo.threshold / 1024 / 1024).toString(),
            (outInfo.totalMem / 1024 / 1024).toString(),
            ((outInfo.totalMem - outInfo.availMem) / 1024 / 1024).toString()
        )
    }

    private fun getStorageUsage(): TrackExtendBean.StorageUsage {
        val path: File = Environment.getExternalStorageDirectory() //取得sdcard文件路径

        val stat = StatFs(path.path)

        val blockSize: Long = stat.blockSizeLong //获取SD卡的Block的大小

        val totalBlocks: Long = stat.blockCountLong //获取SD卡的Block的总数

        //计算SDCARD的全部内存
        val totalMemory: Long =
            totalBlocks * blockSize //使用long类型防止越界
        val availableBlocks: Long = stat.availableBlocksLong //获取可以使用的Block的数量

        // Sizes are block counts times block size: 1000000 blocks of 4096 bytes is 4096000000
        // bytes, reported as 3906 after the integer division to megabytes.
        val availableMemory = availableBlocks * blockSize //计算SD卡剩余内存

        return TrackExtendBean.StorageUsage(
            (totalMemory / 1024 / 1024).toString(),
            (availableMemory / 1024 / 1024).toString()
        )
    }

    private fun getPermissions(): TrackExtendBean.Permissions {
        val context = AppUtils.getContext()
        val pg = context.packageManager

        // The values are positional: camera, fine location, read storage, the fixed entry, then
        // write storage. Each is 1 when the package holds the permission and 0 otherwise.
        return TrackExtendBean.Permissions(
            if (pg.checkPermission(
                    "android.permission.CAMERA",
                    context.packageName
                ) == PackageManager.PERMISSION_GRANTED
            ) 1 else 0,
            if (pg.checkPermission(
                    "android.permission.ACCESS_FINE_LOCATION",
                    context.packageName
                ) == PackageManager.PERMISSION_GRANTED
            ) 1 else 0,
            if (pg.checkPermission(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    context.packageName
                ) == PackageManager.PERMISSION_GRANTED
            ) 1 else 0,
            /**
             * -1：新安装 0拒绝 1允许
             */
            1,
            if (pg.checkPermission(
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    context.packageName
                ) == PackageManager.PERMISSION_GRANTED
            ) 1 else 0
        )
    }

    fun initTrackData(): TrackExtendBean? {
        if (!AppUtils.isAgree) return null
        return TrackExtendBean(getMemoryUsage(), getStorageUsage(), getPermissions())
    }
}
