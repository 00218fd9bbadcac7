/*
 * Runs the phone-number login screen. A typed number must pass the area-code check and the
 * agreement checkbox before the view model is asked for the account state, and that answer opens
 * either the password or the code login screen. When the network type check returns 0, the screen
 * also offers one-key login through OneKeyLoginManager; its token goes to mViewModel.quickLogin,
 * and the login observer stores user info and token, tracks the event and navigates. The fields
 * phone, mAreaCode and mToken are written by click or SDK callbacks and read later by the LiveData
 * observers, so they must be set before the matching view-model call. A connectivity receiver
 * lives from initView to onDestroy, and EventBus delivers language changes and LoginSuccessEvent
 * on the main thread.
 */
package com.galmero.weihai.login

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.view.View
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.google.gson.Gson
import com.jay.phone_text_watcher.PhoneTextWatcher
import com.jay.phone_text_watcher.TextChangeCallback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.galmero.commonlib.base.AppManager
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.base.Const
import com.galmero.commonlib.bean.LoginSuccessEvent
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.commonlib.utils.NetworkUtils
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.utils.SpUtils
import com.galmero.commonlib.utils.SpanUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.commonlib.utils.UtilsInputMethod
import com.galmero.weihai.BaseApp
import com.galmero.weihai.HomeActivity
import com.galmero.weihai.R
import com.galmero.weihai.bean.PhoneAreaCodeBean
import com.galmero.weihai.databinding.ActivityLoginBinding
import com.galmero.weihai.event.LanguageChangeEvent
import com.galmero.weihai.ext.phoneCheckWithCode
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.h5.PriacyWebActivity
import com.galmero.weihai.h5.SaasWebActivity
import com.galmero.weihai.login.viewmodel.LoginViewModel
import com.galmero.weihai.mine.ChangeCompanyActivity
import com.galmero.weihai.mine.language.LanguageManager
import com.galmero.weihai.receiver.NetworkChangeReceiver
import com.galmero.weihai.utils.QuickLoginConfig
import com.galmero.weihai.widget.pop.AreaCodePopUp
import com.galmero.weihai.track.TrackEventManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class LoginActivity : BaseVMActivity<ActivityLoginBinding, LoginViewModel>() {

    /**
     * Only the ivAgree click flips this flag; tvNext will not continue while it is false, and it
     * starts false each time the activity is created.
     */
    private var agree = false
    /**
     * Set by tvNext just before checkState and read back in the check-state observer when the next
     * screen is opened, so it must hold the same number that was checked.
     */
    private var phone: String = ""
    /**
     * Filled from the one-key login result and forwarded to ChangeCompanyActivity if the login
     * reply asks for a company change.
     */
    private var mToken: String = ""
    /**
     * The popup wrapper for mAreaCodePopup; it is built once with isDestroyOnDismiss(false) so
     * later taps can show it again.
     */
    private var mPop: BasePopupView? = null
    private var mAreaCodePopup: AreaCodePopUp? = null
    /**
     * Default area code, used by phoneCheckWithCode and passed to the next screens; a selection
     * from the popup replaces it, becoming "" when the chosen item has no value.
     */
    private var mAreaCode = "86"
    /**
     * Assigned in initNetworkChanged during initView and unregistered in onDestroy.
     */
    private lateinit var networkChangeReceiver: NetworkChangeReceiver

    override fun initView() {
        initClick()
        mBindingView.apply {
            ivBack.setOnClickListener {
                // HomeActivity is started only when the app manager reports none in the stack; in
                // both cases this screen finishes.
                if (!AppManager.getAppManager().isActivityInStack(HomeActivity::class.java)) {
                    startActivity(Intent(this@LoginActivity, HomeActivity::class.java))
                }
                finish()
            }
            tvNext.setOnClickListener {
                UtilsInputMethod.hideKeyBoard(mBindingView.etInput)
                // Spaces are stripped so validation and the view model see digits only, e.g. "138
                // 0000 0000" becomes "13800000000".
                phone = mBindingView.etInput.text.toString().replace(" ", "")
                if (phone.isEmpty()) {
                    val txt = String.format("%s %s", "请输入".translate(), "手机号".translate())
                    ToastUtils.showShort(txt)
                    return@setOnClickListener
                }
                // Validation depends on the selected area code, so choosing another code changes
                // which numbers pass.
                if (!phone.phoneCheckWithCode(mAreaCode)) {
                    ToastUtils.showShort("请输入正确的手机号".translate())
                    return@setOnClickListener
                }
                // Checks run in order: empty, format, then agreement; only the last one shows the
                // tvTip image, picked by the current language.
                if (!agree) {
                    if (AppUtils.isZh) {
                        mBindingView.tvTip.setImageResource(R.drawable.unread_notice)
                    } else {
                        mBindingView.tvTip.setImageResource(R.drawable.unread_notice_en)
                    }
                    mBindingView.tvTip.visibility = View.VISIBLE
                    return@setOnClickListener
                }
                // The answer arrives asynchronously through getCheckStateLiveData, handled in
                // initObserver.
                mViewModel.checkState(phone)
            }
            ivAgree.setOnClickListener {
                // Unchecking switches the icon back but does not show the tip again; only a tvNext
                // click shows it.
                agree = !agree
                if (agree) {
                    mBindingView.tvTip.visibility = View.INVISIBLE
                    mBindingView.ivAgree.setImageResource(R.mipmap.login_protocol_select)
                } else {
                    mBindingView.ivAgree.setImageResource(R.mipmap.login_protocol_normal)
                }
            }
            val phoneTextWatcher = PhoneTextWatcher()
            etInput.addTextChangedListener(phoneTextWatcher)
            phoneTextWatcher.setTextChangedCallback(object : TextChangeCallback {
                override fun afterTextChanged(s: String?, isPhoneNumberValid: Boolean) {
                    //输入框有文字时，显示清除按钮
                    if ((s?.length ?: 0) > 0) {
                        // The clear button is shown here but never hidden by typing; only an
                        // ivDelete click hides it.
                        mBindingView.ivDelete.visibility = View.VISIBLE
                    }
                    //输入满11位时，隐藏提示并自动关闭键盘
                    if ((s?.length ?: 0) == 11) {
                        mBindingView.tvNotify.visibility = View.GONE
                        UtilsInputMethod.hideKeyBoard(mBindingView.etInput)
                    }
                }
            })
            //全局清除按钮
            ivDelete.setOnClickListener {
                // Clearing the input also hides tvNotify, matching what a complete 11-character
                // entry does.
                it.visibility = View.GONE
                etInput.setText("")
                tvNotify.visibility = View.GONE
            }

            //点击切换手机验证
            tvChangePhone.setOnClickListener {
                // Unlike tvNext, this path checks only the number format and does not require the
                // agreement checkbox.
                val phoneNum = etInput.text.toString().replace(" ", "")
                if (!phoneNum.phoneCheckWithCode(mAreaCode)) {
                    ToastUtils.showShort("请输入正确的手机号".translate())
                    return@setOnClickListener
                }
                ChangePhoneActivity.startActivity(mContext, phoneNum, mAreaCode)
            }

            //记录已同意并初始化推送
            SpUtils.putValue("agree_init", true)
            // The agree_init flag is written and push is initialised every time this view is set
            // up, before any user action.
            BaseApp.getApp().initJPush(true)

            // One-key login is offered only when checkNetworkType returns 0; any other value hides
            // onKeyTv and skips the automatic launch.
            val showQuickLogin: Boolean = NetworkUtils.checkNetworkType(mContext) == 0
            onKeyTv.visibleIf(showQuickLogin)
            if (showQuickLogin) {
                //延迟拉起一键登录
                etInput.postDelayed({
                    openLoginAuth()
                }, 200)
            }
            // The receiver is registered before the texts are set; initTranslate runs last and
            // fills every label for the current language.
            initNetworkChanged()
            initTranslate()
        }
    }

    /**
     * Re-runs initTranslate, so every text set there follows a language switch, while toasts
     * translate their text when they are shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguageChanged(event: LanguageChangeEvent) {
        initTranslate()
    }

    private fun initTranslate() {
        mBindingView.apply {
            // lanTv shows the label of the other language, the one that a switchLl tap changes to.
            lanTv.text = if (LanguageManager.isChinese()) "EN" else "中文"
            tv1.text = "欢迎登录微海".translate()
            tvLastLogin.text = R.string.login_service_easy.translate()
            etInput.setHint("输入手机号码".translate())
            tvNext.text = R.string.login_next.translate()
            onKeyTv.text = "本机号码一键登录".translate()
            if (AppUtils.isZh) {
                mBindingView.tvTip.setImageResource(R.drawable.unread_notice)
            } else {
                mBindingView.tvTip.setImageResource(R.drawable.unread_notice_en)
            }
        }
        //下方协议
        SpanUtils.with(mBindingView.tvAgreement)
            .append("我已阅读并同意".translate())
            .append("《用户服务协议》".translate())
            .setClickSpan(Color.parseColor("#4581FF"), false) {
                Intent(this@LoginActivity, PriacyWebActivity::class.java).apply {
                    putExtra("order", 1)
                }.also { intent -> NaviEngine.doJumpForward(this@LoginActivity, intent) }
            }
            .append("和".translate())
            .append("《隐私政策》".translate())
            .setClickSpan(Color.parseColor("#4581FF"), false) {
                Intent(this@LoginActivity, PriacyWebActivity::class.java).apply {
                    putExtra("order", 2)
                }.also { intent -> NaviEngine.doJumpForward(this@LoginActivity, intent) }
            }
            .create()
    }

    /**
     * Each connectivity broadcast re-evaluates the network type and only toggles onKeyTv; it does
     * not launch one-key login again.
     */
    private fun initNetworkChanged() {
        //开启网络变化的监听
        networkChangeReceiver = object : NetworkChangeReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                super.onReceive(context, intent)
                val showQuickLogin: Boolean = NetworkUtils.checkNetworkType(mContext) == 0
                mBindingView.onKeyTv.visibleIf(showQuickLogin)
            }
        }
        //注册广播接收器
        val intentFilter = IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
        // Registered against the activity context and paired with unregisterReceiver in onDestroy.
        this.registerReceiver(networkChangeReceiver, intentFilter)
    }

    private fun initClick() {
        mBindingView.apply {
            onKeyTv.setOnClickListener {
                openLoginAuth()
            }
            // The first tap asks the view model for codes and the popup is built in the observer
            // when they arrive; once built, taps just show it again.
            areaCodeLl.setOnClickListener {
                if (mAreaCodePopup == null) {
                    mViewModel.getAreaCode()
                } else {
                    mAreaCodePopup?.show()
                }
            }
            switchLl.setOnClickListener {
                // The flag is flipped before syncing so the sync sees the new language.
                AppUtils.isZh = !AppUtils.isZh
                LanguageManager.syncLanguageAllInfo(true)
            }
        }
    }

    //拉起本机号码一键登录
    private fun openLoginAuth() {
        OneKeyLoginManager.getInstance().setPrivacyOnClickListener { url, name ->
            if (name == "用户服务协议".translate()) {
                Intent(this@LoginActivity, PriacyWebActivity::class.java).apply {
                    putExtra("order", 1)
                }.also { intent -> NaviEngine.doJumpForward(this@LoginActivity, intent) }
            } else if (name == "隐私政策".translate()) {
                Intent(this@LoginActivity, PriacyWebActivity::class.java).apply {
                    putExtra("order", 2)
                }.also { intent -> NaviEngine.doJumpForward(this@LoginActivity, intent) }
            } else {
                SaasWebActivity.start(this@LoginActivity, url, name)
            }
        }
        OneKeyLoginManager.getInstance()
            .getPhoneInfo { code, msg ->
                //返回号码时拉起授权页
                if (code == 1022) {
                    val jObj = JSONObject(msg)
                    if (jObj.has("number")) {
                        OneKeyLoginManager.getInstance()
                            .setAuthThemeConfig(QuickLoginConfig.getCConfig(applicationContext), null)
                        // The first callback reports whether the page opened (anything but 1000
                        // shows a retry toast); the second handles the user's action on the page.
                        OneKeyLoginManager.getInstance().openLoginAuth(false,
                            { resultCode, result ->
                                if (resultCode != 1000) {
                                    try {
                                        showToast("拉起授权失败，请重试".translate())
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                }
                            }) { resultCode, result ->
                            //拉起本机号码一键登录，获取token
                            when (resultCode) {
                                // For 1003 the loading state is cleared and a dialog appears on
                                // the current top activity; its confirm button closes the auth
                                // page, and cancel leaves it open.
                                1003 -> {
                                    try {
                                        OneKeyLoginManager.getInstance().setLoadingVisibility(false)
                                        XPopup.Builder(AppManager.getAppManager().currentActivity())
                                            .isDestroyOnDismiss(true)
                                            .asConfirm(
                                                "", "本机号码一键登录失败".translate(),
                                                "取消".translate(),
                                                "其他方式登录".translate(),
                                                {
                                                    OneKeyLoginManager.getInstance()
                                                        .finishAuthActivity()
                                                }, null, false
                                            )
                                            .show()
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                }

                                1011 -> {
                                    //不做处理
                                }

                                // For 1000 the token is stored in mToken and sent to quickLogin;
                                // if the result has no "token" key nothing further happens.
                                1000 -> {
                                    try {
                                        OneKeyLoginManager.getInstance()
                                            .setLoadingVisibility(false)
                                        val tokenJson = JSONObject(result)
                                        if (tokenJson.has("token")) {
                                            mToken = tokenJson.getString("token")
                                            //请求登录接口
                                            mViewModel.quickLogin(mToken)
                                        }
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                }

                                else -> {
                                    // Every other code clears the loading state and shows a
                                    // network retry toast.
                                    try {
                                        OneKeyLoginManager.getInstance().setLoadingVisibility(false)
                                        ToastUtils.showShort("当前网络不稳定，请重试".translate())
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                }
                            }
                        }
                    }
                }
            }

    }


    /**
     * Posted at the end of the login success path below, so one successful login closes the SDK
     * auth page and this screen together.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(loginSuccessEvent: LoginSuccessEvent) {
        //关闭授权页并结束当前页
        OneKeyLoginManager.getInstance().finishAuthActivity()
        finish()
    }

    override fun initData() {

    }

    override fun initObserver() {
        // Only Success is acted on; after a failed fetch mAreaCodePopup stays null, so the next
        // tap requests the codes again.
        mViewModel.onAreaCode().observe(this) { state ->
            when (state) {
                is ResultState.Success -> {
                    initAreaCodePopup(state.data)
                }
                is ResultState.Error -> {
                }
                is ResultState.Loading -> {
                }
            }
        }
        // Loading shows the loading view; Success and Error both hide it before anything else.
        mViewModel.getCheckStateLiveData().observe(this) { state ->
            when (state) {
                is ResultState.Success -> {
                    hideLoading()
                    //新用户输入验证码，否则直接输入密码
                    val isNewUser = state.data?.extra == "false"
                    Const.isNewUser = isNewUser
                    if (!isNewUser) {
                        PwdLoginActivity.startActivity(mContext, phone, mAreaCode)
                    } else {
                        CodeLoginActivity.startActivity(mContext, phone, mAreaCode)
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
        // Handles the reply to quickLogin; the reply code picks one of four outcomes: company
        // change, dialog, toast, or a stored login.
        mViewModel.getLoginLiveData().observe(this) { state ->
            when (state) {
                is ResultState.Success -> {
                    hideLoading()
                    // The extra info becomes the phone extra through toString, so a null value is
                    // sent as "null", together with mToken and type "17".
                    if (state.data?.code() == "user-1315") {
                        //跳转到更换公司列表页
                        val tenantPhone = state.data?.getExtraInfo()
                        ChangeCompanyActivity::class.java.also {
                            val intent = Intent(this@LoginActivity, it)
                            intent.putExtra("phone", tenantPhone.toString())
                            intent.putExtra("token", mToken)
                            intent.putExtra("type", "17")
                            NaviEngine.doJumpForward(this@LoginActivity, intent)
                        }
                        return@observe
                    }
                    if (state.data?.code() != "0") {
                        // "user-1180" shows its message in a dialog with one acknowledge button;
                        // any other code other than "0" shows the message as a toast.
                        if (state.data?.code() == "user-1180") {
                            XPopup.Builder(this@LoginActivity)
                                .isDestroyOnDismiss(true)
                                .asConfirm("温馨提示", state.data?.message(), "", "我知道了", {

                                }, null, true)
                                .show()
                            return@observe
                        }
                        ToastUtils.showShort(state.data?.message())
                        return@observe
                    }
                    //保存用户信息
                    state.data?.data?.let { loginInfo ->
                        val jsonStr = Gson().toJson(loginInfo)
                        SpUtils.putUserInfo(if (jsonStr == null) "" else jsonStr)
                        //保存token
                        SpUtils.putToken(loginInfo.token)
                        // Tracking, navigation and the LoginSuccessEvent post all run inside the
                        // callback passed to refreshLogin.
                        mViewModel.refreshLogin {
                            this@LoginActivity.also {
                                //登录埋点
                                val pageCode = it.javaClass.simpleName
                                TrackEventManager.uploadEventInfo(
                                    null,
                                    "page_click",
                                    null,
                                    pageCode,
                                    "登录",
                                    "登录"
                                )
                            }

                            // When passFalg is true, HomeActivity is started in a new, cleared
                            // task only if none is in the stack; when it is false, the user goes
                            // on to set a password for loginInfo.mobile.
                            if (loginInfo.passFalg) {
                                //验证通过
                                if (!AppManager.getAppManager().isActivityInStack(HomeActivity::class.java)) {
                                    Intent(mContext, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        .also { intent -> NaviEngine.doJumpForwardFinishNow(this@LoginActivity, intent) }
                                }
                            } else {
                                //设置密码
                                Intent(this@LoginActivity, NewPwdActivity::class.java).apply {
                                    putExtra("phone", loginInfo.mobile)
                                }.also { intent -> NaviEngine.doJumpForward(this@LoginActivity, intent) }
                            }

                            //关闭页面
                            EventBus.getDefault().post(LoginSuccessEvent())
                        }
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

    /**
     * A null or empty list is ignored; the first call builds the popup and shows it, and later
     * calls replace the adapter data and show it again.
     */
    private fun initAreaCodePopup(areaCodeList: List<PhoneAreaCodeBean>?) {
        mContext?.also { context ->
            if (areaCodeList == null || areaCodeList.size <= 0) {
                return
            }
            if (mAreaCodePopup == null) {
                mAreaCodePopup = AreaCodePopUp(context, areaCodeList) { bean ->
                    mAreaCode = bean.itemValue ?: ""
                    mBindingView.areaCodeTv.text = String.format("+%s", bean.itemValue ?: "")
                    mPop?.dismiss()
                }
                mPop = XPopup.Builder(mContext)
                    .moveUpToKeyboard(false)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .isDestroyOnDismiss(false)
                    .maxHeight((ScreenUtil.getScreenHeight() * .5).toInt())
                    .asCustom(mAreaCodePopup)
                    .show()
            } else {
                mAreaCodePopup?.mAdapter?.setList(areaCodeList)
                mAreaCodePopup?.mAdapter?.notifyDataSetChanged()
                mPop?.show()
            }
        }
    }

    /**
     * Offers a jump to the system notification settings; its texts are not passed through
     * translate.
     */
    fun showAgreeTipsPopup() {
        XPopup.Builder(this).isDestroyOnDismiss(true)
            .asConfirm(
                "",
                "通知已关闭,是否开启",
                "取消", "去开启", {
                    AppUtils.openNotitySetting(this@LoginActivity)
                },
                null, false
            )
            .show()
    }

    /**
     * Unregisters the receiver set up in initNetworkChanged.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(networkChangeReceiver)
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }


}
