/*
 * Logs the current user into the IM server with their mobile number and shows a loading indicator
 * from the flow's start until it completes. A successful login then calls loginRtc, syncs the
 * given IM user's info and initializes the chat database, in that order.
 */
package com.galmero.weihai

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.hyphenate.chatdemo.DemoHelper
import com.hyphenate.chatdemo.viewmodel.LoginFragmentViewModel
import com.hyphenate.easeui.common.extensions.catchChatException
import com.hyphenate.easeui.model.ChatUIKitUser
import com.galmero.weihai.utils.UserInfoUtils
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

internal suspend fun HomeActivity.loginToIMServer(
    imLoginModel: LoginFragmentViewModel,
    imUser : ChatUIKitUser
) {
    val mobile = UserInfoUtils.getUserInfo()?.mobile ?: ""
    imLoginModel.login(mobile, "YOUR_IM_PASSWORD")
        .onStart {
            showLoading()
        }.onCompletion {
            hideLoading()
        }.catchChatException { exception ->
            Log.e("initImLogin", "e-> ${exception.description}")
        }.stateIn(
            lifecycleScope, SharingStarted.WhileSubscribed(5000), null
        ).collect {
            if (it != null) {
                loginRtc()
                syncIMUserInfo(imUser)
                DemoHelper.getInstance().dataModel.initDb()
            }
        }
}
