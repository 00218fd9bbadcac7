/*
 * Callback over link entries that, for the entry whose name matches this column, writes the link
 * type and target into the shared Ref holders and appends one parameter per configured field for
 * the clicked row to paramList. Callers read linkType, linkUrl and paramList after iterating the
 * entries.
 */
package com.galmero.weihai.tableChart

import com.bin.david.form.data.column.Column
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.Content
import com.galmero.weihai.bean.ParamListBean
import com.galmero.weihai.utils.ChartUtils
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref

//内组件联动操作
class TableChartLinkAction(
    private val column: Column<Any>,
    private val linkType: Ref.IntRef,
    private val linkUrl: Ref.ObjectRef<String>,
    private val resultList: Ref.ObjectRef<List<LinkedHashMap<String, Any>>>,
    private val position: Int,
    private val boardItemBean: BoardItemBean,
    private val paramList: MutableList<ParamListBean>
) : (String, Content) -> Unit {

    override fun invoke(key: String, link: Content) {
        if (column.columnName == link.name) {
            // Type defaults to 1 when unset; openType 3 forces type 3.
            linkType.element = link.linkType ?: 1
            if (link.openType == 3) linkType.element = 3
            // Only type 2 takes templateComment as the target, empty when null.
            if (linkType.element == 2) {
                linkUrl.element = link.templateComment ?: ""
            } else { //内部报表
                linkUrl.element = link.reportId.toString()
                for (paramListBean in link.paramList) {

                    //取维度值
                    val ms = mutableListOf<String>()
                    // position must be a valid row index; every cell whose key equals chartField
                    // is added as text.
                    resultList.element[position].forEach { item ->
                        if (item.key == paramListBean.chartField) {
                            ms.add("${item.value}")
                        }
                    }
                    //常量取值，不为空时覆盖维度值
                    boardItemBean.chartConfigBean?.widgetProps?.configFilters?.forEach { model ->
                        if (model.name == paramListBean.chartField) {
                            val valueList = ChartUtils.getStrList(model.defaultValue)
                            val mms = valueList?.joinToString(",") ?: ""
                            // A non-empty constant default replaces the row values with one
                            // comma-joined entry, e.g. ["a","b"] becomes "a,b".
                            if (mms.isNotEmpty()) {
                                ms.clear()
                                ms.add(mms)
                            }
                        }
                    }
                    // paramList is never cleared here, so repeated calls accumulate entries.
                    paramList.add(ParamListBean(paramListBean.chartField, paramListBean.globalSearchFields, ms))
                }
            }
        }
    }
}
