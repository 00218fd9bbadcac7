/*
 * Replaces the view's text with fontUnicodeName as given; no typeface or font is set here.
 */
package com.galmero.weihai.chat.message

import com.galmero.weihai.widget.ExcludeFontPaddingTextView

suspend fun setShapeTextFont(shapeTextView: ExcludeFontPaddingTextView, fontUnicodeName: String) {
    shapeTextView.text=fontUnicodeName
}
