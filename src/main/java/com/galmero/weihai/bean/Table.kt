/*
 * Callers must pass the first five values; the last four fall back to defaults.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class Table(val name:String,val age:Int,val time:String, val portrait:String, val className:String,val company:String="weiHai",val area:String="e",val friend:String="b",val school:String="a") : Serializable
