/*
 * Starts a password reset from a phone number plus an area code. The number is checked against the
 * chosen code, then InputCodeActivity opens with type "3". The area-code list is loaded lazily:
 * the first tap asks the view model, and the observer builds the popup once and reuses it
 * afterwards.
 */
package com.galmero.weihai.login

import androidx.lifecycle.Observer
import com.jay.phone_text_watcher.PhoneTextWatcher
import com.jay.phone_text_watcher.TextChangeCallback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.commonlib.utils.UtilsInputMethod
import com.galmero.weihai.R
import com.galmero.weihai.bean.PhoneAreaCodeBean
import com.galmero.weihai.databinding.ActivityResetPwdBinding
import com.galmero.weihai.ext.phoneCheckWithCode
import com.galmero.weihai.ext.translate
import com.galmero.weihai.login.viewmodel.LoginViewModel
import com.galmero.weihai.widget.pop.AreaCodePopUp

class ResetPwdActivity : BaseVMActivity<ActivityResetPwdBinding, LoginViewModel>() {
    private var mAreaCodePopup: AreaCodePopUp? = null
    private var mPop: BasePopupView? = null
    /**
     * Stays "86" until an item is picked in the popup. An item with a null itemValue sets it to an
     * empty string.
     */
    private var mAreaCode: String = "86"

    override fun initView() {
        initClick()
        mBindingView.ivBack.setOnClickListener {
            finish()
        }

        mBindingView.tvNext.setOnClickListener {
            UtilsInputMethod.hideInputMethod(this)
            // Spaces added by PhoneTextWatcher are stripped, so both the check and
            // InputCodeActivity get the bare number.
            val phone = mBindingView.etPhone.text.toString().replace(" ","")
            if (phone.phoneCheckWithCode(mAreaCode)) {
                InputCodeActivity.startActivity(mContext, phone, mAreaCode, "3")
            } else {
                ToastUtils.showShort(translate("请输入正确的手机号"))
            }
        }

        // Formats the number as it is typed. The callback ignores its isPhoneNumberValid flag and
        // only looks at the length.
        val textWatcher =PhoneTextWatcher()
        mBindingView.etPhone.addTextChangedListener(textWatcher)

        textWatcher.setTextChangedCallback(object : TextChangeCallback {
            override fun afterTextChanged(s: String?, isPhoneNumberValid: Boolean) {
                // The length counts s with its spaces removed. The keyboard is hidden only at
                // exactly 11 characters.
                if (s?.replace(" ","")?.length?:0 == 11) UtilsInputMethod.hideKeyBoard(mBindingView.etPhone)
            }
        })

        mBindingView.tvChangePhone.setOnClickListener {
            startActy(ChangePhoneActivity::class.java)
        }
        initTranslate()
    }
    private fun initTranslate() {
        mBindingView.run {
            tv1.text = translate("忘记密码？重置")
            tvLastLogin.text = translate("找回密码，请输入原手机号码")
            etPhone.hint = translate("输入手机号码")
            tvNext.text =translate(R.string.login_next)
        }
    }


    private fun initClick() {
        mBindingView.areaCodeLl.setOnClickListener {
            // A null popup means no successful area-code load yet, so every tap until then
            // requests the list again. After that, taps only reshow the popup.
            if (mAreaCodePopup == null) {
                mViewModel.getAreaCode()
            } else {
                mAreaCodePopup?.let {
                    it.show()
                }
            }
        }
    }

    override fun initData() = Unit

    override fun initObserver() {
        // Only Success is handled. A failed load leaves mAreaCodePopup null, so the next tap
        // retries.
        mViewModel.onAreaCode().observe(this, Observer { resultState ->
            when (resultState) {
                is ResultState.Success -> {
                    initAreaCodePopup(resultState.data)

                }
                else -> {
                }
            }
        })
    }
    private fun initAreaCodePopup(data: List<PhoneAreaCodeBean>?) {
        val context = mContext
        // A null context, null data or an empty list leaves the popup and the area code unchanged.
        if (context != null && data != null) {
            if (data.isNotEmpty()) {
                if (mAreaCodePopup == null) {
                    // Picking an item, for example itemValue "852", sets mAreaCode to "852", shows
                    // "+852" and dismisses the popup.
                    mAreaCodePopup = AreaCodePopUp(context,data,{
                        mAreaCode = it.itemValue?:""
                        mBindingView.areaCodeTv.text = String.format("+%s",it.itemValue?:"")
                        mPop?.dismiss()
                    })
                    // isDestroyOnDismiss(false) keeps the view alive so mPop.show() can reopen it.
                    // Height is capped at half the screen.
                    mPop = XPopup.Builder(mContext)
                        .moveUpToKeyboard(false)
                        .dismissOnTouchOutside(true)
                        .enableDrag(false)
                        .isDestroyOnDismiss(false)
                        .maxHeight((ScreenUtil.getScreenHeight() * 0.5).toInt())
                        .asCustom(mAreaCodePopup).show()
                } else {
                    // Reached if the LiveData sends another Success after the popup exists. The
                    // list is replaced and the same popup opens again.
                    mAreaCodePopup?.mAdapter?.setList(data)
                    mAreaCodePopup?.mAdapter?.notifyDataSetChanged()
                    mPop?.show()
                }
            }
        }
    }
}
