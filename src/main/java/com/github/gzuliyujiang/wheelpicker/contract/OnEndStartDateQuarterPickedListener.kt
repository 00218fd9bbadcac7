/*
 * Callback interface that receives start and end year-quarter pairs in one call.
 */
package com.github.gzuliyujiang.wheelpicker.contract

interface OnEndStartDateQuarterPickedListener {
    fun onDateSelected(startYear: Int, startQuarter: Int, endYear: Int, endQuarter: Int)
}
