// Stand-in for the IM demo module's app-server client (com.hyphenate.chatdemo), part of the IM vendor's code that no registry serves: it answers as the app server does when it accepts a report.
package com.hyphenate.chatdemo.common

import com.hyphenate.chat.EMGroup

/** Calls to the demo's app server. */
object RequestToAppServerManager {
    /** Reports a new group's id; the server accepts it (a group without an id is refused). */
    fun reportGroupIdToServer(group: EMGroup, onSuccess: () -> Unit, onError: (Int, String?) -> Unit) {
        if (group.groupId.isNullOrEmpty()) {
            onError(INVALID_PARAM, "Group id is empty")
        } else {
            onSuccess()
        }
    }

    private const val INVALID_PARAM = 400
}
