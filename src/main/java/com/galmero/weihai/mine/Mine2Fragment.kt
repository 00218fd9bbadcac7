/*
 * Builds the personal "mine" tab: a header with the user's name, avatar, company and member level,
 * an enterprise balance card, and a vertical container whose cards follow a list sent by the
 * server. initView wires the listeners once. initData fills the header from UserInfoUtils and asks
 * MineViewModel for the card list. The observers in initObserver then rebuild containerLl and fill
 * in order and course counts, wallet state and whether the balance card shows. The order, coupon
 * and service-tab bindings are created on first need and reused on later rebuilds. Workbench cards
 * are drawn by MaterialCenterParseHelper objects, which are tracked so they can be stopped before
 * a rebuild and when the host activity is destroyed. EventBus handlers for login, logout, company,
 * language and decoration changes re-run initData or refreshData.
 */
package com.galmero.weihai.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.galmero.commonlib.Config
import com.galmero.commonlib.DSBridge.DWebView
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.bean.LoginSuccessEvent
import com.galmero.commonlib.bean.TokenExpiredEvent
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.BaseUtils
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.HomeActivity
import com.galmero.weihai.R
import com.galmero.weihai.account.AccountActivateActivity
import com.galmero.weihai.account.AccountActivateResultActivity
import com.galmero.weihai.account.AccountManageActivity
import com.galmero.weihai.api.ChangeMsgTab
import com.galmero.weihai.api.EventShowDot
import com.galmero.weihai.api.HomeChangeTab
import com.galmero.weihai.bean.CardItemBean
import com.galmero.weihai.bean.LevelInfoBean
import com.galmero.weihai.bean.MineInfoBean
import com.galmero.weihai.bean.MineTabBean
import com.galmero.weihai.bean.WalletBean
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.chat.message.MaterialCenterParseHelper
import com.galmero.weihai.chat.message.model.MaterialCenterData
import com.galmero.weihai.chat.message.model.WorkBench
import com.galmero.weihai.coupon.CouponActivity
import com.galmero.weihai.coupon.MemberCenterActivity
import com.galmero.weihai.coupon.manager.CouponManager
import com.galmero.weihai.databinding.FragmentMine3Binding
import com.galmero.weihai.databinding.IncludeCouponLayoutBinding
import com.galmero.weihai.databinding.IncludeMineServiceTabLayoutBinding
import com.galmero.weihai.databinding.IncludeMineValueLayoutBinding
import com.galmero.weihai.decoration.DecorationCenterActivity
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.event.CompanyChangeEvent
import com.galmero.weihai.event.DecorationNotifyEvent
import com.galmero.weihai.event.DecorationSyncCompleteEvent
import com.galmero.weihai.event.LanguageChangeEvent
import com.galmero.weihai.ext.bindScrollToShow
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.invisible
import com.galmero.weihai.ext.invisibleIf
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.h5.JsApi
import com.galmero.weihai.h5.SaasWebWhiteActivity
import com.galmero.weihai.login.LoginActivity
import com.galmero.weihai.mine.model.MineViewModel
import com.galmero.weihai.track.TrackEventManager
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.GsonUtils
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.widget.GuideMinePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Mine2Fragment : BaseVMFragment<FragmentMine3Binding, MineViewModel>() {

    /**
     * A single lazily created adapter for the platform-service grid. initServiceTabs replaces its
     * list, while onCompanyChange and initInfo edit its data and newList in place, so all three
     * see the same instance.
     */
    internal val mAdapter: MineTabAdapter by lazy { MineTabAdapter() }

    /**
     * True between onResume and onPause. onDecorationNotify reloads only while this holds, so
     * events that arrive while the tab is in the background are ignored.
     */
    private var isActive = false
    /**
     * Cleared at the first onPause. While it is true, initContainerState waits 500 ms instead of
     * 300 ms before revealing a delayed container.
     */
    private var isFirstIn = true

    private var isShowDot = false

    /**
     * Set to true by initMemberState when the fetched level has a levelId above zero. Nothing in
     * this class sets it back to false.
     */
    var hasLevel: Boolean = false
    var mLevelInfo: LevelInfoBean? = null
    /**
     * Created the first time a card needs it and kept afterwards. A later removeAllViews followed
     * by addView reuses the same views and listeners instead of inflating new ones.
     */
    private var mOrderInfoBinding: IncludeMineValueLayoutBinding? = null
    /**
     * The last wallet received through initWallet. initAccount draws it and initManage routes
     * clicks by it, so a tap before the wallet arrives does nothing.
     */
    private var mWalletBean: WalletBean? = null
    /**
     * The last coupon summary from CouponManager. The coupon click listeners read it when tapped,
     * so taps before the first answer are ignored.
     */
    private var mCouponInfo: MineInfoBean? = null
    private var mCouponViewBinding: IncludeCouponLayoutBinding? = null
    private var mServiceTabBinding: IncludeMineServiceTabLayoutBinding? = null
    private var tabs = mutableListOf<MineTabBean>()
    /**
     * True only when the card list contains MINE_ACC_MANAGE while the user is logged in.
     * refreshData checks it to decide whether to request auth again on pull-to-refresh.
     */
    private var hasAccountManage = false

    private var guideMinePopupView: BasePopupView? = null
    /**
     * Set when the server reports a false guide state, and cleared when the guide's own callback
     * runs or on logout. restoreGuideView shows the guide again only while this is set.
     */
    private var isRestoreShowGuide = false
    /**
     * Every helper started for a workbench card, kept so stopMaterialCenterParseHelperParseProcess
     * can halt them before the container is cleared or when the activity is destroyed.
     */
    private var materialCenterParseHelpers = ArrayList<MaterialCenterParseHelper>()

    /**
     * The UI-list stream rebuilds the cards on success and falls back to the three default cards
     * on error. Any other state, such as loading, leaves the screen as it is.
     */
    override fun initObserver() {
        mViewModel.onUiListResult().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    Log.e("mine fragment", "data-> ${it.data}")
                    // The payload or its mineCards may be null. initUiList treats a null list the
                    // same as an error and shows the default cards.
                    initUiList(it.data?.mineCards)
                }

                is ResultState.Error -> {
                    initDefUiList()
                }
                else -> {}
            }
        }
        // Only successful wallet results are drawn. Failures keep whatever mWalletBean already
        // holds.
        mViewModel.onWalletDetResult().observe(this) {
            if (it is ResultState.Success) {
                initWallet(it.data)
            }
        }

        mViewModel.onAuthResult().observe(this) {
            if (it is ResultState.Success) {
                // The balance card shows only when the auth result contains this permission key,
                // and then the wallet is fetched to fill it. The full chain is getUiList, then
                // MINE_ACC_MANAGE, then getAuth, then getWalletDet, then initWallet.
                mBindingView.account.balanceCl.visibleIf(it.data?.contains("rms_appqianbao_137447") == true)
                if (it.data?.contains("rms_appqianbao_137447") == true) {
                    mViewModel.getWalletDet()
                }
            }
        }

        mViewModel.onInfoResult().observe(this) {
            if (it is ResultState.Success) {
                initInfo(it.data?.data())
            }
            // Runs on every emission, success or not, so the pull-to-refresh spinner stops once
            // the info request has answered.
            mBindingView.refreshLayout.finishRefresh()
        }
    }

    /**
     * The fallback layout is the order/course card, then coupons, then platform services. Clearing
     * first keeps a repeated call from adding the reused roots twice.
     */
    private fun initDefUiList() {
        mBindingView.containerLl.removeAllViews()
        if (mOrderInfoBinding == null) {
            mOrderInfoBinding = IncludeMineValueLayoutBinding.inflate(layoutInflater)
        }
        mOrderInfoBinding?.let { mBindingView.containerLl.addView(it.root) }
        if (mCouponViewBinding == null) {
            mCouponViewBinding = IncludeCouponLayoutBinding.inflate(layoutInflater)
        }
        mCouponViewBinding?.let {
            mBindingView.containerLl.addView(it.root)
            // The coupon fetch starts only after the root is attached, so its callback fills views
            // that are already on screen.
            initCouponView()
        }
        if (mServiceTabBinding == null) {
            mServiceTabBinding = IncludeMineServiceTabLayoutBinding.inflate(layoutInflater)
        }
        mServiceTabBinding?.let {
            mBindingView.containerLl.addView(it.root)
            initServiceTabs()
        }
    }

    /**
     * Cards appear in the same order as the server list. Old helpers are stopped first so their
     * callbacks no longer touch views that are about to be removed. An empty list falls back to
     * the default cards.
     */
    private fun initUiList(list: List<CardItemBean>?) {
        if (list != null) {
            stopMaterialCenterParseHelperParseProcess()
            mBindingView.containerLl.removeAllViews()
            if (list.size == 0) {
                initDefUiList()
                return
            }
            // MINE_ACC_MANAGE adds no view to the container. Its presence only decides whether the
            // balance card stays hidden or auth is requested to show it.
            val manageBean = list.find { it.cardName == "MINE_ACC_MANAGE" }
            if (manageBean == null) {
                hasAccountManage = false
                mBindingView.account.balanceCl.gone()
            } else {
                if (UserInfoUtils.isLogin) {
                    hasAccountManage = true
                    mViewModel.getAuth()
                }
                isDataBelowCardName(list, "MINE_ACC_MANAGE")
            }
            // Counts generic workbench cards still waiting for data. The container stays hidden
            // behind the loading view until the count returns to zero. With two such cards the
            // loop leaves 2, the first callback lowers it to 1 and the second to 0, which reveals
            // the container after the delay.
            var indexCount = 0
            mBindingView.containerLl.gone()
            showLoading()
            list.forEach {
                val showNameEnable = it.showNameEnable == 1
                when (it.cardName) {
                    "MINE_BASE_INFO" -> {

                    }
                    //订单，课程
                    "MINE_ORDER_COURSE" -> {
                        if (mOrderInfoBinding == null) {
                            mOrderInfoBinding = IncludeMineValueLayoutBinding.inflate(layoutInflater)
                        }
                        mOrderInfoBinding?.let {
                            mBindingView.containerLl.addView(it.root)
                            // Counts are requested only for logged-in users. Otherwise the card
                            // keeps the hidden labels set by initLabelView.
                            if (UserInfoUtils.isLogin) {
                                mViewModel.getMineInfo()
                            }
                        }

                    }
                    //优惠券
                    "MINE_COUPON" -> {
                        if (mCouponViewBinding == null) {
                            mCouponViewBinding = IncludeCouponLayoutBinding.inflate(layoutInflater)
                        }
                        mCouponViewBinding?.let {
                            mBindingView.containerLl.addView(it.root)
                            initCouponView()
                        }
                    }
                    //平台服务
                    "MINE_PLAT_SERVICE" -> {
                        if (mServiceTabBinding == null) {
                            mServiceTabBinding =
                                IncludeMineServiceTabLayoutBinding.inflate(layoutInflater)
                        }
                        mServiceTabBinding?.let {
                            mBindingView.containerLl.addView(it.root)
                            initServiceTabs()
                        }
                    }
                    //考勤打卡
                    "kq:kq:sjdk" -> {
                        val containerView = layoutInflater.inflate(
                            R.layout.include_workbench_content_holder_layout,
                            null
                        )
                        val root = containerView.findViewById<LinearLayout>(R.id.root)
                        containerView.findViewById<TextView>(R.id.tv_title).text = it.showName
                        val apps = it.apps
                        if (UserInfoUtils.isLogin && !apps.isNullOrEmpty() && apps.size > 0) {
                            mBindingView.containerLl.addView(containerView)
                            val targetH5Url = apps[0].mobileWebsite + apps[0].targetH5Url
                            mViewModel.checkTools("LECAI", "kq:kq:sjdk") {
                                if (it != false) {
                                    getLCClockIn(root, targetH5Url)
                                } else {
                                    mBindingView.containerLl.removeView(containerView)
                                }
                            }
                        }
                    }

                    "MINE_ACC_MANAGE" -> {

                    }

                    else -> {
                        // return@forEach skips only this card. Logged-out users therefore see none
                        // of the generic workbench cards.
                        if (!UserInfoUtils.isLogin) return@forEach
                        indexCount++
                        val containerView = layoutInflater.inflate(
                            R.layout.include_mine_workbench_content_holder_layout,
                            mBindingView.containerLl, false
                        )
                        val sll = containerView.findViewById<ShapeLinearLayout>(R.id.sll_container)
                        val root = containerView.findViewById<LinearLayout>(R.id.root)
                        val containerTv = containerView.findViewById<TextView>(R.id.tv_title)
                        containerTv.text = it.showName
                        mBindingView.containerLl.addView(containerView)
                        // Falls back to an empty tenant id when no user info is stored. Background
                        // and title visibility are applied only once the answer arrives.
                        mViewModel.getWorkBenchItem(
                            it.matWorkFlowId,
                            UserInfoUtils.userInfo?.tenantId ?: ""
                        ) { workBenches ->
                            setCardBg(sll, showNameEnable)
                            containerTv.visibleIf(showNameEnable)
                            // A false isTopClear from the helper removes this whole card from the
                            // container.
                            initLxItemView(root, workBenches) { isTopClear ->
                                if (!isTopClear) {
                                    mBindingView.containerLl.removeView(containerView)
                                }
                            }
                            // Show the container once every workbench card has answered
                            indexCount--
                            if (indexCount == 0) {
                                initContainerState(true)
                            }
                        }
                    }
                }
            }
            // When no workbench card is pending, the container is revealed on the next post with
            // no delay.
            if (indexCount == 0) {
                initContainerState()
            }
        } else {
            // A null list is handled like an error response: the default three cards.
            mBindingView.containerLl.removeAllViews()
            initDefUiList()
        }

    }

    /**
     * Posting on containerLl runs the reveal after the current layout pass, even when the delay is
     * zero. For example, isDelay true on the first visit waits 500 ms, a later visit waits 300 ms,
     * and isDelay false posts with 0 ms.
     */
    fun initContainerState(isDelay: Boolean = false) {
        val defaultTime = if (isFirstIn) 500L else 300L
        val postTime = if (isDelay) defaultTime else 0L
        mBindingView.containerLl.postDelayed({
            mBindingView.containerLl.visible()
            hideLoading()
        }, postTime)
    }

    /**
     * Does nothing at all for logged-out users, not even setting the labels. For logged-in users,
     * isOwn picks between affairsRl, which shows usable and shareable counts, and personalRl,
     * which shows one pending-count line.
     */
    private fun initCouponView() {
        if (UserInfoUtils.isLogin) {
            CouponManager.getCouponInfo { bean, isOwn ->
                bean?.let {
                    mCouponInfo = bean
                    mCouponViewBinding?.couponLl?.visibleIf(true)
                    mCouponViewBinding?.affairsRl?.visibleIf(isOwn)
                    mCouponViewBinding?.personalRl?.visibleIf(!isOwn)
                    mCouponInfo?.let { bean ->
                        if (!isOwn) {
                            mCouponViewBinding?.awaitCouponTv?.let { tv ->
                                val spannableStringBuilder = SpannableStringBuilder()
                                // The amount string is compared with "0". For "3" the text becomes
                                // a red "3", a space and the translated suffix. For "0" the single
                                // translated zero-count string is used without colour.
                                val isE = bean.toUseAmount != "0"
                                if (isE) {
                                    val colorSpan = ForegroundColorSpan(
                                        mContext.getColor(R.color.red_FF402F)
                                    )
                                    val start = spannableStringBuilder.length
                                    spannableStringBuilder.append(bean.toUseAmount)
                                    // The span covers only the number, and INCLUSIVE_EXCLUSIVE
                                    // keeps the suffix appended afterwards out of the red colour.
                                    spannableStringBuilder.setSpan(
                                        colorSpan,
                                        start,
                                        spannableStringBuilder.length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                }
                                spannableStringBuilder.append(if (isE) " ${"张待使用".translate()}" else "0 张待使用".translate())
                                // Wraps the builder in a SpannedString so the TextView gets a
                                // fixed copy rather than the mutable builder.
                                tv.text = SpannedString(spannableStringBuilder)
                            }
                        } else {
                            mCouponViewBinding?.ownTv?.text = bean.toUseAmount
                            mCouponViewBinding?.shareTv?.text = bean.toShareAmount
                        }
                    }
                }
            }
            // Labels and listeners are set again on every call. setOnClickListener replaces the
            // previous listener, so repeated calls do not stack handlers.
            mCouponViewBinding?.apply {
                titleTv.text = "优惠券".translate()
                myCouponTitleTv.text = "我的优惠券".translate()
                myCouponTv.text = "我的优惠券".translate()
                shareCouponTv.text = "可分享优惠券".translate()
                // ownLl and personalRl open the coupon page in usable mode with the usable and
                // used amounts. shareLl passes false with the shareable and shared amounts.
                ownLl.setOnClickListener {
                    mCouponInfo?.let {
                        TrackEventManager.uploadEventInfo(
                            eventType = "page_view",
                            eventId = "125999_1_SYS_mu_wode_125999",
                            eventName = "我的优惠券",
                        )
                        CouponActivity.startActivity(mContext, true, it.toUseAmount, it.usedAmount)
                    }
                }
                shareLl.setOnClickListener {
                    mCouponInfo?.let {
                        TrackEventManager.uploadEventInfo(
                            eventType = "page_view",
                            eventId = "126003_1_SYS_mu_wode_126003",
                            eventName = "可分享优惠券",
                        )
                        CouponActivity.startActivity(mContext, false, it.toShareAmount, it.sharedAmount)
                    }
                }
                personalRl.setOnClickListener {
                    mCouponInfo?.let {
                        TrackEventManager.uploadEventInfo(
                            eventType = "page_view",
                            eventId = "125999_1_SYS_mu_wode_125999",
                            eventName = "我的优惠券",
                        )
                        CouponActivity.startActivity(mContext, true, it.toUseAmount, it.usedAmount)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isActive = true
    }

    override fun onPause() {
        super.onPause()
        isActive = false
        isFirstIn = false
    }

    /**
     * Only logged-in users are checked. A false result marks the guide as pending and tries to
     * show it at once.
     */
    private fun onSyncGuideState() {
        if (UserInfoUtils.isLogin) {
            mViewModel.getGuideState {
                if (it == false) {
                    isRestoreShowGuide = true;
                    initGuideView()
                }
            }
        }
    }

    /**
     * Requires the fragment to be hosted by HomeActivity, since the cast fails otherwise. The
     * guide shows only while that activity's current tag matches. If not, the pending flag lets
     * restoreGuideView show it later.
     */
    private fun initGuideView() {
        val currentTag = (requireActivity() as HomeActivity).CURRENT_TAG
        if (currentTag != "app_1598") return
        showGuideView()
    }

    /**
     * Public hooks for the host: hideGuideView dismisses the popup, and restoreGuideView shows it
     * again while a guide is still pending.
     */
    fun hideGuideView() {
        guideMinePopupView?.dismiss()
    }

    fun restoreGuideView() {
        if (isRestoreShowGuide) {
            showGuideView()
        }
    }

    /**
     * The popup ignores the back key and is destroyed on dismiss, so each call builds a new one.
     * Finishing the guide clears the pending flag, syncs the state to the server and opens the
     * company switch page with "0".
     */
    private fun showGuideView() {
        guideMinePopupView = XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.NoAnimation)
            .asCustom(GuideMinePopupView(mContext, fun() {
                isRestoreShowGuide = false
                mViewModel.syncGuideState { }
                ChangeCompanyActivity.startActivity(context, "0")
            }))
            .show()
    }

    /**
     * Runs at start-up and again after login, logout, a language change, decoration event 20002
     * and a successful avatar result. Each step resets texts or requests fresh data, so repeating
     * the whole method is safe. The card list arrives later through initObserver.
     */
    override fun initData() {
        mBindingView.refreshLayout.setRefreshHeader(CustomHeader(mContext))
        initMemberInfo()
        initServiceTabs()
        initHeader()
        initLabelView()
        initCouponView()
        val userInfo = UserInfoUtils.userInfo
        // A logged-out header shows the translated login prompt, while the collapsed bar shows an
        // empty name.
        mBindingView.header.tvName.text = userInfo?.userName ?: "请登录账号".translate()
        mBindingView.nameBarTv.text = userInfo?.userName ?: ""
        // Forces a new measure after the text change so the header row resizes to the new name
        // length.
        mBindingView.header.tvName.requestLayout()
        mBindingView.header.topLl.requestLayout()
        mBindingView.header.ivChangeCompany.visibleIf(UserInfoUtils.isLogin)
        mBindingView.header.tvChangeCompany.visibleIf(UserInfoUtils.isLogin)
        if (!UserInfoUtils.isLogin) {
            mCouponViewBinding?.couponLl?.gone()
        }
        userInfo?.let {
            val companyName: String
            // Users in tenant 10689 see the translated certification prompt instead of a company
            // name. Everyone else sees companyName, or an empty string when it is null.
            companyName = if (it.tenantId == "10689") {
                "立即认证企业".translate()
            } else {
                it.companyName ?: ""
            }
            mBindingView.header.tvChangeCompany.text = companyName
            mBindingView.header.tvChangeCompany.requestLayout()
            // The same avatar fills both the header and the collapsed top bar, which fades in
            // during scrolling. Without user info both fall back to the local placeholder.
            GlideUtils.showImage(mContext, it.headUrl ?: "", mBindingView.header.ivHeader, place = R.mipmap.icon_placeholder)
            GlideUtils.showImage(mContext, it.headUrl ?: "", mBindingView.avatarBarIv, place = R.mipmap.icon_placeholder)
        } ?: run {
            GlideUtils.showLocalImage(
                mContext,
                R.mipmap.icon_placeholder,
                mBindingView.header.ivHeader
            )
            GlideUtils.showLocalImage(
                mContext,
                R.mipmap.icon_placeholder,
                mBindingView.avatarBarIv
            )
        }
        // The guide check and the card-list request both run after the header is filled. Their
        // results arrive asynchronously through callbacks and LiveData.
        onSyncGuideState()
        mViewModel.getUiList()
    }

    /**
     * The level badge is hidden for guests. For logged-in users it waits on the server checks in
     * initMemberState.
     */
    private fun initMemberInfo() {
        if (!UserInfoUtils.isLogin) {
            mBindingView.header.levelTv.gone()
        } else {
            initMemberState()
        }
    }

    /**
     * Uses invisible rather than gone, so guests keep the card layout but see no counts.
     */
    private fun initLabelView() {
        mOrderInfoBinding?.awaitCountTv?.invisibleIf(!UserInfoUtils.isLogin)
        mOrderInfoBinding?.nearTv?.invisibleIf(!UserInfoUtils.isLogin)
    }

    /**
     * Hiding here only sets the starting state. For users who are allowed to see it, the card
     * becomes visible again only through onAuthResult.
     */
    private fun initHeader() {
        // The balance card stays only for logged-in users outside tenant 10689
        if (UserInfoUtils.isLogin && UserInfoUtils.userInfo?.tenantId != "10689") return
        mBindingView.account.balanceCl.gone()
    }

    /**
     * Makes two sequential requests: whether membership is enabled, then the level details. A
     * disabled result hides the badge, and nothing else is requested.
     */
    private fun initMemberState() {
        mViewModel.checkoutMemberEnable {
            if (!it) {
                mBindingView.header.levelTv.gone()
            } else {
                mViewModel.getLevelInfo { _, levelInfo ->
                    this@Mine2Fragment.mLevelInfo = levelInfo
                    // A null levelId counts as 0 here, so hasLevel is left unchanged.
                    if ((levelInfo?.levelId?.toInt() ?: 0) > 0) {
                        hasLevel = true
                    }
                    initMemberLevel(levelInfo)
                }
            }
        }
    }

    /**
     * The badge text falls back to the translated upgrade prompt when no level is known. Text
     * colour follows sequence 1 to 9, and any other value uses sequence 1's colour. In the
     * gradient below, sequence 0, sequence 1 and unknown values share one three-stop gradient,
     * while sequences 6 to 9 use four stops.
     */
    fun initMemberLevel(levelInfo: LevelInfoBean?) {
        mBindingView.header.levelTv.text = levelInfo?.levelName ?: "立即升级".translate()
        mBindingView.header.levelTv.setTextColor(
            when (levelInfo?.sequence) {
                1 -> Color.parseColor("#2D5182")
                2 -> Color.parseColor("#8D643F")
                3 -> Color.parseColor("#341B14")
                4 -> Color.parseColor("#A9D8FF")
                5 -> Color.parseColor("#EEC7FF")
                6 -> Color.parseColor("#80CAF5")
                7 -> Color.parseColor("#A9ABC8")
                8 -> Color.parseColor("#8D7A4F")
                9 -> Color.parseColor("#F4EEFD")
                else -> Color.parseColor("#2D5182")
            }
        )
        mBindingView.header.levelTv.shapeDrawableBuilder.setSolidGradientColors(
            when (levelInfo?.sequence) {
                0 -> {
                    intArrayOf(
                        Color.parseColor("#A3C2EF"),
                        Color.parseColor("#E8F2FA"),
                        Color.parseColor("#7CA6E9")
                    )
                }
                1 -> {
                    intArrayOf(
                        Color.parseColor("#A3C2EF"),
                        Color.parseColor("#E8F2FA"),
                        Color.parseColor("#7CA6E9")
                    )
                }
                2 -> {
                    intArrayOf(
                        Color.parseColor("#FEE0B5"),
                        Color.parseColor("#FFF5E6"),
                        Color.parseColor("#F2C584")
                    )
                }
                3 -> {
                    intArrayOf(
                        Color.parseColor("#FBE29D"),
                        Color.parseColor("#FCF3D9"),
                        Color.parseColor("#FFDC7A")
                    )
                }
                4 -> {
                    intArrayOf(
                        Color.parseColor("#4E8FCE"),
                        Color.parseColor("#5E5AB8"),
                        Color.parseColor("#103C92")
                    )
                }
                5 -> {
                    intArrayOf(
                        Color.parseColor("#8D66BF"),
                        Color.parseColor("#4F1A90"),
                        Color.parseColor("#371918")
                    )
                }
                6 -> {
                    intArrayOf(
                        Color.parseColor("#487DA7"),
                        Color.parseColor("#121F35"),
                        Color.parseColor("#352171"),
                        Color.parseColor("#7A30A6")
                    )
                }
                7 -> {
                    intArrayOf(
                        Color.parseColor("#342C7B"),
                        Color.parseColor("#0D1134"),
                        Color.parseColor("#0E154B"),
                        Color.parseColor("#1D2A5E")
                    )
                }
                8 -> {
                    intArrayOf(
                        Color.parseColor("#7B6B51"),
                        Color.parseColor("#271F15"),
                        Color.parseColor("#170F03"),
                        Color.parseColor("#281D0D")
                    )
                }
                9 -> {
                    intArrayOf(
                        Color.parseColor("#1B1286"),
                        Color.parseColor("#1F123E"),
                        Color.parseColor("#0B0518"),
                        Color.parseColor("#332270")
                    )
                }
                else -> {
                    intArrayOf(
                        Color.parseColor("#A3C2EF"),
                        Color.parseColor("#E8F2FA"),
                        Color.parseColor("#7CA6E9")
                    )
                }
            }
        )
        // The builder only collects the settings. intoBackground applies them, and without it the
        // new gradient would not be drawn.
        mBindingView.header.levelTv.shapeDrawableBuilder.intoBackground()
        // Login is checked when tapped. The member center opens at the stored level's sequence, or
        // at 1 when none was fetched.
        mBindingView.header.levelTv.setOnClickListener {
            if (UserInfoUtils.isLogin == true) {
                MemberCenterActivity.startActivity(mContext, mLevelInfo?.sequence ?: 1)
            }
        }
    }

    /**
     * A null wallet is ignored, so the previously drawn wallet stays on screen.
     */
    private fun initWallet(item: WalletBean?) {
        item?.let {
            mWalletBean = it
            initAccount()
        }
    }

    /**
     * A created account shows the balance group and hides the state text. Otherwise the state text
     * follows auditStatus: 0 golden, 1 theme colour, 3 red, 2 and 4 empty and white. Any other
     * value keeps the empty white defaults below.
     */
    private fun initAccount() {
        mWalletBean?.apply {
            mBindingView.account.group.invisibleIf(!this.created)
            mBindingView.account.stateTv.visibleIf(!this.created)
            if (this.created) {
                // Formatting with %s turns a null balance into an empty string instead of the text
                // "null".
                mBindingView.account.countValueTv.text = String.format("%s", this.availableBalance ?: "")
            } else {
                var stateStr = ""
                @ColorRes var colorId: Int = R.color.white
                when (this.auditStatus) {
                    0 -> {
                        stateStr = "未开通".translate()
                        colorId = R.color.golden_F2CE95
                    }
                    1 -> {
                        stateStr = "开通审核中".translate()
                        colorId = R.color.theme_color
                    }
                    2, 4 -> {
                        stateStr = ""
                        colorId = R.color.white
                    }
                    3 -> {
                        stateStr = "开通审核中".translate()
                        colorId = R.color.red_FF402F
                    }
                }
                mBindingView.account.stateTv.text = stateStr
                mBindingView.account.stateTv.setTextColor(
                    mContext.getColor(colorId)
                )
            }
        }
    }

    /**
     * Labels and click handlers are set on every successful info result. Both entries send users
     * without stored info to login instead.
     */
    private fun initInfo(data: MineInfoBean?) {
        data?.let {
            mOrderInfoBinding?.let {
                it.orderTv.text = "我的订单".translate()
                it.courseTv.text = "我的课程".translate()
                it.orderLl.setOnClickListener {
                    if ((UserInfoUtils.userInfo == null)) {
                        NaviEngine.doJumpForward(requireActivity(), Intent(mContext, LoginActivity::class.java))
                        return@setOnClickListener
                    }
                    NaviEngine.doJumpForward(activity, Intent(mContext, NewMyOrderActivity::class.java))
                }
                it.courseLl.setOnClickListener {
                    if ((UserInfoUtils.userInfo == null)) {
                        NaviEngine.doJumpForward(requireActivity(), Intent(mContext, LoginActivity::class.java))
                        return@setOnClickListener
                    }
                    NaviEngine.doJumpForward(activity, Intent(mContext, MyCourseActivity::class.java))
                }
            }
            // With unpay 2 the line becomes an orange "2" followed by the translated suffix, with
            // its %ld placeholder removed. With 0 the placeholder is replaced by "0" and the whole
            // line turns grey.
            if (data.unpay > 0) {
                mOrderInfoBinding?.awaitCountTv?.let {
                    val spannableStringBuilder = SpannableStringBuilder()
                    val colorSpan = ForegroundColorSpan(Color.parseColor("#FF7118"))
                    var start = spannableStringBuilder.length
                    spannableStringBuilder.append(data.unpay.toString())
                    spannableStringBuilder.setSpan(colorSpan, start, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    spannableStringBuilder.append("%ld笔待付款".translate().replace("%ld", ""))
                    it.text = SpannedString(spannableStringBuilder)
                }
            } else {
                mOrderInfoBinding?.awaitCountTv?.text = "%ld笔待付款".translate().replace("%ld", "0")
                mOrderInfoBinding?.awaitCountTv?.setTextColor(
                    mContext.getColor(R.color.grey_9A9CA1)
                )
            }

            // Counts from 0 to 7 build a highlighted line. It starts as the highlighted Chinese
            // "today" phrase. In non-Chinese locales that is replaced by "Courses " plus a
            // highlighted translated "Today". Any count above zero overrides both with the
            // template split at %@.
            if (data.courses in 0..7) {
                val spannableStringBuilder = SpannableStringBuilder()
                var colorSpan = ForegroundColorSpan(Color.parseColor("#4278FF"))
                var start = spannableStringBuilder.length
                spannableStringBuilder.append("今天".translate())
                spannableStringBuilder.setSpan(colorSpan, start, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                spannableStringBuilder.append("有课程".translate())

                var sps = SpannedString(spannableStringBuilder)

                if (!AppUtils.isZh) {
                    val englishBuilder = SpannableStringBuilder()
                    englishBuilder.append("Courses ")

                    colorSpan = ForegroundColorSpan(Color.parseColor("#4278FF"))
                    start = englishBuilder.length
                    englishBuilder.append("Today".translate())
                    englishBuilder.setSpan(colorSpan, start, englishBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    sps = SpannedString(englishBuilder)
                }
                // For courses 3, the template splits into a prefix and a suffix, and the blue "3"
                // goes between them. A template without %@ yields one piece, so the line stays
                // empty.
                if (data.courses > 0) {
                    val srt = "近%@天有课程".translate()
                    val list = srt.split("%@")
                    sps = SpannedString(SpannableStringBuilder())
                    if (list.size > 1) {
                        val countBuilder = SpannableStringBuilder()
                        countBuilder.append(list[0])

                        colorSpan = ForegroundColorSpan(Color.parseColor("#4278FF"))
                        start = countBuilder.length
                        countBuilder.append(data.courses.toString())
                        countBuilder.setSpan(colorSpan, start, countBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                        countBuilder.append(list[1])

                        sps = SpannedString(countBuilder)
                    }
                }
                mOrderInfoBinding?.nearTv?.text = sps
            } else {
                // Counts below 0 or above 7 show the grey translated no-course text instead.
                mOrderInfoBinding?.nearTv?.text = "近7天无课程".translate()
                mOrderInfoBinding?.nearTv?.setTextColor(
                    mContext.getColor(R.color.grey_9A9CA1)
                )
            }
            // Pending appointments put the service label into newList, so that tab shows its
            // badge. The contains check prevents duplicate entries. notifyDataSetChanged redraws
            // the badges in either case.
            if (data.appointment > 0) {
                if (!mAdapter.newList.contains("我的服务".translate())) {
                    mAdapter.newList.add("我的服务".translate())
                }
                mAdapter.notifyDataSetChanged()
            } else {
                mAdapter.newList.remove("我的服务".translate())
                mAdapter.notifyDataSetChanged()
            }

        }
    }

    /**
     * A login rebuilds the whole screen, including the tabs, the header and a fresh card-list
     * request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(loginSuccessEvent: LoginSuccessEvent) {
        initData()
    }

    /**
     * On token expiry the pending guide is dropped, the screen is rebuilt as logged out, and the
     * message dot is re-read, which hides it for guests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(event: TokenExpiredEvent) {
        isRestoreShowGuide = false
        initData()
        initMsgDot()
    }

    /**
     * Edits the adapter's data in place. Tenant 10689 loses the update-log and operation-record
     * tabs. Other tenants get them back at positions 3 and 4 if they are missing. add at index 4
     * needs at least four items already in the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCompanyChange(event: CompanyChangeEvent) {
        if (UserInfoUtils.userInfo?.tenantId == "10689") {
            if (mAdapter.data.any { it.name == "更新日志".translate() }) {
                mAdapter.data.removeAll { it.name == "更新日志".translate() }
            }
            if (mAdapter.data.any { it.name == "操作记录".translate() }) {
                mAdapter.data.removeAll { it.name == "操作记录".translate() }
            }
        } else {
            if (mAdapter.data.none { it.name == "更新日志".translate() }) {
                mAdapter.data.add(3, MineTabBean("更新日志".translate(), R.mipmap.icon_mine_upgrad_log))
            }
            if (mAdapter.data.none { it.name == "操作记录".translate() }) {
                mAdapter.data.add(4, MineTabBean("操作记录".translate(), R.mipmap.icon_mine_operate_record))
            }
        }
        mAdapter.notifyDataSetChanged()
        refreshData()
    }

    /**
     * Logged-in users refresh the level, the list, the info and, when needed, the auth. Coupons
     * are refreshed even when offline. While offline the spinner is stopped here; otherwise it
     * stops in onInfoResult. Guests request only the list and stop the spinner at once.
     */
    private fun refreshData() {
        if (UserInfoUtils.isLogin) {
            initMemberState()
            if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
                mBindingView.refreshLayout.finishRefresh()
            } else {
                mViewModel.getUiList()
                mViewModel.getMineInfo()
                if (hasAccountManage) {
                    mViewModel.getAuth()
                }
            }
            initCouponView()
        } else {
            if (BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
                mViewModel.getUiList()
            }
            mBindingView.refreshLayout.finishRefresh()
        }
    }

    /**
     * The count is saved under msg_count so initMsgDot can restore the dot after recreation. For a
     * zero count or a guest, 0 is stored and the dot is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showDot(dot: EventShowDot) {
        isShowDot = dot.count != 0
        if (dot.count != 0 && UserInfoUtils.isLogin) {
            SpUtils.putValue("msg_count", dot.count)
            mBindingView.dotIv.visible()
        } else {
            SpUtils.putValue("msg_count", 0)
            mBindingView.dotIv.invisible()
        }
    }

    /**
     * Only type 20002 reloads the screen, and only while the fragment is resumed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDecorationNotify(event: DecorationNotifyEvent) {
        if (event.type == "20002" && isActive) {
            initData()
        }
    }

    /**
     * Runs once when the view is created. The bar starts fully transparent before the scroll
     * listeners are attached.
     */
    override fun initView() {
        initBarView()
        initRefresh()

        initClick()
        initMsgDot()
        initColorState()
        initTranslate()
        initScrollView()
    }

    /**
     * A ViewTreeObserver listener is used because initBarView already holds the view's single
     * OnScrollChangeListener. The isAdded check stops it from touching the binding after the
     * fragment is detached.
     */
    private fun initScrollView() {
        mBindingView.scrollView.viewTreeObserver.addOnScrollChangedListener {
            if (!isAdded) return@addOnScrollChangedListener
            mBindingView.scrollView.bindScrollToShow(mBindingView.upRl)
        }
        mBindingView.upRl.setOnClickListener {
            mBindingView.scrollView.smoothScrollTo(0, 0)
        }
    }

    /**
     * Restores the dot from the stored count, so it survives recreation without a new
     * EventShowDot. Guests never see it.
     */
    private fun initMsgDot() {
        if (UserInfoUtils.isLogin) {
            val showMsgDot = SpUtils.getInt("msg_count") != 0
            mBindingView.dotIv.invisibleIf(!showMsgDot)
        } else {
            mBindingView.dotIv.invisible()
        }
    }

    private fun initTranslate() {
        mBindingView.apply {
            account.manageTv.text = "企业账户".translate()
            account.countTv.text = "可用余额".translate()
            account.unitTv.text = "元".translate()
        }
    }

    /**
     * A completed decoration sync only recolours the header text and icons, without reloading any
     * data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDecorationChanged(event: DecorationSyncCompleteEvent) {
        initColorState()
    }

    /**
     * initData rebuilds the translated tabs and header. initTranslate then re-labels the balance
     * card, which initData does not touch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguageChanged(event: LanguageChangeEvent) {
        Log.e("Mine Fragment", "语言设置被修改")
        initData()
        initTranslate();
    }

    /**
     * Colours come from DecorationManager on each call. SRC_IN tints the icons fully with
     * iconColor while keeping their shape.
     */
    private fun initColorState() {
        mBindingView.header.apply {
            tvName.setTextColor(DecorationManager.getFontDefColor())
            tvChangeCompany.setTextColor(DecorationManager.getFontDefColor())
            ivChangeCompany.setColorFilter(
                DecorationManager.iconColor,
                PorterDuff.Mode.SRC_IN
            )
        }
        mBindingView.apply {
            scanIv.setColorFilter(DecorationManager.iconColor, PorterDuff.Mode.SRC_IN)
            ivSetting.setColorFilter(DecorationManager.iconColor, PorterDuff.Mode.SRC_IN)
            msgIv.setColorFilter(DecorationManager.iconColor, PorterDuff.Mode.SRC_IN)
        }
    }

    private fun initClick() {
        mBindingView.apply {
            // Posts the tab switch first and then the message sub-tab event, so the home screen
            // moves to the message tab before selecting inside it.
            msgRl.setOnClickListener {
                EventBus.getDefault().post(HomeChangeTab(3))
                EventBus.getDefault().post(ChangeMsgTab(""))
            }
            // The click is tracked before the login check, so taps by guests are counted too.
            scanIv.setOnClickListener {
                TrackEventManager.uploadEventInfo(
                    eventType = "page_click",
                    eventEntrance = "mine",
                    eventId = "128127_1_SYS_mu_gongzuotai_128127",
                    eventName = "扫一扫-点击"
                )
                if (!UserInfoUtils.isLogin) {
                    NaviEngine.doJumpForward(requireActivity(), Intent(mContext, LoginActivity::class.java))
                    return@setOnClickListener
                }
                QRCodeScanActivity.startActivity(mContext, 1)
            }
            header.headerCl.setOnClickListener {
                if (!UserInfoUtils.isLogin) {
                    NaviEngine.doJumpForward(requireActivity(), Intent(mContext, LoginActivity::class.java))
                }
            }
            account.balanceCl.setOnClickListener {
                initManage()
            }
            account.manageLl.setOnClickListener {
                initManage()
            }
            // Opens the avatar editor with request code 1000. onActivityResult reloads the screen
            // when that request returns RESULT_OK.
            header.ivHeader.setOnClickListener {
                if (UserInfoUtils.isLogin == true) {
                    NaviEngine.doJumpForwardWithResult(
                        activity,
                        Intent(mContext, SettingHeadActivity::class.java),
                        1000
                    )
                } else {
                    NaviEngine.doJumpForward(requireActivity(), Intent(mContext, LoginActivity::class.java))
                }
            }
            header.tvName.setOnClickListener {
                if (!UserInfoUtils.isLogin) {
                    NaviEngine.doJumpForward(requireActivity(), Intent(mContext, LoginActivity::class.java))
                }
            }
            ivSetting.setOnClickListener {
                if ((UserInfoUtils.userInfo == null)) {
                    NaviEngine.doJumpForward(requireActivity(), Intent(mContext, LoginActivity::class.java))
                    return@setOnClickListener
                }
                NaviEngine.doJumpForward(activity, Intent(mContext, SettingActivity::class.java))
            }
            // Guests go to login. Logged-in users open the company switch page with the login
            // extra set to true.
            header.llCompany.setOnClickListener {
                if ((UserInfoUtils.userInfo == null)) {
                    NaviEngine.doJumpForward(requireActivity(), Intent(mContext, LoginActivity::class.java))
                    return@setOnClickListener
                }
                val intent = Intent(mContext, ChangeCompanyActivity::class.java)
                intent.putExtra("login", true)
                NaviEngine.doJumpForward(activity, intent)
            }
        }
        // Items are matched by their translated label, so these strings must use the same
        // translate calls as initServiceTabs. Most entries open their page only when user info
        // exists and otherwise open login. The about entry needs no login.
        mAdapter.setOnItemClickListener { _, _, position ->
            val name = mAdapter.data[position].name
            if (name == "我的发票".translate()) {
                var flg = false
                if ((UserInfoUtils.userInfo != null)) {
                    NaviEngine.doJumpForward(requireActivity(), Intent(mContext, MyInvoiceActivity::class.java))
                    flg = true
                }
                if (!flg) {
                    NaviEngine.doJumpForward(requireActivity(), Intent(mContext, LoginActivity::class.java))
                }
            } else if (name == "账户安全".translate()) {
                var flg = false
                if ((UserInfoUtils.userInfo != null)) {
                    SaasWebWhiteActivity.start(mContext, Config.MINE_SAFE, "账户安全".translate())
                    flg = true
                }
                if (!flg) {
                    NaviEngine.doJumpForward(requireActivity(), Intent(mContext, LoginActivity::class.java))
                }
            } else if (name == "关于我们".translate()) {
                // The about page opens only when the result is a map with an aboutData entry.
                // Otherwise the tap does nothing.
                mViewModel.checkAbout { bean ->
                    // The result is untyped: its "aboutData" entry holds the page address.
                    (bean as? Map<*, *>)?.get("aboutData")?.let {
                        SaasWebWhiteActivity.start(mContext, it.toString(), "关于我们".translate())
                    }
                }
            } else if (name == "邀请好友".translate()) {
                if (UserInfoUtils.userInfo != null) {
                    TrackEventManager.uploadEventInfo(
                        eventType = "page_view",
                        eventId = "126027_1_SYS_mu_wode_126027",
                        eventName = "邀请好友",
                    )
                    // The share popup opens with dragging disabled, and the return skips the login
                    // fallback below.
                    val share = SharePop(requireActivity(), 1)
                    XPopup.Builder(requireContext())
                        .enableDrag(false)
                        .asCustom(share)
                        .show()
                    return@setOnItemClickListener
                }
                NaviEngine.doJumpForward(requireActivity(), Intent(mContext, LoginActivity::class.java))
            } else if (name == "我的课程".translate()) {
                var flg = false
                if ((UserInfoUtils.userInfo != null)) {
                    NaviEngine.doJumpForward(activity, Intent(mContext, MyCourseActivity::class.java))
                    flg = true
                }
                if (!flg) {
                    NaviEngine.doJumpForward(requireActivity(), Intent(mContext, LoginActivity::class.java))
                }
            } else if (name == "我的服务".translate()) {
                var flg = false
                if ((UserInfoUtils.userInfo != null)) {
                    // 跳转我的服务
                    NaviEngine.doJumpForward(activity, Intent(mContext, MyServiceActivity::class.java))
                    flg = true
                }
                if (!flg) {
                    NaviEngine.doJumpForward(requireActivity(), Intent(mContext, LoginActivity::class.java))
                }
            } else if (name == "我的订单".translate()) {
                var flg = false
                if ((UserInfoUtils.userInfo != null)) {
                    NaviEngine.doJumpForward(activity, Intent(mContext, NewMyOrderActivity::class.java))
                    flg = true
                }
                if (!flg) {
                    NaviEngine.doJumpForward(requireActivity(), Intent(mContext, LoginActivity::class.java))
                }
            } else if (name == "更新日志".translate()) {
                var flg = false
                if ((UserInfoUtils.userInfo != null)) {
                    NaviEngine.doJumpForward(activity, Intent(mContext, UpdateActivity::class.java))
                    flg = true
                }
                if (!flg) {
                    NaviEngine.doJumpForward(requireActivity(), Intent(mContext, LoginActivity::class.java))
                }
            } else if (name == "账户管理".translate()) {
                var flg = false
                if ((UserInfoUtils.userInfo != null)) {
                    SaasWebWhiteActivity.start(mContext, Config.MINE_ACOUNT, "账户管理".translate())
                    flg = true
                }
                if (!flg) {
                    NaviEngine.doJumpForward(requireActivity(), Intent(mContext, LoginActivity::class.java))
                }
            } else if (name == "反馈意见".translate()) {
                var flg = false
                if ((UserInfoUtils.userInfo != null)) {
                    val intent = Intent(mContext, FeedbackActivity::class.java)
                    intent.putExtra("type", 0)
                    NaviEngine.doJumpForward(requireActivity(), intent)
                    flg = true
                }
                if (!flg) {
                    NaviEngine.doJumpForward(requireActivity(), Intent(mContext, LoginActivity::class.java))
                }
            } else if (name == "操作记录".translate()) {
                var flg = false
                if ((UserInfoUtils.userInfo != null)) {
                    SaasWebWhiteActivity.start(mContext, Config.MINE_RECORD, "操作记录".translate())
                    flg = true
                }
                if (!flg) {
                    NaviEngine.doJumpForward(requireActivity(), Intent(mContext, LoginActivity::class.java))
                }
            } else if (name == "装扮中心".translate()) {
                var flg = false
                if ((UserInfoUtils.userInfo != null)) {

                    DecorationCenterActivity.startActivity(mContext)
                    flg = true
                }
                if (!flg) {
                    NaviEngine.doJumpForward(requireActivity(), Intent(mContext, LoginActivity::class.java))
                }
            } else if (name == "增值产品".translate()) {
                var flg = false
                if ((UserInfoUtils.userInfo != null)) {

                    WeihiProductActivity.startActivity(mContext)
                    flg = true
                }
                if (!flg) {
                    NaviEngine.doJumpForward(requireActivity(), Intent(mContext, LoginActivity::class.java))
                }
            }
        }
        mBindingView.header.tvName.setOnClickListener {
            if (!UserInfoUtils.isLogin) {
                NaviEngine.doJumpForward(requireActivity(), Intent(mContext, LoginActivity::class.java))
            }
        }
    }

    /**
     * Nothing happens until a wallet has loaded. A created account opens the manage page.
     * Otherwise auditStatus 0 opens activation, 1 and 3 open the result page, and 2 and 4 do
     * nothing.
     */
    private fun initManage() {
        if (mWalletBean != null) {
            if (mWalletBean?.created == true) {
                AccountManageActivity.startActivity(mContext)
            } else {
                when (mWalletBean?.auditStatus) {
                    0 -> AccountActivateActivity.startActivity(mContext)
                    1 -> AccountActivateResultActivity.startActivity(mContext)
                    2, 4 -> {
                    }
                    3 -> AccountActivateResultActivity.startActivity(mContext)
                }
            }
        }
    }

    /**
     * The bar becomes fully opaque only after scrolling past 90 dp, and turns transparent again
     * only at the very top. Between those points the last alpha stays. For example, scrolling back
     * from 120 dp to 50 dp keeps it at 1.
     */
    private fun initBarView() {
        val scrollYDistance = DisplayUtil.dpToPx(90)
        initBarAlpha(0f)
        // 监听中间 View 的滚动
        mBindingView.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY == 0) {
                initBarAlpha(0f)
            } else if (scrollY > scrollYDistance) {
                initBarAlpha(1f)
            }
        })
    }

    private fun initBarAlpha(alpha: Float) {
        mBindingView.avatarBarIv.alpha = alpha
        mBindingView.nameBarTv.alpha = alpha
    }

    /**
     * Offline pulls show a toast and stop the spinner without requesting anything. Load-more is
     * turned off because this page never pages.
     */
    private fun initRefresh() {
        mBindingView.refreshLayout.setOnRefreshListener {
            if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
                showToast("网络未连接，请检查后重试".translate())
                mBindingView.refreshLayout.finishRefresh()
                return@setOnRefreshListener
            }
            refreshData()
        }
        mBindingView.refreshLayout.setEnableLoadMore(false)//直接禁止上拉加载更多
    }

    /**
     * The grid is attached only once its binding exists. The list is built fresh each time. A
     * logged-in user outside tenant 10689 ends with eight tabs: invoice, service, about, update
     * log, decoration, products, feedback, invite. A guest gets seven, without decoration, with
     * products at index 4.
     */
    private fun initServiceTabs() {
        mServiceTabBinding?.let {
            it.tv1.text = "平台服务".translate()
            it.rv.layoutManager = GridLayoutManager(mContext, 4)
            it.rv.adapter = mAdapter
        }
        tabs = mutableListOf(
            MineTabBean("我的发票".translate(), R.mipmap.icon_mine_invoice),
            MineTabBean("我的服务".translate(), R.mipmap.icon_mine_my_service),
            MineTabBean("关于我们".translate(), R.mipmap.icon_mine_about_us),
            MineTabBean("反馈意见".translate(), R.mipmap.icon_mine_feedback),
            MineTabBean("邀请好友".translate(), R.mipmap.icon_mine_invisit)
        )

        if (UserInfoUtils.userInfo?.tenantId != "10689") {
            tabs.add(3, MineTabBean("更新日志".translate(), R.mipmap.icon_mine_upgrad_log))
            if (UserInfoUtils.isLogin) {
                tabs.add(4, MineTabBean("装扮中心".translate(), R.mipmap.icon_decoration))
            }
            tabs.add(if (UserInfoUtils.isLogin) 5 else 4, MineTabBean("增值产品".translate(), R.mipmap.icon_mine_product))
        }

        mAdapter.setList(tabs)
        mAdapter.notifyDataSetChanged()
    }

    override fun fetchIntents() = Unit
    override fun isRegisterEvent() = true

    /**
     * A tab shows the "new" badge when its label is in newList or its icon is in newIdList. The
     * labels are translated when the adapter is created, but the icon ids still match after a
     * language change.
     */
    class MineTabAdapter : BaseQuickAdapter<MineTabBean, BaseViewHolder>(R.layout.item_mine_tab_layout) {

        // 判断新增加的 tab 是否存在，存在则显示"新"标识
        var newList = mutableListOf<String>(
            "装扮中心".translate(),
            "增值产品".translate())

        var newIdList = mutableListOf<Int>(
            R.mipmap.icon_decoration,
            R.mipmap.icon_mine_product
        )

        override fun convert(holder: BaseViewHolder, item: MineTabBean) {
            holder.apply {
                setImageResource(R.id.iv, item.id)
                setText(R.id.tv, item.name)
                setText(R.id.newTv, "上新".translate())
                setVisible(R.id.newTv, newList.contains(item.name) || newIdList.contains(item.id))
            }
        }
    }

    /**
     * Only the avatar editor's request code with a RESULT_OK result reloads the screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            initData()
        }
    }

    /**
     * Builds a web card inside the clock-in container. JavaScript and DOM storage are on, mixed
     * content is blocked and text zoom is fixed at 100, and a JsApi bridge is registered before
     * the page loads. The card is added to the container after the load has started.
     */
    private fun getLCClockIn(container: LinearLayout, url: String) {
        val containerView =
            layoutInflater.inflate(R.layout.include_workbench_web_layout, mBindingView.containerLl, false)
        val dWebView = containerView.findViewById<DWebView>(R.id.web_view)
        val api = JsApi(requireActivity(), ArrayList())
        dWebView.settings.apply {

            javaScriptEnabled = true;
            this.allowFileAccess = true
            domStorageEnabled = true
            allowContentAccess = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            this.defaultFontSize = 10
            textZoom = 100
            savePassword = false
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            setGeolocationEnabled(true)
            useWideViewPort = true
            setSupportMultipleWindows(true);
        }
        dWebView.addJavascriptObject(api, null)
        dWebView.loadUrl(url)
        container.addView(containerView)
    }

    /**
     * Only cards that show their title get a white background with 10 dp rounded corners. Other
     * cards keep the background they were inflated with.
     */
    fun setCardBg(sllContainer: ShapeLinearLayout, isShowNameEnable: Boolean) {
        if (isShowNameEnable) {
            sllContainer.shapeDrawableBuilder.apply {
                setRadius(ConvertUtils.dp2px(10f).toFloat())
                setSolidColor(Color.parseColor("#FFFFFF"))
            }.intoBackground()
        }
    }

    /**
     * For each workbench, apiResult is serialized and materialResult is parsed. The !! throws if
     * parsing yields null. Layouts are scaled to the screen width unless they contain a repeating
     * element and this is not a year report.
     */
    internal fun initLxItemView(
        viewGroup: ViewGroup,
        workBenches: List<WorkBench>?,
        isYearReport: Boolean = false,
        callback: ((isTopClear: Boolean) -> Unit),
    ) {
        workBenches?.forEach { workBench ->
            val apiResultStr = GsonUtils.toJson(workBench.apiResult)
            val materialResult =
                GsonUtils.fromJson(workBench.materialResult, MaterialCenterData::class.java)!!
            val hasForEach = hasForEach(materialResult)
            if (isYearReport || !hasForEach) {
                //屏幕宽度 - 左右20对应dp
                val screenDpWidth = ScreenUtil.getScreenWidth() - ConvertUtils.dp2px(20f)
                //大容器当前宽度
                val containerWidthDp = ConvertUtils.dp2px(materialResult.containerConf.width.toFloat())
                //大容器实际宽度 / 当前宽度 得出大容器的缩放比例 *例子 350 / 375 = 0.93333333
                val scale = screenDpWidth.toFloat() / containerWidthDp
                //计算出大容器真实宽度
                materialResult.containerConf.width = materialResult.containerConf.width * scale
                //直接缩放高度 *例子 118 * 0.93333333
                materialResult.containerConf.height = materialResult.containerConf.height * scale
                //计算每项元素的位置
                materialResult.element.forEach { item ->
                    //left * scale
                    item.porps.baseConf.left = item.porps.baseConf.left * scale
                    //top * scale
                    item.porps.baseConf.top = item.porps.baseConf.top * scale
                    // Year-report images are widened to the screen width in dp minus twice their
                    // left offset. Their height is scaled by the same ratio so the aspect ratio is
                    // kept.
                    if (item.type == "image" && isYearReport) {
                        val targetWidthDp = ConvertUtils.px2dp(screenDpWidth.toFloat()) - item.porps.baseConf.left * 2
                        val imageScale = targetWidthDp / item.porps.baseConf.width
                        item.porps.baseConf.height = item.porps.baseConf.height * imageScale
                        item.porps.baseConf.width = targetWidthDp
                    } else {
                        //width * scale 例子 48 * 0.93333333
                        item.porps.baseConf.width = item.porps.baseConf.width * scale
                        //height * scale 15 * 0.93333333
                        item.porps.baseConf.height = item.porps.baseConf.height * scale
                    }
                }
            }
            // Each helper renders one material into viewGroup and is tracked so it can be stopped
            // later. Parsing starts only on Android 8.0 (API 26) and later. On older versions the
            // helper is created and tracked but never started.
            MaterialCenterParseHelper(
                requireContext(),
                if (isYearReport) "YearReport" else "WorkFragment",
                viewGroup,
                apiResultStr!!,
                null,
                mutableListOf(materialResult),
                this
            ).apply {
                materialCenterParseHelpers.add(this)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startParseProcess { isTopClear -> callback(isTopClear) }
                }
            }
        }
    }

    /**
     * Returns true as soon as any element has both the repeat flag and the direction flag set.
     * Layouts with such an element skip the width scaling.
     */
    private fun hasForEach(materialCenterData: MaterialCenterData): Boolean {
        materialCenterData.element.forEach {
            if (it.porps.seniorConf.isforEach == true &&
                it.porps.seniorConf.isForDirection == true
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Returns true only when the target card exists and is not the last one. With three cards and
     * the target at index 1 the result is true; at index 2, or when absent, it is false.
     */
    fun isDataBelowCardName(list: List<CardItemBean>?, targetCardName: String): Boolean {
        if (list == null || list.size == 0) return false
        val targetIndex = list.indexOfFirst { it.cardName == targetCardName }
        if (targetIndex == -1) return false
        return targetIndex < list.size - 1
    }


    /**
     * The observer is tied to the host activity's lifecycle, so the helpers are stopped when the
     * activity is destroyed, even if no further rebuild happens.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = context as? AppCompatActivity
        activity?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                stopMaterialCenterParseHelperParseProcess()
            }
        })
    }

    /**
     * Stops each tracked helper and empties the list, so the next rebuild tracks only new helpers.
     * An exception thrown while stopping is logged and not rethrown.
     */
    fun stopMaterialCenterParseHelperParseProcess() {
        try {
            materialCenterParseHelpers.forEach { mCenterParseHelper ->
                mCenterParseHelper.stopParseProcess()
            }
            materialCenterParseHelpers.clear()
        } catch (e: Exception) {
            Log.e("WorkFragment","stopMaterialCenterParseHelperParseProcess exception:${e.message}")
        }

    }

}
