package com.galmero.weihai.chat.message

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.google.gson.JsonElement
import com.hjq.shape.view.ShapeTextView
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.weihai.api.AiUrlClick
import com.galmero.weihai.api.AiUrlClickForHome
import com.galmero.weihai.chat.message.model.Element
import com.galmero.weihai.chat.message.model.PropBaseConf
import com.galmero.weihai.chat.message.model.PropSeniorConf
import com.galmero.weihai.utils.AiIconFontHelper
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.widget.ExcludeFontPaddingTextView
import org.greenrobot.eventbus.EventBus

// Builds a text layout from an element's configuration and applies text shadow effects.
class MaterialCenterParseHelper(
    val ctx: Context,
    private val loadTag: String,
    val TAG: String,
    private val canNotClickTag: String,
    private val toPcClickTag: String
){

    /**
     * Builds one text view from the element's config. jsonElement and index are used only for
     * "ArrayItem" paths and for the click parameters stored per item; jsonElement may be null, and
     * those paths then fall back to default text.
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


        // Only left and top margins are applied, so the view is placed by its top-left corner. lp
        // is null for any parent that is not a Frame, Relative or Linear layout, and then the
        // configured size and position are dropped.
        lp?.setMargins(
            ConvertUtils.dp2px(baseConf.left.toFloat()),
            ConvertUtils.dp2px(baseConf.top.toFloat()),
            0,
            0
        )
        textView.layoutParams = lp


        Log.d(TAG, "createTextLayout:padding" + baseConf.padding)
        // Padding also receives borderWidth, so the border width can count toward the inner
        // spacing.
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
        // Line height and letter spacing are computed from the configured fontSize rather than
        // from the view, so their order relative to the textSize assignment below does not matter.
        setTextHeight(textView, baseConf.lineHeight, baseConf.fontSize)

        Log.d(TAG, "createTextLayout:letterSpacing" + baseConf.letterSpacing + " fontSize" + baseConf.fontSize)
        setTextLetterSpacing(textView, baseConf.letterSpacing, baseConf.fontSize)

        Log.d(TAG, "createTextLayout:isLineBreak" + seniorConf.isLineBreak)
        setTextOverflow(textView, seniorConf.isLineBreak)

        Log.d(TAG, "createTextLayout:textSize" + baseConf.fontSize)
        // The float setter reads the value as sp, so fontSize 14 gives 14sp.
        textView.textSize = baseConf.fontSize.toFloat()



        Log.d(TAG, "createTextLayout:text-shadow" + baseConf.textShadow)
        // 处理文字阴影效果
        processTextShadow(textView, baseConf)





        Log.d(TAG, "createTextLayout:font-family" + baseConf.fontFamily)
        AiIconFontHelper.applyFontToTextView(textView, baseConf.fontFamily)


        // When disabledDynamicData is false, the static element text is shown and no data lookup
        // runs. The lookups below run only when it is true.
        if(!seniorConf.disabledDynamicData){
            setTextValue(textView, seniorConf, ele.element)
        }else{

            // sourceData 0 reads a variable from sourceVar, 1 reads a field from an interface, and
            // any other value shows the static element text.
            when (seniorConf.sourceData) {
                0 -> {
                    // label2 takes priority over name. Both branches resolve the same way, and
                    // both fall back to sourceVar.value.
                    if(seniorConf.sourceVar != null && seniorConf.sourceVar!!.label2 != null){
                        Log.d(TAG, "getValueByPath label2 " + seniorConf.sourceVar!!.label2)

                        // "ArrayItem" paths are rewritten by processPath and read from the
                        // per-item jsonElement. Other paths are looked up globally under
                        // "pid/label2".
                        if(seniorConf.sourceVar!!.label2!!.contains("ArrayItem")){
                            Log.d(TAG, "getValueByPath label2 " + seniorConf.sourceVar!!.label2)
                            var path = seniorConf.sourceVar!!.label2
                            path = processPath(path!!)
                            Log.d(TAG, "getValueByPath label2 " + path)

                            val key = getLastPart(path)



                            if(jsonElement != null){
                                var value = getValueByPath2(path, jsonElement!!)
                                if (value != null) {
                                    // The value is stored under its last path segment for this
                                    // index with HTML removed, so a click URL can substitute it
                                    // later. Only resolved values are stored, never the fallback.
                                    addClickParam(index, key, removeHtmlTags(value.toString()))
                                    setTextValue(textView, seniorConf, value.toString())
                                }else{
                                    setTextValue(textView, seniorConf,seniorConf.sourceVar!!.value )
                                }

                            }else{
                                setTextValue(textView, seniorConf,seniorConf.sourceVar!!.value )
                            }



                        }else{
                            var value = getValueByPath(seniorConf.sourceVar!!.pid + "/" + seniorConf.sourceVar!!.label2)
                            val key = getLastPart(seniorConf.sourceVar!!.label2!!)


                            if (value != null) {
                                // A value whose string form is "null" counts as missing, so the
                                // fallback text is shown instead of the word null.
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
                        setTextValue(textView, seniorConf, seniorConf.sourceVar!!.value)
                    }else{
                        setTextValue(textView, seniorConf, ele.element)
                    }
                }
                1 -> {

                    // Without an interfaceId or filedName there is nothing to look up. Unlike
                    // sourceData 0, the fallback here is always the element's static text.
                    if(seniorConf.interfaceId.isNullOrEmpty() || seniorConf.filedName == null){
                        setTextValue(textView, seniorConf, ele.element)
                    }else{
                        Log.d(TAG, "getValueByPath filedName " + ele.porps.seniorConf.filedName)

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
                            // The global lookup key is "interfaceId/filedName", the same shape as
                            // "pid/label2" above.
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



        // A null url renders as "null" in the template, so this length check rejects only an empty
        // string.
        if(seniorConf.action != null && seniorConf.action == "click" && "${seniorConf.url}".length > 0) {
            Log.d(TAG, "createTextLayout:setOnClickListener url:${seniorConf.url}")
            textView.setOnClickListener {
                // The URL is resolved inside the listener, so placeholders are filled at click
                // time, after addClickParam has run for this index.
                var url = seniorConf.url
                var removedItems = extractContentInsideBraces(url)

                if(removedItems.isNotEmpty()){
                    val mutableList = removedItems.toMutableList()
                    // With a urlVarsMap, plain placeholders come from the map and "ArrayItem"
                    // placeholders come from the item data. Without a map, every placeholder goes
                    // through parseClickParams.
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
                // The sentinel tags are compared after placeholder substitution and before the
                // token is added. A matching URL posts no event.
                if (url == canNotClickTag || url == toPcClickTag) {
                    Log.d(TAG, "createTextLayout click: $url")
                    return@setOnClickListener
                } else {
                    // The token is added only when the user info and its token are both non-null.
                    // For example, "a.com/p" becomes "a.com/p?token=T", and "a.com/p?x=1" becomes
                    // "a.com/p?x=1&token=T".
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

                // With no actionType the flag is false. Otherwise it is true for every type except
                // "dialog". "AiChat" posts AiUrlClick, and any other loadTag posts
                // AiUrlClickForHome carrying that tag.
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
     * Null or empty textShadow leaves the view without a shadow. The number of parts chooses the
     * effect: 3 gives emboss, 4 gives outline, and any other count is only logged.
     */
    private fun processTextShadow(shapeTextView: ShapeTextView, baseConf: PropBaseConf) {
        if (baseConf.textShadow.isNullOrEmpty()) return

        val shadowText = baseConf.textShadow!!
        // rgb colours contain commas of their own, so a plain comma split would cut "rgb(0,0,0)"
        // into pieces. That format goes through extractShadowParts instead.
        val isRgbFormat = shadowText.startsWith("rgb")

        // 解析阴影参数
        val shadows = if (isRgbFormat) {
            extractShadowParts(shadowText)
        } else {
            // Other formats split on every comma and trim each part, so "a, b, c" gives three
            // parts.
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
}
