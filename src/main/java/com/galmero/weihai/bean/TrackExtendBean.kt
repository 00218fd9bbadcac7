package com.galmero.weihai.bean

/**
 * All three sections are non-null and must be supplied when building this bean.
 */
data class TrackExtendBean(
    val memoryUsage: MemoryUsage, // 内存使用情况
    val storageUsage: StorageUsage, // 存储使用情况
    val permissions: Permissions // APP使用权限
)
{
    data class Permissions(
        val camera: Int, // 相机权限
        val location: Int, // 定位权限
        val photoLibrary: Int, // 相册权限
        val notifications: Int, // 通知权限
        val fileStorage: Int, // 文件存储权限
    )
    data class StorageUsage(
        val totalStorage: String, // 总存储容量
        val availableStorage: String, // 可用存储空间
    )
    /**
     * Sizes are plain Strings, so no unit or numeric range is enforced.
     */
    data class MemoryUsage(
        val maxAvailable: String, // 可用内存
        val totalMemory: String, // 总内存
        val usedMemory: String //当前内存使用
    )
}
