/*
 * Shows the coupons available for an order, lets the user toggle them, and hands the chosen set
 * back through EventBus. The pass bean arrives as the "item" extra. initData requests the coupon
 * list, and initDataList groups it under usable and unusable title rows, marks coupons already
 * chosen and triggers one first calculation. Each tap on a usable coupon sends a toggled list of
 * coupon numbers to the view model. Only a successful result applies that toggle to the row and to
 * mItem.mSelectedList, and refreshes the discount total. Confirm posts the selection and closes;
 * back closes without posting.
 */
package com.galmero.weihai.coupon

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.EmptyView
import com.galmero.weihai.bean.BillCalculateResultBean
import com.galmero.weihai.bean.BillCreateBean
import com.galmero.weihai.bean.CouponAvailablePassBean
import com.galmero.weihai.bean.CouponItemBean
import com.galmero.weihai.bi.refreshheader.CustomHeader
import com.galmero.weihai.coupon.adapter.CouponListAdapter
import com.galmero.weihai.coupon.adapter.TYPE_NOT_USE
import com.galmero.weihai.coupon.adapter.TYPE_TITLE
import com.galmero.weihai.databinding.ActivityCouponAvailableListBinding
import com.galmero.weihai.event.CouponSelectedListEvent
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.vm.CouponListViewModel
import org.greenrobot.eventbus.EventBus

/**
 * 可用优惠券列表页面
 */
class CouponAvailableListActivity : BaseVMActivity<ActivityCouponAvailableListBinding, CouponListViewModel>() {

    /**
     * 当前操作的item
     */
    private var mCurItem: CouponItemBean? = null

    /**
     * 当前返回的参数
     */
    private var mItem: CouponAvailablePassBean? = null

    /**
     * 基本的adapter
     */
    private val mAdapter: CouponListAdapter by lazy {
        CouponListAdapter()
    }

    /**
     * Reads the pass bean and requests the available list; the answer reaches initDataList through
     * the onAvailableList observer.
     */
    override fun initData() {
        mBindingView.refreshLayout.setRefreshHeader(CustomHeader(this))
        intent?.apply {
            mItem = getSerializableExtra("item") as CouponAvailablePassBean
            // A missing amount, id or product id is sent as an empty string, while the type is
            // passed through as it is, possibly null.
            mViewModel.getAvailableCouponList(mItem?.mAmount ?: "", mItem?.mType, mItem?.mId ?: "", mItem?.mProductId
                ?: "")
        }
    }

    override fun initView() {
        initImmersionBar()
        initRv()
        initClick()
        initTranslate()
    }

    /**
     * True when the tapped coupon was already selected, so the pending calculation result removes
     * it instead of adding it.
     */
    private var isDelete = false

    /**
     * 调用计算优惠券
     */
    private fun initCalculate() {
        val list = ArrayList<String>()
        // map builds a new list, so mSelectedList itself stays unchanged until a successful result
        // reaches onDataNotify.
        val selectedNos = mItem?.mSelectedList?.map { it.couponNo } as MutableList<String>
        selectedNos.apply {
            mCurItem?.couponNo?.also {
                // Toggles the tapped coupon: with A and B selected, tapping B sends [A] and
                // tapping C sends [A, B, C]. On the first load mCurItem is null, so the current
                // selection is sent unchanged.
                if (contains(it)) remove(it) else add(it)
            }
        }
        // Type "4" uses the product calculation with persons, id and llmParams; every other type
        // builds a BillCreateBean for the store order.
        if (mItem?.mType != "4") {
            mViewModel.calculateOrder(
                BillCreateBean(
                    mItem?.mAmount,
                    spacesNumber = mItem?.persons,
                    storeId = mItem?.mId ?: "",
                    couponNos = selectedNos
                )
            )
        } else {
            mViewModel.calculateProductOrder(mItem?.persons.toString(), mItem?.mId, selectedNos, mItem?.llmParams)
        }
        // Cleared after the first request, so later list updates do not start another automatic
        // calculation.
        isDefault = false
    }

    /**
     * 初始化多语言
     */
    private fun initTranslate() {
        mBindingView.tvTitle.text = translate("选择优惠券")
        mBindingView.submitTv.text = translate("确认")
        mBindingView.sumTv.text = translate("优惠合计：")
    }

    private fun initRv() {
        mBindingView.refreshLayout.setEnableLoadMore(false)
        mBindingView.rv.layoutManager = LinearLayoutManager(this)
        mBindingView.rv.adapter = mAdapter
        mContext?.apply {
            mAdapter.setEmptyView(EmptyView(this, translate("暂无数据")))
        }
    }

    //当前点击的位置
    private var mPosition = -1

    private fun initClick() {
        mBindingView.ivBack.setOnClickListener {
            finish()
        }
        // Pull to refresh only ends the animation; it does not reload coupons.
        mBindingView.refreshLayout.setOnRefreshListener {
            mBindingView.refreshLayout.finishRefresh()
        }
        mBindingView.submitTv.setOnClickListener {
            // Posts a copy of the selection confirmed by calculations, or an empty list when there
            // is none.
            EventBus.getDefault().post(CouponSelectedListEvent((mItem?.mSelectedList ?: arrayListOf()).toMutableList()))
            finish()
        }
        mAdapter.setOnItemClickListener { list, _, position ->
            val item = list.data[position] as CouponItemBean?
            mCurItem = item
            mPosition = position
            // Null rows and rows with selectable 0 are ignored; only rows of type TYPE_NOT_USE
            // start a calculation.
            if (item == null || item.selectable == 0) return@setOnItemClickListener
            when (item.itemType) {
                TYPE_NOT_USE -> {
                    isDelete = item.isSelected
                    initCalculate()
                }
            }
        }
    }

