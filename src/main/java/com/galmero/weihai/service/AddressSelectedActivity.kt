/*
 * Shows the user's saved service addresses in a pull-to-refresh list and lets them pick, edit,
 * delete or mark one as default. Taps on a row reach initModify as a numeric action type through
 * the adapter's OnAddressClickListener. Selection posts AddrSelectedEvent and closes the screen;
 * add and edit open AddressEditActivity; default and delete go through the view model. A
 * successful default or delete result, a pull-to-refresh, an AddrRefreshEvent and a reconnect all
 * end in onRefresh, which reloads the list. An address chosen for deletion waits in mDeletedItem
 * until the next onRefresh, which posts an AddrDeletedEvent for it.
 */
package com.galmero.weihai.service

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.weihai.EmptyView
import com.galmero.weihai.R
import com.galmero.weihai.bean.ServiceAddressBean
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.databinding.ActivityAddressSelectedBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.event.AddrDeletedEvent
import com.galmero.weihai.event.AddrRefreshEvent
import com.galmero.weihai.event.AddrSelectedEvent
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.manager.NetworkUiManager
import com.galmero.weihai.service.callback.OnAddressClickListener
import com.galmero.weihai.vm.ServiceAddressViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 地址选择
 */
class AddressSelectedActivity : BaseVMActivity<ActivityAddressSelectedBinding,ServiceAddressViewModel>() {

    private var mAdapter: AddressAdapter? = null

    /**
     * Set when delete is tapped and cleared by the dialog's cancel callback or by onRefresh, which
     * first posts AddrDeletedEvent for it.
     */
    private var mDeletedItem:ServiceAddressBean? = null

    /**
     * Read once when the activity is constructed and only used to tint the add button's
     * background.
     */
    val mThemeColor = DecorationManager.getCurrentWithDef()

    companion object{
        @JvmStatic
        fun startActivity(context: Context?) {
            val starter = Intent(context, AddressSelectedActivity::class.java)
            context?.startActivity(starter)
        }
    }

    /**
     * initRv must run before initClick, because initClick attaches the row listener to mAdapter;
     * with the order swapped mAdapter would still be null and row taps would be ignored.
     */
    override fun initView() {
        initImmersionBar()
        initRv()
        initClick()
        initColorState()
        initTranslate()
    }

    private fun initTranslate() {
        mBindingView?.tvTitle?.text = "选择地址".translate()
        mBindingView?.addTv?.text = "添加地址".translate()
    }

    private fun initColorState() {
        mBindingView?.addTv?.shapeDrawableBuilder?.setSolidColor(mThemeColor)?.intoBackground()
    }

    /**
     * Reached only because isRegisterEvent returns true; delivery is forced onto the main thread
     * since onRefresh touches views through the view model's observers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataRefresh(event: AddrRefreshEvent){//刷新地址
        onRefresh()
    }

    private fun initRv() {
        if (mAdapter == null){
            mAdapter = AddressAdapter()
        }
        mBindingView?.rv?.layoutManager = LinearLayoutManager(this)
        mBindingView?.rv?.adapter = mAdapter
        mBindingView?.rv?.addItemDecoration(CommonDecoration(0,10,true))
        initEmptyView()
    }

    private fun initClick() {
        mBindingView?.addTv?.setOnClickListener {
            // Passes 0 and no item, unlike the edit path in initModify, which passes 1 with the
            // tapped address.
            AddressEditActivity.startActivity(mContext,0)
        }
        mAdapter?.setOnListener(object : OnAddressClickListener {
            override fun onClickListener(type: Int, item: ServiceAddressBean) {
                initModify(type, item)
            }
        })
        mBindingView?.refreshLayout?.setOnRefreshListener{
            onRefresh()
        }
        mBindingView?.ivBack?.setOnClickListener{
            finish()
        }
    }

    override fun isRegisterEvent(): Boolean = true

    /**
     * [type] 0：默认地址 1：编辑 2：删除 3：点击条目
     */
    private fun initModify(type: Int, item: ServiceAddressBean) {
        when(type){
            0->{
                //默认地址操作
                mViewModel.setDefaultAddress(item.id ?:"")
            }
            1->{
                //编辑操作
                AddressEditActivity.startActivity(mContext,1,item)
            }
            2->{
                //删除操作
                mDeletedItem = item
                // The popup returns as soon as it is shown, so the list request on the next line
                // is sent before the user confirms or cancels.
                onDeletePopup(item)
                mViewModel.getAddressList()
            }
            3->{
                //选中
                EventBus.getDefault().post(AddrSelectedEvent(item))
                finish()
            }
        }
    }

