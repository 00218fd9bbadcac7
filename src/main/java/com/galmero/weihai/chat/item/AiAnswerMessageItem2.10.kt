package com.galmero.weihai.chat.item

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.hjq.shape.layout.ShapeRelativeLayout
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.api.RecommendQuestionClick
import com.galmero.weihai.chat.message.model.AiAnswerTextMessage
import com.galmero.weihai.chat.message.model.AiMessage
import com.galmero.weihai.chat.message.model.AiTextRealMessage
import com.galmero.weihai.chat.message.model.WorkOrderResponse
import java.util.ArrayList
import java.util.HashSet

import org.greenrobot.eventbus.EventBus

class AiAnswerMessageItem2 : BaseMessageItem() {
    protected lateinit var mAiMessage:AiMessage

    private val llContent: LinearLayout

    // Builds the form text to send; shows a toast and returns "" when a required field is missing.
    private fun getInputDataString(): String {
        val builder = StringBuilder()
        // The local copy lets the `is` checks below smart-cast it, which Kotlin does not allow on
        // a mutable member property.
        val mAiMessage = mAiMessage
        if (mAiMessage is AiAnswerTextMessage){
            if (!mAiMessage.inputData.containsKey("brandName")){
                ToastUtils.showShort("请选择品牌")
                return ""
            }
            if (!mAiMessage.inputData.containsKey("请输入公司名称")){
                ToastUtils.showShort("请输入公司名称")
                return ""
            }
            // The brand ID segment is skipped when brandId is "-1".
            if (mAiMessage.inputData["brandId"]!="-1"){
                builder.append("品牌ID："+mAiMessage.inputData["brandId"]+"，")
            }
            // With brandId "7", brandName "A" and company "B", the result is
            // "品牌ID：7，品牌名称：A，公司名称：B".
            builder.append("品牌名称："+mAiMessage.inputData["brandName"]+"，")
            builder.append("公司名称："+mAiMessage.inputData["请输入公司名称"])
        }else if (mAiMessage is AiTextRealMessage){
            if (!mAiMessage.inputData.containsKey("brandName")){
                ToastUtils.showShort("请选择品牌")
                return ""
            }
            if (!mAiMessage.inputData.containsKey("请输入公司名称")){
                ToastUtils.showShort("请输入公司名称")
                return ""
            }
            if (mAiMessage.inputData["brandId"]!="-1"){
                builder.append("品牌ID："+mAiMessage.inputData["brandId"]+"，")
            }
            builder.append("品牌名称："+mAiMessage.inputData["brandName"]+"，")
            builder.append("公司名称："+mAiMessage.inputData["请输入公司名称"])
        }

        // Other message types produce "" without a toast, so the caller sends nothing for them.
        return builder.toString()
    }

    /**
     * Writes are ignored unless the message is one of the two types that carry inputData.
     */
    private fun setInputData(key:String, content:String){
        val mAiMessage = mAiMessage
        if (mAiMessage is AiAnswerTextMessage){
            mAiMessage.inputData[key] = content
        }else if (mAiMessage is AiTextRealMessage){
            mAiMessage.inputData[key] = content
        }
    }

    companion object {
        // Submits the form once, then disables the message and its input views.
        @JvmStatic
        private fun submitFormClick(item:AiAnswerMessageItem2,
                                    tvSubmitData:TextView,
                                    children: ArrayList<View>,
                                    view: View){

            item.llContent.clearFocus()
            val string = item.getInputDataString()
            // An empty string means a check failed and its toast was shown. Nothing is disabled,
            // so the user can correct the form and submit again.
            if (string.isNotEmpty()){
                val mAiMessage = item.mAiMessage
                if (mAiMessage is AiTextRealMessage){
                    // isEnable is stored on the message itself, so later clicks on its work orders
                    // also return early.
                    mAiMessage.isEnable = false
                    tvSubmitData.isEnabled = false
                    for (child in children){
                        child.isEnabled = false
                    }
                }else if(mAiMessage is AiAnswerTextMessage){
                    mAiMessage.isEnable = false
                    tvSubmitData.isEnabled = false
                    for (child in children){
                        child.isEnabled = false
                    }
                }
                EventBus.getDefault().post(
                    RecommendQuestionClick(
                        string))
            }
        }

        // Toggles the selection of a work order while the message is still enabled.
        @JvmStatic
        private fun workOrderSelectClick(item:AiAnswerMessageItem2,
                                         layout: ShapeRelativeLayout,
                                         selectedIndex: HashSet<Int>,
                                         index: Int
        ){
            val mAiMessage = item.mAiMessage
            // Only these two types can block the toggle; any other message type always toggles.
            if (mAiMessage is AiTextRealMessage){
               if (!mAiMessage.isEnable){
                   return
               }
            }else if(mAiMessage is AiAnswerTextMessage){
               if (!mAiMessage.isEnable){
                   return
               }
            }
            val shapeDrawableBuilder = layout.shapeDrawableBuilder
            // Membership in selectedIndex and the highlight colour change together, so the set
            // mirrors what is shown.
            if (selectedIndex.contains(index)){
                selectedIndex.remove(index)
                shapeDrawableBuilder.setSolidColor(Color.parseColor("#F6F8FB"))
            }else{
                selectedIndex.add(index)
                shapeDrawableBuilder.setSolidColor(Color.parseColor("#B4D2FF"))
            }
            // The colour change takes effect only after the builder is applied to the background.
            shapeDrawableBuilder.intoBackground()
        }

        // Selects a single work order, disables the message and sends the work order's message.
        @JvmStatic
        private fun workOrderItemClick(item:AiAnswerMessageItem2,
                                       selectedIndices: HashSet<Int>,
                                       index: Int,
                                       shapeRelativeLayout: ShapeRelativeLayout,
                                       workOrder: WorkOrderResponse.WorkOrder
        ){
            val mAiMessage = item.mAiMessage
            if (mAiMessage is AiTextRealMessage){
               if (!mAiMessage.isEnable){
                   return
               }
                // Clearing isEnable before posting means repeat taps return early, so only the
                // first work order is sent.
                mAiMessage.isEnable = false
            }else if(mAiMessage is AiAnswerTextMessage){
               if (!mAiMessage.isEnable){
                  return
               }
                mAiMessage.isEnable = false
            }
            selectedIndices.add(index)
            val shapeDrawableBuilder = shapeRelativeLayout.shapeDrawableBuilder
            shapeDrawableBuilder.setSolidColor(Color.parseColor("#B4D2FF"))
            shapeDrawableBuilder.intoBackground()

            EventBus.getDefault().post(
                RecommendQuestionClick(
                    workOrder.send_msg_content))
        }
    }

}
