/*
 * Runs the wallet top-up screen. It shows the charge and balance passed in by the caller and lets
 * the user choose WeChat, Alipay or corporate transfer. Tapping pay asks the view model for
 * prepare info. A String reply is routed by the method saved at tap time, either to the corporate
 * screen or to Alipay. Any other reply is re-parsed as WeChat prepay data. A successful app
 * payment finishes the screen and posts WalletChargeEvent. Payee bank details, requested in
 * initData, fill a copyable block that is shown only for corporate transfer.
 */
package com.galmero.weihai.account

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.account.vm.WalletChargeViewModel
import com.galmero.weihai.bean.WalletPayeeInfoBean
import com.galmero.weihai.bean.WxPrepareBean
import com.galmero.weihai.databinding.ActivityWalletChargeBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.event.WalletChargeEvent
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.payment.OnPaymentResult
import com.galmero.weihai.payment.Payment
import com.galmero.weihai.payment.PaymentResultBean
import org.greenrobot.eventbus.EventBus

class WalletChargeActivity : BaseVMActivity<ActivityWalletChargeBinding, WalletChargeViewModel>() {

    //定义 充值金额 可用余额
    private var mCharge: String? = null
    private var mBalance: String? = null

    //当前选中的支付方式
    private var mPayType: Int = 0

    //点击支付时的支付方式
    private var mRequestPayType: Int = 0

    //状态颜色
    private val mThemeColor: Int = DecorationManager.getCurrentWithDef()

    private var mInfoStr: String? = null

    override fun initView() {
        initImmersionBar()
        initClick()
        initPayment()
        //颜色初始化
        initColorState()

        //多语言
        initTranslate()
    }

    private fun initTranslate() {
        mBindingView.apply {
            tvTitle.text = "钱包充值".translate()
            chargeTv.text = "本次充值金额".translate()
            wayTv.text = "支付方式".translate()
            titleTv.text = "对公付款信息".translate()
            copyTv.text = "复制".translate()
            payTv.text = "确认支付".translate()
            zfbPt.setText("支付宝支付".translate())
            weChatPt.setText("微信支付".translate())
            pubPt.setText("对公支付".translate())
        }
    }

    private fun initColorState() {
        mBindingView.apply {
            availableTv.setTextColor(mThemeColor)
            copyTv.setTextColor(mThemeColor)
            payTv.shapeDrawableBuilder.apply {
                setSolidColor(mThemeColor)
            }.intoBackground()

        }
    }

    /**
     * The keys match those written by the companion startActivity. A missing extra leaves the
     * field null, and initAccount then shows empty text for it.
     */
    override fun getBundleEx() {
        super.getBundleEx()
        mCharge = intent?.getStringExtra("charge")
        mBalance = intent?.getStringExtra("balance")
    }

    private fun initPayment() {

        // Preselects WeChat, so mPayType starts at 5 and the payee info block stays hidden until
        // corporate transfer is picked.
        initPayType(0)
        initAccount()
    }

    private fun initClick() {
        mBindingView.apply {
            ivBack.setOnClickListener { finish() }
            //复制
            //对公 收款信息
            copyTv.setOnClickListener {
                //复制功能
                initCopy()
            }
            //支付分式切换
            weChatPt.setOnClickListener { initPayType(0) }
            zfbPt.setOnClickListener { initPayType(1) }
            pubPt.setOnClickListener { initPayType(2) }

            payTv.setOnClickListener {
                // Saves the method at tap time, so the observer routes the reply by the requested
                // method even if the user switches options before it arrives.
                mRequestPayType = mPayType
                // A null or non-numeric charge is sent as 0f. For example, "12.5" gives 12.5f and
                // "abc" gives 0f.
                mViewModel.getPrepareIngo(mPayType, mCharge?.toFloatOrNull() ?: 0f)
            }

        }
    }

    //type: 0 微信 1 支付宝 2 对公，对应 mPayType 5 / 4 / 3
    private fun initPayType(type: Int) {

        // Maps the UI index to the code sent with the prepare request. Tapping Alipay (1) stores
        // 4, and any unknown index stores 0.
        mPayType = when (type) {
            0 -> 5
            1 -> 4
            2 -> 3
            else -> 0
        }

        mBindingView.apply {
            weChatPt.isSelected = (type.equals(0))
            zfbPt.isSelected = (type.equals(1))
            pubPt.isSelected = (type.equals(2))
            // The payee info block is visible only while corporate transfer (index 2) is selected.
            infoLl.visibleIf(type.equals(2))
        }
    }

    private fun initCopy() {
        // Copies the text infoTv currently shows, labels included. Before payee info has loaded,
        // this is whatever text the view already held.
        mBindingView.infoTv.text.toString().also {
            val clip = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText(null, it)
            clip.setPrimaryClip(clipData)
            showToast("信息已复制到剪切板".translate())
        }
    }

