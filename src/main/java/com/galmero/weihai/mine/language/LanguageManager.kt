/*
 * Holds the app's string translation table and the selected language code, both fetched from the
 * server and cached with SpUtils. syncLanguageAllInfo requests the table and stores it in
 * languageMap and as JSON under "Language_INFO". It also records "1" or "2" depending on
 * AppUtils.isZh. With isRefresh set, it calls syncLanguageState, pushes the table to AppUtils and
 * posts a LanguageChangeEvent. languageInfo reloads the map from storage when memory is empty, and
 * String.translate looks strings up in it, falling back to the input.
 */
package com.galmero.weihai.mine.language

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.BaseApp
import com.galmero.weihai.event.LanguageChangeEvent
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.manager.BaseManager
import com.galmero.weihai.utils.UserInfoUtils
import org.greenrobot.eventbus.EventBus

object LanguageManager : BaseManager() {
    private val TAG = javaClass.simpleName
    /**
     * In-memory translation table keyed by source string; it stays empty until a successful sync,
     * or until languageInfo finds cached JSON.
     */
    internal var languageMap: Map<String, String> = mapOf()

    /**
     * Language code read from storage when the object is first used, defaulting to "1"; isChinese
     * treats every value except "2" as Chinese.
     */
    internal var type = SpUtils.getString("Language_SYS") ?: "1"
    @get:JvmName("isChineseValue")
    val isChinese: Boolean
        get() = type != "2"

    /** Call form isChinese() of isChinese. */
    fun isChinese(): Boolean = isChinese

    fun getCurrentMode() = type

    fun syncLanguageAllInfo(isRefresh: Boolean = false, listener: OnChangeResultListener? = null) {
        requestNoCheck({
            service.getI18NInfo(hashMapOf<String, String>())
        }, {
            // Changes are committed only for code "0" with non-null data; a "0" reply without data
            // changes nothing and never calls the listener.
            if (it.code() == "0") {
                it.data()?.let { detail ->
                    languageMap = detail
                    SpUtils.putValue("Language_INFO", Gson().toJson(detail))
                    SpUtils.putValue(
                        "Language_SYS",
                        if (AppUtils.isZh)
                            "1"
                        else
                            "2"
                    )
                    // type is set right after the stored value, so memory and storage hold the
                    // same code derived from AppUtils.isZh.
                    type = if (AppUtils.isZh)
                        "1"
                    else
                        "2"
                    if (isRefresh) {
                        syncLanguageState()
                        AppUtils.setLanguageInfo(languageInfo)
                        EventBus.getDefault().post(LanguageChangeEvent())
                    }
                    listener?.onChanged(true)
                }
            } else {
                // Request failed: roll back the language switch
                listener?.onChanged(false)
                // The unchanged type is written back and AppUtils.isZh is recomputed from it; for
                // example, type "2" sets isZh to false. The listener has already been told false.
                SpUtils.putValue(
                    "Language_SYS",
                    type
                )
                AppUtils.isZh = isChinese
            }

        })
    }

    val languageInfo: Map<String, String>
        get() {
            // Once the map holds entries, storage is not read again.
            if (languageMap.isNotEmpty()) {
                return languageMap
            }
            val json = SpUtils.getString("Language_INFO")
            return if (json.isNullOrEmpty()) {
                languageMap
            } else {
                // Parses the cached JSON into languageMap so that later calls return early.
                languageMap = Gson().fromJson(
                    json,
                    object : TypeToken<HashMap<String, String>>() {}.type
                )
                languageMap
            }
        }

    internal fun syncLanguageState() {
        if (UserInfoUtils.isLogin) {
            requestNoCheck({
                service.syncLanguage(hashMapOf<String, String>())
            }, {})
        }
    }

    fun translate(id: Int?): String {
        id ?: return ""
        return BaseApp.app.getString(id)
            .translate()
    }

    fun String?.translate(): String {
        // Null or empty input yields an empty result; otherwise a missing or empty translation
        // returns the original string.
        if (isNullOrEmpty())
            return ""
        var result: String = this
        // languageInfo is called here for its side effect of loading the cache into languageMap,
        // which the next line reads directly.
        if (languageInfo.isNotEmpty()) {
            val translation = languageMap[this]
            if (!translation.isNullOrEmpty()) {
                result = translation
            }
        } else {
            Log.e(TAG, "is empty")
        }
        return result
    }

    interface OnChangeResultListener {
        fun onChanged(result: Boolean = true)
    }
}
