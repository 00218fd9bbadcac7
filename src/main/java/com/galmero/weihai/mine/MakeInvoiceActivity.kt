/*
 * Collects an invoice request for one or more orders and submits it through the view model. Orders
 * come either from a single id and amount in the launching intent, which initView reads and
 * initData queries, or from the list that the order selection screen returns to onActivityResult.
 * Each change of orders starts an invoice item query, and the first item it returns supplies the
 * item code. Editing the title marks a taxpayer number lookup as pending, and the lookup is sent
 * on the keyboard done action or on the next touch. The confirm handler checks the fields in a
 * fixed order before calling invoiceApply, and a successful result posts an event and closes the
 * screen.
 */
package com.galmero.weihai.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.gyf.immersionbar.ImmersionBar
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.api.InvoiceApplySuccess
import com.galmero.weihai.databinding.ActivityMakeInvoiceBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.matchEmail
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.mine.model.MakeInvoiceViewModel
import org.greenrobot.eventbus.EventBus

class MakeInvoiceActivity : BaseVMActivity<ActivityMakeInvoiceBinding, MakeInvoiceViewModel>() {

    /**
     * Read from the intent extras in initView; only mOrderNo is used again, by initData.
     */
    private var mAmount: Double? = null
    private var mOrderNo: String? = null

    /**
     * Sent to both queryInvoiceItems and invoiceApply, and replaced as a whole whenever the order
     * selection changes.
     */
    private var orderIds: MutableList<String>? = null
    /**
     * Only set from the selection result and only used for display.
     */
    private var totalAmount = 0.0
    private var mCompanyName = ""
    /**
     * Set on every title edit and cleared once a lookup is sent, so dispatchTouchEvent sends at
     * most one lookup per round of edits.
     */
    private var isCompanyNameChange = false
    /**
     * -1 means no type is chosen yet; the picker stores index + 1, so the first option gives 1 and
     * the second gives 2.
     */
    private var mInvoiceType = -1
    /**
     * Empty until an item query succeeds with at least one item; confirm refuses to submit while
     * it is empty.
     */
    private var mInvoiceItemCode = ""
    /**
     * Cleared before each item query and filled on a query error, so confirm can show that message
     * instead of a generic one.
     */
    private var queryInvoiceItemErrorMessage = ""
    private var mInvoiceTypePicker: OptionPicker? = null
    /**
     * Read once when the activity is constructed; the button and the picker both use this value.
     */
    private val mThemeColor = DecorationManager.getCurrentWithDef()

    private fun initColorState() {
        mBindingView.stvConfirm.shapeDrawableBuilder.apply {
            setSolidColor(mThemeColor)
            intoBackground()
        }
    }

    companion object {
        /**
         * Each extra is put only when its value is non-null, and nothing is started when context
         * is null.
         */
        fun startActivity(context: Context?, id: String?, amount: Double?) {
            val intent = Intent(context, MakeInvoiceActivity::class.java)
            id?.let {
                intent.putExtra("id", id)
            }
            amount?.let {
                intent.putExtra("amount", amount)
            }
            context?.startActivity(intent)
        }
    }

