package com.galmero.weihai.chat.message

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import com.google.gson.JsonElement
import com.hjq.shape.view.ShapeEditText
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.weihai.R
import com.galmero.weihai.chat.adapter.AiInstructSpAdapter
import com.galmero.weihai.chat.message.model.Element
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

// Builds input and select views from an element's configuration, and pulls content out of HTML.
class MaterialCenterParseHelper {
    private val TAG = MaterialCenterParseHelper::class.java.simpleName
    /**
     * Must be assigned before createInputLayout or createSelectLayout runs, or the lateinit access
     * throws.
     */
    private lateinit var ctx: Context

    /**
     * Builds an input positioned by baseConf and styled from it, then fills its text from
     * seniorConf's data source. Resolved values are also registered as click parameters under
     * index.
     */
    private fun createInputLayout(ele: Element, layout: ViewGroup, listIItem: JsonElement?, index: Int): ShapeEditText {
        val propsInfo = ele.porps
        val baseConf = propsInfo.baseConf
        val seniorConf = propsInfo.seniorConf
        val editText: ShapeEditText = ShapeEditText(ctx)
        // Inputs are never shorter than 36dp
        var height = baseConf.height
        if (baseConf.height < 36) {
            height = 36.0
        }
        var lp: ViewGroup.MarginLayoutParams? = null
        // Layout params match the parent's type. For any other ViewGroup, lp stays null, the
        // margins are skipped and the view gets null params.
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
        // Only left and top margins are set, so baseConf.left/top place the view at an offset from
        // the parent's top-left corner.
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
        // Border width, radius and colour are fixed here. Only the style and the per-corner radii
        // come from baseConf.
        setBorder(editText, "3", 1.0, baseConf.borderStyle, "#CECECF", false, baseConf.borderTopLeftRadius, baseConf.borderTopRightRadius, baseConf.borderBottomLeftRadius, baseConf.borderBottomRightRadius)
        Log.d(TAG, "createInputLayout:fillType" + baseConf.fillType + " background" + baseConf.background)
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
        // TextView.setTextSize(float) uses sp, so fontSize is read as sp while sizes and margins
        // are converted from dp.
        editText.textSize = baseConf.fontSize.toFloat()
        // Dynamic values are resolved only when seniorConf.disabledDynamicData is true. Otherwise
        // the field always shows the static ele.element text.
        if (seniorConf.disabledDynamicData) {
            // sourceData 0 reads from the variable sourceVar and 1 reads from an interface field.
            // Any other value falls back to ele.element.
            if (seniorConf.sourceData == 0) {
                // label2 takes precedence over name. If sourceVar has neither, its value is shown,
                // and with no sourceVar at all, ele.element is shown.
                if (seniorConf.sourceVar != null&& seniorConf.sourceVar!!.label2 != null) {
                    Log.d(TAG, "getValueByPath label2 ${seniorConf.sourceVar!!.label2}")
                    // Paths containing "ArrayItem" are resolved against the current list item.
                    // Other paths are looked up globally as pid + "/" + label2.
                    if (seniorConf.sourceVar!!.label2!!.contains("ArrayItem")) {
                        Log.d(TAG, "getValueByPath label2 ${seniorConf.sourceVar!!.label2}")
                        val filedNamePath = processPath(seniorConf.sourceVar!!.label2!!)
                        Log.d(TAG, "getValueByPath label2 $filedNamePath")
                        val key = getLastPart(filedNamePath)
                        // Without a list item, an ArrayItem path cannot be resolved, so the
                        // variable's own value is shown and no click parameter is recorded.
                        if (listIItem != null) {
                            val value_name = getValueByPath2(filedNamePath, listIItem)
                            value_name?.let {
                                // The click parameter keeps the last path segment as key and the
                                // value stripped of HTML, while the field itself gets the
                                // unstripped value.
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
                            // A value whose string form is "null" counts as absent, just like a
                            // Kotlin null, and falls back to sourceVar.value.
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
                // An interface source needs a non-empty interfaceId and a non-null filedName.
                // Without both, the static ele.element text is used.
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
                                // For interface sources, every fallback is ele.element, never
                                // sourceVar.value.
                                setTextValue(editText, seniorConf, ele.element)
                            }
                        } else {
                            setTextValue(editText, seniorConf, ele.element)
                        }
                    } else {
                        val key = getLastPart(seniorConf.filedName!!)
                        // The lookup path is interfaceId + "/" + filedName, e.g. "a1" and "data"
                        // give "a1/data".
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

    private fun createSelectLayout(ele: Element, layout: ViewGroup): View {
        val propsInfo = ele.porps
        val baseConf = propsInfo.baseConf
        val seniorConf = propsInfo.seniorConf
        // attachToRoot is false, so the inflated root is not added to layout. It is only used to
        // resolve the root's layout params.
        val root = LayoutInflater.from(ctx).inflate(R.layout.material_select, layout, false)
        val spinner = root.findViewById<Spinner>(R.id.sp)
        // The spinner starts with a single placeholder entry, and position 0 selects it.
        spinner.adapter = AiInstructSpAdapter(ctx, listOf("请选择"), spinner)
        spinner.setSelection(0)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        var height = baseConf.height
        // Same 36dp minimum as inputs: a configured height of 20 becomes 36, while 48 is kept.
        if (baseConf.height < 36) {
            height = 36.0
        }
        // FrameLayout params are used whatever the parent type, and they go on the spinner inside
        // the inflated root, not on root.
        val lp = FrameLayout.LayoutParams(ConvertUtils.dp2px(baseConf.width.toFloat()), ConvertUtils.dp2px(height.toFloat()))
        Log.d(
            TAG,
            "createSelectLayout:width" + baseConf.width.toFloat() + " height" + baseConf.height.toFloat() + " left" + baseConf.left.toFloat() + " top" + baseConf.top.toFloat()
        )
        lp.setMargins(ConvertUtils.dp2px(baseConf.left.toFloat()), ConvertUtils.dp2px(baseConf.top.toFloat()), 0, 0)
        spinner.layoutParams = lp
        Log.d(TAG, "createSelectLayout:rotateType" + baseConf.rotateType + " rotate" + baseConf.rotate)
        // Rotation and opacity go on root, so the whole inflated select turns and fades together.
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
     * Returns the placeholder of the first <input> that has one, or null when no such input
     * exists.
     */
    private fun extractPlaceholder(htmlString: String): String? {
        val doc: Document = Jsoup.parse(htmlString)
        val input: org.jsoup.nodes.Element? = doc.select("input[placeholder]").first()
        return input?.attr("placeholder")
    }

    /**
     * Returns the src of the first <img>. Jsoup's attr gives "" rather than null when the img has
     * no src.
     */
    private fun extractImageSrc(htmlString: String): String? {
        val doc: Document = Jsoup.parse(htmlString)
        val img: org.jsoup.nodes.Element? = doc.select("img").first()
        return img?.attr("src")
    }

    private fun extractIconClass(htmlString: String): String? {
        val doc: Document = Jsoup.parse(htmlString)
        val icon: org.jsoup.nodes.Element? = doc.select("i").first()
        // Returns the first class token starting with "icon-", e.g. "fa icon-star big" gives
        // "icon-star". Returns null when there is no <i> or no such token.
        return icon?.attr("class")?.split(" ")?.firstOrNull { it.startsWith("icon-") }
    }
}
