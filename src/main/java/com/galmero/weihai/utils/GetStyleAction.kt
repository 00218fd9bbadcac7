/*
 * Per-entry callback for a map of RelativeField values keyed by field name. It acts only on the
 * entry whose key equals the metric's origin and which has a fieldsConfig. For that entry it tests
 * infoValue against each condition in list order. Each satisfied condition writes its icon and
 * parsed color into the caller's Ref holders, so the last satisfied condition sets the icon. The
 * color keeps the last value that was present and parsed successfully. If nothing matches, both
 * Refs keep whatever the caller stored in them.
 */
package com.galmero.weihai.utils

import android.graphics.Color
import android.util.Log
import com.galmero.weihai.bean.RelativeField
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import kotlin.jvm.internal.Ref

/**
 * infoValue is the number under test; type2icon and color are out-parameters written in place, so
 * the results can be read after the map iteration ends.
 */
class GetStyleAction(private val metric: WHBIWidgetFieldsItemModel,
                     private val infoValue: Double ,private val type2icon: Ref.IntRef,
                     private val color: Ref.IntRef): (String, RelativeField) -> Unit {
    override fun invoke(key1: String, value: RelativeField) {
        val config = value.fieldsConfig
        // Any other key, or a null config, makes the call do nothing.
        if (key1 == metric.origin && config != null) {
            if (config.conditions != null) {
                // Example: infoValue 80 with conditions (1, "50", icon 2, "#FF0000") and then (3,
                // "100", icon 3, no color) matches both. The icon ends as 3 and the color stays
                // red.
                config.conditions.forEach { item1 ->
                    val compairNumber =
                        if (!item1.value.isNullOrEmpty()) item1.value?.toDouble()
                            ?: 0.0 else 0.0
                    // Relation codes: 1 is >, 2 is >=, 3 is <, 4 is <=, 5 is exact ==. Any other
                    // code skips the condition. A null or empty value gives a threshold of 0.0, so
                    // relation 1 then matches any positive infoValue.
                    when (item1.relation) {
                        1 -> {
                            if (infoValue > compairNumber) {
                                try {
                                    // The icon is written before the color is parsed, so a null
                                    // icon resets it to 0, and a color that fails to parse still
                                    // leaves the new icon in place.
                                    type2icon.element = item1.icon ?: 0
                                    // A null color string leaves the earlier color untouched even
                                    // though the icon has changed.
                                    item1.color?.let {
                                        // The check uses contains, not a prefix test, so any
                                        // string holding # goes to Color.parseColor. That call
                                        // throws IllegalArgumentException for unknown formats, and
                                        // the catch below handles it.
                                        if (it.contains("#")) {
                                            color.element = Color.parseColor(it)
                                        } else if (it.contains("rgba")) {
                                            // Reached only when there is no #; if parseRGBAString
                                            // returns null, the color is left as it was.
                                            parseRGBAString(it)?.let {color ->
                                                val alpha = color.a
                                                val red = color.r
                                                val green = color.g
                                                val blue = color.b
                                                // this.color is needed because the lambda parameter
                                                // color shadows the Ref field.
                                                this.color.element = Color.argb(alpha, red, green, blue)
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    // The error is logged and swallowed, so the remaining
                                    // conditions are still evaluated.
                                    Log.e("TAG", "setData: ${e.message}" )
                                }

                            }
                        }
                        // Same handling as relation 1, but a value equal to the threshold also
                        // matches.
                        2 -> {
                            if (infoValue >= compairNumber) {
                                try {
                                    type2icon.element = item1.icon ?: 0
                                    item1.color?.let {
                                        if (it.contains("#")) {
                                            color.element = Color.parseColor(it)
                                        } else if (it.contains("rgba")) {
                                            parseRGBAString(it)?.let {color ->
                                                val alpha = color.a
                                                val red = color.r
                                                val green = color.g
                                                val blue = color.b
                                                this.color.element = Color.argb(alpha, red, green, blue)
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    Log.e("TAG", "setData: ${e.message}" )
                                }
                            }
                        }
                        // Same handling, matching only values strictly below the threshold.
                        3 -> {
                            if (infoValue < compairNumber) {
                                try {
                                    type2icon.element = item1.icon ?: 0
                                    item1.color?.let {
                                        if (it.contains("#")) {
                                            color.element = Color.parseColor(it)
                                        } else if (it.contains("rgba")) {
                                            parseRGBAString(it)?.let {color ->
                                                val alpha = color.a
                                                val red = color.r
                                                val green = color.g
                                                val blue = color.b
                                                this.color.element = Color.argb(alpha, red, green, blue)
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    Log.e("TAG", "setData: ${e.message}" )
                                }
                            }
                        }
                        // Same handling, matching values below or equal to the threshold.
                        4 -> {
                            if (infoValue <= compairNumber) {
                                try {
                                    type2icon.element = item1.icon ?: 0
                                    item1.color?.let {
                                        if (it.contains("#")) {
                                            color.element = Color.parseColor(it)
                                        } else if (it.contains("rgba")) {
                                            parseRGBAString(it)?.let {color ->
                                                val alpha = color.a
                                                val red = color.r
                                                val green = color.g
                                                val blue = color.b
                                                this.color.element = Color.argb(alpha, red, green, blue)
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    Log.e("TAG", "setData: ${e.message}" )
                                }
                            }
                        }
                        5 -> {
                            // Exact double comparison, so a computed 0.1 + 0.2 does not match a
                            // threshold of 0.3.
                            if (infoValue == compairNumber) {
                                try {
                                    type2icon.element = item1.icon ?: 0
                                    item1.color?.let {
                                        if (it.contains("#")) {
                                            color.element = Color.parseColor(it)
                                        } else if (it.contains("rgba")) {
                                            parseRGBAString(it)?.let {color ->
                                                val alpha = color.a
                                                val red = color.r
                                                val green = color.g
                                                val blue = color.b
                                                this.color.element = Color.argb(alpha, red, green, blue)
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    Log.e("TAG", "setData: ${e.message}" )
                                }
                            }
                        }
                    }

                }


            }

        }
    }
}
