// Stand-in for the Chat UIKit's group result view (com.hyphenate.easeui), which no registry serves.
package com.hyphenate.easeui.feature.group.interfaces

import com.hyphenate.chat.EMGroup

/** Receives the outcome of a group request; both callbacks do nothing unless overridden. */
interface IUIKitGroupResultView {
    fun createGroupSuccess(group: EMGroup) {}

    fun createGroupFail(code: Int, error: String) {}
}
