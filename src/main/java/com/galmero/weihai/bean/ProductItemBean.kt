/*
 * Holds one product record as read-only properties, pairing coded fields such as businessType,
 * ruleType and discountConfig with matching Str or Name text fields, and nesting case, contact,
 * discount-detail and mixed-sale option beans.
 */
package com.galmero.weihai.bean

/**
 * As a data class, its equals, hashCode and copy use all thirty properties. contactUser is typed
 * Any, so its type must be checked before use, and the nullable prices, tags and lists need null
 * handling.
 */
data class ProductItemBean (
        val briefIntroduction: String,
        val businessType: String,
        val businessTypeStr: String,
        val caseList: List<HistoryCustomerBean>?,
        val categoryRootId: String,
        val contactUser: Any,
        val contactLinkMan: ProductWxUserBean?,
        val contentPrice: Float?,
        val cover: String,
        val discountConfig: String,
        val discountConfigDetails: List<ProductDiscountConfigDetail>,
        val discountConfigStr: String,
        val id: String,
        val introduction: String,
        val minimumQuantity: Int,
        val payMsg: String,
        val priceUnit: String,
        val relationSystem: String,
        val relationSystemName: String,
        val ruleType: String?,
        val ruleTypeStr: String,
        val saleOnApp: String,
        val saleOnline: String,
        val serviceCode: String,
        val serviceName: String,
        val showPrice: Float?,
        val tags: String?,
        val mixSale: Int?,
        val mixSaleConfigList: ArrayList<ValueAddOptionSelectItemBean>?,
        val multiConfig: Int?

)
