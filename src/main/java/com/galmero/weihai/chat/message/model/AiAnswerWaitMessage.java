/*
 * Placeholder message of type ANSWER_WAIT that carries only agent and user ids; its JSON form is
 * null.
 */
package com.galmero.weihai.chat.message.model;

/**
 * AI产品消息回复提示对象
 */
public class AiAnswerWaitMessage extends AiMessage {

    public AiAnswerWaitMessage(String agentId, String userId) {
        super(agentId, userId);
        msgType = MsgType.ANSWER_WAIT;
    }

    @Override
    public String toMsgJson() {
        return null;
    }
}
