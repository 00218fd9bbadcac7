/*
 * Adapts a SmartTable column click to lambdaCreateTableView4, combining the state captured when
 * the listener was built with the clicked column, cell text, row object and position.
 */
package com.galmero.weihai.tableChart

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.bin.david.form.data.column.Column
import com.bin.david.form.listener.OnColumnItemClickListener
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.DrillConfigBean
import com.galmero.weihai.bean.FieldsConfigBean
import com.galmero.weihai.bean.RelateChartProps
import kotlin.jvm.internal.Ref

internal class CreateTableViewClickListener(
    private val pageNo: Int,
    private val drills: List<DrillConfigBean?>?,
    private val boardItemBean: BoardItemBean,
    private val linkFields: LinkedHashMap<RelateChartProps, FieldsConfigBean>?,
    private val finalList: Ref.ObjectRef<List<LinkedHashMap<String, String>>>,
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val isLandscape: Boolean, // 是否是横屏
    private val resultList: Ref.ObjectRef<List<LinkedHashMap<String, Any?>>>,
    private val callback: (BoardItemBean) -> Unit,
) : OnColumnItemClickListener<Any> {
    override fun onClick(column: Column<Any>, value: String?, t: Any?, position: Int) {
        // The list holders are passed as Ref objects rather than their contents, so the handler
        // reads whatever lists they hold at click time rather than at construction.
        lambdaCreateTableView4(
            pageNo,
            drills,
            boardItemBean,
            linkFields,
            finalList,
            context,
            fragmentManager,
            isLandscape,
            resultList,
            callback,
            column,
            value,
            t,
            position
        )
    }

}
