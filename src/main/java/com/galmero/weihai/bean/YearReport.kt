/*
 * Pairs two immutable integer fields, hasYearReport and hasAdvance, with no defaults.
 */
package com.galmero.weihai.bean

data class YearReport(
        val hasYearReport: Int,
        val hasAdvance: Int
)
