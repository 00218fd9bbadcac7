/*
 * Immutable serializable record of a tenant's system flag, expiry date and remark, all stored as
 * strings.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class ExpireInfo(val tenantId: String, val systemFlag: String, val expireDate: String,val expireRemark: String):
    Serializable
