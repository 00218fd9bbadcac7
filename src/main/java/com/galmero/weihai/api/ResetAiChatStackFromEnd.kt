/*
 * Plain class whose constructor takes a Boolean isHide but declares no property.
 */
package com.galmero.weihai.api

class ResetAiChatStackFromEnd(isHide: Boolean)
