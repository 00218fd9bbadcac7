package com.galmero.weihai.api

/**
 * Asks the message centre to turn to its notices page (the approvals page posts it when its first
 * pending list comes back empty). tab names the target page; the callers send "". smoothScroll
 * false switches without the page animation.
 */
data class ChangeMsgTab(val tab: String, val smoothScroll: Boolean = true)
