/*
 * Fills each company row with a shortened title, the full name, the logo and an expiry marquee.
 * The row whose companyId equals the logged-in user's loginCorpId shows a "current login" label
 * and a 1dp border in the theme color. Every other row gets a white stroke of 0dp. The theme color
 * is read once, when the adapter is created, so later theme changes reach only adapters built
 * afterwards.
 */
package com.galmero.weihai.mine

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeConstraintLayout
import com.sunfusheng.marqueeview.MarqueeView
import com.galmero.weihai.R
import com.galmero.weihai.bean.CompanyBeanItem
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.UserInfoUtils

class ChangeCompanyAdapter :
	BaseQuickAdapter<CompanyBeanItem, BaseViewHolder>(R.layout.item_list_company) {
    /**
     * 默认主题色
     */
    private var mThemeColor: Int = DecorationManager.getCurrentWithDef()

	override fun convert(holder: BaseViewHolder, item: CompanyBeanItem) {
        // Without a short name, the title is the first 6 characters of companyName. A 12-character
        // short name becomes its first 9 characters plus "...". A short name of 9 or fewer
        // characters is shown whole, because take(9) leaves it unchanged.
        holder.setText(R.id.tv_title1, if (item.companyShortName.isNullOrEmpty()) item.companyName.take(6) else if (item.companyShortName.length > 9) item.companyShortName.take(9) + "..." else item.companyShortName.take(9))
        holder.setText(R.id.tv_title2, item.companyName)
        val icon = holder.getView<ImageView>(R.id.iv_cover)
        // Rows are recycled, so the marquee container is set to shown or hidden on every bind,
        // never only one way.
        if (!item.expireStrList.isNullOrEmpty()) {
            holder.setGone(R.id.ll_queen, false)
            val marqueeView = holder.getView<MarqueeView>(R.id.marqueeView)
            marqueeView.startWithList(item.expireStrList)
        } else {
            holder.setGone(R.id.ll_queen, true)
        }
        GlideUtils.showImage(context, item.logoUrl, icon, place = R.mipmap.tenant_placeholder)
		val userInfo = UserInfoUtils.getUserInfo()
        holder.setText(R.id.tv_status,translate("当前登录"))
        // With no stored user info the left side is null, so a row counts as current only when
        // companyId is also null.
        if (userInfo?.loginCorpId == item.companyId) {
            holder.setGone(R.id.tv_status,false)
        }else{
            holder.setGone(R.id.tv_status,true)
        }
        // The stroke is rebuilt on every bind so a recycled row never keeps the highlight of a
        // previous company, and intoBackground is needed for the builder changes to take effect.
        holder.getView<ShapeConstraintLayout>(R.id.rel_root).apply {
            shapeDrawableBuilder.apply {
                strokeColor = if (userInfo?.loginCorpId == item.companyId)  mThemeColor else Color.WHITE
                strokeSize = DisplayUtil.dpToPx(if (userInfo?.loginCorpId == item.companyId) 1 else 0)
            }
            shapeDrawableBuilder.intoBackground()
        }
	}
}
