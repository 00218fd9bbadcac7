package com.galmero.weihai.bean

import java.io.Serializable

/**
 * The look of a multi-tab layout or one of its tabs; type picks the tab style (segmented tabs,
 * drop-down picker ...), null meaning the default.
 */
data class Style(
    val type: Int? = null
) : Serializable
