/*
 * Shows one offline course's detail page. The course id comes from the launching intent's "id"
 * extra, and the view model fetches the detail for it. The detail observer stores the result,
 * starts the scene, previous-trainee and related-course requests, then renders price, dates,
 * teachers, address and the bottom button. Each later result arrives through its own LiveData
 * observer and fills one tab's adapter or layout. mPosition, changed by the tab clicks, decides
 * through initTabSelected which underline, label style and content block is visible. The bottom
 * button reads mOfflineDetail to choose order detail, a subscribe request, a blocking toast or the
 * purchase screen, which is launched with request code 1001; a RESULT_OK for that code reruns
 * initData to refresh the page.
 */
package com.galmero.weihai.service

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.hjq.permissions.XXPermissions
import com.hjq.shape.view.ShapeImageView
import com.luck.picture.lib.animators.AnimationType
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.lxj.xpopup.XPopup
import com.makeramen.roundedimageview.RoundedImageView
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.weihai.EmptyView
import com.galmero.weihai.R
import com.galmero.weihai.bean.CourseListBean
import com.galmero.weihai.bean.EvaluationItemBean
import com.galmero.weihai.bean.OfflineCourseApplyBean
import com.galmero.weihai.bean.OfflineDetailRespond
import com.galmero.weihai.bean.PreviousTraineeRespond
import com.galmero.weihai.bean.RelatedRespond
import com.galmero.weihai.bean.SceneRespond
import com.galmero.weihai.databinding.ActivityOfflineDetailBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.toIntString
import com.galmero.weihai.ext.forHtml
import com.galmero.weihai.ext.set
import com.galmero.weihai.h5.PermissionPop
import com.galmero.weihai.login.LoginActivity
import com.galmero.weihai.mine.NewOrderDetailActivity
import com.galmero.weihai.mine.SharePop
import com.galmero.weihai.service.course.CourseEvaluationListFragment
import com.galmero.weihai.service.view.WxBotPopup
import com.galmero.weihai.utils.BaiduLocationUtils
import com.galmero.weihai.utils.DateUtil
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.GlideEngine
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.utils.formatDecimal
import com.galmero.weihai.utils.inTimeData
import com.galmero.weihai.vm.OfflineDetailViewModel
import com.galmero.weihai.widget.OfflineRelatedItem
import com.galmero.weihai.widget.pop.CourseDiscountPopup
import com.galmero.weihai.widget.view.NiceRatingBar
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * initView, initData and initObserver override BaseVMActivity hooks. The detail requested in
 * initData is only rendered once the LiveData observers registered in initObserver receive it.
 */
