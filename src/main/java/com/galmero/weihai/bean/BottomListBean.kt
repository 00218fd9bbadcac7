/*
 * A serializable holder for four nullable text fields, each defaulting to empty.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class BottomListBean(
    var time: String? = "",
    var title: String? = "",
    var type: String? = "",
    var des: String? = "",
) : Serializable {
}
