/*
 * Shows a result screen for a finished payment. startActivity stores a caller-supplied string
 * under the "type" extra, and initData reads it back into mResult and writes it into tipsTv. The
 * title and state texts are set through translate.
 */
package com.galmero.weihai.product

import android.content.Context
import android.content.Intent
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.databinding.ActivityEproductResultBinding
import com.galmero.weihai.ext.translate

const val TYPE_SIGN_IN = 0

const val TYPE_VALUE_ADD = 1

class EProductResultActivity : BaseVMActivity<ActivityEproductResultBinding, BaseViewModel>() {

    /**
     * Holds the "type" extra. It stays null when the extra is absent, and initTips then shows an
     * empty string.
     */
    var mResult: String? = null

    companion object {
        @JvmStatic
        fun startActivity(context: Context?, result: String) {
            val starter = Intent(context, EProductResultActivity::class.java)
            // The key "type" must match the one read in initData, or the tips text stays empty.
            starter.putExtra("type", result)
            context?.startActivity(starter)
        }
    }

    override fun initView() {

        mBindingView.ivBack.setOnClickListener {
            this.finish()
        }

        initTranslate()
    }

    private fun initTranslate() {
        mBindingView.apply {
            tvTitle.text = translate("支付")
            stateTv.text = translate("支付成功")
        }
    }

    override fun initData() {
        intent?.let {
            mResult = intent.getStringExtra("type")
            initTips()
        }
    }

    private fun initTips() {
        mBindingView.tipsTv.text = mResult ?: ""
    }

    override fun initObserver() {

    }

}
