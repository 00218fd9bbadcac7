/*
 * Fills the home page's common-function cells, with the title cut to four characters and the icon
 * chosen from the item's id and functionIcon.
 */
package com.galmero.weihai.work.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.R
import com.galmero.weihai.bean.CommonToolItem
import com.galmero.weihai.utils.GlideUtils

/**
 * 首页常用功能
 */
class CommonToolAdapter : BaseQuickAdapter<CommonToolItem, BaseViewHolder>(R.layout.item_app_36_top_10_fixed, null) {

    override fun convert(holder: BaseViewHolder, item: CommonToolItem) {
        // 消除复用
        holder.setIsRecyclable(false)
        val appLogo = holder.getView<ImageView>(R.id.iv_app_logo)
        // A six-character name shows its first four characters plus three dots; a null name leaves
        // the title null.
        holder.setText(R.id.tv_title, item.functionName?.let { if (it.length > 4) "${it.substring(0, 4)}..." else it })
        // An empty-string id marks the more entry and loads a local image. A null id fails this
        // check and falls through to the icon branch, where a missing icon passes a position-based
        // string instead of an icon address.
        if (item.id?.isEmpty() == true) {
            GlideUtils.showLocalImage(context, R.mipmap.home_function_more, appLogo)
        } else {
           if (item.functionIcon.isNullOrEmpty()) {
               GlideUtils.showHomeImage(context, "CommonToolAdapter${holder.layoutPosition}", appLogo)
           } else {
               GlideUtils.showHomeImage(context, item.functionIcon!!, appLogo)
           }
        }
    }
}
