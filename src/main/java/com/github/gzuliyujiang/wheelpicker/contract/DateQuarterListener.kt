/*
 * Callback interface that receives a chosen year and its quarter.
 */
package com.github.gzuliyujiang.wheelpicker.contract

interface DateQuarterListener {
    fun onDateSelected(year: Int, quarter: Int)
}
