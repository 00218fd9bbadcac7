/*
 * Immutable holder of one condition's property, operator, value and data type, with operatorList
 * left untyped.
 */
package com.galmero.weihai.bean

data class ProductConditionBean(
    val calcValue: String,
    val dataType: String,
    val operator: String,
    val operatorList: Any,
    val property: String,
    val propertyName: String
)
