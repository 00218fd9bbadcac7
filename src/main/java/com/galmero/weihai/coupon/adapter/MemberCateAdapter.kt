/*
 * Binds a task list with two row kinds: header rows show a model name, an icon picked from the
 * task model and a remark, and task rows show the condition with its reward plus an action button.
 * The init block maps TASK_TITLE and TASK_ITEM to layouts, and convert branches on item.itemType.
 * The button is styled in two passes: the status `when` either fills text and color strings or
 * applies the claim gradient directly. A final guarded block then applies solid colors only when
 * both strings were filled.
 */
package com.galmero.weihai.coupon.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.galmero.weihai.R
import com.galmero.weihai.bean.TaskItemBean
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate

/**
 * Top-level item type values, also used by TaskRecordAdapter in this package; convert treats any
 * type other than TASK_TITLE as a task row.
 */
const val TASK_TITLE = 0
const val TASK_ITEM = 1
class MemberCateAdapter : BaseMultiItemQuickAdapter<TaskItemBean, BaseViewHolder>() {
    /**
     * Read once at construction, so the reward color follows the theme that was current when the
     * adapter was created.
     */
    private val mThemeColor = DecorationManager.getCurrentWithDef()
    init {
        addItemType(TASK_TITLE, R.layout.item_task_total_title_member_layout)
        addItemType(TASK_ITEM, R.layout.item_task_total_member_layout)
    }

    override fun convert(holder: BaseViewHolder, item: TaskItemBean) {
        if (item.itemType == TASK_TITLE) {
            // Stays task_icon1 when no branch matches; the first matching branch wins, so group
            // order decides overlaps.
            var icon = R.mipmap.task_icon1
            // The first entry of each group matches when the task model is a substring of it
            when (item.taskModel) {
                in "bTenantActived", "bPerfect", "bViewPage", "bSharePage", "bPullNew", "cPullNew" -> {
                    icon = R.mipmap.task_icon1
                }
                in "bConsumeAmount", "bConsumeCount", "bRechargeAmount", "bRechargeCount", "cConsumeAmount", "cConsumeCount" -> {
                    icon = R.mipmap.task_icon2
                }
                in "237_1_XLC_kq:kq:sjdk,cDaySign", "124963_1_SYS_mu_gongzuotai_124963" -> {
                    icon = R.mipmap.task_icon3
                }
                in "bOther", "cOther" -> {
                    icon = R.mipmap.task_icon4
                }
                in "cBindPhone", "cRealAuth", "cPerfect" -> {
                    icon = R.mipmap.task_icon5
                }
                in "cViewPage", "cSharePage" -> {
                    icon = R.mipmap.task_icon6
                }

            }
            holder.setText(R.id.titleTv,item.taskModelName)
                    .setImageResource(R.id.iconIv,icon)
                    .setText(R.id.contentTv,item.remark)

        }else{
            // Reset on every bind; statuses other than 1, 2 and 3 keep this label because the
            // guarded block below does not run for them.
            val actionView = holder.getView<ShapeTextView>(R.id.actionTv)
            actionView.text = translate("未达成")
            val contentView = holder.getView<TextView>(R.id.titleTv)
            var content = ""
            var bgColor = ""
            var textColor = ""
            val spannableStringBuilder = SpannableStringBuilder()
            // For conditionDesc "Spend 100" and reward 5 the text becomes "Spend 100，<growth
            // label>+5", and only "+5" is colored.
            content = String.format("%s，${translate("成长值")}",item.conditionDesc)
            spannableStringBuilder.append(content)
            val styleSpan = ForegroundColorSpan(mThemeColor)
            // Taken after the first append, so the span starts exactly at the "+" of the reward.
            val startIndex = spannableStringBuilder.length

            content =  "+${item.reward}"

            spannableStringBuilder.append(content)
            val endIndex = spannableStringBuilder.length

            // Only the reward part is drawn in the theme color
            spannableStringBuilder.setSpan(styleSpan,startIndex,endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Wrapping in SpannedString gives the view a fixed copy of the styled text instead of
            // the mutable builder.
            contentView.text = SpannedString(spannableStringBuilder)

            // Status 1 and 3 get the same blue label and colors; only status 2 splits on
            // acquireStatus.
            when(item.taskStatus){
                1->{
                    content = translate("未完成")
                    bgColor = "#e6edfd"
                    textColor = "#1F5EE4"
                }
                2->{
                    // acquireStatus 0 is the claim case; its colors stay empty so the gradient and
                    // white text survive the guarded block.
                    if (item.acquireStatus == 0){
                        // Only the label is translated, and the reward is formatted after it,
                        // unlike MemberTaskAdapter, which translates the whole pattern.
                        content = String.format("${translate("领取")}+%s",item.reward)
                        bgColor = ""
                        textColor = ""
                        actionView.text = content
                        actionView.setTextColor(Color.WHITE)
                        actionView.shapeDrawableBuilder
                                .setSolidGradientColors(
                                        Color.parseColor("#F3AA70"),
                                        Color.parseColor("#EC584A")
                                )
                                .intoBackground()
                    }else{
                        // A claimed task gets grey colors, which the guarded block applies
                        // together with this label.
                        content = translate("已完成")
                        bgColor = "#F3F5F9"
                        textColor = "#6B6B6B"

                    }
                }
                3->{
                    content = translate("未完成")
                    bgColor = "#e6edfd"
                    textColor = "#1F5EE4"
                }
            }

            // A claimable reward keeps the gradient style set above
            if (bgColor.isNotEmpty() && textColor.isNotEmpty()){
                // This guard keeps the blank colors of the claim branch and of other statuses
                // away from Color.parseColor, which cannot parse them.
                actionView.shapeDrawableBuilder.setSolidColor(Color.parseColor(bgColor)).intoBackground()
                actionView.text = content
                actionView.setTextColor(Color.parseColor(textColor))
            }
        }
    }
}
