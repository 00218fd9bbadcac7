/*
 * Shows the work tab of the home screen: a pull-to-refresh layout whose header can open a "second
 * floor", above a ViewPager of tab pages. The tab pages are a WorkFragment for the tab named 工作台
 * and a BoardFragment for each other tab. initData asks the view model for the tab list and the
 * second-floor config, and the observers in initObserver react to the results. On a tab-list
 * success they rebuild the pager through initCleanAdapter and then initFragment; on a config
 * result they reconfigure the header. EventBus subscribers react to login, company changes, token
 * expiry, decoration changes, scan results and refresh or load-more signals from the child pages.
 * mPosition is the shared selected-tab index: page selection updates it, onSaveInstanceState saves
 * it, and it is reapplied to the pager and indicator after each rebuild.
 */
package com.galmero.weihai.work

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.galmero.commonlib.PermissionInterceptor
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.bean.LoginSuccessEvent
import com.galmero.commonlib.bean.TokenExpiredEvent
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.BaseUtils
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.HomeActivity
import com.galmero.weihai.R
import com.galmero.weihai.api.FinishWorkParentLoadMoreEvent
import com.galmero.weihai.api.FinishWorkParentRefreshEvent
import com.galmero.weihai.api.SetWorkParentRefreshLayoutLoadMoreState
import com.galmero.weihai.api.SwitchAgentEvent
import com.galmero.weihai.api.WorkTabClickEvent
import com.galmero.weihai.bean.CardItemBean
import com.galmero.weihai.bean.ReportBean
import com.galmero.weihai.bi.BoardFragment
import com.galmero.weihai.bi.event.BIRefreshEvent
import com.galmero.weihai.chat.NewAiChatActivity
import com.galmero.weihai.config.GlideEngine
import com.galmero.weihai.coupon.MemberTaskManager
import com.galmero.weihai.databinding.FragmentWorkParentBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.event.CompanyChangeEvent
import com.galmero.weihai.event.DecorationNotifyEvent
import com.galmero.weihai.event.DecorationSyncCompleteEvent
import com.galmero.weihai.event.ScanResultEvent
import com.galmero.weihai.ext.createHighlightedMessage
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.h5.SaasWebWhiteActivity
import com.galmero.weihai.login.LoginActivity
import com.galmero.weihai.mine.QRCodeScanActivity
import com.galmero.weihai.mine.language.LanguageManager
import com.galmero.weihai.scan.ScanLoginActivity
import com.galmero.weihai.scan.ScanLoginManager
import com.galmero.weihai.service.course.OfflineSignInActivity
import com.galmero.weihai.track.TrackEventManager
import com.galmero.weihai.utils.DecorationUtils
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.JumpUtils
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.widget.GuideSecondFloorPopupView
import com.galmero.weihai.work.model.WorkParentViewModel
import com.galmero.weihai.work.view.CommonPagerIndicator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import java.io.File
import java.util.ArrayList
import kotlin.math.abs

/**
 * The base class supplies mBindingView, mViewModel and mContext, which every method below reads.
 * The refresh layout, header and indicator are shared by all tab pages, so the child pages drive
 * them only through the events handled here.
 */
