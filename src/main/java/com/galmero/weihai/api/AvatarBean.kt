package com.galmero.weihai.api

/**
 * Holds five non-null strings; length is stored as text, so callers must parse it to get a number.
 */
data class AvatarBean(val length: String, val md5:String, val name:String, val suffix:String, val url:String)
