/*
 * Hosts one AiChatFragment for one agent chat, passing it the agent, chat and type extras from the
 * launching intent, and forwarding touch events and activity results to it. The activity closes
 * itself when no user info is stored or when a SwitchAgentEvent arrives. On pause it uses a fade
 * transition for the "second_floor" type.
 */
package com.galmero.weihai.chat

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import com.gyf.immersionbar.ImmersionBar
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.api.SwitchAgentEvent
import com.galmero.weihai.databinding.ActivityNewAiChatBinding
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.UserInfoUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * ai-chat页面
 */
class NewAiChatActivity : BaseVMActivity<ActivityNewAiChatBinding, AiChatViewModel>() {
    private val TAG = "NewAiChatActivity"

    /**
     * Set in getBundleEx, either to the fragment found again by tag or to a new one. It stays null
     * when getBundleEx finishes early for a missing user, which is why the forwarding calls use ?.
     */
    private var aiChatFragment: AiChatFragment? = null
    private var mType: String? = null

    override fun initView() {
        initImmersionBar()
    }

    override fun getBundleEx() {
        if (UserInfoUtils.getUserInfo() == null) {
            ToastUtils.showShort("登录态失效，请退出重新登录".translate())
            finish()
            return
        }
        // After recreation the fragment manager already holds the fragment under "Ai_Chat".
        // Reusing it avoids adding a second copy, and its arguments survive, so only mType is read
        // again.
        val restored = supportFragmentManager.findFragmentByTag("Ai_Chat") as? AiChatFragment
        if (restored != null) {
            aiChatFragment = restored
            mType = intent.getStringExtra("type")
            return
        }
        aiChatFragment = AiChatFragment()
        val bundle = Bundle()
        // agentId and agentName must be present in the intent or this throws; chatId and type may
        // be null.
        val agentId = intent.getStringExtra("agentId")!!
        val agentName = intent.getStringExtra("agentName")!!
        val chatId = intent.getStringExtra("chatId")
        mType = intent.getStringExtra("type")

        bundle.putString("agentId", agentId)
        bundle.putString("agentName", agentName)
        bundle.putString("chatId", chatId)
        bundle.putString("type", mType)
        aiChatFragment!!.arguments = bundle
        supportFragmentManager.beginTransaction()
            .add(R.id.fl, aiChatFragment!!, "Ai_Chat")
            .commitAllowingStateLoss()
    }

    override fun initData() {

    }

    override fun initObserver() {

    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The fragment sees every touch first, then normal dispatch goes on and decides the return
        // value.
        aiChatFragment?.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor("#ECF2FF")
            .keyboardEnable(true)
            .init()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchAgent(switchAgentEvent: SwitchAgentEvent) {
        this@NewAiChatActivity.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        aiChatFragment?.onActivityResult2(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        if (mType != null && mType == "second_floor") {
            overridePendingTransition(
                R.anim.fm_fade_in,
                R.anim.fm_fade_out
            )
        }
    }
}
