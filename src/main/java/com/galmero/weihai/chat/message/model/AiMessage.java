/*
 * The constructor stores only the agent and user ids. msgType has no setter here, so it can be
 * assigned only by a subclass or from within this package. getReadText returns null unless a
 * subclass overrides it, and each concrete subclass must supply toMsgJson.
 */
package com.galmero.weihai.chat.message.model;

/**
 * 聊天消息基类：消息类型、消息 id，以及重新生成时的页码（第几条 / 共几条）。
 */
public abstract class AiMessage {

    /**
     * 消息类型
     */
    public enum MsgType {
        TEXT,           //文本
        LLM_TEXT,       //大模型回复文本
        GUIDE,          //引导
        CARD,           //卡片
        ERROR,          //错误
        ANSWER_WAIT     //等待回复
    }

    /**
     * Null until assigned; getMsgType returns it as it is.
     */
    protected MsgType msgType;
    protected String agentId;
    protected String userId;
    protected String msgId;
    /**
     * 服务端消息 id 与会话（请求）id
     */
    protected String sMessageId;
    protected String sConversationId;
    /**
     * 当前显示第几条回答（从 1 开始）与回答总条数
     */
    protected int messagePageIndex = 1;
    protected int totalMessagePageIndex = 1;

    /**
     * msgId and the server ids stay null until they are assigned.
     */
    public AiMessage(String agentId, String userId) {
        this.agentId = agentId;
        this.userId = userId;
    }

    public MsgType getMsgType() {
        return msgType;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getMessagePageIndex() {
        return messagePageIndex;
    }

    public void setMessagePageIndex(int messagePageIndex) {
        this.messagePageIndex = messagePageIndex;
    }

    public int getTotalMessagePageIndex() {
        return totalMessagePageIndex;
    }

    public void setTotalMessagePageIndex(int totalMessagePageIndex) {
        this.totalMessagePageIndex = totalMessagePageIndex;
    }

    /**
     * 可朗读 / 可复制的文本，没有时为 null
     */
    public String getReadText() {
        return null;
    }

    /**
     * 消息内容的 JSON 形式
     */
    public abstract String toMsgJson();
}
