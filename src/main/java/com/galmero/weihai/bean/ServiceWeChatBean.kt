/*
 * Immutable data holder for one staff member's profile, covering contact details, avatars,
 * position, leadership flag and user status.
 */
package com.galmero.weihai.bean

/**
 * qrCode, userName and name are the only nullable fields, so code reading them must handle null.
 */
data class ServiceWeChatBean(
    val address: String,
    val alias: String,
    val avatar: String,
    val bizMail: String,
    val corpId: String,
    val directLeader: String,
    val email: String,
    val extattr: String,
    val externalPosition: String,
    val externalProfile: String,
    val gender: String,
    val isLeaderInDept: String,
    val isUseTutor: Int,
    val mobile: String,
    val openUserid: String,
    val position: String,
    val qrCode: String?,
    val showPage: String,
    val telephone: String,
    val thumbAvatar: String,
    val userId: String,
    val userName: String?,
    val name: String?,
    val userStatus: Int
)
