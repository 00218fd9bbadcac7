/*
 * Decides a cell's text colour from threshold rules. The caller passes one instance to forEach
 * over the relative-metric map, and each matching entry may overwrite the colour held in the
 * shared Ref; the caller returns that colour after the loop. Conditions are checked in order, so
 * when several hold, the last matching one with a usable colour wins.
 */
package com.galmero.weihai.tableChart

import android.graphics.Color
import android.util.Log
import com.bin.david.form.data.CellInfo
import com.galmero.commonlib.utils.StringUtils
import com.galmero.weihai.bean.RelativeField
import com.galmero.weihai.utils.parseRGBAString
import kotlin.jvm.internal.Ref

/**
 * 单元格文字颜色的 widgetStyle.relativeMetricFields 条件着色应用器。
 *
 *  - [invoke]：逐个 (key, relativeField)，仅当 [mapKey]==key 且 fieldsConfig.conditions 非空、size>0 时处理
 *  - 遍历 conditions：取条件值 condition.value、单元格数据去“%”后解析为 f（百分比除以 100）；
 *    relation 1(&gt;)/2(&gt;=)/3(&lt;)/4(&lt;=)/5(=) 任一成立且 condition.color 非 null 时着色
 *  - 着色：color 含 "#" -&gt; Color.parseColor；含 "rgba" -&gt; parseRGBAString 按 argb 写入 [colorRef]
 *  - 空值或 "-" 跳过；解析失败时记录日志并继续下一个条件
 */
internal class RelativeColorApplier(
    private val mapKey: String,
    private val info: CellInfo<out Any>?,
    private val colorRef: Ref.IntRef,
) : (String, RelativeField) -> Unit {
    override fun invoke(key: String, value: RelativeField) {
        value.fieldsConfig?.conditions?.let { conditions ->
            if (mapKey == key) {
                if (conditions.isNotEmpty()) {
                    for (condition in conditions) {
                        try {
                            // A null condition value compares as 0.
                            val f2 = condition.value?.toFloat() ?: 0f

                            // The cell text is read again for each condition. An empty cell or "-"
                            // matches no condition and leaves the colour as it was.
                            val s = info!!.data.toString()
                            if (StringUtils.isEmpty(s) || s == "-") {
                                continue
                            }

                            // Percent text is scaled so that it compares to a fraction: "85%"
                            // gives 0.85, which passes relation 1 against a condition value of 0.8
                            // but fails against 80.
                            val f = if (s.contains("%")) {
                                s.replace("%", "").toFloat() / 100
                            } else {
                                s.toFloat()
                            }

                            val relation = condition.relation
                            val color = condition.color

                            // A relation outside 1 to 5 never matches and leaves the colour
                            // unchanged. Relation 5 uses exact float equality.
                            if ((relation == 1 && f > f2) || (relation == 2 && f >= f2) || (relation == 3 && f < f2) ||
                                (relation == 4 && f <= f2) || (relation == 5 && f == f2)
                            ) {
                                // A colour with neither "#" nor "rgba", or an rgba string that
                                // parses to null, keeps the current colour.
                                color?.let { s ->
                                    if (s.contains("#")) {
                                        colorRef.element = Color.parseColor(s)
                                    } else if (s.contains("rgba")) {
                                        parseRGBAString(s)?.let {
                                            colorRef.element =
                                                Color.argb(
                                                    it.a, it.r, it.g, it.b
                                                )
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            Log.e("TAG", "setData: " + e.message)
                        }
                    }
                }
            }
        }
    }
}
