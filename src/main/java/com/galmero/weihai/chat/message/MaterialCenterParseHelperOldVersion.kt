/*
 * Builds an Android view tree from layout descriptions. Each MaterialData holds JSON that Gson
 * turns into a MaterialCenterData, which has a container size and a flat list of elements.
 * originDate holds an apiResult object that supplies the values for dynamic fields.
 * startParseProcess parses this input and builds every view on an IO coroutine, then adds the
 * finished tree to rootView on the main thread, and stopParseProcess cancels that job. For each
 * row, createLayout orders the elements by parent links and zIndex, then passes each one by type
 * to a factory that sizes it, styles it and binds data into it. Bound values are kept per row in
 * clickParams, so that click handlers can put them into {{...}} placeholders in their URLs before
 * posting an AiUrlClick event.
 */
package com.galmero.weihai.chat.message

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Layout
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.hjq.shape.config.IGetShapeDrawableBuilder
import com.hjq.shape.config.IGetTextColorBuilder
import com.hjq.shape.layout.ShapeRelativeLayout
import com.hjq.shape.view.ShapeEditText
import com.hjq.shape.view.ShapeImageView
import com.hjq.shape.view.ShapeTextView
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.weihai.R
import com.galmero.weihai.api.AiUrlClick
import com.galmero.weihai.chat.adapter.AiInstructSpAdapter
import com.galmero.weihai.chat.message.model.ContainerConf
import com.galmero.weihai.chat.message.model.Element
import com.galmero.weihai.chat.message.model.MaterialCenterData
import com.galmero.weihai.chat.message.model.MaterialData
import com.galmero.weihai.chat.message.model.PropBaseConf
import com.galmero.weihai.ext.toFullHexColor
import com.galmero.weihai.utils.AiIconFontHelper
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.GsonUtils
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.widget.ExcludeFontPaddingTextView
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.jsoup.Jsoup

class MaterialCenterParseHelperOldVersion(private val ctx: Context, private val rootView: ViewGroup, private val originDate: String, private val materialData: List<MaterialData>) {
    private val TAG = "MaterialCenterParseHelper"
    /**
     * Set by startParseProcess and cancelled by stopParseProcess; it holds only the job from the
     * most recent launch.
     */
    private var parseJob: Job? = null
    /**
     * Filled on the IO coroutine with one entry per materialData item, in input order. Nothing
     * here clears it, so a second startParseProcess call appends to the entries from the first.
     */
    private val parsedDatas = mutableListOf<MaterialCenterData>()
    /**
     * Maps element ids, plus the fixed keys "flContent" and "flFloatContent", to the views created
     * for them. createLayout overwrites the two fixed keys for every row it inflates, so lookups
     * during a row always reach that row's containers.
     */
    private val views = HashMap<String, View>()
    /**
     * Id-to-element lookup for the MaterialCenterData being laid out. It is replaced for each data
     * entry in startParseProcess and read by isFloating and findParentData.
     */
    private var viewData: LinkedHashMap<String, Element> = linkedMapOf()
    /**
     * The apiResult object taken from originDate. It stays null until startParseProcess parses it,
     * and getValueByPath answers null while it is null or empty.
     */
    private var apiResult: JsonObject? = null
    /**
     * Maps a row index to field name and tag-stripped value. Text and input elements write here
     * when they bind data, and click listeners read it later to fill URL placeholders. Rows laid
     * out without an array use index 0.
     */
    private val clickParams = HashMap<Int, HashMap<String, String>>()


    /**
     * Walks apiResult along slash-separated keys. With apiResult {"a":{"b":"x"}}, the path "a/b"
     * returns "x", and so does "a/b/c", because a primitive reached on the last turn is kept and
     * the last key is never looked up in it. With {"a":"x"}, the path "a/b/c" returns null,
     * because the primitive is met before the last turn. An array is returned whole as soon as it
     * is reached. A primitive at the end is returned as its string, and any other element is
     * returned as the JsonElement.
     */
    private fun getValueByPath(path: String): Any? {
        // Returns null before any parse, and also when apiResult is JSON null, is not an object,
        // or has no entries.
        if (apiResult == null || apiResult!!.isJsonNull || !apiResult!!.isJsonObject || apiResult!!.asJsonObject.entrySet().isEmpty()) {
            return null
        }
        Log.d(TAG, "getValueByPath path $path")
        val pathSegments = path.split("/")
        Log.d(TAG, "getValueByPath pathSegments $pathSegments")
        // 初始为 JSON 根对象
        var currentElement: JsonElement? = apiResult!!
        for ((index, segment) in pathSegments.withIndex()) {
            Log.d(TAG, "getValueByPath index$index segment $segment")
            // A key missing in the previous step leaves null here, and the walk then ends with
            // null.
            currentElement = currentElement ?: return null //target没有数据直接返回null
            Log.d(TAG, "getValueByPath currentElement 0 $currentElement")
            Log.d(TAG, "getValueByPath isJsonPrimitive ${currentElement.isJsonPrimitive}")
            if (currentElement.isJsonPrimitive) {
                //非最后一轮 & 当前路径静态字符串为基本类型,退出并返回null
                if (index != pathSegments.size - 1) {
                    return null
                }
            }
            currentElement = when (val _currentElement = currentElement) {
                is JsonObject -> {
                    _currentElement.get(segment)
                }

                // 遇到数组直接返回整个数组
                is JsonArray -> {
                    // The rest of the path is ignored once an array is reached. startParseProcess
                    // relies on this to get the list that repeats an element group, for example
                    // "api1/list/ArrayItem/title" stops at list.
                    return _currentElement
                }

                is JsonPrimitive -> {
                    _currentElement
                }

                else -> {
                    null
                }
            }
            Log.d(TAG, "getValueByPath currentElement 1 $currentElement")
        }

        // An object or array that the last key lands on is returned as a JsonElement, not as a
        // string.
        return when {
            currentElement == null -> null
            currentElement.isJsonPrimitive -> currentElement.asJsonPrimitive.asString
            else -> currentElement
        }
    }

    /**
     * Same walk as getValueByPath, but it starts from the given element, usually one array item,
     * and it does not stop at arrays. An array met before the last key becomes null; an array is
     * returned only when the last key lands on it. For a string item "abc" and the one-segment
     * path "name", the primitive is kept on that single turn, so the result is "abc".
     */
    private fun getValueByPath2(path: String, jsonElement: JsonElement?): Any? {
        Log.d(TAG, "getValueByPath2 path $path")
        val pathSegments = path.split("/")
        Log.d(TAG, "getValueByPath2 pathSegments $pathSegments")
        // 初始为 JSON 根对象
        var currentElement: JsonElement? = jsonElement
        for ((index, segment) in pathSegments.withIndex()) {
            Log.d(TAG, "getValueByPath2 index$index segment $segment")
            currentElement = currentElement ?: return null //target没有数据直接返回null
            Log.d(TAG, "getValueByPath2 currentElement 0 $currentElement")
            Log.d(TAG, "getValueByPath2 isJsonPrimitive ${currentElement.isJsonPrimitive}")
            if (currentElement.isJsonPrimitive) {
                //非最后一轮 & 当前路径静态字符串为基本类型,退出并返回null
                if (index != pathSegments.size - 1) {
                    return null
                }
            }
            // Objects are stepped into by key. Anything that is neither an object nor a primitive,
            // such as an array or JsonNull, becomes null here.
            if (currentElement is JsonObject) {
                currentElement = currentElement.get(segment)
            } else if (!currentElement.isJsonPrimitive) {
                currentElement = null
            }
            Log.d(TAG, "getValueByPath2 currentElement 1 $currentElement")
        }

        return when {
            currentElement == null -> null
            currentElement.isJsonPrimitive -> currentElement.asJsonPrimitive.asString
            else -> currentElement
        }
    }

