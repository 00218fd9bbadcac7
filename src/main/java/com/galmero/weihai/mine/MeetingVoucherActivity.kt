/*
 * Shows the enrollment voucher for one course order, one trainee at a time. initData reads the
 * order and course ids from the intent and asks the view model for the enroll info. The observer
 * in initObserver stores the result in orderData, sets the header, arrow and address visibility,
 * draws the ticket at the current position and may show a tutor card. The arrow clicks change the
 * shared position index and redraw through initTicket. A successful cancel shows a toast, posts
 * AppointCanceledEvent and closes the screen.
 */
package com.galmero.weihai.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import com.bumptech.glide.Glide
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.StringUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.CourseTutorBean
import com.galmero.weihai.bean.EnrollInfoRespond
import com.galmero.weihai.databinding.ActivityMeetingVoucherBinding
import com.galmero.weihai.event.AppointCanceledEvent
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.mine.model.MeetingVoucherModel
import com.galmero.weihai.service.MapActivity
import com.galmero.weihai.service.view.WxBotPopup
import org.greenrobot.eventbus.EventBus

/**
 * @Description: 报名凭证
 *
 */
class MeetingVoucherActivity : BaseVMActivity<ActivityMeetingVoucherBinding, MeetingVoucherModel>() {
    /**
     * Last successful enroll info; the arrow, location and cancel handlers all read this value.
     */
    private var orderData: EnrollInfoRespond? = null
    /**
     * Index into orderTraineeList of the trainee on screen; it starts at 0 and is kept when new
     * data arrives.
     */
    private var position: Int = 0
    override fun initView() {
        mBindingView.imgVoucherLeft.setOnClickListener {
            // Steps back only from a valid index above 0; with 3 trainees, position 2 becomes 1
            // and position 0 stays put.
            if (orderData?.orderTraineeList?.size!! > position && position > 0) {
                position--
                initTicket(orderData!!)
            }
        }
        mBindingView.imgVoucherRight.setOnClickListener {
            // Steps forward only while a next trainee exists; with 3 trainees, position 1 becomes
            // 2 and position 2 stops.
            if (orderData?.orderTraineeList?.size!! > position + 1) {
                position++
                initTicket(orderData!!)
            }
        }
        mBindingView.ivLocation.setOnClickListener {
            // A null address is passed to the map as an empty string.
            MapActivity.startActivity(this, orderData!!.lat, orderData!!.lng, orderData!!.address?:"")
        }
    }

