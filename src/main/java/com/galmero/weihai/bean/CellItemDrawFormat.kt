/*
 * Lays out and draws cells of CellItemBean columns for the table library, sizing each cell to its
 * column's minimum width and height.
 */
package com.galmero.weihai.bean

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import com.bin.david.form.core.TableConfig
import com.bin.david.form.data.CellInfo
import com.bin.david.form.data.column.Column
import com.bin.david.form.data.format.draw.IDrawFormat

data class CellItemDrawFormat(
   val name : String,
   val cellItemBean: CellItemBean
) : IDrawFormat<CellItemBean> {
    override fun measureWidth(column: Column<CellItemBean>?, position: Int, config: TableConfig?): Int {
        // The !! throws if the column is null.
        return column!!.minWidth
    }

    override fun measureHeight(column: Column<CellItemBean>?, position: Int, config: TableConfig?): Int {
        return column!!.minHeight
    }

    override fun draw(c: Canvas?, rect: Rect?, cellInfo: CellInfo<CellItemBean>?, config: TableConfig?) {
        // Skips drawing when any of these is null.
        if (c == null || rect == null || cellInfo == null) return
        // The text baseline sits at the rect's vertical centre, so glyphs rise above the midline.
        // Each call builds a new default Paint, and a null value draws as an empty string.
        c.drawText(cellInfo.value ?: "", rect.left.toFloat(), rect.centerY().toFloat(), Paint())
    }
}
