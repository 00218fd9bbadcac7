/*
 * Runs a service booking form. It collects company, operating and applicant details into one
 * ServiceAppointBean, checks them and sends them to AppointViewModel, and it can also show an
 * existing booking and cancel it. initData reads the intent extras and calls initContent, which
 * either requests an existing booking or loads the dictionaries for a new one. The LiveData
 * observers in initObserver pass each reply to the pickers, the brand popup or initInfo/initDet,
 * and initViewState switches among three panel layouts. Picker listeners and text watchers write
 * straight into mUploadBean, so the bean and the pickers must exist before initClick attaches its
 * listeners.
 */
package com.galmero.weihai.service

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.PopupWindow
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.gzuliyujiang.wheelpicker.LinkagePicker
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.InputKeyUtils
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.utils.SpUtils
import com.galmero.commonlib.utils.SpanUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.AreasBean
import com.galmero.weihai.bean.BrandMatchBean
import com.galmero.weihai.bean.DicBean
import com.galmero.weihai.bean.H5JumpAppData
import com.galmero.weihai.bean.IndustryBean
import com.galmero.weihai.bean.ProvinceCityBean
import com.galmero.weihai.bean.ServiceAppointBean
import com.galmero.weihai.bean.SexBean
import com.galmero.weihai.databinding.ActivityServiceAppointBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.event.AppointCanceledEvent
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.setRedString
import com.galmero.weihai.ext.setShowType
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.toIntString
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.service.view.WxBotPopup
import com.galmero.weihai.utils.GlideUtils
import com.galmero.weihai.utils.GsonUtils
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.vm.AppointViewModel
import com.galmero.weihai.widget.BrandSelectPopup
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import kotlin.text.split

class ServiceAppointActivity : BaseVMActivity<ActivityServiceAppointBinding, AppointViewModel>() {

    /**
     * Wraps mBrandPop. It is built the first time brand results arrive and is shown again for
     * later results.
     */
    private var mPop: BasePopupView? = null
    /**
     * The "ID" extra. It is used to request an existing booking, it is sent as serviceId, and it
     * is matched against the stored share info when a new booking is submitted.
     */
    private var mId: String? = null
    private var qrUrl: String? = null
    private var mProductId: String? = null
    private var mProductName: String? = null
    /**
     * The "is" extra. While true, the brand label ignores clicks and the bottom button asks to
     * cancel. A successful cancel clears it unless mSource is 1.
     */
    private var isDet: Boolean = false

    /**
     * Set only by initViewState. initDet leaves the brand label untouched while this is 2.
     */
    private var mShowType = 0 //1 main 2 det 3edit
    /**
     * The id of the booking on screen, taken from initDet. A cancel request is sent only when it
     * is non-null.
     */
    private var mDetId: String? = null
    /**
     * The "source" extra. With 1, the bottom button cancels without a confirmation and the screen
     * finishes once the cancel succeeds.
     */
    private var mSource = 0
    /**
     * Chooses between "input" and "show" rendering in initDet. It also decides whether a submit
     * adds categoryRootId, serviceId and shareCode, which happens only while it is false.
     */
    private var isEdit: Boolean = false

    private var mCityPicker: LinkagePicker? = null //城市联动
    /**
     * Stays 1 until the province list arrives. After that it holds the id of the province
     * requested last, and initAreasData uses it to tell a province reply from a city reply.
     */
    private var mPid = 1

    /**
     * Provinces map to their cities, and an empty list means that province's cities are not loaded
     * yet. Because the map is linked, the picker keeps the order in which the server sent the
     * provinces.
     */
    private val mAreasMap = linkedMapOf<AreasBean, MutableList<AreasBean>>()

    private var mStoreCountBean: DicBean? = null

    private var mCategoryPicker: OptionPicker? = null
    private var mCountPicker: OptionPicker? = null
    private var mSexPicker: OptionPicker? = null

    private var mBrandPop: BrandSelectPopup? = null
    private var mBrandPopup: PopupWindow? = null
    private var mIndustryCateBean: IndustryBean? = null

    private val TAG = "ServiceAppointActivity"

    /**
     * The brand search text. A brand label click updates it, and so does the popup's confirm
     * action.
     */
    private var mKeywords = ""
    private var mThemeColor = DecorationManager.getCurrentWithDef()
    private var isSetBrand: Boolean = false
    private var mSelectBrand: BrandMatchBean? = null

    /**
     * Built on first use in onCancelOrderPop and reused after that.
     */
    private var mCancelPop: ConfirmPopupView? = null

