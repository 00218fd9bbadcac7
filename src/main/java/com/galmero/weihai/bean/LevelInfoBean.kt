/*
 * Level record with points, dates and codes; only sequence and sequenceLevel can be reassigned
 * after construction.
 */
package com.galmero.weihai.bean

data class LevelInfoBean(
    val acquireDate: String,
    val acquireLevel: Int,
    val currentPoints: Int,
   val expireDate: String? ="",
    val levelCode: String,
    val levelName: String?,
    val remark: String,
    var sequence: Int ?= 1,
    var sequenceLevel: Int?,
    val levelId: String? = null
)
