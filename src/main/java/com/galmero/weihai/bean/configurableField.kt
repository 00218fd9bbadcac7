/*
 * Serializable name-value pair whose origin, unlike name and value, can be reassigned.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class configurableField(val name: String, val value: String, var origin: String) : Serializable
