/*
 * Shows the details of one wallet record, which arrives as the serializable "item" extra and is
 * either a top-up (charge) or a spend record. initView sets up the back button, the confirm button
 * colour and default labels, and initData then chooses a branch by the record's runtime type and
 * fills the same rows with branch-specific labels and values. In the charge branch, a pending
 * top-up can be cancelled after a permission check and a popup. The result comes back through the
 * view model observed in initObserver. In the spend branch, the order number links to one of three
 * order detail screens, chosen by orderSource.
 */
package com.galmero.weihai.account

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.R
import com.galmero.weihai.account.manager.WalletManager
import com.galmero.weihai.account.vm.WalletRecordViewModel
import com.galmero.weihai.bean.WalletChargeItemBean
import com.galmero.weihai.bean.WalletListBean
import com.galmero.weihai.bean.WalletSpendItemBean
import com.galmero.weihai.databinding.ActivityChargeDetBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.event.ChargeCancelEvent
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.mine.NewJmOrderDetailActivity
import com.galmero.weihai.mine.NewOrderDetailActivity
import com.galmero.weihai.product.EProductOrderActivity
import com.galmero.weihai.widget.pop.ChargeCancelPupView
import org.greenrobot.eventbus.EventBus

class ChargeDetActivity : BaseVMActivity<ActivityChargeDetBinding, WalletRecordViewModel>() {

    /**
     * Set only in initData; the two detail builders cast it to their own subtype.
     */
    private var mItem: WalletListBean? = null
    /**
     * Derived from the runtime type of mItem, not read from a field of the record.
     */
    private var isCharge = false  //是否为充值 true 充值 : false 消费
    /**
     * Read once when the activity is created, and reused for the confirm button background and the
     * pending status text.
     */
    private val mThemeColor = DecorationManager.getCurrentWithDef()

    override fun initView() {
        initImmersionBar()
        initClick()
        initColorState()

        initTranslate()
    }

    private fun initTranslate() {
        // initTitle replaces this title text, so whichever of the two runs later decides the
        // title.
        mBindingView.tvTitle.text = translate("充值详情")+"："
        mBindingView.name2Tv.text = translate("手机号")+"："
        mBindingView.name3Tv.text = translate("充值方式")+"："
        mBindingView.name4Tv.text = translate("交易时间")+"："
        mBindingView.name5Tv.text = translate("我方打款户名")+"："
        mBindingView.name6Tv.text = translate("打款账号")+"："
    }

    private fun initColorState() {
        mBindingView.confirmTv.shapeDrawableBuilder.run {
            setSolidColor(mThemeColor)
            intoBackground()
        }
    }

    private fun initTitle() {
        val title = if (isCharge) translate("充值详情") else translate("消费详情")
        mBindingView.tvTitle.text = title
    }

    private fun initClick() {
        mBindingView.ivBack.setOnClickListener { finish() }
    }

    override fun initObserver() {
        // Only Success is acted on; other result states leave the screen open with no message.
        mViewModel.onCancelResult().observe(this) {
            if (it is ResultState.Success) {
                // Posted before finish, so subscribers hear about the cancellation even though
                // this screen closes.
                EventBus.getDefault().post(ChargeCancelEvent())
                showToast(translate("取消成功"))
                finish()
            }
        }
    }

    override fun initData() {
        intent?.run {
            // Precondition: the extra must be present and be a WalletListBean, because this cast
            // is not null-safe.
            mItem = this.getSerializableExtra("item") as WalletListBean
            // Any record that is not a WalletChargeItemBean goes to the spend branch.
            isCharge = mItem is WalletChargeItemBean//校验item类型
            Log.e("Init Data", "-> $isCharge")
            initTitle()
            if (isCharge) initChargeDet()
            else initSpendDet()
        }
    }

