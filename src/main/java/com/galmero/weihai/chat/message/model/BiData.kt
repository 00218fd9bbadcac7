package com.galmero.weihai.chat.message.model

/**
 * 回答中的 BI 网页块（```wh-chart）：url 为图表页面；w/h 为原图宽高，pcW/pcH 为 PC 端栅格宽高（行数）。
 */
data class BiData(
    val url: String?,
    val w: Float? = null,
    val h: Float? = null,
    val pcW: Double? = null,
    val pcH: Float? = null
) : AnswerParsedData()
