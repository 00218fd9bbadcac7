/*
 * Shows a coupon list in one of several modes chosen by the "type" extra: paged overdue or invalid
 * history fetched through the view model, a fixed list handed in by the caller (acquire mode), or
 * available coupons the user can pick from. initData reads the extras, and the network handler's
 * callbacks call onRefresh. The observers in initObserver push each result into the adapter.
 * mSelectedList holds the picked coupons: it is seeded from the intent, edited by item taps and
 * posted as CouponSelectedListEvent when the user leaves through the back arrow or system back.
 */
package com.galmero.weihai.coupon

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.EmptyView
import com.galmero.weihai.R
import com.galmero.weihai.bean.CouponItemBean
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.coupon.adapter.CouponListAdapter
import com.galmero.weihai.coupon.adapter.TYPE_NOT_USE
import com.galmero.weihai.coupon.adapter.TYPE_USED
import com.galmero.weihai.databinding.ActivityCouponListBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.event.CouponSelectedListEvent
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.manager.NetworkUiManager
import com.galmero.weihai.vm.CouponListViewModel
import org.greenrobot.eventbus.EventBus

/**
 * 优惠券
 */
class CouponListActivity : BaseVMActivity<ActivityCouponListBinding, CouponListViewModel>() {

    /**
     * Passed to the available-coupon query, with an empty string sent when null, as are mProductId
     * and mId.
     */
    private var mAmount: String? = null
    private var mType: String? = null
    private var mProductId: String? = null
    private var mId: String? = null
    /**
     * Next page to request in the overdue and invalid modes. It is reset to 1 on refresh and
     * advanced only after a full page arrives.
     */
    private var mPage = 1
    /**
     * Replaced in initData by the intent's list. In acquire mode this same list object is handed
     * to the adapter as its data.
     */
    private var mSelectedList = ArrayList<CouponItemBean>()
    private val mAdapter:CouponListAdapter by lazy { CouponListAdapter() }


    override fun initView() {
        initImmersionBar()
        DecorationManager.initBackground(mContext, mBindingView.root)
        initRv()
        initClick()
        initTranslate()
    }

