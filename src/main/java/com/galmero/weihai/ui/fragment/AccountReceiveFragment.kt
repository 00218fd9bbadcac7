/*
 * Renders one board widget made of several child charts, taking its data from the parent
 * BoardFragment instead of loading it itself. initData picks the matching item from the parent's
 * resultList and sets up the filter bar and the title. It then either asks the view model for
 * holiday data or calls addView straight away; when holiday data is requested, the observer calls
 * addView once the request ends. addView rebuilds the tab bar and the child list inside
 * type21View. Tags, the picker and the filter callback share selectTab, which decides which
 * children are shown through its relation list. updateData later pushes only the changed children
 * into the already built views.
 */
package com.galmero.weihai.ui.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.R
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.DeptUserRespond
import com.galmero.weihai.bean.Holiday
import com.galmero.weihai.bean.SortingRuleItem
import com.galmero.weihai.bean.TabList
import com.galmero.weihai.bi.BoardFragment
import com.galmero.weihai.databinding.FragmentAccountReceiveBinding
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.visible
import com.galmero.weihai.utils.ChartUtils
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.dealRuleList
import com.galmero.weihai.vm.ReceivableViewModel
import com.galmero.weihai.widget.FilterView
import com.galmero.weihai.widget.wave.TagText

import java.util.HashMap

