/*
 * Serializable list entry with a title, id and reassignable checked flag.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class ListData (val title:String, var checked:Boolean,val id:String):Serializable
