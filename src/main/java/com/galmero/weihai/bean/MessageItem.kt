/*
 * Holds one message record for a multi-type list adapter, which picks the row layout from
 * itemType; readStatus is the only mutable field, so read state can change on the same instance.
 */
package com.galmero.weihai.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class MessageItem(
    val id: String,
    val messageId: String,
    val title: String,
    val content: String,
    val picUrl: String?,
    val type: Int,
    val portalSystemName: String,
    val portalSystemFlag: String,
    val portalSystemLogo: String,
    val portalSystemCode: String,
    val miniProgramAppId: String,
    val miniProgramType: String,
    var readStatus: String,
    val target: String,
    val targetId: String,
    val targetUrl: String?,
    val targetAppType: String,
    val readTime: String,
    val sendDate: String,
    val sendRange: String,
    val sendTime: String?,
    val isRevoke: String?
) : MultiItemEntity,
    Serializable {
    // 2 = item with picture, 1 = text-only item
    override val itemType: Int
        get() {
            // A null or empty picUrl yields 1; any other value, even whitespace, yields 2.
            return if (!picUrl.isNullOrEmpty()) 2 else 1
        }
}