    /**
     * The record being edited. initContent creates it for a new booking, and initDet replaces it
     * with the server's record. Every listener writes through ?., so an edit made while it is null
     * is lost.
     */
    private var mUploadBean: ServiceAppointBean? = null


    companion object {
        /**
         * The extra keys here must match the ones initData reads. When context is null, nothing
         * starts.
         */
        @JvmStatic
        fun startActivity(
            context: Context?,
            id: String?,
            productId: String?,
            productName: String?,
            qrUrl: String? = "",
            isDet: Boolean = false,
            source: Int = 0
        ) {
            val intent = Intent(context, ServiceAppointActivity::class.java)
            intent.putExtra("ID", id)
            intent.putExtra("url", qrUrl)
            intent.putExtra("subId", productId)
            intent.putExtra("name", productName)
            intent.putExtra("is", isDet)
            intent.putExtra("source", source)
            context?.startActivity(intent)
        }
    }

    /**
     * Sets up the status bar, the keyboard handling, the theme-coloured buttons and the translated
     * texts. Nothing here depends on data from the server.
     */
    override fun initView() {

        initImmersionBar()
        initBar()
        initColorState()
        initTranslate()

    }

    /**
     * Gives each title, label and hint the translated form of its source string.
     */
    private fun initTranslate() {
        mBindingView.apply {
            tvTitle.text = translate("微海业务")
            applyTitleTv.text = translate("申请服务")
            titleHintTv.text = translate("请核实您即将预约的服务名称")
            applyLabel.setTitle(translate("微海服务"))

            companyTitleTv.text = translate("企业信息")
            brandLabel.setTitle(translate("品牌名称"))
            brandLabel.getRightText().hint = translate("请选择")

            comLabel.setTitle(translate("公司名称"))
            comLabel.getEditText().hint = translate("请输入")

            queryTv.text = translate("预约查询")
            hintTv.text = translate("小微发现，您的企业尚未预约过微海服务")

            infoExtTitleTv.text = translate("企业信息")
            classLabel.setTitle(translate("行业品类"))
            classLabel.getRightText().hint = translate("请选择")

            centerLabel.setTitle(translate("总部城市"))
            centerLabel.getRightText().hint = translate("请选择")

            introEt.hint = translate("企业概况")

            operateTitleTv.text = translate("经营信息")
            storeCountLabel.setTitle(translate("门店数量"))
            storeCountLabel.getRightText().hint = translate("请选择")

            incomeLabel.setTitle(translate("店均月收入"))
            incomeLabel.getEditText().hint = translate("请输入")

            employeeLabel.setTitle(translate("店均用工人数"))
            employeeLabel.getEditText().hint = translate("请输入")

            operateEt.hint = translate("企业需求")

            applyExtTitleTv.text = translate("申请信息")
            nameLabel.setTitle(translate("姓名"))
            nameLabel.getEditText().hint = translate("请输入")

            careerLabel.setTitle(translate("职位"))
            careerLabel.getEditText().hint = translate("请输入")

            numLabel.setTitle(translate("手机号码"))
            numLabel.getEditText().hint = translate("请输入")

            sexLabel.setTitle(translate("性别"))
            sexLabel.getRightText().hint = translate("请选择")

            record.apply {
                applyTitleTv.text = translate("预约记录")
                hintTv.text = translate("请您填写信息，详尽的信息将更全面的了解您的情况")
            }

            addTv.text = translate("添加客服")
            botTv.text = translate("提交预约")
            checkTv.text = translate("请如实填写信息，详尽的信息将有助于我们更好的提供服务")

        }
    }

    /**
     * Fills the three action buttons with the current decoration theme colour.
     */
    private fun initColorState() {
        mBindingView.apply {
            queryTv.shapeDrawableBuilder.setSolidColor(
               mThemeColor
            ).intoBackground()
            botTv.shapeDrawableBuilder.setSolidColor(
                mThemeColor
            ).intoBackground()
            addTv.shapeDrawableBuilder.setSolidColor(
                mThemeColor
            ).intoBackground()
        }
    }

    /**
     * Two fixed options with sex codes 0 and 1. On submit the code is sent as a string. If
     * mSexPicker is still null, the list is dropped, so initPopup must run first.
     */
    private fun initSexData() {
        val lists = ArrayList<SexBean?>()
        lists.add(SexBean(0, "女"))
        lists.add(SexBean(1, "男"))
        mSexPicker?.data = lists
    }

