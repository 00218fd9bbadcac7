/*
 * Groups card lists for one tenant and board; only cards is non-null.
 */
package com.galmero.weihai.bean

data class WorkBeanResultBean(
    val tenantId:String?,
    val boardId:String?,
    val cards:List<CardItemBean>,
    val mineCards:List<CardItemBean>?
)
