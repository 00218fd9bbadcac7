/*
 * A TEXT-type answer message filled from an AiMessageRealData, either at construction or later
 * through init. It then gathers what the answer view needs: content and reasoning content,
 * document names and URL-to-page entries, reasoning steps, parsed answer pieces, materials, input
 * values, selected work-order indexes and BI results cached per key. Most collections are created
 * empty, and their getters return them directly, so callers change them in place. Flags such as
 * feedback, state, processState and the enable switches are plain settable fields with defaults,
 * and toMsgJson returns null, so this message has no JSON payload.
 */
package com.galmero.weihai.chat.message.model;

import android.util.Pair;

import com.galmero.commonlib.model.ResultState;
import com.galmero.weihai.bean.BoardItemBean;
import com.galmero.weihai.bean.ChartBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class AiTextRealMessage extends AiTextMessage {


    private String content;

    public AiTextRealMessage(String requestId, String askText) {
        // Passes empty strings upward, then stores requestId and askText in this class's own
        // private fields, which are what getRequestId and getAskText read.
        super("","");
        msgType = MsgType.TEXT;
        this.requestId = requestId;
        this.askText = askText;
        // Both lists must be created here because their fields have no initializer;
        // addAnswerParsedData, clearAnswerParsedData and setMaterialDatas dereference them.
        answerParsedDatas = new ArrayList<>();
        materialDatas = new ArrayList<>();
    }

    public AiTextRealMessage(String requestId, String askText, AiMessageRealData messageRealData) {
        super(requestId, askText);
        this.msgType = MsgType.TEXT;
        // With a null messageRealData no field is copied, so content, type, content_type,
        // requestId and askText stay null, tenantId stays 0 and reasoningContent keeps its ""
        // default.
        if (messageRealData != null) {
            this.content = messageRealData.getContent();
            // Null reasoning content and content type become "", while content and type are copied
            // as given.
            if (messageRealData.getReasoningContent() == null) {
                this.reasoningContent = "";
            } else {
                this.reasoningContent = messageRealData.getReasoningContent();
            }
            this.type = messageRealData.getType();
            if (messageRealData.getContent_type() == null) {
                this.content_type = "";
            } else {
                this.content_type = messageRealData.getContent_type();
            }
            // Here requestId and askText come from messageRealData, not from the constructor
            // arguments, which only reach the superclass constructor.
            this.requestId = messageRealData.getRequestId();
            this.tenantId = messageRealData.getTenantId();
            this.askText = messageRealData.getAskText();
        }
        answerParsedDatas = new ArrayList<>();
        materialDatas = new ArrayList<>();
    }


    /**
     * Unlike the three-argument constructor, init copies content_type without turning null into ""
     * and leaves reasoningContent unchanged; messageRealData must not be null.
     */
    public void init(AiMessageRealData messageRealData){
        this.content = messageRealData.getContent();
        this.type = messageRealData.getType();
        this.content_type = messageRealData.getContent_type();
        this.requestId = messageRealData.getRequestId();
        this.tenantId = messageRealData.getTenantId();
        this.askText = messageRealData.getAskText();
    }

    @Override
    public String getText() {
        return this.text;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String getSelectText() {
        return selectText;
    }

    @Override
    public void setSelectText(String selectText) {
        this.selectText = selectText;
    }

    @Override
    public String getReadText() {
        return this.text;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    /**
     * 深度思考内容
     */
    private String reasoningContent = "";

    public String getReasoningContent() {
        return reasoningContent;
    }

    public void setReasoningContent(String reasoningContent) {
        this.reasoningContent = reasoningContent;
    }


    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String content_type;

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    private String requestId;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }


    private int tenantId;

    public int getTenantId() {
        return tenantId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }


    private int feedback = -1;

    public int getFeedback() {
        return feedback;
    }

    public void setFeedback(int feedback) {
        this.feedback = feedback;
    }

    private int state = 0;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }


    private String askText;

    public String getAskText() {
        return askText;
    }

    public void setAskText(String askText) {
        this.askText = askText;
    }


    /**
     * 展示过程
     */

    private ArrayList<String> docNames = new ArrayList<>();//检索文章名称

    /**
     * 引用资料地址
     */
    private LinkedHashMap<String, Integer> docUrls = new LinkedHashMap<>();


    /**
     * 原始返回数据
     */
    private String processResult = "";
    /**
     * contentList, extraQuestion and processResults have getters but no setters or adders here, so
     * callers fill them by changing the returned lists.
     */
    private ArrayList<ArrayList<String>> contentList = new ArrayList<>();

    private ArrayList<String> extraQuestion = new ArrayList<>();


    private ArrayList<ProcessResult> processResults = new ArrayList<>();

    /**
     * 推理过程
     */
    private ArrayList<AiMessageRealData> reasonDatas = new ArrayList<>();

    private Transfer transfer;

    private int processState = 0;
    private boolean isParsed = false;

    public ArrayList<String> getDocNames() {
        return docNames;
    }

    public ArrayList<ArrayList<String>> getContentList() {
        return contentList;
    }

    /**
     * Replaces the list itself, so a list obtained earlier from getDocNames no longer reflects
     * this message.
     */
    public void setDocNames(ArrayList<String> docNames) {
        this.docNames = docNames;
    }

    public LinkedHashMap<String, Integer> getDocUrls() {
        return docUrls;
    }

    public void setDocUrls(LinkedHashMap<String, Integer> docUrls) {
        this.docUrls = docUrls;
    }

    /**
     * Duplicates are kept, so a name added twice appears twice.
     */
    public void addDocName(String name) {
        docNames.add(name);
    }

    /**
     * docUrls keeps the order in which URLs were first inserted; adding a URL again only
     * overwrites its page. For example, adding a, then b, then a with page 5 keeps the order a, b,
     * with a mapped to 5.
     */
    public void addDocUrl(String docUrl, int page) {
        docUrls.put(docUrl, page);
    }

    public String getProcessResult() {
        return processResult;
    }

    public void setProcessResult(String processResult) {
        this.processResult = processResult;
    }

    public ArrayList<String> getExtraQuestion() {
        return extraQuestion;
    }

    public ArrayList<ProcessResult> getProcessResults() {
        return processResults;
    }

    public ArrayList<AiMessageRealData> getReasonDatas() {
        return reasonDatas;
    }

    public void addReasonData(AiMessageRealData reasonData) {
        reasonDatas.add(reasonData);
    }

    /**
     * Like setDocNames, this keeps the caller's list rather than copying it.
     */
    public void setReasonDatas(ArrayList<AiMessageRealData> reasonDatas) {
        this.reasonDatas = reasonDatas;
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


    private ArrayList<AnswerParsedData> answerParsedDatas;

    public ArrayList<AnswerParsedData> getAnswerParsedDatas() {
        return answerParsedDatas;
    }

    public void addAnswerParsedData(AnswerParsedData data) {
        this.answerParsedDatas.add(data);
    }

    /**
     * Empties the list in place, so a reference from getAnswerParsedDatas sees it empty too.
     */
    public void clearAnswerParsedData() {
        this.answerParsedDatas.clear();
    }


    private ArrayList<MaterialData> materialDatas;

    public ArrayList<MaterialData> getMaterialDatas() {
        return materialDatas;
    }

    /**
     * Copies the entries into the existing list rather than keeping the caller's list. Later
     * changes to the argument therefore do not reach this message, and references from
     * getMaterialDatas see the new contents; a null argument fails in addAll.
     */
    public void setMaterialDatas(ArrayList<MaterialData> materialDatas) {
        this.materialDatas.clear();
        this.materialDatas.addAll(materialDatas);
    }

    private boolean isHaveOtherEle = false;

    public boolean isHaveOtherEle() {
        return isHaveOtherEle;
    }

    public void setHaveOtherEle(boolean haveOtherEle) {
        isHaveOtherEle = haveOtherEle;
    }

    private HashMap<String, String> inputData = new HashMap<>();

    public HashMap<String, String> getInputData() {
        return inputData;
    }

    /**
     * Keeps the caller's map itself, unlike setMaterialDatas, which copies.
     */
    public void setInputData(HashMap<String, String> inputData) {
        this.inputData = inputData;
    }


    //是否可以重新生成
    private boolean enableRegenerate = true;

    public boolean isEnableRegenerate() {
        return enableRegenerate;
    }

    public void setEnableRegenerate(boolean enableRegenerate) {
        this.enableRegenerate = enableRegenerate;
    }


    //是否可以下次发起
    private boolean isEnable = true;

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }


    private boolean isMaterial = false;

    public boolean isMaterial() {
        return isMaterial;
    }

    public void setMaterial(boolean material) {
        isMaterial = material;
    }

    public Transfer getTransfer() {
        return transfer;
    }

    public void setTransfer(Transfer transfer) {
        this.transfer = transfer;
    }


    private boolean isUseOtherBot;

    public boolean isUseOtherBot() {
        return isUseOtherBot;
    }

    public void setUseOtherBot(boolean useOtherBot) {
        isUseOtherBot = useOtherBot;
    }


    //是否停止
    private boolean isUserStop = false;

    public boolean isUserStop() {
        return isUserStop;
    }

    public void setUserStop(boolean userStop) {
        isUserStop = userStop;
    }

    //请求数据
    private JSONObject requestParams = null;

    public JSONObject getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(JSONObject requestParams) {
        this.requestParams = requestParams;
    }

    private HashSet<Integer> workOrderSelectedIndexes = new HashSet<>();

    public HashSet<Integer> getWorkOrderSelectedIndexes() {
        return workOrderSelectedIndexes;
    }

    public void setWorkOrderSelectedIndexes(HashSet<Integer> workOrderSelectedIndexes) {
        this.workOrderSelectedIndexes = workOrderSelectedIndexes;
    }

    /**
     * Being a HashSet, adding an index that is already present has no effect, and insertion order
     * is not kept.
     */
    public void addWorkOrderSelectedIndex(int workOrderSelectedIndex) {
        this.workOrderSelectedIndexes.add(workOrderSelectedIndex);
    }


    /**
     * Reasoning steps start hidden, and enableRegenerate and isEnable also start true.
     */
    private boolean isHideReasonStep = true;

    public boolean isHideReasonStep() {
        return isHideReasonStep;
    }

    public void setHideReasonStep(boolean hideReasonStep) {
        isHideReasonStep = hideReasonStep;
    }


    @Override
    public String toMsgJson() {
        return null;
    }


    private HashMap<String, Pair<ResultState<List<BoardItemBean>>, ResultState<ChartBean>>> biDatas = new HashMap<>();

    /**
     * Each key holds one pair of a board-list result and a chart result; putting the same key
     * again replaces both, and getBiData returns null for a key that was never put.
     */
    public void putBiData(String key, ResultState<List<BoardItemBean>> resultState, ResultState<ChartBean> chartResultState) {
        biDatas.put(key, new Pair<>(resultState, chartResultState));
    }

    public Pair<ResultState<List<BoardItemBean>>, ResultState<ChartBean>> getBiData(String key) {
        return biDatas.get(key);
    }


}
