/*
 * Wraps the default MMKV instance with typed put and get helpers that fall back to fixed defaults,
 * plus named accessors for the token, user info and push id keys. clearAll overwrites a fixed list
 * of keys with empty strings rather than removing them.
 */
package com.galmero.commonlib.utils

import android.os.Parcelable

import com.tencent.mmkv.MMKV

/**
 * Description : MMap存储工具类
 */
object SpUtils {

    /**
     * lazy delays defaultMMKV until first use, and MMKV must be initialized by then.
     */
    val mmkv by lazy {
        MMKV.defaultMMKV()
    }

    fun putValue(key: String?, value: Any) {
        // A value of any other type is stored as its toString text and can be read back only
        // through getString.
        when (value) {
            is String -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            is ByteArray -> mmkv.encode(key, value)
            else -> mmkv.encode(key, value.toString())
        }
    }

    fun getJiPushId(): String {
        // Returns "" when the key is absent.
        return getString("jipush_regid") ?: ""
    }
    
    fun putSet(key: String?, sets: Set<String>?) {
        mmkv.encode(key, sets)
    }
    
    fun putToken(token: String) {
        putValue("user_token", token)
    }

    fun getToken(): String {
        return getString("user_token") ?: ""
    }

    fun putUserInfo(userInfo: String) {
        putValue("user_info", userInfo)
    }
    
    fun putParcelable(key: String?, obj: Parcelable?) {
        mmkv.encode(key, obj)
    }

    /**
     * A missing key returns 0, the same as a stored zero. The other numeric getters behave the
     * same way.
     */
    fun getInt(key: String?): Int {
        return mmkv.decodeInt(key, 0)
    }

    fun getDouble(key: String?): Double {
        return mmkv.decodeDouble(key, 0.0);
    }

    fun getLong(key: String?): Long {
        return mmkv.decodeLong(key, 0);
    }

    fun getBoolean(key: String?, defaultValue: Boolean = false): Boolean {
        return mmkv.decodeBool(key, defaultValue)
    }

    fun getFloat(key: String?): Float {
        return mmkv.decodeFloat(key, 0f)
    }

    fun getBytes(key: String?): ByteArray? {
        return mmkv.decodeBytes(key)
    }

    fun getString(key: String?): String? {
        // The default is "", so a missing key returns "" rather than null.
        return mmkv.decodeString(key, "")
    }

    fun getStringSet(key: String?): Set<String> {
        // The elvis operator turns a null from MMKV into an empty set.
        return mmkv.decodeStringSet(key, setOf()) ?: setOf()
    }

    fun <T : Parcelable> getParcelable(key: String?, clazz: Class<T>): T? {
        return mmkv.decodeParcelable(key, clazz)
    }

    fun removeKey(key: String?) {
        mmkv.removeValueForKey(key)
    }

    fun clearAll(){
        // The keys stay present with empty values, which getString reports the same way as missing
        // keys.
        putToken("")
        putUserInfo("")
        putValue("all_service","")
        putValue("search_history","")
        putValue("common_tool","")
        putValue("my_service","")
        putValue("bi_url","")
        putValue("decoration_item","")

    }
}
