/*
 * A year-and-quarter picker built from two number wheels. setRange stores the bounds and the
 * preselected values, then changeYear fills the year wheel and calls changeQuarter, which always
 * offers quarters 1 to 4. Scrolling either wheel updates a cached field and notifies the listener
 * through a posted callback. When the view becomes visible with no bounds set, it falls back to
 * the range from DateQuarter.today() to DateQuarter.yearOnFuture(30).
 */
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.github.gzuliyujiang.wheelpicker.R
import com.github.gzuliyujiang.wheelpicker.contract.DateQuarterListener
import com.github.gzuliyujiang.wheelpicker.entity.DateQuarter
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView
import com.github.gzuliyujiang.wheelview.widget.WheelView
import kotlin.math.max
import kotlin.math.min

class DateQuarterLayout : BaseWheelLayout {

    private val resetWhenLinkage = true
    /**
     * Both bounds stay null until setRange runs; onVisibilityChanged checks this to decide whether
     * to apply its fallback range.
     */
    private var startValue: DateQuarter? = null
    private var endValue: DateQuarter? = null

    private lateinit var yearWheelView: NumberWheelView
    private lateinit var quarterWheelView: NumberWheelView

    /**
     * Cached picks, filled from setRange's default and from wheel selections; the listener
     * callback reads them.
     */
    private var selectedYear: Int? = null
    private var selectedquarter: Int? = null

    private var onDateSelectedListener: DateQuarterListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    )

    override fun provideLayoutRes(): Int {
        return R.layout.wheel_picker_quarter
    }

    override fun provideWheelViews(): List<WheelView> {
        return listOf(yearWheelView, quarterWheelView)
    }

    override fun onInit(context: Context) {
        yearWheelView = findViewById(R.id.wheel_picker_date_year_wheel)
        quarterWheelView = findViewById(R.id.wheel_picker_date_quarter_wheel)
    }

    override fun onAttributeSet(context: Context, attrs: AttributeSet?) {
        // Attributes come from the DateWheelLayout styleable with 4 as the fallback mode, and the
        // array is recycled right after reading.
        val array = context.obtainStyledAttributes(attrs, R.styleable.DateWheelLayout)
        setDateMode(array.getInt(R.styleable.DateWheelLayout_wheel_dateMode, 4))
        array.recycle()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The range is applied only when neither bound exists, so a range set earlier survives
        // later visibility changes.
        if (visibility == VISIBLE && startValue == null && endValue == null) {
            setRange(DateQuarter.today(), DateQuarter.yearOnFuture(30), DateQuarter.today())
        }
    }

    override fun onWheelSelected(view: WheelView, position: Int) {
        // Wheels are told apart by view id; each event updates only its own cached field, but the
        // listener always receives both values.
        if (view.id == R.id.wheel_picker_date_year_wheel) {
            selectedYear = yearWheelView.getItem(position)
            dateSelectedCallback()
        } else if (view.id == R.id.wheel_picker_date_quarter_wheel) {
            selectedquarter = quarterWheelView.getItem(position)
            dateSelectedCallback()
        }
    }

    override fun onWheelScrollStateChanged(view: WheelView, state: Int) {
        if (view.id == R.id.wheel_picker_date_year_wheel) {
            // Only state 0 re-enables the other wheel, so while one wheel is in any other state
            // the other cannot be moved.
            quarterWheelView.isEnabled = state == 0
        } else if (view.id == R.id.wheel_picker_date_quarter_wheel) {
            yearWheelView.isEnabled = state == 0
        }
    }

    private fun dateSelectedCallback() {
        if (onDateSelectedListener == null) {
            return
        }
        // The posted runnable reads selectedYear and selectedquarter when it runs, after this
        // method has returned.
        quarterWheelView.post {
            onDateSelectedListener!!.onDateSelected(
                selectedYear!!,
                selectedquarter!!
            )
        }
    }

    // Both wheels are always shown, whatever the mode
    fun setDateMode(dateMode: Int) {
        yearWheelView.visibility = VISIBLE
        quarterWheelView.visibility = VISIBLE
    }

    /**
     * With no default, selectedYear is cleared and changeYear later falls back to the larger bound
     * year.
     */
    fun setRange(startValue: DateQuarter?, endValue: DateQuarter?) {
        setRange(startValue, endValue, null)
    }

    fun setRange(
        startValue: DateQuarter?,
        endValue: DateQuarter?,
        defaultValue: DateQuarter?
    ) {
        var start = startValue
        var end = endValue
        // Null bounds become today and DateQuarter.yearOnFuture(30).
        if (start == null) {
            start = DateQuarter.today()
        }
        if (end == null) {
            end = DateQuarter.yearOnFuture(30)
        }
        this.startValue = start
        this.endValue = end
        // The year and the quarter are taken from the default.
        selectedYear = defaultValue?.year
        selectedquarter = defaultValue?.quarter
        changeYear()
    }

    /**
     * Keeps the current bounds; if none exist yet, setRange fills them with its fallbacks.
     */
    fun setDefaultValue(defaultValue: DateQuarter?) {
        setRange(startValue, endValue, defaultValue)
    }

    private fun changeYear() {
        // min and max allow reversed bounds: start 2030 and end 2024 give a wheel from 2024 to
        // 2030, with 2030 preselected when no year was chosen.
        val minYear = min(startValue!!.year, endValue!!.year)
        val maxYear = max(startValue!!.year, endValue!!.year)
        if (selectedYear == null) {
            selectedYear = maxYear
        }
        yearWheelView.setRange(minYear, maxYear, 1)
        yearWheelView.setDefaultValue(selectedYear)
        changeQuarter()
    }

    private fun changeQuarter() {
        // The quarter range ignores the bounds' quarters.
        quarterWheelView.setRange(1, 4, 1)
        quarterWheelView.setDefaultValue(selectedquarter)
    }

    /**
     * Reads the wheel's current item rather than the cached selectedYear.
     */
    val selectedYearData: Int
        get() = (yearWheelView.getCurrentItem() as Number).toInt()

    val selectedQuarter: Int
        get() = (quarterWheelView.getCurrentItem() as Number).toInt()

}
