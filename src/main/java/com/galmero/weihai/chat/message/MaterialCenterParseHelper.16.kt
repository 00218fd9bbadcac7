package com.galmero.weihai.chat.message

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.shape.config.IGetShapeDrawableBuilder
import com.hjq.shape.config.IGetTextColorBuilder
import com.hjq.shape.layout.ShapeRelativeLayout
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.weihai.chat.message.model.Element
import com.galmero.weihai.ext.toFullHexColor
import com.galmero.weihai.widget.CustomRoundedCornersTransform
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ctx and TAG must be assigned before any method runs, because reading an unset lateinit property
 * throws.
 */
class MaterialCenterParseHelper {
    lateinit var ctx: Context
    lateinit var TAG: String
    private  suspend fun createBannerLayout(
        ele: Element,
        parentLayout: ViewGroup,
        bannerImages: List<Element>,
        parentData: Element
    ): ShapeRelativeLayout {
        val porps = ele.porps
        val baseConf = porps.baseConf
        val seniorConf = porps.seniorConf
        val div = createDivLayerLayout(ele, parentData)
        val banner: Banner<Element, ImageAdapter> = Banner(ctx)
        val layoutParams: ViewGroup.MarginLayoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        
        // A single image neither auto-loops nor accepts swipes, and it gets no indicator below.
        if (bannerImages.size == 1) {
            banner.isAutoLoop(false)
            banner.setUserInputEnabled(false)
        } else {
            // With rotatingType "2" the user swipes manually. Any other value auto-loops with
            // swiping disabled and uses rotatingTime as the loop time.
            if (seniorConf.rotatingType == "2") {
                banner.isAutoLoop(false)
                banner.setUserInputEnabled(true)
            }else{
                banner.isAutoLoop(true)
                banner.setUserInputEnabled(false)
                banner.setLoopTime(ele.porps.seniorConf.rotatingTime.toLong())
            }
        }
        banner.layoutParams = layoutParams

        // Attaching the adapter and adding the banner to the view tree happen on the main thread,
        // while the configuration above runs on the caller's thread.
        withContext(Dispatchers.Main){
            val imageAdapter: ImageAdapter = ImageAdapter(bannerImages)
            if (bannerImages.size == 1) {
                banner.setAdapter(imageAdapter)
            } else {
                banner.setAdapter(imageAdapter)
                    .setIndicator(CircleIndicator(ctx))
            }
            div.addView(banner)
        }

        return div
    }

    /**
     * Padding grows by the border width so that content sits inside the stroke. For example, with
     * padding 8 and border 2 the result is dp2px(8) + dp2px(2) on every side. With no padding and
     * no border the existing padding is left untouched.
     */
    private fun setPadding(
        view: View,
        padding: Double?,
        borderWidth: Double
    ) {
        var paddingPx = if (padding==null || padding == 0.0) {
            0
        } else {
            ConvertUtils.dp2px(padding.toFloat())
        }
        if (borderWidth != 0.0) {
            paddingPx += ConvertUtils.dp2px(borderWidth.toFloat())
        }
        if (paddingPx == 0) return
        view.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
    }

    private fun setRotate(
        view: View,
        rotateType: String,
        rotate: Double
    ) {
        // A rotation of 0 leaves any existing rotation in place, and an unknown rotateType is
        // ignored.
        if (rotate == 0.0) return
        when (rotateType) {
            "rotate" -> view.rotation = rotate.toFloat()
            "rotateX" -> view.rotationX = rotate.toFloat()
            "rotateY" -> view.rotationY = rotate.toFloat()
        }
    }

    /**
     * View.alpha expects opacity in the range 0 to 1.
     */
    private fun setAlpha(view: View, opacity: Double) {
        view.alpha = opacity.toFloat()
    }