    override fun initObserver() {

        // Only Success results are handled, and a null payload is skipped.
        mViewModel.onPrepareInfo().observe(this) { result ->
            if (result is ResultState.Success) {
                result.data?.let {
                    when (it) {
                        is String -> {
                            // The method selected when pay was tapped decides the routing. A
                            // String while WeChat was selected is ignored.
                            if (mRequestPayType == 3) {
                                initPublicPayment(it)
                            } else if (mRequestPayType == 4) {
                                initAliPayment(it)
                            }
                        }

                        else -> {
                            // Non-String data goes to WeChat whatever method was selected. If it
                            // fails to parse, initWxPayment receives null and starts nothing.
                            initWxPayment(parseApiResponse(it))
                        }
                    }
                }
            }
        }

        mViewModel.onPayeeInfo().observe(this) { result ->
            if (result is ResultState.Success) {
                initPayeeInfo(result.data)
            }
        }
    }

    private fun initPublicPayment(result: String?) {
        // Passes the charge and the prepare string to the corporate payment screen, then closes
        // this one.
        CorporatePaymentActivity.startActivity(mContext, mCharge,result)
        finish()
    }

    private fun initAliPayment(result: String) {
        Payment.aliPay(this, result, object : OnPaymentResult {
            override fun onResult(result: PaymentResultBean) {
                if (!result.isSuccess()) {
                    // Code "-101" gets the message about the app not being installed. Every other
                    // failure is reported as a cancellation.
                    if (result.code == "-101") {
                        showToast("调用支付宝支付失败 请确认是否安装支付宝应用")
                    } else {
                        showToast("支付已取消".translate())
                    }
                } else {
                    // On success the screen closes and a WalletChargeEvent is posted on the
                    // default EventBus.
                    finish()
                    EventBus.getDefault()
                        .post(
                            WalletChargeEvent()
                        )
                }
            }
        })
    }

    private fun initWxPayment(result: WxPrepareBean?) {
        // A null bean means no WeChat payment is started and no message is shown.
        result?.apply {
            Payment.wxPay(
                partnerId,
                prepayId,
                nonceStr,
                timeStamp,
                paySign,
                object : OnPaymentResult {
                    override fun onResult(result: PaymentResultBean) {
                        if (!result.isSuccess()) {
                            if (result.code == "-101") {
                                showToast("调用微信支付失败 请确认是否安装微信应用")
                            } else {
                                showToast("支付已取消".translate())
                            }
                        } else {
                            finish()
                            EventBus.getDefault()
                                .post(
                                    WalletChargeEvent()
                                )
                        }
                    }

                }
            )
        }
    }

    private fun initPayeeInfo(data: WalletPayeeInfoBean?) {
        data?.let {
            // Builds four label and value lines. Only the values get a black span, and the labels
            // keep the view's own colour.
            mBindingView.infoTv.text = SpannedString(SpannableStringBuilder().apply {
                append("账户名称：")
                // The arguments are evaluated in order. The start is the length before the value
                // is appended and the end is the length after it, so the span covers just the
                // value and its newline. For example, the 5-character label followed by "Li\n"
                // gives a span from 5 to 8.
                setSpan(
                    ForegroundColorSpan(Color.BLACK),
                    length,
                    append("${it.accountName.orEmpty()}\n").length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                append("银行名称：")
                setSpan(
                    ForegroundColorSpan(Color.BLACK),
                    length,
                    append("${it.bankName.orEmpty()}\n").length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                append("银行支行：")
                setSpan(
                    ForegroundColorSpan(Color.BLACK),
                    length,
                    append("${it.bankBranch.orEmpty()}\n").length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // The account number line has no trailing newline, so the copied text ends with
                // the number.
                append("银行账号：")
                setSpan(
                    ForegroundColorSpan(Color.BLACK),
                    length,
                    append(it.subBankAccount.orEmpty()).length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

            })

        }
    }

    private fun initAccount() {
        mBindingView.apply {
            // A single %s just shows the charge as passed, and a null charge shows as empty.
            availableTv.text = String.format("%s", mCharge.orEmpty())
            // The pattern is translated before formatting, so every translation must keep the %s
            // placeholder.
            balanceTv.text = String.format("当前可用余额：%s".translate(), mBalance.orEmpty())
        }
    }

    override fun initData() {
        mViewModel.requestPayeeInfo()
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context?, charge: String?, balance: String?) {
            val intent = Intent(
                context,
                WalletChargeActivity::class.java
            )
            intent.putExtra("charge", charge)
            intent.putExtra("balance", balance)
            // A null context makes this call do nothing. The extras are read back by getBundleEx.
            context?.startActivity(intent)
        }
    }

    /**
     * Serializes any object back to JSON with Gson, then reads it as WxPrepareBean. An object
     * whose keys match the bean's fields therefore becomes a bean. Any exception is logged, and
     * the method returns null.
     */
    private fun parseApiResponse(json: Any?): WxPrepareBean? {
        return try {
            val gson = Gson()
            val type = object : TypeToken<WxPrepareBean>() {}.type
            gson.fromJson<WxPrepareBean>(gson.toJson(json), type)
        } catch (e: Exception) {
            Log.e(" xxx ", e.message.toString())
            null
        }
    }


}
