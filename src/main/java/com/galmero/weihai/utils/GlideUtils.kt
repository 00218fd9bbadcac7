/*
 * Wraps Glide loads from URLs, resource ids, files and URIs into ImageViews, view backgrounds or a
 * bitmap callback. The main showImage entry point picks one of three shared RequestOptions
 * (circle, rounded, plain), each built once under a lock on the class and then given the caller's
 * placeholder. loadImage then sends URLs ending in ".gif" to a GIF load and everything else
 * through those options. The loadBackground helpers decode a bitmap, optionally round its top
 * corners, and stack it under a gradient drawable that is pushed down from the top edge. Most
 * entry points return quietly on a null context or view, and several also skip an Activity that is
 * already destroyed.
 */
package com.galmero.weihai.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.bumptech.glide.request.transition.Transition
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.weihai.R

import java.io.File

import jp.wasabeef.glide.transformations.BlurTransformation

import kotlin.math.roundToInt

/**
 * Holds the three lazily built option sets as shared state, so every caller in the process reuses
 * the same instances.
 */
object GlideUtils {

    /**
     * Volatile so the double-checked null test in getOptions sees an instance that another thread
     * built inside the synchronized block.
     */
    @Volatile
    private var options: RequestOptions? = null

    @Volatile
    private var circleOptions: RequestOptions? = null

    @Volatile
    private var roundOptions: RequestOptions? = null
    /**
     * The pixel radius that roundOptions was built with, compared on each getRoundOptions call to
     * decide whether the cached options are still valid.
     */
    private var mRoudRadius: Int = 0


    private fun getOptions(placeHolder: Int): RequestOptions? {
        // Double-checked locking: the lock is taken only while the field is still null, and the
        // inner check stops two threads from both building it.
        if (options == null) synchronized(GlideUtils::class.java) {
            // The plain set uses a center crop at the original size, downsampled AT_MOST, and
            // caches both source and result on disk.
            if (options == null) options = RequestOptions() //占位符也可以自己设置
                .priority(Priority.NORMAL)
                .skipMemoryCache(false) //跳过内存缓存
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(CenterCrop())
                .override(SIZE_ORIGINAL, SIZE_ORIGINAL)
                .downsample(DownsampleStrategy.AT_MOST)
                .placeholder(placeHolder)
                .error(placeHolder)
        }
        // Runs on every call and stores the result back into the shared field, so the cached
        // options carry the placeholder from the most recent call.
        options = options?.placeholder(placeHolder)
            ?.error(placeHolder)?.dontAnimate()
        return options
    }

    private fun getCircleOptions(placeHolder: Int): RequestOptions? {
        if (circleOptions == null) synchronized(GlideUtils::class.java) {
            // The circle set crops to a circle and, unlike the plain set, sets no override size or
            // downsample strategy.
            if (circleOptions == null) circleOptions = RequestOptions()
                .priority(Priority.NORMAL)
                .skipMemoryCache(false) //跳过内存缓存
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(CircleCrop())
        }
        // Same placeholder refresh as getOptions, written back into the shared circle options.
        circleOptions = circleOptions?.placeholder(placeHolder)
            ?.error(placeHolder)?.dontAnimate()
        return circleOptions
    }

    /**
     * context is not read here; the radius is converted with ScreenUtil.dpToPx before it is used.
     */
    private fun getRoundOptions(context: Context, placeHolder: Int, roundRadius: Int): RequestOptions? {
        val dpToPx = ScreenUtil.dpToPx(roundRadius)
        // The cache holds one radius only. Calls with 8, 8, 12 build the options, reuse them, then
        // drop and rebuild them for 12.
        if (dpToPx != mRoudRadius) {
            roundOptions = null
        }
        mRoudRadius = dpToPx
        if (roundOptions == null) synchronized(GlideUtils::class.java) {
            // CenterCrop is listed first, so the corners are rounded on the already cropped image.
            if (roundOptions == null) roundOptions = RequestOptions()
                .priority(Priority.NORMAL)
                .skipMemoryCache(false) //跳过内存缓存
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(CenterCrop(), RoundedCorners(mRoudRadius))
                .downsample(DownsampleStrategy.AT_MOST)
        }
        // Placeholder refresh as in the other getters, after any rebuild above.
        roundOptions = roundOptions?.placeholder(placeHolder)
            ?.error(placeHolder)?.dontAnimate()
        return roundOptions
    }

