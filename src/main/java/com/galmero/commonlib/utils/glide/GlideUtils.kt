/*
 * Loads images with Glide into an ImageView, or fetches them as a Bitmap or a downloaded File
 * handed to a callback. Every entry point first asks verifyContext whether the context, unwrapped
 * through ContextWrapper layers, belongs to a live Activity, and returns silently if not. The
 * ImageView loaders turn the view's scaleType into a Glide scaling transformation and run it
 * before a RoundedCornersTransformation, so rounding is applied to the already scaled bitmap. The
 * circle loaders use only a circle crop. The Bitmap and File loaders block on Glide's
 * submit().get() on the RxJava io scheduler, deliver on the main thread, and pass null to the
 * callback when the chain errors.
 */
package com.galmero.commonlib.utils.glide

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.util.Log
import android.view.Gravity
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.galmero.commonlib.utils.ScreenUtil
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File

/*
使用注意：
1.loadCircleImage()  加载圆形图片。使用该方法会使ImageView失去xml中的ScaleType属性的设定。
因为最终还是用圆形的transform。
2.load()方法，加载带圆角的transform，会按原来的ScaleType属性进行剪裁。

暂时使用glide加载图片的方式。
1.加载带网络地址的图片到ImageView
2.加载本地资源图片到ImageView
3.加载带网络地址的图片以Bitmap的形式供加载结束后用户自行处理
4.加载带网络地址的图片以File形式供加载结束后用户自行处理。(暂时废弃)
 */
//=====================加载图片到ImageView的扩展函数=================================//
/**
 * 这里的圆形图片加载的方式，ImageView的ScaleType属性不会起作用，不推荐
 */
@JvmOverloads
fun ImageView.loadCircleImage(
    imageUrl: String?,
    placeHolderImage: Int? = null,
    errorImage: Int? = null,
    cacheStrategy: DiskCacheStrategy? = null,
    cropGravity: Int? = null
) {
    // When the context is not usable, nothing is set on the view: neither placeholder nor error
    // image is shown, and the previous image stays.
    if (!verifyContext(context)) {
        return
    }

    // cropGravity 为 Gravity.TOP 时从顶部裁剪圆形，其余情况居中裁剪
    val transform = if (cropGravity == null)
        CircleCrop()
    else {
        when (cropGravity) {
            Gravity.TOP -> {
                HeaderCircleCrop()
            }
            else -> {
                CircleCrop()
            }
        }
    }

    // Unlike the load overloads, imageUrl is not checked for null or empty here, so such values
    // are passed straight to Glide.
    var requestBuilder = Glide.with(context)
        .load(imageUrl)
        .transform(transform)

    if (placeHolderImage != null) {
        requestBuilder = requestBuilder.placeholder(placeHolderImage)
    }
    if (errorImage != null) {
        requestBuilder = requestBuilder.error(errorImage)
    }

    // A null cacheStrategy leaves Glide's own default disk cache strategy in place.
    if (cacheStrategy != null) {
        requestBuilder = requestBuilder.diskCacheStrategy(cacheStrategy)
    }

    requestBuilder.into(this)
}

/**
 * 这里的圆形图片加载的方式，ImageView的ScaleType属性不会起作用，不推荐.
 */
@JvmOverloads
fun ImageView.loadCircleImage(
    resId: Int?,
    placeHolderImage: Int? = null,
    errorImage: Int? = null
) {
    if (!verifyContext(context)) {
        return
    }

    // resId is nullable but has no null guard here, unlike the resId overload of loadDifCorner, so
    // null reaches Glide.
    var requestBuilder = Glide.with(context).load(resId).transform(
        CircleCrop()
    )

    if (placeHolderImage != null) {
        requestBuilder = requestBuilder.placeholder(placeHolderImage)
    }
    if (errorImage != null) {
        requestBuilder = requestBuilder.error(errorImage)
    }
    requestBuilder.into(this)
}

/**
 * 验证是否能use的当前context，如果context非活，则返回false，反之，返回true
 */
