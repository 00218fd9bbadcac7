package com.galmero.weihai.chat.message

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.hjq.shape.config.IGetShapeDrawableBuilder
import com.hjq.shape.view.ShapeTextView
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.weihai.R
import com.galmero.weihai.api.AiUrlClick
import com.galmero.weihai.api.AiUrlClickForHome
import com.galmero.weihai.chat.message.model.Element
import com.galmero.weihai.utils.AiIconFontHelper
import com.galmero.weihai.utils.GsonUtils
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.widget.ExcludeFontPaddingTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class MaterialCenterParseHelper {

    val TAG = "MaterialCenterParseHel"

    /**
     * ctx must be assigned before createIconLayout runs.
     */
    lateinit var ctx: Context
    private var isStopParse: Boolean = false
    private lateinit var loadTag: String
    private var apiResult: JsonObject? = null
    private val canNotClickTag = "#"
    private val toPcClickTag = "I2PTG_NO"


    /**
     * 判断当前环境是否已经销毁
     */
    fun isDestroy(context: Context): Boolean {
        val activity = when (context) {
            is Activity -> context
            is Fragment -> context.activity
            else -> null
        }
        // Returns true once parsing is stopped. It also returns true when no live Activity comes
        // from the context, so a non-Activity context always counts as destroyed.
        return isStopParse || !(activity != null && !activity.isFinishing && !activity.isDestroyed)
    }

    private suspend fun createIconLayout(
        ele: Element, parentLayout: ViewGroup,
        jsonElement: JsonElement,
        index: Int
    ): ShapeTextView {
        val baseProps = ele.porps
        val conf = baseProps.baseConf
        val seniorConf = baseProps.seniorConf

//计算宽高
        val layoutParams = ExcludeFontPaddingTextView(ctx)
        // Parents other than these three give null, so no margins are applied and the view gets
        // null layout params.
        val params = when (parentLayout) {
            is FrameLayout -> {
                FrameLayout.LayoutParams(
                    ConvertUtils.dp2px(conf.width.toFloat()),
                    ConvertUtils.dp2px(conf.height.toFloat())
                )
            }

            is RelativeLayout -> {
                RelativeLayout.LayoutParams(
                    ConvertUtils.dp2px(conf.width.toFloat()),
                    ConvertUtils.dp2px(conf.height.toFloat())
                )
            }

            is LinearLayout -> {
                // 创建和配置 LinearLayout.LayoutParams
                LinearLayout.LayoutParams(
                    ConvertUtils.dp2px(conf.width.toFloat()),
                    ConvertUtils.dp2px(conf.height.toFloat())
                )
            }
            // 根据需要处理其他类型的布局管理器
            else -> null // 默认情况下不设置任何布局参数
        }

        // 设置 margin 等其他属性
        Log.d(
            TAG,
            "createIconLayout:width${conf.width.toFloat()} height${conf.height.toFloat()} left${conf.left.toFloat()} top${conf.top.toFloat()}"
        )
        // Position comes only from the left and top margins in dp. Right and bottom stay 0.
        params?.setMargins(ConvertUtils.dp2px(conf.left.toFloat()), ConvertUtils.dp2px(conf.top.toFloat()), 0, 0)

        // 设置 LayoutParams
        layoutParams.layoutParams = params

        Log.d(TAG, "createIconLayout:rotateType${conf.rotateType} rotate${conf.rotate}")
        //旋转角度、旋转类型
        setRotate(
            layoutParams, conf.rotateType, conf.rotate
        )
        //透明度
        Log.d(TAG, "createIconLayout:opacity${conf.opacity}")
        setAlpha(layoutParams, conf.opacity)
        //边框
        val textViewBg = layoutParams as IGetShapeDrawableBuilder
        Log.d(
            TAG,
            "createIconLayout:borderRadius${conf.borderRadius} borderWidth${conf.borderWidth} borderStyle${conf.borderStyle} borderWidth${conf.borderColor}"
        )
        setBorder(
            textViewBg,
            conf.borderRadius,
            conf.borderWidth,
            conf.borderStyle,
            conf.borderColor,
            conf.editSingleBorder,
            conf.borderTopLeftRadius,
            conf.borderTopRightRadius,
            conf.borderBottomLeftRadius,
            conf.borderBottomRightRadius
        )
        //背景
        Log.d(TAG, "createIconLayout:fillType${conf.fillType} background${conf.background}")
        setBackground(
            textViewBg,
            conf.fillType,
            conf.background,
            conf.backgroundColor,
            conf.backgroundImage,
            conf.editSingleBorder,
            conf.borderRadius,
            conf.borderTopLeftRadius,
            conf.borderTopRightRadius,
            conf.borderBottomLeftRadius,
            conf.borderBottomRightRadius,
            conf.width,
            conf.height
        )
        //字体颜色
        Log.d(TAG, "createIconLayout:textColor${conf.color}")
        setTextColor(layoutParams, conf.color)
        //字体位置
        Log.d(TAG, "createIconLayout:textAlign${conf.textAlign}")
        // The glyph is always centered both ways. conf.textAlign is only logged.
        setTextAlign(layoutParams, "center", "center")
        //字体大小
        Log.d(TAG, "createIconLayout:textSize${conf.fontSize}")
        // TextView.setTextSize(float) reads the value as sp, so fontSize is taken as sp.
        layoutParams.textSize = conf.fontSize.toFloat()
        //字体类型
        val typeface = ctx.resources.getFont(R.font.iconfont)
        layoutParams.typeface = typeface
        //字体图标
        val extractIconSrc = extractIconClass(ele.element)
        Log.d(TAG, "createIconLayout:extractIconSrc $extractIconSrc")
        // If the icon class or its unicode name is empty, the view keeps its styling but shows no
        // text.
        if (extractIconSrc.isNullOrEmpty().not()) {
            val fontUnicodeName = AiIconFontHelper.getFontUnicodeName(extractIconSrc)
            Log.d(TAG, "createIconLayout:fontUnicodeName $fontUnicodeName")
            if (fontUnicodeName.isNullOrEmpty().not()) {
                // Only this text assignment is switched to the Main dispatcher.
                withContext(Dispatchers.Main){
                    layoutParams.text = fontUnicodeName
                }
            }
        }

        // A listener is attached only for action "click" with a non-empty url.
        if (seniorConf.action != null) {
            if (seniorConf.action == "click" && seniorConf.url.isNotEmpty()) {
                Log.d(
                    TAG,
                    "createIconLayout:setOnClickListener originDate:${GsonUtils.toJson(apiResult)}"
                )
                Log.d(TAG, "createIconLayout:setOnClickListener url:${seniorConf.url}")
                // The URL is resolved again from seniorConf.url on every click, so placeholders
                // are filled at click time, not at build time.
                layoutParams.setOnClickListener {
                    //针对图标类型点击跳转特化处理
                    var u = seniorConf.url
                    val list = extractContentInsideBraces(u)
                    if (list.isNotEmpty()) {
                        val mutableList = list.toMutableList()
                        // With urlVarsMap set and more than one placeholder, the "ArrayItem"
                        // placeholders are filled through parseClickParams with jsonElement and
                        // index, and the rest through urlVarsMap. Otherwise every placeholder goes
                        // through parseClickParams.
                        if (seniorConf.urlVarsMap != null && mutableList.size > 1) {
                            val removedItems =
                                mutableList.filter { it.contains("ArrayItem") }
                            mutableList.removeAll { it.contains("ArrayItem") }
                            if (mutableList.isNotEmpty()) {
                                u = parseUrlVarsMap(u, mutableList, seniorConf)
                            }
                            u = parseClickParams(
                                removedItems, jsonElement, index, u, seniorConf
                            )
                        }else{
                            u = parseClickParams(
                                mutableList, jsonElement, index, u, seniorConf
                            )
                        }
                    }
                    // "#" and "I2PTG_NO" mean the click does not navigate. It is only logged.
                    if (u != canNotClickTag && u != toPcClickTag) {
                        if (seniorConf.isAddToken) {
                            // Appends with "&" if the URL already has a query, otherwise with "?".
                            // For example, "a/x" becomes "a/x?token=t" and "a/x?id=1" becomes
                            // "a/x?id=1&token=t". With no user or no token, u stays as resolved.
                            val tokenUrl = "${
                                if (u.contains("?")) "${u}&"
                                else "${u}?"
                            }"
                            UserInfoUtils.getUserInfo()?.token?.let { t ->
                                u = tokenUrl + "token=" + t
                            }
                        }
                        // 日志中隐藏 token
                        Log.d(
                            TAG,
                            "createIconLayout click:${addProtocolIfMissing(u).replace(Regex("token=[^&]*"), "token=***")}"
                        )
                        // 根据 actionType 选择打开方式
                        if (seniorConf.actionType == null) {
                            // loadTag must be set before the first click, or this lateinit read
                            // throws. "AiChat" posts AiUrlClick; any other tag posts
                            // AiUrlClickForHome carrying the tag.
                            if (loadTag == "AiChat") {
                                EventBus.getDefault()
                                    .post(AiUrlClick(addProtocolIfMissing(u), false))
                            } else {
                                EventBus.getDefault().post(
                                    AiUrlClickForHome(
                                        addProtocolIfMissing(u), false, loadTag
                                    )
                                )
                            }
                        } else {
                            if (loadTag == "AiChat") {
                                // The second argument is true for every actionType except
                                // "dialog".
                                EventBus.getDefault()
                                    .post(
                                        AiUrlClick(
                                            addProtocolIfMissing(u),
                                            seniorConf.actionType != "dialog",
                                            seniorConf.actionType
                                        )
                                    )
                            } else {
                                EventBus.getDefault().post(
                                    AiUrlClickForHome(
                                        addProtocolIfMissing(u),
                                        seniorConf.actionType != "dialog",
                                        seniorConf.actionType,
                                        loadTag
                                    )
                                )
                            }
                        }
                    } else {
                        Log.d(TAG, "createIconLayout click: $u")
                    }
                }
            }
        }

        return layoutParams
    }


}
