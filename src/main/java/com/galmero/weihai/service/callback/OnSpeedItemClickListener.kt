/*
 * Single-method callback that receives the clicked item's position as an integer.
 */
package com.galmero.weihai.service.callback

/**
 *
 * 点击item之后回调
 */
interface OnSpeedItemClickListener {
    fun onItemCallback(position: Int)
}