class AccountReceiveFragment : BaseVMFragment<FragmentAccountReceiveBinding, ReceivableViewModel>(),
    BoardFragment.UpdatableFragment {

    /**
     * Holds only entries whose holiday flag is 1. It stays empty until a successful response
     * arrives, and an empty response leaves the previous contents in place.
     */
    private var holidayList: MutableList<Holiday> = mutableListOf<Holiday>()

    override fun initObserver() {
        // Success and Error both end in addView, so the children are drawn even when the holiday
        // request fails. Loading does nothing.
        mViewModel.getHolidayDataBack().observe(this) {
            when (it) {
                is ResultState.Loading -> {

                }

                is ResultState.Success -> {
                    it.data?.let { item ->
                        if (item.isNotEmpty()) {
                            holidayList = item.filter { it.holiday == 1 }.toMutableList()
                        }
                    }
                    addView(boardItemBean, specialTypeList)
                }

                is ResultState.Error -> {
                    addView(boardItemBean, specialTypeList)
                }
            }
        }
    }

    /**
     * The children sorted by ChartUtils.sortYX. It stays null until dealData finds at least one
     * child, and the filter callback reuses it when it redraws.
     */
    private var specialTypeList: List<BoardItemBean>? = null
    private var widgetId: String? = null
    private var boardItemBean: BoardItemBean? = null
    private var sortingRuleList: HashMap<String, HashMap<String, Array<SortingRuleItem>>>? = null
    private var mSelectPeople: DeptUserRespond? = null
    private var selectTab: TabList? = null
    /**
     * Set to 0 when the parent BoardFragment has a non-null type, otherwise 1. It is passed to the
     * title view.
     */
    private var boardSubscribeType = 1
    /**
     * Created once and added back to the filter container on each showView, so its state lasts
     * across redraws.
     */
    private var showView: FilterView? = null

    companion object {
        /**
         * The bundle keys "Id" and "people" must match the ones read back in fetchIntents.
         */
        fun newInstance(widgetId: String?, selectPeople: DeptUserRespond?): AccountReceiveFragment {
            val fragment = AccountReceiveFragment()
            val bundle = Bundle().apply {
                putString("Id", widgetId)
                putSerializable("people", selectPeople)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun fetchIntents() {
        arguments?.let {
            widgetId = it.getString("Id")
            mSelectPeople = it.getSerializable("people") as DeptUserRespond?
        }
    }

    override fun initView() {

    }

    override fun initData() {
        dealData()
    }

    private fun dealData() {
        // The match key joins the chart's widgetId and the planId, so "w1" and "p2" give "w1p2". A
        // null part appears as the text "null". If the parent is not a BoardFragment, list is null
        // and nothing is drawn.
        val list = (parentFragment as? BoardFragment)?.resultList?.filter {
            "${it.chartConfigBean?.widgetId}${it.planId}" == widgetId
        }
        sortingRuleList = (parentFragment as? BoardFragment)?.sortingRuleList
        boardSubscribeType = if ((parentFragment as? BoardFragment)?.type != null) 0 else 1
        list?.let {
            if (it.isNotEmpty()) {
                // Only the first matching item is used, even when several share the key.
                boardItemBean = it[0]
                showView(boardItemBean)
                mBindingView.title.setView(boardItemBean, null, false, false, boardSubscribeType)
                boardItemBean?.let {
                    val pageSize = it.specialTypeList?.size ?: 0
                    if (pageSize > 0) {
                        mBindingView.type21View.visible()
                        mBindingView.includeEmpty.llEmpty.gone()
                        // pageSize > 0 means specialTypeList is non-null at this point.
                        specialTypeList = ChartUtils.sortYX(it.specialTypeList!!)

                        val notNullList =
                            specialTypeList?.filter { it.widgetType == 2 }
                        // Holidays are fetched only when some widgetType 2 child has
                        // showChartHoliday set to true. In that case addView runs later from the
                        // observer instead of here.
                        if (!notNullList.isNullOrEmpty() && notNullList.map { it.chartConfigBean?.widgetStyle?.showChartHoliday }
                                .contains(true)) {
                            mViewModel.getHolidayData()
                        } else {
                            addView(boardItemBean, specialTypeList)
                        }
                    } else {
                        mBindingView.type21View.gone()
                        mBindingView.includeEmpty.llEmpty.visible()
                    }
                }
            }
        }
    }

    /**
     * Clears and rebuilds the whole tab bar and child list each time. It is called from dealData,
     * from the holiday observer and from the filter callback. Because selectTab is reset to the
     * first tab on every call, a filter change also resets the chosen tab.
     */
    private fun addView(boardItemBean: BoardItemBean?, dataSort: List<BoardItemBean>?) {
        mBindingView.tabTop.removeAllViews()
        mBindingView.type21View.removeViews()
        val tabList = boardItemBean?.chartConfigBean?.tabOptions?.tabList
        selectTab = tabList?.firstOrNull()
        dataSort?.let {
            // A missing tab style counts as 3, which falls to the branch that hides the tab bar.
            when (boardItemBean?.chartConfigBean?.tabOptions?.tabStyle?.type ?: 3) {
                1 -> {
                    if (!tabList.isNullOrEmpty() && tabList.size > 0) {
                        setupTags(mBindingView.tabTop, tabList.toMutableList())
                    }
                }

                2 -> {
                    addTopItem(selectTab, 2)
                    // In style 2 a click anywhere on the tab bar opens the picker, not only a
                    // click on the single tag.
                    mBindingView.tabTop.setOnClickListener {
                        showTimeBottomDialog(dataSort, tabList)
                    }
                }

                else -> {
                    mBindingView.tabTop.gone()
                }
            }
            mBindingView.type21View.removeViews()
            // Each child receives its position and a starting visibility flag. The flag is true
            // only when the selected tab's relation contains the child's widgetId, and false when
            // there is no tab.
            dataSort.forEachIndexed { index, boardItemBean ->
                mBindingView.type21View.setData(
                    boardItemBean,
                    mSelectPeople,
                    dealRuleList(sortingRuleList, boardItemBean),
                    index,
                    selectTab?.relation?.contains(boardItemBean.widgetId) ?: false,
                    holidayList,
                    requireActivity().supportFragmentManager,
                )
            }
        }
    }

    /**
     * The filter container is emptied on every call and shown only when configFilters has at least
     * one entry.
     */
    private fun showView(item: BoardItemBean?) {
        item?.let { it ->
            val filterList = it.chartConfigBean?.widgetProps?.configFilters
            mBindingView.filter.removeAllViews()
            if ((filterList?.size ?: 0) > 0) {
                mBindingView.filter.visibility = View.VISIBLE
                AddFilterView(it)
            } else {
                mBindingView.filter.visibility = View.GONE
            }
        }
    }

    private fun AddFilterView(item: BoardItemBean) {
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.gravity = Gravity.CENTER
        if (showView == null) showView = FilterView(mContext)
        showView?.setData(item)
        // The callback ignores the item it receives and redraws from the stored boardItemBean and
        // specialTypeList.
        showView?.setOnCallBackListener(object : FilterView.OnCallBackListener {
            override fun onCallBack(mItemBean: BoardItemBean) {
                addView(boardItemBean, specialTypeList)
            }
        })
        mBindingView.filter.addView(showView, params)
    }

    private fun showTimeBottomDialog(dataSort: List<BoardItemBean>?, tabList: List<TabList>?) {
        // The fragment's context is cast to Activity for the picker.
        val picker = OptionPicker(context as Activity)
        picker.setTitle("请选择")
        picker.setBodyWidth(240)
        picker.setData(tabList?.map { it.text })
        picker.setDefaultValue(selectTab?.text)
        // If position is out of range, selectTab keeps its old value. The children are still
        // hidden and then re-shown from selectTab.relation, once for each element of dataSort.
        picker.setOnOptionPickedListener { position, item ->
            tabList?.let {
                if (it.size > position) {
                    addTopItem(it[position], 2)
                    selectTab = it[position]
                }
            }
            dataSort?.forEach { it ->
                mBindingView.type21View.goneChild()
                mBindingView.type21View.showChild(selectTab?.relation)
            }
        }
        picker.show()
    }

    /**
     * Splits a tag count into row sizes. For example, 7 gives [4, 3], 3 gives [3], and 0 gives
     * [0], a single empty row. Counts above 8 become one row of 8.
     */
    private fun getRowConfig(tagCount: Int): List<Int> {
        return when {
            tagCount <= 4 -> listOf(tagCount)
            tagCount == 5 -> listOf(3, 2)
            tagCount == 6 -> listOf(3, 3)
            tagCount == 7 -> listOf(4, 3)
            tagCount == 8 -> listOf(4, 4)
            else -> listOf(minOf(tagCount, 8))
        }
    }

    private val tagViews = mutableListOf<TextView>()
    private fun setupTags(parentLayout: LinearLayout, tags: MutableList<TabList>) {
        parentLayout.removeAllViews()
        tagViews.clear()

        // Only the first eight tabs get tags; any further tabs are not shown.
        val maxTags = minOf(tags.size, 8)
        val rowConfig = getRowConfig(maxTags)
        var startIndex = 0

        rowConfig.forEachIndexed { rowIndex, tagsInRow ->
            val rowLayout = LinearLayout(parentLayout.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The first row has no top gap when the title is visible. Every later row is
                    // spaced by 8dp.
                    topMargin = if (rowIndex == 0) {
                        if (mBindingView.title.visibility == View.VISIBLE) DisplayUtil.dpToPx(0) else
                            DisplayUtil.dpToPx(8)
                    } else DisplayUtil.dpToPx(8)
                }
                orientation = LinearLayout.HORIZONTAL
            }

            for (i in 0 until tagsInRow) {
                // Stops a row from reading past the capped tag count.
                if (startIndex + i >= maxTags) break

                val tab = tags[startIndex + i]
                val tagView = createTagView(tab, parentLayout.context, i == tagsInRow - 1).apply {
                    // Deselects every tag, selects this one, then hides all children before
                    // showing those listed in the tab's relation.
                    setOnClickListener {
                        selectTab = tab
                        tagViews.forEach { it.isSelected = false }
                        isSelected = true

                        mBindingView.type21View.goneChild()
                        mBindingView.type21View.showChild(selectTab?.relation)
                    }
                }

                rowLayout.addView(tagView)
                tagViews.add(tagView)
            }

            parentLayout.addView(rowLayout)
            startIndex += tagsInRow
        }
    }

    /**
     * A width of 0 with weight 1 makes the tags in a row share its width equally. Only the last
     * tag in a row has no end margin, so the row ends flush.
     */
    private fun createTagView(item: TabList, context: Context, isLastItemInRow: Boolean): TextView {
        return TextView(context).apply {
            setLines(1)
            textSize = 12f
            ellipsize = TextUtils.TruncateAt.END
            text = item.text
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColorStateList(context, R.color.select_21_text_color))
            background = ContextCompat.getDrawable(context, R.drawable.select_21_tag)

            layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1f
                if (isLastItemInRow) marginEnd = 0 else marginEnd = DisplayUtil.dpToPx(4)
            }

            setPadding(
                DisplayUtil.dpToPx(5),
                DisplayUtil.dpToPx(7),
                DisplayUtil.dpToPx(5), DisplayUtil.dpToPx(7)
            )

            // Only the tag whose tab equals selectTab starts selected; the others keep the default
            // state.
            if (item == selectTab) {
                isSelected = true
                isClickable = true
                isFocusable = true
            }
        }
    }

    /**
     * For tabType 1 it builds segmented tags, with background chosen by position: alone, first,
     * last or middle. For any other type it shows a single tag with a down arrow. This file calls
     * it only with type 2 and the default index 0 and size 1, so showTagView gets 0 + 1 != 1,
     * which is false.
     */
    private fun addTopItem(item: TabList?, tabType: Int = 3, index: Int = 0, tabListSize: Int = 1) {
        val tagText = TagText(mContext).apply {
            showTagView(index + 1 != tabListSize)
            if (tabType == 1) {
                if (tabListSize == 1) {
                    setTextBackgroundResource(R.drawable.select_21_tag)
                } else
                    if (index == 0) {
                        setTextBackgroundResource(R.drawable.select_left_tag)
                    } else if (index == tabListSize - 1) {
                        setTextBackgroundResource(R.drawable.select_right_tag)
                    } else {
                        setTextBackgroundResource(R.drawable.select_21_text)
                    }
                isSelected = false
                if (item == selectTab) isSelected = true
                setOnClickListener {
                    selectTab = item
                    val parent = mBindingView.tabTop
                    val count = parent.childCount
                    for (i in 0 until count) {
                        val view = parent.getChildAt(i)
                        view.isSelected = false
                        // Compares by identity so that only this TagText among the tab bar's
                        // children is marked selected.
                        if (this == view) {
                            view.isSelected = true
                        }
                    }
                    mBindingView.type21View.goneChild()
                    mBindingView.type21View.showChild(selectTab?.relation)
                }
            } else {
                setTextBackgroundResource(R.drawable.select_21_tag)
                setDrawablesBounds(
                    null, null, ContextCompat.getDrawable(
                        mContext, R.mipmap.filter_down
                    ), null
                )
                // Clearing here before the addView below keeps exactly one TagText in the tab bar
                // in this mode.
                mBindingView.tabTop.removeAllViews()
            }
            setItemText(item?.text)
        }
        mBindingView.tabTop.addView(tagText)
    }

    /**
     * Only children flagged isChange are sent again, along with their widgetId. They use the
     * current selectTab and holidayList, so the shown tab and the holidays carry over without a
     * full rebuild.
     */
    override fun updateData(newData: BoardItemBean) {
        newData.specialTypeList?.forEachIndexed { index, boardItemBean ->
            if (boardItemBean.isChange) {
                mBindingView.type21View.setData(
                    boardItemBean,
                    mSelectPeople,
                    dealRuleList(sortingRuleList, boardItemBean),
                    index,
                    selectTab?.relation?.contains(boardItemBean.widgetId) ?: false,
                    holidayList,
                    requireActivity().supportFragmentManager,
                    boardItemBean.widgetId
                )
            }
        }
    }
}
