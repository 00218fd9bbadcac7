/*
 * Hosts one Message2Fragment, created with true, inside the decorated activity and forwards
 * activity results to it. initView applies the background to the root view first, then finds or
 * adds the fragment. The FLAG tag is the shared key between initFragment and onActivityResult, so
 * both must use the same tag.
 */
package com.galmero.weihai.home

import android.content.Context
import android.content.Intent
import com.galmero.commonlib.base.BaseActivity
import com.galmero.weihai.R
import com.galmero.weihai.databinding.ActivityMessageHomeBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.message.Message2Fragment

/**
 * 消息容器 Activity，内部承载 Message2Fragment
 */
class MessageHomeActivity : BaseActivity<ActivityMessageHomeBinding>() {

    private val FLAG = "MessageHomeActivity"

    override fun initView() {
        initColorState()
        initFragment()
    }

    private fun initColorState() {
        DecorationManager.initBackground(mContext, mBindingView.root)
    }

    private fun initFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        // Looking up by tag first lets a fragment the manager restored after recreation be reused,
        // instead of adding a second copy to the container.
        var fragment = supportFragmentManager.findFragmentByTag(FLAG)
        if (fragment == null) {
            fragment = Message2Fragment.newInstance(true)
            transaction.add(R.id.fragment_container, fragment, FLAG)
        }
        transaction.show(fragment)
        // commitAllowingStateLoss commits even after state was saved, but that change can then be
        // lost on restore.
        transaction.commitAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The approval list starts its page from this activity, so its result is handed on as HomeActivity does.
        supportFragmentManager.findFragmentByTag(FLAG)?.onActivityResult(requestCode, resultCode, data)
    }

    override fun initObserver() {}
    override fun initData() {}

    companion object {
        @JvmStatic
        fun startActivity(context: Context?) {
            val intent = Intent(context, MessageHomeActivity::class.java)
            // A null context skips the launch silently.
            context?.startActivity(intent)
        }
    }
}
