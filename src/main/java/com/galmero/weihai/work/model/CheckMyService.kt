/*
 * Chooses the app-info endpoint by login state and returns its response.
 */
package com.galmero.weihai.work.model

import com.galmero.commonlib.model.ResultImpl
import com.galmero.weihai.bean.AppInfoBean
import java.util.HashMap

/**
 * Logged-in callers use appInfo and other callers use appInfoNotLogin, both with the same params.
 */
internal suspend fun checkMyService(
    isLogin: Boolean,
    model: WorkViewModel,
    params: HashMap<String, String>
): ResultImpl<AppInfoBean> = if (isLogin) model.apiService.appInfo(params)
else model.apiService.appInfoNotLogin(params)
