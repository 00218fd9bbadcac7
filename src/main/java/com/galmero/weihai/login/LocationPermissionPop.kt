/*
 * Popup that shows a location-permission layout, which its cancel button dismisses.
 */
package com.galmero.weihai.login

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import com.galmero.weihai.R

class LocationPermissionPop(val ctx:Context) : BasePopupView(ctx) {

    override fun getInnerLayoutId(): Int = R.layout.layout_location_permission

    override fun onCreate() {
        super.onCreate()

        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)

        // Cancel only closes the popup; nothing else reacts to it here.
        tvCancel.setOnClickListener { this.dismiss() }
    }


}
