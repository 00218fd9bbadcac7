/*
 * Ignores the response and just fires the no-argument success callback.
 */
package com.galmero.weihai.work.model

internal class UpdateMsgStatusCallback(private val success: () -> Unit) :
    ((Any?) -> Unit?) {
    override fun invoke(response: Any?) {
        success.invoke()
    }
}
