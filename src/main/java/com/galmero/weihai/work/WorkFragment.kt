package com.galmero.weihai.work

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.api.EventRefreshTool
import com.galmero.weihai.api.FinishWorkParentRefreshEvent
import com.galmero.weihai.bean.CommonToolItem
import com.galmero.weihai.bean.LocalServiceItem
import com.galmero.weihai.bean.MessageItem
import com.galmero.weihai.bean.OnlineCourseItem
import com.galmero.weihai.bean.WorkServiceItem
import com.galmero.weihai.bi.refreshheader.CustomFooter
import com.galmero.weihai.databinding.FragmentWorkBinding
import com.galmero.weihai.databinding.WorkItemNewMsgBinding
import com.galmero.weihai.ext.translate
import com.galmero.weihai.h5.SaasWebActivity
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.JumpUtils
import com.galmero.weihai.work.adapter.CommonToolAdapter
import com.galmero.weihai.work.adapter.MyServiceAdapter
import com.galmero.weihai.work.model.WorkViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 工作台: the "工作台" page of WorkParentFragment. From top to bottom it shows the newest three
 * messages with the unread count, the common tools (the last one, "更多", edits them), my services
 * and, under three tabs, the online courses, offline courses and land services, each a
 * CourseFragment page.
 *
 * WorkParentFragment's pull to refresh calls [initData]; the refresh is finished (through
 * FinishWorkParentRefreshEvent) when the message list has answered. Loading more is this page's own:
 * it fetches the next page of the list under the selected tab.
 */
class WorkFragment : BaseVMFragment<FragmentWorkBinding, WorkViewModel>() {

    private val mToolAdapter: CommonToolAdapter by lazy { CommonToolAdapter() }
    private val mServiceAdapter: MyServiceAdapter by lazy { MyServiceAdapter() }

    private var mOnlineCourses = mutableListOf<OnlineCourseItem>()
    private var mOfflineCourses = mutableListOf<OnlineCourseItem>()
    private var mLandServices = mutableListOf<LocalServiceItem>()

    /** Pages of the tabs; an entry is null until the pager has made that page. */
    private val mPages = arrayOfNulls<CourseFragment>(TAB_COUNT)
    private val mPageNo = IntArray(TAB_COUNT) { 1 }
    private var mTab = 0

