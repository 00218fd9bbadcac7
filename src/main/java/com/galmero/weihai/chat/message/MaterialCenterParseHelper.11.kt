package com.galmero.weihai.chat.message

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.hjq.shape.config.IGetShapeDrawableBuilder
import com.hjq.shape.view.ShapeImageView
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.weihai.api.AiUrlClick
import com.galmero.weihai.api.AiUrlClickForHome
import com.galmero.weihai.chat.message.model.Element
import com.galmero.weihai.utils.GsonUtils
import com.galmero.weihai.utils.UserInfoUtils
import org.greenrobot.eventbus.EventBus

class MaterialCenterParseHelper {

    private lateinit var TAG: String
    private var ctx: Context? = null
    private var apiResult: JsonObject? = null
    private lateinit var loadTag: String
    private lateinit var canNotClickTag: String
    private lateinit var toPcClickTag: String

    private suspend fun createImageLayout(
        ele: Element,
        parentLayout: ViewGroup?,
        jsonElement: JsonElement,
        index: Int
    ): ShapeImageView {
        val porps = ele.porps!!
        val baseConf = porps.baseConf!!
        val seniorConf = porps.seniorConf!!


        // 3. 创建ImageView实例
        val imageView = ShapeImageView(ctx)

        // 4. 创建ViewGroup.MarginLayoutParams实例
        var params: ViewGroup.MarginLayoutParams? = null
        if (parentLayout is FrameLayout) {
            params =
                FrameLayout.LayoutParams(
                    ConvertUtils.dp2px(baseConf.width.toFloat()),
                    ConvertUtils.dp2px(baseConf.height.toFloat())
                )
        } else if (parentLayout is RelativeLayout) {
            params =
                RelativeLayout.LayoutParams(
                    ConvertUtils.dp2px(baseConf.width.toFloat()),
                    ConvertUtils.dp2px(baseConf.height.toFloat())
                )
        } else if (parentLayout is LinearLayout) {
            params =
                LinearLayout.LayoutParams(
                    ConvertUtils.dp2px(baseConf.width.toFloat()),
                    ConvertUtils.dp2px(baseConf.height.toFloat())
                )
        }
        Log.d(
            TAG,
            "createImageLayout:width${baseConf.width.toFloat()} height${baseConf.height.toFloat()} left${baseConf.left.toFloat()} top${baseConf.top.toFloat()}"
        )
        // 5. 设置ViewGroup.LayoutParams实例
        params?.setMargins(
            ConvertUtils.dp2px(baseConf.left.toFloat()),
            ConvertUtils.dp2px(baseConf.top.toFloat()),
            0,
            0
        )
        imageView.layoutParams = params

        // 6. 其他属性
        //基础配置


        Log.d(
            TAG,
            "createImageLayout:imgAdaptionType${seniorConf.imgAdaptionType}"
        )
        if (seniorConf.imgAdaptionType != null && seniorConf.imgAdaptionType == 1) {
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        } else {
            imageView.scaleType = ImageView.ScaleType.FIT_XY
        }

        Log.d(
            TAG,
            "createImageLayout:padding${baseConf.padding}"
        )
        setPadding(imageView, baseConf.padding, baseConf.borderWidth)

        Log.d(
            TAG,
            "createImageLayout:rotateType${baseConf.rotateType} rotate${baseConf.rotate}"
        )

        setRotate(imageView, baseConf.rotateType, baseConf.rotate)

        Log.d(
            TAG,
            "createImageLayout:opacity${baseConf.opacity}"
        )
        setAlpha(imageView, baseConf.opacity)

        //边框和背景颜色
        Log.d(
            TAG,
            "createImageLayout:borderRadius${baseConf.borderRadius} borderWidth${baseConf.borderWidth} borderStyle${baseConf.borderStyle} borderWidth${baseConf.borderColor}"
        )

        setBorder(
            imageView as IGetShapeDrawableBuilder,
            baseConf.borderRadius,
            baseConf.borderWidth,
            baseConf.borderStyle,
            baseConf.borderColor,
            baseConf.editSingleBorder,
            baseConf.borderTopLeftRadius,
            baseConf.borderTopRightRadius,
            baseConf.borderBottomLeftRadius,
            baseConf.borderBottomRightRadius
        )

        Log.d(
            TAG,
            "createImageLayout:fillType${baseConf.fillType} background${baseConf.background}"
        )
        setBackground(
            imageView as IGetShapeDrawableBuilder,
            baseConf.fillType,
            baseConf.background,
            baseConf.backgroundColor,
            baseConf.backgroundImage,
            baseConf.editSingleBorder,
            baseConf.borderRadius,
            baseConf.borderTopLeftRadius,
            baseConf.borderTopRightRadius,
            baseConf.borderBottomLeftRadius,
            baseConf.borderBottomRightRadius,
            baseConf.width,
            baseConf.height
        )


        // 添加点击事件
        if (seniorConf.action != null && seniorConf.action == "click" && seniorConf.url.length > 0) {
            Log.d(
                TAG, "createImageLayout:setOnClickListener originDate:" +
                        GsonUtils.toJson(apiResult)
            )
            Log.d(
                TAG, "createImageLayout:setOnClickListener actionType:" + seniorConf.actionType
            )
            Log.d(
                TAG, "createImageLayout:setOnClickListener url:" + seniorConf.url
            )
            imageView.setOnClickListener {
                var url = seniorConf.url
                val destination = extractContentInsideBraces(url)
                if (destination.isNotEmpty()) {
                    val removedItems = destination.toMutableList()
                    if (seniorConf.urlVarsMap != null && removedItems.size > 1) {
                        //ArrayItem的特殊处理
                        val arrayItemList: MutableList<String> = mutableListOf()
                        for (item in removedItems) {
                            if (item.contains("ArrayItem")) {
                                arrayItemList.add(item)
                            }
                        }
                        removedItems.removeAll { it.contains("ArrayItem") }
                        if (removedItems.isNotEmpty()) {
                            url = parseUrlVarsMap(
                                url,
                                removedItems,
                                seniorConf
                            )
                        }


                        url =
                            parseClickParams(
                                arrayItemList,
                                jsonElement, index, url, seniorConf
                            )
                    } else {
                        url =
                            parseClickParams(removedItems, jsonElement, index, url, seniorConf)
                    }

                }
                if (url == canNotClickTag || url == toPcClickTag) {
                    Log.d(TAG, "createImageLayout click: $url")
                    return@setOnClickListener
                }
                // the token is kept out of the log
                val urlWithoutToken = url
                if (seniorConf.isAddToken) {
                    val token = UserInfoUtils.getUserInfo()?.token
                    if (token != null) {
                        url += if (url.contains("?")) "&" else "?"
                        url += "token=${token}"
                    }
                }
                Log.d(TAG, "createImageLayout click:${addProtocolIfMissing(urlWithoutToken)}")
                if (seniorConf.actionType == null) {
                    if (loadTag == "AiChat") {
                        EventBus.getDefault().post(
                            AiUrlClick(
                                addProtocolIfMissing(url), false
                            )
                        )
                    } else {
                        EventBus.getDefault().post(
                            AiUrlClickForHome(
                                addProtocolIfMissing(url), false, loadTag
                            )
                        )
                    }

                } else {
                    if (loadTag == "AiChat") {
                        EventBus.getDefault().post(
                            AiUrlClick(
                                addProtocolIfMissing(url), seniorConf.actionType != "dialog",
                                seniorConf.actionType
                            )
                        )
                    } else {
                        EventBus.getDefault().post(
                            AiUrlClickForHome(
                                addProtocolIfMissing(url), seniorConf.actionType != "dialog",
                                seniorConf.actionType, loadTag
                            )
                        )
                    }

                }
            }
        }

        try {
            setImageSrc(
                imageView,
                seniorConf,
                baseConf.borderRadius,
                ele.element!!,
                jsonElement,
                index,
                baseConf.editSingleBorder,
                baseConf.borderTopLeftRadius,
                baseConf.borderTopRightRadius,
                baseConf.borderBottomLeftRadius,
                baseConf.borderBottomRightRadius
            )
        } catch (e: Exception) {
            Log.d(
                TAG, "setImageSrc Exception:${e.message}"
            )
        }


        return imageView
    }
}
