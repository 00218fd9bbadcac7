/*
 * Holds a mutable list of items, each pairing a function ID with a portal subsystem code.
 */
package com.galmero.weihai.bean

data class ToolsUploadBean(
    var functionSortBos: MutableList<ToolsUploadItemBean>
)
