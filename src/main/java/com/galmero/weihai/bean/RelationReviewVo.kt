/*
 * Review summary holding a count plus total and average scores kept as nullable strings.
 */
package com.galmero.weihai.bean

data class RelationReviewVo(
        val reviewNum: Int?,
        val scoreSum: String?,
        val scoreAvg: String?
)
