/*
 * Keeps one decoration setting as Gson JSON under the "decoration_item" key in SpUtils, giving
 * null when nothing is stored. Also builds the path of decoration_bg.jpg in the app files
 * directory.
 */
package com.galmero.weihai.utils

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.bean.DecorationItemBean
import java.io.File

object DecorationUtils {
    fun getDecoration(): DecorationItemBean? {
        val decorationJson = SpUtils.getString("decoration_item")
        return if (decorationJson.isNullOrEmpty()) null else Gson().fromJson(decorationJson, DecorationItemBean::class.java)
    }

    fun updateInfo(info: DecorationItemBean?) {
        val decorationJson = Gson().toJson(info)
        SpUtils.putValue("decoration_item", decorationJson)
    }

    /**
     * Only builds the path; the file may not exist.
     */
    fun getBgResource(context: Context?): File? {
        return try {
            File(context?.filesDir, "decoration_bg.jpg")
        } catch (e: Exception) {
            Log.e("-=decoration util=-", "e-> ${e.message}")
            null
        }
    }
}
