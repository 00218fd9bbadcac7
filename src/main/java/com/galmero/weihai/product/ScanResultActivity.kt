/*
 * Shows a scanned text result on its own screen. The static starter puts the string into the
 * intent under "name", and initData reads it back into the result view. The title and back button
 * get translated labels and a theme-colored background, and both back controls just finish the
 * activity.
 */
package com.galmero.weihai.product

import android.content.Context
import android.content.Intent
import com.galmero.commonlib.base.BaseActivity
import com.galmero.weihai.databinding.ActivityScanResultBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate

/**
 * 扫描结果
 *
 */
class ScanResultActivity : BaseActivity<ActivityScanResultBinding>() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context?, result: String?) {
            // The extra key must match the one read in initData; a null result is passed through
            // and later shown as an empty string.
            context?.startActivity(Intent(context, ScanResultActivity::class.java).apply {
                putExtra("name", result)
            })
        }
    }

    private var result: String = ""
    /**
     * Read once when the activity instance is created and used only to fill the back button's
     * background.
     */
    val mThemeColor = DecorationManager.getCurrentWithDef()

    override fun initView() {
        mBindingView.tvTitle.text = translate("扫描结果")
        mBindingView.backTv.text = translate("返回")
        initImmersionBar()
        initColorState()
        initClick()
    }

    private fun initClick() {
        mBindingView.backTv.setOnClickListener { finish() }
        mBindingView.ivBack.setOnClickListener { finish() }
    }

    private fun initColorState() {
        mBindingView.backTv.run {
            shapeDrawableBuilder.setSolidColor(mThemeColor).intoBackground()
        }
    }


    override fun initData() {
        intent?.run {
            result = getStringExtra("name") ?: ""
            mBindingView.resultTv.text = result
        }
    }

    override fun initObserver() {

    }

}
