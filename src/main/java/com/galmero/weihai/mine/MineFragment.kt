/*
 * Drives the "mine" tab of the home screen. It shows a header with avatar, name, company and
 * member level, a wallet/balance card, order and course counters, coupons, and a grid of entry
 * tabs that open other screens or send the user to login. Data arrives as LiveData results from
 * MineViewModel, observed in initObserver, and as direct callbacks from the view model,
 * CouponManager and DecorationManager. refreshData runs on every onResume and on pull-to-refresh,
 * and fetches only while logged in. initData redraws everything tied to the current user and
 * reruns on login, logout, language change and a successful avatar result.
 */
package com.galmero.weihai.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.galmero.commonlib.Config
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.bean.LoginSuccessEvent
import com.galmero.commonlib.bean.TokenExpiredEvent
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.HomeActivity
import com.galmero.weihai.R
import com.galmero.weihai.account.AccountActivateActivity
import com.galmero.weihai.account.AccountActivateResultActivity
import com.galmero.weihai.account.AccountManageActivity
import com.galmero.weihai.api.EventShowDot
import com.galmero.weihai.api.HomeChangeTab
import com.galmero.weihai.bean.CardItemBean
import com.galmero.weihai.bean.LevelInfoBean
import com.galmero.weihai.bean.MineInfoBean
import com.galmero.weihai.bean.MineTabBean
import com.galmero.weihai.bean.WalletBean
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.coupon.CouponActivity
import com.galmero.weihai.coupon.MemberCenterActivity
import com.galmero.weihai.coupon.manager.CouponManager
import com.galmero.weihai.databinding.FragmentMine2Binding
import com.galmero.weihai.decoration.DecorationCenterActivity
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.event.CompanyChangeEvent
import com.galmero.weihai.event.DecorationSyncCompleteEvent
import com.galmero.weihai.event.LanguageChangeEvent
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.invisible
import com.galmero.weihai.ext.invisibleIf
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.ext.setDebounceOnClickListener
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.h5.SaasWebWhiteActivity
import com.galmero.weihai.login.LoginActivity
import com.galmero.weihai.mine.model.MineViewModel
import com.galmero.weihai.product.ProductValueAddListActivity
import com.galmero.weihai.track.TrackEventManager
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.widget.GuideMinePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Keeps mutable screen state in fields (wallet, coupon, level info, guide flag) that click
 * handlers read later. A wallet or coupon tap made before the matching request has returned
 * therefore does nothing.
 */
class MineFragment : BaseVMFragment<FragmentMine2Binding, MineViewModel>() {
    /**
     * Current first-use guide popup, reassigned on each showGuideView. It is built with
     * isDestroyOnDismiss(true), so a dismissed instance is not shown again and a new one is
     * created each time.
     */
    private var guideMinePopupView: BasePopupView? = null
    private var isShowDot: Boolean = false
    /**
     * True while the server reports the guide as not done and the user has not finished it.
     * restoreGuideView reshows the popup only while this is set; logout and the popup's completion
     * callback clear it.
     */
    private var isRestoreShowGuide: Boolean = false

    override fun initObserver() {
        // Each observer uses the fragment as lifecycle owner and handles only Success, so error
        // and loading states leave the UI as it is.
        mViewModel.onUiListResult().observe(this, Observer { resultState ->
            when (resultState) {
                is ResultState.Success -> {
                    Log.e("mine fragment", "data-> ${resultState.data}")
                    initUiList(resultState.data?.mineCards)

                }
                else -> {}
            }
        })
        mViewModel.onWalletDetResult().observe(this, Observer {
            when (it) {
                is ResultState.Success -> {
                    initWallet(it.data)
                }
                else -> {}
            }
        })
        mViewModel.onAuthResult().observe(this, Observer {
            when (it) {
                is ResultState.Success -> {
                    // The balance card is shown only when the permission list from getAuth
                    // contains this code, and only then is the wallet requested. A null list
                    // counts as no permission because of the == true comparison.
                    val auth: Boolean =
                        it.data?.contains("rms_appqianbao_137447") == true
                    mBindingView.account.balanceCl.visibleIf(auth)
                    if (auth)
                        // This is the only place that requests the wallet, so the wallet observer,
                        // initWallet and initAccount all run as a consequence of an authorised
                        // getAuth.
                        mViewModel.getWalletDet()
                }
                else -> {}
            }
        })
        mViewModel.onInfoResult().observe(this, Observer {
            when (it) {
                is ResultState.Success -> {
                    initInfo(it.data?.data())
                }
                else -> {}
            }
            // Sits outside the when, so the pull-to-refresh spinner stops on success and on
            // failure alike. getMineInfo is the request that ends a refresh.
            mBindingView.refreshLayout.finishRefresh()
        })
    }

    private fun initUiList(list: List<CardItemBean>?) {
        list?.forEachIndexed { index, it ->
            when (it.cardName) {
                "MINE_BASE_INFO" -> {
                }

                "MINE_ORDER_COURSE" -> {
                }

                "MINE_COUPON" -> {
                }

                "MINE_ACC_MANAGE" -> {
                }

                "MINE_PLAT_SERVICE" -> {

                }
            }
        }
    }

