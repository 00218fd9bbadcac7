/*
 * Response that pairs the located city's id and name with an optional course list.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class RelatedRespond(
        val locationCityId: String,
        val locationCity: String,
        var courseList: List<CourseListBean>?
) : Serializable
