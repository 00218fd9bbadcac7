/*
 * Shows a form for creating or editing a service address and saves it through
 * ServiceAddressViewModel. Text watchers write each field edit straight into mAddressBean. The
 * province, city and district come from a three-level LinkagePicker backed by the tree mAreasMap.
 * That tree fills through a chain of view-model requests: provinces first, then the first
 * province's cities, then the first city's counties, with each reply arriving through the
 * observers in initObserver. Later levels load on demand when the user selects a province or city
 * that has no children yet, and on save the checked fields and picked ids go to modifyAddress,
 * whose success posts AddrRefreshEvent and closes the screen.
 */
package com.galmero.weihai.service

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.widget.EditText
import com.github.gzuliyujiang.wheelpicker.LinkagePicker
import com.hjq.permissions.XXPermissions
import com.galmero.commonlib.PermissionInterceptor
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.InputKeyUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.bean.AreasBean
import com.galmero.weihai.bean.ProvinceCityAreaBean
import com.galmero.weihai.bean.ServiceAddressBean
import com.galmero.weihai.databinding.ActivityAddressEditBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.event.AddrRefreshEvent
import com.galmero.weihai.ext.setSelectionText
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.BaiduLocationUtils
import com.galmero.weihai.vm.ServiceAddressViewModel
import org.greenrobot.eventbus.EventBus

class AddressEditActivity : BaseVMActivity<ActivityAddressEditBinding, ServiceAddressViewModel>() {
    /**
     * Read from the TYPE extra; any nonzero value makes initContent prefill the form from the
     * passed address.
     */
    private var mType = 0

    private var mCityPicker: LinkagePicker? = null

    /**
     * After getBundleEx this always holds an object, and the text watchers and submitAddressInfo
     * all mutate that same instance.
     */
    private var mAddressBean: ServiceAddressBean? = null

    /**
     * Last values from the picker, or rebuilt by initDefValue when editing; submitAddressInfo
     * copies their ids and labels, using empty strings for any that stay null.
     */
    private var mProvinceBean: AreasBean? = null
    private var mCityBean: AreasBean? = null
    private var mAreaBean: AreasBean? = null

    /**
     * Id of the parent whose children the next onAreasList reply holds; 1 stands for the root
     * list, which initAreasData treats as provinces.
     */
    private var mPid = 1
    private var mSecondId = -1

    val TAG = "AddressEditActivity"

    /**
     * Province to city to county tree behind the picker. An empty city map or county list means
     * that level is not loaded yet, which the selection listener checks before requesting it. Maps
     * from mutableMapOf and linkedMapOf keep insertion order.
     */
    private val mAreasMap = mutableMapOf<AreasBean, MutableMap<AreasBean, MutableList<AreasBean>>>()

    /**
     * Read once when the activity is constructed and shared by the save button background and the
     * picker.
     */
    val mThemeColor = DecorationManager.getCurrentWithDef()

    override fun getBundleEx() {
        super.getBundleEx()

        mType = intent.getIntExtra("TYPE", 0)
        // A missing item extra yields a fresh empty bean, so the form always has an object to
        // write into.
        mAddressBean = (intent.getSerializableExtra("item") ?: ServiceAddressBean()) as ServiceAddressBean
    }

    override fun initView() {
        initImmersionBar()

        // initPopup must run before initClick, which attaches the picker listeners only if
        // mCityPicker exists. initContent also runs before initClick, so filling the fields does
        // not fire the text watchers.
        initPopup()
        initContent()
        initClick()
        initColorState()
        initTranslate()
    }

    private fun initTranslate() {
        mBindingView.apply {
            info.text = "\u8054\u7cfb\u4eba\u4fe1\u606f".translate()
            tvTitle.text = "\u7f16\u8f91\u5730\u5740".translate()

            nameTitleTv.text = "\u59d3\u540d".translate()
            nameEt.hint = "\u6536\u8d27\u4eba\u59d3\u540d".translate()

            mobileTitleTv.text = "\u7535\u8bdd".translate()
            mobileEt.hint = "\u6536\u8d27\u4eba\u624b\u673a\u53f7".translate()

            areaTitleTv.text = "\u5730\u533a".translate()
            areaTv.hint = "\u9009\u62e9\u7701 / \u5e02 / \u533a".translate()

            detTitleTv.text = "\u8be6\u7ec6\u5730\u5740".translate()

            locEt.hint = "\u8857\u9053\uff0c\u697c\u5c42\uff0c\u623f\u95f4\u53f7\u7b49\u4fe1\u606f".translate()

            defTv.text = "\u8bbe\u4e3a\u9ed8\u8ba4\u5730\u5740".translate()

            saveTv.text = "\u4fdd\u5b58".translate()
            cancelTv.text = "\u53d6\u6d88".translate()
        }
    }