    /**
     * One lazily created adapter shared by initTabs, initInfo, initMemberState and
     * onCompanyChange. Its data list is the tab grid, and its newList decides which tabs carry the
     * new badge.
     */
    private val mAdapter: MineTabAdapter by lazy { MineTabAdapter() }
    /**
     * Rebuilt from scratch on every initTabs call and then passed to mAdapter.setList;
     * onCompanyChange edits mAdapter.data, not this field.
     */
    private var tabs: MutableList<MineTabBean> = mutableListOf()
    /**
     * Level info stored when getLevelInfo reports a level; the level badge click reads its
     * sequence and falls back to 1.
     */
    private var mLevelInfo: LevelInfoBean? = null
    /**
     * Set only by initWallet for a non-null result. initAccount draws from it, and initManage
     * routes taps by it.
     */
    private var mWalletBean: WalletBean? = null
    /**
     * Last coupon summary from CouponManager; the three coupon click handlers read it and do
     * nothing while it is null.
     */
    private var mCouponInfo: MineInfoBean? = null
    private var hasLevel: Boolean = false

    /**
     * Does nothing while logged out. Otherwise CouponManager returns a summary and a flag. With
     * the flag set, the company block shows own and shareable counts; without it, the personal
     * block shows a sentence with the count in red.
     */
    private fun initCouponView() {
        if (UserInfoUtils.isLogin()) {
            CouponManager.getCouponInfo { bean, isIncorporation ->
                bean?.apply {
                    mCouponInfo = bean
                    // The coupon row is shown first, then exactly one of the company and personal
                    // blocks, chosen by isIncorporation.
                    mBindingView.body.coupon.couponLl.visibleIf(true)//默认展示事务性优惠卷
                    mBindingView.body.coupon.affairsRl.visibleIf(isIncorporation) //企业优惠卷
                    mBindingView.body.coupon.personalRl.visibleIf(!isIncorporation)//个人优惠卷
                    bean.apply {
                        if (!isIncorporation) {
                            mBindingView.body.coupon.awaitCouponTv.text =
                                SpannableStringBuilder()
                                    .apply {
                                        // Only the exact string "0" counts as none. Example:
                                        // toUseAmount "3" gives a red "3" followed by a space and
                                        // the translated "张待使用"; "0" gives the translated "0 张待使用"
                                        // with no colour span.
                                        val hasNum = bean.toUseAmount != "0"
                                        if (hasNum) {
                                            val colorSpan =
                                                ForegroundColorSpan(
                                                    mContext.getColor(
                                                        R.color.red_FF402F
                                                    )
                                                )
                                            // start is taken before the append so the span covers
                                            // exactly the amount. SPAN_INCLUSIVE_EXCLUSIVE keeps
                                            // text appended after it from inheriting the red.
                                            val start = length
                                            append(bean.toUseAmount)
                                            setSpan(colorSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                        }
                                        append(if(hasNum) " ${"张待使用".translate()}" else "0 张待使用".translate())
                                    }.run {
                                        SpannedString(this)
                                    }
                        } else {
                            // The company block shows the raw usable and shareable counts with no
                            // formatting.
                            mBindingView.body.coupon.ownTv.text = bean.toUseAmount
                            mBindingView.body.coupon.shareTv.text = bean.toShareAmount
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from any screen opened here refreshes order
        // counts, wallet, level and coupons.
        refreshData()
    }



    /**
     * Queries the guide state only while logged in. Only an explicit false, not null or true,
     * marks the guide pending and tries to show it.
     */
    private fun onSyncGuideState() {
        if (UserInfoUtils.isLogin()) {
            mViewModel.getGuideState { currentState ->
                if (currentState == false){
                    isRestoreShowGuide = true
                    initGuideView()
                }
            }
        }
    }

    /**
     * Fetch order is member state and level, then mine info (which ends the refresh), then auth
     * (which may trigger the wallet), then coupons. When logged out nothing is fetched, so the
     * spinner is stopped here directly.
     */
    private fun refreshData() {
        if (UserInfoUtils.isLogin()) {
            initMemberState()
            mViewModel.getMineInfo()
            mViewModel.getAuth()
            initCouponView()
        } else{
            mBindingView.refreshLayout.finishRefresh()
        }
    }

    /**
     * Two steps. If the member feature is off, the level badge is hidden and level info is never
     * requested; otherwise getLevelInfo decides. mLevelInfo is stored before initMemberLevel runs,
     * so the badge click sees the new sequence.
     */
    private fun initMemberState() {
        mViewModel.checkoutMemberEnable { checkMemberEnable ->
            if (!checkMemberEnable) {
                mBindingView.header.levelTv.gone()
                return@checkoutMemberEnable
            }
            mViewModel.getLevelInfo { hasLevel_n, info ->
                    hasLevel = hasLevel_n
                    if (!hasLevel_n){
                        mBindingView.header.levelTv.gone()
                    }else{
                        mAdapter.notifyDataSetChanged()
                        mLevelInfo = info
                        mBindingView.header.levelTv.visible()
                        initMemberLevel(info)
                    }
                }
        }
    }

    fun initMemberLevel(levelInfo: LevelInfoBean?) {
        // The text falls back to the translated "立即升级" when the info or its levelName is null.
        mBindingView.header.levelTv.text = levelInfo?.levelName ?: "立即升级".translate()
        // Sequences 1 to 9 each pick a text colour; null or any other value reuses the sequence-1
        // colour.
        mBindingView.header.levelTv.setTextColor(
            Color.parseColor(
                when (levelInfo?.sequence) {
                    1 -> "#2D5182"
                    2 -> "#8D643F"
                    3 -> "#341B14"
                    4 -> "#A9D8FF"
                    5 -> "#EEC7FF"
                    6 -> "#80CAF5"
                    7 -> "#A9ABC8"
                    8 -> "#8D7A4F"
                    9 -> "#F4EEFD"
                    else -> "#2D5182"
                }
            )
        )
        // Gradient stops: sequences 2 to 5 use three colours, 6 to 9 use four, and 1, null or any
        // other value uses the three-colour default at the end.
        mBindingView.header.levelTv.shapeDrawableBuilder.setSolidGradientColors(
            when (levelInfo?.sequence) {
                2 -> intArrayOf(
                    Color.parseColor("#FEE0B5"),
                    Color.parseColor("#FFF5E6"),
                    Color.parseColor("#F2C584")
                )

                3 -> intArrayOf(
                    Color.parseColor("#FBE29D"),
                    Color.parseColor("#FCF3D9"),
                    Color.parseColor("#FFDC7A")
                )

                4 -> intArrayOf(
                    Color.parseColor("#4E8FCE"),
                    Color.parseColor("#5E5AB8"),
                    Color.parseColor("#103C92")
                )

                5 -> intArrayOf(
                    Color.parseColor("#8D66BF"),
                    Color.parseColor("#4F1A90"),
                    Color.parseColor("#371918")
                )

                6 -> intArrayOf(
                    Color.parseColor("#487DA7"),
                    Color.parseColor("#121F35"),
                    Color.parseColor("#352171"),
                    Color.parseColor("#7A30A6")
                )

                7 -> intArrayOf(
                    Color.parseColor("#342C7B"),
                    Color.parseColor("#0D1134"),
                    Color.parseColor("#0E154B"),
                    Color.parseColor("#1D2A5E")
                )

                8 -> intArrayOf(
                    Color.parseColor("#7B6B51"),
                    Color.parseColor("#271F15"),
                    Color.parseColor("#170F03"),
                    Color.parseColor("#281D0D")
                )

                9 -> intArrayOf(
                    Color.parseColor("#1B1286"),
                    Color.parseColor("#1F123E"),
                    Color.parseColor("#0B0518"),
                    Color.parseColor("#332270")
                )

                else -> intArrayOf(
                    Color.parseColor("#A3C2EF"),
                    Color.parseColor("#E8F2FA"),
                    Color.parseColor("#7CA6E9")
                )
            }
        )
        // Applies the builder settings above to the view background, so it has to come after the
        // colour calls.
        mBindingView.header.levelTv.shapeDrawableBuilder.intoBackground()
        // Login is checked again at tap time. The member center receives the stored mLevelInfo
        // sequence, not this method's parameter, or 1 when nothing is stored.
        mBindingView.header.levelTv.setOnClickListener {
            if (UserInfoUtils.isLogin()) MemberCenterActivity.startActivity(
                mContext,
                mLevelInfo?.sequence ?: 1
            )
        }
    }

    private fun initWallet(item: WalletBean?) {
        // A null result is ignored, leaving the previous wallet state on screen.
        item?.let {
            mWalletBean = it
            initAccount()
        }
    }

    /**
     * A created wallet shows the balance group with availableBalance, or an empty text when that
     * is null. Otherwise the balance group is hidden and stateTv shows the audit status: 0 in
     * golden, 1 in the theme colour, 3 in red, and any other status in white with empty text.
     */
    private fun initAccount() {
        mWalletBean?.apply {
            mBindingView.account.group.invisibleIf(!created)
            mBindingView.account.stateTv.visibleIf(!created)
            if (created) {
                mBindingView.account.countValueTv.text = String.format("%s", availableBalance ?: "")
            } else {
                var color = 0
                val text = when (auditStatus) {
                    0 -> {
                        color = R.color.golden_F2CE95
                        "未开通".translate()
                    }
                    1 -> {
                        color = R.color.theme_color
                        "开通审核中".translate()
                    }
                    3 -> {
                        color = R.color.red_FF402F
                        "开通审核中".translate()
                    }
                    else -> {
                        color = R.color.white
                        ""
                    }
                }
                mBindingView.account.stateTv.text = text
                mBindingView.account.stateTv.setTextColor(mContext.getColor(color))
            }
        }
    }

    /**
     * Fills the order and course counters and the service tab's badge from one MineInfoBean; null
     * data changes nothing.
     */
    private fun initInfo(data: MineInfoBean?) {
        data?.apply {
            // Example: unpay 2 gives an orange "2" followed by the translated "%ld笔待付款" with its
            // "%ld" removed, so the translation needs the placeholder first for the sentence to
            // read right. With 0 or less, the placeholder becomes "0" and the whole line turns
            // grey.
            if (unpay > 0) {
                mBindingView.body.label.awaitCountTv.text = SpannableStringBuilder().apply {
                    var start = 0
                    val colorSpan = ForegroundColorSpan(Color.parseColor("#FF7118"))
                    start = length
                    append("$unpay")
                    setSpan(colorSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    val text = "%ld笔待付款".translate().replace("%ld", "")
                    append(text)
                }.run {
                    SpannedString(this)
                }

            } else {
                mBindingView.body.label.awaitCountTv.text =
                    "%ld笔待付款".translate().replace("%ld", "0")
                mBindingView.body.label.awaitCountTv.setTextColor(mContext.getColor(R.color.grey_9A9CA1))
            }
            // A courses value outside 0..7, negatives included, shows "近7天无课程" in grey. Inside the
            // range the text is built in up to three passes, and the last one that applies wins.
            if (courses in 0..7) {
                var text = SpannableStringBuilder().apply {
                    var start = 0
                    val colorSpan = ForegroundColorSpan(Color.parseColor("#4278FF"))
                    start = length
                    append("今天".translate())
                    setSpan(colorSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    append("有课程".translate())
                }.run {
                    SpannedString(this)
                }
                // Non-Chinese locales replace the first version with a literal "Courses " followed
                // by the blue translated "Today". Zero courses keeps this "today" text.
                if (!AppUtils.isZh) {
                    text = SpannableStringBuilder().apply {
                        append("Courses ")
                        var start = 0
                        val colorSpan = ForegroundColorSpan(Color.parseColor("#4278FF"))
                        start = length
                        append("Today".translate())
                        setSpan(colorSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }.run {
                        SpannedString(this)
                    }
                }
                // Any positive count overrides both earlier texts. Example: courses 3 with
                // "近%@天有课程" split on "%@" gives "近", a blue "3" and "天有课程". If the translation has
                // no "%@", the split has one part and the label is left empty.
                if (courses > 0) {
                    val splitArr = "近%@天有课程".translate().split("%@")
                    text = SpannableStringBuilder().apply {
                        if (splitArr.size > 1) {
                            append(splitArr[0])
                            var start = 0
                            val colorSpan = ForegroundColorSpan(Color.parseColor("#4278FF"))
                            start = length
                            append(courses.toString())
                            setSpan(colorSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                            append(splitArr[1])
                        }

                    }.run {
                        SpannedString(this)
                    }
                }
                mBindingView.body.label.nearTv.text = text

            } else {
                mBindingView.body.label.nearTv.text = "近7天无课程".translate()
                mBindingView.body.label.nearTv.setTextColor(mContext.getColor(R.color.grey_9A9CA1))
            }
            // A positive appointment count puts the translated "我的服务" into the adapter's newList,
            // so that tab shows the new badge; zero or less removes it. The contains check stops
            // the name from being added twice.
            if (appointment > 0) {
                if (!mAdapter.newList.contains("我的服务".translate())) mAdapter.newList.add("我的服务".translate())
                mAdapter.notifyDataSetChanged()
            } else {
                mAdapter.newList.remove("我的服务".translate())
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun fetchIntents() {

    }

    /**
     * Rebuilds every part tied to the current user: refresh header, level badge, tab grid, balance
     * visibility, counters, coupons, name, company and both avatars. It then checks the guide and
     * requests the UI card list. Because it reruns on login, logout, language change and avatar
     * result, each step must be safe to repeat.
     */
    override fun initData() {
        mBindingView.refreshLayout.setRefreshHeader(CustomHeader(mContext))
        initMemberInfo()
        initTabs()
        initHeader()
        initLabelView()
        initCouponView()
        val userInfo = UserInfoUtils.getUserInfo()
        // The header name falls back to a translated login prompt, while the collapsed bar name
        // stays blank.
        mBindingView.header.tvName.text = userInfo?.userName ?: "请登录账号".translate()
        mBindingView.nameBarTv.text = userInfo?.userName ?: ""
        mBindingView.header.tvName.requestLayout()
        mBindingView.header.topLl.requestLayout()
        mBindingView.header.ivChangeCompany.visibleIf(UserInfoUtils.isLogin())
        mBindingView.header.tvChangeCompany.visibleIf(UserInfoUtils.isLogin())
        if (!UserInfoUtils.isLogin()) {
            mBindingView.body.coupon.couponLl.gone()
        }
        if (userInfo != null) {
            // Tenant id "10689" shows a translated prompt in place of the company name; every
            // other tenant shows its companyName.
            val companyName = if (userInfo.tenantId == "10689") "立即认证企业".translate()
            else userInfo.companyName
            mBindingView.header.tvChangeCompany.text = companyName
            mBindingView.header.tvChangeCompany.requestLayout()
            // The header avatar and the collapsed bar avatar load the same headUrl with the same
            // placeholder. Without user info, both get the local placeholder instead.
            GlideUtils.showImage(
                mContext, userInfo.headUrl ?: "",
                mBindingView.header.ivHeader, place = R.mipmap.icon_placeholder
            )

            GlideUtils.showImage(
                mContext, userInfo.headUrl ?: "",
                mBindingView.avatarBarIv, place = R.mipmap.icon_placeholder
            )
        } else {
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
        // The guide state is queried on every initData call, so a login can bring up the guide.
        onSyncGuideState()
        mViewModel.getUiList()
    }

    /**
     * Only ever hides the level badge; showing it is left to initMemberState after a level is
     * found.
     */
    private fun initMemberInfo() {
        if (!UserInfoUtils.isLogin())
            mBindingView.header.levelTv.gone()
    }

    private fun initLabelView() {
        // While logged out the counters stay invisible but keep their layout space; initInfo fills
        // them after login.
        mBindingView.body.label.awaitCountTv.invisibleIf(!UserInfoUtils.isLogin())
        mBindingView.body.label.nearTv.invisibleIf(!UserInfoUtils.isLogin())
    }

    private fun initHeader() {
        // Only ever hides the balance card; it becomes visible again solely through the auth
        // observer when the permission is present.
        if (!UserInfoUtils.isLogin() || UserInfoUtils.getUserInfo()?.tenantId == "10689") {
            mBindingView.account.balanceCl.gone()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(loginSuccessEvent: LoginSuccessEvent) {
        // Login reruns initData to redraw the screen; the data requests themselves happen in
        // refreshData.
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(event: TokenExpiredEvent) {
        // The pending guide flag is cleared before the redraw, so restoreGuideView cannot bring
        // the guide back for a logged-out user.
        isRestoreShowGuide = false
        initData()
    }

    /**
     * Adds or removes the update-log and operation-record tabs when the company changes. Inserts
     * go to positions 3 and 4, and removals find each tab by its name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCompanyChange(event: CompanyChangeEvent) {
        val userInfo = UserInfoUtils.getUserInfo()

        if (userInfo?.tenantId == "10689") {
            if (mAdapter.data.any { it.name == "更新日志".translate() }) {
                mAdapter.data.removeAll { it.name == "更新日志".translate() }
            }
            if (mAdapter.data.any { it.name == "操作记录".translate() }) {
                mAdapter.data.removeAll { it.name == "操作记录".translate() }
            }
        } else {
            if (!mAdapter.data.any { it.name == "更新日志".translate() }) {
                // With the five base tabs from initTabs in place, the inserts at 3 and then 4 stay
                // in bounds.
                mAdapter.data.add(3, MineTabBean("更新日志".translate(), R.mipmap.icon_mine_upgrad_log))
            }
            if (!mAdapter.data.any { it.name == "操作记录".translate() }) {
                mAdapter.data.add(
                    4,
                    MineTabBean("操作记录".translate(), R.mipmap.icon_mine_operate_record)
                )
            }
        }
        // Re-requests auth so the auth observer re-evaluates the balance card and the wallet for
        // the new company.
        mViewModel.getAuth()
        mAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showDot(dot: EventShowDot) {
        // Keeps the dot and the stored "msg_count" in step: zero hides the dot, and any other
        // count, negative included, shows it. initMsgDot reads the stored value when the view is
        // rebuilt.
        isShowDot = dot.count != 0
        if (dot.count == 0) {
            SpUtils.putValue("msg_count", 0)
            mBindingView.dotIv.invisible()
        } else {
            SpUtils.putValue("msg_count", dot.count)
            mBindingView.dotIv.visible()
        }
    }

    /**
     * View setup that does not depend on fetched data. The colours and labels set here are
     * reapplied by the decoration and language handlers.
     */
    override fun initView() {
        initBarView()
        initRefresh()
        initClick()
        initMsgDot()
        initColorState()
        initTranslate()
    }

    private fun initMsgDot() {
        val dotCount = SpUtils.getInt("msg_count")
        mBindingView.dotIv.invisibleIf(dotCount == 0)
    }

    /**
     * Static labels resolved through translate() at call time. They are rerun on language change
     * to pick up the new language.
     */
    private fun initTranslate() {
        mBindingView.let {
            it.account.manageTv.text = "企业账户".translate()
            it.account.countTv.text = "可用余额".translate()
            it.account.unitTv.text = "元".translate()
            it.body.let {
                it.label.orderTv.text = "我的订单".translate()
                it.label.courseTv.text = "我的课程".translate()
                it.coupon.titleTv.text = "优惠券".translate()
                it.coupon.myCouponTitleTv.text = "我的优惠券".translate()
                it.coupon.myCouponTv.text = "我的优惠券".translate()
                it.coupon.shareCouponTv.text = "可分享优惠券".translate()
                it.tv1.text = "平台服务".translate()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDecorationChanged(event: DecorationSyncCompleteEvent) {
        initColorState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguageChanged(event: LanguageChangeEvent) {
        Log.e("Mine Fragment", "语言设置被修改")
        // initData rebuilds the tabs with newly translated names, so the name-based item click
        // matching keeps working after the switch.
        initData()
        initTranslate()
    }


    /**
     * Tints the name, the company text and the header icons from DecorationManager. SRC_IN
     * replaces each icon's colour while keeping its alpha. Reruns when decoration sync completes.
     */
    private fun initColorState() {
        mBindingView.let {
            it.header.tvName.setTextColor(DecorationManager.getFontDefColor())
            it.header.tvChangeCompany.setTextColor(DecorationManager.getFontDefColor())
            it.header.ivChangeCompany.setColorFilter(
                DecorationManager.getIconColor(),
                PorterDuff.Mode.SRC_IN
            )
            // 扫一扫
            it.scanIv.setColorFilter(DecorationManager.getIconColor(), PorterDuff.Mode.SRC_IN)
            // 齿轮
            it.ivSetting.setColorFilter(DecorationManager.getIconColor(), PorterDuff.Mode.SRC_IN)
            // 消息
            it.msgIv.setColorFilter(DecorationManager.getIconColor(), PorterDuff.Mode.SRC_IN)
        }
    }

    private fun initGuideView(){
        // Shows the guide only while the home activity's current tab is "mine"; the cast requires
        // HomeActivity as host. On any other tab, isRestoreShowGuide stays set for
        // restoreGuideView.
        if ((requireActivity() as HomeActivity).CURRENT_TAG != "mine"){
            return
        }
        showGuideView()
    }

    fun hideGuideView(){
        // Dismissing destroys the popup but leaves isRestoreShowGuide as it is, so
        // restoreGuideView can build a fresh one.
        guideMinePopupView?.dismiss()
    }

    fun restoreGuideView(){
        if (isRestoreShowGuide){
            showGuideView()
        }
    }

    private fun showGuideView() {
        // Back press cannot dismiss the popup, and it appears without animation. Its completion
        // callback clears the pending flag, reports completion through syncGuideState with an
        // empty callback, and opens ChangeCompanyActivity with "0".
        guideMinePopupView = XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.NoAnimation)
            .asCustom(
                GuideMinePopupView(mContext) {
                    isRestoreShowGuide = false
                    mViewModel.syncGuideState {  }
                    ChangeCompanyActivity.startActivity(context, "0")
                }
            ).show()
    }

    private fun initClick() {
        // Most entries follow one pattern: open the target when logged in, otherwise open
        // LoginActivity through NaviEngine. Some handlers test isLogin and others test getUserInfo
        // for null.
        mBindingView.let {
            it.msgRl.setDebounceOnClickListener {
                // Posts HomeChangeTab(3) on EventBus instead of opening a screen directly.
                EventBus.getDefault().post(HomeChangeTab(3))
            }

            it.scanIv.setOnClickListener {
                if (UserInfoUtils.isLogin()) QRCodeScanActivity.startActivity(mContext, 1)
                else NaviEngine.doJumpForward(
                    requireActivity(),
                    Intent(mContext, LoginActivity::class.java)
                )
            }
            // ownLl and personalRl both open usable coupons (true) with toUseAmount and
            // usedAmount; shareLl opens shareable ones (false) with toShareAmount and
            // sharedAmount. All three do nothing until a coupon summary has arrived.
            it.body.coupon.ownLl.setOnClickListener {
                mCouponInfo?.apply {
                    CouponActivity.startActivity(
                        mContext,
                        true,
                        toUseAmount,
                        usedAmount
                    )
                }
            }
            it.body.coupon.shareLl.setOnClickListener {
                mCouponInfo?.apply {
                    CouponActivity.startActivity(
                        mContext,
                        false,
                        toShareAmount,
                        sharedAmount
                    )
                }
            }
            it.body.coupon.personalRl.setOnClickListener {
                mCouponInfo?.apply {
                    CouponActivity.startActivity(
                        mContext,
                        true,
                        toUseAmount,
                        usedAmount
                    )
                }
            }
            it.header.headerCl.setOnClickListener {
                if (!UserInfoUtils.isLogin()) {
                    NaviEngine.doJumpForward(
                        requireActivity(),
                        Intent(mContext, LoginActivity::class.java)
                    )
                }
            }
            it.body.label.orderLl.setOnClickListener {
                if (UserInfoUtils.getUserInfo() != null) {
                    NaviEngine.doJumpForward(
                        activity,
                        Intent(mContext, NewMyOrderActivity::class.java)
                    )
                } else {
                    NaviEngine.doJumpForward(
                        requireActivity(),
                        Intent(mContext, LoginActivity::class.java)
                    )
                }
            }
            it.body.label.courseLl.setOnClickListener {
                if (UserInfoUtils.getUserInfo() != null) {
                    NaviEngine.doJumpForward(
                        activity,
                        Intent(mContext, MyCourseActivity::class.java)
                    )
                } else {
                    NaviEngine.doJumpForward(
                        requireActivity(),
                        Intent(mContext, LoginActivity::class.java)
                    )
                }
            }
            // The balance card and the company-account row both go through initManage, which picks
            // the screen from the wallet state.
            it.account.balanceCl.setOnClickListener {
                initManage()
            }
            //企业账户
            it.account.manageLl.setOnClickListener {
                initManage()
            }

            it.header.ivHeader.setOnClickListener {
                if (UserInfoUtils.isLogin()) {
                    // Request code 1000 is matched in onActivityResult, which reruns initData
                    // after RESULT_OK to show the new avatar.
                    NaviEngine.doJumpForwardWithResult(
                        activity,
                        Intent(mContext, SettingHeadActivity::class.java),
                        1000
                    )
                } else {
                    NaviEngine.doJumpForward(
                        requireActivity(),
                        Intent(mContext, LoginActivity::class.java)
                    )
                }

            }
            it.header.tvName.setOnClickListener {
                if (!UserInfoUtils.isLogin()) {
                    NaviEngine.doJumpForward(
                        requireActivity(),
                        Intent(mContext, LoginActivity::class.java)
                    )
                }
            }
            it.ivSetting.setOnClickListener {
                if (UserInfoUtils.getUserInfo() != null) NaviEngine.doJumpForward(
                    activity, Intent(
                        mContext,
                        SettingActivity::class.java
                    )
                )
                else {
                    NaviEngine.doJumpForward(
                        requireActivity(),
                        Intent(mContext, LoginActivity::class.java)
                    )
                }
            }
            it.header.llCompany.setOnClickListener {
                if (UserInfoUtils.getUserInfo() != null) {
                    val intent = Intent(
                        mContext, ChangeCompanyActivity::class.java
                    )
                    // The "login" extra is set to true here, whereas the guide callback opens the
                    // same screen through ChangeCompanyActivity.startActivity with "0".
                    intent.putExtra("login", true)
                    NaviEngine.doJumpForward(activity, intent)
                } else {
                    NaviEngine.doJumpForward(
                        requireActivity(),
                        Intent(mContext, LoginActivity::class.java)
                    )
                }
            }
            // Dispatch is by the tab's translated name, so these names must match the ones
            // initTabs produced in the same language. A tab whose name matches no branch does
            // nothing on tap.
            mAdapter.setOnItemClickListener { _, _, position ->
                when (mAdapter.data[position].name) {
                    "我的发票".translate() -> {
                        UserInfoUtils.getUserInfo()?.let {
                            NaviEngine.doJumpForward(
                                requireActivity(),
                                Intent(mContext, MyInvoiceActivity::class.java)
                            )
                            return@setOnItemClickListener
                        }
                        NaviEngine.doJumpForward(
                            requireActivity(),
                            Intent(mContext, LoginActivity::class.java)
                        )
                    }
                    "账户安全".translate() -> {
                        UserInfoUtils.getUserInfo()?.let {
                            SaasWebWhiteActivity.start(mContext, Config.MINE_SAFE, "账户安全".translate())
                            return@setOnItemClickListener
                        }
                        NaviEngine.doJumpForward(
                            requireActivity(),
                            Intent(mContext, LoginActivity::class.java)
                        )
                    }
                    "关于我们".translate() -> {
                        // About is the only entry without a login check. It waits for checkAbout's
                        // callback, then logs a page_view event and opens AboutActivity.
                        mViewModel.checkAbout {
                            TrackEventManager.uploadEventInfo(
                                eventType = "page_view",
                                eventId = "125051_1_SYS_mu_wode_125051",
                                eventName = "AboutActivity"
                            )
                            NaviEngine.doJumpForward(
                                activity, Intent(
                                    mContext,
                                    AboutActivity::class.java
                                )
                            )
                        }
                    }
                    "邀请好友".translate() -> {
                        UserInfoUtils.getUserInfo()?.let {
                            // Invite opens a share popup with shareType 1 and dragging disabled.
                            XPopup.Builder(requireContext())
                                .enableDrag(false)
                                .asCustom(
                                    SharePop(
                                        requireActivity(),
                                        shareType = 1
                                    )
                                ).show()
                            return@setOnItemClickListener
                        }
                        NaviEngine.doJumpForward(
                            requireActivity(),
                            Intent(mContext, LoginActivity::class.java)
                        )
                    }
                    "我的课程".translate() -> {
                        UserInfoUtils.getUserInfo()?.let {
                            NaviEngine.doJumpForward(
                                activity,
                                Intent(mContext, MyCourseActivity::class.java)
                            )
                            return@setOnItemClickListener
                        }
                        NaviEngine.doJumpForward(
                            requireActivity(),
                            Intent(mContext, LoginActivity::class.java)
                        )
                    }
                    "我的服务".translate() -> {
                        UserInfoUtils.getUserInfo()?.let {
                            NaviEngine.doJumpForward(
                                activity,
                                Intent(mContext, MyServiceActivity::class.java)
                            )
                            return@setOnItemClickListener
                        }
                        NaviEngine.doJumpForward(
                            requireActivity(),
                            Intent(mContext, LoginActivity::class.java)
                        )
                    }
                    "我的订单".translate() -> {
                        UserInfoUtils.getUserInfo()?.let {
                            NaviEngine.doJumpForward(
                                activity,
                                Intent(mContext, NewMyOrderActivity::class.java)
                            )
                            return@setOnItemClickListener
                        }
                        NaviEngine.doJumpForward(
                            requireActivity(),
                            Intent(mContext, LoginActivity::class.java)
                        )
                    }
                    "更新日志".translate() -> {
                        UserInfoUtils.getUserInfo()?.let {
                            NaviEngine.doJumpForward(
                                activity,
                                Intent(mContext, UpdateActivity::class.java)
                            )
                            return@setOnItemClickListener
                        }
                        NaviEngine.doJumpForward(
                            requireActivity(),
                            Intent(mContext, LoginActivity::class.java)
                        )
                    }
                    "账户管理".translate() -> {
                        UserInfoUtils.getUserInfo()?.let {
                            SaasWebWhiteActivity.start(
                                mContext,
                                Config.MINE_ACOUNT,
                                "账户管理".translate()
                            )
                            return@setOnItemClickListener
                        }
                        NaviEngine.doJumpForward(
                            requireActivity(),
                            Intent(mContext, LoginActivity::class.java)
                        )
                    }
                    "反馈意见".translate() -> {
                        UserInfoUtils.getUserInfo()?.let {
                            NaviEngine.doJumpForward(
                                requireActivity(),
                                Intent(mContext, FeedbackActivity::class.java).apply {
                                    // Feedback opens with type 0.
                                    putExtra("type", 0)
                                })
                            return@setOnItemClickListener
                        }
                        NaviEngine.doJumpForward(
                            requireActivity(),
                            Intent(mContext, LoginActivity::class.java)
                        )
                    }
                    "操作记录".translate() -> {
                        UserInfoUtils.getUserInfo()?.let {
                            SaasWebWhiteActivity.start(mContext, Config.MINE_RECORD, "操作记录".translate())
                            return@setOnItemClickListener
                        }
                        NaviEngine.doJumpForward(
                            requireActivity(),
                            Intent(mContext, LoginActivity::class.java)
                        )
                    }
                    "装扮中心".translate() -> {
                        UserInfoUtils.getUserInfo()?.let {
                            DecorationCenterActivity.startActivity(mContext)
                            return@setOnItemClickListener
                        }
                        NaviEngine.doJumpForward(
                            requireActivity(),
                            Intent(mContext, LoginActivity::class.java)
                        )
                    }
                    "增值产品".translate() -> {
                        UserInfoUtils.getUserInfo()?.let {
                            ProductValueAddListActivity.startActivity(mContext)
                            return@setOnItemClickListener
                        }
                        NaviEngine.doJumpForward(
                            requireActivity(),
                            Intent(mContext, LoginActivity::class.java)
                        )
                    }

                }
            }
            it.header.tvName.setOnClickListener {
                if (!UserInfoUtils.isLogin()) {
                    NaviEngine.doJumpForward(
                        requireActivity(),
                        Intent(mContext, LoginActivity::class.java)
                    )
                }
            }
        }
    }

    private fun initManage() {
        // Does nothing while no wallet is loaded. A created wallet goes to account management;
        // status 0 goes to activation, 1 or 3 to the activation result page, and any other status
        // does nothing.
        mWalletBean?.apply {
            if (created) AccountManageActivity.startActivity(mContext)
            else
                when (auditStatus) {
                    0 -> {
                        // 去开通
                        AccountActivateActivity.startActivity(mContext)
                    }
                    1 -> {
                        AccountActivateResultActivity.startActivity(mContext)
                    }
                    3 -> {
                        AccountActivateResultActivity.startActivity(mContext)
                    }
                }
        }
    }


    private fun initBarView() {
        // Fades the collapsed bar avatar and name. Example with a range of 270 px: scrollY 0 sets
        // alpha 0, 300 sets 1, and 150 keeps whichever alpha was set last, so the bar switches
        // only at the two ends.
        val range = DisplayUtil.dpToPx(90)
        initBarAlpha(0f)
        mBindingView.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            when {
                scrollY == 0 -> initBarAlpha(0f)
                scrollY > range -> initBarAlpha(1f)
            }
        }
    }

    private fun initBarAlpha(alpha: Float) {
        mBindingView.avatarBarIv.alpha = alpha
        mBindingView.nameBarTv.alpha = alpha
    }

    private fun initRefresh() {
        // Pull-to-refresh reuses refreshData, and load-more is turned off.
        mBindingView.refreshLayout.setOnRefreshListener {
            refreshData()
        }
        mBindingView.refreshLayout.setEnableLoadMore(false)
    }

    private fun initTabs() {
        // Four tabs per grid row.
        mBindingView.body.rv.layoutManager = GridLayoutManager(mContext, 4)
        mBindingView.body.rv.adapter = mAdapter
        tabs = mutableListOf(
            MineTabBean("我的发票".translate(), R.mipmap.icon_mine_invoice),
            MineTabBean("我的服务".translate(), R.mipmap.icon_mine_my_service),
            MineTabBean("关于我们".translate(), R.mipmap.icon_mine_about_us),
            MineTabBean("反馈意见".translate(), R.mipmap.icon_mine_feedback),
            MineTabBean("邀请好友".translate(), R.mipmap.icon_mine_invisit)
        )
        // Example, logged in with another tenant: inserts at 3, 4 and 5 give 发票, 服务, 关于, 更新日志,
        // 装扮中心, 增值产品, 反馈, 邀请, two full rows. Logged out, 装扮中心 is skipped and 增值产品 goes to index 4,
        // giving seven tabs. Tenant "10689" keeps only the five base tabs.
        if (UserInfoUtils.getUserInfo()?.tenantId != "10689") {
            tabs.add(3,MineTabBean("更新日志".translate(), R.mipmap.icon_mine_upgrad_log))
            if (UserInfoUtils.isLogin()) {
                tabs.add(4, MineTabBean("装扮中心".translate(), R.mipmap.icon_decoration))
            }
            val index = if (UserInfoUtils.isLogin()) 5 else 4
            tabs.add(index, MineTabBean("增值产品".translate(), R.mipmap.icon_e_product))
        }
        mAdapter.setList(tabs)
        mAdapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and results only reach the super call.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            initData()
        }
    }


    /**
     * Grid adapter whose items carry a display name and an icon resource id, with a new badge on
     * selected tabs.
     */
    class MineTabAdapter : BaseQuickAdapter<MineTabBean, BaseViewHolder>(R.layout.item_mine_tab_layout) {
        /**
         * Names marked with the new badge. They are translated once, when the adapter is created,
         * and initInfo adds or removes the service tab name here.
         */
        var newList: MutableList<String> = mutableListOf("装扮中心".translate(), "增值产品".translate())
        /**
         * Icon ids that also mark the badge, so these two tabs keep it even after a language
         * change gives them different names.
         */
        var newIdList: MutableList<Int> = mutableListOf(
            R.mipmap.icon_decoration,
            R.mipmap.icon_e_product
        )

        override fun convert(holder: BaseViewHolder, item: MineTabBean) {
            // The badge text is set on every bind; only its visibility changes, true when either
            // the name or the icon id is listed.
            holder.setImageResource(R.id.iv, item.id)
                .setText(R.id.tv, item.name)
                .setText(R.id.newTv, "上新".translate())
                .setVisible(
                    R.id.newTv,
                    newList.contains(item.name) || newIdList.contains(item.id)
                )
        }

    }

    override fun isRegisterEvent(): Boolean {
        return true
    }
}
