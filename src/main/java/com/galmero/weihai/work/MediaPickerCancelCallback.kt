/*
 * Picker result listener that only acts on cancel, logging it at error level; a delivered result
 * list is left unprocessed.
 */
package com.galmero.weihai.work

import android.util.Log
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import org.json.JSONArray

class MediaPickerCancelCallback : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        val jsonArray: JSONArray = JSONArray()
        if (!result.isNullOrEmpty()) {
        }
    }

    override fun onCancel() {
        Log.e("JZVD", "取消拍照")
    }
}
