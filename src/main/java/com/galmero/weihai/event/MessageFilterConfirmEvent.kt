package com.galmero.weihai.event

import java.util.HashMap

/**
 * 信息过滤
 */
data class MessageFilterConfirmEvent(val param: HashMap<String, Any>)
