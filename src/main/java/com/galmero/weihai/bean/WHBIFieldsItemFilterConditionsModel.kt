/*
 * Carries one filter condition as nullable, mutable strings and is Serializable so it can travel
 * whole.
 */
package com.galmero.weihai.bean

import java.io.Serializable

/**
 * Every field defaults to null, so a blank condition can be built with no arguments and filled in
 * later.
 */
data class WHBIFieldsItemFilterConditionsModel(
    var filterConditionSelect: String? = null,
    var filterConditionInput: String? = null,
    var compareType: String? = null,
    var value: String? = null,
    var operater: String? = null,
    var createId: String? = null
) : Serializable
