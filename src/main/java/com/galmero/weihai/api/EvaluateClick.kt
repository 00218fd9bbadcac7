/*
 * Holds a single Int, and its generated equals and hashCode compare by that value.
 */
package com.galmero.weihai.api

data class EvaluateClick(val id: Int)
