package com.galmero.weihai.chat.message

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.weihai.R
import com.galmero.weihai.chat.message.model.Element
import com.galmero.weihai.chat.message.model.MaterialCenterData
import com.galmero.weihai.chat.message.model.MaterialData
import com.galmero.weihai.utils.GsonUtils
import com.galmero.weihai.widget.ScrollEnabledHorizontalScrollView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MaterialCenterParseHelper(
    var ctx: Context,
    private val loadTag: String = "",
    var rootView: ViewGroup,
    private val originData: String = "",
    private val materialData: List<MaterialData>? = null,
    private val materialCenterData: List<MaterialCenterData>? = null,
    private val lifecycleOwner: LifecycleOwner
) {

    private val TAG = "MaterialCenterParseHelper"

    private var parsedDatas: MutableList<MaterialCenterData> = mutableListOf()

    // Map views within the container
    var views: HashMap<String, View> = HashMap()

    // Width and height of list parents
    var listParentWh = HashMap<Any, Pair<Int, Int>>()

    // Map the data according to id
    var viewData = LinkedHashMap<String, Element>()

    private var clickParams = HashMap<Int, HashMap<String, String>>()

    var rootViewWidth: Int = 0

    private var listInterval: Int = ConvertUtils.dp2px(10f)

    // Store the json object of apiResult
    private var apiResult: JsonObject? = null

    private val h5UrlTag = "h5Url"

    private val pcUrlTag = "pcUrl"

    private val canNotClickTag = "canNotClick"

    private val toPcClickTag = "toPcClickTag"

    private var isStopParse = false

    var listRelationship = 1

    private var parseJob: Job? = null

    /**
     * Get a data based on the path
     **/
    private fun getValueByPath(path: String): Any? {
        // A null, non-object or empty apiResult yields null for every path.
        apiResult?.let {
            if (!it.isJsonNull && it.isJsonObject && it.entrySet().isNotEmpty()) {
                Log.d(TAG, "getValueByPath path $path")
                // Segments are split on "/" only. An empty path becomes one empty segment and
                // looks up the key "".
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
                    // A JSON array stops the walk and is returned whole, so any remaining segments
                    // are ignored. For "data/list/name" where "list" is an array, the caller gets
                    // that array back.
                    currentElement = when (currentElement) {
                        is JsonObject -> currentElement[segment]
                        is JsonArray -> return currentElement
                        is JsonPrimitive -> currentElement
                        else -> null
                    }
                    Log.d(TAG, "getValueByPath currentElement 1 $currentElement")
                    index++
                }
                // Primitives come back as their string form. Objects and arrays come back as
                // JsonElement, so callers must check the type.
                return currentElement?.let { element ->
                    if (element.isJsonPrimitive) element.asJsonPrimitive.asString else element
                }
            }
            return null
        }
        return null
    }

    /**
     * This follows the same walking rules as getValueByPath, but starts from the given element
     * instead of apiResult.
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

    private fun getValueByPath3(path: String, apiResultStr: String): Any? {
        // For a top-level array only the first element is searched, and an empty array gives null.
        if (apiResultStr.startsWith("[")) {
            val defaultApiResultArray = GsonUtils.fromJson(apiResultStr, JsonArray::class.java)
            return if (defaultApiResultArray.size() > 0) {
                val element: JsonElement = defaultApiResultArray[0]
                val path2 = getValueByPath2(path, element)
                Log.d(TAG, "getValueByPath3 defaultApiResultArray $path2")
                path2
            } else {
                return null
            }
        } else if (apiResultStr.startsWith("{")) {
            val defaultApiResultObject = GsonUtils.fromJson(apiResultStr, JsonObject::class.java)
            val path2 = getValueByPath2(path, defaultApiResultObject)
            Log.d(TAG, "getValueByPath3 defaultApiResultObject $path2")
            return path2
        } else {
            // Text that is not JSON is returned as the value itself, whatever the path is.
            return apiResultStr
        }
    }


    /**
     * Start the parsing process
     **/
    fun startParseProcess(callback: ((Boolean) -> Unit)? = null) {
        // Parsing and view inflation both run on the IO dispatcher. Only attaching the finished
        // tree switches to Main.
        parseJob = lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Failures while reading the input land in onFailure. Failures while building views
            // land in the catch below. Either way the callback receives false.
            runCatching {
                Log.d(TAG, "startParseProcess:originDate $originData")

                val dataList = materialData
                if (dataList != null) {
                    // parsedDatas is only appended to, so a second call adds containers on top of
                    // those from the first.
                    for (data in dataList) {
                        val materialCenterData =
                            GsonUtils.fromJson(data.materialContent, MaterialCenterData::class.java)
                        parsedDatas.add(materialCenterData)
                    }

                    // This is a plain substring test on the raw text. Any occurrence of
                    // "apiResult" makes the code read that member of the top-level object.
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
                    val dataList1 = materialCenterData
                    if (dataList1 != null) {
                        parsedDatas.addAll(dataList1)
                    }
                    // This branch parses originData without stripping newlines first.
                    apiResult = GsonUtils.fromJson(originData, JsonObject::class.java)
                }
            }.onSuccess {
                try {
                    val view: View = LayoutInflater.from(ctx).inflate(R.layout.material_center_base, rootView, false)
                    val llRoot = view.findViewById<LinearLayout>(R.id.ll_root)
                    val hScrollView =
                        view.findViewById<ScrollEnabledHorizontalScrollView>(R.id.scrollView)
                    // The "AiChat" load skips the scrollbar and touch handling below.
                    if (loadTag != "AiChat") {
                        // Hide the scrollbar while laying out
                        hScrollView.isHorizontalScrollBarEnabled = false
                        // Get MaterialCenterData with the widest width value
                        val maxData = parsedDatas.maxByOrNull {
                            it.containerConf.width
                        }

                        // The listener removes itself on its first call, so the width is captured
                        // once, after rootView has been laid out.
                        rootView.viewTreeObserver.addOnGlobalLayoutListener(object :
                            ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                rootViewWidth = rootView.width
                                Log.d(TAG, "startParseProcess: rootView width $rootViewWidth")
                                Log.d(TAG, "startParseProcess: max container width ${maxData?.containerConf?.width}")
                                // Restore scrollbar
                                hScrollView.isHorizontalScrollBarEnabled = true
                                hScrollView.setOnTouchListener { _, event ->
                                    when (event.action) {
                                        MotionEvent.ACTION_DOWN -> {
                                            // Consuming ACTION_DOWN and blocking the parent's
                                            // interception keeps a vertical parent from stealing
                                            // the horizontal drag.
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
                                            // Returning false lets the scroll view still handle
                                            // the up event itself.
                                            false
                                        }

                                        MotionEvent.ACTION_MOVE -> false
                                        else -> false
                                    }
                                }
                            }
                        })
                    }

                    llRoot.removeAllViews()
                    // Traverse container data, parse each container

                    for (containerData in parsedDatas) {
                        // The wider 10dp interval applies only when a top-level element (pid ==
                        // null) has isforEach set to true. Otherwise the interval is 3dp.
                        val containsKey =
                            containerData.element.any {
                                it.pid == null && it.porps.seniorConf
                                    .isforEach != null && it.porps.seniorConf.isforEach == true
                            }
                        listInterval = if (containsKey) ConvertUtils.dp2px(10f) else ConvertUtils.dp2px(3f)

                        removeOutsideData(containerData)
                        correctionOriginData(containerData)
                        getAmendLayoutPadding(containerData)
                        getListRelationship(containerData)

                        // viewData is replaced for each container, so createLayout only resolves
                        // ids within the current container.
                        viewData =
                            LinkedHashMap<String, Element>().apply {
                                containerData.element.forEach { put(it.id, it) }
                            }

                        createLayout(
                            llContent = llRoot,
                            containerConf = containerData.containerConf,
                            element = containerData.element,
                            materialCenterBaseLayout = view
                        )
                    }
                    // If the scope is cancelled during this switch, the CancellationException is
                    // caught below and the callback receives false.
                    withContext(Dispatchers.Main) {
                        rootView.removeAllViews()
                        rootView.addView(view)
                    }
                    // The callback runs on the IO dispatcher, not the main thread.
                    callback?.invoke(true)
                } catch (e: Exception) {
                    Log.e(TAG, "startParseProcess Exception:${e.message}")
                    callback?.invoke(false)
                }
            }.onFailure {
                Log.e(TAG, "解析失败:${it.message}")
                callback?.invoke(false)
            }
        }
    }


}
