// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: custom show animation hook.
package com.lxj.xpopup.animator;

import android.view.View;

/**
 * A custom animation for a popup's content. The popup sets targetView to its content, then calls
 * initAnimator() and animateShow() each time it is shown. Dismissal removes the popup at once,
 * without a dismiss animation, so animateDismiss() is not called by the popup.
 */
public abstract class PopupAnimator {
    public View targetView;

    public PopupAnimator() {
    }

    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();
}
