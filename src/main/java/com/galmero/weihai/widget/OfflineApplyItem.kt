package com.galmero.weihai.widget

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.galmero.weihai.bean.OrderTraineeBean
import com.galmero.weihai.databinding.ItemOfflineApplyItemBinding
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.onTextChanged
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf

/**
 * One trainee row of the offline-course enrolment form: name, mobile and (for company enrolment)
 * position. Every edit is written into the row's trainee and reported through onCallBack; the
 * delete button reports the row's id (its index in the list). The first row cannot be deleted.
 */
class OfflineApplyItem : LinearLayout {

    interface OnCallBackListener {
        fun onCallBack(mItemBean: OrderTraineeBean)
        fun onDelectItem(id: Int)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val mBinding = ItemOfflineApplyItemBinding.inflate(LayoutInflater.from(context), this, true)
    private var mItemBean = OrderTraineeBean()
    private var onCallBackListener: OnCallBackListener? = null

    /** Set while setData fills the fields, so filling is not reported as an edit. */
    private var filling = false

    init {
        orientation = VERTICAL
        mBinding.etApplyItemName.hint = translate("请输入姓名")
        mBinding.etApplyItemPhone.hint = translate("请输入手机号")
        mBinding.etApplyItemPosition.hint = translate("请输入职位")
        mBinding.etApplyItemPhone.inputType = InputType.TYPE_CLASS_PHONE
        mBinding.etApplyItemPhone.filters = arrayOf(InputFilter.LengthFilter(11))
        mBinding.etApplyItemName.onTextChanged {
            mBinding.ivClearName.visibleIf(it.isNotEmpty())
            if (!filling) {
                mItemBean.name = it
                onCallBackListener?.onCallBack(mItemBean)
            }
        }
        mBinding.etApplyItemPhone.onTextChanged {
            mBinding.ivClearPhone.visibleIf(it.isNotEmpty())
            if (!filling) {
                mItemBean.mobile = it
                onCallBackListener?.onCallBack(mItemBean)
            }
        }
        mBinding.etApplyItemPosition.onTextChanged {
            if (!filling) {
                mItemBean.position = it
                mItemBean.cachePosition = it
                onCallBackListener?.onCallBack(mItemBean)
            }
        }
        mBinding.ivClearName.setOnClickListener { mBinding.etApplyItemName.setText("") }
        mBinding.ivClearPhone.setOnClickListener { mBinding.etApplyItemPhone.setText("") }
        mBinding.llApplyItemDel.setOnClickListener {
            onCallBackListener?.onDelectItem(mItemBean.id)
        }
    }

    fun setData(item: OrderTraineeBean, position: String) {
        mItemBean = item
        filling = true
        mBinding.etApplyItemName.setText(item.name ?: "")
        mBinding.etApplyItemPhone.setText(item.mobile ?: "")
        if (mBinding.llPosition.visibility == VISIBLE) {
            mBinding.etApplyItemPosition.setText(position)
        }
        filling = false
        setNameChange(item)
    }

    fun setOnCallBackListener(listener: OnCallBackListener?) {
        onCallBackListener = listener
    }

    /**
     * Relabels the row after the rows before it changed ("学员1" for id 0).
     */
    fun setNameChange(item: OrderTraineeBean) {
        mItemBean = item
        mBinding.tvApplyItemName.text = translate("学员") + (item.id + 1)
        mBinding.llApplyItemDel.visibleIf(item.id > 0)
    }

    fun hidePosition() {
        mBinding.llPosition.gone()
    }

    /**
     * Shows the position field filled with position; the fill is not reported as an edit.
     */
    fun showPosition(position: String) {
        mBinding.llPosition.visible()
        filling = true
        mBinding.etApplyItemPosition.setText(position)
        filling = false
    }
}
