/*
 * Holds one flat configuration record as a Kotlin data class, so equals, hashCode, toString and
 * copy cover every constructor property. The copy is shallow, so nested SourceVarParams,
 * VarParams, ImgMapParams and urlVarsMap values stay shared.
 */
package com.galmero.weihai.chat.message.model

/**
 * Only isAmendInterfacePath has a default (false), so callers must pass every other argument. The
 * var properties can change after construction, which changes equals and hashCode, so don't change
 * an instance while it is a key in a hash-based set or map.
 */
data class PropSeniorConf(
    var isforEach: Boolean?,
    var isForDirection: Boolean?,
    val isLineBreak: Boolean,
    val isSpace: Boolean,
    val disabled: Boolean,
    val isAddToken: Boolean,
    val action: String?,
    val actionType: String?,
    val system: String,
    var url: String,
    val varId: String,
    val varName: String,
    val triggerAction: String,
    val urlParams: String,
    val disabledDynamicData: Boolean,
    val pluginId: String,
    val interfaceId: String?,
    val filedId: String,
    var filedName: String?,
    val disabledRotating: Boolean,
    val rotatingType: String,
    val rotatingTime: String,
    val tempUrl: String,
    var sourceData: Int?,
    var imgAdaptionType: Int?,
    val sourceVar: SourceVarParams?,
    val varParams: VarParams?,
    val defaultImgSrc: String?,
    val imgSrc: String?,
    val imgMap: ImgMapParams?,
    val urlVarsMap: Any?,
    var isAmendInterfacePath: Boolean = false
)
