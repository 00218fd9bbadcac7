// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: list-row callback.
package com.lxj.xpopup.interfaces;

/** Called with the index and text of the row the user picked in a list popup. */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
