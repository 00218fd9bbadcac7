/*
 * Lets implementing types expose courseId and helpWeChatStatus, both as strings.
 */
package com.galmero.weihai.bean

interface CourseIdImpl {
    val courseId: String
    val helpWeChatStatus: String
}
