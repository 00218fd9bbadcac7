// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: image-viewer long press.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnImageViewerLongPressListener {
    void onLongPressed(ImageViewerPopupView popupView, int position);
}
