/*
 * Stores the logged-in user as JSON through SpUtils and reads it back with Gson. A fresh Gson
 * instance is created on every read and write.
 */
package com.galmero.weihai.utils

import com.google.gson.Gson
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.api.LoginUserData

object UserInfoUtils {

    /** Property form of getUserInfo(): the stored user, or null when none is stored. */
    @get:JvmName("userInfoValue")
    val userInfo: LoginUserData?
        get() = getUserInfo()

    fun  getUserInfo(): LoginUserData? {
        var userInfo = SpUtils.getString("user_info")
        // A missing or empty "user_info" entry means no user is stored.
        if (userInfo.isNullOrEmpty()) {
            return null
        }
        return Gson().fromJson<LoginUserData>(userInfo, LoginUserData::class.java)
    }

    fun updateInfo(info:LoginUserData?) {
        // Gson serialises a null info as the text "null". A later read then parses that text back
        // to null.
        val json=Gson().toJson(info)
        SpUtils.putUserInfo(json)
    }

}
