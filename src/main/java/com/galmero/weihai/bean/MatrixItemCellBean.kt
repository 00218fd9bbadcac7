/*
 * Plain name and value pair; both may be null, and it is not Serializable.
 */
package com.galmero.weihai.bean

data class MatrixItemCellBean(
    val name: String?,//名称
    val value: String?//数据
)
