package com.galmero.weihai.chat.message

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.gson.JsonArray
import com.hjq.shape.layout.ShapeRelativeLayout
import com.hjq.shape.view.ShapeImageView
import com.hjq.shape.view.ShapeTextView
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.weihai.R
import com.galmero.weihai.chat.message.model.ContainerConf
import com.galmero.weihai.chat.message.model.Element
import com.galmero.weihai.utils.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the material centre view tree from a flat element list and attaches it under a
 * LinearLayout. All view changes happen on Dispatchers.Main.
 */
class MaterialCenterParseHelper {
    /**
     * These lateinit fields must be set before createLayout runs, or the first access throws
     * UninitializedPropertyAccessException. viewData is keyed by element id and is read with
     * ele.pid to find an element's parent.
     */
    private lateinit var views:HashMap<String, View>
    private lateinit var viewData: LinkedHashMap<String, Element>
    private lateinit var ctx: Context

    private lateinit var loadTag:String
    private lateinit var TAG: String

    //根据元素列表生成素材中心布局，并将各元素视图添加到对应父布局中
    private suspend fun createLayout(
        llContent: LinearLayout,
        containerConf: ContainerConf,
        element:ArrayList<Element>,
        materialCentBaseLayout: View
    ){
        // The layout is inflated with llContent as its parent but not attached. This lets the
        // minimum sizes below be set before anything is shown. The only attach happens in the
        // main-thread block.
        val materialCenterBaseLayout= LayoutInflater.from(ctx).inflate(R.layout.material_center_base_item, llContent, false)
        //获取 div_layer 布局
        val flContent = materialCenterBaseLayout.findViewById<FrameLayout>(R.id.fl_content)
        // Minimum sizes come from the container config in dp and are converted to pixels. The
        // float layer gets the same minimums, so both layers cover at least the configured area.
        flContent.minimumWidth = ConvertUtils.dp2px(containerConf.width.toFloat())
        flContent.minimumHeight = ConvertUtils.dp2px(containerConf.height.toFloat())
        // The two base containers share the views map with element ids, which are stored as
        // views[ele.id]. An element whose id is "flContent" or "flFloatContent" would replace the
        // container entry.
        views["flContent"] = flContent
        //获取浮动布局
        val flFloatContent = materialCenterBaseLayout.findViewById<FrameLayout>(R.id.fl_floatContent)
        flFloatContent.minimumWidth = ConvertUtils.dp2px(containerConf.width.toFloat())
        flFloatContent.minimumHeight = ConvertUtils.dp2px(containerConf.height.toFloat())
        Log.d(TAG, "setBaseLayout:width${containerConf.width.toFloat() } height${containerConf.height.toFloat() }")
        views["flFloatContent"] = flFloatContent
        // Existing children of llContent are removed first, so a repeated call replaces the
        // previous tree instead of stacking a second one.
        withContext(Dispatchers.Main) {
            llContent.removeAllViews()
            llContent.addView(materialCenterBaseLayout)
        }
        //将元素进行排序
        val sortItemsYid = sortItemsByPid(element)
        // Only logs the pid order and does not change it.
        sortItemsYid.forEach {
            Log.d(TAG, "createLayout:sortItemsByPid ${it.id}")
        }
        // The pid sort runs once before syncChildZindexFromParent and again after it. The z-index
        // sort runs last, so it decides the order in which layouts are created and added. In a
        // FrameLayout, views added later are drawn over earlier siblings.
        val sortedItems  = sortItemsByZindex(sortItemsByPid(syncChildZindexFromParent(sortItemsYid)))
        //创建组建布局
        sortedItems.forEach { ele->
            if(!ele.isUsed){
                //判断元素数据是动态数据还是静态
                if (ele.type==null){
                    // isforEach ends up true only when both isforEach and disabledDynamicData are
                    // true. A null isforEach counts as false. The later checks compare with
                    // ==true, so a null result is treated as false too.
                    var isforEach=ele.porps.seniorConf.isforEach
                    // true 表示可以使用动态数据
                    isforEach = if(isforEach != null && isforEach){
                        ele.porps.seniorConf.disabledDynamicData
                    }else{
                        false
                    }
                    var grandparentFieldName:String=""
                    if (isforEach==true) {
                        val grandparentData=findParentDataByForeach(element, ele.pid)
                        if(grandparentData!=null){
                            //为祖宗节点时使用父级传入的name
                            grandparentFieldName = getFieldName(grandparentData.porps.seniorConf)
                            Log.d(TAG, "childIsUseArrayData:grandparentFieldName $grandparentFieldName")
                        }
                        val childData = findChildData(
                            ele.id,
                            element,
                            true,
                            grandparentFieldName
                        )
                        // When the loop flag survives to here, sourceData must be set, or
                        // sourceData!! throws. This runs only when isforEach is true, so static
                        // elements may leave sourceData null.
                        isforEach = childIsUseArrayData(
                            ele.porps.seniorConf.sourceData!!,
                            getFieldName(ele.porps.seniorConf),
                            childData,
                            grandparentFieldName
                        )
                    }
                    var arrayData: JsonArray? = null
                    if (isforEach==true) {
                        arrayData = getArrayDataByForeach(
                            ele,
                            ele.porps.seniorConf,
                            null,
                            0,
                            grandparentFieldName
                        )
                        // A null or empty array turns the element back into a static one, built by
                        // createDivLayerLayout. So whenever isforEach is true below, arrayData is
                        // non-null and arrayData!! cannot throw.
                        isforEach = arrayData != null && arrayData.size() > 0
                    }
                    val isHaveRight=isHaveRightElement(element,ele)
                    val isHaveLeft=isHaveLeftElement(element,ele)
                    val isForDirection=ele.porps.seniorConf.isForDirection
                    // The scroll wrapper is only built when loadTag is not "AiChat",
                    // isForDirection is true and there is no right-hand sibling. Outside AiChat,
                    // isForDirection!! throws if the flag is null, although the placement step
                    // below accepts null. In AiChat the !! is never reached because the outer
                    // check short-circuits.
                    val horizontalScrollViewLayout = if (loadTag!="AiChat") {
                        if (isForDirection!! && !isHaveRight) {
                            createHorizontalScrollView(
                                ele.porps.baseConf,
                                isHaveLeft
                            )
                        } else {
                            null
                        }
                    }else{
                        null
                    }
                    val layout = if (isforEach==true) {
                        //生成元素的布局
                        val childLayout = createDivLayerLayoutByForeach(
                            ele,
                            arrayData!!,
                            element,
                            horizontalScrollViewLayout == null,
                            false
                        )
                        //将父级布局的宽高同步到子级布局
                        syncParentLayoutWh(
                            childLayout,
                            ele.pid,
                            ele.porps.baseConf,
                            ele.porps.seniorConf
                        )
                        //定位使用right定位的子元素,如果子被使用了isUsed为true，则判断无效
                        ele.porps.seniorConf.isForDirection?.let {
                            // Only true places children with syncRightChildLocation. False and a
                            // missing isForDirection both fall back to syncBottomChildLocation.
                            if (it) {
                                syncRightChildLocation(
                                    element,
                                    ele,
                                    childLayout
                                )
                            } else {
                                syncBottomChildLocation(
                                    element,
                                    ele,
                                    childLayout
                                )
                            }
                        }?: run {
                            syncBottomChildLocation(
                                element,
                                ele,
                                childLayout
                            )
                        }
                        childLayout
                    } else {
                        createDivLayerLayout(ele)
                    }
                    //div_layer 为div_layer 或bottom 时父布局为root_content， 找到pid的对应的父布局
                    val parent = viewData[ele.pid]

                    val pos = ele.porps.baseConf.position.trim()
                    val isAbs = pos == "absolute"
                    // The flag is true when the parent exists and its position is anything other
                    // than "relative". With isAbs this gives floating. An absolute child under an
                    // "absolute" parent floats, but under a "relative" parent it does not. An
                    // element whose pid is not in viewData never floats. Both positions are
                    // trimmed, so " absolute " still matches.
                    val parentIsRelative = parent != null && parent.porps.baseConf.position.trim() != "relative"
                    val isFloatParent = isAbs && parentIsRelative
                    // 如果父布局不是根布局，则寻找父布局是否是index=-1的元素，如果是仍然装载到根布局，但是设置float = true参数
                    val findLayout = findParentLayout(ele.pid, isFloatParent) as ViewGroup
                    // Storing under ele.id replaces any earlier view with the same id.
                    views[ele.id] = layout

                    withContext(Dispatchers.Main) {
                        if (horizontalScrollViewLayout==null){
                            //添加到父布局中
                            findLayout.addView(layout)
                        }else{
                            // With a scroll wrapper, the layout goes inside the wrapper and the
                            // wrapper goes into the parent. views keeps the inner layout, not the
                            // wrapper.
                            horizontalScrollViewLayout.addView(layout)
                            findLayout.addView(horizontalScrollViewLayout)
                        }
                    }
                }else{
                    //先判断是否是div_layer 或者div
                    when(ele.type){
                        "div_layer", "div"->{
                            // This branch repeats the steps of the untyped branch above, with
                            // extra logging. A null type is built exactly like "div" and
                            // "div_layer", so a change to one branch needs the same change in the
                            // other.
                            var isforEach=ele.porps.seniorConf.isforEach
                            // true 表示可以使用动态数据
                            isforEach = if(isforEach != null && isforEach){
                                ele.porps.seniorConf.disabledDynamicData
                            }else{
                                false
                            }
                            var grandparentFieldName:String=""
                            // The foreach ancestor's field name is looked up only for looped
                            // elements. It stays "" when no such ancestor is found.
                            if (isforEach==true) {
                                val grandparentData=findParentDataByForeach(element, ele.pid)
                                if(grandparentData!=null){
                                    //为祖宗节点时使用父级传入的name
                                    grandparentFieldName = getFieldName(grandparentData.porps.seniorConf)
                                    Log.d(TAG, "childIsUseArrayData:grandparentFieldName $grandparentFieldName")
                                }
                                val childData = findChildData(
                                    ele.id,
                                    element,
                                    true,
                                    grandparentFieldName
                                )
                                childData.forEach { element->
                                    Log.d(TAG, "childIsUseArrayData:childDataid ${element.id}")
                                }
                                isforEach = childIsUseArrayData(
                                    ele.porps.seniorConf.sourceData!!,
                                    getFieldName(ele.porps.seniorConf),
                                    childData,
                                    grandparentFieldName
                                )
                                Log.d(TAG, "isforEach = $isforEach")
                            }
                            var arrayData: JsonArray? = null
                            if (isforEach==true) {
                                arrayData = getArrayDataByForeach(
                                    ele,
                                    ele.porps.seniorConf,
                                    null,
                                    0,
                                    grandparentFieldName
                                )
                                isforEach = arrayData != null && arrayData.size() > 0
                                Log.d(TAG, "childIsUseArrayData = ${GsonUtils.toJson(arrayData)}")
                            }
                            val isHaveRight=isHaveRightElement(element,ele)
                            val isHaveLeft=isHaveLeftElement(element,ele)
                            val isForDirection=ele.porps.seniorConf.isForDirection
                            val horizontalScrollViewLayout = if (loadTag!="AiChat") {
                                if (isForDirection!! && !isHaveRight) {
                                    createHorizontalScrollView(
                                        ele.porps.baseConf,
                                        isHaveLeft
                                    )
                                } else {
                                    null
                                }
                            }else{
                                null
                            }
                            val layout = if (isforEach==true) {
                                //生成元素的布局
                                val childLayout = createDivLayerLayoutByForeach(
                                    ele,
                                    arrayData!!,
                                    element,
                                     horizontalScrollViewLayout==null,
                                    false
                                )
                                //将父级布局的宽高同步到子级布局
                                syncParentLayoutWh(
                                    childLayout,
                                    ele.pid,
                                    ele.porps.baseConf,
                                    ele.porps.seniorConf
                                )
                                //定位使用right定位的子元素,如果子被使用了isUsed为true，则判断无效
                                ele.porps.seniorConf.isForDirection?.let {
                                    if (it) {
                                        syncRightChildLocation(
                                            element,
                                            ele,
                                            childLayout
                                        )
                                    } else {
                                        syncBottomChildLocation(
                                            element,
                                            ele,
                                            childLayout
                                        )
                                    }
                                }?: run {
                                    syncBottomChildLocation(
                                        element,
                                        ele,
                                        childLayout
                                    )
                                }
                                childLayout
                            } else {
                                createDivLayerLayout(ele)
                            }
                            val parent = viewData[ele.pid]
                            val pos = ele.porps.baseConf.position.trim()
                            val isAbs = pos == "absolute"
                            val parentIsRelative = parent != null && parent.porps.baseConf.position.trim() != "relative"
                            val isFloatParent = isAbs && parentIsRelative
                            // 如果父布局不是根布局，则寻找父布局是否是index=-1的元素，如果是仍然装载到根布局，但是设置float = true参数
                            val findLayout = findParentLayout(ele.pid, isFloatParent) as ViewGroup
                            views[ele.id] = layout

                            withContext(Dispatchers.Main) {
                                if (horizontalScrollViewLayout==null){
                                    //添加到父布局中
                                    findLayout.addView(layout)
                                }else{
                                    horizontalScrollViewLayout.addView(layout)
                                    findLayout.addView(horizontalScrollViewLayout)
                                }
                            }
                        }
                        // 如果是文本类型，则创建文本布局
                        "text","button"->{
                            val parent = viewData[ele.pid]

                            val pos = ele.porps.baseConf.position.trim()

                            val isAbs = pos == "absolute"

                            val parentIsRelative = parent != null && parent.porps.baseConf.position.trim() != "relative"

                            val isFloatParent = isAbs && parentIsRelative

                            // 如果父布局不是根布局，则寻找父布局是否是index=-1的元素，如果是仍然装载到根布局，但是设置float = true参数
                            val findLayout = findParentLayout(ele.pid, isFloatParent)
                            // The text layout receives its parent before being added. A button
                            // reuses the text layout and differs only by centred gravity.
                            val layout = createTextLayout(ele, (findLayout as ViewGroup), null, 0)
                            if(ele.type=="button"){
                                layout.gravity= Gravity.CENTER
                            }
                            //添加到父布局中
                            views[ele.id] = layout
                            withContext(Dispatchers.Main) {
                                findLayout.addView(layout)
                            }
                        }
                        //如果是选择类型，则创建选择布局
                        "select"->{
                            val parent = viewData[ele.pid]
                            val pos = ele.porps.baseConf.position.trim()
                            val isAbs = pos == "absolute"
                            val parentIsRelative = parent != null && parent.porps.baseConf.position.trim() != "relative"
                            val isFloatParent = isAbs && parentIsRelative
                            // 如果父布局不是根布局，则寻找父布局是否是index=-1的元素，如果是仍然装载到根布局，但是设置float = true参数
                            val findLayout = findParentLayout(ele.pid, isFloatParent)
                            val layout = createSelectLayout(ele, findLayout as ViewGroup)
                            //添加到父布局中
                            views[ele.id] = layout
                            withContext(Dispatchers.Main) {
                                findLayout.addView(layout)
                            }

                        }
                        //如果是icon类型，则创建图标布局
                        "icon"->{
                            val parent = viewData[ele.pid]
                            val pos = ele.porps.baseConf.position.trim()
                            val isAbs = pos == "absolute"
                            val parentIsRelative = parent != null && parent.porps.baseConf.position.trim() != "relative"
                            val isFloatParent = isAbs && parentIsRelative
                            // 如果父布局不是根布局，则寻找父布局是否是index=-1的元素，如果是仍然装载到根布局，但是设置float = true参数
                            val findLayout = findParentLayout(ele.pid, isFloatParent)
                            // createIconLayout must return a ShapeTextView, or the cast throws.
                            // The banner and image branches rely on ShapeRelativeLayout and
                            // ShapeImageView in the same way.
                            val layout = createIconLayout(ele, (findLayout as ViewGroup), null, 0) as ShapeTextView
                            //添加到父布局中
                            views[ele.id] = layout
                            withContext(Dispatchers.Main) {
                                findLayout.addView(layout)
                            }

                        }
                        //如果是image类型，则创建image布局
                        "image"->{
                            val parent = viewData[ele.pid]
                            val pos = ele.porps.baseConf.position.trim()
                            val isAbs = pos == "absolute"
                            val parentIsRelative = parent != null && parent.porps.baseConf.position.trim() != "relative"
                            val isFloatParent = isAbs && parentIsRelative
                            val findLayout = findParentLayout(ele.pid, isFloatParent)
                            // When disabledRotating is true, the image is built as a banner from
                            // findBannerImages for the same pid, together with the parent's data.
                            // Otherwise a single image view is created.
                            if (ele.porps.seniorConf.disabledRotating){
                                //找到所有child=image的元素，这些元素是一个轮播图，而且有共同的pid
                                val bannerImageEle=findBannerImages(element,ele.pid)
                                val findParentData=findParentData(ele.pid)
                                val layout = createBannerLayout(ele, (findLayout as ViewGroup), bannerImageEle,findParentData) as ShapeRelativeLayout
                                //添加到父布局中
                                views[ele.id] = layout
                                withContext(Dispatchers.Main) {
                                    findLayout.addView(layout)
                                }
                            }else{
                                val layout = createImageLayout(ele, (findLayout as ViewGroup), null, 0) as ShapeImageView
                                //添加到父布局中
                                views[ele.id] = layout
                                withContext(Dispatchers.Main) {
                                    findLayout.addView(layout)
                                }
                            }

                        }
                        //如果是输入框类型，则创建输入框布局
                        "input"->{
                            val parent = viewData[ele.pid]
                            val pos = ele.porps.baseConf.position.trim()
                            val isAbs = pos == "absolute"
                            val parentIsRelative = parent != null && parent.porps.baseConf.position.trim() != "relative"
                            val isFloatParent = isAbs && parentIsRelative
                            // 如果父布局不是根布局，则寻找父布局是否是index=-1的元素，如果是仍然装载到根布局，但是设置float = true参数
                            val findLayout = findParentLayout(ele.pid, isFloatParent)
                            val layout = createInputLayout(ele, (findLayout as ViewGroup), null, 0)
                            //添加到父布局中
                            views[ele.id] = layout
                            withContext(Dispatchers.Main) {
                                findLayout.addView(layout)
                            }

                        }
                    }
                }
            }
        }
    }

}
