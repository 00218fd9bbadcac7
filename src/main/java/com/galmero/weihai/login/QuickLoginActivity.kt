/*
 * Runs a one-tap phone login. On start it asks OneKeyLoginManager for the device's number and
 * shows it, or opens LoginActivity when that lookup returns any code other than 1022. Once the
 * agreement toggle is on, tapping login opens the SDK authorization page. A 1000 code in its
 * second callback gives a token, which is stored in mToken and passed to mViewModel.login. The
 * observer on the view model's login LiveData then routes on the returned business code to company
 * choice, the home screen, a new-password screen, a dialog or a toast.
 */
package com.galmero.weihai.login

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.galmero.commonlib.base.AppManager
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.bean.LoginSuccessEvent
import com.galmero.commonlib.model.ResultImpl
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.KLog
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.commonlib.utils.SpUtils
import com.galmero.commonlib.utils.SpanUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.HomeActivity
import com.galmero.weihai.R
import com.galmero.weihai.api.LoginUserData
import com.galmero.weihai.databinding.ActivityQuickLoginBinding
import com.galmero.weihai.ext.translate
import com.galmero.weihai.h5.PriacyWebActivity
import com.galmero.weihai.login.viewmodel.QuickLoginViewModel
import com.galmero.weihai.mine.ChangeCompanyActivity
import com.galmero.weihai.utils.QuickLoginConfig
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class QuickLoginActivity : BaseVMActivity<ActivityQuickLoginBinding, QuickLoginViewModel>() {
    /**
     * Starts false, so a login tap only shows the tip until the user taps ivAgree. Each tap on
     * ivAgree flips this flag and swaps the icon.
     */
    private var agree = false

    /**
     * Set only by the token callback. The observer reads it later for a "user-1315" response, so
     * ChangeCompanyActivity gets the same token that was sent to login.
     */
    private var mToken: String = ""

    override fun initView() {
        mBindingView.tvLoginOther.setOnClickListener {
            finish()
        }
        mBindingView.ivAgree.setOnClickListener {
            // Unchecking only swaps the icon; tvTip stays hidden until the next blocked login tap
            // shows it again.
            agree = !agree
            if (agree) {
                mBindingView.tvTip.visibility = View.INVISIBLE
                mBindingView.ivAgree.setImageResource(R.mipmap.login_protocol_select)
            } else {
                mBindingView.ivAgree.setImageResource(R.mipmap.login_protocol_normal)
            }
        }

        // Builds the agreement sentence with two click spans of the same colour. Both open
        // PriacyWebActivity and differ only in the "order" extra, 1 or 2.
        SpanUtils.with(mBindingView.tvAgreement)
            .append(translate("我已阅读并同意"))
            .append(translate("《用户服务协议》"))
            .setClickSpan(Color.parseColor("#4581FF"), false) {
                val intent = Intent(this@QuickLoginActivity, PriacyWebActivity::class.java)
                intent.putExtra("order", 1)
                NaviEngine.doJumpForward(this@QuickLoginActivity, intent)
            }.append(translate("和"))
            .append(translate("《隐私政策》"))
            .setClickSpan(Color.parseColor("#4581FF"), false) {
                val intent = Intent(this@QuickLoginActivity, PriacyWebActivity::class.java)
                intent.putExtra("order", 2)
                NaviEngine.doJumpForward(this@QuickLoginActivity, intent)
            }.create()
        // On code 1022 the number and protocol name are shown only when the JSON has "number".
        // initTranslate also writes tvSlogan, so whichever write comes last wins.
        OneKeyLoginManager.getInstance()
            .getPhoneInfo { code, result ->
                if (code == 1022) {
                    val phoneJson = JSONObject(result)
                    if (phoneJson.has("number")) {
                        val phone = phoneJson.getString("number")
                        val protocolName = phoneJson.getString("protocolName")
                        mBindingView.tvPhone.text = phone
                        mBindingView.tvSlogan.text = protocolName
                    }
                } else {
                    // Pre-fetch failed: fall back to the regular login screen
                    val intent = Intent(mContext, LoginActivity::class.java)
                    // finish() right after the jump removes this screen, so it is not left beneath
                    // the regular login screen.
                    intent.putExtra("showBack", false)
                    NaviEngine.doJumpForward(this, intent)
                    finish()
                }
            }

        mBindingView.tvQuickLogin.setOnClickListener {
            // The agreement gate: without it nothing is sent to the SDK and no theme is set.
            if (!agree) {
                mBindingView.tvTip.visibility = View.VISIBLE
                return@setOnClickListener
            }

            // The theme is applied again before every openLoginAuth, so each tap uses a fresh
            // QuickLoginConfig.getCConfig result.
            OneKeyLoginManager.getInstance().setAuthThemeConfig(
                QuickLoginConfig.getCConfig(applicationContext),
                null
            )
            // The first lambda reports on opening the page, where only code 1000 shows a toast.
            // The second lambda delivers the login token or an error.
            OneKeyLoginManager.getInstance().openLoginAuth(true,
                { code, result ->
                    when (code) {
                        1000 -> try {
                            ToastUtils.showShort(translate("拉起授权页成功"))

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        else -> {
                        }
                    }
                },
                { code, result ->
                    when (code) {
                        1000 -> try {
                            ToastUtils.showShort("获取token成功，客户端集成结束")
                            val tokenJson = JSONObject(result)
                            // If the JSON has no "token" key, nothing reaches the view model, so
                            // the observer never fires and the page stays open.
                            if (tokenJson.has("token")) {
                                mToken = tokenJson.getString("token")
                                mViewModel.login(mToken)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Code 1011 is ignored. Any other code hides the SDK loading view and
                        // shows the "innerDesc" field, which optString turns into an empty string
                        // when it is missing.
                        1011 -> {
                        }
                        else -> try {
                            OneKeyLoginManager.getInstance().setLoadingVisibility(false)
                            ToastUtils.showShort(JSONObject(result).optString("innerDesc"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        }
        initTranslate()
    }

    private fun initTranslate() {
        mBindingView.run {
            tvSlogan.text = translate(R.string.login_power_by_cm)
            tvQuickLogin.text = translate("登录")
            tvLoginOther.text = translate("其他手机号码登录")
        }
    }

    override fun initData() = Unit

    override fun initObserver() {
        // The safe call means that a null LiveData registers no observer, and login results are
        // then never handled.
        mViewModel.getLoginLiveData()?.observe(this, Observer { resultState ->
            val onSuccess = { data: ResultImpl<LoginUserData>? ->
                if (data?.code() == "user-1315") {
                    KLog.e("extra=====" + data.getExtraInfo())
                    val intent = Intent(this@QuickLoginActivity, ChangeCompanyActivity::class.java)
                    // The extra info is forwarded as the phone, along with the saved token and
                    // type "17".
                    intent.putExtra("phone", data.getExtraInfo().toString())
                    intent.putExtra("token", mToken)
                    intent.putExtra("type", "17")
                    NaviEngine.doJumpForward(this@QuickLoginActivity, intent)
                } else if (data?.code() == "0") {
                    data.data.let {
                        it?.let { loginUserData ->
                            SpUtils.putUserInfo(Gson().toJson(loginUserData) ?: "")
                            SpUtils.putToken(loginUserData.token)

                            // A true passFalg completes the login. A false one sends the user to
                            // NewPwdActivity with the account's mobile number.
                            if (loginUserData.passFalg) {
                                // With no HomeActivity in the stack, a new task is started and the
                                // old one cleared. Otherwise a LoginSuccessEvent is posted and
                                // this screen closes, returning to the existing home.
                                if (!AppManager.getAppManager()
                                        .isActivityInStack(HomeActivity::class.java)
                                ) {
                                    val intent = Intent(mContext, HomeActivity::class.java)
                                    intent.flags =
                                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    NaviEngine.doJumpForwardFinishNow(this@QuickLoginActivity, intent)
                                } else {
                                    EventBus.getDefault().post(LoginSuccessEvent())
                                  finish()
                                }
                            } else {
                                val intent = Intent(this@QuickLoginActivity, NewPwdActivity::class.java)
                                intent.putExtra("phone", loginUserData.mobile)
                                NaviEngine.doJumpForward(this@QuickLoginActivity, intent)
                            }
                            // Runs after either branch with an empty callback.
                            mViewModel.refreshLogin {
                            }
                        }
                    }

                } else if (data?.code() == "user-1180") {
                    // Shows data.message() in a dialog whose cancel button is hidden by the last
                    // argument. The confirm action only closes it.
                    XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asConfirm(
                            translate("温馨提示"),
                            data.message(),
                            "",
                            translate("我知道了"),
                            {}, null, true
                        )
                        .show()
                } else {
                    ToastUtils.showShort(data?.message())
                }
            }
            // Loading shows the spinner and Success hides it and dispatches. Error only hides the
            // spinner, with no message to the user.
            when (resultState) {
                is ResultState.Loading -> {

                    showLoading()
                }
                is ResultState.Success -> {
                    hideLoading()
                    KLog.e(resultState.toString())
                    onSuccess(resultState.data)
                }
                is ResultState.Error -> {
                    hideLoading()

                }
            }
        })
    }
}
