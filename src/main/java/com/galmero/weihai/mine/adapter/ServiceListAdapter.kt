/*
 * Binds each service appointment row. Fixed labels pass through translate(), then service, brand,
 * company, status and time are copied from the item. The status text is coloured with mThemeColor.
 */
package com.galmero.weihai.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.R
import com.galmero.weihai.bean.ServiceListRespond
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate

class ServiceListAdapter : BaseQuickAdapter<ServiceListRespond, BaseViewHolder>(R.layout.item_list_service) {
    /**
     * Read once when the adapter is created; assigning a new value only affects rows bound
     * afterwards.
     */
    var mThemeColor = DecorationManager.getCurrentWithDef()

    override fun convert(holder: BaseViewHolder, item: ServiceListRespond) {
        // The "%@" placeholder is stripped after translation, so only the label prefix stays.
        holder.setText(R.id.tv_apply_item_brand, "预约品牌：%@".translate().replace("%@", ""))
        holder.setText(R.id.tv_apply_item_com, "预约公司：%@".translate().replace("%@", ""))
        holder.setText(R.id.tv_apply_item_stu, "当前状态：".translate())
        holder.setText(R.id.tv_apply_item_time, "预约时间：".translate())

        holder.setText(R.id.tv_title, item.serviceName)
        holder.setText(R.id.tv_brand, item.brandName)
        holder.setText(R.id.tv_company, item.companyName)
        holder.setText(R.id.tv_status, item.appointmentStatusName).setTextColor(R.id.tv_status, mThemeColor)
        holder.setText(R.id.tv_time, item.appointmentTime)
    }
}