    override fun initObserver() {
        mViewModel.onAppointResult().observe(this) { resultState ->
            when (resultState) {
                is ResultState.Success -> {

                    // Removing the stored share info after a successful booking keeps its share
                    // code from being attached to a later submission.
                    SpUtils.removeKey("SHARE_INFO")

                    mContext?.let {
                        // Opens the result screen with type 2 and the returned id, or "" when the
                        // reply has no id. This screen then closes.
                        ServiceAppointResultActivity.startActivity(
                            it,
                            2,
                            qrUrl,
                            resultState.data?.id ?: "",
                            mProductId,
                            mProductName
                        )
                    }
                    finish()
                }
                else -> {}
            }
        }

        mViewModel.onDetInfo().observe(this) { result ->
            if (result is ResultState.Success) {
                result.data?.let {
                    // Switches to panel 3 before filling it so that the form sections are visible.
                    // A Success reply with null data is ignored.
                    initViewState(3)
                    initDet(it)
                }
            }
        }

        mViewModel.onCancel().observe(this) { result ->
            if (result is ResultState.Success) {
                // After a cancel, the customer-service button is hidden and other screens are told
                // through AppointCanceledEvent.
                mBindingView.addTv.gone()
                EventBus.getDefault().post(AppointCanceledEvent())
                showToast(translate("预约已取消"))
                if (mSource == 1) {
                    finish()
                } else {
                    // Turns the screen into an edit form. isEdit makes the bottom button submit
                    // again. initContent creates the pickers and loads their data (the detail path
                    // skipped this) and reattaches the listeners. initDet then refills the fields
                    // from the cached bean as inputs.
                    isDet = false
                    isEdit = true
                    initViewState(3)
                    initContent()
                    mUploadBean?.let { initDet(it) }
                }
            }
        }

        mViewModel.onIndustryList().observe(this) { result ->
            if (result is ResultState.Success) {
                // Each dictionary reply goes to its picker or to the brand popup. Non-success
                // states are ignored.
                initIndustryData(result.data.toMutableList())
            }
        }

        mViewModel.onAreasList().observe(this) { result ->
            if (result is ResultState.Success) {
                initAreasData(result.data.toMutableList())
            }
        }

        mViewModel.onStoreCount().observe(this) { result ->
            if (result is ResultState.Success) {
                initStoreCountData(result.data.toMutableList())
            }

        }

        mViewModel.onBrandList().observe(this) { result ->
            if (result is ResultState.Success) {
                initBrandPop(result.data.toMutableList())
            }
        }

        // Reply to the brand and company check in requestInfo. A null bean means there is no
        // booking yet.
        mViewModel.getAppointLiveData().observe(this) { result ->
            when (result) {
                is ResultState.Success -> initInfo(result.data)
                else -> {}
            }
        }
    }

    private fun initIndustryData(result: MutableList<IndustryBean>) {
        // Replaces the category options. While the picker is null the data is dropped.
        mCategoryPicker?.setData(result)

    }

    private fun initStoreCountData(result: MutableList<DicBean>) {
        mCountPicker?.setData(result)
    }

    /**
     * Areas arrive in two phases, keyed on mPid. While mPid is 1 (the root parent id requested in
     * initContent), the reply is the province list. Every province is stored with an empty child
     * list, and the first province's cities are requested at once. Any later reply is stored as
     * the child list of the province whose id equals the reply's pid, so replies to several pending
     * requests each reach their own province. A reply with no matching province is dropped. The
     * picker is rebuilt from the whole map each time.
     */
    private fun initAreasData(result: MutableList<AreasBean>) {
        if (mPid != 1) {
            val province = mAreasMap.entries.find {
                // The match uses the first item's pid, so an empty city reply finds no province.
                it.key.id == result.firstOrNull()?.pid
            }?.key
            if (province != null)
                mAreasMap[province] = result

        } else {

            result?.let {
                // The first province's id becomes mPid, so the next reply is read as cities. With
                // provinces 11 and 12, the map becomes {11:[], 12:[]}, 11 is requested, and a
                // reply with pid 11 fills the first entry.
                if (it.size > 0) {
                    //first get the child data to show
                    mViewModel.getAreasList(it[0].id)
                    mPid = it[0].id
                }

                //set first level data
                for (i in it.indices) {
                    mAreasMap[it[i]] = ArrayList()
                }
            }
        }


        // Rebuilt after both phases, so the picker always shows every province loaded so far.
        mCityPicker?.data = ProvinceCityBean(mAreasMap)
    }

