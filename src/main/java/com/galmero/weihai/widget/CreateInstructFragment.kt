/*
 * Shows a bottom sheet for creating or editing an instruction. Type 0 shows an empty create form,
 * and type 1 fills the fields from aiInstruct and adds delete and cancel buttons. Results reach
 * the caller only through the callback set with setCreateInstructCallBack, which is held in
 * memory. Save validates the trimmed name and content first, and delete asks for confirmation.
 * Each completed action then dismisses the sheet.
 */
package com.galmero.weihai.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lxj.xpopup.XPopup
import com.galmero.weihai.R
import com.galmero.weihai.chat.message.model.AiInstruct
import com.galmero.weihai.utils.CustomToast

/**
 * aiInstruct must be non-null when type is 1, since its fields are read with a non-null assertion.
 * Any type other than 0 or 1 keeps the layout's default title and buttons.
 */
class CreateInstructFragment(private val type: Int, private val aiInstruct: AiInstruct?) : BottomSheetDialogFragment() {
    private var createInstructCallBack:CreateInstructCallBack?=null

    // For the system's re-creation. The callback set by the caller is not kept, so the re-created
    // sheet closes instead of offering a save or delete that would do nothing.
    constructor() : this(0, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // A first creation has no saved state, so it is not dismissed here even if the callback is
        // set after construction.
        if (savedInstanceState != null && createInstructCallBack == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_create_instruct, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val etInstructName = view.findViewById<EditText>(R.id.et_instructName)
        val etInstructContent = view.findViewById<EditText>(R.id.et_instructContent)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvDelete = view.findViewById<TextView>(R.id.tv_delete)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvSave = view.findViewById<TextView>(R.id.tv_save)
        when (type) {
            0 -> {
                tvTitle.text = "创建指令"
                tvDelete.visibility = View.GONE
                tvCancel.visibility = View.GONE
            }
            1 -> {
                tvTitle.text = "编辑指令"
                tvDelete.visibility = View.VISIBLE
                tvCancel.visibility = View.VISIBLE
                etInstructName.setText(aiInstruct!!.name)
                etInstructContent.setText(aiInstruct.commandText)
            }
        }
        ivClose.setOnClickListener {
            //关闭
            dismiss()
        }
        tvDelete.setOnClickListener {
            // The confirm popup is destroyed on dismiss. Only its confirm action deletes and
            // closes the sheet, while its cancel button just closes the popup.
            XPopup.Builder(requireContext())
                .isDestroyOnDismiss(true)
                .asConfirm("删除指令", "确定删除此指令吗?",
                    "取消", "确定", {//删除
                        createInstructCallBack?.onDelete()
                        dismiss()
                    }, null, false)
                .show()
        }
        tvCancel.setOnClickListener {
            dismiss()
        }

        tvSave.setOnClickListener {
            // The name is checked before the content, so an empty name shows only the name prompt.
            // Whitespace-only input counts as empty.
            val instructName = etInstructName.text.toString().trim()
            if (instructName.isEmpty()){
                CustomToast.showToast(requireContext(), "请输入指令名称", Toast.LENGTH_SHORT)
                return@setOnClickListener
            }
            val instructContent = etInstructContent.text.toString().trim()
            if (instructContent.isEmpty()){
                CustomToast.showToast(requireContext(), "请输入指令内容", Toast.LENGTH_SHORT)
                return@setOnClickListener
            }
            // The trimmed values are passed. With no callback set, the sheet still closes without
            // saving.
            createInstructCallBack?.onSave(instructName,instructContent)
            dismiss()
        }

    }


    interface  CreateInstructCallBack{
        fun onSave(instructName: String, instructContent: String)
        fun onDelete()
    }

    /**
     * Must be called before the user saves or deletes; otherwise those actions only close the
     * sheet.
     */
    fun setCreateInstructCallBack(createInstructCallBack: CreateInstructCallBack){
        this.createInstructCallBack = createInstructCallBack
    }


}
