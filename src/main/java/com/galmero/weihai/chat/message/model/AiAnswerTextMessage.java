/*
 * Answer message built from a server AiMessageData record. The constructor picks one answer
 * alternative, either entry position of contentList or the single content when there is no list,
 * and copies its response text, reasoning text and feedback. It turns the deep-thought JSON and
 * the reasoning text into AiMessageRealData entries in reasonDatas and removes source references
 * whose recall_mode is 3. After construction the object holds mutable view state: the stream and
 * its state, parsed segments, material, selected work-order indexes, cached BI results per tag,
 * and feedback set by callers.
 */
package com.galmero.weihai.chat.message.model;

import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.reflect.TypeToken;
import com.galmero.commonlib.model.ResultState;
import com.galmero.weihai.bean.BoardItemBean;
import com.galmero.weihai.bean.ChartBean;
import com.galmero.weihai.chat.ReasonType;
import com.galmero.weihai.chat.message.stream.MessageStream;
import com.galmero.weihai.utils.GsonUtils;

import io.noties.markwon.ext.latex.JLatexDrawableScheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文本回复消息对象
 */
public class AiAnswerTextMessage extends AiTextMessage {

    /**
     * Starts at non; in this class only setStreamState changes it.
     */
    public enum StreamState {
        non,            //未开始
        start,          //开始接入
        appending,      //接入中
        end,            //接入结束
        interrupt       //被打断停止接入
    }

    private JLatexDrawableScheduler latexScheduler;
    protected AiMessageData data;                                       //消息data
    private MessageStream stream;
    private StreamState streamState = StreamState.non;                //数据流接入状态
    private int processState = 0;
    private boolean isParsed = false;                           //数据是否已提取解析过
    /**
     * Filled through addAnswerParsedData and emptied by clearAnswerParsedData; isParsed is a
     * separate flag that these methods do not touch, so callers must keep the two in step.
     */
    private ArrayList<AnswerParsedData> answerParsedDatas;      //最新回复数据提取解析对象list
    private ArrayList<MaterialData> materialDatas;
    private boolean enableRegenerate = false;                   //开启重新生成回复文案
    private boolean isEnable = true;
    private HashMap<String, String> inputData = new HashMap<>();
    private boolean isMaterial = false;
    private boolean isHaveOtherEle = false;
    private boolean isHideReasonStep = true;      //是否需要隐藏解析步骤
    private String responseDigest = "";
    private boolean isUserStop = false;
    /**
     * The constructor fills this list with the deep-thought steps first and then one entry for the
     * whole reasoning text.
     */
    private ArrayList<AiMessageRealData> reasonDatas = new ArrayList<>();
    private String sourceAgentId;
    private String sourceAgentName;
    private int sourceAgentType;
    private String sourceAgentTypeName;
    /**
     * A set, so selecting the same work-order index twice keeps one entry.
     */
    private HashSet<Integer> workOrderSelectedIndexes = new HashSet<>();

    /**
     * BI results cached per tag as a pair of board result and chart result; a second put with the
     * same tag replaces the pair, and getBiData returns null for an unknown tag.
     */
    private HashMap<String, Pair<ResultState<List<BoardItemBean>>, ResultState<ChartBean>>> biDatas = new HashMap<>();

    //表情反馈
    private int feedback;
    private String feedbackContent;
    private String feedbackInfo; //反馈的文本内容


