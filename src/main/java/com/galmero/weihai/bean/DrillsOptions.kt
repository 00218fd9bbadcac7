/*
 * Serializable drill-down state: the current level, its name and untyped history entries.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class DrillsOptions(
    val drillsHistory: List<Any>,
    val drillsLevel: Int,
    val drillsName: String
) : Serializable
