package com.galmero.weihai.utils

import android.util.Log
import com.galmero.weihai.chat.message.model.AiAnswerData
import java.util.regex.Matcher
import java.util.regex.Pattern

object MarkdownParser {

    @JvmStatic
    fun parseMarkdownTable(markdownTable: String): List<List<String>> {
        var lines = markdownTable.split("\n").reversed()
        lines = lines.dropWhile { it.isEmpty() }.reversed()
        val rows: MutableList<List<String>> = mutableListOf()
        for (line in lines) {
            val trimmedRow = line.trim()
            if (trimmedRow.isNotEmpty() && !trimmedRow.matches("[|:\\s-]*-[|:\\s-]*".toRegex())) {
                val columns = trimmedRow.removePrefix("|").removeSuffix("|").split("\\s*\\|\\s*".toRegex()).map { it.trim() }
                rows.add(columns)
            }
        }
        return rows
    }

    @JvmStatic
    fun extractUrlData(input: String?): List<String> {
        val regex = "```wh-chart\\n(.*?)\\n```".toPattern(Pattern.DOTALL)
        val matcher = regex.matcher(input)
        val urls: MutableList<String> = mutableListOf()
        while (matcher.find()) {
            val url = matcher.group(1)
            urls.add(url)
        }
        return urls
    }

    @JvmStatic
    fun extractUrlDataFirst(input: String?): String? {
        val regex = "```wh-chart\\n(.*?)\\n```".toPattern(Pattern.DOTALL)
        val matcher = regex.matcher(input)
        return if (matcher.find()) {
            matcher.group(1)
        } else {
            null
        }
    }

    @JvmStatic
    fun extractBiDataFirst(input: String?): String? {
        val regex = "```wh-bi-chart\\n(.*?)\\n```".toPattern(Pattern.DOTALL)
        val matcher = regex.matcher(input)
        return if (matcher.find()) {
            matcher.group(1)
        } else {
            null
        }
    }

    @JvmStatic
    fun extractFormDataFirst(input: String?): String? {
        // 检查是否传入了空值
        if (input.isNullOrBlank()) {
            println("Input is null or blank")
            return null
        }

        // 定义正则表达式模式，用于匹配完整的包含```wh-form```和```的文本
        val pattern = "```wh-form\\s*(.*?)\\s*```".toPattern(Pattern.DOTALL)
        val matcher = pattern.matcher(input)

        // 如果找到匹配的文本，返回匹配内容
        if (matcher.find()) {
            val result = matcher.group(1)
            println("Extracted data with complete match: $result")
            return result
        }

        // 如果没有找到带有```的完整匹配，则处理not ending的情况
        if (input.startsWith("```wh-form")) {
            val result = input.substringAfter("```wh-form").trim()
            println("Extracted data with incomplete match: $result")
            return result
        }

        println("No match found")
        return null
    }

    @JvmStatic
    fun extractCardDataFirst(input: String?): String? {
        // 检查是否传入了空值
        if (input.isNullOrBlank()) {
            println("Input is null or blank")
            return null
        }

        // 定义正则表达式模式，用于匹配完整的包含```wh-card```和```的文本
        val pattern = "```wh-card\\s*(.*?)\\s*```".toPattern(Pattern.DOTALL)
        val matcher = pattern.matcher(input)

        // 如果找到匹配的文本，返回匹配内容
        if (matcher.find()) {
            val result = matcher.group(1)
            println("Extracted data with complete match: $result")
            return result
        }

        // 如果没有找到带有```的完整匹配，则处理not ending的情况
        if (input.startsWith("```wh-card")) {
            val result = input.substringAfter("```wh-card").trim()
            println("Extracted data with incomplete match: $result")
            return result
        }

        println("No match found")
        return null
    }

    @JvmStatic
    fun extractFormDataFirst2(input: String?): String? {
        // 检查是否传入了空值
        if (input.isNullOrBlank()) {
            println("Input is null or blank")
            return null
        }

        // 定义正则表达式模式，用于匹配完整的包含 wh-form 和 ``` 的文本
        val pattern = "wh-form\\s*(.*?)\\s*```".toPattern(Pattern.DOTALL)
        val matcher = pattern.matcher(input)

        // 如果找到匹配的文本，返回匹配内容
        if (matcher.find()) {
            val result = matcher.group(1)
            println("Extracted data with complete match: $result")
            return result
        }

        // 如果没有找到带有 ``` 的完整匹配，则处理 not ending 的情况
        if (input.startsWith("wh-form")) {
            val result = input.substringAfter("wh-form").trim()
            println("Extracted data with incomplete match: $result")
            return result
        }

        // 如果匹配失败，返回 null
        println("No match found")
        return null
    }

