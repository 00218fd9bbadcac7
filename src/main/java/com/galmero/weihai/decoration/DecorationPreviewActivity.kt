/*
 * Shows a preview of a decoration theme, or of an IP in IP mode, as a horizontal paged list of
 * preview pages with a row of bottom tabs that mirrors whichever page sits in the centre. initData
 * reads the intent extras, fills SkinPreviewAdapter and builds the tabs from the same initList
 * entries, so tab index and adapter position line up. Every scroll re-checks the centred page and
 * pushes that position into the adapter and the tab styles; tapping a tab or flinging scrolls the
 * chosen page back to the centre. The apply button runs a DecorationManager auth check before
 * decorating, and a DecorationIpFinishEvent delivered on the main thread closes the screen.
 */
package com.galmero.weihai.decoration

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.hjq.shape.layout.ShapeRelativeLayout
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.utils.ImageUtils
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.R
import com.galmero.weihai.bean.DecorationDetBean
import com.galmero.weihai.bean.DecorationPartDetBean
import com.galmero.weihai.databinding.ActivityDecorationPreviewBinding
import com.galmero.weihai.decoration.adapter.SkinPreviewAdapter
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.decoration.space.SkinPreviewItemDecoration
import com.galmero.weihai.event.DecorationIpFinishEvent
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.widget.pop.ConfirmDefPopup
import java.io.Serializable
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description: 主题预览首页
 */
class DecorationPreviewActivity : BaseVMActivity<ActivityDecorationPreviewBinding, BaseViewModel>() {

    /**
     * Tag used by the Log.e call in smoothScrollToCenter.
     */
    private val TAG = "-=DecorationPreviewActivity=-"
    /**
     * Tab views in inflation order, so index i matches adapter position i; initTabSelected
     * restyles them by that index.
     */
    private val mTabViews = arrayListOf<View>()

    /**
     * Decoration passed in under the "item" extra; when it or its fields are null, callers fall
     * back to type 0, color #1F5EE4 and alpha 1.0.
     */
    private var mItem: DecorationDetBean? = null
    /**
     * Adapter position of the page last found centred by checkForCenteredItem.
     */
    private var mPosition = 0
    /**
     * From the "is" extra; picks two tabs or four, the title, and which decorate flow the apply
     * button runs.
     */
    private var isIp = false
    /**
     * From the "url" extra; an empty or missing value is replaced by a default address before it
     * reaches the adapter.
     */
    private var mIpUrl: String? = null
    /**
     * Intent data; when set it takes precedence over mItem.url for tab backgrounds, initDecorate
     * and initPath.
     */
    private var mUri: Uri? = null

    //主题颜色
    private var mThemeColor = DecorationManager.getCurrentWithDef()

    /**
     * Packs the arguments under the keys "item", "is" and "url" plus the intent data, which
     * initData reads back with the same keys.
     */
    companion object {
        @JvmStatic
        fun startActivity(
            context: Context?,
            item: DecorationDetBean?,
            isIp: Boolean = false,
            uri: Uri? = null,
            ipUrl: String = ""
        ) {
            val intent = Intent(context, DecorationPreviewActivity::class.java)
            intent.putExtra("item", item as Serializable)
            intent.putExtra("is", isIp)
            intent.putExtra("url", ipUrl)
            // The uri travels as the intent's data rather than as an extra, so initData reads it
            // through it.data.
            intent.data = uri
            context?.startActivity(intent)
        }
    }


    /**
     * 初始化视图
     */
    override fun initView() {
        // initColorState styles the apply button from mThemeColor, which comes from
        // DecorationManager rather than from mItem.
        initImmersionBar()
        initClick()
        initRv()
        initColorState() //更新颜色状态
        initTranslate()
    }

