/*
 * Runs a three-step company certification form. Step one collects a brand, a company name and a
 * taxpayer id, which is looked up each time the company field loses focus. The bottom button then
 * asks the view model whether the company is already certified, and either offers to apply to the
 * existing record or, after an upload-state check, opens step two. Step two adds a logo, an
 * industry and a headquarters city, then shows three certification routes, each opening
 * CertifySubmitActivity with the shared CustomerCreateBean. Listeners write into that bean and
 * into fields such as mStep and hasRead, and view-model replies arrive through the observers set
 * up in initObserver.
 */
package com.galmero.weihai.certify

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.gzuliyujiang.wheelpicker.LinkagePicker
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.galmero.commonlib.Config
import com.galmero.commonlib.PermissionInterceptor
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.FileUtils
import com.galmero.commonlib.utils.ImageUtils
import com.galmero.commonlib.utils.InputKeyUtils
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.utils.SpanUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.AreasBean
import com.galmero.weihai.bean.BrandMatchBean
import com.galmero.weihai.bean.CertifyCompanyBean
import com.galmero.weihai.bean.CustomerCreateBean
import com.galmero.weihai.bean.IndustryBean
import com.galmero.weihai.bean.ProvinceCityBean
import com.galmero.weihai.databinding.ActivityCompanyCertBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.event.CertifyCreatedEvent
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.isOnShow
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.h5.SaasWebActivity
import com.galmero.weihai.track.TrackEventManager
import com.galmero.weihai.utils.BaiduLocationUtils
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.vm.CompanyCertifyViewModel
import com.galmero.weihai.widget.BrandSelectPopup
import com.galmero.weihai.widget.pop.ApplyConfirmPopupView

import io.reactivex.functions.Consumer

import java.io.File

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Keeps the form's progress in fields rather than reading it back from views. Each server call
 * goes through the view model, and its reply comes back through a LiveData observer that moves the
 * form forward.
 */
