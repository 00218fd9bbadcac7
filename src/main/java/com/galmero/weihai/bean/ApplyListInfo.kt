/*
 * Defines an immutable record of business, approval and user fields that is built in one
 * constructor call and can be written out whole with Java serialization.
 */
package com.galmero.weihai.bean

import java.io.Serializable

/**
 * As a data class, equals, hashCode, toString and copy use every constructor property.
 * Serialization walks every field, so each object held in an Any field and each ItemContent in the
 * list must itself be serializable, or writing throws NotSerializableException.
 */
data class ApplyListInfo(
    val approveName: Any,
    val bizId: String,
   val bizMenuPid: String,
    val bizStatus: Int,
    val processType: Int,
    val bizTypeId: Int,
    val option: Int,
    val bizTypeName: String,
    val btnMap: Any,
    val createUid: String,
    val createUserName: String,
    val customDefine: Boolean,
    val dateStr: Any,
    val description: String,
    val empNo: Any,
    val miniProgramAppId: String,
    val miniProgramType: String,
    val formSnapshotId: Any,
    val targetAppType: Int,

    val gangweiId: String,
    val gangweiName: String,
    val id: String,
    val url: String,
    val title: String,
    val headPic: String,
    val logo: String,
    val isBatch: Int,
    val lastVerify: Any,
    val lastVerifyTime: Any,
    val mainData: Boolean,
    val organId: String,
    val organName: String,
    val passStatus: Any,
    val status: Int,

    val processInstId: String,
    val startTime: Long,
    val systemFlag: String,
    val approveDetailContentVos: List<ItemContent>,
    val total: Any,
    val updateTime: Long,
    val updateUid: String,
    val updateUserName: String,
    val userId: String,
    val userName: String
) : Serializable