private fun verifyContext(context: Context?): Boolean {
    // Branch order matters: an Activity is itself a ContextWrapper, so the Activity checks must
    // come before the ContextWrapper branch. Otherwise an Activity would be unwrapped to its base
    // context and its finishing or destroyed state would never be read. A null context gives
    // false.
    return when {
        context == null -> {
            false
        }
        context is FragmentActivity -> {
            when {
                context.isFinishing || context.isDestroyed -> {
                    false
                }
                else -> true
            }
        }
        context is Activity -> {
            when {
                context.isFinishing || context.isDestroyed -> {
                    false
                }
                else -> true
            }
        }
        context is ContextWrapper -> {
            // Walks down base contexts recursively. A ContextThemeWrapper around a finishing
            // Activity gives false. An Application unwraps to a base context that is not a wrapper
            // and ends in the final true branch.
            verifyContext(context.baseContext)
        }
        else -> {
            true
        }
    }
}

/**
 * 加载带圆角的图片到ImageView
 * 提供默认参数，具体见kotlin函数定义。
 */
@JvmOverloads
fun ImageView.load(
    url: String?,
    cornerDp: Int = 0,
    placeImg: Int? = null,
    errorImg: Int? = null,
    cornerType: CornerType = CornerType.ALL,
    cacheStrategy: DiskCacheStrategy = DiskCacheStrategy.RESOURCE
) {
    //只要url为null，或者路径长度为空，不加载
    if (url.isNullOrEmpty()) {
        // An empty or null url leaves the view untouched, so any image it showed before stays and
        // no placeholder appears.
        return
    }

    if (!verifyContext(context)) return

    // Setting an explicit transform stops Glide from deriving one from the view's scaleType, so it
    // is mapped here. FIT_XY, CENTER, MATRIX and the START/END fits all fall back to CenterCrop.
    val scaleTransform: BitmapTransformation = when (scaleType) {
        ImageView.ScaleType.FIT_CENTER -> {
            FitCenter()
        }

        ImageView.ScaleType.CENTER_INSIDE -> {
            CenterInside()
        }

        ImageView.ScaleType.CENTER_CROP -> {
            CenterCrop()
        }
        else -> CenterCrop()
    }

    // RESOURCE is the default, so the scaled and rounded result is what gets cached on disk.
    var options = RequestOptions().diskCacheStrategy(cacheStrategy)

    if (placeImg != null) {
        options = options.placeholder(placeImg)
    }

    if (errorImg != null) {
        options = options.error(errorImg)
    }
    // Scaling runs first and rounding second, so the corners are cut on the final visible bitmap;
    // in the other order, CenterCrop could crop the rounded corners away. A cornerDp of 0 or less
    // skips rounding entirely, and positive values are converted with ScreenUtil.dpToPx.
    if (cornerDp > 0) {
        options = options.transform(
            scaleTransform, RoundedCornersTransformation(
                ScreenUtil.dpToPx(cornerDp.toFloat()),
                0,
                cornerType
            )
        )
    } else {
        options = options.transform(scaleTransform)
    }

    Glide.with(context).load(url)
        .apply(options)
        .into(this)
}

/**
 * 加载本地图片到ImageView
 * 提供默认参数，具体见kotlin函数定义。
 */
@JvmOverloads
fun ImageView.load(
    resId: Int,
    cornerDp: Int = 0,
    cornerType: CornerType = CornerType.ALL,
    cacheStrategy: DiskCacheStrategy = DiskCacheStrategy.NONE
) {
    // This overload offers no placeholder or error image and defaults to DiskCacheStrategy.NONE,
    // so local resources are not written to the disk cache unless asked.
    if (!verifyContext(context)) return

    // Same scaleType mapping as the url overload, with the same CenterCrop fallback.
    val scaleTransform: BitmapTransformation = when (scaleType) {
        ImageView.ScaleType.FIT_CENTER -> {
            FitCenter()
        }

        ImageView.ScaleType.CENTER_INSIDE -> {
            CenterInside()
        }

        ImageView.ScaleType.CENTER_CROP -> {
            CenterCrop()
        }
        else -> CenterCrop()
    }
    var options = RequestOptions().diskCacheStrategy(cacheStrategy)

    // The same cornerDp > 0 rule applies: scaling then rounding, or scaling alone.
    if (cornerDp > 0) {
        options = options.transform(
            scaleTransform, RoundedCornersTransformation(
                ScreenUtil.dpToPx(cornerDp.toFloat()),
                0,
                cornerType
            )
        )
    } else {
        options = options.transform(scaleTransform)
    }

    Glide.with(context).load(resId)
        .apply(options)
        .into(this)
}

