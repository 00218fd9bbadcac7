/*
 * Screen where the user enters a new phone number. getBundleEx reads the passed phone and area
 * code into fields, and initView then uses the area code. On Next, the typed number is checked
 * against that area code. A valid number goes to InputCodeActivity with "1", and an invalid one
 * shows a toast. All visible labels come from translate().
 */
package com.galmero.weihai.login

import android.content.Context
import android.content.Intent
import com.galmero.commonlib.base.BaseActivity
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.databinding.ActivityChangePhoneBinding
import com.galmero.weihai.ext.phoneCheckWithCode
import com.galmero.weihai.ext.translate

/**
 *  更改手机号,输入新号码页
 */
class ChangePhoneActivity : BaseActivity<ActivityChangePhoneBinding>() {


    companion object {
        @JvmStatic
        fun startActivity(context: Context?, phone: String, areaCode: String) {
            val intent = Intent(context, ChangePhoneActivity::class.java)
            // The keys "phone" and "code" must match those read in getBundleEx.
            intent.putExtra("phone", phone)
            intent.putExtra("code", areaCode)
            context?.startActivity(intent)
        }
    }

    private var phone = ""//手机号
    private var mAreaCode = ""//手机号国际区号

    override fun getBundleEx() {
        if (intent != null) {
            // Missing extras fall back to empty strings, so mAreaCode is never null during
            // validation.
            phone = intent?.extras?.getString("phone", "") ?: ""
            mAreaCode = intent.getStringExtra("code") ?: ""
        }
    }

    override fun initView() {
        mBindingView.tvNext.setOnClickListener {
            // This local shadows the phone field, so the typed text is what gets validated.
            val phone = mBindingView.etPhone.text.toString()
            //手机号校验
            val isPhoneNo = phone.phoneCheckWithCode(mAreaCode)
            if (!isPhoneNo) {
                ToastUtils.showShort(translate("请输入正确的手机号"))
            } else {
                // The typed number is forwarded, not the number passed in through the extras.
                InputCodeActivity.startActivity(mContext, phone,mAreaCode,"1")
            }
        }
        initTranslate()
    }

    /**
     * Texts are set on each initView call, after the click listener is attached.
     */
    private fun initTranslate() {
        mBindingView.tv1.text = translate("变更手机号码")
        mBindingView.tvLastLogin.text = translate("号码变更，请输入新手机号码")
        mBindingView.tvNext.text = translate(R.string.login_next)
        mBindingView.etPhone.hint = translate("输入手机号码")
    }

    override fun initData() {

    }

    override fun initObserver() {

    }
}