    fun showViewImage(context: Context?, url: String?, view: View) {
        // An empty or null url returns before context!! is reached, so context may be null only
        // when url is empty.
        if (TextUtils.isEmpty(url)) return
        // The bitmap becomes the view's background instead of an ImageView source, so any View can
        // be the target.
        Glide.with(context!!).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val drawable = BitmapDrawable(resource)
                view.background = drawable
            }


            // Empty body: the background drawable set earlier stays on the view after the request
            // is cleared.
            override fun onLoadCleared(drawable: Drawable?) {



            }
        })
    }

    fun showHomeImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context)
            .asBitmap()
            .load(url)
            .placeholder(R.drawable.ic_place_holder)
            .into(object : CustomTarget<Bitmap>() {
                // The custom target has to show the placeholder itself, because Glide only handles
                // placeholders automatically for ImageView targets.
                override fun onLoadStarted(placeholder: Drawable?) {
                    imageView.setImageDrawable(placeholder)
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    imageView.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

            })
    }

    /**
     * In Kotlin a three-argument call picks this overload over the one below, because that one
     * would need its default parameter.
     */
    fun showLocalImage(context: Context?, local: Int, imageView: ImageView?) {
        if (context == null || imageView == null) {
            return
        }
        // DiskCacheStrategy.NONE skips the disk cache for resource ids, while the memory cache
        // stays enabled.
        val options = RequestOptions() //占位符也可以自己设置
            .priority(Priority.NORMAL)
            .skipMemoryCache(false) //跳过内存缓存
            .diskCacheStrategy(DiskCacheStrategy.NONE)
        Glide.with(context)
            .load(local)
            .apply(options)
            .into(imageView)
    }

    fun showLocalImage(context: Context?, local: Int, imageView: ImageView?, roundRadius: Int = 0) {
        if (context == null || imageView == null) {
            return
        }
        // The radius goes to RoundedCorners in pixels as given, with no dp conversion.
        val options = RequestOptions() //占位符也可以自己设置
            .priority(Priority.NORMAL)
            .skipMemoryCache(false) //跳过内存缓存
            .transform(CenterCrop(), RoundedCorners(roundRadius))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
        Glide.with(context)
            .load(local)
            .apply(options)
            .into(imageView)
    }

    fun showLocalImage(context: Context?, local: File, imageView: ImageView?) {
        if (context == null || imageView == null) {
            return
        }
        val options = RequestOptions() //占位符也可以自己设置
            .priority(Priority.NORMAL)
            .skipMemoryCache(false) //跳过内存缓存
            .diskCacheStrategy(DiskCacheStrategy.NONE)
        Glide.with(context)
            .load(local)
            .apply(options)
            .into(imageView)
    }

    /**
     * Called from loadImage for ".gif" URLs. It ignores the options chosen in showImage, so that
     * load has no placeholder, crop or rounding.
     */
    private fun setGifImage(context: Context?, local: String, imageView: ImageView?) {
        if (context == null || imageView == null) {
            return
        }
        Glide.with(context)
            .asGif()
            .load(local)
            .override(SIZE_ORIGINAL, SIZE_ORIGINAL)
            .into(imageView)
    }

    /**
     * This public overload does not call asGif, so the resource is decoded with Glide's default
     * handling.
     */
    fun setGifImage(context: Context?, resId: Int, imageView: ImageView?) {
        if (context == null || imageView == null) {
            return
        }
        Glide.with(context)
            .load(resId)
            .override(SIZE_ORIGINAL, SIZE_ORIGINAL)
            .into(imageView)
    }

    @SuppressLint("CheckResult")
    fun showBlurImage(context: Context?, url: String?, imageView: ImageView, place: Int = R.drawable.ic_place_holder) {
        if (context != null) {
            // Nothing is loaded when context is null, and url is passed on without a null check.
            Glide.with(context).load(url).placeholder(place).apply(bitmapTransform(BlurTransformation(25, 10))).into(imageView)
        }
    }

    @JvmOverloads
    fun showImage(context: Context?, url: String?, imageView: ImageView?, isCircle: Boolean=false,roundRadius: Int=0,place: Int = R.drawable.ic_place_holder) {
        if (context == null || imageView == null) {
            return
        }
        // Glide refuses to start a load for a destroyed Activity, so this check returns early
        // instead of letting that call fail.
        if (context is Activity) {
            if (context.isDestroyed) return
        }

        if (isCircle){
            // A null url is replaced with an empty string, so it always reaches loadImage as a
            // non-null String.
            loadImage(context, url ?: "", getCircleOptions(place)!!.dontAnimate(), imageView)
        }else if (roundRadius>0){
            loadImage(context, url ?: "", getRoundOptions(context, place, roundRadius), imageView)
        }else{
            loadImage(context,url?:"",getOptions(place),imageView)
        }

    }

    /**
     * options must be non-null on the non-GIF path because of the !! on it.
     */
    private fun loadImage(context: Context, url: String, options: RequestOptions?, imageView: ImageView) {
        // The suffix test is case-sensitive, so "a.gif" loads as a GIF while "a.GIF" goes through
        // the normal options path.
        if (!TextUtils.isEmpty(url) && url.endsWith(".gif")){
            setGifImage(context,url,imageView)
        }else {
            val builder = Glide.with(context)
                    .load(url)
            builder.apply(options!!).into(imageView)
        }
    }

    /**
     * callback runs only when a bitmap is ready; the caller gets no signal when the load fails.
     */
    fun toBitmap(context: Context, url: String, callback: (Bitmap) -> Unit) {
        Glide.with(context)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    callback.invoke(resource)
                }

                override fun onLoadCleared(drawable: Drawable?) {

                }
            })
    }


    /**
     * A non-null radius, even 0, adds RoundedCorners after converting it with DisplayUtil.dpToPx.
     * The def parameter is not read.
     */
    fun showImage(context: Context?, uri: String?, imageView: ImageView?, radius: Int? = null, def: Int = 0) {
        if (context == null) return
        if (imageView == null) return
        if (radius != null) {
            val options = RequestOptions().transform(RoundedCorners(DisplayUtil.dpToPx(radius)))
            Glide.with(context).load(uri).apply(options).into(imageView)
        } else {
            Glide.with(context).load(uri).into(imageView)
        }
    }

    fun showImage(context: Context?, uri: Int?, imageView: ImageView?) {
        if (context == null) return
        if (imageView == null) return
        Glide.with(context).load(uri).into(imageView)
    }

    /**
     * Unlike the other overloads, this one has no null checks on context or imageView and no
     * destroyed-Activity test.
     */
    fun showImage(context: Context, uri: Uri?, imageView: ImageView, radius: Int? = null) {
        if (radius != null) {
            val options = RequestOptions().transform(RoundedCorners(DisplayUtil.dpToPx(radius)))
            Glide.with(context).load(uri).apply(options).into(imageView)
        } else {
            Glide.with(context).load(uri).into(imageView)
        }
    }

    /**
     * radius is used here as raw pixels for the top corners. With the default 0 the bitmap is used
     * without rounding.
     */
    fun loadBackground(context: Context?, url: String?, view: View?, radius: Int = 0) {
        if (context == null) return
        if (view == null) return
        if (context is Activity) {
            if (context.isDestroyed) return
        }
        // Both the memory cache and the disk cache are skipped, so every call fetches the image
        // again.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(object : CustomTarget<Bitmap>() {
                // This runs when the load fails, not from onResourceReady. It puts the
                // ic_mine_bg drawable in place of whatever background the view had.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // The log tag and message are printed exactly as written.
                    Log.e("-= glide utils =-", "加载失败")
                    view.background = ContextCompat.getDrawable(context, R.drawable.ic_mine_bg)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Index 0 is the image and index 1 is the gradient drawn on top of it;
                    // setLayerInset below depends on this order.
                    val drawables =
                        arrayOf(
                            if (radius == 0) BitmapDrawable(context.resources, resource)
                            else getRoundedBitmapDrawable(context, resource, radius),
                            ContextCompat.getDrawable(context, R.drawable.shape_gradient_bg)
                        )
                    val drawable = LayerDrawable(drawables)
                    // Only layer 1 is inset from the top. On a 2400 px tall screen the gradient
                    // starts 600 px down, while the image fills the whole view.
                    drawable.setLayerInset(
                        1,
                        0,
                        (ScreenUtil.getScreenHeight() / 4f).roundToInt(),
                        0,
                        0
                    )
                    // The old background is cleared first, and the new layered drawable is then
                    // set in its place.
                    view.background = null
                    view.background = drawable
                }
            })

    }

    /**
     * This is the synchronous version of the URL overload above: the resource is decoded on the
     * calling thread and stacked the same way.
     */
    fun loadBackground(context: Context?, resourceId: Int?, view: View?, radius: Int = 0) {
        if (context == null || view == null || resourceId == null) return
        if (context is Activity) {
            if (context.isDestroyed) return
        }
        // The !! below applies only on the rounded path, so a decode that returns null fails
        // there.
        val bitmap = BitmapFactory.decodeResource(context.resources, resourceId)
        val bitmapDrawable: BitmapDrawable = if (radius == 0)
            BitmapDrawable(context.resources, bitmap)
        else
            getRoundedBitmapDrawable(context, bitmap!!, radius)

        val drawables =
            arrayOf(bitmapDrawable, ContextCompat.getDrawable(context, R.drawable.shape_gradient_bg))
        val drawable = LayerDrawable(drawables)
        drawable.setLayerInset(
            1,
            0,
            (ScreenUtil.getScreenHeight() / 4f).roundToInt(),
            0,
            0
        )
        view.background = null
        view.background = drawable
    }


    /**
     * radius is passed straight on as pixels, and the rounded bitmap is wrapped with the context's
     * resources so it uses their density.
     */
    fun getRoundedBitmapDrawable(context: Context, bitmap: Bitmap, radius: Int): BitmapDrawable {
        val roundBitmap = getRoundedCornerBitmap(bitmap, radius.toFloat())
        return BitmapDrawable(context.resources, roundBitmap)
    }

    private fun getRoundedCornerBitmap(bitmap: Bitmap, radius: Float): Bitmap? {
        val output: Bitmap
        // The output is always ARGB_8888 so the clipped corners can be transparent, whatever the
        // source bitmap's config.
        output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = -0x1000000
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        // 以下为处理圆角
        val path = Path()
        // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left. Only the top two corners are rounded, and the bottom corners stay square.
        path.addRoundRect(
            RectF(rect), floatArrayOf(
                radius,
                radius,
                radius,
                radius,
                0f, 0f, 0f, 0f
            ),
            Path.Direction.CW
        )
        // Clipping to the path before drawing leaves the pixels outside the rounded corners
        // transparent.
        canvas.clipPath(path)
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // The source and destination rects are the same, so the bitmap is copied 1:1 with no
        // scaling.
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }


    /**
     * A GIF loaded at its original size, with HIGH priority and full disk caching; the launch
     * drawable is used as both placeholder and error image.
     */
    fun showGif(context: Context?, url: String?, iv: ImageView) {
        if (context == null || url == null) {
            return
        }
        if (context is Activity) {
            if (context.isDestroyed) return
        }
        Glide.with(context)
            .asGif()
            .apply(
                RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(SIZE_ORIGINAL, SIZE_ORIGINAL)
                    .priority(Priority.HIGH)
                    .format(DecodeFormat.PREFER_ARGB_8888)
            )
            .load(url)
            .error(R.drawable.launch)
            .placeholder(R.drawable.launch)
            .into(iv)

    }

    /**
     * Same request as the URL overload, but keyed by a resource id and without the
     * destroyed-Activity check.
     */
    fun showGif(context: Context?, url: Int?, iv: ImageView) {
        if (context==null || url==null) return
        Glide.with(context)
                .asGif()
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(SIZE_ORIGINAL, SIZE_ORIGINAL)
                        .priority(Priority.HIGH)
                        .format(DecodeFormat.PREFER_ARGB_8888))
                .load(url)
                .error(R.drawable.launch)
                .placeholder(R.drawable.launch)
                .into(iv)
    }

    /**
     * Returns early on a null context, a null or empty url, or a null imageView. Otherwise it
     * loads the bitmap with no RequestOptions applied.
     */
    fun showRoundImage(context: Context?, url: String?, imageView: ImageView?) {
        if (context == null) return
        if (url.isNullOrEmpty()) return
        if (imageView == null) return

        Glide.with(context).asBitmap()
            .load(url)
            .into(imageView)

    }

}
