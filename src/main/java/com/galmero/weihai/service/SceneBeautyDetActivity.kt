/*
 * Shows one service product's detail by id: initData asks the view model for the detail and the
 * case list, and initObserver fills the page when each arrives. The detail supplies the header,
 * the customer-service QR link, a flat spec list of title and content rows, and the HTML
 * introduction. Two tabs switch between the introduction and the case list through mPosition.
 * Buying needs a logged-in user and a chosen spec; the spec popup records the choice in
 * mSelectPosition and opens the purchase screen at once.
 */
package com.galmero.weihai.service

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.webkit.WebViewClient
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.makeramen.roundedimageview.RoundedImageView
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.weihai.EmptyView
import com.galmero.weihai.R
import com.galmero.weihai.bean.SceneBeautyDetBean
import com.galmero.weihai.bean.ServiceCaseBean
import com.galmero.weihai.bean.ServiceContentListBean
import com.galmero.weihai.databinding.ActivitySceneBeautyDetBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.forHtml
import com.galmero.weihai.ext.set
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.login.LoginActivity
import com.galmero.weihai.mine.SharePop
import com.galmero.weihai.service.adapter.CONTENT
import com.galmero.weihai.service.adapter.TITLE
import com.galmero.weihai.service.callback.OnCheckResultCallback
import com.galmero.weihai.service.view.ServicePurchasePopup
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.vm.SceneBeautyDetModel

/**
 * 境美服务产品详情：介绍、规格选择后下单（ServicePurchaseActivity）、服务案例、客服与分享
 */
