/*
 * Kotlin extensions for Android views: visibility toggles, text helpers, a touch hit test,
 * debounced clicks, scale and slide animations, and SVG tinting. loadColoredSvg passes its string
 * through changeSvgColor, which parses the XML, rewrites fill and stroke on path and rect
 * elements, and serializes it back before AndroidSVG renders it to a PictureDrawable.
 * bindScrollToShow adds a scroll listener that fades a target view in past a pixel threshold. It
 * hands the fully shown and hidden cases to caller callbacks, which default to visible() and
 * gone(). The top-level functions give plain-call forms with distinct JVM names.
 */
package com.galmero.weihai.ext

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Picture
import android.graphics.Rect
import android.graphics.drawable.PictureDrawable
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.core.widget.NestedScrollView
import com.caverock.androidsvg.SVG
import com.galmero.commonlib.utils.SpanUtils
import com.galmero.weihai.R
import java.io.ByteArrayInputStream
import java.io.StringWriter
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import org.w3c.dom.Element

fun View.gone(){
    this.visibility = View.GONE
}

fun View.visible(){
    this.visibility = View.VISIBLE
}

fun View.invisible(){
    this.visibility = View.INVISIBLE
}

/** Call form gone(a, b ...) of View.gone(); null views are skipped. */
fun gone(vararg views: View?) = views.forEach { it?.gone() }

/** Call form visible(a, b ...) of View.visible(); null views are skipped. */
fun visible(vararg views: View?) = views.forEach { it?.visible() }

fun View.isOnShow():Boolean{
    return this.visibility==View.VISIBLE
}

/**
 * Chooses only between VISIBLE and GONE, so a false condition frees the view's layout space,
 * unlike invisibleIf.
 */
fun View.visibleIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}

fun View.goneIf(condition: Boolean) {
    visibility = if (condition) View.GONE else View.VISIBLE
}

fun View.invisibleIf(condition: Boolean) {
    visibility = if (condition) View.INVISIBLE else View.VISIBLE
}

/**
 * The strike tag wraps only html, with pre and suf outside it; all three are parsed as HTML, so
 * markup in any of them is interpreted.
 */
fun TextView.strike(pre:String="",html:String,suf:String=""){
    text = Html.fromHtml("$pre<s>$html</s>$suf", Html.FROM_HTML_MODE_LEGACY)
}

fun TextView.forHtml(html:String){
    text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * Delivers the full current text after every edit. Each call adds another watcher, so calling it
 * twice sends every change to both lambdas.
 */
fun EditText.onTextChanged(onChange: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            onChange(s.toString())
        }
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    })
}

/**
 * Sets enabled and both focus flags together, so false makes the field neither editable nor
 * focusable by touch.
 */
fun EditText.setShowType(state: Boolean) {
    this.isEnabled = state
    this.isFocusable = state
    this.isFocusableInTouchMode = state
}

/**
 * Builds start + mid + end with SpanUtils; only mid gets the click span in color, with an empty
 * handler.
 */
fun TextView.setRedString(start:String,mid:String,end:String,color: Int){
    SpanUtils.with(this).append(start).append(mid).setClickSpan(color, false) { }.append(end)
        .create()
}

/**
 * Places the caret at the end of the new text; for "abc" it lands at index 3.
 */
fun EditText.setSelectionText(text:String){
    this.setText(text)
    this.setSelection(text.length)
}

/**
 * Left and top come from the view's window position, and width and height are added to get right
 * and bottom. Because of the strict comparisons, points on the x edges count as inside but points
 * on the y edges do not.
 */
fun View.isInSide(ev: MotionEvent): Boolean {
    val location = intArrayOf(0, 0)
    this.getLocationInWindow(location)
    //获取控件在窗口中的位置，返回的数组分别为控件左顶点的 x、y 的值
    val left = location[0]
    val top = location[1]
    val right = left + this.width
    val bottom = top + this.height
    //判断点击的点是否落在view上面
    return ev.x >= left && ev.x <= right && ev.y > top && ev.y < bottom
}

