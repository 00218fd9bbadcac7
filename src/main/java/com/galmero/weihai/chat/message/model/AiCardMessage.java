/*
 * A CARD-type message that carries no JSON payload: toMsgJson always returns null.
 */
package com.galmero.weihai.chat.message.model;

/**
 * 卡片类型消息
 */
public class AiCardMessage extends AiMessage {

    public AiCardMessage(String requestId, String askText) {
        super(requestId, askText);
        msgType = MsgType.CARD;
    }

    @Override
    public String toMsgJson() {
        return null;
    }
}
