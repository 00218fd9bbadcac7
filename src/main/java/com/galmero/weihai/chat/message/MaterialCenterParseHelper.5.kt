package com.galmero.weihai.chat.message

import android.content.Context
import android.util.Log
import android.widget.RelativeLayout
import com.google.gson.JsonObject
import com.hjq.shape.layout.ShapeRelativeLayout
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.weihai.api.AiUrlClick
import com.galmero.weihai.api.AiUrlClickForHome
import com.galmero.weihai.chat.message.model.Element
import com.galmero.weihai.utils.GsonUtils
import com.galmero.weihai.utils.UserInfoUtils
import org.greenrobot.eventbus.EventBus

class MaterialCenterParseHelper {

    private lateinit var ctx: Context
    private lateinit var apiResult: JsonObject
    private lateinit var loadTag: String
    private lateinit var TAG: String

    private lateinit var canNotClickTag: String
    private lateinit var toPcClickTag: String

    /**
     * 根据元素配置创建图层布局
     */
    private fun createDivLayerLayout(ele: Element, parentData: Element?): ShapeRelativeLayout {
        val baseConf = ele.porps.baseConf
        val seniorConf = ele.porps.seniorConf
        // 创建根布局
        val layout = ShapeRelativeLayout(ctx)

        if (parentData != null) {
            val parentWidth = ConvertUtils.dp2px(parentData.porps.baseConf.width.toFloat())
            val parentHeight = ConvertUtils.dp2px(parentData.porps.baseConf.height.toFloat())
            // 设置宽高 + 左 + 上常用
            layout.layoutParams = RelativeLayout.LayoutParams(parentWidth, parentHeight).apply {
                setMargins(
                    ConvertUtils.dp2px(parentData.porps.baseConf.left.toFloat()),
                    ConvertUtils.dp2px(parentData.porps.baseConf.top.toFloat()),
                    0,
                    0
                )
            }
            // 底部添加一点padding
            layout.setPadding(0, 0, 0, ConvertUtils.dp2px(5f))

        } else {
            if (baseConf.overflow == "visible") {
                // 设置宽高 + 左 + 上常用
                layout.layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(
                        ConvertUtils.dp2px(baseConf.left.toFloat()),
                        ConvertUtils.dp2px(baseConf.top.toFloat()),
                        0,
                        0
                    )
                }
                Log.d(
                    TAG,
                    "createDivLayerLayout:width${baseConf.width.toFloat()} height${baseConf.height.toFloat()}"
                )
                // 设置最小宽高
                layout.minimumWidth = ConvertUtils.dp2px(baseConf.width.toFloat())
                layout.minimumHeight = ConvertUtils.dp2px(baseConf.height.toFloat())

            } else {
                // 设置宽高 + 左 + 上常用
                layout.layoutParams = RelativeLayout.LayoutParams(
                    ConvertUtils.dp2px(baseConf.width.toFloat()),
                    ConvertUtils.dp2px(baseConf.height.toFloat())
                ).apply {
                    setMargins(
                        ConvertUtils.dp2px(baseConf.left.toFloat()),
                        ConvertUtils.dp2px(baseConf.top.toFloat()),
                        0,
                        0
                    )
                }
                Log.d(
                    TAG,
                    "createDivLayerLayout:width${baseConf.width.toFloat()} height${baseConf.height.toFloat()}"
                )
            }

        }
        Log.d(
            TAG,
            "createDivLayerLayout:rotateType${baseConf.rotateType} rotate${baseConf.rotate}"
        )
        setRotate(
            layout,
            baseConf.rotateType,
            baseConf.rotate
        )

        //  透明度
        Log.d(TAG, "createDivLayerLayout:opacity${baseConf.opacity}")
        setAlpha(layout, baseConf.opacity)