/**
 * 带防抖功能的 setOnClickListener 扩展函数
 * @param interval 防抖间隔时间（毫秒）
 * @param action 点击回调
 */
fun View.setDebounceOnClickListener(interval: Long = 500, action: () -> Unit) {
    // Captured by the closure, so each call gets its own timer shared only by that listener's
    // clicks. It starts at 0, so the first click runs. With interval 500, clicks at 1000 and 1300
    // ms run once, and a click at 1500 runs again.
    var lastClickTime = 0L
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime >= interval) {
            lastClickTime = currentTime
            action()
        }
    }
}


/**
 * Both axes animate from the current scale to their targets in one AnimatorSet over duration ms.
 */
fun View.scaleView(targetScaleX: Float, targetScaleY: Float, duration: Long = 300) {
    val scaleXAnim = ObjectAnimator.ofFloat(this, "scaleX", this.scaleX, targetScaleX) // x轴缩放
    val scaleYAnim = ObjectAnimator.ofFloat(this, "scaleY", this.scaleY, targetScaleY) // y轴缩放

    AnimatorSet().apply {
        playTogether(scaleXAnim, scaleYAnim)
        this.duration = duration
    }.start()
}

fun ImageView.loadColoredSvg(svgString: String, color:Int = Color.BLACK) {
    // Empty input only tints whatever drawable the view already shows.
    if (svgString.isEmpty()) {
        setColorFilter(color)
        return
    }else {
        // The view is cleared first, so if AndroidSVG parsing or rendering throws, the image stays
        // blank and the error is only logged.
        this.setImageDrawable(null)
        // 修改 SVG 颜色
        val modifiedSvg = svgString.changeSvgColor(color)

        val svg: SVG
        try {
            svg = SVG.getFromString(modifiedSvg)
            val pictureDrawable = PictureDrawable(svg.renderToPicture())
            this.setImageDrawable(pictureDrawable)
        } catch (e: Exception) {
            Log.e("ext"," error -> ${e.message}")
        }
    }
}

fun Canvas.drawPicture(picture: Picture, bounds: Rect, paint: Paint) {
    // The clip limits drawing to bounds and the translation moves the picture's origin to its
    // top-left corner; restore undoes both, so later drawing on this canvas is unaffected.
    save()
    clipRect(bounds)
    translate(bounds.left.toFloat(), bounds.top.toFloat())
    picture.draw(this)
    restore()
}

fun String.changeSvgColor(color: Int): String {
    // Splits an ARGB int into CSS rgba with alpha as a fraction. Color.BLACK (0xFF000000) gives
    // rgba(0,0,0,1.0), and an alpha byte of 0x80 gives about 0.502.
    val colorString = "rgba(${(color shr 16) and 0xFF},${(color shr 8) and 0xFF},${(color) and 0xFF},${((color shr 24) and 0xFF) / 255f})"
    val documentBuilderFactory = DocumentBuilderFactory.newInstance()
    // 禁止加载外部实体
    runCatching { documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false) }
    runCatching { documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false) }
    val documentBuilder = documentBuilderFactory.newDocumentBuilder()
    // Parses the receiver's bytes; malformed XML throws here and is not caught in this function.
    val document = documentBuilder.parse(ByteArrayInputStream(this.toByteArray()))

    val pathElements = document.getElementsByTagName("path")
    val rectElements = document.getElementsByTagName("rect")

    // Only fill and stroke attributes already present are replaced. Colors set through style
    // attributes, or on elements other than path and rect, keep their original paint.
    for (i in 0 until pathElements.length) {
        val pathElement = pathElements.item(i) as Element
        if (pathElement.hasAttribute("fill")) {
            pathElement.setAttribute("fill", colorString)
        }
        if (pathElement.hasAttribute("stroke")) {
            pathElement.setAttribute("stroke", colorString)
        }
    }

    for (i in 0 until rectElements.length) {
        val rect = rectElements.item(i) as Element
        if (rect.hasAttribute("fill")) {
            rect.setAttribute("fill", colorString)
        }
        if (rect.hasAttribute("stroke")) {
            rect.setAttribute("stroke", colorString)
        }
    }

    // A default transformer serializes the edited DOM back to text for SVG.getFromString.
    val transformer = TransformerFactory.newInstance().newTransformer()
    val source = DOMSource(document)
    val stringWriter = StringWriter()
    transformer.transform(source, StreamResult(stringWriter))
    return stringWriter.toString()
}

