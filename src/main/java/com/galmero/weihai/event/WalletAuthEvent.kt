package com.galmero.weihai.event

/**
 * 钱包认证事件
 */
class WalletAuthEvent
