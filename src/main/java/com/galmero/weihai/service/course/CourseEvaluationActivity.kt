/*
 * Shows a course evaluation screen that either collects a new rating and review or shows an
 * existing one, depending on the "type" extra (0 writes, 1 views). startActivity packs the course
 * id, mode and trainee id into the intent, and initData reads them back. initData then styles and
 * translates the views, applies the mode-specific state and asks the view model for course
 * details. Observers only react to Success results: course details fill the brief and evaluation
 * header, and a fetched evaluation fills the read-only fields. A successful submit broadcasts
 * OrderStateEvent and closes the screen.
 */
package com.galmero.weihai.service.course

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.InputFilter
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.AppUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.EvaluationItemBean
import com.galmero.weihai.bean.OfflineDetailRespond
import com.galmero.weihai.databinding.ActivityCourseEvaluationBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.event.OrderStateEvent
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.goneIf
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.vm.CourseEvaluationViewModel
import com.galmero.weihai.widget.view.NiceRatingBar

import org.greenrobot.eventbus.EventBus

import java.util.Locale

class CourseEvaluationActivity : BaseVMActivity<ActivityCourseEvaluationBinding,CourseEvaluationViewModel>() {

    //0 填写评价，1 查看评价
    var mType:Int = 0
    /**
     * Course id from the "Id" extra, used for the detail request, the submit call and the
     * evaluation lookup; a null id is sent as "".
     */
    var mId:String? = null
    /**
     * Read from the "name" extra, not an extra called traineeId; it is sent as "" when missing.
     */
    var traineeId:String? = null
    private var isRationBarTouch: Boolean = false


    override fun initView() {
        initClick()
    }

    private fun initClick(){
        mBindingView.apply {
            ivBack.setOnClickListener { finish() }
            leftTv.setOnClickListener { finish() }
            // Only write mode can submit this way, because initViewState hides rightTv when mType
            // is 1.
            rightTv.setOnClickListener { initSubmitState() }
        }
    }

    private fun initSubmitState(){
        // initViewState starts the bar at 0 in write mode, so an exact 0 means the user never
        // picked a score.
        if(mBindingView.evaluation.ratingBar.rate == 0f){
            showToast(translate("请选择课程评分"))
            return
        }

        // Only a truly empty string is rejected, so text made only of spaces still passes.
        if(mBindingView.remark.et.text.toString().isEmpty()){
            showToast(translate("请填写课程评价"))
            return
        }
        // The rating is sent through Float.toString, so 4f is sent as "4.0" and 4.5f as "4.5".
        mViewModel.evaluate(mId?:"",mBindingView.evaluation.ratingBar.rate.toString(),
            mBindingView.remark.et.text.toString(),traineeId?:"")
    }

    private fun initColorState(){
        DecorationManager.initBackground(mContext, mBindingView.root)
        mBindingView.apply {
            // The filled submit background below is applied only in write mode, the only mode
            // where rightTv is visible.
            rightTv.visibleIf(mType == 0)
            leftTv.setTextColor(DecorationManager.getCurrentWithDef())

            leftTv.shapeDrawableBuilder.apply {
                strokeColor = DecorationManager.getCurrentWithDef()
                strokeSize = DisplayUtil.dpToPx(1)
            }.intoBackground()

            if(mType == 0){
                rightTv.shapeDrawableBuilder.apply {
                    solidColor = DecorationManager.getCurrentWithDef()
                }.intoBackground()
            }


        }

    }

