/*
 * Shows one service's detail screen, with an HTML introduction in a WebView and a second tab
 * listing either products or cases, plus customer-service, appointment and share actions. initData
 * reads the "id" extra and asks the view model for the detail. The observer hands it to initDet,
 * which stores the product id and name, fills the header, loads the HTML, and then chooses the
 * adapter and requests either the product list or the case list. isSceneBeauty reads mProductName,
 * so initTabs, initRv and the item click handler only answer correctly after initDet has run.
 * mPosition decides which of the two tabs is visible.
 */
package com.galmero.weihai.service

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.lxj.xpopup.XPopup
import com.makeramen.roundedimageview.RoundedImageView
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.weihai.EmptyView
import com.galmero.weihai.R
import com.galmero.weihai.bean.ServiceCaseBean
import com.galmero.weihai.bean.ServiceDetBean
import com.galmero.weihai.bean.ServiceProductBean
import com.galmero.weihai.databinding.ActivityServiceDetBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.bindScrollToShow
import com.galmero.weihai.ext.forHtml
import com.galmero.weihai.ext.set
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.login.LoginActivity
import com.galmero.weihai.mine.SharePop
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.vm.ServiceDetViewModel

//服务详情
class ServiceDetActivity : BaseVMActivity<ActivityServiceDetBinding, ServiceDetViewModel>() {

    /**
     * Puts the id under the "id" key that initData reads back; with a null context no activity is
     * started.
     */
    companion object {
        @JvmStatic
        fun startActivity(context: Context?, id: String) {
            val intent = Intent(context, ServiceDetActivity::class.java)
            intent.putExtra("id", id)
            context?.startActivity(intent)
        }
    }

    /**
     * The service id from the intent; when null, neither the detail nor any list is requested, and
     * sharing would throw on the forced unwrap.
     */
    private var mId: String? = null

    /**
     * Built once in initRv as either ProductAdapter or CaseAdapter, cast to an Any-typed adapter;
     * the item click handler casts items back using isSceneBeauty, so that answer must match the
     * adapter that was built.
     */
    private var mAdapter: BaseQuickAdapter<Any, BaseViewHolder>? = null

    /**
     * Set from showType containing "1" or "2": isBot lets addTv's visibility follow the QR code,
     * and isDet decides whether the QR URL is forwarded to the appointment screen.
     */
    private var isBot = false
    private var isDet = false
    /**
     * 0 selects the introduction tab, 1 the list tab.
     */
    private var mPosition = 0

    /**
     * Taken from the first assistant entry, and only when helpWechatStatus is "1"; stays null
     * otherwise.
     */
    private var mQrUrl: String? = null

    private var mProductId: String? = null
    private var mProductName: String? = null

    private val TAG = "ServiceDetActivity"

    /**
     * initTabSelected runs with mPosition still 0, so the screen opens on the introduction with
     * the list hidden.
     */
    override fun initView() {
        DecorationManager.initBackground(mContext, mBindingView.root)
        initTabSelected()
        initScrollView()
        initClick()
        initColorState()
        initTranslate()
    }

    private fun initScrollView() {
        //ScrollView-hide-show
        val scrollView = mBindingView.scrollView
        scrollView.bindScrollToShow(mBindingView.upRl)

        // Scrolls the content back to the top and re-expands the app bar so the header shows
        // again.
        mBindingView.upRl.setOnClickListener {
            mBindingView.scrollView.smoothScrollTo(0, 0)
            mBindingView.appBarLayout.setExpanded(true, true)
        }
    }

    private fun initTranslate() {
        with(mBindingView) {
            tvTitle.text = "微海业务".translate()
            introTabTv.text = "业务介绍".translate()
            caseTabTv.text = "服务案例".translate()
            addTv.text = "添加客服".translate()
            appointTv.text = "预约服务".translate()
        }
    }

    private fun initColorState() {
        with(mBindingView.appointTv) {
            // Fills the appointment button with the current decoration color.
            val builder = shapeDrawableBuilder
            builder.setSolidColor(DecorationManager.getCurrentWithDef())
            builder.intoBackground()
        }
    }

    private fun initTabs() {
        // Only correct after initDet has stored the product name; the list tab reads as products
        // for that scene and as cases otherwise.
        mBindingView.caseTabTv.text = (if (isSceneBeauty()) "服务产品" else "服务案例").translate()
    }

