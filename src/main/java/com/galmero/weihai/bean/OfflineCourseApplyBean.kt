/*
 * Carries one offline course entry as plain read-only fields, and implementing Serializable lets
 * it be written through Java serialization.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class OfflineCourseApplyBean(
        val id: String,
        val title: String,
        val price: String,//价格
        val type: String,//显示再第二行标签之后的
        val time: String,
        val remain: Int,
        val statusStr: String,//动态显示
        val chargeType: Int,//1—线下
        val productServiceId: String//商品ID，取销售商品id
) : Serializable
