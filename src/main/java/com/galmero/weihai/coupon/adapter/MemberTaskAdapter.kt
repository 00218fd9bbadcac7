/*
 * Binds single-layout task rows that show a name, an icon picked from the task model and a remark,
 * plus an action button. The button is styled by taskStatus and acquireStatus the same way as the
 * task rows in MemberCateAdapter. Status branches either fill text and color strings, which a
 * final guarded block applies, or style the claim gradient directly.
 */
package com.galmero.weihai.coupon.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.galmero.weihai.R
import com.galmero.weihai.bean.TaskItemBean
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate

class MemberTaskAdapter : BaseQuickAdapter<TaskItemBean, BaseViewHolder>(R.layout.item_task_member_layout) {
    /**
     * Read at construction; convert never uses it.
     */
    private val mThemeColor = DecorationManager.getCurrentWithDef()
    override fun convert(holder: BaseViewHolder, item: TaskItemBean) {
        // Default icon, kept when the task model matches no branch.
        var icon = R.mipmap.task_icon1
        holder.setText(R.id.titleTv,item.taskModelName)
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
        holder.setImageResource(R.id.iconIv,icon)
        // Unlike MemberCateAdapter, the button text is not reset before the status switch, so
        // statuses outside 1 to 3 set nothing on it.
        val actionView = holder.getView<ShapeTextView>(R.id.actionTv)
        holder.setText(R.id.contentTv,item.remark)
        var content = ""
        var bgColor = ""
        var textColor = ""
        // Status 1 and 3 render identically; status 2 depends on whether the reward was claimed.
        when(item.taskStatus){
            1->{
                content = translate("未完成")
                bgColor = "#e6edfd"
                textColor = "#1F5EE4"
            }
            2->{
                if (item.acquireStatus == 0){
                    // The whole pattern, placeholder included, goes through translate, so the
                    // translated text must keep "%s" or the reward is silently dropped by
                    // String.format.
                    content = String.format(translate("领取+%s"),item.reward)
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
                    // Claimed rewards fall through to the guarded block with grey colors.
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
