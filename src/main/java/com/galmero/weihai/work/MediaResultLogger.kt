/*
 * Picker result listener that logs each returned media item's compressPath at error level; a null
 * list logs no items, and cancelling is ignored.
 */
package com.galmero.weihai.work

import android.util.Log
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import org.json.JSONArray

class MediaResultLogger : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        Log.e("JZVD", "path-> $")

        val jsonArray: JSONArray = JSONArray()
        result?.forEach {
            Log.e("JZVD", "path -> ${it.compressPath}")

        }
    }

    override fun onCancel() {
    }
}
