package com.galmero.weihai.bean

import java.io.Serializable

/**
 * description : 用于分页返回的总数相关返回
 */

data class Pagination(
    val pageNo: Int,
    val pageSize: Int,
    val totalCount: Int
) : Serializable
