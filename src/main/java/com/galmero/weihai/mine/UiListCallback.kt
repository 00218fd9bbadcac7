/*
 * Handles the workbench list loaded for one card view. A null or empty list removes the card;
 * otherwise the card gets its background and title visibility, and its items are built with a
 * UiListItemCallback that shares the same counter and card view.
 */
package com.galmero.weihai.mine

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.hjq.shape.layout.ShapeLinearLayout
import com.galmero.weihai.chat.message.model.WorkBench
import com.galmero.weihai.ext.visibleIf

import kotlin.jvm.internal.Ref

internal class UiListCallback  constructor(
    private val metSize: Ref.IntRef,
    private val owner: Mine2Fragment,
    private val itemView: View,
    private val sllContainer: ShapeLinearLayout,
    private val isShowNameEnable: Boolean,
    private val tvTitle: TextView,
    private val holder: LinearLayout

) : (List<WorkBench>?) -> Unit{
    override fun invoke(data: List<WorkBench>?) {
        // Counts down the counter shared with the other card callbacks; an empty card triggers
        // initContainerState() only once it reaches 0.
        metSize.element -= 1
        //已关闭所有的入口
        if (data.isNullOrEmpty()) { //当前视图设置不可见
            owner.mBindingView.containerLl.removeView(itemView)
            if (metSize.element == 0) {
                owner.initContainerState()
            }
            return
        }
        //设置卡片背景色
        owner.setCardBg(sllContainer, isShowNameEnable)
        tvTitle.visibleIf(isShowNameEnable)
        owner.initLxItemView(holder, data, callback = UiListItemCallback(owner,itemView,metSize))
    }
}
