/*
 * Passes Luban compression results back to the picture selector's key-value listener. On success
 * it sends the source with the compressed file's absolute path.
 */
package com.galmero.weihai.work

import android.util.Log
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import top.zibin.luban.OnNewCompressListener

/**
 * 图片压缩回调类
 */
class CompressCallback(private val call: OnKeyValueResultCallbackListener?) : OnNewCompressListener {
    override fun onStart() {
        Log.d("JZVD", "开始压缩")
    }

    override fun onSuccess(source: String?, compressFile: File?) {
        Log.d("JZVD", "压缩完成 path-> ${compressFile?.absolutePath}")
        call?.onCallback(source, compressFile?.absolutePath)

    }

    override fun onError(source: String?, e: Throwable?) {
        // A failed compression still answers with the source and a null path, so the caller is
        // never left waiting.
        call?.onCallback(source, null)

    }

}
