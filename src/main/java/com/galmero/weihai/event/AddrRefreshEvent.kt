package com.galmero.weihai.event

/**
 * 地址刷新事件
 */
class AddrRefreshEvent
