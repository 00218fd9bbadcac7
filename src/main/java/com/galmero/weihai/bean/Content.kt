/*
 * Holds one serializable entry that pairs a list of configurable field groups and a list of
 * parameters with display and link settings. All properties are read-only references, though both
 * lists stay mutable in place.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class Content(val configurableFieldGroup: MutableList<configurableField>,
              val origin: String?,
              val name:String?,
              val color:String="#3663D7",
              val linkType: Int?,
              val openType: Int?,
              val reportId: Int?,
              val templateComment: String?,
              val paramList: MutableList<ParamListBean>): Serializable {

    /**
     * Lists every constructor property in declaration order.
     */
    override fun toString(): String {
        return "Content(configurableFieldGroup=$configurableFieldGroup, origin=$origin, name=$name, color=$color, linkType=$linkType, openType=$openType, reportId=$reportId, templateComment=$templateComment, paramList=$paramList)"
    }
}
