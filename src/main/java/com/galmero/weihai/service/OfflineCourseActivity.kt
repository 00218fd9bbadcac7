/*
 * Shows a paged, pull-to-refresh list of offline courses that can be filtered by keyword, course
 * category, enrollment status and city. Every filter change or refresh goes through loadData,
 * which sets the page number and asks WhServiceListViewModel for that page with all current filter
 * values. The observers in initObserver write results back into the adapter, the category and
 * status lists, or the error page. initData must run after the network check passes so the
 * category and status lists load; until they arrive, the filter popups cannot be built.
 */
package com.galmero.weihai.service

import android.content.Intent
import android.graphics.Color
import android.provider.Settings
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.impl.AttachListPopupView
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.BaseUtils
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.utils.UtilsInputMethod
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.weihai.EmptyView
import com.galmero.weihai.R
import com.galmero.weihai.bean.CourseCategoryRespond
import com.galmero.weihai.bean.EnrollStatusRespond
import com.galmero.weihai.bean.OfflineListRespond
import com.galmero.weihai.bi.refreshheader.CustomFooter
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.databinding.ActivityOfflinListBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.createHighlightedMessage
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.vm.WhServiceListViewModel
import com.galmero.weihai.work.adapter.OfflineListAdapter

/**
 * 线下课程
 */
class OfflineCourseActivity : BaseVMActivity<ActivityOfflinListBinding, WhServiceListViewModel>() {
    /**
     * Shown in the RecyclerView; initList fills it, and the item click and search handlers set up
     * in initRv feed it new requests.
     */
    private var mAdapter: OfflineListAdapter? = null
    private var mStatusPopup: AttachListPopupView? = null
    private var mPopup2: AttachListPopupView? = null
    private var mCategoryPopup: AttachListPopupView? = null
    /**
     * Current page, starting at 1; loadData moves it forward or resets it, and the error observer
     * moves it back one after a failed load-more.
     */
    private var mPageNo: Int = 1
    /**
     * Mirrors the rows in the adapter so a clicked position can be mapped to a course id; it is
     * cleared on every refresh.
     */
    private var mList: MutableList<OfflineListRespond> = arrayListOf()

    // 线下课程类型列表
    private var mCourseCategoryList: MutableList<CourseCategoryRespond> = arrayListOf()

    //线下课程类型列表 id
    private var mCourseCategoryID = -1

    // 线下课程报名状态列表
    private var mEnrollStatusList: MutableList<EnrollStatusRespond> = arrayListOf()

    // 报名状态id
    private var mEnrollStatusID = -1

    // 开课城市
    private var mOpenCityID = -1

    // 搜索关键字
    private var mKeyword = ""
    /**
     * Stays at 360 if the screen-width lookup throws; otherwise becomes a third of the screen
     * width and sets both popups' width and max height.
     */
    private var popWidth: Int = 360
    private val mThemeColor = DecorationManager.getCurrentWithDef()

    override fun initView() {
        initClick()
        // 背景色
        DecorationManager.initBackground(
            mContext, mBindingView.root
        )
        // Any exception from the width lookup is swallowed, so popWidth keeps its default.
        try {
            //弹出框宽度
            popWidth = ScreenUtil.getScreenWidth(false) / 3
        } catch (ignored: Exception) {
        }
        initTranslate()
        initRefreshLayout()
        initRv()
    }

    private fun initRefreshLayout() {
        mBindingView.refreshLayout.setRefreshHeader(CustomHeader(context = this))
        mBindingView.refreshLayout.setRefreshFooter(CustomFooter(this))
    }

