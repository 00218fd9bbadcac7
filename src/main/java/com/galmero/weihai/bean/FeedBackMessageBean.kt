package com.galmero.weihai.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Every field has a default, so it can be built with no arguments; only msgContent and readTime
 * may be null.
 */
data class FeedBackMessageBean(
        val avatar:String = "",
        val fromUserId:String = "",
        val fromUserType:Int = 0,
        val id:String = "",
        val msgContent:String? = "",
        val msgType:String = "",
        val readStatus:Int = 0,
        val readTime:String? = "",
        val sendTime:String = ""

) : MultiItemEntity{

    private var storedItemType: Int=0

    fun setItemType(itemType: Int) {
        this.storedItemType = itemType
    }

    // The item type is taken from the sender type, not from the stored value.
    override val itemType: Int get() {
        return fromUserType

    }
}