    /**
     * Launches the whole build on GlobalScope with Dispatchers.IO, so the job is not tied to any
     * lifecycle and only stopParseProcess cancels it. Only the parsing step sits inside
     * runCatching: a failure there is logged in onFailure and nothing is added to rootView. View
     * building runs afterwards in onSuccess.
     */
    fun startParseProcess() {
        parseJob = GlobalScope.launch(Dispatchers.IO) {
            runCatching {
                Log.d(TAG, "startParseProcess:originDate $originDate")
                for (data in materialData) {
                    // Each materialContent string is a complete MaterialCenterData JSON. A null
                    // result from fromJson fails the !!, which sends the run to onFailure.
                    val contentBean = GsonUtils.fromJson<MaterialCenterData>(data.materialContent, MaterialCenterData::class.java)
                    parsedDatas.add(contentBean!!)
                }
                // getAsJsonObject returns the "apiResult" member, or null if it is absent, which
                // leaves every dynamic lookup returning null.
                apiResult = GsonUtils.fromJson(originDate, JsonObject::class.java).getAsJsonObject("apiResult")
            }.onSuccess {
                // All rows are built into one inflated material_center_base view, and that view is
                // added to rootView only after every row is finished.
                val inflatedView: View = LayoutInflater.from(ctx).inflate(R.layout.material_center_base, rootView, false)
                val llRoot = inflatedView.findViewById<LinearLayout>(R.id.ll_root)
                // Clears whatever the layout file puts inside ll_root, so that it holds only
                // generated rows.
                llRoot.removeAllViews()
                for (data in parsedDatas) {
                    // The cast relies on associateBy building a LinkedHashMap, which keeps element
                    // order. If two elements share an id, the last one wins.
                    viewData = data.element.associateBy { it.id } as LinkedHashMap<String, Element>

                    var arrayData: JsonArray? = null
                    for (element in data.element) {
                        val parts = element.porps.seniorConf
                        // Only elements with disabledDynamicData set and a filedName take part in
                        // array detection.
                        if (parts.disabledDynamicData && parts.filedName != null) {
                            val filedName = parts.filedName!!
                            // Names written as "Array Item", "[Array Item]" or "[ArrayItem]" are
                            // rewritten in place to "ArrayItem", which processPath and the create
                            // methods test for later. For example "list/[Array Item]/title"
                            // becomes "list/ArrayItem/title". A name already written as plain
                            // "ArrayItem" does not match these checks.
                            if (filedName.contains("Array Item") || filedName.contains("[Array Item]") || filedName.contains("[ArrayItem]")) {
                                //统一arrayItem
                                parts.filedName = filedName.replace("[Array Item]", "ArrayItem").replace("[ArrayItem]", "ArrayItem").replace("Array Item", "ArrayItem")
                                // Only the first array found is used for the whole group. Later
                                // elements are still renamed but not looked up again.
                                if (arrayData == null) {
                                    //有数组节点
                                    val value = getValueByPath(parts.interfaceId + "/" + parts.filedName)
                                    if (value != null) {
                                        // getValueByPath returns the JsonArray itself whenever the
                                        // path passes through one, and this cast depends on that
                                        // outcome.
                                        arrayData = value as JsonArray
                                    }
                                }
                            }
                        }
                    }
                    if (arrayData != null) {
                        // With an array, the whole element group is laid out once per array item,
                        // for example three items give three rows. Each row gets that item's JSON
                        // and its position as index.
                        arrayData.forEachIndexed { index, it ->
                            createLayout(llRoot, data.containerConf, data.element, inflatedView, it, index)
                        }
                    } else {
                        // Without an array, the group is laid out once, with no item JSON and
                        // index 0.
                        createLayout(llRoot, data.containerConf, data.element, inflatedView, null, 0)
                    }
                }
                // The tree is attached on Main because rootView belongs to the UI thread.
                withContext(Dispatchers.Main) {
                    rootView.addView(inflatedView)
                }
            }.onFailure { e ->
                Log.e(TAG, "解析失败:${e.message}")
            }
        }
    }

    /**
     * Inflates one row and sizes its two FrameLayouts to the container width and height,
     * converting dp to pixels. It stores them under fixed keys so that findParentLayout finds the
     * current row. It then orders the element list and builds each view on the calling IO
     * coroutine, switching to Main only for each addView. Views are added in the final list order,
     * so in the shared container a later element draws over an earlier one.
     */
    private suspend fun createLayout(llContent: LinearLayout, containerConf: ContainerConf, element: ArrayList<Element>, materialCenterBaseLayout: View, jsonElement: JsonElement?, index: Int) {
        val itemView: View = LayoutInflater.from(ctx).inflate(R.layout.material_center_base_item, llContent, false)
        val flContent = itemView.findViewById<FrameLayout>(R.id.fl_content)
        // containerConf width and height are dp values, for example 300 by 120 become dp2px(300)
        // by dp2px(120) pixels.
        flContent.layoutParams = FrameLayout.LayoutParams(ConvertUtils.dp2px(containerConf.width.toFloat()), ConvertUtils.dp2px(containerConf.height.toFloat()))

        views["flContent"] = flContent

        val flFloatContent = itemView.findViewById<FrameLayout>(R.id.fl_floatContent)
        val params = FrameLayout.LayoutParams(ConvertUtils.dp2px(containerConf.width.toFloat()), ConvertUtils.dp2px(containerConf.height.toFloat()))
        Log.d(TAG, "setBaseLayout:width${containerConf.width.toFloat()} height${containerConf.height.toFloat()}")
        flFloatContent.layoutParams = params
        views["flFloatContent"] = flFloatContent
        // The row is attached to ll_root before its children are built. The children are then
        // added to it one by one on Main.
        withContext(Dispatchers.Main) {
            llContent.addView(itemView)
        }

        // assembledData starts as the same list object as element, so sortItemsByPid below
        // reorders element itself, and syncChildZindexFromParent changes zIndex values in the
        // shared Element objects.
        var assembledData = element
        // isUsed is reset because findBannerImages sets it on banner images, and the same Element
        // objects are reused for every array item.
        element.forEach { it.isUsed = false }

        // syncChildZindexFromParent returns the list it was given, which is the ArrayList passed
        // in, so the cast holds. The zIndex sort below returns a new list built by toMutableList,
        // which is an ArrayList as well.
        assembledData = syncChildZindexFromParent(assembledData) as ArrayList<Element>
        //重组父子节点顺序
        assembledData = sortItemsByPid(assembledData) as ArrayList<Element>
        //按照zIndex排序
        assembledData = sortItemsByZindex(assembledData) as ArrayList<Element>

        // Elements marked isUsed were taken into a banner that was built earlier in this loop, and
        // they are skipped so they are not drawn twice.
        for (ele in assembledData) {
            if (ele.isUsed) {
                continue
            }
            // A null type is treated as a plain container. Types not listed here produce no view.
            when (ele.type) {
                "div_layer", "div", null -> {
                    val view = createDivLayerLayout(ele.porps.baseConf)
                    val viewGroup: ViewGroup = findParentLayout(ele.pid, isFloating(ele)) as ViewGroup
                    views[ele.id] = view
                    withContext(Dispatchers.Main) {
                        viewGroup.addView(view)
                    }
                }

                "text", "button" -> {
                    val layout = findParentLayout(ele.pid, isFloating(ele)) as ViewGroup
                    val text = createTextLayout(ele, layout, jsonElement, index)
                    // A button is a text view with its content centred both ways, set after
                    // createTextLayout has applied textAlign.
                    if (ele.type == "button") {
                        text.setGravity(Gravity.CENTER)
                    }
                    views[ele.id] = text
                    withContext(Dispatchers.Main) {
                        layout.addView(text)
                    }
                }

                "image" -> {
                    val viewGroup: ViewGroup = findParentLayout(ele.pid, isFloating(ele)) as ViewGroup
                    // Images flagged disabledRotating are grouped by parent. The first one reached
                    // builds a Banner that holds every flagged sibling image.
                    if (ele.porps.seniorConf.disabledRotating) {
                        val images = findBannerImages(element, ele.pid)
                        // The parent element's size and offsets are used for the banner box, not
                        // the image's own.
                        val parentData = findParentData(ele.pid)
                        val view = createBannerLayout(ele, viewGroup, images, parentData)
                        views[ele.id] = view
                        withContext(Dispatchers.Main) {
                            viewGroup.addView(view)
                        }
                    } else {
                        val image = createImageLayout(ele, viewGroup, index)
                        views[ele.id] = image
                        withContext(Dispatchers.Main) {
                            viewGroup.addView(image)
                        }
                    }
                }

                "input" -> {
                    val viewGroup: ViewGroup = findParentLayout(ele.pid, isFloating(ele)) as ViewGroup
                    val input = createInputLayout(ele, viewGroup, jsonElement, index)
                    views[ele.id] = input
                    withContext(Dispatchers.Main) {
                        viewGroup.addView(input)
                    }
                }

                "select" -> {
                    val layout = findParentLayout(ele.pid, isFloating(ele)) as ViewGroup
                    val select = createSelectLayout(ele, layout)
                    views[ele.id] = select
                    withContext(Dispatchers.Main) {
                        layout.addView(select)
                    }
                }

                "icon" -> {
                    val layout = findParentLayout(ele.pid, isFloating(ele)) as ViewGroup
                    val icon = createIconLayout(ele, layout, index)
                    views[ele.id] = icon
                    withContext(Dispatchers.Main) {
                        layout.addView(icon)
                    }
                }
            }
        }
    }

    /**
     * True only for an absolutely positioned element whose parent exists in viewData and is not
     * "relative". An element with no pid, or an unknown pid, is never floating. findParentLayout
     * returns the same container whatever this returns.
     */
    private fun isFloating(ele: Element): Boolean {
        return ele.porps.baseConf.position.trim() == "absolute" && viewData.get(ele.pid) != null && viewData.get(ele.pid)!!.porps.baseConf.position.trim() != "relative"
    }

