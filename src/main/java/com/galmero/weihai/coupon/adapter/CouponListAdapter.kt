/*
 * Binds coupon rows of three kinds (section title, unused card, used or expired card) into a
 * RecyclerView, with each kind given its own layout by item type. convert sends each item to a
 * binder for its type. The binders read two adapter fields that callers set: mType, the list mode,
 * and mSelectable. These fields decide which blocks, stamps and action buttons a card shows.
 * Expand and collapse state lives on each item in isShowRuler and isShowMore, so a recycled row is
 * restored from the item on rebind. Both card binders end with initRightContent, which fills the
 * type label and value area from couponType.
 */
package com.galmero.weihai.coupon.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.galmero.weihai.R
import com.galmero.weihai.bean.CouponItemBean
import com.galmero.weihai.coupon.COUPON_ACQUIRE
import com.galmero.weihai.coupon.COUPON_AVAILABLE
import com.galmero.weihai.coupon.COUPON_AWAIT
import com.galmero.weihai.coupon.COUPON_INVALID
import com.galmero.weihai.coupon.COUPON_NOT_SHARED
import com.galmero.weihai.coupon.COUPON_OVERDUE
import com.galmero.weihai.coupon.COUPON_PICKED
import com.galmero.weihai.coupon.COUPON_USED
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.removeEndZero
import com.galmero.weihai.ext.toDash
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.GlideUtils

/**
 * Item-type values that convert matches against item.itemType; init pairs each one with a layout.
 */
const val TYPE_TITLE = 0

const val TYPE_NOT_USE = 1

const val TYPE_USED = 2

/**
 * The adapter starts with no data (null is passed as the list); rows arrive through the base
 * adapter's data methods.
 */
