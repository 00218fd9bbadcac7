// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: where an attached popup goes.
package com.lxj.xpopup.enums;

/** Side of the anchor view an attached popup is placed on. */
public enum PopupPosition {
    Top,
    Bottom
}
