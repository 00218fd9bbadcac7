/*
 * Handles the result of a chart data request for a table widget on a Tab21View. On success, it
 * picks a background and title icon from the cockpit theme and binds the data into the
 * SmartTableView held in the shared Ref. It also installs a ChartDataListener, so the table can
 * ask for its data again, and adds the table to the Tab21View when needed. Because the Ref is
 * shared with that listener, the listener always sees whichever table this callback last stored.
 * Errors bind an empty table, and any other state is ignored.
 */
package com.galmero.weihai.bi.view

import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.R
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.bean.DeptUserRespond
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.ext.visibleIf
import kotlin.jvm.internal.Ref

/**
 * The class implements the function type, so an instance can be passed wherever a ResultState
 * handler lambda is expected. The table parameter is an already placed table, or null when
 * showSmartTableView holds a fresh one that still has to be added.
 */
internal class ChartDataCallback(
    private val mItemBean: BoardItemBean,
    private val tab21View: Tab21View,
    private val table: SmartTableView?,
    private val showSmartTableView: Ref.ObjectRef<SmartTableView>,
    private val fragmentManager: FragmentManager,
    private val isLandscape: Boolean,
    private val subscribeType: Int,
    private val isShow: Boolean,
    private val layoutParams: LinearLayout.LayoutParams,
    private val index: Int,
    private val updateTag: String?,
    private val selectPeople: DeptUserRespond?,
    private val dealMapRule: List<WHBIWidgetFieldsItemModel>
) : (ResultState<ChartBean?>) -> Unit {
    override fun invoke(state: ResultState<ChartBean?>) {
        when (state) {
            is ResultState.Success -> {

                // A null or empty theme leaves both values null. "theme1" selects shape_khfx_g
                // with the analysis icon, and any other non-empty value, for example "theme2",
                // selects shape_ywryb_g with the rank icon.
                val theme = mItemBean.chartConfigBean?.widgetStyle?.cockpitTheme
                var background: Int? = null
                var titleIcon: Int? = null
                if (!theme.isNullOrEmpty()) {
                    if (theme == "theme1") {
                        background = R.drawable.shape_khfx_g
                        titleIcon = R.mipmap.analysis
                    } else {
                        background = R.drawable.shape_ywryb_g
                        titleIcon = R.mipmap.rank
                    }
                }

                if (background != null) {
                    tab21View.binding.llType21.background = ContextCompat.getDrawable(
                        tab21View.context,
                        background
                    )
                } else {
                    // The background is assigned on every success, so a view that was themed
                    // before is reset to transparent rather than keeping its old drawable.
                    tab21View.binding.llType21.background = ContextCompat.getDrawable(
                        tab21View.context,
                        R.color.transparent
                    )
                }

                if (state.data != null) {

                    // An existing table replaces the Ref's element, so the listener and the
                    // setData call below both act on that table instead of the fresh one.
                    table?.let {
                        showSmartTableView.element = it
                    }
                    // The listener gets the same position, filter, layout and display settings and
                    // the same Ref, so a reload through it goes back to tab21View.getChartData
                    // with this configuration.
                    showSmartTableView.element.setOnViewListener(
                        ChartDataListener(
                            tab21View,
                            index,
                            selectPeople,
                            layoutParams,
                            dealMapRule,
                            isShow,
                            showSmartTableView,
                            fragmentManager,
                            isLandscape,
                            subscribeType
                        )
                    )

                    // titleIcon is still null here when no theme is set.
                    showSmartTableView.element.setData(
                        mItemBean,
                        state.data,
                        fragmentManager,
                        isLandscape, subscribeType, is21 = true, iconBitmap = titleIcon
                    )

                    // A newly created table still has to be added to the layout
                    if (table == null) {
                        showSmartTableView.element.visibleIf(isShow)
                        showSmartTableView.element.tag = mItemBean.widgetId
                        tab21View.addItemView(showSmartTableView.element, layoutParams, index, updateTag)
                    }
                } else {
                    // With null data the table is bound empty and always added to the layout, even
                    // when an existing table was passed in.
                    showSmartTableView.element.setData(
                        mItemBean,
                        null,
                        fragmentManager,
                        isLandscape, subscribeType, is21 = true, iconBitmap = titleIcon
                    )
                    showSmartTableView.element.visibleIf(isShow)
                    showSmartTableView.element.tag = mItemBean.widgetId
                    tab21View.addItemView(showSmartTableView.element, layoutParams, index, updateTag)
                }
            }
            is ResultState.Error -> {
                // An error binds the same empty table as a null-data success, but without a title
                // icon.
                showSmartTableView.element.setData(
                    mItemBean,
                    null,
                    fragmentManager,
                    isLandscape, subscribeType, is21 = true
                )
                showSmartTableView.element.visibleIf(isShow)
                showSmartTableView.element.tag = mItemBean.widgetId
                tab21View.addItemView(showSmartTableView.element, layoutParams, index, updateTag)
            }
            else -> {

            }
        }
    }
}