    private fun onDeletePopup(item: ServiceAddressBean) {
        XPopup.Builder(mContext)
            .isDestroyOnDismiss(true)
            .asConfirm("提示".translate(), "确定要删除该地址吗？".translate(), "取消".translate(),"确定".translate(), {
                // A missing id is sent as an empty string; a successful result triggers onRefresh
                // through the delete observer.
                mViewModel.deleteAddress(item.id ?:"")
            }
                ,{ mDeletedItem = null },false)
            .show()
    }

    override fun initObserver() {
        //地址列表
        mViewModel.onAddressList().observe(this){
            when(it){
                is ResultState.Success -> {
                    mBindingView?.refreshLayout?.finishRefresh()
                    // A null payload becomes an empty list, which makes the adapter show the empty
                    // view installed by initEmptyView.
                    mAdapter?.setList(it.data ?: arrayListOf<ServiceAddressBean>())
                }
                is ResultState.Error ->{
                    mBindingView?.refreshLayout?.finishRefresh()
                    // On error the rows already in the adapter stay; only the empty view is
                    // installed again.
                    initEmptyView()
                }
                else -> {}
            }
        }
        //默认地址
        mViewModel.onDefaultResult().observe(this){
            when(it){
                is ResultState.Success ->{
                    onRefresh()
                }
                else -> {}
            }
        }
        //删除地址
        mViewModel.onDeleteResult().observe(this){
            when(it){
                is ResultState.Success ->{
                    onRefresh()
                }
                else -> {}
            }
        }
    }

    private fun initEmptyView(){
        mContext?.let { mAdapter?.setEmptyView(EmptyView(it,"暂无数据".translate())) }
        // Load-more is switched off because the whole list comes from one getAddressList call.
        mBindingView?.refreshLayout?.setEnableLoadMore(false)
    }

    override fun initData() {
        mBindingView?.refreshLayout?.setRefreshHeader(CustomHeader(this))
        // Throws if the binding is not yet available, so initData relies on the binding being
        // inflated before it runs.
        val netErrorPage = mBindingView?.netErrorPage?.root!!
        // The first lambda reloads only when connected and shows or hides the add button and list
        // to match; the trailing lambda reloads and shows both unconditionally.
        NetworkUiManager.handleNetworkError(netErrorPage, { isConnect ->
            if(isConnect){
                onRefresh()
            }
            mBindingView?.addTv?.visibleIf(isConnect)
            mBindingView?.refreshLayout?.visibleIf(isConnect)
        }) {
            onRefresh()
            mBindingView?.addTv?.visible()
            mBindingView?.refreshLayout?.visible()
        }
    }

    private fun onRefresh(){
        // The deletion event is posted before the reload so listeners hear of the removed address
        // even if the new list request fails.
        mDeletedItem?.let { EventBus.getDefault().post(AddrDeletedEvent(it)) }
        mDeletedItem = null
        mViewModel.getAddressList()
    }


    /**
     * adapter
     */
    class AddressAdapter : BaseQuickAdapter<ServiceAddressBean,BaseViewHolder>(R.layout.item_address_layout){

        /**
         * 地址点击
         * 0：默认地址 1：编辑 2：删除 3：点击条目
         */
        private var onClickListener: OnAddressClickListener? = null

        fun setOnListener(listener: OnAddressClickListener){
            onClickListener = listener
        }
        override fun convert(holder: BaseViewHolder, item: ServiceAddressBean) {
            holder.setText(R.id.editTv,"编辑".translate())
                .setText(R.id.deleteTv,"删除".translate())
                .setText(R.id.defTv,"默认地址".translate())
            // City is dropped when it repeats the province, e.g. province "A", city "A", area "B",
            // detail "C" gives "ABC" rather than "AABC".
            val cityName = if(item.provinceName == item.cityName) "" else item.cityName
            val addStr = "${item.provinceName}${cityName}${item.areaName}${item.detailAddress}"
            holder.setText(R.id.topTv,"%s  %s".format(item.userName, item.userMobile))
                .setText(R.id.addressTv,addStr)
            // The default marker is the view's selected state and is set only when isDefault is
            // the string "1".
            holder.getView<ImageView>(R.id.defIv).isSelected = item.isDefault == "1"
            // Listeners are reassigned on every bind so a recycled row reports the item it
            // currently shows, with the action codes 3 row, 0 default, 1 edit, 2 delete.
            holder.itemView.setOnClickListener {
                onClickListener?.onClickListener(3,item)
            }
            holder.getView<RelativeLayout>(R.id.defRl).setOnClickListener {
                onClickListener?.onClickListener(0,item)
            }
            holder.getView<TextView>(R.id.editTv).setOnClickListener {
                onClickListener?.onClickListener(1,item)
            }
            holder.getView<TextView>(R.id.deleteTv).setOnClickListener {
                onClickListener?.onClickListener(2,item)
            }
        }
    }
}
