/*
 * Renders a rounded card for one board item whose sub-charts are shown or hidden by tabs. setData
 * sorts the item's specialTypeList and, when any widgetType 2 child enables showChartHoliday,
 * observes a holiday request. It then draws the title, and addItemView builds the tab strip and
 * passes every child to type21View. Tab style 2 shows one dropdown tag that opens an OptionPicker,
 * style 1 lays out up to eight equal-width tags in rows, and any other style hides the strip.
 * Every selection stores selectTab and calls goneChild then showChild with that tab's relation.
 */
package com.galmero.weihai.bi.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.R
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.Holiday
import com.galmero.weihai.bean.TabList
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.databinding.ViewType21BoxBinding
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.utils.ChartUtils
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.widget.wave.TagText

class Type21BoxView : LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Passing this as the root attaches the inflated layout directly to this LinearLayout, so the
     * binding's views are its children.
     */
    private val binding =
        ViewType21BoxBinding.inflate(LayoutInflater.from(context), this)

    init {
        this.orientation = VERTICAL
        setBackgroundResource(R.drawable.shape_white_r10)
    }

    private val mViewModel: Chart21ItemViewModel = Chart21ItemViewModel()
    /**
     * The constructor throws ClassCastException unless the context is a BaseVMActivity; it serves
     * as the LiveData lifecycle owner and supplies supportFragmentManager.
     */
    private val activity: BaseVMActivity<*, *> = context as BaseVMActivity<*, *>
    private var specialTypeList: List<BoardItemBean>? = null
    private var holidayList: MutableList<Holiday> = ArrayList()
    /**
     * Keeps the last observed holiday source so a repeated setData can detach its observer before
     * attaching a new one, preventing stacked observers on the activity.
     */
    private var holidayLiveData: LiveData<*>? = null
    /**
     * Holds only the tags built by setupTags, so a click can clear the selected state on all of
     * them.
     */
    private val tagViews = mutableListOf<TextView>()
    /**
     * Reset to the first tab on each addItemView; it is null when the item has no tabList.
     */
    private var selectTab: TabList? = null
    /**
     * Both branches hide the empty view; true swaps the card for the skeleton image.
     */
    fun showSkeletonView(isShow: Boolean = false) {
        if (isShow) {
            binding.imgSkeleton.visible()
            binding.includeEmpty.llEmpty.gone()
            binding.llCardView.gone()
        } else {
            binding.imgSkeleton.gone()
            binding.includeEmpty.llEmpty.gone()
            binding.llCardView.visible()
        }
    }

    fun setData(
        mItem: BoardItemBean,
        boardSubscribeType: Int = 1,
        isLandscape: Boolean,
        dealMapRule: List<WHBIWidgetFieldsItemModel>?,
    ) {
        if (mItem.specialTypeList != null && mItem.specialTypeList!!.size > 0) {
            showSkeletonView(false)
            specialTypeList = ChartUtils.sortYX(mItem.specialTypeList!!)
            //拦截那些子组件请求节假日接口
            var typeList = specialTypeList?.filter {
                it.widgetType == 2
            }

            if (typeList?.isNotEmpty() == true) {
                // A child whose chartConfigBean or widgetStyle is missing counts as not wanting
                // holidays.
                var isHoliday = typeList.map {
                    it.chartConfigBean?.widgetStyle?.showChartHoliday ?: false
                }
                if (isHoliday.contains(true)) {
                    // At most one holiday request is made per setData, however many children
                    // enable holidays.
                    val holidayData = mViewModel.getHolidayData()
                    holidayLiveData?.removeObservers(activity)
                    holidayLiveData = holidayData
                    holidayData.observe(activity) {
                        when (it) {
                            is ResultState.Error -> {
                            }

                            is ResultState.Loading -> {

                            }

                            is ResultState.Success -> {
                                // Only entries with holiday == 1 are kept; null or empty data,
                                // errors and loading leave the current holidayList untouched. The
                                // list is cleared and refilled in place, so the instance already
                                // passed to type21View stays the same object.
                                if (it.data != null && it.data!!.size > 0) {
                                    val filtered = it.data!!.filter { holiday ->
                                        holiday.holiday == 1
                                    }
                                    holidayList.clear()
                                    holidayList.addAll(filtered)
                                }
                            }
                        }
                    }
                }
            }

            // Title and children are drawn at once, without waiting for the holiday result.
            binding.titleCl.setView(mItem, null, false, isLandscape, boardSubscribeType)
            addItemView(mItem,dealMapRule,isLandscape)
        } else {
            // This branch changes neither the skeleton nor the card visibility.
            binding.includeEmpty.tvEmpty.text = "暂无数据".translate()
            binding.includeEmpty.llEmpty.visible()
        }
    }


    private fun addItemView(boardItemBean: BoardItemBean?,dealMapRule: List<WHBIWidgetFieldsItemModel>?,isLandscape: Boolean) {
        // Old tabs and children are cleared first, so repeated setData calls do not accumulate
        // views.
        binding.tabTop.removeAllViews()
        binding.type21View.removeViews()

        // A missing tabStyle falls back to 3, which reaches the else branch and hides the tab
        // strip.
        var type = boardItemBean?.chartConfigBean?.tabOptions?.tabStyle?.type ?: 3

        var tabList = boardItemBean?.chartConfigBean?.tabOptions?.tabList
        selectTab = tabList?.firstOrNull()
        // selectTab has already been reset when this returns early.
        if (specialTypeList == null || specialTypeList!!.isEmpty()) {
            return
        }
        binding.tabTop.visible()
        when (type) {
            2 -> {
                addTopItem(selectTab, type)
                // The whole strip is the click target, so a tap anywhere on it opens the picker.
                binding.tabTop.setOnClickListener {
                    showTimeBottomDialog(specialTypeList, tabList)
                }
            }

            1 -> {
                if (tabList != null && tabList.size > 0) {
                    setupTags(binding.tabTop, tabList.toMutableList())
                }
            }

            else -> {
                binding.tabTop.gone()
            }
        }
        // Each child is flagged visible only when its widgetId is in the first tab's relation;
        // with no tab every flag is false.
        specialTypeList!!.forEachIndexed { index, boardItemBean ->
            binding.type21View.setData(boardItemBean, null, dealMapRule, index, selectTab?.relation?.contains(boardItemBean.widgetId) ?: false, holidayList, activity.supportFragmentManager, null, isLandscape)
        }

    }

    /**
     * Opens a single-choice picker over the tab texts, preselecting the current tab.
     */
    private fun showTimeBottomDialog(
        dataSort: List<BoardItemBean>?,
        tabList: List<TabList>?
    ) {
        val activity = context as Activity
        OptionPicker(activity).apply {
            setTitle("请选择")
            setBodyWidth(240)
            setData(tabList?.map { it.text  })
            setDefaultValue(selectTab?.text )
            setOnOptionPickedListener { position: Int, item: Any? ->
                if (tabList != null && tabList.size > position) {
                    addTopItem(tabList[position], 2)
                    selectTab = tabList[position]
                }
                if (dataSort != null) {
                    // Visibility is recomputed once for each entry in dataSort, always with the
                    // same selectTab relation.
                    dataSort.forEach {
                        binding.type21View.goneChild()
                        binding.type21View.showChild(selectTab?.relation)
                    }
                }
            }
            show()
        }
    }

    /**
     * Splits tags into rows, for example 7 gives [4, 3] and 3 gives [3]; counts above 8 give a
     * single row of 8.
     */
    private fun getRowConfig(tagCount: Int): List<Int> {
        return when {
            tagCount <= 4 -> listOf(tagCount)

            tagCount == 5 -> listOf(3, 2) // 3 + 2

            tagCount == 6 -> listOf(3, 3) // 3 + 3

            tagCount == 7 -> listOf(4, 3) // 4 + 3

            tagCount == 8 -> listOf(4, 4) // 4 + 4

            else -> listOf(minOf(tagCount, 8)) // 超过8个只显示8个
        }
    }

    private fun setupTags(parentLayout: LinearLayout, tags: MutableList<TabList>) {
        parentLayout.removeAllViews()
        tagViews.clear()

        // At most eight tags are ever built; any further tabs are ignored.
        val maxDisplayCount = minOf(tags.size, 8)

        val rowConfig = getRowConfig(maxDisplayCount)

        var currentIndex = 0
        rowConfig.forEachIndexed { rowIndex, tagsInRow ->
            val rowLayout = LinearLayout(parentLayout.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The first row sits flush under a visible title and gets 8dp otherwise; every
                    // later row gets 8dp.
                    topMargin =
                        if (rowIndex == 0) {
                            if (binding.titleCl.visibility == VISIBLE) {
                                DisplayUtil.dpToPx(0)
                            } else {
                                DisplayUtil.dpToPx(8)
                            }
                        } else {
                            DisplayUtil.dpToPx(8)
                        }
                }
                orientation = LinearLayout.HORIZONTAL
            }

            for (i in 0 until tagsInRow) {
                // Prevents reading past the capped count if a row config asks for more tags than
                // remain.
                if (currentIndex + i >= maxDisplayCount) break

                val item = tags[currentIndex + i]
                // With 5 tags, row 0 takes indices 0 to 2 and row 1 takes 3 and 4; the last tag of
                // each row gets no end margin.
                val tagView = createTagView(item, parentLayout.context, (i + 1) == tagsInRow)

                tagView.setOnClickListener {
                    selectTab = item

                    // Selection is exclusive: every built tag is cleared before the clicked one is
                    // marked.
                    tagViews.forEach { it.isSelected = false }
                    tagView.isSelected = true

                    binding.type21View.goneChild()
                    binding.type21View.showChild(selectTab?.relation)

                }
                rowLayout.addView(tagView)
                tagViews.add(tagView)
            }

            parentLayout.addView(rowLayout)
            currentIndex += tagsInRow
        }
    }

    // 创建标签视图
    private fun createTagView(
        item: TabList,
        context: Context,
        isLastItemInRow: Boolean
    ): TextView {
        return TextView(context).apply {
            setLines(1)
            textSize = 12f
            ellipsize = TextUtils.TruncateAt.END
            text = item.text
            gravity = Gravity.CENTER

            setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    R.color.select_21_text_color
                )
            )
            background =
                ContextCompat.getDrawable(context, R.drawable.select_21_tag)

            // Zero width with weight 1 splits the row equally, so each tag in a 3-tag row gets a
            // third of the width minus margins.
            layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1f
                if (isLastItemInRow) {
                    marginEnd = 0
                } else {
                    marginEnd = DisplayUtil.dpToPx(4)
                }
            }

            setPadding(
                DisplayUtil.dpToPx(5),
                DisplayUtil.dpToPx(7),
                DisplayUtil.dpToPx(5),
                DisplayUtil.dpToPx(7)
            )
            // Initial highlight uses equality with selectTab, which addItemView set to the first
            // tab.
            if (item == selectTab) {
                isSelected = true
                isClickable = true
                isFocusable = true
            }
        }
    }

    /**
     * Builds one TagText in tabTop; type 1 styles it as a segment of a group, any other type as a
     * dropdown. With the default index 0 and size 1, showTagView receives false.
     */
    private fun addTopItem(
        item: TabList?,
        type: Int = 3, index: Int = 0, size: Int = 1
    ) {
        var textView: TagText =
            TagText(context).apply {
                showTagView(index + 1 != size)
            }

        if (type == 1) {
            // Picks segment backgrounds: left for the first, right for the last, the plain middle
            // shape between, and the standalone tag shape when there is only one.
            if (size != 1) {
                if (index == 0) {
                    textView.setTextBackgroundResource(R.drawable.select_left_tag)
                } else if (index == size - 1) {
                    textView.setTextBackgroundResource(R.drawable.select_right_tag)
                } else {
                    textView.setTextBackgroundResource(R.drawable.select_21_text)
                }
            } else {
                textView.setTextBackgroundResource(R.drawable.select_21_tag)
            }
            textView.isSelected = false
            if (item == selectTab) {
                textView.isSelected = true
            }
            // Clicking marks only this child selected among all tabTop children and refreshes the
            // visible charts.
            textView.setOnClickListener {
                selectTab = item

                // 设置其他标签为未选中状态
                val parent = binding.tabTop
                for (i in 0 until parent.childCount) {
                    val child = parent.getChildAt(i)
                    child.isSelected = false
                    if (textView == child) {
                        child.isSelected = true
                    }
                }

                binding.type21View.goneChild()
                binding.type21View.showChild(selectTab?.relation)
            }
        } else {
            textView.apply {
                setTextBackgroundResource(R.drawable.select_21_tag)
                setDrawablesBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, R.mipmap.filter_down),
                    null
                )
            }
            // Clearing the strip before the add below keeps exactly one dropdown tag, so each pick
            // replaces the previous label.
            binding.tabTop.removeAllViews()
        }
        textView.setItemText(item?.text)
        binding.tabTop.addView(textView)
    }
}
