/*
 * Handles an event whose argument is ignored: it first uploads a page_view tracking event, then
 * navigates forward from the owning fragment's activity to AboutActivity.
 */
package com.galmero.weihai.mine

import android.content.Intent

import com.galmero.commonlib.utils.NaviEngine
import com.galmero.weihai.track.TrackEventManager

internal class AboutNavigationListener(private val owner: Mine2Fragment) : (Any?) -> Unit{
    override fun invoke(`object`: Any?) {
        TrackEventManager.uploadEventInfo(
            null,
            "page_view",
            null,
            "125051_1_SYS_mu_wode_125051",
            "AboutActivity"
        )
        NaviEngine.doJumpForward(
            owner.activity,
            Intent(owner.mContext, AboutActivity::class.java)
        )
    }
}
