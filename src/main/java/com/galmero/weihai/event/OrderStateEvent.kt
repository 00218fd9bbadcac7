package com.galmero.weihai.event

/**
 * 工单状态发生改变
 */
class OrderStateEvent
