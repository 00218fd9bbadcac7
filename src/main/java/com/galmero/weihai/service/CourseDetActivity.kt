/*
 * Shows the detail screen for one course. The course id arrives as an intent extra, onResume asks
 * CourseDetViewModel to load it, and the observed result flows through initDet into the catalogue
 * list, the price and button text, the HTML introduction in a WebView and the assistant QR entry.
 * mState is derived from chargeType and isBuy and is read by the item taps and the bottom button.
 * It decides whether a tap creates a free order, opens PurchaseActivity or opens a courseware
 * screen. A successful order marks the course bought locally and runs the same routing again, so
 * the user goes straight on to a courseware.
 */
package com.galmero.weihai.service

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.BillCreateBean
import com.galmero.weihai.bean.CourseDicBean
import com.galmero.weihai.bean.CourseOnlineDetBean
import com.galmero.weihai.bean.CourseVideoBean
import com.galmero.weihai.bean.H5JumpAppData
import com.galmero.weihai.databinding.ActivityCourseDetBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.forHtml
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.ext.set
import com.galmero.weihai.ext.strike
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.login.LoginActivity
import com.galmero.weihai.mine.SharePop
import com.galmero.weihai.service.view.WxBotPopup
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.GsonUtils
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.vm.CourseDetViewModel

/**
 * The screen's state (mItem, mList, mState, mCodeUrl) is empty until the details observer fires,
 * so every handler reads it through safe calls.
 */
@Suppress("ALL")
class CourseDetActivity : BaseVMActivity<ActivityCourseDetBinding, CourseDetViewModel>() {

    /**
     * 分类item 位置
     * 0 目录
     * 1 简介
     */
    private var mPosition: Int = 0

    /**
     * The id is stored under the "ID" key, which initData reads back before onResume needs it.
     */
    companion object {
        @JvmStatic
        fun startActivity(context: Context?, id: String?) {
            val intent = Intent(context, CourseDetActivity::class.java).apply {
                putExtra("ID", id)
            }
            context?.startActivity(intent)
        }
    }

    /**
     * Course id from the intent. While it is null, onResume never requests data, and initVideoItem
     * substitutes an empty string.
     */
    private var mId: String? = null
    /**
     * Only views are wired here. No course data exists yet; it arrives later through the observers
     * in initObserver.
     */
    override fun initView() {
        initRv()
        initTabSelected()
        initClick()
        initColorState()
        initTranslate()
    }

    private fun initTranslate() {
        mBindingView.run {
            tvTitle.text = translate("课程详情")
            wxTv.text = translate("添加客服，可获取更多课程信息")
            wxActionTv.text = translate("加微信")
            dirTv.text = translate("目录")
            introTabTv.text = translate("简介")
            // Stays blank until initContent writes the view count.
            countTv.text = ""
        }
    }

    private fun initColorState() {
        mBindingView.run {
            dirTv.setTextColor(DecorationManager.getCurrentWithDef())
            purchaseTv.shapeDrawableBuilder.run {
                solidColor = DecorationManager.getCurrentWithDef()
                intoBackground()
            }
            dirDash.setBackgroundColor(mThemeColor)
            introTabDash.setBackgroundColor(mThemeColor)
        }
    }

    private fun initRv() {
        mBindingView.rv.run {
            layoutManager = LinearLayoutManager(this@CourseDetActivity)
            adapter = mAdapter
        }
        mAdapter.run {
            // Routing is checked in order. A logged-out user goes to login. A free course that
            // isFreeCheck still reports as untaken creates an order, and the order observer
            // continues from there. An unbought paid course (mState 2) goes to purchase. Otherwise
            // the tapped item's courseware opens. Only this last branch moves the highlighted row.
            setOnItemClickListener { _, _, position ->
                if (!isLogin(UserInfoUtils)) {
                    NaviEngine.doJumpForward(
                        this@CourseDetActivity, Intent(mContext, LoginActivity::class.java)
                    )
                    return@setOnItemClickListener
                }
                if (isFreeCheck()) {
                    orderCreate()
                    return@setOnItemClickListener
                }
                if (mState == 2) {
                    goPurchase()
                    return@setOnItemClickListener
                }
                // mList is the same list handed to the adapter, so the adapter position indexes it
                // directly. A null mList passes null, and goCourseware then does nothing.
                goCourseware(mList?.get(position))

                this@CourseDetActivity.mSelectPos = position
                mAdapter.setCurSelectPosition(position)
            }
        }
    }

