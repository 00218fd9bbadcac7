package com.galmero.weihai.api

/**
 * Has the same fields and defaults as AiUrlClick but is a separate type, so instances of the two
 * never compare equal.
 */
data class AiUrlClickForHome(val docUrl: String, var isFullScreen: Boolean = true, var type:  String = "", var tag:  String = "")
