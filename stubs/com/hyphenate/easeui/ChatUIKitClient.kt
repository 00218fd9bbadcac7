// Stand-in for the Chat UIKit client (com.hyphenate.easeui), which no registry serves: it signs in on the device as the service does for a valid user, keeps the profiles the app hands it (its contacts) until sign-out, and lists the signed-in user's contacts and conversations from them and the IM stand-in.
package com.hyphenate.easeui

import com.hyphenate.chat.EMClient
import com.hyphenate.easeui.feature.chat.enums.ChatUIKitType
import com.hyphenate.easeui.model.ChatUIKitConversation
import com.hyphenate.easeui.model.ChatUIKitProfile
import com.hyphenate.easeui.provider.ChatUIKitUserProfileProvider
import com.hyphenate.exceptions.HyphenateException
import java.util.Collections

/** Session and profile cache of the UIKit. */
object ChatUIKitClient {
    /** The service's codes for a refused sign-in. */
    private const val INVALID_USER_NAME = 101
    private const val INVALID_PASSWORD = 102

    /** By user id, in the order the app handed them over. */
    private val profiles = Collections.synchronizedMap(LinkedHashMap<String, ChatUIKitProfile>())

    private val userProvider = object : ChatUIKitUserProfileProvider {
        override fun getUser(userId: String?): ChatUIKitProfile? = userId?.let { profiles[it] }
    }

    fun isLoggedIn(): Boolean = EMClient.getInstance().currentUser != null

    /**
     * Signs [userId] in and answers its profile; an empty user name or password is refused with
     * [HyphenateException], as the service does.
     */
    fun login(userId: String, password: String): ChatUIKitProfile {
        if (userId.isBlank()) throw HyphenateException(INVALID_USER_NAME, "Invalid user name")
        if (password.isEmpty()) throw HyphenateException(INVALID_PASSWORD, "Invalid password")
        EMClient.getInstance().login(userId)
        return profiles.getOrPut(userId) { ChatUIKitProfile(userId) }
    }

    /** Ends the session and drops the profiles; signing out always succeeds. */
    fun logout(unbindDeviceToken: Boolean, onSuccess: () -> Unit, onError: (Int, String) -> Unit) {
        EMClient.getInstance().logout()
        profiles.clear()
        onSuccess()
    }

    /** Stores the given profiles, replacing the name and avatar of users already known. */
    fun updateUsersInfo(users: MutableList<ChatUIKitProfile>) {
        users.forEach { profiles[it.id] = it }
    }

    fun getUserProvider(): ChatUIKitUserProfileProvider? = userProvider

    /** Profile of the signed-in user, or null when no one is signed in. */
    fun getCurrentUser(): ChatUIKitProfile? =
        EMClient.getInstance().currentUser?.let { profiles.getOrPut(it) { ChatUIKitProfile(it) } }

    /** The signed-in user's contacts: the profiles the app handed over, less the user's own; none without a session. */
    internal fun getContacts(): List<ChatUIKitProfile> {
        val me = EMClient.getInstance().currentUser ?: return emptyList()
        return synchronized(profiles) { profiles.values.filter { it.id != me } }
    }

    /** The signed-in user's conversations that hold messages, the latest message first. */
    internal fun getConversations(): List<ChatUIKitConversation> =
        EMClient.getInstance().chatManager().allConversations.values
            .sortedByDescending { it.lastMessage?.msgTime ?: 0L }
            .map { ChatUIKitConversation(it.conversationId(), if (it.isGroup) ChatUIKitType.GROUP_CHAT else ChatUIKitType.SINGLE_CHAT) }
}
