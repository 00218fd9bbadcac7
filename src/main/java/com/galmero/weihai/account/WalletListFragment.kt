/*
 * Shows one month of wallet records, either spending or top-up ("charge") records, chosen by the
 * "TYPE" argument. initView depends on mType already being read by fetchIntents, because the
 * adapter, click handling and header images all branch on it. initData asks the view model for the
 * selected month: spend results come back through an observed result stream, and charge results
 * through a callback. Both paths write the shared header view (total amount, combineView
 * visibility) and replace the adapter's list. Picking a month, a successful cancel, or a
 * ChargeCancelEvent each rerun initData, and the nested adapter binds each row by the item's
 * runtime class.
 */
package com.galmero.weihai.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.gzuliyujiang.dialog.DialogConfig
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.hjq.shape.view.ShapeTextView
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.EmptyView
import com.galmero.weihai.R
import com.galmero.weihai.account.manager.WalletManager
import com.galmero.weihai.account.vm.WalletRecordViewModel
import com.galmero.weihai.bean.WalletChargeItemBean
import com.galmero.weihai.bean.WalletListBean
import com.galmero.weihai.bean.WalletSpendBean
import com.galmero.weihai.bean.WalletSpendItemBean
import com.galmero.weihai.bi.refreshheader.CustomFooter
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.databinding.FragmentWalletListBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.event.ChargeCancelEvent
import com.galmero.weihai.ext.goneIf
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.widget.pop.ChargeCancelPupView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

class WalletListFragment: BaseVMFragment<FragmentWalletListBinding, WalletRecordViewModel>() {

    /**
     * Expected to be "spend" or "charge"; with any other value initData requests nothing, and the
     * header and rows fall back to the spend images and labels.
     */
    private var mType:String?=null

    private val mAdapter:DetListAdapter by lazy {
        DetListAdapter()
    }

    /**
     * Built on the first tap and reused afterwards, so its wheels keep the last picked month and
     * its date range stays as it was when first built.
     */
    private var mDatePicker: DatePicker?=null

    private val mThemeColor = DecorationManager.getCurrentWithDef()

    //当前时间 formatter '1999-03'
    private var mCurrentDate:String?=null

    /**
     * Month as 1 to 12, shown in the header's monthValueTv; null until initCurrentDate runs.
     */
    private var mCurrentMonth:Int?=null

    /**
     * Inflated once and added to the adapter as its header; both result handlers look up
     * totalValueTv and combineView inside it, so they do nothing to the header while it is null.
     */
    private var mHeaderView:View?=null

    /**
     * Only Success states are handled; a successful cancel shows a toast and reloads the current
     * month so the row's status refreshes.
     */
    override fun initObserver() {
        mViewModel.onCancelResult().observe(this){
            when(it){
                is ResultState.Success->{
                    showToast(translate("支付已取消"))
                    initData()
                }
                else -> {}
            }
        }

        mViewModel.onSpendRecord().observe(this){
            when(it){
                is ResultState.Success->{
                    //消费记录
                    initSpendList(it.data)
                }
                else -> {}
            }
        }
    }

    /**
     * EventBus delivers this on the main thread only while the fragment is registered, which
     * isRegisterEvent enables.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onItemChanged(event: ChargeCancelEvent) {
        initData()
    }

    /**
     * combineView is hidden when the list is null or empty; if data itself is null, the total and
     * adapter list are left as they were.
     */
    private fun initSpendList(data: WalletSpendBean?) {
        mHeaderView?.findViewById<View>(R.id.combineView)?.let {
            it.goneIf(data?.list.isNullOrEmpty())
        }
        data?.run {
            mHeaderView?.findViewById<TextView>(R.id.totalValueTv)?.let {
                // A null total shows as "¥0.00", and 12.5 shows as "¥12.50".
                it.text = String.format("¥%.2f", this.totalAmount ?: 0F)
            }
            mAdapter.setList(this.list)
            mAdapter.notifyDataSetChanged()
        }
    }


