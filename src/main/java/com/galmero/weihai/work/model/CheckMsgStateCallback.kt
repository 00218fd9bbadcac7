/*
 * Reports whether the first message in a list is revoked, meaning isRevoke equals "Y".
 */
package com.galmero.weihai.work.model

import com.galmero.weihai.bean.MessageItem

internal class CheckMsgStateCallback(private val callback: (Boolean) -> Unit) : (List<MessageItem>?) -> Unit {
    override fun invoke(list: List<MessageItem>?) {
        list?.let {
            // For a null or empty list the callback is never called.
            if (it.size > 0) callback.invoke(it[0].isRevoke == "Y")
        }
    }
}
