/*
 * Holds one course video and its progress; id and courseId default to empty strings, and every
 * field is mutable.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class CourseVideoBean(
    var id: String = "",
    var courseId: String = "",
    var name: String,
    var count: String,
    var intro: String,
    var url: String,
    var cover: String,
    var progress: Int,
) : Serializable
