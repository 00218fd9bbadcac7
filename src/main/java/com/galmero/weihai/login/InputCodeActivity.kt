/*
 * Screen where the user enters a six-digit code sent to the phone number passed in by
 * startActivity. initData requests the code through LoginViewModel, and a successful send starts a
 * 60-second resend countdown. Depending on type, one of two buttons is shown. The confirm button
 * checks only the input length and returns to LoginActivity. The reset button asks the view model
 * to check the code, and success opens NewPwdActivity. The countdown Disposable is shared by
 * resend clicks, the send observer and onDestroy.
 */
package com.galmero.weihai.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.lxj.xpopup.util.KeyboardUtils
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.commonlib.utils.StringUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.databinding.ActivityInputCodeBinding
import com.galmero.weihai.ext.translate
import com.galmero.weihai.login.viewmodel.LoginViewModel
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class InputCodeActivity : BaseVMActivity<ActivityInputCodeBinding, LoginViewModel>() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context?, phone: String, areaCode: String, type: String) {
            val intent = Intent(context, InputCodeActivity::class.java)
            intent.putExtra("phone", phone)
            intent.putExtra("code", areaCode)
            intent.putExtra("type", type)
            context?.startActivity(intent)
        }
    }

    private var disposable: Disposable? = null

    private var phone = ""
    private var type = ""
    private var mAreaCode = ""

    /**
     * Missing extras become empty strings, so the view model calls always receive non-null values.
     */
    override fun getBundleEx() {
        intent?.let {
            phone = it.getStringExtra("phone") ?: ""
            type = it.getStringExtra("type") ?: ""
            mAreaCode = it.getStringExtra("code") ?: ""
        }
    }

    override fun initView() {
        mBindingView.tv1.text = translate("请输入验证码")
        mBindingView.tvNext.text = translate("确 定")
        mBindingView.tvResetNext.text = translate("下一步")

        mBindingView.ivBack.setOnClickListener { finish() }

        // Only a type of "3" shows the reset button, which checks the code with the view model;
        // every other type shows the confirm button instead.
        if (TextUtils.equals(type, "3")) {
            mBindingView.tvNext.visibility = View.INVISIBLE
            mBindingView.tvResetNext.visibility = View.VISIBLE
        } else {
            mBindingView.tvNext.visibility = View.VISIBLE
            mBindingView.tvResetNext.visibility = View.INVISIBLE
        }

        mBindingView.tvLastLogin.text = "${translate("已发送 6 位验证码至")} +$mAreaCode ${StringUtils.formatPhoneNumber(phone)}"
        mBindingView.tvNext.setOnClickListener {

            val input = mBindingView.linInput.getInputContent()
            // Only the length is checked here, so any input of six or more characters passes with
            // no server check.
            if (input.isEmpty() || input.length < 6) {
                ToastUtils.showShort(translate("验证码错误"))
                return@setOnClickListener
            }

            val bundle = Bundle()
            bundle.putString("phone", phone)
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtras(bundle)
            // CLEAR_TOP removes any activities above an existing LoginActivity in the task, and
            // finish() also closes this screen.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            NaviEngine.doJumpForward(this, intent)
            finish()
        }

        mBindingView.tvResend.setOnClickListener {
            // The countdown starts before the request returns, and a successful response restarts
            // it from 60 through the getCode observer.
            countDown()
            mViewModel.getCode(phone, type, mAreaCode)
        }

        mBindingView.tvResetNext.setOnClickListener {
            KeyboardUtils.hideSoftInput(window)
            val inputString = mBindingView.linInput.getInputContent()
            if (inputString.isEmpty() || inputString.length < 6) {
                ToastUtils.showShort(translate("请输入验证码"))
                return@setOnClickListener
            }

            mViewModel.checkCode(phone, inputString)
        }
    }

    /**
     * Disposing first keeps a single timer running. intervalRange emits 1 through 60, the first at
     * once and then one per second, so the label reads 59s down to 0s. Completion then re-enables
     * the button about 59 seconds later.
     */
    private fun countDown() {
        disposable?.dispose()
        disposable = Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .onBackpressureBuffer()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mBindingView.tvResend.text = String.format(translate("%ss 后重新发送"), (60 - it).toString())
                mBindingView.tvResend.isEnabled = false
            }
            .doOnComplete {
                mBindingView.tvResend.text = translate("重新获取验证码")
                mBindingView.tvResend.isEnabled = true
            }.subscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so its callbacks no longer update the views of a destroyed activity.
        disposable?.dispose()
    }

    override fun initObserver() {
        mViewModel.getCodeLiveData().observe(this) {
            if (it is ResultState.Success) {
                ToastUtils.showShort(translate("验证码发送成功"))
                countDown()
            }
        }

        mViewModel.getCheckCodeLiveData().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    val intent = Intent(this, NewPwdActivity::class.java)
                    intent.putExtra("phone", phone)
                    // The data returned by the successful check is passed on as authCode.
                    intent.putExtra("authCode", it.data)
                    NaviEngine.doJumpForward(this, intent)
                }
                is ResultState.Error -> {

                }
                is ResultState.Loading -> {

                }
            }

        }
    }

    override fun initData() {
        // Requests the first code when the screen opens; a successful send triggers the observer
        // that starts the countdown.
        mViewModel.getCode(phone, type, mAreaCode)
    }

}
