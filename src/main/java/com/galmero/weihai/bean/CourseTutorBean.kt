/*
 * Holds one tutor's profile; only userName may be null, and the bean can go through Java
 * serialization.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class CourseTutorBean(
    val id: Int,
    val userId: String,
    val name: String,
    val thumbAvatar: String,
    val avatar: String,
    val qrCode: String,
    val position: String,
    val userName: String?
) : Serializable
