/*
 * Serializable data holder for a mini program's app id, skip URL and type.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class ConnectInfo(

    val miniProgramAppId: String,
    val miniProgramSkipUrl: String,
    val miniProgramType: String
) : Serializable
