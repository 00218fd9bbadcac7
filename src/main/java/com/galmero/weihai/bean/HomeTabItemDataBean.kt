/*
 * Six mutable non-null fields; equality and hashing use all six of them.
 */
package com.galmero.weihai.bean

data class HomeTabItemDataBean(
    var code: String ,
    var url: String,
    var name: String,
    var svg: String,
    var type: Int,
    var url2: String
)
