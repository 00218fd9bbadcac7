/*
 * Carries untyped cols and metrics; Java serialization needs both runtime values Serializable.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class WidgetRule(
    val cols: Any,
    val metrics: Any
): Serializable
