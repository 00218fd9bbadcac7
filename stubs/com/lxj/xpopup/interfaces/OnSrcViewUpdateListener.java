// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: image-viewer page callback.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

/** Called when the image viewer moves to another page, so the caller can name the matching thumbnail. */
public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
