/*
 * Numbers rows continuously across pages of ten: position 1 on page 3 shows 21.
 */
package com.galmero.weihai.tableChart

import com.bin.david.form.data.format.sequence.NumberSequenceFormat

// 自定义表格序号头的显示
internal class CreateTableViewSequenceFormat(private val pageNo: Int) : NumberSequenceFormat() {
    override fun format(position: Int): String {
        return (position + (pageNo - 1) * 10).toString()
    }
}
