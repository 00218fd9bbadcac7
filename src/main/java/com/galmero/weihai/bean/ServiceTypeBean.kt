/*
 * Immutable data holder for one service category: its level, path, parent id, and first and second
 * level names and ids.
 */
package com.galmero.weihai.bean

data class ServiceTypeBean(
    val businessType: Int,
    val categoryLevel: Int,
    val categoryName: String,
    val categoryPath: String,
    val firstLevel: String,
    val firstLevelId: Int,
    val id: Int,
    val parentId: Int,
    val secondLevel: String,
    val secondLevelId: Int,
    val sort: Int,
    val status: Int
)
