/*
 * Holds one service appointment entry, with a numeric status and its display name. Being
 * Serializable, an instance can be written whole through Java serialization.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class ServiceListRespond(
    val id: String,
    val serviceId: String,
    val serviceName: String,
    val brandName: String,
    val companyName: String,
    val appointmentStatus: Int,
    val appointmentStatusName: String,
    val appointmentTime: String
) : Serializable
