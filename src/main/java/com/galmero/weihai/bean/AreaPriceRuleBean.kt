/*
 * Holds one area-range pricing rule as a Serializable data class with value-based equality.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class AreaPriceRuleBean (
    val areaPrice: String,
    val areaRangeEnd: Any,
    val areaRangeStart: Double,
    val endCalcRule: Any,
    val infinity: Int,
    val priceConfigId: Int,
    val startCalcRule: Int
):Serializable{

}
