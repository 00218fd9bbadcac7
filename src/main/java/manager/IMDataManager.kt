/*
 * Loads the contact list through the inherited request helper, turns each returned user into a
 * ChatUIKitUser, and hands the list to the caller. It then copies the names and avatars into the
 * UI kit's user data. Logout wraps the callback-based client logout in a suspend function and runs
 * it in the object's main-thread coroutine scope, logging the result.
 */
package manager

import android.util.Log
import com.hyphenate.chatdemo.DemoHelper
import com.hyphenate.easeui.ChatUIKitClient
import com.hyphenate.easeui.model.ChatUIKitProfile
import com.hyphenate.easeui.model.ChatUIKitUser
import com.hyphenate.exceptions.HyphenateException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object IMDataManager : BaseManager(), CoroutineScope by MainScope() {
    fun getContactList(callback: (list: MutableList<ChatUIKitUser>) -> Unit) {
        // On failure the callback gets an empty list. If the response data is null, neither the
        // callback nor the sync runs.
        request(
            block = {
                service.getContactList(HashMap())
            },
            success = {
                it?.map { u ->
                    ChatUIKitUser(
                        userId = u.userId ?: "",
                        nickname = u.nickname,
                        avatar = u.avatar
                    )
                }?.toMutableList()?.let { u ->
                    callback(u)
                    syncUsersInfo(u)
                }
            },
            error = {
                callback(ArrayList())
            },
        )
    }

    fun logoutFromImServer(unbindDeviceToken: Boolean = true) {
        // When no user is logged in, no coroutine is started at all.
        if (!ChatUIKitClient.isLoggedIn()) {
            return
        }
        launch {
            try {
                // A failed logout resumes with a HyphenateException carrying the SDK code and
                // message, which the catch below logs instead of rethrowing.
                val code = logoutFromIm(unbindDeviceToken)
                Log.d("logoutFromImServer", "code-> $code")
            } catch (e: HyphenateException) {
                Log.e("logoutFromImServer", "error-> ${e.message}")
            }
        }
    }

    private suspend fun logoutFromIm(unbindDeviceToken: Boolean): Int {
        return withContext(Dispatchers.IO) {
            suspendCoroutine {
                ChatUIKitClient.logout(
                    unbindDeviceToken,
                    {
                        // The stored phone number is cleared only on successful logout, and 0
                        // becomes the code logged by the caller.
                        DemoHelper.getInstance().getDataModel().setCurrentPhoneNumber("")
                        it.resume(0)
                    },
                    { code, error ->
                        it.resumeWithException(HyphenateException(code, error))
                    }
                )
            }
        }
    }

    private fun syncUsersInfo(list: MutableList<ChatUIKitUser>) {
        list.map {
            ChatUIKitProfile(it.userId).apply {
                name = it.nickname
                this.avatar = it.avatar
            }
        }.map {
            // Each profile goes in its own single-element list, so a list of three contacts makes
            // three update calls.
            ChatUIKitClient.updateUsersInfo(mutableListOf(it))
        }
    }
}
