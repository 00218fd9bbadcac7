/*
 * Queues one file download through the system DownloadManager into the public Downloads directory
 * and reports the result through optional callbacks. Each call registers its own broadcast
 * receiver for download-complete broadcasts. For every broadcast, the receiver looks the download
 * id up in DownloadManager's table. Only the id returned by this call's enqueue can invoke
 * onSuccess with the local file path or onFail, and that same broadcast makes the receiver
 * unregister itself. Because no handler is passed to registerReceiver, the callbacks run on the
 * main thread.
 */
package com.galmero.weihai.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.util.Log
import java.io.File

object DocDownloadManager {

    /**
     * 系统下载管理器
     * @param context 上下文
     * @param url 下载链接
     * @param fileNameIsNeedPrefix 文件名是否需要拼接前缀(时间戳) 默认拼接
     * @param title 通知标题
     * @param description 通知描述
     * @param onSuccess 下载成功回调，参数为本地文件路径
     * @param onFail 下载失败回调
     */
    fun startDownLoad(
        context: Context,
        url: String,
        fileNameIsNeedPrefix: Boolean = true,
        title: String = "模版文件",
        description: String = "模版文件下载",
        onSuccess: ((path: String) -> Unit)? = null,
        onFail: (() -> Unit)? = null,
    ) {
        //下载文件名
        var fileName = url.substring(url.lastIndexOf('/') + 1)//文件名
        if (fileNameIsNeedPrefix) {
            fileName = "${System.currentTimeMillis()}-${fileName}"
        }

        //下载目标路径 /downloads/
        val fileUri = Uri.fromFile(
            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                fileName
            )
        )

        // The notification stays visible while downloading and after completion, and the file is
        // written to fileUri rather than a DownloadManager-chosen location.
        val request = DownloadManager.Request(Uri.parse(url)).apply {
            setTitle(title)
            setDescription(description)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationUri(fileUri)
        }
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The returned id is the only link between this request and later broadcasts, which carry
        // the finished download's id in EXTRA_DOWNLOAD_ID.
        val requestId = downloadManager.enqueue(request)


        //监听下载状态
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // This first pass runs for any completed download, not just this request, and only
                // logs the local URI and path when the status is successful.
                if (intent.action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                    //获得下载的id
                    val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                    val cursor =
                        downloadManager.query(DownloadManager.Query().setFilterById(downloadId))
                    if (cursor.moveToFirst()) {
                        val status = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                        cursor.getInt(status)
                        if (cursor.getInt(status) == DownloadManager.STATUS_SUCCESSFUL) {
                            val columnIndex = cursor.getColumnIndex("local_uri")
                            val uri = cursor.getString(columnIndex)
                            Log.e("DocDownloadManager", "下载完成- uri:${uri}")

                            val p = Uri.parse(uri).path
                            Log.e("DocDownloadManager", "下载完成- path:${p}")
                        }
                    }
                    cursor.close()

                            //下载结束
                            val downloadCompletedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                            // Broadcasts for other downloads fall through here, so the receiver
                            // stays registered until this request's own completion arrives.
                            if (downloadCompletedId == requestId) {
                                when (intent.action) {
                                    DownloadManager.ACTION_DOWNLOAD_COMPLETE -> {
                                        // 下载完成通知
                                        val query = DownloadManager.Query().setFilterById(downloadCompletedId)
                                        val cursor = downloadManager.query(query)
                                        // Any exception while reading the cursor becomes onFail,
                                        // and the finally block closes the cursor on every path.
                                        try {
                                            if (cursor.moveToFirst()) {
                                                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                                                when (status) {
                                                    DownloadManager.STATUS_SUCCESSFUL -> {
                                                        // 下载成功，local_uri 是最终文件路径
                                                        onSuccess?.let {
                                                            // The local URI is read only when an onSuccess
                                                            // callback was supplied, so a download with no
                                                            // success callback completes silently.
                                                            val uriIndex =
                                                                cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                                                            val uri = cursor.getString(uriIndex)
                                                            Log.e("DocDownloadManager", "下载完成- uri:${uri}")
                                                            val path = Uri.parse(uri).path
                                                            Log.e("DocDownloadManager", "下载完成- path:${path}")
                                                            it.invoke(path)
                                                        }
                                                    }

                                                    DownloadManager.STATUS_FAILED -> {
                                                        // 下载失败
                                                        onFail?.invoke()
                                                    }

                                                    else -> {
                                                        // 其他状态同样按失败处理
                                                        onFail?.invoke()
                                                    }
                                                }
                                            } else {
                                                // No row for the id, such as a download already
                                                // removed from the table, is reported as a failure.
                                                onFail?.invoke()
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            onFail?.invoke()
                                        } finally {
                                            cursor.close()
                                        }
                                        // This runs after success, failure or a caught exception,
                                        // so each call's receiver is removed once its own download
                                        // has finished.
                                        context.unregisterReceiver(this)
                                    }

                                    DownloadManager.ACTION_NOTIFICATION_CLICKED -> {
                                        val intent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        context.startActivity(intent)
                                    }
                                }
                            }
                }
            }
        }, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED)
    }


}
