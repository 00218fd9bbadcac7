/*
 * Immutable data holder for one function entry, with every field a non-null String, even the
 * enable flag, sort order and timestamps; it implements Serializable, so it can go through Java
 * object serialization.
 */
package com.galmero.weihai.bean

import java.io.Serializable

/**
 * Equality, hashCode and copy cover all eighteen constructor properties.
 */
data class ItemTool(
    val createdTime: String,
    val creator: String,
    val creatorId: String,
    val functionCode: String,
    val functionDescription: String,
    val functionEnable: String,
    val functionIcon: String,
    val functionName: String,
    val functionPath: String,
    val functionRemarks: String,
    val functionSort: String,
    val isMyUsed: String,
    val id: String,
    val modifiedTime: String,
    val modifier: String,
    val modifierId: String,
    val portalSystemId: String,
    val portalSystemName: String
):Serializable {
}
