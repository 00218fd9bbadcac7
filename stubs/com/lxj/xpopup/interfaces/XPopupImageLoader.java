// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: image loading for the viewer.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

/** Loads the viewer's images and fetches them as files for saving. */
public interface XPopupImageLoader {
    void loadImage(int position, Object url, ImageView imageView);

    /** Blocking; returns the downloaded file or null. Must not run on the main thread. */
    File getImageFile(Context context, Object url);
}
