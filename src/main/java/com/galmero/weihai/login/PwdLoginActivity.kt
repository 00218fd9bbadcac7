/*
 * Runs the password login screen for a phone number and area code passed in through intent extras.
 * The login button checks that the password is not empty, then calls LoginViewModel.checkPwd,
 * whose callback starts login. Results come back through the login LiveData watched in
 * initObserver, where the server code decides the next screen: company selection, home, new
 * password, a notice dialog or a toast. The screen also listens on EventBus, so any
 * LoginSuccessEvent closes it.
 */
package com.galmero.weihai.login

import android.content.Context
import android.content.Intent
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.galmero.commonlib.base.AppManager
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.bean.LoginSuccessEvent
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.InputKeyUtils
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.commonlib.utils.SpUtils
import com.galmero.commonlib.utils.StringUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.commonlib.utils.UtilsInputMethod
import com.galmero.weihai.HomeActivity
import com.galmero.weihai.api.LoginUserData
import com.galmero.weihai.databinding.ActivityInputPasswordBinding
import com.galmero.weihai.ext.translate
import com.galmero.weihai.login.viewmodel.LoginViewModel
import com.galmero.weihai.mine.ChangeCompanyActivity
import com.galmero.weihai.track.TrackEventManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description 密码登录
 *
 */
class PwdLoginActivity : BaseVMActivity<ActivityInputPasswordBinding, LoginViewModel>() {

    /**
     * getBundleEx fills phone and mAreaCode from the extras; mPwd keeps the last password
     * submitted so it can be passed on to ChangeCompanyActivity.
     */
    var phone = ""//手机号
    var mPwd = ""
    var mAreaCode = ""

    companion object {
        @JvmStatic
        fun startActivity(context: Context?, phone: String, areaCode: String) {
            val intent = Intent(context, PwdLoginActivity::class.java)
            intent.putExtra("phone", phone)
            intent.putExtra("code", areaCode)
            context?.startActivity(intent)
        }
    }

    /**
     * A missing extra becomes an empty string, so later formatting and requests never get null.
     */
    override fun getBundleEx() {
        intent?.let {
            phone = it.getStringExtra("phone") ?: ""
            mAreaCode = it.getStringExtra("code") ?: ""
        }
    }

    override fun initView() {
        mBindingView.ivBack.setOnClickListener {
            finish()
        }

        // This text is replaced when initTranslate runs at the end of initView.
        mBindingView.tvLastLogin.text = "当前登录账号 +86 ${StringUtils.formatPhoneNumber(phone)}"

        //隐藏显示密码切换
        mBindingView.checkLl.setOnClickListener {
            // A tap on the row is passed to the checkbox, so the listener below does the
            // visibility toggle.
            mBindingView.checkBox.performClick()
        }

        mBindingView.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                //设置成文本型
                mBindingView.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                //设置成密码型
                mBindingView.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            mBindingView.etPwd.clearFocus()
        }

        //切换验证码登录
        mBindingView.tvLoginType.setOnClickListener {
            UtilsInputMethod.hideKeyBoard(mBindingView.etPwd)
            CodeLoginActivity.startActivity(mContext, phone, mAreaCode)
        }

        mBindingView.tvReset.setOnClickListener {
            val resetPwdIntent = Intent(mContext, ResetPwdActivity::class.java)
            NaviEngine.doJumpForward(this, resetPwdIntent)
        }

