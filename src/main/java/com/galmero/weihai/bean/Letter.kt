/*
 * Mutable holder pairing a text value with a selection flag that starts false.
 */
package com.galmero.weihai.bean

class Letter {
    var text: String = ""
    var isSelected = false
}
