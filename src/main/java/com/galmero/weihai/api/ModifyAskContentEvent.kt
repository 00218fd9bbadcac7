package com.galmero.weihai.api

/**
 * Carries the text of an asked question that the user chose to edit.
 */
data class ModifyAskContentEvent(val content: String)
