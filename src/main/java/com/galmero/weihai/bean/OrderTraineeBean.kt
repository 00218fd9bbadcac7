package com.galmero.weihai.bean

import java.io.Serializable

/**
 * 课程报名里面关联人
 */
data class OrderTraineeBean(
    var mobile: String? = "",
    var name: String? = "",
    var position: String? = "",
    var cachePosition: String = "",
    var brandName: String? = "",
    var companyName: String? = "",
    var storeNumber: String? = "",
    var enrollType: Int? = null,
    var brandId: String = "",
    var id: Int = 0,
    var nameSelected:Boolean = false,
    var phoneSelected:Boolean = false
) : Serializable
