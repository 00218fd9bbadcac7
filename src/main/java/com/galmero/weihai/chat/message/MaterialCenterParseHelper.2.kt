package com.galmero.weihai.chat.message

import android.util.Log
import com.galmero.weihai.chat.message.model.Element
import com.galmero.weihai.chat.message.model.MaterialCenterData

class MaterialCenterParseHelper {

    private val TAG = "MaterialCenterParseHelper"

    // 列表之间的排列关系：0 纵向，1 横向
    private var listRelationship = 0

    /**
     * Decides whether repeated lists are arranged vertically or horizontally. A list here is a
     * div, div_layer or untyped element whose isforEach and disabledDynamicData are both true. The
     * first list with a non-null pid becomes the reference, and later lists under the same parent
     * are compared with it.
     */
    private fun getListRelationship(materialCenterData: MaterialCenterData) {
        // 用于判断列表的布局（横向布局，纵向布局）
        var firstListPid = ""
        // Set together with firstListPid, so it is non-null whenever firstListPid is non-empty.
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
                            // The reference is never moved on, so every later list is measured
                            // against the first one, not against the list just before it.
                            val preListRight = preListElement!!.porps.baseConf.left + preListElement!!.porps.baseConf.width
                            val preListBottom = preListElement!!.porps.baseConf.top + preListElement!!.porps.baseConf.height
                            // 判断当前列表元素是否在上一个同层列表元素下方，如果处于下方说明是垂直布局
                            Log.e(TAG,"getListRelationship thisTop = ${top}")
                            Log.e(TAG,"getListRelationship preListTop = ${preListBottom}")
                            // The vertical test runs first, so a list that sits both below and to
                            // the right of the reference counts as vertical. Example: reference
                            // top 0, height 100, and a list with top 120 gives 0. A list that
                            // overlaps the reference in both directions decides nothing, and the
                            // scan goes on.
                            if (top > preListBottom) {
                                listRelationship = 0
                                Log.e(TAG,"getListRelationship listRelationship:${listRelationship}")
                                // The first pair that decides the layout ends the scan, so later
                                // lists cannot change the result.
                                return
                            } else if (left > preListRight) {
                                // 横版
                                listRelationship = 1
                                Log.e(TAG,"getListRelationship listRelationship:${listRelationship}")
                                return
                            }
                        }
                    } else {
                        // A list with a null pid cannot be the reference, so the next list found
                        // may take that role.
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
        // For each list, the right and bottom space between its furthest-reaching child and its
        // own edges. Child coordinates share the list's frame, so they are shifted by the list's
        // left and top.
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
                    // The running maxima start at 0. A list with no children therefore gets its
                    // full width and height as padding, and a child whose edge lies left of or
                    // above the list's origin does not lower them.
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

                    // This goes negative when a child reaches past the list's right or bottom
                    // edge.
                    baseConf.amendPaddingRight = (baseConf.width - childRight)
                    baseConf.amendPaddingBottom = (baseConf.height - childBottom)
                    Log.d(TAG, "getAmendLayoutPadding id ${element.id}"+"  amendPaddingRight ${baseConf.amendPaddingRight}"+"  amendPaddingBottom ${baseConf.amendPaddingBottom}")

                }
            }
        }
    }

    /**
     * Linear scan over all elements, keeping their order. A null pid matches every element whose
     * pid is also null.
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
        val elements = materialCenterData.element
        val containerConf = materialCenterData.containerConf
        val containerWidth = containerConf.width
        val containerHeight = containerConf.height
        // Removal goes through the iterator because the list is changed while it is walked. The
        // change is made in place on materialCenterData.element.
        val iterator = elements.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            val baseConf = next.porps.baseConf
            val left = baseConf.left
            val top = baseConf.top
            // Only the top-left corner is tested, and the test is strict. An element starting
            // exactly on the edge, or sticking partly out of the canvas, stays.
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
                        // The bracketed forms are replaced before the bare one. If the bare one
                        // ran first, "[Array Item]" would become "[ArrayItem]" and keep its
                        // brackets. Example: "list[Array Item].id" becomes "listArrayItem.id".
                        element.porps.seniorConf.url = element.porps.seniorConf.url!!.replace("[Array Item]","ArrayItem")
                        element.porps.seniorConf.url = element.porps.seniorConf.url!!.replace("[ArrayItem]","ArrayItem")
                        element.porps.seniorConf.url = element.porps.seniorConf.url!!.replace("Array Item","ArrayItem")
                    }
                }
            }

            if (element.porps.seniorConf.disabledDynamicData) {
                val sourceData = element.porps.seniorConf.sourceData
                if (sourceData != null && sourceData.toInt() == 0) {
                    if (element.porps.seniorConf.sourceVar != null) {
                        if (element.porps.seniorConf.sourceVar!!.label2 != null) {
                            // "_Array Item" must be handled before the bare "Array Item".
                            // Otherwise it would turn into "_ArrayItem" and never get the slash.
                            // Example: "goods_Array Item" becomes "goods/ArrayItem".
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
                            // An empty id is filled from pid, but only when pid is non-empty.
                            if (element.porps.seniorConf.sourceVar!!.id!!.isEmpty()) {
                                if (element.porps.seniorConf.sourceVar!!.pid != null &&element.porps.seniorConf.sourceVar!!.pid!!.isNotEmpty()) {
                                    element.porps.seniorConf.sourceVar!!.id = element.porps.seniorConf.sourceVar!!.pid
                                }
                            }
                            element.porps.seniorConf.sourceVar!!.id = element.porps.seniorConf.sourceVar!!.id!!.replace("[Array Item]", "ArrayItem")
                            element.porps.seniorConf.sourceVar!!.id = element.porps.seniorConf.sourceVar!!.id!!.replace("[ArrayItem]", "ArrayItem")
                            element.porps.seniorConf.sourceVar!!.id = element.porps.seniorConf.sourceVar!!.id!!.replace("Array Item", "ArrayItem")

                            // pid is rebuilt from the cleaned id as the part before the first "_",
                            // overwriting the pid that came in. Example: "a_b_c" gives "a", and an
                            // id without "_" gives the whole id.
                            element.porps.seniorConf.sourceVar!!.pid = element.porps.seniorConf.sourceVar!!.id!!.split("_")[0]

                        }
                    }

                } else if (sourceData != null && sourceData.toInt() == 1) {
                    if (element.porps.seniorConf.filedName != null ) {
                        element.porps.seniorConf.filedName = element.porps.seniorConf.filedName!!.replace("[Array Item]", "ArrayItem")
                        element.porps.seniorConf.filedName = element.porps.seniorConf.filedName!!.replace("[ArrayItem]", "ArrayItem")
                        element.porps.seniorConf.filedName = element.porps.seniorConf.filedName!!.replace("Array Item", "ArrayItem")
                    }
                }

                // Image bindings are cleaned only for image elements. Type 0 fixes the variable
                // names, type 1 the plugin field name, and any other type is left as is.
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

}
