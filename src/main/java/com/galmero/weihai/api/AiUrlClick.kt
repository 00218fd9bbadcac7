package com.galmero.weihai.api

/**
 * Holds one fixed string plus three mutable fields, which default to true, "" and "" when left out
 * of the constructor.
 */
data class AiUrlClick(val docUrl: String, var isFullScreen: Boolean = true, var type:  String = "", var tag:  String = "")