//提供默认的参数。见Kotlin函数定义。
/*
只提供四个角不同半径的圆角
图片链接的参数在前面。然后在提供的圆角参数中，左上角圆角、右上角圆角、右下角圆角、左下角圆角
 */
@JvmOverloads
fun ImageView.loadDifCorner(
    url: String?,
    topLeftCornerDp: Int = 0,
    topRightCornerDp: Int = 0,
    bottomRightCornerDp: Int = 0,
    bottomLeftCornerDp: Int = 0,
    placeImg: Int? = null,
    errorImg: Int? = null,
    cacheStrategy: DiskCacheStrategy = DiskCacheStrategy.RESOURCE
) {
    //只要url为null，或者路径长度为空，不加载
    if (url.isNullOrEmpty()) {
        // A null or empty url returns before the context check, and the view keeps its current
        // content.
        return
    }

    if (!verifyContext(context)) return

    val scaleTransform: BitmapTransformation = when (scaleType) {
        ImageView.ScaleType.FIT_CENTER -> {
            FitCenter()
        }

        ImageView.ScaleType.CENTER_INSIDE -> {
            CenterInside()
        }

        ImageView.ScaleType.CENTER_CROP -> {
            CenterCrop()
        }

        else -> CenterCrop()
    }

    var options = RequestOptions().diskCacheStrategy(cacheStrategy)

    if (placeImg != null) {
        options = options.placeholder(placeImg)
    }

    if (errorImg != null) {
        options = options.error(errorImg)
    }

    // There is no cornerDp > 0 test here, so the rounding transformation is always added, even
    // when all four radii are 0. Each radius is converted with dpToPx on its own and passed in the
    // same order as the parameters: top-left, top-right, bottom-right, bottom-left.
    options = options.transform(
        scaleTransform,
        RoundedCornersTransformation(
            0,
            0,
            CornerType.DIFFERENT_CORNER,
            ScreenUtil.dpToPx(topLeftCornerDp.toFloat()),
            ScreenUtil.dpToPx(topRightCornerDp.toFloat()),
            ScreenUtil.dpToPx(bottomRightCornerDp.toFloat()),
            ScreenUtil.dpToPx(bottomLeftCornerDp.toFloat())
        )
    )

    Glide.with(context).load(url).apply(options).into(this)

}

//提供默认的参数。见Kotlin函数定义。
/*
只提供四个角不同半径的圆角
图片资源的参数在前面。然后在提供的圆角参数中，左上角圆角、右上角圆角、右下角圆角、左下角圆角
 */
@JvmOverloads
fun ImageView.loadDifCorner(
    resId: Int?,
    topLeftCornerDp: Int = 0,
    topRightCornerDp: Int = 0,
    bottomRightCornerDp: Int = 0,
    bottomLeftCornerDp: Int = 0,
    placeImg: Int? = null,
    errorImg: Int? = null,
    cacheStrategy: DiskCacheStrategy = DiskCacheStrategy.NONE
) {

    // A null resId returns early, leaving the view's current image in place.
    if (resId == null) {
        return
    }

    if (!verifyContext(context)) return

    val scaleTransform: BitmapTransformation = when (scaleType) {
        ImageView.ScaleType.FIT_CENTER -> {
            FitCenter()
        }

        ImageView.ScaleType.CENTER_INSIDE -> {
            CenterInside()
        }

        ImageView.ScaleType.CENTER_CROP -> {
            CenterCrop()
        }

        else -> CenterCrop()
    }

    var options = RequestOptions().diskCacheStrategy(cacheStrategy)

    if (placeImg != null) {
        options = options.placeholder(placeImg)
    }

    if (errorImg != null) {
        options = options.error(errorImg)
    }

    // Built the same way as the url overload, with the four corner radii converted independently.
    options = options.transform(
        scaleTransform,
        RoundedCornersTransformation(
            0,
            0,
            CornerType.DIFFERENT_CORNER,
            ScreenUtil.dpToPx(topLeftCornerDp.toFloat()),
            ScreenUtil.dpToPx(topRightCornerDp.toFloat()),
            ScreenUtil.dpToPx(bottomRightCornerDp.toFloat()),
            ScreenUtil.dpToPx(bottomLeftCornerDp.toFloat())
        )
    )

    Glide.with(context).load(resId).apply(options).into(this)

}

