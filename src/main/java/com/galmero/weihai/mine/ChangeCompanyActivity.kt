/*
 * Lists the companies a phone number has accounts in and, when one is tapped, logs in to or
 * switches to that company through CompanyViewModel. Intent extras read in getBundleEx decide what
 * a tap does. initData checks the network, then asks the view model for either the logged-in
 * user's companies or the companies for a phone number. initObserver shows the list or the error
 * page, and on a successful login result it stores the session, refreshes login, routes onward and
 * posts CompanyChangeEvent. EventBus registration lets a CertifyCreatedEvent close the screen.
 */
package com.galmero.weihai.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.XPopup
import com.galmero.commonlib.base.AppManager
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.base.CommonApp
import com.galmero.commonlib.bean.LoginSuccessEvent
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.BaseUtils
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.commonlib.utils.SpUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.weihai.HomeActivity
import com.galmero.weihai.R
import com.galmero.weihai.bean.CompanyBeanItem
import com.galmero.weihai.certify.CompanyCertActivity
import com.galmero.weihai.databinding.ActivityChangeCompanyBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.event.CertifyCreatedEvent
import com.galmero.weihai.event.CompanyChangeEvent
import com.galmero.weihai.ext.createHighlightedMessage
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.login.NewPwdActivity
import com.galmero.weihai.mine.model.CompanyViewModel
import com.galmero.weihai.utils.UserInfoUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChangeCompanyActivity : BaseVMActivity<ActivityChangeCompanyBinding, CompanyViewModel>() {

    /**
     * Read from the "phone" extra; if empty, initData falls back to the stored user's mobile. It
     * is also passed on to NewPwdActivity.
     */
    var phone = ""
    /**
     * When non-empty, a tap does a password login; when empty (and type is not "17"), a tap
     * switches company on the current session.
     */
    private var pwd = ""
    /**
     * "17" makes a tap use quickLogin with mToken; "select" stops the certify-new-company header
     * from being added.
     */
    private var type = ""
    private var mToken = ""
    /**
     * When true, initData loads the logged-in user's companies instead of looking them up by
     * phone.
     */
    private var mLogin = false

    companion object {

        /**
         * Only "type" is sent, so phone, pwd and token start empty and login is false; a tap then
         * calls switchCompany unless type is "17". A null context starts nothing.
         */
        @JvmStatic
        fun startActivity(context: Context?, type: String) {
            context?.startActivity(Intent(context, ChangeCompanyActivity::class.java).apply {
                putExtra("type", type)
            })
        }
    }

    override fun getBundleEx() {
        phone = intent.getStringExtra("phone") ?: ""
        pwd = intent.getStringExtra("pwd") ?: ""
        type = intent.getStringExtra("type") ?: ""
        mToken = intent.getStringExtra("token") ?: ""
        mLogin = intent.getBooleanExtra("login", false)
    }

    /**
     * Delivered on the main thread, and only because isRegisterEvent returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCertifyCreatedEvent(event: CertifyCreatedEvent) {
        finish()
    }


    override fun isRegisterEvent(): Boolean {
        return true
    }

    override fun initView() {
        DecorationManager.initBackground(mContext, mBindingView.root)
        mBindingView.ivBack.setOnClickListener { finish() }
        mBindingView.rvCompany.layoutManager = LinearLayoutManager(this)
        mBindingView.rvCompany.adapter = companyAdapter
        mBindingView.rvCompany.addItemDecoration(CommonDecoration(0, 10, true))
        // The type check comes first, so type "17" calls quickLogin even when pwd is set.
        companyAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as CompanyBeanItem
            Intent().putExtra("companyId", item.companyId)
            if (type == "17") {
                mViewModel.quickLogin(phone, mToken, item.companyId)
            } else {
                if (pwd.isNotEmpty()) {
                    mViewModel.login(phone, pwd, type, item.companyId)
                } else {
                    CommonApp.mShowUpdate = false
                    mViewModel.switchCompany(item.companyId)
                }
            }
        }
        mBindingView.netErrorPage.hintTv.highlightColor = Color.TRANSPARENT
        mBindingView.netErrorPage.hintTv.movementMethod = LinkMovementMethod.getInstance()
        // Literal "\n" sequences become real line breaks. The second phrase becomes a link in the
        // theme colour that opens system settings. LinkMovementMethod makes the span clickable,
        // and the transparent highlight hides the press colour.
        mBindingView.netErrorPage.hintTv.text = createHighlightedMessage(
            translate("无法连接到网络，请检查网络设置").replace("\\n", "\n"),
            translate("网络设置").trimIndent(), mThemeColor) {
            startActivity(Intent("android.settings.SETTINGS"))
        }
        // The network is checked first, so retrying while offline only shows a toast and does not
        // rerun initData.
        mBindingView.netErrorPage.retryTv.setOnClickListener {
            if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
                showToast(translate("网络未连接，请检查后重试"))
                return@setOnClickListener
            }
            initData()
        }
        initTranslate()
    }

    @SuppressLint("SetTextI18n")
    private fun initTranslate() {
        mBindingView.tv1.text = translate("你可以进入以下企业")
    }

    /**
     * This initializer runs when the object is built, so the colour is ready when initView and the
     * header use it, even though it is declared below them.
     */
    private val mThemeColor: Int = DecorationManager.getCurrentWithDef()

    /**
     * A new header view is inflated on each call, without a parent, and tapping it opens
     * CompanyCertActivity.
     */
    private fun initHeaderView(): View {
        val headerView =
            layoutInflater.inflate(R.layout.com_list_header_layout, null)
        headerView.findViewById<ShapeTextView>(R.id.tv).setTextColor(mThemeColor)
        headerView.findViewById<ShapeTextView>(R.id.tv).text = translate("认证新企业")
        headerView.setOnClickListener {
            CompanyCertActivity.startActivity(mContext)
        }
        return headerView
    }

    private val companyAdapter by lazy { ChangeCompanyAdapter() }


    override fun initObserver() {
        // Success hides the error page. The server code then picks the outcome: "0" is a full
        // login; "user-1316" and "user-1180" show a one-button notice; "user-1317" shows a toast
        // and closes; any other code only shows a toast.
        mViewModel.getLoginLiveData().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    mBindingView.netErrorPage.root.gone()
                    mBindingView.rvCompany.visible()
                    it.data?.let { bean ->
                        if (bean.code() == "0") {
                            // The new user JSON and token are saved, and the "common_tool",
                            // "my_service" and "bi_url" entries are blanked, before refreshLogin
                            // runs. Navigation happens only in its callback.
                            SpUtils.putUserInfo(Gson().toJson((bean.data())) ?: "")
                            SpUtils.putValue("common_tool", "")
                            SpUtils.putValue("my_service", "")
                            SpUtils.putToken(bean.data()?.token ?: "")
                            SpUtils.putValue("bi_url", "")
                            mViewModel.refreshLogin {
                                // If passFalg is true and HomeActivity is not in the stack, Home
                                // starts in a cleared new task. If Home is already open,
                                // LoginSuccessEvent is posted and this screen closes. If passFalg
                                // is false, NewPwdActivity opens with the phone.
                                // CompanyChangeEvent is posted in all three cases.
                                if (bean.data()!!.passFalg) {
                                    if (!AppManager.getAppManager()
                                            .isActivityInStack(HomeActivity::class.java)
                                    ) {
                                        NaviEngine.doJumpForwardFinishNow(
                                            this@ChangeCompanyActivity,
                                            Intent(mContext, HomeActivity::class.java).apply {
                                                flags =
                                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            })
                                    } else {
                                        EventBus.getDefault().post(LoginSuccessEvent())
                                        finish()
                                    }
                                } else {
                                    NaviEngine.doJumpForward(
                                        this@ChangeCompanyActivity, Intent(
                                            this@ChangeCompanyActivity, NewPwdActivity::class.java
                                        ).also { it.putExtra("phone", phone) })
                                }
                                initCompanyChange()
                            }
                        } else if (bean.code() == "user-1316" || bean.code() == "user-1180") {
                            XPopup.Builder(this@ChangeCompanyActivity)
                                .isDestroyOnDismiss(true)
                                .asConfirm(
                                    translate("温馨提示"),
                                    it.data?.message(),
                                    "",
                                    translate("我知道了"), {

                                    }, null, true
                                )
                                .show()
                        } else if (bean.code() == "user-1317") {
                            ToastUtils.showShort(bean.message())
                            finish()
                        } else {
                            ToastUtils.showShort(bean.message())
                        }
                    }
                }

                is ResultState.Error -> {
                    // A failed request hides the list behind the retry page. Loading and any other
                    // states change nothing.
                    initErrorPage()
                }

                else -> {

                }
            }
        }
        mViewModel.getCompanysLiveData().observe(this) {
            when (it) {
                is ResultState.Error -> {
                    initErrorPage()
                }

                is ResultState.Loading -> {}

                is ResultState.Success -> {
                    // A null result leaves the adapter's old data but still recomputes the header;
                    // see initList.
                    initList(it.data?.toMutableList())
                    mBindingView.netErrorPage.root.gone()
                    mBindingView.rvCompany.visible()
                }
            }
        }
    }

    private fun initErrorPage() {
        mBindingView.netErrorPage.root.visible()
        mBindingView.rvCompany.gone()
    }

    private fun initList(companyList: MutableList<CompanyBeanItem>?) {
        Log.e("init list ", " >> " + companyList?.size)
        if (companyList != null) {
            // Move the company the user is currently logged into to the top
            val loginIndex = companyList.indexOfFirst {
                it.companyId == UserInfoUtils.getUserInfo()?.loginCorpId
            }
            if (loginIndex > 0) {
                val item = companyList[loginIndex]
                companyList.remove(item)
                companyList.add(0, item)
            }
            companyAdapter.setNewInstance(companyList)
        }
        // Headers are cleared first so that repeated loads do not stack them. One header is added
        // when type is not "select" and the list has at most one entry; a null list counts as
        // zero.
        companyAdapter.removeAllHeaderView()
        if (type != "select" && (companyList?.size ?: 0) <= 1) {
            companyAdapter.addHeaderView(initHeaderView())
        }
    }

    fun initCompanyChange() {
        EventBus.getDefault().post(CompanyChangeEvent())
    }

    override fun initData() {
        if (phone.isEmpty())
            phone = UserInfoUtils.getUserInfo()?.mobile ?: ""
        try {
            // The greeting shows the last four characters, e.g. a number ending "1234" shows
            // "1234". A number of exactly four characters gets no greeting. If the translated text
            // fails to format, the error is only logged.
            if (phone.isNotEmpty() && phone.length > 4) {
                mBindingView.tv2.text =
                    String.format(
                        translate("Hi，%s的手机号码已在以下企业注册了账号，你可以选择任一企业进入"),
                        phone.substring(phone.length - 4)
                    )
            }
        } catch (e: Exception) {
            Log.e("change", "e ->> ${e.message} ")
        }
        // When offline, the retry page is shown with a reload label and no request is made.
        if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
            mBindingView.netErrorPage.retryTv.text = translate("重新加载");
            mBindingView.rvCompany.gone()
            mBindingView.netErrorPage.root.visible();
            return
        }
        mBindingView.rvCompany.visible()
        mBindingView.netErrorPage.root.gone()
        // Both branches answer through getCompanysLiveData, which the observer in initObserver
        // renders.
        if (mLogin) {
            mViewModel.getLoginCompanys()
        } else {
            mViewModel.getCompanys(phone, true)
        }
    }

    private fun initMask() {
    }

}
