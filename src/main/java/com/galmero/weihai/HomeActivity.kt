/*
 * Hosts the main screen: a bottom tab bar over a container that shows one fragment per tab,
 * keeping earlier fragments alive by hiding them rather than replacing them. Two bar modes exist
 * side by side. The static layout items (llWork, llBi and the rest) are used while mTabViewList is
 * empty, and a dynamic bar is built from the server tab list (mTabList, then initCustomIcon, then
 * initTabItemView) once that list arrives; most handlers branch on which mode is active.
 * CURRENT_TAG is the shared selection: changeTab and initTabState recolor the bar, while
 * changeFragment swaps fragments and writes CURRENT_TAG. EventBus handlers react to login, logout,
 * token expiry, company, language and decoration changes by re-fetching the tab list through the
 * view model and redrawing, and the first onResume starts a permission chain of storage, then
 * location, then a notification prompt.
 */
package com.galmero.weihai

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.jpush.android.api.JPushInterface
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.hjq.permissions.XXPermissions
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMUserInfo
import com.hyphenate.chatdemo.DemoHelper
import com.hyphenate.chatdemo.event.RouteEvent
import com.hyphenate.chatdemo.viewmodel.LoginFragmentViewModel
import com.hyphenate.easeui.ChatUIKitClient
import com.hyphenate.easeui.model.ChatUIKitUser
import com.lxj.xpopup.XPopup
import com.galmero.commonlib.Config
import com.galmero.commonlib.PermissionInterceptor
import com.galmero.commonlib.base.AppManager
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.base.CommonApp
import com.galmero.commonlib.base.Const
import com.galmero.commonlib.bean.LoginSuccessEvent
import com.galmero.commonlib.bean.LogoutEvent
import com.galmero.commonlib.bean.TokenExpiredEvent
import com.galmero.commonlib.event.FeedbackEvent
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.CommonUtils
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.utils.SpUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.api.AiUrlClickForHome
import com.galmero.weihai.api.ChangeMsgTab
import com.galmero.weihai.api.EventShowDot
import com.galmero.weihai.api.HomeChangeTab
import com.galmero.weihai.bean.CouponItemBean
import com.galmero.weihai.bean.H5JumpAppData
import com.galmero.weihai.bean.ServiceConfigBean
import com.galmero.weihai.bean.UpgradeInfo
import com.galmero.weihai.bean.WorkBeanResultBean
import com.galmero.weihai.bi.NewBiFragment
import com.galmero.weihai.bi.event.BIChangeEvent
import com.galmero.weihai.bi.event.BIRefreshEvent
import com.galmero.weihai.chat.AiChatListFragment
import com.galmero.weihai.chat.NewAiChatActivity
import com.galmero.weihai.coupon.MemberTaskManager
import com.galmero.weihai.databinding.ActivityHomeBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.down.UpgradePop
import com.galmero.weihai.event.CertifyCreatedEvent
import com.galmero.weihai.event.CompanyChangeEvent
import com.galmero.weihai.event.CouponCheckEvent
import com.galmero.weihai.event.DecorationChangedEvent
import com.galmero.weihai.event.DecorationIpFinishEvent
import com.galmero.weihai.event.DecorationNotifyEvent
import com.galmero.weihai.event.DecorationSyncCompleteEvent
import com.galmero.weihai.event.ImContactsStateEvent
import com.galmero.weihai.event.LanguageChangeEvent
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.imageType
import com.galmero.weihai.ext.invisible
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.ext.loadColoredSvg
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.h5.PermissionPop
import com.galmero.weihai.h5.SaasWebActivity
import com.galmero.weihai.h5.SaasWebPop
import com.galmero.weihai.h5.SassWebFragment
import com.galmero.weihai.home.MessageHomeActivity
import com.galmero.weihai.login.LoginActivity
import com.galmero.weihai.manager.HomeTabManager
import com.galmero.weihai.message.Message2Fragment
import com.galmero.weihai.message.WhConversationListFragment
import com.galmero.weihai.message.im.ContactListActivity
import com.galmero.weihai.mine.FeedbackActivity
import com.galmero.weihai.mine.LogoutPop
import com.galmero.weihai.mine.Mine2Fragment
import com.galmero.weihai.mine.QRCodeScanActivity
import com.galmero.weihai.track.TrackEventManager
import com.galmero.weihai.utils.BaiduLocationUtils
import com.galmero.weihai.utils.ChannelUtil
import com.galmero.weihai.utils.DecorationUtils
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.GsonUtils
import com.galmero.weihai.utils.JumpUtils
import com.galmero.weihai.utils.LogoutUtils
import com.galmero.weihai.utils.MarkdownParser
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.widget.pop.ConfirmDefPopup
import com.galmero.weihai.widget.pop.CouponObtainPopUp
import com.galmero.weihai.work.WorkParentFragment
import java.util.ArrayList
import kotlinx.coroutines.launch
import manager.IMDataManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeActivity : BaseVMActivity<ActivityHomeBinding, HomeViewModel>() {

    /**
     * Remembered unread state, so that a message tab item rebuilt by initTabItemView can show its
     * dot again right away.
     */
    private var showUnread = false
    /**
     * The fragment now shown in fragment_container. changeFragment hides it before showing
     * another, and the back key and onActivityResult forward to it.
     */
    private var currentFragment: Fragment? = null
    /**
     * Unread dot inside the dynamic message tab item. It stays null until initTabItemView builds
     * an item whose code is MESSAGE_TAG, and it is replaced on every rebuild.
     */
    private var iVDot: ImageView? = null
    /**
     * Time of the last back press that showed the exit toast; a second press within 2000 ms of it
     * finishes the activity.
     */
    private var exitTime: Long = 0
    /**
     * These tag values serve both as FragmentManager tags and as the codes compared with each
     * server tab entry's code.
     */
    private val WORK_TAG = "app_1594" //工作台
    private val AI_CHAT_TAG = "app_1596"
    private val MESSAGE_TAG = "app_1597" //消息中心
    private val BI_TAG = "app_1595" //Bi智数
    private val MINE_TAG = "app_1598" //我的
    /**
     * Set when a "20000" decoration notice arrives, so onResume can still prompt if the screen was
     * hidden. It is cleared when the decoration is applied or when the prompt is cancelled;
     * isShowLxNotify works the same way for "20001".
     */
    private var isShowSkinNotify = false
    private var isShowLxNotify = false
    /**
     * Once the user closes the login banner, isNeedGoLogin stops showing it again. onResume does
     * not check this flag.
     */
    private var hasCloseLoginTip = false
    /**
     * Keeps upgrade checks from overlapping. It is set before checkApp and cleared when the
     * upgrade popup closes, or at once when no popup is due.
     */
    private var isUpgradeChecking = false
    /**
     * Image URL for the AI chat tab icon, taken from the current decoration; null or empty means
     * the default animated icon is used. Login, logout, token expiry and company change reset it
     * to "".
     */
    private var mIpUrl: String? = null
    private var SVG_WORK = ""
    private var SVG_BI = ""
    private var SVG_MSG = ""
    private var SVG_MINE = ""
    /**
     * Code of the selected tab. It is saved under "tag" in onSaveInstanceState and overwritten by
     * changeFragment on every switch.
     */
    var CURRENT_TAG = WORK_TAG
    /**
     * Server tab entries in display order, taken from the first card's apps.
     */
    private val mTabList = ArrayList<ServiceConfigBean>()
    /**
     * Views built for mTabList in the same order, so index i here matches mTabList[i], which
     * initTabState relies on. A non-empty list means the dynamic bar is in use.
     */
    private val mTabViewList = ArrayList<View>()
    /**
     * The most recently created web popup, kept so onActivityResult can forward results to it
     * while it is shown.
     */
    private var saasWebPop: SaasWebPop? = null

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // getString returns null when no tag was saved, so the current value is kept. Because
        // restored fragments are found by tag, changeFragment shows the restored fragment instead
        // of adding a new one.
        CURRENT_TAG = savedInstanceState.getString("tag") ?: CURRENT_TAG
        changeTab(CURRENT_TAG)
        changeFragment(CURRENT_TAG)
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    /**
     * Wires the static bottom bar. Each item runs changeTab and then changeFragment for its tag,
     * and the message, BI and AI chat items also call isNeedGoLogin. logoutEvent calls this method
     * again, which simply sets the same listeners a second time.
     */
    override fun initView() {
        initTest()
        initUnreadDot()
        initLxTabIcon()

        // The work tab is selected first; a later initCustomIcon may switch the selection to the
        // first server tab.
        changeTab(WORK_TAG)
        changeFragment(WORK_TAG)
        mBindingView.llWork.setOnClickListener {
            changeTab(WORK_TAG)
            changeFragment(WORK_TAG)
        }
        mBindingView.llMessage.setOnClickListener {
            changeTab(MESSAGE_TAG)
            changeFragment(MESSAGE_TAG)
            isNeedGoLogin()
        }
        mBindingView.llBi.setOnClickListener {
            changeTab(BI_TAG)
            changeFragment(BI_TAG)
            isNeedGoLogin()
        }
        mBindingView.llMine.setOnClickListener {
            changeTab(MINE_TAG)
            changeFragment(MINE_TAG)
        }
        mBindingView.llChat.setOnClickListener {
            changeTab(AI_CHAT_TAG)
            changeFragment(AI_CHAT_TAG)
            isNeedGoLogin()
        }

        mBindingView.ivClose.setOnClickListener {
            mBindingView.rlNoLogin.gone()
            hasCloseLoginTip = true
        }
        mBindingView.tvLogin.setOnClickListener {
            NaviEngine.doJumpForward(
                this,
                Intent(mContext, LoginActivity::class.java)
            )
        }
    }

    /**
     * Shows the default animated launch drawable in ivChat only while no decoration image URL is
     * known.
     */
    private fun initLxTabIcon() {    //魔圈默认IP显示
        if (mIpUrl.isNullOrEmpty()) mBindingView.run {
            GlideUtils.showGif(ivChat.context, R.drawable.launch, ivChat)
        }
    }

    /**
     * When logged out, hides the dot that belongs to the active bar mode: iVDot for the dynamic
     * bar, ivDot for the static one.
     */
    private fun initUnreadDot() {
        if (!UserInfoUtils.isLogin()) {
            if (mTabViewList.isNotEmpty()) {
                iVDot?.gone()
            } else {
                mBindingView.ivDot.gone()
            }
        }
    }

    /**
     * Shows the login banner only when there is no user info, the user has not closed it, and it
     * is hidden now.
     */
    private fun isNeedGoLogin() {
        if (UserInfoUtils.getUserInfo() == null && !hasCloseLoginTip && mBindingView.rlNoLogin.visibility == View.GONE) {
            mBindingView.rlNoLogin.visible()
        }
    }

    /**
     * Prompts only when notifications are off and the "notifyPopShow" flag has not been stored. In
     * XPopup's asConfirm the first lambda handles confirm and opens the settings, while the second
     * handles cancel and stores the flag. So only cancelling stops later prompts; confirming may
     * lead to a prompt again on a later launch.
     */
    internal fun showOpenNotifyDialog() {
        if (!CommonUtils.isNotifyEnabled(this) && !hasShowNotifyPop()) {
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asConfirm(
                    "", translate("通知已关闭,是否开启"), translate("取消"), translate("去开启"), {
                        AppUtils.openNotitySetting(this)
                    }, {
                        SpUtils.putValue("notifyPopShow", true)
                    }, false
                )
                .show()
        }
    }


    override fun onResume() {
        super.onResume()
        // Resumes the Glide requests paused in onPause. isVisible is read by onDecorationNotify to
        // choose between prompting now and leaving the prompt pending.
        Glide.with(this).resumeRequests()
        isVisible = true
        // The login banner follows login state on every resume, whether or not it was closed
        // before.
        if (UserInfoUtils.getUserInfo() == null) {
            if (mBindingView.rlNoLogin.visibility == View.GONE) {
                mBindingView.rlNoLogin.visible()
            }
        } else {
            if (mBindingView.rlNoLogin.visibility == View.VISIBLE) {
                mBindingView.rlNoLogin.gone()
            }
        }

        if (UserInfoUtils.isLogin()) {
            // A pending theme notice wins over a pending IP notice. For example, when both flags
            // are true, "20000" is shown and the IP prompt waits.
            if (isShowSkinNotify || isShowLxNotify)
                initConfirmPopup(
                    if (isShowSkinNotify) "20000"
                    else "20001"
                )
        }
        // permissionCheck guards itself, so the chain runs only on the first resume of this
        // instance.
        permissionCheck()
    }

    /**
     * Makes permissionCheck do its work only once per activity instance.
     */
    private var hasPermissionCheck = false

    private fun permissionCheck() {
        if (hasPermissionCheck) return
        hasPermissionCheck = true
        // For the channels tested here, the very first launch only stores HAS_OPEN_APP through
        // SpUtils and returns with no prompts. Every later first resume goes through the full
        // chain.
        if (ChannelUtil.isHonor() || ChannelUtil.isVIVO() || ChannelUtil.isOppoVersion()) {
            //荣耀、vivo、oppo 首次进入不申请权限
            val hasOpenApp = SpUtils.getBoolean("HAS_OPEN_APP", false)
            if (!hasOpenApp) {
                SpUtils.putValue("HAS_OPEN_APP", true)
                return
            }
        }
        //照片权限
        checkAndRequestStoragePermission(this) {
            //华为和oppo走另一套流程
            if (ChannelUtil.isOppoVersion() || ChannelUtil.isHuaWeiVersion()) showOpenNotifyDialog()
            else {
                // XXPermissions.isGranted with several permissions is true only when all of them
                // are granted, so both fine and coarse location are needed.
                val hasLocationPermission =
                    XXPermissions.isGranted(
                        this,
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                    )
                if (!hasLocationPermission) {
                    //判断权限引导弹窗是否显示
                    val isShow = SpUtils.getBoolean("OPEN_LOCATION_PERMISSION", true)
                    //之前没显示过,先显示权限引导
                    if (isShow)
                        PermissionPop.show(
                            this,
                            "location_launch",
                            // Starts location once granted, then asks about notifications.
                            PermissionCheckCallback(this)
                        )
                    else showOpenNotifyDialog()
                } else {
                    // With location already granted, the location client starts at once and the
                    // notification prompt follows; onDestroy stops the updates.
                    BaiduLocationUtils.getInstance(this)
                        .initLocationClient()
                    showOpenNotifyDialog()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses image loads while hidden. With isVisible false, decoration notices are kept
        // pending instead of shown.
        Glide.with(this).pauseRequests()
        isVisible = false
    }

    /**
     * Recolors only the static bar. The selected label gets the theme color and the others black,
     * and the selected icon is tinted with the theme color. The AI chat tab has no label among
     * these four, so all of them go black. Server-only codes match no branch, so nothing changes.
     */
    private fun changeTab(tag: String) {
        if (tag == WORK_TAG) {
            changeTextColor(mBindingView.tvWork, mBindingView.tvMessage, mBindingView.tvBi, mBindingView.tvMine)
            mBindingView.run {
                ivWork.loadColoredSvg(SVG_WORK, DecorationManager.getCurrentWithDef())
                ivBi.loadColoredSvg(SVG_BI)
                ivMessage.loadColoredSvg(SVG_MSG)
                ivMine.loadColoredSvg(SVG_MINE)
            }
        } else if (tag == MESSAGE_TAG) {
            changeTextColor(mBindingView.tvMessage, mBindingView.tvWork, mBindingView.tvBi, mBindingView.tvMine)
            mBindingView.run {
                ivWork.loadColoredSvg(SVG_WORK)
                ivBi.loadColoredSvg(SVG_BI)
                ivMessage.loadColoredSvg(SVG_MSG, DecorationManager.getCurrentWithDef())
                ivMine.loadColoredSvg(SVG_MINE)
            }
        } else if (tag == AI_CHAT_TAG) {
            unSelectTextColor(mBindingView.tvMessage, mBindingView.tvWork, mBindingView.tvBi, mBindingView.tvMine)
            mBindingView.run {
                ivWork.loadColoredSvg(SVG_WORK)
                ivBi.loadColoredSvg(SVG_BI)
                ivMessage.loadColoredSvg(SVG_MSG)
                ivMine.loadColoredSvg(SVG_MINE)
            }
        } else if (tag == BI_TAG) {
            changeTextColor(mBindingView.tvBi, mBindingView.tvWork, mBindingView.tvMessage, mBindingView.tvMine)
            mBindingView.run {
                ivWork.loadColoredSvg(SVG_WORK)
                ivBi.loadColoredSvg(SVG_BI, DecorationManager.getCurrentWithDef())
                ivMessage.loadColoredSvg(SVG_MSG)
                ivMine.loadColoredSvg(SVG_MINE)
            }
        } else if (tag == MINE_TAG) {
            changeTextColor(mBindingView.tvMine, mBindingView.tvMessage, mBindingView.tvBi, mBindingView.tvWork)
            mBindingView.run {
                ivWork.loadColoredSvg(SVG_WORK)
                ivBi.loadColoredSvg(SVG_BI)
                ivMessage.loadColoredSvg(SVG_MSG)
                ivMine.loadColoredSvg(SVG_MINE, DecorationManager.getCurrentWithDef())
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTurnToFeedback(event: FeedbackEvent) {
        // When logged in, opens FeedbackActivity and attaches the uri as data plus a PATH extra
        // only if the uri is non-null. Otherwise it opens the login screen.
        if (UserInfoUtils.isLogin()) {
            val intent = Intent(mContext, FeedbackActivity::class.java)
            event.uri?.let {
                intent.data = it
                intent.putExtra("PATH", event.path)
            }
            mContext?.startActivity(intent)
        } else {
            NaviEngine.doJumpForward(
                this,
                Intent(mContext, LoginActivity::class.java)
            )
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutPushEvent(event: LogoutEvent) {
        // Posting TokenExpiredEvent from this main-thread handler delivers it at once to
        // logoutEvent below, where the local cleanup happens. This handler adds the
        // non-dismissable LogoutPop, resets the dot, re-fetches the tab list and logs out of the
        // IM server.
        mIpUrl = ""
        AppManager.getAppManager().finishAllActivityToHome()
        EventBus.getDefault().post(TokenExpiredEvent())
        AppUtils.runOnUIThread {
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(LogoutPop(this))
                .show()
        }
        showUnread = false
        iVDot?.gone()
        mViewModel.getTabList()
        //退出im登录
        IMDataManager.logoutFromImServer()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDecorationChanged(event: DecorationChangedEvent) {
        initDecoration()
    }

    /**
     * Sticky, so a CouponCheckEvent posted before this activity subscribed is still delivered when
     * it subscribes. A missing data id becomes "", and the popup opens only from checkCoupon's
     * callback.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onCouponCheck(event: CouponCheckEvent) {
        mViewModel.checkCoupon(event.data?.id ?: "") {
            initCouponCheckPopup(it)
        }
    }

    private fun initCouponCheckPopup(item: CouponItemBean) {
        CouponObtainPopUp.show(this, mContext, item)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logoutEvent(event: TokenExpiredEvent) {
        // Local cleanup on token expiry: it clears the IP URL, shows the banner, hides the dot,
        // and removes SHARE_INFO, which reLoginIfNeed would otherwise replay after the next login.
        mIpUrl = ""
        mBindingView.rlNoLogin.visible()
        showUnread = false
        iVDot?.gone()
        SpUtils.removeKey("SHARE_INFO")
        val localFragment = supportFragmentManager.findFragmentByTag(WORK_TAG)
        // The cast holds because changeFragment only ever creates a WorkParentFragment under
        // WORK_TAG.
        if (localFragment != null) (localFragment as WorkParentFragment).hideGuideView()
        // Only a user who still counts as logged in is fully logged out and the screen rebuilt,
        // with the decoration cleared and DecorationSyncCompleteEvent posted. Otherwise only a log
        // line is written.
        if (UserInfoUtils.isLogin()) {
            LogoutUtils.logout()
            initView()
            initData()
            DecorationManager.clearData(mContext)
            EventBus.getDefault().post(DecorationSyncCompleteEvent())
        } else {
            //退出登录不需要重新走一遍这个逻辑代码
            Log.e("-=logoutEvent=-", " 不需要重复操作了")
        }

        // The theme color goes back to white in both branches.
        AppUtils.mThemeColor = Color.WHITE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCompanyChanged(event: CompanyChangeEvent) {
        mIpUrl = ""
        // combineCheck re-fetches the tab list in the background, while the work tab is selected
        // at once and the system flags are refreshed.
        combineCheck()
        changeTab(WORK_TAG)
        changeFragment(WORK_TAG)
        mViewModel.getSystemFlag()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeTab(homeChangeTab: HomeChangeTab) {
        // Static mode simulates a click on the layout item so that its listener runs in full,
        // including isNeedGoLogin. Index 3 also posts ChangeMsgTab.
        if (mTabViewList.isNullOrEmpty()) {
            when (homeChangeTab.tabIndex) {
                0 -> mBindingView.llWork.performClick()
                1 -> mBindingView.llBi.performClick()
                2 -> mBindingView.llChat.performClick()
                3 -> {
                    mBindingView.llMessage.performClick()
                    EventBus.getDefault().post(ChangeMsgTab("", false))
                }

                4 -> mBindingView.llMine.performClick()

            }
        } else {
            // Dynamic mode maps index 0 to 4 onto a tag and ignores any other index.
            val tag = when (homeChangeTab.tabIndex) {
                0 -> WORK_TAG
                1 -> BI_TAG
                2 -> AI_CHAT_TAG
                3 -> MESSAGE_TAG
                4 -> MINE_TAG
                else -> ""
            }
            if (tag.isNotEmpty()) {
                val contains = mTabList.map { it.code }.contains(tag)
                // A tag is selected only if the server list contains it. For example, tabIndex 1
                // with codes [app_1594, app_1598] does nothing, while a missing message tag at
                // index 3 opens MessageHomeActivity instead.
                if (contains) {
                    CURRENT_TAG = tag
                    initTabState()
                } else if (homeChangeTab.tabIndex == 3) {
                    MessageHomeActivity.startActivity(mContext)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCertifyCreatedEvent(event: CertifyCreatedEvent) {
        changeTab(WORK_TAG)
        changeFragment(WORK_TAG)
    }

    //IP装扮完成 -> 设置IP图标
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIpDecorationFinish(event: DecorationIpFinishEvent) {
        // Reads the current decoration in a callback. In static mode the image goes straight into
        // ivChat, loaded as a GIF or a still image by the URL's suffix. In dynamic mode the AI
        // chat entry is updated and the bar is rebuilt.
        DecorationManager.getCurrentDecoration { _, ipUrl, webMode ->
            mIpUrl = ipUrl
            if (mTabViewList.isNullOrEmpty()) {
                if (mIpUrl?.endsWith("gif") == true) {
                    GlideUtils.showGif(mBindingView.ivChat.context, mIpUrl, mBindingView.ivChat)
                } else GlideUtils.showImage(mContext, mIpUrl, mBindingView.ivChat)
            } else {
                // Without an AI_CHAT_TAG entry in mTabList there is no icon to update.
                val bean = mTabList.firstOrNull { it.code == AI_CHAT_TAG } ?: return@getCurrentDecoration
                // iconType 3 makes initTabItemView load with showGif and 2 with showImage; for
                // example, a URL ending in "a.gif" gives 3. initCustomIcon(false) rebuilds the bar
                // without moving the selection to the first tab.
                if (mIpUrl?.endsWith("gif") == true) {
                    bean.iconType = 3
                    bean.icon = mIpUrl ?: ""
                } else {
                    bean.iconType = 2
                    bean.icon = mIpUrl ?: ""
                }
                initCustomIcon(false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(loginSuccessEvent: LoginSuccessEvent) {
        // Clears the IP URL first so no earlier user's decoration image is applied to the new tab
        // list, then replays any saved share code, refreshes flags and decoration, re-fetches tabs
        // and logs in to IM.
        mIpUrl = ""
        reLoginIfNeed()
        mViewModel.getSystemFlag()
        initDecoration()
        mViewModel.getTabList()
        Log.d("init im login ", "初始化 im 登录")
        initImLogin()
    }

    /**
     * Replays the share data stored as JSON under SHARE_INFO, passing 2 when Const.isNewUser is
     * true and 1 otherwise. An empty stored string skips the call.
     */
    private fun reLoginIfNeed() {
        if (UserInfoUtils.isLogin()) {
            val json = SpUtils.getString("SHARE_INFO")!!
            if (json.isNotEmpty()) {
                val data = GsonUtils.fromJson<H5JumpAppData>(json, H5JumpAppData::class.java)
                mViewModel.reLogin(
                    data.shareCode, if (Const.isNewUser) {
                        2
                    } else {
                        1
                    }
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showDot(dot: EventShowDot) {
        // A count of 0 hides the dot and any other count shows it. The count is stored under
        // msg_count and passed to JPushInterface.setBadgeNumber, so the launcher badge matches it.
        if (dot.count == 0) {
            showUnread = false
            SpUtils.putValue("msg_count", 0)
            if (mTabViewList.isNullOrEmpty()) {
                mBindingView.ivDot.gone()
            } else {
                iVDot?.gone()
            }
        } else {
            showUnread = true
            SpUtils.putValue("msg_count", dot.count)
            if (mTabViewList.isNullOrEmpty()) {
                mBindingView.ivDot.visible()
            } else {
                iVDot?.visible()
            }
        }
        JPushInterface.setBadgeNumber(this, dot.count)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDecorationNotify(event: DecorationNotifyEvent) {
        // Notices are ignored while logged out.
        if (!UserInfoUtils.isLogin()) return
        val type = event.type
        // "20000" and "20001" are latched: only the first notice of each type before it is handled
        // has any effect. A prompt shows now only if the screen is visible; otherwise onResume
        // shows it later.
        when (type) {
            "20000" -> {
                if (!isShowSkinNotify) {
                    if (isVisible) initConfirmPopup(event.type)
                    isShowSkinNotify = true
                }
            }

            "20001" -> {
                if (!isShowLxNotify) {
                    // An IP prompt is held back while a theme notice is pending, so at most one
                    // prompt is open.
                    if (isVisible && !isShowSkinNotify) initConfirmPopup(event.type)
                    isShowLxNotify = true
                }
            }

            "20002" -> {
                // "20002" re-runs initData, then stores the decoration's IP URL before re-fetching
                // tabs so initTabIconData can apply it.
                initData()
                DecorationManager.getCurrentDecoration { _, ipUrl, webMode ->
                    mIpUrl = ipUrl
                    mViewModel.getTabList()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguageChanged(event: LanguageChangeEvent) {
        // Re-fetches tabs through HomeTabManager instead of the view model and replaces mTabList
        // with the first card's apps. The codes are stored joined by commas; for example, codes
        // app_1594 and app_1596 give "app_1594,app_1596". The rebuild uses isInit true, so the
        // first tab becomes selected.
        HomeTabManager.getTabList {
            mTabList.clear()
            if (it.cards.isNotEmpty()) {
                val apps = it.cards[0].apps
                if (apps != null) {
                    val tagList = apps.map { it.code }
                    SpUtils.putValue("bottom_tag", tagList.joinToString(","))
                    mTabList.addAll(apps)
                    HomeTabManager.downloadTabResource(mTabList) {
                        initCustomIcon()
                    }
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBIChangePushEvent(event: BIChangeEvent) {
        // BI change notices are forwarded as BIRefreshEvent only while the work tab is selected.
        if (CURRENT_TAG == WORK_TAG) {
            EventBus.getDefault().post(BIRefreshEvent())
        }
    }

    private fun initConfirmPopup(type: String) {
        // Only "20000" selects the theme texts; any other type gets the IP texts.
        val isSkin = type == "20000"
        val title = if (isSkin) "有新的主题装扮" else "有新的智能体IP装扮"
        val content = if (isSkin) "新主题装扮已配置，约10秒同步。立即同步生效，取消则下次进入时生效。"
        else "新智能体IP已配置，约10秒同步。立即同步生效，取消则下次进入时生效。"
        ConfirmDefPopup.show(
            translate(title), translate(content),
            translate("取消"), translate("立即同步"),
            mContext, false
        ) {
            // A result of 1 shows loading and runs initDecoration, which hides the loading and
            // clears both pending flags once a decoration arrives. Any other result clears only
            // this type's flag, so a later notice of that type can prompt again.
            if (it == 1) {
                showLoading(translate("正在为您装扮，请稍候"))
                initDecoration()
            } else {
                if (isSkin) isShowSkinNotify = false
                else isShowLxNotify = false
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Paired with onRestoreInstanceState, which reads the same "tag" key.
        outState.putString("tag", CURRENT_TAG)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back goes first to the current fragment. A WorkParentFragment that can go back does so,
        // and for a SassWebFragment the result of goBack decides. Only when neither handles it
        // does the double-press exit apply.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            var isDone = false
            if (currentFragment != null && currentFragment is WorkParentFragment) {
                if ((currentFragment as WorkParentFragment).canGoBack()) {
                    (currentFragment as WorkParentFragment).getFragmentGoBack()
                    isDone = true
                }
            }
            if (currentFragment != null && currentFragment is SassWebFragment) {
                isDone = (currentFragment as SassWebFragment).goBack()
            }
            if (isDone) return true
            // Example: with exitTime 0, a press at t=10000 shows the toast and stores 10000; a
            // press at 11500 is 1500 ms later, which is not over 2000, so CommonApp.mShowUpdate is
            // set and the activity finishes. The back event is always consumed here.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showShort(translate("再按一次退出程序"))
                exitTime = System.currentTimeMillis()
            } else {
                CommonApp.mShowUpdate = true
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initObserver() {
        mViewModel.onPreviewEncryptResult().observe(this) {
            // The preview result is appended as the query string of FTC_BASE_URL and opened in the
            // web popup.
            val url = "${Config.FTC_BASE_URL}?$it"
            showSaasWebFragment(url)
        }

        mViewModel.getAppUpgradeLiveData().observe(this) {
            // Only a successful upgrade result is acted on; every other state is ignored.
            when (it) {
                is ResultState.Success -> {

                    it.data?.let { it1 ->
                        initUpgrade(it1)
                    }
                }

                else -> {}
            }
        }

        mViewModel.getAllFlagLiveData().observe(this, AllServiceObserver)

        // Success rebuilds the tabs. On failure, static mode shows the default GIF in ivChat at
        // its original size, while dynamic mode re-applies the selection to the existing views.
        mViewModel.onTabList().observe(this) {
            when (it) {
                is ResultState.Success -> initTabIconData(it.data)
                else -> {
                    if (mTabViewList.isNullOrEmpty()) {
                        if (mTabViewList.isNullOrEmpty()) mContext?.let { it1 ->
                            Glide.with(it1) //获取tab失败时显示默认动图
                                .asGif()
                                .apply(
                                    RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                        .priority(Priority.HIGH)
                                        .format(DecodeFormat.PREFER_ARGB_8888)
                                )
                                .load(R.drawable.launch)
                                .into(mBindingView.ivChat)
                        }
                    } else initTabState()
                }
            }
        }
    }

    /**
     * Only the first card's apps are used. A null or empty card list leaves mTabList and the bar
     * as they are.
     */
    private fun initTabIconData(data: WorkBeanResultBean?) {
        data?.let {
            val cards = it.cards
            if (cards != null && cards.size > 0) {
                val apps = cards[0].apps
                if (apps != null) {
                    mTabList.clear()
                    //设置魔圈IP
                    if (mIpUrl != null) {
                        // When a decoration IP URL is known, it replaces the AI chat entry's
                        // server icon, and imageType picks the matching iconType.
                        val bean = apps.firstOrNull { it1 -> it1.code == AI_CHAT_TAG }
                        if (bean != null && mIpUrl?.isNotEmpty() == true) {
                            bean.icon = mIpUrl ?: ""
                            bean.iconType = (mIpUrl ?: "").imageType()
                        }
                    }
                    val tagList = apps.map { it.code }
                    SpUtils.putValue("bottom_tag", tagList.joinToString(","))
                    mTabList.addAll(apps)

                    // The bar is rebuilt only after the tab resources are downloaded.
                    HomeTabManager.downloadTabResource(mTabList) {
                        initCustomIcon()
                    }
                }
            }
        }
    }

    /**
     * mTabViewList is cleared first, so an empty mTabList returns with the list empty and the
     * handlers fall back to static mode. With isInit true the first entry becomes selected; with
     * false, CURRENT_TAG is kept. In both cases changeFragment then shows the selected page.
     */
    internal fun initCustomIcon(isInit: Boolean = true) {
        mTabViewList.clear()
        if (mTabList.isNullOrEmpty()) return
        mBindingView.bottomLayout.removeAllViews()
        mBindingView.bottomLayout.apply {
            // Turning clipping off lets the enlarged 90 dp items draw past the bar's own bounds.
            clipChildren = false
            clipToPadding = false
        }
        val width = ScreenUtil.getScreenWidth() / mTabList.size

        for ((index, item) in mTabList.withIndex()) {
            if (index == 0 && isInit) {
                CURRENT_TAG = mTabList[index].code
            }
            val view: View = initTabItemView(width, item)
            mTabViewList.add(view)
            mBindingView.bottomLayout.addView(view)
        }
        changeFragment(CURRENT_TAG)
    }

    private fun initTabItemView(width: Int, item: ServiceConfigBean): View {
        // Items share the bar by layout weight: a big item (showSize 2) gets 1.3 and the others 1.
        // For example, one big item and four normal ones give the big item 1.3/5.3, about 24.5% of
        // the width.
        val isBig = item.showSize == 2 //是否是大的icon
        val isCurrent = CURRENT_TAG == item.code //是否是选中
        val themeColor: Int = DecorationManager.getCurrentWithDef() //主题色
        val view = if (isBig) {
            layoutInflater.inflate(R.layout.item_home_tab_big_layout, null)
        } else {
            layoutInflater.inflate(R.layout.item_home_tab_2_layout, null)
        }
        view.layoutParams =
            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, if (isBig) 1.3f else 1f)
        val tv = view.findViewById<TextView>(R.id.tv)
        val iv = view.findViewById<ImageView>(R.id.iv)
        val rl = view.findViewById<RelativeLayout>(R.id.rl)
        if (isBig) {//大的icon设置宽高
            val viewParent = rl.layoutParams
            viewParent.height = DisplayUtil.dpToPx(90)
            viewParent.width = DisplayUtil.dpToPx(90)
        }
        // The message item's dot is captured for showDot and starts in the remembered unread
        // state.
        if (item.code == MESSAGE_TAG) {
            iVDot = view.findViewById(R.id.dotIv)
            iVDot?.visibleIf(showUnread)
        }

        val icon2 = item.icon2
        // iconType 1 tints the item's SVG with the theme color or black. iconType 2 loads an
        // image, using icon2 for the selected state when it is present. iconType 3 loads icon as a
        // GIF.
        if (item.iconType == 1) {
            if (!item.svg.isNullOrEmpty()) {
                iv.loadColoredSvg(item.svg ?: "", if (isCurrent) themeColor else Color.BLACK)
            } else Log.e("svg", "svg 字符串是空的")
        } else if (item.iconType == 2) {
            val url = if (icon2.isNullOrEmpty()) item.icon else {
                if (isCurrent) item.icon2 else item.icon
            }
            GlideUtils.showImage(mContext, url, view.findViewById(R.id.iv))
        } else if (item.iconType == 3) {
            GlideUtils.showGif(iv.context, item.icon, iv)
        }
        if (item.showEnable == 1) {
            tv.visible()
            tv.text = item.name()
        } else {
            // A hidden label on a normal item stays invisible so it keeps its space and the icons
            // stay level, while a big item's label is removed.
            if (isBig) tv.gone() else tv.invisible()
        }
        tv.setTextColor(if (isCurrent) themeColor else Color.BLACK)
        // A click on the already selected tab does nothing.
        view.setOnClickListener {
            if (CURRENT_TAG != item.code) {
                CURRENT_TAG = item.code
                initTabState()
            }
        }
        return view
    }


    /**
     * Shows the selected fragment, then recolors each view from the mTabList entry at the same
     * index. Each item's errors are caught and logged so one bad item does not stop the rest.
     */
    private fun initTabState() {
        changeFragment(CURRENT_TAG)
        for ((index, v) in mTabViewList.withIndex()) {
            try {
                val themeColor = DecorationManager.getCurrentWithDef()
                val item = mTabList[index]
                val isCurrent = item.code == CURRENT_TAG
                val tv: TextView = v.findViewById(R.id.tv)
                tv.setTextColor(if (isCurrent) themeColor else Color.BLACK)

                if (item.iconType == 1) {
                    val iv = v.findViewById<ImageView>(R.id.iv)
                    iv.loadColoredSvg(
                        item.svg ?: "",
                        if (isCurrent) themeColor else Color.BLACK
                    )
                } else if (item.iconType == 2) {
                    // icon2 is used only when the item is selected and icon2 is non-empty; an
                    // unselected item always shows icon.
                    val url = if (item.icon2.isNullOrEmpty() || !isCurrent) item.icon else {
                        item.icon2
                    }
                    val iv = v.findViewById<ImageView>(R.id.iv)
                    GlideUtils.showImage(mContext, url, iv)
                } else if (item.iconType == 3) {
                    val iv = v.findViewById<ImageView>(R.id.iv)
                    GlideUtils.showGif(iv.context, item.icon, iv)
                }
            } catch (e: Exception) {
                Log.e("HomeActivity", "e-> ${e.message}")
            }
        }
    }

    private fun initUpgrade(info: UpgradeInfo) {
        val isShow: Boolean
        val isForce: Boolean
        when {
            // updateType 1 is a forced upgrade that is always shown.
            info.updateType == 1 -> {
                isShow = true
                isForce = true
            }

            // updateType 2 with alertType below 3 is optional and shown according to
            // popupFrequency.
            info.updateType == 2 && info.alertType < 3 -> {
                isForce = false
                // 1.每次启动提示,2.提示-按天提示,4.提示-按版本提示
                if (info.popupFrequency == 1) isShow = true
                else if (info.popupFrequency == 2) {
                    val updateFrequencyTime: Long = SpUtils.getLong("update_time")
                    if (updateFrequencyTime == 0L) isShow = true
                    else {
                        val popupFrequencyAmount: Int =
                            info.popupFrequencyAmount
                        val currentTime = System.currentTimeMillis()
                        // Shows after more than popupFrequencyAmount days since the stored time.
                        // For example, an amount of 3 requires over 259,200,000 ms.
                        isShow = currentTime - updateFrequencyTime > popupFrequencyAmount * 86400000L
                    }
                } else if (info.popupFrequency == 4) {
                    val lastUpdateVersion =
                        SpUtils.getString("update_frequency")
                    // Shows once per version: the shown version is stored, so the same version
                    // does not prompt again.
                    isShow = lastUpdateVersion != info.version
                    if (isShow) SpUtils.putValue(
                        "update_frequency",
                        info.version
                    )
                } else {
                    isShow = false
                }
            }

            else -> {
                isForce = false
                isShow = false
            }
        }
        if (isShow) {
            // A forced popup ignores outside touches, and back never closes it. The popup's
            // callback clears isUpgradeChecking.
            XPopup.Builder(this)
                .dismissOnTouchOutside(!isForce)
                .dismissOnBackPressed(false)
                .asCustom(UpgradePop(this, info) {
                    isUpgradeChecking = false
                })
                .show()
        } else isUpgradeChecking = false
    }

    /**
     * Applies the decoration, replays the share code, loads tabs, refreshes flags for a known
     * user, runs the upgrade check only when CommonApp.mShowUpdate is set, and then starts the IM
     * login.
     */
    override fun initData() {
        initDecoration()
        reLoginIfNeed()
        combineCheck()
        mViewModel.getTabList()
        if (UserInfoUtils.getUserInfo() != null) {
            mViewModel.getSystemFlag()
        }
        if (CommonApp.mShowUpdate) {
            isUpgradeChecking = true
            mViewModel.checkApp(AppUtils.getAppVersion(this))
        }
        initImLogin()
    }

    /**
     * Needs an app login. If IM is already logged in, loginRtc runs and the contact lookup still
     * continues.
     */
    private fun initImLogin() {
        if (!UserInfoUtils.isLogin()) {
            Log.d("init im login ", "user not login")
            return
        }
        if (ChatUIKitClient.isLoggedIn()) {
            Log.d("init im login ", "user im has login")
            loginRtc()
        }
        IMDataManager.getContactList {
            val list = it
            // The contact whose userId equals the user's mobile is taken as the current user's IM
            // identity; with no match, no IM login is attempted.
            val which = list.firstOrNull {
                //联系人的userId为手机号
                it.userId == (UserInfoUtils.getUserInfo()?.mobile ?: "")
            }
            which?.let {
                loginToIMServer(user = which!!)
            }
            // Posted sticky so that subscribers registering later still get the result. The value
            // is true only when the list is non-empty and the user was found.
            EventBus.getDefault().postSticky(
                ImContactsStateEvent(
                    list.isNotEmpty() && which != null
                )
            )
        }

    }

    /**
     * Sets up the call kit with the user's name and mobile, and does nothing without user info.
     */
    internal fun loginRtc() {
        UserInfoUtils.getUserInfo()?.let {
            DemoHelper.getInstance()
                .initCallKit(it.userName, it.mobile)
        }
    }

    /**
     * Takes a LoginFragmentViewModel scoped to this activity and runs the loginToIMServer overload
     * that takes imLoginModel and imUser inside lifecycleScope, so the work is cancelled when the
     * activity is destroyed.
     */
    private fun loginToIMServer(user:ChatUIKitUser){
        val viewModel = ViewModelProvider(this@HomeActivity).get(LoginFragmentViewModel::class.java)
        lifecycleScope.launch {
            loginToIMServer(
                imLoginModel = viewModel,
                imUser = user
            )
        }
    }
    /**
     * For a logged-in user, sends nickname, avatar and the app userId (as phoneNumber) to the IM
     * server as the user's own info. Both result callbacks are empty.
     */
    internal fun syncIMUserInfo(user:ChatUIKitUser){
        //判断用户是否已经登录
        if (UserInfoUtils.isLogin()){
            var info= EMUserInfo()
            info.nickname=user.nickname
            info.avatarUrl=user.avatar
            info.phoneNumber=UserInfoUtils.getUserInfo()?.userId ?:""
            EMClient.getInstance().userInfoManager().updateOwnInfo(info,object : EMValueCallBack<String>{
                override fun onSuccess(value: String?) {
                }

                override fun onError(error: Int, errorMsg: String?) {
                }


            })
        }

    }

    private fun initDecoration() {
        //背景、主题色
        DecorationManager.initBackground(mContext, mBindingView.root)
        AppUtils.mThemeColor = DecorationManager.getCurrentWithDef()
        if (!UserInfoUtils.isLogin()) {
            changeTab(CURRENT_TAG)
        }
        if (UserInfoUtils.isLogin()) {
            // Once the fetch returns a decoration, it hides the loading, gives a success toast and
            // re-fetches tabs if a prompt was pending, applies and saves the background, updates
            // the static bar, clears both pending flags and refreshes the tab colors.
            DecorationManager.getCurrentDecoration { inner, ipUrl, _ ->
                inner?.let {
                    hideLoading()
                    if (isShowLxNotify || isShowSkinNotify) {
                        showToast(
                            translate(
                                if (isShowSkinNotify) "主题装扮成功"
                                else "智能体IP装扮成功"
                            )
                        )
                        //刷新底部IP图标
                        mIpUrl = ipUrl
                        mViewModel.getTabList()
                    }
                    DecorationUtils.updateInfo(inner)
                    GlideUtils.loadBackground(mContext, it.background ?: "", mBindingView.root)
                    if (mTabViewList.isNullOrEmpty()) {
                        changeTab(CURRENT_TAG)
                        // In static mode the IP image goes straight into ivChat.
                        if (ipUrl.isNotEmpty())
                            GlideUtils.showImage(mContext, ipUrl, mBindingView.ivChat)
                    }
                    DecorationManager.saveBgResource(mContext, it.background) {
                    }
                    isShowSkinNotify = false
                    isShowLxNotify = false
                    initTabState()
                }
            }
        } else {
            hideLoading()
        }
    }

    /**
     * Sets CURRENT_TAG, then reuses a fragment found under that tag or creates one. Known tags and
     * "app_1696" map to fixed fragment classes. Any other code becomes a SassWebFragment built
     * from its mTabList entry, with mobileWebsite followed by targetH5Url; for example, "base/"
     * and "page" give "base/page".
     */
    private fun changeFragment(tag: String) {
        try {
            if (mTabViewList.isNullOrEmpty()) {
                Log.e("HomeActivity", "Tab 是空的")
            }
            CURRENT_TAG = tag
            val transaction = supportFragmentManager.beginTransaction()
            var fragment: Fragment? = supportFragmentManager.findFragmentByTag(tag)
            val isExist = fragment != null
            if (!isExist) {
                fragment = if (tag == WORK_TAG) WorkParentFragment()
                else if (tag == AI_CHAT_TAG) AiChatListFragment()
                else if (tag == MESSAGE_TAG) Message2Fragment()
                else if (tag == "app_1696") WhConversationListFragment() //会话列表
                else if (tag == BI_TAG) NewBiFragment()
                else if (tag == MINE_TAG) Mine2Fragment()
                else mTabList.firstOrNull { it.code == tag }?.let {
                    if (!it.mobileWebsite.isNullOrEmpty()) {
                        SassWebFragment.newInstance(
                            (it.mobileWebsite ?: "") + it.targetH5Url,
                            it.name(),
                            it.systemFlag ?: "",
                            it.authFlag ?: ""
                        )
                    } else null
                }
            }
            // With no page for the tag, such as an entry without mobileWebsite, the selection
            // reverts to the current fragment's tag, so CURRENT_TAG never points at a tab with
            // nothing shown.
            if (fragment == null) {
                CURRENT_TAG = currentFragment?.tag ?: CURRENT_TAG
                return
            }
            if (currentFragment != null) {
                // The outgoing fragment's onPause is called directly, because hiding alone does
                // not change its lifecycle state.
                currentFragment!!.onPause()
                transaction.hide(currentFragment!!)
            }
            if (isExist) {
                // A fragment that is shown again gets onResume called directly and its screenshot
                // setting re-applied. A newly added fragment is not synced here.
                transaction.show(fragment!!)
                fragment.onResume()
                syncScreenshotState(fragment)
            } else {
                transaction.add(R.id.fragment_container, fragment!!, tag)
            }
            currentFragment = fragment
            // commitAllowingStateLoss lets a switch made after onSaveInstanceState go through
            // instead of throwing.
            transaction.commitAllowingStateLoss()
            onTabChanged()
        } catch (e: Exception) {
            Log.e("HOME ACTIVITY", "e-> ${e.message}")
        }
    }

    /**
     * Starts an upgrade check when the Mine tab is chosen and no check is already running.
     */
    private fun onMineSelect(tab: String) {
        if (tab == MINE_TAG && !isUpgradeChecking) {
            isUpgradeChecking = true
            mViewModel.checkApp(AppUtils.getAppVersion(this))
        }
    }

    /**
     * A SassWebFragment decides through isAntiScreenshot; any other fragment clears the flag, and
     * null leaves it unchanged.
     */
    private fun syncScreenshotState(fragment: Fragment?) {
        fragment?.let {
            if (it is SassWebFragment) {
                initScreenshotState(it.isAntiScreenshot())
            } else initScreenshotState(false)
        }
    }

    private fun initScreenshotState(enable: Boolean) {
        // FLAG_SECURE blocks screenshots and screen recording of this window.
        if (enable) window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        else window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * The guide view is restored on whichever of the work, AI chat and Mine fragments is selected
     * and hidden on the others, when they exist. The casts hold because changeFragment creates
     * exactly these classes for these tags.
     */
    private fun onTabChanged() {
        if (CURRENT_TAG!=WORK_TAG){
            val localFragment = supportFragmentManager.findFragmentByTag(WORK_TAG)
            if (localFragment != null) (localFragment as WorkParentFragment).hideGuideView()
        }else if (CURRENT_TAG == WORK_TAG) {
            val localFragment = supportFragmentManager.findFragmentByTag(WORK_TAG)
            if (localFragment != null) (localFragment as WorkParentFragment).restoreGuideView()
        }

        if (CURRENT_TAG!=AI_CHAT_TAG){
            val localFragment = supportFragmentManager.findFragmentByTag(AI_CHAT_TAG)
            if (localFragment != null) (localFragment as AiChatListFragment).hideGuideView()
        }else if (CURRENT_TAG == AI_CHAT_TAG) {
            val localFragment = supportFragmentManager.findFragmentByTag(AI_CHAT_TAG)
            if (localFragment != null) (localFragment as AiChatListFragment).restoreGuideView()
        }

        if (CURRENT_TAG!=MINE_TAG){
            val localFragment = supportFragmentManager.findFragmentByTag(MINE_TAG)
            if (localFragment != null) (localFragment as Mine2Fragment).hideGuideView()
        }else if (CURRENT_TAG == MINE_TAG) {
            val localFragment = supportFragmentManager.findFragmentByTag(MINE_TAG)
            if (localFragment != null) (localFragment as Mine2Fragment).restoreGuideView()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go to the current fragment and also to the web popup while it is showing.
        currentFragment?.onActivityResult(requestCode, resultCode, data)
        saasWebPop?.let {
            if (it.isShow()) it.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * 改变tab字体颜色
     */
    private fun changeTextColor(
        tv1: TextView,
        tv2: TextView,
        tv3: TextView,
        tv4: TextView
    ) {
        // The first argument is the selected label; the other three go black.
        val themeColor = DecorationManager.getCurrentWithDef()
        tv1.setTextColor(themeColor)
        tv2.setTextColor(ContextCompat.getColor(this, R.color.black))
        tv3.setTextColor(ContextCompat.getColor(this, R.color.black))
        tv4.setTextColor(ContextCompat.getColor(this, R.color.black))
    }

    /**
     * All four labels go black; used when the AI chat tab is selected, since it has no label among
     * these.
     */
    private fun unSelectTextColor(
        tv1: TextView,
        tv2: TextView,
        tv3: TextView,
        tv4: TextView
    ) {
        tv1.setTextColor(ContextCompat.getColor(this, R.color.black))
        tv2.setTextColor(ContextCompat.getColor(this, R.color.black))
        tv3.setTextColor(ContextCompat.getColor(this, R.color.black))
        tv4.setTextColor(ContextCompat.getColor(this, R.color.black))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the location updates that permissionCheck may have started.
        BaiduLocationUtils.getInstance(this).stopLocationUpdates()
    }


    override fun getBundleEx() {
        super.getBundleEx()
        // A TYPE extra of 2 opens the QR scanner only for a logged-in user.
        if (intent?.getIntExtra("TYPE", 0) == 2 && UserInfoUtils.isLogin()) {
            QRCodeScanActivity.startActivity(mContext, 1)
        }
        //截屏监听权限检查
        initScreenShotPermissionCheck()
    }

    /**
     * 根据照片/存储权限设置截屏监听开关
     */
    private fun initScreenShotPermissionCheck() {
        // From API 33 reading photos needs READ_MEDIA_IMAGES; earlier versions use
        // READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= 33) {
            "android.permission.READ_MEDIA_IMAGES"
        } else "android.permission.READ_EXTERNAL_STORAGE"

        if (ContextCompat.checkSelfPermission(this, permission)
            == PackageManager.PERMISSION_GRANTED
        ) {
            setIsScreenShotEnable(true)
        } else {
            setIsScreenShotEnable(false)
        }
    }


    /** The tab fragment now shown (JsApi asks whether it is a web tab). */
    fun getCurrentFragment(): Fragment? = currentFragment

    /**
     * True once the user has cancelled the notification prompt in showOpenNotifyDialog.
     */
    fun hasShowNotifyPop(): Boolean = SpUtils.getBoolean("notifyPopShow", false)

    private fun initTest() {
    }

    /**
     * Sets the banner and static bar labels through translate.
     */
    fun initTranslate() {
        mBindingView.run {
            noLoginTipsTv.text = translate(R.string.login_experience_more)
            tvLogin.text = translate(R.string.go_login)
            tvWork.text = translate("工作台")
            tvBi.text = translate("BI智数")
            tvMessage.text = translate("消息中心")
            tvMine.text = translate("我的")

        }
    }

    /**
     * When logged in, the IP URL is stored before getTabList so initTabIconData can put it on the
     * AI chat entry. When logged out, the color turns white and tabs are fetched at once.
     */
    fun combineCheck() {
        if (UserInfoUtils.isLogin()) {
            DecorationManager.getCurrentDecoration { _, ipUrl, _ ->
                mIpUrl = ipUrl
                mViewModel.getTabList()
                AppUtils.mThemeColor = DecorationManager.getCurrentWithDef()
            }
        } else {
            AppUtils.mThemeColor = Color.WHITE
            mViewModel.getTabList()
        }


    }


    /**
     * Matches a URL that ends in one of these document extensions, optionally followed by a query
     * or fragment. For example, "a.pdf?x=1" matches but "a.pdfx" does not, and matching is
     * case-sensitive, so "a.PDF" fails.
     */
    private val fileExtensionRegex = Regex("\\.(doc|docx|txt|pdf|ppt|pptx|xls|xlsx)(\\?.*|#.*)?$")
    private val mdFileExtensionRegex = Regex("\\.(md)(\\?.*|#.*)?$")

    //防止重复点击
    private var isCanClick = true


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAiUrlClick(aiUrlClickForHome: AiUrlClickForHome) {
        // Typed links are handled first and return early. Untyped links are routed by extension:
        // document files go through previewEncrypt and the observer in initObserver, markdown
        // files go to a preview URL, and anything else opens in a full-screen page or the web
        // popup.
        when (aiUrlClickForHome.type) {
            "toPage" -> {
                if (aiUrlClickForHome.docUrl == "125763_1_SYS_mu_gongzuotai_125763") {
                    //关于我们
                    TrackEventManager.uploadEventInfo(
                        null,
                        "page_view",
                        null,
                        aiUrlClickForHome.docUrl,
                        "AboutActivity",
                        null,
                        "灵心",
                        null
                    )
                }
                mContext?.let {
                    MemberTaskManager.todo(this, it, aiUrlClickForHome.docUrl)
                }
                return
            }

            "toXCX" -> {
                mContext?.let {
                    // The appId is extracted from docUrl, and docUrl without that parameter
                    // becomes the path.
                    JumpUtils.jumpToWebOrWechat(
                        it, "2",
                        appId = MarkdownParser.extractUserName(aiUrlClickForHome.docUrl),
                        appPath = MarkdownParser.removeUserNameParam(aiUrlClickForHome.docUrl),
                        appType = Config.MINI_PROGRAM_TYPE
                    )
                }
                return
            }

            "toAgent" -> {
                if (!isCanClick) return
                isCanClick = false
                mBindingView.root.postDelayed({ isCanClick = true }, 1000)
                // The chat opens only if the agent id parsed from docUrl appears in the fetched
                // list. The chatId extra is added only when the parsed chat id is non-empty.
                mViewModel.getAiAgentList4MAT { list ->
                    if (list != null && list.any { it.id == MarkdownParser.parseUrl(aiUrlClickForHome.docUrl).first }) {
                        // runOnUiThread starts the activity on the main thread whichever thread
                        // the list callback uses.
                        runOnUiThread {
                            val pair = MarkdownParser.parseUrl(aiUrlClickForHome.docUrl)
                            val intent = Intent(mContext, NewAiChatActivity::class.java)
                            intent.putExtra("agentId", pair.first)
                            intent.putExtra("agentName", "")
                            intent.putExtra("type", "activity")
                            if (pair.second.isNotEmpty()) {
                                intent.putExtra("chatId", pair.second)
                            }
                            startActivity(intent)
                        }
                    }
                }
                return
            }
        }

        if (fileExtensionRegex.containsMatchIn(aiUrlClickForHome.docUrl)) {
            mViewModel.previewEncrypt(aiUrlClickForHome.docUrl)
        } else if (mdFileExtensionRegex.containsMatchIn(aiUrlClickForHome.docUrl)) {
            // docUrl is appended directly after PREVIEW_FILE_URL with the user's token and
            // noDecrypt=false, so user info must exist here.
            val url = "${Config.PREVIEW_FILE_URL}${aiUrlClickForHome.docUrl}" +
                    "&token=${UserInfoUtils.getUserInfo()!!.token}&noDecrypt=false"

            showSaasWebFragment(url)
        } else {
            if ("YearReport" == aiUrlClickForHome.tag) {
                //点击埋点
                TrackEventManager.uploadEventInfo(
                    null,
                    "page_click",
                    null,
                    "mu_gongzuotai_125611",
                    "首页年报点击",
                    "首页年报点击",
                    "灵心",
                    null
                )
            }
            // isFullScreen chooses SaasWebActivity; otherwise the link opens in the draggable
            // popup.
            if (aiUrlClickForHome.isFullScreen) {
                mContext?.let {
                    SaasWebActivity.start(
                        it,
                        aiUrlClickForHome.docUrl,
                        ""
                    )
                }
            } else {
                showSaasWebFragment(aiUrlClickForHome.docUrl)
            }
        }
    }

    /**
     * Shows the URL in a draggable SaasWebPop, not in the fragment container. The reference is
     * replaced on each call so onActivityResult reaches the newest popup, and the popup is
     * destroyed when dismissed.
     */
    private fun showSaasWebFragment(url: String) {
        saasWebPop = SaasWebPop(this, url)
        XPopup.Builder(mContext)
            .enableDrag(true)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .isDestroyOnDismiss(true)
            .asCustom(saasWebPop)
            .show()
    }

    private fun checkPermissionToStartListen(callback: () -> Unit) {
        val permission = if (Build.VERSION.SDK_INT >= 33) {
            "android.permission.READ_MEDIA_IMAGES"
        } else "android.permission.READ_EXTERNAL_STORAGE"
        // If the permission is already granted, screenshot listening starts and the callback runs.
        if (ContextCompat.checkSelfPermission(this, permission)
            == PackageManager.PERMISSION_GRANTED
        ) {
            openScreenShotListen()
            callback()
        } else {
            XXPermissions.with(this)
                .permission("android.permission.READ_MEDIA_IMAGES")
                .interceptor(
                    PermissionInterceptor(
                        translate("存储空间/照片权限使用说明"),
                        translate("用于响应截屏操作，实现意见反馈快速上报"), true
                    )
                )
                .request { permissions, allGranted ->
                    SpUtils.putValue("vivo_IMAGE_PERMISSION", true)
                    if (allGranted) openScreenShotListen()
                    callback()
                }
        }
    }

    /**
     * 截屏监听申请权限
     */
    fun checkAndRequestStoragePermission(activity: HomeActivity, callback: () -> Unit) {
        // On the channel this ChannelUtil check selects, a stored vivo_IMAGE_PERMISSION means the
        // request was already made once, so the callback runs directly without asking or starting
        // listening. Other channels always go through the check.
        if (ChannelUtil.isVIVO()) {
            val isVivoHasImagePermission = SpUtils.getBoolean("vivo_IMAGE_PERMISSION")
            if (isVivoHasImagePermission) callback()
            else checkPermissionToStartListen {
                callback()
            }
        } else checkPermissionToStartListen { callback() }
    }


    private fun openScreenShotListen() {
        // Turns on the screenshot flag and registers the listener with this activity.
        setIsScreenShotEnable(true)
        initScreenShotListen(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goContactListActivity(event: RouteEvent) {
        // Only RouteEvent type 1 is handled, opening the contact list; other types are ignored.
        when(event.type){
            1->{
                ContactListActivity.startActivity(mContext)
            }
        }
    }
}
