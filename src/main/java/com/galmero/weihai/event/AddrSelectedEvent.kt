package com.galmero.weihai.event

import com.galmero.weihai.bean.ServiceAddressBean

/**
 * 已选服务地址
 */
data class AddrSelectedEvent(val item: ServiceAddressBean)