    private fun initInfo(bean: ServiceAppointBean?) {
        // No existing booking: panel 1 shows the hint and the submit area with the animated image.
        if (bean == null) {
            GlideUtils.setGifImage(mContext, R.raw.smart, mBindingView.smartIv)
            initViewState(1)
        } else {
            //show new page
            initViewState(2)
            // An existing booking is found: panel 2 shows only its record.
            initDet(bean)
        }

    }

    private fun initDefault(bean: ServiceAppointBean) {
    }

    private fun initDet(bean: ServiceAppointBean) {
        // Caching the bean lets the cancel observer rebuild the form from it later.
        mUploadBean = bean
        mDetId = bean.id
        // One mode string drives every editable field. The service name below is always shown
        // read-only.
        val showType = if (isEdit) "input" else "show"
        mBindingView.apply {
            applyLabel.setRightText("show", bean.serviceName ?: "")
            classLabel.setRightText(showType, bean.industryName ?: "")
            centerLabel.setRightText(showType, bean.getCity() ?: "")
            introEt.setShowType(isEdit)
            introEt.setText(bean.companyDesc ?: "")
            storeCountLabel.setRightText(showType, bean.storeCount ?: "")
            incomeLabel.setRightText(showType, bean.storeMonthlyIncome?.toIntString() ?: "")
            employeeLabel.setRightText(showType, bean.storeEmpCount ?: "")
            operateEt.setShowType(isEdit)
            operateEt.setText(bean.companyDemand ?: "")
            nameLabel.setRightText(showType, bean.bookerName ?: "")
            careerLabel.setRightText(showType, bean.bookerPosition ?: "")
            numLabel.setRightText(showType, bean.bookerMobile ?: "")
            sexLabel.setRightText(showType, bean.bookerSexName ?: "")

            // In panel 2 the brand label keeps the text the user typed for the check.
            if (mShowType != 2) {
                brandLabel.setRightText(showType, bean.brandName ?: "")
            }
            comLabel.setRightText(showType, bean.companyName ?: "")

            // In edit mode the bottom button becomes a themed submit button.
            if (isEdit) {
                botTv.visible()
                botTv.text = translate("提交预约")
                botTv.shapeDrawableBuilder.setSolidColor(mThemeColor).intoBackground()
            } else {
                // Statuses "3" and "4" hide the bottom button and skip both the customer-service
                // button and the record text.
                if (bean.appointmentStatus == "3" || bean.appointmentStatus == "4") {
                    botTv.gone()
                } else {
                    val user = bean.serviceCustomerUser
                    if (user != null) {
                        // The customer-service button appears only when a QR code exists, and the
                        // click checks again before opening the popup.
                        addTv.visibleIf(
                            !user.qrCode.isNullOrEmpty()
                        )
                        addTv.setOnClickListener {
                            if (!user.qrCode.isNullOrEmpty()) {
                                WxBotPopup
                                    .show(
                                        mContext!!,
                                        user.qrCode
                                    )
                            }

                        }
                    }

                    // Otherwise the bottom button becomes a cancel button with a fixed green fill.
                    botTv.visible()
                    botTv.text = translate("取消预约")
                    botTv.shapeDrawableBuilder.setSolidColor(
                        Color.parseColor("#21DC8D")
                    ).intoBackground()

                    // Builds four lines, one for each of booker, time, service and status. With
                    // booker "A" and time "T", the first two lines read "<label>：A" and
                    // "<label>：T".
                    record.recordTv.text = String.format(
                        translate("预约人") + "：%s\n" + translate("预约时间") + "：%s\n" + translate("预约服务") + "：%s\n" + translate(
                            "预约状态"
                        ) + "：%s\n",
                        bean.bookerName,
                        bean.appointmentTime,
                        bean.serviceName,
                        bean.appointmentStatusName
                    )
                }
            }

        }
    }

    private fun initViewState(type: Int) {
        // First resets the shared sections to visible, the record to hidden and the hint to its
        // default, then applies the changes for the given type.
        mShowType = type
        mBindingView.apply {
            infoExtLl.visible()
            applyExtLl.visible()
            operateLl.visible()
            record.recordLl.gone()
            hintTv.text = translate("小微发现，您的企业尚未预约过微海服务")

            // Type 1 is the new-booking form with the hint shown.
            if (type == 1) {
                hintLl.visibleIf(true)
                submitLl.visibleIf(true)
            } else if (type == 2) {
                // show new page
                hintTv.text = translate("小微查询到您的企业己有预约咨询")
                record.recordLl.visible()
                GlideUtils.setGifImage(mContext, R.raw.smart, mBindingView.smartIv)
                hintLl.visible()
                submitLl.gone()
                // Type 2 hides all three form sections and the submit area, so only the hint and
                // the record remain.
                infoExtLl.gone()
                applyExtLl.gone()
                operateLl.gone()
            } else if (type == 3) {
                // Type 3 is the full form for detail or edit. It hides the hint and the query
                // button.
                hintLl.visibleIf(false)
                infoLl.visibleIf(true)
                queryTv.gone()
                submitLl.visibleIf(true)
            }
        }
    }

