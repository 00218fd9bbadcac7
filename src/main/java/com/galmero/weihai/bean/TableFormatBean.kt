/*
 * Turns each table cell into its display text.
 */
package com.galmero.weihai.bean

import com.bin.david.form.data.format.IFormat

class TableFormatBean : IFormat<CellItemBean> {
    override fun format(t: CellItemBean?): String {
        // A null cell or a null value yields an empty string.
        return t?.value ?: ""
    }
}
