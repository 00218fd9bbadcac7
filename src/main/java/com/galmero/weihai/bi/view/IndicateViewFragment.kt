/*
 * Shows one board widget as an info card inside a parent BoardFragment. fetchIntents reads the
 * widget id and the selected person from the arguments. It looks up the matching item in the
 * parent's resultList and derives the sorting rules and the subscribe type from the same parent.
 * It also reads organTreeType from the item's JSON config. initData and updateData ask the view
 * model for card data with that item, rules and person. initObserver then hands each successful
 * result, with the item and subscribe type, to the card view.
 */
package com.galmero.weihai.bi.view

import android.os.Bundle
import com.google.gson.Gson
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.DeptUserRespond
import com.galmero.weihai.bean.SeniorConfigRequest
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.bi.BoardFragment
import com.galmero.weihai.databinding.FragmentCourseBinding
import com.galmero.weihai.ext.visible
import com.galmero.weihai.utils.dealRuleList
import java.util.ArrayList

/**
 * 指标视图
 */
class IndicateViewFragment : BaseVMFragment<FragmentCourseBinding,ChartItemViewModel>(),
    BoardFragment.UpdatableFragment {
    /**
     * Stays null until fetchIntents finds a widget with a matching id; while it is null, initData
     * sends no request.
     */
    private var mItem: BoardItemBean? = null
    private var mSelectPeople: DeptUserRespond? = null
    private var mConfigType = "3"
    /**
     * Holds the "Id" argument and is the key used to pick this fragment's item out of the parent's
     * list.
     */
    private var widgetId: String = ""
    companion object {
        fun newInstance(widgetId: String, mSelectPeople: DeptUserRespond?): IndicateViewFragment {
            val indicate = IndicateViewFragment()
            val bundle = Bundle()
            bundle.putString("Id", widgetId)
            bundle.putSerializable("people", mSelectPeople)
            indicate.arguments = bundle
            return indicate
        }
    }

    override fun initView() {
        // fragment_course is shared with the course list, which keeps the card hidden.
        mBindingView.infocardView.visible()
    }

    override fun initObserver() {
        mViewModel.getChartCardData().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    // A successful result that arrives before an item is known is dropped, so the
                    // card is never filled without its configuration.
                    if (mItem!=null) {
                        mBindingView.infocardView.setData(
                            mItem!!, it.data, false, boardSubscribeType
                        )
                    }

                }

                is ResultState.Loading -> {

                }
                is ResultState.Error -> {

                }
            }
        }
    }

    private var dealMapRule:List<WHBIWidgetFieldsItemModel> = ArrayList()
    /**
     * Passed to the card's title. It is 0 when the parent BoardFragment has a non-null type, and 1
     * otherwise, including when the parent is not a BoardFragment at all.
     */
    private var boardSubscribeType = 1


    override fun initData() {
        if (mItem!=null) {
            mViewModel.getCardChartData(mItem!!,dealMapRule,mSelectPeople)
        }
    }
    override fun fetchIntents() {
        arguments?.let {
            // A missing "Id" argument does not give null here: toString turns it into the text
            // "null".
            widgetId = it.getString("Id").toString()
            var mList: List<BoardItemBean>? = null
            var fragment = parentFragment as? BoardFragment
            val resultList = fragment?.resultList
            if(fragment != null && resultList != null) {
                // The cast assumes every entry of the parent's resultList is a BoardItemBean; a
                // different entry type would throw here.
                mList =  resultList.filter {
                    (it as BoardItemBean).chartConfigBean?.widgetId == widgetId
                }
            }
            val mapRule = (parentFragment as? BoardFragment)?.sortingRuleList
            boardSubscribeType = if ((parentFragment as? BoardFragment)?.type != null) {
                0
            } else {
                1
            }
            mList?.let { list ->
                if (list.isNotEmpty()) {
                    // When several items share the widgetId, only the first is used. With no
                    // match, mItem and dealMapRule keep their earlier values.
                    mItem = list[0]
                    dealMapRule = dealRuleList(mapRule, mItem)
                }
            }
            // The cast to a nullable type yields null when no person was passed to newInstance.
            mSelectPeople = it.getSerializable("people") as DeptUserRespond?
            Gson().fromJson(
                mItem?.config, SeniorConfigRequest::class.java
            )?.let { request ->
                mConfigType = request.organTreeType ?: "3"
            }
        }
    }

    override fun updateData(newData: BoardItemBean) {
        mItem = newData
        // The rules computed in fetchIntents for the first item are reused for the new item. The
        // `!!` cannot fail, because mItem was assigned on the previous line.
        mViewModel.getCardChartData(mItem!!,dealMapRule,mSelectPeople)
    }

}
