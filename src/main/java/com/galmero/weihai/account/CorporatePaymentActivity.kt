/*
 * Shows the bank transfer details for a wallet top-up and lets the user copy them, confirm payment
 * or cancel the order. The amount and order id arrive as intent extras, and the payee details come
 * from CorporatePaymentViewModel through LiveData. A 90-minute on-screen countdown runs alongside.
 * Cancelling goes through WalletManager.getAuth, then a confirmation popup, then cancelPayment,
 * and a successful cancel result closes the screen.
 */
package com.galmero.weihai.account

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.R
import com.galmero.weihai.account.manager.WalletManager
import com.galmero.weihai.account.vm.CorporatePaymentViewModel
import com.galmero.weihai.bean.WalletPayeeInfoBean
import com.galmero.weihai.databinding.ActivityCorporatePaymentBinding
import com.galmero.weihai.ext.translate
import com.galmero.weihai.widget.pop.ChargeCancelPupView
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CorporatePaymentActivity : BaseVMActivity<ActivityCorporatePaymentBinding, CorporatePaymentViewModel>() {

    internal var mOrderId: String? = null
    private var mCharge: String? = null

    private var mDisposable: Disposable? = null

    companion object {

        @JvmStatic
        fun startActivity(context: Context?, charge: String?, id: String?) {
            // The keys "charge" and "Id" must match the ones read in getBundleEx, including the
            // capital I.
            val intent = Intent(context, CorporatePaymentActivity::class.java)
            intent.putExtra("charge", charge)
            intent.putExtra("Id", id)
            context?.startActivity(intent)
        }
    }

    override fun getBundleEx() {
        super.getBundleEx()

        mOrderId = intent?.getStringExtra("Id")
        mCharge = intent?.getStringExtra("charge")

    }

    override fun initView() {
        initImmersionBar()

        initClick()
        initCountdown()

        initTranslate()

    }

    private fun initTranslate() {

        mBindingView.apply {
            tvTitle.text = translate("钱包充值")
            timeTitleTv.text = translate("请尽快充值")
            timeHintTv.text = translate("若超时未付款，充值将自动取消")
            cancelTv.text = translate("取消充值")
            publicTitleTv.text = translate("对公账号信息")
            infoHintTv.text = translate("对公付款信息")
            copyTv.text = translate("复制对公支付信息")
            doneTv.text = translate("我已打款")
        }
        
    }

    private fun initClick() {

        mBindingView.apply {

            ivBack.setOnClickListener {
                finish()
            }

            // Confirming payment only shows the popup with false and closes the screen on its
            // callback; no view-model call is made here.
            doneTv.setOnClickListener {
                ChargeCancelPupView.show(mContext, false) {
                    finish()
                }
            }

            copyTv.setOnClickListener {
                initCopy()
            }

            cancelTv.setOnClickListener {
                initOrderCancel()
            }
        }

    }

    override fun initObserver() {

        mViewModel.apply {

            // Only Success results are acted on; any other state leaves the screen unchanged.
            onCancelResult().observe(this@CorporatePaymentActivity) {
                if (it is ResultState.Success) {
                    showToast(translate("支付已取消"))
                    finish()
                }
            }

            onPayeeInfo().observe(this@CorporatePaymentActivity) {
                if (it is ResultState.Success) {
                    initPayeeInfo(it.data)
                }
            }

        }

    }

    override fun initData() {
        mViewModel.getPayeeInfo()
    }

    // 倒计时
    private fun initCountdown() {
        // Emits 1 to 5400 once a second, starting immediately, so the display runs from 5399 down
        // to 0 seconds; the first tick shows 01:29:59. Buffering on back-pressure keeps ticks if
        // the main thread lags.
        mDisposable = Flowable.intervalRange(1, 5400, 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .onBackpressureBuffer()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mBindingView.timeTv.text = formatDuration(5400 - it)
            }
            .doOnComplete {

            }
            .subscribe()
    }

    /**
     * Splits seconds into hours, minutes and seconds, each zero-padded to two digits; for example
     * 3725 gives h=1, m=125/60=2, s=5, so 01:02:05.
     */
    private fun formatDuration(totalSeconds: Long): String {
        val h = totalSeconds / 3600
        val m = (totalSeconds % 3600) / 60
        val s = totalSeconds % 60
        return String.format("%02d:%02d:%02d", h, m, s)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops further ticks from writing to timeTv after the activity is destroyed.
        mDisposable?.dispose()
    }

    /**
     * Null data leaves infoTv unchanged, and null fields print as empty text. The amount line
     * reads mCharge, so getBundleEx must have run first.
     */
    private fun initPayeeInfo(data: WalletPayeeInfoBean?) {

        data?.apply {

            mBindingView.infoTv.text = buildSpannedString {

                append("充值金额：")
                color(getColor(R.color.red_FF402F)) {
                    append(String.format("%s", mCharge.orEmpty()) + "\n")
                }

                append(translate("账户名称：") + accountName.orEmpty() + "\n")
                append(translate("银行名称：") + bankName.orEmpty() + "\n")
                append(translate("银行支行：") + bankBranch.orEmpty() + "\n")
                append(translate("银行账号：") + subBankAccount.orEmpty())

            }

        }

    }

    // 复制
    private fun initCopy() {

        // toString drops the red span, so the clipboard gets the plain text of the lines as
        // currently shown, or empty text if payee info has not arrived.
        val copy = mBindingView.infoTv.text.toString()

        val clipboardManager: ClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(null, copy)
        clipboardManager.setPrimaryClip(clipData)

        showToast(translate("信息已复制到剪切板"))

    }

    // 取消
    private fun initOrderCancel() {
        // The value handed back by getAuth goes straight to the popup; cancelPayment runs only on
        // the popup's callback and only when mOrderId is non-null.
        WalletManager.getAuth("rms_appqianbao_137451") {
            ChargeCancelPupView.show(mContext, it) {
                mOrderId?.let { it1 -> mViewModel.cancelPayment(it1) }
            }
        }
    }

}
