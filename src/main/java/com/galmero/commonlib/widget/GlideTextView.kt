/*
 * Turns HTML into text with pictures: Html.fromHtml calls the image getter once for each img tag,
 * and each call at once returns an empty ImageHolder and starts a Glide load whose target later
 * sizes that holder and re-sets the text. The targets list holds every load started for the
 * current text. clearTargets cancels them when new text is set and when the view is detached. If
 * detaching cancelled any loads, the last HTML and fitWidth are kept so onAttachedToWindow can run
 * setRichText again and reload the pictures.
 */
package com.galmero.commonlib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.galmero.commonlib.R

/**
 * 富文本 TextView：setRichText shows HTML and loads its <img> pictures with Glide. With fitWidth
 * every picture is scaled to the text width (keeping its ratio); otherwise it keeps its size, only
 * shrunk when wider than the text. Loads of an earlier text are cancelled when a new one is set.
 */
class GlideTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * One target for each img tag with a non-empty source in the current text. The list is cleared
     * in place and never replaced.
     */
    private val targets = mutableListOf<CustomTarget<Drawable>>()
    /**
     * Kept so onAttachedToWindow can rebuild the same text.
     */
    private var lastHtml: String? = null
    private var lastFitWidth = false
    private var reloadOnAttach = false

    init {
        // Stores the same list object as a tag, so the tag always shows the live targets.
        setTag(R.id.tag_glide_text_view, targets)
    }

    fun setRichText(html: String?, fitWidth: Boolean) {
        // Cancels the previous text's loads before new ones start.
        clearTargets()
        lastHtml = html
        lastFitWidth = fitWidth
        // A direct call replaces any reload that detaching had scheduled.
        reloadOnAttach = false
        // Null or empty HTML clears the text and starts no loads.
        if (html.isNullOrEmpty()) {
            text = ""
            return
        }
        // Called by fromHtml while it parses, so every holder exists before the text is set.
        val getter = Html.ImageGetter { source -> loadImage(source, fitWidth) }
        // API 24 and above need the flags overload. Legacy mode keeps the layout of the older
        // call.
        text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, getter, null)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html, getter, null)
        }
        // Makes the links in the HTML clickable.
        movementMethod = LinkMovementMethod.getInstance()
    }

    private fun loadImage(source: String?, fitWidth: Boolean): Drawable {
        val holder = ImageHolder()
        // A holder with zero bounds takes no room and draws nothing.
        if (source.isNullOrEmpty()) return holder
        val target = object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                holder.setImage(resource, availableWidth(), fitWidth)
                // Re-set the text so the new picture size is laid out.
                text = text
                invalidate()
            }

            // Glide clears the target when it is cancelled. The picture is dropped and the holder
            // shrinks to nothing.
            override fun onLoadCleared(placeholder: Drawable?) {
                holder.setImage(null, 0, fitWidth)
            }
        }
        targets.add(target)
        // If starting the load throws, the error is swallowed and the holder stays empty.
        runCatching { Glide.with(context).load(source).into(target) }
        return holder
    }

    private fun availableWidth(): Int {
        // Before layout width is 0, so the measured width is used. Example: measured 1080 with 24
        // px padding on each side gives 1032.
        val w = (if (width > 0) width else measuredWidth) - paddingLeft - paddingRight
        // Falls back to the screen width when neither width is known yet.
        return if (w > 0) w else resources.displayMetrics.widthPixels
    }

    private fun clearTargets() {
        // Clearing each target runs its onLoadCleared, which empties its holder.
        targets.forEach { runCatching { Glide.with(context).clear(it) } }
        targets.clear()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (reloadOnAttach) {
            reloadOnAttach = false
            setRichText(lastHtml, lastFitWidth)
        }
    }

    override fun onDetachedFromWindow() {
        // Nothing removes finished loads from targets, so any text that started an image load is
        // rebuilt when the view is attached again.
        reloadOnAttach = targets.isNotEmpty()
        clearTargets()
        super.onDetachedFromWindow()
    }

    /** Stands in the text for a picture until it is loaded, then draws it at its display size. */
    private class ImageHolder : Drawable() {
        private var image: Drawable? = null

        fun setImage(drawable: Drawable?, maxWidth: Int, fitWidth: Boolean) {
            image = drawable
            if (drawable == null) {
                setBounds(0, 0, 0, 0)
                return
            }
            // An intrinsic size of -1 means the drawable has no size. Clamping to 1 keeps the
            // division below from dividing by zero.
            var w = drawable.intrinsicWidth.coerceAtLeast(1)
            var h = drawable.intrinsicHeight.coerceAtLeast(1)
            if (fitWidth || w > maxWidth) {
                // Long keeps h * maxWidth from overflowing. Example: 400x300 with maxWidth 1000
                // and fitWidth gives 1000x750. Without fitWidth it stays 400x300, because 400 is
                // not wider than 1000.
                h = (h.toLong() * maxWidth / w).toInt()
                w = maxWidth
            }
            // The holder's bounds set the room left in the text, and the picture's bounds set
            // where it draws. Both start at 0,0.
            drawable.setBounds(0, 0, w, h)
            setBounds(0, 0, w, h)
        }

        override fun draw(canvas: Canvas) {
            image?.draw(canvas)
        }

        override fun setAlpha(alpha: Int) {
            image?.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            image?.colorFilter = colorFilter
        }

        /**
         * Reports TRANSLUCENT whatever picture it holds.
         */
        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
