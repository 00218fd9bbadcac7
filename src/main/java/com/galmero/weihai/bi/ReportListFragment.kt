/*
 * Shows one tab of BI reports as collapsible groups, picking one section of the ViewModel's result
 * by the argument given to newInstance. The loaded groups are kept in mSourceData and filtered by
 * name against the search box owned by the parent NewBiFragment, so each reload, layout switch or
 * keystroke re-runs onEditChange. Tapping a report stores it in selectBean and asks the ViewModel
 * for its board. The board observer then reads selectBean and opens either the native detail
 * screen or a web page, depending on the board's config.
 */
package com.galmero.weihai.bi

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.hjq.shape.view.ShapeTextView
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.base.Const
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.BaseUtils
import com.galmero.commonlib.utils.SpUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.weihai.EmptyView
import com.galmero.weihai.R
import com.galmero.weihai.bean.BoardBean
import com.galmero.weihai.bean.ReportBean
import com.galmero.weihai.bean.ReportListBean
import com.galmero.weihai.bean.ReportListChildrenBean
import com.galmero.weihai.bean.SeniorConfigRequest
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.databinding.FragmentNewBiBinding
import com.galmero.weihai.databinding.FragmentReportListBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.createHighlightedMessage
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.h5.SaasWebWhiteActivity
import com.galmero.weihai.utils.ChartUtils
import java.net.URLEncoder

//报表列表
class ReportListFragment : BaseVMFragment<FragmentReportListBinding, ReportViewModel>() {

    /**
     * Outer adapter with one row per group; each row hosts a nested list of that group's reports.
     */
    private val mAdapter by lazy { ReportAdapter() }

    /**
     * Tab selector read in fetchIntents: "1" and "2" pick the first two sections in initObserver,
     * and anything else, including the empty default, picks the third.
     */
    private var mParam:String =""
    /**
     * Unfiltered groups from the last successful load; onEditChange always filters from this,
     * never from what the adapter currently shows.
     */
    private var mSourceData: MutableList<ReportListChildrenBean> = mutableListOf()