    private fun initClick() {
        // The selection is posted before finish so the receiver gets it even though this screen
        // closes.
        mBindingView.ivBack.setOnClickListener {
            EventBus.getDefault().post(CouponSelectedListEvent(mSelectedList))
            finish()
        }
        mBindingView.refreshLayout.setOnRefreshListener {
            mPage = 1
            onRefresh()
        }
        // Reuses mPage, which initCouponList has already advanced. The acquire and available modes
        // have no paging and just reload everything.
        mBindingView.refreshLayout.setOnLoadMoreListener {
            if(mType == COUPON_OVERDUE){
                mViewModel.getCouponList(COUPON_OVERDUE,mPage)
            }else if(mType == COUPON_INVALID){
                mViewModel.getCouponList(COUPON_INVALID,mPage)
            }else if(mType == COUPON_ACQUIRE){
                initCouponAcquireList(mSelectedList)
            }else{
                mViewModel.getAvailableCouponList(mAmount?:"",mType, mProductId?:"", mId?:"")
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            initSelected(mAdapter.data[position],position)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        EventBus.getDefault().post(CouponSelectedListEvent(mSelectedList))
    }

    /**
     * A tap on a selected item always deselects it. A tap on an unselected item selects it if
     * nothing is chosen yet. Otherwise it is added only if no chosen coupon shares its type.
     * Example: with a type 2 coupon selected, another type 2 coupon shows the toast, while a type
     * 1 coupon is added.
     */
    private fun initSelected(item: CouponItemBean,position: Int) {
        if(item.isSelected){
            item.isSelected = false
            mSelectedList.remove(item)
            mAdapter.notifyItemChanged(position)
            return
        }

        if(mSelectedList.isEmpty()) {
            item.isSelected = true
            mSelectedList.add(item)
            mAdapter.notifyItemChanged(position)
            return
        }
        // Type 4 (cash coupon) cannot be added to an existing selection
        if(item.couponType != 4){
            val list = mSelectedList.map { it.couponType }
            if(list.contains(item.couponType)){
                // The message starts with the readable type name from initCouponTypeStr.
                showToast(String.format("%s" + translate("不可叠加使用"),initCouponTypeStr(item.couponType)))
            }else {
                item.isSelected = true
                mSelectedList.add(item)
                mAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Codes 1 to 3 have their own labels. Any other code, including 4, gets the last label.
     */
    private fun initCouponTypeStr(couponType: Int): String {
       return when(couponType){
            1 -> translate("折扣券")
            2 -> translate("满减券")
            3 -> translate("免单券")
            else -> translate("现金券")
        }
    }

    private fun initRv() {
        mBindingView.rv.layoutManager = LinearLayoutManager(this)
        mBindingView.rv.adapter = mAdapter
        mContext?.let { mAdapter.setEmptyView(EmptyView(it,translate("暂无数据")))}
        // The footer is always added, so it shows after every list, even a short one.
        val footView: View = layoutInflater.inflate(R.layout.tips_list_no_more_layout, null, false)
        footView.findViewById<TextView>(R.id.noMoreTv).text = translate("到底啦~")
        mAdapter.addFooterView(footView)
    }

    override fun initObserver() {
        mViewModel.onCouponLit().observe(this){
            // Any state other than Loading, failures included, stops the refresh and load-more
            // spinners.
            if(it !is ResultState.Loading){
                loadComplete()
            }
            if( it is ResultState.Success) {
                initCouponList(it.data)
                return@observe
            }
        }
        mViewModel.onAvailableList().observe(this){
            if(it !is ResultState.Loading){
                loadComplete()
            }
            if( it is ResultState.Success) {
                // Selection is matched by couponNo because the reply brings new objects. Example:
                // if A and B were selected and the reply holds only A, the selection becomes the
                // new A object and B is dropped.
                val list = mSelectedList.map { bean -> bean.couponNo }
                mSelectedList.clear()
                it.data?.run {
                    forEach { item ->
                        item.isSelected  = list.contains(item.couponNo)
                        item.itemType = TYPE_NOT_USE
                        if(item.isSelected) mSelectedList.add(item)
                    }
                    // The whole reply replaces the adapter data; this mode has no paging.
                    mAdapter.setNewInstance(this)
                }
                return@observe
            }
        }
    }

    private fun initCouponList(data: List<CouponItemBean>?) {
        // Null data leaves the list, the page and the load-more state unchanged. Example: page 1
        // returns 10 items, so the list is set, mPage becomes 2 and load-more stays on. Page 2
        // then returns 4 items, which are appended, mPage stays 2 and load-more turns off.
        data?.run {
            forEach { it.itemType = TYPE_USED }
            if(mPage == 1){
               mAdapter.setList(this)
            }else{
               mAdapter.addData(this)
            }
            // The page advances and load-more stays on only when a full page of 10 or more items
            // arrives. A shorter page turns load-more off.
            if(size >= 10) mPage++
            mBindingView.refreshLayout.setEnableLoadMore(size >= 10)
        }
    }

    /**
     * Both are finished because the same observer serves both refresh and load-more requests.
     */
    private fun loadComplete() {
        mBindingView.refreshLayout.finishRefresh()
        mBindingView.refreshLayout.finishLoadMore()
    }

    override fun initData() {
        mBindingView.refreshLayout.setRefreshHeader(CustomHeader(this))
        intent?.run {
            mAmount = getStringExtra("amount")
            mType = getStringExtra("type")
            mId= getStringExtra("Id")
            mProductId = getStringExtra("product")
            // A missing or wrongly typed extra yields an empty list rather than null.
            mSelectedList = (getSerializableExtra("list") as? ArrayList<CouponItemBean>) ?: ArrayList()
            mAdapter.mType = mType

            // When the first callback's flag is true it reloads; either way the list's visibility
            // follows the flag. The trailing callback restarts from page 1 and shows the list.
            NetworkUiManager.handleNetworkError(mBindingView.netErrorPage.root, {
                if(it) onRefresh()
                mBindingView.refreshLayout.visibleIf(it)
            }){
                mPage = 1
                onRefresh()
                mBindingView.refreshLayout.visible()
            }
        }
    }

    private fun onRefresh() {
        // Only the history modes set a title here, and they force page 1 so that pull-to-refresh
        // replaces the list.
        if(mType == COUPON_OVERDUE){
            mBindingView.tvTitle.text = translate("已过期优惠券")
            mPage = 1
            mViewModel.getCouponList(COUPON_OVERDUE,mPage)
        }else if(mType == COUPON_INVALID){
            mBindingView.tvTitle.text = translate("已失效优惠券")
            mPage = 1
            mViewModel.getCouponList(COUPON_INVALID,mPage)
        }else if(mType == COUPON_ACQUIRE){
            initCouponAcquireList(mSelectedList)
        }else{
            mViewModel.getAvailableCouponList(mAmount?:"",mType, mProductId?:"", mId?:"")
        }
    }

    /**
     * Acquire mode shows the given coupons as they are, with refresh and load-more turned off.
     * Because the adapter gets the list itself, it shares that list with mSelectedList.
     */
    private fun initCouponAcquireList(list: ArrayList<CouponItemBean>) {
        mBindingView.refreshLayout.setEnableLoadMore(false)
        mBindingView.refreshLayout.setEnableRefresh(false)
        list.forEach {
            it.itemType = TYPE_NOT_USE
        }
        // Overrides the mType copied into the adapter in initData.
        mAdapter.mType = COUPON_ACQUIRE
        mAdapter.setNewInstance(list)
    }

    private fun initTranslate() {
    }

    companion object {
        /**
         * @param amount 订单金额 （非必传）
         * @param type 券状态 （非必传，已过期：13，已失效：22）
         * @param target 产品ID （非必传）
         * @param id 可用券查询入参Id （非必传）
         */
        @JvmStatic
        fun startActivity(context: Context?, amount: String? = null, type: String? = null,target: String? = null, id: String? = null, list: List<CouponItemBean>? = null) {
            // Extra keys must match the ones read in initData. With a null context no activity is
            // started.
            val intent  = Intent(context,CouponListActivity::class.java)
            intent.putExtra("amount", amount)
            intent.putExtra("type", type)
            intent.putExtra("product", target)
            intent.putExtra("Id", id)
            intent.putExtra("list", list as ArrayList<CouponItemBean>?)
            context?.startActivity(intent)
        }
    }
}
