/*
 * Shows each service's logo and its name, with names cut to four characters.
 */
package com.galmero.weihai.work.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.R
import com.galmero.weihai.bean.WorkServiceItem
import com.galmero.weihai.utils.GlideUtils

class MyServiceAdapter : BaseQuickAdapter<WorkServiceItem, BaseViewHolder>(R.layout.item_app_40_top6) {

    override fun convert(holder: BaseViewHolder, item: WorkServiceItem) {
        GlideUtils.showImage(context,item.logo,holder.getView<ImageView>(R.id.iv_app_logo),false,8)
        // sysName must be non-null because of the forced unwrap; "ABCDEFG" is shown as "ABCD...".
        holder.setText(R.id.tv_title,if (item.sysName!!.length<=4) item.sysName else "${item.sysName?.substring(0,4)}...")
    }
}
