/*
 * Builds a horizontal filter bar whose rows are chosen from a list of field models, and collects
 * the user's entries into one shared map. setFilter inflates a row layout for each model type and
 * wires it through one of the init methods. Each row's listeners write into result under a fixed
 * key: 0 for the number input, 1 for the date range and 2 for the month range. The search button
 * hands that map to the callback set by setSearchCallback, and the filter icon opens
 * GlobalFilterPopup with the list last given to setFilter.
 */
package com.galmero.weihai.widget

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.StartEndDatePicker
import com.lxj.xpopup.XPopup
import com.savvi.rangedatepicker.CalendarPicker
import com.savvi.rangedatepicker.DateUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import java.text.DateFormat
import java.util.Date

class GlobalFilterView : FrameLayout {

    private lateinit var scrollInner: LinearLayout
    private val filters: ArrayList<WHBIWidgetFieldsItemModel> by lazy { ArrayList<WHBIWidgetFieldsItemModel>() }
    /**
     * Keys depend on the kind of row, not on its position in filters, so two rows of the same kind
     * share one entry and the later edit wins.
     */
    private val result: HashMap<Int, Any> by lazy { HashMap<Int, Any>() }
    /**
     * Stays null until setSearchCallback is called, and until then the search button only records
     * the click.
     */
    private var callback: ((Map<Int, Any>) -> Unit)? = null

    constructor(context: Context) : super(context) {
        val view = View.inflate(context, R.layout.layout_global_filter, this)
        initView(view)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = View.inflate(context, R.layout.layout_global_filter, this)
        initView(view)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val view = View.inflate(context, R.layout.layout_global_filter, this)
        initView(view)
    }

