/*
 * Binds an info card result into the InfoCardView held in a shared Ref and adds the card to the
 * Tab21View at the given index.
 */
package com.galmero.weihai.bi.view

import android.widget.LinearLayout
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.ext.visibleIf
import kotlin.jvm.internal.Ref

internal class DealCardRequestCallback(
    private val mItemBean: BoardItemBean,
    private val showView: Ref.ObjectRef<InfoCardView>,
    private val subscribeType: Int,
    private val isShow: Boolean,
    private val tab21View: Tab21View,
    private val layoutParams: LinearLayout.LayoutParams,
    private val index: Int,
    private val updateTag: String?
) : (ResultState<ChartBean?>) -> Unit {
    /**
     * Only a success for a type-19 widget does anything; errors, other states and other widget
     * types are ignored, so the card is never added.
     */
    override fun invoke(it: ResultState<ChartBean?>) {
        // Widget type 19 is the info card
        if (it is ResultState.Success && mItemBean.widgetType == 19) {
            // it.data may still be null here, and setData receives it as is.
            showView.element.setData(mItemBean, it.data, true, subscribeType)
            showView.element.visibleIf(isShow)
            showView.element.tag = mItemBean.widgetId
            tab21View.addItemView(showView.element, layoutParams, index, updateTag)
        }
    }
}
