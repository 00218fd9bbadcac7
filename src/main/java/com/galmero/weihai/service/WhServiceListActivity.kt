/*
 * Shows a paged list of one of three kinds, chosen by the integer "TYPE" extra: local services
 * (0), online courses (1) or offline courses (2). initData reads the type, sends the first
 * request, sets the title and picks the adapter in initRv. initRequest then asks the view model
 * for the service list when the type is 0 and for the course list otherwise. The two observers in
 * initObserver pass results to initServiceDataList or initCourseDataList, which use mPageNo to
 * decide between replacing and appending. Pull-to-refresh, load-more, login events and the retry
 * button all go through loadData, which moves mPageNo before requesting again.
 */
package com.galmero.weihai.service

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.provider.Settings
import android.text.method.LinkMovementMethod
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.bean.LoginSuccessEvent
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.BaseUtils
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.weihai.EmptyView
import com.galmero.weihai.R
import com.galmero.weihai.bean.CourseIdImpl
import com.galmero.weihai.bean.LocalServiceItem
import com.galmero.weihai.bean.OnlineCourseItem
import com.galmero.weihai.bi.refreshheader.CustomFooter
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.databinding.ActivityWhServiceListBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.createHighlightedMessage
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.track.TrackEventManager
import com.galmero.weihai.vm.WhServiceListViewModel
import com.galmero.weihai.work.adapter.LocalServiceAdapter
import com.galmero.weihai.work.adapter.OfflineAdapter
import com.galmero.weihai.work.adapter.OnlineCourseAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 功能：微海服务列表
 *
 */
