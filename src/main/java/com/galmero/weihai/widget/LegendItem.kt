package com.galmero.weihai.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.galmero.weihai.AAChartCore.AAChartCreator.AASeriesElement
import com.galmero.weihai.databinding.ItemLegendViewBinding
import com.galmero.weihai.utils.getAdjustedDensity
import com.galmero.weihai.utils.isDensityMax

/**
 * Only the one-argument constructor records the Activity. When inflated from XML, activity stays
 * null.
 */
class LegendItem : LinearLayout {
    private lateinit var mBinding: ItemLegendViewBinding
    private var activity: Activity? = null

    constructor(context: Context) : super(context) {
        if (context is Activity) activity = context
        initView(null)
        
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(attrs)
    }

    /**
     * 初始化View
     */
    private fun initView(attrs: AttributeSet?) {
        mBinding = ItemLegendViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 修复华为字体放大（设置自适应字号与宽高）
     */
    private fun fixHuaweiFontScale() {
        // Scaling only happens on the densest screens. Elsewhere the layout's own sizes are used
        // unchanged.
        if (!isDensityMax(context)) return
        val adjustedDensity = getAdjustedDensity(context)
        // Truncates before assignment, e.g. a density of 0.8 gives 12 × 0.8 = 9.6, then 9. The
        // setter reads this value as sp.
        val newTextSize = (12f * adjustedDensity).toInt()
        mBinding.tvLegendName.textSize = newTextSize.toFloat()
        val layoutParams = mBinding.imgLegend.layoutParams
        // Multiplies the current size, so each call scales the icon again from its already-scaled
        // size.
        layoutParams.height = (layoutParams.height * adjustedDensity).toInt()
        layoutParams.width = (layoutParams.width * adjustedDensity).toInt()
        mBinding.imgLegend.layoutParams = layoutParams
    }

    /**
     * 初始化数据
     */
    fun setData(item: AASeriesElement, color: String, position: Int, isLandscape: Boolean) {
        // Font and icon fixing applies only in landscape. Portrait keeps the layout sizes.
        if (isLandscape) fixHuaweiFontScale()
        //当前曲线是否选中
        mBinding.imgLegend.isSelected = item.legendSelect
        //设置曲线颜色
        mBinding.imgLegend.shapeDrawableBuilder.setSolidColor(Color.parseColor(color))
            .setType(0).intoBackground()
        //设置曲线名称
        mBinding.tvLegendName.text = item.name
        //监听图例选中与否
        mBinding.llItemLegend.setOnClickListener {
            // Flips the flag on the caller's element itself, so the series' selected state
            // survives outside this view. The view and then the listener see the new value.
            item.legendSelect = !item.legendSelect
            mBinding.imgLegend.isSelected = item.legendSelect
            onCallBackListener?.onClickItem(position, item)
        }
    }

    //region 回调监听
    interface OnCallBackListener {
        /**
         * 点击选中或者取消选中某条线
         */
        fun onClickItem(position: Int, item: AASeriesElement)

    }

    /**
     * Without a listener, clicks still toggle the icon but nobody is told.
     */
    private var onCallBackListener: OnCallBackListener? = null
    fun setOnCallBackListener(listener: OnCallBackListener) {
        this.onCallBackListener = listener
    }
    //endregion

}
