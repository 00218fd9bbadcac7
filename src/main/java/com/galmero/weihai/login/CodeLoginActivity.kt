/*
 * Verification-code login screen: it reads the phone and area code from the intent, asks
 * LoginViewModel for a code and shows where it was sent. The typed code goes to mViewModel.login,
 * and two LiveData observers react. One handles the code request with a toast, a 60-second resend
 * countdown and focus on the input. The other handles the login result: it stores user data and
 * token, then routes to home, ChangeCompanyActivity or NewPwdActivity. getBundleEx must run before
 * initView, which reads phone, mAreaCode and isRegister.
 */
package com.galmero.weihai.login

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.base.Const
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.InputKeyUtils
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.commonlib.utils.SpUtils
import com.galmero.commonlib.utils.StringUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.commonlib.utils.UtilsInputMethod
import com.galmero.commonlib.base.AppManager
import com.galmero.commonlib.bean.LoginSuccessEvent
import com.galmero.weihai.HomeActivity
import com.galmero.weihai.R
import com.galmero.weihai.api.LoginUserData
import com.galmero.weihai.databinding.ActivityCodeLoginBinding
import com.galmero.weihai.ext.translate
import com.galmero.weihai.login.viewmodel.LoginViewModel
import com.galmero.weihai.mine.ChangeCompanyActivity
import com.galmero.weihai.track.TrackEventManager
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

/**
 * desc : 验证码登录页面
 */
class CodeLoginActivity : BaseVMActivity<ActivityCodeLoginBinding, LoginViewModel>() {

    private var isRegister = false

    //手机号
    var phone = ""
    /**
     * Holds the running resend countdown; it is replaced on each successful code request and
     * disposed in onDestroy.
     */
    private var disposable: Disposable? = null

    //验证码
    private var mPwd = ""
    private var mAreaCode = ""
    override fun getBundleEx() {
        intent?.run {
            mAreaCode = getStringExtra("code") ?: ""
            phone = getStringExtra("phone") ?: ""
            // isRegister comes from Const.isNewUser, not from the intent. It picks the code type
            // sent to getCode: "5" for a new user, "1" otherwise.
            isRegister = Const.isNewUser
        }
    }


    /**
     * The extras "phone" and "code" match the keys read back in getBundleEx; with a null context
     * nothing is started, because startActivity is reached only through the safe call.
     */
    companion object {
        @JvmStatic
        fun startActivity(context: Context?, phone: String, areaCode: String) {
            val intent = Intent(context, CodeLoginActivity::class.java)
            intent.putExtra("phone", phone)
            intent.putExtra("code", areaCode)
            context?.startActivity(intent)
        }
    }

    override fun initView() {
        mBindingView.run {
            ivBack.setOnClickListener {
                finish()
            }

            //发送验证码
            mViewModel.getCode(phone, if (isRegister) "5" else "1", mAreaCode)
            // initTranslate overwrites this text at the end of initView, so the translated
            // resource string is what stays on screen.
            val format = String.format(translate("已发送 6 位验证码至 +%s %s"), mAreaCode, StringUtils.formatPhoneNumber(phone))

            tvLastLogin.text = format
            tvLoginType.setOnClickListener {
                UtilsInputMethod.hideKeyBoard(mBindingView.etCode.getEditText())
                // This screen is not finished here, so back from PwdLoginActivity returns to it.
                PwdLoginActivity.startActivity(mContext, phone, mAreaCode)
            }
            tvResend.setOnClickListener {
                mViewModel.getCode(phone, if (isRegister) "5" else "1", mAreaCode)
            }
            tvLogin.setOnClickListener {
                UtilsInputMethod.hideKeyBoard(mBindingView.etCode.getEditText())
                mPwd = etCode.getInputContent()
                // Only emptiness is checked; input of any length is sent, with "2" as the login
                // type.
                if (mPwd.isEmpty()) {
                    ToastUtils.showShort(translate("请输入验证码"))
                    return@setOnClickListener
                }

                mViewModel.login(phone, mPwd, "2", areaCode = mAreaCode)
            }
        }
        initTranslate()
    }

    private fun initTranslate() {
        mBindingView!!.run {
            tv1.text = translate(R.string.login_code_input_plz)
            val format = String.format(translate(R.string.login_current_phone), " +$mAreaCode ${StringUtils.formatPhoneNumber(phone)}")
            tvLastLogin.text = format
            tvLogin.text = translate(R.string.login)
            tvLoginType.text = translate(R.string.login_way_pwd)

        }
    }

    override fun initData() {
    }

