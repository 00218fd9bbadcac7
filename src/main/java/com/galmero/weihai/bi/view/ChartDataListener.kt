/*
 * Adapts SmartTableView's OnViewListener to Tab21View.getChartData, capturing the widget position,
 * people filter, layout and display settings once at construction.
 */
package com.galmero.weihai.bi.view

import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.DeptUserRespond
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import kotlin.jvm.internal.Ref

class ChartDataListener(
    private val tab21View: Tab21View,
    private val index: Int,
    private val selectPeople: DeptUserRespond?,
    private val layoutParams: LinearLayout.LayoutParams,
    private val dealMapRule: List<WHBIWidgetFieldsItemModel>,
    private val isShow: Boolean,
    private val showSmartTableView: Ref.ObjectRef<SmartTableView>,
    private val fragmentManager: FragmentManager,
    private val isLandscape: Boolean,
    private val subscribeType: Int
) : SmartTableView.OnViewListener {
    /**
     * The Ref is read when the callback fires, not when the listener was built, so the table
     * currently held there is the one passed on.
     */
    override fun getData(mItemBean: BoardItemBean) {
        tab21View.getChartData(
            mItemBean,
            index,
            selectPeople,
            layoutParams,
            dealMapRule,
            isShow, showSmartTableView.element,
            fragmentManager,
            isLandscape = isLandscape,
            subscribeType = subscribeType
        )
    }
}
