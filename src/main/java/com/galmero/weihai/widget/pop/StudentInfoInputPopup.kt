package com.galmero.weihai.widget.pop

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.BrandMatchBean
import com.galmero.weihai.bean.OrderTraineeBean
import com.galmero.weihai.databinding.PopupStudentInfoInputLayoutBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.translate

/**
 * Entering every trainee of an offline-course purchase before paying. The popup closes itself and
 * answers through callback with a code:
 * 0 - closed or cancelled, the extra trainees are dropped (list null);
 * 1 - "确定" with every trainee complete (the edited list);
 * 2 - the brand row was tapped, the caller picks a brand and opens the popup again (the list so far).
 */
class StudentInfoInputPopup(
    context: Context,
    private val brand: BrandMatchBean?,
    private val list: MutableList<OrderTraineeBean>,
    private val callback: (code: Int, enrollList: MutableList<OrderTraineeBean>?) -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_student_info_input_layout

    override fun initPopupContent() {
        super.initPopupContent()
        val binding = PopupStudentInfoInputLayoutBinding.bind(findViewById(R.id.root))
        val radius = resources.displayMetrics.density * 8
        binding.root.shapeDrawableBuilder.setSolidColor(Color.WHITE)
            .setTopLeftRadius(radius).setTopRightRadius(radius).intoBackground()
        binding.titleTv.text = translate("填写学员信息")
        binding.subTv.text = translate("报名人数") + "：" + list.size
        binding.brandLabel.apply {
            setTitle(translate("品牌名称"))
            setRightText("select", translate("请选择品牌"), true)
            setContent(brand?.brandName ?: "")
            onClickListener { close(2, list) }
        }
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = StudentInfoAdapter(list, true)
        binding.closeRl.setOnClickListener { close(0, null) }
        binding.leftTv.text = translate("取消")
        binding.leftTv.shapeDrawableBuilder.setSolidColor(Color.parseColor("#F2F4F7")).setRadius(radius).intoBackground()
        binding.leftTv.setOnClickListener { close(0, null) }
        binding.rightTv.text = translate("确定")
        binding.rightTv.shapeDrawableBuilder.setSolidColor(DecorationManager.getCurrentWithDef()).setRadius(radius).intoBackground()
        binding.rightTv.setOnClickListener {
            val problem = StudentInfoAdapter.check(list)
            if (problem != null) {
                ToastUtils.showShort(problem)
            } else {
                close(1, list)
            }
        }
    }

    private fun close(code: Int, enrollList: MutableList<OrderTraineeBean>?) {
        dismiss()
        callback(code, enrollList)
    }
}
