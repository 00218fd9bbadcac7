package com.galmero.weihai.utils

import org.json.JSONArray
import org.json.JSONObject

/**
 * Turns a JSON array of objects into rows for a map-backed table: each object becomes a
 * LinkedHashMap in key order, nested objects become maps and nested arrays lists, numbers,
 * strings and booleans stay as they are and JSON null becomes null.
 */
object JsonHelper {

    fun jsonToMapList(json: String): List<Any> {
        val array = JSONArray(json)
        val rows = ArrayList<Any>(array.length())
        for (i in 0 until array.length()) {
            rows.add(toValue(array.get(i)) ?: continue)
        }
        return rows
    }

    private fun toValue(value: Any?): Any? = when (value) {
        is JSONObject -> LinkedHashMap<String, Any?>().also { map ->
            value.keys().forEach { key -> map[key] = toValue(value.get(key)) }
        }
        is JSONArray -> (0 until value.length()).map { toValue(value.get(it)) }
        JSONObject.NULL -> null
        else -> value
    }
}
