/*
 * Shows the detail page of one product, whose id comes in as an intent extra. initData reads the
 * id, asks ProductDetViewModel for the details and sets up the customer-case grid, and
 * initObserver passes each successful result to initDet. initDet fills the header, price, HTML
 * introduction, case list and pricing rules, and keeps the item in mDetBean. The click handlers
 * read mDetBean and mId, and mPosition switches the body between the introduction web view and the
 * case grid.
 */
package com.galmero.weihai.product

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.makeramen.roundedimageview.RoundedImageView
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.weihai.EmptyView
import com.galmero.weihai.R
import com.galmero.weihai.bean.HistoryCustomerBean
import com.galmero.weihai.bean.ProductItemBean
import com.galmero.weihai.bean.ProductPurchasePassBean
import com.galmero.weihai.bean.ValueAddOptionSelectItemBean
import com.galmero.weihai.databinding.ActivityEsignDetBinding
import com.galmero.weihai.databinding.ItemProductPriceStageLayoutBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.forHtml
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.goneIf
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.ext.set
import com.galmero.weihai.ext.setDebounceOnClickListener
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.login.LoginActivity
import com.galmero.weihai.mine.SharePop
import com.galmero.weihai.service.view.WxBotPopup
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.vm.ProductDetViewModel

/**
 * The base class is given the view binding and the view model; the init methods below use them
 * through mBindingView and mViewModel.
 */
