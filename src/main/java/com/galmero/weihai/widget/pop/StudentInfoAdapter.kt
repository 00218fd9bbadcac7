package com.galmero.weihai.widget.pop

import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galmero.weihai.bean.OrderTraineeBean
import com.galmero.weihai.databinding.ItemStudentInfoLayoutBinding
import com.galmero.weihai.ext.translate

/**
 * The trainee rows of the student popups: "学员N" with name, mobile and position inputs. Typing
 * writes straight into the row's OrderTraineeBean; with editable false the inputs only show.
 */
internal class StudentInfoAdapter(
    var list: MutableList<OrderTraineeBean>,
    private val editable: Boolean
) : RecyclerView.Adapter<StudentInfoAdapter.Holder>() {

    inner class Holder(val binding: ItemStudentInfoLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        var bean: OrderTraineeBean? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemStudentInfoLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = Holder(binding)
        val type = if (editable) "input" else "show"
        binding.nameLabel.apply {
            setTitle(translate("姓名"))
            setRightText(type, translate("请输入姓名"), true)
            onTextChanged { holder.bean?.name = it }
        }
        binding.phoneLabel.apply {
            setTitle(translate("手机号"))
            setRightText(type, translate("请输入手机号"), true)
            setMaxLength(11)
            getEditText().inputType = InputType.TYPE_CLASS_PHONE
            onTextChanged { holder.bean?.mobile = it }
        }
        binding.positionLabel.apply {
            setTitle(translate("职位"))
            isStarPrefix(false)
            setRightText(type, translate("请输入职位"), true)
            onTextChanged {
                holder.bean?.position = it
                holder.bean?.cachePosition = it
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = list[position]
        // Cleared first so that filling the inputs below writes nothing into the previous bean.
        holder.bean = null
        holder.binding.titleTv.text = translate("学员") + (position + 1)
        holder.binding.nameLabel.setContent(bean.name ?: "")
        holder.binding.phoneLabel.setContent(bean.mobile ?: "")
        holder.binding.positionLabel.setContent(bean.position ?: "")
        holder.bean = bean
    }

    override fun getItemCount() = list.size

    companion object {
        /**
         * The first problem of the list as a message, or null when every trainee has a name and an
         * 11-digit mobile starting with 1.
         */
        fun check(list: List<OrderTraineeBean>): String? {
            list.forEachIndexed { index, bean ->
                val no = index + 1
                val mobile = bean.mobile?.trim() ?: ""
                when {
                    bean.name.isNullOrBlank() -> return translate("请输入学员") + no + translate("的姓名")
                    mobile.isEmpty() -> return translate("请输入学员") + no + translate("的手机号")
                    mobile.length != 11 || !mobile.startsWith("1") || !mobile.all { it.isDigit() } ->
                        return translate("请正确输入学员") + no + translate("的手机号")
                }
            }
            return null
        }
    }
}