    /**
     * data must not be null: its response digest is read before any other step.
     */
    public AiAnswerTextMessage(String agentId, String userId, AiMessageData data, int position) {
        super(agentId, userId);
        msgType = MsgType.LLM_TEXT;
        this.data = data;
        responseDigest = this.data.getResponseDigest();
        // With a content list the chosen alternative supplies the fields; otherwise the record's
        // single content does.
        if (this.data.getContentList() != null) {
            //深度思考内容
            reasoningText = this.data != null && !TextUtils.isEmpty(this.data.getResponseDigest()) ? this.data.getContentList().get(position).getReasoningContent() : "";
            //文本内容
            text = this.data != null && !TextUtils.isEmpty(this.data.getResponseDigest()) ? this.data.getContentList().get(position).getResponseContent() : "";
            // Feedback precedence is alternative, then record, then -1. Example: alternative null
            // and record 2 gives 2. feedbackContent and feedbackInfo follow the same order, ending
            // in an empty string.
            feedback = this.data != null && this.data.getContentList().get(position).getFeedback() != null ? this.data.getContentList().get(position).getFeedback() : this.data.getFeedback() != null ? this.data.getFeedback() : -1;
            feedbackContent = this.data != null && this.data.getContentList().get(position).getFeedbackContent() != null ? this.data.getContentList().get(position).getFeedbackContent() : this.data.getFeedbackContent() != null ? this.data.getFeedbackContent() : "";
            feedbackInfo = this.data != null && this.data.getContentList().get(position).getFeedbackInfo() != null ? this.data.getContentList().get(position).getFeedbackInfo() : this.data.getFeedbackInfo() != null ? this.data.getFeedbackInfo() : "";
            //从0开始的
            messagePageIndex = position + 1;
            //答案的条数
            totalMessagePageIndex = this.data.getContentList().size();
            // The deep-thought process is a JSON array parsed by Gson into ReasonData steps.
            String deepThoughtProcess =  this.data.getContentList().get(position).getDeepThoughtProcess();
            //新的深度思考过程结构
            if (deepThoughtProcess != null && !TextUtils.isEmpty(deepThoughtProcess)){
                ArrayList<ReasonData> reasonList = GsonUtils.fromJson(deepThoughtProcess, new TypeToken<ArrayList<ReasonData>>() {
                }.getType());
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < reasonList.size(); i++) {
                    ReasonData reason = reasonList.get(i);
                    sb.append(reason.getContent());
                    // Each step becomes one reason entry carrying the step content twice, its
                    // event and its search keywords.
                    AiMessageRealData realData = new AiMessageRealData(reason.getContent(), "", "error", "text", "", 0, "", true, new ArrayList<>(), new ArrayList<>(), new LinkedHashMap<>(), new ArrayList<>(), reason.getContent(), reason.getEvent(), reason.getSearch_keywords());
                    reasonDatas.add(realData);
                }
            }

            // The reasoning text goes in after the steps as a single AGENT_REASONING entry.
            // Example: two steps plus reasoning text give three entries, the reasoning last.
            if (reasoningText != null && !reasoningText.isEmpty()){
                AiMessageRealData reasonData = new AiMessageRealData(reasoningText, "", "error", "text", "", 0, "", true, new ArrayList<>(), new ArrayList<>(), new LinkedHashMap<>(), new ArrayList<>(), reasoningText, ReasonType.AGENT_REASONING.getReasonType(), new ArrayList());
                reasonDatas.add(reasonData);
            }
        }
        else {
            //深度思考内容
            reasoningText = this.data != null && !TextUtils.isEmpty(this.data.getResponseDigest()) ? this.data.getContent().getReasoningContent() : "";
            //文本内容
            text = this.data != null && !TextUtils.isEmpty(this.data.getResponseDigest()) ? this.data.getContent().getResponseContent() : "";
            // Same feedback precedence as the list branch, read from the single content; page
            // indexes are not set in this branch.
            feedback = this.data != null && this.data.getContent().getFeedback() != null ? this.data.getContent().getFeedback() : this.data.getFeedback() != null ? this.data.getFeedback() : -1;
            feedbackContent = this.data != null && this.data.getContent().getFeedbackContent() != null ? this.data.getContent().getFeedbackContent() : this.data.getFeedbackContent() != null ? this.data.getFeedbackContent() : "";
            feedbackInfo = this.data != null && this.data.getContent().getFeedbackInfo() != null ? this.data.getContent().getFeedbackInfo() : this.data.getFeedbackInfo() != null ? this.data.getFeedbackInfo() : "";
            String deepThoughtProcess = this.data.getContent().getDeepThoughtProcess();
            //新的深度思考过程结构
            if (deepThoughtProcess != null && !TextUtils.isEmpty(deepThoughtProcess)){
                ArrayList<ReasonData> reasonList = GsonUtils.fromJson(deepThoughtProcess, new TypeToken<ArrayList<ReasonData>>() {
                }.getType());
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < reasonList.size(); i++) {
                    ReasonData reason = reasonList.get(i);
                    sb.append(reason.getContent());
                    AiMessageRealData realData = new AiMessageRealData(reason.getContent(), "", "error", "text", "", 0, "", true, new ArrayList<>(), new ArrayList<>(), new LinkedHashMap<>(), new ArrayList<>(), reason.getContent(), reason.getEvent(), reason.getSearch_keywords());
                    reasonDatas.add(realData);
                }
            }

