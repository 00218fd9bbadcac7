/*
 * Callback receiving the current count whenever it changes.
 */
package com.galmero.weihai.coupon

interface OnChangeListener {
    fun onCountChange(current: Int)
}
