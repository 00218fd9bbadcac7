// Stand-in for the IM demo module's profile view model (com.hyphenate.chatdemo), part of the IM vendor's code that no registry serves: it answers as the app server does for a group it has no avatar for.
package com.hyphenate.chatdemo.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Profile data from the demo's app server. */
class ProfileInfoViewModel : ViewModel() {
    /** Emits the avatar url of the group: empty, as the server holds none for it. */
    fun getGroupAvatar(groupId: String): Flow<String> = flow {
        emit("")
    }
}
