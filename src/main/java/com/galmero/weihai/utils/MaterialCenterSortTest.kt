/*
 * Holds stateless text, sorting and JSON-path helpers, with a main entry point that exercises the
 * variable-map parser. The text helpers use regular expressions: one slices a message around
 * fenced wh-* blocks, and the others rewrite LaTeX delimiters into dollar form or strip newlines
 * inside formulas. One sorting helper moves children after their parents in place, and the other
 * sorts by zIndex into a new list. The path helpers walk a Gson tree by slash-separated keys and
 * return a string for primitives or the element otherwise. No fields are shared, so the calls can
 * run in any order.
 */
package com.galmero.weihai.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.galmero.weihai.chat.message.model.PropSeniorConf

class MaterialCenterSortTest {
    fun parseUrlVarsMap(url: String, extractContentInsideBraces: List<String>, urlVarsMap: String) {
        // Each requested name is expected to be a top-level key whose value is an object holding
        // varId and varName, as in the sample built by main.
        val varsObject = GsonUtils.fromJson<JsonObject>(urlVarsMap, JsonObject::class.java)
        for (varName in extractContentInsideBraces) {
            // 找到变量名所在的键值对，然后找到变量编号
            val contentObject = varsObject.getAsJsonObject(varName)
            println("contentObject $contentObject")
            val varId = contentObject.getAsJsonPrimitive("varId")
            println("varId $varId")
            val varName = contentObject.getAsJsonPrimitive("varName")
            println("varName $varName")
        }
    }

    /**
     * Returns the text around one wh-* block. With -1 it returns the text before the first block;
     * with index k it returns the text between block k and block k+1, or up to the end if k is the
     * last block. Example: for "intro ```wh-card x``` mid ```wh-form y``` tail", -1 gives "intro",
     * 0 gives "mid" and 1 gives "tail".
     */
    fun removeBeforeLastBackticks(content: String, blockIndex: Int = -1): String {
        // 匹配所有 ```wh-* ``` 块的正则表达式
        val pattern = Regex("```(wh-form|wh-chart|wh-bi-chart|wh-card)[\\s\\S]*?```")

        // 找出所有匹配项
        val matches = pattern.findAll(content).toList()

        if (matches.isEmpty()) {
            return content // 如果没有匹配的块，返回原内容
        }

        // 获取指定索引的块，默认不指定
        val targetBlock = if (blockIndex == -1) null else {
            if (blockIndex >= matches.size) {
                throw IllegalArgumentException("blockIndex ($blockIndex) 超出匹配块的数量 (${matches.size})")
            }
            matches[blockIndex]
        }

        // 如果找到指定块，移除其结束及之前的内容
        var resultContent = if (targetBlock != null) {
            // range.last is inclusive, so +1 starts right after the closing fence.
            content.substring(targetBlock.range.last + 1).trim()
        } else {
            content
        }

        // 如果目标块之后还有其他块，移除其开始及之后的内容
        val nextBlockIndex = if (targetBlock == null) 0 else matches.indexOf(targetBlock) + 1
        if (nextBlockIndex < matches.size) {
            val nextBlock = matches[nextBlockIndex]
            // The original match range no longer fits the cut text, so the next block is located
            // again by its literal value.
            val cutoffIndex = resultContent.indexOf(nextBlock.value)
            resultContent = resultContent.substring(0, cutoffIndex).trim()
        }

        return resultContent
    }

    /**
     * 将复杂的数学公式转换为Markwon支持的格式
     * 将\[...\]和\(...\)转换为$...$格式
     * 主要用于处理LaTeX数学公式
     */
    fun convertToMarkwonSupportedFormula(formula: String): String {
        // 首先处理双反斜杠转换
        val s = formula.replace("\\\\", "\\")
        // 然后调用已有的公式转换函数
        return convertLatexToMarkdown(s)
    }

    /**
     * Turns display \[...\], inline \(...\) and ```math``` blocks all into single-dollar inline
     * math, trims spaces inside the inline form, then applies the two MarkdownParser helpers in
     * order. Example: "a \( x+1 \) b" becomes "a $x+1$ b" before those helpers.
     */
    fun convertLatexToMarkdown(latexStr: String): String {
        // 使用正则表达式匹配 \[...\]、\(...\) 和 ```math ...```
        val s = latexStr.replace(Regex("\\\\\\[([\\s\\S]*?)\\\\\\]")){ matchResult ->
            "\$${matchResult.groupValues[1]}\$"
        }
            .replace(Regex("\\\\\\(\\s*([\\s\\S]*?)\\s*\\\\\\)")){ matchResult ->
            "\$${matchResult.groupValues[1]}\$"
        }.replace(Regex("```math\\s*([\\s\\S]*?)```")){ matchResult ->
            "\$${matchResult.groupValues[1]}\$"
        }
     return  MarkdownParser.removeSpacesAroundDollarSigns(s).run {
           MarkdownParser.removeSpacesBeforeListItem(this)
        }
    }