    override fun initObserver() {
        // Each success replaces the list; Loading and Error do nothing, so a failed refresh leaves
        // the previous list on screen.
        mViewModel.getListLiveData().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    val data = it.data
                    // A missing section gives null, which dealReportListChildrenBeans turns into
                    // an empty list, so the no-data view is shown.
                    if (mParam == "1") {
                        val reportBeans = dealReportListChildrenBeans(data?.get("我的报表"))
                        if (reportBeans.size > 0) {
                            mAdapter.setNewInstance(reportBeans)
                        } else {
                            mAdapter.setNewInstance(reportBeans)
                            mAdapter.setEmptyView(EmptyView(mContext, translate("暂无数据")))
                        }
                    } else if (mParam == "2") {
                        val reportBeans = dealReportListChildrenBeans(data?.get("他人分享"))
                        if (reportBeans.size > 0) {
                            mAdapter.setNewInstance(reportBeans)
                        } else {
                            mAdapter.setNewInstance(reportBeans)
                            mAdapter.setEmptyView(EmptyView(mContext, translate("暂无数据")))
                        }
                    } else {
                        val reportBeans = dealReportListChildrenBeans(data?.get("我的收藏"))
                        if (reportBeans.size > 0) {
                            mAdapter.setNewInstance(reportBeans)
                        } else {
                            mAdapter.setNewInstance(reportBeans)
                            mAdapter.setEmptyView(EmptyView(mContext, translate("暂无数据")))
                        }
                    }
                    // Keep the unfiltered list first, then re-apply the parent's current search
                    // text so a refresh keeps an active filter.
                    mSourceData = mAdapter.data
                    (parentFragment as? NewBiFragment)?.let { fragment->
                        onEditChange(fragment.mBindingView.etSearch.text, fragment)
                    }

                }
                is ResultState.Loading -> {

                }
                is ResultState.Error -> {

                }
            }
        }

        // Fires after requestBoard from a report tap; the result is tied to a report only through
        // selectBean, not through the response.
        mViewModel.getBoard().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    dealJumpActivity(it)
                }
                is ResultState.Loading -> {
                }
                is ResultState.Error -> {

                }
            }
        }

    }

    /**
     * Drops child groups without refs and appends the section's own top-level refs as one trailing
     * group. Example: children G1 (2 refs) and G2 (0 refs) with refs [r1] give [G1, a trailing
     * group holding r1]. Null input gives an empty list.
     */
    private fun dealReportListChildrenBeans(myReport: ReportListBean?): MutableList<ReportListChildrenBean> {
        // Gson skips the constructor, so parsed groups come with isOpen false; they start open.
        val msgData = myReport?.children?.filter { it.refs.size > 0 }?.map { it.copy(isOpen = true) }?.toMutableList()
            ?: mutableListOf()
        if (myReport?.refs != null && myReport.refs.size > 0) {
            msgData.add(
                ReportListChildrenBean(
                    translate("未分组"),
                    myReport.refs
                )
            )
        }
        return msgData
    }

    /**
     * Set just before requestBoard and read when the board arrives, so a second tap before the
     * first response changes which report opens.
     */
    private var selectBean: ReportBean? = null

    /**
     * Does nothing when the board has no charts or no report was tapped. mobileDisplayType comes
     * from the board's JSON config and falls back to 1 when the config or a nested field is
     * missing. A value of 1 opens the native detail screen; any other value opens the web view.
     */
    private fun dealJumpActivity(it: ResultState.Success<BoardBean?>) {
        if (!it.data?.charts.isNullOrEmpty()) {
            it.data?.charts?.any { item ->
                !Const.mBIwidgetTypeList.contains(item.widgetType)
            }
            val seniorConfigRequest = Gson().fromJson(it.data?.config,SeniorConfigRequest::class.java)
            val mobileDisplayType = seniorConfigRequest?.seniorConfig?.mobileDisplayType?:1
            if (mobileDisplayType == 1) {
                selectBean?.let { bean ->
                    BiDetailsActivity.startActivity(mContext, bean.id)
                }
            } else {
                // Route and query are URL-encoded into a single value so they travel as one target
                // parameter: for id 42, target becomes widgetDetail%3Fid%3D42%26multi%3D1.
                selectBean?.let { bean ->

                val target = "widgetDetail"+ URLEncoder.encode(
                    "?id=${bean.id}",
                    "UTF-8"
                ) + URLEncoder.encode("&multi=1", "UTF-8")

                // Base address read from preferences under bi_url; the target is joined to it with
                // & rather than ?.
                val staticUrl = SpUtils.getString("bi_url")
                val url = "${staticUrl}&target=$target"
                    SaasWebWhiteActivity.start(mContext,url,bean.name)
                }
            }
        }
    }

    /**
     * Loads on start and again on every pull; the retry button's autoRefresh also ends up in this
     * refresh listener.
     */
    override fun initData() {
        mBindingView.refreshLayout.setRefreshHeader(CustomHeader(mContext))
        mViewModel.getMyReport()
        mBindingView.refreshLayout.setOnRefreshListener {
            mBindingView.refreshLayout.finishRefresh()
            mViewModel.getMyReport()

        }
    }

    /**
     * A missing argument leaves mParam empty, which initObserver treats as the third tab.
     */
    override fun fetchIntents() {
        arguments?.let {
            mParam = it.getString("ARG_PARAM1") ?: ""
        }

    }
    companion object {
        /**
         * Stores the tab selector under the same key that fetchIntents reads.
         */
        @JvmStatic
        fun newInstance(param1: String) =
            ReportListFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_PARAM1", param1)
                }
            }
    }

    /**
     * notifyDataSetChanged rebinds every group, so each nested RecyclerView gets the adapter and
     * layout manager for the new mode. str then re-applies the search so the filtered view stays.
     */
    fun changeLayout(grid: Boolean,str: String) {
        mAdapter.isGrid = grid
        mAdapter.notifyDataSetChanged()
        val parentFragment = parentFragment
        if (parentFragment is NewBiFragment) {
            onEditChange(str, parentFragment)
        }
    }
    /**
     * One instance serves the outer list and every nested grid, so convert removes it before
     * adding it again on recycled rows.
     */
    private val mDecoration = CommonDecoration(10,10,false)
    override fun initView() {
        mBindingView.rvList.layoutManager = LinearLayoutManager(mContext)
        mBindingView.rvList.addItemDecoration(mDecoration)
        mBindingView.rvList.adapter = mAdapter
        mBindingView.refreshLayout.setEnableLoadMore(false)
        // The empty view is chosen once, when the view is created. Offline, it is an error page
        // with a settings link and a retry button; otherwise it is the plain no-data view. A later
        // load with no rows sets the plain view again.
        if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
            val view =
                LayoutInflater.from(requireContext())
                    .inflate(R.layout.include_common_error_page_layout, null, false)
            view.findViewById<TextView>(R.id.hintTv).let {
                // A transparent highlight hides the tap flash on the link; LinkMovementMethod
                // makes the clickable part of the message respond.
                it.setHighlightColor(0x00000000)
                it.movementMethod = LinkMovementMethod.getInstance()
                it.text = createHighlightedMessage(
                    "无法连接到网络，请检查网络设置", "网络设置",  DecorationManager.getCurrentWithDef()
                ) {
                    startActivity(Intent(Settings.ACTION_SETTINGS))
                }
            }
            view.findViewById<ShapeTextView>(R.id.retryTv).let {
                it.text = translate("重新加载")
                it.shapeDrawableBuilder.setSolidColor(DecorationManager.getCurrentWithDef()).intoBackground()
                // Retry checks the network again and, when it is connected, triggers the refresh
                // listener from initData.
                it.setOnClickListener {
                    if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
                        ToastUtils.showShort(translate("网络未连接，请检查后重试"))
                    } else {
                        mBindingView.refreshLayout.autoRefresh()
                    }
                }
            }
            mAdapter.setEmptyView(view)
        } else {
            mAdapter.setEmptyView(EmptyView(mContext, translate("暂无数据")))
        }
        val parentFragment = parentFragment
        // Each ReportListFragment under NewBiFragment adds its own watcher to the shared search
        // box, so one keystroke filters every attached tab.
        if (parentFragment is NewBiFragment) {
            parentFragment.mBindingView.etSearch.addTextChangedListener(object :
                TextWatcher {

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    onEditChange(s, parentFragment)
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            // Clearing the text fires onTextChanged, which restores the full list through
            // onEditChange.
            parentFragment.mBindingView.ivDel.setOnClickListener {
                parentFragment.mBindingView.ivDel.visibility = View.GONE
                parentFragment.mBindingView.etSearch.setText("")
            }
        }
    }

    /**
     * Filters mSourceData by report name, keeping each group's name and open state and dropping
     * groups with no match. Matching is a case-sensitive substring test: for "Sales", the refs
     * [Sales daily, Cost] become [Sales daily]. Null or empty text restores mSourceData, hides the
     * clear icon and resets the hint.
     */
    private fun onEditChange(
        s: CharSequence?,
        newBiFragment: NewBiFragment
    ) {
        if (!s.isNullOrEmpty()) {
            newBiFragment.mBindingView.ivDel.visibility = View.VISIBLE
            val datas = mutableListOf<ReportListChildrenBean>()
            mSourceData.forEach { reportListChildrenBean ->
                val refs = mutableListOf<ReportBean>()
                reportListChildrenBean.refs.forEach { reportBean ->
                    if (reportBean.name.contains(s)) {
                        refs.add(reportBean)
                    }
                }
                if (refs.size > 0) {
                    // A new group object is built here, so toggling a filtered group leaves the
                    // matching group in mSourceData unchanged.
                    datas.add(ReportListChildrenBean(reportListChildrenBean.name,refs,reportListChildrenBean.isOpen))
                }
            }
            mAdapter.setNewInstance(datas)
        } else {
            newBiFragment.mBindingView.ivDel.visibility = View.GONE
            mAdapter.setNewInstance(mSourceData)
            newBiFragment.mBindingView.etSearch.hint = translate("请搜索报表名称")
        }
        // Scrolls back to the top after every filter change so the first match is visible.
        mBindingView.rvList.scrollToPosition(0)

    }

    private inner class ReportAdapter :
        BaseQuickAdapter<ReportListChildrenBean, BaseViewHolder>(R.layout.item_layout_report) {
        /**
         * Starts true, so groups show as a two-column grid until changeLayout(false, ...) is
         * called.
         */
        var isGrid: Boolean = true
        override fun convert(holder: BaseViewHolder, item: ReportListChildrenBean) {
            holder.setText(R.id.tv_name, item.name)
            holder.getView<TextView>(R.id.tv_name).let { title ->
                title.text = item.name
                holder.getView<RecyclerView>(R.id.rv_list).let { recyclerView ->
                    recyclerView.visibleIf(item.isOpen)
                    title.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, if (item.isOpen) R.mipmap.icon_bi_top_open else R.mipmap.icon_bi_top_close),
                        null,
                        null,
                        null
                    )
                    title.setOnClickListener {
                        // isOpen lives on the bean, so the state holds when the row is rebound
                        // after scrolling or a layout switch.
                        item.isOpen = !item.isOpen
                        recyclerView.visibleIf(item.isOpen)

                        val drawable =
                            ContextCompat.getDrawable(context, R.mipmap.icon_bi_top_open)

                        title.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            if (!item.isOpen) ContextCompat.getDrawable(context, R.mipmap.icon_bi_top_close) else drawable,
                            null,
                            null,
                            null
                        )
                    }
                    // A new nested adapter is created on every bind; both modes route taps the
                    // same way, through selectBean and requestBoard.
                    if (isGrid) {
                        recyclerView.removeItemDecoration(mDecoration)
                        val adapter = ReportAdapter1()
                        recyclerView.adapter = adapter
                        recyclerView.addItemDecoration(mDecoration)
                            recyclerView.layoutManager =
                                GridLayoutManager(mContext, 2)


                        adapter.setNewInstance(item.refs)
                        adapter.setOnItemClickListener { adapter, view, position ->
                            val reportBean = adapter.getItem(position) as ReportBean
                            selectBean = reportBean
                            mViewModel.requestBoard(reportBean.id)
                        }
                    } else {

                        // List mode adds no decoration between rows.
                        recyclerView.removeItemDecoration(mDecoration)
                        val adapter = ReportAdapter2()
                        recyclerView.adapter = adapter
                            recyclerView.layoutManager =
                                LinearLayoutManager(mContext)

                        adapter.setNewInstance(item.refs)
                        adapter.setOnItemClickListener { adapter, view, position ->
                            val reportBean = adapter.getItem(position) as ReportBean

                            selectBean = reportBean
                            mViewModel.requestBoard(reportBean.id)

                        }
                    }
                }
            }
        }
    }

    /**
     * Grid cell showing the name, the business line derived from bizId and a creator label.
     */
    private inner class ReportAdapter1 :
        BaseQuickAdapter<ReportBean, BaseViewHolder>(R.layout.item_layout_report1) {
        override fun convert(holder: BaseViewHolder, item: ReportBean) {
            holder.setText(R.id.tv_name, item.name)
            holder.setText(R.id.tv_bus_line, ChartUtils.getBusLinStr(item.bizId))
            holder.setText(R.id.tv_creator, "${translate("创建人")}: ${item.nickName}")

        }
    }

    /**
     * List row showing only the name.
     */
    private inner class ReportAdapter2 :
        BaseQuickAdapter<ReportBean, BaseViewHolder>(R.layout.item_layout_report2) {
        override fun convert(holder: BaseViewHolder, item: ReportBean) {
            holder.setText(R.id.tv_name, item.name)

        }
    }
}
