// Stand-in for the Chat UIKit's group view model (com.hyphenate.easeui), which no registry serves: groups are created as the service answers a signed-in user.
package com.hyphenate.easeui.viewmodel.group

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMGroup
import com.hyphenate.chat.EMGroupOptions
import com.hyphenate.easeui.feature.group.interfaces.IUIKitGroupResultView
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicLong

/** Runs group requests and reports to the attached view on the main thread. */
class ChatUIKitGroupViewModel : ViewModel(), IGroupRequest {
    private var view: IUIKitGroupResultView? = null

    override fun attachView(view: IUIKitGroupResultView) {
        this.view = view
    }

    /**
     * Creates the group when someone is signed in (the answer carries a new group id and the
     * given name); without a session the service refuses it.
     */
    override fun createGroup(
        groupName: String,
        desc: String,
        members: MutableList<String>,
        reason: String,
        options: EMGroupOptions,
    ) {
        viewModelScope.launch {
            if (EMClient.getInstance().currentUser == null) {
                view?.createGroupFail(USER_NOT_LOGIN, "User is not logged in")
            } else if (groupName.isBlank()) {
                view?.createGroupFail(INVALID_PARAM, "Group name is empty")
            } else {
                view?.createGroupSuccess(EMGroup(nextGroupId(), groupName))
            }
        }
    }

    override fun onCleared() {
        view = null
    }

    private companion object {
        const val USER_NOT_LOGIN = 201
        const val INVALID_PARAM = 205
        val lastId = AtomicLong()

        /** Group ids are numeric strings that grow with time. */
        fun nextGroupId(): String {
            val now = System.currentTimeMillis() * 1000
            return lastId.updateAndGet { if (now > it) now else it + 1 }.toString()
        }
    }
}
