/*
 * Holds one variable parameter tied to a plugin API; only name, label2, value and filedName can
 * change after construction.
 */
package com.galmero.weihai.chat.message.model

data class VarParams(
    val id:String,
    val pid:String,
    val type:Int?,
    var name:String,
    var label2:String,
    var value:String,
    val pluginId:String,
    val pluginApiId:String,
    val field:String?,
    val filedId:Long?,
    var filedName:String?,
    val interfaceId:String?,
    val defaultValue:String

)
