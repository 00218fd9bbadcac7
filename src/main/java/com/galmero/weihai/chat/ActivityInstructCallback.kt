/*
 * Connects the instruct-creation fragment's save callback to the chat activity's view model, and
 * ignores delete.
 */
package com.galmero.weihai.chat

import com.galmero.weihai.widget.CreateInstructFragment

private class ActivityInstructCallback(private val activity: AiChatActivity) :
    CreateInstructFragment.CreateInstructCallBack {

    override fun onSave(instructName: String, instructContent: String) {
        // Throws if agentBean is still null when saving.
        activity.mViewModel.createUserCmd(
            instructName, activity.mAgentId.toLong(), instructContent, activity.agentBean!!.tenantId.toLong()
        )
    }

    override fun onDelete() {}
}
