/*
 * Lists the available app skins as cards, shows which one is in use and lets a user apply another
 * one or open the custom-skin and custom-IP editors. DecorationManager supplies the data and does
 * the server work: initData fetches the list, initList builds one card per skin, and the apply
 * flow calls checkAuth, then checkPermission, then switchDecoration and saveBgResource before
 * reloading the list. EventBus ties the screen to the rest of the app: it posts
 * DecorationChangedEvent after a switch and listens for sync-complete and IP-finish events. Three
 * flags are shared across the callbacks: isLeft picks the tab, isRefresh decides whether the
 * current skin's look is reapplied on reload, and isWindowFocus limits when the custom-skin editor
 * may open.
 */
package com.galmero.weihai.decoration

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import com.sum.framework.decoration.DoubleItemPositionDecoration
import com.galmero.commonlib.base.BaseActivity
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.weihai.R
import com.galmero.weihai.bean.DecorationItemBean
import com.galmero.weihai.bean.DecorationPartDetBean
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.coupon.MemberCenterActivity
import com.galmero.weihai.databinding.ActivityDecorationCenterBinding
import com.galmero.weihai.decoration.adapter.SkinModuleAdapter
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.event.DecorationChangedEvent
import com.galmero.weihai.event.DecorationIpFinishEvent
import com.galmero.weihai.event.DecorationSyncCompleteEvent
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.goneIf
import com.galmero.weihai.ext.setDebounceOnClickListener
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.track.TrackEventManager
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.widget.pop.ConfirmDefPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//装扮中心
class DecorationCenterActivity : BaseActivity<ActivityDecorationCenterBinding>() {

    companion object {

        /**
         * With a null context nothing starts, because the call is made through a safe call.
         */
        @JvmStatic
        fun startActivity(context: Context?) {
            val intent = Intent(context, DecorationCenterActivity::class.java)
            context?.startActivity(intent)
        }

    }

    /**
     * When true the first tab is selected, which shows the skin list; initSelectState reads it.
     */
    private var isLeft = true
    /**
     * Stays false for the first load, so the background comes only from
     * DecorationManager.initBackground; once a sync or a switch sets it, each later initList
     * reapplies the current skin's color and background, and no code in this class sets it back to
     * false.
     */
    var isRefresh = false
    /**
     * Follows onResume and onPause so that goCustom, which is reached from async callbacks, only
     * opens the editor while this screen is in front.
     */
    private var isWindowFocus = true

    /**
     * The saved background is applied before the rest of the setup, so the screen is themed before
     * the list arrives through initData.
     */
    override fun initView() {
        DecorationManager.initBackground(mContext, mBindingView.root)
        initTrackEvent()
        initClick()
        initRefreshLayout()
        initSelectState()
        initColorState()
        initTranslate()
    }

    private fun initTrackEvent() {
        TrackEventManager.uploadEventInfo(
            eventType = "page_view",
            eventId = "126011_1_SYS_mu_wode_126011",
            eventName = "装扮中心"
        )
    }

