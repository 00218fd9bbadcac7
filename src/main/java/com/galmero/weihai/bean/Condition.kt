/*
 * Serializable data holder for a condition's icon, relation, value and colors, all nullable.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class Condition(
     val icon: Int?,
     val relation:Int?,
     val color:String?,
     val value: String?,
     val backgroundColor:String?
  ):Serializable
