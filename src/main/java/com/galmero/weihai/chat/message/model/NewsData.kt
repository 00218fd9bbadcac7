/*
 * Immutable news record; Gson's SerializedName maps snake_case JSON keys such as adv_mark and
 * post_time onto camelCase properties, while url keeps its name.
 */
package com.galmero.weihai.chat.message.model

import com.google.gson.annotations.SerializedName

data class NewsData(
    @SerializedName("adv_mark")
    val advMark: String,
    @SerializedName("ai_content")
    val aiContent: String,
    @SerializedName("ai_title")
    val aiTitle: String,
    @SerializedName("post_time")
    val postTime: String,
    val url: String
)
