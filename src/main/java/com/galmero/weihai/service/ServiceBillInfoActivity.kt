/*
 * Displays a read-only bill for one service order, passed in as a serializable JmOderDetBean.
 * getBundleEx reads the bean, then initView fills the order and contact sections from it. The
 * layout switches on pricingType 3, area pricing, versus count pricing. For area pricing the times
 * line shows the unit price, and usage counts appear in moreTv only when orderStatus is "3". For
 * count pricing the times line shows usage and is hidden unless orderStatus is "3".
 */
package com.galmero.weihai.service

import android.content.Context
import android.content.Intent
import android.text.Html
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.bean.JmOderDetBean
import com.galmero.weihai.databinding.ActivityServiceBillInfoBinding
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible

// 账单信息
class ServiceBillInfoActivity: BaseVMActivity<ActivityServiceBillInfoBinding, BaseViewModel>(){

    // 跳转//
    companion object {
        /**
         * The bean is read back in getBundleEx under the key "item".
         */
        @JvmStatic
        fun startActivity(context: Context?, item: JmOderDetBean?) {
            val intent = Intent(context, ServiceBillInfoActivity::class.java).apply {
                putExtra("item", item)
            }
            context?.startActivity(intent)
        }
    }

    /**
     * If this is null, initView fills no order data and shows only the labels.
     */
    private var mDetBean: JmOderDetBean? = null

    override fun getBundleEx() {
        super.getBundleEx()
        // The extra must be present. The cast is to a non-null type, so a missing item throws
        // here.
        mDetBean = intent.getSerializableExtra("item") as JmOderDetBean
    }

    override fun initView() {
        initImmersionBar()
        initClick()
        initTranslate()
        mDetBean?.run {
            // Area pricing switches the count line to area and the times line to unit price. For
            // example, pricingType 3 with area 20 shows the area in m².
            val isArea = pricingType == 3
            // 名称
            mBindingView.infoLl.nameTv.text = String.format("${translate("服务名称")}：%s", serviceName)
            // 数量，或是面积
            mBindingView.infoLl.countTv.text = if (isArea) {
                "${translate("服务面积")}：${area}m²"
            } else {
                "${translate("购买数量")}：$quantity"
            }
            // 单价，或是使用次数
            mBindingView.infoLl.timesTv.text = Html.fromHtml(if (isArea) {
                    "${translate("单&#12288;&#12288;价")}：$price${translate("元")}/${"m²"}"
                } else {
                    "${translate("已使用")}${alreadyServiceNumber}${translate("次")}，${translate("剩余次数")}${initLeftTimes(this)}${translate("次")}"
                }
                , Html.FROM_HTML_MODE_COMPACT)

            // Only area orders with status "3" get the extra usage line.
            if (isArea && orderStatus == "3") {
                mBindingView.infoLl.moreTv.visible()
                mBindingView.infoLl.moreTv.text =
                    "${translate("已使用")}${alreadyServiceNumber}${translate("次")}，${translate("剩余次数")}${initLeftTimes(this)}${translate("次")}"
            }

            // 无需显示此项
            if (!isArea && orderStatus != "3") {
                // Count orders keep the usage line only when their status is "3".
                mBindingView.infoLl.timesTv.gone()
            }

            // 服务内容
            mBindingView.infoLl.contentTv.text = String.format("${translate("服务内容")}：%s", serviceContent)
            // 支付方式
            mBindingView.infoLl.payTypeTv.text = String.format(
                "${translate("支付方式")}：%s",
                translate(if (payType == "4") "支付宝支付" else "微信支付")
            )
            // 总计费用
            mBindingView.infoLl.totalValueTv.text = "${amount}"

            // 联系人信息
            mBindingView.addressLl.nameTv.text = String.format("%s  %s", userName, userMobile)
            mBindingView.addressLl.addressTv.text = address
            // 首次预上门信息
            mBindingView.addressLl.dateTv.text = firstVisitTimeStr.replace("00:00:00", "")
            // 备注
            mBindingView.addressLl.remarkTv.text = if (remark.isNullOrEmpty()) {
                // A null or empty remark shows a translated placeholder instead of a blank line.
                translate("无")
            } else {
                remark
            }
        }

    }

    private fun initTranslate() {
        mBindingView.tvTitle.text = translate("服务购买")
        mBindingView.infoLl.apply {
            infoTv.text = translate("订单信息")
            titleTv.text = translate("服务产品清单")
            // The trailing full-width colon is appended outside translate, so the key is the bare
            // label.
            totalTv.text = "${translate("订单小计")}："
        }
        mBindingView.addressLl.apply {
            infoTv.text = translate("个人信息")
            dateTitleTv.text = translate("预约首次上门时间")
            remarkTitleTv.text = translate("备注")
        }
    }


    /**
     * This returns needed minus used. For example, 10 needed and 3 used gives "7". The result is
     * not clamped, so it goes negative if used exceeds needed.
     */
    private fun initLeftTimes(item: JmOderDetBean): String {
        return "${item.needServiceNumber - item.alreadyServiceNumber}"
    }


    private fun initClick() {
        mBindingView.ivBack.setOnClickListener {
            // 返回键
            finish()
        }

    }





    /**
     * No loading happens here, because all data arrives with the intent bean.
     */
    override fun initData() {

    }

    override fun initObserver() {
    }
}
