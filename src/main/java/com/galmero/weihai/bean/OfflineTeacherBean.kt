package com.galmero.weihai.bean

import java.io.Serializable

/**
 *  description : 名师资料bean
 */
data class OfflineTeacherBean(
    val id: String,
    val teacherName: String,
    val teacherAvatar: String
) : Serializable
