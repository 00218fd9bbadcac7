/*
 * Immutable holder for a single non-null string, compared by value like any data class.
 */
package com.galmero.weihai.api

data class AiAskContentCopy(val copyContent:String)