    /**
     * Raises a child's zIndex to its parent's when the child's is lower, for example a parent at 5
     * and a child at 2 leave both at 5. This keeps the stable zIndex sort from moving a child
     * ahead of its parent. Items are visited in list order, so a grandchild checked before its own
     * parent was raised is compared with that parent's old value. The same list is returned.
     */
    private fun syncChildZindexFromParent(items: MutableList<Element>): List<Element> {
        val itemMap = items.associateBy { it.id } // Create a map for quick lookups

        items.forEach { item ->
            val parentId = item.pid
            if (!parentId.isNullOrEmpty()) {
                val itemZIndex = item.porps.baseConf.zIndex
                val parentItem = itemMap[parentId]
                parentItem?.let {
                    val pZIndex = it.porps.baseConf.zIndex
                    if (itemZIndex < pZIndex) {
                        item.porps.baseConf.zIndex = pZIndex
                    }
                }
            }
        }

        return items
    }

    /**
     * Moves a child that appears before its parent to just after the parent's last occurrence,
     * mutating and returning the same list. For [c(pid=p), p, q], c is removed because 0 < 1,
     * leaving [p, q], and is then put back after p, giving [p, c, q]. Scanning backward and
     * reinserting each child right after the parent keeps several moved children in their original
     * order: [c1, c2, p] becomes [p, c1, c2].
     */
    private fun sortItemsByPid(items: MutableList<Element>): List<Element> {
        val parentsToMove = mutableListOf<Element>()

        // 从后往前遍历，查找带有 pid 且在列表中的位置比其父节点（id 等于 pid 的项目）更靠前的项目
        for (currentIndex in items.size - 1 downTo 0) {
            val currentItem = items[currentIndex]
            val pid = currentItem.pid

            if (!pid.isNullOrEmpty()) {
                // Parent positions are looked up in the list as it stands after earlier removals,
                // so indexes stay valid while scanning backward.
                val parentIndex = items.indexOfLast { it.id == pid }

                if (parentIndex != -1 && currentIndex < parentIndex) {
                    parentsToMove.add(currentItem)
                    items.removeAt(currentIndex)
                }
            }
        }

        // 将收集到的元素移动到最后一个 pid 值等于 id 值的元素之后
        for (item in parentsToMove) {
            val lastParentIndex = items.indexOfLast { it.id == item.pid }
            if (lastParentIndex != -1) {
                items.add(lastParentIndex + 1, item)
            }
        }

        return items
    }

    /**
     * sortedWith is stable, so elements with equal zIndex keep the parent-first order that
     * sortItemsByPid produced.
     */
    private fun sortItemsByZindex(items: List<Element>): List<Element> {
        return items.sortedWith { item1, item2 ->
            item1.porps.baseConf.zIndex.compareTo(item2.porps.baseConf.zIndex)
        }.toMutableList()
    }

