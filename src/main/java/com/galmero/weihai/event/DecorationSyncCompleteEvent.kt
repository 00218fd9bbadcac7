package com.galmero.weihai.event

/**
 * 云装网同步成功
 */
class DecorationSyncCompleteEvent
