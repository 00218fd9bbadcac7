/*
 * Serializable milestone description and flag, plus a list of attachment URLs, none nullable.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class PerYearMileStone(
    val attachmentUrlList: List<String>,
    val milestoneDesc: String,
    val milestoneFlag: String
) : Serializable