    private var mSelectPos = -1

    /**
     * Opens a courseware by its type. Type 1 goes to CourseVideoActivity, and type 2 opens its URL
     * in CourseWareWebActivity. Any other type, or a null item, does nothing. Each branch checks
     * login again and sends a logged-out user to LoginActivity instead.
     */
    private fun goCourseware(item: CourseDicBean?) {
        when {
            item?.coursewareType == 1 -> {
                // With no context the video branch silently does nothing.
                mContext?.run {
                    if (isLogin(UserInfoUtils)) {
                        CourseVideoActivity.startActivity(
                            this@run, initVideoItem(item!!)
                        )
                    } else {
                        NaviEngine.doJumpForward(
                            this@CourseDetActivity, Intent(mContext, LoginActivity::class.java)
                        )
                    }
                }
            }
            item?.coursewareType == 2 -> {
                // run on a nullable String turns null into false, so a null URL and an empty URL
                // both reach the toast.
                if (item?.coursewareUrl.run { this?.isNotEmpty() ?: false }) {
                    if (isLogin(UserInfoUtils)) {
                        // A null studyStatus is passed on as 1.
                        CourseWareWebActivity.start(
                            mContext!!,
                            item?.coursewareUrl,
                            item?.coursewareName,
                            null,
                            item?.coursewareId,
                            item?.studyStatus ?: 1
                        )
                    } else {
                        NaviEngine.doJumpForward(
                            this@CourseDetActivity, Intent(mContext, LoginActivity::class.java)
                        )
                    }
                } else {
                    showToast(translate("课件未找到"))
                }
            }
        }
    }

    /**
     * Combines item-level fields with course-level fields taken from mItem. A missing course id,
     * introduction or cover becomes an empty string.
     */
    private fun initVideoItem(item: CourseDicBean): CourseVideoBean {
        return CourseVideoBean(
            item.coursewareId,
            mId ?: "",
            item.coursewareName,
            item.studyCount,
            mItem?.introduction ?: "",
            item.coursewareUrl,
            mItem?.cover ?: "",
            item.getStudyProgress()
        )
    }

    /**
     * Reloads each time the screen returns to the foreground. Study status, progress and bought
     * state are therefore rebuilt after coming back from a courseware or purchase screen.
     */
    override fun onResume() {
        super.onResume()
        mId?.let { mViewModel.getCourses(it) }
    }

    private fun initClick() {
        mBindingView.run {
            ivBack.setOnClickListener { finish() }
            // The tabs only change mPosition and re-apply visibility; nothing is reloaded.
            dirTv.setOnClickListener {
                mPosition = 0
                initTabSelected()
            }
            introTabTv.setOnClickListener {
                mPosition = 1
                initTabSelected()
            }
            wxAddRL.setOnClickListener { initBotWxCode() }
            purchaseTv.setOnClickListener {
                // Only the presence of user info is checked here; checkStudyState then runs the
                // full isLogin check.
                if (UserInfoUtils.getUserInfo() != null) {
                    checkStudyState()
                } else {
                    NaviEngine.doJumpForward(
                        this@CourseDetActivity, Intent(mContext, LoginActivity::class.java)
                    )
                }
            }
            // The if evaluates to the popup when user info exists and to null otherwise, and the
            // elvis sends the null case to login. mId must be non-null when a user is present.
            shareIv.setOnClickListener {
                (if (UserInfoUtils.getUserInfo() != null) {
                    XPopup.Builder(this@CourseDetActivity).enableDrag(false)
                        .dismissOnTouchOutside(true).asCustom(
                            SharePop(
                                this@CourseDetActivity, 2, mId!!
                            )
                        ).show()
                } else {
                    null
                }) ?: NaviEngine.doJumpForward(
                    this@CourseDetActivity, Intent(mContext, LoginActivity::class.java)
                )
            }
        }
    }

