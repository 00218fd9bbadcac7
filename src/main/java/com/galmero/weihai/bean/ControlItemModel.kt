/*
 * Holds one filter control's settings: its type and width, how it filters, relative date bounds,
 * conditions, a default value and clearing behaviour. Most settings are mutable so they can be
 * adjusted after construction.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class ControlItemModel(
    val type:String,
    val width: String,
    var filterControlType: Int? = 1,
    var filterCondition: Int? = null,
    var relativeDateStart: WHBIFieldsItemDateModel? = null,
    var relativeDateEnd: WHBIFieldsItemDateModel? = null,
    var defaultValue:Any?=null,
    var conditions: WHBIFieldsItemConditionsModel? = null,
    var relative: WHBIFieldsItemFilterConditionsModel?=null,
    var  filterAllowClearType: Int?= 1,
    val single:Boolean=false,
    val relativeCircleDateStart: String? = null
): Serializable{
    /**
     * Covers all twelve constructor properties, including the read-only single and
     * relativeCircleDateStart.
     */
    override fun toString(): String {
        return "ControlItemModel(type=$type, width=$width, filterControlType=$filterControlType, filterCondition=$filterCondition, relativeDateStart=$relativeDateStart, relativeDateEnd=$relativeDateEnd, defaultValue=$defaultValue, conditions=$conditions, relative=$relative, filterAllowClearType=$filterAllowClearType, single=$single, relativeCircleDateStart=$relativeCircleDateStart)"
    }


}
