package com.galmero.weihai.chat.message

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.gson.JsonArray
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.layout.ShapeRelativeLayout
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.weihai.api.AiUrlClick
import com.galmero.weihai.api.AiUrlClickForHome
import com.galmero.weihai.chat.message.model.Element
import com.galmero.weihai.utils.UserInfoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class MaterialCenterParseHelper(private val ctx: Context, private val loadTag: String) {
    private val TAG = this.javaClass.simpleName

    // 定义不能跳转的点击标识
    private val canNotClickTag = "-100"

    // 定义跳转到电脑操作的标识
    private val toPcClickTag = "-200"

    private var listInterval = 0

    /**
     * 根据foreach嵌套div_layer的标签解析 返回一个ShapeLinearLayout视图
     * @param ele Element
     * @param arrayDataByForeach JsonArray 循环的数组数据
     * @param eles ArrayList<Element>
     * @param isInList Boolean 是否在列表中 是的话按配置创建列表布局
     * @param isNestList Boolean 是否是嵌套的循环 true：是 false：不是
     * @param parentLayout ShapeRelativeLayout 父容器的对应的视图
     * @return ShapeLinearLayout
     */
    private suspend fun createDivLayerLayoutByForeach(
        ele: Element,
        arrayDataByForeach: JsonArray,
        eles: ArrayList<Element>,
        isInList: Boolean,
        isNestList: Boolean,
        parentLayout: ShapeRelativeLayout?
    ): ShapeLinearLayout {
        Log.d(TAG, "createDivLayerLayoutByForeach:id ${ele.id}")
        val baseConf = ele.porps.baseConf
        val seniorConf = ele.porps.seniorConf
        val listLayout = if (isInList) {
            createLinearLayout(baseConf, seniorConf)
        } else {
            createLinearLayout()
        }
        var parentFieldName = ""
        val topParentData = findParentDataByForeach(eles, ele.id)
        if (topParentData != null) {
            parentFieldName = getFieldName(topParentData.porps.seniorConf)
            Log.d(TAG, "createDivLayerLayoutByForeach:grandparentFieldName $parentFieldName")
        }
        val systemChildData = findChildData(ele.id, eles, true, parentFieldName)
        var sortedChildData = syncChildZindexFromParent(systemChildData)
        sortedChildData = sortItemsByPid(sortedChildData)
        sortedChildData = sortItemsByZindex(sortedChildData)
        // 修正所有的子数据的位置 需要减去父容器的top和left
        sortedChildData.forEach { it ->
            if (!it.porps.baseConf.isAmendMargin) {
                it.porps.baseConf.isAmendMargin = true
                it.porps.baseConf.top -= ele.porps.baseConf.originTop
                it.porps.baseConf.left -= ele.porps.baseConf.originLeft
            }
        }
        // 遍历数组
        arrayDataByForeach.forEachIndexed { index, item ->
            // 创建布局
            val layout = ShapeRelativeLayout(ctx)

            val paddingBottom = if ((baseConf.amendPaddingBottom > 0)) {
                baseConf.amendPaddingBottom
            } else {
                0.0
            }
            val paddingRight = if ((baseConf.amendPaddingRight > 0)) {
                baseConf.amendPaddingRight
            } else {
                0.0
            }
            val linearParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            // 如果是第一个item则不需要margin
            if (index > 0) {
                if (seniorConf.isForDirection!!) {
                    linearParams.setMargins(listInterval, 0, 0, 0)
                } else {
                    linearParams.setMargins(0, listInterval, 0, 0)
                }
            }
            if (paddingRight > 0 || paddingBottom > 0) {
                layout.minimumWidth = ConvertUtils.dp2px(baseConf.width.toFloat()) - ConvertUtils.dp2px(paddingRight.toFloat())
                layout.minimumHeight = ConvertUtils.dp2px(baseConf.height.toFloat()) - ConvertUtils.dp2px(paddingBottom.toFloat())
                layout.setPadding(
                    0,
                    0,
                    ConvertUtils.dp2px(paddingRight.toFloat()),
                    ConvertUtils.dp2px(paddingBottom.toFloat())
                )
            }

            layout.layoutParams = linearParams

            // 处理旋转
            Log.d(TAG, "createDivLayerLayoutByForeach:rotateType" + baseConf.rotateType + " rotate" + baseConf.rotate)
            setRotate(layout, baseConf.rotateType, baseConf.rotate)
            // 处理透明度
            Log.d(TAG, "createDivLayerLayoutByForeach:opacity" + baseConf.opacity)
            setAlpha(layout, baseConf.opacity)
            // 处理边框
            Log.d(TAG, "createDivLayerLayoutByForeach:borderRadius" + baseConf.borderRadius + " borderWidth" + baseConf.borderWidth + " borderStyle" + baseConf.borderStyle + " borderWidth" + baseConf.borderColor )
            setBorder(
                layout,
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
            // 处理填充
            Log.d(TAG, "createDivLayerLayoutByForeach:fillType" + baseConf.fillType + " background" + baseConf.background)
            setBackground(
                layout,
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
            // 处理超出隐藏
            Log.d(TAG, "createDivLayerLayoutByForeach:overflow${baseConf.overflow}")
            setOverflow(layout, baseConf.overflow)
            if (seniorConf.action != null && seniorConf.action == "click" && seniorConf.url.isNotEmpty()) {
                Log.d(TAG, "createDivLayerLayoutByForeach:setOnClickListener url:${seniorConf.url}")

                layout.setOnClickListener {
                    var url = seniorConf.url
                    // 判断url是否有{}变量
                    val urlVars = extractContentInsideBraces(url)

                    if (urlVars.isNotEmpty()) {
                        // url动态参数
                        val urlVarsMap = urlVars.toMutableList()
                        if (seniorConf.urlVarsMap != null) {
                            // 数组的参数
                            val urlVarsArr = urlVarsMap.filter { it.contains("ArrayItem") }
                            urlVarsMap.removeAll { it.contains("ArrayItem") }
                            // 如果是有参数的话 则进行参数的替换
                            if (urlVarsMap.isNotEmpty()) {
                                url = parseUrlVarsMap(url, urlVarsMap, seniorConf)
                            }
                            // 处理数组的参数处理
                            url = parseClickParams(urlVarsArr, item, index, url, seniorConf)
                        } else {
                            // 处理scope字段
                            url = parseClickParams(urlVarsMap, item, index, url, seniorConf)
                        }
                    }
                    // 如果是可以跳转的话则跳转，否则不跳转
                    if (url != canNotClickTag && url != toPcClickTag) {
                        // 增加token
                        if (seniorConf.isAddToken) {
                            val userInfo = UserInfoUtils.getUserInfo()
                            userInfo?.token?.let { token ->
                                url += if (url.contains("?")) {
                                    "&token=$token"
                                } else {
                                    "?token=$token"
                                }
                            }
                        }
                        Log.d(TAG, "createTextLayout click:${addProtocolIfMissing(url)}")
                        if (seniorConf.actionType == null) {

                            if (loadTag == "AiChat") {
                                EventBus.getDefault().post(AiUrlClick(url = addProtocolIfMissing(url), pagePush = false))
                            } else {
                                EventBus.getDefault().post(AiUrlClickForHome(addProtocolIfMissing(url), false, loadTag))
                            }
                        } else {
                            if (loadTag == "AiChat") {
                                EventBus.getDefault().post(AiUrlClick(url = addProtocolIfMissing(url), pagePush = seniorConf.actionType != "dialog", actionType = seniorConf.actionType))
                            } else {
                                EventBus.getDefault().post(
                                    AiUrlClickForHome(
                                        url = addProtocolIfMissing(url),
                                        pagePush = seniorConf.actionType != "dialog",
                                        actionType = seniorConf.actionType,
                                        tag = loadTag
                                    )
                                )
                            }
                        }

                    } else {
                        Log.d(TAG, "createDivLayerLayoutByForeach click: $url")
                    }
                }
            }

            // 遍历这些数据
            Log.d(TAG, "sortItemsByZindex:sortItemsByZindex.size ${sortedChildData.size}")
            sortedChildData.forEach {
                Log.d(TAG, "sortItemsByZindex:id ${it.id} isUsed ${it.isUsed}")
            }
            sortedChildData.forEach { data ->
                if (!data.isUsed) {
                    if (data.type == null) {
                        val dataSeniorConf = data.porps.seniorConf
                        // 判断是否是循环
                        var isLoop = dataSeniorConf.isforEach != null && dataSeniorConf.isforEach == true && dataSeniorConf.disabledDynamicData
                        var childParentFieldName = ""
                        // 如果是循环的话 根据source变量来过滤出来属于这个节点的数据
                        if (isLoop) {
                            val childTopParentData = findParentDataByForeach(eles, data.pid)
                            if (childTopParentData != null) {
                                childParentFieldName = getFieldName(childTopParentData.porps.seniorConf)
                                Log.d(TAG, "childIsUseArrayData:grandparentFieldName $childParentFieldName")
                            }
                            val childData = findChildData(data.id, eles, true, childParentFieldName)
                            isLoop = childIsUseArrayData(dataSeniorConf.sourceData!!, getFieldName(dataSeniorConf), childData, childParentFieldName)
                        }
                        var childArrayData: JsonArray? = null
                        // 如果有数组里的内容的话 则调用此方法进行渲染
                        if (isLoop) {
                            childArrayData = getArrayDataByForeach(data, dataSeniorConf, item, index, childParentFieldName)
                            isLoop = childArrayData != null && childArrayData.size() > 0
                        }
                        val haveRightElement = isHaveRightElement(eles, ele)
                        val haveLeftElement = isHaveLeftElement(eles, ele)
                        var scrollView: ViewGroup? = null
                        if (loadTag != "AiChat" && seniorConf.isForDirection!! && !haveRightElement) {
                            scrollView = createHorizontalScrollView(ele.porps.baseConf, haveLeftElement)
                        }
                        val divLayerLayout = if (isLoop) {
                            createDivLayerLayoutByForeach(data, childArrayData!!, eles, scrollView == null, true, layout)
                        } else {
                            createDivLayerLayout(data)
                        }
                        if (isLoop) {
                            val linearLayout = divLayerLayout as ShapeLinearLayout
                            syncParentLayoutWh(linearLayout, data.pid, data.porps.baseConf, data.porps.seniorConf)
                            if (seniorConf.isForDirection != null && seniorConf.isForDirection!!) {
                                syncRightChildLocation(eles, ele, linearLayout)
                            } else {
                                syncBottomChildLocation(eles, ele, linearLayout)
                            }
                        }
                        withContext(Dispatchers.Main) {
                            val scroll = scrollView
                            if (scroll != null) {
                                scroll.addView(divLayerLayout)
                                layout.addView(scroll)
                            } else {
                                layout.addView(divLayerLayout)
                            }
                        }
                        return@forEach
                    }
                    when (data.type) {
                        "div_layer", "div" -> {
                            val dataSeniorConf = data.porps.seniorConf
                            // 判断是否是循环
                            var isLoop = dataSeniorConf.isforEach != null && dataSeniorConf.isforEach == true && dataSeniorConf.disabledDynamicData
                            var childParentFieldName = ""
                            // 如果是循环的话 根据source变量来过滤出来属于这个节点的数据
                            if (isLoop) {
                                val childTopParentData = findParentDataByForeach(eles, data.pid)
                                if (childTopParentData != null) {
                                    childParentFieldName = getFieldName(childTopParentData.porps.seniorConf)
                                    Log.d(TAG, "childIsUseArrayData:grandparentFieldName $childParentFieldName")
                                }
                                val childData = findChildData(data.id, eles, true, childParentFieldName)
                                isLoop = childIsUseArrayData(dataSeniorConf.sourceData!!, getFieldName(dataSeniorConf), childData, childParentFieldName)
                            }
                            var childArrayData: JsonArray? = null
                            // 如果有数组里的内容的话 则调用此方法进行渲染
                            if (isLoop) {
                                childArrayData = getArrayDataByForeach(data, dataSeniorConf, item, index, childParentFieldName)
                                isLoop = childArrayData != null && childArrayData.size() > 0
                            }
                            val haveRightElement = isHaveRightElement(eles, ele)
                            val haveLeftElement = isHaveLeftElement(eles, ele)
                            var scrollView: ViewGroup? = null
                            if (loadTag != "AiChat" && seniorConf.isForDirection!! && !haveRightElement) {
                                scrollView = createHorizontalScrollView(ele.porps.baseConf, haveLeftElement)
                            }
                            val divLayerLayout = if (isLoop) {
                                createDivLayerLayoutByForeach(data, childArrayData!!, eles, scrollView == null, true, layout)
                            } else {
                                createDivLayerLayout(data)
                            }
                            if (isLoop) {
                                val linearLayout = divLayerLayout as ShapeLinearLayout
                                syncParentLayoutWh(linearLayout, data.pid, data.porps.baseConf, data.porps.seniorConf)
                                if (seniorConf.isForDirection != null && seniorConf.isForDirection!!) {
                                    syncRightChildLocation(eles, ele, linearLayout)
                                } else {
                                    syncBottomChildLocation(eles, ele, linearLayout)
                                }
                            }
                            withContext(Dispatchers.Main) {
                                val scroll = scrollView
                                if (scroll != null) {
                                    scroll.addView(divLayerLayout)
                                    layout.addView(scroll)
                                } else {
                                    layout.addView(divLayerLayout)
                                }
                            }
                        }

                        "text", "button" -> {
                            val textView =
                                createTextLayout(data, layout, item, index)
                            // 如果是按钮的话 强制居中处理
                            if (data.type == "button") {
                                textView.gravity = Gravity.CENTER
                            }

                            withContext(Dispatchers.Main) {
                                layout.addView(textView)
                            }
                        }

                        "image" -> {
                            if (data.porps.seniorConf.disabledRotating) {
                                // 获取该图片下面的所有图片数据
                                val bannerImageList = findBannerImages(systemChildData, data.pid)
                                val parentData = findParentData(data.pid)
                                val bannerLayout =
                                    createBannerLayout(data, layout, bannerImageList, parentData)
                                withContext(Dispatchers.Main) {
                                    layout.addView(bannerLayout)
                                }
                            } else {
                                val imageView =
                                    createImageLayout(data, layout, item, index)
                                withContext(Dispatchers.Main) {
                                    layout.addView(imageView)
                                }
                            }
                        }

                        "icon" -> {
                            val iconView =
                                createIconLayout(data, layout, item, index)
                            withContext(Dispatchers.Main) {
                                layout.addView(iconView)
                            }
                        }

                        "select" -> {
                            val selectLayout = createSelectLayout(data, layout)
                            withContext(Dispatchers.Main) {
                                layout.addView(selectLayout)
                            }
                        }
                        "input" -> {
                            val selectLayout = createInputLayout(data, layout, item, index)
                            withContext(Dispatchers.Main) {
                                layout.addView(selectLayout)
                            }
                        }
                    }

                }
            }
            listLayout.addView(layout)
        }
        // 非嵌套循环时将所有子节点标记为已使用
        if (!isNestList) {
            findChildDataForAll(ele.id).forEach {
                Log.d(TAG, "createDivLayerLayoutByForeach:setUsed id ${it.id}")
                it.isUsed = true
            }
        }
        return listLayout
    }

}
