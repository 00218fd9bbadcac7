/*
 * Pairs a material result string with an API result of any type.
 */
package com.galmero.weihai.chat.message.model

data class WorkBench(
    val materialResult:String,
    val apiResult:Any

)