    /**
     * With editSingleBorder true only the four corner values are used and borderRadius is ignored.
     * A corner is skipped when it is null, "none" or 0. Radius strings must be whole numbers,
     * because toInt throws NumberFormatException on a value such as "4.5".
     */
    private fun setBorder(
        view: IGetShapeDrawableBuilder,
        borderRadius: String,
        borderWidth: Double,
        borderStyle: String,
        borderColor: String,
        editSingleBorder: Boolean?,
        borderTopLeftRadius: String?,
        borderTopRightRadius: String?,
        borderBottomLeftRadius: String?,
        borderBottomRightRadius: String?
    ) {
        val shapeBuilder = view.shapeDrawableBuilder
        var hasRadius = false
        // 圆角 自定义形状
        if (editSingleBorder == true) {
            if (borderTopLeftRadius != null && borderTopLeftRadius != "none" && borderTopLeftRadius.toInt() != 0) {
                shapeBuilder.setTopLeftRadius(ConvertUtils.dp2px(borderTopLeftRadius.toFloat()).toFloat())
                hasRadius = true
            }
            if (borderTopRightRadius != null && borderTopRightRadius != "none" && borderTopRightRadius.toInt() != 0) {
                shapeBuilder.setTopRightRadius(ConvertUtils.dp2px(borderTopRightRadius.toFloat()).toFloat())
                hasRadius = true
            }
            if (borderBottomLeftRadius != null && borderBottomLeftRadius != "none" && borderBottomLeftRadius.toInt() != 0) {
                shapeBuilder.setBottomLeftRadius(ConvertUtils.dp2px(borderBottomLeftRadius.toFloat()).toFloat())
                hasRadius = true
            }
            if (borderBottomRightRadius != null && borderBottomRightRadius != "none" && borderBottomRightRadius.toInt() != 0) {
                shapeBuilder.setBottomRightRadius(ConvertUtils.dp2px(borderBottomRightRadius.toFloat()).toFloat())
                hasRadius = true
            }
        } else { // 圆角 自定义形状
            if (borderRadius != "none" && borderRadius.toInt() != 0) {
                shapeBuilder.setRadius(ConvertUtils.dp2px(borderRadius.toFloat()).toFloat())
                hasRadius = true
            }
        }
        //边框
        if (borderWidth != 0.0) {
            shapeBuilder.setStrokeSize(ConvertUtils.dp2px(borderWidth.toFloat()))
            when {
                borderColor == "transparent" -> shapeBuilder.setStrokeColor(Color.TRANSPARENT)
                // Color strings are "transparent", an rgb form handled by parseColor, or hex
                // widened by toFullHexColor. Color.parseColor throws IllegalArgumentException on
                // anything it cannot read.
                borderColor.startsWith("rgb") -> shapeBuilder.setStrokeColor(parseColor(borderColor))
                else -> shapeBuilder.setStrokeColor(Color.parseColor(borderColor.toFullHexColor()))
            }
            // A stroke without any radius still has to reach the background, so the flag is set
            // here too. When nothing was configured, intoBackground is skipped and the view keeps
            // its current background.
            hasRadius = true
        }

        if (hasRadius) {
            shapeBuilder.intoBackground()
        }

    }

