/*
 * Serializable wrapper for one name, which may be null.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class AliasBean(val name:String?):Serializable
