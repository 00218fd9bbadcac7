/*
 * Downloads a URL over one shared OkHttp client on a background coroutine and reports the outcome
 * to a DownloadListener on the main thread. download streams the body into the Downloads
 * collection through MediaStore via writeToDownload, while downloadStorage writes it to a plain
 * file and reports percentage progress. Both first call cancelDownload, so only the latest job and
 * listener are tracked; starting a new download cancels the previous job and sends onCancel to its
 * listener.
 */
package com.galmero.weihai.service.course

import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import android.util.Log
import com.galmero.weihai.service.manager.CusTrustManager
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

object FileDownloadManager {
    private val TAG = "FileDownloadManager"
    /**
     * Built once in init with an SSL socket factory from a TLS context that uses CusTrustManager,
     * and shared by every download.
     */
    private val okHttpClient: OkHttpClient
    /**
     * Holds only the latest job; each new download overwrites it after cancelling the old one.
     */
    private var downloadJob: Job? = null
    private var mListener: DownloadListener? = null

    init {
        val builder = okhttp3.OkHttpClient.Builder()
        val myTrustManager = CusTrustManager()
        val sslContext = SSLContext.getInstance("TLS")
        // Null key managers mean no client certificate is offered; the same trust manager instance
        // is handed to OkHttp next, as its sslSocketFactory overload expects the manager that
        // built the factory.
        sslContext.init(null, arrayOf<TrustManager>(myTrustManager), SecureRandom())
        val sslSocketFactory = sslContext.socketFactory
        builder.sslSocketFactory(sslSocketFactory, myTrustManager)
        okHttpClient = builder.build()

    }

    /**
     * Success, failure and progress callbacks are posted on Dispatchers.Main; onSuccess receives
     * null from download and the written file from downloadStorage.
     */
    interface DownloadListener {
        fun onSuccess(file: File?)
        fun onFailure(exception: Exception?)
        fun onProgress(progress: Int)
        fun onCancel()
    }

    fun download(
        context: Context,
        url: String,
        filePath: String,
        listener: DownloadListener
    ) {
        // Cancels any running job and notifies the previous listener before this one replaces it.
        cancelDownload()
        mListener = listener
        downloadJob = GlobalScope.launch(Dispatchers.IO) {
            try {
                val request = okhttp3.Request.Builder()
                    .url(url)
                    .get()
                    .build()
                // execute blocks the calling thread, which is why the request runs inside the IO
                // dispatcher.
                val response = okHttpClient.newCall(request).execute()
                if (!response.isSuccessful) throw IOException("Failed to download file: $response")

                val responseBody = response.body ?: throw IOException("Response body is null")
                val inputStream = responseBody.byteStream()
               // The entry always gets the same fixed display name; filePath only sets the
               // relative folder inside Downloads.
               writeToDownload(context, filePath,"企业入驻申请公函及授权书",inputStream)
                inputStream.close()

                withContext(Dispatchers.Main) {
                    // Saved through MediaStore, so there is no File to hand back.
                    listener.onSuccess(null)
                }
            } catch (e: Exception) {
                // Any exception, including a non-2xx response or a missing body, ends in
                // onFailure.
                Log.e(TAG, " e=> ${e.message}")
                withContext(Dispatchers.Main) {
                    listener.onFailure(e)
                }
            }
        }
    }

    fun cancelDownload() {
        // onCancel fires whenever a listener was set, even if its job had already completed.
        downloadJob?.cancel()
        mListener?.onCancel()
    }
    @Throws(IOException::class)
    fun writeToDownload(
        context: Context,
        path: String,
        fileName: String,
        inputStream: InputStream
    ) {
        val contentValues = ContentValues().apply {
            put(MediaStore.Downloads.RELATIVE_PATH, path)
            put(MediaStore.Downloads.DISPLAY_NAME, fileName)
        }

        val contentResolver = context.contentResolver
        // The !! turns a failed insert or stream open into a NullPointerException, which the
        // caller's catch reports as a failure.
        val uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)!!
        val outputStream = contentResolver.openOutputStream(uri)!!

        // use closes both streams when copying ends or throws; closing the buffered wrapper
        // flushes it and closes the MediaStore stream.
        inputStream.use { input ->
            BufferedOutputStream(outputStream).use { output ->
                val buffer = ByteArray(1024)
                var read: Int
                while (input.read(buffer).also { read = it } != -1) {
                    output.write(buffer, 0, read)
                }
            }
        }
    }
    /**
     * Downloads [url] into the file at [filePath], reporting progress to [listener].
     */
    fun downloadStorage(
        context: Context,
        url: String,
        filePath: String,
        listener: DownloadListener
    ) {
        val file = File(filePath)
        // Creates missing parent folders up front; the mkdirs result is not checked, so a failure
        // surfaces later when FileOutputStream opens.
        if ((file.parentFile?.exists() ?: false).not()){
            file.parentFile?.mkdirs()
        }

        cancelDownload()
        mListener = listener
        downloadJob = GlobalScope.launch(Dispatchers.IO) {
            try {
                val request = okhttp3.Request.Builder()
                    .url(url)
                    .get()
                    .build()
                val response = okHttpClient.newCall(request).execute()
                if (!response.isSuccessful) throw IOException("Failed to download file: $response")

                val responseBody = response.body ?: throw IOException("Response body is null")
                // An existing file is removed only after a successful response, so a failed
                // request leaves the old file in place.
                if (file.exists()){
                    file.delete()
                }
                val inputStream = responseBody.byteStream()
                val fileOutputStream = FileOutputStream(file)
                val buffer = ByteArray(4096)
                var bytesRead: Int
                val contentLength = responseBody.contentLength()
                var totalBytesRead: Long = 0
                var lastProgress = -1
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    // Cancellation is checked after each read, before the chunk is written.
                    if (!isActive) {
                        withContext(Dispatchers.Main) {
                            cancelDownload()
                        }
                        return@launch
                    }
                    fileOutputStream.write(buffer, 0, bytesRead)
                    totalBytesRead += bytesRead
                    // Percentage of the declared length: 250,000 of 1,000,000 bytes gives 25, and
                    // truncation means 999,999 of 1,000,000 still gives 99.
                    val progress = (totalBytesRead.toDouble() / contentLength * 100).toInt()
                    // Only changed percentages are posted, so progress callbacks arrive about once
                    // per percent rather than once per 4 KB chunk.
                    if (progress != lastProgress) {
                        withContext(Dispatchers.Main) {
                            listener.onProgress(progress)
                        }
                        lastProgress = progress
                    }
                }
                // Streams are flushed and closed before onSuccess so the file is complete when the
                // listener reads it.
                fileOutputStream.flush()
                fileOutputStream.close()
                inputStream.close()
                withContext(Dispatchers.Main) {
                    listener.onSuccess(file)
                }
            } catch (e: Exception) {
                Log.e(TAG, " e=> ${e.message}")
                withContext(Dispatchers.Main) {
                    listener.onFailure(e)
                }
            }

        }
    }

}
