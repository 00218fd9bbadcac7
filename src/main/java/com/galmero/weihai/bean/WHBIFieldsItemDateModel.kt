/*
 * Holds a relative-date choice and its typed input as nullable text.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class WHBIFieldsItemDateModel(
    val relativeDateSelect: String?,
    val relativeDateInput: String?,
) : Serializable
