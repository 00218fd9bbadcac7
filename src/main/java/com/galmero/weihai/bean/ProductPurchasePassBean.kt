package com.galmero.weihai.bean

import java.io.Serializable

/**
 * 商品参数传递bean
 */
data class ProductPurchasePassBean(

    var id: String?,
    var price: Float?,

    var unit: String,                       //单位（份、个）

    var belong: String? = "",
    var minimumQuantity: Int,               //最低购买数量

    var brandLogoUrl: String,
    var title: String,
    var payMsg: String,

    val mixSale: Int?,                   //是否混拼

    val optionsList: ArrayList<ValueAddOptionSelectItemBean>?
) : Serializable
