/*
 * Immutable record of material identifiers, three version numbers, an Int-typed publish flag,
 * content text and two untyped lists.
 */
package com.galmero.weihai.chat.message.model

data class MaterialData(
    val id: String,
    val materialId: String,
    val versionNum: Int,
    val versionEffective: Int,
    val versionLatest: Int,
    val isPublish: Int,
    val publishTime: String,
    val materialContent: String,
    val datasource: List<Any>,
    val variableIds: List<Any>
)
