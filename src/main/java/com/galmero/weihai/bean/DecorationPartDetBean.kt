/*
 * Only resource needs a value; type stays mutable and url may be null.
 */
package com.galmero.weihai.bean

data class DecorationPartDetBean(var type:Int = 0,val resource:Int,val title:String = "",val url:String? = "")
