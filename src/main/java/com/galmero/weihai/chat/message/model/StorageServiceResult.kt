/*
 * Mutable, Serializable holder for a storage access key and secret, bucket, endpoint and path.
 */
package com.galmero.weihai.chat.message.model

import java.io.Serializable

data class StorageServiceResult(
    var accessKey:String,
    var accessSecret:String,
    var bucket:String,
    var endPoint:String,
    var path:String
):Serializable
