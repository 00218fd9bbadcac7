/*
 * Declares the chat backend's HTTP calls for a Retrofit client. Every method is a suspend function
 * that returns its payload inside ResultImpl. Paths are relative and resolve against the client's
 * base URL. Most requests send a map or list as the request body, converted by the client's
 * converter. The calls cover storage and key configuration, chat history and feedback, user and
 * agent instructions, agent lists and the workbench. Callers build the maps, because the keys each
 * endpoint expects are not fixed here.
 */
package com.galmero.weihai.chat

import com.galmero.commonlib.model.ResultImpl
import com.galmero.weihai.bean.BrandMatchBean
import com.galmero.weihai.chat.message.model.AiAgentBean
import com.galmero.weihai.chat.message.model.AiInstruct
import com.galmero.weihai.chat.message.model.AiMessageData
import com.galmero.weihai.chat.message.model.AiQuickCmd
import com.galmero.weihai.chat.message.model.ApiResponse
import com.galmero.weihai.chat.message.model.AskMatchBean
import com.galmero.weihai.chat.message.model.ExposeAskMatchBean
import com.galmero.weihai.chat.message.model.FeedbackResult
import com.galmero.weihai.chat.message.model.KeyPairResult
import com.galmero.weihai.chat.message.model.RecommendData
import com.galmero.weihai.chat.message.model.StorageServiceResult
import com.galmero.weihai.chat.message.model.WorkBench

import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface AiChatApi {
    /**
     * Sends no body or parameters, like storageService below.
     */
    @POST("matb/nologins/cfg/keyPair")
    suspend fun keyPair(): ResultImpl<KeyPairResult>

    @POST("matb/nologins/cfg/storageService")
    suspend fun storageService(): ResultImpl<StorageServiceResult>

    /**
     * The payload type is Any, so callers must cast or parse the result themselves; the same holds
     * for every other call typed ResultImpl<Any>.
     */
    @POST("matb/chat/getRecommend")
    suspend fun getRecommend(@Body params: HashMap<String, Any>): ResultImpl<Any>

    @POST("matb//acc/user/isOpenTenant")
    suspend fun isOpenTenant(): ResultImpl<Int>

    @POST("matb/material/config/getVersionDetailList")
    suspend fun getVersionDetailList(@Body params: HashMap<String, Any>): ResultImpl<Any>

    @POST("matb/chat/stopChat")
    suspend fun stopChat(@Body params: HashMap<String, Any>): ResultImpl<List<FeedbackResult>>

    @POST("matb/chat/feedback")
    suspend fun feedback(@Body params: HashMap<String, Any>): ResultImpl<List<FeedbackResult>>

    @POST("matb/chat/recommendationQuery")
    suspend fun recommendationQuery(@Body params: HashMap<String, Any>): ResultImpl<List<AskMatchBean>>

    @POST("matb/chat/dataTracking")
    suspend fun dataTracking(@Body params: List<ExposeAskMatchBean>): ResultImpl<Any>

    /**
     * All body values must be Long, so only numeric fields fit this request.
     */
    @POST("matb/workflow/runWorkflow")
    suspend fun runWorkflow(@Body params: HashMap<String, Long>): ResultImpl<List<ApiResponse>>

    /**
     * No path is given, so remoteUrl supplies the address on each call, and hasBody lets this POST
     * carry params.
     */
    @HTTP(method = "POST", hasBody = true)
    suspend fun searchBrandForDynamicUrl(
        @Url remoteUrl: String, @Body params: Map<String, String>
    ): ResultImpl<List<BrandMatchBean>>

    @POST("matb//agent/manage/getBaseInfo")
    suspend fun getBaseInfo(@Body params: HashMap<String, String>): ResultImpl<AiAgentBean>

    /**
     * Parameters go in the URL query string, not in a body, and each value is turned into its
     * string form.
     */
    @POST("matb/chat/audioTranscribe")
    suspend fun audioTranscribe(@QueryMap params: HashMap<String, Any>): ResultImpl<String>

    @POST("matb/chat/cleanFormalHistoryChat")
    suspend fun cleanFormalHistoryChat(@Body params: HashMap<String, Any>): ResultImpl<Any>

    @POST("matb//agent/chat/botPageList")
    suspend fun chatHistoryList(@Body params: HashMap<String, Any>): ResultImpl<List<AiMessageData>>

    @POST("matb/chat/ragDirct")
    suspend fun chatRecommend(@Body params: Map<String, String>): ResultImpl<List<RecommendData>>

    @POST("matb//command/getUserCmdList")
    suspend fun getUserCmdList(@Body params: HashMap<String, Long>): ResultImpl<List<AiInstruct>>

    @POST("matb//command/updateUserCmd")
    suspend fun updateUserCmd(@Body params: HashMap<String, Any>): ResultImpl<String>

    @POST("matb//command/deleteUserCmd")
    suspend fun deleteUserCmd(@Body params: HashMap<String, Long>): ResultImpl<Boolean>

    @POST("matb//command/createUserCmd")
    suspend fun createUserCmd(@Body params: HashMap<String, Any>): ResultImpl<String>

    @POST("matb/agent/quickLink/getAuthSystemMenuByAgentId")
    suspend fun getAuthSystemMenuByAgentId(@Body params: HashMap<String, Long>): ResultImpl<List<AiQuickCmd>>

    @POST("matb//command/getAgentCmdList")
    suspend fun getAgentCmdList(@Body params: HashMap<String, Long>): ResultImpl<List<AiInstruct>>

    /**
     * Takes a read-only Map of Long values, where most other calls take a HashMap.
     */
    @POST("matb//agent/sort/adjust")
    suspend fun listSort(@Body params: Map<String, Long>): ResultImpl<Any>

    @POST("matb/agent/manage/listAgentByUserId")
    suspend fun listAgentByUserId(@Body params: Map<String, String>): ResultImpl<List<AiAgentBean>>

    /**
     * Returns the same type as listAgentByUserId, but under a different path prefix.
     */
    @POST("matb/nologins/agent/manage/listAgentByUserId")
    suspend fun listAgentByUserIdWithNologins(@Body params: Map<String, String>): ResultImpl<List<AiAgentBean>>

    @POST("matb/agent/manage/listAgentByUserId4MAT")
    suspend fun listAgentByUserId4MAT(@Body params: Map<String, String>): ResultImpl<List<AiAgentBean>>

    @POST("matb/app/workbench/getWorkBench")
    suspend fun getWorkBench(@Body params: HashMap<String, String>): ResultImpl<List<WorkBench>>

    /**
     * Takes no body and returns the report as a plain String.
     */
    @POST("matb/app/workbench/getAnnualReport")
    suspend fun getAnnualReport(): ResultImpl<String>
}
