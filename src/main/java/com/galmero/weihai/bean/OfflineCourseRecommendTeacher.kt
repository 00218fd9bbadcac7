/*
 * Pairs a teacher name with a nullable avatar, so callers must handle null.
 */
package com.galmero.weihai.bean

data class OfflineCourseRecommendTeacher(
        val teacherName: String, val teacherAvatar: String?
)
