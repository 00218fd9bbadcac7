/*
 * Binds each CoreBusinessView.Item to a row. The logo badge gets the item's colour as its
 * background and the name's first character as its text, and the title and both counts show the
 * item's strings as given.
 */
package com.galmero.weihai.work.view

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.galmero.weihai.R

class CustomerAdapter : BaseQuickAdapter<CoreBusinessView.Item, BaseViewHolder>(R.layout.item_business_item) {
    override fun convert(holder: BaseViewHolder, item: CoreBusinessView.Item) {
        val tvLogo = holder.getView<ShapeTextView>(R.id.tv_logo)
        // Color.parseColor throws for a string it cannot parse, so logoColor must be in the
        // "#RRGGBB" form used in CoreBusinessView.
        tvLogo.shapeDrawableBuilder.setSolidColor(Color.parseColor(item.logoColor))
        tvLogo.shapeDrawableBuilder.intoBackground()
        // For "乐才" the badge reads "乐"; an empty name makes substring throw.
        holder.setText(R.id.tv_logo, item.name.substring(0, 1))
        holder.setText(R.id.tv_title, item.name)
        holder.setText(R.id.tv_brands_count, item.brands)
        holder.setText(R.id.tv_customer_count, item.customers)
    }

}
