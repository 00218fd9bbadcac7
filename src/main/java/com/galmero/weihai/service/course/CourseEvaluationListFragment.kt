/*
 * Shows a paged list of course evaluations for one id taken from the fragment arguments.
 * fetchIntents stores the id and initData requests the first page. Each load-more request then
 * asks for the current mPage. Every response goes through initDataList. It appends the items to
 * the list shared with the adapter and adds a count header on page 1. It also passes any non-empty
 * page to the hosting activity.
 */
package com.galmero.weihai.service.course

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.weihai.EmptyView
import com.galmero.weihai.bean.EvaluationItemBean
import com.galmero.weihai.bi.refreshheader.CustomNoHeightFooter
import com.galmero.weihai.databinding.FragmentCourseEvaluationListBinding
import com.galmero.weihai.databinding.IncludeEvaluateListHeaderLayoutBinding
import com.galmero.weihai.ext.translate
import com.galmero.weihai.service.OfflineDetailActivity
import com.galmero.weihai.vm.OfflineDetailViewModel

//课程评价
class CourseEvaluationListFragment : BaseVMFragment<FragmentCourseEvaluationListBinding, OfflineDetailViewModel>() {

    private var mId: String? = null


    companion object {
        @JvmStatic
        fun newInstance(id: String): CourseEvaluationListFragment = CourseEvaluationListFragment().apply {
            // The id is stored under "ID", and fetchIntents reads the same key, so the two must
            // change together.
            val bundle = Bundle().apply {
                putString("ID", id)
            }
            arguments = bundle
        }
    }

    /**
     * Next page to request. It starts at 1 and goes up after each non-null response, so a value of
     * 1 marks the first load.
     */
    private var mPage: Int = 1

    /**
     * The adapter gets this same list instance through setNewInstance, so adding items here and
     * then notifying updates the rows.
     */
    private val mList = mutableListOf<EvaluationItemBean>()
    private val mEvaluationAdapter by lazy {
        OfflineDetailActivity.EvaluateAdapter()
    }

    override fun initView() {
        initRv()
    }

    private fun initRv() {
        mBindingView.refresh.setRefreshFooter(CustomNoHeightFooter(mContext))
        mBindingView.rv.layoutManager = LinearLayoutManager(mContext)
        mBindingView.rv.adapter = mEvaluationAdapter

        mEvaluationAdapter.setEmptyView(EmptyView(mContext, "暂无数据".translate()))

        // Pull-to-refresh is off, so only load-more fetches further pages.
        mBindingView.refresh.setEnableRefresh(false)
        mEvaluationAdapter.setNewInstance(mList)

        mBindingView.refresh.setOnLoadMoreListener {
            // When mId is null, the request is sent with an empty id.
            mViewModel.getEvaluationList(mPage, mId ?: "") { total, evaluationBean ->
                initDataList(total, evaluationBean)
            }
        }

    }

    override fun initData() {
        // No request is made when no id was passed.
        mId?.let { mViewModel.getEvaluationList(mPage, it) { total, evaluationBean ->
            initDataList(total, evaluationBean)
        } }

    }

    override fun initObserver() {

    }

    override fun fetchIntents() {
        mId = arguments?.getString("ID")
    }


    private fun initDataList(total: String?,data: List<EvaluationItemBean>?) {
        Log.e("init data list ","$total || $data")
        // A null list finishes the load and turns paging off.
        if (data == null) {
            mBindingView.refresh.finishLoadMore(0)
            mBindingView.refresh.setEnableLoadMore(false)
        } else {
            mBindingView.refresh.finishLoadMore(0)
            // Load-more stays on only when more than 10 items came back. For example, 10 items
            // turns it off and 11 keeps it on.
            mBindingView.refresh.setEnableLoadMore(data.size > 10)
            // The header is added once, before mPage moves past 1.
            if (mPage == 1) {
                initHeaderView(total?:"")
            }
            mPage++
            mList.addAll(data)
            mEvaluationAdapter.notifyDataSetChanged()
            if (data.size > 0){
                initFlipView(data)
            }
        }
    }

    private fun initFlipView(list: List<EvaluationItemBean>) {
        // Only an OfflineDetailActivity host receives the items, and any other host is skipped.
        if (requireActivity() is OfflineDetailActivity){
            (requireActivity() as OfflineDetailActivity).initContentFlip(list)
        }
    }

    private fun initHeaderView(total: String) {
        val mHeaderBinding = IncludeEvaluateListHeaderLayoutBinding.inflate(layoutInflater)
        // A total of "12" gives the translated label followed by "（12）", while a null total gives
        // empty parentheses.
        mHeaderBinding.countTv.text = "%s（%s）".format("学员评价".translate(),total)
        mEvaluationAdapter.setHeaderView(mHeaderBinding.root)
    }


}
