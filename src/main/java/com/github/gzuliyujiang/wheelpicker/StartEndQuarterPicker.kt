/*
 * Lets the user pick a start and an end year/quarter on two DateQuarterLayout wheels in one modal
 * dialog, switching between them with a two-tab indicator. createBodyView inflates the layout,
 * wires the tabs to a ViewFlipper and applies a default range. Only after that may setDataRange
 * and setDateMode be called, because both use the lateinit wheel fields and throw if called
 * earlier. onOk reads both wheels and passes four values to the listener, start year and quarter
 * first, then end year and quarter.
 */
package com.github.gzuliyujiang.wheelpicker

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ViewFlipper
import com.github.gzuliyujiang.dialog.ModalDialog
import com.github.gzuliyujiang.wheelpicker.contract.OnEndStartDateQuarterPickedListener
import com.github.gzuliyujiang.wheelpicker.entity.DateQuarter
import com.github.gzuliyujiang.wheelpicker.widget.DateQuarterLayout
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class StartEndQuarterPicker(activity: Activity) : ModalDialog(activity) {

    private lateinit var startWheelLayout: DateQuarterLayout
    private lateinit var endWheelLayout: DateQuarterLayout
    private var onDatePickedListener: OnEndStartDateQuarterPickedListener? = null
    /**
     * Kept so that createBodyView can apply the mode to the end wheel; setDateMode updates this
     * field and both wheels.
     */
    private var dateMode = 4

    companion object {
        /**
         * Tab titles; the array size sets the tab count, and tapping title i shows flipper child
         * i.
         */
        internal val tabs = arrayOf("开始日期", "结束日期")
    }

    override fun createBodyView(): View {
        val rootView = View.inflate(activity, R.layout.start_end_date_quarter_picker, null)
        val viewFlipper = rootView.findViewById<ViewFlipper>(R.id.viewFlipper)
        val tabLayout = rootView.findViewById<MagicIndicator>(R.id.tabLayout)
        tabLayout.navigator = getCommonNavigator(tabLayout, viewFlipper)
        startWheelLayout = rootView.findViewById(R.id.startDateLayout)
        endWheelLayout = rootView.findViewById(R.id.endDateLayout)
        // Only the end wheel receives dateMode here; the start wheel keeps its own mode until
        // setDateMode is called.
        endWheelLayout.setDateMode(dateMode)
        // Default: both wheels span the same bounds ending at today, and both start on today.
        setDataRange(
            DateQuarter.yearOnFuture(-100),
            DateQuarter.today(),
            DateQuarter.today(),
            DateQuarter.today()
        )
        return rootView
    }

    /**
     * Both startstart/startend bounds are applied to both wheels and only the default selections
     * differ, so the end wheel cannot go past the same upper bound as the start wheel.
     */
    fun setDataRange(
        startstartValue: DateQuarter,
        startendValue: DateQuarter,
        startdefaultValue: DateQuarter,
        enddefaultValue: DateQuarter
    ) {
        startWheelLayout.setRange(startstartValue, startendValue, startdefaultValue)
        endWheelLayout.setRange(startstartValue, startendValue, enddefaultValue)
    }

    fun setDateMode(mode: Int) {
        dateMode = mode
        startWheelLayout.setDateMode(dateMode)
        endWheelLayout.setDateMode(dateMode)
    }

    /**
     * No ViewPager drives this indicator, so each title's click handler moves the ViewFlipper and
     * the indicator itself.
     */
    private fun getCommonNavigator(
        tabLayout: MagicIndicator,
        viewFlipper: ViewFlipper
    ): CommonNavigator {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = object : SimplePagerTitleView(context) {
                    // Clears the bold that a click sets once another tab becomes selected.
                    override fun onDeselected(index: Int, totalCount: Int) {
                        super.onDeselected(index, totalCount)
                        setTypeface(null, Typeface.NORMAL)
                    }
                }
                simplePagerTitleView.text = tabs[index]
                simplePagerTitleView.normalColor = Color.parseColor("#666666")
                simplePagerTitleView.selectedColor = Color.parseColor("#181818")
                simplePagerTitleView.textSize = 16f
                // Every title starts at normal weight, so neither tab is bold until one is
                // clicked.
                simplePagerTitleView.setTypeface(null, Typeface.NORMAL)
                simplePagerTitleView.setOnClickListener {
                    viewFlipper.displayedChild = index
                    // An offset of 0 places the indicator line exactly under the tapped tab rather
                    // than part-way toward its neighbour.
                    tabLayout.onPageSelected(index)
                    tabLayout.onPageScrolled(index, 0f, 0)
                    simplePagerTitleView.setTypeface(null, Typeface.BOLD)
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY makes the line use the fixed 24dp lineWidth below instead of the
                // title's width.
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
        // Reads whichever quarter each wheel currently shows, even if the end tab was never
        // opened.
        onDatePickedListener?.onDateSelected(
            startWheelLayout.selectedYearData,
            startWheelLayout.selectedQuarter,
            endWheelLayout.selectedYearData,
            endWheelLayout.selectedQuarter,
        )
    }

    override fun onCancel() {}

    fun setOnDatePickedListener(onDatePickedListener: OnEndStartDateQuarterPickedListener?) {
        this.onDatePickedListener = onDatePickedListener
    }
}
