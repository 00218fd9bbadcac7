/*
 * Holds one AI chat message: answer content, reasoning text, request id (read by Gson from the
 * JSON key request_id) and the question, plus follow-up questions, document names and document
 * URLs with recall mode, which the add methods append one at a time. copy builds a new instance
 * with chosen fields replaced.
 */
package com.galmero.weihai.chat.message.model

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

/**
 * @Description: 描述 ai 消息的真实数据
 */
class AiMessageRealData(
    var content: String,
    var reasoningContent: String? = "",
    var type: String,
    var content_type: String?,
    //使用@SerializedName来定义
    @SerializedName("request_id")
    var requestId: String,
    var tenantId: Int,
    var askText:String,  //问题
    var enable_regenerate:Boolean, //重新生成
    var extraQuestion:ArrayList<String> =ArrayList(),
    var docNames:ArrayList<String> =ArrayList(),
    var docUrls:LinkedHashMap<String,Int> =LinkedHashMap(),
    var contentList:ArrayList<ArrayList<String>> = ArrayList(),
    var answer:String? = "",
    var event:String? = "", //事件内容
    val search_keywords:List<String> = ArrayList()

) {
    fun addDocName(name:String){
        docNames.add(name)
    }

    fun addDocUrl(url:String,recallMode:Int){
        // A URL added twice keeps its first position in the LinkedHashMap, but its recall mode
        // becomes the latest value.
        docUrls[url] = recallMode
    }


    /** 追问问题*/
    fun addExtra(extraString:String){
        extraQuestion.add(extraString)
    }

    /** 保存提交过来的参数*/
    var requestParams:JSONObject? = null

    /**
     * The lists and the map default to the same objects, so the copy shares them with this
     * instance; answer, event and search_keywords are not passed and take their defaults.
     */
    fun copy(
        content: String = this.content,
        reasoningContent: String? = this.reasoningContent,
        type: String = this.type,
        content_type: String? = this.content_type,
        requestId: String = this.requestId,
        tenantId: Int = this.tenantId,
        askText: String = this.askText,
        enable_regenerate: Boolean =this.enable_regenerate,
        extraQuestion:ArrayList<String> =this.extraQuestion,
        docNames:ArrayList<String> =this.docNames,
        docUrls:LinkedHashMap<String,Int> =this.docUrls,
        contentList:ArrayList<ArrayList<String>> =this.contentList,
        requestParams: JSONObject? = this.requestParams
    ): AiMessageRealData {
        val aiMessageRealData =  AiMessageRealData(
            content,
            reasoningContent,
            type,
            content_type,
            requestId,
            tenantId,
            askText,
            enable_regenerate,
            extraQuestion,
            docNames,
            docUrls,
            contentList,
        )
        // requestParams is not a constructor parameter, so it is set afterwards; without this step
        // the copy would hold null.
        aiMessageRealData.requestParams = requestParams
        return aiMessageRealData
    }

}
