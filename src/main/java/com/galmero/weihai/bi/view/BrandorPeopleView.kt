/*
 * Shows one name from a list of DeptUserRespond entries and lets the user switch it through a
 * bottom OptionPicker. The label is the brand name when the config type is "1" and the real name
 * otherwise. setData fills the label from the first entry and wires the select button, which opens
 * the picker. A pick updates the label and hands the chosen entry to the registered
 * OnCallBackListener.
 */
package com.galmero.weihai.bi.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.galmero.weihai.R
import com.galmero.weihai.bean.DeptUserRespond
import com.galmero.weihai.databinding.ViewBrandOrPeopleBinding

//品牌或者人选择view
class BrandorPeopleView : LinearLayout {
    /**
     * Inflated with this view as parent, so the layout's children attach directly under this
     * vertical LinearLayout.
     */
    private val binding: ViewBrandOrPeopleBinding
    /**
     * Must be set through setOnCallBackListener before the user picks an item, since the pick
     * handler reads it and an unset lateinit property throws on access.
     */
    private lateinit var onCallBackListener: OnCallBackListener

    constructor(context: Context) : super(context) {
        binding = ViewBrandOrPeopleBinding.inflate(LayoutInflater.from(context), this)
        setOrientation(LinearLayout.VERTICAL)
        setBackgroundResource(R.drawable.shape_white_r10)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewBrandOrPeopleBinding.inflate(LayoutInflater.from(context), this)
        setOrientation(LinearLayout.VERTICAL)
        setBackgroundResource(R.drawable.shape_white_r10)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ViewBrandOrPeopleBinding.inflate(LayoutInflater.from(context), this)
        setOrientation(LinearLayout.VERTICAL)
        setBackgroundResource(R.drawable.shape_white_r10)
    }

    /**
     * Reads index 0 right away, so the list must hold at least one entry; the same list and type
     * are captured by the click listener for the picker.
     */
    fun setData(mConfigType: String, mUserList: List<DeptUserRespond>) {
        //mConfigType:1品牌展示;2人员展示
        if (mConfigType == "1") {
            binding.tvShowFirst.setText(mUserList[0].brandName)
        } else {
            binding.tvShowFirst.setText(mUserList[0].realName)
        }


        binding.btnSelect.setOnClickListener { //弹出对话框
            showBottomDialog(mConfigType, mUserList)
        }
    }

    /**
     * The view's context is cast to Activity, so it must be created with an Activity context; the
     * names are mapped in list order so a picked position maps back to the same entry.
     */
    private fun showBottomDialog(mConfigType: String, list: List<DeptUserRespond>) {
        //mConfigType:1品牌展示;2人员展示
        var names: List<String?> = list.map { it.realName }

        if (mConfigType == "1") {
            names = list.map { it.brandName }
        }


        val target = context as Activity
        val picker = OptionPicker(target)
        picker.setTitle("请选择")
        picker.setBodyWidth(240)

        picker.setData(names)
        // position indexes list directly, because names was mapped from list in the same order.
        picker.setOnOptionPickedListener { position: Int, item: Any? ->
            var showData = list[position].realName
            if (mConfigType == "1") {
                showData = list[position].brandName
            }
            binding.tvShowFirst.setText(showData)
            // The whole entry is passed on, not just the shown name.
            onCallBackListener.onCallBack(list[position])
        }


        picker.show()
    }

    fun setOnCallBackListener(listener: OnCallBackListener) {
        onCallBackListener = listener

    }

    interface OnCallBackListener {
        fun onCallBack(selectPeople: DeptUserRespond)
    }
}
