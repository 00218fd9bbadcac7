/*
 * Holds courseware details; studyStatus and studyTime are typed Any, so callers must check their
 * runtime types.
 */
package com.galmero.weihai.bean

data class CoursewareDetBean(
    val coursewareName: String,
    val coursewareTime: Int,
    val coursewareType: Int,
    val coursewareUrl: String,
    val introduction: String,
    val studyCount: String,
    val studyStatus: Any,
    val studyTime: Any
)