    //消费详情展示
    private fun initSpendDet() {
        try {
            // If the record is not a WalletSpendItemBean, the cast throws. The catch below only
            // logs it, and the remaining rows keep their default text.
            val bean = mItem as WalletSpendItemBean
            mBindingView.valueTv.text =
                String.format("-%.2f", bean.amount.toFloatOrNull() ?: 0f)
            mBindingView.nameTv.text = bean.partyName
            visible(mBindingView.balanceStateTv)
            mBindingView.balanceStateTv.text = bean.transType
            mBindingView.name3Tv.text = translate("交易方式：")
            mBindingView.name1Tv.text = translate("交易用户：")
            mBindingView.value1Tv.text = bean.creator?:"-"
            mBindingView.value2Tv.text = bean.orderVO?.payerAccountId?:"-"//手机号
            mBindingView.value3Tv.text = bean.transType

            mBindingView.name2Tv.text = translate("手机号：")
            mBindingView.name5Tv.text = translate("交易产品：")
            // A null source becomes "", which shows "-" for the time, the online order label for
            // the product and "-" for the order number, and makes clicks do nothing.
            val orderSource = bean.orderSource ?: ""
            // 交易时间：来源 1、2 优先取记录创建时间，3、4、6 取订单创建时间
            mBindingView.value4Tv.text = when (orderSource) {
                "1", "2" -> bean.createdTime ?: bean.orderVO?.orderCreateTime ?: "-"

                "3", "4", "6" ->
                    bean.orderVO?.orderCreateTime ?: "-"

                else -> "-"

            }
            mBindingView.value5Tv.text = when (orderSource) {
                "1" -> "线上课"
                "2" -> "线下课"
                "3" -> translate("境美服务")
                else -> translate("在线订单")
            }

            mBindingView.name6Tv.text = translate("订单编号：")

            // Source "3" shows the order id. Every other non-empty source shows the transaction
            // number, so source "6" displays transactionNumber but opens the order by
            // orderVO.orderId.
            val orderIdStr = when (orderSource) {
                "", "-" -> "-"
                "3" ->
                    bean.orderVO?.orderId ?: "-"
                else -> {
                    bean.transactionNumber ?: "-"
                }
            }
            mBindingView.value6Tv.text = orderIdStr

            // The arrow is hidden when the number is "-" or empty, for example when
            // transactionNumber is "".
            visibleIf(
                mBindingView.arrowLastIv,
                orderIdStr != "-" && orderIdStr.length > 0
            )

            mBindingView.value6Tv.setOnClickListener {

                if (orderSource.isNotEmpty()) {
                    // Sources other than 1, 2, 3 and 6 (for example "4") show a number, but
                    // clicking it does nothing.
                    when (orderSource) {
                        "3" -> {
                            bean.orderVO?.run {
                                orderId?.let { itId ->
                                    NewJmOrderDetailActivity.startActivity(mContext, itId)
                                }
                            }
                        }
                        "1", "2" -> {
                            NewOrderDetailActivity.startActivity(
                                mContext,
                                bean.transactionNumber ?: ""
                            )
                        }
                        "6" -> {
                            EProductOrderActivity.startActivity(mContext, bean.orderVO?.orderId ?: "")
                        }
                    }
                }


            }
        } catch (e: Exception) {
            Log.e("Charge det ", "e:-> ${e.message}")
        }
    }

    /**
     * 充值详情
     * */
    private fun initChargeDet() {
        val bean = mItem as WalletChargeItemBean

        // Statuses other than 0, 1 and 2 map to resource id 0.
        mBindingView.iv.setImageResource(initStateIv(bean.paymentStatus))
        mBindingView.stateTv.run {
            // For any other status the state text and colour are left as they were.
            when (bean.paymentStatus) {
                0 -> {
                    text = translate("充值中");
                    setTextColor(mThemeColor)
                }
                1 -> {
                    text = translate("充值成功");
                    setTextColor(Color.parseColor("#1AD685"))
                }
                2 -> {
                    text = translate("充值被取消");
                    setTextColor(Color.parseColor("#FF3535"))
                }
            }
        }
        mBindingView.valueTv.text = String.format("+%.2f", bean.orderAmount.toFloatOrNull() ?: 0f)
        mBindingView.name1Tv.text = translate("充值用户：")
        mBindingView.value1Tv.text = bean.payerUserName
        mBindingView.value2Tv.text = bean.payerUserPhone
        mBindingView.value3Tv.text = initPayType(bean.payChannel)
        mBindingView.value4Tv.text = bean.orderCreateTime

        mBindingView.name5Tv.text = translate("我方打款户名：")
        mBindingView.value5Tv.text = bean.payeeCompanyName ?: "-"
        // The payer account is shown only for a successful top-up (status 1); otherwise the row is
        // blank.
        mBindingView.value6Tv.text =  if (bean.paymentStatus == 1) bean.payerAccountId ?:"" else ""
        // Together with this visibility rule, the click handler below can only be reached while
        // the top-up is pending.
        visibleIf(mBindingView.confirmTv, bean.paymentStatus == 0)//只用充值中才显示
        mBindingView.confirmTv.text = translate("取消充值")

        mBindingView.confirmTv.setOnClickListener { //取消充值
            // Captures orderId from the record shown when the view was built.
            initOrderCancel(bean.orderId)
        }
    }

    //充值状态  图片
    private fun initStateIv(paymentStatus: Int): Int {
        return when (paymentStatus) {
            0 -> R.mipmap.charge_ing
            1 -> R.mipmap.charge_complete
            2 -> R.mipmap.charge_cancel
            else -> 0
        }
    }


    // 支付渠道：1 对公支付，4 微信支付，其余按支付宝支付显示
    private fun initPayType(payChannel: Int?): String {
        // A null channel gives an empty string rather than falling through to the else label.
        return when {
            payChannel == null -> {
                ""
            }
            payChannel == 1 -> {
                translate("对公支付")
            }
            payChannel == 4 -> {
                translate("微信支付")
            }
            else -> {
                translate("支付宝支付")
            }
        }
    }

    //取消订单接口
    private fun initOrderCancel(orderId: String) {
        // The popup is shown whatever auth is, but the cancel request is sent only when auth is
        // true. Its outcome arrives in the onCancelResult observer.
        WalletManager.getAuth("rms_appqianbao_137451"){ auth ->
            ChargeCancelPupView.show(mContext,auth) {
                if (auth) mViewModel.cancelPayment(orderId)
            }
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context?, item: WalletListBean) {
            context?.startActivity(
                Intent(context, ChargeDetActivity::class.java).apply {
                    putExtra("item", item)
                }
            )
        }
    }
}
