/*
 * Turns each day's rows into a DayItem through ChartUtils.dealItem with the widget bean, then
 * appends it to the list shared through the Ref.
 */
package com.galmero.weihai.bi.view

import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.DayItem
import com.galmero.weihai.utils.ChartUtils
import kotlin.jvm.internal.Ref

class DayItemCollector(
    private val mItemBean: BoardItemBean,
    private val greenDays: Ref.ObjectRef<MutableList<DayItem>>
) : Function2<String, @JvmSuppressWildcards List<LinkedHashMap<String, Any?>>, Unit> {
    override fun invoke(day: String, data: List<LinkedHashMap<String, Any?>>) {
        val item = ChartUtils.dealItem(mItemBean, data)
        // Items are appended in call order with no de-duplication, so the same day passed twice
        // gives two entries.
        greenDays.element.add(DayItem(day,item))

    }


}
