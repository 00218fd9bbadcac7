/*
 * Immutable value holder grouping a share's code, source and target ids, path, nested
 * TemplateData, cover and title/description text; only channel may be null.
 */
package com.galmero.weihai.bean

data class ShareGenerateResult(
    val id: Int,
    val shareCode: String,
    val source: Int,
    val target: Int,
    val targetId: String,
    val channel: String?,
    val pathType: Int,
    val path: String,
    val clickAmount: String,
    val extra: String,
    val templateData: TemplateData,
    val cover: String,
    val shareTitle: String,
    val shareDescription: String
)
