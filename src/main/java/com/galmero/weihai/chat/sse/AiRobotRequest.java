/*
 * Sends a chat question to the AI conversation endpoint as a server-sent-event stream and turns
 * what comes back into AiMessageRealData posted on the default EventBus inside
 * ReceiveAiAnswerResult. sendRequest cancels earlier streams, builds the JSON body and request id,
 * and connects with a listener. onEvent passes chunks to handleEvent, while onFailure and onClosed
 * post a fallback error or a synthetic "[DONE]" message, chosen by whether any event arrived. Two
 * flags on the single shared instance track each request's progress. A JSON reply received in
 * place of a stream is fetched again with a plain call and shown as an error.
 */
package com.galmero.weihai.chat.sse;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.galmero.commonlib.Config;
import com.galmero.commonlib.model.ResultImpl;
import com.galmero.commonlib.net.OkHttpUtils;
import com.galmero.weihai.api.ReceiveAiAnswerResult;
import com.galmero.weihai.bean.AnswerData;
import com.galmero.weihai.chat.message.model.AiMessageRealData;
import com.galmero.weihai.mine.language.LanguageManager;
import com.galmero.weihai.utils.GsonUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 请求智能机器人回复
 */
public class AiRobotRequest {

    private static final String TAG = "AiRequest";

    private static AiRobotRequest sInstance;
    /**
     * Id of the latest request that got past the empty-question check; getLastRequestId returns
     * it.
     */
    private String lastRequestId = "";
    /**
     * Set once a final message is posted or a [DONE] chunk arrives, and reset for each request.
     * onFailure and onClosed post their own final message only while it is false.
     */
    private boolean isReceiveDoneMessage = false;
    /**
     * True once any event arrived for the current request; it chooses between the error fallback
     * and the synthetic "[DONE]" fallback.
     */
    private boolean isReceivedMessage = false;

    /**
     * Creates the instance on first use; all request state lives on this one object.
     */
    public static AiRobotRequest get() {
        if (sInstance == null) {
            synchronized (AiRobotRequest.class) {
                sInstance = new AiRobotRequest();
            }
        }
        return sInstance;
    }

    /**
     * Open event sources; cancelAllRequest cancels and empties it before each request, and
     * sendRequest then adds the source it just opened.
     */
    private List<EventSource> mRequestList = new CopyOnWriteArrayList<>();

    private AiRobotRequest() {
    }

    /**
     * 发送AI消息
     *
     * @param askText
     * @param agentId
     * @param tenantId
     * @param isRetry    是否重试
     * @param oldRequest 重试需要传 否则传空
     * @return
     */
    public String sendRequest(String askText,
                              String agentId,
                              String tenantId,
                              int isRetry,
                              String oldRequest,
                              String icAgentId) {

        /**
         * 取消上次请求
         */
        cancelAllRequest();

        try {
            // An empty question returns "" without sending, after the earlier streams were already
            // cancelled.
            if (TextUtils.isEmpty(askText)) {
                return "";
            }
            // Reset per request; these fields are shared with the listeners of all requests.
            isReceivedMessage = false;
            isReceiveDoneMessage = false;
            // Body shape: {"agentId", optional "icAgentId", "tenantId", "requestId", "isRetry",
            // "chatContents":[{"chatType":1,"content":askText}]}.
            JSONArray jaChatContents = new JSONArray();
            JSONObject joChatContentsChild = new JSONObject();
            joChatContentsChild.put("chatType", 1);
            joChatContentsChild.put("content", askText);

            JSONObject joRequest = new JSONObject();
            joRequest.put("agentId", agentId);
            /**
             * 机器人id
             */
            if (!TextUtils.isEmpty(icAgentId)) {
                joRequest.put("icAgentId", icAgentId);
            }

            /**
             * 机构编号
             */
            joRequest.put("tenantId", tenantId);

            String requestId = "";
            // Only isRetry == 1 reuses oldRequest, and only when it is non-empty. Every other case
            // gets a new UUID with its four dashes stripped, giving 32 hex characters.
            if (isRetry == 1) {
                if (TextUtils.isEmpty(oldRequest)) {
                    requestId = UUID.randomUUID().toString().replaceAll("\\-", "");
                } else {
                    requestId = oldRequest;
                }
            } else {
                requestId = UUID.randomUUID().toString().replaceAll("\\-", "");
            }
            lastRequestId = requestId;

            /**
             * 请求id
             */
            joRequest.put("requestId", requestId);
            /**
             * 是否重试
             */
            joRequest.put("isRetry", isRetry);

            jaChatContents.put(joChatContentsChild);
            joRequest.put("chatContents", jaChatContents);

            Log.d(TAG, "sendRequest joRequest=" + joRequest.toString());
            okhttp3.RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), joRequest.toString());

