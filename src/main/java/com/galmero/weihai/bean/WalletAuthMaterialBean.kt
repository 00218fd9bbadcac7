package com.galmero.weihai.bean

import java.io.Serializable

/**
 * The authorisation letter uploaded with a wallet application; content is the image url.
 */
data class WalletAuthMaterialBean(
    val content: String? = ""
) : Serializable
