package com.galmero.weihai.ext

import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.utils.UserInfoUtils

/**
 * Logged in means a login token is stored (SpUtils.putToken at login, cleared at logout). Stored
 * user info is a separate check some callers make instead.
 */
fun UserInfoUtils.isLogin(): Boolean = SpUtils.getToken().isNotEmpty()

/** Property form (UserInfoUtils.isLogin) of isLogin(). */
@get:JvmName("isLoginValue")
val UserInfoUtils.isLogin: Boolean
    get() = isLogin()

/** Call form isLogin(UserInfoUtils) of UserInfoUtils.isLogin(). */
@JvmName("isLoginOf")
fun isLogin(userInfo: UserInfoUtils): Boolean = userInfo.isLogin()
