/*
 * Named field with an optional config; index defaults to -1 and can be reassigned.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class RelativeField(
       val name: String?,
       val fieldsConfig:FieldsConfig?,
        var index:Int? = -1
): Serializable