    private fun initTranslate(){
        mBindingView.apply {
            tvTitle.text = translate("评价")
            remark.titleTv.text = translate("课程评价")
            if(mType == 0){
                leftTv.text = translate("取消")
                rightTv.text = translate("提交")

                // Holds the text shown before any rating change; the Chinese suffix matches the
                // one the rating listener appends.
                evaluation.scoreTv.text = "0.0" + (if(AppUtils.isZh) "分" else "")
                // Chinese users see the hint text as written, and other languages get it through
                // translate.
                remark.et.hint = if(AppUtils.isZh) "请展开说说对当期课程的想法感悟吧！\n" +
                        "您可以从课程感悟、讲师评价、现场工作人员评价的维度输出" else translate("请展开说说对当期课程的想法感悟吧！\\n" +
                        "您可以从课程感悟、讲师评价、现场工作人员评价的维度输出")
            }else{
                leftTv.text = translate("返回")
            }

            evaluation.apply {
                name1Tv.text = translate("课程城市") + "："
                name2Tv.text = translate("课程时间") + "："
                name3Tv.text = translate("课程评分") + "："
            }

        }
    }

    override fun initObserver() {
        with(mViewModel){
            // Loading and error states are ignored, so a failed request leaves the views as the
            // layout defines them.
            onCourseDet().observe(this@CourseEvaluationActivity, Observer {
                if(it is ResultState.Success){
                    initCourseDet(it.data)
                }
            })

            onDetResult().observe(this@CourseEvaluationActivity, Observer {
                if(it is ResultState.Success){
                    initEvaluationDet(it.data)
                }
            })

            onEvaluationResult().observe(this@CourseEvaluationActivity, Observer {
               if(it is ResultState.Success){
                   // The event is posted before finish so that subscribers elsewhere can refresh
                   // the order state.
                   EventBus.getDefault().post(OrderStateEvent())
                   finish()
               }
            })


        }
    }

    /**
     * Fills the view-mode fields from a fetched evaluation; null data leaves every field
     * unchanged.
     */
    private fun initEvaluationDet(data:EvaluationItemBean?){
        if(data != null){
            mBindingView.apply {
                remark.et.apply {
                    // Editing is turned off again here, on top of initViewState, so the shown
                    // review cannot be changed.
                    isEnabled =false
                    setText(data.content ?: "")
                }
                evaluation.apply {
                    // A missing or non-numeric rating string puts the stars at 0, while the score
                    // text still shows the raw string.
                    ratingBar.rating = data.rating?.toFloatOrNull() ?: 0f
                    scoreTv.text = "%s".format(data.rating ?: "")+(if(AppUtils.isZh) "分" else "")
                }
            }


        }
    }

