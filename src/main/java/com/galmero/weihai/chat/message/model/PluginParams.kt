/*
 * Plugin variable parameters, all nullable; only varName can be reassigned after construction.
 */
package com.galmero.weihai.chat.message.model

data class PluginParams(
    val varId: String?,
    var varName: String?,
    val varParams: VarParams?
)
