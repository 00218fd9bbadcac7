package com.galmero.weihai.chat.message

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.gson.JsonElement
import com.hjq.shape.view.ShapeImageView
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.weihai.R
import com.galmero.weihai.chat.message.model.PropSeniorConf
import com.galmero.weihai.widget.CustomRoundedCornersTransform
import kotlinx.coroutines.launch

class MaterialCenterParseHelper {
    /**
     * TAG, lifecycleOwner and ctx must all be assigned before any method here runs. Reading an
     * unassigned lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var TAG:String
    private lateinit var lifecycleOwner: LifecycleOwner
    private lateinit var ctx: Context
  
    /**
     * Radius strings are either "none" or integer text in dp. editSingleBorder must be true for
     * the per-corner values to be used.
     */
    private fun loadImage(
        shapeImageView: ShapeImageView,
        imageUrl: String,
        borderRadius: String,
        editSingleBorder: Boolean?,
        borderTopLeftRadius: String?,
        borderTopRightRadius: String?,
        borderBottomLeftRadius: String?,
        borderBottomRightRadius: String?
    ) {
        // Loading is skipped once the context reports destroyed, because Glide.with rejects a
        // destroyed Activity.
        if (isDestroy(ctx)) {
            return
        }
        // 检查URL是否是GIF
        val isGif = imageUrl.endsWith(".gif", ignoreCase = true)

        // The GIF test is a case-insensitive ".gif" suffix check, so "A.GIF" matches and a URL
        // with a query after ".gif" does not.
        Log.d(TAG,"loadImage isGif:${isGif} imageUrl:${imageUrl}")
        if (isGif) {
            // 对于GIF，使用Glide加载
            Glide.with(ctx)
                .asGif()
                .apply(RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .priority(Priority.HIGH)
                    .format(DecodeFormat.PREFER_ARGB_8888))
                .load(imageUrl)
                .into(shapeImageView)
        } else {
            // 两种圆角条件都先求值，再选择加载方式
            val isRounded = borderRadius != "none" && borderRadius.toInt() !=0
            val isSingleBorder = editSingleBorder == true && (borderTopLeftRadius != null && borderTopLeftRadius != "none" && borderTopLeftRadius.toInt() !=0||borderTopRightRadius != null && borderTopRightRadius != "none" &&  borderTopRightRadius.toInt() !=0||borderBottomLeftRadius != null && borderBottomLeftRadius != "none" && borderBottomLeftRadius.toInt() !=0||borderBottomRightRadius != null && borderBottomRightRadius != "none" && borderBottomRightRadius.toInt() !=0)
            // A uniform radius wins. The per-corner values are ignored whenever borderRadius is a
            // non-zero integer.
            if (isRounded) {
                // 使用Glide加载图片并设置圆角
                Glide.with(ctx)
                    .asBitmap()
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE) // 不使用磁盘缓存
                    .downsample(DownsampleStrategy.AT_MOST) // 允许缩小尺寸
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // The target is not bound to shapeImageView. This load has no failure
                            // handler, so a failed load leaves the view unchanged.
                            val roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(ctx.resources, resource)
                            // 设置圆角半径
                            roundedBitmapDrawable.cornerRadius = ConvertUtils.dp2px(borderRadius.toFloat())
                            shapeImageView.setImageDrawable(roundedBitmapDrawable)
                        }
                    })
            } else if (isSingleBorder) {

                // A null or "none" corner becomes 0f. For example, top-left "6" with the rest
                // "none" gives radii 6, 0, 0, 0 before dp2px.
                val topLeftRadius = if(borderTopLeftRadius != null && borderTopLeftRadius!="none"){borderTopLeftRadius.toFloat()}else{0f}
                val topRightRadius = if(borderTopRightRadius != null && borderTopRightRadius!="none"){borderTopRightRadius.toFloat()}else{0f}
                val bottomLeftRadius = if(borderBottomLeftRadius != null && borderBottomLeftRadius!="none"){borderBottomLeftRadius.toFloat()}else{0f}
                val bottomRightRadius = if(borderBottomRightRadius != null && borderBottomRightRadius!="none"){borderBottomRightRadius.toFloat()}else{0f}

                Glide.with(ctx)
                    .asBitmap()
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) // 启用磁盘缓存
                    .downsample(DownsampleStrategy.AT_MOST) // 允许缩小尺寸
                    .transform(CustomRoundedCornersTransform(
                        ConvertUtils.dp2px(topLeftRadius),
                        ConvertUtils.dp2px(topRightRadius),
                        ConvertUtils.dp2px(bottomLeftRadius),
                        ConvertUtils.dp2px(bottomRightRadius)))
                    .into(shapeImageView)
            }else{
                // 对于其他静态图片，使用Glide加载
                Glide.with(ctx)
                    .load(imageUrl)
                    .error(R.mipmap.ic_ai_placeholder)
                    .placeholder(R.mipmap.ic_ai_placeholder) // 可选，设置占位图
                    .into(shapeImageView)
            }
        }
    }

    /**
     * Resolves the image URL from the config and returns "" when nothing resolves. Type 0 reads
     * vars.varParams and type 1 reads plugin.varParams; any other type returns "". imgMap!! throws
     * if imgMap is null.
     */
    private fun parseImageUrl(seniorConf:PropSeniorConf,jsonElement: JsonElement?,index:Int): String {

        if (seniorConf.imgMap!!.type == 0) {

            // label2 takes precedence over name. If label2 is non-empty but its lookup yields
            // null, name is not tried, and the method falls through to "".
            if (seniorConf.imgMap.vars.varParams!= null && seniorConf.imgMap.vars.varParams?.label2 != null && (seniorConf.imgMap.vars.varParams?.label2?.length ?:0)>0){
                Log.d(TAG, "parseImageUrl label2 ${seniorConf.imgMap.vars.varParams?.label2}")
                // Paths containing "ArrayItem" are resolved against jsonElement. With a null
                // jsonElement they resolve to nothing.
                if (seniorConf.imgMap.vars.varParams?.label2?.contains("ArrayItem") == true) {
                    Log.d(TAG, "parseImageUrl label2 ${seniorConf.imgMap.vars.varParams?.label2}")
                    val  jsonPath2 =  processPath(seniorConf.imgMap.vars.varParams?.label2?:"")
                    Log.d(TAG, "parseImageUrl label2 ${jsonPath2}")
                    if (jsonElement != null) {
                        val imageUrl = getValueByPath2(jsonPath2,jsonElement)
                        if(imageUrl != null){
                            Log.d(TAG, "parseImageUrl:imageUrl${imageUrl}")
                            return imageUrl?.toString() ?: ""
                        }

                    }
                } else {
                    // Only the part of id before the first "_" is used, so "12_3" becomes "12". A
                    // null id or name is formatted as the text "null" inside the path.
                    val interfaceId = seniorConf.imgMap.vars.varParams?.id?.split("_")?.get(0)
                    val filedName = seniorConf.imgMap.vars.varParams?.name
                    // 要获取的图片url
                    val imageUrl = getValueByPath("${interfaceId}/${filedName}")
                    if (imageUrl != null) {
                        Log.d(TAG, "parseImageUrl:imageUrl${imageUrl}")
                        return imageUrl.toString()
                    }
                }

            }else if(seniorConf.imgMap.vars.varParams!= null && seniorConf.imgMap.vars.varParams?.name != null && (seniorConf.imgMap.vars.varParams?.name?.length ?:0)>0){
                Log.d(TAG, "parseImageUrl name ${seniorConf.imgMap.vars.varParams?.name}")
                if (seniorConf.imgMap.vars.varParams?.name?.contains("ArrayItem") == true) {
                    Log.d(TAG, "parseImageUrl name ${seniorConf.imgMap.vars.varParams?.name}")
                    val  jsonPath2 =  processPath(seniorConf.imgMap.vars.varParams?.name?:"")
                    Log.d(TAG, "parseImageUrl name ${jsonPath2}")
                    if (jsonElement != null) {
                        val imageUrl = getValueByPath2(jsonPath2,jsonElement)
                        if(imageUrl != null){
                            Log.d(TAG, "parseImageUrl:imageUrl${imageUrl}")
                            return imageUrl?.toString() ?: ""
                        }

                    }
                } else {
                    val interfaceId = seniorConf.imgMap.vars.varParams?.id?.split("_")?.get(0)
                    val filedName = seniorConf.imgMap.vars.varParams?.name
                    // 要获取的图片url
                    val imageUrl = getValueByPath("${interfaceId}/${filedName}")
                    if (imageUrl != null) {
                        Log.d(TAG, "parseImageUrl:imageUrl${imageUrl}")
                        return imageUrl.toString() ?: ""
                    }
                }
            }
        }else if (seniorConf.imgMap.type == 1) {
            if (seniorConf.imgMap.plugin.varParams!= null && seniorConf.imgMap.plugin.varParams?.filedName != null && (seniorConf.imgMap.plugin.varParams?.filedName?.length ?:0)>0){
                Log.d(TAG, "parseImageUrl filedName ${seniorConf.imgMap.plugin.varParams?.filedName}")
                if (seniorConf.imgMap.plugin.varParams?.filedName?.contains("ArrayItem") == true) {
                    Log.d(TAG, "parseImageUrl filedName ${seniorConf.imgMap.plugin.varParams?.filedName}")
                    val  jsonPath2 =  processPath(seniorConf.imgMap.plugin.varParams?.filedName?:"")
                    Log.d(TAG, "parseImageUrl filedNamePath ${jsonPath2}")
                    if (jsonElement != null) {
                        val imageUrl = getValueByPath2(jsonPath2,jsonElement)
                        if(imageUrl != null){
                            Log.d(TAG, "parseImageUrl:imageUrl${imageUrl}")
                            return imageUrl?.toString() ?: ""
                        }

                    }
                } else {
                    // 要获取的图片url
                    val imageUrl = getValueByPath("${seniorConf.imgMap.plugin.varParams?.interfaceId}/${seniorConf.imgMap.plugin.varParams?.filedName}")
                    if (imageUrl != null) {
                        Log.d(TAG, "parseImageUrl:imageUrl${imageUrl}")
                        return imageUrl.toString()
                    }
                }
            }
        }
        return ""
    }

   
    /**
     * This dispatches on a ".gif" suffix only. A URL like "a.gif?x=1" fails that test and takes
     * the static-image path.
     */
    private suspend  fun setImage(shapeImageView: ShapeImageView,it:String,itRadius:String,chatElement: PropSeniorConf,imageUrl:String,editSingleBorder:Boolean?,borderTopLeftRadius:String?,borderTopRightRadius:String?,borderBottomLeftRadius:String?,borderBottomRightRadius:String?) {
        // 检查URL是否是GIF
        val isGif = imageUrl.endsWith(".gif", ignoreCase = true)
        if (isGif) {
            setGifImageWithErrorCallback(shapeImageView,it,itRadius,chatElement, imageUrl
            ,editSingleBorder,
                borderTopLeftRadius,
                borderTopRightRadius,
                borderBottomLeftRadius,
                borderBottomRightRadius,)
        } else {
            setImageWithErrorCallback(shapeImageView,it,itRadius,chatElement, imageUrl,editSingleBorder,
                borderTopLeftRadius,
                borderTopRightRadius,
                borderBottomLeftRadius,
                borderBottomRightRadius,)
        }
    }

    private suspend fun setGifImageWithErrorCallback(
        mViewHolder: ShapeImageView,
        it:String,
        itRadius:String,
        item: PropSeniorConf,
        imageUrl: String,
        editSingleBorder: Boolean?,
        borderTopLeftRadius: String?,
        borderTopRightRadius: String?,
        borderBottomLeftRadius: String?,
        borderBottomRightRadius: String?,
    ) {
        // Loading is skipped once the context reports destroyed, because Glide.with rejects a
        // destroyed Activity.
        if (isDestroy(ctx)) {
            return
        }
        Glide.with(ctx)
            .asGif()
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .priority(Priority.HIGH)
                    .format(DecodeFormat.PREFER_ARGB_8888)
            )
            .load(imageUrl)
            .listener(object : RequestListener<GifDrawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // 加载失败
                    lifecycleOwner.lifecycleScope.launch{
                        // Listener callbacks are not suspend functions, so the suspend fallback is
                        // launched in lifecycleScope. It is cancelled if the owner is destroyed
                        // first.
                        onGifLoadFailed(mViewHolder, it, itRadius,
                            item, editSingleBorder, borderTopLeftRadius, borderTopRightRadius, borderBottomLeftRadius, borderBottomRightRadius
                        )
                    }
                    // Returning true marks the failure as handled, so Glide does not pass it on to
                    // the target. Whatever the view shows afterwards is left to onGifLoadFailed.
                    return true
                }

                // Returning false lets Glide set the GifDrawable on the view as usual.
                override fun onResourceReady(
                    resource: GifDrawable,
                    model: Any,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // 加载成功
                    return false
                }
            })
            .into(mViewHolder)
    }



    private suspend fun setImageWithErrorCallback(
        mViewHolder: ShapeImageView,
        it:String,
        itRadius:String,
        item: PropSeniorConf,
        imageUrl: String,
        editSingleBorder: Boolean?,
        borderTopLeftRadius: String?,
        borderTopRightRadius: String?,
        borderBottomLeftRadius: String?,
        borderBottomRightRadius: String?,
    ) {
        if (isDestroy(ctx)) {
            return
        }
        // 两种圆角条件都先求值，再选择加载方式
        val isRounded = itRadius != "none" && itRadius.toInt() !=0
        // The same parsing rules as in loadImage apply. itRadius and every non-null, non-"none"
        // corner must be integer text, or toInt throws before any load starts.
        val isSingleBorder = editSingleBorder == true && (borderTopLeftRadius != null && borderTopLeftRadius != "none" && borderTopLeftRadius.toInt() !=0||borderTopRightRadius != null && borderTopRightRadius != "none" &&  borderTopRightRadius.toInt() !=0||borderBottomLeftRadius != null && borderBottomLeftRadius != "none" && borderBottomLeftRadius.toInt() !=0||borderBottomRightRadius != null && borderBottomRightRadius != "none" && borderBottomRightRadius.toInt() !=0)
        if (isRounded) {
            // This is a custom target rather than into(view), so the rounded drawable is applied
            // by hand in onResourceReady. Disk caching is off, so each call fetches the source
            // again.
            Glide.with(ctx)
                .asBitmap() // 加载图片为Bitmap
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE) // 不使用磁盘缓存
                .downsample(DownsampleStrategy.AT_MOST) // 允许缩小尺寸
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(ctx.resources, resource)
                        // itRadius is parsed again as Float here. It already passed toInt above,
                        // so only integer text reaches this line.
                        roundedBitmapDrawable.cornerRadius = ConvertUtils.dp2px(itRadius.toFloat())
                        mViewHolder.setImageDrawable(roundedBitmapDrawable)
                    }

                    // A failed rounded load hands off to onRoundedLoadFailed with the same
                    // arguments. The view keeps whatever it showed before.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        lifecycleOwner.lifecycleScope.launch {
                            onRoundedLoadFailed(mViewHolder, it, itRadius, item,
                                editSingleBorder,
                                borderTopLeftRadius,
                                borderTopRightRadius,
                                borderBottomLeftRadius,
                                borderBottomRightRadius)
                        }

                    }
                })

        }else if(isSingleBorder) {

            val topLeftRadius = if(borderTopLeftRadius != null && borderTopLeftRadius!="none"){borderTopLeftRadius.toFloat()}else{0f}
            val topRightRadius = if(borderTopRightRadius != null && borderTopRightRadius!="none"){borderTopRightRadius.toFloat()}else{0f}
            val bottomLeftRadius = if(borderBottomLeftRadius != null && borderBottomLeftRadius!="none"){borderBottomLeftRadius.toFloat()}else{0f}
            val bottomRightRadius = if(borderBottomRightRadius != null && borderBottomRightRadius!="none"){borderBottomRightRadius.toFloat()}else{0f}
            
            // Per-corner radii go through CustomRoundedCornersTransform, and the AUTOMATIC disk
            // cache applies here, unlike the NONE used for the uniform-radius path.
            Glide.with(ctx)
                .asBitmap()
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) // 启用磁盘缓存
                .downsample(DownsampleStrategy.AT_MOST) // 允许缩小尺寸
                .transform(CustomRoundedCornersTransform(
                    ConvertUtils.dp2px(topLeftRadius),
                    ConvertUtils.dp2px(topRightRadius),
                    ConvertUtils.dp2px(bottomLeftRadius),
                    ConvertUtils.dp2px(bottomRightRadius)))
                .addListener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // 加载失败时的回调处理
                    lifecycleOwner.lifecycleScope.launch {
                        onBitmapLoadFailed(mViewHolder, it, itRadius, item,
                            editSingleBorder,
                            borderTopLeftRadius,
                            borderTopRightRadius,
                            borderBottomLeftRadius,
                            borderBottomRightRadius)
                    }
                    // Unlike the GIF and plain listeners, this returns false. Glide still notifies
                    // the target of the failure after onBitmapLoadFailed has been scheduled.
                    return false
                }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>,
                dataSource: DataSource,
                isFirstResource: Boolean): Boolean {
                // 图片加载成功时的回调处理
                return false
            }
        }).into(mViewHolder)

        } else {
            // This path is taken when neither a uniform nor a per-corner radius applies. No
            // transform is used.
            Glide.with(ctx)
                .load(imageUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        lifecycleOwner.lifecycleScope.launch {
                            onDrawableLoadFailed(mViewHolder, it, itRadius, item,
                                editSingleBorder,
                                borderTopLeftRadius,
                                borderTopRightRadius,
                                borderBottomLeftRadius,
                                borderBottomRightRadius)
                        }
                        // Returning true suppresses Glide's own error handling for the view, so
                        // only onDrawableLoadFailed decides what is shown.
                        return true
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // 图片加载成功
                        return false
                    }
                })
                .into(mViewHolder)
        }
    }
  
}
