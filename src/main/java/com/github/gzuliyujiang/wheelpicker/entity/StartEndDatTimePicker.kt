/*
 * Shows a modal dialog with two tabs over a ViewFlipper, where tab 0 holds the start date-time
 * wheels and tab 1 holds the end date-time wheels. createBodyView inflates the layout, wires the
 * tab navigator to the flipper, and gives both wheels the same date mode and a default range. When
 * OK is pressed, onOk copies each wheel's current selection into a new DatimeEntity and passes the
 * start and end values to the listener. The setters reach the lateinit wheels, so calling them
 * before createBodyView has run throws UninitializedPropertyAccessException.
 */
package com.github.gzuliyujiang.wheelpicker.entity

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ViewFlipper

import com.github.gzuliyujiang.dialog.ModalDialog
import com.github.gzuliyujiang.wheelpicker.R
import com.github.gzuliyujiang.wheelpicker.contract.OnEndStartDatTimePickedListener
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class StartEndDatTimePicker(activity: Activity) : ModalDialog(activity) {
    private lateinit var startWheelLayout: DatimeWheelLayout
    private lateinit var endWheelLayout: DatimeWheelLayout
    private var onDatePickedListener: OnEndStartDatTimePickedListener? = null
    /**
     * Read when the body view is built. setDateMode changes this value and both wheels afterwards.
     */
    private var dateMode = 1

    override fun createBodyView(): View {
        val view = View.inflate(activity, R.layout.start_end_datime_picker, null)
        val viewFlipper = view.findViewById<ViewFlipper>(R.id.viewFlipper)
        val tabLayout = view.findViewById<MagicIndicator>(R.id.tabLayout)

        // Tab titles come from the companion tabs array. A click shows the flipper child with the
        // same index, so tab order must match the child order in the layout.
        tabLayout.setNavigator(getCommonNavigator(tabLayout!!, viewFlipper!!))

        startWheelLayout = view.findViewById(R.id.startDateLayout)
        startWheelLayout.setDateMode(dateMode)

        endWheelLayout = view.findViewById(R.id.endDateLayout)
        endWheelLayout.setDateMode(dateMode)


        // The default lower bound comes from DatimeEntity.yearOnFuture(-100). The upper bound and
        // both preselected values are now().
        setDataRange(
            DatimeEntity.yearOnFuture(-100),
            DatimeEntity.now(),
            DatimeEntity.now(),
            DatimeEntity.now()
        )
        return view
    }

    /**
     * Applies the same time mode to both wheels, so the two always show the same time columns.
     */
    fun setTimeModel(timeMode: Int) {
        startWheelLayout.setTimeMode(timeMode)
        endWheelLayout.setTimeMode(timeMode)
    }

    /**
     * Both wheels receive identical lower and upper bounds, and only their preselected values
     * differ.
     */
    fun setDataRange(
        startstartValue: DatimeEntity,
        startendValue: DatimeEntity,
        startdefaultValue: DatimeEntity,
        enddefaultValue: DatimeEntity
    ) {
        startWheelLayout.setRange(startstartValue, startendValue, startdefaultValue)
        endWheelLayout.setRange(startstartValue, startendValue, enddefaultValue)
    }

    fun setDateMode(dateMode: Int) {
        this.dateMode = dateMode
        startWheelLayout.setDateMode(this.dateMode)
        endWheelLayout.setDateMode(this.dateMode)
    }

    private fun getCommonNavigator(
        tabLayout: MagicIndicator,
        viewFlipper: ViewFlipper
    ): CommonNavigator {
        val commonNavigator = CommonNavigator(getContext())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Follows the tabs array, which has two titles.
                return tabs?.size ?: 0
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView: SimplePagerTitleView = object : SimplePagerTitleView(context) {
                    // Drops back to normal weight when another tab is selected, which undoes the
                    // bold set on click.
                    override fun onDeselected(index: Int, totalCount: Int) {
                        super.onDeselected(index, totalCount)
                        setTypeface(null, Typeface.NORMAL)
                    }
                }
                simplePagerTitleView.text = tabs!!.get(index)
                simplePagerTitleView.normalColor = Color.parseColor("#666666")
                simplePagerTitleView.selectedColor = Color.parseColor("#181818")
                simplePagerTitleView.textSize = 16f
                simplePagerTitleView.setTypeface(null, Typeface.NORMAL)
                // With no pager attached, the indicator is driven by hand. The click shows the
                // flipper child, marks the page selected, then reports offset 0 so the line moves
                // under this tab.
                simplePagerTitleView.setOnClickListener {
                    viewFlipper.displayedChild = index
                    tabLayout.onPageSelected(index)
                    tabLayout.onPageScrolled(index, 0F, 0)
                    simplePagerTitleView.setTypeface(null, Typeface.BOLD)
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth below, not at the title's
                // width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 24.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.setColors(Color.parseColor("#4A84FF"))
                return indicator
            }
        }
        return commonNavigator
    }

    override fun onOk() {
        // Without a listener, OK reads nothing and reports nothing.
        if (onDatePickedListener != null) {
            val start = getDatime(startWheelLayout)
            val end = getDatime(endWheelLayout)

            onDatePickedListener!!.onDateSelected(start, end)
        }
    }

    /**
     * Copies the wheel's selected year, month, day, hour, minute and second into freshly built
     * date and time entities. The returned value does not follow later wheel changes.
     */
    private fun getDatime(wheelLayout: DatimeWheelLayout): DatimeEntity {
        val start = DatimeEntity()
        val startDateEntity = DateEntity()
        startDateEntity.setYear(wheelLayout.selectedYear)
        startDateEntity.setMonth(wheelLayout.selectedMonth)
        startDateEntity.setDay(wheelLayout.selectedDay)
        start.setDate(startDateEntity)
        val startEntity = TimeEntity()
        startEntity.setHour(wheelLayout.selectedHour)
        startEntity.setMinute(wheelLayout.selectedMinute)
        startEntity.setSecond(wheelLayout.selectedSecond)
        start.setTime(startEntity)
        return start
    }

    /**
     * Cancel notifies no listener.
     */
    override fun onCancel() {}

    fun setOnDatePickedListener(onDatePickedListener: OnEndStartDatTimePickedListener?) {
        this.onDatePickedListener = onDatePickedListener
    }

    companion object {
        /**
         * The titles mean "start date" and "end date", in the same order as the flipper children.
         */
        private val tabs = arrayOf<String>("开始日期", "结束日期")
    }
}
