package com.galmero.weihai.event

/**
 * 缴费取消
 */
class ChargeCancelEvent
