/*
 * Holds a single Int count; nothing here limits its range, so negative values are accepted.
 */
package com.galmero.weihai.api

data class EventShowDot(val count: Int)
