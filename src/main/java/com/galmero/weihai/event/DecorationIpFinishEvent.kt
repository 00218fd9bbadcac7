package com.galmero.weihai.event

/**
 * IP地址续费或绑定成功
 */
data class DecorationIpFinishEvent(val type: Int = 1)