    private fun initTranslate() {
        mBindingView.tvTitle.text = translate("装扮中心")
        mBindingView.custom.titleTv.text = translate("企业专属装扮")
        mBindingView.custom.tipsTv.text = translate("VIP专享")
        mBindingView.custom.subTv.text = translate("可自定义APP主题皮肤，提升员工体验与归属感~")
        mBindingView.custom.confirmTv.text = translate("去自定义")

        mBindingView.lx.titleTv.text = translate("智能体IP自定义")
        mBindingView.lx.tipsTv.text = translate("VIP专享")
        mBindingView.lx.subTv.text = translate("可自定义智能体入口，提升体验感~")
        mBindingView.lx.confirmTv.text = translate("去自定义")

        mBindingView.tab.leftTv.text = translate("主题皮肤")
        mBindingView.tab.rightTv.text = translate("挂件装饰")

        // Chinese locales show the literal text with a real line break; other locales pass the key
        // to translate.
        mBindingView.emptyTv.text = if (AppUtils.isZh) "功能暂未开放\n敬请期待" else translate("功能暂未开放\\n敬请期待")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIpDecorationFinish(event: DecorationIpFinishEvent) {
        // Any type other than 1 closes this screen as well; type 1 leaves it open.
        if (event.type != 1) {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDecorationComplete(event: DecorationSyncCompleteEvent) {
        Log.e("onDecorationComplete", "同步完成")
        isRefresh = true
        mBindingView.root.background = null
        DecorationManager.initBackground(mContext, mBindingView.root)
        initColorState()
        initData()
    }

    //颜色状态
    private fun initColorState() {
        // One color drives both entry buttons: the custom-skin button is filled with it, and the
        // IP button gets a white fill with a 1 dp stroke and text in that color.
        val color = DecorationManager.getCurrentWithDef()
        mBindingView.custom.confirmTv.shapeDrawableBuilder.apply {
            setSolidColor(color)
        }.intoBackground()

        mBindingView.lx.confirmTv.apply {
            setTextColor(color)
            shapeDrawableBuilder.setSolidColor(Color.WHITE)
                .setStrokeSize(DisplayUtil.dpToPx(1))
                .setStrokeColor(color)
        }.shapeDrawableBuilder.intoBackground()
    }

    private fun initRefreshLayout() {
        // Only pull-to-refresh stays enabled; its listener in initClick ends the refresh at once
        // without fetching again.
        mBindingView.refreshLayout.setEnableLoadMore(false)
    }

    private fun initList(skins: List<DecorationItemBean>) {
        // Old cards and the footer are removed first, so repeated initData calls do not stack
        // duplicate rows.
        mBindingView.containerLL.removeAllViews()
        if (isRefresh) {
            // If no skin is flagged as current, null is passed and initDecoration leaves the
            // screen unchanged.
            val current = skins.firstOrNull { it.currentSkin }
            initDecoration(current)
        }
        for (index in skins.indices) {
            val manager = LinearLayoutManager(mContext)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            val item = skins[index]
            // Skins with id "1" or "2" use bundled images; every other id loads backgroundSmall
            // through Glide.
            val isRemote = item.skinId != "1" && item.skinId != "2"
            val root =
                layoutInflater.inflate(R.layout.item_skin_center_list_layout, mBindingView.containerLL, false)
            // Because the row is inflated against containerLL with attachToRoot false, it carries
            // the parent's MarginLayoutParams, so the cast holds; the row gets 10 dp side and top
            // margins.
            val margin = (root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = DisplayUtil.dpToPx(10)
                marginEnd = DisplayUtil.dpToPx(10)
                topMargin = DisplayUtil.dpToPx(10)
            }
            root.layoutParams = margin
            if (isRemote) {
                GlideUtils.showImage(mContext, item.backgroundSmall, root.findViewById(R.id.bgIv), 10)
            } else {
                root.findViewById<RoundedImageView>(R.id.bgIv)
                    .setImageResource(if (item.skinId == "1") R.mipmap.wh_blue else R.mipmap.festival_spring)
            }
            root.findViewById<TextView>(R.id.actionTv).apply {
                text = translate(if (item.currentSkin) "使用中" else "一键装扮")
                // Color.parseColor throws IllegalArgumentException if rgbValue is not a valid
                // color string, which would stop the whole list build.
                setTextColor(Color.parseColor(item.rgbValue))
            }
            root.findViewById<TextView>(R.id.titleTv).text = item.name
            root.findViewById<TextView>(R.id.subTv).text = item.description
            val rv = root.findViewById<RecyclerView>(R.id.rv)
            val adapter = SkinModuleAdapter()
            rv.layoutManager = manager
            rv.isNestedScrollingEnabled = false
            rv.adapter = adapter
            //间隔
            val margin2 = (ScreenUtil.getScreenWidth() - DisplayUtil.dpToPx(97)) / 4f
            rv.addItemDecoration(DoubleItemPositionDecoration().apply {
                setBounds(DisplayUtil.pxToDp(margin2), 0, 0, 0)
                setSpecialMargin(DisplayUtil.pxToDp(margin2))
            })
            // The listener consumes every touch, so the preview strip cannot be scrolled by hand;
            // only the leftRl and rightRl arrows move it.
            rv.setOnTouchListener { v, event -> true }
            adapter.setList(initResourceList(item))
            root.setOnClickListener { DecorationDetActivity.startActivity(mContext, item) }
            val leftRl = root.findViewById<RelativeLayout>(R.id.leftRl)
            val rightRl = root.findViewById<RelativeLayout>(R.id.rightRl)
            // The left arrow scrolls back to the first preview and swaps which arrow is shown, so
            // only one direction is offered at a time.
            leftRl.setOnClickListener {
                manager.smoothScrollToPosition(rv, null, 0)
                gone(leftRl)
                visible(rightRl)
            }
            rightRl.setOnClickListener {
                gone(rightRl)
                visible(leftRl)
                // Position 5 is the last of the six entries that initResourceList always returns.
                manager.smoothScrollToPosition(rv, null, 5)
            }

            root.findViewById<TextView>(R.id.actionTv).setOnClickListener {
                // Tapping the action on the skin that is already in use does nothing.
                if (!item.currentSkin) {
                    // The membership check runs first and the admin check only runs if it passes,
                    // so a non-member always sees the upgrade dialog, never the permission one.
                    DecorationManager.checkAuth("mu_wode_125527") {
                        if (it) {
                            DecorationManager.checkPermission { per ->
                                if (per) {
                                    ConfirmDefPopup.show(
                                        translate("确认立即装扮？"),
                                        translate("点击【确认】，该主题将立即应用到您租户下所有员工的app界面，确认要这么做吗？"),
                                        translate("取消"),
                                        translate("确认"),
                                        mContext,
                                        false
                                    ) { type ->
                                        if (type == 1) {
                                            showLoading(translate("正在装扮主题，请稍候"))
                                            DecorationManager.switchDecoration(item.skinId) { code, msg ->
                                                if (code == "0") {
                                                    DecorationManager.saveBgResource(
                                                        mContext,
                                                        item.background
                                                    ) {
                                                        // The UI work is posted with runOnUiThread, so it
                                                        // runs on the main thread whichever thread the save
                                                        // callback uses; the reload runs with isRefresh set
                                                        // so the new skin's color and background show up.
                                                        runOnUiThread {
                                                            hideLoading()
                                                            showToast(translate("主题装扮成功"))
                                                            isRefresh = true
                                                            initData()
                                                        }
                                                        // This post sits outside the runOnUiThread block, so
                                                        // it is sent from whatever thread invokes the
                                                        // saveBgResource callback.
                                                        EventBus.getDefault()
                                                            .post(DecorationChangedEvent())
                                                    }
                                                } else if (code == "403001") {
                                                    hideLoading()
                                                    ConfirmDefPopup.show(
                                                        translate("需提升您的企业会员等级"),
                                                        translate("此功能仅限企业VIP专享，若需使用，请前往升级企业会员，享受更多专属权益。"),
                                                        translate("取消"),
                                                        translate("提升会员等级"),
                                                        mContext,
                                                        false
                                                    ) { type2 ->
                                                        if (type2 == 1) {
                                                            MemberCenterActivity.startActivity(
                                                                mContext,
                                                                1
                                                            )
                                                        }
                                                    }
                                                } else {
                                                    hideLoading()
                                                    showToast(translate("装扮失败，请稍后重试"))
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // This dialog is given an empty string for its cancel label
                                    // and an empty callback, so whichever button is pressed it
                                    // only closes.
                                    ConfirmDefPopup.show(
                                        translate("权限不足"),
                                        translate("这项功能仅对企业管理员开放，您可以体验。如需帮助请联系您所在的企业管理员。"),
                                        "",
                                        translate("我知道了"),
                                        mContext,
                                        false
                                    ) { }
                                }
                            }
                        } else {
                            ConfirmDefPopup.show(
                                translate("需提升您的企业会员等级"),
                                translate("此功能仅限企业VIP专享，若需使用，请前往升级企业会员，享受更多专属权益。"),
                                translate("取消"),
                                translate("提升会员等级"),
                                mContext,
                                false
                            ) { type2 ->
                                if (type2 == 1) {
                                    MemberCenterActivity.startActivity(mContext, 1)
                                }
                            }
                        }
                    }
                }
            }
            mBindingView.containerLL.addView(root)
        }

        //无更多
        val end = layoutInflater.inflate(R.layout.tips_list_no_more_layout, null, false)
        end.findViewById<TextView>(R.id.noMoreTv).text = translate("没有更多了~")
        mBindingView.containerLL.addView(end)
    }

    /**
     * Only the custom-skin button and the root background are updated here; the IP button keeps
     * the color that initColorState gave it.
     */
    private fun initDecoration(current: DecorationItemBean?) {
        if (current != null) {
            mBindingView.custom.confirmTv.shapeDrawableBuilder.apply {
                setSolidColor(Color.parseColor(current.rgbValue))
            }.intoBackground()
            GlideUtils.loadBackground(mContext, current.background, mBindingView.root)
        }
    }

    private fun initClick() {
        mBindingView.ivBack.setOnClickListener { finish() }
        mBindingView.refreshLayout.setOnRefreshListener {
            mBindingView.refreshLayout.finishRefresh()
        }
        // Both entry buttons debounce taps by 1000 ms, so repeated taps do not start several
        // permission checks at once.
        mBindingView.custom.confirmTv.setDebounceOnClickListener(1000) {
            initPermissionCheck()
        }

        mBindingView.lx.confirmTv.setDebounceOnClickListener(1000) {
            initLxPermission()
        }

        // The guards skip a redraw when the tab that is already selected is tapped again.
        mBindingView.tab.leftLl.setOnClickListener {
            if (!isLeft) {
                isLeft = true
                initSelectState()
            }
        }

        mBindingView.tab.rightLl.setOnClickListener {
            if (isLeft) {
                isLeft = false
                initSelectState()
            }
        }
    }

    /**
     * It follows the same membership-then-admin order as initPermissionCheck, with its own auth
     * key, and the same key is also passed to checkPermission.
     */
    private fun initLxPermission() {
        DecorationManager.checkAuth("mu_wode_125807") {
            if (it) {
                DecorationManager.checkPermission("mu_wode_125807") { per ->
                    if (per) {
                        goLxCustom()
                    } else {
                        ConfirmDefPopup.show(
                            translate("权限不足"),
                            translate("这项功能仅对企业管理员开放，您只可体验。如需帮助请联系您所在企业的管理员。"),
                            translate("体验试试"),
                            translate("关闭"),
                            mContext,
                            false
                        ) {
                            // In this dialog type 1 is the close button; any other choice opens
                            // the IP editor in experience mode.
                            if (it != 1) {
                                goLxCustom(true)
                            }
                        }
                    }
                }
            } else {
                ConfirmDefPopup.show(
                    translate("需提升您的企业会员等级"),
                    translate("此功能仅限企业VIP专享，若需使用，请前往升级企业会员，享受更多专属权益。"),
                    translate("体验试试"),
                    translate("提升会员等级"),
                    mContext,
                    false
                ) { type2 ->
                    if (type2 == 1) {
                        MemberCenterActivity.startActivity(mContext, 1)
                    } else {
                        // A non-member who declines the upgrade still gets the IP editor, in
                        // experience mode.
                        goLxCustom(true)
                    }
                }
            }
        }
    }

    fun goLxCustom(isExperience: Boolean = false) {
        DecorationIPCustomActivity.startActivity(mContext, isExperience)
    }

    //权限检查
    private fun initPermissionCheck() {
        DecorationManager.checkAuth("mu_wode_125527") {
            if (it) {
                DecorationManager.checkPermission { per ->
                    if (per) {
                        goCustom()
                    } else {
                        ConfirmDefPopup.show(
                            translate("权限不足"),
                            translate("这项功能仅对企业管理员开放，您可以体验。如需帮助请联系您所在的企业管理员。"),
                            translate("体验试试"),
                            translate("关闭"),
                            mContext,
                            false
                        ) {
                            // Type 1 is the close button here; any other choice opens the editor
                            // in experience mode.
                            if (it != 1) {
                                goCustom(true)
                            }
                        }
                    }
                }
            } else {
                ConfirmDefPopup.show(
                    translate("需提升您的企业会员等级"),
                    translate("此功能仅限企业VIP专享，若需使用，请前往升级企业会员，享受更多专属权益。"),
                    translate("体验试试"),
                    translate("提升会员等级"),
                    mContext,
                    false
                ) { type2 ->
                    if (type2 == 1) {
                        MemberCenterActivity.startActivity(mContext, 1)
                    } else {
                        // For a non-member any choice except the upgrade calls goCustom() with its
                        // default argument.
                        goCustom()
                    }
                }
            }
        }
    }

    fun goCustom(isExperience: Boolean = false) {
        // If the screen was paused while an async check was running, the editor does not open; the
        // request is dropped, not queued.
        if (isWindowFocus) {
            CustomDecorationActivity.startActivity(mContext, isExperience)
        }
    }

    //选中状态
    private fun initSelectState() {
        // The two tabs are styled as mirror images: the selected tab gets black bold text on a
        // white background with a 10 dp radius, and the other gets gray text on a transparent
        // background.
        mBindingView.tab.leftTv.apply {
            setTextColor(if (isLeft) Color.BLACK else Color.parseColor("#606060"))
            typeface = if (isLeft) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }

        mBindingView.tab.leftLl.shapeDrawableBuilder.apply {
            setSolidColor(if (isLeft) Color.WHITE else Color.TRANSPARENT)
            setRadius(DisplayUtil.dpToPx(10f))
        }.intoBackground()

        mBindingView.tab.rightTv.apply {
            setTextColor(if (isLeft) Color.parseColor("#606060") else Color.BLACK)
            typeface = if (!isLeft) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }

        mBindingView.tab.rightLl.shapeDrawableBuilder.apply {
            setSolidColor(if (isLeft) Color.TRANSPARENT else Color.WHITE)
            setRadius(DisplayUtil.dpToPx(10f))
        }.intoBackground()

        // emptyTv and containerLL get opposite flags, so the tab choice switches between the skin
        // list and the empty notice.
        goneIf(mBindingView.emptyTv, isLeft)
        goneIf(mBindingView.containerLL, !isLeft)
    }

    override fun initObserver() {

    }

    override fun initData() {
        mBindingView.refreshLayout.setRefreshHeader(CustomHeader(this))
        // A null result leaves the cards already shown in place instead of clearing them.
        DecorationManager.getDecorationList {
            if (it != null) {
                initList(it)
            }
        }
    }

    /**
     * Always builds six preview entries: four labeled parts of type 1 followed by two type -1
     * entries that reuse the message-center image. The _w images are picked only when fontRgbValue
     * equals "#FFFFFF" exactly; because the string comparison is case-sensitive, "#ffffff" picks
     * the _b images.
     */
    private fun initResourceList(item: DecorationItemBean): MutableList<DecorationPartDetBean> {
        return mutableListOf(
            DecorationPartDetBean(
                1,
                if (item.fontRgbValue == "#FFFFFF") R.mipmap.part_work_t_w else R.mipmap.part_work_t_b,
                "工作台",
                item.background
            ),
            DecorationPartDetBean(
                1,
                if (item.fontRgbValue == "#FFFFFF") R.mipmap.part_mine_t_w else R.mipmap.part_mine_t_b,
                "我的",
                item.background
            ),
            DecorationPartDetBean(
                1,
                if (item.fontRgbValue == "#FFFFFF") R.mipmap.part_ai_t_w else R.mipmap.part_ai_t_b,
                "灵心",
                item.background
            ),
            DecorationPartDetBean(
                1,
                if (item.fontRgbValue == "#FFFFFF") R.mipmap.part_msg_t_w else R.mipmap.part_msg_t_b,
                "消息中心",
                item.background
            ),
            DecorationPartDetBean(
                -1,
                if (item.fontRgbValue == "#FFFFFF") R.mipmap.part_msg_t_w else R.mipmap.part_msg_t_b,
                "消息中心",
                item.background
            ),
            DecorationPartDetBean(
                -1,
                if (item.fontRgbValue == "#FFFFFF") R.mipmap.part_msg_t_w else R.mipmap.part_msg_t_b,
                "消息中心",
                item.background
            )
        )
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        isWindowFocus = true
    }

    override fun onPause() {
        super.onPause()
        isWindowFocus = false
    }

}
