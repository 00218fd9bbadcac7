package com.galmero.weihai.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Files that a crop activity writes its result into.
 */
object CropFileUtils {

    /**
     * A new, empty JPEG file named after the current time (IMG_yyyyMMdd_HHmmss.jpg) in the app's
     * own pictures folder, or in its cache folder when isCrop is false. Null when it cannot be
     * created.
     */
    fun createImageFile(context: Context, isCrop: Boolean): File? {
        val dir = if (isCrop) {
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "pictures")
        } else {
            context.externalCacheDir ?: context.cacheDir
        }
        if (!dir.exists() && !dir.mkdirs()) return null
        val name = "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".jpg"
        return try {
            File(dir, name).apply {
                if (exists()) delete()
                createNewFile()
            }
        } catch (e: Exception) {
            null
        }
    }
}