    /**
     * When parentData is given, as createBannerLayout does, the box takes the parent element's
     * width, height, left and top, and gets 5dp of bottom padding. Otherwise, overflow "visible"
     * gives a wrap-content box whose minimum size is the configured width and height, so it can
     * grow but not shrink. Any other overflow gives a box of fixed size. Margins are set only on
     * left and top.
     */
    private fun createDivLayerLayout(baseConf: PropBaseConf, parentData: Element? = null): ShapeRelativeLayout {
        val view = ShapeRelativeLayout(ctx)
        if (parentData != null) {
            val params = RelativeLayout.LayoutParams(
                ConvertUtils.dp2px(parentData.porps.baseConf.width.toFloat()),
                ConvertUtils.dp2px(parentData.porps.baseConf.height.toFloat()),
            ).apply {
                this.setMargins(
                    ConvertUtils.dp2px(parentData.porps.baseConf.left.toFloat()),
                    ConvertUtils.dp2px(parentData.porps.baseConf.top.toFloat()), ConvertUtils.dp2px(0f), ConvertUtils.dp2px(0f)
                )
            }
            view.setPadding(0, 0, 0, ConvertUtils.dp2px(5f))
            view.layoutParams = params
        } else {
            if (baseConf.overflow == "visible") {
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, // 内容宽高（自适应）
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    this.setMargins(
                        ConvertUtils.dp2px(baseConf.left.toFloat()),
                        ConvertUtils.dp2px(baseConf.top.toFloat()), ConvertUtils.dp2px(0f), ConvertUtils.dp2px(0f)
                    )
                }
                Log.d(TAG, "createDivLayerLayout:width${baseConf.width.toFloat()} height${baseConf.height.toFloat()}")

                view.layoutParams = params

                view.minimumWidth = ConvertUtils.dp2px(baseConf.width.toFloat())
                view.minimumHeight = ConvertUtils.dp2px(baseConf.height.toFloat())
            } else {
                val params = RelativeLayout.LayoutParams(
                    ConvertUtils.dp2px(baseConf.width.toFloat()),
                    ConvertUtils.dp2px(baseConf.height.toFloat())
                ).apply {
                    this.setMargins(
                        ConvertUtils.dp2px(baseConf.left.toFloat()),
                        ConvertUtils.dp2px(baseConf.top.toFloat()), ConvertUtils.dp2px(0f), ConvertUtils.dp2px(0f)
                    )
                }
                Log.d(TAG, "createDivLayerLayout:width${baseConf.width.toFloat()} height${baseConf.height.toFloat()}")
                view.layoutParams = params
            }

        }
        Log.d(TAG, "createDivLayerLayout:rotateType${baseConf.rotateType} rotate${baseConf.rotate}")
        // Styling is applied in a fixed order: rotation, alpha, border, background, then clipping.
        // setBorder must come before setBackground because both feed the same shape builder.
        setRotate(view, baseConf.rotateType, baseConf.rotate)
        Log.d(TAG, "createDivLayerLayout:opacity${baseConf.opacity}")
        setAlpha(view, baseConf.opacity)
        Log.d(TAG, "createDivLayerLayout:borderRadius${baseConf.borderRadius} borderWidth${baseConf.borderWidth} borderStyle${baseConf.borderStyle} borderWidth${baseConf.borderColor}")
        setBorder(view, baseConf.borderRadius, baseConf.borderWidth, baseConf.borderStyle, baseConf.borderColor)
        Log.d(TAG, "createDivLayerLayout:fillType${baseConf.fillType} background${baseConf.background}")
        setBackground(view, baseConf.fillType, baseConf.background)
        Log.d(TAG, "createDivLayerLayout:overflow${baseConf.overflow}")
        setOverflow(view, baseConf.overflow)
        return view
    }

    /**
     * The LayoutParams type follows the parent's class, so that the margins are kept. Since
     * findParentLayout always hands over the row's FrameLayout, the FrameLayout branch is the one
     * taken from createLayout. Text comes from one of three sources: a field of the current array
     * item, a path under apiResult, or the element's own static string. Bound values are stripped
     * of HTML tags, get a two-space prefix when isSpace is set, and are stored for clicks under
     * the last segment of the field path.
     */
    private fun createTextLayout(ele: Element, parentLayout: ViewGroup, jsonElement: JsonElement?, index: Int): ShapeTextView {
        val porps = ele.porps
        val baseConf = porps.baseConf
        val seniorConf = porps.seniorConf
        val view = ExcludeFontPaddingTextView(ctx)
        val params = when (parentLayout) {
            is FrameLayout -> {
                // 父布局是 FrameLayout，使用 FrameLayout.LayoutParams
                FrameLayout.LayoutParams(
                    ConvertUtils.dp2px(baseConf.width.toFloat()),
                    ConvertUtils.dp2px(baseConf.height.toFloat())
                )
            }

            is RelativeLayout -> {
                // 父布局是 RelativeLayout，使用 RelativeLayout.LayoutParams
                RelativeLayout.LayoutParams(
                    ConvertUtils.dp2px(baseConf.width.toFloat()),
                    ConvertUtils.dp2px(baseConf.height.toFloat())
                )
            }

            is LinearLayout -> {
                // 父布局是 LinearLayout，使用 LinearLayout.LayoutParams
                LinearLayout.LayoutParams(
                    ConvertUtils.dp2px(baseConf.width.toFloat()),
                    ConvertUtils.dp2px(baseConf.height.toFloat())
                )
            }

            else -> {
                null
            }
        }?.apply {
            this.setMargins(ConvertUtils.dp2px(baseConf.left.toFloat()), ConvertUtils.dp2px(baseConf.top.toFloat()), ConvertUtils.dp2px(0f), ConvertUtils.dp2px(0f))
        }
        Log.d(TAG, "createTextLayout:width${baseConf.width.toFloat()} height${baseConf.height.toFloat()} left${baseConf.left.toFloat()} top${baseConf.top.toFloat()}")
        view.layoutParams = params

        Log.d(TAG, "createTextLayout:rotateType${baseConf.rotateType} rotate${baseConf.rotate}")
        setRotate(view, baseConf.rotateType, baseConf.rotate)
        Log.d(TAG, "createTextLayout:opacity${baseConf.opacity}")
        setAlpha(view, baseConf.opacity)
        Log.d(TAG, "createTextLayout:borderRadius${baseConf.borderRadius} borderWidth${baseConf.borderWidth} borderStyle${baseConf.borderStyle} borderWidth${baseConf.borderColor}")
        setBorder(view, baseConf.borderRadius, baseConf.borderWidth, baseConf.borderStyle, baseConf.borderColor)
        Log.d(TAG, "createTextLayout:fillType${baseConf.fillType} background${baseConf.background}")
        setBackground(view, baseConf.fillType, baseConf.background)
        Log.d(TAG, "createTextLayout:textColor${baseConf.color}")
        setTextColor(view, baseConf.color)
        Log.d(TAG, "createTextLayout:fontWeight${baseConf.fontWeight}")
        setTextWeight(view, baseConf.fontWeight)
        Log.d(TAG, "createTextLayout:fontStyle${baseConf.fontStyle}")
        setTextStyle(view, baseConf.fontStyle)
        Log.d(TAG, "createTextLayout:textDecoration${baseConf.textDecoration}")
        setTextDecoration(view, baseConf.textDecoration)
        Log.d(TAG, "createTextLayout:textAlign${baseConf.textAlign}")
        setTextAlign(view, baseConf.textAlign)
        Log.d(TAG, "createTextLayout:lineHeight${baseConf.lineHeight} fontSize${baseConf.fontSize}")
        // lineHeight is a ratio string that may end in "px", for example "1.5px" becomes 1.5. A
        // value that does not parse as a Double throws NumberFormatException.
        setTextHeight(view, baseConf.lineHeight.replace("px", "").toDouble(), baseConf.fontSize)
        Log.d(TAG, "createTextLayout:letterSpacing${baseConf.letterSpacing} fontSize${baseConf.fontSize}")
        setTextLetterSpacing(view, baseConf.letterSpacing, baseConf.fontSize)
        Log.d(TAG, "createTextLayout:isLineBreak${seniorConf.isLineBreak}")
        setTextOverflow(view, seniorConf.isLineBreak)
        Log.d(TAG, "createTextLayout:textSize${baseConf.fontSize}")
        // TextView.setTextSize with a bare float uses sp, while the extra line spacing from
        // setTextHeight is applied as pixels.
        view.textSize = baseConf.fontSize.toFloat()

        val data = ele.porps.seniorConf.interfaceId
        // Dynamic binding needs disabledDynamicData to be true, a non-empty interfaceId and a
        // filedName. Otherwise the static element text is shown.
        if (ele.porps.seniorConf.disabledDynamicData && !data.isNullOrEmpty() && ele.porps.seniorConf.filedName != null) {
            if (ele.porps.seniorConf.filedName!!.contains("ArrayItem")) {
                Log.d(TAG, "getValueByPath filedName ${ele.porps.seniorConf.filedName}")
                // processPath strips everything up to the first "ArrayItem/", so
                // "list/ArrayItem/title" becomes "title", and that path is read relative to the
                // current item.
                val filedNamePath = ele.porps.seniorConf.filedName!!.processPath()
                Log.d(TAG, "getValueByPath filedNamePath $filedNamePath")
                val filed = filedNamePath.getLastPart()
                // Without item JSON, the text stays empty, which happens when no array was found
                // for this group.
                if (jsonElement != null) {
                    val text = getValueByPath2(filedNamePath, jsonElement)
                    if (text != null) {
                        // The value is recorded under the row index, so that click handlers in the
                        // same row can use it as a URL parameter.
                        addClickParam(index, filed, text.toString().removeHtmlTags())
                        if (seniorConf.isSpace) {
                            view.text = "  " + text.toString().removeHtmlTags()
                        } else {
                            view.text = text.toString().removeHtmlTags()
                        }
                        Log.d(TAG, "createTextLayout:text$text")
                    }
                }
            } else {
                // The name without ArrayItem is read from the root of apiResult, with interfaceId
                // as the first key, for example "api1/user/name", and it is stored under "name".
                val filed = ele.porps.seniorConf.filedName!!.getLastPart()
                val text = getValueByPath(ele.porps.seniorConf.interfaceId + "/" + ele.porps.seniorConf.filedName)
                if (text != null) {
                    addClickParam(index, filed, text.toString().removeHtmlTags())
                    if (seniorConf.isSpace) {
                        view.text = "  " + text.toString().removeHtmlTags()
                    } else {
                        view.text = text.toString().removeHtmlTags()
                    }
                    Log.d(TAG, "createTextLayout:text$text")
                }
            }
        } else {
            if (seniorConf.isSpace) {
                view.text = "  " + ele.element
            } else {
                view.text = ele.element
            }

            Log.d(TAG, "createTextLayout:text${ele.element}")
        }
        // Only action "click" with a non-empty url gets a listener. The URL is built at tap time,
        // so it sees clickParams values bound after this view was made.
        if (seniorConf.action == "click" && seniorConf.url.isNotEmpty()) {
            Log.d(TAG, "createTextLayout:setOnClickListener url:${seniorConf.url}")
            view.setOnClickListener {
                var url = seniorConf.url
                // Only the first {{...}} name is looked up, by its last path segment. For example,
                // the url "shop.com/item?id={{list/ArrayItem/id}}" uses the key "id". If this row
                // stored a non-empty id, every {{...}} in the url is replaced by that one value;
                // otherwise the placeholder stays.
                val content = extractContentInsideBraces(url)
                if (content.isNotEmpty()) {
                    val sub = extractAfterLastSlash(content[0])
                    if (clickParams[index] != null && !clickParams[index]!![sub].isNullOrEmpty()) {
                        url = replaceContentInBraces(url, clickParams[index]!![sub]!!)
                    }
                }
                // The user token is appended with "&" if the url already has a query and "?" if
                // not, for example "a.com/p" becomes "a.com/p?token=T". Nothing is appended when
                // no user or token is available.
                if (seniorConf.isAddToken) {
                    val token = UserInfoUtils.getUserInfo()?.token
                    if (token != null) {
                        url += if (url.contains("?")) {
                            "&"
                        } else {
                            "?"
                        }
                        url += "token=${token}"
                    }
                }
                Log.d(TAG, "createTextLayout click:${seniorConf.url.addProtocolIfMissing()}")
                // A null actionType posts false. Any other actionType posts true, except "dialog",
                // which posts false.
                if (seniorConf.actionType == null) {
                    EventBus.getDefault().post(AiUrlClick(url.addProtocolIfMissing(), false))
                } else {
                    EventBus.getDefault().post(AiUrlClick(url.addProtocolIfMissing(), seniorConf.actionType != "dialog"))
                }
            }
        }

        return view
    }

    /**
     * Returns the part after the last slash, for example "list/ArrayItem/id" gives "id". A string
     * without a slash is returned whole.
     */
    private fun extractAfterLastSlash(input: String): String {
        return if (input.contains("/")) {
            input.substringAfterLast("/")
        } else {
            input
        }
    }

    private fun extractContentInsideBraces(input: String): List<String> {
        // 定义正则表达式，用于匹配 {{}} 包围的内容
        val regex: Regex = Regex("""\{\{([^}]+)\}\}""")
        // Returns the text between each {{ and }} in order; a name cannot contain "}". For example
        // "x{{a/b}}y{{c}}" gives ["a/b", "c"].
        val matches = regex.findAll(input)
        return matches.map {
            it.groupValues[1]
        }.toList()
    }

    /**
     * Every {{...}} is replaced with the same value. escapeReplacement keeps "$" and "\" in the
     * value as literal characters.
     */
    private fun replaceContentInBraces(input: String, replacement: String): String {
        // 定义正则表达式，用于匹配 {{}} 包围的内容
        val regex = Regex("""\{\{[^}]+\}\}""")
        // 替换匹配到的内容为新的字符串
        return input.replace(regex, Regex.escapeReplacement(replacement))
    }

    /**
     * Creates the map for a row on first use. A later write of the same field on the same row
     * overwrites the earlier one.
     */
    private fun addClickParam(index: Int, fieldName: String, fieldValue: String) {
        if (clickParams[index] == null) {
            clickParams[index] = HashMap()
        }
        clickParams[index]!![fieldName] = fieldValue
    }

    private fun String.addProtocolIfMissing(): String {
        // 去除前后的空白字符
        val trimmedUrl = this.trim()

        // 检查URL是否包含协议
        return if (!trimmedUrl.lowercase().startsWith("http")) {
            "https://$trimmedUrl"
        } else {
            trimmedUrl
        }
    }

    /**
     * The regex is lazy, so only the prefix up to the first "ArrayItem/" is removed. For example
     * "a/ArrayItem/b/ArrayItem/c" becomes "b/ArrayItem/c". A string without "ArrayItem/" is
     * returned unchanged.
     */
    private fun String.processPath(): String {
        // 正则表达式匹配开头直到第一个 'ArrayItem/' 的部分
        val regex = Regex("^.*?ArrayItem/")
        val result = regex.find(this)

        // 找到匹配项并移除，否则返回原始字符串
        return result?.let { this.removePrefix(it.value) } ?: this
    }

    /**
     * Builds an image view sized and placed like the other elements. It gets rotation, alpha and
     * background, but no border drawable. The image URL is the src of the first <img> in the
     * element's HTML, and it is loaded on Main through GlideUtils. The click handling matches
     * createTextLayout and reads values bound by text or input elements of the same row index.
     */
    private suspend fun createImageLayout(ele: Element, parentLayout: ViewGroup, index: Int): ShapeImageView {
        val porps = ele.porps
        val baseConf = porps.baseConf
        val seniorConf = porps.seniorConf
        val view = ShapeImageView(ctx)
        val params = when (parentLayout) {
            is FrameLayout -> {
                // 父布局是 FrameLayout，使用 FrameLayout.LayoutParams
                FrameLayout.LayoutParams(
                    ConvertUtils.dp2px(baseConf.width.toFloat()),
                    ConvertUtils.dp2px(baseConf.height.toFloat())
                )
            }

            is RelativeLayout -> {
                // 父布局是 RelativeLayout，使用 RelativeLayout.LayoutParams
                RelativeLayout.LayoutParams(
                    ConvertUtils.dp2px(baseConf.width.toFloat()),
                    ConvertUtils.dp2px(baseConf.height.toFloat())
                )
            }

            is LinearLayout -> {
                // 父布局是 LinearLayout，使用 LinearLayout.LayoutParams
                LinearLayout.LayoutParams(
                    ConvertUtils.dp2px(baseConf.width.toFloat()),
                    ConvertUtils.dp2px(baseConf.height.toFloat())
                )
            }

            else -> {
                null
            }
        }?.apply {
            this.setMargins(ConvertUtils.dp2px(baseConf.left.toFloat()), ConvertUtils.dp2px(baseConf.top.toFloat()), ConvertUtils.dp2px(0f), ConvertUtils.dp2px(0f))
        }
        Log.d(TAG, "createImageLayout:width${baseConf.width.toFloat()} height${baseConf.height.toFloat()} left${baseConf.left.toFloat()} top${baseConf.top.toFloat()}")
        view.layoutParams = params
        // FIT_XY stretches the image to the configured box without keeping its aspect ratio.
        view.scaleType = ImageView.ScaleType.FIT_XY

        Log.d(TAG, "createImageLayout:rotateType${baseConf.rotateType} rotate${baseConf.rotate}")
        setRotate(view, baseConf.rotateType, baseConf.rotate)
        Log.d(TAG, "createImageLayout:opacity${baseConf.opacity}")
        setAlpha(view, baseConf.opacity)
        Log.d(TAG, "createImageLayout:fillType${baseConf.fillType} background${baseConf.background}")
        setBackground(view, baseConf.fillType, baseConf.background)
        if (seniorConf.action == "click" && seniorConf.url.isNotEmpty()) {
            Log.d(TAG, "createImageLayout:setOnClickListener url:${seniorConf.url}")
            view.setOnClickListener {
                var url = seniorConf.url
                val content = extractContentInsideBraces(url)
                if (content.isNotEmpty()) {
                    val sub = extractAfterLastSlash(content[0])
                    if (clickParams[index] != null && !clickParams[index]!![sub].isNullOrEmpty()) {
                        url = replaceContentInBraces(url, clickParams[index]!![sub]!!)
                    }
                }
                if (seniorConf.isAddToken) {
                    val token = UserInfoUtils.getUserInfo()?.token
                    if (token != null) {
                        url += if (url.contains("?")) {
                            "&"
                        } else {
                            "?"
                        }
                        url += "token=${token}"
                    }
                }
                Log.d(TAG, "createImageLayout click:${seniorConf.url.addProtocolIfMissing()}")
                if (seniorConf.actionType == null) {
                    EventBus.getDefault().post(AiUrlClick(url.addProtocolIfMissing(), false))
                } else {
                    EventBus.getDefault().post(AiUrlClick(url.addProtocolIfMissing(), seniorConf.actionType != "dialog"))
                }
            }
        }

        val src = extractImageSrc(ele.element)
        Log.d(TAG, "createImageLayout extractImageSrc:$src")
        if (!src.isNullOrEmpty()) {
            withContext(Dispatchers.Main) {
                // borderRadius "none" or an empty string gives 0. Any other value must parse as an
                // integer, so "3" is passed as 3 while "3px" throws.
                val radius = if (baseConf.borderRadius != "none" && baseConf.borderRadius != "") {
                    baseConf.borderRadius.toInt()
                } else {
                    0
                }
                GlideUtils.showImage(ctx, src, view, false, radius)
            }
        }
        return view
    }

    /**
     * Shows an icon-font glyph as text. The first <i> class starting with "icon-" is mapped by
     * AiIconFontHelper to a string that is set on Main, using the iconfont typeface from
     * resources. The text is always centred, whatever textAlign says. Nothing is shown when no
     * class matches or the helper has no mapping. The click handling matches createTextLayout.
     */
    private suspend fun createIconLayout(ele: Element, parentLayout: ViewGroup, index: Int): ShapeTextView {
        val porps = ele.porps
        val baseConf = porps.baseConf
        val conf = porps.seniorConf
        val view = ExcludeFontPaddingTextView(ctx)
        val params = when (parentLayout) {
            is FrameLayout -> {
                // 父布局是 FrameLayout，使用 FrameLayout.LayoutParams
                FrameLayout.LayoutParams(
                    ConvertUtils.dp2px(baseConf.width.toFloat()),
                    ConvertUtils.dp2px(baseConf.height.toFloat())
                )
            }

            is RelativeLayout -> {
                // 父布局是 RelativeLayout，使用 RelativeLayout.LayoutParams
                RelativeLayout.LayoutParams(
                    ConvertUtils.dp2px(baseConf.width.toFloat()),
                    ConvertUtils.dp2px(baseConf.height.toFloat())
                )
            }

            is LinearLayout -> {
                // 父布局是 LinearLayout，使用 LinearLayout.LayoutParams
                LinearLayout.LayoutParams(
                    ConvertUtils.dp2px(baseConf.width.toFloat()),
                    ConvertUtils.dp2px(baseConf.height.toFloat())
                )
            }

            else -> {
                null
            }
        }?.apply {
            this.setMargins(ConvertUtils.dp2px(baseConf.left.toFloat()), ConvertUtils.dp2px(baseConf.top.toFloat()), ConvertUtils.dp2px(0f), ConvertUtils.dp2px(0f))
        }
        Log.d(TAG, "createIconLayout:width${baseConf.width.toFloat()} height${baseConf.height.toFloat()} left${baseConf.left.toFloat()} top${baseConf.top.toFloat()}")
        view.layoutParams = params

        Log.d(TAG, "createIconLayout:rotateType${baseConf.rotateType} rotate${baseConf.rotate}")
        setRotate(view, baseConf.rotateType, baseConf.rotate)
        Log.d(TAG, "createIconLayout:opacity${baseConf.opacity}")
        setAlpha(view, baseConf.opacity)
        Log.d(TAG, "createIconLayout:borderRadius${baseConf.borderRadius} borderWidth${baseConf.borderWidth} borderStyle${baseConf.borderStyle} borderWidth${baseConf.borderColor}")
        setBorder(view, baseConf.borderRadius, baseConf.borderWidth, baseConf.borderStyle, baseConf.borderColor)
        Log.d(TAG, "createIconLayout:fillType${baseConf.fillType} background${baseConf.background}")
        setBackground(view, baseConf.fillType, baseConf.background)
        Log.d(TAG, "createIconLayout:textColor${baseConf.color}")
        setTextColor(view, baseConf.color)
        Log.d(TAG, "createIconLayout:textAlign${baseConf.textAlign}")
        setTextAlign(view, "center")
        Log.d(TAG, "createIconLayout:textSize${baseConf.fontSize}")
        view.textSize = baseConf.fontSize.toFloat()
        // Resources.getFont needs API 26 or higher.
        val ttf = ctx.resources.getFont(R.font.iconfont)
        view.setTypeface(ttf)
        val src = extractIconClass(ele.element)
        Log.d(TAG, "createIconLayout:extractIconSrc $src")
        if (!src.isNullOrEmpty()) {
            val fontName = AiIconFontHelper.getFontUnicodeName(src)
            Log.d(TAG, "createIconLayout:fontUnicodeName $fontName")
            if (!fontName.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    view.text = fontName
                }
            }
        }

        if (conf.action == "click" && conf.url.isNotEmpty()) {
            Log.d(TAG, "createIconLayout:setOnClickListener url:${conf.url}")
            view.setOnClickListener {
                var url = conf.url
                val content = extractContentInsideBraces(url)
                if (content.isNotEmpty()) {
                    val sub = extractAfterLastSlash(content[0])
                    if (clickParams[index] != null && !clickParams[index]!![sub].isNullOrEmpty()) {
                        url = replaceContentInBraces(url, clickParams[index]!![sub]!!)
                    }
                }
                if (conf.isAddToken) {
                    val token = UserInfoUtils.getUserInfo()?.token
                    if (token != null) {
                        url += if (url.contains("?")) {
                            "&"
                        } else {
                            "?"
                        }
                        url += "token=${token}"
                    }
                }
                Log.d(TAG, "createIconLayout click:${conf.url.addProtocolIfMissing()}")
                if (conf.actionType == null) {
                    EventBus.getDefault().post(AiUrlClick(url.addProtocolIfMissing(), false))
                } else {
                    EventBus.getDefault().post(AiUrlClick(url.addProtocolIfMissing(), conf.actionType != "dialog"))
                }
            }
        }

        return view
    }

    /**
     * Input height is at least 36dp, so height 20 gives 36dp and 48 gives 48dp. The border and
     * fill ignore the element's colours: the view always gets a 1dp #CECECF stroke with radius 3
     * and a #F4F4F5 fill, unless fillType is 2, which leaves the background alone. Horizontal
     * padding is 5dp. A bound value becomes the input text; without binding, the first <input>
     * placeholder in the element HTML becomes the hint.
     */
    private fun createInputLayout(ele: Element, parentLayout: ViewGroup, jsonElement: JsonElement?, index: Int): ShapeEditText {
        val porps = ele.porps
        val baseConf = porps.baseConf
        val seniorConf = porps.seniorConf
        val view = ShapeEditText(ctx)
        // 高度最小为36dp
        val h: Number = if (baseConf.height < 36) {
            36
        } else {
            baseConf.height
        }
        val params = when (parentLayout) {
            is FrameLayout -> {
                // 父布局是 FrameLayout，使用 FrameLayout.LayoutParams
                FrameLayout.LayoutParams(
                    ConvertUtils.dp2px(baseConf.width.toFloat()),
                    ConvertUtils.dp2px(h.toFloat())
                )
            }

            is RelativeLayout -> {
                // 父布局是 RelativeLayout，使用 RelativeLayout.LayoutParams
                RelativeLayout.LayoutParams(
                    ConvertUtils.dp2px(baseConf.width.toFloat()),
                    ConvertUtils.dp2px(h.toFloat())
                )
            }

            is LinearLayout -> {
                // 父布局是 LinearLayout，使用 LinearLayout.LayoutParams
                LinearLayout.LayoutParams(
                    ConvertUtils.dp2px(baseConf.width.toFloat()),
                    ConvertUtils.dp2px(h.toFloat())
                )
            }

            else -> {
                null
            }
        }?.apply {
            this.setMargins(ConvertUtils.dp2px(baseConf.left.toFloat()), ConvertUtils.dp2px(baseConf.top.toFloat()), ConvertUtils.dp2px(0f), ConvertUtils.dp2px(0f))
        }
        Log.d(TAG, "createInputLayout:width${baseConf.width.toFloat()} height${baseConf.height.toFloat()} left${baseConf.left.toFloat()} top${baseConf.top.toFloat()}")
        view.layoutParams = params
        // 默认padding左右5dp
        view.setPadding(ConvertUtils.dp2px(5f), 0, ConvertUtils.dp2px(5f), 0)

        Log.d(TAG, "createInputLayout:rotateType${baseConf.rotateType} rotate${baseConf.rotate}")
        setRotate(view, baseConf.rotateType, baseConf.rotate)
        Log.d(TAG, "createInputLayout:opacity${baseConf.opacity}")
        setAlpha(view, baseConf.opacity)
        Log.d(TAG, "createInputLayout:borderRadius${baseConf.borderRadius} borderWidth${baseConf.borderWidth} borderStyle${baseConf.borderStyle} borderWidth${baseConf.borderColor}")
        // 默认border #CECECF，圆角3dp
        setBorder(view, "3", 1.0, baseConf.borderStyle, "#CECECF")
        Log.d(TAG, "createInputLayout:fillType${baseConf.fillType} background${baseConf.background}")
        // 默认背景色 #F4F4F5
        setBackground(view, baseConf.fillType, "#F4F4F5")
        Log.d(TAG, "createInputLayout:textColor${baseConf.color}")
        setTextColor(view, baseConf.color)
        // 默认hint颜色为C6C6C6
        view.setHintTextColor(Color.parseColor("#C6C6C6"))
        Log.d(TAG, "createInputLayout:fontWeight${baseConf.fontWeight}")
        setTextWeight(view, baseConf.fontWeight)
        Log.d(TAG, "createInputLayout:fontStyle${baseConf.fontStyle}")
        setTextStyle(view, baseConf.fontStyle)
        Log.d(TAG, "createInputLayout:textDecoration${baseConf.textDecoration}")
        setTextDecoration(view, baseConf.textDecoration)
        Log.d(TAG, "createInputLayout:textAlign${baseConf.textAlign}")
        setInputTextAlign(view, baseConf.textAlign)
        Log.d(TAG, "createInputLayout:lineHeight${baseConf.lineHeight} fontSize${baseConf.fontSize}")
        setTextHeight(view, baseConf.lineHeight.replace("px", "").toDouble(), baseConf.fontSize)
        Log.d(TAG, "createInputLayout:letterSpacing${baseConf.letterSpacing} fontSize${baseConf.fontSize}")
        setTextLetterSpacing(view, baseConf.letterSpacing, baseConf.fontSize)
        Log.d(TAG, "createInputLayout:textSize${baseConf.fontSize}")
        view.textSize = baseConf.fontSize.toFloat()
        // A missing interfaceId or filedName falls back to the placeholder hint, the same as when
        // dynamic data is off.
        if (ele.porps.seniorConf.disabledDynamicData) {
            if (!ele.porps.seniorConf.interfaceId.isNullOrEmpty() && ele.porps.seniorConf.filedName != null) {
                if (ele.porps.seniorConf.filedName!!.contains("ArrayItem")) {
                    Log.d(TAG, "getValueByPath filedName ${ele.porps.seniorConf.filedName}")
                    val filedNamePath = ele.porps.seniorConf.filedName!!.processPath()
                    Log.d(TAG, "getValueByPath filedNamePath $filedNamePath")
                    val filed = filedNamePath.getLastPart()
                    jsonElement?.let { it ->
                        val text = getValueByPath2(filedNamePath, it)
                        if (text != null) {
                            addClickParam(index, filed, text.toString().removeHtmlTags())
                            view.setText(text.toString().removeHtmlTags())
                            Log.d(TAG, "createInputLayout:text $text")
                        }
                    }
                } else {
                    val filed = ele.porps.seniorConf.filedName!!.getLastPart()
                    val text = getValueByPath(ele.porps.seniorConf.interfaceId + "/" + ele.porps.seniorConf.filedName)
                    if (text != null) {
                        addClickParam(index, filed, text.toString().removeHtmlTags())
                        view.setText(text.toString().removeHtmlTags())
                        Log.d(TAG, "createInputLayout:text $text")
                    }
                }
            } else {
                view.setHint(extractPlaceholder(ele.element))
                Log.d(TAG, "createInputLayout:text${ele.element}")
            }
        } else {
            view.setHint(extractPlaceholder(ele.element))
            Log.d(TAG, "createInputLayout:text${ele.element}")
        }

        return view
    }

    /**
     * Inflates material_select and gives its Spinner a single placeholder entry, so no options
     * come from the element. Size and margins go on the Spinner inside the inflated view, with a
     * 36dp minimum height, while rotation and alpha go on the outer view. No border or background
     * is applied.
     */
    private fun createSelectLayout(ele: Element, parentLayout: ViewGroup): View {
        val porps = ele.porps
        val baseConf = porps.baseConf
        val seniorConf = porps.seniorConf
        val view: View = LayoutInflater.from(ctx).inflate(R.layout.material_select, parentLayout, false)
        val spinner: Spinner = view.findViewById(R.id.sp)

        val items = listOf("请选择")

        // 使用自定义适配器
        val adapter = AiInstructSpAdapter(ctx, items, spinner)
        spinner.adapter = adapter

        // 设置默认选择第一项
        spinner.setSelection(0)

        // 添加自定义选中项监听器
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }


        // 高度最小为36dp
        val h: Number = if (baseConf.height < 36) {
            36
        } else {
            baseConf.height
        }

        // The params are FrameLayout.LayoutParams whatever type the parent is.
        val params = FrameLayout.LayoutParams(
            ConvertUtils.dp2px(baseConf.width.toFloat()),
            ConvertUtils.dp2px(h.toFloat())
        )
        Log.d(TAG, "createSelectLayout:width${baseConf.width.toFloat()} height${baseConf.height.toFloat()} left${baseConf.left.toFloat()} top${baseConf.top.toFloat()}")
        params.setMargins(ConvertUtils.dp2px(baseConf.left.toFloat()), ConvertUtils.dp2px(baseConf.top.toFloat()), ConvertUtils.dp2px(0f), ConvertUtils.dp2px(0f))
        spinner.layoutParams = params

        Log.d(TAG, "createSelectLayout:rotateType${baseConf.rotateType} rotate${baseConf.rotate}")
        setRotate(view, baseConf.rotateType, baseConf.rotate)
        Log.d(TAG, "createSelectLayout:opacity${baseConf.opacity}")
        setAlpha(view, baseConf.opacity)
        Log.d(TAG, "createSelectLayout:borderRadius${baseConf.borderRadius} borderWidth${baseConf.borderWidth} borderStyle${baseConf.borderStyle} borderWidth${baseConf.borderColor}")

        return view
    }

    // 函数从 HTML 字符串中提取输入框的 placeholder
    private fun extractPlaceholder(htmlString: String): String? {
        val doc: org.jsoup.nodes.Document = Jsoup.parse(htmlString)
        val input = doc.select("input[placeholder]").first()
        return input?.attr("placeholder")
    }

    // 函数从 HTML 字符串中提取图片的 URL
    private fun extractImageSrc(htmlString: String): String? {
        val doc: org.jsoup.nodes.Document = Jsoup.parse(htmlString)
        val img = doc.select("img").first()
        return img?.attr("src")
    }

    // 函数从 HTML 字符串中提取 <i> 标签中以 icon- 开头的 class
    private fun extractIconClass(htmlString: String): String? {
        val doc: org.jsoup.nodes.Document = Jsoup.parse(htmlString)
        val anchor = doc.select("i").first()
        val classNames = anchor?.attr("class")?.split(" ")

        return classNames?.find { it.startsWith("icon-") }
    }

    /**
     * Wraps a Banner that fills a div box sized from the parent element. With one image, the
     * banner neither loops nor swipes and has no indicator. With several images, rotatingType "2"
     * means manual swiping, while any other value loops automatically at rotatingTime with swiping
     * off, and a CircleIndicator is added.
     */
    private suspend fun createBannerLayout(ele: Element, parentLayout: ViewGroup, bannerImages: List<Element>, parentData: Element?): ShapeRelativeLayout {
        val porps = ele.porps
        val baseConf = porps.baseConf
        val seniorConf = porps.seniorConf
        val view = createDivLayerLayout(baseConf, parentData)
        // 创建 Banner
        val banner = Banner<Element, ImageAdapter>(ctx)
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, // 使用父布局的宽度
            RelativeLayout.LayoutParams.MATCH_PARENT // 使用父布局的高度
        )

        if (bannerImages.size == 1) {
            banner.isAutoLoop(false)// 关闭自动轮播
            banner.setUserInputEnabled(false)
        } else {
            if (seniorConf.rotatingType == "2") {
                banner.isAutoLoop(false)// 关闭自动轮播
                banner.setUserInputEnabled(true)
            } else {
                banner.isAutoLoop(true)// 启用自动轮播
                banner.setUserInputEnabled(false)
                // rotatingTime is a Double, and toLong drops any fraction before it is passed to
                // setLoopTime.
                banner.setLoopTime(ele.porps.seniorConf.rotatingTime.toLong()) // 设置轮播间隔
            }

        }

        // 设置 Banner 的布局参数
        banner.layoutParams = params
        // 使用协程和 withContext 调用 setAdapter
        withContext(Dispatchers.Main) {
            // 设置数据到适配器
            val adapter = ImageAdapter(bannerImages)
            // setAdapter, the indicator and addView all run inside this Main block.
            if (bannerImages.size == 1) {
                banner.setAdapter(adapter)
            } else {
                banner.setAdapter(adapter).setIndicator(CircleIndicator(ctx))
            }

            view.addView(banner)
        }
        return view
    }

    private fun findParentLayout2(pid: String?, isFloat: Boolean = false): View {
        return if (pid != null) {
            views[pid]
        } else {
            if (isFloat) {
                views["flFloatContent"]
            } else {
                views["flContent"]
            }
        }!!
    }

    // 所有元素统一挂载到浮动容器上
    private fun findParentLayout(pid: String?, isFloat: Boolean = false): View {
        return views["flFloatContent"]!!
    }

    /**
     * Returns null for a null pid or an id not in the current viewData.
     */
    private fun findParentData(pid: String?): Element? {
        return if (pid != null) {
            viewData[pid]
        } else {
            null
        }
    }

    /**
     * Collects the images that share this pid and carry the rotating flag, in the order of the
     * list given. That list was reordered in place by sortItemsByPid, but not by the zIndex sort.
     * With three such siblings, all three are marked isUsed, so createLayout skips the two later
     * ones after the first builds the banner. A lone image is not marked.
     */
    private fun findBannerImages(element: List<Element>, pid: String?): List<Element> {
        val images = mutableListOf<Element>()
        element.forEach {
            if (it.type == "image" && it.pid == pid) {
                if (it.porps.seniorConf.disabledRotating) {
                    images.add(it)
                }
            }
        }
        if (images.size > 1) {
            images.forEach {
                it.isUsed = true
            }
        }
        return images.toMutableList()
    }

    /**
     * Angles are in degrees. A value of 0 leaves rotation untouched, and an unknown rotateType is
     * ignored.
     */
    private fun setRotate(view: View, rotateType: String, rotate: Double) {
        if (rotate == 0.0) {
            return
        }
        when (rotateType) {
            "rotate" -> {
                view.rotation = rotate.toFloat()
            }

            "rotateX" -> {
                view.rotationX = rotate.toFloat()
            }

            "rotateY" -> {
                view.rotationY = rotate.toFloat()
            }
        }
    }

    /**
     * View alpha treats 0 as invisible and 1 as opaque, and opacity is set as given.
     */
    private fun setAlpha(view: View, opacity: Double) {
        view.alpha = opacity.toFloat()
    }

    /**
     * Changes the view's shape drawable and commits it only when a radius or a stroke was set.
     * Radius and stroke width are dp converted to pixels, for example a radius of "3" becomes
     * dp2px(3). Colours starting with "rgb" go through parseColor. Others go through
     * toFullHexColor and Color.parseColor, which throws on strings it cannot read.
     */
    private fun setBorder(iGetShapeDrawableBuilder: IGetShapeDrawableBuilder, borderRadius: String, borderWidth: Double, borderStyle: String, borderColor: String) {
        val drawableBuilder = iGetShapeDrawableBuilder.shapeDrawableBuilder
        var isNeedIntoBackground = false
        // "none" and "" skip the radius. Any other value must parse as an integer, so "3px" throws
        // here.
        if (borderRadius != "none" && borderRadius != "" && borderRadius.toInt() != 0) {
            isNeedIntoBackground = true
            drawableBuilder.setRadius(ConvertUtils.dp2px(borderRadius.toFloat()).toFloat())
        }
        // A stroke is drawn only for a non-zero width. "transparent" gives an invisible stroke of
        // that width.
        if (borderWidth != 0.0) {
            isNeedIntoBackground = true
            drawableBuilder.setStrokeSize(ConvertUtils.dp2px(borderWidth.toFloat()))
            if (borderColor == "transparent") {
                drawableBuilder.setStrokeColor(Color.TRANSPARENT)
            } else {
                if (borderColor.startsWith("rgb")) {
                    drawableBuilder.setStrokeColor(parseColor(borderColor))
                } else {
                    drawableBuilder.setStrokeColor(Color.parseColor(borderColor.toFullHexColor()))
                }
            }
        }
        if (isNeedIntoBackground) {
            drawableBuilder.intoBackground()
        }
    }


    /**
     * fillType 2 leaves the background unchanged. Otherwise a null or "transparent" background
     * gives a transparent fill. Colour strings are read the same way as in setBorder. This uses
     * the same builder that setBorder filled, so the final intoBackground draws the fill together
     * with any radius and stroke.
     */
    private fun setBackground(iGetShapeDrawableBuilder: IGetShapeDrawableBuilder, fillType: Int, background: String?) {
        if (fillType == 2) {
            return
        }
        val drawableBuilder = iGetShapeDrawableBuilder.shapeDrawableBuilder
        if (background == "transparent" || background == null) {
            drawableBuilder.setSolidColor(Color.TRANSPARENT)
        } else {
            if (background.startsWith("rgb")) {
                drawableBuilder.setSolidColor(parseColor(background))
            } else {
                drawableBuilder.setSolidColor(Color.parseColor(background.toFullHexColor()))
            }

        }
        drawableBuilder.intoBackground()
    }


    private fun setBackgroundByView(view: View, fillType: Int, background: String?) {
        if (fillType == 2) {
            return
        }
        if (background == "transparent" || background == null) {
            view.setBackgroundColor(Color.TRANSPARENT)
        } else {
            if (background.startsWith("rgb")) {
                view.setBackgroundColor(parseColor(background))
            } else {
                view.setBackgroundColor(Color.parseColor(background.toFullHexColor()))
            }

        }
    }


    /**
     * "transparent" hides the text. Other values are read the same way as the border and
     * background colours.
     */
    private fun setTextColor(iGetTextColorBuilder: IGetTextColorBuilder, color: String) {
        val textColorBuilder = iGetTextColorBuilder.textColorBuilder
        if (color == "transparent") {
            textColorBuilder.setTextColor(Color.TRANSPARENT)
        } else {
            if (color.startsWith("rgb")) {
                textColorBuilder.setTextColor(parseColor(color))
            } else {
                textColorBuilder.setTextColor(Color.parseColor(color.toFullHexColor()))
            }

        }
        textColorBuilder.intoTextColor()
    }

    /**
     * Numbers above 400 are bold, so "600" is bold. "400" or lower keeps the current typeface in
     * normal style. A string that is neither a keyword nor a number resets to the default
     * typeface. "bold" and numeric bold replace the font family with the default one, while
     * "bolder" and "lighter" keep the current family.
     */
    private fun setTextWeight(textView: TextView, fontWeight: String) {
        when (fontWeight.lowercase()) {
            "normal" -> {
                // 保持默认字重
            }

            "bold" -> {
                textView.setTypeface(null, Typeface.BOLD)
            }

            "bolder" -> {
                // 在现有字体基础上加粗
                textView.setTypeface(textView.typeface, Typeface.BOLD)
            }

            "lighter" -> {
                // 在现有字体基础上使用常规字重
                textView.setTypeface(textView.typeface, Typeface.NORMAL)
            }

            else -> {
                // 尝试将 font-weight 解析为数字
                val weight = fontWeight.toIntOrNull() ?: run { textView.setTypeface(null, Typeface.NORMAL); return }
                if (weight > 400) {
                    textView.setTypeface(null, Typeface.BOLD)
                } else {
                    textView.setTypeface(textView.typeface, Typeface.NORMAL)
                }
            }
        }
    }

    /**
     * This runs after setTextWeight. "italic" or "oblique" sets the default family in italic only,
     * which drops bold, and any unknown value resets to normal. Only "normal" keeps the weight
     * that was already set.
     */
    private fun setTextStyle(textView: TextView, fontStyle: String) {
        when (fontStyle.lowercase()) {
            "normal" -> {
                // 使用 Typeface.NORMAL
            }

            "italic", "oblique" -> {
                textView.setTypeface(null, Typeface.ITALIC)
            }

            else -> {
                textView.setTypeface(null, Typeface.NORMAL)
            }
        }
    }

    /**
     * Flags are OR'd onto the existing paint flags. An unknown value clears both underline and
     * strike-through.
     */
    private fun setTextDecoration(textView: TextView, textDecoration: String) {
        when (textDecoration.lowercase()) {
            "none" -> {
                // 不需要处理
            }

            "underline" -> {
                textView.paintFlags = textView.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
            }

            "line-through" -> {
                textView.paintFlags = textView.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
            }

            "overline" -> {
                // Android 没有直接支持 overline 的标志，不做处理
            }

            else -> {
                textView.paintFlags = textView.paintFlags and android.graphics.Paint.UNDERLINE_TEXT_FLAG.inv()
                textView.paintFlags = textView.paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
        }
    }

    /**
     * Only the horizontal gravity is set. "justify" uses inter-word justification, which needs API
     * 26 or higher.
     */
    private fun setTextAlign(textView: TextView, textAlign: String) {
        when (textAlign.lowercase()) {
            "left" -> {
                textView.gravity = Gravity.START
            }

            "center" -> {
                textView.gravity = Gravity.CENTER
            }

            "right" -> {
                textView.gravity = Gravity.END
            }

            "justify" -> {
                textView.gravity = Gravity.START
                textView.justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
            }

            else -> {
                textView.gravity = Gravity.START
            }
        }
    }

    /**
     * Unlike setTextAlign, the text is centred vertically in every case, because inputs have a
     * minimum height of 36dp.
     */
    private fun setInputTextAlign(textView: EditText, textAlign: String) {
        when (textAlign.lowercase()) {
            "left" -> {
                textView.gravity = Gravity.CENTER_VERTICAL or Gravity.START
            }

            "center" -> {
                textView.gravity = Gravity.CENTER
            }

            "right" -> {
                textView.gravity = Gravity.CENTER_VERTICAL or Gravity.END
            }

            else -> {
                textView.gravity = Gravity.CENTER_VERTICAL or Gravity.START
            }
        }
    }

    /**
     * The ratio is turned into extra spacing in pixels: a ratio of 1.5 with fontSize 14 gives 1.5
     * × 14 − 14 = 7. A ratio below 1 gives a negative value, which tightens the lines.
     */
    private fun setTextHeight(textView: TextView, lineHeightRatio: Double, fontSize: Double) {
        if (lineHeightRatio == 1.0) {
            // 行高比例为1时不进行处理
            return
        }

        // 行高比例乘以字体大小，减去字体大小后作为额外行间距
        val lineSpacingExtra = (lineHeightRatio * fontSize - fontSize).toFloat()
        textView.setLineSpacing(lineSpacingExtra, 1f)
    }

    private fun setTextLetterSpacing(textView: TextView, letterSpacingRatio: Double, fontSize: Double) {
        if (letterSpacingRatio == 0.0) {
            // 字间距为0时不进行处理
            return
        }

        // 将字间距除以字体大小换算为 em 单位
        val letterSpacing = letterSpacingRatio.toFloat() / fontSize.toFloat()
        // TextView letterSpacing is in em. For example, spacing 2 at fontSize 14 gives about 0.143
        // em.
        textView.letterSpacing = letterSpacing
    }

    /**
     * Only ViewGroups are affected, and any overflow other than "visible" or "hidden" leaves
     * clipChildren as it was.
     */
    private fun setOverflow(view: View, overflow: String) {
        if (view is ViewGroup) {
            when (overflow) {
                "visible" -> {
                    view.clipChildren = false
                }

                "hidden" -> {
                    view.clipChildren = true
                }
            }
        }
    }

    /**
     * Text without line breaks is limited to one line with a trailing ellipsis. When lineBreak is
     * true, nothing here is changed.
     */
    private fun setTextOverflow(view: View, lineBreak: Boolean) {
        if (view is TextView) {
            if (!lineBreak) {
                view.maxLines = 1
                view.ellipsize = TextUtils.TruncateAt.END
            }
        }
    }


    // 自定义解析函数
    fun parseColor(color: String): Int {
        val regex = Pattern.compile("rgb(a)?\\((\\d+),\\s*(\\d+),\\s*(\\d+)(,\\s*(\\d*(\\.\\d+)?))?\\)")
        val matcher: Matcher = regex.matcher(color)

        return if (matcher.matches()) {
            val red = matcher.group(2)?.toInt() ?: 0
            val green = matcher.group(3)?.toInt() ?: 0
            val blue = matcher.group(4)?.toInt() ?: 0
            val alpha = matcher.group(6)?.toFloat() ?: 1f
            Color.argb((alpha * 255).toInt(), red, green, blue)
        } else {
            Color.WHITE // 如果无法解析，默认返回白色
        }
    }

    /**
     * Banner pages are full-size FIT_XY ImageViews. Each one loads the src of its element's first
     * <img> with that element's border radius as an integer, where "none" or an empty string means
     * 0.
     */
    inner class ImageAdapter(mDatas: List<Element>) : BannerAdapter<Element, ImageAdapter.BannerViewHolder>(mDatas) {
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            val imageView = ImageView(parent.context)
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            return BannerViewHolder(imageView)
        }

        override fun onBindView(holder: BannerViewHolder, data: Element, position: Int, size: Int) {
            val src = extractImageSrc(data.element)
            val baseRadius = 0
            val borderRadius = if (data.porps.baseConf.borderRadius != "none" && data.porps.baseConf.borderRadius != "") {
                data.porps.baseConf.borderRadius.toInt()
            } else {
                baseRadius
            }
            GlideUtils.showImage(ctx, src, holder.imageView, false, borderRadius)
        }

        inner class BannerViewHolder(imageView: ImageView) : RecyclerView.ViewHolder(imageView) {
            var imageView: ImageView

            init {
                this.imageView = imageView
            }
        }
    }

    /**
     * Cancels the build coroutine, which stops at its next suspension, such as a withContext
     * switch. Views already added stay in place.
     */
    fun stopParseProcess() {
        parseJob?.cancel()
    }

    /**
     * Returns the part after the last '/', for example "list/ArrayItem/title" gives "title". A
     * string with no slash is returned whole.
     */
    private fun String.getLastPart(): String {
        // 查找最后一个 '/' 的位置
        val lastSlashIndex = this.lastIndexOf('/')

        return if (lastSlashIndex != -1) {
            // 返回字符串的最后一部分
            this.substring(lastSlashIndex + 1)
        } else {
            // 如果没有找到 '/'，返回原始字符串
            this
        }
    }

    /**
     * <img ...> tags are removed, and so is any other tag, matched lazily up to its first ">". For
     * example "<b>5</b> off" becomes "5 off". Text between tags is kept.
     */
    private fun String.removeHtmlTags(): String {
        // 匹配 <img> 标签以及除 <img> 以外的所有 HTML 标签
        val tagsRegex = "<img[^>]*>|<(?!img).*?>".toRegex()

        // 移除所有匹配到的标签
        return this.replace(tagsRegex, "")
    }
}
