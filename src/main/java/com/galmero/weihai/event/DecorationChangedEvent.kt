/*
 * Signals a decoration change; type defaults to 0 when omitted.
 */
package com.galmero.weihai.event

data class DecorationChangedEvent(val type: Int = 0)