    @JvmStatic
    fun removeFormDataFirst(input: String?): String? {
        // 检查是否传入了空值
        if (input.isNullOrBlank()) {
            println("Input is null or blank")
            return input // 如果输入为空，直接返回原始字符串
        }

        // 定义正则表达式模式，用于匹配从```wh-form开始到第一个```结束的文本
        val pattern = "```wh-form\\s*(.*?)\\s*```".toPattern(Pattern.DOTALL)
        val matcher = pattern.matcher(input)

        // 如果找到匹配的文本，删除第一个匹配项并返回结果
        if (matcher.find()) {
            return matcher.replaceFirst("").trim()
        }

        // 如果输入字符串以```wh-form开始，但没有结束标记，删除从开始标记到字符串末尾的所有内容
        if (input.startsWith("```wh-form")) {
            return ""
        }

        // 如果没有找到匹配的文本，返回原始字符串
        return input
    }

    @JvmStatic
    fun removeCardDataFirst(input: String?): String? {
        // 检查是否传入了空值
        if (input.isNullOrBlank()) {
            println("Input is null or blank")
            return input // 如果输入为空，直接返回原始字符串
        }

        // 定义正则表达式模式，用于匹配从```wh-card开始到第一个```结束的文本
        val pattern = "```wh-card\\s*(.*?)\\s*```".toPattern(Pattern.DOTALL)
        val matcher = pattern.matcher(input)

        // 如果找到匹配的文本，删除第一个匹配项并返回结果
        if (matcher.find()) {
            return matcher.replaceFirst("").trim()
        }

        // 如果输入字符串以```wh-card开始，但没有结束标记，删除从开始标记到字符串末尾的所有内容
        if (input.startsWith("```wh-card")) {
            return ""
        }

        // 如果没有找到匹配的文本，返回原始字符串
        return input
    }

    @JvmStatic
    fun removeFormDataFirst2(input: String?): String? {
        // 检查是否传入了空值
        if (input.isNullOrBlank()) {
            println("Input is null or blank")
            return input // 如果输入为空，直接返回原始字符串
        }

        // 定义正则表达式模式，用于匹配从 wh-form 开始到第一个 ``` 结束的文本
        val pattern = "wh-form\\s*(.*?)\\s*```".toPattern(Pattern.DOTALL)
        val matcher = pattern.matcher(input)

        // 如果找到匹配的文本，删除第一个匹配项并返回结果
        if (matcher.find()) {
            return matcher.replaceFirst("").trim()
        }

        // 如果输入字符串以 wh-form 开始，但没有结束标记，删除从开始标记到字符串末尾的所有内容
        if (input.startsWith("wh-form")) {
            return ""
        }

        // 如果没有找到匹配的文本，返回原始字符串
        return input
    }

    @JvmStatic
    fun extractTextFirst(input: String): String {
        val pattern = "```wh-chart\\n|```wh-card\\n|```wh-bi-chart\\n|```wh-form\\n|\\|.*?\\|".toPattern(Pattern.DOTALL)
        val matcher = pattern.matcher(input)
        var minIndex = input.length
        var foundChart = false
        var foundForm = false

        while (matcher.find()) {
            val currentIndex = matcher.start()
            val matchedText = matcher.group()

            if (matchedText.startsWith("```wh-chart") || matchedText.startsWith("```wh-form") || matchedText.startsWith("```wh-bi-chart") || matchedText.startsWith("```wh-card")) {
                if (currentIndex < minIndex) {
                    minIndex = currentIndex
                }
                if (matchedText.startsWith("```wh-chart")) foundChart = true
                if (matchedText.startsWith("```wh-form")) foundForm = true
                if (matchedText.startsWith("```wh-card")) foundForm = true
                if (matchedText.startsWith("```wh-bi-chart")) foundForm = true
            }
        }

        // 直接返回原始字符串，如果没有找到图表或表单关键词
        if (!foundChart && !foundForm) {
            return input
        }

        return input.substring(0, minIndex)
    }

