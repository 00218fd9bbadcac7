/*
 * Renders one related-course card from a CourseListBean. The card shows a header of stage, city
 * and date range, a cover image, the course name, a price pair and a row of teacher chips. Every
 * constructor calls init, which inflates the layout once, and setData then fills the bound views.
 * Prices follow three cases in a fixed priority. The teacher row is built at runtime by adding
 * child views.
 */
package com.galmero.weihai.widget

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.galmero.commonlib.utils.AppUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.CourseListBean
import com.galmero.weihai.databinding.ItemOfflineDetailRelatedItemBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.utils.DateUtil
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.formatDecimal
import com.galmero.weihai.utils.inTimeData

class OfflineRelatedItem : LinearLayout {

    /**
     * Set only by the one-argument constructor, and only when its context is an Activity; the
     * attribute constructors leave it null.
     */
    private var activity: Activity? = null

    private var onCallBackListener: OnCallBackListener? = null
    /**
     * Assigned in init during construction, so it is ready before any setData call.
     */
    private lateinit var mBinding: ItemOfflineDetailRelatedItemBinding

    constructor(context: Context) : super(context) {
        if (context is Activity) {
            this.activity = context
        }
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // attachToRoot is true, so the inflated children become children of this LinearLayout
        // itself.
        mBinding = ItemOfflineDetailRelatedItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setData(item: CourseListBean) {

        // Pieces are joined with a middle dot only when present; e.g. stage 2, a city and both
        // dates give "2·city·<begin> ~ <end>", while a null stage makes the text start with the
        // dot.
        var str = ""
        if (item.stage != null) {
            str += item.stage.toString()
        }
        if (item.cityNameExtend != null) {
            str += "·" + item.cityNameExtend
        }
        // Both dates must be present; each is parsed as yyyy-MM-dd and reformatted with a
        // translated month-day pattern.
        if (item.beginDate != null && item.endDate != null) {
            str += "·${
                DateUtil.getDayOfString(
                    item.beginDate, "yyyy-MM-dd",
                    translate("M月d日")
                )
            } ~ ${
                DateUtil.getDayOfString(
                    item.endDate, "yyyy-MM-dd",
                    translate("M月d日")
                )
            }"

            // The suffix is added only when AppUtils.isZh is true and the date range was shown.
            if (AppUtils.isZh) {
                str += "开课"
            }
        }
        mBinding.tvRelatedItemTop.text = str

        GlideUtils.showImage(context, item.cover, mBinding.ivRelatedItemCover)
        mBinding.tvRelatedItemName.text = item.courseName

        //价格
        mBinding.tvRelatedItemDelPrice.gone()
        // A chargeType of 2 takes the free branch; every other value shows numeric prices.
        if (item.chargeType != 2) {

            mBinding.tvRelatedItemDelPrice.visible()
            // OR-ing keeps the existing paint flags and adds strike-through for the original
            // price.
            mBinding.tvRelatedItemDelPrice.paintFlags = mBinding.tvRelatedItemDelPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            when {
                // Early-bird pricing wins over the discount when both apply, because when takes
                // the first matching branch.
                item.earlyBird == 1 && inTimeData(item.responseDate, item.earlyBirdBegin, item.earlyBirdEnd) -> {
                    mBinding.tvRelatedItemPrice.text = "￥" + formatDecimal(item.earlyBirdPrice) + " "
                    mBinding.tvRelatedItemDelPrice.text = "￥" + formatDecimal(item.costPrice) + " "
                }
                // The discount needs a non-empty discountPrice and inTimeData accepting
                // responseDate against the enrollment window.
                !item.discountPrice.isNullOrEmpty() && inTimeData(
                    item.responseDate,
                    item.enrollBeginDate,
                    item.enrollEndDate
                ) -> {
                    mBinding.tvRelatedItemPrice.text = "￥" + formatDecimal(item.discountPrice) + " "
                    mBinding.tvRelatedItemDelPrice.text = "￥" + formatDecimal(item.costPrice) + " "
                }
                else -> {
                    // With no active promotion only the cost price shows, so the struck view is
                    // hidden again.
                    mBinding.tvRelatedItemPrice.text = "￥" + formatDecimal(item.costPrice) + " "
                    mBinding.tvRelatedItemDelPrice.gone()
                }
            }
            mBinding.tvRelatedItemPrice.textSize = 20F
        } else {
            // The free label uses 16sp, smaller than the 20sp numeric price.
            mBinding.tvRelatedItemPrice.text = translate("限时免费")
            mBinding.tvRelatedItemPrice.textSize = 16F
        }

        // Hidden first so that a null or empty teacher list shows no row.
        mBinding.llRelatedItemTeacher.gone()
        if (!item.teacherList.isNullOrEmpty()) {
            mBinding.llRelatedItemTeacher.visible()
            item.teacherList.forEach {
                // Each teacher gets its own inflated chip with name and avatar; Glide shows a
                // placeholder until the avatar loads.
                val v: View = LayoutInflater.from(context).inflate(R.layout.item_offline_teacher, null)
                val tvTechTag:TextView = v.findViewById(R.id.tv_techer_tag)
                tvTechTag.text = it.teacherName

                val rivTech:RoundedImageView = v.findViewById(R.id.img_teacher_icon)
                Glide.with(context)
                    .load(it.teacherAvatar)
                    .placeholder(R.mipmap.icon_placeholder)
                    .into(rivTech)

                mBinding.llRelatedItemTeacher.addView(v)
            }

            // A trailing label, tinted by DecorationManager.getCurrentWithDef() and padded 10dp on
            // the left, follows the last teacher chip.
            val tvAddTips = TextView(context)
            tvAddTips.text = translate("主讲")
            tvAddTips.setTextColor(DecorationManager.getCurrentWithDef())
            tvAddTips.setPadding(DisplayUtil.dpToPx(10),0,0,0)
            mBinding.llRelatedItemTeacher.addView(tvAddTips)
        }
    }

    /**
     * Stores the listener, replacing any earlier one.
     */
    fun setOnCallBackListener(listener: OnCallBackListener) {
        onCallBackListener = listener
    }

    interface OnCallBackListener {
        fun onCallBack(mItemBean: CourseListBean)
    }
}
