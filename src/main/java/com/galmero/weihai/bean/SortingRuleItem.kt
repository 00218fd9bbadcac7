/*
 * Immutable Serializable sorting-rule record: integer bizId and viewId plus six non-null string
 * fields.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class SortingRuleItem(
    val bizId: Int,
    val orderField: String,
    val  rn: String,
    val  ruleType: String,
    val selField: String,
    val urlField: String,
    val variable: String,
    val viewId: Int
): Serializable
