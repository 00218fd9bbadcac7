/*
 * Serializable holder of one non-null list of metric field items.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class WHBIConfigWidgetPropsModel(
    val metrics: List<WHBIWidgetFieldsItemModel>
) : Serializable
