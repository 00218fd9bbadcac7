/*
 * Mutable, Serializable holder for one item: a column title, a value and that value's own title,
 * each with link, tip and icon settings, plus color, width and nested sub-entries.
 */
package com.galmero.weihai.bean

import java.io.Serializable

/**
 * All parameters have defaults, so a no-argument constructor exists; link colors and icon flags
 * are non-null, but the three lists default to null.
 */
data class Type5ItemBean(
    var colTitle: String? = "",
    var colTitleLinkType: Int? = 0,
    var colTitleLinkUrl: String? = "",
    var colTitleLinkColor: String = "#3663D7",
    var colTitleParamList: MutableList<ParamListBean>? = null,
    var showColTitleTip: String? = "",
    var isShowColTitleIcon: Boolean = false,
    var titleValue: String? = "",
    var titleValueColor: Int? = 0,
    var titleValueIcon: Int? = 0,
    var titleValueLinkType: Int? = 0,
    var titleValueLinkUrl: String? = "",
    var titleValueLinkColor: String = "#3663D7",
    var titleValueParamList: MutableList<ParamListBean>? = null,
    var showTitleValueTip: String? = "",
    var isShowTitleValueIcon: Boolean = false,
    var titleValueTitle: String? = "",
    var showTitleValueTitleTip: String? = "",
    var isShowTitleValueTitleIcon: Boolean = false,
    var color: String? = "",
    var width: String? = "",
    var subTitle: MutableList<Type5ItemBottomBean>? = null
) : Serializable
