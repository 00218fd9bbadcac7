/*
 * Shows one DateQuarterLayout wheel inside a modal dialog and, when OK is pressed, reports the
 * chosen year and quarter to an optional listener. createBodyView creates the wheel. setDateMode
 * and setData only forward to the wheel, so they must run after createBodyView, or the lateinit
 * access throws.
 */
package com.github.gzuliyujiang.wheelpicker

import android.app.Activity
import android.view.View
import com.github.gzuliyujiang.dialog.ModalDialog
import com.github.gzuliyujiang.wheelpicker.contract.DateQuarterListener
import com.github.gzuliyujiang.wheelpicker.entity.DateQuarter
import com.github.gzuliyujiang.wheelpicker.widget.DateQuarterLayout

class DateQuarterPicker : ModalDialog {

    /**
     * Assigned only in createBodyView, and read by setDateMode, setData and onOk.
     */
    lateinit var wheelLayout: DateQuarterLayout
    private var onDatePickedListener: DateQuarterListener? = null

    constructor(activity: Activity) : super(activity)

    constructor(activity: Activity, themeResId: Int) : super(activity, themeResId)

    fun setDateMode(mode: Int) {
        wheelLayout.setDateMode(mode)
    }

    fun setData(startValue: DateQuarter, endValue: DateQuarter, defaultValue: DateQuarter) {
        wheelLayout.setRange(startValue, endValue, defaultValue)
    }

    override fun createBodyView(): View {
        wheelLayout = DateQuarterLayout(activity)
        return wheelLayout
    }

    /**
     * With no listener set, nothing is reported.
     */
    override fun onOk() {
        onDatePickedListener?.onDateSelected(
            wheelLayout.selectedYearData,
            wheelLayout.selectedQuarter
        )
    }

    override fun onCancel() {}

    fun setOnDatePickedListener(onDatePickedListener: DateQuarterListener?) {
        this.onDatePickedListener = onDatePickedListener
    }
}
