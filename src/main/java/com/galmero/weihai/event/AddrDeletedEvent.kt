package com.galmero.weihai.event

import com.galmero.weihai.bean.ServiceAddressBean

/**
 * 删除地址
 */
data class AddrDeletedEvent(val item: ServiceAddressBean)
