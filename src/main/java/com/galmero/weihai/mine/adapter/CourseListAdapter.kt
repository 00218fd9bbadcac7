/*
 * Binds each course row's labels, cover, tags and action buttons, showing or hiding parts by
 * course type, charge, refund, review and survey fields. Every button reports its click to the one
 * OnViewListener with a numeric type code and the item. The theme color from DecorationManager
 * tints the ticket and evaluation buttons, and the divider is hidden when no status or button is
 * left visible.
 */
package com.galmero.weihai.mine.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.galmero.commonlib.utils.AppUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.CourseListRespond
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.ext.gone
import com.galmero.weihai.utils.DateUtil

/***
 *    description : 课程列表Adapter
 */
class CourseListAdapter : BaseQuickAdapter<CourseListRespond, BaseViewHolder>(R.layout.item_list_course) {
    /**
     * Null until setOnViewListener is called; the safe calls drop clicks made before that.
     */
    private var onViewListener:OnViewListener? = null
    /**
     * Read once when the adapter is built; since it is a var, a new value takes effect on rows
     * bound afterwards.
     */
    var mThemeColor = DecorationManager.getCurrentWithDef()
    override fun convert(holder: BaseViewHolder, item: CourseListRespond) {
        // chargeType 1 reads as paid and any other value as free; the refund label stays hidden
        // unless refundFlag is exactly 1.
        holder.setText(R.id.tv_course_changetype, if (item.chargeType == 1) "付费课".translate() else "免费课".translate())
            .setText(R.id.tv_course_name,item.courseName)
            .setGone(R.id.refundTv,item.refundFlag == null ||item.refundFlag != 1)
            .setText(R.id.refundTv,"已退款".translate())
        if(item.chargeType == 1){
            holder.setTextColor(R.id.tv_course_changetype, Color.parseColor("#5F5F5F"))
        }else{
            holder.setTextColor(R.id.tv_course_changetype, Color.parseColor("#5F5F5F"))
        }
        val cover = holder.getView<ImageView>(R.id.iv_course_cover)
        Glide.with(context).load(item.cover).placeholder(R.drawable.ic_place_holder).into(cover)
        val tagLayout = holder.getView<LinearLayout>(R.id.ll_course_tag)
        // Clearing first keeps a recycled row from showing or stacking the previous item's tags.
        tagLayout.removeAllViews()
        if (item.tagList?.isNotEmpty() == true) {
            for (tag in item.tagList!!) {
                // Inflated with no parent, so layout params on the tag layout's root are dropped
                // and the LinearLayout's defaults apply.
                val tagView = LayoutInflater.from(context).inflate(R.layout.item_course_tag, null)
                tagView.findViewById<TextView>(R.id.tv_tag).text = tag
                tagLayout.addView(tagView)
            }
        }
        // courseType 1 hides the download row, address and date but keeps status and study count;
        // courseType 2 does the reverse; any other value leaves all five shown.
        holder.setGone(R.id.ll_course_down,item.courseType == 1)
            .setGone(R.id.tv_course_address,item.courseType == 1)
            .setGone(R.id.tv_course_date,item.courseType == 1)
            .setGone(R.id.tv_course_stauts,item.courseType == 2)
            .setGone(R.id.tv_course_studycount,item.courseType == 2)
        holder.setText(R.id.tv_course_address,"·" + item.address)
        if (item.beginDate != null) {
            // In Chinese only, the date suffix is the template's last '·' segment with its
            // placeholders removed, e.g. '%@开课' becomes '开课'; other languages get no suffix.
            var labelStr = if(AppUtils.isZh){
                "%@·%@·%@开课".translate().split("·").last().replace("%@","")
            }else{
                ""
            }
            // A set beginDate is taken to imply a set endDate; a null endDate here throws.
            holder.setText(R.id.tv_course_date, "·" + DateUtil.formatCourseDate(item.beginDate, item.endDate!!) + labelStr)
        } else {
            holder.setText(R.id.tv_course_date, "")
        }
        val studyCount = "%@·%ld人观看".translate()
        // Keeps the part after the first '·' and fills in the count, so the template '%@·%ld人观看'
        // with studyCount 12 yields '12人观看'.
        val studyCountStr = studyCount.split("·")[1].replace("%ld",item.studyCount.toString())
        holder.setText(R.id.tv_course_studycount, "·" + studyCountStr)
        // Status text and its color are only set for courseType 1.
        if (item.courseType == 1) {
            holder.setText(R.id.tv_course_stauts, getStudyStatusStr(item.studyStatus))
                    .setTextColor(R.id.tv_course_stauts, Color.parseColor(getStudyStatusStrColor(item.studyStatus)))
        }
        val btnDetail = holder.getView<ShapeTextView>(R.id.btn_course_detail)
        btnDetail.text = "课程详情".translate()
        // Type codes sent to the listener: 0 detail, 1 ticket, 2 certificate, 3 evaluation, 4
        // survey.
        btnDetail.setOnClickListener {
            onViewListener?.onBtnClick(0,item)
        }

        val btnTicket = holder.getView<ShapeTextView>(R.id.btn_course_ticket)
        btnTicket.text = "电子门票".translate()
        btnTicket.setOnClickListener {
            onViewListener?.onBtnClick(1,item)
        }

        val btnCertificate = holder.getView<ShapeTextView>(R.id.btn_course_certificate)
        btnCertificate.text = "结课证书".translate()
        btnCertificate.setOnClickListener {
            onViewListener?.onBtnClick(2,item)
        }
        btnCertificate.visibleIf(item.certificateStatus == 1)

        var btnEvaluation = holder.getView<ShapeTextView>(R.id.evaluationTv)
        // Evaluation appears only for courseType 2 with signInStatus 1 and reviewConfig 1; its
        // label switches to viewing once reviewStatus is anything but 0.
        if(item.courseType == 2 && item.signInStatus == 1){
            if(item.reviewConfig == null || item.reviewConfig != 1){
                btnEvaluation.gone()
            }else{
                var evaluationStr = "评价"
                if(item.reviewStatus!=0){
                    evaluationStr = "查看评价"
                }
                btnEvaluation.text = evaluationStr.translate()
                var evaluationShape = btnEvaluation.shapeDrawableBuilder
                evaluationShape.setSolidColor(mThemeColor)
                evaluationShape.intoBackground()
                btnEvaluation.setOnClickListener {
                    onViewListener?.onBtnClick(3,item)
                }
                btnEvaluation.visible()
            }

        }else{
            btnEvaluation.gone()
        }
        val btnSurvey = holder.getView<ShapeTextView>(R.id.btn_course_survey)
        btnSurvey.text = "满意度调研".translate()
        // surveyStatus 1 switches the label to viewing the survey; a null surveyStatus hides the
        // button below.
        if(item.surveyStatus!=null && item.surveyStatus==1){
            btnSurvey.text = "查看满意度调研".translate()
        }
        btnSurvey.setOnClickListener {
            onViewListener?.onBtnClick(4,item)
        }
        btnSurvey.visibleIf(item.surveyStatus!=null)

        // The ticket button's background is refilled with the theme color on each bind.
        var drawable = btnTicket.shapeDrawableBuilder
        drawable.setSolidColor(mThemeColor)
        drawable.intoBackground()

        //若状态/几个按钮都没有
        if(holder.getView<View>(R.id.tv_course_stauts).visibility == View.GONE &&
                holder.getView<View>(R.id.btn_course_detail).visibility == View.GONE &&
                holder.getView<View>(R.id.btn_course_certificate).visibility == View.GONE &&
                holder.getView<View>(R.id.btn_course_survey).visibility == View.GONE &&
                holder.getView<View>(R.id.btn_course_ticket).visibility == View.GONE&&
                holder.getView<View>(R.id.evaluationTv).visibility == View.GONE
        ){
            // Hides the divider when the status view and all five buttons are gone, so an empty
            // action row leaves no separator.
            holder.setGone(R.id.line,true)
        }
    }

    /**
     * Maps studyStatus "1" to not studied, "2" to studying and every other string to finished.
     */
    private fun getStudyStatusStr(studyStatus: String): String {
        return if (studyStatus == "1") {
            "未学习".translate()
        } else if (studyStatus == "2") {
            "学习中".translate()
        } else {
            "已学完".translate()
        }
    }

    /**
     * Text color for the same status keys, with the finished color as the fallback for any other
     * value.
     */
    fun getStudyStatusStrColor(studyStatus: String): String {
        return if (studyStatus == "1") {
            "#1F5EE4"
        } else if (studyStatus == "2") {
            "#24C688"
        } else {
            "#5F5F5F"
        }
    }
    
    interface OnViewListener{
        fun onBtnClick(type:Int,item:CourseListRespond)
    }
    fun setOnViewListener(listener: OnViewListener){
        onViewListener = listener
    }
}
