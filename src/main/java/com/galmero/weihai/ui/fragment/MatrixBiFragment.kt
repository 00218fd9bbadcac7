/*
 * Shows one matrix widget of a board. fetchIntents finds the widget by id among the parent
 * BoardFragment's results and derives its metric rules and subscribe type. dealData then fills
 * mList with either the widget's specialTypeList or the widget itself. initRv renders mList: a
 * combined widget goes into a two-column RecyclerView through BiHalfMatrixAdapter, otherwise each
 * item becomes a MatrixItemBiView added to flowView with a height taken from its grid position.
 * updateData reruns dealData and initRv, and both clear earlier list contents or views before
 * refilling.
 */
package com.galmero.weihai.ui.fragment

import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.commonlib.base.BaseFragment
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.weihai.R
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.DeptUserRespond
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.bi.BoardFragment
import com.galmero.weihai.databinding.FragmentBiMatrixBinding
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.visible
import com.galmero.weihai.utils.dealRuleList
import com.galmero.weihai.work.view.MatrixItemBiView
import android.view.ViewGroup

/**
 * 矩阵画布
 */
class MatrixBiFragment : BaseFragment<FragmentBiMatrixBinding>(),
    BoardFragment.UpdatableFragment {
    private var widgetId = ""

    private var mItem: BoardItemBean? = null
    private var mSelectPeople: DeptUserRespond? = null
    /**
     * True when mList holds the widget's specialTypeList entries; decides which layout initRv
     * uses.
     */
    private var isCombin = false
    private val mList = mutableListOf<BoardItemBean>()
    private val commonDecoration = CommonDecoration(0, 2, false)
    private var dealMapRule: List<WHBIWidgetFieldsItemModel> = ArrayList()
    private var boardSubscribeType = 1

    /**
     * Binds board items to MatrixItemBiView rows; setManage must be called before the first view
     * holder is created, since mFragmentManager is lateinit.
     */
    class BiHalfMatrixAdapter :
        BaseQuickAdapter<BoardItemBean, BaseViewHolder>(R.layout.layout_adapter_empty) {
        lateinit var mFragmentManager: FragmentManager
        /**
         * Margin passed to every item view; initRv never calls setMargin, so items get 15.
         */
        var mMargin = 15
        var mBoardSubscribeType = 0
        var metric : List<WHBIWidgetFieldsItemModel> = ArrayList()
        fun setMargin(margin: Int) {
            mMargin = margin
        }
        fun setManage(fragmentManager: FragmentManager) {
            mFragmentManager = fragmentManager
        }
        fun setBoardSubscribeType(boardSubscribeType: Int) {
            mBoardSubscribeType = boardSubscribeType
        }

        /**
         * Binding is done in onBindViewHolder instead, so this stays empty.
         */
        override fun convert(holder: BaseViewHolder, item: BoardItemBean) {

        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val matrixItemView = MatrixItemBiView(parent.context,mFragmentManager)
            return BaseViewHolder(matrixItemView)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val item = getItem(position)
            // The widget type comes from the item's widgetProps, with a fixed fallback when
            // absent; metric is copied to a new mutable list for each bind.
            val widgetType = item.chartConfigBean?.widgetProps?.widgetType ?: 17
            (holder.itemView as MatrixItemBiView).setData(item, metric.toMutableList(), widgetType, mMargin, true, mBoardSubscribeType)
        }

    }

    override fun initData() {
       initRv()
    }

    override fun initObserver() {

    }

    override fun fetchIntents() {
        arguments?.also {
            widgetId = it.getString("Id").toString()
            val boardFragment = parentFragment as? BoardFragment
            val dealFilter = boardFragment?.resultList?.filter { filter ->
                filter.chartConfigBean?.widgetId == widgetId
            }
            val sortingRuleList = boardFragment?.sortingRuleList
            boardSubscribeType = boardFragment?.type?.let { 0 } ?: 1
            if (!dealFilter.isNullOrEmpty()) {
                mItem = dealFilter[0]
                dealMapRule = dealRuleList(sortingRuleList, dealFilter[0])
            }

            // Runs even when no widget matched; dealData then leaves mList and isCombin untouched.
            dealData(mItem)

            mSelectPeople = it.getSerializable("people") as DeptUserRespond?
        }
    }

    private fun dealData(item: BoardItemBean?) {
        item?.let {
            // Clearing first means an update replaces rather than adds to the previous entries.
            mList.clear()
            val specialTypeList = it.specialTypeList
            // Example: a widget with three special types yields three entries and isCombin true;
            // an empty or null list yields one entry, the widget itself.
            if (specialTypeList != null && specialTypeList.size > 0) {
                isCombin = true
                mList.addAll(specialTypeList)
            } else {
                isCombin = false
                mList.add(it)
            }
        }
    }


    /**
     * 初始化列表
     */
    private fun initRv() {
        if (isCombin) {
            mBindingView.rv.visible()
            mBindingView.flowView.gone()

            // A new adapter is built on every call, so updates rebind from scratch.
            val adapter = BiHalfMatrixAdapter()
            adapter.setList(mList)
            adapter.setBoardSubscribeType(boardSubscribeType)
            adapter.setManage(requireActivity().supportFragmentManager)
            adapter.metric = dealMapRule
            mBindingView.rv.layoutManager = GridLayoutManager(context, 2)
            mBindingView.rv.adapter = adapter
            // Removing before adding keeps repeated calls from stacking the same decoration.
            mBindingView.rv.removeItemDecoration(commonDecoration)
            mBindingView.rv.addItemDecoration(commonDecoration)
        } else {
            mBindingView.flowView.visible()
            // Cleared so that an update does not append views to those already shown.
            mBindingView.flowView.removeAllViews()
            mBindingView.rv.gone()
            mList.forEach {
                val matrixItemView = MatrixItemBiView(mContext, requireActivity().supportFragmentManager)
                // This path takes the type from the item's widgetType field, unlike the adapter.
                matrixItemView.setData(it, dealMapRule.toMutableList(), widgetType = it.widgetType, subscribeType = boardSubscribeType)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                // Height on a twelve-column grid of screen width: h 3 on a 1080-pixel screen gives
                // 3 * 1080 / 12 = 270, and a missing position gives height 0. Multiplying before
                // dividing leaves integer truncation to the final division only.
                layoutParams.height =
                    (it.chartConfigBean?.position?.h ?: 0) * ScreenUtil.getScreenWidth() / 12
                mBindingView.flowView.addView(matrixItemView, layoutParams)
            }
        }
    }

    override fun updateData(newData: BoardItemBean) {
        dealData(newData)
        initRv()

    }

    override fun initView() {

    }

    companion object {
        @JvmStatic
        fun newInstance(widgetId: String, mSelectPeople: DeptUserRespond?) = MatrixBiFragment().apply {
                arguments = Bundle().apply {
                    putString("Id", widgetId)
                    putSerializable("people", mSelectPeople)
                }
            }
    }
}