class WhServiceListActivity :
    BaseVMActivity<ActivityWhServiceListBinding, WhServiceListViewModel>() {

    /**
     * Star-projected because the concrete adapter class depends on mType; it stays null for any
     * type outside 0..2, so every use goes through a safe call.
     */
    private var mAdapter: BaseQuickAdapter<*, *>? = null

    /**
     * 0-本地服务
     * 1-线上课
     * 2-线下课
     */
    private var mType: Int = -1

    /**
     * Page to request next; 1 means the result replaces the list and anything higher means it is
     * appended. The error handlers step it back, so a failed load-more retries the same page.
     */
    private var mPageNo: Int = 1

    /**
     * Indexed directly by mType, so the order must match the 0/1/2 type codes.
     */
    private val titles = arrayListOf<String>(translate("落地服务"), translate("线上课"), translate("线下课"))

    /**
     * initClick runs before initErrorPage, so the retry listener installed in initErrorPage
     * replaces the one set in initClick.
     */
    override fun initView() {
        DecorationManager.initBackground(mContext, mBindingView.root)
        initClick()
        initErrorPage()
        initRefreshLayout()
    }

    private fun initRefreshLayout() {
        //刷新
        mBindingView.refreshLayout.setRefreshHeader(CustomHeader(this))
        //加载更多
        mBindingView.refreshLayout.setRefreshFooter(CustomFooter(this))
    }

    private fun initErrorPage() {
        mBindingView.errorPage.hintTv.highlightColor = Color.TRANSPARENT
        mBindingView.errorPage.hintTv.movementMethod = LinkMovementMethod.getInstance()
        // The lambda passed to createHighlightedMessage opens the system settings screen; the
        // LinkMovementMethod set just above is what lets link spans in this text receive taps.
        mBindingView.errorPage.hintTv.text = createHighlightedMessage(
            "无法连接到网络，请检查网络设置",
            "网络设置", DecorationManager.getCurrentWithDef()
        ) {
            startActivity(Intent(Settings.ACTION_SETTINGS))
        }
        mBindingView.errorPage.retryTv.apply {
            text = translate("重新加载")
            shapeDrawableBuilder.setSolidColor(DecorationManager.getCurrentWithDef())
            shapeDrawableBuilder.intoBackground()
        }
        // mThemeColor was read once when the activity object was constructed, so this repaints the
        // button with that colour after the block above applied the current one.
        mBindingView.errorPage.retryTv.shapeDrawableBuilder.setSolidColor(mThemeColor)
        mBindingView.errorPage.retryTv.shapeDrawableBuilder.intoBackground()
        // This is the retry listener that stays in effect: a full refresh that resets mPageNo to 1
        // rather than requesting the current page again.
        mBindingView.errorPage.retryTv.setOnClickListener {
            loadData(true)
        }
    }

    /**
     * emptyView
     */
    private fun initEmptyView() {

    }

    private fun initClick() {
        mBindingView.refreshLayout.setOnRefreshListener {
            loadData(true)
        }
        mBindingView.refreshLayout.setOnLoadMoreListener {
            loadData(false)
        }
        mBindingView.ivBack.setOnClickListener {
            finish()
        }
        // Replaced later by the listener set in initErrorPage.
        mBindingView.errorPage.retryTv.setOnClickListener {
            initRequest()
        }
    }

    override fun initObserver() {
        mViewModel.onServiceDataListResult().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    mBindingView.errorPage.root.gone()
                    mBindingView.refreshLayout.visible()
                    it.data?.let { it1 -> initServiceDataList(it1) }
                }

                is ResultState.Error -> {
                    // The page counter is rolled back, and the error page replaces the list only
                    // when an adapter exists and holds no rows, so a failed load-more keeps the
                    // loaded items on screen.
                    if (mPageNo > 1) mPageNo--
                    if (mAdapter != null && (mAdapter?.data == null || mAdapter?.data!!.isEmpty())) {
                        mBindingView.errorPage.root.visible()
                        mBindingView.refreshLayout.gone()
                    }
                }

                else -> {}
            }
            //如果是加载状态，不处理
            if (it is ResultState.Loading) {

            } else {
                // Every non-loading state stops both the refresh and the load-more indicator,
                // whichever one was active.
                mBindingView.refreshLayout.finishLoadMore()
                mBindingView.refreshLayout.finishRefresh()
            }
        }
        // Course results (types 1 and 2) get the same page rollback and indicator handling but
        // never show or hide the error page; for these types only initRequest's network check does
        // that.
        mViewModel.onCourseListResult().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    it.data?.let { it1 -> initCourseDataList(it1) }
                }
                is ResultState.Error -> {
                    if (mPageNo > 1) mPageNo--
                }
                else -> {}
            }
            //如果是加载状态，不处理
            if (it is ResultState.Loading) {

            } else {
                mBindingView.refreshLayout.finishLoadMore()
                mBindingView.refreshLayout.finishRefresh()
            }
        }
    }

    /**
     * Runs on the main thread through EventBus; a login reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(loginSuccessEvent: LoginSuccessEvent) {
        loadData(true)
    }

    override fun initData() {
        intent?.let {
            // A missing extra gives -1, which skips the request, title, adapter and tracking
            // entirely.
            mType = it.getIntExtra("TYPE", -1)
            if (mType > -1) {
                initRequest()
                mBindingView.tvTitle.text = titles[mType]
                initRv()
                // Sends a page_view event whose code depends on the type: types 0 and 1 each have
                // their own code and any other type gets the third.
                TrackEventManager.uploadEventInfo(
                    null,
                    "page_view",
                    null,
                    if (mType == 0) "124971_1_SYS_mu_gongzuotai_124971" else if (mType == 1) "124975_1_SYS_mu_gongzuotai_124975" else "124979_1_SYS_mu_gongzuotai_124979",
                    "WhServiceListActivity",
                    null,
                    null,
                    null
                )
            }
        }
    }

    private fun initRequest() {
        // Without a network connection the list container is swapped for the error page and
        // nothing is requested.
        if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
            mBindingView.ll.gone()
            mBindingView.errorPage.root.visible()
            return
        }
        mBindingView.ll.visible()
        mBindingView.errorPage.root.gone()
        // Types 1 and 2 share the course request; the view model receives only the page number,
        // not the type.
        if (mType == 0)
            mViewModel.getServiceDataList(mPageNo)
        else
            mViewModel.getCourseDataList(mPageNo)
    }

    /**
     * Initialized during construction, so it holds the theme colour as it was at that moment.
     */
    private val mThemeColor = DecorationManager.getCurrentWithDef()

    private fun initRv() {
        when (mType) {
            0 -> {
                mAdapter = LocalServiceAdapter()
            }

            1 -> {
                // Only the online-course branch clears the container background and adds a spacing
                // decoration between rows.
                mBindingView.ll.shapeDrawableBuilder.setSolidColor(Color.TRANSPARENT)
                mBindingView.ll.shapeDrawableBuilder.intoBackground()
                mBindingView.rv.addItemDecoration(CommonDecoration(0, 10, false))
                mAdapter = OnlineCourseAdapter(R.layout.item_course_online2_layout)
            }

            2 -> {
                mAdapter = OfflineAdapter()
            }
        }
        mBindingView.rv.layoutManager = LinearLayoutManager(mContext)
        mAdapter?.let {
            mBindingView.rv.adapter = it
        }
        mContext?.let {
            mAdapter?.setEmptyView(EmptyView(it, "暂无数据"))
        }
        // The position indexes the adapter's own data list. A tap on a type 0 row opens
        // ServiceDetActivity and a tap on a type 1 row opens CourseDetActivity, each with the
        // row's courseId; any exception from the cast or the index is only logged.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            when (mType) {
                0 -> {
                    try {
                        val item: CourseIdImpl = (mAdapter as LocalServiceAdapter).data[position]
                        ServiceDetActivity.startActivity(this@WhServiceListActivity, item.courseId)
                    } catch (e: Exception) {
                        Log.e("list activity", "e-> ${e.message}")
                    }
                }

                1 -> {
                    try {
                        val item: CourseIdImpl = (mAdapter as OnlineCourseAdapter).data[position]
                        CourseDetActivity.startActivity(this@WhServiceListActivity, item.courseId)
                    } catch (e: Exception) {
                        Log.e("list activity", "e-> ${e.message}")
                    }
                }

                2 -> {

                }
            }
        }
    }

    private fun initServiceDataList(list: List<LocalServiceItem>) {
        if (mPageNo == 1)
            // The cast to Collection<Nothing> is what lets a typed list into the star-projected
            // adapter; element types are not checked at runtime, so the adapter chosen in initRv
            // must actually hold LocalServiceItem rows.
            mAdapter?.setList(list as Collection<Nothing>)
        else
            mAdapter?.addData(list as Collection<Nothing>)
    }

    private fun initCourseDataList(list: List<OnlineCourseItem>) {
        if (mPageNo == 1)
            // Same replace-or-append rule; for example, after two load-mores mPageNo is 3, so the
            // new rows are appended.
            mAdapter?.setList(list as Collection<Nothing>)
        else
            mAdapter?.addData(list as Collection<Nothing>)
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    companion object {
        /**
         * @param context 上下文
         * @param type 0-本地服务 1-线上课 2-线下课
         */
        @JvmStatic
        fun startActivity(context: Context, type: Int) {
            val intent = Intent(context, WhServiceListActivity::class.java)
            // The "TYPE" key must match the one read in initData.
            intent.putExtra("TYPE", type)
            context.startActivity(intent)
        }
    }

    private fun loadData(isRefresh: Boolean) {
        // Example: a refresh sets mPageNo to 1; from page 2, a load-more sets it to 3 before
        // initRequest runs, and if that request fails the observers set it back to 2.
        mPageNo = if (isRefresh)
            1
        else
            mPageNo + 1
        initRequest()
    }
}