    private fun setBackground(
        view: IGetShapeDrawableBuilder,
        fillType: Int,
        background: String?,
        backgroundColor: String?,
        backgroundImage: String?,
        editSingleBorder: Boolean?,
        borderRadius: String,
        borderTopLeftRadius: String?,
        borderTopRightRadius: String?,
        borderBottomLeftRadius: String?,
        borderBottomRightRadius: String?,
        width: Double,
        height: Double
    ) {
        // 优先级：backgroundImage > backgroundColor > background
        when {
            // 1. 背景图片优先
            !backgroundImage.isNullOrEmpty() && backgroundImage != "none" -> {
                val imageUrl = extractBackgroundImage(backgroundImage)
                Log.d(TAG, "setBackground:extractBackgroundImage $imageUrl")
                if (imageUrl.isNotEmpty()) {
                    // Glide.with throws on a destroyed activity, so the context is checked before
                    // any load starts.
                    if (isDestroy(ctx)) return

                    // A uniform borderRadius takes precedence over per-corner radii and is parsed
                    // even when editSingleBorder is true, so it must be "none" or a whole number.
                    // When neither kind of radius applies, no image is loaded and the background
                    // stays as it was.
                    val hasRadius =  borderRadius != "none" &&  borderRadius.toInt() != 0
                    var hasSpRadius = false

                    if (editSingleBorder == true) {
                        if ((borderTopLeftRadius != null && borderTopLeftRadius != "none" && borderTopLeftRadius.toInt() != 0) ||
                             (borderTopRightRadius != null && borderTopRightRadius != "none" && borderTopRightRadius.toInt() != 0) ||
                             (borderBottomLeftRadius != null && borderBottomLeftRadius != "none" && borderBottomLeftRadius.toInt() != 0) ||
                             (borderBottomRightRadius != null && borderBottomRightRadius != "none" && borderBottomRightRadius.toInt() != 0)) {
                            hasSpRadius = true
                        }
                    }

                    if (hasRadius) {
                        Glide.with(ctx)
                            .asBitmap()
                            .load(imageUrl)
                             .override(ConvertUtils.dp2px(width.toFloat()), ConvertUtils.dp2px(height.toFloat()))
                            .transform(
                                CustomRoundedCornersTransform(
                                    ConvertUtils.dp2px(borderRadius.toFloat()),
                                    ConvertUtils.dp2px(borderRadius.toFloat()),
                                    ConvertUtils.dp2px(borderRadius.toFloat()),
                                    ConvertUtils.dp2px(borderRadius.toFloat())
                                )
                            )
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                     Log.d(TAG, "setBackground:setBackgroundImage")
                                    val roundedDrawable = RoundedBitmapDrawableFactory.create(ctx.resources, resource)
                                    roundedDrawable.cornerRadius = ConvertUtils.dp2px(borderRadius.toFloat()).toFloat()
                                    (view as View).background = roundedDrawable
                                }
                                // When the load fails, the previous background stays in place.
                                override fun onLoadFailed(errorDrawable: Drawable?) { }
                            })
                    } else if (hasSpRadius) {
                        // Missing or "none" corners count as 0 dp.
                        val dpTL: Float = if (borderTopLeftRadius != null && borderTopLeftRadius != "none") borderTopLeftRadius.toFloat() else 0.0f
                        val dpTR: Float = if (borderTopRightRadius != null && borderTopRightRadius != "none") borderTopRightRadius.toFloat() else 0.0f
                        val dpBL: Float = if (borderBottomLeftRadius != null && borderBottomLeftRadius != "none") borderBottomLeftRadius.toFloat() else 0.0f
                        val dpBR: Float = if (borderBottomRightRadius != null && borderBottomRightRadius != "none") borderBottomRightRadius.toFloat() else 0.0f
                        Glide.with(ctx)
                            .asBitmap()
                            .load(imageUrl)
                            .override(ConvertUtils.dp2px(width.toFloat()), ConvertUtils.dp2px(height.toFloat()))
                            .transform(
                                CustomRoundedCornersTransform(
                                    ConvertUtils.dp2px(dpTL),
                                    ConvertUtils.dp2px(dpTR),
                                    ConvertUtils.dp2px(dpBL),
                                    ConvertUtils.dp2px(dpBR)
                                )
                            )
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    Log.d(TAG, "setBackground:setBackgroundImage")
                                    val roundedDrawable = RoundedBitmapDrawableFactory.create(ctx.resources, resource)
                                    roundedDrawable.cornerRadius = ConvertUtils.dp2px(borderRadius.toFloat()).toFloat()
                                    (view as View).background = roundedDrawable
                                }
                                override fun onLoadFailed(errorDrawable: Drawable?) { }
                            })
                    }
                }
            }
            // 2. 背景色次之
            !backgroundColor.isNullOrEmpty() && backgroundColor != "none" -> {
                 Log.d(TAG, "setBackground:backgroundColor $backgroundColor")
                val shapeBuilder = view.shapeDrawableBuilder
                when {
                    backgroundColor == "transparent" -> shapeBuilder.setSolidColor(Color.TRANSPARENT)
                    backgroundColor.startsWith("rgb") -> shapeBuilder.setSolidColor(parseColor(backgroundColor))
                    else -> shapeBuilder.setSolidColor(Color.parseColor(backgroundColor.toFullHexColor()))
                }
                shapeBuilder.intoBackground()
            }
            // 3. 兼容属性
            else -> {
                 Log.d(TAG, "setBackground:background $background")
                val shapeBuilder = view.shapeDrawableBuilder
                // A null or "transparent" background still produces a transparent fill, so an
                // earlier background is always replaced.
                if (background != null && background != "transparent") {
                    if (background.startsWith("rgb")) {
                        shapeBuilder.setSolidColor(parseColor(background))
                    } else {
                        shapeBuilder.setSolidColor(Color.parseColor(background.toFullHexColor()))
                    }
                } else {
                    shapeBuilder.setSolidColor(Color.TRANSPARENT)
                }
                shapeBuilder.intoBackground()
            }
        }
    }
    private fun setBackgroundByView(
        view: View,
        fillType: Int,
        background: String?
    ) {
        // When fillType is 2, the view's existing background is left as it is.
        if (fillType == 2) return
        if (background != null && background != "transparent") {
            if (background.startsWith("rgb")) {
                view.setBackgroundColor(parseColor(background))
            } else {
                view.setBackgroundColor(Color.parseColor(background.toFullHexColor()))
            }
        } else {
            view.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    private fun setTextColor(view: IGetTextColorBuilder, color: String) {
        val shapeBuilder = view.textColorBuilder
        when {
            color == "transparent" -> shapeBuilder.setTextColor(Color.TRANSPARENT)
            color.startsWith("rgb") -> shapeBuilder.setTextColor(parseColor(color))
            else -> shapeBuilder.setTextColor(Color.parseColor(color.toFullHexColor()))
        }
        shapeBuilder.intoTextColor()
    }

    /**
     * A numeric weight above TEXT_WEIGHT gives the default family in BOLD, so "700" is bold. A
     * numeric weight of TEXT_WEIGHT or less keeps the current family in NORMAL, so "400" is
     * normal. Any other unknown text resets to the default family in NORMAL.
     */
    private fun setTextWeight(textView: TextView, fontWeight: String) {
        when (fontWeight.lowercase()) {
            "normal" -> { }
            "bold" -> {
                textView.setTypeface(null, Typeface.BOLD)
            }
            "lighter" -> {
                textView.setTypeface(textView.typeface, Typeface.NORMAL)
            }
            "bolder" -> {
                textView.setTypeface(textView.typeface, Typeface.BOLD)
            }
            else -> {
                val weightInt = fontWeight.toIntOrNull()
                if (weightInt == null) {
                    textView.setTypeface(null, Typeface.NORMAL)
                } else {
                    if (weightInt > TEXT_WEIGHT) {
                        textView.setTypeface(null, Typeface.BOLD)
                    } else {
                        textView.setTypeface(textView.typeface, Typeface.NORMAL)
                    }
                }
            }
        }
    }

    /**
     * Passing a null typeface with ITALIC replaces any bold set by setTextWeight, so the style
     * that is applied last wins. An unknown value resets to the default typeface in NORMAL style,
     * while "normal" leaves the typeface as it is.
     */
    private fun setTextStyle(textView: TextView, fontStyle: String) {
        when (fontStyle.lowercase()) {
            "oblique", "italic" -> {
                textView.setTypeface(null, Typeface.ITALIC)
            }
            "normal" -> {}
            else -> {
                textView.setTypeface(null, Typeface.NORMAL)
            }
        }
    }

    /**
     * The flags are ORed into the existing paint flags, so they accumulate across calls.
     * "overline" and "none" leave the flags unchanged, and any other value clears both underline
     * and strike-through.
     */
    private fun setTextDecoration(textView: TextView, textDecoration: String) {
        when (textDecoration.lowercase()) {
            "line-through" -> textView.paintFlags =
                textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            "underline" -> textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            "overline" -> {}
            "none" -> {}
            else -> {
                textView.paintFlags = textView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
        }
    }

    companion object {
        /**
         * This is the CSS numeric weight of normal text; only values above it become bold.
         */
        private const val TEXT_WEIGHT = 400
    }
}