    /**
     * 结合翻译
     */
    private fun initTranslate() {
        // bar
        mBindingView.tvTitle.text = "线下课程".translate()

        // 搜索框
        mBindingView.etSearch.hint = "请输入课程标题".translate()
        // 类型
        mBindingView.tvCourse.text = "课程类型".translate()
        // 状态
        mBindingView.tvApplyStatus.text = "报名状态".translate()
        // 城市
        mBindingView.tvOpenCity.text = "开课城市".translate()

        // 网络错误页面
        val netErrorPage = mBindingView.netErrorPage
        val hintTv = netErrorPage.hintTv
        hintTv.highlightColor = Color.TRANSPARENT
        hintTv.movementMethod = LinkMovementMethod.getInstance()
        // The highlighted part of the message is clickable and opens the system settings screen;
        // LinkMovementMethod on the line above is what makes the span respond to taps.
        hintTv.text = createHighlightedMessage(
            "无法连接到网络，请检查网络设置",
            "网络设置",
            DecorationManager.getCurrentWithDef()
        ) { startActivity(Intent(Settings.ACTION_SETTINGS)) }
        val retryTv = netErrorPage.retryTv
        retryTv.text = "重新加载".translate()
        retryTv.shapeDrawableBuilder.setSolidColor(DecorationManager.getCurrentWithDef())
        retryTv.shapeDrawableBuilder.intoBackground()
        retryTv.shapeDrawableBuilder.setSolidColor(mThemeColor)
        retryTv.shapeDrawableBuilder.intoBackground()
    }

    private fun initClick() {
        //重新加载
        mBindingView.netErrorPage.retryTv.setOnClickListener {
            // initData also resets the page through loadData(true), and it repeats the network
            // check before reloading.
            mPageNo = 1
            initData()
        }
        //刷新
        mBindingView.refreshLayout.setOnRefreshListener {
            loadData(true)
        }
        //加载更多
        mBindingView.refreshLayout.setOnLoadMoreListener {
            // Load-more requests the next page and keeps the current filters.
            loadData(false)
        }
        // 返回
        mBindingView.ivBack.setOnClickListener { finish() }
        // 课程类型
        mBindingView.tvCourse.setOnClickListener { initCategoryPopUp() }
        // 课程状态
        mBindingView.tvApplyStatus.setOnClickListener { initStatusPopUp() }
        // 开课城市
        mBindingView.tvOpenCity.setOnClickListener {
            // Request code 100 must match the check in onActivityResult, which reads the chosen
            // city back.
            NaviEngine.doJumpForwardWithoutChangeIntentWithResult(
                this,
                Intent(this, CitySelectorActivity::class.java),
                100
            )
        }
    }

    /**
     * 过滤条件
     */
    private fun initCategoryPopUp() {
        // The popup is built once, and only after category data has arrived; until then a tap does
        // nothing because show() is called on null. Its items are fixed when it is built.
        if (mCategoryPopup == null && mCourseCategoryList.size > 0) {
            mCategoryPopup = XPopup.Builder(mContext)
                .hasStatusBarShadow(false)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .popupPosition(PopupPosition.Bottom)
                .hasShadowBg(false)
                // 设置popup宽度
                .popupWidth(popWidth)
                // 设置popup高度
                .maxHeight(popWidth * 2)
                .atView(findViewById(R.id.tv_course))
                .asAttachList(
                    mCourseCategoryList.map { it.categoryName }.toTypedArray(), null,
                    { position, text ->
                        if (text == mBindingView.tvCourse.text || text == "全部") {
                            // Choosing the item already shown in the label, or the prepended "全部"
                            // entry, clears the filter. For example, with items [全部, A, B],
                            // choosing B sets the label to B; choosing B again resets the label
                            // and sets the id to -1.
                            mBindingView.tvCourse.text = "课程类型".translate()
                            mCourseCategoryID = -1
                            loadData(true)
                        } else {
                            mBindingView.tvCourse.text = text
                            // position indexes the same list the item texts came from, including
                            // the prepended entry at 0, so it lines up with mCourseCategoryList.
                            mCourseCategoryID = mCourseCategoryList[position].id
                            loadData(true)
                        }
                    },
                    R.layout.layout_course_type_pop,
                    R.layout.layout_course_type_item
                )
        }
        mCategoryPopup?.show()
    }

