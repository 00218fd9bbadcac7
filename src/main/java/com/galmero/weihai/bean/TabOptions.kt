package com.galmero.weihai.bean

import java.io.Serializable

/**
 * @description: 多页签布局
 *
 */
data class TabOptions constructor(
    val tabList: List<TabList>?,
    val tabStyle: Style,
) : Serializable
