package com.galmero.weihai.event

/**
 * 同步业务被订阅
 */
class WorkBenchBiSubscribeNotifyEvent
