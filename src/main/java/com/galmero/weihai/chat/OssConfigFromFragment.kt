/*
 * Fills OssUploadUtil's shared upload fields from result. The access key, secret, endpoint and
 * bucket are each decrypted with RSADecryptor using key.
 */
package com.galmero.weihai.chat

import com.galmero.weihai.chat.message.model.StorageServiceResult
import com.galmero.weihai.utils.OssUploadUtil
import com.galmero.weihai.utils.RSADecryptor

internal fun applyOssConfigFromFragment(key: String, result: StorageServiceResult) {
    OssUploadUtil.accessKeyId = RSADecryptor.decrypt(key, result.accessKey)
    OssUploadUtil.accessKeySecret = RSADecryptor.decrypt(key, result.accessSecret)
    OssUploadUtil.endpoint = RSADecryptor.decrypt(key, result.endPoint)
    OssUploadUtil.bucketName = RSADecryptor.decrypt(key, result.bucket)
    // path is copied as is, without decryption.
    OssUploadUtil.path = result.path
}
