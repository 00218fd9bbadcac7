/*
 * Groups one PropBaseConf and one PropSeniorConf into a single immutable value.
 */
package com.galmero.weihai.chat.message.model

data class Prop(
    val baseConf: PropBaseConf,
    val seniorConf: PropSeniorConf
)
