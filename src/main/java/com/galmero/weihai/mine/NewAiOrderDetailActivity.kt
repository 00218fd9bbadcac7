/*
 * Shows an AI order detail screen whose wired behaviour here is the status bar setup and a back
 * button. Callers open it through startActivity in the companion, which passes the order id as the
 * "orderId" extra.
 */
package com.galmero.weihai.mine

import android.content.Context
import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.weihai.R
import com.galmero.weihai.databinding.ActivityNewAiOrderDetailBinding
import com.galmero.weihai.mine.model.NewAiOrderDetailViewModel

class NewAiOrderDetailActivity : BaseVMActivity<ActivityNewAiOrderDetailBinding, NewAiOrderDetailViewModel>() {

    companion object {
        fun startActivity(context: Context?, orderId: String) {
            // A null context is ignored silently, so no screen opens and no error is raised.
            if (context == null) return
            var intent = Intent(context, NewAiOrderDetailActivity::class.java)
            intent.putExtra("orderId", orderId)
            context?.startActivity(intent)
        }
    }

    override fun initData() {
    }

    override fun initObserver() {
    }

    override fun initView() {
        initImmersionBar()
        mBindingView.ivBack.setOnClickListener {
            this.onBackPressed()
        }
    }

    /**
     * Content draws under a transparent status bar with dark icons, while the navigation bar is
     * white. Keyboard handling uses the base class's getKeyboardMode.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(false)
            .keyboardEnable(true, getKeyboardMode())
            .init()
    }
}