class CompanyCertActivity : BaseVMActivity<ActivityCompanyCertBinding, CompanyCertifyViewModel>() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context?) {
            val intent = Intent(context, CompanyCertActivity::class.java)
            context?.startActivity(intent)
        }
    }

    /**
     * Holds the last industry picked; its id is written into the upload bean as text.
     */
    private var mIndustryCateBean: IndustryBean? = null
    private var mBrandAdapter: BrandTextAdapter? = null
    val TAG = "CompanyCertActivity"


    /**
     * Tells initAreasData how to read the next areas reply. The value 1 means a province list is
     * expected; any other value means a city list for that province.
     */
    private var mPid = 1
    /**
     * Holds the current step: 1 shows the base section, 2 adds the detail section, 3 shows the
     * certification routes. initCheck and onBackPressed branch on it.
     */
    private var mStep = 1
    /**
     * Holds the taxpayer id from the last lookup, and is reset to empty when the lookup returns
     * nothing.
     */
    private var mTinCode = ""
    /**
     * Holds the local path of the photo taken or the image picked, which uploadLogoFile compresses
     * and uploads.
     */
    private var mFilePath = ""
    /**
     * Holds the brand search text. It is taken from the brand label on click, or from the popup
     * when a typed name is confirmed.
     */
    private var mKeywords = ""
    /**
     * Holds the server URL of the uploaded logo; step two cannot pass its check while this is
     * empty.
     */
    private var mLogoUrl = ""

    /**
     * Maps each province to its cities. An empty list means the cities have not been fetched yet.
     * The whole map is copied into the city picker after every areas reply.
     */
    private val mAreasMap: MutableMap<AreasBean, List<AreasBean>?> = mutableMapOf()
    /**
     * Runs the timer that hides the agreement tip on the main thread. It is cancelled in onDestroy
     * so that a pending hide does not touch views after the activity is gone.
     */
    private val mMainScope = MainScope()
    /**
     * The request code for the camera, which onActivityResult uses to tell a camera result from a
     * gallery pick.
     */
    private val REQUEST_IMAGE_CAPTURE = 100
    /**
     * The request code for a gallery pick.
     */
    private val REQUEST_IMAGE_PICK = 101

    /**
     * Holds the brand chosen from the popup list. Its brandId goes to checkCertifyState, and an
     * empty string is sent when no brand was picked.
     */
    private var mSelectBrand: BrandMatchBean? = null
    private var mCityPicker: LinkagePicker? = null
    private var mCategoryPicker: OptionPicker? = null

    private var mCompanyName = ""
    /**
     * The file the camera writes into. It must stay set until onActivityResult reads its path,
     * since the camera result carries no data.
     */
    private var mLogoFile: File? = null

    /**
     * The theme color, read once when the activity is created and used for the button, both
     * pickers, the tip text and the agreement span.
     */
    private var mThemeColor = DecorationManager.getCurrentWithDef()
    private var mBrandPopup: PopupWindow? = null
    /**
     * Collects the form values and is handed to CertifySubmitActivity. Every write uses a safe
     * call, so values set while it is still null are not kept.
     */
    private var mUploadBean: CustomerCreateBean? = null
    private var mBrandPopView: View? = null
    /**
     * The state of the agreement checkbox. Both step checks and every certification route require
     * it to be true.
     */
    private var hasRead = false
    private var hasCheckState = false

    /**
     * The brand popup, built on the first brand-list reply and reused after that.
     */
    private var mBrandPop: BrandSelectPopup? = null
    private var isSetBrand = false
    /**
     * The XPopup wrapper around the brand popup. It is kept because it is not destroyed on
     * dismiss, so it can be shown again.
     */
    private var mPop: BasePopupView? = null

    /**
     * The order of these calls matters. initPicker must run before initClick, because initClick
     * attaches the picker listeners through safe calls and would attach none to pickers not yet
     * created.
     */
    override fun initView() {

        TrackEventManager.uploadEventInfo(
            null,
            "page_view",
            null,
            "124935_1_SYS_mu_wode_124935",
            TAG
        )
        initBar()
        initPicker()
        initClick()
        initPrivateText()
        initColorState()
        initTranslate()
    }

    /**
     * Sets every visible label through translate. In Chinese, the multi-line tips are set with
     * real line breaks; otherwise the key handed to translate spells each break as a backslash
     * followed by n.
     */
    private fun initTranslate() {
        mBindingView.apply {
            tipsTv.text = translate("请阅读并同意下方协议")
            tvTitle.text = translate("企业认证")
            botTv.text = translate("下一步")

            detLl.apply {
                companyTitleTv.text = translate("企业logo")
                industryLabel.setTitle(translate("所属行业"))
                industryLabel.getRightText().setHint(translate("请选择"))
                cityLabel.setTitle(translate("总部城市"))
                cityLabel.getRightText().setHint(translate("请选择"))
                addressTitleTv.text = translate("详细地址")
                addressEt.setHint(translate("请输入"))
            }

            baseLl.apply {
                if (AppUtils.isZh) {
                    titleTv.text =
                        "温馨提示：\n1、请输入与营业执照上名称一致的公司名称；\n2、请输入准确的品牌名称；"
                } else {
                    titleTv.text =
                        translate("温馨提示：\\n1、请输入与营业执照上名称一致的公司名称；\\n2、请输入准确的品牌名称；")
                }
                brandLabel.setTitle(translate("品牌名称"))
                brandLabel.getRightText().setHint(translate("请选择"))
                companyLabel.setTitle(translate("企业名称"))
                companyLabel.getEditText().setHint(translate("请输入0/100"))
                tinLabel.setTitle(translate("纳税识别号"))
                tinLabel.getRightText().setHint(translate("根据企业名称自动带出"))
            }



            wayLl.apply {
                firstTitleTv.text = translate("营业执照+企业邮箱")
                // Both branches still pass through translate. Only the form of the line break in
                // the key differs.
                contentTv.text = translate(
                    if (AppUtils.isZh) {
                        "您还未完成企业认证，认证成功后，\n开启专属企业服务"
                    } else {
                        "您还未完成企业认证，认证成功后，\\n开启专属企业服务"
                    }
                )
                firstTv.text = translate("立即认证")

                secondTitleTv.text = translate("营业执照+企业授权书认证")
                contentSecondTv.text = translate(
                    if (AppUtils.isZh) {
                        "您还未完成企业认证，认证成功后，\n开启专属企业服务"
                    } else {
                        "您还未完成企业认证，认证成功后，\\n开启专属企业服务"
                    }
                )
                secondTv.text = translate("立即认证")

                thirdTitleTv.text = translate("营业执照+社保缴纳记录认证")
                contentThirdTv.text = translate(
                    if (AppUtils.isZh) {
                        "您还未完成企业认证，认证成功后，\n开启专属企业服务"
                    } else {
                        "您还未完成企业认证，认证成功后，\\n开启专属企业服务"
                    }
                )
                thirdTv.text = translate("立即认证")
            }
        }
    }

    /**
     * Applies the decoration background to the root view, then fills the bottom button with the
     * theme color; intoBackground is what puts the built shape on the view.
     */
    private fun initColorState() {
        DecorationManager.initBackground(
            mContext,
            mBindingView.root
        )
        mBindingView.botTv.shapeDrawableBuilder.apply {
            setSolidColor(mThemeColor)
            intoBackground()
        }
    }

    /**
     * keyboardEnable makes the layout adjust for the soft keyboard. When the keyboard closes,
     * clearFocus takes focus off the company field, which fires its focus listener and so the
     * taxpayer-id lookup.
     */
    private fun initBar() {
        ImmersionBar.with(this).apply {
            keyboardEnable(true).init()
            setOnKeyboardListener { isPopup, keyboardHeight ->
                if (!isPopup) {
                    clearFocus()
                }
            }
        }
    }

    private fun initTest() {
        mBindingView.baseLl.baseRoot.gone()
        mBindingView.detLl.detRoot.gone()
        mBindingView.wayLl.wayRoot.visible()
        mBindingView.botTv.gone()
    }

    /**
     * Colors only the agreement title. The span runs from the end of the prefix to the end of the
     * joined text; with the untranslated strings of 7 and 15 characters, that is 7 to 22.
     */
    private fun initPrivateText() {

        val signName = translate("我已阅读并同意")
        val company = translate("《实名认证及在职认证服务协议》")
        val builder =
            SpanUtils.setStrCorlor(
                signName + company,
                mThemeColor,
                signName.length,
                (signName + company).length
            )
        mBindingView.privateTv.text = builder

    }


    private fun initClick() {
        initEditActionListener()
        mBindingView.ivBack.setOnClickListener {
            onBackPressed()
        }
        // Uses the label's current text as the search keyword, passes it to an existing popup, and
        // asks for matching brands. The reply reaches initBrandPop through the onBrandList
        // observer.
        mBindingView.baseLl.brandLabel.setOnClickListener {
            mKeywords = mBindingView.baseLl.brandLabel.getContent()
            mBrandPop?.setKeyword(mKeywords)
            mViewModel.getBrandList(mKeywords)

        }

        // Any edit to the name sets the step back to 1, so the next tap on the button re-runs the
        // step-one checks and the server checks for the new name. The clear icon shows only while
        // the text is not empty.
        mBindingView.baseLl.companyLabel.onTextChanged {
            mStep = 1
            mCompanyName = it
            mUploadBean?.companyName = it

            mBindingView.baseLl.comClearIv.visibleIf(it.isNotEmpty())

        }
        // The lookup runs on every loss of focus, including one caused by a tap outside the field
        // or by the keyboard closing, and it sends whatever name is current, even an empty one.
        mBindingView.baseLl.companyLabel.getEditText().setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                mViewModel.getTinCode(mCompanyName)
            }
        }
        mBindingView.detLl.addressEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Copies each change of the address into the bean. No step check reads this field.
            override fun afterTextChanged(s: Editable) {
                val addressDetails = s.toString()
                mUploadBean?.let {
                    it.addressDetails = addressDetails
                }
            }

        })
        mBindingView.botTv.setOnClickListener {
            initCheck()
        }
        mBindingView.detLl.logoRl.setOnClickListener {
            initLogo()
        }
        mBindingView.detLl.industryLabel.onClickListener {
            mCategoryPicker?.show()
        }
        mBindingView.detLl.cityLabel.onClickListener {
            mCityPicker?.show()
        }

        // Records the industry, shows its text, and stores its id as a string. Setting the default
        // position makes the wheel reopen on the row just picked.
        mCategoryPicker?.setOnOptionPickedListener { position, item ->
            val bean: IndustryBean = item as IndustryBean
            mIndustryCateBean = bean
            mBindingView.detLl.industryLabel.setRightText("select", bean.provideText())
            mUploadBean?.industryType = "${mIndustryCateBean?.id}"
            mCategoryPicker?.setDefaultPosition(position)
        }
        // Fires as the wheels move, before the choice is confirmed. It is used only to load a
        // province's cities the first time that province is reached.
        mCityPicker?.setOnPickerSelectedListener { first, second, third ->
            val province: AreasBean = first as AreasBean
            val areasList = mAreasMap[province]
            // Cities of this province are not loaded yet
            if (areasList.isNullOrEmpty()) {
                mViewModel.getAreasList(province.id)
                // mPid leaves 1, so initAreasData reads the reply as cities and files them under
                // the province their pid names, even if another province was selected meanwhile.
                mPid = province.id
            }
        }
        // Shows the province alone when there is no city or when the city has the same label;
        // otherwise the two labels are joined. For example, province "A" and city "B" give "AB",
        // while "X" and "X" give "X". A missing city is stored as an empty id.
        mCityPicker?.setOnLinkagePickedListener { first, second, third ->
            val province: AreasBean? = first as AreasBean?
            val city: AreasBean? = second as AreasBean?
            val labelName =
                if (city == null || province?.label == city.label) province?.label else province?.label + city.label
            mBindingView.detLl.cityLabel.setRightText("select", labelName ?: "")

            mUploadBean?.provinceId = "${province?.id}"
            mUploadBean?.cityId = "${city?.id ?: ""}"

        }
        // Each card passes its route type to goCertify: 1 for the company email, 2 for the
        // authorization letter, 3 for the social security records, matching the card titles.
        mBindingView.wayLl.firstCl.setOnClickListener {
            goCertify(1)
        }

        mBindingView.wayLl.secondCl.setOnClickListener {
            goCertify(2)
        }

        mBindingView.wayLl.thirdCl.setOnClickListener {
            goCertify(3)
        }

        // Toggles the agreement flag and mirrors it in the selected state of the checkbox icon.
        mBindingView.docLl.setOnClickListener {
            hasRead = !hasRead
            mBindingView.selectIv.isSelected = hasRead
        }
        // Starts a chain of calls: getPrivateInfo, then getCoverUrl in its observer, then the web
        // page opened from the onCoverUrlResult observer.
        mBindingView.privateTv.setOnClickListener {
            mViewModel.getPrivateInfo()
        }
        // Emptying the field fires the text listener, which sets the step to 1 and hides this
        // icon.
        mBindingView.baseLl.comClearIv.setOnClickListener {
            mBindingView.baseLl.companyLabel.getEditText().setText("")
        }

        mBindingView.detLl.locIv.setOnClickListener {
            initLocation()
        }


    }

    /**
     * Fetches the current address straight away when location permission is already granted;
     * otherwise it first asks for permission. Writing into the address field fires its
     * TextWatcher, so the bean's address follows. An empty address is written and a toast is shown
     * when no address comes back.
     */
    private fun initLocation() {
        if (XXPermissions.isGranted(
                this,
                Permission.ACCESS_FINE_LOCATION,
                Permission.ACCESS_COARSE_LOCATION
            )
        ) {
            showLoading()
            BaiduLocationUtils.getInstance(this).fetchCurrentLocation { location ->
                hideLoading()
                Log.e(TAG, "address #${location?.addrStr}")
                mBindingView.detLl.addressEt.setText(location?.addrStr ?: "")
                if (location == null || location?.addrStr.isNullOrEmpty()) {
                    ToastUtils.showShort(translate("当前位置获取失败"))
                }
            }
        } else {
            // Fetches the address only when every requested permission is granted. A partial or
            // full refusal only shows a hint to enable location in settings.
            XXPermissions.with(this)
                // 申请定位权限
                .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
                // 设置权限请求拦截器
                .interceptor(
                    PermissionInterceptor(
                        translate("访问用户定位权限，用于获取店铺位置信息")
                    )
                )
                .request { permissions: MutableList<String>, all: Boolean ->
                    if (all) {
                        showLoading()
                        BaiduLocationUtils.getInstance(this)
                            .fetchCurrentLocation { location ->
                                hideLoading()
                                Log.e(TAG, "address #${location?.addrStr}")
                                mBindingView.detLl.addressEt.setText(location?.addrStr ?: "")
                                if (location == null || location?.addrStr.isNullOrEmpty()) {
                                    ToastUtils.showShort(translate("当前位置获取失败"))
                                }
                            }
                    } else {
                        ToastUtils.showShort(
                            translate("请在设置中开启定位权限")
                        )
                    }
                }
        }
    }

    /**
     * Passes the route type and the shared bean to the submit screen and stays open itself. The
     * activity is closed later by CertifyCreatedEvent or by the user.
     */
    private fun goCertify(type: Int) {
        if (hasRead) {
            CertifySubmitActivity.startActivity(mContext, type, mUploadBean)
        } else {
            showSpecialToast()
        }
    }

    /**
     * Returns early while the tip is already showing, so repeated taps never start overlapping
     * timers. Each tip stays for 1500 ms and is then hidden.
     */
    private fun showSpecialToast() {
        if (mBindingView.tipsTv.isOnShow()) {
            return
        }
        mBindingView.tipsTv.visible()
        mMainScope.launch {
            kotlinx.coroutines.delay(1500)
            mBindingView.tipsTv.gone()
        }
    }

    /**
     * Row 1 of the bottom list opens the gallery and any other row opens the camera. The list is
     * not destroyed on dismiss.
     */
    private fun initLogo() {
        XPopup.Builder(this)
            .isDarkTheme(false)
            .isDestroyOnDismiss(false)
            .asBottomList("", arrayOf(translate("拍照"), translate("相册"))) { position, text ->
                if (position == 1) {
                    openGallery()
                } else {
                    dispatchTakePictureIntent()
                }
            }
            .show()
    }

    /**
     * Runs the checks of the current step in order and stops at the first one that fails, with a
     * toast naming it. A passing step one only asks the server. Moving to step two happens in the
     * observers, while step two moves to step three directly. Step 3 has no branch, and the button
     * is hidden then.
     */
    private fun initCheck() {
        when (mStep) {
            1 -> {
                // The brand is checked through the bean, which is set only by a pick or a
                // confirmed keyword in the popup, not by text in the label.
                if (mUploadBean?.brandName.isNullOrEmpty()) {
                    ToastUtils.showShort(translate("请输入品牌名称"))
                    return
                }
                if (mCompanyName.isEmpty()) {
                    ToastUtils.showShort(translate("请输入企业名称"))
                    return
                }
                // The taxpayer id is read from the label rather than from mTinCode, so whatever
                // the label shows is sent.
                if (mBindingView.baseLl.tinLabel.getContent().isEmpty()) {
                    ToastUtils.showShort(translate("请填写企业纳税识别号"))
                    return
                }
                if (!hasRead) {
                    showSpecialToast()
                    return
                }
                // The reply arrives in the onCertifyState observer. An empty list there leads to
                // checkUploadState, and a non-empty list leads to the apply popup.
                mViewModel.checkCertifyState(
                    mCompanyName, mBindingView.baseLl.tinLabel.getContent(),
                    mSelectBrand?.brandId ?: ""
                )
            }
            2 -> {
                if (mLogoUrl.isEmpty()) {
                    ToastUtils.showShort(String.format("%s %s", translate("请选择"), translate("企业logo")))
                    return
                }
                if (mBindingView.detLl.industryLabel.getContent().isEmpty()) {
                    ToastUtils.showShort(String.format("%s %s", translate("请选择"), translate("行业品类")))
                    return
                }
                if (mBindingView.detLl.cityLabel.getContent().isEmpty()) {
                    ToastUtils.showShort(String.format("%s %s", translate("请选择"), translate("总部城市")))
                    return
                }
                if (!hasRead) {
                    showSpecialToast()
                    return
                }
                initStep3()
            }
        }


    }

    /**
     * Hides both form sections and the button, and shows the three route cards, which then become
     * the only way forward.
     */
    private fun initStep3() {
        mStep = 3
        mBindingView.baseLl.baseRoot.gone()
        mBindingView.detLl.detRoot.gone()
        mBindingView.wayLl.wayRoot.visible()
        mBindingView.botTv.gone()
    }

    /**
     * Reverses initStep3 by showing both form sections and the button again. It is reached only
     * through onBackPressed while on step 3.
     */
    private fun backToStep2() {
        mStep = 2
        mBindingView.baseLl.baseRoot.visible()
        mBindingView.detLl.detRoot.visible()
        mBindingView.wayLl.wayRoot.gone()
        mBindingView.botTv.visible()
    }

    /**
     * Sets mPid to 1 before asking for areas with parent 1, so initAreasData reads the reply as
     * provinces. The detail section is shown below the base section, which stays visible.
     */
    private fun initStep2() {
        mStep = 2
        mViewModel.getIndustryCategoryList()
        mPid = 1
        mViewModel.getAreasList(1)

        mBindingView.detLl.detRoot.visible()

    }


    /**
     * The null checks make each picker get built and styled only once, even if this method runs
     * again.
     */
    private fun initPicker() {
        if (mCategoryPicker == null) {
            mCategoryPicker = OptionPicker(this).apply {
                titleView.setTextColor(Color.BLACK)

                topLineView?.gone()
                setThemeColor(mThemeColor)
                wheelLayout?.setSelectedTextColor(mThemeColor)
                setTitle(translate("选择行业品类"))
                setBtnTxt(translate("确定"))
            }
        }
        if (mCityPicker == null) {
            mCityPicker = LinkagePicker(this).apply {
                titleView.setTextColor(Color.BLACK)

                topLineView?.gone()
                setThemeColor(mThemeColor)
                wheelLayout?.setSelectedTextColor(mThemeColor)
                setTitle(translate("请选择省市"))
                setBtnTxt(translate("确定"))
            }
        }
    }

    /**
     * Only Success states are acted on; Error and Loading are received and ignored by every
     * observer here.
     */
    override fun initObserver() {
        mViewModel.onBrandList().observe(this) { state ->

            when (state) {
                is ResultState.Success -> {
                    initBrandPop(state.data)

                }
                is ResultState.Error -> {}
                is ResultState.Loading -> {}
                else -> {}
            }
        }

        /**
         * 获取纳税人识别号
         */
        mViewModel.onTinCode().observe(this) { state ->

            when (state) {
                is ResultState.Success -> {
                    // An empty reply clears the number and shows a red hint. Otherwise the number
                    // is shown in the label and stored in the bean.
                    if (state.data.isNullOrEmpty()) {
                        initEmptyTinCode()
                    } else {
                        mTinCode = state.data ?: ""
                        mBindingView.baseLl.tinLabel.setRightText("show", state.data ?: "")
                        mUploadBean?.taxpayerIdentity = state.data ?: ""
                    }
                }
                is ResultState.Error -> {}
                is ResultState.Loading -> {}
                else -> {}
            }
        }

        /**
         * 上传Logo
         */
        mViewModel.onUploadFile().observe(this) { state ->

            when (state) {
                is ResultState.Success -> {
                    // Stores the URL, which step two checks for, copies it into the bean, and
                    // loads it into the logo view.
                    mLogoUrl = state.data?.url ?: ""
                    mUploadBean?.apply {
                        logoUrl = mLogoUrl
                    }
                    GlideUtils.showImage(
                        mContext,
                        mLogoUrl,
                        mBindingView.detLl.logoIv
                    )
                }
                is ResultState.Error -> {}
                is ResultState.Loading -> {}
                else -> {}
            }
        }

        /**
         * 行业品类
         */
        mViewModel.onIndustryList().observe(this) { state ->

            when (state) {
                is ResultState.Success -> {
                    initIndustryData(state.data)
                }
                is ResultState.Error -> {}
                is ResultState.Loading -> {}
                else -> {}
            }
        }

        /**
         * Areas
         */
        mViewModel.onAreasList().observe(this) { state ->
            when (state) {
                is ResultState.Success -> {

                    initAreasData(state.data)
                }
                is ResultState.Error -> {}
                is ResultState.Loading -> {}
                else -> {}
            }
        }

        /**
         * check upload State
         */
        mViewModel.onCheckUploadState().observe(this) { state ->
            when (state) {
                is ResultState.Success -> {
                    // Reached after a step-one check passes and the certification list came back
                    // empty; it opens step two.
                    initStep2()
                }
                is ResultState.Error -> {}
                is ResultState.Loading -> {}
                else -> {}
            }
        }

        /**
         * check certify State
         */
        mViewModel.onCertifyState().observe(this) { state ->
            when (state) {
                is ResultState.Success -> {
                    // With no existing certification, the upload state is checked using the texts
                    // shown in the labels. Otherwise only the first record found is offered.
                    if (state.data.isNullOrEmpty() || state.data?.size == 0) {
                        mViewModel.checkUploadState(
                            mBindingView.baseLl.tinLabel.getContent(),
                            mBindingView.baseLl.companyLabel.getContent(),
                            mBindingView.baseLl.brandLabel.getContent()
                        )
                    } else {
                        val item = state.data?.get(0)
                        initApplyPopup(item)
                    }
                }
                is ResultState.Error -> {}
                is ResultState.Loading -> {}
                else -> {}
            }
        }

        /**
         * apply result
         */
        mViewModel.onApplyResult().observe(this) { state ->
            when (state) {
                is ResultState.Success -> {
                    // The application to an existing certification has been sent, so the form
                    // closes.
                    ToastUtils.showShort(translate("申请已发送，请等待审核"))
                    finish()
                }
                is ResultState.Error -> {}
                is ResultState.Loading -> {}
                else -> {}
            }
        }

        /**
         * 隐私协议
         */
        mViewModel.onPrivateInfo().observe(this) { state ->
            when (state) {
                is ResultState.Success -> {
                    state.data?.let {
                        mViewModel.getCoverUrl(it)
                    }
                }
                is ResultState.Error -> {}
                is ResultState.Loading -> {}
                else -> {}
            }
        }
        mViewModel.onCoverUrlResult().observe(this) { state ->
            when (state) {
                is ResultState.Success -> {
                    // The page address is the base URL followed by "?" and the returned text, used
                    // as the query string.
                    val url = Config.FTC_BASE_URL + "?" + state.data
                    SaasWebActivity.start(this, url, "")
                }
                is ResultState.Error -> {}
                is ResultState.Loading -> {}
                else -> {}
            }
        }

    }

    /**
     * The first reply builds the popup with its list and two callbacks. Later replies reshow the
     * same popup and replace its list.
     */
    private fun initBrandPop(data: List<BrandMatchBean>?) {
        if (mBrandPop == null) {
            mContext?.let {
                // The first callback stores a picked brand. The second one re-runs the search for
                // "search", or takes the typed keyword as the brand name for "confirm".
                mBrandPop = BrandSelectPopup(it, data?.toMutableList(), {
                    mSelectBrand = it
                    mBindingView.baseLl.brandLabel.setRightText(
                        "select",
                        mSelectBrand?.brandName ?: ""
                    )
                    mUploadBean?.apply {
                        brandName = it.brandName
                    }
                }, { keyword, from ->
                    if (from == "search") {
                        mViewModel.getBrandList(keyword)
                    } else if (from == "confirm") {
                        mKeywords = keyword
                        mUploadBean?.brandName = mKeywords
                        mBindingView.baseLl.brandLabel.setRightText("select", mKeywords)
                    }
                })
            }
            mPop = XPopup.Builder(mContext)
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .isDestroyOnDismiss(false)
                .maxHeight((ScreenUtil.getScreenHeight() * .8).toInt())
                .asCustom(mBrandPop)
                .show()

        } else {

            mPop?.show()
            mBrandPop?.mAdapter?.setList(data)
        }
    }


    /**
     * Clears any earlier number, so a number found for a previous name is not kept, and shows the
     * empty field with a red hint.
     */
    private fun initEmptyTinCode() {
        mTinCode = ""
        mBindingView.baseLl.tinLabel.getRightText()
            .setHintTextColor(ContextCompat.getColor(this, R.color.red_EC524A))
        mBindingView.baseLl.tinLabel.getRightText().hint = translate("请输入正确完整的名称")
        mBindingView.baseLl.tinLabel.getRightText().text = ""
    }

    /**
     * Shows nothing when there is no record. Confirming calls applyTo with the record id, and its
     * reply closes the activity in the onApplyResult observer.
     */
    private fun initApplyPopup(bean: CertifyCompanyBean?) {
        if (bean != null) {
            ApplyConfirmPopupView.show(mContext) {
                mViewModel.applyTo(bean.id)
            }
        }
    }

    private fun initAreasData(list: List<AreasBean>?) {

        // Replies are routed by mPid. While it is 1, the list holds provinces. Each province gets
        // an empty city list, and the cities of the first one are fetched at once. Otherwise the
        // list holds the cities of the province whose id equals their pid, so replies to several
        // pending requests each reach their own province. Example: provinces with ids 11 and 12
        // give {11: [], 12: []} and a request for 11. The reply to that request fills only 11.
        if (mPid != 1) {
            val item = mAreasMap.entries.find {
                it.key.id == list?.firstOrNull()?.pid
            }?.key
            if (item != null) {
                mAreasMap[item] = list
            }
        } else {
            list?.let {
                if (it.size > 0) {
                    mViewModel.getAreasList(it[0].id)
                    mPid = it[0].id
                }
                it.forEach {
                    mAreasMap[it] = mutableListOf()
                }
            }
        }
        // Rebuilds the picker data from the whole map after every reply. Each city list is copied,
        // and a null list becomes an empty one, so the picker never gets a null list.
        mCityPicker?.setData(ProvinceCityBean(mAreasMap.mapValues { it.value.orEmpty().toMutableList() }.toMutableMap()))
    }

    private fun initIndustryData(list: List<IndustryBean>?) {
        mCategoryPicker?.setData(list)
    }

    /**
     * Creates the bean that every listener and the submit screen share.
     */
    override fun initData() {
        mUploadBean = CustomerCreateBean()
    }

    /**
     * Compresses the image before uploading it. A null result hides the loading indicator straight
     * away, while a success passes the compressed file to uploadFile, whose reply lands in the
     * onUploadFile observer.
     */
    private fun uploadLogoFile() {
        val logoFile = mFilePath

        showLoading()
        ImageUtils.compressWithRx(logoFile, Consumer<File?> {
            if (it != null) {
                mViewModel.uploadFile(it)

            } else {
                hideLoading()
            }
        })


    }


    /**
     * Closes the form when a CertifyCreatedEvent is posted; the subscriber runs on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCertifyCreatedEvent(event: CertifyCreatedEvent) {
        finish()
    }


    /**
     * Opens the image picker only when the permission is granted. The result returns with
     * REQUEST_IMAGE_PICK, and a refusal does nothing.
     */
    private fun openGallery() {
        // 申请存储权限
        XXPermissions.with(this)
            // 申请单个权限
            .permission(Permission.READ_MEDIA_IMAGES)
            // 设置权限请求拦截器
            .interceptor(
                PermissionInterceptor(
                    translate("访问用户存储空间权限，用于上传用户头像")
                )
            )
            .request { permissions: MutableList<String>, all: Boolean ->
                if (all) {
                    startActivityForResult(
                        Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        ), REQUEST_IMAGE_PICK
                    )
                }
            }
    }


    /**
     * Points the camera at a file of its own through EXTRA_OUTPUT, so the full-size photo is
     * written there and the result intent brings no image back.
     */
    private fun dispatchTakePictureIntent() {
        // 申请相机权限
        XXPermissions.with(this)
            // 申请单个权限
            .permission(Permission.CAMERA)
            // 设置权限请求拦截器
            .interceptor(
                PermissionInterceptor(
                    translate("访问用户相机拍照权限，用于上传用户头像")
                )
            )
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        mLogoFile = FileUtils.getCustomLogoFile(mContext!!)
                        val fileUri =
                            FileUtils.getFileUri(this@CompanyCertActivity, mLogoFile!!)
                        val takePictureIntent =
                            Intent("android.media.action.IMAGE_CAPTURE")
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
                        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
                    }
                }

                // A permanent refusal sends the user to the app's permission settings; any other
                // refusal only shows a toast.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {
                        ToastUtils.showShort(translate("请手动开启拍照权限"))
                        // 如果权限被永久拒绝，就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(
                            this@CompanyCertActivity,
                            permissions
                        )
                    } else {
                        ToastUtils.showShort(translate("拍照权限获取失败"))
                    }
                }
            })


    }


    /**
     * Ignores results that are not RESULT_OK. A camera result takes the path of mLogoFile; a
     * gallery result resolves the returned URI to a file path. The upload starts only when a path
     * is set.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE_CAPTURE) {
                mFilePath = mLogoFile?.absolutePath ?: ""
            } else if (requestCode == REQUEST_IMAGE_PICK) {
                val saveUri: Uri? = data?.data
                if (saveUri != null) {
                    val fileUrl = ImageUtils.getPath(this, saveUri)
                    mFilePath = fileUrl ?: ""
                }
            }
            if (mFilePath.isNotEmpty()) {
                uploadLogoFile()
            }
        }
    }

    private fun initBrandPopup(list: List<BrandMatchBean>?) {

        if (list.isNullOrEmpty()) {
            dismissBrandPop()
            return
        }
        if (mBrandAdapter == null) {
            mBrandAdapter = BrandTextAdapter()
        }
        if (mBrandPopup == null) {
            val height = DisplayUtil.dpToPx(40) * 6
            val view = initBrandPopView()
            val width = mBindingView.baseLl.brandLabel.width
            // The window is created without focus, so it does not take input focus from the
            // activity.
            mBrandPopup = PopupWindow(view, width, if (list.size <= 6) ViewGroup.LayoutParams.WRAP_CONTENT else height, false)
        }

        mBrandAdapter?.apply {
            setList(list)
            setKeywords(mKeywords)
            setOnItemClickListener { adapter, view, position ->
                mBrandPopup?.dismiss()
                isSetBrand = true
                mSelectBrand = mBrandAdapter?.getItem(position)
                mBindingView.baseLl.brandLabel.setRightText(
                    "input",
                    mSelectBrand?.brandName ?: ""
                )
            }
        }
        mBrandPopup?.apply {
            showAsDropDown(mBindingView.baseLl.brandLabel)
            initBackground(0.95f)
            setOnDismissListener {
                initBackground(1f)
            }
            isTouchable = true
            isOutsideTouchable = true

            val height = DisplayUtil.dpToPx(40) * 6

            val params = this.contentView.layoutParams
            if (list.size > 6) {
                params.height = height
            } else {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            this.contentView.layoutParams = params
            setOnDismissListener {
            }
        }
    }

    class BrandTextAdapter :
        BaseQuickAdapter<BrandMatchBean, BaseViewHolder>(R.layout.item_text_popview) {

        private var keywords = ""

        fun setKeywords(keywords: String) {
            this.keywords = keywords
        }


        override fun convert(holder: BaseViewHolder, item: BrandMatchBean) {

            // Highlights the first match of the keywords. With no match the range starts at the
            // end, so nothing is highlighted. Example: name "ABCD" with keywords "BC" gives the
            // range 1 to 3; keywords "XY" give none.
            val start = item.brandName.indexOf(keywords).let { if (it == -1) item.brandName.length else it }
            val builder =
                SpanUtils.setStrCorlor(
                    item.brandName,
                    context.getColor(R.color.theme_color),
                    (start),
                    (start + keywords.length)
                )
            holder.setText(R.id.tv, builder)
        }


    }

    private fun initBrandPopView(): View {
        val inflater: LayoutInflater = layoutInflater
        val inflate: View = inflater.inflate(R.layout.layout_custom_list_view2, null)
        val rv: RecyclerView = inflate.findViewById(R.id.rv)
        rv.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mBrandAdapter
        }

        return inflate
    }


    private fun initBackground(bgAlpha: Float) {
        val lp: WindowManager.LayoutParams = window.attributes
        lp.alpha = bgAlpha
        window.attributes = lp
    }

    /**
     * Takes focus off the brand label before closing the dropdown, and does nothing when the
     * dropdown is not showing.
     */
    private fun dismissBrandPop() {
        if (mBrandPopup != null && mBrandPopup?.isShowing == true) {
            mBindingView.baseLl.brandLabel.clearFocus()
            mBrandPopup?.dismiss()
        }
    }


    /**
     * Handles back in order: an open brand dropdown is closed first, step 3 returns to step 2, and
     * only then does the default behavior run.
     */
    override fun onBackPressed() {
        if (mBrandPopup != null && mBrandPopup?.isShowing == true) {
            dismissBrandPop()
            return
        }

        if (mStep == 3) {
            backToStep2()
            return
        }
        super.onBackPressed()
    }

    /**
     * On a touch-down outside the focused text field, hides the keyboard if it is showing, clears
     * the focus and resets the cursor. Clearing focus on the company field starts the taxpayer-id
     * lookup. The event is always passed on.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            if (it.action == MotionEvent.ACTION_DOWN) {
                val v = currentFocus
                if (v != null && v is EditText) {
                    if (!isInSide(v, it)) {
                        if (isSoftInPutDisplayed()) {
                            InputKeyUtils.hideSoftInput(this)
                        }
                        v.clearFocus()
                        v.setSelection(0, 0)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)

    }

    /**
     * Cancels the scope after the base cleanup, which stops any pending hide of the tip.
     */
    override fun onDestroy() {
        super.onDestroy()
        mMainScope.cancel()
    }


    /**
     * Acts only on the company field. Clearing its focus fires the focus listener and so the
     * taxpayer-id lookup.
     */
    private fun clearFocus() {
        if (mBindingView.baseLl.companyLabel.getEditText().isFocused) {
            mBindingView.baseLl.companyLabel.getEditText().clearFocus()
            mBindingView.baseLl.companyLabel.getEditText().setSelection(0, 0)
        }
    }

    private fun initEditActionListener() {
    }

    /**
     * Returns true, which the base class reads; onCertifyCreatedEvent is the subscriber that
     * receives the event.
     */
    override fun isRegisterEvent(): Boolean {
        return true
    }
}