    @JvmStatic
    fun removeText(input: String): String {
        val pattern = "```wh-chart\\n|```wh-form\\n|```wh-bi-chart\\n|```wh-card\\n".toPattern(Pattern.DOTALL)
        val matcher = pattern.matcher(input)
        var minIndex = input.length
        var foundChart = false
        var foundForm = false

        while (matcher.find()) {
            val currentIndex = matcher.start()
            val matchedText = matcher.group()
            if (matchedText.startsWith("```wh-chart")) {
                foundChart = true
            }
            if (matchedText.startsWith("```wh-form")) {
                foundForm = true
            }
            if (matchedText.startsWith("```wh-card")) {
                foundForm = true
            }
            if (matchedText.startsWith("```wh-bi-chart")) {
                foundForm = true
            }
            if (currentIndex < minIndex) {
                minIndex = currentIndex
            }
        }

        // 如果没有找到图表或表单关键词，返回空字符串
        if (!foundChart && !foundForm) {
            return ""
        }

        return input.substring(minIndex)
    }

    @JvmStatic
    fun removeUrlData(input: String): String {
        val pattern = "```wh-chart\\n(.*?)\\n```".toPattern(Pattern.DOTALL)
        val matcher = pattern.matcher(input)
        val resultBuilder = StringBuffer()

        var lastEnd = 0

        while (matcher.find()) {
            // 追加从上一个匹配结束到当前匹配开始的字符串
            resultBuilder.append(input, lastEnd, matcher.start())
            // 更新最后的匹配结束位置
            lastEnd = matcher.end()
        }

        // 追加从最后一个匹配结束到字符串结尾的部分
        resultBuilder.append(input, lastEnd, input.length)

        return resultBuilder.toString()
    }

    @JvmStatic
    fun removeUrlDataFirst(input: String): String {
        val pattern = "```wh-chart\\n(.*?)\\n```".toPattern(Pattern.DOTALL)
        val matcher = pattern.matcher(input)
        val resultBuilder = StringBuffer()

        if (matcher.find()) {
            // 追加从开始到第一个匹配开始的字符串
            resultBuilder.append(input, 0, matcher.start())
            // 追加从第一个匹配结束到字符串结尾的部分
            resultBuilder.append(input.substring(matcher.end()))
        } else {
            // 如果没有匹配项，直接返回原字符串
            resultBuilder.append(input)
        }

        return resultBuilder.toString()
    }

    @JvmStatic
    fun removeBiDataFirst(input: String): String {
        val pattern = "```wh-bi-chart\\n(.*?)\\n```".toPattern(Pattern.DOTALL)
        val matcher = pattern.matcher(input)
        val resultBuilder = StringBuffer()

        if (matcher.find()) {
            // 追加从开始到第一个匹配开始的字符串
            resultBuilder.append(input, 0, matcher.start())
            // 追加从第一个匹配结束到字符串结尾的部分
            resultBuilder.append(input.substring(matcher.end()))
        } else {
            // 如果没有匹配项，直接返回原字符串
            resultBuilder.append(input)
        }

        return resultBuilder.toString()
    }

    @JvmStatic
    fun extractMarkdownTable(input: String): String? {
        val regex = "(?s)(^\\|.*?\\|\\n\\|[:\\- ]+\\|\\n(?:\\|.*?\\|\\n?)*)".toPattern(Pattern.MULTILINE)
        val matcher = regex.matcher(input)
        return if (matcher.find()) {
            matcher.group()
        } else null
    }

    @JvmStatic
    fun extractMarkdownTableFirst(input: String): String? {
        val firstPipeIndex = input.indexOf('|')
        if (firstPipeIndex == -1) {
            return null
        }

        val lastPipeIndex = input.lastIndexOf('|')
        if (lastPipeIndex == -1 || lastPipeIndex <= firstPipeIndex) {
            return null
        }

        return input.substring(firstPipeIndex, lastPipeIndex + 1)
    }

    @JvmStatic
    fun removeMarkdownTable(input: String): String {
        val lines = input.lines()
        val tableStartIndex = lines.indexOfFirst { it.trim().startsWith("|") }

        if (tableStartIndex == -1) {
            return input
        }

        val tableEndIndex = (tableStartIndex + 1 until lines.size).firstOrNull { lines[it].trim().isEmpty() } ?: lines.size

        val remainingLines = lines.filterIndexed { index, _ -> index < tableStartIndex || index >= tableEndIndex }
        return remainingLines.joinToString("\n")
    }