    /**
     * 过滤状态
     */
    private fun initStatusPopUp() {
        // Like the category popup, this one is built only after mEnrollStatusList has arrived.
        // Its items stay fixed after that.
        if (mStatusPopup == null && mEnrollStatusList.size > 0) {
            mStatusPopup = XPopup.Builder(mContext)
                .hasStatusBarShadow(false)
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                // 设置popup宽度
                .popupWidth(popWidth)
                // 设置popup高度
                .maxHeight(popWidth * 2)
                .popupPosition(PopupPosition.Bottom)
                .hasShadowBg(false)
                .atView(findViewById(R.id.tv_apply_status))
                .asAttachList(
                    mEnrollStatusList.map { it.name }.toTypedArray(), null,
                    { position, text ->
                        if (text == mBindingView.tvApplyStatus.text || text == "全部") { // 清空selected
                            mBindingView.tvApplyStatus.text = "报名状态".translate()
                            mEnrollStatusID = -1
                            loadData(true)
                        } else {
                            mBindingView.tvApplyStatus.text = text
                            // Unlike the category filter, the status filter sends the entry's code
                            // rather than an id.
                            mEnrollStatusID = mEnrollStatusList[position].code
                            loadData(true)
                        }
                    },
                    R.layout.layout_course_type_pop,
                    R.layout.layout_course_type_item
                )
        }
        mStatusPopup?.show()
    }

    override fun initObserver() {

        // Success ends both the refresh and load-more animations and shows the list area. Loading
        // is ignored.
        mViewModel.getOfflineData().observe(this) { state ->
            when (state) {
                is ResultState.Loading -> {
                }
                is ResultState.Success -> {
                    mBindingView.netErrorPage.root.gone()
                    mBindingView.refreshLayout.visible()
                    mBindingView.llOfflineTop.visible()
                    mBindingView.refreshLayout.finishRefresh()
                    mBindingView.refreshLayout.finishLoadMore()
                    initList(state.data)
                }
                is ResultState.Error -> {
                    if (mPageNo > 1) {
                        // Rolls the page back so the next load-more asks for the same page again.
                        // For example, if page 3 fails, mPageNo returns to 2, and the next
                        // load-more increments it to 3 again.
                        mPageNo -= 1
                    }
                    initErrorPage()
                }
            }
        }

        // 课程类型
        mViewModel.getCourseCategoryData().observe(this) { state ->
            when (state) {
                is ResultState.Loading -> {
                }
                is ResultState.Success -> {
                    state.data?.let {
                        // The list is cast to a mutable list so an extra entry can be inserted at
                        // index 0; selecting that entry is detected by its text in the popup
                        // callback, not by its id.
                        mCourseCategoryList = it as MutableList<CourseCategoryRespond>
                        mCourseCategoryList.add(0, CourseCategoryRespond(0, 0, "全部"))
                    }
                }
                is ResultState.Error -> {
                }
            }
        }

        // 报名状态列表
        mViewModel.getEnrollStatusData().observe(this) { state ->
            when (state) {
                is ResultState.Loading -> {
                }
                is ResultState.Success -> {
                    state.data?.let {
                        mEnrollStatusList = it as MutableList<EnrollStatusRespond>
                        // Same pattern as the category list: the prepended entry is matched by
                        // text when selected.
                        mEnrollStatusList.add(0, EnrollStatusRespond(0, "全部"))
                    }
                }
                is ResultState.Error -> {
                }
            }
        }
    }

    /**
     * 错误页面
     */
    private fun initErrorPage() {
        mBindingView.refreshLayout.finishRefresh()
        mBindingView.refreshLayout.finishLoadMore()
        // The error page replaces the list only while the network is reported available; otherwise
        // the current views stay as they are, with only the refresh and load-more animations
        // stopped.
        if (BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
            mBindingView.netErrorPage.root.visible()
            mBindingView.refreshLayout.gone()
            mBindingView.llOfflineTop.gone()
        }
    }

