/*
 * Data record for one element; isUsed is its only mutable field, and since it is a constructor
 * property, changing it changes equals and hashCode.
 */
package com.galmero.weihai.chat.message.model

data class Element(
    val id: String,
    val pid: String?,
    val step: Int?,
    val componentType: String,
    val type: String?,
    val element: String,
    var isUsed: Boolean = false,
    val porps: Prop
)