        // An empty password stops here with a toast; otherwise login with type "1" runs only
        // inside the checkPwd callback, and the outcome arrives through the observer.
        mBindingView.tvLogin.setOnClickListener {
            UtilsInputMethod.hideKeyBoard(mBindingView.etPwd)
            mPwd = mBindingView.etPwd.text.toString()
            if (mPwd.isEmpty()) {
                ToastUtils.showShort("请输入登录密码".translate())
                return@setOnClickListener
            }
            mViewModel.checkPwd(phone, mPwd) {
                mViewModel.login(phone, mPwd, "1", areaCode = mAreaCode)
            }
        }
        // initTranslate runs last so its translated texts replace any text set above.
        initTranslate()
    }

    private fun initTranslate() {
        mBindingView.apply {
            tv1.text = com.galmero.weihai.R.string.login_pwd_enter_plz.translate()
            tvLastLogin.text = com.galmero.weihai.R.string.login_current_phone.translate()
                .format(" +$mAreaCode ${StringUtils.formatPhoneNumber(phone)}")
            etPwd.hint = com.galmero.weihai.R.string.login_pwd_enter_plz.translate()
            tvReset.text = com.galmero.weihai.R.string.login_reset.translate()
            tvLogin.text = com.galmero.weihai.R.string.login.translate()
            tvLoginType.text = com.galmero.weihai.R.string.login_way_code.translate()
        }
    }

    /**
     * This needs isRegisterEvent to return true; it finishes this screen for any
     * LoginSuccessEvent, including ones posted by other screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(loginSuccessEvent: LoginSuccessEvent) {
        finish()
    }

    override fun initObserver() {
        // Loading shows the indicator; Success and Error both hide it, and Error shows nothing
        // more.
        mViewModel.getLoginLiveData().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    hideLoading()
                    // Branches are checked in order; when data or its code is null, nullable
                    // equals gives false for every branch, so the else toast runs.
                    when {
                        it.data?.code().equals("user-1315") -> {
                            // The stored phone and password go along with type "1" to
                            // ChangeCompanyActivity.
                            val changeCompanyIntent = Intent(this, ChangeCompanyActivity::class.java)
                            changeCompanyIntent.putExtra("phone", phone)
                            changeCompanyIntent.putExtra("pwd", mPwd)
                            changeCompanyIntent.putExtra("type", "1")
                            NaviEngine.doJumpForward(this, changeCompanyIntent)
                        }
                        it.data?.code().equals("0") -> {
                            it.data?.let { data ->
                                data.data?.let { loginUserData ->
                                    val userinfo = Gson().toJson(loginUserData)
                                    // User info JSON and the token are saved before refreshLogin
                                    // is called, and the next steps wait for its callback.
                                    SpUtils.putUserInfo(userinfo ?: "")
                                    SpUtils.putToken(loginUserData.token)
                                    mViewModel.refreshLogin {
                                        TrackEventManager.uploadEventInfo(
                                            eventType = "page_click",
                                            eventId = javaClass.simpleName,
                                            buttonName = "密码登录",
                                            eventName = "登录"
                                        )
                                        // passFalg true leads home; false opens NewPwdActivity
                                        // with the phone number.
                                        if (loginUserData.passFalg) {
                                            // If HomeActivity is not in the stack, it starts in a
                                            // cleared new task; otherwise a LoginSuccessEvent is
                                            // posted so listening screens close, and this one
                                            // finishes.
                                            if (!AppManager.getAppManager()
                                                    .isActivityInStack(HomeActivity::class.java)
                                            ) {
                                                val intent = Intent(mContext, HomeActivity::class.java)
                                                intent.flags =
                                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                NaviEngine.doJumpForwardFinishNow(this, intent)
                                            } else {
                                                EventBus.getDefault().post(LoginSuccessEvent())
                                                finish()
                                            }
                                        } else {
                                            val newPwdIntent = Intent(this, NewPwdActivity::class.java)
                                            newPwdIntent.putExtra("phone", phone)
                                            NaviEngine.doJumpForward(this, newPwdIntent)
                                        }
                                    }
                                }
                            }
                        }
                        it.data?.code().equals("user-1180") -> {
                            // A confirm dialog shows the server message with an empty cancel text
                            // and a "我知道了" button whose action does nothing; the dialog is
                            // destroyed when dismissed.
                            XPopup.Builder(this)
                                .isDestroyOnDismiss(true)
                                .asConfirm(
                                    "温馨提示",
                                    it.data?.message(),
                                    "",
                                    "我知道了",
                                    {
                                    },
                                    null,
                                    true
                                )
                                .show()
                        }
                        else -> ToastUtils.showShort(it.data?.message())
                    }
                }
                is ResultState.Loading -> {
                    showLoading()
                }

                is ResultState.Error -> {
                    hideLoading()
                }
            }
        }
    }

    override fun initData() {
        // Showing the keyboard and focusing the field wait 200 ms after this call.
        mBindingView.etPwd.postDelayed({
            InputKeyUtils.showSoftInput(this)
            mBindingView.etPwd.requestFocus()
        }, 200)
    }

    /**
     * Returning true turns on EventBus registration, which loginSuccess needs.
     */
    override fun isRegisterEvent(): Boolean = true

}
