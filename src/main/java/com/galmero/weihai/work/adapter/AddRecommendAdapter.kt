/*
 * Binds each recommended service into a row showing its logo, name, a shortened slogan, and either
 * its label chips or an expiry notice. BaseQuickAdapter calls convert once per bound position and
 * reuses rows, so the tag container is emptied before labels are inflated into it.
 */
package com.galmero.weihai.work.adapter

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.commonlib.widget.WrapLinearLayout
import com.galmero.weihai.R
import com.galmero.weihai.bean.WorkServiceItem
import com.galmero.weihai.utils.GlideUtils

class AddRecommendAdapter : BaseQuickAdapter<WorkServiceItem, BaseViewHolder>(R.layout.item_add_recommend, null) {

    override fun convert(holder: BaseViewHolder, item: WorkServiceItem) {
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)

        GlideUtils.showImage(context, item.logo, ivIcon, radius = 8)

        holder.setText(R.id.tv_name, item.sysName)

        // A null slogan leaves desc null. A 60-character slogan becomes its first 50 characters
        // plus three dots, 53 characters in all.
        val desc = item.slogan?.run {
            if (length > 50) {
               "${substring(0, 50)}..."
            } else {
                this
            }
        }
        holder.setText(R.id.tv_desc, desc)
        val rvTag = holder.getView<WrapLinearLayout>(R.id.rv_tag)
        rvTag.removeAllViews()

        //过期时间
        if (item.expireDate.isNullOrEmpty()) {
            // setGone(id, false) shows the view. With no expiry date the tag row shows and the
            // expiry text hides; when a date exists it is the other way round.
            holder.setGone(R.id.rv_tag, false)
            holder.setGone(R.id.tv_expire, true)
        } else {
            holder.setGone(R.id.rv_tag, true)
            holder.setGone(R.id.tv_expire, false)
            holder.setText(R.id.tv_expire, "即将于${item.expireDate}服务到期")
        }

        if (!item.sysLabelList.isNullOrEmpty()) {
            item.sysLabelList?.forEach {
                val tagView = LayoutInflater.from(context).inflate(R.layout.item_service_tag, null)
                tagView.findViewById<TextView>(R.id.tv_tag).text = it
                rvTag.addView(tagView)
            }
        }


    }
}
