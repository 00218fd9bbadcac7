/*
 * Handles a click on a table cell that carries a jump link. It is called once per link entry and
 * acts only on the entry whose name matches the clicked column. It writes the link type and target
 * into shared Ref holders, which the caller reads afterwards. For report jumps it also adds one
 * parameter per configured field, taking the values from the clicked row unless a configured
 * filter supplies a default.
 */
package com.galmero.weihai.tableChart

import com.bin.david.form.data.column.Column
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.Content
import com.galmero.weihai.bean.ParamListBean
import com.galmero.weihai.utils.ChartUtils
import kotlin.jvm.internal.Ref

internal class ClickJumpItemHandler(
    private val column: Column<Any>,
    private val linkType: Ref.IntRef,
    private val linkUrl: Ref.ObjectRef<String>,
    private val resultList: List<LinkedHashMap<String, Any>>,
    private val position: Int,
    private val boardItemBean: BoardItemBean,
    private val paramList: MutableList<ParamListBean>
) : (String, Content) -> Unit {
    override fun invoke(key: String, item: Content) {
        if (column.columnName == item.name) {
            // A null link type falls back to 1, and openType 3 then forces 3. The template branch
            // is therefore taken only when linkType is 2 and openType is not 3.
            linkType.element = item.linkType ?: 1
            if (item.openType == 3) {
                linkType.element = 3
            }
            if (linkType.element == 2) {
                linkUrl.element = item.templateComment ?: ""
            } else {
                linkUrl.element = "${item.reportId}"
                for (jumpItemParam in item.paramList) {
                    val defaultValue = mutableListOf<String>()
                    // position must be a valid index into resultList, or the indexing throws.
                    resultList[position].forEach(
                        ParamValueCollector(jumpItemParam, defaultValue)
                    )

                    boardItemBean.chartConfigBean?.widgetProps?.configFilters?.forEach {
                        if (it.name == jumpItemParam.chartField) {
                            val valueList = ChartUtils.getStrList(it.defaultValue)
                            val defaultValueStr =
                                if (!valueList.isNullOrEmpty()) valueList.joinToString(separator = ",") else ""
                            // A matching filter with a non-empty default replaces all the row
                            // values with one joined entry, e.g. defaults ["A","B"] give ["A,B"].
                            // When several filters match, the last non-empty one wins.
                            if (defaultValueStr.isNotEmpty()) {
                                defaultValue.clear()
                                defaultValue.add(defaultValueStr)
                            }
                        }
                    }

                    // paramList is only ever appended to, so each matching call adds more entries.
                    paramList.add(
                        ParamListBean(
                            jumpItemParam.chartField,
                            jumpItemParam.globalSearchFields,
                            defaultValue
                        )
                    )
                }
            }
        }
    }
}
