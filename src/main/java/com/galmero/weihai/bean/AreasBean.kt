/*
 * Models an area entry for a wheel picker, identified by its id alone.
 */
package com.galmero.weihai.bean

import com.github.gzuliyujiang.wheelview.contract.TextProvider

data class AreasBean(
    val description: String,//对该数据的描述
    val id: Int,//数据id
    val label: String,//数据的展示名称
    val pid: Int,//父级id
    val province: String? = null//当该数据为市级数据时，该字段表示市所属的省区级的信息
):TextProvider {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AreasBean
        // Only id is compared, so entries that differ in label or province still count as equal.
        return !(id != other.id)
    }

    override fun hashCode(): Int {
        // Hashes on the id only, so it stays consistent with equals.
        return id
    }

    override fun provideText(): String {
        return label
    }

}
