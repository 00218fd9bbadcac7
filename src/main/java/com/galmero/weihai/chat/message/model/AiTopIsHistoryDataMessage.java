/*
 * A TEXT-type message whose read text and JSON payload are both the protected text field, which
 * this class never assigns itself.
 */
package com.galmero.weihai.chat.message.model;

public class AiTopIsHistoryDataMessage extends AiMessage {
    protected String text;

    public AiTopIsHistoryDataMessage(String requestId, String askText) {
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
