// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: built-in show animations.
package com.lxj.xpopup.enums;

/** Show animations a builder can ask for. NoAnimation shows at once; the ScrollAlpha ones fade and slide in. */
public enum PopupAnimation {
    NoAnimation,
    ScrollAlphaFromTop,
    ScrollAlphaFromBottom
}
