/*
 * Shows a centered dialog listing discount entries, each rendered as a condition line with a
 * colored price or discount line below it. initPopupContent first sets the translated labels, then
 * builds the content text and wires the two buttons. The companion show builds the popup so that
 * it closes on an outside touch, is destroyed on dismiss and is capped in height. A null list
 * leaves the content view with whatever text the layout gives it.
 */
package com.galmero.weihai.widget.pop

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.galmero.commonlib.utils.AppUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.ProductDiscountConfigDetail
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.DisplayUtil

/**
 * 课程优惠列表弹窗
 * */
class CourseDiscountPopup(
    context: Context, var list: List<ProductDiscountConfigDetail>?, var listener: View.OnClickListener
) : CenterPopupView(context) {


    /**
     * Read once when the popup is built. It colors only the confirm text.
     */
    private var mThemeColor = DecorationManager.getCurrentWithDef()

    override fun initPopupContent() {
        super.initPopupContent()
        initTranslate()
        initView()
    }

    private fun initView() {
        initList()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).apply {
            setTextColor(mThemeColor)
            setOnClickListener {
                dismiss()
                // The listener receives the confirm TextView as its view argument, and it runs
                // after dismiss has already been called.
                this@CourseDiscountPopup.listener.onClick(it)
            }
        }
    }

    private fun initList() {
        // An empty list gets past this check and sets empty text on the content view.
        if (list == null) return
        findViewById<TextView>(R.id.tv_content)
            .apply {
                val listText = ArrayList<CharSequence>()
                for (discountVo in list!!) {
                    val conditions = discountVo.conditions
                    // Each condition becomes name+operator+value, joined by the translated "且".
                    // Null conditions give a null conditionText, and the entry is skipped below.
                    val conditionText = conditions?.map {
                        "${it.propertyName}${it.operator}${it.calcValue}"
                    }?.joinToString(" ${"且".translate()} ")

                    // Each entry starts with no price text, so entries whose priceType matches
                    // neither branch show conditions only.
                    var priceText = ""
                    // priceType 1 shows a price and 2 shows a discount. Any other type leaves
                    // priceText empty, so only the conditions appear.
                    when (discountVo.priceType) {
                        1 -> {
                            priceText = "\n" + "￥%s".format(discountVo.price)
                        }
                        2 -> {
                            // Chinese text shows the raw value, so a price of 8.5 gives "享受8.5折".
                            // Other languages treat it as tenths of full price: (1 - 8.5/10) * 100
                            // formats as "15.00% OFF".
                            priceText = if (AppUtils.isZh) {
                                "\n" + "享受%s折".format(discountVo.price.toString())
                            } else {
                                "\n" + "%.2f".format((1 - (discountVo.price / 10)) * 100) + "% OFF"
                            }
                        }
                    }
                    // This check runs after the price is built, so an entry with no conditions is
                    // dropped even when it has a price.
                    if (conditionText.isNullOrEmpty()) continue
                    // The space sits before priceText, and priceText starts with a newline, so the
                    // price lands on its own line.
                    val spanBuilder = SpannableStringBuilder("$conditionText $priceText")
                    // 定义特殊颜色的字符范围

                    val startIndex = spanBuilder.indexOf(priceText)
                    // The span runs from the first match of priceText to its end, so only the
                    // price part is colored.
                    if (startIndex != -1) {
                        val endIndex = startIndex + priceText.length
                        // A fixed color, independent of the theme color used for the confirm
                        // button.
                        val blueColor = ForegroundColorSpan(Color.parseColor("#FF6E40"))
                        spanBuilder.setSpan(blueColor, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    listText.add(spanBuilder)
                }
                val sb = SpannableStringBuilder()
                // Entries are separated by a blank line, with none after the last: A, B and C
                // become "A\n\nB\n\nC".
                listText.forEachIndexed { index, text ->
                    sb.append(text)
                    if (index >= listText.size - 1) return@forEachIndexed
                    sb.append("\n\n")
                }
                Log.e("discount pop", "content-> $sb")
                // The Spannable itself is assigned so the color spans are kept.
                text = (sb)
            }
    }


    /**
     * Runs before initView and touches only the texts, while initView sets colors and listeners.
     */
    private fun initTranslate() {
        findViewById<TextView>(R.id.tv_confirm).text = "确定".translate()
        findViewById<TextView>(R.id.tv_cancel).text = "取消".translate()
        findViewById<TextView>(R.id.tv_title).text = "优惠信息".translate()
    }


    override fun getImplLayoutId(): Int {
        return R.layout.pop_course_discount_layout
    }

    companion object {
        /**
         * A null context shows nothing. Because the popup is destroyed on dismiss, every call
         * builds a new instance, with the height capped at 295dp converted to pixels.
         */
        fun show(context: Context?, list: List<ProductDiscountConfigDetail>?, listener: View.OnClickListener) {
            context?.let {
                XPopup.Builder(it)
                    .dismissOnTouchOutside(true)
                    .isDestroyOnDismiss(true)
                    .maxHeight(DisplayUtil.dpToPx(295))
                    .asCustom(CourseDiscountPopup(it, list, listener))
                    .show()
            }
        }
    }

}
