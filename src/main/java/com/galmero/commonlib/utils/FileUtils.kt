/*
 * Builds .jpg File paths in the app's external cache directory, named either by the caller or by a
 * timestamp prefix. getFileUri turns such a file into a FileProvider content URI for sharing.
 * notifySystemToScan broadcasts a media-scan request for a file that exists.
 */
package com.galmero.commonlib.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileUtils {


    fun getCustomFile(context: Context?,path:String):File{
        // If context or externalCacheDir is null, the template writes the text "null" into the
        // path.
        return File("${context?.externalCacheDir?.path}/${path}.jpg")
    }

    fun getCustomLogoFile(context: Context):File{
        // The timestamp has one-second resolution, so two calls within the same second return the
        // same name.
        val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
        val date = Date()
        val formattedDate = dateFormat.format(date)

        return File("${context.externalCacheDir?.path}/cusLogo_${formattedDate}.jpg")

    }

    fun getHeaderFile(context: Context):File{
        val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
        val date = Date()
        val formattedDate = dateFormat.format(date)

        return File("${context.externalCacheDir?.path}/header_${formattedDate}.jpg")

    }

    fun getH5PicFile(context: Context):File{
        val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
        val date = Date()
        val formattedDate = dateFormat.format(date)

        return File("${context.externalCacheDir?.path}/h5_${formattedDate}.jpg")

    }

    fun getFileUri(context: Context,file:File):Uri{
        // The authority must match a provider declared in the manifest, and the file must lie
        // under one of its paths, or FileProvider throws IllegalArgumentException.
        return FileProvider.getUriForFile(context,"com.galmero.weihai.fileprovider", file)
    }

    fun notifySystemToScan(file: File?) {
        // A null or missing file is ignored and nothing is sent.
        if(file != null && file.exists() ) {
            val intent =  Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data =  Uri .parse("file://" + file.getAbsolutePath())
            AppUtils.getContext().sendBroadcast(intent)
        }
    }
}