    override fun initView() {
        initImmersionBar()
        initColorState()

        mBindingView.ivBack.setOnClickListener {
            finish()
        }
        mBindingView.stvCancel.setOnClickListener {
            finish()
        }
        mOrderNo = intent.getStringExtra("id")
        // Defaults to 0.0, so a missing amount reads as 0.0 and never as null.
        mAmount = intent.getDoubleExtra("amount", 0.0)

        // For example, an id with amount 0.0 still shows the order selector, while an id with
        // amount 12.5 hides it and shows "12.5".
        if (mOrderNo == null || mAmount == 0.0) {
            mBindingView.llSelectOrder.visible()
        } else {
            mBindingView.llSelectOrder.gone()
            mBindingView.tvMakeInvoiceAmount.text = mAmount.toString()
        }
        // The done action sends the lookup at once; returning false leaves the default editor
        // action handling in place.
        mBindingView.etInvoiceTitle.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mViewModel.getTinCode(mCompanyName)
                isCompanyNameChange = false
            }
            false
        }
        mBindingView.etInvoiceTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable) {
                // Records the title, clears the old number and marks a number lookup as pending.
                mCompanyName = s.toString()
                mBindingView.tvTaxpayerIdentificationNumber.text = ""
                isCompanyNameChange = true
            }
        })

        // The picker is only built by initPicker further down, so these calls are null-safe.
        mBindingView.tvInvoiceType.setOnClickListener {
            mInvoiceTypePicker?.show()
        }
        mBindingView.ivInvoiceType.setOnClickListener {
            mInvoiceTypePicker?.show()
        }

        // Each check shows a toast and returns on its first failure, so the user only sees the
        // earliest problem.
        mBindingView.stvConfirm.setOnClickListener {
            // A missing or empty selection is rejected here. orderIds stays null until initData
            // or onActivityResult sets it.
            if (orderIds.isNullOrEmpty()) {
                ToastUtils.showShort(translate("请选择订单"))
                return@setOnClickListener
            }
            // When the last query failed, its stored message is shown in place of the generic
            // ones.
            if (mInvoiceItemCode.isEmpty()) {
                if (queryInvoiceItemErrorMessage.isNullOrEmpty()) {
                    if (orderIds != null) {
                        // More than one id means the user picked several orders and the query
                        // returned no item common to them.
                        if (orderIds!!.size == 1) {
                            ToastUtils.showShort(translate("发票内容不存在"))
                        } else {
                            ToastUtils.showShort(translate("订单收款主体不唯一，请重新选择订单"))
                        }
                    } else {
                        ToastUtils.showShort(translate("发票内容不存在"))
                    }
                } else {
                    ToastUtils.showShort(queryInvoiceItemErrorMessage)
                }
                return@setOnClickListener
            }
            if (mInvoiceType == -1) {
                ToastUtils.showShort(translate("请选择发票类型"))
                return@setOnClickListener
            }
            if (mBindingView.etInvoiceTitle.text.toString().isEmpty()) {
                ToastUtils.showShort(translate("发票抬头不能为空"))
                return@setOnClickListener
            }
            // The observer of onTinCode writes the error hint into this same view, so comparing
            // against that text rejects a failed lookup.
            if (mBindingView.tvTaxpayerIdentificationNumber.text.toString()
                    .isEmpty() || mBindingView.tvTaxpayerIdentificationNumber.text.toString()
                    .equals(translate("请输入正确的发票抬头"))
            ) {
                ToastUtils.showShort(translate("请输入正确的发票抬头"))
                return@setOnClickListener
            }
            if (mBindingView.etInvoiceEmail.text.toString().isEmpty()) {
                ToastUtils.showShort(translate("请输入正确格式的邮箱地址"))
                return@setOnClickListener
            }
            // checkEmail shows its own toast when it fails.
            if (!checkEmail(mBindingView.etInvoiceEmail.text.toString())) {
                return@setOnClickListener
            }
            // The invoice type goes out as the string "1" or "2".
            mViewModel.invoiceApply(
                mBindingView.etInvoiceEmail.text.toString(),
                mBindingView.etInvoiceTitle.text.toString(),
                mInvoiceType.toString(),
                orderIds!!,
                mBindingView.etRemark.text.toString(),
                mBindingView.tvTaxpayerIdentificationNumber.text.toString(),
                mInvoiceItemCode
            )
        }

        // The current selection is passed under ORDER_IDS, and request code 1000 is the one
        // onActivityResult matches.
        mBindingView.llSelectOrder.setOnClickListener {
            var intent = Intent(this, SelectOrderForMakeInvoiceActivity::class.java)
            orderIds?.let {
                val arrayList = arrayListOf<String>()
                arrayList.addAll(orderIds!!)
                intent.putStringArrayListExtra("ORDER_IDS", arrayList)
            }
            startActivityForResult(intent, 1000)
        }
        initPicker()
        initTranslate()
    }

    private fun initTranslate() {
        mBindingView.run {
            tvTitle.text = translate("申请开票")
            tv1.text = translate("选择订单")
            tvSelectOrder.hint = translate("请选择")
            tv2.text = translate("开票金额")
            tv3.text = translate("发票内容")
            tv4.text = translate("发票类型")
            typeTv.text = translate("公司")
            tvInvoiceType.hint = translate("请选择")
            tv5.text = translate("抬头类型")
            tv6.text = translate("发票抬头")
            etInvoiceTitle.hint = translate("请输入")
            tv7.text = translate("公司纳税识别号")
            tvTaxpayerIdentificationNumber.hint = translate("根据发票抬头自动带出")
            tv8.text = translate("电子邮箱")
            etInvoiceEmail.hint = translate("请输入")
            etRemark.hint = translate("请输入")
            stvConfirm.text = translate("确定开票")
            remarkTitleTv.text = translate("备注")
            suffixTv.text = translate("元")
        }
    }

    /**
     * A pending lookup is sent on any touch down anywhere on the screen, before the event is
     * dispatched further.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            if (isCompanyNameChange) {
                mViewModel.getTinCode(mCompanyName)
                isCompanyNameChange = false
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(false)
            .keyboardEnable(false)
            .init()
    }

    override fun initObserver() {
        // An empty number is shown as the error hint in red. Confirm rejects that hint. A found
        // number is shown in black.
        mViewModel.onTinCode().observe(this, Observer {
            if (it is ResultState.Success) {
                if (it.data.isNullOrEmpty()) {
                    mBindingView.tvTaxpayerIdentificationNumber.text =
                        translate("请输入正确的发票抬头")
                    mBindingView.tvTaxpayerIdentificationNumber.setTextColor(Color.parseColor("#EF2929"))
                } else {
                    mBindingView.tvTaxpayerIdentificationNumber.text = it.data ?: ""
                    mBindingView.tvTaxpayerIdentificationNumber.setTextColor(Color.parseColor("#000000"))
                }

            }
        })
        // Only a Success with non-null data posts InvoiceApplySuccess, shows a toast and finishes;
        // Loading and Error are ignored here.
        mViewModel.onInvoiceApplyResult().observe(this, Observer {
            if (it is ResultState.Loading) {
            } else if (it is ResultState.Success) {
                it.data?.let {
                    EventBus.getDefault().post(InvoiceApplySuccess())
                    ToastUtils.showShort(translate("申请开票成功"))
                    finish()
                }
            } else if (it is ResultState.Error) {
            }
        })
        mViewModel.onQueryInvoiceItems().observe(this, Observer {
            if (it is ResultState.Loading) {
            } else if (it is ResultState.Success) {
                // Only the first item of the list is used, for both the shown text and the code.
                if (it.data.isNullOrEmpty()) {
                    mBindingView.tvInvoiceContent.text = "--"
                    mInvoiceItemCode = ""
                } else {
                    it?.data?.get(0)?.let {
                        mBindingView.tvInvoiceContent.text = it.invoiceItem
                        mInvoiceItemCode = it.invoiceItemCode
                    }
                }
            } else if (it is ResultState.Error) {
                mBindingView.tvInvoiceContent.text = "--"
                mInvoiceItemCode = ""
                ToastUtils.showShort(it.e.message)
                queryInvoiceItemErrorMessage = it.e.message.toString()
            }
        })
    }

    //发票内容
    override fun initData() {
        // mOrderNo is only assigned in initView; when it is null nothing is queried, and orderIds
        // is left for the selection screen to fill.
        mOrderNo?.let {
            queryInvoiceItemErrorMessage = ""
            orderIds = mutableListOf(it)
            mViewModel.queryInvoiceItems(orderIds!!)
        }
    }

    private fun initPicker() {
        // The guard builds the picker only once.
        if (mInvoiceTypePicker == null) {
            mInvoiceTypePicker = OptionPicker(this).apply {
                setData(
                    listOf(
                        translate("增值税电子专用发票"),
                        translate("增值税电子普通发票")
                    )
                )
                setThemeColor(mThemeColor)
                titleView.setTextColor(Color.BLACK)
                topLineView?.gone()
                wheelLayout?.setSelectedTextColor(mThemeColor)
                setTitle(translate("选择发票类型"))
                okView.text = translate("确定")
            }
            // setDefaultPosition keeps the wheel on the last choice when the picker is opened
            // again.
            mInvoiceTypePicker?.setOnOptionPickedListener { index, item ->
                mBindingView.tvInvoiceType.text = item.toString()
                mInvoiceTypePicker?.setDefaultPosition(index)
                mInvoiceType = index + 1
            }
        }
    }

    /**
     * Returns false after one toast for an empty address or for one that fails matchEmail, and
     * true otherwise.
     */
    private fun checkEmail(email: String): Boolean {
        return if (email.isEmpty()) {
            showToast(translate("请输入邮箱地址"))
            false
        } else if (!email.matchEmail()) {
            showToast(translate("请输入正确格式的邮箱地址"))
            false
        } else {
            true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or another request code leaves the current selection unchanged.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            // For example, three ids and a total of 45.0 fill in a count of 3 in the
            // selected-orders text and show "￥45.0".
            orderIds = data!!.getStringArrayListExtra("ORDER_IDS")?.toMutableList()
            totalAmount = data.getDoubleExtra("TOTAL_AMOUNT", 0.0)
            mBindingView.tvSelectOrder.text =
                String.format(translate("已选%s个订单"), orderIds?.size)
            mBindingView.tvMakeInvoiceAmount.text = "￥${totalAmount}"
            // The old error is cleared before querying again, so a stale message cannot reach
            // confirm.
            queryInvoiceItemErrorMessage = ""
            mViewModel.queryInvoiceItems(orderIds!!)
        }
    }
}
