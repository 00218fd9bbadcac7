/*
 * Single-method callback interface whose implementers receive an untyped, possibly null message.
 */
package com.galmero.weihai.chat.listener

interface OrderClose {
    fun onOrderClose(msg: Any?)
}
