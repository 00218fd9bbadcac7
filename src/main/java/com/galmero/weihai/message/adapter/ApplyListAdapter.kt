/*
 * Binds each pending-approval entry to a list row. A row shows the system logo, the title, the
 * applicant's avatar and name, and one key-value line for each approveDetailContentVos entry. The
 * approve button uses the theme color read when the adapter is created. It is shown only when
 * status is 1 and option is 2.
 */
package com.galmero.weihai.message.adapter

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.galmero.weihai.R
import com.galmero.weihai.bean.ApplyListInfo
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.GlideUtils

/**
 * @ Description:  待审批列表
 */
class ApplyListAdapter :
    BaseQuickAdapter<ApplyListInfo, BaseViewHolder>(R.layout.item_list_apply) {
    private val mThemeColor = DecorationManager.getCurrentWithDef()
    override fun convert(holder: BaseViewHolder, item: ApplyListInfo) {
        GlideUtils.showImage(context, item.logo, holder.getView(R.id.tv_tag))
        holder.setText(R.id.tv_apply_info, item.title)
        val linearLayout = holder.getView<LinearLayout>(R.id.lin_content)
        // Rows are recycled, so the detail lines added for an earlier item are removed before this
        // item's lines are added; otherwise they would pile up.
        linearLayout.removeAllViews()
        val textView = holder.getView<ShapeTextView>(R.id.tv_go_apply)
        textView.text = translate("审批")
        textView.shapeDrawableBuilder.solidColor = mThemeColor
        textView.shapeDrawableBuilder.intoBackground()
        item.approveDetailContentVos?.forEach {
            // A null approveDetailContentVos leaves the container empty. Each line is inflated
            // without a parent, so the layout params of its XML root are dropped when it is added.
            val applyDetailContent =
                LayoutInflater.from(context).inflate(R.layout.item_apply_item_content, null)
            applyDetailContent.findViewById<TextView>(R.id.tv_key).text = (it.key + "：")
            applyDetailContent.findViewById<TextView>(R.id.tv_value).text = it.value.toString()
            linearLayout.addView(applyDetailContent)
        }

        GlideUtils.showImage(
            context,
            item.headPic,
            holder.getView(R.id.iv_header),
            place = R.mipmap.icon_placeholder
        )
        // The translated tag for a process started on someone's behalf is hidden unless
        // processType is 1.
        holder.setGone(R.id.tv_me, 1 != item.processType)
        // For example, status 1 with option 2 shows the button, while status 1 with option 1 or
        // status 2 with option 2 hides it.
        if (1 == item.status && 2 == item.option) {
            holder.setGone(R.id.tv_go_apply, false)
        } else {
            holder.setGone(R.id.tv_go_apply, true)
        }
        holder.setText(R.id.tv_name, item.createUserName)
            .setText(R.id.tv_me, translate("代发起"))
    }
}
