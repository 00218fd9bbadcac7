/*
 * Callback run once per keyed group of board items, appending the group's rebuilt sequence to
 * changeList. Items of any type other than 17 or 5 pass through unchanged. Qualifying runs of type
 * 17 or type 5 become one merged copy of the run's closing item. The run counters and pending
 * lists are Ref and list objects passed in by the caller, so their state is shared with the
 * caller. Each closed run resets its counter and list.
 */
package com.galmero.weihai.utils

import com.galmero.weihai.bean.BoardItemBean
import kotlin.jvm.internal.Ref

class DealType17and5Action(
    private val sequenceCount: Ref.IntRef,
    private val type17List: MutableList<BoardItemBean>,
    private val changeList: MutableList<BoardItemBean>,
    private val sequenceCount5: Ref.IntRef,
    private val type5List: MutableList<BoardItemBean>
) : (String, List<BoardItemBean>) -> Unit {
    override fun invoke(key: String, items: List<BoardItemBean>) {

        // Runs of adjacent type-17 (or type-5) widgets that are not full width (w == 12)
        // are collected and merged into a single type-171 (or type-51) item.
        items.forEachIndexed { index, item ->
            if (item.widgetType != 21) {
                // Done for every item except type 21, before the item can be collected, so the
                // special list starts empty on this pass.
                item.specialTypeList = mutableListOf()
            }
            if (item.widgetType == 17) {
                // An item is collected only if a neighbour on either side is also type 17, so a
                // lone type-17 item is never merged.
                if ((index + 1 < items.size && items[index + 1].widgetType == 17) || (index - 1 >= 0 && items[index - 1].widgetType == 17)) {
                    if (item.chartConfigBean?.position?.w != 12) {
                        sequenceCount.element++
                        type17List.add(item)
                    }
                }

                // Example: types 17(w6), 17(w6), 3 leave the first item pending, then produce a
                // 171 copy of the second item holding both items, followed by the type-3 item. A
                // full-width next item closes the run before it, and that item is then kept on its
                // own.
                if (sequenceCount.element > 0 && ((index + 1 >= items.size || items[index + 1].widgetType != 17) || (index + 1 < items.size && items[index + 1].widgetType == 17 && items[index + 1].chartConfigBean?.position?.w == 12))) {
                    val copyItem = item.copy()
                    copyItem.specialTypeList?.addAll(type17List)
                    copyItem.widgetType = 171
                    changeList.add(copyItem)
                    type17List.clear()
                    sequenceCount.element = 0
                } else if (sequenceCount.element <= 0) {
                    changeList.add(item)
                }
            } else if (item.widgetType == 5) {
                // Same rules as the type-17 branch, using its own counter and list and producing
                // type 51.
                if ((index + 1 < items.size && items[index + 1].widgetType == 5) || (index - 1 >= 0 && items[index - 1].widgetType == 5)) {
                    if (item.chartConfigBean?.position?.w != 12) {
                        sequenceCount5.element++
                        type5List.add(item)
                    }
                }

                if (sequenceCount5.element > 0 && ((index + 1 >= items.size || items[index + 1].widgetType != 5) || (index + 1 < items.size && items[index + 1].widgetType == 5 && items[index + 1].chartConfigBean?.position?.w == 12))) {
                    val copyItem = item.copy()
                    copyItem.specialTypeList?.addAll(type5List)
                    copyItem.widgetType = 51
                    changeList.add(copyItem)
                    type5List.clear()
                    sequenceCount5.element = 0
                } else if (sequenceCount5.element <= 0) {
                    changeList.add(item)
                }
            } else {
                changeList.add(item)
            }
        }
    }
}
