/*
 * Shows a bottom sheet that turns each field description in filters into one filter row inside
 * ll_scroll, choosing a number, date-range or start/end-date layout from the field's type. Each
 * row wires its own picker, clear button and reset observer. The rows share one reset LiveData:
 * the reset button sets it, and every row clears its inputs. Date rows also share the start and
 * end fields used to seed their pickers. Observers are removed on dismiss. The rows cast the
 * context to an Activity, and the observers to AppCompatActivity, so the popup must be shown from
 * an AppCompatActivity.
 */
package com.galmero.weihai.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.github.gzuliyujiang.wheelpicker.StartEndDatePicker
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.savvi.rangedatepicker.CalendarPicker
import com.savvi.rangedatepicker.DateUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

/**
 * Rows are built from filters in list order when the popup content is initialised, not in the
 * constructor.
 */
class GlobalFilterPopup(context: Context, val filters: List<WHBIWidgetFieldsItemModel>) :
    BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_global_filter

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<View>(R.id.close).setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Reset only publishes true; each row's own observer decides what to clear.
        findViewById<View>(R.id.btn_reset).setOnClickListener {
            resetLive.value = true
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        val scrollView = findViewById<LinearLayout>(R.id.ll_scroll)
        filters.forEach {
            // Types other than "0", "1" and "2" add no row and are skipped silently.
            when (it.type) {
                "0" -> {
                    val filterView =
                        scrollView.addRow(R.layout.layout_pop_filter_number)
                    initNumberView(filterView)
                }
                "1" -> {
                    val filterView =
                        scrollView.addRow(R.layout.layout_pop_filter_date)
                    initDateView(filterView)
                }
                "2" -> {
                    val filterView =
                        scrollView.addRow(R.layout.layout_pop_filter_month)
                    initMonthView(filterView)
                }
            }
        }
    }

    /**
     * Every row observes this once, so one setValue clears all rows together. LiveData dispatches
     * on every setValue, so pressing reset again works even though the value stays true.
     */
    private val resetLive: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /** Adds a row of [layout] at the end of this group and returns the row itself. */
    private fun ViewGroup.addRow(layout: Int): View = LayoutInflater.from(context).inflate(layout, this, false).also { addView(it) }

    /**
     * 数值筛选
     */
    private fun initNumberView(view: View) {
        val etNumber = view.findViewById<EditText>(R.id.et_number)
        val tvType = view.findViewById<TextView>(R.id.tv_type)
        // The number popup is anchored to the tapped view. Only its text value is written to
        // tv_type; the numeric value is not stored here.
        view.findViewById<View>(R.id.ll_select).setOnClickListener {
            XPopup.Builder(context).atView(it)
                .asCustom(NumberFilterPopup(context) { value, textValue ->
                    tvType.text = textValue
                }).show()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        view.findViewById<View>(R.id.tv_clear).setOnClickListener {
            etNumber.setText("")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }
        // This observer is bound to the activity's lifecycle rather than the popup's, which is why
        // dismiss removes it explicitly.
        resetLive.observe(context as AppCompatActivity) {
            etNumber.setText("")
        }
    }

    /**
     * 日期筛选
     */
    private fun initDateView(view: View) {
        val textView = view.findViewById<TextView>(R.id.tv_content)

        val today = System.currentTimeMillis()
        val todayDate = Date(today)

        // Both fields are zero only before any date has been picked. In that case the seed is
        // today ±3 days, so at time T the range is T−259,200,000 ms to T+259,200,000 ms.
        if (startTimeInMillis == 0L && endTimeInMillis == 0L) {
            startTimeInMillis = todayDate.time - DAY_TIME_MILLIS * 3
            endTimeInMillis = todayDate.time + DAY_TIME_MILLIS * 3
        }

        val calendarPicker = CalendarPicker(context as Activity)

        //设置标题
        calendarPicker.setTitle("选择日期")
        // The calendar spans 12 months back to 12 months ahead, each end snapped to the last day
        // of its month. For example, from 15 March the range is 31 March of the previous year to
        // 31 March of the next year.
        val minDate = DateUtils.calendar(todayDate)
        minDate.add(Calendar.MONTH, -12)
        minDate[Calendar.DAY_OF_MONTH] = DateUtils.maxDaysOfMonth(minDate.time)

        val maxDate = DateUtils.calendar(todayDate)
        maxDate.time = todayDate
        maxDate.add(Calendar.MONTH, 12)
        maxDate[Calendar.DAY_OF_MONTH] = DateUtils.maxDaysOfMonth(maxDate.time)
        //设置日历显示的起始日期和终止日期
        calendarPicker.setRangeDate(minDate.time, maxDate.time)

        if (startTimeInMillis == 0L && endTimeInMillis == 0L) {
            startTimeInMillis = todayDate.time - DAY_TIME_MILLIS * 3
            endTimeInMillis = todayDate.time + DAY_TIME_MILLIS * 3
        }
        //设置选中的最初的日期
        calendarPicker.setSelectedDate(startTimeInMillis, endTimeInMillis)
        // The picked range is saved back into the shared fields and toasted with times. The row
        // shows dates only, in the form "start至end".
        calendarPicker.setOnRangeDatePickListener { startDate: Date, endDate: Date ->
            startTimeInMillis = startDate.time
            endTimeInMillis = endDate.time
            val str: String = """
                    ${DateFormat.getDateTimeInstance()
                .format(startDate)}
                    ${DateFormat.getDateTimeInstance().format(endDate)}
                    """.trimIndent()
            ToastUtils.showShort(str)
            textView.text = DateFormat.getDateInstance().format(startDate) + "至" +
                    DateFormat.getDateInstance().format(endDate)
        }

        val sllSelect = view.findViewById<View>(R.id.sll_select)
        sllSelect.setOnClickListener {
            calendarPicker.show()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }
        // Clear empties only the label; startTimeInMillis and endTimeInMillis keep the last picked
        // range.
        view.findViewById<View>(R.id.tv_clear).setOnClickListener {
            textView.text = ""
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        resetLive.observe(context as AppCompatActivity) {
            textView.text = ""
        }
    }

    /**
     * This and endTimeInMillis are shared by every date row in this popup. Zero means no range has
     * been picked yet.
     */
    private var startTimeInMillis: Long = 0

    private var endTimeInMillis: Long = 0

    /**
     * 月份筛选 区间筛选
     */
    @SuppressLint("SetTextI18n")
    private fun initMonthView(view: View) {
        // Each of the two independent pickers returns a full start and end range. This one writes
        // only the start part into tv_select_start; the second writes only the end part into
        // tv_select_end.
        val datePicker = StartEndDatePicker(context as Activity)
        datePicker.setTitle("选择日期")
        datePicker.setBodyWidth(240)
        datePicker.setOnDatePickedListener { startYear, endYear, startMonth, startDay, endMonth, endDay ->
            ToastUtils.showShort("$startYear" + "年" + startMonth + "月" + startDay + "日至" + endYear + "年" + endMonth + "月" + endDay + "日")
            view.findViewById<TextView>(R.id.tv_select_start).text =
                "$startYear" + "年" + startMonth + "月" + startDay + "日"
        }
        val tvSelectStart = view.findViewById<TextView>(R.id.tv_select_start)
        tvSelectStart.setOnClickListener {
            datePicker.show()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }


        val datePicker2 = StartEndDatePicker(context as Activity)
        datePicker2.setTitle("选择日期")
        datePicker2.setBodyWidth(240)
        datePicker2.setOnDatePickedListener { startYear, endYear, startMonth, startDay, endMonth, endDay ->
            ToastUtils.showShort("$startYear" + "年" + startMonth + "月" + startDay + "日至" + endYear + "年" + endMonth + "月" + endDay + "日")
            view.findViewById<TextView>(R.id.tv_select_end).text =
                "$endYear" + "年" + endMonth + "月" + endDay + "日"
        }

        val tvSelectEnd = view.findViewById<TextView>(R.id.tv_select_end)
        tvSelectEnd.setOnClickListener {
            datePicker2.show()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        view.findViewById<View>(R.id.tv_clear).setOnClickListener {
            tvSelectStart.text = ""
            tvSelectEnd.text = ""
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        resetLive.observe(context as AppCompatActivity) {
            tvSelectStart.text = ""
            tvSelectEnd.text = ""
        }
    }

    /**
     * The observers capture this popup's row views. Removing them with the activity as owner stops
     * a later reset from touching rows of a dismissed popup.
     */
    override fun dismiss() {
        resetLive.removeObservers(context as AppCompatActivity)
        super.dismiss()
    }

    companion object {
        /**
         * One day in milliseconds: 86,400,000.
         */
        private const val DAY_TIME_MILLIS = 24 * 60 * 60 * 1000L

        /**
         * The sheet height is capped at 80% of the screen; for example, a 2000 px screen gives at
         * most 1600 px.
         */
        fun show(context: Context, filters: List<WHBIWidgetFieldsItemModel>) {
            XPopup.Builder(context)
                .maxHeight((ScreenUtil.getScreenHeight() * .8).toInt())
                .asCustom(
                    GlobalFilterPopup(
                        context,
                        filters
                    )
                ).show()
        }
    }

}
