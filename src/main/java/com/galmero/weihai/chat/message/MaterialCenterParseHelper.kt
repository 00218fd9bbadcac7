/*
 * Turns material-center layout definitions (styled elements positioned in dp, with JSON data
 * bindings) into a view tree that replaces rootView's contents. startParseProcess deserializes the
 * containers and originData on an IO coroutine, normalizes each container's elements and passes
 * them to createLayout. createLayout sorts the elements by parent and z-index and calls one
 * builder per element type; groups bound to a JSON array repeat once per item through
 * createDivLayerLayoutByForeach. Shared maps hold built views and element data by id, and
 * clickParams holds resolved values per row. Click handlers fill {{…}} URL placeholders, may
 * append the user token and post an EventBus event; view insertion and Glide calls switch to the
 * main thread.
 */
package com.galmero.weihai.chat.message

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.graphics.toColorInt
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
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
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.api.AiUrlClick
import com.galmero.weihai.api.AiUrlClickForHome
import com.galmero.weihai.chat.adapter.AiInstructSpAdapter
import com.galmero.weihai.chat.message.model.ContainerConf
import com.galmero.weihai.chat.message.model.Element
import com.galmero.weihai.chat.message.model.MaterialCenterData
import com.galmero.weihai.chat.message.model.MaterialData
import com.galmero.weihai.chat.message.model.PropBaseConf
import com.galmero.weihai.chat.message.model.PropSeniorConf
import com.galmero.weihai.chat.message.model.ShadowProperty
import com.galmero.weihai.ext.toFullHexColor
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.AiIconFontHelper
import com.galmero.weihai.utils.GsonUtils
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.widget.CustomRoundedCornersTransform
import com.galmero.weihai.widget.ExcludeFontPaddingTextView
import com.galmero.weihai.widget.ScrollEnabledHorizontalScrollView
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.hjq.shape.config.IGetShapeDrawableBuilder
import com.hjq.shape.config.IGetTextColorBuilder
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.layout.ShapeRelativeLayout
import com.hjq.shape.view.ShapeEditText
import com.hjq.shape.view.ShapeImageView
import com.hjq.shape.view.ShapeTextView
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/**
 * Constructor inputs. ctx inflates layouts and drives Glide. A loadTag equal to "AiChat" selects
 * AiUrlClick events and suppresses horizontal scroll wrappers; any other value selects
 * AiUrlClickForHome and passes the tag along. rootView is emptied and receives the built tree, and
 * originData is the JSON holding interface results. When materialData is non-null, each item's
 * materialContent is parsed into a container and materialCenterData is ignored; otherwise
 * materialCenterData is used as given. lifecycleOwner supplies the coroutine scope both for
 * parsing and for image-failure fallbacks.
 */
