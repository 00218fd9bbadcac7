package com.galmero.weihai.event

/**
 * A decoration change pushed by the server: type is the push code, "20000" new theme, "20001" new
 * agent IP image, "20002" changed tabs.
 */
data class DecorationNotifyEvent(val type: String)