    /**
     * An empty date string is sent if mCurrentDate was never set.
     */
    override fun initData() {
        when(mType){
            "spend"->mViewModel.getSpendRecord(mCurrentDate?:"")
            "charge"->{
                // The charge total arrives as a string; an unparsable or null value is shown as
                // ¥0.00.
                mViewModel.getChargeRecord(mCurrentDate?:""){ data,total->
                    mHeaderView?.run {
                        findViewById<TextView>(R.id.totalValueTv)?.let {
                            it.text = String.format("¥%.2f", total?.toFloatOrNull() ?:0F)
                        }
                        findViewById<View>(R.id.combineView).goneIf(data.isNullOrEmpty())
                    }
                    mAdapter.setList(data)
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun fetchIntents() {
        mType = arguments?.getString("TYPE")
    }

    /**
     * initCurrentDate must run before initHeaderView so monthValueTv starts with the current month
     * instead of 0.
     */
    override fun initView() {
       initCurrentDate()
       initRv()
       initHeaderView()
       initClick()
       initRefresh()
    }

    private fun initRefresh() {
        with(mBindingView.refreshLayout){
            setRefreshHeader(CustomHeader(mContext))
            setRefreshFooter(CustomFooter(mContext))
        }
    }

    //setCurrent
    private fun initCurrentDate(){
        // Calendar.MONTH counts from zero, hence the +1: March gives 2+1=3, so mCurrentDate ends
        // in "-03" and dateTv shows "<year> / 3".
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        mCurrentMonth = calendar.get(Calendar.MONTH)+1
        mCurrentDate = initDate(currentYear, mCurrentMonth ?: 0)
        mBindingView.dateTv.let {
            it.text = String.format("%d / %d", currentYear, mCurrentMonth)
        }
    }

    private fun initClick() {
        mBindingView.dateCl.setOnClickListener {
            initDatePicker()
        }
        // Pull-to-refresh only ends the animation at once; it does not reload data, and load-more
        // is turned off in initRv.
        mBindingView.refreshLayout.setOnRefreshListener {
            mBindingView.refreshLayout.finishRefresh()
        }
    }

    private fun initDatePicker() {
        if(null == mDatePicker){
            // Sets the shared dialog styling before the picker is created so this picker picks up
            // the top line color.
            DialogConfig.getDialogColor().topLineColor(0xFFF4F4F4.toInt())
            mDatePicker = DatePicker(requireActivity())
            mDatePicker?.setThemeColor(mThemeColor)
            val calendar = Calendar.getInstance()
            val currentYear = calendar.get(Calendar.YEAR)
            val currentMonth = calendar.get(Calendar.MONTH)+1
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            // Selectable range runs from January 1 a hundred years back to today, and today is the
            // initial selection.
            val minEntity = DateEntity.target(currentYear-100, 1, 1)
            val maxEntity = DateEntity.target(currentYear, currentMonth, day)
            mDatePicker?.run {
                titleView.text = translate("选择日期")
                okView.text = translate("确定")
                setDateMode(DateMode.YEAR_MONTH)
                wheelLayout.setDateLabel(translate("年"), translate("月") , "");
                setData(minEntity, maxEntity, maxEntity)
                // The day argument is ignored because the picker is in year-month mode; picking
                // updates the label, the query date and the header month, then reloads.
                setOnDatePickedListener { y, m, d ->
                    mBindingView.dateTv.text = String.format("%d / %d",y,m)
                    mCurrentDate = initDate(y,m)
                    mCurrentMonth = m
                    mHeaderView?.findViewById<TextView>(R.id.monthValueTv)?.let {
                        it.text =  String.format("%d", mCurrentMonth ?:0)
                    }
                    initData()
                }
            }
        }
        mDatePicker?.show()
    }

    /**
     * Zero-pads the month to two digits, so (y, 5) gives "y-05" and (y, 11) gives "y-11", the form
     * mCurrentDate holds.
     */
    private fun initDate(y:Int,m:Int) = String.format("%d-%s", y, if(m>9) m.toString() else "0$m")

    private fun initRv(){
        mBindingView.refreshLayout.setEnableLoadMore(false)
        mBindingView.rv.layoutManager = LinearLayoutManager(mContext)
        mAdapter.type = mType
        mBindingView.rv.adapter = mAdapter
        // Lets the header stay visible above the empty view when a month has no records.
        mAdapter.headerWithEmptyEnable = true
        mAdapter.setEmptyView(initEmptyView())
        // Only charge lists wire the cancel button, which opens the cancel flow for that row's
        // order.
        if(mType == "charge"){
            mAdapter.addChildClickViewIds(R.id.cancelTv)
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                if(view.id == R.id.cancelTv){
                    // The cast relies on a charge list holding only WalletChargeItemBean items.
                    val item = adapter.data[position] as WalletChargeItemBean
                    initOrderCancel(item.orderId)
                }
            }
        }
        // A tap anywhere on a row opens ChargeDetActivity with that row's item.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            ChargeDetActivity.startActivity(mContext,(adapter.data[position] as WalletListBean))
        }
    }

    private fun initEmptyView() = EmptyView(mContext, translate("暂无数据")).apply {
        this.setBackgroundColor(ContextCompat.getColor(mContext,R.color.grey_F7F8FA))
    }

    private fun initHeaderView(){
        // Inflated without a parent because the adapter attaches it as a header.
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.include_account_det_header_layout,null)
        mHeaderView?.run {
            findViewById<TextView>(R.id.monthTv)?.let {
                it.text = translate("月")
            }
            findViewById<TextView>(R.id.monthValueTv)?.let {
                it.text = String.format("%d", mCurrentMonth ?: 0)
            }
            findViewById<ImageView>(R.id.bgIv)?.let {
                // Background image and total label switch on mType, so initHeaderView needs mType
                // already set.
                it.setImageResource(if(mType == "charge") R.mipmap.charge_det else R.mipmap.spend_det)
            }
            findViewById<TextView>(R.id.totalTv).text = translate(if(mType == "charge") "充值总额" else "支出总额")
        }
        mHeaderView?.let { mAdapter.addHeaderView(it) }
    }

    /**
     * The popup gets the permission result from WalletManager; cancelPayment is requested only
     * when its callback runs and permission was granted.
     */
    private fun initOrderCancel(orderId:String){
        WalletManager.getAuth("rms_appqianbao_137451") { granted ->
            ChargeCancelPupView.show(mContext,granted){
                if(granted){
                    mViewModel.cancelPayment(orderId)
                }
            }
        }
    }

    companion object{
        @JvmStatic
        fun newInstance(type:String):WalletListFragment {
            val fragment = WalletListFragment()
            val bundle = Bundle()
            bundle.putString("TYPE",type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    /**
     * Charge items show a "+" amount, a status text and possibly a cancel button, while spend
     * items show a "-" amount; other item types only get the shared styling.
     */
    internal class DetListAdapter : BaseQuickAdapter<WalletListBean, BaseViewHolder>(R.layout.item_wallet_layout) {

        private val mThemeColor = DecorationManager.getCurrentWithDef()

        var type:String?=null

        override fun convert(holder: BaseViewHolder, item: WalletListBean) {
            // The status text appears only in charge lists, and the sign icon follows the list
            // type rather than the item.
            holder.setVisible(R.id.stateTv, type == "charge")
                .setImageResource(R.id.signIv,if(type == "charge") R.mipmap.rmb_charge else R.mipmap.rmb_spend )
            // Restyled on every bind with the theme color and a 1dp stroke, since views are
            // recycled between rows.
            holder.getView<ShapeTextView>(R.id.cancelTv).apply {
                this.setTextColor(mThemeColor)
                this.shapeDrawableBuilder.apply {
                    this.setStrokeSize(DisplayUtil.dpToPx(1))
                    this.setStrokeColor(mThemeColor)
                    this.intoBackground()
                }
            }
            when(item){
                is WalletChargeItemBean->{
                    holder.setText(R.id.titleTv,item.description)
                        .setText(R.id.valueTv, String.format("+¥%.2f",item.orderAmount?.toFloatOrNull() ?: 0F))
                        .setText(R.id.stateTv, initStateStr(item.paymentStatus) )
                        .setTextColor(R.id.stateTv,initStateColor(item.paymentStatus))
                        .setText(R.id.dateTv, item.orderCreateTime)
                    // The cancel button shows only for channel 1 orders still in status 0, the
                    // state labeled as in progress.
                    holder.getView<View>(R.id.cancelTv).visibleIf(item.payChannel ==1 && item.paymentStatus == 0)
                }
                is WalletSpendItemBean->{
                    holder.setText(R.id.titleTv, item.description)
                        .setText(R.id.valueTv, String.format("-¥%.2f",item.amount?.toFloatOrNull() ?:0f))
                        .setText(R.id.dateTv,item.datetime)
                }
            }
        }

        /**
         * Status 0 is in progress (with ".." added), 1 is success and 2 is cancelled; any other
         * code gives an empty label.
         */
        private fun initStateStr(state:Int) = when( state){
            2->translate("充值取消")
            1-> translate("充值成功")
            0-> translate("充值中")+".."
            else->""
        }

        /**
         * Status 0 uses the theme color, 1 green, 2 grey, and any other code white.
         */
        private fun initStateColor(state:Int) = if(state == 0) mThemeColor else context.getColor(
            when(state){
                2-> R.color.grey_8E
                1-> R.color.green_28DC85
                else-> R.color.white
            }
        )
    }
}