class MaterialCenterParseHelper(
    var ctx: Context,
    private val loadTag: String = "",
    var rootView: ViewGroup,
    private val originData: String = "",
    private val materialData: List<MaterialData>? = null,
    private val materialCenterData: List<MaterialCenterData>? = null,
    private val lifecycleOwner: LifecycleOwner
) {

    internal val TAG = "MaterialCenterParseHelper"

    /**
     * Containers to render, in order. startParseProcess only appends here, so each container is
     * laid out below the ones before it in ll_root.
     */
    private var parsedDatas: MutableList<MaterialCenterData> = mutableListOf()

    // Map views within the container
    var views: HashMap<String, View> = HashMap()

    // Width and height of list parents
    var listParentWh = HashMap<Any, Pair<Int, Int>>()

    // Map the data according to id
    var viewData = LinkedHashMap<String, Element>()

    /**
     * Values resolved while building each repeated row. The outer key is the row index, which is 0
     * outside lists; the inner key is the last path segment of the bound field; the value is the
     * text with HTML tags removed. Click handlers fall back to this map when a {{…}} variable
     * cannot be read from JSON at click time. A later field with the same last segment in the same
     * row overwrites the earlier one.
     */
    private var clickParams = HashMap<Int, HashMap<String, String>>()

    /**
     * Measured rootView width in px, stored by the global layout listener in startParseProcess.
     * createHorizontalScrollView needs it; if it is still 0 there, that method fills in an
     * estimate of screen width minus 11dp per side, which the listener later overwrites.
     */
    var rootViewWidth: Int = 0

    /**
     * Gap in px between repeated rows, added as a left or top margin on every row after the first.
     * startParseProcess resets it for each container: 10dp when the container has a top-level
     * repeating element, 3dp otherwise.
     */
    private var listInterval: Int = ConvertUtils.dp2px(10f)

    // Store the json object of apiResult
    private var apiResult: JsonObject? = null

    /**
     * Field name that marks a mobile link in a bound URL variable. When its value is empty,
     * parseClickParams looks up the same path with pcUrlTag in its place.
     */
    private val h5UrlTag = "h5Url"

    private val pcUrlTag = "pcUrl"

    /**
     * canNotClickTag and toPcClickTag are sentinel results of parseClickParams. Every click
     * handler compares the resolved URL against both and posts nothing on a match;
     * parseClickParams has already shown the toast that explains why.
     */
    private val canNotClickTag = "canNotClick"

    private val toPcClickTag = "toPcClickTag"

    /**
     * Set only by stopParseProcess. Once it is set, isDestroy reports true, so pending image and
     * background loads stop starting new Glide requests.
     */
    private var isStopParse = false

    /**
     * Row direction chosen by getListRelationship from the first sibling lists it finds: 0 when
     * the later list lies below the first, 1 when it lies to the right. It defaults to 1, and
     * nothing in this class resets it, so it keeps its last value across containers.
     */
    var listRelationship = 1

    /**
     * Handle of the coroutine started by startParseProcess, kept so that stopParseProcess can
     * cancel it.
     */
    private var parseJob: Job? = null

    /**
     * Get a data based on the path
     **/
    private fun getValueByPath(path: String): Any? {
        // Walks apiResult one slash-separated segment at a time. It returns null when apiResult is
        // missing, JSON null, not an object, or empty. A final primitive comes back as its string
        // value and anything else as the JsonElement itself. A JSON null at the end comes back as
        // JsonNull, whose toString is "null"; that is why callers compare the text with "null".
        // Example: with {"api1":{"data":{"name":"x"}}}, the path "api1/data/name" yields "x".
        apiResult?.let {
            if (!it.isJsonNull && it.isJsonObject && it.entrySet().isNotEmpty()) {
                Log.d(TAG, "getValueByPath path $path")
                val pathSegments = path.split("/")
                Log.d(TAG, "getValueByPath pathSegments $pathSegments")
                var currentElement: JsonElement? = it
                var index = 0
                for (segment in pathSegments) {
                    Log.d(TAG, "getValueByPath index$index segment $segment")
                    if (currentElement == null) return null
                    Log.d(TAG, "getValueByPath currentElement 0 $currentElement")
                    val isPrimitive = currentElement is JsonPrimitive
                    Log.d(TAG, "getValueByPath isJsonPrimitive $isPrimitive")
                    // A primitive can only be the last segment of the path
                    if (index != pathSegments.size - 1 && isPrimitive) return null
                    // A JsonArray stops the walk and is returned whole, ignoring the remaining
                    // segments. For example, "api1/list/ArrayItem" on {"api1":{"list":[…]}}
                    // returns the list, because the "ArrayItem" segment meets an array. A
                    // primitive reached before the last segment is kept, so "x/y" returns x's
                    // value when x is a primitive.
                    currentElement = when (currentElement) {
                        is JsonObject -> currentElement[segment]
                        is JsonArray -> return currentElement
                        is JsonPrimitive -> currentElement
                        else -> null
                    }
                    Log.d(TAG, "getValueByPath currentElement 1 $currentElement")
                    index++
                }
                return currentElement?.let { element ->
                    if (element.isJsonPrimitive) element.asJsonPrimitive.asString else element
                }
            }
            return null
        }
        return null
    }

    /**
     * Same walk as getValueByPath, but rooted at the given element (usually one item of a repeated
     * array) and without the empty-object check. Example: on the row {"title":"A","tags":["x"]},
     * "title" gives "A" and "tags/ArrayItem" gives the tags array.
     */
    private fun getValueByPath2(path: String, jsonElement: JsonElement): Any? {
        var currentElement: JsonElement? = jsonElement
        Log.d(TAG, "getValueByPath2 path $path")
        val pathSegments = path.split("/")
        Log.d(TAG, "getValueByPath2 pathSegments $pathSegments")
        var index = 0
        for (segment in pathSegments) {
            Log.d(TAG, "getValueByPath2 index$index segment $segment")
            if (currentElement == null) return null
            Log.d(TAG, "getValueByPath2 currentElement 0 $currentElement")
            val isPrimitive = currentElement is JsonPrimitive
            Log.d(TAG, "getValueByPath2 isJsonPrimitive $isPrimitive")
            // A primitive can only be the last segment of the path
            if (index != pathSegments.size - 1 && isPrimitive) return null
            currentElement = when (currentElement) {
                is JsonObject -> currentElement[segment]
                is JsonArray -> return currentElement
                is JsonPrimitive -> currentElement
                else -> null
            }
            Log.d(TAG, "getValueByPath2 currentElement 1 $currentElement")
            index++
        }
        return currentElement?.let { element ->
            if (element.isJsonPrimitive) element.asJsonPrimitive.asString else element
        }
    }

    /**
     * Reads a path from raw JSON text. A string starting with "[" is parsed as an array and the
     * path is applied to its first item, giving null when the array is empty. A string starting
     * with "{" is parsed as an object. Any other string is returned unchanged, without applying
     * the path.
     */
    private fun getValueByPath3(path: String, apiResultStr: String): Any? {
        if (apiResultStr.startsWith("[")) {
            val defaultApiResultArray = GsonUtils.fromJson(apiResultStr, JsonArray::class.java)
            return if (defaultApiResultArray.size() > 0) {
                val element: JsonElement = defaultApiResultArray[0]
                val valueByPath = getValueByPath2(path, element)
                Log.d(TAG, "getValueByPath3 defaultApiResultArray $valueByPath")
                valueByPath
            } else {
                return null
            }
        } else if (apiResultStr.startsWith("{")) {
            val defaultApiResultObject = GsonUtils.fromJson(apiResultStr, JsonObject::class.java)
            val valueByPath = getValueByPath2(path, defaultApiResultObject)
            Log.d(TAG, "getValueByPath3 defaultApiResultObject $valueByPath")
            return valueByPath
        } else {
            return apiResultStr
        }
    }


    /**
     * Start the parsing process
     **/
    fun startParseProcess(callback: ((Boolean) -> Unit)? = null) {
        // Parsing and view construction both run on the IO dispatcher of the owner's lifecycle
        // scope, so the work is cancelled with that lifecycle and by stopParseProcess. Views are
        // created off the main thread while still detached. Attaching to rootView, and most
        // addView calls in the builders, switch to Dispatchers.Main.
        parseJob = lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Deserialization is wrapped so that malformed material content or originData ends in
            // onFailure. onFailure logs and reports false to the callback without touching
            // rootView.
            runCatching {
                Log.d(TAG, "startParseProcess:originDate $originData")

                // Each materialContent string must be a complete JSON container definition. One
                // that fails to parse makes the whole parse fail, and no container is shown.
                val dataList = materialData
                if (dataList != null) {
                    for (data in dataList) {
                        val materialCenterData =
                            GsonUtils.fromJson(data.materialContent, MaterialCenterData::class.java)
                        parsedDatas.add(materialCenterData)
                    }

                    // originData that contains the text "apiResult" anywhere is treated as a
                    // wrapper, and only its nested apiResult object is kept; otherwise the whole
                    // text is the result map. Example: {"apiResult":{"api1":{…}}} leaves apiResult
                    // = {"api1":{…}}. Newlines are stripped first in both cases.
                    if (originData.contains("apiResult")) {
                        val originObj = GsonUtils.fromJson(
                            originData.replace(
                                "\n",
                                ""
                            ), JsonObject::class.java
                        )

                        apiResult = originObj.getAsJsonObject("apiResult");
                    } else {
                        apiResult = GsonUtils.fromJson(
                            originData.replace(
                                "\n",
                                ""
                            ), JsonObject::class.java
                        );
                    }
                } else {
                    // Pre-parsed containers are used as given. originData is parsed without
                    // newline stripping or apiResult unwrapping.
                    if (materialCenterData != null) {
                        parsedDatas.addAll(materialCenterData)
                    }
                    apiResult = GsonUtils.fromJson(originData, JsonObject::class.java)
                }
            }.onSuccess {
                // Layout errors are caught separately from parse errors, and in both cases the
                // callback gets false. The callback is invoked from the IO coroutine, not on the
                // main thread.
                try {
                    val view: View = LayoutInflater.from(ctx).inflate(R.layout.material_center_base, rootView, false)
                    val llRoot = view.findViewById<LinearLayout>(R.id.ll_root)
                    val hScrollView =
                        view.findViewById<ScrollEnabledHorizontalScrollView>(R.id.scrollView)
                    // Scroll handling is installed only when loadTag is not "AiChat". The
                    // scrollbar stays hidden until rootView has been laid out once.
                    if (loadTag != "AiChat") {
                        // Hide the scrollbar while laying out
                        hScrollView.isHorizontalScrollBarEnabled = false
                        // Get MaterialCenterData with the widest width value
                        val maxData = parsedDatas.maxByOrNull {
                            it.containerConf.width
                        }

                        // The listener removes itself on its first call. rootViewWidth is
                        // therefore captured once, at the first layout pass after registration,
                        // and the scroll view is configured only then.
                        rootView.viewTreeObserver.addOnGlobalLayoutListener(object :
                            ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                // Stored in px. Scroll wrappers built before this point used the
                                // screen-width estimate from createHorizontalScrollView.
                                rootViewWidth = rootView.width
                                Log.d(TAG, "startParseProcess: rootView width $rootViewWidth")
                                Log.d(TAG, "startParseProcess: max container width ${maxData?.containerConf?.width}")
                                // Restore scrollbar
                                hScrollView.isHorizontalScrollBarEnabled = true
                                // While a finger is down, the parent is asked not to intercept, so
                                // horizontal drags reach this scroll view. On release,
                                // interception is allowed again and the view smooth-scrolls to the
                                // x offset given by maxScrollAmount. ACTION_DOWN returns true, so
                                // this listener consumes that event; other actions return false
                                // and reach the view's own handling.
                                hScrollView.setOnTouchListener { _, event ->
                                    when (event.action) {
                                        MotionEvent.ACTION_DOWN -> {
                                            hScrollView.parent.requestDisallowInterceptTouchEvent(true)
                                            true
                                        }

                                        MotionEvent.ACTION_UP -> {
                                            hScrollView.parent.requestDisallowInterceptTouchEvent(
                                                false
                                            )
                                            // 手动处理回弹效果
                                            hScrollView.smoothScrollTo(
                                                hScrollView.maxScrollAmount,
                                                0
                                            )
                                            false
                                        }

                                        MotionEvent.ACTION_MOVE -> false
                                        else -> false
                                    }
                                }
                            }
                        })
                    }

                    // Cleared once, before the loop. createLayout then appends one subtree per
                    // container, in parsedDatas order.
                    llRoot.removeAllViews()
                    // Traverse container data, parse each container

                    for (containerData in parsedDatas) {
                        // A container whose top-level elements (pid null) include one with
                        // isforEach true gets 10dp between rows; any other container gets 3dp.
                        val containsKey =
                            containerData.element.any {
                                it.pid == null && it.porps.seniorConf
                                    .isforEach != null && it.porps.seniorConf.isforEach == true
                            }
                        listInterval = if (containsKey) ConvertUtils.dp2px(10f) else ConvertUtils.dp2px(3f)

                        // The order of these calls matters. Outside elements are dropped before
                        // any pass reads the list. correctionOriginData fills the null defaults
                        // (isforEach, isForDirection, sourceData, zIndexString) that later code
                        // reads with !!, and it records originLeft and originTop before
                        // createDivLayerLayoutByForeach shifts coordinates. Padding and list
                        // direction are then computed from the normalized data.
                        removeOutsideData(containerData)
                        correctionOriginData(containerData)
                        getAmendLayoutPadding(containerData)
                        getListRelationship(containerData)

                        // viewData is rebuilt for every container, so id lookups during
                        // createLayout see only this container's elements. An id repeated within a
                        // container keeps the last element, while the LinkedHashMap keeps
                        // first-insertion order for iteration.
                        viewData =
                            LinkedHashMap<String, Element>().apply {
                                containerData.element.forEach { put(it.id, it) }
                            }

                        createLayout(
                            llContent = llRoot,
                            containerConf = containerData.containerConf,
                            element = containerData.element,
                            materialCentBaseLayout = view
                        )
                    }
                    // All containers are attached under ll_root first. Then a single switch to the
                    // main thread replaces rootView's children with the inflated base view.
                    withContext(Dispatchers.Main) {
                        rootView.removeAllViews()
                        rootView.addView(view)
                    }
                    // true is reported only after the tree has been attached to rootView.
                    callback?.invoke(true)
                } catch (e: Exception) {
                    Log.e(TAG, "startParseProcess Exception:${e.message}")
                    callback?.invoke(false)
                }
            }.onFailure {
                // Reached when deserialization throws; nothing is added to rootView.
                Log.e(TAG, "解析失败:${it.message}")
                callback?.invoke(false)
            }
        }
    }


    /**
     * Finds the first repeating element (type null, div or div_layer, with isforEach and
     * disabledDynamicData both true) that has a parent, and remembers it. A later repeating
     * element under the same parent sets listRelationship against that first one and ends the
     * scan: 0 if its top is below the first's bottom, otherwise 1 if its left is past the first's
     * right edge. Example: first list at left 0, width 100, top 0, height 50. A sibling at top 60
     * gives 0; one at top 10 and left 120 gives 1.
     */
    private fun getListRelationship(materialCenterData: MaterialCenterData) {
        // 用于判断列表的布局（横向布局，纵向布局）
        var firstListPid = ""
        var preListElement:Element? = null
        val elements = materialCenterData.element
        Log.e(TAG,"getListRelationship")
        for (element in elements) {
            val type = element.type
            val pid = element.pid
            val left = element.porps.baseConf.left
            val top = element.porps.baseConf.top
            val seniorConf = element.porps.seniorConf
            val isforEach = seniorConf.isforEach
            if ((type == null || type == "div_layer" || type == "div")) {
                if (isforEach != null && isforEach && seniorConf.disabledDynamicData) {
                    Log.e(TAG,"getListRelationship id = ${element.id}")
                    Log.e(TAG,"getListRelationship pid = ${element.pid}")
                    Log.e(TAG,"getListRelationship firstListPid = $firstListPid")
                    if (firstListPid.isNotEmpty()) {
                        // 已记录第一个列表元素
                        val isHaveSameLevel = pid == firstListPid // 2个列表是否同层
                        Log.e(TAG,"getListRelationship isHaveSameLevel = $isHaveSameLevel")
                        if (isHaveSameLevel) {  // 同层
                            // preListElement is set whenever firstListPid is, so these !! reads
                            // cannot meet null. Every later list is compared against the first one
                            // found, not against the list just before it.
                            val preListRight = preListElement!!.porps.baseConf.left + preListElement!!.porps.baseConf.width
                            val preListBottom = preListElement!!.porps.baseConf.top + preListElement!!.porps.baseConf.height
                            // 判断当前列表元素是否在上一个同层列表元素下方，如果处于下方说明是垂直布局
                            Log.e(TAG,"getListRelationship thisTop = ${top}")
                            Log.e(TAG,"getListRelationship preListTop = ${preListBottom}")
                            // A sibling that is neither below nor to the right of the first list
                            // leaves listRelationship unchanged, and the scan continues.
                            if (top > preListBottom) {
                                listRelationship = 0
                                Log.e(TAG,"getListRelationship listRelationship:${listRelationship}")
                                return
                            } else if (left > preListRight) {
                                // 横版
                                listRelationship = 1
                                Log.e(TAG,"getListRelationship listRelationship:${listRelationship}")
                                return
                            }
                        }
                    } else {
                        // A repeating element with no parent is skipped and never becomes the
                        // reference list.
                        if (pid != null) {
                            Log.e(TAG,"getListRelationship setpid")
                            firstListPid = pid
                            preListElement = element
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取画布相对于相对定位元素的补充边距
     *
     */
    private fun getAmendLayoutPadding(materialCenterData: MaterialCenterData) {
        // For each repeating element, stores how much of its configured width and height its
        // direct children leave empty on the right and bottom, measured from the element's own
        // left and top. Example: element at left 10, top 0, width 200, height 80; children
        // reaching absolute right edges 150 and 180 are 140 and 170 relative, so amendPaddingRight
        // = 30. If their lowest bottom is 60, amendPaddingBottom = 20. With no children, both
        // maxima stay 0 and the padding equals the full width and height.
        val elements = materialCenterData.element
        for (element in elements) {
            val type = element.type
            val baseConf = element.porps.baseConf
            val seniorConf = element.porps.seniorConf
            val isforEach = seniorConf.isforEach
            if ((type == null || type == "div_layer" || type == "div")) {
                if (isforEach != null && isforEach && seniorConf.disabledDynamicData) {
                    // 如果当前元素是相对定位元素
                    // 找到其子元素
                    val childElement = findChildData2(element.id,elements)
                    Log.d(TAG, "getAmendLayoutPadding child.size "+childElement.size)
                    var childRight = 0.0
                    var childBottom = 0.0
                    for (child in childElement) {
                        var childLeft = child.porps.baseConf.left
                        var childTop = child.porps.baseConf.top
                        var childWidth = child.porps.baseConf.width
                        var childHeight = child.porps.baseConf.height
                        // 子元素相对于当前元素的右边界和下边界
                        val curRight = childLeft+childWidth-baseConf.left
                        val curBottom = childTop+childHeight-baseConf.top
                        Log.d(TAG, "getAmendLayoutPadding childLeft $childLeft childTop $childTop childWidth $childWidth childHeight $childHeight " + " childid ${child.id}"+"  right $curRight  bottom $curBottom")
                        if (curRight > childRight) {
                            childRight = curRight
                        }
                        if (curBottom > childBottom) {
                            childBottom = curBottom
                        }
                    }

                    // The result can be negative when children extend past the element;
                    // createDivLayerLayoutByForeach applies only values above 0.
                    baseConf.amendPaddingRight = (baseConf.width - childRight)
                    baseConf.amendPaddingBottom = (baseConf.height - childBottom)
                    Log.d(TAG, "getAmendLayoutPadding id ${element.id}"+"  amendPaddingRight ${baseConf.amendPaddingRight}"+"  amendPaddingBottom ${baseConf.amendPaddingBottom}")

                }
            }
        }
    }

    /**
     * Collects the direct children whose pid equals pid, in list order. A null pid matches
     * top-level elements.
     */
    private fun findChildData2(pid:String?, elements: ArrayList<Element>):List<Element>{
        val childData = arrayListOf<Element>()
        for (child in elements) {
            if (child.pid == pid) {
                childData.add(child)
            }
        }
        return childData
    }

    /**
     * 剔除画布外部元素
     */
    private fun removeOutsideData(materialCenterData: MaterialCenterData) {
        // Removes from the container's own list, in place, every element whose left edge is past
        // the container width or whose top edge is below the container height. Elements that start
        // inside and overflow are kept. Example: in a 375×200 container, an element at left 380 is
        // dropped, while one at left 370 with width 50 stays.
        val elements = materialCenterData.element
        val containerConf = materialCenterData.containerConf
        val containerWidth = containerConf.width
        val containerHeight = containerConf.height
        val iterator = elements.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            val baseConf = next.porps.baseConf
            val left = baseConf.left
            val top = baseConf.top
            if (left > containerWidth || top > containerHeight) {
                iterator.remove()
            }
        }

    }

    /**
     * 修正原始数据
     *
     * 为可能为空的字段统一补全默认值，防止空指针
     *
     *
     */
    private fun correctionOriginData(materialCenterData: MaterialCenterData) {
        // Mutates every element in three ways: it saves the original left and top, fills defaults
        // for optional flags so later !! reads and comparisons are valid, and rewrites the
        // designer's array-marker spellings to the single token ArrayItem that the path code
        // searches for.
        val elements = materialCenterData.element
        for (element in elements) {
            // 保存原始left
            element.porps.baseConf.originLeft = element.porps.baseConf.left
            element.porps.baseConf.originTop = element.porps.baseConf.top
            /*
              * sourceData为数据来源
              * 0动态获取,1固定绑定数据
              */
            if (element.porps.seniorConf.sourceData == null) {
                // Defaults: sourceData 1 (fixed binding), imgAdaptionType 0 (FIT_XY in
                // createImageLayout), isforEach and isForDirection false, and zIndexString "0" for
                // sorting.
                element.porps.seniorConf.sourceData = 1
            }
            if (element.porps.seniorConf.imgAdaptionType == null) {
                element.porps.seniorConf.imgAdaptionType = 0
            }
            if (element.porps.seniorConf.isforEach == null) {
                element.porps.seniorConf.isforEach = false
            }
            if (element.porps.seniorConf.isForDirection == null) {
                element.porps.seniorConf.isForDirection = false
            }

            if (element.porps.baseConf.zIndexString == null) {
                element.porps.baseConf.zIndexString = "0"
            }
            if (element.porps.seniorConf.action != null) {
                if (element.porps.seniorConf.action == "click") {
                    if (element.porps.seniorConf.url!!.isNotEmpty()) {
                        // A click action requires url to be non-null here. The bracketed spellings
                        // are replaced first and the bare "Array Item" last, so all three forms
                        // end as ArrayItem with no brackets left.
                        element.porps.seniorConf.url = element.porps.seniorConf.url!!.replace("[Array Item]","ArrayItem")
                        element.porps.seniorConf.url = element.porps.seniorConf.url!!.replace("[ArrayItem]","ArrayItem")
                        element.porps.seniorConf.url = element.porps.seniorConf.url!!.replace("Array Item","ArrayItem")
                    }
                }
            }

            // The remaining rewrites apply only to bound elements (disabledDynamicData true). That
            // is the only case in which getFieldName builds data paths.
            if (element.porps.seniorConf.disabledDynamicData) {
                val sourceData = element.porps.seniorConf.sourceData
                if (sourceData != null && sourceData.toInt() == 0) {
                    if (element.porps.seniorConf.sourceVar != null) {
                        if (element.porps.seniorConf.sourceVar!!.label2 != null) {
                            // "_Array Item" becomes "/ArrayItem" before the bare form is replaced,
                            // which turns an underscore join into a path separator. Example:
                            // "list_Array Item" becomes "list/ArrayItem", while "list Array Item"
                            // would become "list ArrayItem".
                            element.porps.seniorConf.sourceVar!!.label2 =element.porps.seniorConf.sourceVar!!.label2!!.replace("_Array Item", "/ArrayItem")
                            element.porps.seniorConf.sourceVar!!.label2 =element.porps.seniorConf.sourceVar!!.label2!!.replace("[Array Item]", "ArrayItem")
                            element.porps.seniorConf.sourceVar!!.label2 =element.porps.seniorConf.sourceVar!!.label2!!.replace("[ArrayItem]", "ArrayItem")
                            element.porps.seniorConf.sourceVar!!.label2 =element.porps.seniorConf.sourceVar!!.label2!!.replace("Array Item", "ArrayItem")
                        }
                    }

                    if (element.porps.seniorConf.sourceVar != null) {
                        if (element.porps.seniorConf.sourceVar!!.name != null) {
                            element.porps.seniorConf.sourceVar!!.name = element.porps.seniorConf.sourceVar!!.name!!.replace("_Array Item", "/ArrayItem")
                            element.porps.seniorConf.sourceVar!!.name = element.porps.seniorConf.sourceVar!!.name!!.replace("[Array Item]", "ArrayItem")
                            element.porps.seniorConf.sourceVar!!.name = element.porps.seniorConf.sourceVar!!.name!!.replace("[ArrayItem]", "ArrayItem")
                            element.porps.seniorConf.sourceVar!!.name = element.porps.seniorConf.sourceVar!!.name!!.replace("Array Item", "ArrayItem")
                        }
                    }

                    if (element.porps.seniorConf.sourceVar != null) {
                        if (element.porps.seniorConf.sourceVar!!.id != null) {
                            // An empty id is replaced by pid when pid is non-empty. After
                            // normalizing, pid is re-derived as the part of id before the first
                            // underscore, because getValueByPath later reads "pid/label2".
                            // Example: id "api7_list_Array Item" becomes "api7_list_ArrayItem",
                            // with pid "api7".
                            if (element.porps.seniorConf.sourceVar!!.id!!.isEmpty()) {
                                if (element.porps.seniorConf.sourceVar!!.pid != null &&element.porps.seniorConf.sourceVar!!.pid!!.isNotEmpty()) {
                                    element.porps.seniorConf.sourceVar!!.id = element.porps.seniorConf.sourceVar!!.pid
                                }
                            }
                            element.porps.seniorConf.sourceVar!!.id = element.porps.seniorConf.sourceVar!!.id!!.replace("[Array Item]", "ArrayItem")
                            element.porps.seniorConf.sourceVar!!.id = element.porps.seniorConf.sourceVar!!.id!!.replace("[ArrayItem]", "ArrayItem")
                            element.porps.seniorConf.sourceVar!!.id = element.porps.seniorConf.sourceVar!!.id!!.replace("Array Item", "ArrayItem")

                            element.porps.seniorConf.sourceVar!!.pid = element.porps.seniorConf.sourceVar!!.id!!.split("_")[0]

                        }
                    }

                } else if (sourceData != null && sourceData.toInt() == 1) {
                    // Fixed bindings (sourceData 1) carry only a field name to normalize.
                    if (element.porps.seniorConf.filedName != null ) {
                        element.porps.seniorConf.filedName = element.porps.seniorConf.filedName!!.replace("[Array Item]", "ArrayItem")
                        element.porps.seniorConf.filedName = element.porps.seniorConf.filedName!!.replace("[ArrayItem]", "ArrayItem")
                        element.porps.seniorConf.filedName = element.porps.seniorConf.filedName!!.replace("Array Item", "ArrayItem")
                    }
                }

                // Image bindings are normalized in the fields that parseImageUrl and
                // getFieldNameForImage read: mapping type 0 goes through vars (varParams.name,
                // varParams.label2, varName), and type 1 through plugin.varParams.filedName.
                if ((element.type == ("image"))) {
                    if (element.porps.seniorConf.imgMap != null) {
                        if (element.porps.seniorConf.imgMap!!.type == 0) {
                            // 动态获取
                            if (element.porps.seniorConf.imgMap!!.vars != null) {
                                if (element.porps.seniorConf.imgMap!!.vars!!.varParams != null) {
                                    if (element.porps.seniorConf.imgMap!!.vars!!.varParams!!.name != null && element.porps.seniorConf.imgMap!!.vars!!.varParams!!.name!!.isNotEmpty()) {
                                        element.porps.seniorConf.imgMap!!.vars!!.varParams!!.name = element.porps.seniorConf.imgMap!!.vars!!.varParams!!.name!!.replace("[Array Item]", "ArrayItem")
                                        element.porps.seniorConf.imgMap!!.vars!!.varParams!!.name = element.porps.seniorConf.imgMap!!.vars!!.varParams!!.name!!.replace("[ArrayItem]", "ArrayItem")
                                        element.porps.seniorConf.imgMap!!.vars!!.varParams!!.name = element.porps.seniorConf.imgMap!!.vars!!.varParams!!.name!!.replace("Array Item", "ArrayItem")
                                    }
                                    if (element.porps.seniorConf.imgMap!!.vars!!.varParams!!.label2 != null && element.porps.seniorConf.imgMap!!.vars!!.varParams!!.label2!!.isNotEmpty()) {
                                        element.porps.seniorConf.imgMap!!.vars!!.varParams!!.label2 = element.porps.seniorConf.imgMap!!.vars!!.varParams!!.label2!!.replace("[Array Item]", "ArrayItem")
                                        element.porps.seniorConf.imgMap!!.vars!!.varParams!!.label2 = element.porps.seniorConf.imgMap!!.vars!!.varParams!!.label2!!.replace("[ArrayItem]", "ArrayItem")
                                        element.porps.seniorConf.imgMap!!.vars!!.varParams!!.label2 = element.porps.seniorConf.imgMap!!.vars!!.varParams!!.label2!!.replace("Array Item", "ArrayItem")
                                    }
                                }
                                if (element.porps.seniorConf.imgMap!!.vars!!.varName != null && element.porps.seniorConf.imgMap!!.vars!!.varName!!.isNotEmpty()) {
                                    element.porps.seniorConf.imgMap!!.vars!!.varName = element.porps.seniorConf.imgMap!!.vars!!.varName!!.replace("[Array Item]", "ArrayItem")
                                    element.porps.seniorConf.imgMap!!.vars!!.varName = element.porps.seniorConf.imgMap!!.vars!!.varName!!.replace("[ArrayItem]", "ArrayItem")
                                    element.porps.seniorConf.imgMap!!.vars!!.varName = element.porps.seniorConf.imgMap!!.vars!!.varName!!.replace("Array Item", "ArrayItem")
                                }
                            }
                        } else if (element.porps.seniorConf.imgMap!!.type == 1) {
                            // 按规则取值
                            if (element.porps.seniorConf.imgMap!!.plugin != null && element.porps.seniorConf.imgMap!!.plugin!!.varParams != null) {
                                if (element.porps.seniorConf.imgMap!!.plugin!!.varParams!!.filedName != null && element.porps.seniorConf.imgMap!!.plugin!!.varParams!!.filedName!!.isNotEmpty()) {
                                    element.porps.seniorConf.imgMap!!.plugin!!.varParams!!.filedName = element.porps.seniorConf.imgMap!!.plugin!!.varParams!!.filedName!!.replace("[Array Item]", "ArrayItem")
                                    element.porps.seniorConf.imgMap!!.plugin!!.varParams!!.filedName = element.porps.seniorConf.imgMap!!.plugin!!.varParams!!.filedName!!.replace("[ArrayItem]", "ArrayItem")
                                    element.porps.seniorConf.imgMap!!.plugin!!.varParams!!.filedName = element.porps.seniorConf.imgMap!!.plugin!!.varParams!!.filedName!!.replace("Array Item", "ArrayItem")
                                }
                            }
                        }
                    }
                }

            }


        }
    }


    //根据元素列表生成素材中心布局，并将各元素视图添加到对应父布局中
    private suspend fun createLayout(
        llContent: LinearLayout,
        containerConf: ContainerConf,
        element:ArrayList<Element>,
        materialCentBaseLayout: View
    ){
        // Builds one container. It inflates the container's base item, appends it to llContent,
        // then builds and places each element in sorted order.
        val materialCenterBaseLayout= LayoutInflater.from(ctx).inflate(R.layout.material_center_base_item, llContent, false)
        //获取 div_layer 布局
        val flContent = materialCenterBaseLayout.findViewById<FrameLayout>(R.id.fl_content)
        // Container width and height are in dp. They become minimum sizes, so content can still
        // make the frames larger.
        flContent.minimumWidth = ConvertUtils.dp2px(containerConf.width.toFloat())
        flContent.minimumHeight = ConvertUtils.dp2px(containerConf.height.toFloat())
        // The frames are stored under fixed keys, so each container overwrites the previous
        // container's entries. Lookups after this point reach this container's frames.
        views["flContent"] = flContent
        //获取浮动布局
        val flFloatContent = materialCenterBaseLayout.findViewById<FrameLayout>(R.id.fl_floatContent)
        flFloatContent.minimumWidth = ConvertUtils.dp2px(containerConf.width.toFloat())
        flFloatContent.minimumHeight = ConvertUtils.dp2px(containerConf.height.toFloat())
        Log.d(TAG, "setBaseLayout:width${containerConf.width.toFloat() } height${containerConf.height.toFloat() }")
        views["flFloatContent"] = flFloatContent
        // Each call appends its tree after those of earlier containers. The caller clears
        // llContent once before the first container.
        withContext(Dispatchers.Main) {
            llContent.addView(materialCenterBaseLayout)
        }
        //将元素进行排序
        val sortItemsYid = sortItemsByPid(element)
        sortItemsYid.forEach {
            Log.d(TAG, "createLayout:sortItemsByPid ${it.id}")
        }
        // Sorting runs in three steps. First, parents are placed before children. Second, each
        // child's z-index is raised to at least its parent's; this runs in list order, so a parent
        // already raised passes its value on. Third, a second parent-first pass and a stable
        // z-index sort run, so ties keep the parent-first order. Elements are added to their
        // frames in this order, and children added later draw on top.
        val sortedItems  = sortItemsByZindex(sortItemsByPid(syncChildZindexFromParent(sortItemsYid)))
        //创建组建布局
        sortedItems.forEach { ele->
            if(!ele.isUsed){
                //判断元素数据是动态数据还是静态
                if (ele.type==null){
                    // Untyped elements are handled exactly like div and div_layer in the branch
                    // below. Repetition needs three checks to pass: the element is marked
                    // isforEach with disabledDynamicData set, at least one descendant binds a path
                    // containing ArrayItem (childIsUseArrayData), and the bound array exists and
                    // is not empty. If any check fails, a single static layer is built instead.
                    var isforEach=ele.porps.seniorConf.isforEach
                    // true 表示可以使用动态数据
                    isforEach = if(isforEach != null && isforEach){
                        ele.porps.seniorConf.disabledDynamicData
                    }else{
                        false
                    }
                    var grandparentFieldName:String=""
                    if (isforEach==true) {
                        // grandparentFieldName is the field path of the nearest ancestor that
                        // itself repeats. It is stripped from descendant paths so they can be
                        // checked relative to that ancestor. For top-level lists it stays empty.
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
                        // sourceData was defaulted by correctionOriginData, so this !! holds.
                        isforEach = childIsUseArrayData(
                            ele.porps.seniorConf.sourceData!!,
                            getFieldName(ele.porps.seniorConf),
                            childData,
                            grandparentFieldName
                        )
                    }
                    var arrayData: JsonArray? = null
                    if (isforEach==true) {
                        // No row JSON is passed here, so the array is read from apiResult using
                        // the element's full field path; for example, "api1/list/ArrayItem"
                        // returns the list array.
                        arrayData = getArrayDataByForeach(
                            ele,
                            ele.porps.seniorConf,
                            null,
                            0,
                            grandparentFieldName
                        )
                        // An empty or missing array turns repetition off, and the element is built
                        // once as a plain layer.
                        isforEach = arrayData != null && arrayData.size() > 0
                    }
                    // The neighbour tests compare the configured coordinates of all elements in
                    // the container.
                    val isHaveRight=isHaveRightElement(element,ele)
                    val isHaveLeft=isHaveLeftElement(element,ele)
                    val isForDirection=ele.porps.seniorConf.isForDirection
                    // A row list is wrapped in a horizontal scroll view only when all of these
                    // hold: loadTag is not "AiChat", the list repeats sideways (isForDirection),
                    // and no element sits to its right, so the scroller can run to the edge.
                    // isForDirection is non-null after correctionOriginData.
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
                    // When the list is not wrapped, it carries the element's own margins and
                    // orientation (isInList true); when it is wrapped, the scroll view carries the
                    // margins. isNestList false means all descendants get isUsed set afterwards,
                    // so this loop skips them.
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
                            // After layout, listeners realign neighbours with the list's real
                            // size: right-hand neighbours for a horizontal list, neighbours below
                            // otherwise.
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
                        // A non-repeating layer is built from its own size and position. Its
                        // children are handled later by this same loop as separate elements.
                        createDivLayerLayout(ele)
                    }
                    //div_layer 为div_layer 或bottom 时父布局为root_content， 找到pid的对应的父布局
                    val parent = viewData[ele.pid]

                    // isFloatParent is true for an absolutely positioned element whose parent is
                    // not "relative". findParentLayout returns the fl_floatContent view for any
                    // arguments, so every element placed by this loop lands in that frame,
                    // positioned by its own margins.
                    val pos = ele.porps.baseConf.position.trim()
                    val isAbs = pos == "absolute"
                    val parentIsNotRelative = parent != null && parent.porps.baseConf.position.trim() != "relative"
                    val isFloatParent = isAbs && parentIsNotRelative
                    // 如果父布局不是根布局，则寻找父布局是否是index=-1的元素，如果是仍然装载到根布局，但是设置float = true参数
                    val findLayout = findParentLayout(ele.pid, isFloatParent) as ViewGroup
                    // The view is registered under the element id before it is attached, so
                    // findParentLayout3 can find it when a descendant list is synced later.
                    views[ele.id] = layout

                    withContext(Dispatchers.Main) {
                        // When a scroll wrapper exists, it takes the layout as its only child and
                        // is itself added to the frame.
                        if (horizontalScrollViewLayout==null){
                            //添加到父布局中
                            findLayout.addView(layout)
                        }else{
                            horizontalScrollViewLayout.addView(layout)
                            findLayout.addView(horizontalScrollViewLayout)
                        }
                    }
                }else{
                    //先判断是否是div_layer 或者div
                    when(ele.type){
                        "div_layer", "div"->{
                            // Same three-step repetition decision and placement as the untyped
                            // branch above.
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
                            val parentIsNotRelative = parent != null && parent.porps.baseConf.position.trim() != "relative"
                            val isFloatParent = isAbs && parentIsNotRelative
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
                            // Text and button elements never repeat here; inside a repeated group
                            // they are built by createDivLayerLayoutByForeach with row data
                            // instead. Here they get no row JSON and row index 0, so a bound
                            // ArrayItem path falls back to sourceVar.value or the element's HTML.
                            val parent = viewData[ele.pid]

                            val pos = ele.porps.baseConf.position.trim()

                            val isAbs = pos == "absolute"

                            val parentIsNotRelative = parent != null && parent.porps.baseConf.position.trim() != "relative"

                            val isFloatParent = isAbs && parentIsNotRelative

                            // 如果父布局不是根布局，则寻找父布局是否是index=-1的元素，如果是仍然装载到根布局，但是设置float = true参数
                            val findLayout = findParentLayout(ele.pid, isFloatParent)
                            val layout = createTextLayout(ele, (findLayout as ViewGroup), null, 0)
                            // Buttons always centre their text, overriding the alignment applied
                            // by createTextLayout.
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
                            val parentIsNotRelative = parent != null && parent.porps.baseConf.position.trim() != "relative"
                            val isFloatParent = isAbs && parentIsNotRelative
                            // 如果父布局不是根布局，则寻找父布局是否是index=-1的元素，如果是仍然装载到根布局，但是设置float = true参数
                            val findLayout = findParentLayout(ele.pid, isFloatParent)
                            // Select elements are built without data binding or click handling.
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
                            val parentIsNotRelative = parent != null && parent.porps.baseConf.position.trim() != "relative"
                            val isFloatParent = isAbs && parentIsNotRelative
                            // 如果父布局不是根布局，则寻找父布局是否是index=-1的元素，如果是仍然装载到根布局，但是设置float = true参数
                            val findLayout = findParentLayout(ele.pid, isFloatParent)
                            // Icons get no row data here, so {{…}} variables in their URL resolve
                            // from apiResult or from the clickParams of row 0.
                            val layout = createIconLayout(ele, (findLayout as ViewGroup), null, 0)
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
                            val parentIsNotRelative = parent != null && parent.porps.baseConf.position.trim() != "relative"
                            val isFloatParent = isAbs && parentIsNotRelative
                            val findLayout = findParentLayout(ele.pid, isFloatParent)
                            // With disabledRotating set, all image siblings that share this pid
                            // and the flag form one banner. When there are two or more,
                            // findBannerImages marks them used, so they are not built again as
                            // separate images.
                            if (ele.porps.seniorConf.disabledRotating){
                                //找到所有child=image的元素，这些元素是一个轮播图，而且有共同的pid
                                val bannerImageEle=findBannerImages(element,ele.pid)
                                // The parent element's size and position define the banner
                                // container. When the image has no parent, findParentData returns
                                // null and createDivLayerLayout uses the image's own
                                // configuration.
                                val findParentData=findParentData(ele.pid)
                                val layout = createBannerLayout(ele, (findLayout as ViewGroup), bannerImageEle,findParentData)
                                //添加到父布局中
                                views[ele.id] = layout
                                withContext(Dispatchers.Main) {
                                    findLayout.addView(layout)
                                }
                            }else{
                                // A single image, loaded with no row JSON and index 0.
                                val layout = createImageLayout(ele, (findLayout as ViewGroup), null, 0)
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
                            val parentIsNotRelative = parent != null && parent.porps.baseConf.position.trim() != "relative"
                            val isFloatParent = isAbs && parentIsNotRelative
                            // 如果父布局不是根布局，则寻找父布局是否是index=-1的元素，如果是仍然装载到根布局，但是设置float = true参数
                            val findLayout = findParentLayout(ele.pid, isFloatParent)
                            // Input elements are built with no row data, so bound values come from
                            // apiResult or from their configured defaults.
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


    /**
     * Walks up the ancestor chain by pid. For each ancestor view found in views, it sets
     * WRAP_CONTENT (-2) on the height when forDirection is true and on the width otherwise, and
     * sets the view's minimum size to the element's configured width and height as raw px values,
     * without dp conversion. The walk ends at a missing view, a missing element or a null pid.
     * forDirection must be non-null whenever the view's params are one of the three handled types.
     */
    private fun modifyParentLayoutWh(pid: String?, forDirection: Boolean?,) {
        pid ?: return

        val parentLayout: View? = findParentLayout3(pid)
        val element: Element? = viewData[pid]
        if (parentLayout != null) {
            val layoutParams = parentLayout.layoutParams
            if (layoutParams is LinearLayout.LayoutParams) {
                if (forDirection!!) {
                    layoutParams.height = -2
                } else {
                    layoutParams.width = -2
                }
            } else if (layoutParams is RelativeLayout.LayoutParams) {

                if (forDirection!!) {
                    layoutParams.height = -2
                } else {
                    layoutParams.width = -2
                }
            } else if (layoutParams is FrameLayout.LayoutParams) {

                if (forDirection!!) {
                    layoutParams.height = -2
                } else {
                    layoutParams.width = -2
                }
            }
            parentLayout.layoutParams = layoutParams

            if (element != null) {
                parentLayout.minimumWidth = element.porps.baseConf.width.toInt()
                parentLayout.minimumHeight = element.porps.baseConf.height.toInt()

                Log.d(TAG, "modifyParentLayoutWh: id = ${pid}")
                modifyParentLayoutWh(element.pid, forDirection)
            }

        }


    }

    /**
     * Registers ParentLayoutWidthHeightListener on the list's view tree, together with the given
     * parent layer, so it runs on later global layout passes. Nothing is registered when
     * parentLayout is null.
     */
    internal fun syncParentLayoutWh(
        linearLayout: ShapeLinearLayout,
        parentLayout: ShapeRelativeLayout?,
        baseConf: PropBaseConf,
        seniorConf: PropSeniorConf
    ) {
        Log.d(TAG, "syncParentLayoutWh2--")
        parentLayout ?: return
        linearLayout.viewTreeObserver.addOnGlobalLayoutListener(
            ParentLayoutWidthHeightListener(
                linearLayout,
                parentLayout,
                this@MaterialCenterParseHelper,
                seniorConf,
                baseConf
            )
        )

    }

    /**
     * Finds the ancestor whose size should follow the list. Starting at pid, it skips ancestors
     * that themselves repeat (isforEach true) and climbs to their parent. It then registers
     * ParentLayoutWhCorrectionListener for the first non-repeating ancestor that has both a view
     * in views and an entry in viewData. If either lookup fails at some level, no listener is
     * registered.
     */
    internal fun syncParentLayoutWh(
        linearLayout: ShapeLinearLayout,
        pid: String?,
        baseConf: PropBaseConf,
        seniorConf: PropSeniorConf
    ) {
        Log.d(TAG, "syncParentLayoutWh pid = ${pid}")
        pid ?: return
        val parentLayout: View? = findParentLayout3(pid)
        val parentElement: Element? = viewData[pid]
        Log.d(TAG, "syncParentLayoutWh2")
        if (parentLayout != null && parentElement != null) {
            if (parentElement.porps.seniorConf.isforEach != null && parentElement.porps.seniorConf.isforEach!!) {
                syncParentLayoutWh(linearLayout, parentElement.pid, baseConf, seniorConf)
            } else {
                linearLayout.viewTreeObserver.addOnGlobalLayoutListener(
                    ParentLayoutWhCorrectionListener(
                        linearLayout,
                        this@MaterialCenterParseHelper,
                        parentLayout,
                        parentElement,
                        baseConf,
                        seniorConf
                    )
                )
            }
        }
    }

    /**
     * Builds the data path a bound element reads, in the form "interfaceId/field". With sourceData
     * 0, label2 wins over name, and the interface id is the part of sourceVar.id before the first
     * underscore. With sourceData 1, interfaceId and filedName are joined. Once
     * isAmendInterfacePath is set, the stored value is already a relative path and is returned
     * unchanged. Unbound elements give "". Example: id "api3_items" with label2
     * "items/ArrayItem/title" gives "api3/items/ArrayItem/title".
     */
    private fun getFieldName(seniorConf: PropSeniorConf): String {
        var filedName = ""
        val sourceData = seniorConf.sourceData
        val disabledDynamicData = seniorConf.disabledDynamicData

        if (disabledDynamicData) {
            if (sourceData?.equals(0) == true) {

                if (seniorConf.isAmendInterfacePath) {
                    filedName = seniorConf.sourceVar!!.id
                    Log.e(TAG, "getFieldName:filedName1 ${filedName}")
                } else {
                    val sourceVar = seniorConf.sourceVar
                    if (sourceVar != null) {
                        if (sourceVar.label2 != null) {
                            val interfaceId = sourceVar.id.split("_")[0]
                            filedName = "${interfaceId}/${sourceVar.label2}"
                            Log.e(TAG, "getFieldName:id2 ${sourceVar.id}")
                            Log.e(TAG, "getFieldName:filedName2 ${filedName}")
                        } else if (sourceVar.name != null) {
                            val interfaceId = sourceVar.id.split("_")[0]
                            filedName = "${interfaceId}/${sourceVar.name}"
                            Log.e(TAG, "getFieldName:filedName3 ${filedName}")
                        }
                    }
                }

            } else if (sourceData?.equals(1) == true) {
                if (seniorConf.isAmendInterfacePath) {
                    filedName = seniorConf.filedName!!
                } else {
                    filedName = seniorConf.filedName?.let {
                        "${seniorConf.interfaceId}/${seniorConf.filedName}"
                    } ?: ""
                }
            }
        }
        return filedName
    }

    /**
     * Image counterpart of getFieldName. For mapping type 0 it prefers varParams.label2, then
     * vars.varName, then varParams.name, each prefixed with the part of varParams.id before the
     * first underscore. Type 1 joins the plugin's interfaceId and filedName. imgMap must be
     * non-null. Unbound images and other mapping types give "".
     */
    private fun getFieldNameForImage(seniorConf: PropSeniorConf): String {
        val filedName: String
        val imgMap = seniorConf.imgMap!!
        val type = imgMap.type
        val disabledDynamicData = seniorConf.disabledDynamicData
        if (disabledDynamicData) {
            filedName = when (type) {
                0 -> {
                    Log.d(TAG, "getFieldNameForImage:imageUrl${GsonUtils.toJson(seniorConf)}")
                    val pluginParams = seniorConf.imgMap!!.vars
                    if (pluginParams.varParams != null && pluginParams.varParams.label2 != null &&
                        pluginParams.varParams.label2.length > 0
                    ) {
                        val interfaceId = pluginParams.varParams.id.split("_")[0]
                        "${interfaceId}/${pluginParams.varParams.label2}"
                    } else if (pluginParams.varParams != null && pluginParams.varName != null && pluginParams.varName!!.length > 0) {
                        val interfaceId = pluginParams.varParams.id.split("_")[0]
                        "${interfaceId}/${pluginParams.varName}"
                    } else if (pluginParams.varParams != null && pluginParams.varParams.name != null && pluginParams.varParams.name.length > 0) {
                        val interfaceId = pluginParams.varParams.id.split("_")[0]
                        "${interfaceId}/${pluginParams.varParams.name}"
                    } else {
                        ""
                    }

                }

                1 -> {
                    val pluginParams = seniorConf.imgMap!!.plugin
                    if (pluginParams.varParams != null && pluginParams.varParams.filedName != null &&
                        pluginParams.varParams.filedName!!.length > 0
                    ) {
                        "${pluginParams.varParams.interfaceId}/${pluginParams.varParams.filedName}"
                    } else {
                        ""
                    }
                }

                else -> {
                    ""
                }
            }
        } else {
            filedName = ""
        }
        return filedName
    }

    /**
     * Returns the JSON array an element repeats over, or null. The path comes from getFieldName;
     * inside a parent row (jsonElement set), the repeating ancestor's path is cut out so the
     * remainder applies to that row. Only paths containing ArrayItem qualify. The reduced path is
     * written back into the element (sourceVar.id for sourceData 0, filedName otherwise) and
     * isAmendInterfacePath is set, so getFieldName returns it verbatim from then on.
     */
    private fun getArrayDataByForeach(
        ele: Element,
        seniorConf: PropSeniorConf,
        jsonElement: JsonElement?,
        index: Int,
        grandparentFieldName: String,
    ): JsonArray? {

        Log.e(TAG, "getArrayDataByForeach:eleid ${ele.id}")
        var filedName = getFieldName(seniorConf)
        Log.e(TAG, "getArrayDataByForeach:grandparentFieldName ${grandparentFieldName}  filedName ${filedName}")
        // Example: an ancestor path of "api1/list/ArrayItem" and an own path of
        // "api1/list/ArrayItem/children/ArrayItem" leave "/children/ArrayItem", then
        // "children/ArrayItem". On a row {"children":[…]} that path yields the children array.
        if (jsonElement != null && grandparentFieldName.length > 0) {
            val filedName1 = filedName.replace(grandparentFieldName, "")
            Log.e(TAG, "getArrayDataByForeach:filedName1 ${filedName1}")
            filedName = filedName1
            if (filedName1.startsWith("/")) {
                filedName = filedName1.removePrefix("/")
            }
            Log.e(TAG, "getArrayDataByForeach:filedName2 ${filedName}")
        }
        if (filedName.length > 0 && filedName.contains("ArrayItem")) {
            ele.porps.seniorConf.isAmendInterfacePath = true
            val sourceData = seniorConf.sourceData
            if (sourceData?.equals(0) == true) {
                ele.porps.seniorConf.sourceVar?.id = filedName
            } else {
                ele.porps.seniorConf.filedName = filedName
            }
            Log.e(
                TAG,
                "getArrayDataByForeach:ele ${GsonUtils.toJson(ele)} seniorConf ${GsonUtils.toJson(seniorConf)}"
            )
            if (jsonElement != null) {

                val valueByPath = getValueByPath2(filedName, jsonElement)
                Log.e(TAG, "getArrayDataByForeach:valueByPath2 ${valueByPath}")
                if (valueByPath != null) {
                    // A string value is taken to be serialized JSON and is parsed into an array;
                    // an array element is returned as it is.
                    return (if (valueByPath!! is String) {
                        GsonUtils.fromJson(valueByPath!! as String, JsonArray::class.java)
                    } else {
                        valueByPath!! as JsonArray?
                    })
                }
            } else {
                // Top-level lists read from apiResult using the full path.
                val valueByPath = getValueByPath(filedName)
                Log.e(TAG, "getArrayDataByForeach:valueByPath ${valueByPath}")
                if (valueByPath != null) {
                    return (if (valueByPath!! is String) {
                        GsonUtils.fromJson(valueByPath!! as String, JsonArray::class.java)
                    } else {
                        valueByPath!! as JsonArray?
                    })
                }
            }
        }
        return null
    }


    /**
     * Raises each child's zIndexString to its direct parent's value when the child's is lower,
     * comparing with compareZIndex. Elements are changed in place and the same list is returned.
     * Example: a parent at "5" and a child at "2" leave the child at "5"; a child at "7" keeps
     * "7". Processing runs in list order, so a grandchild inherits a raised value only if its
     * parent appears earlier in the list.
     */
    private fun syncChildZindexFromParent(items: List<Element>): List<Element> {
        val elementMap = items.associateBy { it.id }
        items.forEach { element ->
            element.pid?.takeIf { it.isNotEmpty() }?.let { parentId ->

                val childZIndex = element.porps.baseConf.zIndexString!!
                val parentElement = elementMap[parentId]
                if (parentElement != null) {
                    val parentZIndex = parentElement.porps.baseConf.zIndexString!!
                    if (compareZIndex(childZIndex, parentZIndex) < 0) {
                        element.porps.baseConf.zIndexString = parentZIndex
                    }
                }
            }
        }

        return items
    }

    /**
     * Puts elements without a pid first. Each remaining child that appears before its parent is
     * then moved to just after that parent. Children are collected from the end and reinserted one
     * by one at parentIndex + 1, which keeps their original relative order. Example: [C1(pid P),
     * C2(pid P), P(pid X)] becomes [P, C1, C2]. A child whose parent is top-level or absent stays
     * where it is.
     */
    private fun sortItemsByPid(items: List<Element>): List<Element> {
        val noPidItems = items.filter { it.pid.isNullOrEmpty() }.toMutableList()
        val pidItems = items.filter { !it.pid.isNullOrEmpty() }.toMutableList()
        val toMove = mutableListOf<Element>()
        for (i in pidItems.indices.reversed()) {
            val item = pidItems[i]
            // indexOfLast picks the last element with the parent's id when ids repeat.
            val parentIdIndex = pidItems.indexOfLast { it.id == item.pid }
            if (parentIdIndex != -1 && i < parentIdIndex) {
                toMove.add(item)
                pidItems.removeAt(i)
            }
        }
        toMove.forEach { item ->
            val parentIndex = pidItems.indexOfLast { it.id == item.pid }
            if (parentIndex != -1) {
                pidItems.add(parentIndex + 1, item)
            }
        }
        return (noPidItems + pidItems).toMutableList()
    }

    /**
     * Stable sort by zIndexString using compareZIndex, falling back to the numeric zIndex on ties.
     * Equal elements keep their incoming order because Kotlin's sortedWith is stable. zIndexString
     * must be set, which correctionOriginData ensures.
     */
    private fun sortItemsByZindex(items: List<Element>): List<Element> {
        // 如果z-index相同，则按zIndexInt排序
        return items
            .sortedWith(Comparator { a: Element, b: Element ->
                val aZIndex = a.porps.baseConf.zIndexString
                val bZIndex = b.porps.baseConf.zIndexString
                when {
                    compareZIndex(aZIndex!!, bZIndex!!) < 0 -> -1
                    compareZIndex(aZIndex, bZIndex) > 0 -> 1
                    else -> a.porps.baseConf.zIndex.compareTo(b.porps.baseConf.zIndex)
                }
            }).toMutableList()
    }

    // Numeric z-index strings are compared by value; anything else is compared as text.
    private fun compareZIndex(a: String, b: String): Int {
        // Example: "10" and "9" both parse, so 10 sorts after 9, whereas as text "10" would sort
        // before "9". Comparing "auto" with "3" falls back to text comparison.
        val aNum = a.trim().toDoubleOrNull()
        val bNum = b.trim().toDoubleOrNull()
        return if (aNum != null && bNum != null) aNum.compareTo(bNum) else a.compareTo(b)
    }


    /**
     * 根据元素配置创建图层布局
     */
    private fun createDivLayerLayout(ele: Element, parentData: Element? = null): ShapeRelativeLayout {
        // Builds a non-repeating layer as a ShapeRelativeLayout with position, rotation, alpha,
        // border, background, clipping and, when configured, a click handler. All configured sizes
        // are in dp and are converted with dp2px.
        val baseConf = ele.porps.baseConf
        val seniorConf = ele.porps.seniorConf
        // 创建根布局
        val layout = ShapeRelativeLayout(ctx)

        // Banner containers pass parentData and take the parent element's size and position, plus
        // 5dp of bottom padding.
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
            // With overflow "visible", the layer wraps its content and uses the configured size as
            // a minimum, so children placed beyond the box enlarge it. Any other value fixes the
            // size exactly.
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
                // Minimum sizes are in px after conversion, matching the fixed sizes of the other
                // branch.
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
        // Rotation, alpha, border, background and clipping are applied in this order. setBorder
        // and setBackground both write to the view's shape drawable builder.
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

            // The URL is resolved when the click happens, so it reads apiResult and clickParams as
            // they are at that moment. This layer has no row JSON, so ArrayItem variables resolve
            // from the clickParams of row 0.
            layout.setOnClickListener {
                var url = seniorConf.url
                val vars = this.extractContentInsideBraces(url)
                if (vars.isNotEmpty()) {
                    // 将 List 转换为可变的 MutableList
                    val variableList = vars.toMutableList()
                    // 提前提取出函数执行需要的变量
                    if (seniorConf.urlVarsMap != null) {
                        // With urlVarsMap configured, non-array variables are resolved through it
                        // first and array variables through parseClickParams afterwards. Without
                        // urlVarsMap, every variable goes to parseClickParams.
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
                // A sentinel result means parseClickParams has already shown a toast and nothing
                // should open.
                if (url == canNotClickTag || url == toPcClickTag) {
                    // 不允许点击
                    Log.d(TAG, "createDivLayerLayout click: $url")
                    return@setOnClickListener
                }
                // 处理token
                if (seniorConf.isAddToken) {
                    // Token appending: "page" becomes "page?token=t" and "page?id=1" becomes
                    // "page?id=1&token=t". Without a logged-in user that has a token, the URL is
                    // unchanged.
                    val token = UserInfoUtils.getUserInfo()?.token
                    if (token != null) {
                        url = "$url${if (url.contains("?")) "&" else "?"}"
                        url += "token=$token"
                    }
                }
                // The URL is logged with the token value replaced by ***.
                Log.d(TAG, "createDivLayerLayout click:${addProtocolIfMissing(url).replace(Regex("token=[^&]*"), "token=***")}")
                // With no actionType, the target opens non-fullscreen; with any actionType other
                // than "dialog" it opens fullscreen. loadTag picks the event class: AiUrlClick for
                // "AiChat", otherwise AiUrlClickForHome carrying the tag.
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
        parentLayout: ShapeRelativeLayout? = null
    ): ShapeLinearLayout {
        // Builds a repeated group: a ShapeLinearLayout holding one ShapeRelativeLayout row per
        // item of arrayDataByForeach. Each row gets this element's styling and click handler. Each
        // descendant is built inside the row with that row's JSON and index, so bound paths
        // containing ArrayItem read from the item. Nested repeating descendants recurse with the
        // row item as their data source and isNestList true. The list is returned detached; the
        // caller attaches it.
        Log.d(TAG, "createDivLayerLayoutByForeach:id ${ele.id}")
        val baseConf = ele.porps.baseConf
        val seniorConf = ele.porps.seniorConf
        // isInList false means the caller wraps the list in a scroll view, which carries the
        // margins. The list is then a plain horizontal one with no margins.
        val listLayout = if (isInList) {
            createLinearLayout(baseConf, seniorConf)
        } else {
            createLinearLayout()
        }
        var parentFieldName = ""
        // The lookup is called with ele.id, so it starts at ele itself; ele repeats, so
        // parentFieldName is ele's own field path. Descendant paths are taken relative to it when
        // deciding which descendants to include.
        val topParentData = findParentDataByForeach(eles, ele.id)
        if (topParentData != null) {
            parentFieldName = getFieldName(topParentData.porps.seniorConf)
            Log.d(TAG, "createDivLayerLayoutByForeach:grandparentFieldName $parentFieldName")
        }
        // Direct children are always included. Deeper descendants are included unless their
        // relative path ends with ArrayItem, and the search does not enter descendants that repeat
        // themselves.
        val systemChildData = findChildData(ele.id, eles, true, parentFieldName)
        // Same three-step ordering as in createLayout, applied only to this group's descendants.
        var sortedChildData = syncChildZindexFromParent(systemChildData)
        sortedChildData = sortItemsByPid(sortedChildData)
        sortedChildData = sortItemsByZindex(sortedChildData)
        // 修正所有的子数据的位置 需要减去父容器的top和left
        sortedChildData.forEach { it ->
            if (!it.porps.baseConf.isAmendMargin) {
                // isAmendMargin makes the shift happen once per element, even though the group may
                // be built again, for example once for each row of an outer list. Example: a
                // parent originLeft of 20 and a child left of 35 give the child left 15, its
                // offset within the row.
                it.porps.baseConf.isAmendMargin = true
                it.porps.baseConf.top -= ele.porps.baseConf.originTop
                it.porps.baseConf.left -= ele.porps.baseConf.originLeft
            }
        }
        // 遍历数组
        arrayDataByForeach.forEachIndexed { index, item ->
            // Banner images marked used by the previous row are laid out again in this one.
            sortedChildData.forEach { if (it.type == "image") it.isUsed = false }
            // 创建布局
            val layout = ShapeRelativeLayout(ctx)

            // Right and bottom padding come from getAmendLayoutPadding and are ignored when not
            // positive. Example: width 200 with amendPaddingRight 30 gives a row minimum width of
            // px(200) − px(30) and 30dp of right padding.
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
                // When isForDirection is true, rows sit side by side, so the gap goes on the left;
                // otherwise rows stack and the gap goes on top.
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

            // Rows always wrap their content; their size comes from their children and the minimum
            // set above.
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
            // The handler is installed on each row separately, and only for a click action with a
            // non-empty URL.
            if (seniorConf.action != null && seniorConf.action == "click" && seniorConf.url.isNotEmpty()) {
                Log.d(TAG, "createDivLayerLayoutByForeach:setOnClickListener url:${seniorConf.url}")

                // Row handlers capture item and index. ArrayItem variables in the URL therefore
                // resolve from this row's JSON first, and from this row's clickParams second.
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
                            // Same token rule as the other handlers: "&token=" when the URL
                            // already contains "?", "?token=" otherwise, and no change without a
                            // token.
                            val userInfo = UserInfoUtils.getUserInfo()
                            userInfo?.token?.let { token ->
                                url += if (url.contains("?")) {
                                    "&token=$token"
                                } else {
                                    "?token=$token"
                                }
                            }
                        }
                        Log.d(TAG, "createTextLayout click:${addProtocolIfMissing(url).replace(Regex("token=[^&]*"), "token=***")}")
                        // Open mode and event class follow the same rules as the handler in
                        // createDivLayerLayout.
                        if (seniorConf.actionType == null) {

                            if (loadTag == "AiChat") {
                                EventBus.getDefault().post(AiUrlClick(docUrl = addProtocolIfMissing(url), isFullScreen = false))
                            } else {
                                EventBus.getDefault().post(AiUrlClickForHome(addProtocolIfMissing(url), false, loadTag))
                            }
                        } else {
                            if (loadTag == "AiChat") {
                                EventBus.getDefault().post(AiUrlClick(docUrl = addProtocolIfMissing(url), isFullScreen = seniorConf.actionType != "dialog", type = seniorConf.actionType))
                            } else {
                                EventBus.getDefault().post(
                                    AiUrlClickForHome(
                                        docUrl = addProtocolIfMissing(url),
                                        isFullScreen = seniorConf.actionType != "dialog",
                                        type = seniorConf.actionType,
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
            // Each descendant not yet consumed is built into this row. Elements marked isUsed by a
            // nested group or a banner are skipped; image flags were reset at the top of the row.
            sortedChildData.forEach { data ->
                if (!data.isUsed) {
                    // Untyped elements take the same path as div and div_layer below.
                    if (data.type == null) {
                        val dataSeniorConf = data.porps.seniorConf
                        // 判断是否是循环
                        var isLoop = dataSeniorConf.isforEach != null && dataSeniorConf.isforEach == true && dataSeniorConf.disabledDynamicData
                        var childParentFieldName = ""
                        // 如果是循环的话 根据source变量来过滤出来属于这个节点的数据
                        if (isLoop) {
                            // childParentFieldName is the path of this descendant's nearest
                            // repeating ancestor, often ele itself. It is stripped from paths
                            // before the ArrayItem check.
                            val childTopParentData = findParentDataByForeach(eles, data.pid)
                            if (childTopParentData != null) {
                                childParentFieldName = getFieldName(childTopParentData.porps.seniorConf)
                                Log.d(TAG, "childIsUseArrayData:grandparentFieldName $childParentFieldName")
                            }
                            val childData = findChildData(data.id, eles, true, childParentFieldName)
                            // sourceData was defaulted by correctionOriginData, so this !! holds.
                            isLoop = childIsUseArrayData(dataSeniorConf.sourceData!!, getFieldName(dataSeniorConf), childData, childParentFieldName)
                        }
                        var childArrayData: JsonArray? = null
                        // 如果有数组里的内容的话 则调用此方法进行渲染
                        if (isLoop) {
                            // The nested array is read from this row's item, not from apiResult.
                            childArrayData = getArrayDataByForeach(data, dataSeniorConf, item, index, childParentFieldName)
                            isLoop = childArrayData != null && childArrayData.size() > 0
                        }
                        val haveRightElement = isHaveRightElement(eles, data)
                        val haveLeftElement = isHaveLeftElement(eles, data)
                        var scrollView: ViewGroup? = null
                        // Same scroll-wrapper rule as in createLayout: loadTag is not "AiChat",
                        // the list repeats sideways, and nothing sits to its right.
                        if (loadTag != "AiChat" && dataSeniorConf.isForDirection!! && !haveRightElement) {
                            scrollView = createHorizontalScrollView(data.porps.baseConf, haveLeftElement)
                        }
                        val divLayerLayout = if (isLoop) {
                            // The recursive call passes isNestList true, so it does not mark
                            // descendants used; the outermost call does that once, at the end.
                            createDivLayerLayoutByForeach(data, childArrayData!!, eles, scrollView == null, true, layout)
                        } else {
                            createDivLayerLayout(data)
                        }
                        if (isLoop) {
                            val linearLayout = divLayerLayout as ShapeLinearLayout
                            // Size sync climbs from this nested list's parent, while neighbour
                            // sync is registered against the outer element ele and follows the
                            // outer direction.
                            syncParentLayoutWh(linearLayout, data.pid, data.porps.baseConf, data.porps.seniorConf)
                            if (seniorConf.isForDirection != null && seniorConf.isForDirection!!) {
                                syncRightChildLocation(eles, ele, linearLayout)
                            } else {
                                syncBottomChildLocation(eles, ele, linearLayout)
                            }
                        }
                        // addView into the row runs on the main thread, as the other element
                        // insertions here do.
                        withContext(Dispatchers.Main) {
                            val scroll = scrollView
                            if (scroll != null) {
                                scroll.addView(divLayerLayout)
                                layout.addView(scroll)
                            } else {
                                layout.addView(divLayerLayout)
                            }
                        }
                        // return@forEach ends the handling of this descendant only; the loop moves
                        // on to the next one.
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
                            val haveRightElement = isHaveRightElement(eles, data)
                            val haveLeftElement = isHaveLeftElement(eles, data)
                            var scrollView: ViewGroup? = null
                            if (loadTag != "AiChat" && dataSeniorConf.isForDirection!! && !haveRightElement) {
                                scrollView = createHorizontalScrollView(data.porps.baseConf, haveLeftElement)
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
                            // Text bound inside a row stores its resolved value in clickParams
                            // under this row index, where click handlers of the same row can find
                            // it.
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
                            // A rotating image inside a row forms a banner with its rotating
                            // siblings, taken from this group's descendant list.
                            if (data.porps.seniorConf.disabledRotating) {
                                // 获取该图片下面的所有图片数据
                                val bannerImageList = findBannerImages(systemChildData, data.pid)
                                // The banner container takes its size from the parent element
                                // found in viewData.
                                val parentData = findParentData(data.pid)
                                val bannerLayout =
                                    createBannerLayout(data, layout, bannerImageList, parentData)
                                withContext(Dispatchers.Main) {
                                    layout.addView(bannerLayout)
                                }
                            } else {
                                // Plain images inside a row bind with the row item, so an
                                // ArrayItem image path reads that row's URL.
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
                            // Selects inside a row get no row data.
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
            // The row is added to the still-detached list on the current thread. The list reaches
            // the view tree only when the caller attaches it.
            listLayout.addView(layout)
        }
        // 非嵌套循环时将所有子节点标记为已使用
        if (!isNestList) {
            // The outermost call marks every descendant of ele, at any depth, as used, so
            // createLayout does not build them again as top-level elements.
            findChildDataForAll(ele.id).forEach {
                Log.d(TAG, "createDivLayerLayoutByForeach:setUsed id ${it.id}")
                it.isUsed = true
            }
        }
        return listLayout
    }


    /**
     * 同步外级linearlayout 与下方相邻元素布局大小
     */
    private fun syncBottomChildLocation(
        element: ArrayList<Element>, ele: Element, linearLayout: ShapeLinearLayout
    ) {
        // Registers a BottomChildLocationListener on the list for every other element in the
        // container whose top is below this element's top and whose horizontal span overlaps it.
        // Example: list at left 0, width 100, top 10. An element at left 90, top 200 overlaps (90
        // ≤ 100) and gets a listener; one at left 120 does not. All container elements are tested,
        // not only siblings.
        val left = ele.porps.baseConf.left;
        val top = ele.porps.baseConf.top;
        val right = ele.porps.baseConf.left + ele.porps.baseConf.width;
        for (ele2 in element) {
            if (ele2.id != ele.id) {
                val left1 = ele2.porps.baseConf.left;
                val top1 = ele2.porps.baseConf.top;
                val right1 = ele2.porps.baseConf.left + ele2.porps.baseConf.width;
                if (top1 > top) { //下方元素
                    if (!(right1 < left || left1 > right)) {//是否与线性布局相邻
                        linearLayout.viewTreeObserver.addOnGlobalLayoutListener(
                            BottomChildLocationListener(
                                linearLayout, this, ele2, ele
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * 同步外级linearlayout 与右方（右外左内）相邻元素布局大小
     */
    private fun syncRightChildLocation(
        element: ArrayList<Element>, ele: Element, linearLayout: ShapeLinearLayout
    ) {
        // Registers a RightChildLocationListener for every other element that starts right of this
        // element's right edge and overlaps it vertically. Edges that exactly touch still count as
        // overlap.
        val top = ele.porps.baseConf.top;
        val right = ele.porps.baseConf.left + ele.porps.baseConf.width;
        val bottom = ele.porps.baseConf.top + ele.porps.baseConf.height;
        for (ele2 in element) {
            if (ele2.id != ele.id) {
                val left1 = ele2.porps.baseConf.left;
                val top1 = ele2.porps.baseConf.top;
                val bottom1 = ele2.porps.baseConf.top + ele2.porps.baseConf.height;
                if (left1 > right) { //右方元素
                    if (!(top1 > bottom || bottom1 < top))  //是否与线性布局相邻
                        linearLayout.viewTreeObserver.addOnGlobalLayoutListener(
                            RightChildLocationListener(
                                linearLayout, this, ele2, ele
                            )
                        )
                }
            }
        }
    }

    /**
     * True when some other element starts right of this element's right edge and overlaps its
     * vertical span. Example: an element at top 0, height 50, left 100, width 100 has its right
     * edge at 200. Another at left 210, top 40, height 20 spans 40–60, which meets 0–50, so the
     * result is true.
     */
    private fun isHaveRightElement(element: ArrayList<Element>, ele: Element): Boolean {
        val top = ele.porps.baseConf.top;
        val right = ele.porps.baseConf.left + ele.porps.baseConf.width;
        val bottom = ele.porps.baseConf.top + ele.porps.baseConf.height;
        for (ele2 in element) {
            if (ele2.id != ele.id) {
                val left1 = ele2.porps.baseConf.left;
                val top1 = ele2.porps.baseConf.top;
                val bottom1 = ele2.porps.baseConf.top + ele2.porps.baseConf.height;
                if (left1 > right) { //右方元素
                    if (!(top1 > bottom || bottom1 < top))  //是否与线性布局相邻
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Mirror of isHaveRightElement: true when another element ends before this element's left edge
     * and overlaps it vertically. Its only effect is on how wide a scroll wrapper is made.
     */
    private fun isHaveLeftElement(element: ArrayList<Element>, ele: Element): Boolean {
        val top = ele.porps.baseConf.top;
        val left = ele.porps.baseConf.left;
        val bottom = ele.porps.baseConf.top + ele.porps.baseConf.height;
        for (ele2 in element) {
            if (ele2.id != ele.id) {
                val right1 = ele2.porps.baseConf.left + ele2.porps.baseConf.width
                val top1 = ele2.porps.baseConf.top
                val bottom1 = ele2.porps.baseConf.top + ele2.porps.baseConf.height
                if (right1 < left) { //左方元素
                    if (!(top1 > bottom || bottom1 < top))  //是否与线性布局相邻
                        return true
                }
            }
        }
        return false
    }

    /**
     * 构建线性布局，用于容纳子元素或者做容器作用
     */
    private fun createLinearLayout(
        baseConf: PropBaseConf, seniorConf: PropSeniorConf
    ): ShapeLinearLayout {
        // List for a repeated group that is placed directly: margins come from the element's left
        // and top in dp, and it is horizontal when isForDirection is true, vertical otherwise.
        // isForDirection must be non-null.
        var layout = ShapeLinearLayout(ctx);
        var layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            ConvertUtils.dp2px(baseConf.left.toFloat()),
            ConvertUtils.dp2px(baseConf.top.toFloat()), 0, 0
        )
        Log.d(TAG, "createLinearLayout")
        layout.layoutParams = layoutParams;
        if (seniorConf.isForDirection!!) {
            layout.orientation = LinearLayout.HORIZONTAL;
        } else {
            layout.orientation = LinearLayout.VERTICAL;
        }
        return layout;
    }

    /**
     * 构建线性布局，用于容纳子元素或者做容器作用
     */
    private fun createLinearLayout(): ShapeLinearLayout {
        // List for a group placed inside a scroll wrapper: no margins and always horizontal, since
        // only sideways groups get a wrapper.
        var layout = ShapeLinearLayout(ctx);
        var layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        Log.d(TAG, "createLinearLayout")
        layout.layoutParams = layoutParams;
        layout.orientation = LinearLayout.HORIZONTAL;
        return layout;
    }

    /**
     * 构建水平滚动条 用于容纳子元素或者做容器作用
     */
    private fun createHorizontalScrollView(
        baseConf: PropBaseConf,
        haveLeftElement: Boolean,
    ): HorizontalScrollView {
        // Width in px. With a neighbour on the left, it is rootViewWidth minus the element's left
        // margin and minus 10dp; without one, rootViewWidth minus the left margin twice. Example:
        // rootViewWidth 1000px and left 12dp at 2× density (24px) give 956px with a left neighbour
        // and 952px without.
        var width = 0
        if (rootViewWidth == 0) {
            // Estimate used before rootView has been measured. It is stored in rootViewWidth,
            // which the layout listener later overwrites with the measured width.
            val margingleftRightDef: Int = ConvertUtils.dp2px(11f)
            rootViewWidth = ScreenUtil.getScreenWidth() - margingleftRightDef * 2
        }
        if (haveLeftElement) {
            //减去当前元素的左边距 及 预留10dp
            width = rootViewWidth - ConvertUtils.dp2px(baseConf.left.toFloat()) - ConvertUtils.dp2px(
                10f
            )
        } else {
            //左右两侧各减去左边距
            width =
                rootViewWidth - ConvertUtils.dp2px(baseConf.left.toFloat()) - ConvertUtils.dp2px(
                    baseConf.left.toFloat()
                )
        }
        val horizontalScrollView = HorizontalScrollView(ctx);
        var layoutParams = LinearLayout.LayoutParams(
            width, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            ConvertUtils.dp2px(baseConf.left.toFloat()),
            ConvertUtils.dp2px(baseConf.top.toFloat()), 0, 0
        )
        Log.d(TAG, "createHorizontalScrollView")
        horizontalScrollView.layoutParams = layoutParams;
        if (loadTag != "AiChat") {
            horizontalScrollView.isHorizontalScrollBarEnabled = false
        }
        return horizontalScrollView;
    }


    /**
     * Builds a text or button view. It sets size and margins in layout params that match the
     * parent type, then padding, rotation, alpha, border, background, font settings, shadow and
     * font family, then the text itself and an optional click handler. Inside a repeated group,
     * jsonElement and index are the row item and row index; outside one they are null and 0.
     */
    private fun createTextLayout(ele: Element, parentLayout: ViewGroup, jsonElement: JsonElement?, index: Int): ShapeTextView {

        val baseConf: PropBaseConf = ele.porps.baseConf
        val seniorConf: PropSeniorConf = ele.porps.seniorConf

        // 创建TextView
        val textView = ExcludeFontPaddingTextView(ctx)

        // 设置布局参数
        val lp: ViewGroup.MarginLayoutParams? = when (parentLayout) {
            is FrameLayout -> FrameLayout.LayoutParams(
                ConvertUtils.dp2px(baseConf.width.toFloat()),
                ConvertUtils.dp2px(baseConf.height.toFloat())
            )
            is RelativeLayout -> RelativeLayout.LayoutParams(
                ConvertUtils.dp2px(baseConf.width.toFloat()),
                ConvertUtils.dp2px(baseConf.height.toFloat())
            )
            is LinearLayout -> LinearLayout.LayoutParams(
                ConvertUtils.dp2px(baseConf.width.toFloat()),
                ConvertUtils.dp2px(baseConf.height.toFloat())
            )
            else -> null
        }

        Log.d(TAG, "createTextLayout:width" + baseConf.width.toFloat() + " height" + baseConf.height.toFloat() + " left" + baseConf.left.toFloat() + " top" + baseConf.top.toFloat())


        // A parent of another type yields null params, so no size or margin is applied and the
        // view takes the defaults of whatever it is added to.
        lp?.setMargins(
            ConvertUtils.dp2px(baseConf.left.toFloat()),
            ConvertUtils.dp2px(baseConf.top.toFloat()),
            0,
            0
        )
        textView.layoutParams = lp


        Log.d(TAG, "createTextLayout:padding" + baseConf.padding)
        // The padding includes the border width, so text does not run under the stroke.
        setPadding(textView, baseConf.padding, baseConf.borderWidth)

        Log.d(TAG, "createTextLayout:rotateType" + baseConf.rotateType + " rotate"  + baseConf.rotate)
        setRotate(textView, baseConf.rotateType, baseConf.rotate)

        Log.d(TAG, "createTextLayout:opacity" + baseConf.opacity)
        setAlpha(textView, baseConf.opacity)


        Log.d(TAG, "createTextLayout:borderRadius" + baseConf.borderRadius + " borderWidth" + baseConf.borderWidth + " borderStyle"  + baseConf.borderStyle  + " borderWidth" + baseConf.borderColor)
        setBorder(
            textView,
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


        Log.d(TAG, "createTextLayout:fillType" + baseConf.fillType + " background" + baseConf.background)
        setBackground(
            textView,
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

        Log.d(TAG, "createTextLayout:textColor" + baseConf.color)
        setTextColor(textView, baseConf.color)


        Log.d(TAG, "createTextLayout:fontWeight" + baseConf.fontWeight)
        setTextWeight(textView, baseConf.fontWeight)

        Log.d(TAG, "createTextLayout:fontStyle" + baseConf.fontStyle)
        setTextStyle(textView, baseConf.fontStyle)
        Log.d(TAG, "createTextLayout:textDecoration" + baseConf.textDecoration)
        setTextDecoration(textView, baseConf.textDecoration)
        Log.d(TAG, "createTextLayout:textAlign" + baseConf.textAlign)
        setTextAlign(textView, baseConf.textAlign, baseConf.alignItems)


        Log.d(TAG, "createTextLayout:lineHeight" + baseConf.lineHeight + " fontSize" + baseConf.fontSize)
        setTextHeight(textView, baseConf.lineHeight, baseConf.fontSize)

        Log.d(TAG, "createTextLayout:letterSpacing" + baseConf.letterSpacing + " fontSize" + baseConf.fontSize)
        setTextLetterSpacing(textView, baseConf.letterSpacing, baseConf.fontSize)

        Log.d(TAG, "createTextLayout:isLineBreak" + seniorConf.isLineBreak)
        setTextOverflow(textView, seniorConf.isLineBreak)

        Log.d(TAG, "createTextLayout:textSize" + baseConf.fontSize)
        // TextView.textSize takes sp, so fontSize is treated as sp here, while box sizes are
        // converted from dp.
        textView.textSize = baseConf.fontSize.toFloat()


        Log.d(TAG, "createTextLayout:text-shadow" + baseConf.textShadow)
        // 处理文字阴影效果
        processTextShadow(textView, baseConf)


        Log.d(TAG, "createTextLayout:font-family" + baseConf.fontFamily)
        AiIconFontHelper.applyFontToTextView(textView, baseConf.fontFamily)


        // Unbound text shows the element's HTML. Bound text picks its source by sourceData: 0
        // reads sourceVar.label2, then sourceVar.name, then sourceVar.value; 1 reads
        // interfaceId/filedName; any other value shows the HTML.
        if(!seniorConf.disabledDynamicData){
            setTextValue(textView, seniorConf, ele.element)
        }else{

            when (seniorConf.sourceData) {
                0 -> {
                    if(seniorConf.sourceVar != null && seniorConf.sourceVar!!.label2 != null){
                        Log.d(TAG, "getValueByPath label2 " + seniorConf.sourceVar!!.label2)

                        // A path containing ArrayItem is read from the row item after processPath
                        // keeps only the part after the last "ArrayItem/"; for example,
                        // "list/ArrayItem/title" reads "title". Outside a row, or when the value
                        // is missing, sourceVar.value is shown.
                        if(seniorConf.sourceVar!!.label2!!.contains("ArrayItem")){
                            Log.d(TAG, "getValueByPath label2 " + seniorConf.sourceVar!!.label2)
                            var path = seniorConf.sourceVar!!.label2
                            path = processPath(path!!)
                            Log.d(TAG, "getValueByPath label2 " + path)

                            val key = getLastPart(path)


                            if(jsonElement != null){
                                var value = getValueByPath2(path, jsonElement!!)
                                if (value != null) {
                                    // Each resolved value is also stored in clickParams under the
                                    // row index and the path's last segment, with tags removed.
                                    addClickParam(index, key, removeHtmlTags(value.toString()))
                                    setTextValue(textView, seniorConf, value.toString())
                                }else{
                                    setTextValue(textView, seniorConf,seniorConf.sourceVar!!.value )
                                }

                            }else{
                                setTextValue(textView, seniorConf,seniorConf.sourceVar!!.value )
                            }


                        }else{
                            // Other paths are read from apiResult as "pid/label2", with pid taken
                            // from sourceVar.id by correctionOriginData. A JSON null arrives as
                            // the text "null" and counts as missing.
                            var value = getValueByPath(seniorConf.sourceVar!!.pid + "/" + seniorConf.sourceVar!!.label2)
                            val key = getLastPart(seniorConf.sourceVar!!.label2!!)


                            if (value != null) {
                                if(value.toString() == "null"){
                                    setTextValue(textView, seniorConf, seniorConf.sourceVar!!.value)
                                }else{
                                    addClickParam(index, key, removeHtmlTags(value.toString()))
                                    setTextValue(textView, seniorConf, value.toString())
                                }

                            }else{
                                setTextValue(textView, seniorConf,seniorConf.sourceVar!!.value )
                            }

                        }


                    }else if(seniorConf.sourceVar != null && seniorConf.sourceVar!!.name != null){

                        Log.d(TAG, "getValueByPath name " + seniorConf.sourceVar!!.name)

                        // name is used only when label2 is null, with the same lookup and fallback
                        // rules.
                        if(seniorConf.sourceVar!!.name!!.contains("ArrayItem")) {
                            Log.d(TAG, "getValueByPath name " + seniorConf.sourceVar!!.name)
                            var path = seniorConf.sourceVar!!.name
                            path = processPath(path!!)
                            Log.d(TAG, "getValueByPath name " + path)

                            val key = getLastPart(path)


                            if(jsonElement != null){
                                var value = getValueByPath2(path, jsonElement!!)
                                if (value != null) {
                                    addClickParam(index, key, removeHtmlTags(value.toString()))
                                    setTextValue(textView, seniorConf, value.toString())
                                }else{
                                    setTextValue(textView, seniorConf,seniorConf.sourceVar!!.value )
                                }

                            }else{
                                setTextValue(textView, seniorConf,seniorConf.sourceVar!!.value )
                            }


                        }else {
                            val key = getLastPart(seniorConf.sourceVar!!.name!!)
                            var value = getValueByPath(seniorConf.sourceVar!!.pid + "/" + seniorConf.sourceVar!!.name)
                            if (value != null) {
                                if(value.toString() == "null"){
                                    setTextValue(textView, seniorConf, seniorConf.sourceVar!!.value)
                                }else{
                                    addClickParam(index, key, removeHtmlTags(value.toString()))
                                    setTextValue(textView, seniorConf, value.toString())
                                }
                            }else{
                                setTextValue(textView, seniorConf,seniorConf.sourceVar!!.value )
                            }
                        }

                    }else if (seniorConf.sourceVar != null) {
                        // A sourceVar without label2 or name shows its default value; with no
                        // sourceVar at all, the HTML is shown.
                        setTextValue(textView, seniorConf, seniorConf.sourceVar!!.value)
                    }else{
                        setTextValue(textView, seniorConf, ele.element)
                    }
                }
                1 -> {

                    // Fixed bindings need both interfaceId and filedName; otherwise the element's
                    // own HTML is shown.
                    if(seniorConf.interfaceId.isNullOrEmpty() || seniorConf.filedName == null){
                        setTextValue(textView, seniorConf, ele.element)
                    }else{
                        Log.d(TAG, "getValueByPath filedName " + ele.porps.seniorConf.filedName)

                        // Same ArrayItem handling as for label2 above, except that the fallback is
                        // the element's HTML rather than sourceVar.value.
                        if (seniorConf.filedName!!.contains("ArrayItem")) {
                            Log.d(TAG, "getValueByPath filedName " + seniorConf.filedName)
                            var path = seniorConf.filedName
                            path = processPath(path!!)
                            Log.d(TAG, "getValueByPath filedNamePath " + path)

                            val key = getLastPart(path)
                            if(jsonElement != null){
                                var value = getValueByPath2(path, jsonElement!!)
                                if (value != null) {
                                    addClickParam(index, key, removeHtmlTags(value.toString()))
                                    setTextValue(textView, seniorConf, value.toString())
                                }else{
                                    setTextValue(textView, seniorConf,ele.element )
                                }

                            }else{
                                setTextValue(textView, seniorConf,ele.element )
                            }

                        }else{
                            val key = getLastPart(seniorConf.filedName!!)
                            var value = getValueByPath(ele.porps.seniorConf.interfaceId + "/" + ele.porps.seniorConf.filedName)
                            if (value != null) {
                                if(value.toString() == "null"){
                                    setTextValue(textView, seniorConf,ele.element )
                                }else{
                                    addClickParam(index, key, removeHtmlTags(value.toString()))
                                    setTextValue(textView, seniorConf, value.toString())
                                }

                            }else{
                                setTextValue(textView, seniorConf,ele.element )
                            }
                        }
                    }

                }

                else -> {
                    setTextValue(textView, seniorConf,ele.element )
                }
            }


        }


        if(seniorConf.action != null && seniorConf.action == "click" && "${seniorConf.url}".length > 0) {
            Log.d(TAG, "createTextLayout:setOnClickListener url:${seniorConf.url}")
            // Same resolution as the layer handler, but using this view's row item and index, so
            // ArrayItem variables come from the row the text belongs to.
            textView.setOnClickListener {
                var url = seniorConf.url
                var removedItems = extractContentInsideBraces(url)

                if(removedItems.isNotEmpty()){
                    val mutableList = removedItems.toMutableList()
                    if(seniorConf.urlVarsMap != null){

                        var listItem =  mutableList.filter { it.contains("ArrayItem") }

                        mutableList.removeAll { it.contains("ArrayItem") }

                        if(mutableList.isNotEmpty()){
                            url = parseUrlVarsMap(url, mutableList, seniorConf)
                        }

                        url = parseClickParams(listItem, jsonElement, index, url, seniorConf)
                    }else{
                        url = parseClickParams(mutableList, jsonElement, index, url, seniorConf)
                    }
                }
                if (url == canNotClickTag || url == toPcClickTag) {
                    Log.d(TAG, "createTextLayout click: $url")
                    return@setOnClickListener
                } else {
                    if(seniorConf.isAddToken){
                        var token = UserInfoUtils.getUserInfo()?.token
                        if(token != null){
                            //判断url中是否包含 ？
                            if(url.contains("?")){
                                url = url + "&token=" + token
                            }else{
                                url = url + "?token=" + token
                            }
                        }
                    }
                }

                // Keep the token value out of the log
                Log.d(TAG, "createTextLayout click:" + addProtocolIfMissing(url).replace(Regex("token=[^&#]*"), "token=***"))

                if(seniorConf.actionType == null){
                    if(loadTag == "AiChat"){
                        EventBus.getDefault().post(
                            AiUrlClick(addProtocolIfMissing(url), false)
                        )
                    }else{
                        EventBus.getDefault().post(
                            AiUrlClickForHome(addProtocolIfMissing(url),false, loadTag)
                        )
                    }
                }else{
                    if(loadTag == "AiChat"){
                        EventBus.getDefault().post(
                            AiUrlClick(addProtocolIfMissing(url),seniorConf.actionType != "dialog", seniorConf.actionType)
                        )
                    }else{
                        EventBus.getDefault().post(AiUrlClickForHome(addProtocolIfMissing(url),seniorConf.actionType != "dialog", seniorConf.actionType, loadTag))
                    }
                }
            }
        }


        return textView
    }

    /**
     * Applies a CSS-like text-shadow. Values coloured with rgb are split by extractShadowParts;
     * others are split on commas. Three shadows give an emboss, four give an outline, and any
     * other count is ignored. Example: "1px 1px 0 #fff, 2px 2px 0 #000, 0 0 1px #333" has three
     * parts and goes to handleEmbossEffect.
     */
    private fun processTextShadow(shapeTextView: ShapeTextView, baseConf: PropBaseConf) {
        if (baseConf.textShadow.isNullOrEmpty()) return

        val shadowText = baseConf.textShadow!!
        val isRgbFormat = shadowText.startsWith("rgb")

        // 解析阴影参数
        val shadows = if (isRgbFormat) {
            extractShadowParts(shadowText)
        } else {
            shadowText.split(",").map { it.trim() }
        }

        when (shadows.size) {
            3 -> {
                // 3个参数: 浮雕效果
                handleEmbossEffect(shapeTextView, shadows,baseConf.color, isRgbFormat)

            }
            4 -> {
                // 4个参数: 描边效果
                handleOutlineEffect(shapeTextView, shadows, baseConf.color, isRgbFormat)
            }
            else -> {
                // 默认不处理 阴影
                Log.d(TAG, "processTextShadow 未知的阴影效果类型")
            }
        }
    }


    /**
     * 处理描边效果
     */
    private fun handleOutlineEffect(
        shapeTextView: ShapeTextView,
        shadows: List<String>,
        color: String,
        colorIsRgb: Boolean
    ) {
        // Outline effect. The text fill is set to the element's colour as a two-stop gradient of
        // that same colour. The stroke takes its colour from the first shadow and its width from
        // the absolute xOffset in dp. Example: a first part of "2px 0 0 #000" gives a 2dp stroke
        // coloured from "#000". Only the first of the four parts is used for the stroke.
        Log.d(TAG, "processTextShadow 检测到描边效果")
        val shadowProperties = if (colorIsRgb) {
            shadows.map { s ->
                val cols = s.split(Regex("""\s+(?![^()]*\))"""))

                ShadowProperty(
                    xOffset = cols[1],
                    yOffset = cols[2],
                    blurRadius = cols[3],
                    color = rgbStringToHex(cols[0])
                )
            }
        } else {
            shadows.map { s ->
                val cols = s.split(Regex("""\s+(?![^()]*\))"""))

                ShadowProperty(
                    xOffset = cols[0],
                    yOffset = cols[1],
                    blurRadius = if (cols.size > 3) {
                        cols[2]
                    } else {
                        "0"
                    },
                    color = cols.last()
                )

            }
        }

        val builder = shapeTextView.textColorBuilder

        if (color == "transparent") {
            builder.setTextGradientColors(intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT))
        } else {
            if (color.startsWith("rgb")) {
                val colorInt = parseColor(color)
                Log.d(TAG, "processTextShadow parseColor $colorInt")
                builder.setTextGradientColors(intArrayOf(colorInt, colorInt))
            } else {
                builder.setTextGradientColors(
                    intArrayOf(
                        color.toFullHexColor().toColorInt(),
                        color.toFullHexColor().toColorInt()
                    )
                )
            }
        }

        Log.d(TAG, "processTextShadow textStrokeColor ${shadowProperties[0].color}")

        // The stroke colour comes from the first shadow only.
        builder.textStrokeColor = shadowProperties[0].color.toFullHexColor().toColorInt()

        // 设置描边粗细（单位：像素）
        Log.d(
            TAG,
            "processTextShadow textStrokeSize ${
                ConvertUtils.dp2px(
                    abs(
                        shadowProperties[0].xOffset.replace("px", "").toFloat()
                    )
                )
            }"
        )
        builder.textStrokeSize =
            ConvertUtils.dp2px(abs(shadowProperties[0].xOffset.replace("px", "").toFloat()))
    }


    // 提取阴影部分的函数
    private fun extractShadowParts(shadowText: String): List<String> {
        // Finds each "rgb(...)" prefix followed by whitespace and the text up to the next comma,
        // giving one match per shadow. Example: "rgb(0, 0, 0) 1px 1px 2px, rgb(255, 255, 255) -1px
        // -1px 0" gives two parts. The pattern needs "(" immediately after "rgb", so "rgba(" parts
        // are not found.
        return Regex("""rgb\([^)]+\)\s+[^,]+""")
            .findAll(shadowText)
            .map { it.value }
            .toList()
    }

    /**
     * 处理浮雕效果
     */
    private fun handleEmbossEffect(
        shapeTextView: ShapeTextView,
        shadows: List<String>,
        color: String,
        colorIsRgb: Boolean
    ) {
        // Emboss effect built from exactly three shadows, in the order highlight, main shadow and
        // emboss shadow. Offsets and blur are read as dp with "px" removed, then converted.
        // Colours go through toColorInt, so rgb input was turned into #RRGGBB by rgbStringToHex
        // beforehand. The result is handed to ExcludeFontPaddingTextView.shadowColors as (x, y,
        // colour) triples.
        Log.d(TAG, "processTextShadow 检测到浮雕效果")
        val shadowProperties = if (colorIsRgb) {
            shadows.map { s ->
                val cols = s.split(Regex("""\s+(?![^()]*\))"""))

                ShadowProperty(
                    xOffset = cols[1],
                    yOffset = cols[2],
                    blurRadius = cols[3],
                    color = rgbStringToHex(cols[0])
                )
            }
        } else {
            shadows.map { s ->
                val cols = s.split(Regex("""\s+(?![^()]*\))"""))

                ShadowProperty(
                    xOffset = cols[0],
                    yOffset = cols[1],
                    blurRadius = if (cols.size > 3) {
                        cols[2]
                    } else {
                        "0"
                    },
                    color = cols.last()
                )

            }
        }
        Log.d(TAG, "processTextShadow shadowProperties ${GsonUtils.toJson(shadowProperties)}")
        // 高光
        val highlightBlur =
            ConvertUtils.dp2px(shadowProperties[0].blurRadius.replace("px", "").toFloat())
        val highlightOffsetX =
            ConvertUtils.dp2px(shadowProperties[0].xOffset.replace("px", "").toFloat())
        val highlightOffsetY =
            ConvertUtils.dp2px(shadowProperties[0].yOffset.replace("px", "").toFloat())
        val highlightColor = shadowProperties[0].color.toColorInt()

        // 主阴影
        val mainShadowBlur =
            ConvertUtils.dp2px(shadowProperties[1].blurRadius.replace("px", "").toFloat())
        val mainShadowOffsetX =
            ConvertUtils.dp2px(shadowProperties[1].xOffset.replace("px", "").toFloat())
        val mainShadowOffsetY =
            ConvertUtils.dp2px(shadowProperties[1].yOffset.replace("px", "").toFloat())
        val mainShadowColor = shadowProperties[1].color.toColorInt()

        // 浮雕阴影
        val embossShadowBlur =
            ConvertUtils.dp2px(shadowProperties[2].blurRadius.replace("px", "").toFloat())
        val embossShadowOffsetX =
            ConvertUtils.dp2px(shadowProperties[2].xOffset.replace("px", "").toFloat())
        val embossShadowOffsetY =
            ConvertUtils.dp2px(shadowProperties[2].yOffset.replace("px", "").toFloat())
        val embossShadowColor = shadowProperties[2].color.toColorInt()

        if (shapeTextView is ExcludeFontPaddingTextView) {
            shapeTextView.shadowColors = (
                arrayListOf<Triple<Float, Float, Int>>(
                    Triple(
                        highlightOffsetX.toFloat(),
                        highlightOffsetY.toFloat(),
                        highlightColor
                    ),
                    Triple(
                        mainShadowOffsetX.toFloat(),
                        mainShadowOffsetY.toFloat(),
                        mainShadowColor
                    ),
                    Triple(
                        embossShadowOffsetX.toFloat(),
                        embossShadowOffsetY.toFloat(),
                        embossShadowColor
                    )
                )
            )
        }

    }

    /**
     * Cleans bound or static HTML into display text: div tags become line breaks, an <input>
     * contributes its value or placeholder, numeric strings lose trailing decimal zeros, &nbsp;
     * becomes a space, and remaining tags are stripped. isSpace adds two leading spaces. Example:
     * "<div>3.50</div>" shows "3.5". On an edit text, a placeholder becomes the hint instead of
     * the text; other view types are left unchanged.
     */
    private fun setTextValue(
        textLayout: IGetShapeDrawableBuilder,
        senior: PropSeniorConf,
        sValue: String
    ) {
        Log.d(TAG, "setTextValue value:$sValue")
        val result = extractPlaceholderOrReturnText(processHtmlDivString(sValue))
        val editedText = replaceHtmlEntities(processNumberString(result.second))

        val sValue = if (senior.isSpace) {
            "  ${removeHtmlTags(editedText)}"
        } else {
            removeHtmlTags(editedText)
        }
        if (textLayout is ExcludeFontPaddingTextView) {
            textLayout.text = sValue
            Log.d(TAG, "setTextValue TextLayout:text$sValue")
        } else if (textLayout is ShapeEditText) {
            if (result.first) {
                textLayout.setHint(sValue)
            } else {
                textLayout.setText(sValue)
            }

            Log.d(TAG, "setTextValue InputLayout:text$sValue")
        }
    }

    /**
     * Only &nbsp; is decoded; other entities stay as written.
     */
    fun replaceHtmlEntities(input: String): String {
        // 替换 &nbsp; 为普通空格
        return input.replace("&nbsp;", " ")
    }

    /**
     * Example: "<div>a</div><div>b</div>" becomes "\na\n\nb\n", then "\na\nb\n", then "a\nb" after
     * trimming.
     */
    fun processHtmlDivString(input: String): String {
        // 第一步：将 <div> 和 </div> 都替换为 \n
        var result = input
            .replace("<div>", "\n")   // <div> → \n
            .replace("</div>", "\n")  // </div> → \n

        // 第二步：去掉连续的多个换行符，只保留一个
        result = result.replace(Regex("\n+"), "\n") // 匹配连续的 \n，替换为单个 \n

        // 第三步：去除首尾多余的换行或空格
        result = result.trim() // 去除开头和结尾的空白字符（包括 \n、空格、制表符等）

        return result
    }

    /**
     * Example: "12.500" becomes "12.5" and "4.0" becomes "4", while "-3" and "100" stay as they
     * are. "1e5" and "1,5" are returned unchanged because the pattern does not match them.
     */
    fun processNumberString(input: String): String {
        // 1. 使用正则表达式检查字符串是否为整数或小数。
        //    -?: 可选的负号。
        //    \d+: 一个或多个数字（小数点前）。
        //    (\.\d+)?: 可选的小数部分，包含一个小数点，后跟一个或多个数字。
        val numberRegex = Regex("""-?\d+(\.\d+)?""") // 匹配整数或带小数点的数字

        if (!numberRegex.matches(input)) {
            return input
        }

        // 如果没有小数点，直接返回
        if (!input.contains('.')) {
            // Without this check, an integer such as "100" would lose its zeros in the loop below
            // and become "1".
            return input
        }

        var currentNumber = input

        // 2. 去除所有结尾的0
        while (currentNumber.endsWith('0')) {
            currentNumber = currentNumber.dropLast(1)
        }

        // 3. 如果在去除0后，小数点成为最后一个字符，则去除小数点
        //    例如，"4.0" 变成 "4."，然后变成 "4"
        if (currentNumber.endsWith('.')) {
            currentNumber = currentNumber.dropLast(1)
        }

        return currentNumber
    }


    /**
     * Replaces each {{name}} in content with a value, stopping early when the h5Url rule decides
     * the link cannot open here. Names containing ArrayItem are reduced by processPath and read
     * from the row item; other names are read from apiResult under varParams.interfaceId or,
     * failing that, varParams.id. When a value is missing, clickParams[cellIndex] under the name's
     * last segment is used; if that is empty too, the placeholder stays in the URL. Example:
     * "page?id={{list/ArrayItem/id}}" with row {"id":7} becomes "page?id=7".
     */
    private fun parseClickParams(
        removedItemList: List<String>,
        arrayItemKtValue: JsonElement?,
        cellIndex: Int,
        content: String,
        propSeniorConf: PropSeniorConf
    ): String {
        var result = content
        removedItemList.forEach { filedName ->
            //这一部分参数都存在cell item里,用cellIndex标识
            if (filedName.contains("ArrayItem")) {
                val filedNamePath = processPath(filedName)
                Log.d(
                    TAG + "", "parseClickParams:setOnClickListener" +
                            "" + " filedNamePath $filedNamePath"
                )
                if (arrayItemKtValue != null) {
                    val jsonElement =
                        getValueByPath2(
                            filedNamePath,
                            arrayItemKtValue
                        )
                    // h5Url rule: if the path's last segment is h5Url and its value is empty or
                    // "null", the sibling pcUrl is read. A non-empty pcUrl shows one toast and
                    // returns toPcClickTag; an empty or missing pcUrl shows another toast and
                    // returns canNotClickTag. Substitutions made so far are discarded in both
                    // cases.
                    if (jsonElement != null) {
                        // [跳转H5]：如果最后一个字段值需要跳转h5链接但是字段值为空，判断对应web端字段
                        if (filedNamePath.split("/")
                                .last() == h5UrlTag && (jsonElement.toString().length == 0 || jsonElement.toString() == "null")
                        ) {
                            val jsonElement =
                                getValueByPath2(
                                    filedNamePath.replace(h5UrlTag, pcUrlTag),
                                    arrayItemKtValue
                                )
                            if (jsonElement != null) {
                                if (jsonElement.toString().length == 0 || jsonElement.toString() == "null") {
                                    ToastUtils.showShort(translate("当前链接不可点击"))
                                    return canNotClickTag
                                }
                                ToastUtils.showShort(translate("请前往PC端打开该链接"))
                                return toPcClickTag
                            } else {
                                ToastUtils.showShort(translate("当前链接不可点击"))
                                return canNotClickTag
                            }
                        }
                        // Non-primitive values are inserted as their JSON text, and primitives as
                        // their string value.
                        result = replaceContentInBraces(
                            result,
                            filedName, "${jsonElement}"
                        )
                        Log.d(
                            TAG + "", "parseClickParams:setOnClickListener:getValueByPath2$jsonElement"
                        )
                    } else {
                        // [跳转H5]：如果最后一个字段值需要跳转h5链接但是字段值为null，判断对应web端字段
                        if (filedNamePath.split("/")
                                .last() == h5UrlTag
                        ) {
                            val jsonElement =
                                getValueByPath2(
                                    filedNamePath.replace(h5UrlTag, pcUrlTag),
                                    arrayItemKtValue
                                )
                            if (jsonElement != null) {
                                if (jsonElement.toString().length == 0 || jsonElement.toString() == "null") {
                                    ToastUtils.showShort(translate("当前链接不可点击"))
                                    return canNotClickTag
                                }
                                ToastUtils.showShort(translate("请前往PC端打开该链接"))
                                return toPcClickTag
                            } else {
                                ToastUtils.showShort(translate("当前链接不可点击"))
                                return canNotClickTag
                            }
                        }
                        val fieldKey = extractAfterLastSlash(filedName)
                        if (clickParams[cellIndex] != null && !clickParams[cellIndex]!![fieldKey].isNullOrEmpty()) {
                            result = replaceContentInBraces(
                                result,
                                filedName,
                                clickParams[cellIndex]!![fieldKey]!!
                            )
                        }
                    }
                } else {
                    // Without a row item, only values stored in clickParams for this index can
                    // fill array variables.
                    val fieldKey = extractAfterLastSlash(filedName)
                    if (clickParams[cellIndex] != null && !clickParams[cellIndex]!![fieldKey].isNullOrEmpty()) result = replaceContentInBraces(
                        result, filedName, clickParams[cellIndex]!![fieldKey]!!
                    )
                }
            } else {
                // 检测varParams并提取动态参数
                if (propSeniorConf.varParams != null && propSeniorConf.varParams?.interfaceId != null) {
                    // Non-array variables resolve against apiResult as "interfaceId/name", for
                    // example "api2/userId".
                    val jsonElement =
                        getValueByPath("${propSeniorConf.varParams?.interfaceId}/${filedName}")
                    if (jsonElement != null) {
                        // [跳转H5]：如果最后一个字段值需要跳转h5链接但是字段值为空，判断对应web端字段
                        if (filedName.split("/")
                                .last() == h5UrlTag && (jsonElement.toString().length == 0 || jsonElement.toString() == "null")
                        ) {
                            val jsonElement =
                                getValueByPath(
                                    "${propSeniorConf.varParams?.interfaceId}/${
                                        filedName.replace(
                                            h5UrlTag,
                                            pcUrlTag
                                        )
                                    }"
                                )
                            if (jsonElement != null) {
                                if (jsonElement.toString().length == 0 || jsonElement.toString() == "null") {
                                    ToastUtils.showShort(translate("当前链接不可点击"))
                                    return canNotClickTag
                                }
                                ToastUtils.showShort(translate("请前往PC端打开该链接"))
                                return toPcClickTag
                            } else {
                                ToastUtils.showShort(translate("当前链接不可点击"))
                                return canNotClickTag
                            }
                        }
                        result = replaceContentInBraces(
                            result, filedName, "${jsonElement}"
                        )
                        Log.d(
                            TAG + "", "parseClickParams:setOnClickListener:getValueByPath$jsonElement"
                        )
                    } else {
                        // [跳转H5]：如果最后一个字段值需要跳转h5链接但是字段值为null，判断对应web端字段
                        if (filedName.split("/")
                                .last() == h5UrlTag
                        ) { //当前值为空，且尾部字段包含h5Url,继续判断pcUrl
                            val jsonElement =
                                getValueByPath(
                                    "${propSeniorConf.varParams?.interfaceId}/${
                                        filedName.replace(
                                            h5UrlTag,
                                            pcUrlTag
                                        )
                                    }"
                                )
                            if (jsonElement != null) {
                                if (jsonElement.toString().length == 0 || jsonElement.toString() == "null") {
                                    ToastUtils.showShort(translate("当前链接不可点击"))
                                    return canNotClickTag
                                }
                                ToastUtils.showShort(translate("请前往PC端打开该链接"))
                                return toPcClickTag
                            } else {
                                ToastUtils.showShort(translate("当前链接不可点击"))
                                return canNotClickTag
                            }
                        }
                        val fieldKey = extractAfterLastSlash(filedName)
                        if (clickParams[cellIndex] != null && !clickParams[cellIndex]!![fieldKey].isNullOrEmpty()) {
                            result = replaceContentInBraces(
                                result,
                                filedName,
                                clickParams[cellIndex]!![fieldKey]!!
                            )
                        }
                    }
                } else if (propSeniorConf.varParams != null && propSeniorConf.varParams?.id != null) {
                    val jsonElement =
                        getValueByPath("${propSeniorConf.varParams?.id}/${filedName}")
                    if (jsonElement != null) {
                        // [跳转H5]：如果最后一个字段值需要跳转h5链接但是字段值为空，判断对应web端字段
                        if (filedName.split("/")
                                .last() == h5UrlTag && (jsonElement.toString().length == 0 || jsonElement.toString() == "null")
                        ) {
                            val jsonElement =
                                getValueByPath(
                                    "${propSeniorConf.varParams?.id}/${
                                        filedName.replace(
                                            h5UrlTag,
                                            pcUrlTag
                                        )
                                    }"
                                )
                            if (jsonElement != null) {
                                if (jsonElement.toString().length == 0 || jsonElement.toString() == "null") {
                                    ToastUtils.showShort(translate("当前链接不可点击"))
                                    return canNotClickTag
                                }
                                ToastUtils.showShort(translate("请前往PC端打开该链接"))
                                return toPcClickTag
                            } else {
                                ToastUtils.showShort(translate("当前链接不可点击"))
                                return canNotClickTag
                            }
                        }
                        result = replaceContentInBraces(
                            result, filedName, "${jsonElement}"
                        )
                        Log.d(
                            TAG,
                            "parseClickParams:setOnClickListener:getValueByPath$jsonElement"
                        )
                    } else {
                        // [跳转H5]：如果最后一个字段值需要跳转h5链接但是字段值为null，判断对应web端字段
                        if (filedName.split("/")
                                .last() == h5UrlTag
                        ) {
                            val jsonElement =
                                getValueByPath(
                                    "${propSeniorConf.varParams?.id}/${
                                        filedName.replace(
                                            h5UrlTag,
                                            pcUrlTag
                                        )
                                    }"
                                )
                            if (jsonElement != null) {
                                if (jsonElement.toString().length == 0 || jsonElement.toString() == "null") {
                                    ToastUtils.showShort(translate("当前链接不可点击"))
                                    return canNotClickTag
                                }
                                ToastUtils.showShort(translate("请前往PC端打开该链接"))
                                return toPcClickTag
                            } else {
                                ToastUtils.showShort(translate("当前链接不可点击"))
                                return canNotClickTag
                            }
                        }
                        val fieldKey = extractAfterLastSlash(filedName)
                        if (clickParams[cellIndex] != null && !clickParams[cellIndex]!![fieldKey].isNullOrEmpty()) {
                            result = replaceContentInBraces(
                                result,
                                filedName,
                                clickParams[cellIndex]!![fieldKey]!!
                            )
                        }
                    }
                } else {
                    // With no varParams configured, only clickParams can supply the value.
                    val fieldKey = extractAfterLastSlash(filedName)
                    if (clickParams[cellIndex] != null && !clickParams[cellIndex]!![fieldKey].isNullOrEmpty()) result = replaceContentInBraces(
                        result, filedName, clickParams[cellIndex]!![fieldKey]!!
                    )
                }
            }
        }
        return result
    }

    /**
     * 根据urlVarsMap解析url中的变量
     * @param url 当前url
     * @param varParamsFieldNameArrayList 当前url中的变量名数组,需要根据urlVarsMap中的varId和varName获取相应变量的值
     * @return 替换变量后的url,urlVarsMap中取不到的变量再交给parseClickParams处理
     */
    private fun parseUrlVarsMap(
        url: String,
        varParamsFieldNameArrayList: List<String>,
        propSeniorConf: PropSeniorConf
    ): String {
        // Resolves variables through urlVarsMap, where each name maps to an object holding varId
        // and varName; the value is read from apiResult at "varId/varName". A missing entry or key
        // throws NullPointerException, and those names go to parseClickParams with no row item and
        // index 0. An entry whose path is missing in apiResult inserts the text "null", because
        // toString is called on the null result.
        var result = url
        val contentString = GsonUtils.toJson(propSeniorConf.urlVarsMap)
        val urlVarsObject = GsonUtils.fromJson(contentString, JsonObject::class.java)
        val noContentVarList = arrayListOf<String>()
        varParamsFieldNameArrayList.forEach { filedName ->
            try {
                val contentObject = urlVarsObject.getAsJsonObject(filedName)// content对象
                println("contentObject $contentObject")
                Log.d(TAG, "parseUrlVarsMap contentObject = $contentObject")
                val varId = contentObject.getAsJsonPrimitive("varId").asString
                Log.d(TAG, "parseUrlVarsMap varId = $varId")
                val varName = contentObject.getAsJsonPrimitive("varName").asString
                Log.d(TAG, "parseUrlVarsMap varName = $varName")
                val apiString = getValueByPath("$varId/$varName").toString() // 调用 getValueByPath 返回的字符串
                Log.d(TAG, "parseUrlVarsMap apiString = $apiString")
                // 替换 URL 中的占位符
                result = replaceContentInBraces(result, filedName, "${apiString}")
            } catch (e: NullPointerException) {// 统一处理空值异常
                noContentVarList.add(filedName)
                Log.d(TAG, "parseUrlVarsMap NullPointerException = ${GsonUtils.toJson(propSeniorConf.urlVarsMap)}")
            }
        }
        if (noContentVarList.size > 0) {
            result = parseClickParams(noContentVarList, null, 0, result, propSeniorConf)
        }
        Log.d(TAG, "parseUrlVarsMap resultUrl = $result")
        return result
    }

    // 提取最后一个 / 之后内容的函数
    private fun extractAfterLastSlash(input: String): String {
        // Example: "list/ArrayItem/id" gives "id", and a name without "/" is returned whole. The
        // result is the same as getLastPart's.
        return if (input.contains("/")) {
            input.substringAfterLast("/")// 如果包含 /，提取最后一个 / 之后的内容
        } else {
            input // 如果不包含 /，返回原始字符串
        }
    }

    // 提取所有{{}}中的内容
    private fun extractContentInsideBraces(input: String): List<String> {
        // Returns the inner text of each {{…}}, in order. Example: "a{{x}}b{{y/z}}" gives ["x",
        // "y/z"]. Inner text that contains "}" is not matched.
        val regex = "\\{\\{([^}]+)\\}\\}".toRegex()
        return regex.findAll(input)
            .map { it.groupValues[1] }
            .toList()
    }

    // 替换result中{{}}中的内容
    private fun replaceContentInBraces(
        input: String,
        target: String,
        replacement: String
    ): String {
        // Replaces every occurrence of {{target}}, so a variable used twice is filled in both
        // places.
        return input.replace("{{$target}}", replacement)
    }

    // 函数用于向hashMap添加元素
    private fun addClickParam(
        idKey: Int,
        fieldKey: String,
        fieldValue: String
    ) {
        // 如果メインキーが存在しない場合、新しいHashMapを作成
        val subMap = clickParams.getOrPut(idKey) { hashMapOf() }
        // サブマップにフィールドキーと値を追加
        subMap[fieldKey] = fieldValue
    }

    // 截取最后一个 "ArrayItem/" 之后的路径
    private fun processPath(path: String): String {
        // Keeps only the part after the last "ArrayItem/", which is the path inside one array
        // item. Example: "api1/list/ArrayItem/tags/ArrayItem/name" gives "name". A path without
        // that marker is returned unchanged.
        val index = path.lastIndexOf("ArrayItem/")
        return if (index != -1) {
            path.substring(index + "ArrayItem/".length)
        } else {
            path
        }
    }


    /**
     * Builds an image view: size and margins typed to the parent, scale type, padding, rotation,
     * alpha, border, background and an optional click handler, and then loads the picture through
     * setImageSrc. Inside a repeated group, jsonElement and index identify the row.
     */
    private suspend fun createImageLayout(
        ele: Element,
        parentLayout: ViewGroup?,
        jsonElement: JsonElement?,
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
        // imgAdaptionType 1 keeps the aspect ratio inside the box; any other value, including the
        // default 0, stretches the image to fill it.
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
            imageView,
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
            imageView,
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
                    // Unlike the layer and text handlers, this one uses urlVarsMap only when the
                    // URL has more than one placeholder. A single placeholder always goes straight
                    // to parseClickParams.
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
                // The token is added after urlWithoutToken is captured, so the logged URL never
                // contains it.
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

        // Image errors here, such as missing element HTML or a radius that is not a whole number,
        // are logged and leave the view without a picture. The view is still returned and added.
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


    /**
     * Chooses the image URL. For a bound image, an http imgSrc is used directly. A non-http imgSrc
     * together with an imgMap is replaced by the URL that parseImageUrl maps from data, which is
     * used only if it starts with http. Every other case, including unbound images, goes to
     * setDefaultImage, which reads the element's HTML.
     */
    private suspend fun setImageSrc(
        shapeImageView: ShapeImageView,
        seniorConf: PropSeniorConf,
        borderRadius: String,
        element: String,
        jsonElement: JsonElement?,
        index: Int,
        editSingleBorder: Boolean? = null,
        borderTopLeftRadius: String?,
        borderTopRightRadius: String?,
        borderBottomLeftRadius: String?,
        borderBottomRightRadius: String?
    ) {
        if (seniorConf.disabledDynamicData) {
            if (seniorConf.imgSrc != null && seniorConf.imgSrc!!.startsWith("http")) {
                val imgSrc = seniorConf.imgSrc!!
                Log.d(TAG, "createImageLayout imgSrc:$imgSrc")
                // Glide's into() must run on the main thread, so each load switches there.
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
                // The mapped value must start with http; relative paths and empty results use the
                // fallback.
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
     * Fallback order: the src of the first <img> in the element HTML, then
     * seniorConf.defaultImgSrc. When both are empty, nothing is loaded and the view keeps whatever
     * it showed.
     */
    private suspend fun setDefaultImage(
        shapeImageView: ShapeImageView,
        element: String,
        borderRadius: String,
        seniorConf: PropSeniorConf,
        editSingleBorder: Boolean? = null,
        borderTopLeftRadius: String?,
        borderTopRightRadius: String?,
        borderBottomLeftRadius: String?,
        borderBottomRightRadius: String?
    ) {
        val extractImageSrc = extractImageSrc(element)
        Log.d(TAG, "createImageLayout extractImageSrc:$extractImageSrc")
        if (!extractImageSrc.isNullOrEmpty()) {
            // 加载图片
            withContext(Dispatchers.Main) {
                loadImage(
                    shapeImageView,
                    imageUrl = extractImageSrc,
                    borderRadius = borderRadius,
                    editSingleBorder = editSingleBorder,
                    borderTopLeftRadius = borderTopLeftRadius,
                    borderTopRightRadius = borderTopRightRadius,
                    borderBottomLeftRadius = borderBottomLeftRadius,
                    borderBottomRightRadius = borderBottomRightRadius
                )
            }
        } else if (!seniorConf.defaultImgSrc.isNullOrEmpty()) {
            val defaultImgSrc = seniorConf.defaultImgSrc!!
            Log.d(
                TAG,
                "createImageLayout defaultImgSrc:$defaultImgSrc"
            )
            withContext(Dispatchers.Main) {
                loadImage(
                    shapeImageView,
                    imageUrl = defaultImgSrc,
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


  
    /**
     * Loads a URL with the element's corner shape. GIFs load at original size with full disk
     * caching and no corner shaping. For other images, a uniform borderRadius is applied through a
     * rounded drawable and wins over per-corner radii. Per-corner radii apply only when
     * editSingleBorder is true and at least one corner is non-zero. Otherwise a plain load with a
     * placeholder and error image is made. Nothing happens once isDestroy is true.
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
        if (isDestroy(ctx)) {
            return
        }
        // 检查URL是否是GIF
        val isGif = imageUrl.endsWith(".gif", ignoreCase = true)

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
            // Both conditions are evaluated before a branch is chosen, and radius strings other
            // than "none" are read with toInt, so a value such as "4.5" throws
            // NumberFormatException to the caller.
            val isSingleBorder = editSingleBorder == true && (borderTopLeftRadius != null && borderTopLeftRadius != "none" && borderTopLeftRadius.toInt() !=0||borderTopRightRadius != null && borderTopRightRadius != "none" &&  borderTopRightRadius.toInt() !=0||borderBottomLeftRadius != null && borderBottomLeftRadius != "none" && borderBottomLeftRadius.toInt() !=0||borderBottomRightRadius != null && borderBottomRightRadius != "none" && borderBottomRightRadius.toInt() !=0)
            if (isRounded) {
                // 使用Glide加载图片并设置圆角
                Glide.with(ctx)
                    .asBitmap()
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE) // 不使用磁盘缓存
                    .downsample(DownsampleStrategy.AT_MOST) // 允许缩小尺寸
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(ctx.resources, resource)
                            // 设置圆角半径
                            roundedBitmapDrawable.cornerRadius = ConvertUtils.dp2px(borderRadius.toFloat()).toFloat()
                            shapeImageView.setImageDrawable(roundedBitmapDrawable)
                        }
                    })
            } else if (isSingleBorder) {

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
                        ConvertUtils.dp2px(topLeftRadius).toFloat(),
                        ConvertUtils.dp2px(topRightRadius).toFloat(),
                        ConvertUtils.dp2px(bottomLeftRadius).toFloat(),
                        ConvertUtils.dp2px(bottomRightRadius).toFloat()))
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
     * Finds the image URL from data: label2, then name, for mapping type 0; the plugin filedName
     * for type 1. Paths containing ArrayItem read from the row item after processPath. Other paths
     * read apiResult at "idPrefix/name" for type 0 or "interfaceId/filedName" for type 1. Returns
     * "" when nothing is found. An object value comes back as JSON text, which setImageSrc rejects
     * because it does not start with http.
     */
    private fun parseImageUrl(seniorConf:PropSeniorConf,jsonElement: JsonElement?,index:Int): String {

        if (seniorConf.imgMap!!.type == 0) {

            if (seniorConf.imgMap.vars.varParams!= null && seniorConf.imgMap.vars.varParams?.label2 != null && (seniorConf.imgMap.vars.varParams?.label2?.length ?:0)>0){
                Log.d(TAG, "parseImageUrl label2 ${seniorConf.imgMap.vars.varParams?.label2}")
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
     * Chooses the GIF or the static loader by a ".gif" ending on the URL, ignoring case. Both fall
     * back to setDefaultImage with the same element and radius arguments when loading fails.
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

    /**
     * GIF load with a failure listener; unlike loadImage, it does not use the radii. isDestroy
     * stops it before any request is made.
     */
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
                        // The fallback is launched on the owner's lifecycle scope, whose default
                        // dispatcher is the main thread. setDefaultImage's Glide calls therefore
                        // stay on the main thread and stop with the lifecycle.
                        setDefaultImage(mViewHolder, it, itRadius,
                            item, editSingleBorder, borderTopLeftRadius, borderTopRightRadius, borderBottomLeftRadius, borderBottomRightRadius
                        )
                    }
                    // Returning true marks the failure as handled, so Glide does not pass it on to
                    // the target. Whatever the view shows afterwards is left to setDefaultImage.
                    return true
                }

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


    /**
     * Static image load using the same corner rules as loadImage, except that every branch falls
     * back to setDefaultImage on failure. If the fallback URL fails too, nothing further is tried:
     * setDefaultImage calls loadImage, which registers no fallback to setDefaultImage.
     */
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
        // Same rule as in loadImage: radius strings other than "none" are read with toInt before a
        // branch is chosen.
        val isSingleBorder = editSingleBorder == true && (borderTopLeftRadius != null && borderTopLeftRadius != "none" && borderTopLeftRadius.toInt() !=0||borderTopRightRadius != null && borderTopRightRadius != "none" &&  borderTopRightRadius.toInt() !=0||borderBottomLeftRadius != null && borderBottomLeftRadius != "none" && borderBottomLeftRadius.toInt() !=0||borderBottomRightRadius != null && borderBottomRightRadius != "none" && borderBottomRightRadius.toInt() !=0)
        if (isRounded) {
            Glide.with(ctx)
                .asBitmap() // 加载图片为Bitmap
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE) // 不使用磁盘缓存
                .downsample(DownsampleStrategy.AT_MOST) // 允许缩小尺寸
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(ctx.resources, resource)
                        roundedBitmapDrawable.cornerRadius = ConvertUtils.dp2px(itRadius.toFloat()).toFloat()
                        mViewHolder.setImageDrawable(roundedBitmapDrawable)
                    }

                    // A failed rounded load hands off to setDefaultImage with the same
                    // arguments. The view keeps whatever it showed before.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        lifecycleOwner.lifecycleScope.launch {
                            setDefaultImage(mViewHolder, it, itRadius, item,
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
            
            Glide.with(ctx)
                .asBitmap()
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) // 启用磁盘缓存
                .downsample(DownsampleStrategy.AT_MOST) // 允许缩小尺寸
                .transform(CustomRoundedCornersTransform(
                    ConvertUtils.dp2px(topLeftRadius).toFloat(),
                        ConvertUtils.dp2px(topRightRadius).toFloat(),
                        ConvertUtils.dp2px(bottomLeftRadius).toFloat(),
                        ConvertUtils.dp2px(bottomRightRadius).toFloat()))
                .addListener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // 加载失败时的回调处理
                    lifecycleOwner.lifecycleScope.launch {
                        setDefaultImage(mViewHolder, it, itRadius, item,
                            editSingleBorder,
                            borderTopLeftRadius,
                            borderTopRightRadius,
                            borderBottomLeftRadius,
                            borderBottomRightRadius)
                    }
                    // Unlike the GIF and plain listeners, this returns false. Glide still notifies
                    // the target of the failure after setDefaultImage has been scheduled.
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
                            setDefaultImage(mViewHolder, it, itRadius, item,
                                editSingleBorder,
                                borderTopLeftRadius,
                                borderTopRightRadius,
                                borderBottomLeftRadius,
                                borderBottomRightRadius)
                        }
                        // Returning true suppresses Glide's own error handling for the view, so
                        // only setDefaultImage decides what is shown.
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
  


    /**
     * 判断当前环境是否已经销毁
     */
    fun isDestroy(context: Context): Boolean {
        // True after stopParseProcess, when ctx is not an Activity, or when the Activity is
        // finishing or destroyed. With an application context or any other non-Activity context,
        // every Glide call guarded by this returns early.
        val activity = when (context) {
            is Activity -> context
            is Fragment -> context.activity
            else -> null
        }
        return isStopParse || !(activity != null && !activity.isFinishing && !activity.isDestroyed)
    }

    /**
     * Builds an icon as a text view using the bundled iconfont. Its text is the glyph
     * AiIconFontHelper returns for the first "icon-" class on the element's <i> tag; for example,
     * <i class="iconfont icon-home"></i> looks up "icon-home". When no glyph is found, the text
     * stays empty. Styling and click handling follow the other builders, using the row item and
     * index for URL variables.
     */
    private suspend fun createIconLayout(
        ele: Element, parentLayout: ViewGroup,
        jsonElement: JsonElement?,
        index: Int
    ): ShapeTextView {
        val baseProps = ele.porps
        val conf = baseProps.baseConf
        val seniorConf = baseProps.seniorConf

//计算宽高
        val iconView = ExcludeFontPaddingTextView(ctx)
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
        params?.setMargins(ConvertUtils.dp2px(conf.left.toFloat()), ConvertUtils.dp2px(conf.top.toFloat()), 0, 0)

        // 设置 LayoutParams
        iconView.layoutParams = params

        Log.d(TAG, "createIconLayout:rotateType${conf.rotateType} rotate${conf.rotate}")
        //旋转角度、旋转类型
        setRotate(
            iconView, conf.rotateType, conf.rotate
        )
        //透明度
        Log.d(TAG, "createIconLayout:opacity${conf.opacity}")
        setAlpha(iconView, conf.opacity)
        //边框
        Log.d(
            TAG,
            "createIconLayout:borderRadius${conf.borderRadius} borderWidth${conf.borderWidth} borderStyle${conf.borderStyle} borderWidth${conf.borderColor}"
        )
        setBorder(
            iconView,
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
            iconView,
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
        setTextColor(iconView, conf.color)
        //字体位置
        Log.d(TAG, "createIconLayout:textAlign${conf.textAlign}")
        // Icons are always centred; the configured textAlign is only logged.
        setTextAlign(iconView, "center", "center")
        //字体大小
        Log.d(TAG, "createIconLayout:textSize${conf.fontSize}")
        iconView.textSize = conf.fontSize.toFloat()
        //字体类型
        val typeface = ctx.resources.getFont(R.font.iconfont)
        // Resources.getFont needs API level 26 or later.
        iconView.typeface = typeface
        //字体图标
        val extractIconSrc = extractIconClass(ele.element)
        Log.d(TAG, "createIconLayout:extractIconSrc $extractIconSrc")
        if (extractIconSrc.isNullOrEmpty().not()) {
            val fontUnicodeName = AiIconFontHelper.getFontUnicodeName(extractIconSrc)
            Log.d(TAG, "createIconLayout:fontUnicodeName $fontUnicodeName")
            if (fontUnicodeName.isNullOrEmpty().not()) {
                // The glyph text is set on the main thread; all other properties are set while the
                // view is still detached.
                withContext(Dispatchers.Main){
                    iconView.text = fontUnicodeName
                }
            }
        }

        if (seniorConf.action != null) {
            if (seniorConf.action == "click" && seniorConf.url.isNotEmpty()) {
                Log.d(
                    TAG,
                    "createIconLayout:setOnClickListener originDate:${GsonUtils.toJson(apiResult)}"
                )
                Log.d(TAG, "createIconLayout:setOnClickListener url:${seniorConf.url}")
                iconView.setOnClickListener {
                    //针对图标类型点击跳转特化处理
                    var url = seniorConf.url
                    val list = extractContentInsideBraces(url)
                    if (list.isNotEmpty()) {
                        val mutableList = list.toMutableList()
                        // As in createImageLayout, urlVarsMap is consulted only when there is more
                        // than one placeholder.
                        if (seniorConf.urlVarsMap != null && mutableList.size > 1) {
                            val removedItems =
                                mutableList.filter { it.contains("ArrayItem") }
                            mutableList.removeAll { it.contains("ArrayItem") }
                            if (mutableList.isNotEmpty()) {
                                url = parseUrlVarsMap(url, mutableList, seniorConf)
                            }
                            url = parseClickParams(
                                removedItems, jsonElement, index, url, seniorConf
                            )
                        }else{
                            url = parseClickParams(
                                mutableList, jsonElement, index, url, seniorConf
                            )
                        }
                    }
                    if (url != canNotClickTag && url != toPcClickTag) {
                        if (seniorConf.isAddToken) {
                            // Appends with "&" if the URL already has a query, otherwise with "?".
                            // For example, "a/x" becomes "a/x?token=t" and "a/x?id=1" becomes
                            // "a/x?id=1&token=t". With no user or no token, url stays as resolved.
                            val tokenUrl = "${
                                if (url.contains("?")) "${url}&"
                                else "${url}?"
                            }"
                            UserInfoUtils.getUserInfo()?.token?.let { t ->
                                url = tokenUrl + "token=" + t
                            }
                        }
                        // 日志中隐藏 token
                        Log.d(
                            TAG,
                            "createIconLayout click:${addProtocolIfMissing(url).replace(Regex("token=[^&]*"), "token=***")}"
                        )
                        // 根据 actionType 选择打开方式
                        if (seniorConf.actionType == null) {
                            if (loadTag == "AiChat") {
                                EventBus.getDefault()
                                    .post(AiUrlClick(addProtocolIfMissing(url), false))
                            } else {
                                EventBus.getDefault().post(
                                    AiUrlClickForHome(
                                        addProtocolIfMissing(url), false, loadTag
                                    )
                                )
                            }
                        } else {
                            if (loadTag == "AiChat") {
                                EventBus.getDefault()
                                    .post(
                                        AiUrlClick(
                                            addProtocolIfMissing(url),
                                            seniorConf.actionType != "dialog",
                                            seniorConf.actionType
                                        )
                                    )
                            } else {
                                EventBus.getDefault().post(
                                    AiUrlClickForHome(
                                        addProtocolIfMissing(url),
                                        seniorConf.actionType != "dialog",
                                        seniorConf.actionType,
                                        loadTag
                                    )
                                )
                            }
                        }
                    } else {
                        Log.d(TAG, "createIconLayout click: $url")
                    }
                }
            }
        }

        return iconView
    }


    /**
     * Builds an input field with fixed styling: at least 36dp tall, 5dp padding on each side, a
     * 1dp #CECECF border with radius 3, a #F4F4F5 fill and a light hint colour. Only position,
     * width, rotation, alpha and text styling come from the configuration. Its value is bound as
     * in createTextLayout, and a placeholder found in the HTML becomes the hint.
     */
    private fun createInputLayout(ele: Element, layout: ViewGroup, listIItem: JsonElement?, index: Int): ShapeEditText {
        val propsInfo = ele.porps
        val baseConf = propsInfo.baseConf
        val seniorConf = propsInfo.seniorConf
        val editText: ShapeEditText = ShapeEditText(ctx)
        // Inputs are never shorter than 36dp
        var height = baseConf.height
        // Example: a configured height of 28 becomes 36dp, while width and margins still come from
        // the configuration.
        if (baseConf.height < 36) {
            height = 36.0
        }
        var lp: ViewGroup.MarginLayoutParams? = null
        if (layout is FrameLayout) {
            lp = FrameLayout.LayoutParams(ConvertUtils.dp2px(baseConf.width.toFloat()), ConvertUtils.dp2px(height.toFloat()))
        } else if (layout is RelativeLayout) {
            lp = RelativeLayout.LayoutParams(ConvertUtils.dp2px(baseConf.width.toFloat()), ConvertUtils.dp2px(height.toFloat()))
        } else if (layout is LinearLayout) {
            lp = LinearLayout.LayoutParams(ConvertUtils.dp2px(baseConf.width.toFloat()), ConvertUtils.dp2px(height.toFloat()))
        }
        Log.d(
            TAG,
            "createInputLayout:width" + baseConf.width.toFloat() + " height" + baseConf.height.toFloat() + " left" + baseConf.left.toFloat() + " top" + baseConf.top.toFloat()
        )
        lp?.setMargins(ConvertUtils.dp2px(baseConf.left.toFloat()), ConvertUtils.dp2px(baseConf.top.toFloat()), 0, 0)
        editText.layoutParams = lp

        editText.setPadding(ConvertUtils.dp2px(5f), 0, ConvertUtils.dp2px(5f), 0)
        Log.d(TAG, "createInputLayout:rotateType" + baseConf.rotateType + " rotate" + baseConf.rotate)
        setRotate(editText, baseConf.rotateType, baseConf.rotate)
        Log.d(TAG, "createInputLayout:opacity" + baseConf.opacity)
        setAlpha(editText, baseConf.opacity)
        Log.d(
            TAG,
            "createInputLayout:borderRadius" + baseConf.borderRadius + " borderWidth" + baseConf.borderWidth + " borderStyle" + baseConf.borderStyle + " borderWidth" + baseConf.borderColor
        )
        // editSingleBorder false forces the uniform radius "3", so the per-corner values passed
        // here have no effect.
        setBorder(editText, "3", 1.0, baseConf.borderStyle, "#CECECF", false, baseConf.borderTopLeftRadius, baseConf.borderTopRightRadius, baseConf.borderBottomLeftRadius, baseConf.borderBottomRightRadius)
        Log.d(TAG, "createInputLayout:fillType" + baseConf.fillType + " background" + baseConf.background)
        // The empty backgroundImage skips the image path, so the fixed "#F4F4F5" backgroundColor
        // becomes the fill.
        setBackground(editText, baseConf.fillType, "#F4F4F5", "#F4F4F5", "", false, baseConf.borderRadius, baseConf.borderTopLeftRadius, baseConf.borderTopRightRadius, baseConf.borderBottomLeftRadius, baseConf.borderBottomRightRadius, baseConf.width, baseConf.height)
        Log.d(TAG, "createInputLayout:textColor" + baseConf.color)
        setTextColor(editText, baseConf.color)
        editText.setHintTextColor(Color.parseColor("#C6C6C6"))
        Log.d(TAG, "createInputLayout:fontWeight" + baseConf.fontWeight)
        setTextWeight(editText, baseConf.fontWeight)
        Log.d(TAG, "createInputLayout:fontStyle" + baseConf.fontStyle)
        setTextStyle(editText, baseConf.fontStyle)
        Log.d(TAG, "createInputLayout:textDecoration" + baseConf.textDecoration)
        setTextDecoration(editText, baseConf.textDecoration)
        Log.d(TAG, "createInputLayout:textAlign" + baseConf.textAlign)
        setInputTextAlign(editText, baseConf.textAlign)
        Log.d(TAG, "createInputLayout:lineHeight" + baseConf.lineHeight + " fontSize" + baseConf.fontSize)
        setTextHeight(editText, baseConf.lineHeight, baseConf.fontSize)
        Log.d(TAG, "createInputLayout:letterSpacing" + baseConf.letterSpacing + " fontSize" + baseConf.fontSize)
        setTextLetterSpacing(editText, baseConf.letterSpacing, baseConf.fontSize)
        Log.d(TAG, "createInputLayout:textSize" + baseConf.fontSize)
        editText.textSize = baseConf.fontSize.toFloat()
        // Binding order matches createTextLayout: sourceData 0 uses label2, then name, then
        // sourceVar.value; sourceData 1 uses interfaceId/filedName. Unbound inputs and other
        // sources show the element HTML through setTextValue, which turns an <input placeholder>
        // into the hint.
        if (seniorConf.disabledDynamicData) {
            if (seniorConf.sourceData == 0) {
                if (seniorConf.sourceVar != null&& seniorConf.sourceVar!!.label2 != null) {
                    Log.d(TAG, "getValueByPath label2 ${seniorConf.sourceVar!!.label2}")
                    if (seniorConf.sourceVar!!.label2!!.contains("ArrayItem")) {
                        Log.d(TAG, "getValueByPath label2 ${seniorConf.sourceVar!!.label2}")
                        val filedNamePath = processPath(seniorConf.sourceVar!!.label2!!)
                        Log.d(TAG, "getValueByPath label2 $filedNamePath")
                        val key = getLastPart(filedNamePath)
                        if (listIItem != null) {
                            val value_name = getValueByPath2(filedNamePath, listIItem)
                            value_name?.let {
                                addClickParam(index, key, removeHtmlTags(it.toString()))
                                setTextValue(editText, seniorConf, it.toString())
                            } ?: run {
                                setTextValue(editText, seniorConf, seniorConf.sourceVar!!.value)
                            }
                        } else {
                            setTextValue(editText, seniorConf, seniorConf.sourceVar!!.value)
                        }
                    } else {
                        val key = getLastPart(seniorConf.sourceVar!!.label2!!)
                        val value = getValueByPath(seniorConf.sourceVar!!.pid + "/" + seniorConf.sourceVar!!.label2)

                        value?.let {
                            if (value.toString() == "null") {
                                setTextValue(editText, seniorConf, seniorConf.sourceVar!!.value)
                            } else {
                                addClickParam(index, key, removeHtmlTags(value.toString()))
                                setTextValue(editText, seniorConf, value.toString())
                            }
                        } ?: run {
                            setTextValue(editText, seniorConf, seniorConf.sourceVar!!.value)
                        }
                    }
                }else if (seniorConf.sourceVar != null&& seniorConf.sourceVar!!.name != null) {
                    Log.d(TAG, "getValueByPath name ${seniorConf.sourceVar!!.name}")
                    if (seniorConf.sourceVar!!.name!!.contains("ArrayItem")) {
                        Log.d(TAG, "getValueByPath name ${seniorConf.sourceVar!!.name}")
                        val filedNamePath = processPath(seniorConf.sourceVar!!.name!!)
                        Log.d(TAG, "getValueByPath name $filedNamePath")
                        val key = getLastPart(filedNamePath)
                        if (listIItem != null) {
                            val value_name = getValueByPath2(filedNamePath, listIItem)
                            value_name?.let {
                                addClickParam(index, key, removeHtmlTags(it.toString()))
                                setTextValue(editText, seniorConf, it.toString())
                            } ?: run {
                                setTextValue(editText, seniorConf, seniorConf.sourceVar!!.value)
                            }
                        } else {
                            setTextValue(editText, seniorConf, seniorConf.sourceVar!!.value)
                        }
                    } else {
                        val key = getLastPart(seniorConf.sourceVar!!.name!!)
                        val value = getValueByPath(seniorConf.sourceVar!!.pid + "/" + seniorConf.sourceVar!!.name)
                        value?.let {
                            if (value.toString() == "null") {
                                setTextValue(editText, seniorConf, seniorConf.sourceVar!!.value)
                            } else {
                                addClickParam(index, key, removeHtmlTags(value.toString()))
                                setTextValue(editText, seniorConf, value.toString())
                            }

                        } ?: run {
                            setTextValue(editText, seniorConf, seniorConf.sourceVar!!.value)
                        }
                    }
                } else if (seniorConf.sourceVar != null) {
                    setTextValue(editText, seniorConf, seniorConf.sourceVar!!.value)
                } else {
                    setTextValue(editText, seniorConf, ele.element)
                }
            } else if (seniorConf.sourceData == 1){
                if (ele.porps.seniorConf.interfaceId.isNullOrEmpty() || ele.porps.seniorConf.filedName == null) {
                    setTextValue(editText, seniorConf, ele.element)
                } else {
                    Log.d(TAG, "getValueByPath filedName ${ele.porps.seniorConf.filedName}")
                    if (seniorConf.filedName!!.contains("ArrayItem")) {
                        Log.d(TAG, "getValueByPath filedName ${seniorConf.filedName}")
                        val filedNamePath = processPath(seniorConf.filedName!!)
                        Log.d(TAG, "getValueByPath filedNamePath $filedNamePath")
                        val key = getLastPart(filedNamePath)

                        if (listIItem != null) {
                            val value_name = getValueByPath2(filedNamePath, listIItem)
                            value_name?.let {
                                addClickParam(index, key, removeHtmlTags(it.toString()))
                                setTextValue(editText, seniorConf, it.toString())
                            } ?: run {
                                setTextValue(editText, seniorConf, ele.element)
                            }
                        } else {
                            setTextValue(editText, seniorConf, ele.element)
                        }
                    } else {
                        val key = getLastPart(seniorConf.filedName!!)
                        val value = getValueByPath(ele.porps.seniorConf.interfaceId + "/" + ele.porps.seniorConf.filedName)
                        value?.let {
                            if (value.toString() == "null") {
                                setTextValue(editText, seniorConf, ele.element)
                            } else {
                                addClickParam(index, key ,removeHtmlTags(value.toString()))
                                setTextValue(editText, seniorConf, value.toString())
                            }
                        } ?: run {
                            setTextValue(editText, seniorConf, ele.element)
                        }

                    }
                }
            } else {
                setTextValue(editText, seniorConf, ele.element)
            }
        } else {
            setTextValue(editText, seniorConf, ele.element)
        }
        return editText
    }

    /**
     * Builds a dropdown from the material_select layout with a single "请选择" entry and no selection
     * handling. The spinner gets FrameLayout params sized from the configuration, with height at
     * least 36dp, plus margins; rotation and alpha apply to the inflated root.
     */
    private fun createSelectLayout(ele: Element, layout: ViewGroup): View {
        val propsInfo = ele.porps
        val baseConf = propsInfo.baseConf
        val seniorConf = propsInfo.seniorConf
        val root = LayoutInflater.from(ctx).inflate(R.layout.material_select, layout, false)
        val spinner = root.findViewById<Spinner>(R.id.sp)
        spinner.adapter = AiInstructSpAdapter(ctx, listOf("请选择"), spinner)
        spinner.setSelection(0)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        var height = baseConf.height
        if (baseConf.height < 36) {
            height = 36.0
        }
        // Height is raised to 36dp when configured smaller, as for inputs.
        val lp = FrameLayout.LayoutParams(ConvertUtils.dp2px(baseConf.width.toFloat()), ConvertUtils.dp2px(height.toFloat()))
        Log.d(
            TAG,
            "createSelectLayout:width" + baseConf.width.toFloat() + " height" + baseConf.height.toFloat() + " left" + baseConf.left.toFloat() + " top" + baseConf.top.toFloat()
        )
        lp.setMargins(ConvertUtils.dp2px(baseConf.left.toFloat()), ConvertUtils.dp2px(baseConf.top.toFloat()), 0, 0)
        spinner.layoutParams = lp
        Log.d(TAG, "createSelectLayout:rotateType" + baseConf.rotateType + " rotate" + baseConf.rotate)
        setRotate(root, baseConf.rotateType, baseConf.rotate)
        Log.d(TAG, "createSelectLayout:opacity" + baseConf.opacity)
        setAlpha(root, baseConf.opacity)
        Log.d(
            TAG,
            "createSelectLayout:borderRadius" + baseConf.borderRadius + " borderWidth" + baseConf.borderWidth + " borderStyle" + baseConf.borderStyle + " borderWidth" + baseConf.borderColor
        )
        return root
    }

    /**
     * Returns the placeholder of the first <input> that has one, or null.
     */
    private fun extractPlaceholder(htmlString: String): String? {
        val doc: Document = Jsoup.parse(htmlString)
        val input: org.jsoup.nodes.Element? = doc.select("input[placeholder]").first()
        return input?.attr("placeholder")
    }

    /**
     * Returns the src of the first <img>: null when there is no <img>, or "" when that tag has no
     * src, since Jsoup's attr returns an empty string for a missing attribute.
     */
    private fun extractImageSrc(htmlString: String): String? {
        val doc: Document = Jsoup.parse(htmlString)
        val img: org.jsoup.nodes.Element? = doc.select("img").first()
        return img?.attr("src")
    }

    /**
     * Returns the first class on the first <i> that starts with "icon-", or null.
     */
    private fun extractIconClass(htmlString: String): String? {
        val doc: Document = Jsoup.parse(htmlString)
        val icon: org.jsoup.nodes.Element? = doc.select("i").first()
        return icon?.attr("class")?.split(" ")?.firstOrNull { it.startsWith("icon-") }
    }

    /**
     * Builds a banner: a layer sized from the parent element (or from this image when there is no
     * parent) that holds a full-size Banner with one page per element in bannerImages. One image
     * gives no auto-loop and no swiping. rotatingType "2" gives swiping only. Any other type
     * auto-loops with rotatingTime passed to setLoopTime, and swiping is off.
     */
    private  suspend fun createBannerLayout(
        ele: Element,
        parentLayout: ViewGroup,
        bannerImages: List<Element>,
        parentData: Element?
    ): ShapeRelativeLayout {
        val porps = ele.porps
        val baseConf = porps.baseConf
        val seniorConf = porps.seniorConf
        val div = createDivLayerLayout(ele, parentData)
        val banner: Banner<Element, ImageAdapter> = Banner(ctx)
        val layoutParams: ViewGroup.MarginLayoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        
        // A single image gets no indicator either; the dot indicator is added only for two or more
        // images.
        if (bannerImages.size == 1) {
            banner.isAutoLoop(false)
            banner.setUserInputEnabled(false)
        } else {
            if (seniorConf.rotatingType == "2") {
                banner.isAutoLoop(false)
                banner.setUserInputEnabled(true)
            }else{
                banner.isAutoLoop(true)
                banner.setUserInputEnabled(false)
                banner.setLoopTime(ele.porps.seniorConf.rotatingTime.toLong())
            }
        }
        banner.layoutParams = layoutParams

        // Adapter setup and attaching the banner run on the main thread.
        withContext(Dispatchers.Main){
            val imageAdapter: ImageAdapter = ImageAdapter(bannerImages)
            if (bannerImages.size == 1) {
                banner.setAdapter(imageAdapter)
            } else {
                banner.setAdapter(imageAdapter)
                    .setIndicator(CircleIndicator(ctx))
            }
            div.addView(banner)
        }

        return div
    }

    /**
     * Applies uniform padding equal to padding plus border width, both in dp. Example: padding 4
     * and border 1 give 5dp on every side. When both are zero, the view's existing padding is left
     * alone.
     */
    private fun setPadding(
        view: View,
        padding: Double?,
        borderWidth: Double
    ) {
        var paddingPx = if (padding==null || padding == 0.0) {
            0
        } else {
            ConvertUtils.dp2px(padding.toFloat())
        }
        if (borderWidth != 0.0) {
            paddingPx += ConvertUtils.dp2px(borderWidth.toFloat())
        }
        if (paddingPx == 0) return
        view.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
    }

    /**
     * Rotation is in degrees around the view centre, the default pivot; rotateX and rotateY tilt
     * the view around its horizontal and vertical axes. Unknown types and a rotation of 0 change
     * nothing.
     */
    private fun setRotate(
        view: View,
        rotateType: String,
        rotate: Double
    ) {
        if (rotate == 0.0) return
        when (rotateType) {
            "rotate" -> view.rotation = rotate.toFloat()
            "rotateX" -> view.rotationX = rotate.toFloat()
            "rotateY" -> view.rotationY = rotate.toFloat()
        }
    }

    /**
     * opacity maps directly to View.alpha, from 0 (transparent) to 1 (opaque).
     */
    private fun setAlpha(view: View, opacity: Double) {
        view.alpha = opacity.toFloat()
    }

    /**
     * Configures the shape drawable: per-corner radii when editSingleBorder is true, otherwise one
     * uniform radius. A non-zero borderWidth sets the stroke size and colour, where the colour may
     * be transparent, rgb()/rgba() via parseColor, or hex via toFullHexColor. The drawable is
     * applied as background only when a radius or a stroke was set. Radius strings must be "none"
     * or whole numbers, since toInt is used for the zero test.
     */
    private fun setBorder(
        view: IGetShapeDrawableBuilder,
        borderRadius: String,
        borderWidth: Double,
        borderStyle: String,
        borderColor: String,
        editSingleBorder: Boolean?,
        borderTopLeftRadius: String?,
        borderTopRightRadius: String?,
        borderBottomLeftRadius: String?,
        borderBottomRightRadius: String?
    ) {
        val shapeBuilder = view.shapeDrawableBuilder
        var hasRadius = false
        // 圆角 自定义形状
        if (editSingleBorder == true) {
            if (borderTopLeftRadius != null && borderTopLeftRadius != "none" && borderTopLeftRadius.toInt() != 0) {
                shapeBuilder.setTopLeftRadius(ConvertUtils.dp2px(borderTopLeftRadius.toFloat()).toFloat())
                hasRadius = true
            }
            if (borderTopRightRadius != null && borderTopRightRadius != "none" && borderTopRightRadius.toInt() != 0) {
                shapeBuilder.setTopRightRadius(ConvertUtils.dp2px(borderTopRightRadius.toFloat()).toFloat())
                hasRadius = true
            }
            if (borderBottomLeftRadius != null && borderBottomLeftRadius != "none" && borderBottomLeftRadius.toInt() != 0) {
                shapeBuilder.setBottomLeftRadius(ConvertUtils.dp2px(borderBottomLeftRadius.toFloat()).toFloat())
                hasRadius = true
            }
            if (borderBottomRightRadius != null && borderBottomRightRadius != "none" && borderBottomRightRadius.toInt() != 0) {
                shapeBuilder.setBottomRightRadius(ConvertUtils.dp2px(borderBottomRightRadius.toFloat()).toFloat())
                hasRadius = true
            }
        } else { // 圆角 自定义形状
            if (borderRadius != "none" && borderRadius.toInt() != 0) {
                shapeBuilder.setRadius(ConvertUtils.dp2px(borderRadius.toFloat()).toFloat())
                hasRadius = true
            }
        }
        //边框
        if (borderWidth != 0.0) {
            // Stroke size is converted from dp to px; setting a stroke also makes the shape
            // background necessary.
            shapeBuilder.setStrokeSize(ConvertUtils.dp2px(borderWidth.toFloat()))
            when {
                borderColor == "transparent" -> shapeBuilder.setStrokeColor(Color.TRANSPARENT)
                borderColor.startsWith("rgb") -> shapeBuilder.setStrokeColor(parseColor(borderColor))
                else -> shapeBuilder.setStrokeColor(Color.parseColor(borderColor.toFullHexColor()))
            }
            hasRadius = true
        }

        if (hasRadius) {
            shapeBuilder.intoBackground()
        }

    }

    /**
     * Background precedence: a backgroundImage url(...) first, then backgroundColor, then
     * background, with transparent as the last resort. Colours accept "transparent", rgb()/rgba()
     * and hex. Images load through Glide as bitmaps at the element's size and become the view
     * background when ready. A uniform borderRadius wins over per-corner radii, which apply only
     * when editSingleBorder is true and at least one corner is non-zero. The view must also be a
     * View.
     */
    private fun setBackground(
        view: IGetShapeDrawableBuilder,
        fillType: Int,
        background: String?,
        backgroundColor: String?,
        backgroundImage: String?,
        editSingleBorder: Boolean?,
        borderRadius: String,
        borderTopLeftRadius: String?,
        borderTopRightRadius: String?,
        borderBottomLeftRadius: String?,
        borderBottomRightRadius: String?,
        width: Double,
        height: Double
    ) {
        // 优先级：backgroundImage > backgroundColor > background
        when {
            // 1. 背景图片优先
            !backgroundImage.isNullOrEmpty() && backgroundImage != "none" -> {
                val imageUrl = extractBackgroundImage(backgroundImage)
                Log.d(TAG, "setBackground:extractBackgroundImage $imageUrl")
                if (imageUrl.isNotEmpty()) {
                    // No Glide request is made once the screen is gone or parsing has been
                    // stopped.
                    if (isDestroy(ctx)) return

                    // A uniform borderRadius takes precedence over per-corner radii and is parsed
                    // even when editSingleBorder is true, so it must be "none" or a whole number.
                    // When neither kind of radius applies, the image is loaded without rounding.
                    val hasRadius =  borderRadius != "none" &&  borderRadius.toInt() != 0
                    var hasSpRadius = false

                    if (editSingleBorder == true) {
                        if ((borderTopLeftRadius != null && borderTopLeftRadius != "none" && borderTopLeftRadius.toInt() != 0) ||
                             (borderTopRightRadius != null && borderTopRightRadius != "none" && borderTopRightRadius.toInt() != 0) ||
                             (borderBottomLeftRadius != null && borderBottomLeftRadius != "none" && borderBottomLeftRadius.toInt() != 0) ||
                             (borderBottomRightRadius != null && borderBottomRightRadius != "none" && borderBottomRightRadius.toInt() != 0)) {
                            hasSpRadius = true
                        }
                    }

                    if (hasRadius) {
                        Glide.with(ctx)
                            .asBitmap()
                            .load(imageUrl)
                             .override(ConvertUtils.dp2px(width.toFloat()), ConvertUtils.dp2px(height.toFloat()))
                            .transform(
                                CustomRoundedCornersTransform(
                                    ConvertUtils.dp2px(borderRadius.toFloat()).toFloat(),
                                    ConvertUtils.dp2px(borderRadius.toFloat()).toFloat(),
                                    ConvertUtils.dp2px(borderRadius.toFloat()).toFloat(),
                                    ConvertUtils.dp2px(borderRadius.toFloat()).toFloat()
                                )
                            )
                            .into(object : SimpleTarget<Bitmap>() {
                                // For a uniform radius, the transform rounds the bitmap and the
                                // drawable's corner radius then rounds it again with the same
                                // value.
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                     Log.d(TAG, "setBackground:setBackgroundImage")
                                    val roundedDrawable = RoundedBitmapDrawableFactory.create(ctx.resources, resource)
                                    roundedDrawable.cornerRadius = ConvertUtils.dp2px(borderRadius.toFloat()).toFloat().toFloat()
                                    (view as View).background = roundedDrawable
                                }
                                // On failure, the view keeps whatever background it already had.
                                override fun onLoadFailed(errorDrawable: Drawable?) { }
                            })
                    } else if (hasSpRadius) {
                        // Per-corner path: missing or "none" corners become 0; the others are
                        // parsed as float dp.
                        val dpTL: Float = if (borderTopLeftRadius != null && borderTopLeftRadius != "none") borderTopLeftRadius.toFloat() else 0.0f
                        val dpTR: Float = if (borderTopRightRadius != null && borderTopRightRadius != "none") borderTopRightRadius.toFloat() else 0.0f
                        val dpBL: Float = if (borderBottomLeftRadius != null && borderBottomLeftRadius != "none") borderBottomLeftRadius.toFloat() else 0.0f
                        val dpBR: Float = if (borderBottomRightRadius != null && borderBottomRightRadius != "none") borderBottomRightRadius.toFloat() else 0.0f
                        Glide.with(ctx)
                            .asBitmap()
                            .load(imageUrl)
                            .override(ConvertUtils.dp2px(width.toFloat()), ConvertUtils.dp2px(height.toFloat()))
                            .transform(
                                CustomRoundedCornersTransform(
                                    ConvertUtils.dp2px(dpTL).toFloat(),
                                    ConvertUtils.dp2px(dpTR).toFloat(),
                                    ConvertUtils.dp2px(dpBL).toFloat(),
                                    ConvertUtils.dp2px(dpBR).toFloat()
                                )
                            )
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    Log.d(TAG, "setBackground:setBackgroundImage")
                                    val roundedDrawable = RoundedBitmapDrawableFactory.create(ctx.resources, resource)
                                    // The corners are already rounded by the transform
                                    roundedDrawable.cornerRadius = 0f
                                    (view as View).background = roundedDrawable
                                }
                                override fun onLoadFailed(errorDrawable: Drawable?) { }
                            })
                    } else {
                        Glide.with(ctx)
                            .asBitmap()
                            .load(imageUrl)
                            .override(ConvertUtils.dp2px(width.toFloat()), ConvertUtils.dp2px(height.toFloat()))
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    Log.d(TAG, "setBackground:setBackgroundImage")
                                    (view as View).background = RoundedBitmapDrawableFactory.create(ctx.resources, resource)
                                }
                                override fun onLoadFailed(errorDrawable: Drawable?) { }
                            })
                    }
                }
            }
            // 2. 背景色次之
            !backgroundColor.isNullOrEmpty() && backgroundColor != "none" -> {
                 Log.d(TAG, "setBackground:backgroundColor $backgroundColor")
                val shapeBuilder = view.shapeDrawableBuilder
                when {
                    backgroundColor == "transparent" -> shapeBuilder.setSolidColor(Color.TRANSPARENT)
                    backgroundColor.startsWith("rgb") -> shapeBuilder.setSolidColor(parseColor(backgroundColor))
                    else -> shapeBuilder.setSolidColor(Color.parseColor(backgroundColor.toFullHexColor()))
                }
                shapeBuilder.intoBackground()
            }
            // 3. 兼容属性
            else -> {
                 Log.d(TAG, "setBackground:background $background")
                val shapeBuilder = view.shapeDrawableBuilder
                // Legacy property: null or "transparent" gives a transparent fill.
                if (background != null && background != "transparent") {
                    if (background.startsWith("rgb")) {
                        shapeBuilder.setSolidColor(parseColor(background))
                    } else {
                        shapeBuilder.setSolidColor(Color.parseColor(background.toFullHexColor()))
                    }
                } else {
                    shapeBuilder.setSolidColor(Color.TRANSPARENT)
                }
                shapeBuilder.intoBackground()
            }
        }
    }
    /**
     * Sets a plain background colour unless fillType is 2; null or "transparent" becomes
     * transparent.
     */
    private fun setBackgroundByView(
        view: View,
        fillType: Int,
        background: String?
    ) {
        if (fillType == 2) return
        if (background != null && background != "transparent") {
            if (background.startsWith("rgb")) {
                view.setBackgroundColor(parseColor(background))
            } else {
                view.setBackgroundColor(Color.parseColor(background.toFullHexColor()))
            }
        } else {
            view.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Text colour accepts "transparent", rgb()/rgba() through parseColor, or hex through
     * toFullHexColor.
     */
    private fun setTextColor(view: IGetTextColorBuilder, color: String) {
        val shapeBuilder = view.textColorBuilder
        when {
            color == "transparent" -> shapeBuilder.setTextColor(Color.TRANSPARENT)
            color.startsWith("rgb") -> shapeBuilder.setTextColor(parseColor(color))
            else -> shapeBuilder.setTextColor(Color.parseColor(color.toFullHexColor()))
        }
        shapeBuilder.intoTextColor()
    }

    /**
     * Maps CSS font-weight to bold or normal. Numbers above TEXT_WEIGHT (400) are bold, so "500"
     * is already bold, while "400" keeps the current typeface as normal. Values that are not
     * numbers and not keywords reset to the default typeface.
     */
    private fun setTextWeight(textView: TextView, fontWeight: String) {
        when (fontWeight.lowercase()) {
            "normal" -> { }
            "bold" -> {
                textView.setTypeface(null, Typeface.BOLD)
            }
            "lighter" -> {
                textView.setTypeface(textView.typeface, Typeface.NORMAL)
            }
            "bolder" -> {
                textView.setTypeface(textView.typeface, Typeface.BOLD)
            }
            else -> {
                val weightInt = fontWeight.toIntOrNull()
                if (weightInt == null) {
                    textView.setTypeface(null, Typeface.NORMAL)
                } else {
                    if (weightInt > TEXT_WEIGHT) {
                        textView.setTypeface(null, Typeface.BOLD)
                    } else {
                        textView.setTypeface(textView.typeface, Typeface.NORMAL)
                    }
                }
            }
        }
    }

    /**
     * italic and oblique both map to ITALIC. Passing null as the typeface replaces the one
     * setTextWeight chose, so italic text loses bold, and any unknown style resets to the default
     * normal typeface. "normal" leaves the typeface unchanged.
     */
    private fun setTextStyle(textView: TextView, fontStyle: String) {
        when (fontStyle.lowercase()) {
            "oblique", "italic" -> {
                textView.setTypeface(null, Typeface.ITALIC)
            }
            "normal" -> {}
            else -> {
                textView.setTypeface(null, Typeface.NORMAL)
            }
        }
    }

    /**
     * line-through and underline add paint flags, overline and none change nothing, and any other
     * value clears both the underline and strike-through flags.
     */
    private fun setTextDecoration(textView: TextView, textDecoration: String) {
        when (textDecoration.lowercase()) {
            "line-through" -> textView.paintFlags =
                textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            "underline" -> textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            "overline" -> {}
            "none" -> {}
            else -> {
                textView.paintFlags = textView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
        }
    }

    companion object {
        /**
         * Highest numeric font-weight still drawn as normal.
         */
        private const val TEXT_WEIGHT = 400
    }

//设置文本对齐方式

    /**
     * 这个方法用于设置文本的水平和垂直对齐方式。
    它接受三个参数：

    textView：需要设置对齐方式的 TextView 对象。
    textAlign：文本的水平对齐方式，可以是left、right、center。
    alignItems：文本的垂直对齐方式，可以是flex-start、flex-end、center。
     */
    private fun setTextAlign(textView: TextView, textAlign: String, alignItems: String) {
        // Convert textAlign to Gravity horizontal alignment
        val horizontalGravity = when (textAlign.lowercase(Locale.ROOT)) {
            "left" -> Gravity.LEFT
            "right" -> Gravity.RIGHT
            "center" -> Gravity.CENTER_HORIZONTAL
            else -> Gravity.LEFT
        }

        // Convert alignItems to Gravity vertical alignment
        val verticalGravity = when (alignItems.lowercase(Locale.ROOT)) {
            "flex-start" -> Gravity.TOP
            "flex-end" -> Gravity.BOTTOM
            "center" -> Gravity.CENTER_VERTICAL
            else -> Gravity.TOP
        }
        // 未设置垂直对齐时只按 textAlign 设置
        if (alignItems.isEmpty() || alignItems == "none") {
            // With no vertical alignment, "center" centres the text on both axes and the other
            // values set a single gravity. Otherwise the two mappings are combined; for example,
            // textAlign "right" with alignItems "center" gives RIGHT | CENTER_VERTICAL.
            when (textAlign.lowercase(Locale.ROOT)) {
                "left" -> textView.gravity = Gravity.LEFT
                "right" -> textView.gravity = Gravity.RIGHT
                "center_vertical" -> textView.gravity = Gravity.CENTER_VERTICAL
                "center" -> textView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                else -> textView.gravity = Gravity.START
            }
            return
        }

        // Apply the combined gravity settings to the TextView
        textView.gravity = horizontalGravity or verticalGravity

    }


    /**
     * 设置 EditText 控件的文本对齐方式。
     *
     * @param editText 要设置的 EditText 控件。
     * @param textAlign 文本对齐方式，可以是 "left"、"right" 或 "center" 中的任意一个字符串值。
     */
    private fun setInputTextAlign(editText: EditText, textAlign: String) {
        // Inputs are always vertically centred; textAlign only chooses start, end or centre.
        when (textAlign.lowercase(Locale.ROOT)) {
            "left" -> editText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            "right" -> editText.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            "center" -> editText.gravity = Gravity.CENTER
            else -> editText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
    }

    /**
     * 设置文本高度。
     * @param textView 文本控件
     * @param lineHeight 行高
     * @param fontSize px 字体大小
     */
    private fun setTextHeight(textView: TextView, lineHeight: String, fontSize: Double) {
        // 将 lineHeight 转换成 dp
        var lineHeightDp = if (lineHeight.endsWith("px", true)) {
            lineHeight.replace("px", "").toDouble()
        } else {
            lineHeight.toDouble()
        }
        //如果不包含px 这直接乘fontSize
        if (!lineHeight.endsWith("px", true)) {
            lineHeightDp *= fontSize
        }
        // 计算行间额外的距离
        val dpLineSpace = lineHeightDp - fontSize
        // setLineSpacing adds the difference as extra px, with a multiplier of 1.
        textView.setLineSpacing(ConvertUtils.dp2px(dpLineSpace.toFloat()).toFloat(), 1.0f)
    }

    /**
     * 设置文本字间距。
     * @param textView 文本控件
     * @param letterSpacing 字间距
     * @param fontSize px 字体大小
     */
    private fun setTextLetterSpacing(
        textView: TextView,
        letterSpacing: Double,
        fontSize: Double
    ) {
        if (letterSpacing == 0.0) return
        // Converts px spacing to em, the unit TextView.letterSpacing uses: 2 with fontSize 16
        // gives 0.125.
        textView.letterSpacing = letterSpacing.toFloat() / fontSize.toFloat()
    }

    /**
     * 设置视图的溢出属性。
     * @param view 视图控件
     * @param overflow 溢出属性，可以是"visible"、"hidden"
     */
    private fun setOverflow(view: View, overflow: String) {
        // Only view groups are affected: "visible" lets children draw outside, "hidden" clips
        // them, and other values leave the default.
        if (view is ViewGroup) {
            if (overflow == "visible") {
                view.clipChildren = false
            } else if (overflow == "hidden") {
                view.clipChildren = true
            }
        }

    }

    /**
     * 设置文本的溢出属性。
     * @param view 视图控件
     * @param case 是否允许换行，为 false 时单行显示并以省略号结尾
     */
    private fun setTextOverflow(view: View, case: Boolean) {
        // When isLineBreak is false, the text is limited to one line ending in an ellipsis;
        // otherwise wrapping is left as it is.
        if (view is TextView) {
            if (!case) {
                val textView = view as TextView
                textView.maxLines = 1
                textView.ellipsize = TextUtils.TruncateAt.END
            }
        }
    }

    /**
     *
     * 该函数用于查找某个父节点下的所有子节点数据，并返回一个包含所有子节点数据的列表。
     */
    private fun findChildData(
        pid: String,
        elements: ArrayList<Element>,
        isSon: Boolean,
        grandparentFieldName: String,
    ): List<Element> {
        // Walks viewData rather than the elements parameter, so it sees the current container in
        // insertion order. The first level (isSon true) takes all direct children. Deeper levels
        // take descendants whose field path, with grandparentFieldName removed, does not end in
        // ArrayItem. A child that repeats with binding on is added but not entered, so its own
        // group handles its subtree.
        val children = ArrayList<Element>()
        for ((key, value) in viewData) {
            val view = value
            val seniorConf = view.porps.seniorConf
            if (view.pid == pid) {
                if (isSon) {
                    children.add(view)
                } else {
                    var fieldName = getFieldName(seniorConf)
                    if (grandparentFieldName.isNotEmpty()) {
                        fieldName = fieldName.replace(grandparentFieldName, "")
                    }
                    Log.d(TAG, "findChildData:fieldName $fieldName")
                    //如果是内容里的就不尝试使用数组，移除
                    if (!fieldName.endsWith("ArrayItem"))
                        children.add(view)
                }
                //启用了foreach且禁用了动态数据的节点，不再递归查找其子节点
                if (seniorConf.isforEach != null) {
                    if (seniorConf.isforEach == true) {
                        if (seniorConf.disabledDynamicData) {
                            continue
                        }
                    }
                }
                //递归查找所有
                children.addAll(
                    findChildData(
                        view.id,
                        elements,
                        false,
                        grandparentFieldName
                    )
                )
            }
        }
        return children
    }

    /**
     *
     * 该函数用于查找某个父节点下的所有子节点数据，并返回一个包含所有子节点数据的列表。
     */
    private fun findChildDataForAll(
        pid: String,
    ): List<Element> {
        // Returns all descendants of pid at every depth, depth-first in viewData order, with no
        // filtering and no stop at repeating children.
        val children = ArrayList<Element>()
        for ((key, value) in viewData) {
            val view = value
            if (view.pid == pid) {
                children.add(view)
                //递归查找所有
                children.addAll(
                    findChildDataForAll(
                        view.id
                    )
                )
            }
        }
        return children
    }

    /**
     * 子节点是否有用到了数据，如果有就不再尝试从数组中获取数据了
     */
    private fun childIsUseArrayData(
        sourceData: Int,
        parentFieldName: String,
        childData: List<Element>,
        grandparentFieldName: String,
    ): Boolean {
        // Decides whether a group really repeats. It returns true as soon as a bound child's path,
        // taken relative to the ancestor path, contains ArrayItem. An image child must have an
        // imgMap whose type equals sourceData and a non-http imgSrc; an image that fails these
        // returns false at once, without checking later children. Non-image children count only
        // when their sourceData matches. Example: sourceData 0 with a text child bound to
        // "api1/list/ArrayItem/title" and no ancestor path returns true.
        Log.d(TAG, "childIsUseArrayData:parentFieldName $parentFieldName")
        for (view in childData) {
            val type = view.type
            val seniorConf = view.porps.seniorConf
            if (seniorConf.disabledDynamicData) {
                if (type == "image") {
                    //有资源没选择
                    if (seniorConf.imgMap == null) {
                        return false
                    }
                    //数据来源不一致
                    if (seniorConf.imgMap!!.type != sourceData) {
                        return false
                    }
                    //判断图片是否使用的是url
                    if (seniorConf.imgSrc?.startsWith("http") == true) {
                        return false
                    }
                    //图片是否使用了动态字段
                    var fieldName = getFieldNameForImage(seniorConf)
                    if (grandparentFieldName.isNotEmpty()) {
                        fieldName = fieldName.replace(grandparentFieldName, "")
                    }
                    if (fieldName.contains("ArrayItem")) {
                        return true
                    }
                } else {

                    val dateSource = seniorConf.sourceData
                    if (dateSource != null) {
                        if (sourceData == dateSource) {
                            var fieldName = getFieldName(seniorConf)
                            if (grandparentFieldName.isNotEmpty()) {
                                fieldName = fieldName.replace(grandparentFieldName, "")
                            }
                            Log.d(TAG, "childIsUseArrayData:fieldName $fieldName")
                            if (fieldName.contains("ArrayItem")) {
                                return true
                            }
                        }
                    }
                }

            }
        }
        return false
    }

    /**
     *
     * 该函数用于查找父节点所在的布局。
     */
    private fun findParentLayout2(pid: String?, isFloat: Boolean = false): View {
        // A lookup by pid requires the view to be registered, and the !! throws otherwise. Without
        // a pid, floating elements go to the floating frame and the others to the content frame.
        if (pid != null) {
            return views[pid]!!
        }
        return if (isFloat) {
            //浮动的元素
            views["flFloatContent"]!!
        } else {
            views["flContent"]!!
        }

    }

    /**
     *
     * 该函数用于查找父节点所在的布局。
     */
    private fun findParentLayout3(pid: String?): View? {
        // Nullable lookup by pid, used where a missing view simply means the work is skipped.
        if (pid != null) {
            return views[pid]
        }
        return null
    }

    /**
     *
     * 该函数返回浮动内容的布局。
     */
    private fun findParentLayout(pid: String?, isFloat: Boolean = false): View? {
        // Returns the floating frame of the current container for any arguments; the caller casts
        // it to ViewGroup.
        return views["flFloatContent"]!!

    }

    /**
     *
     * 该函数用于查找父节点。
     */
    private fun findParentData(pid: String?): Element? {
        // Returns the element for pid in the current container, or null for a null or unknown pid.
        if (pid != null) {
            return viewData[pid]
        }
        return null
    }

    /**
     *
     * 该函数用于查找父节点。
     */
    private fun findParentDataByForeach(
        elements: ArrayList<Element>,
        pid: String?
    ): Element? {
        // Returns the nearest element, starting with the one whose id is pid and going up through
        // pids, that has isforEach true; null when there is none or pid is null. The list is
        // searched from the end, so when ids repeat the last one wins. Example: for a chain C → B
        // → A where only A repeats, a call with pid "C" returns A.
        return if (pid != null) {
            var parentElement: Element? = null
            // 从后往前查找
            for (element in elements.asReversed()) {
                if (element.id == pid) {
                    //判断是否启用了foreach
                    val isforEach = element.porps.seniorConf.isforEach
                    if (isforEach != null) {
                        if (isforEach) {
                            parentElement = element
                            break
                        }
                    }
                    parentElement = findParentDataByForeach(elements, element.pid)
                    if (parentElement != null) {
                        break
                    }
                }
            }
            parentElement
        } else {
            null
        }
    }

    /**
     * 找到需要轮播得图片元素
     *
     * pid 一样，也就是元素相同，并且是图片的
     */
    private fun findBannerImages(elements: List<Element>, pid: String?): MutableList<Element> {
        // Images sharing pid and the rotating flag make up one banner. They are marked used only
        // when there are two or more; a single match is left unmarked.
        val mutableList = elements.filter {
            it.type == "image" && it.pid == pid && it.porps.seniorConf.disabledRotating
        }
        if (mutableList.size > 1) {
            for (it in mutableList) {
                it.isUsed = true
            }
        }
        return mutableList.toMutableList()
    }

    /**
     * Example: url("bg.png") and url(bg.png) both give bg.png, and text without url(...) gives "".
     */
    private fun extractBackgroundImage(backgroundImage: String): String {
        val pattern = Pattern.compile("url\\(['\"]?(.*?)['\"]?\\)")
        val matcher = pattern.matcher(backgroundImage)

        return if (matcher.find()) {
            matcher.group(1)
        } else {
            ""
        }
    }

    /**
     * 其中，使用 Pattern.compile 方法编译正则表达式 "rgb(a)?\\((\\d+),\\s*(\\d+),\\s*(\\d+)(,\\s*(\\d*(\\.\\d+)?))?\\)" ，用于匹配 "rgb(...)" 格式和 "rgba(...)" 格式的颜色值字符串。
     *
     * 接下来，使用 Matcher.matches 方法进行匹配，判断传入的颜色值字符串是否符合预期格式。如果匹配成功，则使用 Matcher.group 方法获取每一组数值的字符串表示，并将其转化为整数或浮点数，最终使用 Color.argb 方法将其转换为 Android 中的颜色值。如果匹配失败，则返回默认颜色值 Color.WHITE。
     */

    fun parseColor(color: String): Int {
        // 匹配 rgb 或 rgba 格式
        val rgbPattern = Pattern.compile("rgb(a)?\\((\\d+),\\s*(\\d+),\\s*(\\d+)(,\\s*(\\d*(\\.\\d+)?))?\\)")

        // Example: "rgba(255, 0, 0, 0.5)" gives an alpha of 0.5 × 255 truncated to 127, and
        // "rgb(0,0,0)" is opaque black. Hex strings and anything else return WHITE, because the
        // whole string must match.
        val matcher = rgbPattern.matcher(color)
        return if (matcher.matches()) {
            val red = matcher.group(2)?.toInt() ?: 0
            val green = matcher.group(3)?.toInt() ?: 0
            val blue = matcher.group(4)?.toInt() ?: 0
            val alpha = matcher.group(6)?.let { matcher.group(6)?.toFloat() } ?: 1.0f
            Color.argb((alpha * 255).toInt(), red, green, blue)
        } else {
            Color.WHITE
        }
    }

    /**
     * Example: "rgb(255, 128, 0)" gives "#FF8000", and channels above 255 are clamped. find allows
     * surrounding text, but "rgba(" does not match and gives "#FFFFFF".
     */
    fun rgbStringToHex(rgbString: String): String {
        val regex = Regex("""rgb\((\d+),\s*(\d+),\s*(\d+)\)""")
        val matchResult = regex.find(rgbString)

        return if (matchResult != null) {
            val (red, green, blue) = matchResult.destructured
            val r = red.toInt().coerceIn(0, 255)
            val g = green.toInt().coerceIn(0, 255)
            val b = blue.toInt().coerceIn(0, 255)
            String.format("#%02X%02X%02X", r, g, b)
        } else {
            "#FFFFFF" // 默认白色
        }
    }


    /**
     * Cancels the parse coroutine, which stops at its next suspension point, such as a withContext
     * switch. It also sets isStopParse, so isDestroy blocks further image loads from callbacks
     * that are already scheduled.
     */
    fun stopParseProcess() {
        parseJob?.cancel()
        isStopParse = true
    }

    //轮播图得adapter
    inner class ImageAdapter(mDatas: List<Element>) :
        BannerAdapter<Element, ImageAdapter.BannerViewHolder>(mDatas) {
        /**
         * Each page is a full-size ImageView that stretches its image to fill.
         */
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            val imageView = ImageView(parent.context)
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            return BannerViewHolder(imageView)
        }


        /**
         * Loads the page image from the first <img> src in the element HTML, using the same corner
         * rules as loadImage: a uniform radius wins, per-corner radii need editSingleBorder and at
         * least one non-zero corner, and otherwise a plain load is made. Radius strings are parsed
         * as whole numbers. Nothing loads once isDestroy is true.
         */
        override fun onBindView(holder: BannerViewHolder?, data: Element?, position: Int, size: Int) {
            if (isDestroy(ctx)) {
                return
            }
            val imageUrl: String = extractImageSrc(data!!.element) ?: ""
            val radius = data.porps.baseConf.borderRadius
            val needRadius = data.porps.baseConf.editSingleBorder
            val lt = data.porps.baseConf.borderTopLeftRadius
            val rt = data.porps.baseConf.borderTopRightRadius
            val lb = data.porps.baseConf.borderBottomLeftRadius
            val rb = data.porps.baseConf.borderBottomRightRadius
            val useRadius = if (radius == "none" || radius.toInt() == 0) {
                false
            } else {
                true
            }
            //单独圆角开关打开，并且至少有一个单独圆角不为 0 时才使用单独圆角
            val hasSingle = if (needRadius != null) {
                if (needRadius) {
                    if ((lt == null || lt == "none" || Integer.parseInt(lt) == 0) &&
                        (rt == null || rt == "none" || Integer.parseInt(rt) == 0) &&
                        (lb == null || lb == "none" || Integer.parseInt(lb) == 0) &&
                        (rb == null || rb == "none" || Integer.parseInt(rb) == 0)
                    ) {
                        false
                    } else {
                        true
                    }
                } else {
                    false
                }
            } else {
                false
            }

            // The custom target sets the rounded drawable itself, and its empty onLoadCleared
            // leaves the last image in place.
            if (useRadius) {
                Glide.with(ctx)
                    .asBitmap() // 指定以Bitmap形式加载
                    .load(imageUrl) // 加载图片URL
                    .diskCacheStrategy(DiskCacheStrategy.NONE) // 禁用硬盘缓存 解决list无法重新找到element
                    .downsample(DownsampleStrategy.AT_MOST)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // 按统一圆角显示图片
                            val roundedDrawable = RoundedBitmapDrawableFactory.create(ctx.resources, resource)
                            roundedDrawable.cornerRadius = ConvertUtils.dp2px(radius.toFloat()).toFloat()
                            holder?.imageView?.setImageDrawable(roundedDrawable)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })

            } else {
                if (hasSingle) {
                    val lt1 = if (lt != null && lt != "none") {
                        lt.toFloat()
                    } else {
                        0f
                    }

                    val rt1 = if (rt != null && rt != "none") {
                        rt.toFloat()
                    } else {
                        0f
                    }

                    val lb1 = if (lb != null && lb != "none") {
                        lb.toFloat()
                    } else {
                        0f
                    }

                    val rb1 = if (rb != null && rb != "none") {
                        rb.toFloat()
                    } else {
                        0f
                    }

                    Glide.with(ctx)
                        .asBitmap().load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .downsample(DownsampleStrategy.AT_MOST)
                        .transform(
                            CustomRoundedCornersTransform(
                                ConvertUtils.dp2px(lt1).toFloat(),
                                ConvertUtils.dp2px(rt1).toFloat(),
                                ConvertUtils.dp2px(lb1).toFloat(),
                                ConvertUtils.dp2px(rb1).toFloat()
                            )
                        ).into(holder!!.imageView)

                } else {

                    Glide.with(ctx)
                        .load(imageUrl)
                        .into(holder!!.imageView)

                }
            }


        }

        /**
         * Holder that exposes the page ImageView to onBindView.
         */
        inner class BannerViewHolder(var imageView: ImageView) :
            RecyclerView.ViewHolder(imageView)
    }


    /**
     * Example: "list/ArrayItem/title" gives "title"; the result is used as the clickParams key.
     */
    private fun getLastPart(input: String): String {
        val lastIndex = input.lastIndexOf('/')
        return if (lastIndex != -1) {
            input.substring(lastIndex + 1)
        } else {
            input // 如果没有找到斜杠，返回原始字符串
        }
    }

    /**
     * Removes <img …> tags and every other tag (each matched lazily up to the first ">"), leaving
     * the text. Example: "<b>Hi</b><img src=x>" gives "Hi".
     */
    private fun removeHtmlTags(input: String): String {
        val regex = "<img[^>]*>|<(?!img).*?>".toRegex()
        return input.replace(regex, "")
    }


    /**
     * Case-insensitive test for an <input …> tag anywhere in the text.
     */
    private fun containsInputTag(input: String): Boolean {
        val regex = """<\s*input[^>]*\s*>""".toRegex(RegexOption.IGNORE_CASE)
        return regex.containsMatchIn(input)
    }

    /**\
     * 这里返回一对 第一个值 判定有没有找到 placeholder属性，如果找到 那么第二个值返回 placeholder的内容，否则就是正常的文本内容
     */
    private fun extractPlaceholderOrReturnText(input: String): Pair<Boolean, String> {
        // Returns one of four results. (true, placeholder) for an <input> with a placeholder and
        // an empty value. (false, value) when that input has a value. (false, "") when there is an
        // <input> but none with a placeholder. (false, text without tags) when there is no
        // <input>. Example: <input placeholder="Name"> gives (true, "Name").
        if (!containsInputTag(input)) {
            // 如果不包含 <input>，直接返回去除所有 HTML 标签的文本
            return Pair(false, removeHtmlTags(input))
        }

        // 解析 HTML 并尝试提取 placeholder 属性
        val document: Document = Jsoup.parse(input)
        val element: org.jsoup.nodes.Element? = document.select("input[placeholder]").first()

        // 返回 value 或 placeholder 属性值，如果未找到则返回空字符串
        return if (element != null) {
            // 如果找到 placeholder，尝试提取 value 属性值
            val attributeValue = element.attr("value")

            // 如果 value 属性值存在且不为空，则返回该值
            if (attributeValue.isNotEmpty()) {
                Pair(false, attributeValue)
            } else {
                // 如果 value 属性值为空或不存在，则返回 placeholder 属性值
                val str = element.attr("placeholder")
                Pair(true, str)
            }
        } else {
            Pair(false, "")
        }
    }

    /**
     * Returns the URL as given. Every click handler passes its final URL through here before
     * logging and posting.
     */
    private fun addProtocolIfMissing(url: String): String {
        return url
    }
}