    override fun initObserver() {
        // Loading shows the spinner and both Success and Error hide it. An Error shows no toast
        // here, while a Success whose code is neither "0" nor "user-1315" shows the server
        // message.
        mViewModel.getLoginLiveData().observe(this) { result ->
            if (result is ResultState.Success) {
                hideLoading()
                // Code "user-1315" forwards phone, the typed code as "pwd" and type "2" to
                // ChangeCompanyActivity; this screen stays open.
                if (result.data?.code() == "user-1315") {
                    val loginIntent = Intent(this, ChangeCompanyActivity::class.java)
                    loginIntent.putExtra("phone", phone)
                    loginIntent.putExtra("pwd", mPwd)
                    loginIntent.putExtra("type", "2")
                    NaviEngine.doJumpForward(this, loginIntent)
                } else if (result.data?.code() == "0") {
                    result.data?.data?.run {
                        //用户信息存在本地
                        SpUtils.putUserInfo(Gson().toJson(this) ?: "")
                        SpUtils.putToken(this.token)
                        // Tracking and navigation happen only in the callback passed to
                        // refreshLogin.
                        mViewModel.refreshLogin() {
                            TrackEventManager.uploadEventInfo(
                                eventType = "page_click",
                                eventId = this@CodeLoginActivity::class.java.simpleName,
                                buttonName = "验证码登录",
                                eventName = "登录"
                            )
                            // passFalg picks the route: true goes home, false opens NewPwdActivity
                            // with the phone and closes this screen.
                            if (passFalg) {
                                // When HomeActivity is not in the stack it starts with CLEAR_TASK
                                // and NEW_TASK, which clears the whole task including the login
                                // screens. Otherwise the running home gets a LoginSuccessEvent and
                                // only this screen finishes.
                                if (!AppManager.getAppManager().isActivityInStack(HomeActivity::class.java)) {
                                    //如果首页为空，打开首页
                                    val intent = Intent(mContext, HomeActivity::class.java)
                                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                    NaviEngine.doJumpForwardFinishNow(this@CodeLoginActivity, intent)
                                } else {
                                    //如果首页不为空，发送事件进行操作
                                    EventBus.getDefault().post(LoginSuccessEvent())
                                    finish()
                                }
                            } else {
                                val intent = Intent(this@CodeLoginActivity, NewPwdActivity::class.java)
                                intent.putExtra("phone", this@CodeLoginActivity.phone)
                                NaviEngine.doJumpForward(this@CodeLoginActivity, intent)
                                finish()
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort(result.data?.message())
                }
            } else if (result is ResultState.Loading) {
                showLoading()
            } else if (result is ResultState.Error) {
                hideLoading()
            }
        }
        mViewModel.getCodeLiveData().observe(this) {
            if (it is ResultState.Success) {
                ToastUtils.showShort(translate("验证码发送成功"))
                // intervalRange(1, 60, 0, 1, SECONDS) emits 1 through 60, the first at once and
                // then one per second; observing on the main thread lets the ticks change views.
                val fl = Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io()).onBackpressureBuffer().observeOn(AndroidSchedulers.mainThread())
                disposable = fl.doOnNext {
                    //每到1000毫秒控制控件重新刷新
                    mBindingView!!.tvResend.text = String.format(translate("%ss 后重新发送"), (60 - it).toString())
                    mBindingView!!.tvResend.isEnabled = false
                }.doOnComplete {
                    mBindingView!!.tvResend.text = translate("重新获取验证码")
                    mBindingView!!.tvResend.isEnabled = true
                }.subscribe()

                //验证码自动弹起键盘
                InputKeyUtils.showSoftInput()
                mBindingView!!.etCode.getEditText().requestFocus()
            } else if (it is ResultState.Loading) {

            } else if (it is ResultState.Error) {
                // After a failed request the button is enabled at once, so the user can retry
                // without a countdown.
                mBindingView!!.tvResend.text = translate("重发短信验证码")
                mBindingView!!.tvResend.isEnabled = true
            }
        }
    }

    private fun countDown() {
        val fl = Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .onBackpressureBuffer().observeOn(AndroidSchedulers.mainThread())
        disposable = fl.doOnNext {
            //每到1000毫秒控制控件重新刷新
            mBindingView!!.tvResend.text = String.format(translate("%ss 后重新发送"), (60 - it).toString())
            mBindingView!!.tvResend.isEnabled = false
        }.doOnComplete {
            mBindingView!!.tvResend.text = translate("重新获取验证码")
            mBindingView!!.tvResend.isEnabled = true
        }.subscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so its callbacks do not touch the views of a destroyed screen.
        disposable?.dispose()
    }
}
