/*
 * Describes one tab with its position, label text, style, relation list and bound widget id.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class TabList constructor(
    val id: String,
    val pos: Pos,
    val text: String,
    val style:Style,
    val relation: List<String>,
    val bindWidgetId:String
) : Serializable