    @JvmStatic
    fun removeMarkdownTableFirst(input: String): String {
        if (!input.startsWith('|')) {
            return input
        }

        val firstPipeIndex = input.indexOf('|')
        if (firstPipeIndex == -1 || firstPipeIndex + 1 >= input.length) {
            return input
        }

        val lastPipeIndex = input.lastIndexOf('|')
        if (lastPipeIndex == -1 || lastPipeIndex <= firstPipeIndex) {
            return input
        }

        return input.substring(0, firstPipeIndex) + input.substring(lastPipeIndex + 1)
    }

    @JvmStatic
    fun removeBeforeLastBackticks(content: String): String {
        // 查找所有匹配的内容
        val regex = Regex("```(wh-form|wh-chart|wh-bi-chart|wh-card)[\\s\\S]*?```")
        val matches = regex.findAll(content).toList()

        // 如果没有找到匹配项，返回原始内容
        if (matches.isEmpty()) {
            return content
        }

        // 获取最后一个匹配项
        val lastMatch = matches.last()

        // 获取最后一个匹配项之后的内容
        val afterLastMatch = content.substring(lastMatch.range.last + 1)

        // 去除前后的空格
        return afterLastMatch.trim()
    }

    @JvmStatic
    fun removeBeforeLastBackticks(
        content: String,
        blockIndex: Int = -1
    ): String {
        // 查找所有匹配的内容
        val regex = Regex("```(wh-form|wh-chart|wh-bi-chart|wh-card)[\\s\\S]*?```")
        val matches = regex.findAll(content).toList()

        // 如果没有找到匹配项，返回原始内容
        if (matches.isEmpty()) {
            return content
        }

        // 获取指定序号的匹配项，超出范围时取最后一个
        var cBlockIndex = blockIndex
        if (cBlockIndex >= matches.size) {
            cBlockIndex = matches.size-1
        }
        val lastMatch = if (cBlockIndex == -1) null else matches[cBlockIndex]

        // 获取该匹配项之后的内容
        var output = content
        if (lastMatch != null) {
            output = output.substring(lastMatch.range.last + 1).trim()
        }

        val nBlockIndex = if (lastMatch == null) 0 else matches.indexOf(lastMatch) + 1

        val nextMatch = if (nBlockIndex < matches.size ) matches[nBlockIndex] else null

        // 截取到下一个匹配项之前的内容
        if (nextMatch != null) {
            output = output.substring(0, output.indexOf(nextMatch.value)).trim()
        }

        return output
    }

    @JvmStatic
    fun isMarkdownTable(input: String): Boolean {
        val pattern = "^\\s*\\|[^\\n]*\\r?\\n(?:\\s*\\| *[-:][-: ]*(?:\\| *[-:][-: ]*)*(?:\\| *)?\\r?\\n)?"
        val m = Pattern.compile(pattern, Pattern.MULTILINE).matcher(input)
        return m.find() && m.start() == 0
    }

    @JvmStatic
    fun containsOnlyWhitespace(input: String): Boolean {
        return Regex("[\\s]*").matches(input)
    }

    @JvmStatic
    fun extractMsg(msgContent: String): AiAnswerData {
        var msgContentCopy = msgContent
        if (msgContent.startsWith('\n')) {
            msgContentCopy = msgContent.trimStart('\n')
        }

        var newData = AiAnswerData()
        if (containsOnlyWhitespace(msgContent)) {
            Log.i("extractMsg", newData.remainingData)
            return newData
        }

        if (msgContentCopy.startsWith("```wh-chart")) {
            val data = extractUrlDataFirst(msgContentCopy)
            newData.type = AiAnswerData.DataType.WH_CHART
            newData.extractData = data?:""

            newData.remainingData = removeUrlDataFirst(msgContentCopy)

        } else if (msgContentCopy.startsWith("```wh-form")) {
            val data = extractFormDataFirst(msgContentCopy)
            newData.type = AiAnswerData.DataType.WH_FORM
            newData.extractData = data?:""

            newData.remainingData = removeFormDataFirst(msgContentCopy)
        }else if (msgContentCopy.startsWith("wh-form")) {
            val data = extractFormDataFirst2(msgContentCopy)
            newData.type = AiAnswerData.DataType.WH_FORM
            newData.extractData = data?:""

            newData.remainingData = removeFormDataFirst2(msgContentCopy)
        } else if (msgContentCopy.startsWith("```wh-card")) {
            val data = extractCardDataFirst(msgContentCopy)
            newData.type = AiAnswerData.DataType.WH_CARD
            newData.extractData = data?:""

            newData.remainingData = removeCardDataFirst(msgContentCopy)
        } else if (msgContentCopy.startsWith("```wh-bi-chart")) {
            val data = extractBiDataFirst(msgContentCopy)
            newData.type = AiAnswerData.DataType.WH_BI
            newData.extractData = data?:""

            newData.remainingData = removeBiDataFirst(msgContentCopy)
        }else {
            val data = extractTextFirst(msgContentCopy)
            newData.type = AiAnswerData.DataType.TEXT
            newData.extractData = data

            newData.remainingData = removeText(msgContentCopy)
        }
        Log.i("extractMsg", newData.remainingData)
        return newData
    }