class SceneBeautyDetActivity : BaseVMActivity<ActivitySceneBeautyDetBinding, SceneBeautyDetModel>() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context?, id: String?) {
            val intent = Intent(context, SceneBeautyDetActivity::class.java)
            // The key "id" is the one initData reads back; with a null context nothing is started.
            intent.putExtra("id", id)
            context?.startActivity(intent)
        }
    }

    /**
     * Read from the intent in initData; when it is null no requests are made and the share button
     * does nothing.
     */
    private var mId: String? = null
    /**
     * Null until the detail arrives, so showSpecPopup does nothing before then.
     */
    private var mDet: SceneBeautyDetBean? = null
    /**
     * Non-null only when the detail has customer service switched on and an account with a QR
     * code; the add button's visibility follows it.
     */
    private var mQrUrl: String? = null

    /** Rows of the spec popup: a category title (TITLE) followed by its specs (CONTENT). */
    private val mSpecList = ArrayList<ServiceContentListBean>()
    /**
     * Index into mSpecList of the chosen CONTENT row, or -1 for none; initSpecList resets it to -1
     * whenever the list is rebuilt.
     */
    private var mSelectPosition = -1
    /**
     * Selected tab: 0 shows the introduction, 1 shows the case list.
     */
    private var mPosition = 0
    private val mCaseAdapter = CaseAdapter()

    override fun initView() {
        DecorationManager.initBackground(mContext, mBindingView.root)
        mBindingView.rv.layoutManager = LinearLayoutManager(mContext)
        mBindingView.rv.adapter = mCaseAdapter
        mBindingView.rv.addItemDecoration(CommonDecoration(0, 10, false))
        // The case id is passed on as a string, so a null contentId becomes the text "null".
        mCaseAdapter.setOnItemClickListener { _, _, position ->
            ServiceCaseDetActivity.startActivity(mContext, mCaseAdapter.getItem(position).contentId.toString())
        }
        initClick()
        // Runs with mPosition still 0, so the page opens on the introduction tab.
        initTabSelected()
        initTranslate()
        mBindingView.purchaseTv.shapeDrawableBuilder
            .setSolidColor(DecorationManager.getCurrentWithDef()).intoBackground()
    }

    private fun initTranslate() {
        with(mBindingView) {
            tvTitle.text = "微海境美".translate()
            detTabTv.text = "服务详情".translate()
            caseTabTv.text = "服务案例".translate()
            addTv.text = "添加客服".translate()
            purchaseTv.text = "立即购买".translate()
            introLl.chooseTitleTv.text = "选择".translate()
            introLl.serviceTv.hint = "请选择服务规格".translate()
        }
    }

    private fun initClick() {
        mBindingView.ivBack.setOnClickListener { finish() }
        mBindingView.detTabTv.setOnClickListener {
            mPosition = 0
            initTabSelected()
        }
        mBindingView.caseTabTv.setOnClickListener {
            mPosition = 1
            initTabSelected()
        }
        mBindingView.addTv.setOnClickListener {
            if (mQrUrl.isNullOrBlank()) {
                showToast("客服不存在".translate())
                return@setOnClickListener
            }
            // The detail fields are read through mDet?, so before the detail loads they are passed
            // as null.
            ServiceAppointResultActivity.startActivity(mContext, 1, mQrUrl, mId, mDet?.productServiceId?.toString(), mDet?.serviceName)
        }
        mBindingView.introLl.selectLl.setOnClickListener { showSpecPopup() }
        mBindingView.purchaseTv.setOnClickListener {
            if (UserInfoUtils.getUserInfo() == null) {
                NaviEngine.doJumpForward(this, Intent(mContext, LoginActivity::class.java))
                return@setOnClickListener
            }
            // Without a chosen spec the popup asks for one first.
            val item = mSpecList.getOrNull(mSelectPosition)
            if (item == null) showSpecPopup() else ServicePurchaseActivity.startActivity(mContext, item)
        }
        mBindingView.shareIv.setOnClickListener {
            // Sharing needs an id; without one the tap is ignored before the login check.
            val id = mId ?: return@setOnClickListener
            if (UserInfoUtils.getUserInfo() != null) {
                XPopup.Builder(this).enableDrag(false).dismissOnTouchOutside(true)
                    .asCustom(SharePop(this, 5, id))
                    .show()
            } else
                NaviEngine.doJumpForward(this, Intent(mContext, LoginActivity::class.java))
        }
    }

    private fun showSpecPopup() {
        val det = mDet ?: return
        // A list that is empty or holds only TITLE rows leaves nothing to buy.
        if (mSpecList.none { it.itemType == CONTENT }) {
            showToast("暂无可购买的服务规格".translate())
            return
        }
        // Preselects the earlier choice, otherwise the first CONTENT row: for rows [TITLE,
        // CONTENT, CONTENT] with nothing chosen, def is 1.
        val def = if (mSelectPosition >= 0) mSelectPosition else mSpecList.indexOfFirst { it.itemType == CONTENT }
        ServicePurchasePopup.show(
            mContext, mSpecList, det.isAreaPrice, def, det.minAmount, det.serviceName,
            object : OnCheckResultCallback {
                override fun onCheckResult(type: Int, position: Int, item: ServiceContentListBean) {
                    // position is kept as an index into mSpecList, so a later tap on the purchase
                    // button reuses this choice without the popup.
                    mSelectPosition = position
                    mBindingView.introLl.serviceTv.text = item.priceConfigBean?.serviceContent
                    ServicePurchaseActivity.startActivity(mContext, item)
                }
            }
        )
    }

    override fun initObserver() {
        mViewModel.onDet().observe(this) {
            // Only a success updates the page; other states leave it as it is.
            if (it is ResultState.Success) initDet(it.data)
        }
        mViewModel.onServiceCaseList().observe(this) {
            // A null or empty list and an error both show the empty view instead of rows.
            when (it) {
                is ResultState.Success -> if (it.data.isNullOrEmpty()) initEmptyView() else mCaseAdapter.setList(it.data)
                is ResultState.Error -> initEmptyView()
                else -> {}
            }
        }
    }

    private fun initDet(data: SceneBeautyDetBean?) {
        data ?: return
        mDet = data
        GlideUtils.showBlurImage(mContext, data.cover, mBindingView.topIv)
        GlideUtils.showImage(mContext, data.cover, mBindingView.iv)
        mBindingView.titleTv.text = data.serviceName
        // The translated template keeps the %@ marker for the count: with orderNumTotal "12" the
        // marker is replaced by 12.
        mBindingView.cCountTv.text = "已服务%@单".translate().replace("%@", data.orderNumTotal)
        initAssistant(data)
        initSpecList(data)
        initWebView(data.introduction)
    }

    /**
     * helpWechatList is searched first; customerServiceList is searched only when that finds no
     * account with a QR code.
     */
    private fun initAssistant(data: SceneBeautyDetBean) {
        // The first customer service account with a QR code, when the service has one switched on.
        val bean = data.helpWechatList?.firstOrNull { !it?.qrCode.isNullOrBlank() }
            ?: data.customerServiceList?.firstOrNull { !it?.qrCode.isNullOrBlank() }
        // When customerServiceStatus is not 1, the add button hides even if an account has a QR
        // code.
        mQrUrl = if (data.customerServiceStatus == 1) bean?.qrCode else null
        mBindingView.addTv.visibleIf(!mQrUrl.isNullOrBlank())
    }

    /**
     * Categories are ordered by sort, and each adds one TITLE row followed by one CONTENT row per
     * price config: categories A with 2 configs and B with 1 give 5 rows, A, A1, A2, B, B1.
     */
    private fun initSpecList(data: SceneBeautyDetBean) {
        mSpecList.clear()
        data.priceConfigList?.sortedBy { it.sort }?.forEach { category ->
            mSpecList.add(ServiceContentListBean(category.categoryName, itemType = TITLE))
            category.priceConfig?.forEach { config ->
                mSpecList.add(
                    ServiceContentListBean(
                        category.categoryName, config, CONTENT,
                        serviceId = data.id.toString(), serviceNo = data.serviceNo, serviceName = data.serviceName
                    )
                )
            }
        }
        // Old indices could point at different rows after the rebuild, so the choice is cleared.
        mSelectPosition = -1
    }

    private fun initWebView(html: String?) {
        html ?: return
        val webView = mBindingView.introLl.webView
        webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        // A plain WebViewClient makes link taps load inside this WebView instead of handing them
        // to another app.
        webView.webViewClient = WebViewClient()
        webView.settings.set()
        webView.loadDataWithBaseURL(null, html.forHtml(), "text/html", "UTF-8", null)
    }

    private fun initTabSelected() {
        // True selects the introduction tab; each view pair below shows exactly one side.
        val det = mPosition == 0
        mBindingView.detTabDash.visibleIf(det)
        mBindingView.caseTabDash.visibleIf(!det)
        mBindingView.detTabTv.typeface = if (det) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        mBindingView.caseTabTv.typeface = if (det) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
        mBindingView.introLl.root.visibleIf(det)
        mBindingView.rv.visibleIf(!det)
    }

    private fun initEmptyView() {
        // Without a context, no empty view is set.
        val emptyView = EmptyView(mContext ?: return, "暂无数据".translate()).apply {
            setMarginBottom(ConvertUtils.dp2px(60f))
        }
        mCaseAdapter.setEmptyView(emptyView)
    }

    override fun initData() {
        mId = intent.getStringExtra("id")
        mId?.let {
            mViewModel.getDet(it)
            mViewModel.getCaseList(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the introduction WebView's back history once the screen is destroyed.
        mBindingView.introLl.webView.clearHistory()
    }

    /**
     * Binds one case row from its title, summary, creation time and cover; taps are handled by the
     * listener set in initView.
     */
    class CaseAdapter : BaseQuickAdapter<ServiceCaseBean, BaseViewHolder>(R.layout.item_service_det_case_layout) {
        override fun convert(holder: BaseViewHolder, item: ServiceCaseBean) {
            holder.setText(R.id.titleTv, item.contentTitle)
                .setText(R.id.subTv, item.contentSummary)
                .setText(R.id.dateTv, item.createdTime)
            GlideUtils.showImage(context, item.contentCoverUrl, holder.getView<RoundedImageView>(R.id.iv))
        }
    }
}