    override fun initObserver() {
        mViewModel.enrollInfoInfoData().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    it.data?.let { orderInfo ->
                        orderData = orderInfo
                        // chargeType 2 picks the free header, and it is also the only charge type
                        // for which initTicket can offer cancellation.
                        if (orderInfo.chargeType == 2) {
                            mBindingView.llVoucherTop.gone()
                            mBindingView.llVoucherFreeTop.visible()
                        } else {
                            mBindingView.llVoucherTop.visible()
                            mBindingView.llVoucherFreeTop.gone()
                        }
                        // The arrows are shown only when there are at least two trainees to page
                        // through.
                        mBindingView.imgVoucherLeft.visibleIf(orderInfo.orderTraineeList != null && orderInfo.orderTraineeList?.size!! > 1)
                        mBindingView.imgVoucherRight.visibleIf(orderInfo.orderTraineeList != null && orderInfo.orderTraineeList?.size!! > 1)
                        mBindingView.addressLl.visibleIf(!orderInfo.address.isNullOrEmpty())
                        if (!orderInfo.address.isNullOrEmpty()) {
                            mBindingView.tvVoucherAddressIp.text = orderInfo.address
                        }

                        // Draws the trainee at the kept position, not at index 0.
                        initTicket(orderInfo)
                        //展示导师
                        if (!orderInfo.showPage.isNullOrEmpty() && orderInfo.showPage.contains("2") && orderInfo.courseTutorList != null && orderInfo.courseTutorList.size > 0 && orderInfo.isUseTutor == 1) {
                            showTutor(orderInfo.courseTutorList[0])
                        } else {
                            mBindingView.llOrderWechatQrcode.gone()
                        }
                    }
                }
                else -> {
                }
            }
        }
        mViewModel.cancelEnrollData().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    ToastUtils.showShort("取消成功")
                    // Other screens that listen on the default EventBus can react to the
                    // cancellation before this screen finishes.
                    EventBus.getDefault().post(AppointCanceledEvent())
                    finish()
                }

                else -> {
                }
            }
        }
    }

    /**
     * Redraws the voucher for the trainee at position, and does nothing if the list is null or
     * empty or if position is out of range. The three status branches are separate ifs; a trainee
     * that matches none of them keeps the previous trainee's status text and image.
     */
    private fun initTicket(orderInfo: EnrollInfoRespond) {
        orderInfo.orderTraineeList?.let { data ->
            if (data.size > 0 && position < data.size) {
                val trainee = data[position]
                // This is the exact opposite of the "expired" condition checked further down.
                val notCancel =
                    (trainee.enrollStatus != 2 && trainee.enrollStatus != 3 && trainee.eligibleStatus != 2)
                // Cancel is offered only for chargeType 2 orders that are not expired and belong
                // to the current user; the request sends courseId, not an id of the trainee.
                if (orderInfo.chargeType == 2 && notCancel && orderInfo.orderOwner) {
                    mBindingView.tvVoucherCancel.visible()
                    mBindingView.tvVoucherCancel.setOnClickListener {
                        mViewModel.getCancelEnroll(orderInfo.courseId.toString())
                    }
                } else {
                    mBindingView.tvVoucherCancel.gone()
                }
                mBindingView.tvVoucherName.text = trainee.name
                // Resets the colour to grey on each redraw so that green or orange from the
                // previous trainee does not carry over; "已签到" and "已失效" stay grey.
                mBindingView.tvVoucherNameStatus.setTextColor(Color.parseColor("#8F8F8F"))
                if (trainee.enrollStatus == 0) {
                    //待审核
                    mBindingView.llVoucherNum.gone()
                    mBindingView.tvVoucherNameStatus.text = "待审核"
                    mBindingView.tvVoucherNameStatus.setTextColor(Color.parseColor("#1FC794"))
                    Glide.with(mContext!!).load(R.mipmap.icon_voucher_type0)
                        .placeholder(R.drawable.ic_place_holder).into(mBindingView.imgVoucherQr)
                }
                // All three fields must match; for example enrollStatus 1 with eligibleStatus 0
                // falls into no branch at all.
                if (trainee.enrollStatus == 1 && (trainee.signInStatus == 0 || trainee.signInStatus == 1) && trainee.eligibleStatus == 1) {
                    //已报名（待签到/已签到）
                    mBindingView.llVoucherNum.visible()
                    mBindingView.tvVoucherNumber.text = trainee.ticketNo
                    if (trainee.signInStatus == 0) {
                        mBindingView.tvVoucherNameStatus.text = "待签到"
                        mBindingView.tvVoucherNameStatus.setTextColor(Color.parseColor("#FF5E00"))
                    } else {
                        mBindingView.tvVoucherNameStatus.text = "已签到"
                    }
                    Glide.with(mContext!!)
                        .load("https://cdn.example/voucher/qrcode.png")
                        .placeholder(R.drawable.ic_place_holder).into(mBindingView.imgVoucherQr)
                    // The listener is set again on each redraw, so copying uses the ticketNo of
                    // the trainee now shown.
                    mBindingView.tvVoucherNumCopy.setOnClickListener {
                        StringUtils.setText(trainee.ticketNo, mContext)
                    }

                }
                // Any one of these states marks the voucher expired, whatever the sign-in status
                // is.
                if (trainee.enrollStatus == 2 || trainee.enrollStatus == 3 || trainee.eligibleStatus == 2) {
                    //已失效
                    mBindingView.llVoucherNum.gone()
                    mBindingView.tvVoucherNameStatus.text = "已失效"
                    Glide.with(mContext!!).load(R.mipmap.icon_voucher_type2)
                        .placeholder(R.drawable.ic_place_holder).into(mBindingView.imgVoucherQr)
                }
            }
        }
    }


    /**
     * Fills the tutor's name, avatar and QR code; the QR image and the scan text both open the
     * same popup with that QR code.
     */
    private fun showTutor(data: CourseTutorBean) {
        var assistance = data
        mBindingView.llOrderWechatQrcode.visible()
        mBindingView.tvOrderUserName.text = assistance.name
        Glide.with(mContext!!)
            .load(assistance.avatar)
            .placeholder(R.drawable.ic_place_holder)
            .into(mBindingView.ivOrderAvatar)
        Glide.with(mContext!!)
            .load(assistance.qrCode)
            .placeholder(R.drawable.ic_place_holder)
            .into(mBindingView.ivOrderQrCode)
        mBindingView.ivOrderQrCode.setOnClickListener {
            WxBotPopup.show(mContext!!, assistance.qrCode)
        }
        mBindingView.tvOrderScan.setOnClickListener {
            WxBotPopup.show(mContext!!, assistance.qrCode)
        }
    }

    override fun initData() {
        mBindingView.ivBack.setOnClickListener { onBackPressed() }
        // These keys match the ones written by startActivity below.
        val orderId = intent.getStringExtra("Id")
        val subId = intent.getStringExtra("subId")
        // If either id is missing, no request is sent and the screen stays unfilled.
        if (!orderId.isNullOrEmpty() && !subId.isNullOrEmpty()) {
            // The course id is passed first and the order id second.
            mViewModel.getEnrollInfo(subId, orderId)
        }
    }

    companion object {
        /**
         * The course id is stored under the "subId" key.
         */
        fun startActivity(context: Context, orderId: String, courseId: String) {
            val intent = Intent(context, MeetingVoucherActivity::class.java)
            intent.putExtra("Id", orderId)
            intent.putExtra("subId", courseId)
            context.startActivity(intent)
        }
    }
}