    /**
     * 检测学习状态
     */
    private fun checkStudyState() {
        // Same order as the list tap, but with no target item: a free untaken course orders first,
        // and anything else goes through checkStateTogo.
        if (!isLogin(UserInfoUtils)) {
            NaviEngine.doJumpForward(
                this@CourseDetActivity, Intent(mContext, LoginActivity::class.java)
            )
            return
        }
        if (isFreeCheck()) {
            orderCreate()
        } else {
            checkStateTogo()
        }
    }

    /**
     * An unbought paid course goes to purchase; otherwise a courseware is chosen to resume.
     * Examples: statuses [3, 1, 2] pick index 2, and [3, 3] picks index 0. An empty list, or a
     * null mItem, opens nothing.
     */
    private fun checkStateTogo() {
        if (mState == 2) {
            goPurchase()
        } else {
            mItem?.let { item ->
                // 优先学习状态 2 的课件，其次状态 1，否则取第一个
                var bean: CourseDicBean? =
                    item.curseDicList.find { it.studyStatus != null && it.studyStatus == 2 }
                if (bean == null) {
                    bean = item.curseDicList.find { it.studyStatus != null && it.studyStatus == 1 }
                    if (bean == null) {
                        bean = item.curseDicList.getOrNull(0)
                    }
                }
                goCourseware(bean)
            }
        }
    }

    /**
     * The stored share record is attached only when its id equals this course id as a string, for
     * example "12" against 12. Otherwise the shareCode is sent as an empty string. An absent mItem
     * makes the course id the text "null".
     */
    private fun orderCreate() {
        val shareRecord = SpUtils.getString("SHARE_INFO")!!
        val share = if (shareRecord.isNotEmpty()) {
            GsonUtils.fromJson(
                shareRecord, H5JumpAppData::class.java
            )
        } else null
        mViewModel.createBill(
            BillCreateBean(
                "0.01", "0.01", 0, "2",
                UserInfoUtils.getUserInfo()?.mobile ?: "",
                "${mItem?.id}",
                mItem?.courseName,
                1, "2",
                if (share == null) "" else if (share.id != mItem?.id.toString()) "" else share.shareCode
            )
        )
    }

    /**
     * A null mItem makes the charge type the text "null".
     */
    private fun goPurchase() {
        PurchaseActivity.startActivity(
            mContext,
            mId,
            mItem?.courseName,
            initPrice(),
            mItem?.chargeType.toString(),
            mItem?.productServiceId
        )
    }

    /**
     * A blank discount counts as no discount here. For example, " " falls back to costPrice, while
     * "80" is used as is.
     */
    private fun initPrice(): String? {
        return if (mItem?.discountPrice.isNullOrBlank()) mItem?.costPrice else mItem?.discountPrice
    }

    /**
     * On a successful order the share record is removed and isBuy is set to 1. mState is then
     * recomputed: chargeType 2 still gives 0, but isFreeCheck becomes false. The following
     * checkStateTogo therefore opens a courseware instead of ordering again.
     */
    override fun initObserver() {
        mViewModel.run {
            onCreateResult().observe(this@CourseDetActivity) { state ->
                if (state is ResultState.Success<*>) {
                    SpUtils.removeKey("SHARE_INFO")
                    mItem?.isBuy = 1
                    mItem?.let { initPurchaseState(it) }
                    checkStateTogo()
                }
            }
            // A success result carrying null data is ignored, which leaves the previous content on
            // screen.
            getOnlineDetLiveData().observe(this@CourseDetActivity) { state ->
                if (state is ResultState.Success<CourseOnlineDetBean>) {
                    state.data?.let { initDet(it) }
                }
            }
        }
    }

    /**
     * -1 初始
     * 0 限时免费
     * 1 已购买
     * 2 未购买
     */
    private var mState = -1
    /**
     * Catalogue items of the loaded course, in the same order as the adapter rows.
     */
    private var mList: List<CourseDicBean>? = null
    private var mItem: CourseOnlineDetBean? = null

