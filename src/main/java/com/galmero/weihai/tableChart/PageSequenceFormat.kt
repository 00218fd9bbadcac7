package com.galmero.weihai.tableChart

import com.bin.david.form.data.format.sequence.NumberSequenceFormat

/**
 * 分页表格序号：显示序号 = position + (pageNo - 1) * 10。
 */
class PageSequenceFormat(
    private val pageNo: Int,
) : NumberSequenceFormat() {
    /** 表格引擎调用点：返回第 position 行的显示序号 */
    override fun format(position: Int): String =
        (position + (pageNo - 1) * 10).toString()
}
