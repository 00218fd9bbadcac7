/*
 * Shows the state of a refund for a course order, with a summary of the course, a customer-service
 * contact and one recommended course. initData reads the refund id and course id from the
 * launching intent, and onResume asks RefundViewModel for both the refund detail and the course
 * detail. The observers in initObserver send successful results to initRefundDet and
 * initCourseDet, which can finish in either order. initService needs both the cached refund bean
 * and the cached course bean, so both paths call it. The first course detail result also triggers
 * the request for the recommended course.
 */
package com.galmero.weihai.service.course

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.hjq.shape.view.ShapeTextView
import com.makeramen.roundedimageview.RoundedImageView
import com.galmero.commonlib.Config
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.R
import com.galmero.weihai.bean.OfflineCourseRecommend
import com.galmero.weihai.bean.OfflineDetailRespond
import com.galmero.weihai.bean.RefundDetBean
import com.galmero.weihai.databinding.ActivityCourseRefundBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.strike
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.h5.SaasWebWhiteActivity
import com.galmero.weihai.service.OfflineDetailActivity
import com.galmero.weihai.service.view.WxBotPopup
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.utils.inTimeData
import com.galmero.weihai.vm.RefundViewModel
import com.galmero.weihai.widget.pop.RefundStudentPopup

class CourseRefundActivity : BaseVMActivity<ActivityCourseRefundBinding, RefundViewModel>() {
    /**
     * Refund id, read from the "Id" extra. onResume uses it to request the refund detail.
     */
    private var mId: String? = null
    /**
     * Course id, read from the "subId" extra. It is used for the course detail request and, parsed
     * as an Int, for the recommendation request.
     */
    private var mCourseId: String? = null
    /**
     * QR code of the first tutor, set by initCourseDet. The scan button does nothing while this is
     * still null.
     */
    private var mQrCode: String? = null

    /**
     * Stays true until a non-null recommendation arrives. While it is true, every course detail
     * result sends another recommendation request.
     */
    private var isFirstIn = true
    /**
     * Latest course detail. initService needs it before it shows the re-apply and contact buttons.
     */
    private var mDetBean: OfflineDetailRespond? = null
    /**
     * Theme colour, read once when the activity is created. It colours the extra-trainee count.
     */
    private var mThemeColor = DecorationManager.getCurrentWithDef()

    /**
     * Latest refund detail, cached so that initService can run again when the course detail
     * arrives later.
     */
    private var mRefundBean: RefundDetBean? = null

    override fun initView() {
        initImmersionBar()
        initClick()
        initTranslate()
    }

    private fun initTranslate() {
        mBindingView.tvTitle.text = "退款详情".translate()
        mBindingView.guessTv.text = "此次不满意？尝试其他课程".translate()
    }


    private fun initClick() {
        mBindingView.ivBack.setOnClickListener { finish() }
        mBindingView.tvOrderScan.apply {
            this.text = "微信扫一扫添加客服".translate()
            setOnClickListener {
                // Tapping before the course detail has loaded shows no popup, because mQrCode is
                // still null.
                if (mQrCode != null) {
                    WxBotPopup.show(mContext!!, mQrCode!!)
                }
            }
        }
    }

    override fun initObserver() {
        // Only Success states are handled. Loading and error states leave whatever the screen
        // already shows.
        mViewModel.onRefundDetResult().observe(this, {
            when (it) {
                is ResultState.Success -> {
                    initRefundDet(it.data)
                }
                else -> {}
            }
        })
        mViewModel.onCourseDetResult().observe(this, {
            when (it) {
                is ResultState.Success -> {
                    initCourseDet(it.data)

                }
                else -> {}
            }
        })
        // A null recommendation is ignored and leaves isFirstIn true, so the next course detail
        // result requests it again.
        mViewModel.onCourseRecommendInfo().observe(this, {
            if (it != null) {
                addRecommendOfflineCouse(it)
                isFirstIn = false
            }
        })
    }


    private fun initRefundDet(data: RefundDetBean?) {
        if (data != null) {
            initStepsView(data)
            initPaymentTips(data)
        }
    }