    /**
     * 初始化内容
     */
    private fun initDet(data: CourseOnlineDetBean) {
        // An empty or null catalogue skips setList, so any rows from an earlier load stay.
        // initPurchaseState runs before initContent because initContent reads mState to pick the
        // button text.
        mItem = data
        mList = data.curseDicList
        if (!mList.isNullOrEmpty()) {
            mAdapter.setList(mList)
        }
        initPurchaseState(data)
        initContent(data)
        initAssistantState(data)
    }

    /**
     * First QR code URL of the course; initBotWxCode does nothing while it is null.
     */
    private var mCodeUrl: String? = null

    /**
     * 小助手
     */
    private fun initAssistantState(data: CourseOnlineDetBean) {
        // The entry is shown only when the QR list is non-empty and showPage contains "1". A "1"
        // without any QR codes keeps it hidden.
        var state = false
        if (data.wxQrcodeList?.isNotEmpty() == true) {
            state = data.showPage.contains("1")
            mCodeUrl = data.wxQrcodeList[0]
        }
        mBindingView.wxAddRL.visibleIf(state)
    }

    private fun initContent(data: CourseOnlineDetBean) {
        // Example: discount "99" with cost "199" shows "¥ 99" and strikes "199". An empty discount
        // shows the cost and leaves the old price empty.
        val curPrice = if (data.discountPrice.isNullOrEmpty()) {
            data.costPrice
        } else {
            data.discountPrice
        }
        val oldPrice = if (data.discountPrice.isNullOrEmpty()) "" else data.costPrice
        mBindingView.run {
            GlideUtils.showBlurImage(mContext, data.cover, topIv)
            titleTv.text = data.courseName //title
            // chargeType 2 replaces the price with the free label, whatever the prices are.
            priceTv.text = if (data.chargeType == 2) {
                translate("限时免费")
            } else {
                "¥ $curPrice" //当前钱
            }
            countTv.text = translate("观看次数 %s次").format(data.viewCount.toString()) //观看次数
        }
        // For any state other than 2, the button shows the continue label when any item has status
        // 2 or 3, and the start label otherwise. For 2 it shows the current price, the old price
        // (empty when there is no discount) and the buy label.
        if (mState != 2) {
            if (data.curseDicList.find { item -> item.studyStatus == 2 } != null) {
                mBindingView.purchaseTv.text = translate("继续学习")
            } else if (data.curseDicList.find { item -> item.studyStatus == 3 } != null) {
                mBindingView.purchaseTv.text = translate("继续学习")
            } else {
                mBindingView.purchaseTv.text = translate("立即学习")
            }
        } else {
            //立即购买
            mBindingView.purchaseTv.strike(
                "¥ $curPrice ",
                if (oldPrice.isEmpty()) "" else " ¥ $oldPrice ",
                "" + translate("立即购买")
            )
        }
        // The cover is loaded twice: blurred into topIv and plain into iv.
        GlideUtils.showImage(this, data.cover, mBindingView.iv)
        initWebView(data.introduction)
    }


    /**
     * A chargeType of 2 gives 0 even when isBuy is 1. Otherwise isBuy 1 gives 1, and anything
     * else, including null, gives 2. The adapter receives the same value, and 2 shows the lock on
     * each row.
     */
    private fun initPurchaseState(data: CourseOnlineDetBean) {
        mState = if (data.chargeType == 2) {
            0
        } else if (data.isBuy == 1) {
            1
        } else 2
        mAdapter.also {
            it.purchaseState = mState
        }
    }

    /**
     * 是否为免费课程
     */
    fun isFreeCheck(): Boolean {
        // True only for a course with chargeType 2 that still has isBuy 2; the order observer
        // turns this false by setting isBuy to 1.
        return mItem != null && mItem?.chargeType == 2 && mItem?.isBuy == 2
    }

    override fun initData() {
        intent?.run {
            mId = getStringExtra("ID")
        }
    }


    /**
     * 切换tab
     */
    private fun initTabSelected() {
        // mPosition 0 shows the catalogue list and 1 shows the introduction WebView; the tab text
        // and underline follow the same flag.
        val isTabContent = mPosition == 1
        mBindingView.run {
            dirDash.visibleIf(!isTabContent)
            introTabDash.visibleIf(isTabContent)
            dirTv.setTextColor(if (!isTabContent) mThemeColor else Color.BLACK)
            introTabTv.setTextColor(if (isTabContent) mThemeColor else Color.BLACK)
            rv.visibleIf(!isTabContent)
            webView.visibleIf(isTabContent)
        }
    }


