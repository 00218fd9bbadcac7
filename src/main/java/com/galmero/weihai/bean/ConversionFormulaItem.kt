/*
 * Holds two nullable string values and a nullable field name.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class ConversionFormulaItem(
        val value1:String?,
        val value2: String?,
        val fieldName: String?
): Serializable
