/*
 * Binds OfflineListRespond rows into a list item whose layout the constructor chooses: cover, a
 * start-end date line, a stage tag, city, title, crowd text, tag and teacher views inflated on the
 * fly, and a price block. The tag and teacher containers are cleared and rebuilt on every bind,
 * because holders are recycled. The price block uses the same order as OfflineAdapter:
 * limited-time free, then early bird, then discount, then plain cost price, with the numbers
 * passed through formatDecimal. All binding runs inside one try block, so a failure leaves the
 * rest of the row unbound.
 */
package com.galmero.weihai.work.adapter

import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.galmero.commonlib.utils.AppUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.OfflineListRespond
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.strike
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.DateUtil
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.formatDecimal
import com.galmero.weihai.utils.inTimeData

/**
 * 线下课程列表适配器
 */
class OfflineListAdapter(@LayoutRes layoutId: Int = R.layout.item_course_offline_list) :
    BaseQuickAdapter<OfflineListRespond, BaseViewHolder>(layoutId) {

    /**
     * Read once when the adapter is built and used only to color the 主讲 label, so a change in
     * DecorationManager after construction is not picked up here.
     */
    val mThemeColor = DecorationManager.getCurrentWithDef()
    override fun convert(holder: BaseViewHolder, item: OfflineListRespond) {
        try {
            GlideUtils.showImage(
                context,
                item.cover,
                holder.getView<ImageView>(R.id.iv_offline_cover),
                place = R.mipmap.work_picture_placeholder
            )
            // Null dates become "" so the range is written only when both dates exist. Otherwise
            // tv_offline_time is cleared.
            var strBeginDate = item.beginDate
            if (strBeginDate == null) {
                strBeginDate = ""
            }

            var strEndDate = item.endDate
            if (strEndDate == null) {
                strEndDate = ""
            }
            if (strBeginDate.isNotEmpty() && strEndDate.isNotEmpty()) {
                // The label is the text before the first %@ of the translated pattern; a
                // translation "Start: %@~%@" gives "Start: ". Chinese locales use 开课： directly.
                // Both dates are parsed from yyyy-MM-dd, printed with the translated M月d日 pattern
                // and joined by ~.
                val closeLeft = translate("开课：%@~%@").split("%@")[0]
                holder.setText(
                    R.id.tv_offline_time, "${if (AppUtils.isZh) {"开课："} else closeLeft}${
                        DateUtil.getDayOfString(strBeginDate, "yyyy-MM-dd", translate("M月d日"))
                    }~${DateUtil.getDayOfString(strEndDate, "yyyy-MM-dd", translate("M月d日"))}"
                )
            } else {
                holder.setText(R.id.tv_offline_time, "")
            }
            //课程状态
            holder.getView<TextView>(R.id.tv_offline_status).apply {
                text = item.stage
                // Only courseStage 3 gets the _off background; every other value gets the normal
                // tag background.
                if (item.courseStage != 3) {
                    setBackgroundResource(R.mipmap.bg_offline_tag)
                } else {
                    setBackgroundResource(R.mipmap.bg_offline_tag_off)
                }
            }
            holder.setText(R.id.tv_offline_city,item.cityNameExtend)
            // 课程标题
            holder.setText(R.id.tv_offline_title, item.courseName)
            // 适合人群
            holder.setText(R.id.tv_offline_info, item.suitableCrowd.replace("\n",""))
            val tagGroup = holder.getView<LinearLayout>(R.id.ll_offline_tag)
            // Clearing first is needed because the holder may be recycled from another row;
            // without it, tags from earlier items would pile up.
            tagGroup!!.removeAllViews()
            if (!item.tagList.isNullOrEmpty()) {
                for (labelText in item.tagList) {
                    // The view is inflated with a null parent, so the root layout params of
                    // item_course_tag are dropped and addView gives it the LinearLayout's default
                    // params.
                    val tagView = LayoutInflater.from(context)
                        .inflate(R.layout.item_course_tag, null)
                    val tv_label: TextView = tagView.findViewById(R.id.tv_tag)
                    tv_label.text = labelText
                    tagGroup.addView(tagView)
                }
            }
            val llTechers = holder.getView<LinearLayout>(R.id.ll_offline_teachers)
            // Cleared for the same recycling reason as the tag group.
            llTechers.removeAllViews()
            if (!item.teacherList.isNullOrEmpty()) {
                for (teacherInfo in item.teacherList) {
                    val teachView = LayoutInflater.from(context)
                        .inflate(R.layout.item_offline_teacher, null)
                    val tv_label: TextView = teachView.findViewById(R.id.tv_techer_tag)
                    tv_label.text = teacherInfo.teacherName
                    val img_theacher_icon: RoundedImageView =
                        teachView.findViewById(R.id.img_teacher_icon)
                    // A null or empty avatar loads the placeholder resource directly instead of a
                    // URL; a real URL shows the same placeholder while loading and on error.
                    if (teacherInfo.teacherAvatar != null && teacherInfo.teacherAvatar!!.isNotEmpty()) {
                        Glide.with(context).load(teacherInfo.teacherAvatar)
                            .placeholder(R.mipmap.icon_placeholder)
                            .error(R.mipmap.icon_placeholder)
                            .into(img_theacher_icon)
                    } else {
                        Glide.with(context)
                            .load(R.mipmap.icon_placeholder).into(img_theacher_icon)
                    }
                    llTechers.addView(teachView)
                }
                // One 主讲 label is appended after all the teacher views, only when there is at
                // least one teacher, with 10dp left padding and the theme color.
                val tv = TextView(context)
                tv.text = translate("主讲")
                tv.setTextColor(mThemeColor)
                tv.setPadding(DisplayUtil.dpToPx(10), 0, 0, 0)
                llTechers.addView(tv)
            }

            // The strike flag is set on every bind, whichever price branch follows.
            holder.getView<TextView>(R.id.tv_offline_del_price)!!.apply {
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            //价格
            if (2 == item.chargeType) {
                //限时免费
                holder.setText(R.id.tv_offline_price, translate("限时免费"))
                //隐藏原价
                holder.setGone(R.id.tv_offline_del_price, true)
            } else {
                // The chargeType 2 check above beats both cases, and early bird is tried before
                // discount.
                if (item.earlyBird == 1 && inTimeData(
                        item.responseDate,
                        item.earlyBirdBegin,
                        item.earlyBirdEnd
                    )
                ) {
                    //早鸟报名
                    val earlyBirdPrice = formatDecimal(item.earlyBirdPrice)
                    holder.setText(
                        R.id.tv_offline_price,
                        "￥$earlyBirdPrice ",
                    )
                    // The struck original price is made visible only here and in the discount
                    // branch; the final else hides it.
                    holder.getView<TextView>(R.id.tv_offline_del_price).strike("", "¥${formatDecimal(item.costPrice)}", "")
                    //显示原价
                    holder.setVisible(R.id.tv_offline_del_price, true)

                } else if (!item.discountPrice.isNullOrBlank() && inTimeData(
                        item.responseDate,
                        item.enrollBeginDate,
                        item.enrollEndDate
                    )
                ) {
                    //优惠报名
                    holder.setText(
                        R.id.tv_offline_price,
                        "￥${formatDecimal(item.discountPrice)} "
                    )
                    holder.getView<TextView>(R.id.tv_offline_del_price).strike(
                        "",
                        "¥${formatDecimal(item.costPrice)}",
                        ""
                    )
                    //显示原价
                    holder.setVisible(R.id.tv_offline_del_price, true)
                } else {
                    //非限定时间直接显示原价
                    holder.setText(
                        R.id.tv_offline_price,
                        "￥${formatDecimal(item.costPrice)} "
                    )
                    //隐藏原价
                    holder.setGone(R.id.tv_offline_del_price, true)
                }

            }


        } catch (e: Exception) {
            // Errors are logged and swallowed, and the row stays partly bound.
            Log.e("TAG", "e=>> ${e.message}")
        }
    }


}