    private fun initClick() {
        mBindingView.caseTabTv.setOnClickListener {
            mPosition = 1
            initTabSelected()
        }

        mBindingView.introTabTv.setOnClickListener {
            mPosition = 0
            initTabSelected()
        }

        mBindingView.ivBack.setOnClickListener {
            finish()
        }

        // Without a QR URL only a toast shows; otherwise the result screen opens in mode 1 with
        // the QR, service and product details.
        mBindingView.addTv.setOnClickListener {
            if (mQrUrl.isNullOrBlank()) {
                showToast("客服不存在")
                return@setOnClickListener
            }
            ServiceAppointResultActivity.startActivity(mContext, 1, mQrUrl, mId, mProductId, mProductName)
        }

        mBindingView.appointTv.setOnClickListener {
            // Booking needs a logged-in user, and guests go to login instead; the QR URL is
            // forwarded only when showType allows it, else an empty string.
            if (UserInfoUtils.getUserInfo() != null)
                ServiceAppointActivity.startActivity(mContext, mId, mProductId, mProductName, if (isDet) mQrUrl else "")
            else
                NaviEngine.doJumpForward(this, Intent(mContext, LoginActivity::class.java))
        }

        //分享
        mBindingView.shareIv.setOnClickListener {
            // Sharing also needs a logged-in user; the share popup gets type 4 and the service id.
            if (UserInfoUtils.getUserInfo() != null) {
                XPopup.Builder(this).enableDrag(false).dismissOnTouchOutside(true)
                    .asCustom(SharePop(this, 4, mId!!))
                    .show()
            } else
                NaviEngine.doJumpForward(this, Intent(mContext, LoginActivity::class.java))
        }
    }

    override fun initObserver() {
        // Product and detail results act only on Success, so their errors change nothing; a
        // case-list error shows the empty view.
        mViewModel.onProductList().observe(this) {
            if (it is ResultState.Success)
                it.data?.let { list -> initProductList(list) }
        }
        mViewModel.getDetBeanLiveData().observe(this) {
            if (it is ResultState.Success)
                initDet(it.data)
        }
        mViewModel.getCaseListLiveData().observe(this) {
            when (it) {
                is ResultState.Success -> initList(it.data)
                is ResultState.Loading -> {}
                is ResultState.Error -> initEmptyView()
                else -> {}
            }
        }
    }

    /**
     * A null or empty list shows the empty view instead of rows.
     */
    private fun initProductList(data: List<ServiceProductBean>?) {
        if (!data.isNullOrEmpty())
            mAdapter?.setList(data)
        else
            initEmptyView()
    }

    private fun initList(data: List<ServiceCaseBean>?) {
        if (!data.isNullOrEmpty())
            mAdapter?.setList(data)
        else
            initEmptyView()
    }

    private fun initDet(data: ServiceDetBean?) {
        // A null detail is ignored and leaves the screen unfilled.
        data ?: return
        mProductId = data.productId.toString()
        mProductName = data.serviceName
        GlideUtils.showBlurImage(mContext, data.logoUrl, mBindingView.topIv)
        initAssistant(data)
        mBindingView.titleTv.text = data.serviceName
        mBindingView.midTv.text = data.guideWords
        mBindingView.botTv.text = data.serviceDescribe
        GlideUtils.showImage(mContext, data.logoUrl, mBindingView.imgIv)
        initWebView(data.serviceInfo)
        // The tab label, adapter and list request wait until here because all three depend on the
        // product name set above.
        mId?.let {
            initTabs()
            initRv()
            if (isSceneBeauty())
                mViewModel.requestProductList(it)
            else
                mViewModel.requestCaseList(it)
        }
    }

    private fun initAssistant(data: ServiceDetBean) {
        val list = data.helpWechatList
        if (!list.isNullOrEmpty()) {
            // Only the first assistant entry is used; a null first entry returns early, leaving
            // isBot and isDet false and mQrUrl null.
            val bean = list[0] ?: return
            if (data.helpWechatStatus != "1") return
            isBot = data.showType.contains("1")
            isDet = data.showType.contains("2")
            mQrUrl = bean.qrCode
            // When isBot is false, addTv keeps whatever visibility the layout gave it.
            if (isBot) {
                val qrCode = bean.qrCode
                mBindingView.addTv.visibleIf(!qrCode.isNullOrBlank())
            }
        }
    }

    override fun initData() {
        intent?.let {
            mId = it.getStringExtra("id")
            mId?.let { id ->
                mViewModel.requestDet(id)
            }
        }
    }

    private fun initRv() {

        // The adapter kind is fixed on the first call; later calls reuse it.
        if (mAdapter == null) {
            if (isSceneBeauty())
                mAdapter = ProductAdapter() as BaseQuickAdapter<Any, BaseViewHolder>
            else
                mAdapter = CaseAdapter() as BaseQuickAdapter<Any, BaseViewHolder>
        }

        mBindingView.rv.layoutManager = LinearLayoutManager(mContext)
        mBindingView.rv.adapter = mAdapter

        // Maps the tapped position back to the bean type of the chosen adapter and opens its
        // detail screen by id.
        mAdapter?.setOnItemClickListener { _, _, position ->
            if (isSceneBeauty()) {
                val item: ServiceProductBean = mAdapter?.getItem(position) as ServiceProductBean
                SceneBeautyDetActivity.startActivity(mContext, item.id.toString())
            } else {
                val item: ServiceCaseBean = mAdapter?.getItem(position) as ServiceCaseBean
                ServiceCaseDetActivity.startActivity(mContext, item.contentId.toString())
            }
        }

        mBindingView.rv.addItemDecoration(CommonDecoration(0, 10, false))
    }

