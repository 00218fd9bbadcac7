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
import com.hjq.toast.ToastUtils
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

class AiAnswerMessageItem2 constructor(
    private var position: Int,
    val messageListAdapter: MessageListAdapter,
) : BaseMessageItem() {

    private val llContent: LinearLayout
    private val needRefreshStateView: MutableList<View> = mutableListOf()

    private lateinit var mAiMessage: AiMessage

    private lateinit var copyContent: CopyContent

    private val inflater: LayoutInflater


    // 根据工单数据的类型，在消息中生成对应的表单视图
    private fun addFormData(workOrderResponse: WorkOrderResponse) {

        if (mAiMessage is AiAnswerTextMessage) {
            (mAiMessage as AiAnswerTextMessage).haveOtherEle = true
        } else if (mAiMessage is AiTextRealMessage) {
            (mAiMessage as AiTextRealMessage).haveOtherEle = true

        }

        copyContent = CopyContent(2, "")


        when (workOrderResponse.type) {
            // 文件清单
            "wh-file-display" -> {
                workOrderResponse.data.take(20).forEach { wh: WorkOrderResponse.WorkOrder ->
                    val msg_form_file_display =
                        inflater.inflate(R.layout.msg_form_file_display, llContent, false)
                    val tvFile = msg_form_file_display.findViewById<TextView>(R.id.tv_name)
                    val tvTime = msg_form_file_display.findViewById<TextView>(R.id.tv_time)
                    tvFile.text = wh.name
                    tvTime.text = "创建时间：${wh.createdTime}"
                    val url = wh.url
                    msg_form_file_display.setOnClickListener {
                        EventBus.getDefault().post(AiUrlClick(url!!))
                    }
                    llContent.addView(msg_form_file_display)
                }


            }
            // 工单表单，咨询工单
            "wh-form-customForm" -> {
                workOrderResponse.data.forEachIndexed { index, wh ->
                    val msg_form_file_custom =
                        inflater.inflate(R.layout.msg_form_custom, llContent, false)
                    val tvName = msg_form_file_custom.findViewById<TextView>(R.id.tv_name)
                    if (!wh.brand_name.isNullOrEmpty()) {
                        tvName.text = "${index + 1}." + wh.name + "(" + wh.brand_name + ")"
                    } else {
                        tvName.text = "${index + 1}." + wh.name
                    }

                    msg_form_file_custom.setOnClickListener {
                        EventBus.getDefault()
                            .post(RecommendQuestionClick(wh.query_content))
                    }
                    llContent.addView(msg_form_file_custom)
                }

            }
            // 进度查询，服务报告获取，仅展示
            "wh-form-status" -> {
                workOrderResponse.data.forEach { wh ->
                    val msg_form_file_status =
                        inflater.inflate(R.layout.msg_form_status, llContent, false)
                    val tvStatus = msg_form_file_status.findViewById<TextView>(R.id.tv_status)
                    val tvEavluate = msg_form_file_status.findViewById<TextView>(R.id.tv_evaluate)
                    val url = wh.url
                    val s = "$url&token=${UserInfoUtils.getUserInfo()!!.token}"
                    if (wh.status.contains("已解决")) {
                        tvEavluate.visibility = View.VISIBLE
                        tvEavluate.setOnClickListener {
                            EventBus.getDefault().post(AiUrlClick(s,false))
                        }
                    }

                    val state = JLatexDrawableScheduler("")
                    val markdown =
                        AiMarkwon.commonInstance().toMarkdown(wh.status) as SpannableStringBuilder
                    state.prepare(markdown)

                    AiMarkwon.commonInstance().setParsedMarkdown(tvStatus, markdown)
                    state.schedule(tvStatus)
                    llContent.addView(msg_form_file_status)
                }


            }
            // 服务报告，订单，服务报告 入口和 订单 入口 一样 wh-form-order
            "wh-form-order" -> {
                workOrderResponse.data.take(20).forEach { wh ->
                    val msg_form_file_order =
                        inflater.inflate(R.layout.msg_form_order, llContent, false)
                    val tvName = msg_form_file_order.findViewById<TextView>(R.id.tv_name)
                    val tvWaitCheck =
                        msg_form_file_order.findViewById<TextView>(R.id.tv_workOrderStatusName_wait)
                    val tvTime = msg_form_file_order.findViewById<TextView>(R.id.tv_time)
                    val tvEavluate = msg_form_file_order.findViewById<TextView>(R.id.tv_evaluate)
                    val tvResolve = msg_form_file_order.findViewById<TextView>(R.id.tv_resolved)
                    val tvProcessing =
                        msg_form_file_order.findViewById<TextView>(R.id.tv_processing)
                    tvName.text = wh.name
                    tvTime.text = "提单时间：${wh.createdTime}"
                    val id = wh.id
                    msg_form_file_order.setOnClickListener {
                        EventBus.getDefault().post(EvaluateClick(id))
                    }
                    if (wh.workOrderStatusName == "待审批") {
                        tvWaitCheck.visibility = View.VISIBLE
                    } else if (wh.workOrderStatusName == "已解决" || wh.workOrderStatusName == "已处理") {
                        tvResolve.visibility = View.VISIBLE
                        tvEavluate.visibility = View.VISIBLE
                    } else if (wh.workOrderStatusName == "处理中") {
                        tvProcessing.visibility = View.VISIBLE
                    }
                    tvWaitCheck.text = wh.workOrderStatusName
                    llContent.addView(msg_form_file_order)
                }

            }
            // 普通列表
            "wh-from-list" -> {

                workOrderResponse.data.forEachIndexed { index, wh ->
                    if (wh.send_msg_content.length > 0) {
                        val msg_form_file_list =
                            inflater.inflate(R.layout.msg_form_list, llContent, false)
                        val srlContainer =
                            msg_form_file_list.findViewById<ShapeRelativeLayout>(R.id.srl_container)
                        val tvMsg = msg_form_file_list.findViewById<TextView>(R.id.tv)
                        tvMsg.text = wh.show_content
                        val workOrderSelectedIndexes = if (mAiMessage is AiTextRealMessage) {
                            (mAiMessage as AiTextRealMessage).workOrderSelectedIndexes
                        } else {
                            (mAiMessage as AiAnswerTextMessage).workOrderSelectedIndexes
                        }
                        val builder = srlContainer.shapeDrawableBuilder
                        if (workOrderSelectedIndexes.contains(index)) {
                            builder.setSolidColor(Color.parseColor("#B4D2FF"))
                        } else {
                            builder.setSolidColor(Color.parseColor("#F6F8FB"))
                        }
                        builder.intoBackground()


                        // 单选：选中后发送该项内容
                        msg_form_file_list.setOnClickListener {
                            if (mAiMessage is AiTextRealMessage) {
                                if ((mAiMessage as AiTextRealMessage).isEnable) {
                                    (mAiMessage as AiTextRealMessage).isEnable = false
                                } else {
                                    return@setOnClickListener
                                }
                            } else if (mAiMessage is AiAnswerTextMessage) {
                                if ((mAiMessage as AiAnswerTextMessage).isEnable) {
                                    (mAiMessage as AiAnswerTextMessage).isEnable = false
                                } else {
                                    return@setOnClickListener
                                }
                            }
                            workOrderSelectedIndexes.add(index)
                            val selectedBuilder = srlContainer.shapeDrawableBuilder
                            selectedBuilder.setSolidColor(Color.parseColor("#B4D2FF"))
                            selectedBuilder.intoBackground()
                            EventBus.getDefault()
                                .post(RecommendQuestionClick(wh.send_msg_content))
                        }


                        llContent.addView(msg_form_file_list)
                    }


                }
            }
            // 输入框
            "wh-form-complex-input" -> {
                val editTextList = ArrayList<View>()
                workOrderResponse.data.forEachIndexed { index, wh ->
                    val msg_form_file_input: View

                    if (wh.type == "remote_dropdown") {
                        msg_form_file_input =
                            inflater.inflate(R.layout.msg_form_tv, llContent, false)
                        val et = msg_form_file_input.findViewById<TextView>(R.id.tv_et)
                        et.hint = wh.default ?: ""
                        et.tag = wh.remote_url

                        if (mAiMessage is AiTextRealMessage) {
                            if ((mAiMessage as AiTextRealMessage).inputData["brandName"] != null) {
                                et.text =
                                    (mAiMessage as AiTextRealMessage).inputData["brandName"]
                            }
                            et.isEnabled = (mAiMessage as AiTextRealMessage).isEnable
                        } else if (mAiMessage is AiAnswerTextMessage) {
                            if ((mAiMessage as AiAnswerTextMessage).inputData["brandName"] != null) {
                                et.text =
                                    (mAiMessage as AiAnswerTextMessage).inputData["brandName"]
                            }
                            et.isEnabled = (mAiMessage as AiAnswerTextMessage).isEnable
                        }

                        et.setOnClickListener {
                            EventBus.getDefault()
                                .post(EditTextStatusChange(position, wh.remote_url!!, et))
                        }
                        editTextList.add(et)
                        needRefreshStateView.add(et)
                    } else {
                        msg_form_file_input =
                            inflater.inflate(R.layout.msg_form_input, llContent, false)
                        val et = msg_form_file_input.findViewById<EditText>(R.id.tv_et)
                        et.hint = wh.default ?: ""
                        et.tag = wh.remote_url
                        if (mAiMessage is AiTextRealMessage) {
                            if ((mAiMessage as AiTextRealMessage).inputData["请输入公司名称"] != null) {
                                et.setText((mAiMessage as AiTextRealMessage).inputData["请输入公司名称"])
                            }
                            et.isEnabled = (mAiMessage as AiTextRealMessage).isEnable
                        } else if (mAiMessage is AiAnswerTextMessage) {
                            if ((mAiMessage as AiAnswerTextMessage).inputData["请输入公司名称"] != null) {
                                et.setText((mAiMessage as AiAnswerTextMessage).inputData["请输入公司名称"])
                            }
                            et.isEnabled = (mAiMessage as AiAnswerTextMessage).isEnable
                        }
                        et.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int,
                            ) {

                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int,
                            ) {

                            }

                            override fun afterTextChanged(s: Editable?) {
                                setInputData(wh.default!!, s.toString())
                            }
                        })
                        editTextList.add(et)
                    }
                    llContent.addView(msg_form_file_input)

                }
                val msg_form_confirm_button =
                    inflater.inflate(R.layout.msg_form_confirm, llContent, false)
                msg_form_confirm_button.findViewById<TextView>(R.id.tv_confirm)
                    .let {
                        if (mAiMessage is AiTextRealMessage) {
                            it.isEnabled = (mAiMessage as AiTextRealMessage).isEnable
                        } else if (mAiMessage is AiAnswerTextMessage) {
                            it.isEnabled = (mAiMessage as AiAnswerTextMessage).isEnable
                        }
                        it.setOnClickListener {
                            editTextList.forEach { et ->
                                try {
                                    if (et !is EditText) {
                                        et as TextView
                                        val s = et.text.toString().trim()
                                        if (!s.isNullOrEmpty()) {
                                            val position = s.indexOf("(")
                                            // 取括号中的编号
                                            if (position != -1) {
                                                val s1 = s.substring(
                                                    position + 1,
                                                    s.length - 1
                                                )
                                                val s2 = "${et.tag}$s1"
                                                val blankIndex = editTextList.indexOf(et)
                                                messageListAdapter.needRefreshStateView[blankIndex].isEnabled =
                                                    false

                                                messageListAdapter.setBlankIndex(blankIndex)
                                                EventBus.getDefault()
                                                    .post(
                                                        RecommendQuestionClick(
                                                            s2,
                                                            false
                                                        )
                                                    )
                                            } else {
                                                ToastUtils.show(getString(R.string.company_not_null))
                                            }
                                        } else {
                                            ToastUtils.show(getString(R.string.company_filter_no_input))
                                        }
                                    } else {
                                        val s = et.text.toString().trim()
                                        if (!s.isNullOrEmpty()) {
                                            val s2 = "${et.tag}$s"
                                            val blankIndex = editTextList.indexOf(et)
                                            messageListAdapter.needRefreshStateView[blankIndex].isEnabled =
                                                false
                                            messageListAdapter.setBlankIndex(blankIndex)
                                            EventBus.getDefault()
                                                .post(
                                                    RecommendQuestionClick(
                                                        s2,
                                                        false
                                                    )
                                                )
                                        } else {
                                            ToastUtils.show(getString(R.string.company_filter_no_input))
                                        }
                                    }

                                } catch (e: Exception) {
                                }
                            }
                        }
                    }

                llContent.addView(msg_form_confirm_button)

            }
            "wh-form" -> {
                workOrderResponse.data.forEach { wh ->
                    val msg_form_wh =
                        inflater.inflate(R.layout.msg_form_wh_form, llContent, false)
                    val imageView = msg_form_wh.findViewById<ImageView>(R.id.imageView)
                    val url = wh.url
                    val s = "$url&token=${UserInfoUtils.getUserInfo()!!.token}"
                    val imageUrl = wh.imageUrl
                    Glide.with(imageView.context).load(imageUrl).into(imageView)
                    imageView.setOnClickListener {
                        EventBus.getDefault().post(AiUrlClick(s,false))
                    }
                    llContent.addView(msg_form_wh)
                }

            }
            "wh-select-multiple" -> {
                val msg_form_list_multiple =
                    inflater.inflate(R.layout.msg_form_list_multiple, llContent, false)
                val llMultipleContainer =
                    msg_form_list_multiple.findViewById<LinearLayout>(R.id.ll_container)
                val tvSelectedOk =
                    msg_form_list_multiple.findViewById<TextView>(R.id.tv_selectOk)
                tvSelectedOk.text = translate("我选好了")

                workOrderResponse.data.forEachIndexed { index, wh ->
                    if (wh.send_msg_content.length > 0) {
                        val msg_form_list_multiple_item =
                            inflater.inflate(
                                R.layout.msg_form_list_multiple_item,
                                llMultipleContainer,
                                false
                            )
                        val srlContainer =
                            msg_form_list_multiple_item.findViewById<ShapeRelativeLayout>(R.id.srl_container)
                        val tvMsg = msg_form_list_multiple_item.findViewById<TextView>(R.id.tv)
                        tvMsg.text = wh.show_content
                        val workOrderSelectedIndexes = if (mAiMessage is AiTextRealMessage) {
                            (mAiMessage as AiTextRealMessage).workOrderSelectedIndexes
                        } else {
                            (mAiMessage as AiAnswerTextMessage).workOrderSelectedIndexes

                        }
                        val builder = srlContainer.shapeDrawableBuilder
                        if (workOrderSelectedIndexes.contains(index)) {
                            builder.setSolidColor(Color.parseColor("#B4D2FF"))
                        } else {
                            builder.setSolidColor(Color.parseColor("#F6F8FB"))
                        }
                        builder.intoBackground()

                        msg_form_list_multiple_item.setOnClickListener {
                            if (mAiMessage is AiTextRealMessage) {
                                if (!(mAiMessage as AiTextRealMessage).isEnable) {
                                    return@setOnClickListener
                                }
                            } else if (mAiMessage is AiAnswerTextMessage) {
                                if (!(mAiMessage as AiAnswerTextMessage).isEnable) {
                                    return@setOnClickListener
                                }
                            }
                            if (workOrderSelectedIndexes.contains(index)) {
                                workOrderSelectedIndexes.remove(index)
                            } else {
                                workOrderSelectedIndexes.add(index)
                            }
                            val itemBuilder = srlContainer.shapeDrawableBuilder
                            if (workOrderSelectedIndexes.contains(index)) {
                                itemBuilder.setSolidColor(Color.parseColor("#B4D2FF"))
                            } else {
                                itemBuilder.setSolidColor(Color.parseColor("#F6F8FB"))
                            }
                            itemBuilder.intoBackground()
                        }

                        tvSelectedOk.setOnClickListener {
                            if (mAiMessage is AiTextRealMessage) {
                                if ((mAiMessage as AiTextRealMessage).isEnable) {
                                    (mAiMessage as AiTextRealMessage).isEnable = false
                                } else {
                                    return@setOnClickListener
                                }
                            } else if (mAiMessage is AiAnswerTextMessage) {
                                if ((mAiMessage as AiAnswerTextMessage).isEnable) {
                                    (mAiMessage as AiAnswerTextMessage).isEnable = false
                                } else {
                                    return@setOnClickListener
                                }
                            }
                            var content = ""
                            workOrderResponse.data.forEach {
                                if (it.isSelected) {
                                    content += it.send_msg_content[0]
                                }
                            }
                            EventBus.getDefault()
                                .post(RecommendQuestionClick(content))
                        }

                        llMultipleContainer.addView(msg_form_list_multiple_item)

                    }

                }


                llContent.addView(msg_form_list_multiple)

            }

        }

    }


}
