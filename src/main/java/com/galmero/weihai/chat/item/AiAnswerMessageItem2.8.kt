package com.galmero.weihai.chat.item

import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.hjq.shape.layout.ShapeLinearLayout
import com.galmero.weihai.R
import com.galmero.weihai.bean.CopyContent
import com.galmero.weihai.chat.message.MaterialCenterParseHelper
import com.galmero.weihai.chat.message.MaterialCenterParseHelperOldVersion
import com.galmero.weihai.chat.message.model.AiAnswerTextMessage
import com.galmero.weihai.chat.message.model.AiMessage
import com.galmero.weihai.chat.message.model.AiTextRealMessage
import com.galmero.weihai.chat.message.model.CardData
import com.galmero.weihai.chat.message.model.MaterialData
import com.galmero.weihai.chat.message.model.WorkOrderResponse
import com.galmero.weihai.ext.gone
import com.galmero.weihai.utils.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AiAnswerMessageItem2(

   ) : BaseMessageItem()  {

    internal lateinit var mAiMessage: AiMessage
    // 添加复制内容的状态管理
    private var copyContent: CopyContent? = null
    private lateinit var lifecycleOwner: LifecycleOwner
    private lateinit var sllContent: ShapeLinearLayout
    private lateinit var llContent: LinearLayout
    private lateinit var vSpace: View
    private lateinit var ivPraise: ImageView
    private lateinit var ivDislike: ImageView
    private lateinit var llCopy: ShapeLinearLayout
    private lateinit var llCopyWithImage: ShapeLinearLayout
    private lateinit var ivReGenerate: ImageView

    private lateinit var materialCenterParseHelpers: MutableList<MaterialCenterParseHelper>
    private lateinit var materialCenterParseHelpersOldVersions: MutableList<MaterialCenterParseHelperOldVersion>
    private lateinit var inflater: LayoutInflater

    /**
     * 更新反馈状态
     */
    fun updateFeedBackState(feedackState: Int) {
        // 1 selects praise, 0 selects dislike, and any other value clears both, so the two icons
        // are never selected together.
        when (feedackState) {
            1 -> {
                ivPraise.isSelected = true
                ivDislike.isSelected = false
            }

            0 -> {
                ivPraise.isSelected = false
                ivDislike.isSelected = true
            }

            else -> {
                ivPraise.isSelected = false
                ivDislike.isSelected = false
            }
        }
    }
    /*-------------------------[FORM DATA]-------------------------*/
    private fun addFormData(message: AiTextRealMessage, extractData: String, isParse: Boolean) {
        // Payloads containing "wh-from-text" are skipped entirely. Anything else is parsed as a
        // WorkOrderResponse and rendered, but is only stored on the message when isParse is true.
        if (!extractData.contains("wh-from-text")) {
            val workOrderResponse =
                GsonUtils.fromJson(extractData, WorkOrderResponse::class.java)
            if (isParse)
                message.addAnswerParsedData(workOrderResponse)
            addFormData(workOrderResponse!!)
        }
    }
    /**
     * 添加卡片数据
     */
    private fun addCardData(
        extractData: String,
        isModifyBackground: Boolean,
    ) {
        val isHaveOtherELe = when (mAiMessage) {
            is AiAnswerTextMessage -> {
                (mAiMessage as AiAnswerTextMessage).isHaveOtherEle
            }

            is AiTextRealMessage -> {
                (mAiMessage as AiTextRealMessage).isHaveOtherEle
            }

            else -> {
                false
            }
        }
        // When neither flag is set, the bubble is stripped: the copy, spacer and regenerate
        // controls are hidden, the backgrounds go transparent and the padding is zeroed, so the
        // card stands alone.
        if (!isModifyBackground && !isHaveOtherELe) {
            llCopy.gone()
            llCopyWithImage.gone()
            vSpace.gone()
            ivReGenerate.gone()
            sllContent.shapeDrawableBuilder
                .setSolidColor(
                    Color.TRANSPARENT
                )
                .intoBackground()
            llContent.setBackgroundColor(Color.TRANSPARENT)
            llContent.setPadding(0, 0, 0, 0)
        }
        // attachToRoot is false, so nothing is attached here; the container is added to llContent
        // explicitly below.
        val materialContainerView =
            inflater.inflate(
                R.layout.msg_material_container,
                llContent,
                false
            )
        val container =
            materialContainerView.findViewById<LinearLayout>(R.id.ll_container)

        llContent.addView(container)
        // Below API 26 (Android O) the container is still added but stays empty, and copyContent
        // is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        // This is set before parsing, so it stays set even if the JSON below fails to parse or the
        // fetch fails.
        copyContent = CopyContent(2, "")

        try {
            val jsonObject = GsonUtils.fromJson(extractData, JsonObject::class.java)
            // materialResult is a comma-separated list of codes, e.g. "a,b" becomes ["a", "b"],
            // and is sent as the "ids" of the fetch. A missing field or non-object JSON throws and
            // ends in the catch below.
            val materialResult = jsonObject.get("materialResult").asString
            // 按逗号分割成列表
            val versionCodes = materialResult.split(",").toMutableList()
            when (mAiMessage) {
                is AiAnswerTextMessage -> {
                    val message = mAiMessage as AiAnswerTextMessage
                    // The list is cleared before the CardData is added, so each call leaves
                    // exactly one parsed entry and repeated binding does not accumulate entries.
                    message.answerParsedDatas.clear()
                    message.addAnswerParsedData(CardData(extractData))
                    message.isMaterial = true
                }

                is AiTextRealMessage -> {
                    val message = mAiMessage as AiTextRealMessage
                    message.answerParsedDatas.clear()
                    message.addAnswerParsedData(CardData(extractData))
                    message.isMaterial = true
                }

                else -> {}
            }

            // 获取版本详情列表
            getVersionDetailList(versionCodes) { materialDataList ->
                when (mAiMessage) {
                    is AiAnswerTextMessage -> {
                        // This runs on the main thread once the fetch succeeds. ArrayList(...)
                        // stores a copy rather than the callback's list.
                        val message = mAiMessage as AiAnswerTextMessage
                        message.setMaterialDatas(ArrayList(materialDataList))
                    }

                    is AiTextRealMessage -> {
                        val message = mAiMessage as AiTextRealMessage
                        message.setMaterialDatas(ArrayList(materialDataList))
                    }

                    else -> {}
                }

                // materialContent是否包含：isforEach
                val materialContent = materialDataList[0].materialContent
                // Content containing "isforEach" goes to the lifecycle-aware
                // MaterialCenterParseHelper; everything else uses the old-version helper.
                if (materialContent.contains("isforEach")) {
                    // 使用容器内的新 ParseHelper
                    val helper = MaterialCenterParseHelper(
                        context = container.context,
                        type = "AiChat",
                        container = container,
                        aiMessage = extractData,
                        directMaterialDataList = materialDataList,
                        materialCode = null,
                        lifecycleOwner = lifecycleOwner  // 传递生命周期所有者
                    )
                    // The helper is kept in this item's list after it starts, so the item holds a
                    // reference to every helper it launched.
                    materialCenterParseHelpers.add(helper)
                    helper.startParseProcess()
                } else {
                    val helperOldVersion = MaterialCenterParseHelperOldVersion(
                        context = container.context,
                        container = container,
                        aiMessage = extractData,
                        directMaterialDataList = materialDataList
                    )
                    materialCenterParseHelpersOldVersions.add(helperOldVersion)
                    helperOldVersion.startParseProcess()
                }
            }
        } catch (e: Exception) {
            // Parse errors are only printed; the container stays in place but empty.
            e.printStackTrace()
        }
    }

    /**
     * 添加物料卡片数据
     * @param extractData 内容
     * @param materialDatas 物料数据列表
     * @param isModifyBackground 是否修改背景
     */
    private fun addCardData(
        extractData: String,
        materialDatas: List<MaterialData>,
        isModifyBackground: Boolean
    ) {
        val isHaveOtherEle = when (mAiMessage) {
            is AiAnswerTextMessage -> {
                (mAiMessage as AiAnswerTextMessage).isHaveOtherEle
            }

            is AiTextRealMessage -> {
                (mAiMessage as AiTextRealMessage).isHaveOtherEle
            }

            else -> {
                false
            }
        }
        if (!isModifyBackground && !isHaveOtherEle) {
            llCopy.gone()
            llCopyWithImage.gone()
            vSpace.gone()
            ivReGenerate.gone()
            sllContent.shapeDrawableBuilder
                .setSolidColor(
                    Color.TRANSPARENT
                )
                .intoBackground()
            llContent.setBackgroundColor(Color.TRANSPARENT)
            llContent.setPadding(0, 0, 0, 0)
        }
        val materialContainerView =
            inflater.inflate(
                R.layout.msg_material_container,
                llContent,
                false
            )
        val container =
            materialContainerView.findViewById<LinearLayout>(R.id.ll_container)

        llContent.addView(container)
        // With no preloaded material data, this falls back to the other overload, which fetches
        // details by the codes in extractData's materialResult.
        if (materialDatas.isEmpty()) {
            addCardData(extractData, isModifyBackground)
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        copyContent = CopyContent(2, "")
        // Only the first entry's content decides which helper handles the whole list.
        val materialContent = materialDatas[0].materialContent
        if (materialContent.contains("isforEach")) {
            // 使用容器内的新 ParseHelper
            val helper = MaterialCenterParseHelper(
                context = container.context,
                type = "AiChat",
                container = container,
                aiMessage = extractData,
                directMaterialDataList = materialDatas,
                materialCode = null,
                lifecycleOwner = lifecycleOwner  // 传递生命周期所有者
            )
            materialCenterParseHelpers.add(helper)
            helper.startParseProcess()
        } else {
            val helperOldVersion = MaterialCenterParseHelperOldVersion(
                context = container.context,
                container = container,
                aiMessage = extractData,
                directMaterialDataList = materialDatas
            )
            materialCenterParseHelpersOldVersions.add(helperOldVersion)
            helperOldVersion.startParseProcess()
        }
    }

    /**
     * 批量获取版本详情数据
     */
    private fun getVersionDetailList(
        versionCodes: List<String>,
        onSuccess: (List<MaterialData>) -> Unit,
    ) {
        val jsonMap = HashMap<String, Any?>()
        jsonMap["ids"] = versionCodes
        // The coroutine runs in the owner's lifecycleScope and is cancelled with it. The network
        // call runs on IO and the callback is delivered on Main.
        lifecycleOwner.lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    ODRestClient
                        .instance.bindLifecycle(lifecycleOwner)
                        .getVersionDetailList(jsonMap)
                        .await()
                }
                // On a failed result, or on any exception below, the failure is only logged and
                // onSuccess is never called.
                if (!result.isSuccess()) {
                    Log.d(
                        "MaterialCenterParseHelper",
                        "getVersionDetailList message: ${result.message()}"
                    )
                    return@launch
                }
                val type = object : TypeToken<List<MaterialData>>() {}.type
                val materialDataList: List<MaterialData> =
                    GsonUtils.fromJson(GsonUtils.toJson(result.result), type)

                withContext(Dispatchers.Main) {
                    onSuccess(materialDataList)
                }

                Log.d(
                    "MaterialCenterParseHelper",
                    "getVersionDetailList result: $materialDataList"
                )
            } catch (e: Exception) {
                Log.d(
                    "MaterialCenterParseHelper",
                    "getVersionDetailList exception: ${e.message}"
                )
            }
        }
    }

}
