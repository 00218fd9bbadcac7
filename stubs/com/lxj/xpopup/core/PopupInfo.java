// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: the options a builder sets.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

/**
 * Options of one popup, filled by XPopup.Builder and read by the popup when it is shown and
 * touched. Sizes are in pixels; 0 means "not set".
 */
public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    /** After dismissal the popup is destroyed: its lifecycle ends, onDestroy() runs and its views are dropped. */
    public boolean isDestroyOnDismiss = false;
    /** Bottom popups can be dragged down to close them. */
    public boolean enableDrag = true;
    public boolean hasShadowBg = true;
    public int maxWidth;
    public int maxHeight;
    public int popupWidth;
    public int popupHeight;
    public PopupAnimation popupAnimation;
    public PopupAnimator customAnimator;
    public PopupPosition popupPosition;
    public View atView;
    public int offsetX;
    public int offsetY;
    public boolean isDarkTheme;
    /** Built-in popups round their card's corners by this many pixels. */
    public float borderRadius = -1f;
    public boolean isMoveUpToKeyboard = true;
    public boolean autoOpenSoftInput = false;
    public boolean autoFocusEditText = true;
    public boolean isRequestFocus = true;
    /** Touches outside the content go on to the screen below instead of being swallowed. */
    public boolean isTouchThrough = false;
    // Window options. The popup always lives in the activity's own view tree (never in a separate
    // dialog window), so the activity's status and navigation bars are left as they are.
    public boolean hasStatusBarShadow;
    public boolean isViewMode;
    public boolean isLightStatusBar;
    public boolean isLightNavigationBar;
}
