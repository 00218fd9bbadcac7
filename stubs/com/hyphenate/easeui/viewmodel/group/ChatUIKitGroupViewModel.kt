// Stand-in for the Chat UIKit's group view model (com.hyphenate.easeui), which no registry serves: groups are created through the IM stand-in's group manager.
package com.hyphenate.easeui.viewmodel.group

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMGroupOptions
import com.hyphenate.easeui.feature.group.interfaces.IUIKitGroupResultView
import com.hyphenate.exceptions.HyphenateException
import kotlinx.coroutines.launch

/** Runs group requests and reports to the attached view on the main thread. */
class ChatUIKitGroupViewModel : ViewModel(), IGroupRequest {
    private var view: IUIKitGroupResultView? = null

    override fun attachView(view: IUIKitGroupResultView) {
        this.view = view
    }

    /**
     * Creates the group when someone is signed in (the answer carries a new group id and the
     * given name); without a session or a name the service refuses it.
     */
    override fun createGroup(
        groupName: String,
        desc: String,
        members: MutableList<String>,
        reason: String,
        options: EMGroupOptions,
    ) {
        viewModelScope.launch {
            try {
                val group = EMClient.getInstance().groupManager()
                    .createGroup(groupName, desc, members.toTypedArray(), reason, options)
                view?.createGroupSuccess(group)
            } catch (e: HyphenateException) {
                view?.createGroupFail(e.errorCode, e.description)
            }
        }
    }

    override fun onCleared() {
        view = null
    }
}