    private fun initTranslate() {
        mBindingView.rightTv.text = translate("立即装扮")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIpDecorationFinish(event: DecorationIpFinishEvent) {
        finish()
    }

    //初始化颜色状态
    private fun initColorState() {
        // Paints the apply button's background with the solid theme color and applies it through
        // intoBackground.
        val shapeDrawableBuilder = mBindingView.rightTv.shapeDrawableBuilder
        shapeDrawableBuilder.setSolidColor(mThemeColor)
        shapeDrawableBuilder.intoBackground()
    }

    /**
     * 初始化
     */
    private fun initRv() {
        val rv = mBindingView.rv
        rv.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)

        rv.adapter = mAdapter
        // Falls back to #1F5EE4 when the item or its themeColor is null.
        mAdapter.mThemeColor = Color.parseColor(mItem?.themeColor ?: "#1F5EE4")
        rv.addItemDecoration(SkinPreviewItemDecoration())
        // Each scroll step re-runs the centre check, so selection follows the list while it moves,
        // not only when it settles.
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 检查中心位置
                checkForCenteredItem()
            }
        })
        setupRecyclerView(rv)
    }

    /**
     * 初始化底部Tab
     */
    private fun initBotTab() {
        // A last index of 1 builds two tabs and 3 builds four, matching the sizes of the lists
        // from initList, so initList()[index] stays in range.
        val lastIndex = if (isIp) 1 else 3

        (0..lastIndex).forEachIndexed { index, _ ->
            val view = layoutInflater.inflate(
                R.layout.item_skin_preview_tab_layout,
                mBindingView.containerLl,
                false
            )

            view.layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f // 权重值，值越大占比越大
            )

            //设置tab文字
            val tabText = when (index) {
                0 -> translate("工作台")
                1 -> translate("灵心")
                2 -> translate("消息")
                3 -> translate("我的")
                else -> ""
            }

            view.findViewById<TextView>(R.id.tv).text = tabText

            // IP mode always loads mItem.url as the tab background; theme mode prefers the picked
            // mUri and otherwise uses mItem.url.
            if (isIp) {
                mContext?.let {
                    Glide.with(it)
                        .load(mItem?.url)
                        .transform(CropTransformation(0.95f))
                        .into(view.findViewById<ImageView>(R.id.bgIv))
                }
            } else {
                //tab背景
                if (mUri != null) {
                    mContext?.let {
                        Glide.with(it)
                            .load(mUri)
                            .transform(CropTransformation(0.95f))
                            .into(view.findViewById<ImageView>(R.id.bgIv))
                    }
                } else {
                    mContext?.let {
                        Glide.with(it)
                            .load(mItem?.url)
                            .transform(CropTransformation(0.95f))
                            .into(view.findViewById<ImageView>(R.id.bgIv))
                    }
                }
            }

            //tab图标
            mContext?.let {
                // Icon resource comes from the initList entry at the same index, so icon and label
                // order match the adapter pages.
                Glide.with(it)
                    .load(initList()[index].resource)
                    .transform(CropTransformation(0.95f))
                    .into(view.findViewById<ImageView>(R.id.iv))
            }

            //默认选中第一个
            if (index == 0) {
                // Tab 0 starts with the selected style (bold black text and a 1dp stroke), since
                // nothing has scrolled yet to run initTabSelected.
                view.findViewById<TextView>(R.id.tv).apply {
                    typeface = Typeface.DEFAULT_BOLD
                    setTextColor(Color.parseColor("#000000"))
                }

                val shape = view.findViewById<ShapeRelativeLayout>(R.id.rl)
                val shapeDrawableBuilder = shape.shapeDrawableBuilder
                shapeDrawableBuilder.setStrokeSize(DisplayUtil.dpToPx(1))
                shapeDrawableBuilder.setStrokeColor(mThemeColor)
                shapeDrawableBuilder.intoBackground()
            }

            // 设置点击事件
            view.setOnClickListener {
                val rv = mBindingView.rv
                // Only scrolls; the tab and the adapter selection then update through the scroll
                // listener once the page passes the centre.
                smoothScrollToCenter(rv, index)
            }

            // Example: a 1080px screen at density 3 gives (1080 - 315) / 4 = 191px wide, and the
            // height 191 / 3 * 5 = 63 * 5 = 315px, since the integer division runs first.
            val width =
                (ScreenUtil.getScreenWidth() - DisplayUtil.dpToPx(105)) / 4

            val layoutParams = ViewGroup.MarginLayoutParams(
                width, width / 3 * 5
            )

            // The first tab gets a 30dp start margin and the others 15dp, with no end margin.
            layoutParams.setMarginStart(DisplayUtil.dpToPx(if (index == 0) 30 else 15))
            layoutParams.marginEnd = 0

            view.layoutParams = layoutParams
            // 添加到容器
            mTabViews.add(view)
            mBindingView.containerLl.addView(view)
        }
    }

    /**
     * 选中哪个tab
     */
    private fun initTabSelected(position: Int) {
        // Negative positions are ignored, leaving the current tab styles as they are.
        if (position < 0) return
        // 遍历所有 tab，更新样式
        mTabViews.forEachIndexed { i, view ->
            view.findViewById<TextView>(R.id.tv).apply {
                typeface = if (i == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                setTextColor(Color.parseColor(if (i == position) "#000000" else "#909090"))
            }

            val shape = view.findViewById<ShapeRelativeLayout>(R.id.rl)
            val shapeDrawableBuilder = shape.shapeDrawableBuilder
            shapeDrawableBuilder.setStrokeSize(if (i == position) DisplayUtil.dpToPx(1) else 0)
            shapeDrawableBuilder.setStrokeColor(
                Color.parseColor(
                    if (i == position)
                        mItem?.themeColor ?: "#1F5EE4"
                    else "#FFFFFF"
                )
            )

            shapeDrawableBuilder.intoBackground()

            // Passes the same position to the adapter so the page highlight and the tab highlight
            // agree.
            mAdapter.mSelected = position
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 点击事件
     */
    private fun initClick() {
        mBindingView.ivBack.setOnClickListener {
            finish()
        }
        mBindingView.rightTv.setOnClickListener {
            // IP mode runs the IP decorate flow; otherwise the theme flow, which first checks that
            // a background exists.
            if (isIp) {
                initLxDecorate()
            } else {
                initDecorate()
            }
        }
    }

    /**
     * 装扮灵心IP
     */
    private fun initLxDecorate() {
        // The callback gets the auth result; true goes on to checkPermission with the same key,
        // and false shows the upgrade prompt, whose callback does nothing.
        DecorationManager.checkAuth("mu_wode_125807") {
            if (it) {
                DecorationManager.checkPermission("mu_wode_125807") { }
            } else {
                //没有权限
                ConfirmDefPopup.show(
                    translate("需提升您的企业会员等级"),
                    translate("此功能仅限企业VIP专享，若需使用，请前往升级企业会员，享受更多专属权益。"),
                    translate("取消"),
                    translate("提升会员等级"),
                    mContext,
                    false,
                    { }
                )
            }
        }
    }

    /**
     * 更换主题装饰
     */
    private fun initDecorate() {
        // A picked image skips the url check; with no image, a null or empty item url shows a
        // toast asking for a background to be uploaded first.
        if (mUri != null) {
            goModifyDecoration()
        } else {
            if (mItem?.url.isNullOrEmpty()){
                showToast(translate("请先上传主题背景"))
            }else{
                goModifyDecoration()
            }
        }
    }

    /**
     * 修改装饰
     */
    private fun goModifyDecoration() {
        // Same pattern as initLxDecorate with its own key, except that checkPermission is called
        // without a key.
        DecorationManager.checkAuth("mu_wode_125527") {
            if (it) {
                DecorationManager.checkPermission { }
            } else {
                //没有权限
                ConfirmDefPopup.show(
                    translate("需提升您的企业会员等级"),
                    translate("此功能仅限企业VIP专享，若需使用，请前往升级企业会员，享受更多专属权益。"),
                    translate("取消"),
                    translate("提升会员等级"),
                    mContext,
                    false,
                    { }
                )
            }
        }
    }

    /**
     * Returns the file path that ImageUtils resolves from mUri when one was picked, otherwise the
     * item url, which may be null.
     */
    fun initPath(): String? {
        return if (mUri != null) {
            ImageUtils.getPath(mContext, mUri)
        } else {
            mItem?.url
        }
    }

    /**
     * 检查当前可见项中是否有位于中间位置的项
     */
    private fun checkForCenteredItem() {
        // The cast holds because initRv installs a LinearLayoutManager.
        val layoutManager = mBindingView.rv.layoutManager as LinearLayoutManager
        val centerView = getCenterView(layoutManager)
        // 在 RecyclerView 更新时操作
        mBindingView.rv.post {
            // 将已确定为中间的项可能的滚动操作加入队列
            centerView?.let { view ->
                val itemPosition = mBindingView.rv.getChildAdapterPosition(view)
                // NO_POSITION comes back for a view that is no longer bound to an adapter item,
                // and such views are skipped.
                if (itemPosition != RecyclerView.NO_POSITION) {
                    mAdapter.mSelected = itemPosition
                    mPosition = itemPosition
                    initTabSelected(itemPosition)
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 获取中间的 view
     */
    private fun getCenterView(layoutManager: LinearLayoutManager): View? {
        // Returns the first visible child that passes isViewInCenter, or null when none does.
        val startPosition = layoutManager.findFirstVisibleItemPosition()
        val endPosition = layoutManager.findLastVisibleItemPosition()

        // On an empty list both positions are -1, findViewByPosition(-1) gives null and the method
        // returns null.
        if (startPosition <= endPosition) {
            for (i in startPosition..endPosition) {
                val view = layoutManager.findViewByPosition(i)
                if (view != null && isViewInCenter(view)) {
                    return view
                }
            }
        }
        return null
    }

    /**
     * 判断 view 是否在中间
     */
    private fun isViewInCenter(view: View): Boolean {
        // Example: a 1000px list has its centre at 500; a 400px view at left 320 has its centre at
        // 520, and 20 <= 100 counts as centred; at left 450 the centre is 650, and 150 > 100 does
        // not.
        val rvCenterX = mBindingView.rv.width / 2
        val viewCenterX = view.left + view.width / 2
        return abs(viewCenterX - rvCenterX) <= view.width / 4
    }

    override fun initData() {
        intent?.let {
            // Keys match those written by startActivity.
            mItem = it.getSerializableExtra("item") as DecorationDetBean?
            isIp = it.getBooleanExtra("is", false)
            mIpUrl = it.getStringExtra("url")
            mAdapter.setList(initList())
            mUri = it.data
            mAdapter.isIp = isIp
            mAdapter.mUri = mUri
            mAdapter.mUrl = mItem?.url ?: ""
            // Empty or missing ipUrl falls back to a built-in address.
            mAdapter.mIpUrl = mIpUrl?.takeIf { url -> url.isNotEmpty() } ?: "https://assets.example/mat/static/img/ip.gif"
            // Example: alpha 0.5 and "#1F5EE4" give 127, hex 7F, and "#7F1F5EE4"; the default
            // alpha of 1.0 gives an FF prefix.
            val addAlpha = addAlphaToHexColor(mItem?.alpha ?: 1.0, mItem?.themeColor ?: "#1F5EE4")
            mAdapter.mThemeColor = Color.parseColor(addAlpha)
            // Tabs are built only after mItem, isIp and mUri are set, because initBotTab and
            // initList read them.
            initBotTab()
            initTitle()
        }
    }

    private fun initTitle() {
        mBindingView.tvTitle.text = translate(if (isIp) "IP预览" else "主题预览")
    }


    private fun initList(): List<DecorationPartDetBean> {
        // Black-text items (textColor exactly "#000000") use the *_b icons; any other value,
        // including null, uses the *_w icons.
        val type = mItem?.type ?: 0
        val isBlackText = mItem?.textColor == "#000000"
        // IP mode has two pages (workbench and Lingxin) and theme mode four; the order matches the
        // tab labels in initBotTab.
        return if (isIp) {
            arrayListOf(
                DecorationPartDetBean(
                    type,
                    if (isBlackText) R.mipmap.part_work_t_b else R.mipmap.part_work_t_w,
                    translate("工作台")
                ),
                DecorationPartDetBean(
                    type,
                    if (isBlackText) R.mipmap.part_ai_t_b else R.mipmap.part_ai_t_w,
                    translate("灵心")
                ),
            )
        } else {
            arrayListOf(
                DecorationPartDetBean(
                    type,
                    if (isBlackText) R.mipmap.part_work_t_b else R.mipmap.part_work_t_w,
                    translate("工作台")
                ),
                DecorationPartDetBean(
                    type,
                    if (isBlackText) R.mipmap.part_ai_t_b else R.mipmap.part_ai_t_w,
                    translate("灵心")
                ),
                DecorationPartDetBean(
                    type,
                    if (isBlackText) R.mipmap.part_msg_t_b else R.mipmap.part_msg_t_w,
                    translate("消息")
                ),
                DecorationPartDetBean(
                    type,
                    if (isBlackText) R.mipmap.part_mine_t_b else R.mipmap.part_mine_t_w,
                    translate("我的")
                )
            )
        }
    }

    /**
     * 设置 RecyclerView
     */
    private fun setupRecyclerView(rv: RecyclerView) {
        // The snap helper settles the list on one page after a drag, while the gesture detector
        // turns flings into one-page centred scrolls.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(rv)
        val gestureDetector = GestureDetector(rv.context, object : GestureDetector.SimpleOnGestureListener() {
            // A negative velocityX means the finger moved left, which goes to the next page; the
            // fling is always reported as consumed.
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // 向左滑动切到下一个，向右滑动切到上一个
                smoothScrollToNextOrPrevious(rv, velocityX < 0)
                return true
            }
        })
        // Returning false lets RecyclerView still handle every touch, so the detector only watches
        // the events.
        rv.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            false
        }
    }

    /**
     * 平滑滚动至 当前位置
     */
    fun smoothScrollToCurrent(rv: RecyclerView) {
        // A fresh PagerSnapHelper is used only to locate the child nearest the centre; the method
        // returns early without a layout manager.
        val snapHelper = PagerSnapHelper()
        val targetSnapView = snapHelper.findSnapView(rv.layoutManager ?: return)
        targetSnapView?.let {
            val currentItemPosition = rv.getChildAdapterPosition(it)
            smoothScrollToCenter(rv, currentItemPosition)
        }
    }

    /**
     * 平滑滚动至 上一个/下一个位置
     */
    fun smoothScrollToNextOrPrevious(rv: RecyclerView, next: Boolean) {
        val layoutManager: LinearLayoutManager = rv.layoutManager as LinearLayoutManager
        // Steps from the first fully visible item; if none is fully visible (-1), next gives 0 and
        // previous gives -2, which smoothScrollToCenter ignores.
        val currentItemPosition =
            if (next) layoutManager.findFirstCompletelyVisibleItemPosition() + 1
            else layoutManager.findFirstCompletelyVisibleItemPosition() - 1
        // 调用通用滚动方法
        smoothScrollToCenter(rv, currentItemPosition)
    }

    /**
     * 滚动至居中
     */
    private fun smoothScrollToCenter(rv: RecyclerView, position: Int) {
        // Negative targets are dropped before any scroller is built.
        if (position < 0) return
        try {
            val smoothScroller = object : LinearSmoothScroller(rv.context) {
                // Example: a box of 0..1000 has its centre at 500; a view at 700..1100 has its
                // centre at 900, so it returns -400 and moves the view 400px toward the start
                // until the centres meet.
                override fun calculateDtToFit(
                    viewStart: Int,
                    viewEnd: Int,
                    boxStart: Int,
                    boxEnd: Int,
                    snapPreference: Int
                ): Int {
                    // 目标项中心对齐到列表中心
                    return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
                }
            }
            smoothScroller.targetPosition = position
            rv.layoutManager?.startSmoothScroll(smoothScroller)
        } catch (e: Exception) {
            // Any exception while starting the scroll is logged and the scroll is skipped.
            Log.e(TAG, "e-> ${e.message}")
        }
    }

    /**
     * 返回加上透明度的颜色
     */
    private fun addAlphaToHexColor(alphaDouble: Double, hexColor: String): String {
        // Convert alpha from 0-1 range to 0-255 range, and then to a two-digit hex value
        val alphaInt = (alphaDouble.coerceIn(0.0, 1.0) * 255).toInt()
        val alphaHex = String.format("%02X", alphaInt)

        // Strip a leading '#' before checking the length
        val cleanedHexColor = if (hexColor.startsWith("#")) hexColor.substring(1) else hexColor

        // Six digits get the alpha prefixed; eight digits have their first two digits replaced by
        // the new alpha; any other length throws IllegalArgumentException.
        return when (cleanedHexColor.length) {
            6 -> "#$alphaHex$cleanedHexColor" // 6-digit RGB format
            8 -> "#$alphaHex${cleanedHexColor.substring(2)}" // 8-digit format
            else -> throw IllegalArgumentException("Invalid hex color format")
        }
    }

    /**
     * 初始化观察者
     */
    override fun initObserver() {
    }

    /**
     * 是否注册事件
     */
    override fun isRegisterEvent() = true

    /**
     * 适配器
     */
    val mAdapter by lazy { SkinPreviewAdapter() }

}