    /**
     * Payment channel 1 fills and shows the bank-account panel. Channels 4, 5 and 7 show a
     * one-line note in walletTv, and 4 and 5 share the same text. Any other value changes neither
     * view.
     */
    private fun initPaymentTips(bean: RefundDetBean) {
        if (bean.payChannel == 1) {
            mBindingView.pubPayment.root.visible()
            initPubPaymentView(bean)
        } else if (bean.payChannel == 7) {
            mBindingView.walletTv.apply {
                text = "*该订单为钱包支付，提交申请审批通过后，资金将退回至我的钱包中，供后续使用".translate()
                visible()
            }
        } else if (bean.payChannel == 4) {
            mBindingView.walletTv.apply {
                this.text = "*该订单为支付宝/微信支付，提交审批通过后，资金将原路退回".translate()
                visible()
            }
        } else if (bean.payChannel == 5) {
            mBindingView.walletTv.apply {
                this.text = "*该订单为支付宝/微信支付，提交审批通过后，资金将原路退回".translate()
                visible()
            }
        }
    }

    private fun initPubPaymentView(item: RefundDetBean) {
        mBindingView.pubPayment.apply {
            tipsTv.text = "*该订单为对公支付的订单，将按照如下信息退回".translate()
            name1Tv.text = "流水号".translate()
            name2Tv.text = "收款户名".translate()
            name3Tv.text = "收款卡号".translate()
            name4Tv.text = "收款开户行".translate()
            name5Tv.text = "收款开户支行".translate()
            value1Tv.text = item.paymentTransactionId
            value2Tv.text = item.account
            value3Tv.text = item.accountNo
            value4Tv.text = item.bankName
            value5Tv.text = item.subBankName
        }
    }

