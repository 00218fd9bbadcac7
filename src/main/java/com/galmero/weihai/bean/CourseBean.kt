/*
 * Serializable bundle of service, online-course and offline-course lists, with their paths and
 * mini program settings.
 */
package com.galmero.weihai.bean

import java.io.Serializable

/**
 * Only the three lists have no default and must be passed; every string defaults to empty.
 */
data class CourseBean(
    //如果链接为空,显示提示这个手机号对应的门店没有分配相应的服务
    val servicePath: String = "",
    val onlineCoursePath: String = "",
    val offlineCoursePath: String = "",
    val miniProgramAppId: String = "",
    val miniProgramType: String = "",  //1 正式  2体验版 3 开发版
    val service: List<LocalServiceItem>,
    val onlineCourse: List<OnlineCourseItem>,
    val offlineCourse: List<OnlineCourseItem>)
    : Serializable
