/*
 * Shows each tool's icon and name, with long names wrapped onto two lines.
 */
package com.galmero.weihai.work.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.weihai.R
import com.galmero.weihai.bean.CommonToolItem
import com.galmero.weihai.utils.GlideUtils

class MyToolsAdapter : BaseQuickAdapter<CommonToolItem, BaseViewHolder>(R.layout.item_app_36_mw) {

    override fun convert(holder: BaseViewHolder, item: CommonToolItem) {
        GlideUtils.showImage(context,item.functionIcon,holder.getView<ImageView>(R.id.iv_app_logo))
        // A null name counts as length 0 and is shown unchanged. Names of five or more characters
        // break after the fifth, so exactly five characters gives an empty second line.
        holder.setText(R.id.tv_title,if ((item.functionName?.length ?: 0)>=5) "${item.functionName!!.substring(0,5)}\n${item.functionName?.substring(5)}" else item.functionName)
    }
}