class WorkParentFragment :
    BaseVMFragment<FragmentWorkParentBinding, WorkParentViewModel>() {
    /**
     * Read once, when the fragment is constructed. A later decoration change does not update it,
     * so the retry button and the network-settings link keep the colour that was current at
     * creation.
     */
    private val mThemeColor: Int = DecorationManager.getCurrentWithDef()
    /**
     * Index of the selected tab. onPageSelected and onWorkTabSelectEvent update it, login and
     * company changes reset it to 0, and it is saved under "POSITION" so it survives recreation.
     */
    private var mPosition: Int = 0
    private var pageAdapter: PageAdapter? = null
    /**
     * The last non-null list given to initFragment. It is used only to check that mPosition is in
     * range before it is reapplied.
     */
    private var mList: MutableList<ReportBean>? = null
    /**
     * Set when the server reports that the guide has not been completed. restoreGuideView reshows
     * the popup only while this is true; the guide callback and token expiry clear it.
     */
    private var isRestoreShowGuide: Boolean = false
    private var guideSecondFloorPopupView: BasePopupView? = null

    /**
     * Radius last passed to DecorationManager.initBackground, so that updateBackgroundWithPercent
     * can skip a redraw while a drag stays in the same radius step.
     */
    private var curRadius = 0

    private var mCurPosition = 0

    /**
     * Reset to 0 when results for request codes 3001 and 3000 arrive in onActivityResult.
     */
    private var mMyToolEndx = 0f
    private var mMyServiceEndx = 0f
    /**
     * Starts as true and is read by the two-level listener. It is set back to true whenever the
     * second floor is enabled, then lowered by checkAgentPermission when the agent is not found.
     */
    private var isHaveAgentPermission = true
    private var startTimeInMillis = 0L
    private var endTimeInMillis = 0L

    override fun fetchIntents() {

    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishRefresh(finishWorkParentRefreshEvent: FinishWorkParentRefreshEvent) {
        mBindingView.refreshLayout.finishRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishLoadMore(finishWorkParentLoadMoreEvent: FinishWorkParentLoadMoreEvent) {
        mBindingView.refreshLayout.finishLoadMore()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIsLoadMore(setWorkParentRefreshLayoutLoadMoreState: SetWorkParentRefreshLayoutLoadMoreState) {
        mBindingView.refreshLayout.setEnableLoadMore(setWorkParentRefreshLayoutLoadMoreState.isLoadMore)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDecorationNotify(event: DecorationNotifyEvent) {
        if ("20002" == event.type) {
            mViewModel?.getSecondFloorConfig()
            initSloganInfo()
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchAgent(switchAgentEvent: SwitchAgentEvent) {
        // Opens the AI chat for the agent named in the event, tagged with type "second_floor" so
        // that the chat screen can tell where it was opened from.
        Intent(context, NewAiChatActivity::class.java)
            .apply {
                putExtra("agentId", switchAgentEvent.id)
                putExtra("agentName", switchAgentEvent.name)
                putExtra("type","second_floor")
            }.also {
                startActivity(it)
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScanResult(event: ScanResultEvent) {
        // A null result ends handling. The checks below run in order and the first match wins. For
        // example, a string that contains both "skip?action=signIn" and "type=authorize" opens
        // sign-in and never reaches the login path.
        val result = event?.result
        if (result == null) {
            return
        }
        if (event?.result?.contains("skip?action=signIn") == true) {
            val uri = Uri.parse(result)
            val courseId = uri.getQueryParameter("courseId")
            // A missing or empty courseId opens nothing. The survey branch below passes an extra 1
            // to the same activity to open it in survey mode.
            if (!courseId.isNullOrEmpty()) {
                OfflineSignInActivity.startActivity(mContext, courseId)
            }
        } else if (result.contains("/skip?action=survey&courseId")) {
            val uri = Uri.parse(result)
            val courseId = uri.getQueryParameter("courseId")
            if (!courseId.isNullOrEmpty()) {
                OfflineSignInActivity.startActivity(mContext, courseId, 1)
            }
        } else if (event?.result?.contains("type=authorize") == true) {
            val uri = Uri.parse(result)
            val token = uri.getQueryParameter("token")
            // A missing token is sent as an empty string. ScanLoginActivity is started only when
            // the callback reports true, and it receives the original, possibly null, token.
            ScanLoginManager.scanWebLogin(token ?: "") {
                if (!it) return@scanWebLogin
                ScanLoginActivity.startActivity(mContext, token)
            }
        } else if(isPortalSiteUrl(result)){
            // Reached only when no marker above matched and isPortalSiteUrl accepts the string.
            // The page opens in the web activity with an empty title.
            SaasWebWhiteActivity.start(mContext,result,"")
        }
    }

    /**
     * Accepts only http or https URLs whose host, compared in lower case, equals the portal host
     * exactly or ends with a dot followed by it. A host that merely ends with the same letters
     * without the separating dot is rejected. Unparsable strings and strings without a host return
     * false.
     */
    private fun isPortalSiteUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val scheme = uri.scheme?.lowercase() ?: return false
        if (scheme != "http" && scheme != "https") return false
        val host = uri.host?.lowercase() ?: return false
        return host == "portal-site.example" || host.endsWith(".portal-site.example")
    }

    /**
     * @description 登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(loginSuccessEvent: LoginSuccessEvent) {
        // A new session starts on the first tab. initData then requests that user's tab list, and
        // the pager is rebuilt when the result arrives.
        mPosition = 0
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCompanyChanged(event: CompanyChangeEvent) {
        // The tabs belong to the company, so the selection returns to the first tab before the
        // lists are reloaded.
        mPosition = 0
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(event: TokenExpiredEvent) {
        // Drops any pending guide reshow but leaves mPosition unchanged. initData then chooses its
        // branch by whether UserInfoUtils still returns user info.
        isRestoreShowGuide = false
        initData()
    }

    /**
     * @description 装饰器同步完成
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDecorationChanged(event: DecorationSyncCompleteEvent) {
        // Reapplies the decoration everywhere it was drawn: content background, slogan colours,
        // tab titles and the scan icon. Rebuilding the tab indicator is what picks up the new font
        // colour from DecorationUtils.
        DecorationManager.initBackground(mBindingView.flContent.context, mBindingView.flContent)
        initSloganColor()
        initTabIndicator()
        initScanIcon()
    }

    private fun initScanIcon() {
        // SRC_IN replaces the icon's colours with the theme icon colour and keeps its alpha shape.
        mBindingView.scanIv.setColorFilter(DecorationManager.iconColor, PorterDuff.Mode.SRC_IN)
    }

    override fun initData() {
        // A logged-in user gets a server tab list asynchronously through listLiveData. Without
        // user info, a single local tab named 工作台 is built right away. That name makes
        // initFragment create a WorkFragment, and because there is only one tab the tab strip
        // stays hidden.
        if (UserInfoUtils.getUserInfo() != null) {
            mViewModel?.getMyTabs()
        } else {
            val listBean: MutableList<ReportBean> =
                ArrayList()
            listBean.add(ReportBean("", "", "", "", "工作台", "", "", false, false, "", "", null, false))
            initCleanAdapter()
            initFragment(listBean)
        }
        // Both branches refresh the second-floor config and the tenant slogan, so a logged-out
        // screen also gets a header configuration.
        mViewModel?.getSecondFloorConfig()
        initSloganInfo()
    }

    /**
     * The SECOND_FLOOR_PAGE card from the last successful config. The two-level listener reads its
     * first app for the member-task code, agent id, website and permission flags.
     */
    internal var twoLeveConfig: CardItemBean? = null

    override fun initObserver() {
        // Only a Success result rebuilds the pager. Loading and error states leave the current
        // pages in place.
        mViewModel?.listLiveData?.observe(viewLifecycleOwner) {
            when (it) {
                is ResultState.Success -> {
                    initCleanAdapter()
                    initFragment(it.data)
                }
                else -> {}
            }
        }

        // A failure, a missing SECOND_FLOOR_PAGE card, or a card whose checked is not 1 disables
        // two-level mode with max rate 2 and drag rate 0.5. checked == 1 enables it with max rate
        // 3.3 and drag rate 0.6. The floor rate is 2.8 in every branch, which matches the 2.8
        // threshold used in onHeaderMoving.
        mViewModel?.onSecondFloorConfig()?.observe(viewLifecycleOwner) {
            when (it) {
                is ResultState.Success -> {
                    val item = it?.data?.cards?.find { it.cardName == "SECOND_FLOOR_PAGE" }
                    if (item != null) {
                        twoLeveConfig = item
                        if (item.checked == 1) {
                            // The guide check is delayed 500 ms after the header is reconfigured,
                            // and it runs only in the enabled branch.
                            mBindingView.header.postDelayed({
                                onSyncGuideState()
                            }, 500)
                            mBindingView.classics.isOpenSecondFloor = true
                            mBindingView.header.setMaxRate(3.3f)
                            mBindingView.header.setFloorRate(2.8f)
                            mBindingView.refreshLayout.setDragRate(0.6f)
                            mBindingView.header.setEnableTwoLevel(true)
                            isHaveAgentPermission = true
                            // The agent check runs only when the first app's code is one of these
                            // three values and it has a non-empty lxAgentId. For any other code,
                            // isHaveAgentPermission stays true from the line above.
                            if (twoLeveConfig?.apps?.get(0)?.code == "app_1688" || twoLeveConfig?.apps?.get(
                                    0
                                )?.code == "125979"|| twoLeveConfig?.apps?.get( 0)?.code == "126039"
                            ) {
                                if (!twoLeveConfig?.apps?.get(0)?.lxAgentId.isNullOrEmpty())
                                    checkAgentPermission(twoLeveConfig?.apps?.get(0)?.lxAgentId!!)
                            }
                        } else {
                            mBindingView.classics.isOpenSecondFloor = false
                            mBindingView.header.setMaxRate(2f)
                            mBindingView.header.setFloorRate(2.8f)
                            mBindingView.refreshLayout.setDragRate(0.5f)
                            mBindingView.header.setEnableTwoLevel(false)
                        }
                    } else {
                        mBindingView.classics.isOpenSecondFloor = false
                        mBindingView.header.setMaxRate(2f)
                        mBindingView.header.setFloorRate(2.8f)
                        mBindingView.refreshLayout.setDragRate(0.5f)
                        mBindingView.header.setEnableTwoLevel(false)
                    }
                }
                else -> {
                    mBindingView.classics.isOpenSecondFloor = false
                    mBindingView.header.setMaxRate(2f)
                    mBindingView.header.setFloorRate(2.8f)
                    mBindingView.refreshLayout.setDragRate(0.5f)
                    mBindingView.header.setEnableTwoLevel(false)
                }
            }
        }
    }

    private fun checkAgentPermission(lxAgentId: String) {
        // Each successful config calls this method again. Removing the old observer first keeps
        // only one observer, the one that compares against the current lxAgentId. The observer is
        // bound to the fragment itself rather than to the view lifecycle.
        mViewModel?.aiAgentListLiveData?.removeObservers(this)
        mViewModel?.aiAgentListLiveData?.observe(this) {
            when (it) {
                is ResultState.Success -> {
                    // The permission becomes true only if some returned agent id equals lxAgentId.
                    // A null result list or a non-success state both set it to false.
                    it?.data?.result?.apply {
                        var isHaveAgent = false
                        this.forEach {
                            Log.i("checkAgentPermission", "id=${it.id}  mAgentId=${lxAgentId}")
                            if (it.id == lxAgentId)
                                isHaveAgent = true
                        }
                        isHaveAgentPermission = isHaveAgent
                    } ?: run {
                        isHaveAgentPermission = false
                    }
                }
                else -> {
                    isHaveAgentPermission = false
                }
            }
        }
        // The request is sent after the observer is in place, so the observer sees the new result.
        mViewModel?.getAiAgentList()
    }

    private fun initRefresh() {
        mBindingView.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            // percent is the pull distance divided by the header height. Above 2.8, which is the
            // floor rate, the second background replaces the first one and the plain background;
            // at 2.8 or below the normal pair returns.
            override fun onHeaderMoving(
                header: RefreshHeader,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                if (percent > 2.8) {
                    mBindingView.vBgRadiusFit2.visible()
                    mBindingView.vBgRadiusFit.gone()
                    mBindingView.vBg.gone()
                } else {
                    mBindingView.vBgRadiusFit.visible()
                    mBindingView.vBgRadiusFit2.gone()
                    mBindingView.vBg.visible()
                }
                // The second floor follows the drag, with its bottom edge at the pull offset, and
                // is capped where it would fill the layout. For example, with a second floor 800
                // px tall, an offset of 300 gives −500. With a 2000 px layout, translationY never
                // goes past 1200.
                mBindingView.secondFloor.translationY = Math.min(
                    (offset - mBindingView.secondFloor.height).toDouble(),
                    (mBindingView.refreshLayout.layout.height - mBindingView.secondFloor.height).toDouble()
                ).toFloat()
                updateBackgroundWithPercent(percent)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // When offline, the refresh ends at once so the spinner does not wait for a load
                // that never starts.
                if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
                    mBindingView.refreshLayout.finishRefresh()
                    return
                }
                // getItem returns the instance the adapter stored for the current tab, so the page
                // that refreshes is the one on screen. WorkFragment reloads through initData and
                // BoardFragment through refresh.
                val fragment = pageAdapter?.getItem(mBindingView.viewPager.currentItem)
                if (null == fragment) {
                    return
                }

                // 工作台刷新
                if (fragment is WorkFragment) {
                    fragment.initData()
                } else if (fragment is BoardFragment) {
                    fragment.refresh()
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Only board pages support paging. For a WorkFragment the load-more gesture does
                // nothing here.
                val fragment = pageAdapter?.getItem(mBindingView.viewPager.currentItem) ?: return
                if (fragment is BoardFragment) {
                    fragment.loadMore()
                }
            }

            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) {
                when (newState) {
                    RefreshState.TwoLevel -> {

                    }
                    else -> {

                    }
                }
            }
        })
        mBindingView.header.setOnTwoLevelListener {
            // Checked in order: network, login, then agent permission. Each failure shows its own
            // toast. The listener returns false on every path, and opening the second floor is
            // replaced by navigation.
            if (!BaseUtils.isNetWorkAvailable(mContext)) {
                ToastUtils.showShort("网络未连接，请检查后重试".translate())
                return@setOnTwoLevelListener false
            }
            if (!UserInfoUtils.isLogin) {
                ToastUtils.showShort("请先登录后使用哦".translate())
                return@setOnTwoLevelListener false
            }
            if (!isHaveAgentPermission) {
                ToastUtils.showShort("您暂无权限".translate())
                return@setOnTwoLevelListener false
            }
            // 开启了二楼 先按应用编码交给会员任务处理
            MemberTaskManager.todo(
                requireActivity(),
                mContext,
                twoLeveConfig!!.apps!![0].code,
                true,
                twoLeveConfig!!.apps!![0].lxAgentId
            ).not().also { left ->
                if (left) {
                    // A website of "/" counts as no website. Otherwise checkTools must confirm the
                    // system and auth flags before the page opens, and a refusal shows the
                    // no-permission toast.
                    if (twoLeveConfig!!.apps!![0].mobileWebsite.isNullOrEmpty().not() && twoLeveConfig!!.apps!![0].mobileWebsite != "/") {
                        mViewModel.checkTools(
                            twoLeveConfig?.apps!![0].systemFlag ?: "",
                            twoLeveConfig!!.apps!![0].authFlag ?: ""
                        ) { hasPermission ->
                            if (hasPermission == true) {
                                SaasWebWhiteActivity.start(mContext, twoLeveConfig?.apps?.get(0)?.mobileWebsite ?: "", "")
                            } else {
                                ToastUtils.showShort("您暂无权限".translate())
                            }
                        }
                    } else {
                        ToastUtils.showShort("您暂无权限".translate())
                    }
                }
            }
            return@setOnTwoLevelListener false
        }

        mBindingView.refreshLayout.setOnRefreshListener { refresh ->

        }
        /* 关闭上拉加载 */
        mBindingView.refreshLayout.setEnableLoadMore(false)
    }

    private fun onSyncGuideState() {
        // Skipped for logged-out users. A false guide state marks the guide as pending and tries
        // to show it; true or null leave everything as it is.
        if (!UserInfoUtils.isLogin) return
        mViewModel?.getGuideState {
            if (it == false) {
                isRestoreShowGuide = true
                initGuideView()
            }
        }
    }

    private fun initGuideView() {
        // The host activity must be a HomeActivity, or this cast throws. The guide appears only
        // while its CURRENT_TAG equals "app_1594", and otherwise stays pending for
        // restoreGuideView.
        val activity = requireActivity() as HomeActivity
        if (activity.CURRENT_TAG == "app_1594" && UserInfoUtils.isLogin) {
            showGuideView()
        }
    }

    /**
     * Public, so the host can hide the popup without clearing isRestoreShowGuide. restoreGuideView
     * can then bring it back.
     */
    fun hideGuideView() {
        guideSecondFloorPopupView?.dismiss()
    }

    fun restoreGuideView() {
        // Reshows the guide only if it is still pending, that is, its callback has not run yet,
        // and the user is still logged in.
        if (isRestoreShowGuide && UserInfoUtils.isLogin) {
            showGuideView()
        }
    }

    private fun showGuideView() {
        // Prevents a second popup from stacking on top of one that is already showing.
        if (guideSecondFloorPopupView != null && guideSecondFloorPopupView?.isShow == true) {
            return
        }
        // The back key cannot dismiss the popup, and it is destroyed on dismiss, so each show
        // builds a new one. Its callback clears the pending flag and reports completion to the
        // server.
        guideSecondFloorPopupView =
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(
                    GuideSecondFloorPopupView(
                        mContext,
                        callback = {
                            isRestoreShowGuide = false
                            mViewModel?.syncGuideState { }
                        }
                    )
                )
                .show()
    }

    // 下拉进度映射为内容区的圆角半径
    private fun updateBackgroundWithPercent(percent: Float) {
        // Maps the pull progress to a corner radius that grows linearly up to 0.5. For example,
        // 0.25 × 40 gives 10, any percent of 0.5 or more gives 20, and 0 or below gives 0.
        val radius: Int
        if (percent <= 0f) {
            radius = 0
        } else if (percent >= 0.5f) {
            radius = 20
        } else {
            radius = (percent * 40).toInt()
        }

        // The radius only changes in whole steps, so most header moves skip the background
        // rebuild.
        if (radius == curRadius) {
            return
        }
        curRadius = radius

        DecorationManager.initBackground(mBindingView.flContent.context, mBindingView.flContent, radius)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the tab index is saved; the pages are rebuilt from the server list.
        outState.putInt("POSITION", mPosition)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        try {
            // With no saved bundle this gives 0. When the tab list has not arrived yet, mList is
            // null and only mPosition is set; initTabIndicator and the pager then apply it once
            // the tabs load.
            mPosition = savedInstanceState?.getInt("POSITION") ?: 0
            if ((mList?.size ?: 0) > 0) {
                if ((mList?.size ?: 0) > mPosition) {
                    mBindingView.viewPager.currentItem = mPosition
                    mBindingView.indicator.onPageSelected(mPosition)
                }
            }
        } catch (e: java.lang.Exception) {
            Log.e("WorkParentFragment", "error -> ${e.message}")
        }
    }

    override fun onResume() {
        super.onResume()
        // Sends a page-view tracking event each time the fragment resumes, not only on first
        // display.
        TrackEventManager.uploadEventInfo(
            eventType = "page_view",
            eventId = "WorkParentFragment",
            eventName = "工作台首页",
        )
    }

    override fun initView() {
        // initClick must run before initNetWorkError, because the error page's hint text and retry
        // button are prepared in initClick. initRefresh installs the header listeners that the
        // config observer relies on.
        initClick()
        initNetWorkError(false)
        DecorationManager.initBackground(mBindingView.flContent.context, mBindingView.flContent)
        initSloganColor()
        initScanIcon()
        mBindingView.ivSearchTop.setOnClickListener {
            NaviEngine.doJumpForward(
                activity,
                Intent(mContext, WorkSearchActivity::class.java)
            )
        }
        JumpUtils.regToWx(mContext)
        mBindingView.scanRl.setOnClickListener {
            // The click is tracked whether or not the user is logged in. A logged-out user is sent
            // to login instead of the scanner.
            TrackEventManager.uploadEventInfo(
                eventType = "page_click",
                modelName = "mine",
                eventId = "128127_1_SYS_mu_gongzuotai_128127",
                eventName = "扫一扫-点击"
            )
            if (UserInfoUtils.isLogin) {
                QRCodeScanActivity.startActivity(context = mContext, type = 1)
            } else {
                NaviEngine.doJumpForward(
                    requireActivity(),
                    Intent(mContext, LoginActivity::class.java))
            }
        }
        initRefresh()
        initTranslate()
    }

    /**
     *
     * 照片选择器
     *
     * @param type - 0 - 拍照 1 - 从照片中选择
     * @param count - 选择照片数量，默认值 = 1
     */
    private fun openMediaPicker(
        type: Int,
        count: Int = 1
    ) {
        // Type 0 asks for camera and image permissions and opens the camera into the cache
        // directory. Type 1 asks only for the image permission and opens the gallery for up to
        // count images. Any other type does nothing, and a denied permission stops before the
        // picker opens.
        when (type) {
            0 -> {
                XXPermissions.with(requireActivity())
                    .permission(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
                    .interceptor(PermissionInterceptor("相机/存储空间/照片权限使用说明", "用于打卡、设置头像、提交请假、提交加班等各类单据的附件上传场景".translate()))
                    .request { _, allGranted ->
                        if (!allGranted) {
                            return@request
                        }
                        PictureSelector.create(requireActivity())
                            .openCamera(SelectMimeType.ofImage())
                            .setOutputCameraDir(requireActivity().cacheDir.absolutePath)
                            .isOriginalSkipCompress(false)
                            .forResult(object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: ArrayList<LocalMedia>?) {

                                }

                                override fun onCancel() {

                                }
                            })
                    }
            }
            1 -> {
                XXPermissions.with(requireActivity())
                    .permission(Manifest.permission.READ_MEDIA_IMAGES)
                    .interceptor(PermissionInterceptor("存储空间/照片权限使用说明", "用于打卡、设置头像、提交请假、提交加班等各类单据的附件上传场景".translate()))
                    .request { _, allGranted ->
                        if (!allGranted) {
                            return@request
                        }
                        PictureSelector.create(requireActivity())
                            .openGallery(SelectMimeType.ofImage())
                            .setMaxSelectNum(count)
                            .isDisplayCamera(false)
                            .setImageEngine(GlideEngine())
                            .isOriginalSkipCompress(false)
                            .setCompressEngine(CompressFileEngine { context, source, call ->
                                Luban.with(context)
                                    .load(source)
                                    .ignoreBy(100)
                                    .setCompressListener(object : OnNewCompressListener {
                                        override fun onStart() {

                                        }

                                        override fun onSuccess(source: String?, compressFile: File?) {
                                            call?.onCallback(source, compressFile?.absolutePath)
                                        }

                                        override fun onError(source: String?, e: Throwable?) {
                                            // On a compression error, null is reported as the
                                            // compressed path for that source.
                                            call?.onCallback(source, null)
                                        }
                                    })
                            })
                            .forResult(object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: ArrayList<LocalMedia>?) {

                                }

                                override fun onCancel() {

                                }
                            })
                    }
            }
        }
    }

    private fun initClick() {
        // LinkMovementMethod makes the highlighted "网络设置" span clickable, and the transparent
        // highlight hides the press flash. The translated text may contain a literal backslash-n,
        // which is turned into a real line break.
        mBindingView.netErrorPage.hintTv.highlightColor = Color.TRANSPARENT
        mBindingView.netErrorPage.hintTv.movementMethod = LinkMovementMethod.getInstance()
        mBindingView.netErrorPage.hintTv.text = createHighlightedMessage(
            "无法连接到网络，请检查网络设置".translate().replace("\\n", "\n"),
            "网络设置".translate().trimIndent(),
            mThemeColor
        ) { _ ->
            startActivity(Intent(Settings.ACTION_SETTINGS))
        }
        mBindingView.netErrorPage.retryTv.setOnClickListener {
            // The toast only informs the user. The error page and the data are retried in either
            // case, and the retry also reloads the second-floor config.
            if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
                showToast("网络未连接，请检查后重试".translate())
            }
            initNetWorkError(true)
            initData()
        }
    }

    private fun initNetWorkError(isReGetTwoLevelConfig: Boolean = false) {
        // Offline, the refresh layout is swapped for the error page, whose retry button is tinted
        // with mThemeColor. Online, the swap is reversed, and the config is reloaded only when the
        // caller asks for it.
        if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
            val includeView = mBindingView.netErrorPage
            mBindingView.refreshLayout.gone()
            includeView.root.visible()
            includeView.retryTv.text = "重新加载".translate()
            includeView.retryTv.shapeDrawableBuilder.setSolidColor(mThemeColor)
            includeView.retryTv.shapeDrawableBuilder.intoBackground()
        } else {
            mBindingView.refreshLayout.visible()
            mBindingView.netErrorPage.root.gone()
            if (isReGetTwoLevelConfig) {
                mViewModel?.getSecondFloorConfig()
            }
        }
    }


    fun initTranslate() {
        // The search hint is translated here, then the host activity's own texts. This cast ties
        // the fragment to HomeActivity.
        mBindingView?.searchHintTv?.text = LanguageManager
            .translate(com.galmero.weihai.R.string.search_hint)
        val activity = requireActivity() as HomeActivity
        activity.initTranslate()
    }

    private fun initSloganColor() {
        mBindingView.tvTenantName.setTextColor(DecorationManager.getFontDefColor())
        mBindingView.tvTenantSolgan.setTextColor(DecorationManager.getFontDefColor())
        mBindingView.ivIndicatorMore.setColorFilter(DecorationManager.iconColor, PorterDuff.Mode.SRC_IN)
    }

    /**
     * A null list leaves mList and the tab strip unchanged but still installs a new, empty
     * adapter. The strip is visible only for two or more tabs. For example, a list of [工作台, Sales]
     * gives a WorkFragment and then BoardFragment.newInstance with Sales' id.
     */
    private fun initFragment(list: MutableList<ReportBean>?) {
        if (list != null) {
            mBindingView.tabs.visibleIf(list.size > 1)
            mList = list
        }
        pageAdapter = PageAdapter(childFragmentManager)
        list?.forEachIndexed { index, bean ->
            if (bean.name == "工作台") {
                pageAdapter?.addFragment(WorkFragment(), bean)
            } else {
                pageAdapter?.addFragment(BoardFragment.newInstance(bean.id), bean)
            }
        }
        mBindingView.viewPager.adapter = pageAdapter
        // ViewPager raises any limit below 1 to 1, so one neighbouring page on each side is still
        // kept.
        mBindingView.viewPager.offscreenPageLimit = 0

        initTabIndicator()

        mBindingView.viewPager.apply {
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // Any refresh or load-more still running for the previous page is ended.
                    // Load-more then follows the new page: always off for WorkFragment, and the
                    // board's own isLoadMore for BoardFragment.
                    mBindingView.refreshLayout.finishRefresh()
                    mBindingView.refreshLayout.finishLoadMore()
                    val currentFragment = pageAdapter?.getItem(position)
                    if (currentFragment is WorkFragment) {
                        mBindingView.refreshLayout.setEnableLoadMore(false)
                    } else if (currentFragment is BoardFragment) {
                        mBindingView.refreshLayout.setEnableLoadMore(currentFragment.isLoadMore)
                    }
                    this@WorkParentFragment.mPosition = position
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }
    }

    private fun initCleanAdapter() {
        // The adapter is emptied and every child fragment is removed synchronously, so the pages
        // made by the next initFragment never sit alongside old ones in childFragmentManager. A
        // removal that throws is logged, and the remaining fragments are still removed.
        pageAdapter?.clean()
        val fragments = childFragmentManager.fragments
        fragments.forEach { fragment ->
            try {
                fragment?.let {
                    childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
                }
            } catch (e: Exception) {
                Log.e("work parent ", "e->> ${e.message}")
            }
        }
    }

    private fun initTab() {
        /* 滑动距离逐渐渐变 */
        mBindingView.appbar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            when {
                /* 滑到顶部后的效果 */
                verticalOffset == 0 -> mBindingView.titlebar.setBackgroundResource(0)
                // Past the full scroll range, the title bar gets the image background instead of a
                // colour.
                abs(verticalOffset.toDouble()) >= appBarLayout.totalScrollRange -> {
                    mBindingView.titlebar.setBackgroundResource(R.drawable.home_top_bg)
                }
                else -> {
                    // Alpha grows with the scroll. For example, a scroll range of 200 and an
                    // offset of −50 give 255 × 0.25 = 63.75, truncated to 63, on a fixed blue.
                    val alpha = (255 * (abs(verticalOffset.toDouble()) / appBarLayout.totalScrollRange)).toInt()
                    val color = Color.argb(alpha, 102, 160, 245)
                    mBindingView.titlebar.setBackgroundColor(color)
                }
            }
        }


        val commonNavigator = CommonNavigator(context)
        commonNavigator.isAdjustMode = false
        commonNavigator.isIndicatorOnTop = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Counts and titles are read from the adapter's bean list, so the navigator must
                // be built after initFragment has filled it.
                return pageAdapter?.beanMutableList?.size ?: 0
            }

            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView? {
                val view =
                    LayoutInflater.from(mContext).inflate(R.layout.layout_tab_item, null)
                val tvTitle = view.findViewById<TextView>(R.id.nameTv)
                val commonPagerTitleView = CommonPagerTitleView(context)
                commonPagerTitleView.setContentView(view)
                val name = pageAdapter?.beanMutableList?.get(index)?.name ?: ""
                tvTitle.text = name
                commonPagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        tvTitle.paint.isFakeBoldText = true
                        tvTitle.invalidate()
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        tvTitle.paint.isFakeBoldText = false
                        tvTitle.invalidate()
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

                    }
                }

                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = CommonPagerIndicator(context)
                indicator.drawableHeight = UIUtil.dip2px(context, 4.0).toFloat()
                indicator.drawableWidth = UIUtil.dip2px(context, 13.6).toFloat()
                indicator.indicatorDrawable = ContextCompat.getDrawable(context, R.drawable.indicator)
                indicator.mode = CommonPagerIndicator.MODE_EXACTLY
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(1.6f)
                indicator.yOffset = UIUtil.dip2px(context, 5.0).toFloat()
                return indicator
            }
        }
        mBindingView.indicator.navigator = commonNavigator
        mBindingView.ivIndicatorMore.setOnClickListener {
            openTabActivity()
        }
        // Binds the indicator to the pager so that page scrolls move it.
        ViewPagerHelper.bind(mBindingView.indicator, mBindingView.viewPager)
    }

    /**
     * Called after each rebuild and decoration change. It builds a new navigator over the current
     * adapter with the same title-bar fade as above.
     */
    private fun initTabIndicator() {
        /* 滑动距离逐渐渐变 */
        mBindingView.appbar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            when {
                /* 滑到顶部后的效果 */
                verticalOffset == 0 -> mBindingView.titlebar.setBackgroundResource(0)
                abs(verticalOffset.toDouble()) >= appBarLayout.totalScrollRange -> {
                    mBindingView.titlebar.setBackgroundResource(R.drawable.home_top_bg)
                }
                else -> {
                    val alpha = (255 * (abs(verticalOffset.toDouble()) / appBarLayout.totalScrollRange)).toInt()
                    val color = Color.argb(alpha, 102, 160, 245)
                    mBindingView.titlebar.setBackgroundColor(color)
                }
            }
        }

        val commonNavigator = CommonNavigator(context)
        commonNavigator.isAdjustMode = false
        commonNavigator.isIndicatorOnTop = true
        commonNavigator.isReselectWhenLayout = false
        // The stored tab is preselected only if it exists. A page view is tracked for it unless it
        // is the 工作台 tab or has no id.
        if (mPosition < (pageAdapter?.beanMutableList?.size ?: 0)) {
            commonNavigator.onPageSelected(mPosition)
            val bean = pageAdapter?.beanMutableList?.get(mPosition)
            if (bean?.name != "工作台" && bean?.id != null) {
                TrackEventManager.uploadEventInfo(
                    eventType = "page_view",
                    eventId = bean?.id
                )
            }
        }
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return pageAdapter?.beanMutableList?.size ?: 0
            }

            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView? {
                val view =
                    LayoutInflater.from(mContext).inflate(R.layout.layout_tab_item, null)
                val tvTitle = view.findViewById<TextView>(R.id.nameTv)
                // Titles use the decoration font colour, falling back to white when no decoration
                // is set.
                tvTitle.setTextColor(Color.parseColor(DecorationUtils.getDecoration()?.fontRgbValue ?: "#FFFFFF"))
                val commonPagerTitleView = CommonPagerTitleView(context)
                commonPagerTitleView.setContentView(view)
                val name = pageAdapter?.beanMutableList?.get(index)?.name ?: ""
                tvTitle.text = name
                // Tapping a title moves the pager, and the pager's page change then updates
                // mPosition.
                commonPagerTitleView.setOnClickListener {
                    mBindingView.viewPager.currentItem = index
                }

                commonPagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        tvTitle.paint.isFakeBoldText = true
                        tvTitle.invalidate()
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        tvTitle.paint.isFakeBoldText = false
                        tvTitle.invalidate()
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

                    }
                }

                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                return CommonPagerIndicator(context)
            }
        }
        mBindingView.indicator.navigator = commonNavigator
        // Reapplies the selection after the navigator is attached. A stale index beyond the new
        // list is left unapplied.
        if ((pageAdapter?.beanMutableList?.size ?: 0) > mPosition) {
            mBindingView.indicator.onPageSelected(mPosition)
        }
        mBindingView.ivIndicatorMore.setOnClickListener {
            openTabActivity()
        }
        ViewPagerHelper.bind(mBindingView.indicator, mBindingView.viewPager)
    }

    private fun openTabActivity() {
        // The current tab beans go to the settings screen, and the reordered list comes back in
        // onActivityResult under request 3002.
        WorkTabSettingActivity.launch(this, pageAdapter?.beanMutableList ?: mutableListOf<ReportBean>(), 3002)
    }

    /**
     * Two lists indexed together, with one fragment and one bean per tab, which both addFragment
     * overloads and clean keep in step. getItem returns the stored instances rather than creating
     * them, so the parent can call into the page on screen. Only the current page is resumed.
     */
    class PageAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val mFragments: MutableList<Fragment> = ArrayList()
        val beanMutableList: MutableList<ReportBean> = ArrayList()

        fun addFragment(fragment: Fragment, bean: ReportBean) {
            mFragments.add(fragment)
            beanMutableList.add(bean)
        }

        fun addFragment(index: Int, fragment: Fragment, bean: ReportBean) {
            var index = index
            // An index past the end is clamped, so the pair is appended instead of throwing.
            if (index > mFragments.size) {
                index = mFragments.size
            }
            mFragments.add(index, fragment)
            beanMutableList.add(index, bean)
        }

        override fun getItem(position: Int): Fragment {
            // With no pages stored, each call returns a new WorkFragment that is not kept in the
            // list.
            return if (mFragments.size == 0) {
                WorkFragment()
            } else {
                mFragments[position]
            }
        }

        override fun getCount(): Int {
            return mFragments.size
        }


        override fun getPageTitle(position: Int): CharSequence {
            return beanMutableList[position].name
        }

        /**
         * Clears both lists and notifies the pager. Because getItemPosition returns POSITION_NONE,
         * every existing page is treated as removed.
         */
        fun clean() {
            mFragments.clear()
            beanMutableList.clear()
            notifyDataSetChanged()
        }

        /**
         * destroyItem does nothing, so pages are not removed from the container when they leave
         * the offscreen range. restoreState ignores any saved pager state.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The tab-settings result rebuilds the pager. Codes 3000 and 3001 reset their offsets, and
        // 3003 reloads only a current WorkFragment.
        when (requestCode) {
            3002 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val tabList =
                        data?.getSerializableExtra("tabList") as? ArrayList<ReportBean>
                    if (tabList != null) {
                        // The adapter's own bean list is refilled in place before initFragment
                        // reads it. initFragment builds a new adapter and new pages from a copy of
                        // that list, which also becomes mList.
                        pageAdapter?.beanMutableList?.also { leftList ->
                            leftList.clear()
                            leftList.addAll(tabList)
                        }
                        // The copy is needed because initCleanAdapter calls clean, which empties
                        // beanMutableList. Without the copy, initFragment would receive an empty
                        // list.
                        val orderedList = pageAdapter?.beanMutableList?.toMutableList()
                        initCleanAdapter()
                        initFragment(orderedList)
                        // Rebuilds the navigator again over the new adapter. The saved position is
                        // then reapplied only if it still exists in the new list.
                        initTabIndicator()
                        try {
                            if ((mList?.size ?: 0) > 0) {
                                if ((mList?.size ?: 0) > mPosition) {
                                    mBindingView.viewPager.currentItem = mPosition
                                    mBindingView.indicator.onPageSelected(mPosition)
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            Log.e("WorkParentFragment", "error -> ${e.message}")
                        }
                    }
                }
            }
            3000 -> mMyServiceEndx = 0f
            3001 -> mMyToolEndx = 0f
            3003 -> {
                // Same steps as a pull-to-refresh, but only a WorkFragment is reloaded; board
                // pages are left as they are.
                if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
                    mBindingView.refreshLayout.finishRefresh()
                    return
                }
                val fragment = pageAdapter?.getItem(mBindingView.viewPager.currentItem)
                if (null == fragment) {
                    return
                }

                // 工作台刷新
                if (fragment is WorkFragment) {
                    fragment.initData()
                }
            }
        }
    }

    private fun initDefSlogan() {
        // Shows the bundled logo with 4 dp rounding and fixed name and slogan texts, without any
        // server data.
        mBindingView.ivTenantLogo.visible()
        GlideUtils.showLocalImage(
            mBindingView.ivTenantLogo.context,
            R.mipmap.logo,
            mBindingView.ivTenantLogo,
            DisplayUtil.dpToPx(4)
        )
        mBindingView.tvTenantName.text = "云帆 | 专注连锁服务业"
        mBindingView.tvTenantSolgan.text = "一站式人力及财税服务平台"
    }

    fun initSlogan(
        logo: String?,
        slogan: String?,
        name: String?
    ) {
    }

    fun getFragmentGoBack() {
        // Back is passed on only when the current page is a BoardFragment. For a WorkFragment or
        // an empty adapter this does nothing.
        var fragment: BoardFragment? = null
        val currentItem = mBindingView.viewPager.currentItem
        val pageAdapter = pageAdapter?.getItem(currentItem)
        if (null == pageAdapter) {
            return
        }

        if (pageAdapter is BoardFragment) {
            fragment = pageAdapter
        }
        fragment?.goBack()
    }

    fun canGoBack(): Boolean {
        // False unless the current page is a BoardFragment that reports it can go back itself.
        var fragment: BoardFragment? = null
        val currentItem = mBindingView.viewPager.currentItem
        val pageAdapter = pageAdapter?.getItem(currentItem)
        if (null == pageAdapter) {
            return false
        }

        if (pageAdapter is BoardFragment) {
            fragment = pageAdapter
        }
        return fragment?.canGoBack() ?: false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBIRefreshPushEvent(event: BIRefreshEvent) {
        // A BI refresh reloads the tab list, and a successful result rebuilds every page through
        // the listLiveData observer.
        mViewModel?.getMyTabs()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkTabSelectEvent(event: WorkTabClickEvent) {
        // An index outside the current tab list is ignored. mPosition is set before currentItem,
        // so the page change listener then writes the same value.
        if ((pageAdapter?.beanMutableList?.size ?: 0) > event.position) {
            mPosition = event.position
            mBindingView.viewPager.currentItem = mPosition
        }
    }

    fun initSloganInfo(){
        // Uses the first app of the COMPANY_INFO card. When the card or app is missing, the logo
        // falls back to the placeholder and both texts become empty.
        mViewModel.getTabList("COMPANY_INFO") {
            val item = it?.cards?.find { it.cardName == "COMPANY_INFO" }?.apps?.getOrNull(0)
            GlideUtils.showImage(
                mBindingView.ivTenantLogo.context,
                item?.icon,
                mBindingView.ivTenantLogo,
                false,
                0,
                com.galmero.weihai.R.mipmap.tenant_placeholder
            )
            mBindingView.tvTenantName.text = item?.name ?: ""
            mBindingView.tvTenantSolgan.text = item?.slogan ?: ""
        }
    }
}
