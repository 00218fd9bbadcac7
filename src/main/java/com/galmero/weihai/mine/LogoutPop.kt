/*
 * Shows a centered popup that tells the user they were signed out, with one phrase of the message
 * in bold. onCreate fills the title, the message and the confirm button, and tapping that button
 * dismisses the popup. createHighlightedMessage builds the bold message text.
 */
package com.galmero.weihai.mine

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.galmero.commonlib.utils.AppUtils
import com.galmero.weihai.R
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.DisplayUtil

class LogoutPop(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_logout_pop
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = translate("安全提示")
        val tvMsg=findViewById<TextView>(R.id.tv_msg)
        // The lineHeight setter exists only from API 28, so older devices keep the layout's
        // default spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            tvMsg.lineHeight = DisplayUtil.dpToPx(22)
        }
        // On the Chinese branch the phrase keeps the same embedded newline as the message so
        // indexOf can find it. On the other branch both strings go through translate separately,
        // and if the phrase is not a substring the text shows unstyled.
        tvMsg.text =createHighlightedMessage(if (AppUtils.isZh) "账号在其他设备登录，本机已退出。若非本人操作，请登录后至「我的-\n设置-账户安全」修改密码。" else translate("账号在其他设备登录，本机已退出。若非本人操作，请登录后至「我的-设置-账户安全」修改密码。"),if (AppUtils.isZh) "我的-\n设置-账户安全" else translate("我的-设置-账户安全"))

        findViewById<TextView>(R.id.tv_confirm).text = translate("知道了")
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()

        }
    }
    fun createHighlightedMessage(fullText: String, highLightText: String): SpannedString {
        val spannableBuilder = SpannableStringBuilder()
        val startIndex = fullText.indexOf(highLightText)
        // When the phrase is missing, startIndex is -1 and endIndex is unused because the else
        // branch runs.
        val endIndex = startIndex + highLightText.length
        if (startIndex != -1) {
            spannableBuilder.append(fullText.substring(0, startIndex))
            val boldSpan = StyleSpan(Typeface.BOLD)
            val spanStart = spannableBuilder.length // 开始位置
            spannableBuilder.append(fullText.substring(startIndex, endIndex))
            // The span covers exactly the appended phrase, from spanStart to the current builder
            // length.
            spannableBuilder.setSpan(
                boldSpan,
                spanStart,
                spannableBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableBuilder.append(fullText.substring(endIndex))
        } else {
            spannableBuilder.append(fullText)
        }
        // Returns an immutable copy of the builder's text and spans.
        return SpannedString(spannableBuilder)
    }

}