    private fun initTabSelected() {
        // Example: mPosition 1 gives introSelected false, so the case dash shows, the case label
        // turns bold, the list appears and the WebView hides.
        val introSelected = mPosition == 0
        mBindingView.caseTabDash.visibleIf(!introSelected)
        mBindingView.introTabDash.visibleIf(introSelected)
        mBindingView.caseTabTv.typeface = if (mPosition != 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        mBindingView.introTabTv.typeface = if (introSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        mBindingView.rv.visibleIf(!introSelected)
        mBindingView.webView.visibleIf(introSelected)
    }

    private fun initWebView(data: String?) {
        // With no HTML the WebView is left unloaded.
        data ?: return
        mBindingView.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        mBindingView.webView.webViewClient = initWebViewClient()
        val webSettings = mBindingView.webView.settings
        webSettings.set()
        // Loads the converted HTML inline with no base URL, as UTF-8 text/html.
        mBindingView.webView.loadDataWithBaseURL(null, data.forHtml(), "text/html", "UTF-8", null)
    }

    private fun initEmptyView() {

        // The empty view is built only when a context exists, lifted 60dp from the bottom.
        mContext?.let {

            val emptyView = EmptyView(it, "暂无数据".translate()).apply {
                setMarginBottom(ConvertUtils.dp2px(60f))
            }

            mAdapter?.setEmptyView(emptyView)
        }
    }

    private fun initWebViewClient(): WebViewClient {
        // A plain WebViewClient makes links open inside this WebView rather than in an external
        // browser.
        return object : WebViewClient() {}
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the WebView's back history once the activity is destroyed.
        mBindingView.webView.clearHistory()
    }

    class ProductAdapter : BaseQuickAdapter<ServiceProductBean, BaseViewHolder>(R.layout.layout_service_product_item) {

        override fun convert(holder: BaseViewHolder, item: ServiceProductBean) {
            holder.setText(R.id.titleTv, item.serviceName)
                .setText(R.id.priceTv, if (item.isAreaPrice == 1) "面积定价".translate() else {"￥%@起".translate().replace("%@", item.minAmount)})

            GlideUtils.showImage(context, item.cover, holder.getView<ImageView>(R.id.iv))

            val flexbox = holder.getView<FlexboxLayout>(R.id.group)
            // Rows are recycled, so old tag views are cleared first; without this, tags from
            // earlier items would pile up.
            flexbox.removeAllViews()
            item.tags.forEachIndexed { index, s ->
                val titleTv = TextView(context)
                titleTv.text = s
                titleTv.setPadding(
                    DisplayUtil.dpToPx(6),
                    DisplayUtil.dpToPx(4),
                    DisplayUtil.dpToPx(6),
                    DisplayUtil.dpToPx(4)
                )
                titleTv.background = titleTv.context.getDrawable(R.drawable.shape_tag_bg)
                titleTv.setTextColor(titleTv.context.getColor(R.color.yellow_C97D12))
                titleTv.textSize = 12f
                val flexLp = FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT
                )
                // The first tag has no start margin and later ones 4dp, so three tags get 0, 4 and
                // 4dp; each also gets a 4dp top margin.
                flexLp.marginStart = DisplayUtil.dpToPx(if (index == 0) 0 else 4)
                flexLp.topMargin = DisplayUtil.dpToPx(4)
                titleTv.layoutParams = flexLp
                flexbox.addView(titleTv)
            }
        }
    }

    class CaseAdapter : BaseQuickAdapter<ServiceCaseBean, BaseViewHolder>(R.layout.item_service_det_case_layout) {

        override fun convert(holder: BaseViewHolder, item: ServiceCaseBean) {
            // Each case row shows its title, summary and creation time, with the cover loaded into
            // a rounded image.
            holder.setText(R.id.titleTv, item.contentTitle)
                .setText(R.id.subTv, item.contentSummary)
                .setText(R.id.dateTv, item.createdTime)

            GlideUtils.showImage(context, item.contentCoverUrl, holder.getView<RoundedImageView>(R.id.iv))
        }
    }

    fun isSceneBeauty(): Boolean {
        // Exact match against one fixed product name; a null name gives false.
        return mProductName == "微海境美"
    }
}
