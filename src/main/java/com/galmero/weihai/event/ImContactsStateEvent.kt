package com.galmero.weihai.event

/**
 * IM通讯录是否有内容
 */
data class ImContactsStateEvent(val hasContact: Boolean)
