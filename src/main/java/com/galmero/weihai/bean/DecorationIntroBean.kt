/*
 * Pairs an Int resource with a selection flag, the only mutable field.
 */
package com.galmero.weihai.bean

data class DecorationIntroBean(var isSelected:Boolean,val resource:Int)
