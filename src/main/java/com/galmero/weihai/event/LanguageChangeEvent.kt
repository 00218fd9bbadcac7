package com.galmero.weihai.event

/**
 * 语言变化时触发事件
 */
data class LanguageChangeEvent(val isChinese: Boolean = false)
