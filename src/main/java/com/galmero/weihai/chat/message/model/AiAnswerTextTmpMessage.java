/*
 * Lighter answer message that keeps the server record, a stream and its stream state. Text comes
 * only from the record's single content, and null data is accepted: text is then empty and the ids
 * keep whatever the parent constructor set. It holds no alternatives, feedback or reasoning.
 */
package com.galmero.weihai.chat.message.model;

import android.text.TextUtils;

import com.galmero.weihai.chat.message.stream.MessageStream;

import io.noties.markwon.ext.latex.JLatexDrawableScheduler;

/**
 * AI产品文本回复消息对象
 */
public class AiAnswerTextTmpMessage extends AiTextMessage {

    /**
     * A separate type from AiAnswerTextMessage.StreamState despite the same constants, so values
     * of one cannot be assigned to the other.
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

    public AiAnswerTextTmpMessage(String agentId, String userId, AiMessageData data) {
        super(agentId, userId);
        msgType = MsgType.LLM_TEXT;
        this.data = data;
        //文本内容
        text = this.data != null && this.data.getContent() != null && !TextUtils.isEmpty(this.data.getContent().getResponseContent()) ? this.data.getContent().getResponseContent() : "";
        // Ids are copied only when a record is present.
        if (this.data != null) {
            sMessageId = this.data.getId();
            sConversationId = this.data.getRequestId();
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

    @Override
    public String toMsgJson() {
        // Returns an empty string rather than null.
        return "";
    }
}
