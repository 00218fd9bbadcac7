// Stand-in for the Chat UIKit's group request interface (com.hyphenate.easeui), which no registry serves.
package com.hyphenate.easeui.viewmodel.group

import com.hyphenate.chat.EMGroupOptions
import com.hyphenate.easeui.feature.group.interfaces.IUIKitGroupResultView

/** Group requests; results go to the attached view. */
interface IGroupRequest {
    fun attachView(view: IUIKitGroupResultView)

    fun createGroup(
        groupName: String,
        desc: String,
        members: MutableList<String>,
        reason: String,
        options: EMGroupOptions,
    )
}
