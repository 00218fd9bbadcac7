/*
 * Bottom popup that only inflates the follow-keyboard dialog layout; onCreate adds nothing beyond
 * the base class.
 */
package com.galmero.weihai.chat

import androidx.fragment.app.FragmentActivity

import com.lxj.xpopup.core.BottomPopupView
import com.galmero.weihai.R

class AiChatInputPop(val ctx: FragmentActivity) : BottomPopupView(ctx) {


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_follow_keyboard
    }

    override fun onCreate() {
        super.onCreate()
    }
}
