/*
 * Gives the table library a cell's text and its layout through IForm: how many columns and rows
 * the cell spans, and how its text is aligned.
 */
package com.galmero.weihai.bean

import android.graphics.Paint

import com.bin.david.form.data.form.IForm

data class CellItemBean(
  var value : String,
  var realValue: String,
  private val spanWidth: Int = 1,
  private val spanHeight: Int = 1,
  private val loc: Paint.Align = Paint.Align.CENTER
):IForm {
    override fun getSpanWidthSize(): Int {
        return spanWidth
    }

    override fun getSpanHeightSize(): Int {
        return spanHeight
    }

    override fun getAlign(): Paint.Align {
       return loc
    }
}
