/*
 * Serializable data class holding one chart widget's configuration, including pagination, view,
 * styling, metrics and two optional position fields.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class ChartConfigBean(
    val drills: Drills?,
    val mPos: Pos?,
    val orders: List<Any>,
    val pagination: Pagination,
    val pos: Pos,
    val view: ViewBean,
    val widgetId: String,
    val widgetProps: WidgetProps,
    val tabOptions: TabOptions?,
    val widgetStyle: WidgetStyle?,
    val metrics: MutableList<WHBIWidgetFieldsItemModel>) : Serializable {
    /**
     * Returns mPos when it is non-null, otherwise falls back to the required pos.
     */
    val position: Pos
        get() {
            return mPos ?: pos
        }
}
