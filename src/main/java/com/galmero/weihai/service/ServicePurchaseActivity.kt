/*
 * Lets the user order a service that is priced either by area (pricingType "3") or by count, and
 * hands the finished order to the payment screen. getBundleEx reads the item from the intent.
 * initView shows the matching panel and wires the listeners. initData requests the address list
 * and, for area pricing, the price rules. The observers then fill in the default address and the
 * area totals. EventBus subscribers keep the chosen address in sync. Submitting checks the fields,
 * reads the amounts back from the displayed text, builds a SceneBeautyOrderCreateBean and opens
 * PayCounterActivity; a RESULT_OK from it closes this screen.
 */
package com.galmero.weihai.service

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.NaviEngine
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.bean.H5JumpAppData
import com.galmero.weihai.bean.OrderContact
import com.galmero.weihai.bean.OrderDetail
import com.galmero.weihai.bean.PriceConfigBean
import com.galmero.weihai.bean.SceneBeautyOrderCreateBean
import com.galmero.weihai.bean.ServiceAddressBean
import com.galmero.weihai.bean.ServiceContentListBean
import com.galmero.weihai.databinding.ActivityServicePurchaseBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.event.AddrDeletedEvent
import com.galmero.weihai.event.AddrSelectedEvent
import com.galmero.weihai.ext.removeEndZero
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.utils.GsonUtils
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.vm.ServicePurchaseViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ServicePurchaseActivity :BaseVMActivity<ActivityServicePurchaseBinding,ServicePurchaseViewModel>(){

    /**
     * Used as the submit button's fill colour and as the date picker's theme colour.
     */
    val mThemeColor = DecorationManager.getCurrentWithDef()
    private var mConfigBean:ServiceContentListBean? = null
    /**
     * Parsed from minNumber with toInt. It is both the first value put in the area field and the
     * lower bound checked by the watcher and on submit.
     */
    private var minAreaValue=0
    private var mAddressBean:ServiceAddressBean?=null
    private var mDatePicker: DatePicker? = null
    /**
     * Floor for the minus button, and the value an emptied count field falls back to.
     */
    private var mMinCount = 0f          //最小限制次数
    /**
     * Multiplied by the unit price in initSumValue, so every change to it should be followed by
     * initSumValue.
     */
    private var mTimesCount = 1f        //次数商品 - 次数
    private var isArea = false  //true面积

    companion object  {
        @JvmStatic
        fun startActivity(context: Context?, item: ServiceContentListBean) {
            Intent(context, ServicePurchaseActivity::class.java).run {
                putExtra("item", item)
                context?.startActivity(this)
            }
        }
    }
    override fun getBundleEx() {
        super.getBundleEx()
        // Casts to a non-null type, so a caller must always supply the "item" extra.
        mConfigBean = intent.getSerializableExtra("item") as ServiceContentListBean
    }
    /**选择的地址回调*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressItemSelected(event: AddrSelectedEvent) {
        // Replaces whatever address was selected before and redraws the address text at once.
        mAddressBean = event.item
        initAddress()
    }
    /**地址已删除*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressItemDeleted(event: AddrDeletedEvent) {
        // Only clears the form when the deleted address is the one shown; deleting any other
        // address leaves the selection alone.
        if (mAddressBean?.id == event.item.id) {
            mAddressBean = null
            initAddress()
        }
    }
    override fun initView() {
        initColorState()
        initImmersionBar()
        // initDet runs before initClick, so the text it sets in the area and count fields is
        // written before any TextWatcher is attached. Filling in the initial minimum therefore
        // triggers neither getLimitConfig nor a sum update from a watcher; initData requests the
        // area price instead.
        initDet()
        initClick()
        mBindingView.stateView.setState(1)
        initTranslate()
    }
    //翻译
    private fun initTranslate(){
        mBindingView.run {
            tvTitle.text = "服务购买".translate()
            areaLl.run {
                titleTv.text = "服务信息".translate()
                tipsTv.text = "当前购买的境美服务产品信息".translate()
                startTv.text = "请输入面积".translate()
                // The colon is appended after translation, so the translated label never contains
                // it.
                priceTv.text = "单价".translate()+"："
                totalTv.text = "总计".translate()+"："
            }
            timesLl.run {
                titleTv.text = "服务信息".translate()
                tipsTv.text = "当前购买的境美服务产品信息".translate()
            }
            personalLl.run {
                titleTv.text = "个人信息".translate()
                personalDescTv.text = "请如实填写信息，详尽的信息将更好的为您服务".translate()
                addrSelectTv.text = "请选择地址".translate()
                addressTv.hint = "暂无地址，去添加".translate()
                dateSelectTv.text = "请选择首次上门时间".translate()
                dateTv.hint = "请选择".translate()
                remarkTv.text = "添加备注".translate()
                remarkEt.hint = "请输入".translate()
            }
            sumTv.text = "合计".translate()+"："
            submitTv.text = "提交订单".translate()
        }
    }
    /**提交按钮状态色*/
    private fun initColorState() {
        val shapeDrawableBuilder = mBindingView.submitTv.shapeDrawableBuilder
        shapeDrawableBuilder.run {
            solidColor = mThemeColor
            intoBackground()
        }
    }
    /**初始化商品信息 - 计价类型*/
    private fun initDet() {
        // Without an item, neither panel is set up and both keep their layout defaults.
        mConfigBean ?: return
        val pricingType = mConfigBean?.priceConfigBean?.pricingType

        // Only the exact string "3" selects area pricing; any other value, including null, shows
        // the count panel.
        val isAreaPricing = pricingType == "3" //是否面积单位
        mBindingView.areaLl.ll.visibleIf(isAreaPricing)
        mBindingView.timesLl.ll.visibleIf(!isAreaPricing)
        if (isAreaPricing) { //是面积
            minAreaValue = (mConfigBean?.priceConfigBean?.minNumber?:"0").toInt()
            mBindingView.areaLl.et.setText(minAreaValue.toString())
            mBindingView.areaLl.productTitleTv.text = mConfigBean?.serviceName
            mBindingView.areaLl.descTv.text = mConfigBean?.priceConfigBean?.serviceContent?:""
            // The "%@" placeholder is replaced after translation, e.g. a minimum of 20 gives
            // "…20m²".
            mBindingView.areaLl.minTv.text = "最低购买面积：%@m²".translate().replace("%@",minAreaValue.toString())
        }else {//非面积
            mBindingView.timesLl.productTitleTv.text = mConfigBean?.serviceName
            mBindingView.timesLl.descTv.text = mConfigBean?.priceConfigBean?.serviceContent?:""
            //初始化单价
            mBindingView.timesLl.priceTimesValueTv.text = "¥"+(mConfigBean?.priceConfigBean?.servicePrice?:"0")
            //最低购买数量
            mBindingView.timesLl.minTv.text = "最低购买数量：%@".translate().replace("%@",mConfigBean?.priceConfigBean?.minNumber?:"0")
            // Sets the count to the minimum and computes the first total.
            initTimesDefView()
        }
    }
    private fun initClick() {
        mBindingView.run {
            //返回
            ivBack.setOnClickListener { finish() }
            //提交订单
            submitTv.setOnClickListener { initSubmitInfo() }
            //加次数
            timesLl.plusLl.setOnClickListener {
                // There is no upper limit. setText in initCountEtValue also fires the count
                // watcher, which recomputes the sum as well, so the total is updated twice.
                mTimesCount+=1
                initCountEtValue()
                initSumValue()
            }
            //减次数
            timesLl.minusLl.setOnClickListener {
                // Blocked at the minimum, e.g. with minimum 2 and count 2 a tap does nothing.
                if (mTimesCount>mMinCount){
                    mTimesCount-=1
                    initCountEtValue()
                    initSumValue()
                }
            }
            //次数Et监听
            timesLl.countEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {//监听后
                    val countText = s.toString()
                    // An emptied field snaps back to the minimum. The setText inside
                    // initCountEtValue re-enters this watcher with non-empty text.
                    if (countText.isEmpty()){
                        mTimesCount = mMinCount
                        initCountEtValue()
                    }else{
                        // Typed values are taken as they are and are not clamped to mMinCount;
                        // only the buttons respect the floor.
                        mTimesCount = countText.toFloat()
                    }
                    initSumValue() //选择次数，总合计
                }
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {//监听前
                }
                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {//监听中
                }
            })
            //面积Et监听
            areaLl.et.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {//监听后
                    val areaText = s.toString()
                    val hasArea = areaText.isNotEmpty()
                    // The clear icon shows only while the field has text.
                    areaLl.cleanIv.visibleIf(hasArea)
                    if (hasArea) {
                        // Pricing is requested only when the config has an id. Below the minimum,
                        // a toast is shown and the previous totals stay on screen.
                        if ((mConfigBean?.priceConfigBean?.id?:"").isNotEmpty()){ //商品ID不为空
                            if (areaText.toFloat()>=minAreaValue){ //输入的面积不低于最低面积才计算
                                // The reply comes back through the onLimitConfig observer into
                                // initAreaContent, which reads the field again at that time.
                                mViewModel.getLimitConfig(areaText ,mConfigBean?.priceConfigBean?.id?:"")
                            }else showToast("不能低于最低购买面积")
                        }
                    }
                }
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {//监听前
                }
                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {//监听中
                }
            })
            //首次上门时间选择器
            personalLl.dateLl.setOnClickListener { initDatePopup() }
            //选择服务地址
            personalLl.addressRl.setOnClickListener { AddressSelectedActivity.startActivity(mContext) }
            // 清楚面积内容
            areaLl.cleanIv.setOnClickListener { mBindingView.areaLl.et.setText("") }
        }
    }

    /**点击提交*/
    private fun initSubmitInfo(){
        // Checks run in a fixed order: area (area pricing only), then address, then date. Only the
        // first failure is shown as a toast.
        val priceType = mConfigBean?.priceConfigBean?.pricingType
        if (priceType=="3"){
            if (mBindingView.areaLl.et.text.toString().isEmpty())
            { showToast("请输入面积".translate());return }
            else if (mBindingView.areaLl.et.text.toString().toInt()<minAreaValue) //输入面积<最低面积
            { showToast("输入面积不可小于最低面积".translate());return }
            else if (mAddressBean==null)
            { showToast("请选择地址".translate());return }
            else if (mBindingView.personalLl.dateTv.text.isNullOrEmpty())
                { showToast("请选择首次上门时间".translate());return }
        }else{
            if (mAddressBean==null)
                { showToast("请选择地址".translate());return }
            else if (mBindingView.personalLl.dateTv.text.isNullOrEmpty())
            { showToast("请选择首次上门时间".translate());return }
        }

        //合计
        val sumValue = mBindingView.sumValueTv.text.toString().replace("元","").replace("¥","")
        //地址
        val address = mBindingView.personalLl.addressTv.text.toString()
        //备注
        val remark = mBindingView.personalLl.remarkEt.text.toString()
        //地址找ID
        val sendDoorId = mAddressBean?.id.toString()
        //发服时间
        val sendTime = mBindingView.personalLl.dateTv.text.toString().replace("/","-")
        val contact = OrderContact(address, remark, sendDoorId, sendTime)//联系人信息

        // The unit price is taken from whichever panel is visible and cleaned of "元" and "¥" like
        // the total.
        val priceKey = if (priceType=="3") mBindingView.areaLl.priceValueTv.text.toString() else mBindingView.timesLl.priceTimesValueTv.text.toString()
        val price = priceKey.replace("元","").replace("¥","")
        val area = if (priceType=="3") mBindingView.areaLl.et.text.toString() else ""
        // Area is sent empty for count pricing and quantity empty for area pricing.
        val quantity = if (priceType!="3") mBindingView.timesLl.countEt.text.toString() else ""
        val pricingType = mConfigBean?.priceConfigBean?.pricingType?:""
        val commodityMinId = mConfigBean?.priceConfigBean?.id?:""
        val specContent = mConfigBean?.priceConfigBean?.serviceContent?:""
        val specNo = mConfigBean?.serviceId?:""
        val specName = mConfigBean?.serviceName?:""
        val serviceType = mConfigBean?.serviceNo?:""
        val orderDetails = mutableListOf(OrderDetail(sumValue,area,price,pricingType,"1",quantity,commodityMinId,specContent,specNo,serviceName = specName,serviceNo = serviceType)) //订单详情
        val voucherCode = "-1" //代购券 - 销设为否
        val sellerId = UserInfoUtils.getUserInfo()?.userId?:""
        // Empty unless the stored share info names this serviceId.
        val shareCode = initShareCode(mConfigBean?.serviceId?:"")

        val sendData = SceneBeautyOrderCreateBean(sumValue, "3", contact, orderDetails, voucherCode, userId = sellerId, shareCode = shareCode)
        Intent(mContext,PayCounterActivity::class.java).run {
            putExtra("item",sendData)
            // Request code 1 is the one onActivityResult checks before finishing.
            NaviEngine.doJumpForwardWithResult(this@ServicePurchaseActivity,this,1)
        }
    }

    /**选择次数，总合计*/
    private fun initSumValue() {
        // With no unit price the sum text is left unchanged, e.g. price "19.9" and count 3.0 give
        // "¥59.70".
        val serviceValue = mConfigBean?.priceConfigBean?.servicePrice?:return
        mBindingView.sumValueTv.text = "¥" + initCalculate(serviceValue, mTimesCount.toString())
    }
    /**更新次商品数UI*/
    private fun initCountEtValue() {
        mBindingView.timesLl.run {
            countEt.setText(mTimesCount.toString().removeEndZero())
            // Places the cursor after the text just written so that typing continues at the end.
            countEt.setSelection(mTimesCount.toString().removeEndZero().length)
        }
    }
    /**首次上门时间Date选择器*/
    private fun initDatePopup() {
        // Created once and reused, but its range and listener are reapplied on every opening, so
        // the start date is always the current day.
        if (mDatePicker == null) {
            mDatePicker = DatePicker(this@ServicePurchaseActivity)
        }
        mDatePicker?.run {
            okView.text = "确认".translate()
            setThemeColor(mThemeColor)
            val now = Calendar.getInstance()
            val nowYear = now[Calendar.YEAR]
            // Calendar months are zero-based, hence the +1 for the picker.
            val startDate = DateEntity.target(nowYear, now[Calendar.MONTH] + 1, now[Calendar.DAY_OF_MONTH])
            // Selectable from today up to 31 December a hundred years ahead; today is preselected.
            val endDate = DateEntity.target(nowYear + 100, 12, 31)
            setDateMode(DateMode.YEAR_MONTH_DAY)
            setData(startDate, endDate, startDate)
            // Writes the date without zero padding; initSubmitInfo later swaps the slashes for
            // dashes.
            setOnDatePickedListener { year, month, day ->
                mBindingView.personalLl.dateTv.text =
                    String.format(
                        "%s/%s/%s",
                        year,
                        month,
                        day
                    )
            }
        }
        mDatePicker?.show()
    }

    /**次商品 - 初始化默认的次数和价格-最小购买次数*/
    private fun initTimesDefView() {
        mConfigBean ?: return
        // Parsed as a float so that it can be compared and counted together with mTimesCount.
        mMinCount = (mConfigBean?.priceConfigBean?.minNumber?:"0").toFloat()
        mTimesCount = mMinCount
        mBindingView.timesLl.countEt.setText(mTimesCount.toString().removeEndZero())
        initSumValue() //选择次数，总合计
    }

    override fun initObserver() {
        //收货地址
        mViewModel.onAddressList().observe(this){
            // Loading and error states are ignored, so the address simply stays empty.
            when(it) {
                is ResultState.Success -> { initDefAddress(it.data) }
                else ->{}
            }
        }
        //代购券 - 面积
        mViewModel.onLimitConfig().observe(this){
            when(it) {
                is ResultState.Success -> { initAreaContent(it.data) }
                else ->{}
            }
        }
    }
    /**设置默认地址*/
    private fun initDefAddress(addressList:List<ServiceAddressBean>?) {
        // Picks the first address flagged "1". If there is none, the selection is set to null and
        // the address text cleared.
        val defAddress = addressList?.firstOrNull { it.isDefault == "1" }
        mAddressBean = defAddress
        initAddress()
    }
    /**设置地址UI
     * 服务地址条件：省、市、区、详细地址
     * 省和市的三元运算符，相同显示其中一个，不相同分别显示
     * */
    private fun initAddress() {
        mAddressBean?.run {
            // When province and city are equal, the city is dropped so the name is not shown
            // twice, e.g. province X and city X give X + area + detail.
            val cityName = if (provinceName == cityName) "" else cityName
            val addressStr = provinceName+cityName+areaName+detailAddress
            mBindingView.personalLl.addressTv.text = addressStr
        }?:let {
            mBindingView.personalLl.addressTv.text = ""
        }
    }
    /**代购券 - 面积*/
    private fun initAreaContent(data: PriceConfigBean?) {
        data?.run {
            // Only the first rule is used. An empty rule list returns without touching the totals.
            val areaRule = areaPriceRuleList.getOrNull(0) ?: return
            val areaValue = mBindingView.areaLl.et.text.toString()
            // Multiplies the rule price by the field's text as it is now, which may differ from
            // the area sent in the request.
            val sumValue = initCalculate(areaRule.areaPrice, areaValue)
            mBindingView.areaLl.priceValueTv.text = areaRule.areaPrice + "元"  // 单价
            mBindingView.areaLl.totalValueTv.text = sumValue + "元"            //总计
            mBindingView.sumValueTv.text = sumValue + "元"
        }
    }
    /**计算*/
    private fun initCalculate(left:String, right:String) : String {
        // Both strings must be numeric or BigDecimal throws NumberFormatException. The result is
        // rounded half up to 2 places, e.g. "12.5" × "3" = "37.50" and "0.333" × "1" = "0.33".
        return BigDecimal(left).multiply(BigDecimal(right)).setScale(2, RoundingMode.HALF_UP).toString()
    }

    override fun initData() {
        // The address list is always requested. For area pricing, minNumber is sent as the area,
        // matching the initial field text set in initDet.
        mViewModel.getAddressList()
        val pricingType = mConfigBean?.priceConfigBean?.pricingType
        if (pricingType=="3"){ //是面积
            mViewModel.getLimitConfig(mConfigBean?.priceConfigBean?.minNumber?:"0",mConfigBean?.priceConfigBean?.id?:"")
        }
    }
    /**支付回调*/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the pay screen closes this one; a cancel returns the user to the
        // filled-in form.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK)
            finish()
        }
    }
    /**判断分享的匹配商品ID，设置分享码*/
    private fun initShareCode(specNo:String) : String{
        // Reads JSON saved under "SHARE_INFO". If it is missing or belongs to another service, an
        // empty share code is returned.
        val h5ShareInfo = SpUtils.getString("SHARE_INFO")
        var sharCodeStr = ""
        h5ShareInfo?.run {
            val h5JumpAppData = GsonUtils.fromJson(this,H5JumpAppData::class.java)
            if (h5JumpAppData?.id == specNo) {
                h5JumpAppData?.shareCode?.run {
                    sharCodeStr = this
                }
            }
        }
        return sharCodeStr
    }

    override fun isRegisterEvent() = true
}