class CouponListAdapter :
    BaseMultiItemQuickAdapter<CouponItemBean, BaseViewHolder>(null) {

    //优惠券列表类型
    var mType: String? = null

    //是否可选择
    var mSelectable = false

    /**
     * Each type must be registered here so rows of that type inflate a layout holding the view ids
     * that the matching binder looks up.
     */
    init {
        addItemType(TYPE_TITLE, R.layout.item_coupon_title_layout)
        addItemType(TYPE_NOT_USE, R.layout.item_coupon_layout)
        addItemType(TYPE_USED, R.layout.item_coupon_used_layout)
    }


    /**
     * Dispatches on itemType only. A type other than the three constants leaves the inflated view
     * unbound.
     */
    override fun convert(holder: BaseViewHolder, item: CouponItemBean) {
        when (item.itemType) {
            TYPE_TITLE -> {
                holder.setText(R.id.titleTv, item.couponName)
            }

            TYPE_NOT_USE -> {
                initNotUse(holder, item)
            }

            TYPE_USED -> {
                initUsed(holder, item)
            }
        }
    }


    /**
     * First restores the rule and more sections and the arrow from the item's saved flags, then
     * installs the toggle. After that it applies the per-mode views, the date and the right-hand
     * value area, in that order.
     */
    private fun initUsed(
        holder: BaseViewHolder,
        item: CouponItemBean,
    ) {
        val moreCl = holder.getView<ConstraintLayout>(R.id.moreCl)
        val ruleContentTv = holder.getView<TextView>(R.id.ruleContentTv)
        val group = holder.getView<Group>(R.id.group)
        holder
            .setGone(R.id.ruleContentTv, !item.isShowRuler)
            .setGone(R.id.moreCl, !item.isShowMore)
            .setImageResource(
                R.id.arrowIv,
                if (item.isShowRuler) R.mipmap.arrow_up_coupon else R.mipmap.arrow_down_coupon
            )

        // The listener captures this holder and item, so each rebind replaces it. Example: with
        // isShowRuler false, a click shows the rule text, switches the arrow to up and stores
        // true. moreCl follows only while the brand/person group is hidden, and isShowMore is
        // updated with it.
        holder.getView<LinearLayout>(R.id.ruleLl).setOnClickListener {
            val isShowRuler = item.isShowRuler
            ruleContentTv.visibleIf(!isShowRuler)

            if (group.visibility != View.VISIBLE) {
                moreCl.visibleIf(!isShowRuler)
                item.isShowMore = !isShowRuler
            }
            item.isShowRuler = !isShowRuler
            holder.setImageResource(
                R.id.arrowIv,
                if (isShowRuler) R.mipmap.arrow_down_coupon else R.mipmap.arrow_up_coupon
            )
        }
        holder
            .setText(R.id.titleTv, item.couponName)
            .setText(
                R.id.moreTv,
                if (item.couponStatus != 2 || mType == COUPON_USED) {
                    "使用规则"
                } else {
                    "查看使用品牌"
                }
            )

        // Modes not listed here keep the visibility set above and whatever stamp the layout or an
        // earlier binding left. Status 2 picks the used stamp, and any other status picks the
        // overdue stamp.
        when (mType) {
            COUPON_USED -> {
//                商品券
                holder
                    .setGone(R.id.group, true)
                    .setGone(R.id.moreCl, true)
                    .setText(R.id.ruleContentTv, item.description.toDash())
                    .setImageResource(
                        R.id.stampIv,
                        if (item.couponStatus == 2) R.mipmap.stamp_used else R.mipmap.stamp_overdue
                    )
            }

            // Shows the brand/person group and the more section for this mode. The person line
            // defaults to the consumer's name.
            COUPON_PICKED -> {
//                商家券--已使用
                holder
                    .setImageResource(
                        R.id.stampIv,
                        if (item.couponStatus == 2) R.mipmap.stamp_used else R.mipmap.stamp_overdue
                    )
                    .setText(R.id.moreTv, "使用规则")
                    .setText(R.id.brandTv, item.consumeTenantName)
                    .setVisible(R.id.group, true)
                    .setVisible(R.id.group, true)
                    .setVisible(R.id.moreCl, true)
                    .setText(R.id.personTv, String.format("使用人：%s", item.consumeUserName))

                // Only when couponStatus is 3 and ownedStatus is 1 is the person line replaced
                // with the owner's name; a null owner name becomes an empty string.
                if (item.couponStatus == 3) {
                    if (item.ownedStatus == 1) {
                        //领取人
                        holder.setText(R.id.personTv, String.format("领取人：%s", item.ownedUserName ?: ""))
                    }
                }
                // Loads the consuming tenant's logo into brandIv, with tenant_placeholder as the
                // placeholder.
                GlideUtils.showImage(
                    context,
                    item.consumeTenantLogo,
                    holder.getView(R.id.brandIv),
                    place = R.mipmap.tenant_placeholder
                )
            }

            COUPON_INVALID -> {
//                商家券--已过期
                holder
                    .setVisible(R.id.stampIv, true)
                    .setGone(R.id.group, true)
                    .setGone(R.id.moreCl, true)
                    .setImageResource(R.id.stampIv, R.mipmap.stamp_overdue)
                    .setText(R.id.ruleContentTv, item.description.toDash())
            }

            COUPON_OVERDUE -> {
//                商品券--已过期
                holder
                    .setGone(R.id.group, true)
                    .setGone(R.id.moreCl, true)
                    .setVisible(R.id.stampIv, true)
                    .setText(R.id.ruleContentTv, item.description.toDash())
                    .setImageResource(R.id.stampIv, R.mipmap.stamp_overdue)
                    .setText(R.id.ruleContentTv, item.description.toDash())
            }
        }

        // Used cards always use grey date text and ignore expireToday. effectiveType 1 means
        // long-term validity; otherwise the begin~end range is shown.
        holder
            .setTextColor(R.id.dateTv, context.getColor(R.color.grey_373E54))
            .setText(
                R.id.dateTv,
                if (item.effectiveType == 1) "长期有效" else "有效期 ${item.effectiveBegin}~${item.effectiveEnd}"
            )

        // Passing isUsed as true stops initCateTv from recoloring the type label's background.
        initRightContent(holder, item, true)
    }

    /**
     * expireToday takes precedence: it shows the due-today text in red. Otherwise the text is grey
     * and follows the same effectiveType rule as used cards.
     */
    private fun initDateText(
        holder: BaseViewHolder,
        item: CouponItemBean,
    ) {
        //日期
        holder
            .setTextColor(
                R.id.dateTv,
                context.getColor(if (item.expireToday) R.color.red_FF402F else R.color.grey_373E54)
            )
            .setText(
                R.id.dateTv,
                if (item.expireToday) "今日到期" else {
                    if (item.effectiveType == 1) "长期有效" else "有效期 ${item.effectiveBegin}~${item.effectiveEnd}"
                }
            )
    }

    private fun initTopMargin(
        isShowRuler: Boolean,
        stampIv: ImageView,
    ) {
        (stampIv.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = DisplayUtil.dpToPx(if (isShowRuler) 25 else 75)
            stampIv.layoutParams = it
        }
    }

    /**
     * Binds an unused card. It restores the toggle state from the item, sets the default texts,
     * applies the mode-specific blocks, then sets the date, the action button and the value area.
     */
    private fun initNotUse(
        holder: BaseViewHolder,
        item: CouponItemBean,
    ) {
        val moreLl = holder.getView<ConstraintLayout>(R.id.moreLl)
        val ruleContentTv = holder.getView<TextView>(R.id.ruleContentTv)
        val reasonTv = holder.getView<TextView>(R.id.reasonTv)
        val group = holder.getView<Group>(R.id.group)
        holder
            .setText(R.id.moreTv, "使用规则")
            .setGone(R.id.ruleContentTv, !item.isShowRuler)
            .setGone(R.id.moreLl, !item.isShowMore)
            .setImageResource(
                R.id.arrowIv,
                if (item.isShowRuler) R.mipmap.arrow_up_coupon else R.mipmap.arrow_down_coupon
            )

        // The arrow is chosen from the value read before the toggle: an old value of true gives
        // the down arrow. The stored flag is inverted last.
        holder.getView<LinearLayout>(R.id.ruleLl).setOnClickListener {
            val isShowRuler = item.isShowRuler
            ruleContentTv.visibleIf(!isShowRuler)

            //可选和分享时不改变moreLl
            if (reasonTv.visibility != View.VISIBLE && group.visibility != View.VISIBLE) {
                moreLl.visibleIf(!isShowRuler)
                item.isShowMore = !isShowRuler
            }

            holder.setImageResource(
                R.id.arrowIv,
                if (isShowRuler) R.mipmap.arrow_down_coupon else R.mipmap.arrow_up_coupon
            )
            item.isShowRuler = !isShowRuler
        }

        // The action text here is a default; initActionTv later overrides it or hides the button
        // for several modes.
        holder
            .setText(R.id.titleTv, item.couponName)
            .setText(R.id.ruleContentTv, item.description.toDash())
            .setText(R.id.actionTv, if (mType == COUPON_AWAIT) "去使用" else "立即赠送")

        // COUPON_PICKED shows the brand/person group and the more block and hides the rule text,
        // even if isShowRuler was saved as true. The ruleLl click can still reveal the rule text
        // afterwards.
        when (mType) {
            COUPON_PICKED -> {
//                可用商家券列表-不可用
                holder.setVisible(R.id.group, true)
                    .setVisible(R.id.moreLl, true)
                // Status 2 labels the person line with the consumer's name. Every other status
                // labels it with the owner's name. Both branches load the consuming tenant's name
                // and logo.
                if (item.couponStatus == 2) {
                    //已使用
                    holder.setText(R.id.brandTv, item.consumeTenantName)
                        .setText(
                            R.id.personTv, String.format("使用人：%s", item.consumeUserName)
                        )
                    GlideUtils.showImage(
                        context,
                        item.consumeTenantLogo,
                        holder.getView(R.id.brandIv),
                        place = R.mipmap.tenant_placeholder
                    )
                    holder.getView<View>(R.id.ruleContentTv).gone()
                } else {
                    //已领取
                    holder.setText(R.id.brandTv, item.consumeTenantName)
                        .setText(
                            R.id.personTv, String.format("领取人：%s", item.ownedUserName ?: "")
                        )
                    GlideUtils.showImage(
                        context,
                        item.consumeTenantLogo,
                        holder.getView(R.id.brandIv),
                        place = R.mipmap.tenant_placeholder
                    )
                    holder.getView<View>(R.id.ruleContentTv).gone()
                }
            }

            else -> {
                // mSelectable is only consulted when mType is not COUPON_PICKED.
                if (mSelectable) {
//                    可选label
                    val selectIv = holder.getView<ImageView>(R.id.selectIv)
                    // In selection mode the brand group and action button are hidden. A coupon
                    // with selectable 0 also loses its rule toggle row and shows reasonTv instead.
                    holder
                        .setGone(R.id.group, true)
                        .setGone(R.id.ruleLl, item.selectable == 0)
                        .setGone(R.id.actionTv, true)
                        .setVisible(R.id.reasonTv, item.selectable == 0)
                    // Unselectable coupons are dimmed to half alpha and lose the select icon. The
                    // else branch resets alpha to 1 because a recycled view may still hold the
                    // dimmed value.
                    if (item.selectable == 0) {
                        moreLl.visible()
                        holder.getView<ConstraintLayout>(R.id.contentCl).alpha = 0.5F
                        val reasonView = holder.getView<TextView>(R.id.reasonTv)
                        // Only the label part is colored red. The span runs from tempStart, which
                        // is 0 here, to the label's end. Because the span is inclusive-exclusive,
                        // the reason appended at its end stays outside it and keeps the default
                        // color.
                        val ssb = SpannableStringBuilder()
                        val colorSpan =
                            ForegroundColorSpan(context.getColor(R.color.red_FF402F))
                        val tempStart = ssb.length
                        ssb.append(
                            "不可用原因：\n"
                        )
                        ssb.setSpan(colorSpan, tempStart, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        ssb.append(
                            item.reason
                        )
                        // Wraps the builder in an immutable SpannedString before assigning it to
                        // reasonView.
                        reasonView.text = SpannedString(ssb)

                        selectIv.gone()
                    } else {
                        moreLl.gone()
                        selectIv.visible()
                        holder.getView<ConstraintLayout>(R.id.contentCl).alpha = 1.0F
                        // The check icon mirrors item.isSelected, so whatever code flips that flag
                        // must rebind the row to update the icon.
                        selectIv.setImageResource(if (item.isSelected) R.mipmap.coupon_seleced else R.mipmap.coupon_unselected)
                    }
                } else {
                    // Without selection, the remaining modes add nothing here; their cards differ
                    // only through the date, the action button and the value area set below.
                    when (mType) {
                        COUPON_AWAIT, COUPON_ACQUIRE -> {}
                        COUPON_NOT_SHARED -> {
//                        我的优惠券列表-可用
                        }
                    }
                }
            }
        }

        initDateText(holder, item)

        // Must run after the default action text above, because initActionTv replaces it for some
        // modes.
        val actionTv = holder.getView<ShapeTextView>(R.id.actionTv)
        initActionTv(actionTv, item)
        //右边布局
        initRightContent(holder, item)
    }

    /**
     * Styles the action button by mode. Modes not matched keep the default text from initNotUse
     * and the button's existing background.
     */
    private fun initActionTv(
        actionTv: ShapeTextView,
        item: CouponItemBean,
    ) {
        when (mType) {
            COUPON_AWAIT -> {
//                首页--优惠券--可用
                actionTv.gone()
            }

            // A coupon with shareStatus 1 gets an outlined button: white fill, red text and a 1dp
            // red stroke. Otherwise the button gets a red fill with white text. intoBackground
            // applies the builder's settings to the view.
            COUPON_NOT_SHARED -> {
//                优惠券列表--可用
                if (item.shareStatus == 1) {
//                    已分享--再次分享
                    actionTv.setText("再次分享")
                    actionTv.shapeDrawableBuilder.setSolidColor(Color.WHITE)
                    actionTv.setTextColor(actionTv.context.getColor(R.color.red_FF402F))
                    actionTv.shapeDrawableBuilder.setStrokeColor(
                        actionTv.context.getColor(R.color.red_FF402F)
                    )
                    actionTv.shapeDrawableBuilder.setStrokeSize(DisplayUtil.dpToPx(1))
                    actionTv.shapeDrawableBuilder.intoBackground()
                } else {
//                    默认样式--立即赠送
                    actionTv.setText("立即赠送")
                    actionTv.shapeDrawableBuilder.setSolidColor(
                        actionTv.context.getColor(R.color.red_FF402F)
                    )
                    actionTv.setTextColor(Color.WHITE)
                    actionTv.shapeDrawableBuilder.intoBackground()
                }
            }

            COUPON_PICKED -> {
//                可用商家券列表--不可用
                actionTv.gone()
            }

            // A selected coupon shows the outlined cancel button only when the adapter is not in
            // selection mode. An unselected coupon hides the button.
            COUPON_AVAILABLE -> {
                //                可选优惠券-可用
                if (item.isSelected) {
                    actionTv.visibleIf(!mSelectable)
                    actionTv.setText("取消使用")
                    actionTv.setTextColor(Color.parseColor("#FF4A41"))
                    actionTv.shapeDrawableBuilder.setSolidColor(Color.WHITE)
                    actionTv.shapeDrawableBuilder.setStrokeColor(Color.parseColor("#FF4A41"))
                    actionTv.shapeDrawableBuilder.setStrokeSize(1)
                    actionTv.shapeDrawableBuilder.intoBackground()
                } else {
                    actionTv.gone()
                }
            }

            COUPON_ACQUIRE -> {
//                领券中心-可赠送
                val solidColor: Int
                val actionStr: String
                val textColorInt: Int
                // Any non-zero ownedStatus counts as already claimed and uses a lighter red fill.
                // Only 0 shows the claim-now text on full red.
                if (item.ownedStatus != 0) {
//                    已领取
                    solidColor = actionTv.context.getColor(R.color.red_FFA7A3)
                    actionStr = "已领取"
                    textColorInt = actionTv.context.getColor(R.color.white)
                } else {
//                    未领取
                    solidColor = actionTv.context.getColor(R.color.red_FF402F)
                    actionStr = "立即领取"
                    textColorInt = Color.WHITE
                }
                actionTv.setText(actionStr)
                actionTv.shapeDrawableBuilder.setSolidColor(solidColor)
                actionTv.setTextColor(textColorInt)
                actionTv.shapeDrawableBuilder.intoBackground()
            }
        }
    }


    /**
     * Fills the value area by couponType. Type 1 shows a value with the 折 suffix and no threshold.
     * Type 2 shows a prefix, an amount and a 满…可用 threshold line. Type 3 shows only 免单. Type 4
     * shows a prefix and an amount. Any other type leaves these views as they were last bound.
     */
    private fun initRightContent(
        holder: BaseViewHolder,
        item: CouponItemBean,
        isUsed: Boolean = false,
    ) {
//        优惠券类型，1:折扣券，2:满减券，3:免单券，4:现金券
        initCateTv(item.couponType, holder.getView<ShapeTextView>(R.id.cateTv), isUsed)
        val preTv = holder.getView<TextView>(R.id.preTv)
        val endTv = holder.getView<TextView>(R.id.endTv)
        val valueTv = holder.getView<TextView>(R.id.valueTv)
        val limitTv = holder.getView<TextView>(R.id.limitTv)

        when (item.couponType) {
            1 -> {
                preTv.gone()
                endTv.visible()
                endTv.setText("折")
                // A null discount falls back to the string "0" before the outer removeEndZero
                // call.
                valueTv.setText((item.discount?.removeEndZero() ?: "0").removeEndZero())
                limitTv.gone()
            }

            2 -> {
                preTv.visible()
                endTv.gone()
                // Null amounts in the type 2 and type 4 branches also fall back to "0", so the
                // value view is always given a string.
                valueTv.setText((item.discountAmount ?: "0").removeEndZero())
                limitTv.visible()
                limitTv.setText(
                    String.format(
                        "满%s可用",
                        (item.thresholdAmount ?: "0").removeEndZero()
                    )
                )
            }

            3 -> {
                preTv.gone()
                endTv.gone()
                valueTv.setText("免单")
                limitTv.gone()
            }

            4 -> {
                preTv.visible()
                endTv.gone()
                valueTv.setText((item.discountAmount ?: "0").removeEndZero())
                limitTv.gone()
            }
        }
    }


    /**
     * Maps couponType to a label text and a fill color. An unknown type leaves both empty, so the
     * label keeps its previous text and background.
     */
    private fun initCateTv(
        couponType: Int,
        cateTv: ShapeTextView,
        isUsed: Boolean = false,
    ) {
        val couponCate: String
        val color: String
        when (couponType) {
            1 -> {
//                折扣券
                couponCate = "折扣券"
                color = "#AB37E5"
            }

            2 -> {
//                满减券
                couponCate = "满减券"
                color = "#FF4A41"
            }

            3 -> {
//                免单券
                couponCate = "免单券"
                color = "#FFC229"
            }

            4 -> {
//                现金券
                couponCate = "现金券"
                color = "#1F5EE4"
            }

            else -> {
                couponCate = ""
                color = ""
            }
        }

        if (couponCate.isNotEmpty()) cateTv.setText(couponCate)
        // Used cards keep the label's existing background, and only the text changes; unused cards
        // get the type's fill color.
        if (color.isNotEmpty() && !isUsed) {
            cateTv.shapeDrawableBuilder.setSolidColor(Color.parseColor(color))
            cateTv.shapeDrawableBuilder.intoBackground()
        }
    }
}
