/*
 * Decides a table cell's text colour from the numeric rules configured for the field whose map key
 * matches this cell's column key. For each (key, RelativeField) pair it is given, it compares the
 * cell's data against every configured condition, and each match writes its parsed colour into the
 * shared IntRef. The caller reads the result from that holder afterwards: the last matching
 * condition wins, and when none match the holder keeps its prior value.
 */
package com.galmero.weihai.tableChart

import android.graphics.Color as AndroidColor
import android.util.Log
import com.bin.david.form.data.CellInfo
import com.galmero.commonlib.utils.StringUtils
import com.galmero.weihai.bean.RelativeField
import com.galmero.weihai.utils.parseRGBAString
import kotlin.jvm.internal.Ref

// 表格文字颜色配置条件
internal class TextColorCondition(
    private val mapKey: String,
    private val t: CellInfo<*>,
    private val color: Ref.IntRef
) : (String, RelativeField) -> Unit {
    override fun invoke(key: String, value: RelativeField) {
        // Only the entry whose key equals mapKey and that has at least one condition is evaluated;
        // all others return at once.
        if (mapKey == key && value.fieldsConfig != null
            && value.fieldsConfig?.conditions != null && value.fieldsConfig?.conditions?.size!! > 0
        ) {
            value.fieldsConfig?.conditions?.forEach { condition ->
                try {
                    // A missing threshold counts as 0. With no value, relation 1 and cell text
                    // "5", the test 5 > 0 passes. Non-numeric threshold text throws into the
                    // catch.
                    val colValueTemp = condition.value?.toFloat() ?: 0f // 配置的字段的值
                    // The cell's data is compared through its string form, so a null data value
                    // becomes the text "null", fails to parse and lands in the catch.
                    val itemValueString = t.data.toString()
                    // 如果是空或者"-"，则不处理
                    if (StringUtils.isEmpty(itemValueString) || itemValueString == "-") {
                        // Skips this condition, but the cell text is the same for each condition,
                        // so every later one skips as well.
                        return@forEach
                    }
                    val itemValueTemp: Float // 表格的值
                    // "12.5%" is compared as 0.125, so percent cells need fractional thresholds.
                    if (itemValueString.contains("%")) {
                        itemValueTemp =
                            itemValueString.replace("%", "").toFloat() / 100
                    } else {
                        itemValueTemp = itemValueString.toFloat()
                    }
                    // The codes mean 1 greater, 2 greater or equal, 3 less, 4 less or equal, 5
                    // exact float equality. A null or other relation sets nothing.
                    if (condition.relation != null && condition.relation == 1) {
                        if (itemValueTemp > colValueTemp) {
                            // A null colour, or one with neither '#' nor "rgba", leaves the holder
                            // unchanged. A malformed hex string makes parseColor throw into the
                            // catch.
                            if (condition.color != null) {
                                if (condition.color!!.contains("#")) {
                                    color.element = AndroidColor.parseColor(condition.color)
                                } else if (condition.color!!.contains("rgba")) {
                                    parseRGBAString(condition.color)?.let {
                                        color.element = AndroidColor.argb(it.a, it.r, it.g, it.b)
                                    }
                                }
                            }
                        }
                    } else if (condition.relation != null && condition.relation == 2) {
                        if (itemValueTemp >= colValueTemp) {
                            if (condition.color != null) {
                                if (condition.color!!.contains("#")) {
                                    color.element = AndroidColor.parseColor(condition.color)
                                } else if (condition.color!!.contains("rgba")) {
                                    parseRGBAString(condition.color)?.let {
                                        color.element = AndroidColor.argb(it.a, it.r, it.g, it.b)
                                    }
                                }
                            }
                        }
                    } else if (condition.relation != null && condition.relation == 3) {
                        if (itemValueTemp < colValueTemp) {
                            if (condition.color != null) {
                                if (condition.color!!.contains("#")) {
                                    color.element = AndroidColor.parseColor(condition.color)
                                } else if (condition.color!!.contains("rgba")) {
                                    parseRGBAString(condition.color)?.let {
                                        color.element = AndroidColor.argb(it.a, it.r, it.g, it.b)
                                    }
                                }
                            }
                        }
                    } else if (condition.relation != null && condition.relation == 4) {
                        if (itemValueTemp <= colValueTemp) {
                            if (condition.color != null) {
                                if (condition.color!!.contains("#")) {
                                    color.element = AndroidColor.parseColor(condition.color)
                                } else if (condition.color!!.contains("rgba")) {
                                    parseRGBAString(condition.color)?.let {
                                        color.element = AndroidColor.argb(it.a, it.r, it.g, it.b)
                                    }
                                }
                            }
                        }
                    } else if (condition.relation != null && condition.relation == 5) {
                        if (itemValueTemp == colValueTemp) {
                            if (condition.color != null) {
                                if (condition.color!!.contains("#")) {
                                    color.element = AndroidColor.parseColor(condition.color)
                                } else if (condition.color!!.contains("rgba")) {
                                    parseRGBAString(condition.color)?.let {
                                        color.element = AndroidColor.argb(it.a, it.r, it.g, it.b)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // After logging, only the failing condition is skipped; later conditions are
                    // still tried.
                    Log.e("TAG", "setData: ${e.message}")
                }
            }
        }
    }
}
