/*
 * Agent details of a transfer, filled by Gson from snake_case keys; the image URL may be null.
 */
package com.galmero.weihai.chat.message.model

import com.google.gson.annotations.SerializedName

data class TransferData(
    @SerializedName("agent_id")
    val agentId:String,
    @SerializedName("agent_name")
    val agentName:String,
    @SerializedName("agent_image_url")
    val agentImageUrl:String?,

)