    /**
     * Caches the bean first so that the initService call in the failure branch can read it.
     * processStatus 1 is in progress, 2 or 4 is failed and 3 is succeeded. Any other value leaves
     * the step views as they were.
     */
    private fun initStepsView(bean: RefundDetBean) {
        mRefundBean = bean
        mBindingView.steps.apply {
            tv1.text = "申请退款".translate()
            date1Tv.text = bean.refundTime
            when (bean.processStatus) {
                1 -> {
                    tv2.text = "退款处理中".translate()
                    tipsTv.visible()
                    tipsTv.text = "如果客服拒绝，您可以重新再次发起退款申请，客服会重新处理".translate()
                    iv2.setImageResource(R.mipmap.step_done)
                    date2Tv.gone()
                    serviceTv.gone()
                    applyTv.gone()
                }
                2, 4 -> {//审核失败
                    tv2.text = "退款失败".translate()
                    tipsTv.visible()
                    tipsTv.text = "退款遇到了问题，请联系客服获取帮助".translate()
                    iv2.setImageResource(R.mipmap.step_failed)
                    date2Tv.visible()
                    date2Tv.text = bean.modifiedTime
                    applyTv.gone()
                    serviceTv.gone()
                    // The listener is attached here, but applyTv becomes visible only in
                    // initService, and only when course detail is present and refundFlag is 1.
                    applyTv.setOnClickListener {
                        if (UserInfoUtils.isLogin()) {
                            mContext?.let { context ->
                                val base = Config.CRM_BASE_URL
                                // If no user info is stored, the token is empty, but the page
                                // still opens because isLogin was already checked.
                                val token = UserInfoUtils.getUserInfo()?.token ?: ""
                                // This relative path and query are appended to Config.CRM_BASE_URL
                                // to build the page URL.
                                val uri = String.format("refund?token=%s&orderId=%s", token, bean.orderId)
                                SaasWebWhiteActivity.start(context, base + uri, "")
                            }
                        }
                    }
                    // When the refund detail arrives before the course detail, mDetBean is null,
                    // so both buttons stay hidden until initCourseDet calls initService again.
                    initService()
                }
                3 -> {
                    tv2.text = "退款成功".translate()
                    tipsTv.gone()
                    iv2.setImageResource(R.mipmap.icon_success)
                    date2Tv.visible()
                    date2Tv.text = bean.modifiedTime
                    serviceTv.gone()
                    applyTv.gone()
                }
            }
        }


        mBindingView.student.apply {
            studentTv.text = "退款学员".translate()
            // Shows the first trainee's name and adds a themed count of the others. For example,
            // three trainees give the first name followed by " +2", with only the " +2" coloured.
            // An empty or null list gives an empty string.
            studentValueTv.text = SpannableStringBuilder().apply {
                val title = bean.traineeList?.firstOrNull()?.name ?: ""
                append(title)
                if ((bean.traineeList?.size ?: 0) > 1) {
                    val span = ForegroundColorSpan(mThemeColor)
                    val start = length
                    append(String.format(" +%d", (bean.traineeList?.size ?: 0) - 1))
                    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }.let {
                SpannedString(it)
            }
            amountTv.text = "退款金额".translate()
            amountValueTv.text = String.format("￥%s", bean.refundAmount)
            // Opens a popup with the full trainee list, because the row shows only the first name.
            studentRl.setOnClickListener {
                RefundStudentPopup.show(mContext, bean.traineeList)
            }
        }
    }

    /**
     * Acts only when the refund has failed (status 2 or 4). It returns at once if no refund detail
     * has been cached, so it is harmless when initCourseDet calls it first.
     */
    private fun initService() {
        val bean = mRefundBean ?: return
        if (bean.processStatus == 2 || bean.processStatus == 4) {
            if (mDetBean != null) {
                mBindingView.steps.applyTv.apply {
                    text = "重新申请".translate()
                    // Re-applying is allowed only when the refund bean's refundFlag is 1.
                    visibleIf(bean.refundFlag==1)
                }
            }
            //客服信息
            val tutorBean = mDetBean?.tutorList
            // Only the first tutor is used. An empty or missing tutor list hides the contact
            // button, and so does a tutor without a QR code.
            if (!tutorBean.isNullOrEmpty()) {
                val qrCode = tutorBean[0]?.qrCode

                mBindingView.steps.serviceTv.visibleIf(!qrCode.isNullOrEmpty())
                Log.e("refund activity", "code-> $qrCode")
                if (!qrCode.isNullOrEmpty()) {
                    mBindingView.steps.serviceTv.text = "联系客服".translate()
                    mBindingView.steps.serviceTv.setOnClickListener {
                        if (mContext != null) {
                            WxBotPopup.show(mContext!!, qrCode)
                        }
                    }

                }
            } else {
                mBindingView.steps.serviceTv.gone()
            }

        }
    }

    override fun initData() {
        intent?.let {
            mId = it.getStringExtra("Id")
            mCourseId = it.getStringExtra("subId")
        }
    }

    /**
     * Both requests run again on every resume, so the refund status is refreshed after the user
     * comes back, for example from the re-apply web page.
     */
    override fun onResume() {
        super.onResume()
        // If an intent extra was missing, its request is skipped.
        mCourseId?.let { mViewModel.getCourseDet(it) }
        mId?.let {
            mViewModel.requestRefundDet(it)
        }
    }

    /**
     * Removes earlier views first, so a repeated result replaces the item instead of stacking a
     * second one.
     */
    private fun addRecommendOfflineCouse(course: OfflineCourseRecommend) {
        mBindingView.llInterested.removeAllViews()
        mBindingView.guessLl.visible()
        var itemView: View = LayoutInflater.from(this).inflate(R.layout.item_course_offline, mBindingView.llInterested, false)
        val ivCover = itemView.findViewById<RoundedImageView>(R.id.iv_cover)
        val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
        val tvInfo = itemView.findViewById<TextView>(R.id.tv_info)
        val tvPrice = itemView.findViewById<TextView>(R.id.tv_price)
        val tvDelPrice = itemView.findViewById<TextView>(R.id.tv_del_price)
        val group = itemView.findViewById<FlexboxLayout>(R.id.group)

        // Any exception while filling the item is only logged. The partly filled view is still
        // added below.
        try {
            //中线
            tvDelPrice.paintFlags =
                tvDelPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            GlideUtils.showImage(
                this@CourseRefundActivity,
                course.cover,
                ivCover,
                place = R.mipmap.work_picture_placeholder
            )
            tvTitle.text = course.courseName
            tvInfo.text = course.suitableCrowd.replace("\n", "")

            // Branches are checked in order. Charge type 2 is free. Next comes early-bird pricing
            // inside its window, then the discount price inside the enrolment window, and
            // otherwise the cost price. For example, with chargeType 1, an early-bird window that
            // has passed, and a discountPrice of 99 inside the enrolment window, the result is
            // "￥99 " with the cost price struck through.
            when {
                2 == course.chargeType -> {
                    tvPrice.text = "限时免费".translate()
                    tvDelPrice.gone()
                }
                course.earlyBird == 1 && inTimeData(course.responseDate, course.earlyBirdBegin, course.earlyBirdEnd) -> {
                    tvPrice.text = "￥" + course.earlyBirdPrice + " "

                    tvDelPrice.strike(
                        "",
                        "¥" + course.costPrice,
                        ""
                    )
                    tvDelPrice.visible()
                }
                course.discountPrice != null && inTimeData(
                    course.responseDate,
                    course.enrollBeginDate,
                    course.enrollEndDate
                ) -> {
                    tvPrice.text = "￥" + course.discountPrice + " "
                    tvDelPrice.strike(
                        "",
                        "¥" + course.costPrice,
                        ""
                    )
                    tvDelPrice.visible()
                }
                else -> {
                    tvDelPrice.gone()
                    tvPrice.text = "￥" + course.costPrice + " "
                }
            }

            // The tag row is reset before refilling. It becomes visible only when there is at
            // least one tag.
            group.gone()
            group.removeAllViews()
            if (!course.tagList.isNullOrEmpty()) {
                group.visible()
                course.tagList?.forEach {
                    val tagView = LayoutInflater.from(this)
                        .inflate(R.layout.item_offline_course_recommend_tag, group, false)
                    tagView.findViewById<ShapeTextView>(R.id.tag).text = it
                    group.addView(tagView)
                }
            }
        } catch (e: Exception) {
            Log.e("JZVD", "e=>> ${e.message}")
        }
        mBindingView.llInterested.addView(itemView)
        // The click listener is set on the container, so tapping anywhere in the recommendation
        // area opens that course.
        mBindingView.llInterested.setOnClickListener {
            OfflineDetailActivity.startActivity(mContext, course.id.toString())
        }
    }

    /**
     * Caches the result even when it is null, and that null is what initService then sees.
     */
    private fun initCourseDet(data: OfflineDetailRespond?) {
        mDetBean = data

        if (isFirstIn) {
            // A course id that is missing or not numeric is sent as 0.
            mViewModel.getOfflineCourseRecommend(mCourseId?.toIntOrNull() ?: 0)
        }
        if (data != null) {
            mBindingView.wxTipsTv.text = "添加助理企业微信，获取更多信息".translate()

            val tutorList = data.tutorList
            // Only the first tutor is shown. Its QR code is also what the scan button uses.
            if (tutorList.orEmpty().isNotEmpty()) {
                mBindingView.llOrderWechatQrcode.visible()
                val tutor = tutorList?.get(0)
                this.mQrCode = tutor?.qrCode
                mBindingView.tvOrderUserName.text =
                    if (tutor == null) "-" else (tutor.userName ?: tutor.name)
                GlideUtils.showImage(
                    mContext, tutor?.qrCode, mBindingView.ivOrderQrCode
                )
                GlideUtils.showImage(mContext, tutor?.avatar, mBindingView.ivOrderAvatar)
            } else {
                mBindingView.llOrderWechatQrcode.gone()
            }


            GlideUtils.showImage(mContext, data?.cover, mBindingView.brief.iv)
            mBindingView.brief.root.setOnClickListener { OfflineDetailActivity.startActivity(mContext, data!!.id) }
            mBindingView.brief.subTv.text = data?.suitableCrowd

            mBindingView.brief.nameTv.text = data?.courseName

            // Hidden by default, so a course without teachers shows no teacher row.
            mBindingView.brief.teacherLl.gone()

            if (!data?.teacherList.isNullOrEmpty()) {
                mBindingView.brief.teacherLl.visible()
                try {
                    mBindingView.brief.teacherLl.removeAllViews()
                } catch (e: Exception) {
                    Log.e("offline det ", " e-> ${e.message}")
                }
                // Inflates one view per teacher, with the name in black and an avatar that shows a
                // placeholder while loading.
                data!!.teacherList!!.forEach {
                    val teacherView = LayoutInflater.from(mContext).inflate(R.layout.item_offline_detail_teacher, null)
                    teacherView.findViewById<TextView>(R.id.tv_techer_tag)?.apply {
                        setTextColor(getColor(R.color.black))
                        text = it.teacherName
                    }
                    Glide.with(mContext!!)
                        .load(it.teacherAvatar)
                        .placeholder(R.mipmap.icon_placeholder)
                        .into(teacherView.findViewById<RoundedImageView>(R.id.img_teacher_icon))
                    mBindingView.brief.teacherLl.addView(teacherView)
                }
                // The label is added after the teacher views, so it comes last in the row. It is
                // left-padded by 10dp and centred vertically.
                val headerTv = TextView(mContext)
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.CENTER_VERTICAL
                headerTv.layoutParams = params
                headerTv.text = "主讲".translate()
                mContext?.let {
                    headerTv.setTextColor(DecorationManager.getCurrentWithDef())
                }
                headerTv.setPadding(DisplayUtil.dpToPx(10), 0, 0, 0)
                mBindingView.brief.teacherLl.addView(headerTv)
            }
            // Called here so that a refund detail loaded earlier can now show the re-apply and
            // contact buttons.
            initService()
        }
    }

    /**
     * These extra keys must match the ones initData reads.
     */
    companion object {
        @JvmStatic
        fun startActivity(context: Context?, id: String, courseId: String) {
            val intent = Intent(context, CourseRefundActivity::class.java)
            intent.putExtra("Id", id)
            intent.putExtra("subId", courseId)
            context?.startActivity(intent)
        }
    }
}
