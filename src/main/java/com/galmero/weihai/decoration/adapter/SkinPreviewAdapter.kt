/*
 * Carousel adapter that previews a theme on each app page. convert sets the page image, tints the
 * bottom-tab icons and labels, and writes translated tab names. onBindViewHolder then sizes,
 * scales and clips the card and loads the background and IP images. The fields mUrl, mIpUrl, mUri,
 * mThemeColor, isIp and mSelected are shared by every item and read on each bind, so a change
 * shows only after items are rebound. The page at mSelected is drawn at full size and the others
 * shrink to 0.8.
 */
package com.galmero.weihai.decoration.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.view.ViewOutlineProvider
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.weihai.R
import com.galmero.weihai.bean.DecorationPartDetBean
import com.galmero.weihai.ext.scaleView
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.GlideUtils

class SkinPreviewAdapter :
    BaseQuickAdapter<DecorationPartDetBean, BaseViewHolder>(R.layout.item_skin_preview2_layout) {

    var mUrl: String? = null
    var mIpUrl: String? = null
    /**
     * When set, mUri takes precedence over mUrl for the non-IP background and over mIpUrl for the
     * IP image.
     */
    var mUri: Uri? = null
    /**
     * White means no theme: convert then applies no tint at all.
     */
    var mThemeColor: Int = Color.WHITE
    var isIp: Boolean = false

    var mSelected = 0

    /**
     * For example, a 1080px screen with dpToPx(126) = 378 gives 702 wide, and 702 × 2.168 =
     * 1521.9, truncated to 1521 high.
     */
    private val itemWidth = ScreenUtil.getScreenWidth() - DisplayUtil.dpToPx(126)
    private val itemHeight = (itemWidth * 2.168f).toInt()

    override fun convert(holder: BaseViewHolder, item: DecorationPartDetBean) {
        val ivView = holder.getView<ImageView>(R.id.iv)
        ivView.setImageResource(item.resource)
        if (mThemeColor != Color.WHITE) {
            // Highlighting follows layoutPosition: page 0 highlights the work tab, page 2 the
            // message tab and page 3 the mine tab. The Bi tab stays black on every page, so page 1
            // has no highlighted tab.
            holder.getView<ImageView>(R.id.iv_work).setColorFilter(
                if (holder.layoutPosition == 0) mThemeColor else Color.BLACK,
                PorterDuff.Mode.SRC_IN
            )
            holder.getView<ImageView>(R.id.iv_bi).setColorFilter(
                Color.BLACK,
                PorterDuff.Mode.SRC_IN
            )
            holder.getView<ImageView>(R.id.iv_message).setColorFilter(
                if (holder.layoutPosition == 2) mThemeColor else Color.BLACK,
                PorterDuff.Mode.SRC_IN
            )
            holder.getView<ImageView>(R.id.iv_mine).setColorFilter(
                if (holder.layoutPosition == 3) mThemeColor else Color.BLACK,
                PorterDuff.Mode.SRC_IN
            )

            holder.setTextColor(
                R.id.tv_work,
                if (holder.layoutPosition == 0) mThemeColor else Color.BLACK
            )
                .setTextColor(R.id.tv_bi, Color.BLACK)
                .setTextColor(
                    R.id.tv_message,
                    if (holder.layoutPosition == 2) mThemeColor else Color.BLACK
                )
                .setTextColor(
                    R.id.tv_mine,
                    if (holder.layoutPosition == 3) mThemeColor else Color.BLACK
                )
            if (holder.layoutPosition == 2) {
                holder.setTextColor(R.id.awaitTv, mThemeColor)
                holder.getView<ImageView>(R.id.tabIv)
                    .setColorFilter(mThemeColor, PorterDuff.Mode.SRC_IN)
            }
        }
        // The group is visible only on the message page, position 2.
        holder.setGone(R.id.group, holder.layoutPosition != 2)
        holder.setText(R.id.tv_work, "工作台".translate())
            .setText(R.id.tv_bi, "Bi".translate())
            .setText(R.id.tv_message, "消息中心".translate())
            .setText(R.id.tv_mine, "我的".translate())

    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // super binds the item through convert, and the card size, scale, clipping and images
        // below are then applied on top.
        super.onBindViewHolder(holder, position)
        val itemView = holder.itemView
        val layoutParams = holder.itemView.layoutParams
        layoutParams.width = itemWidth
        layoutParams.height = itemHeight
        holder.itemView.layoutParams = layoutParams
        itemView.scaleView(
            if (holder.layoutPosition == mSelected) 1f else 0.8f,
            if (holder.layoutPosition == mSelected) 1f else 0.8f
        )

        // Clipping to the view bounds keeps the loaded images inside the card.
        itemView.apply {
            outlineProvider = ViewOutlineProvider.BOUNDS
            clipToOutline = true
            clipToOutline = true
        }
        // With isIp, the background always comes from mUrl through GlideUtils, and mUri is used
        // for the IP image instead. Without isIp, mUri wins over mUrl, and nothing loads when both
        // are null.
        if (isIp) {
            GlideUtils.showImage(
                itemView.context,
                mUrl,
                holder.getView(R.id.bgIv),
                10
            )
        } else {
            if (mUri != null) {
                mUri?.let {
                    Glide.with(itemView.context).load(mUri)
                        .skipMemoryCache(false)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.getView(R.id.bgIv))
                }

            } else if (mUrl != null) {
                Glide.with(itemView.context).load(mUrl)
                    .skipMemoryCache(false)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.getView(R.id.bgIv))
            }
        }
        if (isIp) {
            if (mUri != null) {
                GlideUtils.showImage(
                    itemView.context,
                    mUri,
                    holder.getView(R.id.ipIv)
                )
            } else if (mIpUrl != null) {
                GlideUtils.showImage(
                    itemView.context,
                    mIpUrl,
                    holder.getView(R.id.ipIv)
                )
            }
        }
    }
}
