package com.galmero.weihai.chat.markdown

import android.view.View
import com.galmero.weihai.utils.ImageUtils
import io.noties.markwon.LinkResolver

/**
 * Opens clicked links as an image preview popup instead of delegating to [original].
 */
class ImageLinkResolver(val original: LinkResolver) : LinkResolver {
    /**
     * Every clicked link opens the image preview, even non-image links; original is kept but not
     * called here.
     */
    override fun resolve(view: View, link: String) {
        ImageUtils.showImagePopByDownLoad(view.context,link,AiMarkwon.getIsHaveDownloadImagePerm())
    }
}