    private fun initBar() {
        val bar = ImmersionBar.with(this)
        // keyboardEnable lets the bar adjust the layout for the soft keyboard. When the keyboard
        // closes, the company field loses focus.
        bar.keyboardEnable(true).init()
        bar.setOnKeyboardListener { isPopup, _ ->
            if (!isPopup) {
                clearFocus()
            }
        }
    }


    private fun initClick() {
        mBindingView.apply {
            ivBack.setOnClickListener {
                finish()
            }
            botTv.setOnClickListener {
                // Source 1 cancels at once. Other callers get a confirmation in detail mode and a
                // submit in every other case.
                if (mSource == 1) {
                    mDetId?.let {
                        mViewModel.cancelAppoint(it)
                    }
                } else {
                    if (isDet && !isEdit) {
                        onCancelOrderPop()
                    } else {
                        submitServiceAppoint()
                    }
                }

            }
            brandLabel.setOnClickListener {
                // The brand cannot be changed while viewing an existing booking.
                if (isDet) {
                    return@setOnClickListener
                }
                // The label's current text becomes the search keyword. The reply reaches
                // initBrandPop through the onBrandList observer.
                mKeywords = brandLabel.getContent()
                mBrandPop?.setKeyword(mKeywords)
                mViewModel.getBrandList(mKeywords)
            }
            queryTv.setOnClickListener {
                requestInfo()
            }

            // These pickers are shown only if initPopup created them. Otherwise each click does
            // nothing.
            classLabel.onClickListener {
                mCategoryPicker?.show()
            }

            centerLabel.onClickListener {
                showAreasPopup()
            }

            storeCountLabel.onClickListener {
                mCountPicker?.show()
            }

            sexLabel.onClickListener {
                mSexPicker?.show()
            }

            mCategoryPicker?.setOnOptionPickedListener { position, item ->
                val defaultItem = item as IndustryBean
                // Copies the picked category's name and id into the bean. Setting the default
                // position makes the picker reopen on the last choice.
                mIndustryCateBean = item

                classLabel.setRightText("select", defaultItem.provideText())
                mUploadBean?.industryName = mIndustryCateBean?.industryName
                mUploadBean?.industryId = mIndustryCateBean?.id.toString()
                mCategoryPicker?.setDefaultPosition(position)
            }

            mCountPicker?.setOnOptionPickedListener { position, item ->
                val defaultItem = item as DicBean
                mStoreCountBean = item
                storeCountLabel.setRightText("select", defaultItem.provideText())
                // The store count is stored as the option's display text, not as an id.
                mUploadBean?.storeCount = defaultItem.provideText()
                mCountPicker?.setDefaultPosition(position)
            }

            // Child lists load lazily. A province is only requested when it is scrolled to with no
            // cached children. mPid leaves 1, so initAreasData reads the reply as cities and files
            // them under the province their pid names, even if another was selected meanwhile.
            mCityPicker?.setOnPickerSelectedListener { province, city, county ->
                val proItem = province as AreasBean
                val cityList = mAreasMap[proItem]
                if (cityList.isNullOrEmpty()) {
                    //first get the child data to show
                    mViewModel.getAreasList(proItem.id)
                    mPid = proItem.id
                }

            }

            mCityPicker?.setOnLinkagePickedListener { province, city, county ->
                val proItem = province as AreasBean?
                val cityItem = city as AreasBean?
                val addressStr = if (proItem?.label == cityItem?.label) {
                    proItem?.label
                } else {
                    proItem?.label + cityItem?.label
                }

                //注意两边是否一样
                centerLabel.setRightText("select", addressStr ?: "")
                // The ids are stored as strings through toString on the nullable id.
                mUploadBean?.provinceId = proItem?.id.toString()
                mUploadBean?.provinceName = proItem?.label
                mUploadBean?.cityId = cityItem?.id.toString()
                mUploadBean?.cityName = cityItem?.label
            }

            mSexPicker?.setOnOptionPickedListener { position, item ->
                val selectItem = item as SexBean

                sexLabel.setRightText("select", selectItem.name)
                // Stores the sex code, 0 or 1, with its name, and makes the picked item the
                // default for the next opening.
                mUploadBean?.bookerSex = selectItem.sex.toString()
                mUploadBean?.bookerSexName = selectItem.name
                mSexPicker?.setDefaultValue(item)
            }

            // Each typed change is copied into the bean at once, so submit reads the bean rather
            // than the views.
            comLabel.onTextChanged {
                mUploadBean?.companyName = it
            }
            incomeLabel.onTextChanged {
                mUploadBean?.storeMonthlyIncome = it
            }
            employeeLabel.onTextChanged {
                mUploadBean?.storeEmpCount = it
            }
            nameLabel.onTextChanged {
                mUploadBean?.bookerName = it
            }
            careerLabel.onTextChanged {
                mUploadBean?.bookerPosition = it
            }
            numLabel.onTextChanged {
                mUploadBean?.bookerMobile = it
            }

            // The multi-line fields are tracked through afterTextChanged only. The other two
            // callbacks are empty.
            introEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    val str = s.toString()
                    mUploadBean?.companyDesc = str
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

            })

            operateEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    val str = s.toString()
                    mUploadBean?.companyDemand = str
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

            })

            // Lets the multi-line fields scroll their own text inside the outer scroll view.
            introEt.setOnTouchListener { v, event ->
                touchEventConflict(v, event, scrollView)
            }
            operateEt.setOnTouchListener { v, event ->
                touchEventConflict(v, event, scrollView)
            }
        }
    }


    private fun initBrandPopView(): View {
        val inflate = layoutInflater.inflate(R.layout.layout_custom_list_view2, null)
        val rv = inflate.findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(mContext)
        rv.adapter = mBrandAdapter
        return inflate
    }

    private fun initBackground(bgAlpha: Float) {
        val lp: WindowManager.LayoutParams = window.attributes
        lp.alpha = bgAlpha
        window.attributes = lp
    }


    private fun dismissBrandPop() {
        if (mBrandPopup != null && mBrandPopup!!.isShowing) {
            mBrandPop?.dismiss()
        }
    }

    override fun onBackPressed() {
        if (mBrandPopup != null && mBrandPopup!!.isShowing) {
            dismissBrandPop()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Confirming sends the cancel request with mDetId, and nothing is sent while mDetId is null.
     * The result arrives in the onCancel observer.
     */
    private fun onCancelOrderPop() {
        if (mCancelPop == null) {
            mCancelPop = XPopup.Builder(this).asConfirm(
                translate("提示"),
                translate("您确定要取消预约吗？"),
                translate("再考虑下"),
                translate("取消预约"),
                {
                    mDetId?.let {
                        mViewModel.cancelAppoint(it)
                    }
                },
                null,
                false
            )
        }
        mCancelPop?.show()
    }


    /**
     * Lists brand matches and colours the part of each name that matches the keyword in the theme
     * colour.
     */
    class BrandTextAdapter :
        BaseQuickAdapter<BrandMatchBean, BaseViewHolder>(R.layout.item_text_popview) {
        private var keywords = ""
        private var mThemeColor = DecorationManager.getCurrentWithDef()
        fun setKeywords(keywords: String) {
            this.keywords = keywords
        }

        /**
         * The keyword span is highlighted. With brand "ABCD" and keyword "BC", i = 1 and
         * characters 1..3 are coloured. When the keyword is absent, or empty, nothing is
         * coloured.
         */
        override fun convert(holder: BaseViewHolder, item: BrandMatchBean) {
            val i = item.brandName.indexOf(keywords)
            val start = if (i == -1) {
                0
            } else {
                i
            }
            val sb = SpanUtils.setStrCorlor(item.brandName, mThemeColor, start, if (i == -1) start else keywords.length + start)
            holder.setText(R.id.tv, sb)
        }
    }


    private fun submitServiceAppoint() {
        // Nothing happens while mUploadBean is null.
        mUploadBean?.let {
            Log.e(TAG, " data -> submit $it")
            // The checks run in order, and only the first failure is shown. The brand is checked
            // with isNullOrEmpty, so a brand of spaces passes, while the other fields must not be
            // blank.
            val msg = when {
                it.brandName.isNullOrEmpty() -> translate("请输入品牌名称")
                it.companyName.isNullOrBlank() -> translate("请输入公司名称")
                it.industryName.isNullOrBlank() -> translate("请选择行业品类")
                it.cityName.isNullOrBlank() -> translate("请选择城市")
                it.storeCount.isNullOrBlank() -> translate("请选择门店数量")
                it.bookerName.isNullOrBlank() -> translate("请输入申请人姓名")
                it.bookerPosition.isNullOrBlank() -> translate("请输入申请人职位")
                it.bookerMobile.isNullOrBlank() -> translate("请输入申请人手机号")
                // The phone number must have 6 to 11 characters. For example, 5 or 12 characters
                // are rejected and 11 are accepted.
                it.bookerMobile != null && it.bookerMobile!!.length < 6 || it.bookerMobile != null && it.bookerMobile!!.length > 11 -> translate(
                    "请输入正确的手机号"
                )
                it.bookerSex.isNullOrBlank() -> translate("请选择申请人性别")
                else -> ""
            }

            if (msg.isNotBlank()) {
                showToast(msg)
                return
            }

            // Only a new booking gets the product, the service id and a share code.
            if (!isEdit) {
                mUploadBean?.categoryRootId = mProductId
                mUploadBean?.serviceId = mId
                var infoBean: H5JumpAppData? = null
                val str = SpUtils.getString("SHARE_INFO")!!
                if (str.isNotEmpty()) {
                    infoBean = GsonUtils.fromJson(str, H5JumpAppData::class.java)
                }
                // The stored share code is used only when its id equals mId. In every other case
                // an empty string is sent.
                mUploadBean?.shareCode = if (infoBean != null && infoBean.id == mId) {
                    infoBean.shareCode
                } else {
                    ""
                }
            }

            mUploadBean?.let {
                // The reply is handled by the onAppointResult observer, which opens the result
                // screen.
                mViewModel.addAppointInfo(it)
            }
        }
    }

    private var mBrandAdapter: BrandTextAdapter? = null

    override fun initData() {
        // Reads the same keys that startActivity writes. The defaults are false and 0.
        mId = intent.getStringExtra("ID")
        qrUrl = intent.getStringExtra("url")
        mProductId = intent.getStringExtra("subId")
        mProductName = intent.getStringExtra("name")
        isDet = intent.getBooleanExtra("is", false)
        mSource = intent.getIntExtra("source", 0)

        initContent()
    }

    private fun initContent() {

        if (!isDet) {
            // An existing bean is kept so that the cancel path can reuse the data loaded before.
            if (mUploadBean == null) {
                mUploadBean = ServiceAppointBean()
            }

            initPopup()
            mViewModel.getUnivDic()
            mViewModel.getIndustryCategoryList()
            // Parent id 1 asks for provinces and matches the starting value of mPid.
            mViewModel.getAreasList(1)
            initSexData()
            initCompanyInfo()
            mBindingView.applyLabel.setRightText("show", mProductName ?: "")

        } else {
            // In detail mode only the booking is requested, so the pickers stay null until
            // initContent runs again after a cancel.
            mId?.let {
                mViewModel.getDetInfo(it)
            }
        }


        // Both run on every call, so the listeners attach to whatever pickers exist at that
        // moment.
        initSpan()

        initClick()

    }

    private fun initSpan() {
        // The translated text must contain "*". The part before it and the part after it surround
        // a red asterisk in the three section headers.
        val list = translate("请您填写如下信息，红色带*的为必填内容").split("*")
        val text = list[0]
        val text2 = list[1]
        mBindingView.apply {
            operateTv.setRedString(text, "*", text2, Color.RED)

            companyTv.setRedString(text, "*", text2, Color.RED)
            applyInfoTv.setRedString(text, "*", text2, Color.RED)

        }
    }

    private fun initCompanyInfo() {
        // Fills the booker name and mobile from the stored user, writing both to the bean and to
        // the input fields. Missing values are skipped.
        UserInfoUtils.getUserInfo()?.let {
            if (it.userName != null) {
                mUploadBean?.bookerName = it.userName
                mBindingView.nameLabel.setRightText("input", it.userName!!)
            }
        }
        UserInfoUtils.getUserInfo()?.let {
            if (it.mobile != null) {
                mUploadBean?.bookerMobile = it.mobile
                mBindingView.numLabel.setRightText("input", it.mobile!!)
            }
        }
    }


    private fun initPopup() {

        // Each picker is created once, so repeated initContent calls reuse the same pickers with
        // the current theme colour.
        if (mSexPicker == null) {
            mSexPicker = OptionPicker(this).apply {
                setThemeColor(mThemeColor)
                setBtnTxt(translate("确认"))
                setTitle(translate("请选择性别"))
            }
        }

        if (mCountPicker == null) {
            mCountPicker = OptionPicker(this).apply {
                setThemeColor(mThemeColor)
                setBtnTxt(translate("确认"))
                setTitle(translate("选择门店数量"))
            }
        }
        if (mCategoryPicker == null) {
            mCategoryPicker = OptionPicker(this).apply {
                setThemeColor(mThemeColor)
                setBtnTxt(translate("确认"))
                setTitle(translate("选择行业品类"))
            }
        }
        if (mCityPicker == null) {
            mCityPicker = LinkagePicker(this).apply {
                setThemeColor(mThemeColor)
                setBtnTxt(translate("确认"))
                setTitle(translate("请选择城市"))
            }
        }
    }

    /**
     * 触摸虚拟键盘之外的按钮取消获得焦点
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            val curView = currentFocus
            if (curView != null && curView is EditText/*如果焦点是EditText的时候执行*/ && !isInSide(curView, ev)/*判断用户点击屏幕的 x,y 坐标是否落在 edittext 边界内*/) {
                if (isSoftInPutDisplayed()/*判断虚拟键盘是否展示状态*/) {
                    InputKeyUtils.hideSoftInput(this)/*隐藏虚拟键盘*/
                }
                /*隐藏键盘后让焦点实现跟填单页面并列同级*/
                curView.clearFocus()
            }
        }
        // The event is always passed on, so the touch still reaches its target after focus is
        // cleared.
        return super.dispatchTouchEvent(ev)
    }


    private fun clearFocus() {
        /*隐藏键盘后让焦点实现跟填单页面并列同级*/
        if (mBindingView.comLabel.getEditText().isFocused) {
            mBindingView.comLabel.getEditText().clearFocus()
            mBindingView.comLabel.getEditText().setSelection(0, 0)
        }
    }

    private fun initBrandPop(result: MutableList<BrandMatchBean>) {
        // On the first reply the popup is created with two callbacks: one for a picked brand and
        // one for the search or confirm actions.
        if (mBrandPop == null) {
            mContext?.let {
                mBrandPop = BrandSelectPopup(
                    it,
                    result, {
                        mSelectBrand = it
                        mBindingView.brandLabel.setRightText("show", mSelectBrand?.brandName ?: "")
                        mUploadBean?.brandName = it.brandName

                    }
                ) { key, type ->
                    if (type == "search") {
                        // A search asks for a new list, and that reply comes back here through the
                        // else branch.
                        mViewModel.getBrandList(key)
                    } else if (type == "confirm") {
                        // Confirm takes the typed text as the brand, even if it matches no listed
                        // brand.
                        mKeywords = key
                        mBindingView.brandLabel.setRightText("show", mKeywords)
                        mUploadBean?.brandName = mKeywords


                    }
                }
            }

            // The height is capped at 80% of the screen, so a 2000 px screen gives 1600 px. The
            // popup is not destroyed on dismiss, so it can be shown again.
            mPop =
                XPopup.Builder(mContext).moveUpToKeyboard(false)
                    .dismissOnTouchOutside(true)
                     .enableDrag(false)
                    .isDestroyOnDismiss(false)
                    .maxHeight((ScreenUtil.getScreenHeight() * 0.8).toInt())
                    .asCustom(mBrandPop)
                    .show()
        } else {
            // Later replies show the same popup again and replace its list.
            mPop?.show()
            mBrandPop?.apply {
                mAdapter?.setList(result)
            }
        }
    }

    private fun showAreasPopup() {

        mCityPicker?.show()
    }


    private fun requestInfo() {
        // Both brand and company are required. Without mProductId nothing is sent, and the reply
        // goes to initInfo.
        val brand = mBindingView.brandLabel.getContent()
        val company = mBindingView.comLabel.getContent()
        if (TextUtils.isEmpty(brand)) {
            ToastUtils.showLong(translate("请输入品牌名称"))
            return
        }
        if (TextUtils.isEmpty(company)) {
            ToastUtils.showLong(translate("请输入公司名称"))
            return
        }
        mProductId?.let {
            mViewModel.checkAppointInfo(it, brand, company)
        }
    }

    /**
     * 触摸监听事件冲突
     */
    private fun touchEventConflict(
        view: View,
        event: MotionEvent,
        pView: NestedScrollView
    ): Boolean {
        // On DOWN the scroll view is told not to intercept the gesture. UP and CANCEL hand control
        // back to it, and the field handles the event itself.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pView.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                pView.requestDisallowInterceptTouchEvent(false)
            }
        }
        return view.onTouchEvent(event)
    }
}