fun View.slideUpToVisible(show:Boolean=true) {
    // With show true, an already visible view is left alone; show false skips this check, so the
    // slide-up replays.
    if (this.visibility == View.VISIBLE&&show) return // 已经是显示状态

    // The view starts dp_20 below its layout position and eases up to 0 over 300 ms.
    this.translationY = resources.getDimension(R.dimen.dp_20)
    this.visibility = View.VISIBLE

    this.animate()
        .translationY(0f)
        .setDuration(300)
        .setInterpolator(DecelerateInterpolator())
        .start()
}

fun View.slideDownToGone() {
    // Invisible or gone views return here, so no animation or end action runs for them.
    if (this.visibility != View.VISIBLE) return
    Log.e("slideDownToGone","slideDownToGone 进来了")
    val distance = resources.getDimension(R.dimen.dp_20)

    this.animate()
        .translationY(distance)
        .setDuration(300)
        .setInterpolator(PathInterpolatorCompat.create(0.4f, 0f, 0.2f, 1f))
        .withEndAction {
            // Runs only once the slide finishes; translation is reset so the hidden view keeps no
            // leftover offset.
            this.visibility = View.GONE
            this.translationY = 0f
        }
        .start()
}

fun View.bindScrollToShow(
    targetView: View,
    showThresholdPx: Float = 1500f,
    fadeRangeDp: Float = 36f,
    onSlideUp:(View)->Unit = { it.visible() },
    onSlideDown :(View)->Unit  = { it.gone() },
) {
    // Any other view type returns without registering a listener.
    if (this !is ScrollView && this !is NestedScrollView) return

    // Converts fadeRangeDp to pixels; for example, 36 dp at density 3 is 108 px.
    val fadeRangePx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, fadeRangeDp, resources.displayMetrics
    ).toInt()

    // Each call registers a further listener on the view tree observer.
    this.viewTreeObserver.addOnScrollChangedListener {
        val scrollY = this.scrollY
        val threshold = showThresholdPx.toInt()
        // scrollY falls into one of three bands. At or beyond threshold + fade, the view is fully
        // shown; strictly between threshold and threshold + fade, alpha ramps linearly; at or
        // below threshold, it is hidden. With 1500 and 108 px, scrollY 1554 gives alpha 54/108 =
        // 0.5.
        if (scrollY >= threshold + fadeRangePx) {
            onSlideUp(targetView)
            targetView.alpha = 1f
        } else if (scrollY > threshold) {
            val distance = scrollY - threshold
            val alpha = distance.toFloat() / fadeRangePx
            targetView.alpha = alpha
            if (targetView.visibility != View.VISIBLE) targetView.visibility = View.VISIBLE
        } else {
            // Alpha is left as last set here; the full-show band restores it to 1.
            onSlideDown(targetView)
        }
    }
}

/** Call forms isOnShow(v), visibleIf(v, c), goneIf(v, c) of the extensions above. */
@JvmName("isOnShowOf") fun isOnShow(view: View) = view.isOnShow()
@JvmName("visibleIfOf") fun visibleIf(view: View, condition: Boolean) = view.visibleIf(condition)
@JvmName("goneIfOf") fun goneIf(view: View, condition: Boolean) = view.goneIf(condition)