    override fun fetchIntents() {
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    override fun initView() {
        mBindingView.refreshLayout.setEnableRefresh(false)
        mBindingView.refreshLayout.setRefreshFooter(CustomFooter(mContext))
        mBindingView.refreshLayout.setOnLoadMoreListener { loadPage(mTab, mPageNo[mTab] + 1) }

        mBindingView.llCount.setOnClickListener {
            NaviEngine.doJumpForward(activity, Intent(mContext, WorkMsgListActivity::class.java))
        }

        mBindingView.rvCommonTool.layoutManager = GridLayoutManager(mContext, 5)
        mBindingView.rvCommonTool.adapter = mToolAdapter
        mToolAdapter.setOnItemClickListener { _, _, position ->
            // The last entry is the "更多" added by the view model: it opens the tool editor with
            // the whole list, which drops that entry again.
            if (position == mToolAdapter.data.size - 1) {
                val intent = Intent(mContext, EditCommonToolActivity::class.java)
                intent.putExtra("tools", ArrayList(mToolAdapter.data))
                NaviEngine.doJumpForward(activity, intent)
            } else {
                openTool(mToolAdapter.getItem(position))
            }
        }

        mBindingView.rvMyService.layoutManager = GridLayoutManager(mContext, 5)
        mBindingView.rvMyService.adapter = mServiceAdapter
        mServiceAdapter.setOnItemClickListener { _, _, position ->
            openService(mServiceAdapter.getItem(position))
        }
        mBindingView.lookMyService.setOnClickListener {
            NaviEngine.doJumpForward(activity, Intent(mContext, AddServiceActivity::class.java))
        }

        initCourseTabs()
    }

    private fun initCourseTabs() {
        val names = listOf("线上课程", "线下课堂", "落地服务")
        val tabs = listOf(mBindingView.ll1, mBindingView.ll2, mBindingView.ll3)
        val titles = listOf(mBindingView.tvName1, mBindingView.tvName2, mBindingView.tvName3)
        tabs.forEachIndexed { index, tab ->
            titles[index].text = names[index].translate()
            tab.setOnClickListener { mBindingView.viewpager.currentItem = index }
        }
        mBindingView.viewpager.offscreenPageLimit = TAB_COUNT - 1
        mBindingView.viewpager.adapter = CoursePagerAdapter(childFragmentManager)
        mBindingView.viewpager.addOnPageChangeListener(object :
            androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                mTab = position
                selectTab(position)
            }
        })
        selectTab(0)
    }

    private fun selectTab(position: Int) {
        val titles = listOf(mBindingView.tvName1, mBindingView.tvName2, mBindingView.tvName3)
        titles.forEachIndexed { index, tv -> tv.paint.isFakeBoldText = index == position; tv.invalidate() }
        mBindingView.refreshLayout.setEnableLoadMore(true)
    }

    override fun initObserver() {
        mViewModel.getMsgLiveData().observe(viewLifecycleOwner) {
            // The parent's pull to refresh ends with the message answer, whatever it is.
            EventBus.getDefault().post(FinishWorkParentRefreshEvent())
            if (it is ResultState.Success) showMessages(it.data.data() ?: emptyList())
        }
        mViewModel.getMsgCountLiveData().observe(viewLifecycleOwner) {
            if (it is ResultState.Success) {
                mBindingView.tvCount.text = if (it.data > 0) "${it.data}${"条未读".translate()}" else ""
            }
        }
        mViewModel.getCommonLiveData().observe(viewLifecycleOwner) {
            mBindingView.linTools.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            mToolAdapter.setNewInstance(it.toMutableList())
        }
        mViewModel.getAllServiceData().observe(viewLifecycleOwner) {
            val services = it["allService"].orEmpty()
            mBindingView.sTipsTv.visibility = if (services.isEmpty()) View.VISIBLE else View.GONE
            mServiceAdapter.setNewInstance(services.toMutableList())
        }
        mViewModel.onCourseListResult().observe(viewLifecycleOwner) {
            mOnlineCourses = pageResult(TAB_ONLINE, mOnlineCourses, it)
        }
        mViewModel.onOfflineListResult().observe(viewLifecycleOwner) {
            mOfflineCourses = pageResult(TAB_OFFLINE, mOfflineCourses, it)
        }
        mViewModel.onServiceDataListResult().observe(viewLifecycleOwner) {
            mLandServices = pageResult(TAB_SERVICE, mLandServices, it)
        }
    }

    /**
     * Loads everything again from the first page; this is what the parent's pull to refresh runs.
     */
    override fun initData() {
        mViewModel.getNewMessage()
        mViewModel.getNewCount()
        mViewModel.getCommonTools()
        mViewModel.getAllService()
        for (tab in 0 until TAB_COUNT) loadPage(tab, 1)
    }

    private fun loadPage(tab: Int, pageNo: Int) {
        mPageNo[tab] = pageNo
        when (tab) {
            TAB_ONLINE -> mViewModel.getCourseDataList(pageNo)
            TAB_OFFLINE -> mViewModel.getOfflineCourseList(pageNo)
            else -> mViewModel.getServiceDataList(pageNo)
        }
    }

    /**
     * Page 1 replaces the tab's list and any later page is appended to it. A page shorter than
     * PAGE_SIZE is the last one. Returns the tab's list after the answer.
     */
    private fun <T> pageResult(tab: Int, current: MutableList<T>, state: ResultState<List<T>>): MutableList<T> {
        if (tab == mTab || mPageNo[tab] > 1) mBindingView.refreshLayout.finishLoadMore()
        if (state !is ResultState.Success) {
            // The page was not loaded: the next pull up asks for it again.
            if (mPageNo[tab] > 1) mPageNo[tab]--
            return current
        }
        // An answer without data (the lists of a signed-out user) is an empty page.
        val data = state.data.orEmpty()
        val list = if (mPageNo[tab] == 1) data.toMutableList() else (current + data).toMutableList()
        // CustomFooter has no no-more-data state: after the last page, pulling up loads no more.
        if (tab == mTab) mBindingView.refreshLayout.setEnableLoadMore(data.size >= PAGE_SIZE)
        mPages[tab]?.let { showPage(tab, it, list) }
        return list
    }

    @Suppress("UNCHECKED_CAST")
    private fun showPage(tab: Int, page: CourseFragment, list: List<*>) {
        when (tab) {
            TAB_ONLINE -> page.setData(list.toMutableList() as MutableList<OnlineCourseItem>, mutableListOf(), true to true)
            TAB_OFFLINE -> page.setData(list.toMutableList() as MutableList<OnlineCourseItem>, mutableListOf(), true to false)
            else -> page.setData(mutableListOf(), list.toMutableList() as MutableList<LocalServiceItem>, false to false)
        }
    }

    /** The newest messages, one row each; a tap opens the message list. */
    private fun showMessages(list: List<MessageItem>) {
        mBindingView.linNewMsg.removeAllViews()
        mBindingView.linEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        list.take(3).forEach { item ->
            val row = WorkItemNewMsgBinding.inflate(LayoutInflater.from(mContext), mBindingView.linNewMsg, true)
            row.tvApplyType.text = item.portalSystemName
            row.tvApplyInfo.text = item.title
            row.tvTime.text = item.sendTime
            GlideUtils.showImage(mContext, item.portalSystemLogo, row.icIcon)
            row.root.setOnClickListener {
                NaviEngine.doJumpForward(activity, Intent(mContext, WorkMsgListActivity::class.java))
            }
        }
    }

    /** A web tool opens its page (site plus path); other kinds go through JumpUtils as they are. */
    private fun openTool(item: CommonToolItem) {
        JumpUtils.jumpToWebOrWechat(
            mContext,
            item.targetAppType,
            "${item.mobileWebsite ?: ""}${item.functionPath ?: ""}",
            item.miniProgramAppId,
            item.functionPath,
            item.miniProgramType,
            item.functionName ?: ""
        )
    }

    /** As on the add-service screen: the service's state is asked again before it opens. */
    private fun openService(item: WorkServiceItem) {
        mViewModel.checkMyService(item.id) { info ->
            when {
                info.sysStatus == 2 && info.sysTimeOut == 0 ->
                    if (info.sysFlag == "BI_ZHI_SHU") {
                        SaasWebActivity.start(mContext, item.targetUrl, item.sysName, info.biBizIds)
                    } else {
                        JumpUtils.jumpToWebOrWechat(
                            mContext, item.targetAppType, item.targetUrl, item.miniProgramAppId,
                            item.targetUrl, item.miniProgramType, item.sysName ?: ""
                        )
                    }
                info.sysTimeOut == 1 -> ToastUtils.showShort("服务已过期".translate())
                else -> ToastUtils.showShort("服务已下架".translate())
            }
        }
    }

    /** The tool editor and the tool settings post these after a save. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToolsChanged(event: EventRefreshTool) {
        if (event.type == "add_tool" || event.type == "setting_tool") {
            mViewModel.getCommonTools()
        }
    }

    private inner class CoursePagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = TAB_COUNT

        override fun getItem(position: Int): Fragment {
            val page = when (position) {
                TAB_ONLINE -> CourseFragment.newInstance(mOnlineCourses, mutableListOf(), true to true)
                TAB_OFFLINE -> CourseFragment.newInstance(mOfflineCourses, mutableListOf(), true to false)
                else -> CourseFragment.newInstance(mutableListOf(), mLandServices, false to false)
            }
            mPages[position] = page
            return page
        }

        override fun getPageTitle(position: Int): CharSequence =
            listOf(mBindingView.tvName1, mBindingView.tvName2, mBindingView.tvName3)[position].text
    }

    companion object {
        private const val TAB_ONLINE = 0
        private const val TAB_OFFLINE = 1
        private const val TAB_SERVICE = 2
        private const val TAB_COUNT = 3
        private const val PAGE_SIZE = 10
    }
}
