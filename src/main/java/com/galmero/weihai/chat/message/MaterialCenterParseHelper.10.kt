package com.galmero.weihai.chat.message

import android.util.Log
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.chat.message.model.PropSeniorConf
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.GsonUtils

class MaterialCenterParseHelper {

    val TAG = MaterialCenterParseHelper::class.java.simpleName

    private val h5UrlTag = "h5Url"

    private val pcUrlTag = "pcUrl"

    /**
     * Returned by parseClickParams in place of content when only the PC link has a value.
     */
    private val toPcClickTag = "0"

    /**
     * Returned by parseClickParams in place of content when neither the h5Url nor the pcUrl field
     * has a value.
     */
    private val canNotClickTag = "1"

    /**
     * Fallback values keyed by cell index, then by the last path segment of a field name.
     * addClickParam overwrites an existing value under the same keys.
     */
    private var clickParams = hashMapOf<Int, HashMap<String, String>>()


    /**
     * Returns content with each {{field}} placeholder filled in. As soon as a field ending in
     * h5Url has no usable value, it instead returns the bare tag "0" (open on PC) or "1" (not
     * clickable), after showing a toast. Callers have to tell these tags apart from real content.
     */
    private fun parseClickParams(
        removedItemList: List<String>,
        arrayItemKtValue: JsonElement?,
        cellIndex: Int,
        content: String,
        propSeniorConf: PropSeniorConf
    ): String {
        var result = content
        // Fields are handled in list order, so an h5Url field that returns a tag drops the
        // replacements already made and leaves later fields unprocessed.
        removedItemList.forEach { filedName ->
            //这一部分参数都存在cell item里,用cellIndex标识
            if (filedName.contains("ArrayItem")) {
                // ArrayItem fields resolve against the cell's own JSON. Only the path after the
                // last "ArrayItem/" is used for the lookup, while the full field name stays the
                // placeholder key.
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
                    // A Gson JsonNull prints as "null", so the text form is compared with "null"
                    // as well as checked for being empty.
                    if (jsonElement != null) {
                        // [跳转H5]：如果最后一个字段值需要跳转h5链接但是字段值为空，判断对应web端字段
                        if (filedNamePath.split("/")
                                .last() == h5UrlTag && (jsonElement.toString().length == 0 || jsonElement.toString() == "null")
                        ) {
                            // The replace swaps every h5Url in the path, not only the last
                            // segment.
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
                        // When the path yields nothing, the value cached for this cell under the
                        // field's last segment is used. If none is cached or it is empty, the
                        // placeholder is left in place.
                        val result1 = extractAfterLastSlash(filedName)
                        if (clickParams[cellIndex] != null && !clickParams[cellIndex]!![result1].isNullOrEmpty()) {
                            result = replaceContentInBraces(
                                result,
                                filedName,
                                clickParams[cellIndex]!![result1]!!
                            )
                        }
                    }
                } else {
                    // With no cell JSON, only the cache can fill ArrayItem fields. parseUrlVarsMap
                    // calls this way, passing null and cell 0.
                    val result1 = extractAfterLastSlash(filedName)
                    if (clickParams[cellIndex] != null && !clickParams[cellIndex]!![result1].isNullOrEmpty()) result = replaceContentInBraces(
                        result, filedName, clickParams[cellIndex]!![result1]!!
                    )
                }
            } else {
                // 检测varParams并提取动态参数
                if (propSeniorConf.varParams != null && propSeniorConf.varParams?.interfaceId != null) {
                    // interfaceId takes priority over id as the root of the lookup path. For
                    // example, interfaceId "A" and field "data/h5Url" look up "A/data/h5Url".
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
                        val result1 = extractAfterLastSlash(filedName)
                        if (clickParams[cellIndex] != null && !clickParams[cellIndex]!![result1].isNullOrEmpty()) {
                            result = replaceContentInBraces(
                                result,
                                filedName,
                                clickParams[cellIndex]!![result1]!!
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
                        val result1 = extractAfterLastSlash(filedName)
                        if (clickParams[cellIndex] != null && !clickParams[cellIndex]!![result1].isNullOrEmpty()) {
                            result = replaceContentInBraces(
                                result,
                                filedName,
                                clickParams[cellIndex]!![result1]!!
                            )
                        }
                    }
                } else {
                    // Without an interfaceId or id in varParams, only the per-cell cache is
                    // consulted.
                    val result1 = extractAfterLastSlash(filedName)
                    if (clickParams[cellIndex] != null && !clickParams[cellIndex]!![result1].isNullOrEmpty()) result = replaceContentInBraces(
                        result, filedName, clickParams[cellIndex]!![result1]!!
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
        // Each name needs an entry in urlVarsMap holding varId and varName, and its value is read
        // from the path "varId/varName".
        var result = url
        val contentString = GsonUtils.toJson(propSeniorConf.urlVarsMap)
        val urlVarsObject = GsonUtils.fromJson(contentString, JsonObject::class.java)
        val noContentVarList = arrayListOf<String>()
        varParamsFieldNameArrayList.forEach { filedName ->
            try {
                // A missing entry, varId or varName makes one of these calls return null. The next
                // dereference then throws a NullPointerException, which moves the name to the
                // fallback list.
                val contentObject = urlVarsObject.getAsJsonObject(filedName)// content对象
                println("contentObject $contentObject")
                Log.d(TAG, "parseUrlVarsMap contentObject = $contentObject")
                val varId = contentObject.getAsJsonPrimitive("varId").asString
                Log.d(TAG, "parseUrlVarsMap varId = $varId")
                val varName = contentObject.getAsJsonPrimitive("varName").asString
                Log.d(TAG, "parseUrlVarsMap varName = $varName")
                // A null lookup result becomes the text "null" here and is inserted as is. Only
                // names that throw fall back to parseClickParams.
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
            // Unresolved names go through parseClickParams with no cell JSON and cell index 0.
            // Because of that, the returned url can also be the tag "0" or "1".
            result = parseClickParams(noContentVarList, null, 0, result, propSeniorConf)
        }
        Log.d(TAG, "parseUrlVarsMap resultUrl = $result")
        return result
    }

    // 提取最后一个 / 之后内容的函数
    private fun extractAfterLastSlash(input: String): String {
        // For example, "data/list/h5Url" gives "h5Url", and "a/" gives an empty string.
        return if (input.contains("/")) {
            input.substringAfterLast("/")// 如果包含 /，提取最后一个 / 之后的内容
        } else {
            input // 如果不包含 /，返回原始字符串
        }
    }

    // 提取所有{{}}中的内容
    private fun extractContentInsideBraces(input: String): List<String> {
        // Because of [^}]+, names cannot contain "}" and an empty {{}} is not matched. For
        // example, "x{{a/b}}y{{c}}" gives ["a/b", "c"].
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
        // Every occurrence of the placeholder is replaced, not only the first.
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
        // For example, "list/ArrayItem/items/ArrayItem/h5Url" gives "h5Url". A path without the
        // marker is returned unchanged.
        val index = path.lastIndexOf("ArrayItem/")
        return if (index != -1) {
            path.substring(index + "ArrayItem/".length)
        } else {
            path
        }
    }
}
