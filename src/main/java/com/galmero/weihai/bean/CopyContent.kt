/*
 * Mutable pair of an integer type and nullable text; not Serializable.
 */
package com.galmero.weihai.bean

data class CopyContent(var type:Int,var content:String?
) {
    override fun toString(): String {
        return "CopyContent(type=$type, content=$content)"
    }
}
