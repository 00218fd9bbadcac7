package com.galmero.weihai.api

/**
 * Tells the tool and tab lists to reload after a settings screen changed them. type names what
 * changed: "add_tool", "setting_tool" or "tab_update".
 */
data class EventRefreshTool(val type: String)