    /**
     * 移除LaTeX公式中的换行符
     * 处理支持的四种数学表达式格式中的换行:
     * 1. \[...\] - LaTeX行间公式
     * 2. \(...\) - LaTeX行内公式
     * 3. $...$ - Markdown行内数学
     * 4. ```math ...``` - Markdown代码块数学
     */
    fun removeNewlinesInLatexFormula(formula: String): String {
        // 处理 \[...\] 格式
        val withoutNewlinesInDoubleBracket = formula.replace(Regex("\\\\\\[([\\s\\S]*?)\\\\\\]")) { 
            val content = it.groupValues[1].replace("\n", "")
            "\\[$content\\]"
        }

        // 处理 \(...\) 格式
        val withoutNewlinesInBackslashBracket = withoutNewlinesInDoubleBracket.replace(Regex("\\\\\\(([\\s\\S]*?)\\\\\\)")) {
            val content = it.groupValues[1].replace("\n", "")
            "\\(${content}\\)"
        }

        // 处理 $...$ 格式
        val withoutNewlinesInDollarSign = withoutNewlinesInBackslashBracket.replace(Regex("([\\$]{1,2})([\\s\\S]*?)([\\$]{1,2})")) { 
            // The opening and closing runs of one or two dollars are captured separately and
            // written back unchanged, so only the newlines between them are removed.
            val content = it.groupValues[2].replace("\n", "")
            val startDollars = it.groupValues[1]
            val endDollars = it.groupValues[3]
            "$startDollars$content$endDollars"
        }

        // 处理 ```math ... ``` 格式
        val withoutNewlinesInMathCodeBlock = withoutNewlinesInDollarSign.replace(Regex("```math\\s*([\\s\\S]*?)```")) { 
            // Whitespace taken by \s* after math is not written back, so "```math\nx^2\n```"
            // becomes "```mathx^2```".
            val content = it.groupValues[1].replace("\n", "")
            "```math${content}```"
        }

        return withoutNewlinesInMathCodeBlock
    }

    /**
     * A null or empty parentId marks a root item, and a null zIndex counts as 0 when sorting.
     */
    data class SortItem(
        val id: String,
        val parentId: String?,
        val zIndex: Int?
    )

    /**
     * Mutates and returns the same list: an item placed before its parent is taken out and put
     * back right after the parent's last occurrence. Example: [B(parent A), C, A] becomes [C, A,
     * B].
     */
    fun sortItemsByPid(items: MutableList<SortItem>): MutableList<SortItem> {
        val itemsToMove = mutableListOf<SortItem>() // 存储需要移动的项目

        // 第一步：标记需要移动的项目
        // 从后向前遍历，找出需要移动的项目
        for (index in items.size - 1 downTo 0) {
            // Walking from the end means removeAt only shifts entries already visited, so the
            // remaining lower indices stay valid.
            val currentItem = items[index]

            // 如果该项有父节点
            if (!currentItem.parentId.isNullOrEmpty()) {
                // 从后向前查找父节点的位置
                val parentIndex = items.indexOfLast { it.id == currentItem.parentId }

                // 如果找到父节点且当前项在父节点之前
                if (parentIndex != -1 && index < parentIndex) {
                    // 标记此项需要移动，并先从列表中移除
                    itemsToMove.add(currentItem)
                    items.removeAt(index)
                }
            }
        }

        // 第二步：将标记的项目移动到其父节点之后
        itemsToMove.forEach { item ->
            // 从后向前查找父节点的位置
            val parentIndex = items.indexOfLast { it.id == item.parentId }

            // 将项目插入到父节点之后
            if (parentIndex != -1) {
                // Items were collected in reverse order, so inserting each one directly after the
                // parent puts earlier siblings first: [B1, B2, A] becomes [A, B1, B2].
                items.add(parentIndex + 1, item)
            }
        }

        return items
    }

    /**
     * 根据zIndex的大小对节点列表进行排序
     * 没有zIndex的元素视为0
     */
    fun sortItemsByZindex(items: MutableList<SortItem>): MutableList<SortItem> {
        // sortedBy is stable and returns a new list, so ties keep their input order and the
        // argument is left unchanged; a zIndex of -1 sorts ahead of null.
        return items.sortedBy { it.zIndex ?: 0 }.toMutableList()
    }

