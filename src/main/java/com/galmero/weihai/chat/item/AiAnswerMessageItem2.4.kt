package com.galmero.weihai.chat.item

import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.hjq.shape.layout.ShapeRelativeLayout
import com.galmero.weihai.R
import com.galmero.weihai.api.AiUrlClick
import com.galmero.weihai.api.EditTextStatusChange
import com.galmero.weihai.api.EvaluateClick
import com.galmero.weihai.api.RecommendQuestionClick
import com.galmero.weihai.bean.CopyContent
import com.galmero.weihai.chat.markdown.AiMarkwon
import com.galmero.weihai.chat.message.model.AiAnswerTextMessage
import com.galmero.weihai.chat.message.model.AiMessage
import com.galmero.weihai.chat.message.model.AiTextRealMessage
import com.galmero.weihai.chat.message.model.WorkOrderResponse
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.UserInfoUtils
import io.noties.markwon.ext.latex.JLatexDrawableScheduler
import org.greenrobot.eventbus.EventBus

class AiAnswerMessageItem2 : BaseMessageItem() {
    private var copyContent: CopyContent? = null
    lateinit var mAiMessage: AiMessage
    private var position: Int = 0
    private val llContent: LinearLayout
    private val inflater: LayoutInflater
    private val needRefreshStateView: MutableList<View>