        Log.d(
            TAG,
            "createDivLayerLayout:borderRadius${baseConf.borderRadius} borderWidth${baseConf.borderWidth} borderStyle${baseConf.borderStyle} borderWidth${baseConf.borderColor}"
        )
        setBorder(
            layout,
            baseConf.borderRadius,
            baseConf.borderWidth,
            baseConf.borderStyle,
            baseConf.borderColor,
            baseConf.editSingleBorder,
            baseConf.borderTopLeftRadius, baseConf.borderTopRightRadius,
            baseConf.borderBottomLeftRadius, baseConf.borderBottomRightRadius
        )

        //  背景
        Log.d(TAG, "createDivLayerLayout:fillType${baseConf.fillType} background${baseConf.background}")
        setBackground(
            layout,
            baseConf.fillType,
            baseConf.background,
            baseConf.backgroundColor,
            baseConf.backgroundImage,
            baseConf.editSingleBorder,
            baseConf.borderRadius,
            baseConf.borderTopLeftRadius, baseConf.borderTopRightRadius,
            baseConf.borderBottomLeftRadius, baseConf.borderBottomRightRadius,
            baseConf.width, baseConf.height
        )

        // 溢出
        Log.d(TAG, "createDivLayerLayout:overflow${baseConf.overflow}")
        setOverflow(layout, baseConf.overflow)
        // 点击
        if (seniorConf.action != null && seniorConf.action == "click" && seniorConf.url.isNotEmpty()) {
            Log.d(TAG, "createDivLayerLayout:setOnClickListener originDate:${GsonUtils.toJson(apiResult)}")
            Log.d(TAG, "createDivLayerLayout:setOnClickListener url:${seniorConf.url}")

            layout.setOnClickListener {
                var url = seniorConf.url
                val vars = this.extractContentInsideBraces(url)
                if (vars.isNotEmpty()) {
                    // 将 List 转换为可变的 MutableList
                    val variableList = vars.toMutableList()
                    // 提前提取出函数执行需要的变量
                    if (seniorConf.urlVarsMap != null) {
                        val commonParams = variableList.filter { it.contains("ArrayItem") }
                        variableList.removeAll { it.contains("ArrayItem") }
                        if (variableList.isNotEmpty()) {
                            url = this.parseUrlVarsMap(url, variableList, seniorConf)
                        }
                        url = this.parseClickParams(
                            commonParams,
                            null,
                            0,
                            url, seniorConf
                        )
                    } else {
                        url = this.parseClickParams(
                            variableList,
                            null,
                            0,
                            url, seniorConf
                        )
                    }

                }
                if (url == canNotClickTag || url == toPcClickTag) {
                    // 不允许点击
                    Log.d(TAG, "createDivLayerLayout click: $url")
                    return@setOnClickListener
                }
                // 处理token
                if (seniorConf.isAddToken) {
                    val token = UserInfoUtils.getUserInfo()?.token
                    if (token != null) {
                        url = "$url${if (url.contains("?")) "&" else "?"}"
                        url += "token=$token"
                    }
                }
                Log.d(TAG, "createDivLayerLayout click:${addProtocolIfMissing(url).replace(Regex("token=[^&]*"), "token=***")}")
                if (seniorConf.actionType==null){
                    if (loadTag == "AiChat") {
                        EventBus.getDefault().post(AiUrlClick(addProtocolIfMissing(url), false))
                    }else{
                        EventBus.getDefault().post(AiUrlClickForHome(addProtocolIfMissing(url), false, loadTag))
                    }
                }else{
                    if (loadTag == "AiChat") {
                        EventBus.getDefault().post(
                            AiUrlClick(
                                addProtocolIfMissing(url), seniorConf.actionType != "dialog",seniorConf.actionType
                            )
                        )
                    }else{
                        EventBus.getDefault().post(AiUrlClickForHome(addProtocolIfMissing(url), seniorConf.actionType != "dialog",  seniorConf.actionType, loadTag))
                    }
                }
            }

        }
        return layout
    }

}
