package com.galmero.weihai.chat.message

import android.util.Log
import com.google.gson.JsonElement
import com.hjq.shape.view.ShapeImageView
import com.galmero.weihai.chat.message.model.PropSeniorConf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MaterialCenterParseHelper {

    private val TAG = "MaterialCenterParseHelper"

    private suspend fun setImageSrc(
        shapeImageView: ShapeImageView,
        seniorConf: PropSeniorConf,
        borderRadius: String,
        element: String,
        jsonElement: JsonElement,
        index: Int,
        editSingleBorder: Boolean? = null,
        borderTopLeftRadius: String,
        borderTopRightRadius: String,
        borderBottomLeftRadius: String,
        borderBottomRightRadius: String
    ) {
        // imgSrc and imgMap are only consulted when dynamic data is disabled; otherwise the image
        // always comes from setDefaultImage.
        if (seniorConf.disabledDynamicData) {
            if (seniorConf.imgSrc != null && seniorConf.imgSrc!!.startsWith("http")) {
                // Taken into a local so the same checked, non-null value is passed to setImage
                // after the dispatcher switch.
                val imgSrc = seniorConf.imgSrc!!
                Log.d(TAG, "createImageLayout imgSrc:$imgSrc")
                // Image loading touches the view, so it runs on the main thread; the rest of this
                // function may run on any dispatcher.
                withContext(Dispatchers.Main) {
                    setImage(
                        shapeImageView,
                        element,
                        borderRadius,
                        seniorConf,
                        imgSrc,
                        editSingleBorder,
                        borderTopLeftRadius,
                        borderTopRightRadius,
                        borderBottomLeftRadius,
                        borderBottomRightRadius
                    )
                }
            } else if (seniorConf.imgSrc != null && seniorConf.imgMap != null) {
                // A non-http imgSrc falls back to the URL mapped from the dynamic data
                val imgSrc = parseImageUrl(
                    seniorConf,
                    jsonElement,
                    index
                )
                // Only an http result from the mapping is loaded; an empty or non-http result
                // falls back to the default image.
                if (imgSrc.isNotEmpty() && imgSrc.startsWith("http")) {
                    withContext(Dispatchers.Main) {
                        setImage(
                            shapeImageView,
                            element,
                            borderRadius,
                            seniorConf,
                            imgSrc,
                            editSingleBorder,
                            borderTopLeftRadius,
                            borderTopRightRadius,
                            borderBottomLeftRadius,
                            borderBottomRightRadius
                        )
                    }
                } else {
                    setDefaultImage(
                        shapeImageView,
                        element,
                        borderRadius,
                        seniorConf,
                        editSingleBorder,
                        borderTopLeftRadius,
                        borderTopRightRadius,
                        borderBottomLeftRadius,
                        borderBottomRightRadius
                    )
                }
            } else {
                // Reached when imgSrc or imgMap is null.
                setDefaultImage(
                    shapeImageView,
                    element,
                    borderRadius,
                    seniorConf,
                    editSingleBorder,
                    borderTopLeftRadius,
                    borderTopRightRadius,
                    borderBottomLeftRadius,
                    borderBottomRightRadius
                )
            }
        } else {
            setDefaultImage(
                shapeImageView,
                element,
                borderRadius,
                seniorConf,
                editSingleBorder,
                borderTopLeftRadius,
                borderTopRightRadius,
                borderBottomLeftRadius,
                borderBottomRightRadius
            )
        }
    }

    /**
     * Picks the source in priority order: a src pulled out of element first, then
     * seniorConf.defaultImgSrc. If both are null or empty nothing is loaded and the view keeps
     * whatever it showed before.
     */
    private suspend fun setDefaultImage(
        shapeImageView: ShapeImageView,
        element: String,
        borderRadius: String,
        seniorConf: PropSeniorConf,
        editSingleBorder: Boolean? = null,
        borderTopLeftRadius: String,
        borderTopRightRadius: String,
        borderBottomLeftRadius: String,
        borderBottomRightRadius: String
    ) {
        val extractImageSrc = extractImageSrc(element)
        Log.d(TAG, "createImageLayout extractImageSrc:$extractImageSrc")
        if (!extractImageSrc.isNullOrEmpty()) {
            // 加载图片
            withContext(Dispatchers.Main) {
                loadImage(
                    shapeImageView,
                    src = extractImageSrc,
                    borderRadius = borderRadius,
                    editSingleBorder = editSingleBorder,
                    borderTopLeftRadius = borderTopLeftRadius,
                    borderTopRightRadius = borderTopRightRadius,
                    borderBottomLeftRadius = borderBottomLeftRadius,
                    borderBottomRightRadius = borderBottomRightRadius
                )
            }
        } else if (!seniorConf.defaultImgSrc.isNullOrEmpty()) {
            // The isNullOrEmpty check above guarantees this is non-null and non-empty.
            val defaultImgSrc = seniorConf.defaultImgSrc!!
            Log.d(
                TAG,
                "createImageLayout defaultImgSrc:$defaultImgSrc"
            )
            withContext(Dispatchers.Main) {
                loadImage(
                    shapeImageView,
                    src = defaultImgSrc,
                    borderRadius = borderRadius,
                    editSingleBorder = editSingleBorder,
                    borderTopLeftRadius = borderTopLeftRadius,
                    borderTopRightRadius = borderTopRightRadius,
                    borderBottomLeftRadius = borderBottomLeftRadius,
                    borderBottomRightRadius = borderBottomRightRadius
                )
            }
        }
    }

}