    private fun initColorState() {
        mBindingView.saveTv.run {
            shapeDrawableBuilder.apply {
                setSolidColor(mThemeColor)
            }.intoBackground()
        }
    }

    private fun initPopup() {
        // Guarded so a repeated call keeps the existing picker and its listeners.
        if (mCityPicker == null) {
            mCityPicker = LinkagePicker(this)
            mCityPicker?.run {
                setThemeColor(mThemeColor)
                setTitle("\u8bf7\u9009\u62e9\u57ce\u5e02".translate())
                setBtnTxt("\u786e\u5b9a".translate())
            }
        }
    }

    private fun initClick() {
        mBindingView.run {
            ivBack.setOnClickListener { finish() }
            // Each watcher copies the full field text into the bean after every change, so the
            // bean mirrors what is on screen.
            nameEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable){
                    val str = s.toString()
                    mAddressBean?.userName = str
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int){
                }
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int){
                }
            })
            mobileEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable){
                    val str = s.toString()
                    mAddressBean?.userMobile = str
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int){
                }
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int){
                }
            })

            areaTv.setOnClickListener {
                // The picker shows whatever data the last initCountyData call set; until the first
                // county reply it has none from this screen.
                mCityPicker?.show()
            }

            locEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable){
                    val str = s.toString()
                    mAddressBean?.detailAddress = str
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int){
                }
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int){
                }
            })
            defRl.setOnClickListener {
                initDefaultLoc()
            }

            saveTv.setOnClickListener {
                submitAddressInfo()
            }
            cancelTv.setOnClickListener { finish() }

            mCityPicker?.run {
                // Load cities or districts lazily when the selected level has no children yet
                setOnPickerSelectedListener { first, second, third ->
                    first as AreasBean
                    // mPid leaves 1, so initAreasData reads the reply as cities. Each reply is
                    // filed under the province or city its pid names, even if the user has moved
                    // on to another one meanwhile.
                    val cityMap = mAreasMap[first]
                    // Example: selecting a province with id 12 whose city map is still empty
                    // requests its cities. Otherwise, a selected city with no counties yet
                    // triggers a county request.
                    if (cityMap.isNullOrEmpty()) {
                        mViewModel.getAreasList(first.id)
                        mPid = first.id
                    } else {
                        second as AreasBean
                        val data = mAreasMap[first]?.get(second)
                        if (data.isNullOrEmpty()) {
                            mViewModel.getCountyList(second.id)
                            mPid = first.id
                            mSecondId = second.id
                        }
                    }
                }
            }
            mCityPicker?.run {
                // The label shows the district description and falls back to the city's when no
                // third level was picked.
                setOnLinkagePickedListener { first, second, third ->
                    mProvinceBean = first as AreasBean?
                    mCityBean = second as AreasBean?
                    mAreaBean = third as AreasBean?

                    areaTv.text = mAreaBean?.description ?: mCityBean?.description
                }
            }


            locIv.setOnClickListener {
                // When both location permissions are already granted the fetch runs directly;
                // otherwise it runs only after the request grants all of them.
                if (!XXPermissions.isGranted(this@AddressEditActivity,
                            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")){
                    XXPermissions.with(this@AddressEditActivity)
                            .permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                            .interceptor(PermissionInterceptor("\u8bbf\u95ee\u7528\u6237\u5b9a\u4f4d\u6743\u9650\uff0c\u7528\u4e8e\u83b7\u53d6\u5e97\u94fa\u4f4d\u7f6e\u4fe1\u606f".translate()))
                            .request{ _, allGranted ->
                                if (allGranted) {
                                    showLoading()
                                    BaiduLocationUtils.getInstance(this@AddressEditActivity).fetchCurrentLocation {
                                        hideLoading()
                                        // setText fires the locEt watcher, so the fetched address
                                        // also lands in detailAddress, and a failed fetch clears
                                        // the field.
                                        mBindingView.locEt.setText(it?.addrStr ?: "")

                                        if (it == null || it.addrStr.isNullOrEmpty()){
                                            ToastUtils.showShort("\u5f53\u524d\u4f4d\u7f6e\u83b7\u53d6\u5931\u8d25".translate())
                                        }
                                    }
                                } else {
                                    ToastUtils.showShort("\u8bf7\u5728\u8bbe\u7f6e\u4e2d\u5f00\u542f\u5b9a\u4f4d\u6743\u9650".translate())
                                }
                            }
                }else {
                    showLoading()
                    BaiduLocationUtils.getInstance(this@AddressEditActivity).fetchCurrentLocation {
                        hideLoading()
                        mBindingView.locEt.setText(it?.addrStr ?: "")

                        if (it == null || it.addrStr.isNullOrEmpty()){
                            ToastUtils.showShort("\u5f53\u524d\u4f4d\u7f6e\u83b7\u53d6\u5931\u8d25".translate())
                        }
                    }
                }
            }
        }


    }

    private fun submitAddressInfo() {
        mAddressBean?.apply {
            // Checks run in the form's order and only the first missing field is reported; an
            // empty tip means all four are present.
            val tip = when {
                userName.isNullOrEmpty() -> "\u8bf7\u8f93\u5165\u6536\u8d27\u4eba\u59d3\u540d".translate()
                userMobile.isNullOrEmpty() -> "\u8bf7\u8f93\u5165\u6536\u8d27\u4eba\u624b\u673a\u53f7".translate()
                mBindingView.areaTv.text.isNullOrEmpty() -> "\u8bf7\u9009\u62e9\u7701\u5e02\u533a".translate()
                detailAddress.isNullOrEmpty() -> "\u8bf7\u8f93\u5165\u8be6\u7ec6\u5730\u5740".translate()
                else -> ""
            }
            showToast(tip)

            if ("" == tip){
                // phoneCheck shows its own message and stops the save when the number fails.
                if (!phoneCheck(userMobile ?: "")) return

                provinceId = mProvinceBean?.id?.toString() ?: ""
                provinceName = mProvinceBean?.label ?: ""

                cityId = mCityBean?.id?.toString() ?: ""
                cityName = mCityBean?.label ?: ""

                areaId = mAreaBean?.id?.toString() ?: ""
                areaName = mAreaBean?.label ?: ""

                // The saved flag follows the checkbox's selected state rather than the bean's
                // earlier value.
                isDefault = if (mBindingView.defIv.isSelected) "1" else "0"

                // The reply arrives through onModify in initObserver.
                mViewModel.modifyAddress(this)
            }
        }
    }

    private fun initDefaultLoc() {
        // Toggles the flag in the bean and the checkbox together; any value other than "1", null
        // included, counts as off and becomes "1".
        val isDef = mAddressBean?.isDefault == "1"
        mAddressBean?.isDefault = if (isDef) "0" else "1"
        mBindingView.defIv.isSelected = !isDef
    }

    private fun initContent() {
        // Only a nonzero TYPE prefills; the district text joins the three stored names with no
        // separator, so "A", "B" and "C" show as "ABC".
        if (mType != 0) {
            mAddressBean?.run {
                initDefValue(this)
                mBindingView.nameEt.setSelectionText(userName ?: "")
                mBindingView.mobileEt.setSelectionText(userMobile ?: "")
                mBindingView.areaTv.text = "$provinceName$cityName$areaName"
                mBindingView.locEt.setText(detailAddress)
                mBindingView.defIv.isSelected = isDefault == "1"
            }
        }
    }

    /**
     * Rebuilds the picked beans from the stored address, so saving without reopening the picker
     * keeps the same ids. An id string that is empty or not numeric becomes 0.
     */
    private fun initDefValue(it: ServiceAddressBean) {
        mProvinceBean = AreasBean(it.provinceName ?: "", it.provinceId?.toIntOrNull() ?: 0,
                it.provinceName ?: "", 1)
        // The city label is prefixed with the province name unless both are equal; for example P
        // and C give PC, while X and X stay X.
        var cName = it.cityName
        if (cName != it.provinceName){
            cName = it.provinceName + it.cityName
        }
        mCityBean = AreasBean(cName ?: "", it.cityId?.toIntOrNull() ?: 0,
                it.cityName ?: "", it.provinceId?.toIntOrNull() ?: 0)
        mAreaBean = AreasBean(cName + it.areaName ?: "", it.areaId?.toIntOrNull() ?: 0,
                it.areaName ?: "", it.cityId?.toIntOrNull() ?: 0)
    }

    override fun initObserver() {
        if (mAddressBean != null){
            // Only Success is acted on; other states leave the screen open.
            mViewModel.onModify().observe(this@AddressEditActivity){
                if (it is ResultState.Success) {
                    EventBus.getDefault().post(AddrRefreshEvent())
                    finish()
                }
            }
        }

        mViewModel.onAreasList().observe(this){
            if (it is ResultState.Success){
                // Both list replies are copied to mutable lists before being filed in mAreasMap.
                initAreasData(it.data?.toMutableList())
            }
        }

        mViewModel.onCountyList().observe(this){
            if (it is ResultState.Success){
                initCountyData(it.data?.toMutableList())
            }
        }
    }

    /**
     * A county response is stored under the city whose id equals the counties' pid, inside the
     * province that holds that city, so replies to several pending requests each reach their own
     * city. A response for a city not found in the map is dropped.
     */
    private fun initCountyData(it: MutableList<AreasBean>?) {
        it?.apply {
            // The counties' parent is taken from the first item's pid. An empty list matches no
            // city, so nothing is stored, but the picker data is still set again.
            val province = mAreasMap.keys.firstOrNull { area ->
                mAreasMap[area]?.keys?.any { city -> city.id == firstOrNull()?.pid } == true
            }

            val city = mAreasMap[province]?.keys?.firstOrNull { area ->
                area.id == firstOrNull()?.pid
            }

            if (city != null){
                try {
                    mAreasMap[province]?.put(city, this)
                }catch (e: Exception){
                    Log.e(TAG, " init county ${e.message}")
                }
            }

            // This is the only place the picker gets data, so after every county reply it receives
            // the whole current tree.
            mCityPicker?.setData(ProvinceCityAreaBean(mAreasMap))
        }
    }

    /**
     * mPid == 1 means the root list requested in initData, so the data are provinces. Any other
     * mPid means the data are cities, filed under the province whose id equals their pid.
     */
    private fun initAreasData(data: MutableList<AreasBean>?) {
        if (mPid != 1){
            mAreasMap.toList().let {
                // The province is found by the first city's pid, not by mPid, so a late reply for
                // an earlier province still lands under its own key.
                val key = it.firstOrNull { pair ->
                     pair.first.id == data?.firstOrNull()?.pid
                }?.first

                if (key != null){
                    val map = mutableMapOf<AreasBean, MutableList<AreasBean>>()
                    data?.run {
                        this.forEach { area ->
                            map[area] = mutableListOf()
                        }

                        // Replacing the province's entry discards any counties already loaded
                        // under it.
                        mAreasMap[key] = map

                        if (data.size > 0){
                            // Loading the first city's counties right away gives the picker's
                            // starting position a complete path.
                            mViewModel.getCountyList(data[0].id)
                            mSecondId = data[0].id
                        }
                    }
                }
            }

        }else {
            data?.run {
                if (data.size > 0){
                    // Only the first province's cities are fetched up front; the others load when
                    // selected.
                    mViewModel.getAreasList(data[0].id)
                    mPid = data[0].id
                }

                this.forEach {
                    // Each province starts with an empty city map, which marks it as not loaded.
                    mAreasMap[it] = linkedMapOf()
                }
            }
        }
    }

    override fun initData() {
        // Starts the loading chain; 1 is the parent id that the root reply is read against.
        mViewModel.getAreasList(1)
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context?,
                          type: Int,
                          item: ServiceAddressBean? = null) {
            // A null context builds the intent but starts nothing; a null item makes the new
            // screen fall back to an empty bean.
            Intent(context, AddressEditActivity::class.java).run {
                putExtra("TYPE", type)
                putExtra("item", item)
                context?.startActivity(this)
            }
        }
    }

    private fun phoneCheck(mobileNo: String): Boolean {
        var errMsg = ""
        // isBlank also catches a number made only of spaces, which the empty check in
        // submitAddressInfo lets through.
        if (mobileNo.isBlank()) {
            errMsg = String.format("%s %s", "\u8bf7\u8f93\u5165".translate(), "\u624b\u673a\u53f7".translate())
        } else if (mobileNo.length !in 6..11) {
            errMsg = "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7".translate()
        }
        if (errMsg.isNotEmpty()) {
            showToast(errMsg)
            return false
        }
        return true
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View
            val v = currentFocus
            // Only a touch that starts outside the focused EditText while the keyboard is up hides
            // it.
            if (v is EditText && !isInSide(v, ev) && isSoftInPutDisplayed()) {
                InputKeyUtils.hideSoftInput(this)
            }
        }
        // The event is always passed on, so hiding the keyboard does not consume the tap.
        return super.dispatchTouchEvent(ev)
    }
}