            // The endpoint path is appended to the configured AI base URL.
            String aiRequestUrl = Config.INSTANCE.getAI_BASE_URL() + "matb/chat/conversation";
            Request request = new Request.Builder()
                    .url(aiRequestUrl)
                    .post(requestBody)
                    .build();

            // Effectively-final copy that the listener callbacks capture.
            String finalRequestId = requestId;
            RealEventSource eventSource = new RealEventSource(request, new EventSourceListener() {
                @Override
                public void onOpen(EventSource eventSource, Response response) {
                    super.onOpen(eventSource, response);
                    Log.d(TAG, "Received event:onOpen ");
                }

                @Override
                public void onEvent(EventSource eventSource, String id, String type, String data) {
                    Log.d(TAG, "Received event: " + data);
                    // Set before parsing, so even an event that fails to parse counts as received
                    // for the fallbacks.
                    isReceivedMessage = true;
                    handleEvent(data, finalRequestId, askText, tenantId, joRequest);
                }

                @Override
                public void onFailure(EventSource eventSource, Throwable t, Response response) {
                    Log.e(TAG, "EventSource failure: " + t.getMessage());
                    // A cancelled stream can end in onFailure; returning here keeps a superseded
                    // request from posting an error.
                    if (isOkHttpCanceled(eventSource)) {
                        return;
                    }
                    try {
                        // OkHttp's SSE source fails with this message when the server answers with
                        // a JSON content type instead of an event stream. The same request is sent
                        // again as a plain call so that the JSON body can be read.
                        if (Objects.equals(t.getMessage(), "Invalid content-type: application/json")) {
                            // Use OkHttp directly to get the response as a string
                            OkHttpUtils.getInstance().newCall(request).enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    Log.e(TAG, "Request failure: " + e.getMessage());
                                    postErrorMessage(finalRequestId, askText, tenantId);
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    if (!response.isSuccessful()) {
                                        Log.e(TAG, "Unexpected code " + response);
                                        response.close();
                                        postErrorMessage(finalRequestId, askText, tenantId);
                                    } else {
                                        // On success the body is read as a string and
                                        // handleJsonResponse turns it into an error message
                                        // carrying the server's text.
                                        String jsonResponse = response.body().string();
                                        handleJsonResponse(jsonResponse, finalRequestId, askText, tenantId);
                                    }
                                }
                            });
                        } else if (t instanceof SocketTimeoutException) {
                            AiMessageRealData aiMessageRealData = new AiMessageRealData(LanguageManager.INSTANCE.translate("出了点问题，请稍后重试吧~"), "",
                                    "error", "text", finalRequestId, Integer.parseInt(tenantId), askText, true,
                                    new ArrayList<>(), new ArrayList<>(), new LinkedHashMap<>(), new ArrayList<>(), "", "", new ArrayList<>());
                            EventBus.getDefault().post(new ReceiveAiAnswerResult(aiMessageRealData));
                        } else {
                            // Same fallback rule as in onClosed: nothing is posted if "[DONE]" was
                            // already handled.
                            if (!isReceiveDoneMessage) {
                                if (!isReceivedMessage) {
                                    AiMessageRealData aiMessageRealData = new AiMessageRealData(LanguageManager.INSTANCE.translate("出了点问题，请稍后重试吧~"), "",
                                            "error", "text", finalRequestId, Integer.parseInt(tenantId), askText, true,
                                            new ArrayList<>(), new ArrayList<>(), new LinkedHashMap<>(), new ArrayList<>(), "", "", new ArrayList<>());
                                    EventBus.getDefault().post(new ReceiveAiAnswerResult(aiMessageRealData));
                                } else {
                                    AiMessageRealData aiMessageRealData = new AiMessageRealData("[DONE]", "",
                                            "", "", finalRequestId, Integer.parseInt(tenantId), askText, true,
                                            new ArrayList<>(), new ArrayList<>(), new LinkedHashMap<>(), new ArrayList<>(), "", "", new ArrayList<>());
                                    aiMessageRealData.setEnable_regenerate(true);
                                    EventBus.getDefault().post(new ReceiveAiAnswerResult(aiMessageRealData));
                                }
                            }
                        }
                        // Set after every failure that was not a cancel, so onClosed skips its
                        // fallback if it runs afterwards.
                        isReceiveDoneMessage = true;
                    } catch (Exception e) {
                        Log.e(TAG, "onFailure Exception: " + t.getMessage());
                    }
                }

                @Override
                public void onClosed(EventSource eventSource) {
                    Log.d(TAG, "EventSource closed");
                    if (!isReceiveDoneMessage) {
                        if (!isReceivedMessage) {
                            AiMessageRealData aiMessageRealData = new AiMessageRealData(LanguageManager.INSTANCE.translate("出了点问题，请稍后重试吧~"), "",
                                    "error", "text", finalRequestId, Integer.parseInt(tenantId), askText, true,
                                    new ArrayList<>(), new ArrayList<>(), new LinkedHashMap<>(), new ArrayList<>(), "", "", new ArrayList<>());
                            EventBus.getDefault().post(new ReceiveAiAnswerResult(aiMessageRealData));
                        } else {
                            AiMessageRealData aiMessageRealData = new AiMessageRealData("[DONE]", "",
                                    "", "", finalRequestId, Integer.parseInt(tenantId), askText, true,
                                    new ArrayList<>(), new ArrayList<>(), new LinkedHashMap<>(), new ArrayList<>(), "", "", new ArrayList<>());
                            aiMessageRealData.setEnable_regenerate(true);
                            EventBus.getDefault().post(new ReceiveAiAnswerResult(aiMessageRealData));
                        }
                    }
                    isReceiveDoneMessage = true;
                }
            });
            // The stream connects on the client from OkHttpUtils.getLevelNoneInstance.
            eventSource.connect(OkHttpUtils.getLevelNoneInstance());
            mRequestList.add(eventSource);
            return requestId;
        } catch (Exception e) {
            Log.e(TAG, "Exception in sendRequest: " + e.getMessage());
        }
        return "";
    }

    /**
     * 接口调用响应流EventSource事件回调的数据
     *
     * @param data
     * @param requestId
     * @param askText
     * @param tenantId
     * @param requestParams
     */
    private void handleEvent(String data, String requestId, String askText, String tenantId, JSONObject requestParams) {
        // Each event's data is parsed twice: as AiMessageRealData to carry the chunk and as
        // AnswerData to test for the "[DONE]" marker. The list fields are reset to empty ones, so
        // only the "[DONE]" chunk fills sources and suggestions.
        try {
            AiMessageRealData aiMessageRealData = GsonUtils.fromJson(data, AiMessageRealData.class);
            aiMessageRealData.setRequestId(requestId);
            aiMessageRealData.setTenantId(Integer.parseInt(tenantId));
            aiMessageRealData.setAskText(askText);
            aiMessageRealData.setDocNames(new ArrayList<>());
            aiMessageRealData.setDocUrls(new LinkedHashMap<>());
            aiMessageRealData.setExtraQuestion(new ArrayList<>());
            aiMessageRealData.setContentList(new ArrayList<>());
            aiMessageRealData.setRequestParams(requestParams);
            AnswerData answerData = GsonUtils.fromJson(data, AnswerData.class);
            /**
             * 流式接口，会返回多次，直到[DONE]
             */
            if (answerData.getContent().equals("[DONE]")) {
                isReceiveDoneMessage = true;
                try {
                    // 遍历"sourceContent"数组
                    for (String s : answerData.getSourceContent()) {
                        JsonObject contentItem = JsonParser.parseString(s).getAsJsonObject();

                        String docName = contentItem.get("doc_name").getAsString();
                        String docUrl = contentItem.get("doc_url").getAsString();
                        // recall_mode defaults to 1 when absent; entries with mode 3 are left out.
                        int recallMode = 1;
                        if (contentItem.has("recall_mode")) {
                            recallMode = contentItem.get("recall_mode").getAsInt();
                        }

                        if (recallMode == 3) {
                            continue;
                        }

                        JsonArray contentArray = contentItem.getAsJsonArray("content");

                        // 你可以在这里保存引用原文或进行进一步处理
                        ArrayList<String> contentPage = new ArrayList<>();

                        // 遍历"content"数组
                        for (JsonElement element : contentArray) {
                            contentPage.add(element.getAsString());
                        }

                        aiMessageRealData.getContentList().add(contentPage);
                        aiMessageRealData.addDocName(docName);
                        aiMessageRealData.addDocUrl(docUrl, recallMode);
                    }

                    // "extra" is a string holding a JSON array of follow-up questions, which is
                    // decoded into a list of strings.
                    String extraStr = JsonParser.parseString(data).getAsJsonObject().get("extra").getAsString();

                    ArrayList<String> jsonArrayObject = GsonUtils.fromJson(extraStr, new TypeToken<ArrayList<String>>() {
                    }.getType());

                    if (!jsonArrayObject.isEmpty()) {
                        aiMessageRealData.getExtraQuestion().addAll(jsonArrayObject);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Every parsed event is posted, including the "[DONE]" chunk.
            EventBus.getDefault().post(new ReceiveAiAnswerResult(aiMessageRealData));
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "Error parsing JSON: " + e.getMessage());
        }
    }

    /**
     * 非流式数据，异常数据
     *
     * @param jsonResponse
     * @param requestId
     * @param askText
     * @param tenantId
     */
    private void handleJsonResponse(String jsonResponse, String requestId, String askText, String tenantId) {
        // The error text shown is the server's message taken from the JSON body.
        try {
            ResultImpl resultImpl = GsonUtils.fromJson(jsonResponse, ResultImpl.class);

            // handle the JSON response
            AiMessageRealData aiMessageRealData = new AiMessageRealData(resultImpl.message()
                    , "", "error", "text", requestId,
                    Integer.parseInt(tenantId), askText, true, new ArrayList<>(), new ArrayList<>(), new LinkedHashMap<>(), new ArrayList<>(), "", "", new ArrayList<>());
            EventBus.getDefault().post(new ReceiveAiAnswerResult(aiMessageRealData));
            Log.e(TAG, "handleJsonResponse JSON: " + jsonResponse);
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "Error parsing JSON: ", e);
        }
    }

    private void postErrorMessage(String requestId, String askText, String tenantId) {
        try {
            AiMessageRealData aiMessageRealData = new AiMessageRealData(LanguageManager.INSTANCE.translate("出了点问题，请稍后重试吧~"), "",
                    "error", "text", requestId, Integer.parseInt(tenantId), askText, true,
                    new ArrayList<>(), new ArrayList<>(), new LinkedHashMap<>(), new ArrayList<>(), "", "", new ArrayList<>());
            EventBus.getDefault().post(new ReceiveAiAnswerResult(aiMessageRealData));
        } catch (Exception e) {
            Log.e(TAG, "postErrorMessage Exception: " + e.getMessage());
        }
    }

    /**
     * Reads the source's private field named "call" by reflection and asks whether it is
     * cancelled. A missing field, any reflection error or a value that is not a Call gives false,
     * so the failure handling goes on.
     */
    private boolean isOkHttpCanceled(EventSource eventSource) {
        try {
            Field callField = eventSource.getClass().getDeclaredField("call");
            callField.setAccessible(true);
            Object callObject = callField.get(eventSource);
            if (callObject instanceof okhttp3.Call) {
                okhttp3.Call call = (okhttp3.Call) callObject;
                return call.isCanceled();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 取消请求
     */
    public void cancelAllRequest() {
        // Cancels every source and logs per-source errors so one failure does not stop the rest,
        // then empties the list.
        if (mRequestList == null || mRequestList.isEmpty()) {
            return;
        }
        for (EventSource eventSource : mRequestList) {
            if (eventSource != null) {
                try {
                    eventSource.cancel();
                } catch (Exception e) {
                    Log.e(TAG, "Exception during cancel: " + e.getMessage());
                }
            }
        }
        mRequestList.clear();
    }

    public String getLastRequestId() {
        return lastRequestId;
    }
}
