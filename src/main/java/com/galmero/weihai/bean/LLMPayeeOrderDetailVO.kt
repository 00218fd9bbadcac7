package com.galmero.weihai.bean

/*
* 订单详情列表对象*/
data class LLMPayeeOrderDetailVO(
    val orderId: String? = null,   //订单id
    val target: Int?=null,   //消费目标
    val targetCode: String? = null,   //目标数据code
    val targetName: String? = null,  //商品名
    val price: String? = null,  //价格
    val amount: String? = null,  //总金额
    val quantity: String? = null,  //数量
    val showQuantity: String? = null,//显示数量
)
