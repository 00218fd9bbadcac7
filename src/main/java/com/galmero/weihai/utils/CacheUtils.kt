/*
 * Reports and clears the app's internal cache directory. The size path sums file lengths
 * recursively under context.cacheDir and formats the total. Clearing deletes everything inside
 * cacheDir depth-first but leaves cacheDir itself.
 */
package com.galmero.weihai.utils

import android.content.Context
import java.io.File

class CacheUtils(private val context: Context) {

    /**
     * 获取内部存储缓存大小（格式化字符串）
     */
    fun getInternalCacheSize(): String {
        val size = calculateInternalCacheSize()
        return formatSize(size)
    }

    /**
     * 清除内部存储缓存
     */
    fun clearInternalCache() {
        val cacheDir = context.cacheDir
        clearDirectory(cacheDir)
        println("内部存储缓存已清除")
    }

    /**
     * 计算内部存储缓存目录的总大小（字节）
     */
    private fun calculateInternalCacheSize(): Long {
        val cacheDir = context.cacheDir
        return if (cacheDir.exists() && cacheDir.isDirectory) {
            calculateDirectorySize(cacheDir)
        } else {
            0L
        }
    }

    /**
     * 递归计算目录大小
     */
    private fun calculateDirectorySize(directory: File): Long {
        // listFiles returns null on an I/O error or a non-directory, and that case counts as
        // empty, adding 0.
        val files = directory.listFiles() ?: emptyArray()
        var size = 0L
        for (file in files) {
            size += if (file.isFile) {
                file.length()
            } else {
                calculateDirectorySize(file) // 递归计算子目录
            }
        }
        return size
    }

    /**
     * 递归清除目录内容
     */
    private fun clearDirectory(directory: File) {
        if (directory.isDirectory) {
            val files = directory.listFiles() ?: emptyArray()
            for (file in files) {
                if (file.isDirectory) {
                    // Children are emptied first because File.delete removes a directory only when
                    // it is empty.
                    clearDirectory(file) // 递归清除子目录
                }
                file.delete() // 删除文件或空目录
            }
        }
    }

    /**
     * 格式化文件大小（字节 → MB/GB）
     */
    private fun formatSize(size: Long): String {
        return when {
            // Sizes under 1 MB are also shown in MB, so 524288 bytes prints "0.50 MB" and the
            // output never uses KB.
            size < 1024 * 1024 -> String.format("%.2f MB", size / (1024.0 * 1024))
            size < 1024 * 1024 * 1024 -> String.format("%.2f MB", size / (1024.0 * 1024))
            else -> String.format("%.2f GB", size / (1024.0 * 1024 * 1024))
        }
    }
}
