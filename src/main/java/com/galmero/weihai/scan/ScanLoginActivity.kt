/*
 * Lets the user confirm or cancel a web login that began by scanning a code, sending the token
 * through ScanLoginManager. The token arrives as the "Id" extra and is read in initData, which
 * then calls initDet to set the text and image for the current state. isTimeout is the shared
 * switch: once a confirm fails it is set, initDet redraws the page for a rescan, and both buttons
 * change what they do.
 */
package com.galmero.weihai.scan

import android.content.Context
import android.content.Intent
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.R
import com.galmero.weihai.databinding.ActivityScanLoginBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate
import com.galmero.weihai.mine.QRCodeScanActivity
import com.galmero.weihai.utils.DisplayUtil

/**
 * Web 扫码登录页面
 */
class ScanLoginActivity : BaseVMActivity<ActivityScanLoginBinding, BaseViewModel>() {

    // 主题色
    val mThemeColor = DecorationManager.getCurrentWithDef()

    /**
     * Null when the extra is absent; the requests then send an empty string instead.
     */
    var mToken: String? = null

    /**
     * Set only after a failed confirm and never cleared here, so the page keeps its rescan state
     * until it closes.
     */
    var isTimeout: Boolean = false

    companion object {
        @JvmStatic
        fun startActivity(context: Context?, token: String?) {
            if (context == null) return
            val intent = Intent(context, ScanLoginActivity::class.java)
            intent.putExtra("Id", token)
            context?.startActivity(intent)
        }
    }

    override fun initView() {
        initImmersionBar()
        initColoState()
        initClick()
        initTranslate()
    }

    /**
     * 多语言初始化
     */
    private fun initTranslate() {
        mBindingView.run {
            cancelTv.text = translate("取消登录")
        }
    }

    private fun initColoState() {
        mBindingView.run {
            actionTv.run {
                shapeDrawableBuilder.setSolidColor(mThemeColor).intoBackground()
            }
            cancelTv.run {
                setTextColor(mThemeColor)
                shapeDrawableBuilder.setStrokeColor(mThemeColor)
                    .setStrokeSize(DisplayUtil.dpToPx(1))
                    .intoBackground()
            }
        }
    }

    private fun initClick() {
        mBindingView.run {
            backLl.setOnClickListener { finish() }
            actionTv.setOnClickListener {
                // After a timeout the main button opens the scanner with the value 1 and closes
                // this page instead of confirming again.
                if (isTimeout) {
                    QRCodeScanActivity.startActivity(mContext, 1)
                    finish()
                    return@setOnClickListener
                }
                ScanLoginManager.confirmWebLogin(mToken ?: "") {
                    if (it) {
                        showToast(translate("登录成功"))
                        finish()
                    } else {
                        // Any result other than code "0" is treated as a timeout. The flag must be
                        // set before initDet runs so that the rescan labels and image are chosen.
                        isTimeout = true
                        initDet()
                    }
                }
            }
            cancelTv.setOnClickListener {
                if (isTimeout) {
                    finish()
                    return@setOnClickListener
                }
                // A failed cancel leaves the page open without any message.
                ScanLoginManager.cancelWebLogin(mToken ?: "") {
                    if (it) {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Reads isTimeout on every call, so calling it again after the flag changes updates the
     * screen: false gives 确认登录 and true gives 重新扫码.
     */
    fun initDet() {
        mBindingView.run {
            actionTv.text = translate(if (isTimeout) "重新扫码" else "确认登录")
            tipsTv.text = translate(if (isTimeout) "登录确认已超时，请重新扫码登录" else "授权微海咨询登录")
            iv.setBackgroundResource(
                if (isTimeout) R.mipmap.icon_auth_scan
                else R.mipmap.icon_auth_login
            )
        }
    }

    override fun initData() {
        intent?.run {
            mToken = getStringExtra("Id")
        }
        initDet()
    }

    override fun initObserver() {
    }
}
