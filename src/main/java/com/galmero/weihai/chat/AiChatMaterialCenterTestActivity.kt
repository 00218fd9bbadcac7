/*
 * Test screen that paints a text view light grey with a 1dp offset drop shadow and colors the
 * navigation bar; initView sets up the bar first, then styles the text through its Paint.
 */
package com.galmero.weihai.chat

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue

import com.gyf.immersionbar.ImmersionBar
import com.galmero.commonlib.base.BaseActivity
import com.galmero.weihai.databinding.ActivityAiChatMaterialCenterTestBinding

class AiChatMaterialCenterTestActivity : BaseActivity<ActivityAiChatMaterialCenterTestBinding>() {


    override fun getBundleEx() {

    }

    override fun initView() {
        initImmersionBar()
        val tvFloat = mBindingView.tvFloat
        tvFloat.setTextColor(Color.parseColor("#EEEEEE"))
        val w = dp2px(1F)
        val x = dp2px(1F)
        val y = dp2px(1F)
        val shadowColor = Color.parseColor("#333333")
        val paint = tvFloat.paint
        paint.setShadowLayer(w, x, y, shadowColor)
        // Paint holds a single shadow layer, so this second call replaces the first and the
        // #444444 shadow is the one drawn.
        paint.setShadowLayer(w, x, y, Color.parseColor("#444444"))
    }

    /**
     * Uses the system display metrics, so at density 3 an input of 1 returns 3px.
     */
    fun dp2px(dpValue: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue,
            Resources.getSystem().displayMetrics
        )
    }

    override fun initData() {
    }

    override fun initObserver() {
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).navigationBarColor("#ECF2FF").keyboardEnable(true).init()
    }
}
