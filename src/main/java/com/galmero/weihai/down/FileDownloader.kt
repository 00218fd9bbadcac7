/*
 * Streams one URL at a time with OkHttp into a file and reports progress, success, failure or
 * cancellation to the listener given at construction. downloadFile and downloadImage only choose
 * the directory and file name; start then cancels any earlier job and launches a coroutine on the
 * main scope that runs the blocking fetch on the IO dispatcher. The current job is the only shared
 * state, used by start and cancel.
 */
package com.galmero.weihai.down

import android.content.Context
import android.net.Uri
import android.os.Environment
import com.galmero.commonlib.utils.AppUtils
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads one file (an invoice PDF, a picture) to local storage. Every listener call comes on
 * the main thread.
 */
class FileDownloader(private val listener: DownloadListener) {

    interface DownloadListener {
        fun onSuccess(file: File)
        fun onFailure(exception: Exception)
        fun onProgress(progress: Int)
        fun onCancel()
    }

    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .build()

    /**
     * SupervisorJob keeps the scope usable after one download fails, so later calls can still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var job: Job? = null

    /**
     * isCache true keeps the file in the app's cache (for a preview); false saves it among the
     * app's downloads, where the user can find it.
     */
    fun downloadFile(url: String, isCache: Boolean = true) {
        val context = AppUtils.getContext()
        // getExternalFilesDir returns null when shared storage is not available, so a folder under
        // filesDir is used instead.
        val dir = if (isCache) File(context.cacheDir, "download")
        else context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(context.filesDir, "download")
        start(url, File(dir, fileName(url)))
    }

    /** Saves a picture among the app's pictures. */
    fun downloadImage(context: Context, url: String) {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "pictures")
        start(url, File(dir, fileName(url)))
    }

    fun cancel() {
        // Only a running job is cancelled and reported; after it has finished, cancel does
        // nothing.
        if (job?.isActive == true) {
            job?.cancel()
            listener.onCancel()
        }
    }

    private fun fileName(url: String): String {
        val last = Uri.parse(url).lastPathSegment
        // Takes the last path segment, so a URL ending in /docs/a.pdf saves as a.pdf; a URL with
        // no path gets a timestamp name, and equal names overwrite each other.
        return if (last.isNullOrEmpty()) "file_${System.currentTimeMillis()}" else last
    }

    private fun start(url: String, target: File) {
        // Starting a new download cancels the one running, without an onCancel call for it.
        job?.cancel()
        job = scope.launch {
            try {
                val file = withContext(Dispatchers.IO) { fetch(url, target) }
                listener.onSuccess(file)
            } catch (e: Exception) {
                // A cancelled job also lands here, with a CancellationException; isActive is false
                // then, so cancellation is not reported as a failure.
                if (isActive) listener.onFailure(e)
            }
        }
    }

    private suspend fun fetch(url: String, target: File): File {
        val request = Request.Builder().url(url).get().build()
        // execute blocks, which is why fetch runs on the IO dispatcher; use closes the response on
        // every path, the error throws included.
        okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Failed to download file: ${response.code}")
            val body = response.body ?: throw IOException("Response body is null")
            target.parentFile?.mkdirs()
            // contentLength is -1 when the server gives no length, and then no progress is sent.
            val total = body.contentLength()
            var read = 0L
            var last = -1
            body.byteStream().use { input ->
                target.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        read += n
                        if (total > 0) {
                            // Whole percent, reported only when it changes: with 200000 bytes in
                            // all, the first 8192 give 819200 / 200000 = 4.
                            val progress = (read * 100 / total).toInt()
                            if (progress != last) {
                                last = progress
                                // Besides moving to the main thread, this switch is where a
                                // cancelled job stops, as the blocking reads do not check for
                                // cancellation.
                                withContext(Dispatchers.Main) { listener.onProgress(progress) }
                            }
                        }
                    }
                }
            }
        }
        return target
    }
}