    override fun initData() {
        // When offline, neither the course page nor the category and status lists are requested,
        // so the filter popups stay unbuilt until a later initData passes this check.
        if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
            mBindingView.llOfflineTop.gone()
            mBindingView.refreshLayout.gone()
            mBindingView.netErrorPage.root.visible()
            return
        }
        mBindingView.llOfflineTop.visible()
        mBindingView.refreshLayout.visible()
        mBindingView.netErrorPage.root.gone()
        // The first page is requested before the filter lists; the three requests are independent
        // and report through separate observers.
        loadData(true)
        mViewModel.getCourseCategory()
        mViewModel.getEnrollStatusList()
    }

    /**
     * rv 初始化
     */
    private fun initRv() {
        // adapter
        mAdapter = OfflineListAdapter(com.galmero.weihai.R.layout.item_course_offline2_list)
        // The adapter shows this empty view when the list it is given has no rows.
        mAdapter?.setEmptyView(EmptyView(mContext!!, "暂无数据".translate()))
        // layoutManager
        mBindingView.rv.layoutManager = LinearLayoutManager(mContext)
        // addItemDecoration
        mBindingView.rv.addItemDecoration(CommonDecoration(10, 10, false))
        // set adapter
        mAdapter?.let {
            mBindingView.rv.adapter = it
        }
        // 条目点击事件
        mAdapter?.setOnItemClickListener { _, _, position ->
            if (position < mList.size) {
                OfflineDetailActivity.startActivity(
                    mContext!!, mList[position].id
                )
            }
        }
        // 搜索
        mBindingView.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyboard is hidden before the reload; an empty search box clears the keyword
                // and hides the delete icon.
                UtilsInputMethod.hideKeyBoard(mBindingView.etSearch)
                val text = mBindingView.etSearch.text.toString()
                if (text.isEmpty()) {
                    mKeyword = ""
                    mBindingView.ivDel.gone()
                } else {
                    mKeyword = text
                    mBindingView.ivDel.visible()
                }
                loadData(true)
            }
            // Returning false leaves the editor action unconsumed.
            false
        }
        // 关键词删除
        mBindingView.ivDel.setOnClickListener {
            // Clearing the keyword starts a fresh first-page load with the other filters
            // unchanged.
            mBindingView.ivDel.visibility = View.GONE
            mBindingView.etSearch.setText("")
            mKeyword = ""
            loadData(true)
        }
    }

    private fun initList(courseBean: List<OfflineListRespond>?) {
        // Null or empty pages add nothing to mList.
        if (!courseBean.isNullOrEmpty()) {
            mList.addAll(courseBean.toMutableList())
        }
        mAdapter?.let {
            // Page 1 replaces the adapter contents; later pages are appended, so mList and the
            // adapter stay in step.
            if (mPageNo == 1) {
                it.setList(courseBean)
            } else {
                it.addData(courseBean!!)
            }
        }

    }

    /**
     * 加载数据
     */
    private fun loadData(refresh: Boolean) {
        // Refresh clears mList and restarts at page 1; load-more only increments the page. Either
        // way every current filter value is sent, and -1 marks an unset filter.
        if (refresh) {
            mList.clear()
            mPageNo = 1
        } else {
            mPageNo += 1
        }
        mViewModel.getOffline(
            mPageNo,
            mKeyword, mCourseCategoryID,
            mEnrollStatusID,
            mOpenCityID
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // A cityId of -1, whether sent by the selector or used as the default when the extra
            // is missing, restores the default label and clears the city filter.
            mOpenCityID = data!!.getIntExtra("cityId", -1)
            val name = data.getStringExtra("cityName")
            if (mOpenCityID == -1) {
                mBindingView.tvOpenCity.text = "开课城市".translate()
            } else {
                mBindingView.tvOpenCity.text = name
            }
            // Any city result reloads from page 1.
            loadData(true)
        }
    }

}