//========================加载带链接的图片以Bitmap的形式供加载结束后用户自行处理==============================//
/**
 * 图片加载（带图片链接，以bitmap回调的形式向调用者提供bitmap，供用户在原来的基础上再根据项目需求进行进一步处理）
 * 加载失败时回调的bitmap为null。
 *
 * @param [context] 上下文
 * @param [url] 图片的网路地址。
 * @param [width] 期望加载成bitmap的宽。单位为像素
 * @param [height] 期望加载成bitmap的高。单位为像素
 * @param [cacheStrategy] Glide的缓存策略
 * @param [bitmapCallBack] 向上层回调出bitmap
 */
@JvmOverloads
fun loadAsBitmap(
    context: Context?,
    url: String?,
    width: Int? = null,
    height: Int? = null,
    cacheStrategy: DiskCacheStrategy = DiskCacheStrategy.NONE,
    bitmapCallBack: (url: String?, bitmap: Bitmap?) -> Unit
) {

    // When the context check fails, bitmapCallBack is never called, not even with null, so callers
    // waiting on it get no signal.
    if (!verifyContext(context)) return

    val option = RequestOptions().diskCacheStrategy(cacheStrategy)

    // RxJava 2 rejects a null value from fromCallable with a NullPointerException, so a null url
    // goes to onError and the callback receives null.
    Observable.fromCallable { url }
        .map {
            // context!! cannot throw because verifyContext returned true only for a non-null
            // context. Because this runs on the io thread, Glide ties the request to the
            // application rather than to the Activity's lifecycle.
            var requestBuilder = Glide.with(context!!).asBitmap().apply(option).load(it)
            // 宽高都大于0时才指定加载尺寸
            if ((width ?: 0) > 0 && (height ?: 0) > 0) {
                requestBuilder = requestBuilder.override(width!!, height!!)
            }
            // get() blocks the io thread until the bitmap is ready. A failed load throws here and
            // is delivered to onError.
            requestBuilder.submit().get()
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Observer<Bitmap> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

            }

            // Runs on the main thread because of observeOn, and passes back the same url that was
            // requested so callers can tell loads apart.
            override fun onNext(t: Bitmap) {
                bitmapCallBack(url, t)
            }

            // A failed load gives a null bitmap. Only a NullPointerException thrown by the
            // callback itself is swallowed; any other exception from it propagates.
            override fun onError(e: Throwable) {
                try {
                    bitmapCallBack(url, null)
                } catch (e: NullPointerException) {
                }
            }
        })
}

//=======================加载带网络地址的图片以File形式供加载结束后用户自行处理==============================//
/**
 * 图片加载（带图片链接，以file回调的形式向调用者提供File）
 * 加载失败时回调的File为null。
 *
 * @param [context] 上下文
 * @param [url] 图片的网路地址
 * @param [requestTag] 回调时原样返回的标签，不需要传入null
 * @param [fileCallBack] 回调此次加载对应的标签，与File（供上层随意使用）
 */
@Deprecated("还有问题，暂时废弃")
@JvmOverloads
fun downLoadImageFile(
    context: Context?,
    url: String?,
    requestTag: String? = null,
    fileCallBack: (requestTag: String?, file: File?) -> Unit
) {

    // When the context check fails, fileCallBack is never invoked.
    if (!verifyContext(context)) return

    Observable.fromCallable { url }
        .map {
            // downloadOnly yields the File that Glide writes into its own disk cache. get() blocks
            // the io thread, and a null url fails inside fromCallable in the same way as in
            // loadAsBitmap.
            Glide.with(context!!).downloadOnly().load(it).submit().get()
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Observer<File> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: File) {
                // requestTag is returned unchanged so the caller can match the File to its
                // request.
                fileCallBack(requestTag, t)
            }

            override fun onError(e: Throwable) {
                // The error message is logged at debug level before the null callback.
                Log.d("1608", "异常：${e.localizedMessage}")
                try {
                    fileCallBack(requestTag, null)
                } catch (e: NullPointerException) {
                }
            }
        })
}
