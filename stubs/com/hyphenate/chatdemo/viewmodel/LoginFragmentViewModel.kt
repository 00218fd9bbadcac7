// Stand-in for the IM demo module's login view model (com.hyphenate.chatdemo), part of the IM vendor's code that no registry serves: it signs in on the device as the service does for a valid user.
package com.hyphenate.chatdemo.viewmodel

import androidx.lifecycle.ViewModel
import com.hyphenate.chatdemo.DemoHelper
import com.hyphenate.easeui.ChatUIKitClient
import com.hyphenate.easeui.model.ChatUIKitProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** Signs the user in to the IM. */
class LoginFragmentViewModel : ViewModel() {
    /**
     * Emits the signed-in user's profile; a refused sign-in (empty user name or password) ends the
     * flow with the IM exception.
     */
    fun login(userName: String, password: String): Flow<ChatUIKitProfile> = flow {
        val profile = ChatUIKitClient.login(userName, password)
        DemoHelper.getInstance().dataModel.setCurrentPhoneNumber(userName)
        emit(profile)
    }.flowOn(Dispatchers.IO)
}
