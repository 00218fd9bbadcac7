/*
 * Serializable title and subtitle holder whose fields all have defaults, so it can be built with
 * no arguments.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class MatrixItemBean(
    var title: String? = "",
    var titleValue: String? = "",
    var subTitle: String? = "",
    var subTitleValue: String? = "",
    var showSubTitle: Boolean = false
) : Serializable