class OfflineDetailActivity :
    BaseVMActivity<ActivityOfflineDetailBinding, OfflineDetailViewModel>() {
    /**
     * Holds the activity so its image preview can be opened from here. Its showDownload flag is
     * set from the course-site result before the list is filled.
     */
    private val mAdapter: SceneAdapter by lazy {
        SceneAdapter(this)
    }
    /**
     * Backs the three-column grid on the previous-trainee tab; filled by initBrandView.
     */
    private val mPassAdapter: PassAdapter by lazy {
        PassAdapter()
    }
    /**
     * Backs the related-course tab. It needs the activity so the purchase screen it opens returns
     * its result here under request code 1001.
     */
    private val mRelevanceAdapter: RelevanceAdapter by lazy {
        RelevanceAdapter(this)
    }

    /**
     * Read from the "id" extra in both initData and initEvaluationFragment. While it is null, no
     * detail request is made and the bottom button returns early.
     */
    private var mId: String? = null
    /**
     * Empty until initDet copies the detail's category. initBrandView appends it after "·" only if
     * it is already set when the trainee list arrives.
     */
    private var mCategory: String = ""
    /**
     * Takes the first wxQrcodeList entry, and only when isUseTutor == 1. A null or blank value
     * makes the contact button show a toast instead of the popup.
     */
    private var mQrUrl: String? = null

    /**
     * Read once when the activity is constructed. It is used for the button background and the
     * sign-in time text; stage 3 repaints the button grey.
     */
    private var mThemeColor: Int = DecorationManager.getCurrentWithDef()

    /**
     * Set by initDet from each detail result. It is null before the first result, so the button
     * handler's checks on it fall through to early returns.
     */
    private var mOfflineDetail: OfflineDetailRespond? = null

    /**
     * Tab index as assigned by the click handlers: 0 intro, 1 related, 2 previous trainees, 3
     * scene, 4 evaluation. initTabSelected reads it to restyle every tab.
     */
    private var mPosition: Int = 0

    /**
     * Fragment tag. A re-created activity finds the evaluation fragment already held by the
     * fragment manager under this tag and does not add a second one.
     */
    private var FLAG: String = "evaluation"
    /**
     * Handle of the early-bird countdown coroutine, kept so onDestroy can cancel it.
     */
    private var mCountJob: Job? = null

    /**
     * initRv runs first so the adapters are attached before any result arrives. initTabSelected
     * then shows tab 0, because mPosition starts at 0.
     */
    override fun initView() {
        initRv()
        initTabSelected()
        initScrollView()
        initClick()
        initColorState()
        //国际化翻译
        initTranslate()
        initEvaluationFragment()
    }

    /**
     * Each fixed label goes through translate. The address label gets its colon after translation,
     * so the colon is never part of the lookup key.
     */
    private fun initTranslate() {
        mBindingView.titleTv.text = "课程详情".translate()
        mBindingView.signTv.text = "报名：".translate()
        mBindingView.addressTv.text = "地址".translate() + "："
        mBindingView.operateTv.text = "" + "开课：".translate()
        mBindingView.tvTabCourse.text = "课程介绍".translate()
        mBindingView.tvTabRelevance.text = "关联课程".translate()
        mBindingView.tvTabPast.text = "往期学员".translate()
        mBindingView.introTitleTv.text = "参课说明".translate()
        mBindingView.tvOfflineDetailCourse1.text = "点击报名".translate()
        mBindingView.tvOfflineDetailCourse2.text = "支付课程".translate()
        mBindingView.tvOfflineDetailCourse3.text = "报名成功".translate()
        mBindingView.tvOfflineDetailCourse4.text = "现场签到".translate()
        mBindingView.tvOfflineDetailCourse5.text = "参课/结课".translate()
        mBindingView.specialTv.text = "课程特色".translate()
        mBindingView.introTv.text = "课程介绍".translate()
        mBindingView.addTv.text = "联系客服".translate()
        mBindingView.evaluateTv.text = "学员评价".translate()
        mBindingView.tvTabScene.text = "课程现场".translate()
        mBindingView.discountNoticeTv.text="课程包含优惠信息，点击查看".translate()
        mBindingView.signDateTv.text="签到时间：".translate()
    }

    override fun initData() {
        // If location permission is missing and the user has not refused it before, loading is
        // deferred until the permission popup's callback runs. The callback arguments are ignored,
        // so the detail loads whatever the user picks. Otherwise loading starts at once.
        // onActivityResult calls this again to refresh the page after a purchase.
        if (!XXPermissions.isGranted(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) && !BaiduLocationUtils.getInstance(this).isRefuseLocationPermission
        ) {
            PermissionPop.show(
                this,
                "location_launch"
            ) { _, _, _ ->
                showLoading()
                val intent = intent
                if (intent != null) {
                    // Re-reads the id each time this runs, so a refresh uses the same extra that
                    // started the screen.
                    mId = intent.getStringExtra("id")
                    mId?.let {
                        mViewModel.requestDet(it)
                    }
                }
            }
        } else {
            // Same load path as the popup callback. The loading indicator is hidden by the detail
            // observer on any result.
            showLoading()
            val intent = intent
            if (intent != null) {
                mId = intent.getStringExtra("id")
                mId?.let {
                    mViewModel.requestDet(it)
                }
            }
        }
    }

    /**
     * Attaches the evaluation list fragment into evaFrameLayout, using the course id from the
     * intent (or "" if absent). It runs once from initView.
     */
    private fun initEvaluationFragment() {
        val intent = intent
        if (intent != null) {
            mId = intent.getStringExtra("id")
        }
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        var fragment = supportFragmentManager.findFragmentByTag(
            FLAG
        )
        // Adds the fragment only when none is registered under FLAG yet; the show call below
        // applies in both cases.
        if (fragment == null) {
            fragment = CourseEvaluationListFragment.newInstance(mId.orEmpty())
            transaction.add(R.id.evaFrameLayout, fragment, FLAG)
        }
        transaction.show(fragment)
        // Allows the commit even after the state has been saved, instead of throwing.
        transaction.commitAllowingStateLoss()
    }

    private fun initRv() {
        mBindingView.rvRelevance.layoutManager = LinearLayoutManager(mContext)
        mBindingView.rvRelevance.adapter = mRelevanceAdapter
        // Previous trainees show three per row. The decoration is the same one used by the scene
        // list below.
        mBindingView.rvPast.layoutManager = GridLayoutManager(mContext, 3)
        mBindingView.rvPast.adapter = mPassAdapter
        mBindingView.rvPast.addItemDecoration(CommonDecoration(0, 10, false))
        mBindingView.rvScene.layoutManager = LinearLayoutManager(mContext)
        mBindingView.rvScene.adapter = mAdapter
        mBindingView.rvScene.addItemDecoration(CommonDecoration(0, 10, false))
    }

    /**
     * Shows the back-to-top button once the app bar has collapsed more than 1500 px.
     * verticalOffset is 0 when fully expanded and grows negative as it collapses, so -1600 shows
     * the button and -800 hides it.
     */
    private fun initScrollView() {
        var totalDyConsumed = 0

        mBindingView.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                Log.e("offset", "verticalOffset - > ${verticalOffset}")
                if (verticalOffset < -1500) {
                    mBindingView.upRl.visible()
                } else {
                    mBindingView.upRl.gone()
                }
            }
        })
        //点击到顶置顶
        mBindingView.upRl.setOnClickListener {
            totalDyConsumed = 0
            // Both scrolls are needed: the inner content is reset to its top and the app bar is
            // re-expanded, both animated.
            mBindingView.contentScroll.smoothScrollTo(0, 0)
            mBindingView.appBarLayout.setExpanded(true, true)
        }
    }

    private fun initColorState() {
        // Paints the bottom button with the theme colour. intoBackground applies the builder's
        // settings to the view.
        mBindingView.appointTv.shapeDrawableBuilder.solidColor = mThemeColor
        mBindingView.appointTv.shapeDrawableBuilder.intoBackground()
    }

    /**
     * Wires every click on the page. The handlers read state that the observers fill later, so
     * each one guards against missing data.
     */
    private fun initClick() {
        // Tab labels only change mPosition and restyle; the content for every tab is loaded by the
        // observers regardless of selection.
        mBindingView.tvTabCourse.setOnClickListener {
            mPosition = 0
            initTabSelected()
        }
        mBindingView.tvTabRelevance.setOnClickListener {
            mPosition = 1
            initTabSelected()
        }
        mBindingView.tvTabPast.setOnClickListener {
            mPosition = 2
            initTabSelected()
        }
        mBindingView.tvTabScene.setOnClickListener {
            mPosition = 3
            initTabSelected()
        }
        mBindingView.ivBack.setOnClickListener {
            finish()
        }
        mBindingView.addTv.setOnClickListener {
            // A null or blank QR url means no contact is configured, so a toast replaces the
            // popup.
            if (mQrUrl.isNullOrBlank()) {
                showToast("客服不存在".translate())
                return@setOnClickListener
            }
            // The blank check above guarantees mQrUrl is non-null here.
            WxBotPopup.show(mContext!!, mQrUrl!!)
        }
        // The button action is chosen in this order: login checks, missing id, already bought,
        // registration closed (stage 3), stage 9 reservation, and otherwise the purchase screen.
        mBindingView.appointTv.setOnClickListener {
            if (!UserInfoUtils.isLogin()) {
                NaviEngine.doJumpForward(
                    this,
                    Intent(mContext, LoginActivity::class.java)
                )
                return@setOnClickListener
            }
            // A logged-in state without stored user info is also sent to the login screen.
            if (UserInfoUtils.getUserInfo() == null) {
                NaviEngine.doJumpForward(
                    this,
                    Intent(mContext, LoginActivity::class.java)
                )
                return@setOnClickListener
            }

            if (mId.isNullOrEmpty()) return@setOnClickListener

            //跳转订单详情
            if (mOfflineDetail?.isBuy == 1) {
                // Already-bought courses open their order; a null orderId is passed as "".
                NewOrderDetailActivity.startActivity(mContext, mOfflineDetail?.orderId.orEmpty())
                return@setOnClickListener
            }

            //报名已结束直接拦截
            if (mOfflineDetail?.courseStage == 3) {
                // Stage 3 stops here with a toast before any price logic runs.
                ToastUtils.showShort("课程报名已结束".translate())
                return@setOnClickListener
            }

            // Stage 9 never opens the purchase screen. It sends a subscribe request, or shows a
            // toast if isSub == 1. A successful subscribe reloads the detail through the
            // subscribeData observer.
            if (mOfflineDetail?.courseStage == 9) {
                if (mOfflineDetail?.isSub == 1) {
                    //已预约
                    ToastUtils.showShort("已预约，请勿重复预约~".translate())
                } else {
                    //需要预约
                    mViewModel.requestSubscribe(mOfflineDetail!!.id)
                }
            } else {
                //判断价格，跳转报名确认
                if (mOfflineDetail == null) return@setOnClickListener
                // Price rule for paid courses (chargeType 1). The early-bird price applies when
                // earlyBird == 1 and responseDate is inside the early-bird window. Otherwise the
                // discount price applies when it is non-empty and responseDate is inside the enrol
                // window. Otherwise costPrice is used. Example: no early bird, discountPrice "99",
                // in window → "99"; outside the window → costPrice. Free courses pass the
                // untranslated free label instead of a number.
                var price = ""
                if (mOfflineDetail!!.chargeType == 1) {
                    if (mOfflineDetail!!.earlyBird == 1 && inTimeData(
                            mOfflineDetail!!.responseDate,
                            mOfflineDetail!!.earlyBirdBegin,
                            mOfflineDetail!!.earlyBirdEnd
                        )
                    ) {
                        //早鸟价格
                        price = mOfflineDetail!!.earlyBirdPrice.orEmpty()
                    } else {
                        if (mOfflineDetail!!.discountPrice
                                .isNullOrEmpty() || !inTimeData(
                                mOfflineDetail!!.responseDate,
                                mOfflineDetail!!.enrollBeginDate,
                                mOfflineDetail!!.enrollEndDate
                            )
                        ) {
                            //原价
                            price = mOfflineDetail!!.costPrice
                        } else {
                            price =
                                mOfflineDetail!!.discountPrice.orEmpty()
                        }
                    }
                } else {
                    price = "限时免费"
                }
                // A null surplus becomes 0; a null beginDate or stage becomes "".
                val bean = OfflineCourseApplyBean(
                    mId!!,
                    mOfflineDetail!!.courseName,
                    price,
                    mOfflineDetail!!.category,
                    mOfflineDetail!!.beginDate.orEmpty(),
                    mOfflineDetail!!.surplus?.toInt() ?: 0,
                    mOfflineDetail!!.stage.orEmpty(),
                    mOfflineDetail!!.chargeType,
                    mOfflineDetail!!.productServiceId
                )
                // Request code 1001 is the one onActivityResult checks to refresh the page.
                OfflineCoursePurchaseActivity.startActivity(
                    this, bean,
                    1001
                )
            }
        }
        // Sharing requires stored user info. The popup receives the course id from mId.
        mBindingView.ivShare.setOnClickListener {
            if (UserInfoUtils.getUserInfo() == null) {
                NaviEngine.doJumpForward(
                    this,
                    Intent(mContext, LoginActivity::class.java)
                )
                return@setOnClickListener
            }
            XPopup.Builder(this)
                .enableDrag(false)
                .dismissOnTouchOutside(true)
                .asCustom(SharePop(this, 3, mId!!))
                .show()
        }
        mBindingView.tvAddress.setOnClickListener {
            // offlineDetailRespond is only set by the detail observer, so taps before the first
            // result do nothing.
            offlineDetailRespond?.let { MapActivity.startActivity(this, it.lat, it.lng, it.address.orEmpty()) }
        }
        mBindingView.ivLocation.setOnClickListener {
            // The location icon repeats the address tap: both open the map at the course's
            // lat/lng.
            offlineDetailRespond?.let { MapActivity.startActivity(this, it.lat, it.lng, it.address.orEmpty()) }
        }
        mBindingView.evaluateTv.setOnClickListener {
            // The evaluation label acts as tab 4.
            mPosition = 4
            initTabSelected()
        }
        mBindingView.evalue.root.setOnClickListener {
            // Tapping the score card selects the evaluation tab and scrolls the tab strip to its
            // right end. It also collapses the app bar so the list is in view.
            mBindingView.evaluateTv.performClick()
            mBindingView.tabScrollView.fullScroll(View.FOCUS_RIGHT)
            mBindingView.appBarLayout.setExpanded(false, true)
        }
    }

    /**
     * Each observer handles only Success; errors and other states leave the page unchanged.
     */
    override fun initObserver() {
        mViewModel.detBeanLiveData.observe(this@OfflineDetailActivity) { it ->
            hideLoading()
            when (it) {
                is ResultState.Success -> {
                    it.data?.let { data ->
                        offlineDetailRespond = data
                        initCouresSiteView(data)
                        mViewModel.requestPreviousTrainee(data.id)
                        mViewModel.requestOfflineRelated(data.id, data.categoryId)
                        initDet(data)
                    }
                }

                is ResultState.Error -> {
                }

                else -> {}
            }
        }
        mViewModel.courseSiteData.observe(this@OfflineDetailActivity) { it ->
            when (it) {
                is ResultState.Success -> {
                    it.data?.let { data ->
                        mAdapter.showDownload = data.downloadConfig == 1
                        // A null containerList takes the empty-view path in initCourseSite.
                        initCourseSite(data.containerList)
                    }
                }

                is ResultState.Error -> {
                }

                else -> {}
            }
        }
        mViewModel.previousTraineeData.observe(this@OfflineDetailActivity) {
            when (it) {
                is ResultState.Success -> {
                    // Copied to a mutable list because initBrandView and the adapter take
                    // MutableList.
                    it.data?.let { data ->
                        initBrandView(data.toMutableList())
                    }
                }

                is ResultState.Error -> {
                }

                else -> {}
            }
        }
        mViewModel.offlineRelatedData.observe(this@OfflineDetailActivity) {
            when (it) {
                is ResultState.Success -> {
                    // An empty list shows the empty view rather than a blank tab.
                    it.data?.let { data ->
                        initRelatedList(data.toMutableList())
                    }
                }

                is ResultState.Error -> {
                }

                else -> {}
            }
        }

        mViewModel.subscribeData.observe(this) {
            // Only a non-null Success payload counts. The toast is followed by a fresh detail
            // request, so isSub and the button label are redrawn by initDet.
            if (it is ResultState.Success) {
                if (it.data != null) {
                    ToastUtils.showShort("预约成功".translate())
                    mId?.let { it1 -> mViewModel.requestDet(it1) }
                }
            }
        }
    }

    /**
     * Holds the same detail as mOfflineDetail but is set first, by the observer; the map clicks
     * read this one.
     */
    private var offlineDetailRespond: OfflineDetailRespond? = null

    /**
     * The scene tab and its underline show only when sceneId is non-null. initTabSelected runs
     * right after, so the underline finally follows mPosition (visible only for tab 3). The site
     * request is made only when a sceneId exists.
     */
    private fun initCouresSiteView(data: OfflineDetailRespond) {
        mBindingView.tvTabScene.visibleIf(data.sceneId != null)
        mBindingView.viewLineScene.visibleIf(data.sceneId != null)
        initTabSelected()
        data.sceneId?.let {
            mViewModel.requestCourseSite(it)
        }
    }

    private fun initCourseSite(data: MutableList<SceneRespond>?) {
        // Null and empty both show the "no data" view instead of replacing the list.
        if (data.isNullOrEmpty()) {
            mAdapter.setEmptyView(
                EmptyView(
                    mContext!!,
                    "暂无数据".translate(),
                    false
                )
            )
        } else {
            mAdapter.setList(data)
        }
    }

    /**
     * Non-empty lists replace the adapter data; otherwise the empty view is shown.
     */
    private fun initRelatedList(data: MutableList<RelatedRespond>) {
        if (data.size > 0) {
            mRelevanceAdapter.setList(data)
        } else {
            mRelevanceAdapter.setEmptyView(
                EmptyView(
                    mContext!!,
                    "暂无数据".translate(),
                    false
                )
            )
        }
    }

    /**
     * For a non-empty list, up to four brand logos are drawn as 20 dp round images. Each start
     * margin is 13 dp times its index (0, 13, 26, 39 dp). The whole list also goes to the grid
     * tab. For an empty list, the strip, the grid and the tab label with its underline are hidden.
     */
    private fun initBrandView(data: MutableList<PreviousTraineeRespond>) {
        if (data.size > 0) {
            mBindingView.llOfflineBrand.visible()
            // Cleared first because this runs again whenever the detail is reloaded.
            mBindingView.flOfflineBrand.removeAllViews()
            data.forEachIndexed { index, previousTraineeRespond ->
                if (index < 4) { //取前四个
                    val roundedImageView = RoundedImageView(mContext)
                    val params =
                        LinearLayout.LayoutParams(
                            DisplayUtil.dpToPx(20),
                            DisplayUtil.dpToPx(20)
                        )
                    params.marginStart = DisplayUtil.dpToPx(index * 13)
                    roundedImageView.setLayoutParams(params)
                    GlideUtils.showImage(
                        mContext,
                        previousTraineeRespond.brandLogo,
                        roundedImageView,
                        false,
                        0,
                        R.mipmap.work_picture_placeholder
                    )
                    roundedImageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    // A 50 dp corner on a 20 dp image is larger than half its side, which draws it
                    // as a circle.
                    roundedImageView.cornerRadius = DisplayUtil.dpToPx(50f)
                    roundedImageView.borderColor = ContextCompat.getColor(mContext!!, R.color.white)
                    roundedImageView.borderWidth = DisplayUtil.dpToPx(1f)
                    mBindingView.flOfflineBrand.addView(roundedImageView)
                }
            }

            // The count is the full list size, not the four drawn. Example: 6 brands with category
            // "X" give the ellipsis prefix plus the count text plus "·X"; exactly 4 brands get no
            // prefix.
            var showTvText = String.format("已有%s家品牌参与".translate(), data.size)
            if (data.size > 4) {
                showTvText = "……" + showTvText
            }
            if (mCategory.isNotEmpty()) {
                showTvText += "·" + mCategory
            }
            mBindingView.tvBrandTip.text = showTvText
            mPassAdapter.setList(data)
        } else {
            mBindingView.llOfflineBrand.gone()

            //往期学员不展示
            mBindingView.rvPast.gone()
            mBindingView.tvTabPast.gone()
            mBindingView.viewLinePast.gone()
        }
    }

    /**
     * Renders the whole header and price area from one detail result and stores it in
     * mOfflineDetail for the button handler. It runs again on every reload, so views it fills are
     * cleared or overwritten first.
     */
    private fun initDet(data: OfflineDetailRespond) {
        mOfflineDetail = data
        initScoreView()
        val isUseTutor = data.isUseTutor
        // The contact button depends on isUseTutor == 1 and on showPage; the QR url is taken only
        // when the list has entries.
        if (isUseTutor == 1) {
            initAssistant(data.showPage)
            if(data.wxQrcodeList!=null&& data.wxQrcodeList.size > 0){
                mQrUrl = data.wxQrcodeList[0]
            }
        } else {
            mBindingView.addTv.gone()
        }
        mCategory = data.category
        // The same cover feeds a blurred backdrop and the sharp cover image.
        GlideUtils.showBlurImage(
            mContext,
            data.cover,
            mBindingView.topIv
        )
        GlideUtils.showImage(
            mContext,
            data.cover,
            mBindingView.ivOfflineCover,
            false,
            0,
            R.mipmap.work_picture_placeholder
        )

        // Builds one flipper view per recent buyer, each with the buyer's avatar and the same
        // caption. An empty or null list still passes an empty view list to setViews.
        val flowList = mutableListOf<View>()
        if (!data.payedUserList.isNullOrEmpty()) {
            for (i in data.payedUserList!!.indices) {
                val payView = LayoutInflater.from(this).inflate(R.layout.item_offline_pay, null)
                val flowIcon = payView.findViewById<ImageView>(R.id.img_flow)
                val flowTv = payView.findViewById<TextView>(R.id.tv)
                flowTv.text = "刚刚购买了该课程".translate()
                Glide.with(mContext!!)
                    .load(data.payedUserList!![i].imgUrl)
                    .placeholder(R.mipmap.icon_placeholder)
                    .into(flowIcon)
                flowList.add(payView)
            }
        }
        mBindingView.upFilpper.setViews(flowList)

        //加横线
        mBindingView.tvOfflineDelPrice.paintFlags =
            mBindingView.tvOfflineDelPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        //翻译
        when (data.courseStage) {
            // Only stages 1, 2, 3 and 9 set the tip; any other value leaves its previous text.
            1 -> mBindingView.tvOfflineTip.text = "早鸟特惠报名".translate()
            2 -> mBindingView.tvOfflineTip.text = "报名进行中".translate()
            3 -> mBindingView.tvOfflineTip.text = "报名已结束".translate()
            9 -> mBindingView.tvOfflineTip.text = "预报名中".translate()
        }


        // Paid display mirrors the button's price rule. Amounts of 1 or more go through
        // toIntString; smaller amounts go through formatDecimal. Example: an early-bird price of
        // 0.5 uses formatDecimal, while 199 uses toIntString.
        if (data.chargeType == 1) { //付费
            if (data.earlyBird == 1 && inTimeData(
                    data.responseDate,
                    data.earlyBirdBegin,
                    data.earlyBirdEnd
                )
            ) { //早鸟
                //and 在时间内
                mBindingView.tvOfflinePrice.text =
                    if (data.earlyBirdPrice!!
                            .toDouble() >= 1
                    ) data.earlyBirdPrice.orEmpty().toIntString() else formatDecimal(
                        data.earlyBirdPrice.orEmpty()
                    )
                // The original price shows struck through with the ￥ prefix; the strike flag is
                // set above for every branch.
                mBindingView.tvOfflineDelPrice.text = "￥${
                    if (data.costPrice.orEmpty().toDouble() >= 1)
                        data.costPrice.orEmpty().toIntString() else formatDecimal(
                        data.costPrice.orEmpty())
                }"
                // Defaults to responseDate. A 10-character earlyBirdEnd (a day with no time) gets
                // " 00:00:00" appended so getTimeMill receives a full date-time.
                var endTime = data.responseDate
                if (data.earlyBirdEnd != null
                    && data.earlyBirdEnd!!.length == 10
                ) {
                    endTime = "${data.earlyBirdEnd} 00:00:00"
                }
                //倒计时
                initCountDownTimer(DateUtil.getTimeMill(endTime))
                mBindingView.llEarlybird.visible()
                mBindingView.tvShowEarlybird.text = "早鸟报名价".translate()
            } else {
                // The early-bird row hides here. In this path the label switches to the discount
                // wording, or hides when no discount is in effect.
                mBindingView.llEarlybird.gone()
                if(!data.discountPrice.isNullOrEmpty() && inTimeData(data.responseDate,data.enrollBeginDate,data.enrollEndDate)) {
                    //显示优惠
                    mBindingView.tvOfflinePrice.text =
                        if (data.discountPrice!!
                                .toDouble() >= 1
                        ) data.discountPrice.orEmpty().toIntString() else formatDecimal(
                            data.discountPrice.orEmpty()
                        )
                    mBindingView.tvOfflineDelPrice.text = "￥${
                        if (data.costPrice.orEmpty().toDouble() >= 1)
                            data.costPrice.orEmpty().toIntString() else formatDecimal(
                            data.costPrice.orEmpty())
                    }"
                    mBindingView.tvShowEarlybird.text = "优惠价".translate()
                }else {
                    // Cost price only: it always goes through formatDecimal, and the
                    // struck-through price and label are hidden.
                    mBindingView.tvOfflinePrice.text =
                        formatDecimal(
                            data.costPrice.orEmpty()
                        )
                    mBindingView.tvOfflineDelPrice.gone()
                    mBindingView.tvShowEarlybird.gone()
                }
            }
            // Paid courses label step two as payment; free ones, below, label it as platform
            // review.
            mBindingView.tvOfflineDetailCourse2.text = "支付课程".translate()
        } else {
            //隐藏原价
            mBindingView.tvOfflineDelPrice.gone()
            // Free courses hide every price extra and show the free label in an 18 sp size.
            mBindingView.tvShowEarlybird.gone()
            mBindingView.llEarlybird.gone()
            mBindingView.tvOfflinePrice1.gone()
            mBindingView.tvOfflinePrice.text = "限时免费".translate()
            mBindingView.tvOfflinePrice.textSize = 18F
            mBindingView.tvOfflineDetailCourse2.text = "平台审核".translate()
        }
        mBindingView.tvOfflineTitle.text = data.courseName
        // Hidden first so a reload without teachers clears the row. When teachers exist, the old
        // views are removed and one avatar-and-name view is added per teacher, followed by a
        // trailing "lecturer" label.
        mBindingView.llOfflineTeachers.gone()
        if (!data.teacherList.isNullOrEmpty()) {
            mBindingView.llOfflineTeachers.visible()
            try {
                mBindingView.llOfflineTeachers.removeAllViews()
            } catch (e: Exception) {
                Log.e("offline det ", " e-> ${e.message}")
            }
            for (person in data.teacherList) {
                val view = LayoutInflater.from(mContext!!)
                    .inflate(R.layout.item_offline_detail_teacher, null)
                view.findViewById<TextView>(R.id.tv_techer_tag).text =
                    person.teacherName
                val logo = view.findViewById<RoundedImageView>(R.id.img_teacher_icon)
                Glide.with(mContext!!)
                    .load(person.teacherAvatar)
                    .placeholder(R.mipmap.icon_placeholder)
                    .into(logo)
                mBindingView.llOfflineTeachers.addView(view)
            }
            val tView = TextView(mContext)
            tView.setTextColor(ContextCompat.getColor(this, R.color.white))
            tView.setPadding(DisplayUtil.dpToPx(10), 0, 0, 0)
            tView.text = "主讲".translate()
            mBindingView.llOfflineTeachers.addView(tView)
        }
        //时间
        if (data.enrollBeginDate != null
            && data.enrollEndDate != null
        ) {
            // Both enrol dates must be present; otherwise the field keeps its previous text. Each
            // date is reformatted from yyyy-MM-dd into the translated long pattern and joined with
            // " ~ ".
            mBindingView.tvAddTime.text =
                DateUtil.getDayOfString(
                    data.enrollBeginDate, "yyyy-MM-dd",
                    "yyyy年MM月dd日".translate()
                ) +
                    " ~ " + DateUtil.getDayOfString(
                data.enrollEndDate, "yyyy-MM-dd", "yyyy年MM月dd日".translate()
            )
        }
        if (data.beginDate != null &&
            data.endDate != null
        ) {
            // The course dates use the same rule: both beginDate and endDate are required.
            mBindingView.tvStartTime.text =
                DateUtil.getDayOfString(
                    data.beginDate, "yyyy-MM-dd",
                    "yyyy年MM月dd日".translate()
                ) +
                    " ~ " + DateUtil.getDayOfString(
                data.endDate, "yyyy-MM-dd", "yyyy年MM月dd日".translate()
            )
        }

        if (data.signInTime != null){
            val showTvText =DateUtil.getYmdMinuteOfString(data.signInTime)+" "+"开始签到".translate()
            // In Chinese the phrase follows the time after a space; in other languages the
            // translated phrase is appended with no space.
            val suffixStr =if(AppUtils.isZh) " ${DateUtil.getYmdMinuteOfString(data.signInTime)} 开始签到" else " ${DateUtil.getYmdMinuteOfString(data.signInTime)}"+"开始签到".translate()
            mBindingView.signDateLl.visible()
            mBindingView.signDateValueTv.setTextColor(mThemeColor)
            mBindingView.signDateValueTv.text = suffixStr
        }

        // The address row is visible only for a non-empty address, and the distance text below is
        // built only in that case.
        mBindingView.addressLl.visibleIf(!data.address.isNullOrEmpty())

        if (!data.address.isNullOrEmpty()) {
            var content: String
            // distance comes in kilometres. Values above 1.0 keep it with the kilometre label;
            // others are turned into metres for the metre label, so 0.5 gives "500". Whole values
            // print without decimals and others print with two, so 3.0 gives "3" and 2.456 "2.46".
            val distance = if (data.distance > 1.0f) data.distance else data.distance * 1000
            if (distance % 1.0f == 0.0f) {
                content = distance.toInt().toString()
            } else {
                content = String.format("%.2f", distance)
            }
            // Uses the same strict test as the conversion, so the unit always matches the number.
            // Exactly 1.0 is not above 1, so it shows as "1000" with the metre label.
            if (data.distance > 1.0f) {
                content += " "+"千米".translate()
            } else {
                content += " "+"米".translate()
            }

            //地址·距您多远
            mBindingView.tvAddress.text = String.format(
                "%s·距您%s".translate(),
                data.address,
                content
            )
        }
        // suitableCrowd is parsed as HTML, so its markup renders as styled text.
        mBindingView.tvOfflineDetailCourse.text = Html.fromHtml(data.suitableCrowd)
        // The course introduction goes into the WebView rather than a TextView.
        initWebView(data.introduction)

        var btnTip: String
        // isBuy == 1 takes priority over stage. Stage 3 also repaints the button grey with no
        // stroke, replacing the theme colour set in initColorState.
        if (data.isBuy == 1) {
            btnTip = "查看报名".translate()
        } else {
            if (data.courseStage == 9) {
                btnTip = "预约课程".translate()
            } else if (data.courseStage == 3) {
                btnTip = "报名结束".translate()
                mBindingView.appointTv.shapeDrawableBuilder.solidColor =
                    Color.parseColor("#CDD4E1")
                mBindingView.appointTv.shapeDrawableBuilder.strokeSize =
                    0
                mBindingView.appointTv.shapeDrawableBuilder.strokeColor =
                    Color.parseColor("#CDD4E1")
                mBindingView.appointTv.shapeDrawableBuilder.intoBackground()
            } else {
                btnTip = "立即报名".translate()
            }
        }

        mBindingView.appointTv.text = btnTip
        // The purchase bar appears only after a detail has rendered.
        mBindingView.purchaseLl.visible()
        // The notice shows only when discountConfig == 1 and details exist. Its click handler
        // captures this render's data, and each reload replaces it.
        mBindingView.discountNoticeRl.visibleIf(data.discountConfig == 1 && !data.discountConfigDetails.isNullOrEmpty())
        mBindingView.discountNoticeRl.setOnClickListener {
            CourseDiscountPopup.show(this.mContext, data.discountConfigDetails){

            }
        }
    }

    /**
     * Hides the score card, the evaluation tab and its underline when reviewNum is null or
     * converts to 0. Otherwise it shows the count, the average text (falling back to "0") and the
     * rating; an average that fails to parse rates 0.
     */
    private fun initScoreView() {
        val evalue = mBindingView.evalue
        val reviewNum = mOfflineDetail?.relationReviewInfo?.reviewNum
        if (null == reviewNum || mOfflineDetail?.relationReviewInfo?.reviewNum?.toInt() == 0){
            mBindingView.evalue.root.gone()
            mBindingView.evaluateTv.gone()
            mBindingView.evaluateLineView.gone()
            return
        }
        evalue.root.visible()
        val total = mOfflineDetail?.relationReviewInfo?.reviewNum?.toInt()?:0
        val totalTx = String.format("%s条评价".translate(),total.toString())
        evalue.totalTv.text = totalTx
        evalue.scoreTv.text = mOfflineDetail?.relationReviewInfo?.scoreAvg ?: "0"
        val ratingTotal =
            mOfflineDetail?.relationReviewInfo?.scoreAvg?.toFloatOrNull() ?: 0f
        evalue.ratingBar.rating = ratingTotal
        evalue.contentFlip.setDuration(1000)
        mBindingView.evaluateTv.visible()
    }

    /**
     * repeatOnLifecycle starts countDownLoop each time the activity reaches STARTED and cancels it
     * when the activity drops below STARTED. The launched job is stored so onDestroy can cancel
     * it.
     */
    private fun initCountDownTimer(countdownTime: Long) {
        mCountJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){
                countDownLoop(countdownTime = countdownTime,this@OfflineDetailActivity)
            }
        }
    }

    /**
     * Any showPage containing the character "1" shows the contact button; null, empty or other
     * values hide it.
     */
    private fun initAssistant(showPage: String?) {
        if (!showPage.isNullOrEmpty()) {
            if (showPage.contains("1")) {
                mBindingView.addTv.visible()
            } else {
                mBindingView.addTv.gone()
            }
        } else {
            mBindingView.addTv.gone()
        }
    }

    /**
     * Loads the introduction HTML with a null base URL, after passing it through forHtml, and
     * applies the shared settings extension first.
     */
    private fun initWebView(data: String) {
        mBindingView.webViewCourse.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
        mBindingView.webViewCourse.webViewClient = initWebViewClient()
        mBindingView.webViewCourse.settings.set()
        mBindingView.webViewCourse.loadDataWithBaseURL(null, data.forHtml(), "text/html", "UTF-8", null);
    }


    private fun initWebViewClient(): WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)

        }
    }

    /**
     * Each row is one city with its courses. The city name is cut at its first "市", so "AB市"
     * becomes "AB", and the station suffix plus the course count is appended only when the row has
     * courses. Example: 2 courses give the city + "站·2课程".
     */
    class RelevanceAdapter(val offlineDetailActivity: OfflineDetailActivity) :
        BaseQuickAdapter<RelatedRespond, BaseViewHolder>(R.layout.item_offline_detail_related, null) {
        override fun convert(holder: BaseViewHolder, item: RelatedRespond) {
            var cityStr = item.locationCity
            if (item.locationCity.contains("市")) {
                cityStr = item.locationCity.split("市")[0]
            }
            // Cleared on every bind because recycled holders still hold the previous row's course
            // views.
            holder.itemView.findViewById<LinearLayout>(R.id.ll_related_item).removeAllViews()
            if (item.courseList != null && item.courseList!!.size > 0) {
                val courseLayout =
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_related_item)
                cityStr += "站·" + item.courseList!!.size + "课程"

                for (bean in item.courseList!!) {
                    val itemView = OfflineRelatedItem(context)
                    itemView.setData(bean)
                    itemView.setOnClickListener {
                        // Opens another instance of this screen for the tapped course.
                        startActivity(context, bean.id)
                    }

                    itemView.setOnCallBackListener(object : OfflineRelatedItem.OnCallBackListener {
                        override fun onCallBack(mItemBean: CourseListBean) {
                            //跳转报名确认
                            var priceStr = mItemBean.discountPrice
                            if (mItemBean.earlyBirdPrice != null) {
                                priceStr = mItemBean.earlyBirdPrice
                            } else if (mItemBean.discountPrice == null) {
                                priceStr = mItemBean.costPrice
                            }
                            val bean = OfflineCourseApplyBean(
                                mItemBean.id, mItemBean.courseName, priceStr,
                                mItemBean.category,
                                mItemBean.beginDate.orEmpty(),
                                mItemBean.surplus?.toInt() ?: 0,
                                mItemBean.stage ?: "",
                                mItemBean.chargeType, mItemBean.productServiceId
                            )
                            OfflineCoursePurchaseActivity.startActivity(
                                offlineDetailActivity,
                                bean, 1001
                            )
                        }

                    })
                    courseLayout.addView(itemView)
                }
            }
            holder.setText(R.id.tv_related_name, cityStr)
        }

    }

    /**
     * Shows each previous trainee's brand name and logo in the grid tab.
     */
    class PassAdapter :
        BaseQuickAdapter<PreviousTraineeRespond, BaseViewHolder>(
            R.layout.item_offline_detail_pass,
            null
        ) {
        override fun convert(holder: BaseViewHolder, item: PreviousTraineeRespond) {
            holder.setText(R.id.tv_pass_tag, item.brandName)
            val logo = holder.getView<RoundedImageView>(R.id.img_pass_icon)
            GlideUtils.showImage(context, item.brandLogo, logo)
        }

    }

    /**
     * Each scene item has a title and a three-column grid of its file images; tapping an image
     * opens a full-screen preview of that item's images.
     */
    class SceneAdapter(val offlineDetailActivity: OfflineDetailActivity) :
        BaseQuickAdapter<SceneRespond, BaseViewHolder>(R.layout.item_offline_detail_scene, null) {
        var showDownload = false

        override fun convert(holder: BaseViewHolder, item: SceneRespond) {
            holder.setText(R.id.tv_item_title, item.name)
            val view = holder.getView<RecyclerView>(R.id.rv_item_scene)
            // A new layout manager and nested adapter are created on every bind, so a recycled row
            // never shows another item's images.
            view.layoutManager = GridLayoutManager(context, 3)
            val mAdapter = NestedAdapter()
            val fileList = item.fileList
            // Captured by the click listener so the preview shows this item's images. A null
            // fileUrl becomes "", and a null fileList leaves the list empty.
            var mList: MutableList<String> = mutableListOf()
            if (fileList != null) {
                mList = fileList
                    .map { p -> p.fileUrl ?: "" }
                    .toMutableList()
                mAdapter.data = mList
            }
            view.adapter = mAdapter
            mAdapter.setOnItemClickListener(object : NestedAdapter.OnItemClickListener {
                override fun onClick(v: View?, i: Int) {
                    // 预览现场图片，按配置决定是否允许下载
                    val medias = ArrayList<LocalMedia>()
                    for (url in mList) {
                        medias.add(LocalMedia.generateHttpAsLocalMedia(url))
                    }
                    // The preview opens at the tapped index i. The download button is hidden
                    // unless showDownload is true.
                    PictureSelector.create(offlineDetailActivity)
                        .openPreview()
                        .isPreviewFullScreenMode(true)
                        .isHidePreviewDownload(!showDownload)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                            override fun onPreviewDelete(position: Int) {

                            }

                            override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                                // Returns the opposite of showDownload, so the long-press result
                                // follows the same setting as the download button.
                                return !showDownload
                            }
                        })
                        .startActivityPreview(i, false, medias)
                }
            })
        }
    }

    /**
     * Loads each image URL into a square cell, using the same placeholder for loading and for
     * errors, and reports taps through its own listener interface.
     */
    class NestedAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_icon_scene, null) {
        private var mOnItemClickListener: OnItemClickListener? = null
        override fun convert(holder: BaseViewHolder, item: String) {
            val img = holder.getView<ShapeImageView>(R.id.img_scene)
            Glide.with(context).load(item)
                .placeholder(R.drawable.ic_place_holder)
                .error(R.drawable.ic_place_holder)
                .into(img)
            img.setOnClickListener { v: View? ->
                if (null != mOnItemClickListener) {
                    // adapterPosition is read at tap time, so it matches the row's current
                    // position even after the list has changed.
                    mOnItemClickListener!!.onClick(v, holder.adapterPosition)
                }
            }
        }

        fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
            mOnItemClickListener = onItemClickListener
        }

        interface OnItemClickListener {
            fun onClick(v: View?, i: Int)
        }
    }


    /**
     * The countdown job is cancelled before the base teardown, then the WebView history is
     * cleared.
     */
    override fun onDestroy() {
        mCountJob?.cancel()
        super.onDestroy()
        mBindingView.webViewCourse.clearHistory()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the purchase screen's code 1001 with RESULT_OK triggers a reload, which redraws
        // stock and button state.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            initData()
        }
    }

    /**
     * Restyles all five tabs from mPosition: the active tab gets its underline, dark 16 sp text
     * and its content block; the others are grey 14 sp and hidden. The tab strip scrolls fully
     * left for tab 0 and fully right for tab 3; other tabs keep the current scroll.
     */
    private fun initTabSelected() {
        mBindingView.viewLineCourse.visibleIf(mPosition == 0)
        mBindingView.viewLineRelevance.visibleIf(mPosition == 1)
        mBindingView.viewLinePast.visibleIf(mPosition == 2)
        mBindingView.viewLineScene.visibleIf(mPosition == 3)
        mBindingView.evaluateLineView.visibleIf(mPosition == 4)
        if (mPosition == 0) {
            mBindingView.tabScrollView.fullScroll(View.FOCUS_LEFT)
        } else if (mPosition == 3) {
            mBindingView.tabScrollView.fullScroll(View.FOCUS_RIGHT)
        }

        mBindingView.tvTabCourse.setTextColor(Color.parseColor(if (mPosition == 0) "#212121" else "#898989"))
        mBindingView.tvTabCourse.textSize = if (mPosition == 0) 16f else 14f
        mBindingView.tvTabRelevance.setTextColor(Color.parseColor(if (mPosition == 1) "#212121" else "#898989"))
        mBindingView.tvTabRelevance.textSize = if (mPosition == 1) 16f else 14f
        mBindingView.tvTabPast.setTextColor(Color.parseColor(if (mPosition == 2) "#212121" else "#898989"))
        mBindingView.tvTabPast.textSize = if (mPosition == 2) 16f else 14f
        mBindingView.tvTabScene.setTextColor(Color.parseColor(if (mPosition == 3) "#212121" else "#898989"))
        mBindingView.tvTabScene.textSize = if (mPosition == 3) 16f else 14f
        mBindingView.evaluateTv.setTextColor(Color.parseColor(if (mPosition == 4) "#212121" else "#898989"))
        mBindingView.evaluateTv.textSize = if (mPosition == 4) 16f else 14f


        mBindingView.llCourse.visibleIf(mPosition == 0)
        mBindingView.rvRelevance.visibleIf(mPosition == 1)
        mBindingView.rvPast.visibleIf(mPosition == 2)
        mBindingView.rvScene.visibleIf(mPosition == 3)
        mBindingView.evaFrameLayout.visibleIf(mPosition == 4)
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context?, id: String) {
            val intent = Intent(context, OfflineDetailActivity::class.java)
            intent.putExtra("id", id)
            context?.startActivity(intent)
        }
    }

    /**
     * Accumulates flip views across calls; it is never cleared in the code shown.
     */
    private val mContentViews:MutableList<View> = arrayListOf()
    /**
     * Inflates one flip view per evaluation, at most the first 10 of the list, and hands the
     * accumulated views to the score card's flipper. It returns at once for an empty list or once
     * more than 10 views are held.
     */
    fun initContentFlip(list:List<EvaluationItemBean>) {
        if (list.size <=0 || mContentViews.size > 10)return
        val maxSize: Int = if (list.size > 10) 10 else list.size
        for (i in 0 until maxSize) {
            val item = list[i]
            val contentLayout = LayoutInflater.from(mContext).inflate(R.layout.include_offline_evaluation_flipe_layout,null)
            contentLayout.findViewById<TextView>(R.id.contentTv).text =item.content
            contentLayout.findViewById<TextView>(R.id.personTv).text = item.name
            // Shows the brand name, plus "-position" when a position is present.
            contentLayout.findViewById<TextView>(R.id.positionTv).text = "%s%s".format(item.brandName,if (item.position.isNullOrEmpty()) "" else "-${item.position}")

            mContentViews.add(contentLayout)
        }
        mBindingView.evalue.contentFlip.setViews(mContentViews, true)
    }

    /**
     * Binds one evaluation row. The "分" suffix is added only in Chinese, and a missing or
     * unparsable rating shows as 0 stars.
     */
    class EvaluateAdapter : BaseQuickAdapter<EvaluationItemBean, BaseViewHolder>(R.layout.item_evaluate_course_layout, null) {
        override fun convert(holder: BaseViewHolder, item: EvaluationItemBean) {
            holder.setText(R.id.personTv, item.name)
                .setText(R.id.positionTv, item.brandName + if (item.position.isNullOrEmpty()) "" else "-${item.position}")
                .setText(R.id.contentTv, item.content)
                .setText(R.id.scoreTv, (item.rating ?: "") + if (AppUtils.isZh) "分" else "")
                .getView<NiceRatingBar>(R.id.ratingBar).rating = item.rating?.toFloatOrNull() ?: 0F
        }
    }
}
