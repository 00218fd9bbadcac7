/*
 * Sign-in state holder: only code is reassignable, and it defaults to "0" when omitted.
 */
package com.galmero.weihai.bean

data class SignStateBean(var code:String? = "0",
                         val signInTime: String?,
                         val responseDate:String?)
