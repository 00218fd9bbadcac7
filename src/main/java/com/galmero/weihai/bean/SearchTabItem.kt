package com.galmero.weihai.bean

import java.io.Serializable
import java.util.ArrayList

/**
 *类的介绍：搜索结果分类
 */
data class SearchTabItem(
    val code:String,
    val name:String,
    val search: ArrayList<ItemTab>
): Serializable
