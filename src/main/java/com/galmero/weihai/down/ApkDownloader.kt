/*
 * Downloads a file from a URL into the app's external cache as weihai.apk on the IO dispatcher. It
 * reports progress, success, failure and cancellation to a DownloadListener on the main thread.
 * downloadApk launches one coroutine and keeps it in downloadJob, cancelling a still-active
 * earlier job first. The copy loop checks whether the coroutine is still active between buffer
 * reads, and reports progress only when the whole-number percentage changes.
 */
package com.galmero.weihai.down

import com.galmero.commonlib.utils.AppUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class ApkDownloader(private val listener: DownloadListener) {

    /**
     * Connect, read and write each time out after 20 seconds; a stall raises an IOException, which
     * ends up in onFailure.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .build()

    /**
     * Holds the job of the most recent download; cancelDownload acts on this reference.
     */
    private var downloadJob: Job? = null

    fun downloadApk(url: String) {
        // 取消之前的下载任务
        if (downloadJob?.isActive == true) cancelDownload()


        // 开始新的下载任务
        downloadJob = GlobalScope.launch(Dispatchers.IO) {
            try {
                val request = Request.Builder().url(url).get().build()
                val response = okHttpClient.newCall(request).execute()

                // The response is closed before throwing because the catch below only reports the
                // error.
                if (!response.isSuccessful) {
                    response.close()
                    throw IOException("Failed to download file: $response")
                }

                val body = response.body ?: throw IOException("Response body is null")
                val cacheDir = AppUtils.getContext().externalCacheDir
                // With a fixed file name, each download replaces the previous file.
                val file = File(cacheDir?.path, "weihai.apk")

                if (file.exists()) {
                    file.delete()
                }

                val inputStream: InputStream = body.byteStream()
                val outputStream: OutputStream = FileOutputStream(file)
                try {

                val buffer = ByteArray(4096)
                var bytesRead: Int
                var totalBytesRead: Long = 0
                var lastProgress = -1
                // OkHttp returns -1 here when the server sends no length.
                val contentLength = body.contentLength()

                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    if (!isActive) {
                        // 如果协程被取消，结束下载任务
                        withContext(Dispatchers.Main) {
                            cancelDownload()
                        }
                        return@launch
                    }
                    outputStream.write(buffer, 0, bytesRead)
                    totalBytesRead += bytesRead

                    // 计算进度
                    val progress = ((totalBytesRead.toDouble() / contentLength) * 100).toInt()
                    // For example, 2048 of 8192 bytes gives 25. The contentLength check drops the
                    // value when the length is unknown or zero, and the lastProgress comparison
                    // sends each percent at most once.
                    if (contentLength > 0 && progress != lastProgress) {
                        lastProgress = progress
                        withContext(Dispatchers.Main) {
                            listener.onProgress(progress)
                        }
                    }
                }
                outputStream.flush()
                } finally {
                // Runs even when a write fails or the loop returns on cancellation, so both
                // streams are always closed.
                outputStream.close()
                inputStream.close()
                }

                withContext(Dispatchers.Main) {
                    listener.onSuccess(file)
                }
            } catch (e: IOException) {
                withContext(Dispatchers.Main) {
                    listener.onFailure(e)
                }
            }
        }
    }

    /**
     * Cancels the job and notifies onCancel even when no job is running.
     */
    fun cancelDownload() {
        downloadJob?.cancel()
        listener.onCancel()
    }

    interface DownloadListener {
        fun onProgress(progress: Int)
        fun onSuccess(file: File)
        fun onFailure(exception: Exception)
        fun onCancel()
    }
}
