/*
 * Draws a scrollable heat-map calendar of three months ending at a chosen month, marks the days
 * that have dynamic entries, and lists the entries of the highlighted or tapped day below the
 * grid. setData is the entry point: it swaps the skeleton for content, sets up the landscape and
 * subscribe buttons, sets selectedDate to today and fills the month and type pickers, then stores
 * the raw day list. It does not build the grid; setMonthView does that, either when the caller
 * invokes it or after a picker choice. setMonthView fills daysInMonth, and the grid adapter and
 * its click listener read that list by position. selectedDate, mGreenDays, daysInMonth and
 * selectPosition are shared by these methods, and type filtering builds new DayItem lists so
 * mGreenDays itself is never changed.
 */
package com.galmero.weihai.bi.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.GridLayoutManager
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.AddSubscribeBean
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.BottomListBean
import com.galmero.weihai.bean.DayItem
import com.galmero.weihai.bi.BILandscapeActivity
import com.galmero.weihai.bi.event.BISubscribeRefreshEvent
import com.galmero.weihai.databinding.ViewHeatMapBinding
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.utils.DateUtil
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.widget.MyScrollView
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.greenrobot.eventbus.EventBus

class HeatMapView : MyScrollView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Inflated with this view as parent, so the layout's children are attached to the scroll view
     * as soon as the property is initialised.
     */
    val binding = ViewHeatMapBinding.inflate(LayoutInflater.from(context), this)

    init {
        setPadding(
            DisplayUtil.dpToPx(10),
            DisplayUtil.dpToPx(10),
            DisplayUtil.dpToPx(10),
            DisplayUtil.dpToPx(10)
        )
    }

    private val model = BITitleViewModel()
    /**
     * The hosting context must be a BaseVMActivity or construction throws ClassCastException; it
     * is used as the lifecycle owner when observing the subscribe requests.
     */
    private val activity = context as BaseVMActivity<*, *>
    var selectedDate: LocalDate? = null
    var daysInMonth = mutableListOf<DayItem>()
    /**
     * Index into daysInMonth, counting the leading blank cells; -1 means no day has been
     * highlighted yet.
     */
    private var selectPosition = -1
    /**
     * Unfiltered data from setData; it is null until then, so setMonthView(mGreenDays) returns at
     * once if called earlier.
     */
    private var mGreenDays: List<DayItem>? = null

    /**
     * type 0 is the month picker, whose items are yyyy-MM strings; any other value is the type
     * picker, whose first item is the all-types entry.
     */
    private fun showTimeBottomDialog(type: Int, listName: List<String>) {
        val picker = OptionPicker(context as Activity)
        picker.setTitle("请选择")
        picker.setBodyWidth(240)
        picker.setData(listName)
        picker.setOnOptionPickedListener { position, item ->
            if (type == 0) {
                binding.selectTime.text = "${item}"
                val list = item.toString().split("-")
                // The yyyy-MM item is split into year and month, and the day is fixed to 1.
                selectedDate = LocalDate.of(list[0].toInt(), list[1].toInt(), 1)
                //刷新日历
                val typeText = binding.selectType.text.toString()
                // Keeps the current type filter when the month changes; the all-types label means
                // the unfiltered list is used.
                setMonthView(if (typeText == "全部类型") mGreenDays else extractGreenDaysWithTypeKey(typeText))
            } else {
                var selectText = "$item"
                // Position 0 is the all-types entry that initTimeDatas inserts at index 0.
                if (position == 0) {
                    setMonthView(mGreenDays)
                    selectText = "全部类型"
                } else {
                    //按类型筛选
                    selectType("$item")
                }
                binding.selectType.text = selectText
            }
        }
        picker.show()
    }

    /**
     * 筛选出含有指定类型动态的日期
     */
    fun extractGreenDaysWithTypeKey(key: String): List<DayItem> {
        // Builds copies of the matching days holding only entries of the given type and drops days
        // with none; for example, a day with types A, B, A and key A yields a copy with two
        // entries. The result is empty if mGreenDays is null.
        val result = mutableListOf<DayItem>()
        mGreenDays?.forEach { currentDay ->
            val bottomList = mutableListOf<BottomListBean>()
            currentDay.bottomList?.forEach {
                if (it.type == key)
                    bottomList.add(it)
            }
            if (bottomList.size > 0)
                result.add(DayItem(currentDay.day, currentDay.month, currentDay.year, bottomList))
        }
        return result
    }

    /**
     * With the default false the content is shown; llName is only ever made visible here, never
     * hidden.
     */
    fun showSkeletonView(isShow: Boolean = false) {
        if (isShow) {
            binding.imgSkeleton.visible()
            binding.tvEmpty.gone()
            binding.llBottomTime.gone()
            binding.llMonths.gone()
            binding.heatmap.gone()
            binding.llSelectType.gone()
        } else {
            binding.imgSkeleton.gone()
            binding.tvEmpty.visible()
            binding.llBottomTime.visible()
            binding.llMonths.visible()
            binding.heatmap.visible()
            binding.llSelectType.visible()
            binding.llName.visible()
        }
    }

    /**
     * 跳转 横屏
     */
    private fun showLandscape(
        isShowLandscape: Boolean,
        mItemBoard: BoardItemBean? = null,
        subscribeType: Int
    ) {
        // The landscape icon is hidden when the view is already shown in landscape; a click starts
        // the landscape screen only when a board item exists, passing the current month and type
        // labels.
        binding.imgLandscape.visibleIf(!isShowLandscape)
        binding.imgLandscape.setOnClickListener {
            mItemBoard?.apply {
                val time = binding.selectTime.text.toString()
                val type = binding.selectType.text.toString()
                BILandscapeActivity.startActivity(context, this, type, time)
            }
        }
        // subType is 1 to hide the button, 0 when subscribed (button offers cancelling) and 2 when
        // not subscribed. For example, widgetSub null with subscribeType 0 is forced to 2, so the
        // button reads 订阅.
        var subType = subscribeType
        if (mItemBoard?.widgetSub == null && subscribeType != 1) {
            subType = 2
        }
        binding.tvSubscribe.text = "订阅"
        if (subType == 0) {
            binding.tvSubscribe.text = "取消订阅"
        }
        binding.tvSubscribe.visibleIf(subType != 1)
        binding.tvSubscribe.setOnClickListener {
            // With no board item, all three ids are sent as empty strings.
            val bean = mutableListOf<AddSubscribeBean>()
            bean.add(
                AddSubscribeBean(
                    mItemBoard?.bizId ?: "", mItemBoard?.planId ?: "",
                    mItemBoard?.widgetId ?: ""
                )
            )
            // subType starts from the state at setup and is updated after each successful
            // request, so the request sent follows the current state, not the label text.
            if (subType == 0) {
                val requestData = model.cancleSubsribeData(bean)
                // Each click starts a new request and observes its result for the activity's
                // lifecycle; only Success changes the label and state, and BISubscribeRefreshEvent
                // lets other EventBus subscribers refresh.
                requestData.observe(activity) {
                    when (it) {
                        is ResultState.Success -> {
                            binding.tvSubscribe.text = "订阅"
                            subType = 2
                            //发送广播至看板
                            EventBus.getDefault().post(BISubscribeRefreshEvent(bean))
                        }

                        is ResultState.Loading -> {}
                        is ResultState.Error -> {
                            ToastUtils.showShort("取消订阅失败")
                        }
                    }
                }
            } else if (subType == 2) {
                val requestData = model.saveSubsribeData(bean)
                requestData.observe(activity) {
                    when (it) {
                        is ResultState.Success -> {
                            binding.tvSubscribe.text = "取消订阅"
                            subType = 0
                            //发送广播至看板
                            EventBus.getDefault().post(BISubscribeRefreshEvent(bean))
                        }

                        is ResultState.Loading -> {}
                        is ResultState.Error -> {
                            ToastUtils.showShort("订阅失败")
                        }
                    }
                }
            }
        }
    }

    /**
     * 选择类型
     */
    private fun selectType(key: String) {
        setMonthView(extractGreenDaysWithTypeKey(key))
    }

    /**
     * 获取某月日历数据(支持当月前两个月日历)
     */
    @SuppressLint(
        "UnspecifiedImmutableFlag", "SimpleDateFormat",
        "SetTextI18n"
    )
    /**
     * Rebuilds daysInMonth for the two months before selectedDate plus its own month. A null
     * argument leaves the previous grid in place. selectedDate must be set, as setData does, or
     * the !! throws. Below API 26 the list is only cleared, so the adapter gets an empty list.
     */
    fun setMonthView(mSlectGreenDays: List<DayItem>?) {
        if (mSlectGreenDays == null)
            return
        daysInMonth.clear()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val firstDayOfMonth = selectedDate!!.withDayOfMonth(1)
            // For example, a selected month of 1 gives months 11 and 12 of the previous year
            // followed by month 1.
            for (i in -2..0) {
                val date = firstDayOfMonth.plusMonths(i.toLong())
                // 获取月份和年份
                val month = date.monthValue
                val year = date.year
                // 获取该月份的天数
                val daysInMonthCount = date.lengthOfMonth()
                // 遍历日期字符串，将对应日期添加到 daysInMonth 中
                for (day in 1..daysInMonthCount) {
                    var bottomList = mutableListOf<BottomListBean>()
                    // Linear scan per calendar day; the first entry with matching day, month and
                    // year supplies a copy of its list, and days without a match get an empty
                    // list.
                    for (indexMonth in mSlectGreenDays.indices) {
                        if (day == mSlectGreenDays[indexMonth].day && month == mSlectGreenDays[indexMonth].month && year == mSlectGreenDays[indexMonth].year) {
                            bottomList =
                                mSlectGreenDays[indexMonth].bottomList?.toMutableList()
                                    ?: mutableListOf()
                            break
                        }
                    }
                    daysInMonth.add(DayItem(day, month, year, bottomList))
                }
                when (i) {
                    -2 -> binding.month1.text = "${month}月"
                    -1 -> binding.month2.text = "${month}月"
                    0 -> binding.month3.text = "${month}月"
                }
            }
            // 计算当前日期是一周的第几天
            val dayOfWeek = firstDayOfMonth.plusMonths(-2).dayOfWeek.value
            // 填充前置空白项
            if (dayOfWeek < 7) {
                for (i in 0 until dayOfWeek) {
                    // Blank cells carry year 0, which onItemClick treats as a cell to ignore and
                    // changeSelect never matches.
                    daysInMonth.add(0, DayItem(0, 0, 0, mutableListOf()))
                }
            }
            // Highlights today when the selected month is the current month, otherwise the first
            // day of the selected month; both lie in the third month, so changeSelect finds a
            // match and updates selectPosition.
            val nowTime = DateUtil.getNowTime("yyyy-MM-dd")
            val datas = nowTime.split("-")
            val newNowTime =
                if (datas[0] != firstDayOfMonth.year.toString() || datas[1] != getMM(firstDayOfMonth.monthValue)) {
                    "${firstDayOfMonth.year}-${getMM(firstDayOfMonth.monthValue)}-01"
                } else {
                    nowTime
                }
            changeSelect(newNowTime)
        }
        // 使用 CalendarAdapter 设置到 RecyclerView
        val calendarAdapter = CalendarAdapter(
            daysInMonth,
            mSlectGreenDays,
            binding.imgLandscape.visibility == View.VISIBLE,
            object : CalendarAdapter.OnItemListener {
                override fun onItemClick(position: Int) {
                    selectPosition = position
                    // Blank padding cells are ignored.
                    if (daysInMonth[position].year == 0) {
                        return
                    }
                    val yearStr = "${daysInMonth[position].year}"
                    val monthStr = "-${getMM(daysInMonth[position].month)}"
                    val dayStr = "-${getMM(daysInMonth[position].day)}"
                    val dateStr = "$yearStr$monthStr$dayStr"
                    val day = DateUtil.getDayOfWeek(dateStr)
                    binding.bottomTime.text = "$dateStr($day)"
                    val bottomList = daysInMonth[position].bottomList
                    // Every DayItem built in setMonthView carries a non-null list, so the !! holds
                    // for grid items.
                    val tip = "$dateStr($day)\n当日动态${bottomList!!.size}条"
                    // The tip is shown only when the tapped day's isSelected flag is set.
                    binding.calendartip.visibility =
                        if (daysInMonth[position].isSelected) View.VISIBLE else View.GONE
                    binding.calendartip.text = tip
                    showBottomView(daysInMonth[position].bottomList?.toMutableList())
                }
            })
        // With span count 7 and horizontal orientation, the grid has seven rows, so each column is
        // one Sunday-first week and the months scroll sideways.
        val recyclerViewLayoutManager = GridLayoutManager(context, 7, GridLayoutManager.HORIZONTAL, false)
        // Passes the position found by changeSelect so the adapter can mark it.
        calendarAdapter.setSelectPosition(selectPosition)
        binding.calendarRecyclerView.layoutManager = recyclerViewLayoutManager
        binding.calendarRecyclerView.adapter = calendarAdapter
        // Shows the highlighted day's date and entries straight away, without waiting for a tap.
        if (!daysInMonth.isNullOrEmpty() && selectPosition != -1) {
            val timeStr =
                "${daysInMonth[selectPosition].year}-${getMM(daysInMonth[selectPosition].month)}-${getMM(daysInMonth[selectPosition].day)}"
            val day = DateUtil.getDayOfWeek(timeStr)
            binding.bottomTime.text = "$timeStr($day)"
            val bottomList = daysInMonth[selectPosition].bottomList
            showBottomView(bottomList?.toMutableList())
        }
    }

    private fun showBottomView(bottomList: MutableList<BottomListBean>?) {
        // Old rows are removed first so repeated calls do not stack entries; a null or empty list
        // shows the empty text instead.
        binding.llBottomLayout.removeAllViews()
        if (bottomList.isNullOrEmpty()) {
            binding.llBottomLayout.gone()
            binding.tvEmpty.visible()
            return
        }
        binding.llBottomLayout.visible()
        binding.tvEmpty.gone()
        bottomList.forEachIndexed { index, bottomBean ->
            // itemView 的布局
            val listItemView: View = LayoutInflater.from(context).inflate(
                R.layout.item_list_bottom_map,
                binding.llBottomLayout,
                false
            )
            val view = listItemView.findViewById<View>(R.id.img_bottom_line)
            view.visible()
            // The divider line is hidden on the last row only.
            if (bottomList.size - 1 == index) {
                view.gone()
            }
            val tvTitle = listItemView.findViewById<TextView>(R.id.tv_title)
            tvTitle.text = bottomBean.title
            val tvTime = listItemView.findViewById<TextView>(R.id.tv_time)
            // time is expected as a date part and a time part separated by a space; otherwise both
            // time fields keep their layout defaults.
            val times = bottomBean.time?.split(" ")
            if (!times.isNullOrEmpty() && times.size > 1) {
                tvTime.text = times[1]
                val yearTime = listItemView.findViewById<TextView>(R.id.tv_time_year)
                yearTime.text = times[0]
            }
            val tvDes = listItemView.findViewById<TextView>(R.id.tv_des)
            tvDes.text = "[${bottomBean.type}]${bottomBean.des}"
            binding.llBottomLayout.addView(listItemView) // 将listItemView添加到外层布局中
        }
    }

    /**
     * 指定时间高亮
     */
    private fun changeSelect(time: String) {
        // time must be yyyy-MM-dd; each day is compared as zero-padded strings, and exactly the
        // matching day gets isSelected true while all others are cleared.
        val datas = time.split("-")
        daysInMonth.forEachIndexed { index, day ->
            if (day.year.toString() == datas[0] && getMM(day.month) == datas[1] && getMM(day.day) == datas[2]) {
                selectPosition = index
                day.isSelected = true
            } else {
                day.isSelected = false
            }
        }
    }

    /**
     * Zero-pads to two digits and is used for days as well as months: 7 gives "07", 12 gives "12".
     */
    private fun getMM(month: Int) = if (month < 10) "0$month" else month.toString()

    @RequiresApi(Build.VERSION_CODES.O)
    private fun initTimeDatas(greenDays: List<DayItem>) {
        // Distinct entry types over all days, in first-seen order, with null types removed.
        val list =
            greenDays.flatMap { dayItem -> dayItem.bottomList?.map { it.type } ?: emptyList() }
                .distinct().filterNotNull().toMutableList()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM")
        val monthList = mutableListOf<String>()
        // 遍历当前月份及之前共十二个月数据
        for (i in 0 until 12) {
            val minusMonths = selectedDate?.minusMonths(i.toLong())
            if (minusMonths != null) {
                monthList.add(minusMonths.format(formatter))
            }
        }
        binding.selectTime.text = monthList.first()
        binding.selectTime.setOnClickListener {
            showTimeBottomDialog(0, monthList)
            binding.calendartip.gone()
        }
        // Inserted at index 0 so that picker position 0 means no type filter.
        list.add(0, "全部类型")
        binding.selectType.text = list.first()
        binding.selectType.setOnClickListener {
            showTimeBottomDialog(1, list)
            binding.calendartip.gone()
        }
    }

    /**
     * 加载数据
     *
     * @param greenDays 需要筛选的日期
     * @param isShowLandscape 是否为横屏展示
     * @param subscribeType 订阅 1不显示 0取消订阅 2订阅
     */
    fun setData(
        greenDays: List<DayItem>,
        item: BoardItemBean?,
        isShowLandscape: Boolean = false,
        subscribeType: Int = 1,
        is21: Boolean = false
    ) {
        // Shows content instead of the skeleton.
        showSkeletonView()
        // The type selector is hidden in landscape.
        binding.llSelectType.visibleIf(!isShowLandscape)
        // is21 hides the landscape icon like landscape mode does, but leaves the type selector
        // visible.
        showLandscape(if (is21) true else isShowLandscape, item, subscribeType)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            selectedDate = LocalDate.now()
            //初始化筛选数据
            initTimeDatas(greenDays)
        }
        // Stored after initTimeDatas, which reads only its argument.
        mGreenDays = greenDays
        // A null item gives a null name, which passes this check and clears the text; only an
        // empty name is skipped.
        if (item?.name != "")
            binding.tvName.text = item?.name
    }
}
