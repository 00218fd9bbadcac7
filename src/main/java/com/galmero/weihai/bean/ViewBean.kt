/*
 * Serializable view record of an id, untyped computed values and optional comparison field items.
 */
package com.galmero.weihai.bean

import java.io.Serializable

/**
 * viewPanelId is "1" when omitted and null only if passed explicitly.
 */
data class ViewBean(
    val computed: List<Any>,
    val momAndYoy: List<WHBIWidgetFieldsItemModel>?,
    val viewPanelId: String? = "1",
    val id: String
) : Serializable