    @JvmStatic
    fun extractMsg2(msgContent: String): AiAnswerData {
        var newData = AiAnswerData()

        if (msgContent.startsWith("```wh-chart")) {
            val data = extractUrlDataFirst(msgContent)
            newData.type = AiAnswerData.DataType.WH_CHART
            newData.extractData = data?:""

        } else if (msgContent.startsWith("```wh-form")) {
            val data = extractFormDataFirst(msgContent)
            newData.type = AiAnswerData.DataType.WH_FORM
            newData.extractData = data?:""
        }else if (msgContent.startsWith("wh-form")) {
            val data = extractFormDataFirst2(msgContent)
            newData.type = AiAnswerData.DataType.WH_FORM
            newData.extractData = data?:""
        } else if (msgContent.startsWith("```wh-card")) {
            val data = extractCardDataFirst(msgContent)
            newData.type = AiAnswerData.DataType.WH_CARD
            newData.extractData = data?:""
        } else if (msgContent.startsWith("```wh-bi-chart")) {
            val data = extractBiDataFirst(msgContent)
            newData.type = AiAnswerData.DataType.WH_BI
            newData.extractData = data?:""
        }else {
            newData.type = AiAnswerData.DataType.TEXT
            newData.extractData = msgContent
        }
        Log.i("extractMsg2", newData.remainingData)
        return newData
    }

    @JvmStatic
    fun containsImageInTable(markdownString: String): Boolean {
        val pattern = Pattern.compile("\\|\\s*!\\[.*?\\]\\((https?://.*?)\\)\\s*\\|")
        val matcher = pattern.matcher(markdownString)
        return matcher.find()
    }

    fun calculateLeadingSpaces(markdown: String?): Int {
        val pattern = Pattern.compile("([ \\t]*)(!\\[.*?\\]\\(.*?\\))")
        val matcher: Matcher = pattern.matcher(markdown)

        var prefix = 0
        while (matcher.find()) {
            prefix = matcher.group(1).length
        }

        return prefix
    }

    @JvmStatic
    fun processStringCollection(input: MutableList<String>): MutableList<String> {
        val output = mutableListOf<String>()
        var currentString = ""

        for (item in input) {
            if (item.startsWith("![")) {
                if (currentString.isNotEmpty()) {
                    output.add(currentString)
                    currentString = ""
                }
                output.add(item)
            }
            // 表格
            else if (item.trimStart().startsWith("|")) {
                if (currentString.isNotEmpty()) {
                    output.add(currentString)
                    currentString = ""
                }
                output.add(item)
            }
            else if (containsMathFormula(item)) {
                if (currentString.isNotEmpty()) {
                    output.add(currentString)
                    currentString = ""
                }
                var dollarCount = 0
                if (item.contains("$\$")) {
                    for (c in item) {
                        if (c=='$') {
                            dollarCount ++
                        }
                    }
                }
                if (dollarCount >= 4 || !item.contains("$\$")) {
                    output.add(item)
                } else {
                    currentString += item
                }
            }
            else {
                currentString += item
            }
        }

        // 添加最后的普通字符串（如果有）
        if (currentString.isNotEmpty()) {
            output.add(currentString)
        }

        return output
    }

    @JvmStatic
    fun isTableOrImageOrMath(text: String): Boolean {
        return (text.trimStart().startsWith("![") || text.trimStart().startsWith("|")) || containsMathFormula(text)
    }

    @JvmStatic
    fun isTableOrImage(text: String): Boolean {
        return (text.trimStart().startsWith("![") || text.trimStart().startsWith("|"))
    }