    /**
     * Runs on every successful load and replaces the page. A null introduction loads as empty
     * HTML, with no base URL.
     */
    private fun initWebView(html: String?) {
        with(mBindingView.webView) {
            isNestedScrollingEnabled = false
            webViewClient = initWebViewClient()
        }
        mBindingView.run {
            webView.settings.set()
            webView.settings.defaultFontSize = 14

            webView.loadDataWithBaseURL(
                null, (html ?: "").forHtml(), "text/html", "UTF-8", null
            )
        }
    }

    /**
     * 列表适配器
     */
    class DirAdapter :
        BaseQuickAdapter<CourseDicBean, BaseViewHolder>(R.layout.item_course_dir_layout) {
        /**
         * Copy of the activity's mState, read in convert to show the lock.
         */
        var purchaseState: Int = -1
        /**
         * Adapter position of the highlighted row; -1 highlights none.
         */
        var mSelectPos: Int = -1
        /**
         * Read once, when the adapter is created.
         */
        val mThemeColor: Int = DecorationManager.getCurrentWithDef()
        fun setCurSelectPosition(position: Int) {
            mSelectPos = position
        }

        /**
         * Each setVisible/setGone pair leaves its view visible when the condition holds and gone
         * otherwise.
         */
        override fun convert(holder: BaseViewHolder, item: CourseDicBean) {
            /**
             * 2 学习中
             * 3 已学完
             */
            holder.run {
                setVisible(R.id.lockTv, purchaseState == 2)
                setGone(R.id.lockTv, purchaseState != 2)
                setVisible(R.id.stateTv, item.studyStatus != null && item.studyStatus == 3)
                setGone(R.id.stateTv, item.studyStatus == null || item.studyStatus != 3)
                setVisible(R.id.group, item.studyStatus != null && item.studyStatus == 2)
                setGone(R.id.group, item.studyStatus == null || item.studyStatus != 2)
                // Compares against the position being bound, so only the row matching mSelectPos
                // gets the theme colour.
                setTextColor(R.id.titleTv, if (position == mSelectPos) mThemeColor else Color.BLACK)
                setText(R.id.typeTv, item.getTypeString())
                setText(R.id.titleTv, item.coursewareName)
                if (item.studyStatus != null && item.studyStatus == 3) {
                    setText(R.id.stateTv, translate("已学完"))
                }
                // Progress is shown only for an in-progress (status 2) item of type 1. Example:
                // progress 40 shows "40 %" and fills the bar to 40.
                if (item.studyStatus == null || item.studyStatus != 2 || item.coursewareType != 1) {
                    getView<View>(R.id.progress).gone()
                    getView<View>(R.id.progressTv).gone()
                } else {
                    getView<View>(R.id.progress).visible()
                    getView<View>(R.id.progressTv).visible()
                    setText(R.id.progressTv, item.progress.toString() + " %")
                    getView<ProgressBar>(R.id.progress).progress = item.progress
                }
            }
        }
    }

    /**
     * With a client set, link navigation stays inside the WebView; the callbacks themselves do
     * nothing.
     */
    private fun initWebViewClient() = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?,
        ) {
        }
    }

    /**
     * 加载微信小助手
     */
    private fun initBotWxCode() {
        // Shows nothing until initAssistantState has stored a QR URL.
        mContext?.let { context ->
            mCodeUrl?.let { codeUrl ->
                WxBotPopup.show(context, codeUrl)
            }
        }
    }

    /**
     * Read once when the activity is constructed; used for the tabs, underlines and dividers.
     */
    val mThemeColor = DecorationManager.getCurrentWithDef()
    /**
     * Created on first access in initRv, which is before any data arrives.
     */
    private val mAdapter by lazy { DirAdapter() }
    /**
     * The WebView is detached from its parent before destroy() releases it.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBindingView.webView.clearHistory()
        (mBindingView.webView.parent as? ViewGroup)?.removeView(mBindingView.webView)
        mBindingView.webView.destroy()
    }
}
