/*
 * A TEXT-type message holding the display text, separate reasoning text and a selected text;
 * getReadText returns the text field.
 */
package com.galmero.weihai.chat.message.model;

public class AiTextMessage extends AiMessage {


    public AiTextMessage(String requestId, String askText) {
        super(requestId, askText);
        msgType = MsgType.TEXT;
    }

    /**
     * 深度思考内容
     */
    protected String reasoningText;

    /**
     * 本地使用文本
     */
    protected String text;

    //请使用getSelectText-为选择文本
    protected String selectText;

    public String getReasoningText() {
        return reasoningText;
    }

    public void setReasoningText(String reasoningText) {
        this.reasoningText = reasoningText;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSelectText() {
        return selectText;
    }

    public void setSelectText(String selectText) {
        this.selectText = selectText;
    }

    @Override
    public String getReadText() {
        return this.text;
    }

    @Override
    public String toMsgJson() {
        // With null here, plain text messages carry no JSON payload unless a subclass overrides
        // this, as AiAskTextMessage does.
        return null;
    }
}
