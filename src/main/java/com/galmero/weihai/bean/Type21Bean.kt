/*
 * Holds a read-only title, key and selected value as one Serializable record.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class Type21Bean(
    val title: String, val key: String, val selectValue: String,) : Serializable {

}
