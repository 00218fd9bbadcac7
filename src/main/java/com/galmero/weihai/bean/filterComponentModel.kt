/*
 * Serializable holder pairing a component id and text with an optional control, related widget
 * fields and one extra field.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class filterComponentModel(
    val id: String? = "",                          //组件ID
    val text: String? = "",              //控件文字描述
    var control: ControlItemModel? = null,
    val relative: MutableList<WHBIWidgetFieldsItemModel>? = null,
    var externalObj: WHBIWidgetFieldsItemModel? = null,
) : Serializable