    /**
     * 设置工单样式元素
     */
    private fun addFormData(message: AiAnswerTextMessage, workOrderResponse: WorkOrderResponse) {
        if (mAiMessage is AiAnswerTextMessage) {
            (mAiMessage as AiAnswerTextMessage).haveOtherEle = true
        } else if (mAiMessage is AiTextRealMessage) {
            (mAiMessage as AiTextRealMessage).haveOtherEle = true
        }
        copyContent = CopyContent(2,
            text = "")
        when (workOrderResponse.type) {
            // {"type":"wh-form-order","data":[{"id":3664,"name":"打印测试工单","workOrderStatusName":"待审批",
            // "createdTime":"28/06/2024, 01:45:24"}]}

            // {"type":"wh-from-list","data":[{"show_content":"晚上不开灯","send_msg_content":"晚上不开灯"},
            // {"show_content":"晚上不开","send_msg_content":"晚上不开"}]}

            // {"type":"wh-select-multiple","data":[{"show_content":"晚上不开灯","send_msg_content":"晚上不开灯"},
            // {"show_content":"晚上不开","send_msg_content":"晚上不开"}]}
            "wh-form-order" -> {
                workOrderResponse.data.take(20).forEach {
                    //工单表单信息结构
                    val workOrderView =
                        this.inflater.inflate(R.layout.msg_form_order, this.llContent, false)
                    val tvName = workOrderView.findViewById<TextView>(R.id.tv_name)
                    val tvWaitApprove = workOrderView.findViewById<TextView>(R.id.tv_workOrderStatusName_wait)
                    val tvTime = workOrderView.findViewById<TextView>(R.id.tv_time)
                    val tvEvaluate = workOrderView.findViewById<TextView>(R.id.tv_evaluate)
                    val tvResolved = workOrderView.findViewById<TextView>(R.id.tv_resolved)
                    val tvProcessing = workOrderView.findViewById<TextView>(R.id.tv_processing)
                    tvName.text = it.name
                    tvTime.text = "提单时间：${it.createdTime}"
                    val id = it.id
                    workOrderView.setOnClickListener { _ ->
                        EventBus.getDefault().post(EvaluateClick(orderId = id))
                    }
                    if (it.workOrderStatusName == "待审批") {
                        tvWaitApprove.visibility = View.VISIBLE
                    } else if (it.workOrderStatusName == "已解决" || it.workOrderStatusName == "已处理") {
                        tvResolved.visibility = View.VISIBLE
                        tvEvaluate.visibility = View.VISIBLE
                    } else if (it.workOrderStatusName == "处理中") {
                        tvProcessing.visibility = View.VISIBLE
                    }

                    tvWaitApprove.text = it.workOrderStatusName
                    this.llContent.addView(workOrderView)
                }
            }
            "wh-form-status" -> {
                workOrderResponse.data.forEach {
                    //工单状态信息结构
                    val workOrderView =
                        this.inflater.inflate(R.layout.msg_form_status, this.llContent, false)

                    val tvStatus = workOrderView.findViewById<TextView>(R.id.tv_status)
                    val tvEvaluate = workOrderView.findViewById<TextView>(R.id.tv_evaluate)

                    var url = "${it.url}&token=${UserInfoUtils.userInfo!!.token}"
                    if (it.status.contains("已解决")) {
                        tvEvaluate.visibility = View.VISIBLE
                        tvEvaluate.setOnClickListener { _ ->
                            EventBus.getDefault().post(AiUrlClick(url, false))
                        }
                    }
                    // 判断当前是否有Latex代码在渲染
                    val latexScheduler = message.latexScheduler ?: JLatexDrawableScheduler(message.msgId)
                    message.latexScheduler = latexScheduler
                    val markdownWithLatex = AiMarkwon.commonInstance().toMarkdown(it.status)
                    latexScheduler.prepare(markdownWithLatex as SpannableStringBuilder)
                    AiMarkwon.commonInstance().setParsedMarkdown(tvStatus, markdownWithLatex)
                    latexScheduler.schedule(tvStatus)

                    this.llContent.addView(workOrderView)
                }
            }
            "wh-form-customForm" -> {
                workOrderResponse.data.forEachIndexed { index, it ->
                    //工单自定义表单结构 // 显示品牌信息
                    val workOrderView = this.inflater.inflate(
                        R.layout.msg_form_custom, this.llContent,
                        false
                    )
                    val tvName = workOrderView.findViewById<TextView>(R.id.tv_name)

                    val brandName = it.brand_name
                    if (brandName.isNullOrEmpty()) {
                        tvName.text = "${index + 1}.${it.name}"
                    } else {
                        tvName.text = "${index + 1}.${it.name}(${it.brand_name})"
                    }
                    workOrderView.setOnClickListener { _ ->
                        EventBus.getDefault()
                            .post(
                                RecommendQuestionClick(
                                    content = it.query_content
                                )
                            )
                    }

                    this.llContent.addView(workOrderView)
                }
            }
            "wh-form" -> {
                workOrderResponse.data.forEach {
                    //工单确认表单结构
                    val workOrderView = this.inflater.inflate(R.layout.msg_form_wh_form, this.llContent, false)
                    val imageView: ImageView = workOrderView.findViewById(R.id.imageView)

                    val url = "${it.url}&token=${UserInfoUtils.userInfo!!.token}"
                    val imageUrl = it.imageUrl
                    Glide.with(imageView.context)
                        .load(imageUrl)
                        .into(imageView)

                    imageView.setOnClickListener {
                        EventBus.getDefault().post(AiUrlClick(url, false))
                    }

                    this.llContent.addView(workOrderView)
                }
            }
            "wh-from-list" -> {
                workOrderResponse.data.forEachIndexed { index, it ->
                    if (it.send_msg_content.isNotEmpty()) {
                        val workOrderView =
                            this.inflater.inflate(R.layout.msg_form_list, this.llContent, false)
                        val tvName = workOrderView.findViewById<TextView>(R.id.tv)
                        val srlContainer = workOrderView.findViewById<ShapeRelativeLayout>(R.id.srl_container)
                        tvName.text = it.show_content

                        val selectedIndexes = message.workOrderSelectedIndexes
                        srlContainer.shapeDrawableBuilder.apply {
                            if (selectedIndexes.contains(index)) {
                                solidColor = Color.parseColor("#B4D2FF")
                            } else {
                                solidColor = Color.parseColor("#F6F8FB")
                            }
                            intoBackground()
                        }

                        workOrderView.setOnClickListener { _ ->
                            if (selectedIndexes.contains(index)) {
                                selectedIndexes.remove(index)
                            } else {
                                selectedIndexes.add(index)
                            }

                            srlContainer.shapeDrawableBuilder.apply {
                                if (selectedIndexes.contains(index)) {
                                    solidColor = Color.parseColor("#B4D2FF")
                                } else {
                                    solidColor = Color.parseColor("#F6F8FB")
                                }
                                intoBackground()
                            }

                            message.workOrderSelectedIndexes = selectedIndexes

                            // 拼接数字在发消息时
                            val workOrder = it
                            workOrder.isSelected = selectedIndexes.contains(index)
                            EventBus.getDefault()
                                .post(
                                    RecommendQuestionClick(
                                        content = ""
                                    )
                                )
                        }

                        this.llContent.addView(workOrderView)
                    }
                }
            }
            // {"type":"wh-select-multiple","data":[{"show_content":"晚上不开灯","send_msg_content":"晚上不开灯"},
            // {"show_content":"晚上不开","send_msg_content":"晚上不开"}]}
            "wh-select-multiple" -> {
                val workOrderView =
                    this.inflater.inflate(R.layout.msg_form_list_multiple, this.llContent, false)
                val llContainer = workOrderView.findViewById<LinearLayout>(R.id.ll_container)
                val tvSelectOk = workOrderView.findViewById<TextView>(R.id.tv_selectOk)
                tvSelectOk.text = translate("我选好了")
                workOrderResponse.data.forEachIndexed { index, it ->
                    if (it.send_msg_content.isNotEmpty()) {
                        val workOrderMultipleItemView =
                            this.inflater.inflate(
                                R.layout.msg_form_list_multiple_item,
                                llContainer,
                                false
                            )
                        val srlContainer = workOrderMultipleItemView.findViewById<ShapeRelativeLayout>(R.id.srl_container)
                        workOrderMultipleItemView.findViewById<TextView>(R.id.tv).text =
                            it.show_content

                        val selectedIndexes = message.workOrderSelectedIndexes
                        srlContainer.shapeDrawableBuilder.apply {
                            if (selectedIndexes.contains(index)) {
                                solidColor = Color.parseColor("#B4D2FF")
                            } else {
                                solidColor = Color.parseColor("#F6F8FB")
                            }
                            intoBackground()
                        }

                        workOrderMultipleItemView.setOnClickListener { _ ->
                            if (selectedIndexes.contains(index)) {
                                selectedIndexes.remove(index)
                            } else {
                                selectedIndexes.add(index)
                            }

                            srlContainer.shapeDrawableBuilder.apply {
                                if (selectedIndexes.contains(index)) {
                                    solidColor = Color.parseColor("#B4D2FF")
                                } else {
                                    solidColor = Color.parseColor("#F6F8FB")
                                }
                                intoBackground()
                            }

                            message.workOrderSelectedIndexes = selectedIndexes

                            val workOrder = it
                            workOrder.isSelected = selectedIndexes.contains(index)
                        }

                        tvSelectOk.setOnClickListener { _ ->
                            // 提交
                            when (mAiMessage) {
                                is AiTextRealMessage -> {
                                    if ((mAiMessage as AiTextRealMessage).isEnable) (mAiMessage as AiTextRealMessage).isEnable = false else return@setOnClickListener
                                }
                                is AiAnswerTextMessage -> {
                                    if ((mAiMessage as AiAnswerTextMessage).isEnable) (mAiMessage as AiAnswerTextMessage).isEnable = false else return@setOnClickListener
                                }
                            }
                            var params = ""
                            workOrderResponse.data.forEach { selectedData ->
                                if (selectedData.isSelected) {
                                    params += selectedData.send_msg_content[0]
                                }
                            }
                            EventBus.getDefault()
                                .post(
                                    RecommendQuestionClick(
                                        content = params
                                    )
                                )
                        }

                        llContainer.addView(workOrderMultipleItemView)
                    }
                }

                this.llContent.addView(workOrderView)
            }

            // {"type":"wh-file-display","data":[{"name":"vl805_usb30_fw.pdf","label":"","size":"1268836","fileId":"38157968",
            // "type":"file","createdTime":"28/06/2024, 02:09:10","imageUrl":""}]}
            "wh-file-display" -> {
                workOrderResponse.data.take(20).forEach {
                    //工单文件信息结构
                    val workOrderView =
                        this.inflater.inflate(R.layout.msg_form_file_display, this.llContent, false)
                    val tvName = workOrderView.findViewById<TextView>(R.id.tv_name)
                    val tvTime = workOrderView.findViewById<TextView>(R.id.tv_time)
                    tvName.text = it.name
                    tvTime.text = "创建时间：${it.createdTime}"
                    val url = it.url
                    workOrderView.setOnClickListener { _ ->
                        EventBus.getDefault().post(AiUrlClick(url = url!!))
                    }

                    this.llContent.addView(workOrderView)
                }
            }

            // {"type":"wh-form-complex-input","data":[{"label":"请选择类目","default":"如果未选择类目，默认为all","remote_url":"http://local:8000/",
            // "type":"remote_dropdown"},{"label":"请选择品牌","default":"","type":"string"},
            // {"label":"IMEI","default":"","type":"string"}]}
            "wh-form-complex-input" -> {
                val inputViews = arrayListOf<View>()
                workOrderResponse.data.forEachIndexed { _, it ->
                    val formItemView: View
                    if (it.type == "remote_dropdown") {
                        //remote_dropdown
                        formItemView = this.inflater.inflate(R.layout.msg_form_tv, this.llContent, false)
                        val etBrand = formItemView.findViewById<TextView>(R.id.tv_et)
                        etBrand.hint = it.default ?: ""
                        etBrand.tag = it.remote_url
                        if (message.inputData["brandName"] != null) {
                            etBrand.text = message.inputData["brandName"]
                        }
                        etBrand.isEnabled = message.isEnable
                        etBrand.setOnClickListener { _ ->
                            EventBus.getDefault().post(
                                EditTextStatusChange(
                                    position,
                                    it.remote_url!!,
                                    etBrand
                                )
                            )
                        }
                        inputViews.add(etBrand)
                        needRefreshStateView.add(etBrand)
                    } else {
                        formItemView = this.inflater.inflate(R.layout.msg_form_input, this.llContent, false)
                        val etInput = formItemView.findViewById<EditText>(R.id.tv_et)
                        etInput.hint = it.default ?: ""
                        etInput.tag = it.remote_url
                        val llRootView = formItemView.findViewById<LinearLayout>(R.id.ll_rootView)
                        if (message.inputData["请输入公司名称"] != null) {
                            etInput.setText(message.inputData["请输入公司名称"])
                        }
                        etInput.isEnabled = message.isEnable
                        etInput.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {
                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {
                            }

                            override fun afterTextChanged(s: Editable?) {
                                setInputData(it.default!!, s.toString())
                            }
                        })
                        etInput.setOnFocusChangeListener { _, hasFocus ->
                            if (hasFocus) {
                                llRootView.setBackgroundResource(R.drawable.shape_1f5ee4_r12)
                            } else {
                                llRootView.setBackgroundResource(R.drawable.shape_f6f8fb_r12)
                            }
                        }
                        inputViews.add(etInput)
                    }
                    this.llContent.addView(formItemView)
                }

                val formConfirmView = this.inflater.inflate(R.layout.msg_form_confirm, this.llContent, false)
                val tvConfirm = formConfirmView.findViewById<TextView>(R.id.tv_confirm)
                tvConfirm.isEnabled = message.isEnable
                tvConfirm.setOnClickListener {
                    when (mAiMessage) {
                        is AiTextRealMessage -> {
                            if ((mAiMessage as AiTextRealMessage).isEnable) (mAiMessage as AiTextRealMessage).isEnable = false else return@setOnClickListener
                        }
                        is AiAnswerTextMessage -> {
                            if ((mAiMessage as AiAnswerTextMessage).isEnable) (mAiMessage as AiAnswerTextMessage).isEnable = false else return@setOnClickListener
                        }
                    }
                    EventBus.getDefault().post(
                        RecommendQuestionClick(
                            message.inputData.toString()
                        )
                    )
                }
                this.llContent.addView(formConfirmView)
            }
        }
    }
}
