package com.galmero.weihai.chat.message

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.layout.ShapeRelativeLayout
import com.galmero.weihai.chat.message.model.Element
import com.galmero.weihai.chat.message.model.PropBaseConf
import com.galmero.weihai.chat.message.model.PropSeniorConf
import com.galmero.weihai.utils.GsonUtils

class MaterialCenterParseHelper {

    private val TAG: String = "MaterialCenterParseHelper"

    private var viewData = linkedMapOf<String, Element>()


    private fun modifyParentLayoutWh(pid: String?, forDirection: Boolean?,) {
        pid ?: return

        val parentLayout: View? = findParentLayout3(pid)
        val element: Element? = viewData[pid]
        if (parentLayout != null) {
            val layoutParams = parentLayout.layoutParams
            if (layoutParams is LinearLayout.LayoutParams) {
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. forDirection true wraps height, false
                // wraps width; a null forDirection throws here once the params match one of these
                // types.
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

            // Recurses up the pid chain, giving each ancestor wrap-content on the same axis and
            // minimum sizes from its own baseConf; stops when an ancestor's view or element is not
            // found.
            if (element != null) {
                parentLayout.minimumWidth = element.porps.baseConf.width.toInt()
                parentLayout.minimumHeight = element.porps.baseConf.height.toInt()

                Log.d(TAG, "modifyParentLayoutWh: id = ${pid}")
                modifyParentLayoutWh(element.pid, forDirection)
            }

        }


    }

    private fun syncParentLayoutWh(
        linearLayout: ShapeLinearLayout,
        parentLayout: ShapeRelativeLayout?,
        baseConf: PropBaseConf,
        seniorConf: PropSeniorConf
    ) {
        Log.d(TAG, "syncParentLayoutWh2--")
        // Without a parent view no listener is registered.
        parentLayout ?: return
        linearLayout.viewTreeObserver.addOnGlobalLayoutListener(
            MaterialCenterParseHelper.SyncParentLayoutWhListener1(
                linearLayout,
                parentLayout,
                this@MaterialCenterParseHelper,
                seniorConf,
                baseConf
            )
        )

    }

    private fun syncParentLayoutWh(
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
            // Foreach parents are skipped, so the listener is bound against the nearest ancestor
            // that is not isforEach. Stops without registering anything if an ancestor view or
            // element is missing.
            if (parentElement.porps.seniorConf.isforEach != null && parentElement.porps.seniorConf.isforEach!!) {
                syncParentLayoutWh(linearLayout, parentElement.pid, baseConf, seniorConf)
            } else {
                linearLayout.viewTreeObserver.addOnGlobalLayoutListener(
                    MaterialCenterParseHelper.SyncParentLayoutWhListener2(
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

    private fun getFieldName(seniorConf: PropSeniorConf): String {
        var filedName = ""
        val sourceData = seniorConf.sourceData
        val disabledDynamicData = seniorConf.disabledDynamicData

        // Only yields a path when disabledDynamicData is true and sourceData is 0 or 1; otherwise
        // returns "".
        if (disabledDynamicData) {
            if (sourceData?.equals(0) == true) {

                if (seniorConf.isAmendInterfacePath) {
                    filedName = seniorConf.sourceVar!!.id
                    Log.e(TAG, "getFieldName:filedName1 ${filedName}")
                } else {
                    val sourceVar = seniorConf.sourceVar
                    if (sourceVar != null) {
                        if (sourceVar.label2 != null) {
                            // Example: id "abc_7" with label2 "list" gives "abc/list". label2
                            // takes priority over name; if both are null the result stays empty.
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

    private fun getFieldNameForImage(seniorConf: PropSeniorConf): String {
        val filedName: String
        // Throws if imgMap is null, even when disabledDynamicData is false.
        val imgMap = seniorConf.imgMap!!
        val type = imgMap.type
        val disabledDynamicData = seniorConf.disabledDynamicData
        if (disabledDynamicData) {
            filedName = when (type) {
                0 -> {
                    Log.d(TAG, "getFieldNameForImage:imageUrl${GsonUtils.toJson(seniorConf)}")
                    val pluginParams = seniorConf.imgMap!!.vars
                    // Priority for type 0 is varParams.label2, then varName, then varParams.name;
                    // each needs a non-null varParams and a non-empty value.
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
        if (jsonElement != null && grandparentFieldName.length > 0) {
            // replace drops every occurrence of the ancestor path, not only a leading one.
            // Example: "abc/list/ArrayItem/name" with ancestor "abc/list" gives "/ArrayItem/name",
            // then "ArrayItem/name".
            val filedName1 = filedName.replace(grandparentFieldName, "")
            Log.e(TAG, "getArrayDataByForeach:filedName1 ${filedName1}")
            filedName = filedName1
            if (filedName1.startsWith("/")) {
                filedName = filedName1.removePrefix("/")
            }
            Log.e(TAG, "getArrayDataByForeach:filedName2 ${filedName}")
        }
        // Only paths containing "ArrayItem" are treated as foreach arrays; anything else returns
        // null.
        if (filedName.length > 0 && filedName.contains("ArrayItem")) {
            // Writes the relative path back into ele so a later getFieldName on it returns that
            // path unchanged through the isAmendInterfacePath branch.
            ele.porps.seniorConf.isAmendInterfacePath = true
            val sourceData = seniorConf.sourceData
            // sourceData 0 stores the path as sourceVar.id; any other value, including null,
            // stores it in filedName.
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
                    // The array may arrive either as a JSON string, parsed here, or as a ready
                    // JsonArray; any other type makes the cast throw.
                    return (if (valueByPath!! is String) {
                        GsonUtils.fromJson(valueByPath!! as String, JsonArray::class.java)
                    } else {
                        valueByPath!! as JsonArray?
                    })
                }
            } else {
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


    private fun syncChildZindexFromParent(items: List<Element>): List<Element> {
        val elementMap = items.associateBy { it.id }
        // Single pass in list order: a raised parent value reaches a grandchild only if the parent
        // comes earlier in items. Elements are changed in place and the same list is returned.
        items.forEach { element ->
            element.pid?.takeIf { it.isNotEmpty() }?.let { parentId ->

                val childZIndex = element.porps.baseConf.zIndexString!!
                val parentElement = elementMap[parentId]
                if (parentElement != null) {
                    val parentZIndex = parentElement.porps.baseConf.zIndexString!!
                    if (childZIndex < parentZIndex) {
                        element.porps.baseConf.zIndexString = parentZIndex
                    }
                }
            }
        }

        return items
    }

    private fun sortItemsByPid(items: List<Element>): List<Element> {
        val noPidItems = items.filter { it.pid.isNullOrEmpty() }.toMutableList()
        val pidItems = items.filter { !it.pid.isNullOrEmpty() }.toMutableList()
        val toMove = mutableListOf<Element>()
        // Walks backwards so removeAt(i) never shifts an index still to be visited. An item is
        // taken out only when its parent sits later in the list; items whose parent is absent or
        // earlier stay where they are.
        for (i in pidItems.indices.reversed()) {
            val item = pidItems[i]
            val parentIdIndex = pidItems.indexOfLast { it.id == item.pid }
            if (parentIdIndex != -1 && i < parentIdIndex) {
                toMove.add(item)
                pidItems.removeAt(i)
            }
        }
        // toMove holds items in descending original index, so a parent that was itself moved is
        // reinserted before its children look it up. Example: [C(pid B), B(pid A)] with A a root
        // becomes [B, C].
        toMove.forEach { item ->
            val parentIndex = pidItems.indexOfLast { it.id == item.pid }
            if (parentIndex != -1) {
                pidItems.add(parentIndex + 1, item)
            }
        }
        // Root items (null or empty pid) come first in their original order, followed by the
        // reordered children.
        return (noPidItems + pidItems).toMutableList()
    }

    private fun sortItemsByZindex(items: List<Element>): List<Element> {
        // 如果z-index相同，则按zIndexInt排序
        return items
            .sortedWith(Comparator { a: Element, b: Element ->
                val aZIndex = a.porps.baseConf.zIndexString
                val bZIndex = b.porps.baseConf.zIndexString
                when {
                    // Throws if either zIndexString is null. sortedWith is stable, so items equal
                    // on both keys keep their input order.
                    aZIndex!! < bZIndex!! -> -1
                    aZIndex > bZIndex -> 1
                    else -> a.porps.baseConf.zIndexInt.compareTo(b.porps.baseConf.zIndexInt)
                }
            }).toMutableList()
    }


}