    /**
     * Fills the course brief and header from a details result; null data changes nothing.
     */
    private fun initCourseDet(data:OfflineDetailRespond?){
        if(data != null) {
            mBindingView.apply {
                GlideUtils.showImage(mContext, data.cover, brief.iv)
                brief.apply {
                    subTv.text = data.suitableCrowd
                    nameTv.text = data.courseName
                    //设置老师列表
                    teacherLl.gone()
                    // The row is hidden first and shown only for a non-empty teacher list.
                    if (data.teacherList?.isNotEmpty() == true) {
                        teacherLl.visible()
                        try {
                            // Removing old children keeps a repeated details result from stacking
                            // a second set of teacher views.
                            teacherLl.removeAllViews()
                        } catch (e: Exception) {
                            Log.e("offline det ", " e-> " + e.message)
                        }

                        // In Chinese the row reads "由", then the teachers, then "老师", then "主讲".
                        // Other languages get only the teachers followed by the translated "主讲".
                        if(AppUtils.isZh){
                            TextView(mContext).apply {
                                layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    gravity = Gravity.CENTER_VERTICAL
                                }
                                text = "由"
                                teacherLl.addView(this)
                            }
                        }

                        // Each teacher gets its own inflated item with name and avatar, and items
                        // are added in list order.
                        data.teacherList?.forEach {
                            LayoutInflater.from(mContext)
                                .inflate(R.layout.item_offline_detail_teacher, null)
                                .apply {
                                    findViewById<TextView>(R.id.tv_techer_tag)?.run {
                                        setTextColor(getColor(R.color.black))
                                        text = it.teacherName
                                    }
                                    findViewById<RoundedImageView>(R.id.img_teacher_icon).apply {
                                        // This throws if mContext is null.
                                        Glide.with(mContext!!)
                                            .load(it.teacherAvatar)
                                            .placeholder(R.mipmap.icon_placeholder)
                                            .into(this)
                                    }
                                }.also {v ->
                                    teacherLl.addView(v)
                                }
                        }

                        if(AppUtils.isZh){
                            TextView(mContext).apply {
                                layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    gravity = Gravity.CENTER_VERTICAL
                                }
                                text = "老师"
                                setTextColor(Color.BLACK)

                                teacherLl.addView(this)
                            }
                        }

                        TextView(mContext).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                gravity = Gravity.CENTER_VERTICAL

                            }
                            this.text = translate("主讲")
                            // The accent color is applied only when a context exists; otherwise
                            // the text keeps its default color.
                            if(mContext != null){
                                setTextColor(DecorationManager.getCurrentWithDef())
                            }

                            // The 10dp left padding separates the trailing label from the teacher
                            // views before it.
                            setPadding(DisplayUtil.dpToPx(10),0,0,0)
                            teacherLl.addView(this)
                        }

                    }

                }

                evaluation.apply {
                    // An empty city hides both the label and the value, so no dangling "课程城市：" is
                    // shown.
                    if(data.cityName.isNullOrEmpty()){
                        name1Tv.gone()
                        value1Tv.gone()
                    }else{
                        value1Tv.text = data.cityName
                    }
                    // Both dates are needed; for example, begin "A" and end "B" give "A~B". If
                    // either is null, value2Tv keeps the text from the layout.
                    if(data.beginDate != null && data.endDate != null){
                        value2Tv.text = "%s~%s".format(data.beginDate,data.endDate)
                    }

                }
            }

        }
    }

    /**
     * A missing "type" extra defaults to 0, which is write mode. If the intent is null, nothing
     * here runs.
     */
    override fun initData() {
        intent?.run {
            mId = getStringExtra("Id")
            mType = getIntExtra("type",0)
            traineeId = getStringExtra("name")

            // Color and text setup read mType, so they must run after the extras are parsed.
            initColorState()
            initTranslate()
            initViewState()
            mViewModel.requestDet(mId?:"")

        }
    }

    private fun initViewState(){
        mBindingView.apply {
            // Write mode sets ratingStatus to 1 and view mode sets it to 0.
            evaluation.ratingBar.ratingStatus = if(mType == 0) 1 else 0
            remark.et.isEnabled = (mType == 0)
            rightTv.goneIf(mType == 1)
            if(mType == 1){
                // View mode fetches the saved evaluation, and the result arrives through the
                // onDetResult observer.
                mViewModel.getEvaluationDet(mId?:"",traineeId?:"")
            }else{
                // Limits the review to 1000 characters in write mode.
                remark.et.filters = arrayOf(InputFilter.LengthFilter(1000))

                evaluation.ratingBar.apply {
                    rating = 0f
                    setOnRatingChangedListener(object :NiceRatingBar.OnRatingChangedListener{
                        override fun onRatingChanged(rating: Float) {
                            mBindingView.evaluation.scoreTv.run {
                                // The rating is formatted with one decimal and a trailing ".0" is
                                // stripped. For example, 4.0 becomes "4" and 3.5 stays "3.5".
                                // Locale.ROOT keeps the decimal point as "." so the replace can
                                // match it.
                                text = "%.1f".format(Locale.ROOT, rating).replace(".0","") + (if(AppUtils.isZh) "分" else "")
                            }
                        }
                    })
                }
            }
        }
    }

    companion object{
        @JvmStatic
        fun startActivity(context: Context?,id:String?,type:Int,traineeId:String?){
            // A null context starts nothing. The extra keys "Id", "type" and "name" must match the
            // ones read in initData.
            context?.startActivity(Intent(context, CourseEvaluationActivity::class.java).apply {
                putExtra("Id",id)
                putExtra("type",type)
                putExtra("name",traineeId)
            })
        }
    }
}
