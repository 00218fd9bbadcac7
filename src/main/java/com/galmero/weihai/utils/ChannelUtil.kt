/*
 * Reports the fixed channel name HUAWEI, and every vendor check compares against it, so only
 * isHuaWeiVersion is true; isOpenAi always returns false.
 */
package com.galmero.weihai.utils

object ChannelUtil {
    fun getChannelName(): String{
        return "HUAWEI";
    }

    fun isNormalVersion() = getChannelName() == "NORMAL"

    fun isOppoVersion() = getChannelName() == "OPPO"

    fun isHuaWeiVersion() = getChannelName() == "HUAWEI"

    fun isMzVersion() = getChannelName() == "MEIZU"

    fun isHonor() = getChannelName() == "HONOR"

    fun isVIVO() = getChannelName() == "VIVO"

    fun isOpenAi() : Boolean = false
}
