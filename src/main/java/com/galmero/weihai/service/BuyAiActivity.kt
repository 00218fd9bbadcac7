/*
 * Lets the user pay for an order handed in through the intent, picking one of two pay types before
 * submitting. initData reads the BillCreateBean from the "id" extra. The submit button checks the
 * contact mobile, attaches a share code from the stored SHARE_INFO, and asks the view model to
 * create the bill. The creation observer clears SHARE_INFO and then either requests prepare info
 * for WeChat (5) or Alipay (4), or, for amount "0", goes straight to order detail. The
 * prepare-info observers pass the data to Payment, and every payment result opens the order detail
 * and calls resultOkFinish with an empty Intent.
 */
package com.galmero.weihai.service

import android.content.Intent
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.SpUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.bean.BillCreateBean
import com.galmero.weihai.bean.H5JumpAppData
import com.galmero.weihai.bean.WxPrepareBean
import com.galmero.weihai.databinding.ActivityBuyAiBinding
import com.galmero.weihai.mine.NewOrderDetailActivity
import com.galmero.weihai.payment.OnPaymentResult
import com.galmero.weihai.payment.Payment
import com.galmero.weihai.payment.PaymentResultBean
import com.galmero.weihai.utils.GsonUtils
import com.galmero.weihai.vm.BuyAiViewModel

/**
 * ai购买首页
 *
 */
class BuyAiActivity : BaseVMActivity<ActivityBuyAiBinding, BuyAiViewModel>() {

    /**
     * 默认微信支付
     */
    private var mPayType = 5

    /**
     * Bill from the intent: filled by initData, given payType by initPayType and orderId by
     * initAwaitBill, and read for orderId whenever order detail is opened.
     */
    private var bean: BillCreateBean? = null

    override fun initView() {
        initClick()
    }

    override fun initObserver() {

        mViewModel.onCreateResult().observe(this@BuyAiActivity, { resultState ->
            when (resultState) {
                is ResultState.Success -> {
                    // Removes SHARE_INFO before payment starts.
                    SpUtils.removeKey("SHARE_INFO")
                    resultState.data?.let { initAwaitBill(it) }
                }

                is ResultState.Loading -> {

                }

                is ResultState.Error -> {
                    // Loading shows nothing, and errors only toast the exception message.
                    ToastUtils.showShort(resultState.e.message)
                }
            }
        })

        //微信支付的参数
        mViewModel.onWxPreparePayInfo().observe(this) { resultState ->
            when (resultState) {
                is ResultState.Success -> {
                    resultState.data?.let { initWxPayment(it) }
                }
                else -> {}
            }
        }


        mViewModel.onAliPreparePayInfo().observe(this) { resultState ->
            when (resultState) {
                is ResultState.Success -> {
                    resultState.data?.let { initAliPayment(it) }
                }
                else -> {}
            }
        }

    }

    private fun initAliPayment(orderInfo: String?) {
        if (null != orderInfo) {
            Payment.aliPay(this, orderInfo, object :OnPaymentResult{
                override fun onResult(result: PaymentResultBean) {
                    // A failed result with code "-101" adds an install hint. Success or failure,
                    // the user is still sent to order detail for bean's orderId (an empty string
                    // if bean is null).
                    if (!result.isSuccess() && result.code == "-101"){
                        showToast("调用支付宝支付失败 请确认是否安装支付宝应用")
                    }
                    NewOrderDetailActivity.startActivity(mContext, bean?.orderId?:"")
                    resultOkFinish(Intent())
                }

            })
        }
    }

    private fun initWxPayment(data: WxPrepareBean?) {
        if (null != data) {
            Payment.wxPay(data.partnerId, data.prepayId, data.nonceStr, data.timeStamp, data.paySign,
                object :OnPaymentResult{
                override fun onResult(result: PaymentResultBean) {
                    // Same handling as Alipay: "-101" gives an install hint, then order detail and
                    // resultOkFinish run on every result.
                    if (!result.isSuccess() && result.code == "-101"){
                        showToast("调用微信支付失败 请确认是否安装微信应用")
                    }
                    NewOrderDetailActivity.startActivity(mContext, bean?.orderId?:"")
                    resultOkFinish(Intent())
                }

            })

        }
    }


    private fun initAwaitBill(item: BillCreateBean) {
        // Copies the server's orderId into the intent bean so later navigation uses it; nothing
        // happens if bean is null.
        bean?.orderId = item.orderId
        // Only the exact string "0" counts as free. Any other amount requests prepare info for the
        // selected type, and the matching observer then launches payment.
        if (item.amount != "0") {
            //唤起支付
            when (mPayType) {
                5 -> mViewModel?.getWxPreparePayInfo(item.orderId)
                4 -> mViewModel?.getAliPreparePayInfo(item.orderId)
                else -> {

                }
            }
        } else {
            NewOrderDetailActivity.startActivity(mContext, bean?.orderId?:"")
            resultOkFinish(Intent())
        }
    }

    override fun initData() {
        intent?.also {
            // Casts the "id" extra directly to BillCreateBean.
            bean = it.getSerializableExtra("id") as BillCreateBean
        }
    }

    /**
     * Keeps the chosen type (5 for WeChat, 4 for Alipay, as used by initAwaitBill) in mPayType and
     * as text in bean's payType, and selects only the matching button.
     */
    private fun initPayType(type: Int) {
        mPayType = type
        bean?.payType = mPayType.toString()
        mBindingView.weChatPt.isSelected = type == 5
        mBindingView.zfbPt.isSelected = type == 4
    }


    private fun initClick() {
        mBindingView.ivBack.setOnClickListener { finish() }
        mBindingView.apply {
            // WeChat starts selected to match the default mPayType of 5. Bean's payType is set
            // only once a button is tapped.
            weChatPt.isSelected = true
            weChatPt.setOnClickListener { initPayType(5) }
            zfbPt.setOnClickListener { initPayType(4) }
        }//支付方式的选择切换
        mBindingView.btnCheckSubmit.setOnClickListener {
            bean?.let { bill ->
                if (bill.contactMobile.isNullOrEmpty()) {
                    ToastUtils.showShort("请输入联系电话")
                } else {

                    var h5JumpAppData: H5JumpAppData? = null
                    // If stored JSON has an id equal to bill.courseId, its shareCode is sent. If
                    // there is no match or nothing is stored, an empty string is sent.
                    val jsonSp = SpUtils.getString("SHARE_INFO")
                    if (jsonSp!!.isNotEmpty()) {
                        h5JumpAppData = GsonUtils.fromJson(jsonSp, H5JumpAppData::class.java)
                    }
                    val shareCode = if ((null != h5JumpAppData) && (h5JumpAppData.id == bill.courseId)) {
                        h5JumpAppData.shareCode
                    } else {
                        ""
                    }
                    bill.shareCode = shareCode
                    mViewModel.createBill(bill)
                }
            }
        }

    }

}