    // 根据给定的路径和JSON元素，获取路径对应的值
    fun getValueByPath2(path: String, jsonElement: JsonElement): Any? {
        // 按斜杠分割路径
        var currentElement: JsonElement? = jsonElement
       var value: Any? = currentElement
        // Each segment is one object key: "data/name" on {"data":{"name":"x"}} yields "x".
        val parts = path.split("/")
        // forEachIndexed is inline, so each return null inside the lambda exits the whole method.
        parts.forEachIndexed { index, part ->
            if (currentElement == null) return null
            // 如果不是最后一个部分，且当前值是基本类型，则无法继续遍历
            if (index != parts.size - 1 && currentElement is JsonPrimitive) return null

            if (currentElement is JsonObject) {
                currentElement = (currentElement as JsonObject).get(part)
                value = currentElement

            } else if (currentElement !is JsonPrimitive) {
                // 如果既不是JsonObject也不是JsonPrimitive，则无法继续遍历
                currentElement = null
                // An array or JsonNull ends the walk, and the result is then null.
                value = null
            }

        }
        // Primitives come back as strings, so the number 5 becomes "5".
        value = if (currentElement is JsonPrimitive){
            currentElement!!.asJsonPrimitive.asString
        }else{
            value
        }
        return  value
    }

    /**
     * 主要接口返回数据获取字段数据
     */
    fun getValueByPath3(path: String, apiResultStr: String): Any? {
        // Unlike getValueByPath2, this variant parses raw JSON text, returns null if the text
        // parses to nothing or to JSON null, and prints each step.
        val jsonElement = GsonUtils.fromJson(apiResultStr, JsonElement::class.java) ?: run {
            println("getValueByPath3 null2"); return null
        }
        if (jsonElement.isJsonNull) {
            println("getValueByPath3 null1"); return null
        }
        println("getValueByPath3 path $path")
        // 按斜杠分割路径
        var currentElement: JsonElement?  = jsonElement
        val pathSegments = path.split("/")
        println("getValueByPath3 pathSegments $pathSegments")
        pathSegments.forEachIndexed { index, segment ->
            println("getValueByPath3 index$index segment $segment")
            if (currentElement == null) return null
            println("getValueByPath3 currentElement 0 $currentElement")
            val isJsonPrimitive = currentElement is JsonPrimitive
            println("getValueByPath3 isJsonPrimitive $isJsonPrimitive")
            // 如果不是最后一个部分，且当前值是基本类型，则无法继续遍历
            if (index != pathSegments.size - 1 && isJsonPrimitive) return null

            if (currentElement is JsonObject) {
                currentElement = (currentElement as JsonObject).get(segment)
            } else if (currentElement is JsonArray) {
                // Any array reached is returned whole and the remaining segments are not applied.
                return (currentElement as JsonArray)
            }
            else if (currentElement is JsonPrimitive) {
                // A primitive stays in place, so one reached on the last segment becomes the
                // result.
                currentElement = (currentElement as JsonPrimitive)
            } else {
                // 其他类型则无法继续遍历
                currentElement = null
            }
            println("getValueByPath3 currentElement 1 ${currentElement}")
        }
        return currentElement?.run {
            if (this.isJsonPrimitive
            ){
                this.asJsonPrimitive.asString
            }else{
                this
            }
        } ?:run {
            null
        }
    }

    /**
     * Builds a slash path from the config and prints it with any of three array-item spellings
     * normalised to ArrayItem; the method returns null in every case.
     */
    fun getArrayDataByForeach(seniorConf: PropSeniorConf): JsonArray? {
        val filedName  = when (seniorConf.sourceData) {
            // A variable id such as "a_b" becomes the path "a/b".
            0 -> {  seniorConf.sourceVar?.id?.replace("_","/") ?:"" }
            1 -> { seniorConf.filedName?.let {  "${seniorConf.interfaceId }/${it}" }?:""  }
            else -> ""
        }
        if (filedName.isNotEmpty()  && (filedName.contains("Array Item")|| filedName.contains("[Array Item]") ||filedName.contains("[ArrayItem]")))
            // Bracketed spellings are replaced first, so "42/[Array Item]/name" prints as
            // "42/ArrayItem/name".
            println("filedName: ${filedName.replace("[Array Item]","ArrayItem").replace("[ArrayItem]","ArrayItem").replace("Array Item","ArrayItem")}")
        return null
    }


}

/**
 * Both sample names are top-level keys, so the object, varId and varName are printed for each.
 */
fun main() {
    val testStr =
        "{ \"xlc_list\": { \"varId\": \"1894715610870665216\", \"varName\": \"xlc_list\", \"varParams\": { \"id\": \"1894715610870665216\", \"name\": \"xlc_list\", \"paramType\": 1, \"defaultValue\": \"clock-in\" } }, \"xlc_organId\": { \"varId\": \"1894689867239337984\", \"varName\": \"xlc_organId\", \"varParams\": { \"id\": \"1894689867239337984\", \"name\": \"xlc_organId\", \"paramType\": 1, \"defaultValue\": \"1111111\" } } }"

    MaterialCenterSortTest().parseUrlVarsMap("12345", arrayListOf("xlc_list", "xlc_organId"), testStr)
}