class ESignDetActivity :
    BaseVMActivity<ActivityEsignDetBinding, ProductDetViewModel>() {

    companion object {

        /**
         * The id goes under the "id" extra that initData reads; if context is null, nothing is
         * started.
         */
        @JvmStatic
        fun startActivity(context: Context?, id: String) {
            val intent = Intent(context, ESignDetActivity::class.java)
            intent.putExtra("id", id)

            context?.startActivity(intent)
        }
    }

    /**
     * initTabSelected runs while mPosition is still 0, so the page opens on the detail tab with
     * the web view shown.
     */
    override fun initView() {
        initImmersionBar()
        initColorState()
        initTabSelected()
        initClick()
        initTranslate()
    }

    private fun initTranslate() {
        mBindingView.run {
            leftTv.text = translate("添加客服")
            rightTv.text = translate("立即购买")
            detTabTv.text = translate("产品详情")
            caseTabTv.text = translate("客户案例")
        }

    }

    // 高度
    private fun initIvHeight() {
        // The height is read inside post because the app bar has no measured size until layout has
        // run; the cover then fills exactly the app bar's height.
        mBindingView.appBarLayout.post {
            val height = mBindingView.appBarLayout.height

            val layoutParams = mBindingView.topIv.layoutParams

            layoutParams.height = height

            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

            mBindingView.topIv.layoutParams = layoutParams

            mBindingView.topIv.requestLayout()
        }


    }

    /**
     * The buy button's fill comes from DecorationManager's current color at creation time.
     */
    private fun initColorState() {
        mBindingView.rightTv.shapeDrawableBuilder.run {
            setSolidColor(DecorationManager.getCurrentWithDef())
        }.intoBackground()
    }

    /**
     * Stays null until a successful detail result arrives, so the buy and contact handlers do
     * nothing before then.
     */
    private var mDetBean: ProductItemBean? = null

    /**
     * A null item returns at once, leaving the page as it was.
     */
    private fun initDet(item: ProductItemBean?) {
        if (null == item) {
            return
        }

        this.mDetBean = item

        GlideUtils.showBlurImage(
            mContext,
            item.cover,
            mBindingView.topIv
        )

        // 图标
        GlideUtils.showImage(mContext, item.cover, mBindingView.iv)

        // Dims the blurred copy of the cover shown behind the header.
        mBindingView.topIv.alpha = 0.4f

        mBindingView.run {
            tvTitle.text = item.serviceName
            titleTv.text = item.serviceName
            // 介绍
            subTv.text = item.briefIntroduction
            // In Chinese the "起" suffix appears only when mixSale is 0 with discountConfig "1" and
            // ruleType "2", or when mixSale is not 0 and multiConfig is 1; for example showPrice
            // 12.5 with unit "/month" gives "¥12.50/month".
            priceTv.text =
                if (item.mixSale == 0) {
                    "¥" + String.format("%.2f", item.showPrice) + item.priceUnit + if (item.discountConfig == "1" && item.ruleType == "2" && AppUtils.isZh) "起" else ""
                } else {
                    "¥" + String.format("%.2f", item.showPrice) + item.priceUnit + if (item.multiConfig == 1 && AppUtils.isZh) "起" else ""
                }


            belongTv.text =
                String.format(translate("所属平台：") + "%s", item.relationSystemName)

            initWebView(item.introduction)

            initCaseList(item.caseList)

            // The contact button is shown only when the item has a contact person, which the click
            // handler below needs.
            leftTv.goneIf(item.contactLinkMan == null)

            initRule()
        }
    }

    /**
     * A null or empty list installs the empty view instead of calling setList.
     */
    private fun initCaseList(list: List<HistoryCustomerBean>?) {
        if (!list.isNullOrEmpty()) {
            mAdapter.setList(list)
        } else {
            initEmptyView()
        }
    }

    private fun initEmptyView() {
        mContext?.let { ctx ->
            mAdapter.setEmptyView(EmptyView(ctx, translate("暂无数据")))
        }
    }

    /**
     * mixSale 1 shows the tiered stage rows; any other value shows the discount rules only when
     * discountConfig is "1" and ruleType is "2", and hides the rule area otherwise.
     */
    private fun initRule() {
        mBindingView.run {
            if (mDetBean?.mixSale == 1) {
                // 多梯度
                ruleLl.visible()

                stageContainerLl.visible()
                buyNoticeTv.gone()
                buyTipsTv.let {
                    it.text = translate("价格说明")
                    it.visible()
                }
                // Each config adds one row to stageContainerLl; for three configs, only index 2
                // counts as last, so its divider is hidden.
                mDetBean?.mixSaleConfigList?.let { list ->
                    list.forEachIndexed { index, bean ->
                        addLLMPriceStageView(bean, index == (mDetBean?.mixSaleConfigList?.size ?: -1) - 1)
                    }
                }
            } else {
                val bShow = mDetBean?.discountConfig == "1" && mDetBean?.ruleType == "2"

                ruleLl.visibleIf(bShow)

                buyNoticeTv.visibleIf(bShow)

                if (bShow) {
                    buyTipsTv.visible()
                    buyTipsTv.text =
                        String.format(translate("%s份起购买，购买数量越多，单价越低~"), mDetBean?.minimumQuantity?.toString() ?: "0")

                    mDetBean?.let {
                        // Builds one line per discount detail, joining its conditions with the
                        // translated "且". Each line is followed by " ," and the price to two
                        // decimals plus the unit, for example "qty>=10 ,8.00/item", with a newline
                        // between lines but none after the last.
                        val noticeText =
                            it.discountConfigDetails?.foldIndexed("") { index, acc, bean ->
                                val bLast = index == (it.discountConfigDetails?.size ?: -1) - 1

                                val conditionText =
                                    bean.conditions?.foldIndexed("") { i, ac, bea ->
                                        val andText = if (i > 0) translate("且") else ""

                                        ac + andText + bea.propertyName + bea.operator + bea.calcValue
                                    } ?: ""

                                val priceText = String.format("%.2f", bean.price)


                                acc + conditionText + " ," + priceText + (it.priceUnit
                                    ?: "") + (if (bLast) "" else "\n")
                            } ?: ""

                        buyNoticeTv.text = noticeText
                    }
                }
            }
        }
    }

    /**
     * The row is inflated without a parent and only becomes part of the page once addView attaches
     * it at the end.
     */
    private fun addLLMPriceStageView(item: ValueAddOptionSelectItemBean, isLast: Boolean) {
        val binding = ItemProductPriceStageLayoutBinding.inflate(layoutInflater)

        binding.run {
            nameTv.text = String.format("%s", item.configName)
            // The "单价:" prefix is added only in Chinese; in other languages the line starts with a
            // space.
            contentTv.text =
                String.format(
                    "%s %s%s",
                    if (AppUtils.isZh) translate("单价:") else "",
                    item.configPrice.toString(),
                    translate("元/百万Token")
                )

            // Only the minimum amount and its currency are red; the "起售" suffix keeps the default
            // text color.
            priceTv.text = buildSpannedString {
                color(Color.parseColor("#FD3419")) {
                    append(String.format("%s", item.configMinAmount.toString()) + translate("元"))
                }
                append(translate("起售"))
            }

            line.goneIf(isLast)
        }

        mBindingView.stageContainerLl.addView(binding.root)
    }

    private fun initClick() {
        mBindingView.ivBack.setOnClickListener {
            finish()
        }

        // Clicks do nothing until details have loaded and a contact person exists; the popup shows
        // that contact's QR code.
        mBindingView.leftTv.setOnClickListener {

            mDetBean?.let {

                it.contactLinkMan?.let { man ->
                    if (mContext != null) {
                        WxBotPopup.show(mContext!!, man.qrCode)

                    }

                }
            }
        }


        // The debounce of 800 is meant to stop quick repeat taps from starting several checks or
        // purchase screens.
        mBindingView.rightTv.setDebounceOnClickListener(800) {

            if (UserInfoUtils.isLogin()) {
                // Without a loaded id there is nothing to check, so the tap is ignored.
                if (mDetBean?.id.isNullOrEmpty()) {
                    return@setDebounceOnClickListener
                }
                // The purchase screen opens only from validCheck's callback, so a failed check
                // keeps the user on this page.
                mViewModel.validCheck(mDetBean?.id ?: "") {
                    mDetBean?.let {
                        // The purchase screen gets a snapshot of mDetBean's fields as they are
                        // when the check's callback runs.
                        EProductPurchaseActivity.startActivity(
                            this@ESignDetActivity, ProductPurchasePassBean(
                                it.id, it.showPrice, it.priceUnit, it.relationSystemName,
                                it.minimumQuantity, it.cover, it.serviceName, it.payMsg,
                                it.mixSale, it.mixSaleConfigList
                            )
                        )
                    }
                }
            } else {
                // 跳转登录页面
                NaviEngine.doJumpForward(
                    this@ESignDetActivity,
                    Intent(mContext, LoginActivity::class.java)
                )
            }

        }



        // Both tab handlers only change mPosition and then redraw the whole tab state.
        mBindingView.caseTabTv.setOnClickListener {
            mPosition = 1
            initTabSelected()
        }

        mBindingView.detTabTv.setOnClickListener {
            mPosition = 0
            initTabSelected()
        }

        // 分享
        mBindingView.shareIv.setOnClickListener {
            // takeIf gives null when there is no stored user info, and the elvis branch then sends
            // the user to login instead of sharing; mId is the id set by initData.
            XPopup.Builder(mContext)
                .takeIf { UserInfoUtils.getUserInfo() != null }
                ?.enableDrag(false)
                ?.dismissOnTouchOutside(true)
                ?.asCustom(SharePop(this, 9, mId!!))
                ?.show()
            ?: NaviEngine.doJumpForward(this, Intent(mContext, LoginActivity::class.java))

        }
    }

    /**
     * 0 selects the product detail tab; 1 selects the customer case tab.
     */
    private var mPosition = 0

    /**
     * Moves bold type and the dash under the selected tab, and shows only its content view.
     */
    private fun initTabSelected() {
        val bDetPosition = mPosition == 0

        mBindingView.caseTabDash.visibleIf(!bDetPosition)
        mBindingView.detTabDash.visibleIf(bDetPosition)

        mBindingView.detTabTv.typeface =
            if (bDetPosition) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        mBindingView.caseTabTv.typeface =
            if (!bDetPosition) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        mBindingView.rv.visibleIf(!bDetPosition)
        mBindingView.webView.visibleIf(bDetPosition)
    }

    override fun initObserver() {
        // Only Success results are handled; any other state leaves the page unchanged.
        mViewModel.onDetResult().observe(this) { result ->
            if (result is ResultState.Success) {
                initDet(result.data)
            }
        }
    }

    private var mId: String? = null

    /**
     * With no id extra, no request is made and the case grid is never given its layout manager or
     * adapter.
     */
    override fun initData() {
        intent?.getStringExtra("id")?.let {
            mId = it

            mViewModel.getProductDet(it)

            initRv()
        }
    }

    /**
     * Nested scrolling is turned off for the web view, and the content is loaded from the string
     * with a null base URL, so there is no network request for the page itself.
     */
    private fun initWebView(html: String) {
        mBindingView.webView.isNestedScrollingEnabled = false

        mBindingView.webView.webViewClient = initWebViewClient()

        set(mBindingView.webView.settings)

        // The default font size is set in pixels from 14 dp, so it scales with screen density.
        mBindingView.webView.settings.defaultFontSize = DisplayUtil.dpToPx(14)

        mBindingView.webView.loadDataWithBaseURL(null, html.forHtml(), "text/html", "UTF-8", null)
    }

    /**
     * A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
     * another app.
     */
    private fun initWebViewClient(): WebViewClient = object : WebViewClient() {}

    /**
     * Three columns; the decoration adds spacing between cells.
     */
    private fun initRv() {
        mBindingView.rv.layoutManager = GridLayoutManager(mContext, 3)

        mBindingView.rv.adapter = mAdapter

        mBindingView.rv.addItemDecoration(CommonDecoration(0, 10, false))
    }

    internal class CustomerAdapter :
        BaseQuickAdapter<HistoryCustomerBean, BaseViewHolder>(
            R.layout.item_product_customer_layout
        ) {
        /**
         * Binds each cell's brand name and loads its logo through GlideUtils.
         */
        override fun convert(holder: BaseViewHolder, item: HistoryCustomerBean) {
            holder.setText(R.id.nameTv, item.brandName)

            GlideUtils.showImage(context, item.brandLogo, holder.getView<RoundedImageView>(R.id.brandLogo))
        }
    }

    /**
     * One adapter instance, so the case list and the empty view set by initDet appear in the grid
     * that initRv attaches.
     */
    private val mAdapter: CustomerAdapter = CustomerAdapter()

}
