package com.galmero.weihai.widget.pop

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.BrandMatchBean
import com.galmero.weihai.bean.OrderTraineeBean
import com.galmero.weihai.databinding.PopupStudentInfoLayoutBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.goneIf
import com.galmero.weihai.ext.translate
import com.galmero.weihai.work.view.TitleTextLabel

/**
 * Supplementing the trainees of a paid offline-course order. Within the modify window the rows
 * can be edited and "提交" hands the checked list to confirmCallback (the popup stays open until
 * the caller dismisses it after saving). Past the window (isOverTime) everything is read-only and
 * only closing is offered. Tapping the brand row calls cancelCallback, where the caller may open
 * its brand picker.
 */
class StudentInfoPopup(
    context: Context,
    private val brand: BrandMatchBean?,
    private val overTime: String,
    private val isOverTime: Boolean,
    private var list: MutableList<OrderTraineeBean>,
    private val confirmCallback: (MutableList<OrderTraineeBean>) -> Unit,
    private val cancelCallback: () -> Unit
) : BottomPopupView(context) {

    var mBrandLabel: TitleTextLabel? = null
    private var adapter: StudentInfoAdapter? = null

    override fun getImplLayoutId(): Int = R.layout.popup_student_info_layout

    override fun initPopupContent() {
        super.initPopupContent()
        val binding = PopupStudentInfoLayoutBinding.bind(findViewById(R.id.root))
        val themeColor = DecorationManager.getCurrentWithDef()
        binding.root.shapeDrawableBuilder.setSolidColor(Color.WHITE)
            .setTopLeftRadius(radius()).setTopRightRadius(radius()).intoBackground()
        binding.titleTv.text = translate("补充学员信息")
        binding.tipsTv.text = if (isOverTime) {
            translate("已超过修改时间，学员信息不可修改")
        } else {
            translate("开课前%ld小时不能修改，请及时补充").replace("%ld", overTime)
        }
        binding.subTv.text = translate("报名人数") + "：" + list.size
        mBrandLabel = binding.brandLabel.apply {
            setTitle(translate("品牌名称"))
            setRightText("select", translate("请选择品牌"), true)
            setContent(brand?.brandName ?: "")
            onClickListener { cancelCallback() }
        }
        adapter = StudentInfoAdapter(list, !isOverTime)
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = adapter
        binding.closeRl.setOnClickListener { dismiss() }
        binding.leftTv.text = translate(if (isOverTime) "关闭" else "取消")
        binding.leftTv.shapeDrawableBuilder.setSolidColor(Color.parseColor("#F2F4F7")).setRadius(radius()).intoBackground()
        binding.leftTv.setOnClickListener { dismiss() }
        binding.rightTv.text = translate("提交")
        binding.rightTv.shapeDrawableBuilder.setSolidColor(themeColor).setRadius(radius()).intoBackground()
        binding.rightTv.goneIf(isOverTime)
        binding.rightTv.setOnClickListener {
            val problem = StudentInfoAdapter.check(list)
            if (problem != null) {
                ToastUtils.showShort(problem)
            } else {
                confirmCallback(list)
            }
        }
    }

    /**
     * Shows a fresh copy of the trainees, e.g. when the popup is opened again for the same order.
     */
    fun changeDataList(newList: MutableList<OrderTraineeBean>) {
        list = newList
        adapter?.let {
            it.list = newList
            it.notifyDataSetChanged()
        }
    }

    private fun radius() = resources.displayMetrics.density * 8
}
