package com.galmero.weihai.event

/**
 * 充值结果通知事件
 */
class WalletChargeEvent
