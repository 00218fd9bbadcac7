/*
 * Holds a mutable, nullable scan result string as an event payload.
 */
package com.galmero.weihai.event

data class ScanResultEvent(var result: String?)
