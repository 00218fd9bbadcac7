package com.galmero.weihai.bean

import java.io.Serializable

/**
 * 榜单
 */
data class BoardBean(
    val charts: List<BoardItemBean>,//榜单条目
    val resultList: List<BoardItemBean>,
    val config: String,//配置
    val published: Boolean,//是否发布
    val bizId: Int,//业务id
    val name: String//榜单名称
) : Serializable
