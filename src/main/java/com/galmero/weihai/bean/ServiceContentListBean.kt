package com.galmero.weihai.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * 服务列表
 */
data class ServiceContentListBean(
    var name: String,
    var priceConfigBean: PriceConfigBean? = null,
    override val itemType: Int,
    var serviceId: String? = null,
    var serviceNo: String? = null,
    var serviceName: String? = null
) : MultiItemEntity, Serializable
