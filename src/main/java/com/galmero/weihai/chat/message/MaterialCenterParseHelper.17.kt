package com.galmero.weihai.chat.message

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.weihai.chat.message.model.Element
import com.galmero.weihai.widget.CustomRoundedCornersTransform
import com.youth.banner.adapter.BannerAdapter

import java.util.Locale
import java.util.regex.Pattern

import kotlinx.coroutines.Job
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class MaterialCenterParseHelper() {
//设置文本对齐方式

    /**
     * 这个方法用于设置文本的水平和垂直对齐方式。
    它接受三个参数：

    textView：需要设置对齐方式的 TextView 对象。
    textAlign：文本的水平对齐方式，可以是left、right、center。
    alignItems：文本的垂直对齐方式，可以是flex-start、flex-end、center。
     */
    private fun setTextAlign(textView: TextView, textAlign: String, alignItems: String) {
        // Convert textAlign to Gravity horizontal alignment
        val horizontalGravity = when (textAlign.lowercase(Locale.ROOT)) {
            "left" -> Gravity.LEFT
            "right" -> Gravity.RIGHT
            "center" -> Gravity.CENTER_HORIZONTAL
            else -> Gravity.LEFT
        }

        // Convert alignItems to Gravity vertical alignment
        val verticalGravity = when (alignItems.lowercase(Locale.ROOT)) {
            "flex-start" -> Gravity.TOP
            "flex-end" -> Gravity.BOTTOM
            "center" -> Gravity.CENTER_VERTICAL
            else -> Gravity.TOP
        }
        // 未设置垂直对齐时只按 textAlign 设置
        if (alignItems.isEmpty() || alignItems == "none") {
            // Without a vertical alignment only textAlign is used, and "center" then centres on
            // both axes. "center_vertical" is recognised only here, and unknown values fall back
            // to START instead of LEFT.
            when (textAlign.lowercase(Locale.ROOT)) {
                "left" -> textView.gravity = Gravity.LEFT
                "right" -> textView.gravity = Gravity.RIGHT
                "center_vertical" -> textView.gravity = Gravity.CENTER_VERTICAL
                "center" -> textView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                else -> textView.gravity = Gravity.START
            }
            return
        }

        // Apply the combined gravity settings to the TextView
        textView.gravity = horizontalGravity or verticalGravity

    }


    /**
     * 设置 EditText 控件的文本对齐方式。
     *
     * @param editText 要设置的 EditText 控件。
     * @param textAlign 文本对齐方式，可以是 "left"、"right" 或 "center" 中的任意一个字符串值。
     */
    private fun setInputTextAlign(editText: EditText, textAlign: String) {
        when (textAlign.lowercase(Locale.ROOT)) {
            "left" -> editText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            "right" -> editText.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            "center" -> editText.gravity = Gravity.CENTER
            else -> editText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
    }

    /**
     * 设置文本高度。
     * @param textView 文本控件
     * @param lineHeight 行高
     * @param fontSize px 字体大小
     */
    private fun setTextHeight(textView: TextView, lineHeight: String, fontSize: Double) {
        // 将 lineHeight 转换成 dp
        var lineHeightDp = if (lineHeight.endsWith("px", true)) {
            // A value with a px suffix is taken as it is, so "24px" gives 24.
            lineHeight.replace("px", "").toDouble()
        } else {
            lineHeight.toDouble()
        }
        //如果不包含px 这直接乘fontSize
        if (!lineHeight.endsWith("px", true)) {
            // A unitless value is a multiple of the font size, so "1.5" at fontSize 16 gives 24.
            lineHeightDp *= fontSize
        }
        // 计算行间额外的距离
        val dpLineSpace = lineHeightDp - fontSize
        // Only the gap beyond the font size is added as extra spacing. 24 - 16 = 8 is passed
        // through dp2px, and the multiplier stays 1.0.
        textView.setLineSpacing(ConvertUtils.dp2px(dpLineSpace.toFloat()).toFloat(), 1.0f)
    }

    /**
     * 设置文本字间距。
     * @param textView 文本控件
     * @param letterSpacing 字间距
     * @param fontSize px 字体大小
     */
    private fun setTextLetterSpacing(
        textView: TextView,
        letterSpacing: Double,
        fontSize: Double
    ) {
        // Zero leaves the TextView's current letter spacing untouched.
        if (letterSpacing == 0.0) return
        // TextView letter spacing is in ems, so the value is divided by the font size. 2 at
        // fontSize 16 gives 0.125.
        textView.letterSpacing = letterSpacing.toFloat() / fontSize.toFloat()
    }

    /**
     * 设置视图的溢出属性。
     * @param view 视图控件
     * @param overflow 溢出属性，可以是"visible"、"hidden"
     */
    private fun setOverflow(view: View, overflow: String) {
        // Only a ViewGroup can clip children. Any value other than "visible" or "hidden" leaves
        // clipChildren as it was.
        if (view is ViewGroup) {
            if (overflow == "visible") {
                view.clipChildren = false
            } else if (overflow == "hidden") {
                view.clipChildren = true
            }
        }

    }

    /**
     * 设置文本的溢出属性。
     * @param view 视图控件
     * @param case 是否允许换行，为 false 时单行显示并以省略号结尾
     */
    private fun setTextOverflow(view: View, case: Boolean) {
        if (view is TextView) {
            // true does nothing here, so it does not undo an earlier single-line setup on the same
            // view.
            if (!case) {
                val textView = view as TextView
                textView.maxLines = 1
                textView.ellipsize = TextUtils.TruncateAt.END
            }
        }
    }

    /**
     *
     * 该函数用于查找某个父节点下的所有子节点数据，并返回一个包含所有子节点数据的列表。
     */
    private fun findChildData(
        pid: String,
        elements: ArrayList<Element>,
        isSon: Boolean,
        grandparentFieldName: String,
    ): List<Element> {
        // Walks viewData depth first, and each child is followed by its own subtree. Only direct
        // children see isSon; recursive calls pass false, so deeper nodes are filtered on their
        // field name.
        val children = ArrayList<Element>()
        for ((key, value) in viewData) {
            val view = value
            val seniorConf = view.porps.seniorConf
            if (view.pid == pid) {
                if (isSon) {
                    children.add(view)
                } else {
                    var fieldName = getFieldName(seniorConf)
                    if (grandparentFieldName.isNotEmpty()) {
                        // The grandparent field name is removed first, so only the element's own
                        // part of the path is checked for "ArrayItem".
                        fieldName = fieldName.replace(grandparentFieldName, "")
                    }
                    Log.d(TAG, "findChildData:fieldName $fieldName")
                    //如果是内容里的就不尝试使用数组，移除
                    if (!fieldName.endsWith("ArrayItem"))
                        children.add(view)
                }
                //启用了foreach且禁用了动态数据的节点，不再递归查找其子节点
                if (seniorConf.isforEach != null) {
                    if (seniorConf.isforEach == true) {
                        if (seniorConf.disabledDynamicData) {
                            // The node itself is already in the list, but its subtree is not
                            // walked.
                            continue
                        }
                    }
                }
                //递归查找所有
                children.addAll(
                    findChildData(
                        view.id,
                        elements,
                        false,
                        grandparentFieldName
                    )
                )
            }
        }
        return children
    }

    /**
     *
     * 该函数用于查找某个父节点下的所有子节点数据，并返回一个包含所有子节点数据的列表。
     */
    private fun findChildDataForAll(
        pid: String,
    ): List<Element> {
        // Unlike findChildData, nothing is filtered. Every descendant of pid is returned, each
        // parent ahead of its subtree.
        val children = ArrayList<Element>()
        for ((key, value) in viewData) {
            val view = value
            if (view.pid == pid) {
                children.add(view)
                //递归查找所有
                children.addAll(
                    findChildDataForAll(
                        view.id
                    )
                )
            }
        }
        return children
    }

    /**
     * 子节点是否有用到了数据，如果有就不再尝试从数组中获取数据了
     */
    private fun childIsUseArrayData(
        sourceData: Int,
        parentFieldName: String,
        childData: List<Element>,
        grandparentFieldName: String,
    ): Boolean {
        Log.d(TAG, "childIsUseArrayData:parentFieldName $parentFieldName")
        for (view in childData) {
            val type = view.type
            val seniorConf = view.porps.seniorConf
            // Only children with dynamic data disabled are checked. The first decisive child ends
            // the scan, so an image with no imgMap, a different source or an http src returns
            // false even if a later child would return true.
            if (seniorConf.disabledDynamicData) {
                if (type == "image") {
                    //有资源没选择
                    if (seniorConf.imgMap == null) {
                        return false
                    }
                    //数据来源不一致
                    if (seniorConf.imgMap!!.type != sourceData) {
                        return false
                    }
                    //判断图片是否使用的是url
                    if (seniorConf.imgSrc?.startsWith("http") == true) {
                        return false
                    }
                    //图片是否使用了动态字段
                    var fieldName = getFieldNameForImage(seniorConf)
                    if (grandparentFieldName.isNotEmpty()) {
                        fieldName = fieldName.replace(grandparentFieldName, "")
                    }
                    if (fieldName.contains("ArrayItem")) {
                        return true
                    }
                } else {

                    val dateSource = seniorConf.sourceData
                    if (dateSource != null) {
                        if (sourceData == dateSource) {
                            var fieldName = getFieldName(seniorConf)
                            if (grandparentFieldName.isNotEmpty()) {
                                fieldName = fieldName.replace(grandparentFieldName, "")
                            }
                            Log.d(TAG, "childIsUseArrayData:fieldName $fieldName")
                            if (fieldName.contains("ArrayItem")) {
                                return true
                            }
                        }
                    }
                }

            }
        }
        return false
    }

    /**
     *
     * 该函数用于查找父节点所在的布局。
     */
    private fun findParentLayout2(pid: String?, isFloat: Boolean = false): View {
        if (pid != null) {
            // A non-null pid must already have a registered view, or the !! throws. A null pid
            // maps to the root container, flFloatContent or flContent.
            return views[pid]!!
        }
        return if (isFloat) {
            //浮动的元素
            views["flFloatContent"]!!
        } else {
            views["flContent"]!!
        }

    }

    /**
     *
     * 该函数用于查找父节点所在的布局。
     */
    private fun findParentLayout3(pid: String?): View? {
        if (pid != null) {
            return views[pid]
        }
        return null
    }

    /**
     *
     * 该函数返回浮动内容的布局。
     */
    private fun findParentLayout(pid: String?, isFloat: Boolean = false): View? {
        // Always returns the float container, whatever pid and isFloat are.
        return views["flFloatContent"]!!

    }

    /**
     *
     * 该函数用于查找父节点。
     */
    private fun findParentData(pid: String?): Element? {
        if (pid != null) {
            return viewData[pid]
        }
        return null
    }

    /**
     *
     * 该函数用于查找父节点。
     */
    private fun findParentDataByForeach(
        elements: ArrayList<Element>,
        pid: String?
    ): Element? {
        return if (pid != null) {
            var parentElement: Element? = null
            // 从后往前查找
            for (element in elements.asReversed()) {
                if (element.id == pid) {
                    //判断是否启用了foreach
                    val isforEach = element.porps.seniorConf.isforEach
                    if (isforEach != null) {
                        if (isforEach) {
                            parentElement = element
                            break
                        }
                    }
                    parentElement = findParentDataByForeach(elements, element.pid)
                    if (parentElement != null) {
                        break
                    }
                }
            }
            parentElement
        } else {
            null
        }
    }

    /**
     * 找到需要轮播得图片元素
     *
     * pid 一样，也就是元素相同，并且是图片的
     */
    private fun findBannerImages(elements: List<Element>, pid: String): MutableList<Element> {
        val mutableList = elements.filter {
            it.type == "image" && it.pid == pid && it.porps.seniorConf.disabledRotating
        }
        // Elements are marked used only when there are at least two, so a single image stays
        // unmarked.
        if (mutableList.size > 1) {
            for (it in mutableList) {
                it.isUsed = true
            }
        }
        return mutableList.toMutableList()
    }

    private fun extractBackgroundImage(backgroundImage: String): String {
        // Takes the text inside url(...) without surrounding quotes, so "url('a.png')" gives
        // "a.png". Without url( the result is "".
        val pattern = Pattern.compile("url\\(['\"]?(.*?)['\"]?\\)")
        val matcher = pattern.matcher(backgroundImage)

        return if (matcher.find()) {
            matcher.group(1)
        } else {
            ""
        }
    }

    /**
     * 其中，使用 Pattern.compile 方法编译正则表达式 "rgb(a)?\\((\\d+),\\s*(\\d+),\\s*(\\d+)(,\\s*(\\d*(\\.\\d+)?))?\\)" ，用于匹配 "rgb(...)" 格式和 "rgba(...)" 格式的颜色值字符串。
     *
     * 接下来，使用 Matcher.matches 方法进行匹配，判断传入的颜色值字符串是否符合预期格式。如果匹配成功，则使用 Matcher.group 方法获取每一组数值的字符串表示，并将其转化为整数或浮点数，最终使用 Color.argb 方法将其转换为 Android 中的颜色值。如果匹配失败，则返回默认颜色值 Color.WHITE。
     */

    fun parseColor(color: String): Int {
        // 匹配 rgb 或 rgba 格式
        val rgbPattern = Pattern.compile("rgb(a)?\\((\\d+),\\s*(\\d+),\\s*(\\d+)(,\\s*(\\d*(\\.\\d+)?))?\\)")

        val matcher = rgbPattern.matcher(color)
        // matches() needs the whole string to fit. The alpha part is optional for both rgb and
        // rgba. "rgba(255, 0, 0, 0.5)" gives alpha 127, a missing alpha gives 255, and a
        // non-matching string gives white.
        return if (matcher.matches()) {
            val red = matcher.group(2)?.toInt() ?: 0
            val green = matcher.group(3)?.toInt() ?: 0
            val blue = matcher.group(4)?.toInt() ?: 0
            val alpha = matcher.group(6)?.let { matcher.group(6)?.toFloat() } ?: 1.0f
            Color.argb((alpha * 255).toInt(), red, green, blue)
        } else {
            Color.WHITE
        }
    }

    fun rgbStringToHex(rgbString: String): String {
        // Only the three-value rgb( form is accepted, since "rgba(" does not contain "rgb(".
        // find() allows surrounding text. Channels are clamped, so "rgb(300, 16, 0)" gives
        // "#FF1000".
        val regex = Regex("""rgb\((\d+),\s*(\d+),\s*(\d+)\)""")
        val matchResult = regex.find(rgbString)

        return if (matchResult != null) {
            val (red, green, blue) = matchResult.destructured
            val r = red.toInt().coerceIn(0, 255)
            val g = green.toInt().coerceIn(0, 255)
            val b = blue.toInt().coerceIn(0, 255)
            String.format("#%02X%02X%02X", r, g, b)
        } else {
            "#FFFFFF" // 默认白色
        }
    }

    private var parseJob: Job? = null

    private var isStopParse = false

    /**
     * Cancels the running parse and raises the flag for checks outside the job. Nothing here
     * clears the flag again.
     */
    fun stopParseProcess() {
        parseJob?.cancel()
        isStopParse = true
    }

    //轮播图得adapter
    inner class ImageAdapter(mDatas: List<Element>) :
        BannerAdapter<Element, ImageAdapter.BannerViewHolder>(mDatas) {
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            val imageView = ImageView(parent.context)
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            return BannerViewHolder(imageView)
        }


        override fun onBindView(holder: BannerViewHolder?, data: Element?, position: Int, size: Int) {
            // When isDestroy(ctx) reports true, no Glide request is started for this holder.
            if (isDestroy(ctx)) {
                return
            }
            val imageUrl: String = extractImageSrc(data!!.element)
            val radius = data.porps.baseConf.borderRadius
            val needRadius = data.porps.baseConf.editSingleBorder
            val lt = data.porps.baseConf.borderTopLeftRadius
            val rt = data.porps.baseConf.borderTopRightRadius
            val lb = data.porps.baseConf.borderBottomLeftRadius
            val rb = data.porps.baseConf.borderBottomRightRadius
            // "none" or 0 means no uniform radius. Any other value must parse as an Int. A uniform
            // radius wins over per-corner radii.
            val useRadius = if (radius == "none" || radius.toInt() == 0) {
                false
            } else {
                true
            }
            //单独圆角开关打开，并且至少有一个单独圆角不为 0 时才使用单独圆角
            val hasSingle = if (needRadius != null) {
                if (needRadius) {
                    if ((lt == null || lt == "none" || Integer.parseInt(lt) == 0) &&
                        (rt == null || rt == "none" || Integer.parseInt(rt) == 0) &&
                        (lb == null || lb == "none" || Integer.parseInt(lb) == 0) &&
                        (rb == null || rb == "none" || Integer.parseInt(rb) == 0)
                    ) {
                        false
                    } else {
                        true
                    }
                } else {
                    false
                }
            } else {
                false
            }

            if (useRadius) {
                Glide.with(ctx)
                    .asBitmap() // 指定以Bitmap形式加载
                    .load(imageUrl) // 加载图片URL
                    .diskCacheStrategy(DiskCacheStrategy.NONE) // 禁用硬盘缓存 解决list无法重新找到element
                    .downsample(DownsampleStrategy.AT_MOST)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // 按统一圆角显示图片
                            val roundedDrawable = RoundedBitmapDrawableFactory.create(ctx.resources, resource)
                            // The radius is given in dp and converted to pixels for the drawable.
                            roundedDrawable.cornerRadius = ConvertUtils.dp2px(radius.toFloat()).toFloat()
                            holder?.imageView?.setImageDrawable(roundedDrawable)
                        }

                        // Left empty, so the drawable already set on the holder stays in place.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })

            } else {
                if (hasSingle) {
                    // A missing or "none" corner becomes 0, so only the given corners are rounded.
                    val lt1 = if (lt != null && lt != "none") {
                        lt.toFloat()
                    } else {
                        0f
                    }

                    val rt1 = if (rt != null && rt != "none") {
                        rt.toFloat()
                    } else {
                        0f
                    }

                    val lb1 = if (lb != null && lb != "none") {
                        lb.toFloat()
                    } else {
                        0f
                    }

                    val rb1 = if (rb != null && rb != "none") {
                        rb.toFloat()
                    } else {
                        0f
                    }

                    Glide.with(ctx)
                        .asBitmap().load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .downsample(DownsampleStrategy.AT_MOST)
                        .transform(
                            CustomRoundedCornersTransform(
                                ConvertUtils.dp2px(lt1).toFloat(),
                                ConvertUtils.dp2px(rt1).toFloat(),
                                ConvertUtils.dp2px(lb1).toFloat(),
                                ConvertUtils.dp2px(rb1).toFloat()
                            )
                        ).into(holder!!.imageView)

                } else {

                    // With no radius of either kind, the image loads without a transform and with
                    // Glide's default caching.
                    Glide.with(ctx)
                        .load(imageUrl)
                        .into(holder!!.imageView)

                }
            }


        }

        inner class BannerViewHolder(var imageView: ImageView) :
            RecyclerView.ViewHolder(imageView)
    }


    /**
     * "a/b/c.png" gives "c.png", and a trailing slash gives "".
     */
    private fun getLastPart(input: String): String {
        val lastIndex = input.lastIndexOf('/')
        return if (lastIndex != -1) {
            input.substring(lastIndex + 1)
        } else {
            input // 如果没有找到斜杠，返回原始字符串
        }
    }

    private fun removeHtmlTags(input: String): String {
        // Both alternatives remove their match, so img tags are stripped as well. "<p>Hi<img
        // src=x></p>" gives "Hi".
        val regex = "<img[^>]*>|<(?!img).*?>".toRegex()
        return input.replace(regex, "")
    }


    private fun containsInputTag(input: String): Boolean {
        // Case-insensitive, and whitespace is allowed after '<', so "< INPUT type=text>" matches.
        val regex = """<\s*input[^>]*\s*>""".toRegex(RegexOption.IGNORE_CASE)
        return regex.containsMatchIn(input)
    }

    /**\
     * 这里返回一对 第一个值 判定有没有找到 placeholder属性，如果找到 那么第二个值返回 placeholder的内容，否则就是正常的文本内容
     */
    private fun extractPlaceholderOrReturnText(input: String): Pair<Boolean, String> {
        // The first value is true only when a placeholder is returned. A non-empty value attribute
        // takes precedence and returns false. An input without a placeholder gives (false, "").
        if (!containsInputTag(input)) {
            // 如果不包含 <input>，直接返回去除所有 HTML 标签的文本
            return Pair(false, removeHtmlTags(input))
        }

        // 解析 HTML 并尝试提取 placeholder 属性
        val document: Document = Jsoup.parse(input)
        // Only the first input that has a placeholder attribute is read.
        val element: org.jsoup.nodes.Element? = document.select("input[placeholder]").first()

        // 返回 value 或 placeholder 属性值，如果未找到则返回空字符串
        return if (element != null) {
            // 如果找到 placeholder，尝试提取 value 属性值
            val attributeValue = element.attr("value")

            // 如果 value 属性值存在且不为空，则返回该值
            if (attributeValue.isNotEmpty()) {
                Pair(false, attributeValue)
            } else {
                // 如果 value 属性值为空或不存在，则返回 placeholder 属性值
                val str = element.attr("placeholder")
                Pair(true, str)
            }
        } else {
            Pair(false, "")
        }
    }

    private fun addProtocolIfMissing(url: String): String {
        return url
    }
}
