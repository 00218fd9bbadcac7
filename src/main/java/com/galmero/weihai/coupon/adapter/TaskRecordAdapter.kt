/*
 * Binds a reward history list: title rows show an acquire date, and item rows show the task name,
 * condition, a "+points" score in the theme color and a formatted acquire time. It reuses
 * TASK_TITLE and TASK_ITEM from MemberCateAdapter.kt, and convert branches on itemType.
 */
package com.galmero.weihai.coupon.adapter

import android.util.Log
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.R
import com.galmero.weihai.bean.TaskRecordItemBean
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.utils.DateUtil

class TaskRecordAdapter : BaseMultiItemQuickAdapter<TaskRecordItemBean, BaseViewHolder>() {
    /**
     * Theme color read once at construction and applied to every score text.
     */
    val mThemeColor = DecorationManager.getCurrentWithDef()
    init {
        addItemType(TASK_TITLE, R.layout.item_task_record_title_layout)
        addItemType(TASK_ITEM, R.layout.item_task_record_layout)
    }
    override fun convert(holder: BaseViewHolder, item: TaskRecordItemBean) {
        // Logs each bound item at error level on every bind, including rebinds while scrolling.
        Log.e("task record","item-> ${item}")
        if (item.itemType == TASK_TITLE){
            // Title rows show only acquireDate; the other fields are not read for them.
            holder.setText(R.id.titleTv,item.acquireDate)

        }else{
            holder.setText(R.id.titleTv,item.taskModelName)
                    .setText(R.id.contentTv,item.conditionDesc)
                    .setText(R.id.scoreTv,"+${item.pointsAmount}")
                    .setText(R.id.dateTv, DateUtil.convertDateFormat(item.acquireTime))
                    .setTextColor(R.id.scoreTv,mThemeColor)

        }
    }
}
