/*
 * Pairs a nullable, mutable list of scenes with an integer download setting, and can go through
 * Java serialization.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class CourseSiteRespond(
    var containerList: MutableList<SceneRespond>? = null,
    var downloadConfig: Int
) : Serializable
