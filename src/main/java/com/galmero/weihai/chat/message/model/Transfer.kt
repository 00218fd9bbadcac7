/*
 * Gson maps the transfer_type and transfer_data JSON keys onto this transfer message.
 */
package com.galmero.weihai.chat.message.model

import com.google.gson.annotations.SerializedName

data class Transfer(
    @SerializedName("transfer_type")
    val transferType:String,
    @SerializedName("transfer_data")
    val transferData:TransferData,
    var askText:String
)
