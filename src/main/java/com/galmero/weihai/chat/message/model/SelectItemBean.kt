/*
 * Immutable record of four strings, made Serializable so Java serialization can carry it.
 */
package com.galmero.weihai.chat.message.model

import java.io.Serializable

data class SelectItemBean(val n:String,val alias:String,val c:String,val f:String): Serializable
