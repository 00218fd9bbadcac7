/*
 * Fades the popup's target view in and out over 300 ms. initAnimator first makes it fully
 * transparent, so the show fade starts from invisible.
 */
package com.galmero.weihai.widget

import com.lxj.xpopup.animator.PopupAnimator

class SlideDownAnimator : PopupAnimator() {
    override fun initAnimator() {
        targetView.alpha = 0F
    }

    override fun animateShow() {
        targetView.animate().alpha(1F).setDuration(300).start()
    }

    override fun animateDismiss() {
        targetView.animate().alpha(0F).setDuration(300).start()
    }
}
