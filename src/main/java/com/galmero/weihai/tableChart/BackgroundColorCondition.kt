/*
 * Decides a table cell's background colour from the numeric rules configured for its column. It is
 * invoked once per (key, RelativeField) pair and acts only when the field's index equals the
 * column position given at construction. It then tests every configured condition against the
 * cell's value, and each match writes its parsed colour into the shared IntRef. The caller reads
 * the outcome from that holder afterwards: with several matches the last one wins, and with none
 * the holder keeps whatever the caller put in it.
 */
package com.galmero.weihai.tableChart

import android.graphics.Color as AndroidColor
import android.util.Log
import com.bin.david.form.data.CellInfo
import com.galmero.commonlib.utils.StringUtils
import com.galmero.weihai.bean.RelativeField
import com.galmero.weihai.utils.parseRGBAString
import kotlin.jvm.internal.Ref

// 表格背景颜色配置条件
internal class BackgroundColorCondition(
    private val colPosition: Int,
    private val info: CellInfo<*>?,
    private val color: Ref.IntRef,
) : (String, RelativeField) -> Unit {
    override fun invoke(key: String, value: RelativeField) {
        // Fields without an index, or without at least one condition, are ignored. The key
        // argument is never consulted here, so matching is by column position only.
        if (value.index != null && value.index == colPosition && value.fieldsConfig != null
            && value.fieldsConfig?.conditions != null && value.fieldsConfig?.conditions?.size!! > 0
        ) {
            value.fieldsConfig?.conditions?.forEach { condition ->
                try {
                    // A condition missing its colour, threshold or relation, or a cell whose value
                    // is null, is skipped without touching the colour.
                    if (condition.backgroundColor != null && condition.value != null && info?.value != null && condition.relation != null) {
                        // The threshold is parsed as a float, and text that is not a number throws
                        // into the catch below.
                        val colValueTemp = condition.value?.toFloat() ?: 0f // 配置的字段的值
                        val itemValueString = info!!.value.toString()
                        // 如果是空或者"-"，则不处理
                        if (StringUtils.isEmpty(itemValueString) || itemValueString == "-") {
                            // Returning from forEach skips only this condition, but the cell text
                            // is the same for every condition, so each later one skips too.
                            return@forEach
                        }
                        val itemValueTemp: Float // 表格的值
                        // Percent text is scaled to a fraction before comparing: "12.5%" becomes
                        // 0.125, which matches relation 1 with threshold "0.1" but not with
                        // threshold "10".
                        if (itemValueString.contains("%")) {
                            itemValueTemp =
                                itemValueString.replace("%", "").toFloat() / 100
                        } else {
                            itemValueTemp = itemValueString.toFloat()
                        }
                        // Relation codes pick the comparison: 1 greater, 2 greater or equal, 3
                        // less, 4 less or equal, 5 equal. Any other code leaves the colour
                        // unchanged.
                        if (condition.relation != null && condition.relation == 1) { // 大于
                            if (itemValueTemp > colValueTemp) {
                                // Colours containing '#' go through Color.parseColor, and those
                                // containing "rgba" go through parseRGBAString. Any other text
                                // sets nothing, a malformed hex string throws into the catch, and
                                // a null rgba result leaves the colour as it was.
                                if (condition.backgroundColor!!.contains("#")) {
                                    color.element = AndroidColor.parseColor(condition.backgroundColor)
                                } else if (condition.backgroundColor!!.contains("rgba")) {
                                    parseRGBAString(condition.backgroundColor)?.let {
                                        color.element = AndroidColor.argb(it.a, it.r, it.g, it.b)
                                    }
                                }
                            }
                        } else if (condition.relation != null && condition.relation == 2) { // 大于等于
                            if (itemValueTemp >= colValueTemp) {
                                if (condition.backgroundColor!!.contains("#")) {
                                    color.element = AndroidColor.parseColor(condition.backgroundColor)
                                } else if (condition.backgroundColor!!.contains("rgba")) {
                                    parseRGBAString(condition.backgroundColor)?.let {
                                        color.element = AndroidColor.argb(it.a, it.r, it.g, it.b)
                                    }
                                }
                            }
                        } else if (condition.relation != null && condition.relation == 3) { // 小于
                            if (itemValueTemp < colValueTemp) {
                                if (condition.backgroundColor!!.contains("#")) {
                                    color.element = AndroidColor.parseColor(condition.backgroundColor)
                                } else if (condition.backgroundColor!!.contains("rgba")) {
                                    parseRGBAString(condition.backgroundColor)?.let {
                                        color.element = AndroidColor.argb(it.a, it.r, it.g, it.b)
                                    }
                                }
                            }
                        } else if (condition.relation != null && condition.relation == 4) { // 小于等于
                            if (itemValueTemp <= colValueTemp) {
                                if (condition.backgroundColor!!.contains("#")) {
                                    color.element = AndroidColor.parseColor(condition.backgroundColor)
                                } else if (condition.backgroundColor!!.contains("rgba")) {
                                    parseRGBAString(condition.backgroundColor)?.let {
                                        color.element = AndroidColor.argb(it.a, it.r, it.g, it.b)
                                    }
                                }
                            }
                        } else if (condition.relation != null && condition.relation == 5) { // 等于
                            // Equality is an exact float comparison of the two parsed values, so
                            // "50%" equals a threshold of "0.5".
                            if (itemValueTemp == colValueTemp) {
                                if (condition.backgroundColor!!.contains("#")) {
                                    color.element = AndroidColor.parseColor(condition.backgroundColor)
                                } else if (condition.backgroundColor!!.contains("rgba")) {
                                    parseRGBAString(condition.backgroundColor)?.let {
                                        color.element = AndroidColor.argb(it.a, it.r, it.g, it.b)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failure in one condition is logged and skips only that condition; the
                    // remaining conditions still run.
                    Log.e("TAG", "setData: ${e.message}")
                }
            }
        }
    }
}
