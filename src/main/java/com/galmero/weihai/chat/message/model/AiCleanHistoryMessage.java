/*
 * A TEXT-type message whose read text and JSON payload are both the protected text field, returned
 * as-is with no wrapping.
 */
package com.galmero.weihai.chat.message.model;

public class AiCleanHistoryMessage extends AiMessage {

    protected String text;

    public AiCleanHistoryMessage(String requestId, String askText) {
        super(requestId, askText);
        msgType = MsgType.TEXT;
    }

    @Override
    public String getReadText() {
        return this.text;
    }

    @Override
    public String toMsgJson() {
        return text;
    }
}
