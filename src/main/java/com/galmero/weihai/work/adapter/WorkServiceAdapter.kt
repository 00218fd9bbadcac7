/*
 * Shows each WorkServiceItem as a draggable grid cell with an icon, a background picked from its
 * sysCode, and a shortened title. BaseQuickAdapter calls convert for each bound item. An item with
 * an empty id shows the local add icon in place of a remote logo.
 */
package com.galmero.weihai.work.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.R
import com.galmero.weihai.bean.WorkServiceItem
import com.galmero.weihai.utils.GlideUtils

class WorkServiceAdapter :
    BaseQuickAdapter<WorkServiceItem, BaseViewHolder>(R.layout.item_app_36_top5_center),
    DraggableModule {
    override fun convert(holder: BaseViewHolder, item: WorkServiceItem) {
        val iv = holder.getView<ImageView>(R.id.iv_app_logo)
        val bgIv = holder.getView<ImageView>(R.id.bgIv)
        // An id of length zero marks the add entry; a null id makes this comparison false, so that
        // item loads item.logo instead.
        if (item.id?.length == 0) {
            GlideUtils.showLocalImage(context, R.mipmap.home_app_add, iv)
        } else {
            Glide.with(context).load(item.logo).placeholder(R.drawable.ic_place_holder).into(iv)
        }

        val sysCode = item.sysCode
        // A null sysCode skips the whole block, so bgIv keeps whatever image this holder was last
        // given.
        if (sysCode != null) {
            // Each listed code has its own background and any other code gets R.mipmap.def_bg, so
            // a non-null sysCode always sets some background.
            val bgResId = when (sysCode) {
                "XLC" -> {
                    R.mipmap.lecai_bg
                }
                "WC" -> {
                    R.mipmap.wocai_bg
                }
                // matches exactly "LG_B" or "YICAN_COST"
                "LG_B", "YICAN_COST" -> {
                    R.mipmap.yonggong_bg
                }
                "HT" -> {
                    R.mipmap.hitan_bg
                }
                "HTXD" -> {
                    R.mipmap.xudian_bg
                }
                "QC" -> {
                    R.mipmap.qiaocai_bg
                }
                // matches exactly "BI_ZHI_SHU" or "MAT_B"
                "BI_ZHI_SHU", "MAT_B" -> {
                    R.mipmap.zhishu_bg
                }
                else -> {
                    R.mipmap.def_bg
                }
            }
            if (bgResId != -1) {
                GlideUtils.showLocalImage(context, bgResId, bgIv)
            }
        }
        // Names longer than four characters keep their first four plus "...", so a six-character
        // name shows four characters and the dots; sysName must be non-null or the !! throws.
        holder.setText(
            R.id.iv_title,
            if (item.sysName!!.length <= 4) item.sysName else item.sysName?.substring(0, 4) + "..."
        )


    }

}
