/*
 * Stateless helpers that trim numbers and prices, format epoch times as dates, check text for
 * Chinese characters or a mobile-number shape, read whether notifications are enabled, and open
 * XPopup image viewers backed by SmartGlideImageLoader.
 */
package com.galmero.commonlib.utils

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.app.NotificationManagerCompat
import androidx.core.view.get

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CommonUtils {

    fun subZeroAndDot(text: Double): String {
        // The pattern keeps at most two decimals and drops trailing zeros, so 3.50 gives "3.5" and
        // 2.0 gives "2". Rounding uses DecimalFormat's default HALF_EVEN mode and the default
        // locale's symbols.
        return DecimalFormat("0.##").format(text)
    }

    fun formatPrice(price: String): String {
        // Only an all-zero fraction is stripped: "12.00" becomes "12", while "12.50" stays
        // unchanged.
        return price
            .replace(Regex("""\.0+$"""), "") // 处理 x.0 或 x.00 等格式
            .replace(Regex("""\.00+$"""), "")
    }
    
    /**
     * 判断文本是否含有中文
     */
    fun containsChinese(text: String): Boolean {
        // One character in U+4E00 to U+9FA5 anywhere in the text is enough for true.
        val regex = Regex("[\\u4E00-\\u9FA5]")
        return regex.containsMatchIn(text)
    }

    fun convertTime(l: Long): String {
        val date = Date(l)
        // The Long is read as epoch milliseconds and rendered zero-padded in the device's default
        // time zone.
        return SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(date)
    }

    fun isValidPhoneNumber(phoneNumber: String): Boolean {
        // 匹配以 1 开头且长度为 11 的数字字符串
        val regex = "^1[3-9]\\d{9}$".toRegex()
        // matches needs the whole string to fit, so a leading "+86", spaces or a second digit of 0
        // to 2 all fail.
        return phoneNumber.matches(regex)
    }

    fun isNotifyEnabled(context: Context?):Boolean{
        // A null context throws NullPointerException here.
        val notificationManagerCompat = NotificationManagerCompat.from(context!!)
        return notificationManagerCompat.areNotificationsEnabled()
    }

    fun showImagePop(context: Context,srcView:ImageView?,url:String,place:Int){
        XPopup.Builder(context) .isTouchThrough(true) .asImageViewer(srcView, url, object : SmartGlideImageLoader(true,place) {})
            .isShowSaveButton(false) .show()
    }

    fun showImagePop(context: Context,srcView:ImageView,index:Int,list:List<Any>,container:ViewGroup,place:Int){
        // The callback points the viewer back at the container child for the current page, so
        // container's children must be ImageViews in the same order as list.
        XPopup.Builder(context) .isTouchThrough(true)
            .asImageViewer(srcView,index, list, false,true,-1, -1, ScreenUtil.dpToPx(10f), false, Color.rgb(32, 36, 46), { popupView, position ->
                popupView.updateSrcView((container[position] as ImageView))
            }, SmartGlideImageLoader(true,place), null)
            .show()
    }
}
