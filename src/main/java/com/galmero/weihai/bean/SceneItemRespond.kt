/*
 * Wraps a single file URL, null by default, in a Serializable holder.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class SceneItemRespond(var fileUrl: String? = null) : Serializable