    @JvmStatic
    fun containsMathFormula(markdownStr: String): Boolean {
        val singleDollarPattern = Regex("\\$.*?\\$")
        val doubleDollarPattern = Regex("\\$\\$.*?\\$\\$")
        return singleDollarPattern.containsMatchIn(markdownStr) ||
                doubleDollarPattern.containsMatchIn(markdownStr)
    }

    @JvmStatic
    fun convertToMarkwonSupportedFormula(formula: String): String {
        val replaced = formula.replace("\\\\","\\")
        return convertLatexToMarkdown(replaced)
    }

    @JvmStatic
    fun convertLatexToMarkdown(latexStr: String): String {
        val blockPattern = Regex("\\\\\\[([\\s\\S]*?)\\\\\\]")
        val inlinePattern = Regex("\\\\\\(\\s*([\\s\\S]*?)\\s*\\\\\\)")
        val mathPattern = Regex("```math\\s*([\\s\\S]*?)```")

        var markdownStr = blockPattern.replace(latexStr) { matchResult ->
            "$" + matchResult.groupValues[1] + "$"
        }

        markdownStr = inlinePattern.replace(markdownStr) { matchResult ->
            "$" + matchResult.groupValues[1] + "$"
        }

        markdownStr = mathPattern.replace(markdownStr) { matchResult ->
            "$" + matchResult.groupValues[1] + "$"
        }

        return removeSpacesBeforeListItem(removeSpacesAroundDollarSigns(markdownStr))
    }

    fun removeSpacesAroundDollarSigns(latexStr: String): String {
        val spacePattern = Regex("\\s*\\$(.*?)\\$\\s*")
        return spacePattern.replace(latexStr) { matchResult ->
            "$" + matchResult.groupValues[1].trim() + "$"
        }
    }

    fun removeSpacesBeforeListItem(latexStr: String): String {
        val spacePattern = Regex("^\\s*-\\s*")
        return spacePattern.replace(latexStr, "- ")
    }

    @JvmStatic
    fun removeNewlinesInLatexFormula(formula: String): String {
        var output = formula

        // 匹配 \[ ... \] 格式
        val regex1 = Regex("\\\\\\[([\\s\\S]*?)\\\\\\]")
        output = regex1.replace(output) { matchResult ->
            "\\[" + matchResult.groupValues[1].replace("\n", "") + "\\]"
        }

        // 匹配 \( ... \) 格式
        val regex2 = Regex("\\\\\\(([\\s\\S]*?)\\\\\\)")
        output = regex2.replace(output) { matchResult ->
            "\\(" + matchResult.groupValues[1].replace("\n", "") + "\\)"
        }

        // 匹配 $ ... $ 或 $$ ... $$ 格式
        val regex3 = Regex("([\\$]{1,2})([\\s\\S]*?)([\\$]{1,2})")
        output = regex3.replace(output) { matchResult ->
            val mathContent = matchResult.groupValues[2].replace("\n", "")
            val startDelim = matchResult.groupValues[1]
            val endDelim = matchResult.groupValues[3]
            startDelim + mathContent + endDelim
        }

        // 处理代码块中的数学公式
        val regex4 = Regex("```math\\s*([\\s\\S]*?)```")
        output = regex4.replace(output) { matchResult ->
            "```math" + matchResult.groupValues[1].replace("\n", "") + "```"
        }

        return output
    }

    @JvmStatic
    fun removeHeadElements(list: MutableList<String>, removeCount: Int)  {
        if (removeCount > 0) {
            if (list.size > removeCount) {
                val head = list.subList(0, removeCount)
                head.clear() // 只能通过子列表的clear才能修改原列表
            }
        }
    }

    @JvmStatic
    fun extractImageUrl(markdown: String):String? {
        return """!\[.*?\]\((https?://[^\)]+)\)""".toRegex().find(markdown)?.groupValues?.get(1)
    }

    @JvmStatic
    fun extractUserName(url: String): String? {
        val regex = Regex("userName=([^&]+)")
        val matchResult = regex.find(url)
        return matchResult?.groups?.get(1)?.value
    }

    @JvmStatic
    fun removeUserNameParam(url: String): String {
        val regex = Regex("([&?])userName=[^&]*")
        return url.replace(regex, "$1").removeSuffix("&")
    }

    @JvmStatic
    fun parseUrl(input: String): Pair<String, String> {
        val parts = input.split("&")
        val firstPart = parts[0]
        val secondPart = if (parts.size > 1 && parts[1].contains("=")) {
            parts[1].split("=")[1]
        } else {
            ""
        }
        return firstPart to secondPart
    }
}