    private fun initView(view: View) {
        scrollInner = view.findViewById(R.id.scroll_inner)
        view.findViewById<View>(R.id.iv_filter).setOnClickListener { v ->
            GlobalFilterPopup.show(context, filters)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        view.findViewById<View>(R.id.btn_search).setOnClickListener { v ->
            callback?.invoke(result)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    fun setSearchCallback(callback: (Map<Int, Any>) -> Unit) {
        this.callback = callback
    }

    /**
     * Replaces both the stored list and every row. A model whose type matches no branch gets no
     * row but is still passed to the popup.
     */
    fun setFilter(filters: List<WHBIWidgetFieldsItemModel>) {
        this.filters.clear()
        this.filters.addAll(filters)
        scrollInner.removeAllViews()
        for (model in filters) {
            when(model.type) {
                "text" -> {
                     val view = scrollInner.addRow(R.layout.layout_global_filter_text)
                    initTextView(view)
                }
                "number" ->{
                     val view = scrollInner.addRow(R.layout.layout_global_filter_number)
                    initNumberView(view)
                }
                "data", "datetime"-> {
                     val view = scrollInner.addRow(R.layout.layout_global_filter_date)
                    initDateView(view)
                }
                "month" -> {
                     val view = scrollInner.addRow(R.layout.layout_global_filter_month)
                    initMonthView(view)
                }
            }
        }
    }

    /** Adds a row of [layout] at the end of this group and returns the row itself. */
    private fun ViewGroup.addRow(layout: Int): View = LayoutInflater.from(context).inflate(layout, this, false).also { addView(it) }

    private fun initTextView(view: View) {
        // Only shows a short toast, so text rows put nothing into result.
        ToastUtils.showShort("请求网络")
    }

    private fun initNumberView(view: View) {
        val typeView = view.findViewById<TextView>(R.id.tv_type)
        // The description of the chosen option replaces the label, and the type passed back is not
        // stored.
        view.findViewById<View>(R.id.ll_select).setOnClickListener { view ->
            XPopup.Builder(context)
                .atView(view)
                .asCustom(NumberFilterPopup(context){type, desc -> typeView.setText(desc)

                })
                .show()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        view.findViewById<TextView>(R.id.et_input).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                    // Every edit overwrites key 0 with the whole current text, so the map holds
                    // the latest input.
                    result[0] = s.toString()
            }

        })
    }

     /**
      * These fields belong to the view, not to a row, so every date row shares one selected range.
      * A value of 0 in both means nothing has been picked yet.
      */
     private var endTimeInMillis:Long = 0
    private var startTimeInMillis:Long = 0
    private fun initDateView(view: View) {
        val curTimeMillis = System.currentTimeMillis()
        val today = Date(curTimeMillis)
        // 前后加 3 天
        if (startTimeInMillis == 0L && endTimeInMillis == 0L) {
            // 1000*60*60*24 is 86,400,000 ms, one day, computed as Int and widened by the 3L
            // factor to 259,200,000 ms. The default range therefore runs from three days before
            // now to three days after.
            startTimeInMillis = today.time - 1000 * 60 * 60 * 24 * 3.toLong()
            endTimeInMillis = today.time + 1000 * 60 * 60 * 24 * 3.toLong()
        }
        // Throws ClassCastException unless the view was created with an Activity context.
        val picker = CalendarPicker(context as Activity)
        picker.setTitle("选择日期")
        // The pickable range ends on the last day of the month 12 months back and on the last day
        // of the month 12 months ahead.
        val lastYearCal: java.util.Calendar = DateUtils.calendar(today)
        lastYearCal.add(java.util.Calendar.MONTH, -12)
        lastYearCal[java.util.Calendar.DAY_OF_MONTH] = DateUtils.maxDaysOfMonth(lastYearCal.time)
        val lastYear = lastYearCal.time
        val nextYearCal = DateUtils.calendar(today)
        nextYearCal.time = today
        nextYearCal.add(java.util.Calendar.MONTH, 12)
        nextYearCal[java.util.Calendar.DAY_OF_MONTH] =
            DateUtils.maxDaysOfMonth(nextYearCal.time)
        val nextYear = nextYearCal.time
        picker.setRangeDate(lastYear, nextYear)
        // 未选择过日期时默认选中前后 3 天
        if (startTimeInMillis == 0L && endTimeInMillis == 0L) {
            startTimeInMillis = today.time - 1000 * 60 * 60 * 24 * 3.toLong()
            endTimeInMillis = today.time + 1000 * 60 * 60 * 24 * 3.toLong()
        }
        // Preselects the stored range, so reopening the picker shows the last pick instead of the
        // default.
        picker.setSelectedDate(startTimeInMillis, endTimeInMillis)
        picker.setOnRangeDatePickListener { startDate, endDate ->
            startTimeInMillis = startDate.time
            endTimeInMillis = endDate.time
            ToastUtils.showShort(
                """
                    ${DateFormat.getDateTimeInstance().format(startDate)}
                    ${DateFormat.getDateTimeInstance().format(endDate)}
                    """.trimIndent()
            )
            // Stored under key 1 as the two epoch-millisecond values joined by a hyphen.
            result.put(1, "$startTimeInMillis-$endTimeInMillis")
        }
        view.findViewById<View>(R.id.sll_select).setOnClickListener { view: View ->
            picker.show()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun initMonthView(view: View) {
        // Each month row owns two pickers, one behind the start label and one behind the end
        // label, and each reports a full from/to range.
        val picker = StartEndDatePicker(context as Activity)
        picker.setTitle("选择日期")
        picker.setBodyWidth(240)
        picker.setOnDatePickedListener { fromYear, toYear, fromMonth, fromDay, toMonth, toDay ->
            ToastUtils.showShort("$fromYear" + "年" + "$fromMonth" + "月" + "$fromDay" + "日至" + "$toYear" + "年" + "$toMonth" + "月" + "$toDay" + "日")
            // Key 2 gets a readable text with the year, month and day of both ends. Both pickers
            // write this key, so the picker confirmed last decides the value.
            result.put(2, ("$fromYear" + "年" + "$fromMonth" + "月" + "$fromDay" + "日至" + "$toYear" + "年" + "$toMonth" + "月" + "$toDay" + "日"))
        }
        view.findViewById<View>(R.id.tv_select_start).setOnClickListener { view2: View ->
            picker.show()
            SensorsDataAutoTrackHelper.trackViewOnClick(view2)
        }

        val picker2 = StartEndDatePicker(context as Activity)
        picker2.setTitle("选择日期")
        picker2.setBodyWidth(240)
        picker2.setOnDatePickedListener { fromYear, toYear, fromMonth, fromDay, toMonth, toDay ->
            ToastUtils.showShort("$fromYear" + "年" + "$fromMonth" + "月" + "$fromDay" + "日至" + "$toYear" + "年" + "$toMonth" + "月" + "$toDay" + "日")
            result.put(2, ("$fromYear" + "年" + "$fromMonth" + "月" + "$fromDay" + "日至" + "$toYear" + "年" + "$toMonth" + "月" + "$toDay" + "日"))
        }
        view.findViewById<View>(R.id.tv_select_end).setOnClickListener { view2: View ->
            picker2.show()
            SensorsDataAutoTrackHelper.trackViewOnClick(view2)
        }
    }
}
