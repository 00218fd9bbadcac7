/*
 * Student and course details for a refund order, where every field may be null.
 */
package com.galmero.weihai.bean

data class RefundStudentInfo(
        val courseName: String?,
        val orderId: String?,
        val name: String?,
        val mobile: String?
)
