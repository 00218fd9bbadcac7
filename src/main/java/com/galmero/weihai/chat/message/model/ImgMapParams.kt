/*
 * Groups an Int type with two PluginParams values, vars and plugin.
 */
package com.galmero.weihai.chat.message.model

data class ImgMapParams(
    val type: Int,
    val vars: PluginParams,
    val plugin: PluginParams
)