    /**
     * Applies the pending toggle to row mPosition and to mSelectedList after the server has priced
     * the new selection.
     */
    private fun onDataNotify() {
        if (isDelete) {
            mAdapter.data[mPosition].isSelected = false
            // Matches by couponNo, so every entry with that number is dropped.
            mItem?.mSelectedList = mItem?.mSelectedList?.filterNot { it.couponNo == mCurItem?.couponNo }
        } else {
            if (!isDefault) {
                mAdapter.data[mPosition].isSelected = true
                mCurItem?.apply {
                    // plus returns a new list with the tapped coupon appended.
                    mItem?.mSelectedList = mItem?.mSelectedList?.plus(this)
                }
            }
        }
        mAdapter.notifyItemChanged(mPosition)
    }

    /**
     * 选择的数据状态
     */
    private fun initSelected(data: BillCalculateResultBean?) {
        mCurItem?.apply {
            onDataNotify()
        }
        data?.apply {
            // A null amount counts as zero: 0.0 shows as ¥0 and 12.5 shows as ¥12.50.
            val isZero = ((couponAmount ?: 0.0) == 0.0)
            mBindingView.sumValueTv.text = if (isZero) "¥0" else String.format("¥%.2f", couponAmount)
        }
    }

    /**
     * Maps type codes 1 to 3 to their labels; any other code gets the cash coupon label.
     */
    private fun initCouponTypeStr(type: Int): String {
        return when (type) {
            1 -> {
                "折扣券"
            }
            2 -> {
                "满减券"
            }
            3 -> {
                "免单券"
            }
            else -> {
                "现金券"
            }
        }
    }

    /**
     * Only Success states are handled, so a failed calculation leaves row states, the selection
     * and the total unchanged.
     */
    override fun initObserver() {
        mViewModel.onOrderCalculateResult().observe(
            this,
            { resultState ->
                if (resultState is ResultState.Success) {
                    initSelected(resultState.data)
                }
            },
        )
        mViewModel.onAvailableList().observe(
            this,
            { resultState ->
                if (resultState is ResultState.Success) {
                    initDataList(resultState.data)
                }
            },
        )

        // Product order results share initSelected with store order results.
        mViewModel.onProductOrderCalculateResult().observe(this) { state ->
            if (state is ResultState.Success) {
                initSelected(state.data)
            }
        }
    }

    private var isDefault = true

    private val TAG = "-=AvailableList=-"

    /**
     * 更新列表数据
     */
    private fun initDataList(data: List<CouponItemBean>?) {
        data?.apply {
            mAdapter.mSelectable = true
            val list = ArrayList<CouponItemBean>()

            // Rows whose selectable is neither 0 nor 1 fall into neither group and are not shown.
            val selectable = filter { it.selectable == 1 }
            if (selectable.size > 0) {
                // The group size goes in through %d, so 3 usable coupons put 3 in the title.
                val title = String.format(translate("可使用优惠券") + "（%d${translate("张")}）", selectable.size)
                val value = CouponItemBean(
                    itemType = TYPE_TITLE,
                    couponName = title,
                )
                list.add(value)
            }
            selectable.forEach {
                // Usable and unusable rows both get TYPE_NOT_USE; unusable rows are still blocked
                // by the selectable check in the click listener.
                it.itemType = TYPE_NOT_USE
            }
            list.addAll(selectable)

            val unAction = filter { it.selectable == 0 }
            if (unAction.isNotEmpty()) {
                val title = String.format(translate("不可使用优惠券") + "（%d${translate("张")}）", unAction.size)
                val value = CouponItemBean(
                    itemType = TYPE_TITLE,
                    couponName = title,
                )
                list.add(value)
                unAction.forEach {
                    it.itemType = TYPE_NOT_USE
                }
                list.addAll(unAction)
            }

            if (selectable.isNotEmpty()) {
                // Shown only when at least one usable coupon exists; nothing here hides it again.
                mBindingView.purchaseLl.visible()
            }
            mItem?.mSelectedList?.apply {
                if (isNotEmpty()) {
                    mItem?.mSelectedList?.apply {
                        for (item in list) {
                            // Row selection is rebuilt from the coupon numbers held in
                            // mSelectedList.
                            item.isSelected = map { it.couponNo }.contains(item.couponNo)
                        }
                    }
                }
            }
            mAdapter.setNewInstance(list)
            // Only the first list triggers a calculation, which fills in the first total for the
            // coupons passed in as already selected.
            if (isDefault) {
                initCalculate()
            }
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context?, item: CouponAvailablePassBean?) {
            val intent = Intent(context, CouponAvailableListActivity::class.java)
            intent.apply {
                putExtra("item", item)
            }
            context?.startActivity(intent)
        }
    }
}