            if (reasoningText != null && !reasoningText.isEmpty()){
                AiMessageRealData reasonData = new AiMessageRealData(reasoningText, "", "error", "text", "", 0, "", true, new ArrayList<>(), new ArrayList<>(), new LinkedHashMap<>(), new ArrayList<>(), reasoningText, ReasonType.AGENT_REASONING.getReasonType(), new ArrayList());
                reasonDatas.add(reasonData);
            }
        }

        // The message id is the record id and the conversation id is the record's requestId.
        if (this.data != null) {
            sMessageId = this.data.getId();
            sConversationId = this.data.getRequestId();
            sourceAgentId = this.data.getSourceAgentId();
            sourceAgentName = this.data.getSourceAgentName();
            sourceAgentType = this.data.getSourceAgentType();
            sourceAgentTypeName = this.data.getSourceAgentTypeName();
            // True only when stopType is exactly 0; a null stopType gives false.
            isUserStop = this.data.getStopType() != null && this.data.getStopType() == 0;
        }
        answerParsedDatas = new ArrayList<>();
        materialDatas = new ArrayList<>();
        // Runs last and edits the record's source list in place, so every holder of this
        // AiMessageData sees the removal.
        removeHideDoc();
    }

    /**
     * Parses each source entry of the single content as JSON. A missing recall_mode counts as 1,
     * and only entries equal to 3 are removed, through the iterator so the loop can keep going. An
     * entry that is not valid JSON, or whose recall_mode is not an integer, throws JSONException,
     * is logged and stays. Entries of contentList alternatives are not examined.
     */
    private void removeHideDoc() {
        if (data.getContent() == null || data.getContent().getSourceContent() == null) {
            return;
        }
        Iterator<String> iterator = data.getContent().getSourceContent().iterator();
        while (iterator.hasNext()) {
            String sourceContent = iterator.next();
            try {
                JSONObject object = new JSONObject(sourceContent);
                int recallMode = 1;
                if (object.has("recall_mode")) {
                    recallMode = object.getInt("recall_mode");
                }
                if (recallMode == 3) {
                    //删除隐藏文档引用
                    iterator.remove();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public JLatexDrawableScheduler getLatexScheduler() {
        return latexScheduler;
    }

    public void setLatexScheduler(JLatexDrawableScheduler latexScheduler) {
        this.latexScheduler = latexScheduler;
    }

    public AiMessageData getData() {
        return data;
    }

    public void setData(AiMessageData data) {
        this.data = data;
    }

    public MessageStream getStream() {
        return stream;
    }

    public void setStream(MessageStream stream) {
        this.stream = stream;
    }

    public StreamState getStreamState() {
        return streamState;
    }

    public void setStreamState(StreamState streamState) {
        this.streamState = streamState;
    }

    public int getProcessState() {
        return processState;
    }

    public void setProcessState(int processState) {
        this.processState = processState;
    }

    public boolean isParsed() {
        return isParsed;
    }

    public void setParsed(boolean parsed) {
        isParsed = parsed;
    }

    public ArrayList<AnswerParsedData> getAnswerParsedDatas() {
        return answerParsedDatas;
    }

    public void addAnswerParsedData(AnswerParsedData data) {
        this.answerParsedDatas.add(data);
    }

    public void clearAnswerParsedData() {
        this.answerParsedDatas.clear();
    }

    public ArrayList<MaterialData> getMaterialDatas() {
        return materialDatas;
    }

    /**
     * Copying first keeps passing getMaterialDatas() itself from being cleared before addAll; a
     * null argument throws NullPointerException.
     */
    public void setMaterialDatas(ArrayList<MaterialData> datas) {
        ArrayList<MaterialData> copy = new ArrayList<>(datas);
        this.materialDatas.clear();
        this.materialDatas.addAll(copy);
    }

    public HashMap<String, String> getInputData() {
        return inputData;
    }

    /**
     * Stores the caller's map itself, so later changes through either reference are shared.
     */
    public void setInputData(HashMap<String, String> inputData) {
        this.inputData = inputData;
    }

    public boolean isEnableRegenerate() {
        return enableRegenerate;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public boolean isMaterial() {
        return isMaterial;
    }

    public void setMaterial(boolean material) {
        isMaterial = material;
    }

    public boolean isHaveOtherEle() {
        return isHaveOtherEle;
    }

    public void setHaveOtherEle(boolean haveOtherEle) {
        isHaveOtherEle = haveOtherEle;
    }

    public boolean isHideReasonStep() {
        return isHideReasonStep;
    }

    public void setHideReasonStep(boolean hideReasonStep) {
        isHideReasonStep = hideReasonStep;
    }

    public String getResponseDigest() {
        return responseDigest;
    }

    public String getSourceAgentId() {
        return sourceAgentId;
    }

    public void setSourceAgentId(String sourceAgentId) {
        this.sourceAgentId = sourceAgentId;
    }

    public String getSourceAgentName() {
        return sourceAgentName;
    }

    public void setSourceAgentName(String sourceAgentName) {
        this.sourceAgentName = sourceAgentName;
    }

    public int getSourceAgentType() {
        return sourceAgentType;
    }

    public void setSourceAgentType(int sourceAgentType) {
        this.sourceAgentType = sourceAgentType;
    }

    public String getSourceAgentTypeName() {
        return sourceAgentTypeName;
    }

    public void setSourceAgentTypeName(String sourceAgentTypeName) {
        this.sourceAgentTypeName = sourceAgentTypeName;
    }

    public boolean isUserStop() {
        return isUserStop;
    }

    public void setUserStop(boolean userStop) {
        isUserStop = userStop;
    }

    public ArrayList<AiMessageRealData> getReasonDatas() {
        return reasonDatas;
    }

    public void addReasonData(AiMessageRealData data) {
        this.reasonDatas.add(data);
    }

    /**
     * Replaces the list reference; the caller's list becomes this message's list.
     */
    public void setReasonDatas(ArrayList<AiMessageRealData> reasonDatas) {
        this.reasonDatas = reasonDatas;
    }

    public HashSet<Integer> getWorkOrderSelectedIndexes() {
        return workOrderSelectedIndexes;
    }

    /**
     * Replaces the set reference rather than copying its contents.
     */
    public void setWorkOrderSelectedIndexes(HashSet<Integer> workOrderSelectedIndexes) {
        this.workOrderSelectedIndexes = workOrderSelectedIndexes;
    }

    public void addWorkOrderSelectedIndex(int i) {
        workOrderSelectedIndexes.add(i);
    }

    public void putBiData(String tag, ResultState<List<BoardItemBean>> board, ResultState<ChartBean> chart) {
        biDatas.put(tag, new Pair<>(board, chart));
    }

    public Pair<ResultState<List<BoardItemBean>>, ResultState<ChartBean>> getBiData(String tag) {
        return biDatas.get(tag);
    }

    public int getFeedback() {
        return feedback;
    }

    public void setFeedback(int feedback) {
        this.feedback = feedback;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public String getFeedbackInfo() {
        return feedbackInfo;
    }

    public void setFeedbackInfo(String feedbackInfo) {
        this.feedbackInfo = feedbackInfo;
    }

    /**
     * Returns an empty string, not null as AiAnswerWaitMessage does.
     */
    @Override
    public String toMsgJson() {
        return "";
    }
}
