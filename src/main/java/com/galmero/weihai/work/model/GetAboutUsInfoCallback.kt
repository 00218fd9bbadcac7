/*
 * Passes the about info, which may be null, to an optional callback and does nothing when there is
 * no callback.
 */
package com.galmero.weihai.work.model

import com.galmero.weihai.bean.AboutInfo

internal class GetAboutUsInfoCallback(private val callback: ((AboutInfo?) -> Unit)?) : (AboutInfo?) -> Unit {
    override fun invoke(info: AboutInfo?) {
        callback?.invoke(info)
    }
}
