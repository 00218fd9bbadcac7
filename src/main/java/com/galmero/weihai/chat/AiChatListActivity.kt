/*
 * Hosts the chat list fragment and reads the launch extras on every resume. For the second_floor
 * type it applies the decorated background and sets up the fragment with a back icon and the
 * jump-finish flag.
 */
package com.galmero.weihai.chat

import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.weihai.R
import com.galmero.weihai.databinding.ActivityAiChatListBinding
import com.galmero.weihai.decoration.manager.DecorationManager

class AiChatListActivity : BaseVMActivity<ActivityAiChatListBinding, AiChatListViewModel>() {

    var mType: String? = ""
    var mIsJumpFinish = true


    override fun isRegisterEvent(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // Read again on each resume; missing extras fall back to an empty type and true.
        mType = intent.getStringExtra("type") ?: ""
        mIsJumpFinish = intent.getBooleanExtra("isJumpFinish", true)
        if (mType == "second_floor") {
            DecorationManager.initBackground(mContext, mBindingView.rootView)
            // Throws ClassCastException if the fragment at this id is not an AiChatListFragment;
            // nothing happens if no fragment is found.
            supportFragmentManager.findFragmentById(R.id.fm_aiChatListFragment)?.let {
                (it as AiChatListFragment).setBackIcon()
                (it).setIsJumpFinish(mIsJumpFinish)
            }
        }
    }

    override fun initData() {
    }

    override fun initView() {
    }

    override fun getBundleEx() {
        super.getBundleEx()
    }

    override fun initObserver() {
    }
}
