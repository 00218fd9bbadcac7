package com.galmero.weihai.bean

/**
 * 学习进度
 */
data class StudyProgressBean(
    val coursewareId: String, //课件id
    val studyStatus: String, //学习状态
    val studyTime: String? = null, //学习时间
)
