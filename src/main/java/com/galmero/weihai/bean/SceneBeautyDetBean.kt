/*
 * Holds one service's details (covers, pricing, contact lists, past customers, share images and
 * tags) as read-only properties.
 */
package com.galmero.weihai.bean

/**
 * Only minAmount, priceConfigList, showPageList, showType and both contact lists accept null;
 * every other property must be non-null.
 */
data class SceneBeautyDetBean(
    val id: Int,
    val cover: String,
    val serviceNo: String,
    val serviceName: String,
    val coverThumbnail: String,
    val customerServiceList: List<ServiceWeChatBean>?,
    val customerServiceStatus: Int,
    val historyCustomerList: List<HistoryCustomerBean>,
    val introduction: String,
    val isAreaPrice: Int,
    val merchantId: Int,
    val minAmount: String?,
    val orderNumTotal: String,
    val priceConfigList: List<PriceConfigListBean>?,
    val productServiceId: Int,
    val productServiceName: String,
    val shareImageList: List<ShareImage>,
    val showPageList: List<String>?,
    val tags: List<String>,
    val showType: String?,
    val helpWechatList:List<ServiceWeChatBean>?,
)
