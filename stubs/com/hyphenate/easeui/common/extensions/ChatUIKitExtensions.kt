// Stand-in for the Chat UIKit's extensions (com.hyphenate.easeui), which no registry serves.
package com.hyphenate.easeui.common.extensions

import android.content.Context
import android.widget.Toast
import com.hyphenate.exceptions.HyphenateException
import com.hyphenate.easeui.model.ChatUIKitProfile
import com.hyphenate.easeui.model.ChatUIKitUser
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/** The service's code for an error it could not classify. */
private const val ERROR_UNKNOWN = 1

/**
 * Hands an upstream failure to [action] as an IM exception (other failures are wrapped) and ends
 * the flow; cancellation still passes through.
 */
fun <T> Flow<T>.catchChatException(action: (HyphenateException) -> Unit): Flow<T> = catch { e ->
    if (e is CancellationException) throw e
    action(e as? HyphenateException ?: HyphenateException(ERROR_UNKNOWN, e.message ?: e.toString()))
}

/** Shows [message] in a short toast; nothing for a null or empty message. */
fun Context.showToast(message: String?) {
    if (message.isNullOrEmpty()) return
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/** The profile as a contact row. */
fun ChatUIKitProfile.toUser(): ChatUIKitUser = ChatUIKitUser(userId = id, nickname = name, avatar = avatar)
