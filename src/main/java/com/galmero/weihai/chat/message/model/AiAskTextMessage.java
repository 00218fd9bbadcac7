/*
 * A text ask message that, whenever its text is set, also builds an AiAskData tagged with the TEXT
 * type name, and sends that object as its JSON payload through Gson.
 */
package com.galmero.weihai.chat.message.model;

import com.google.gson.Gson;

public class AiAskTextMessage extends AiTextMessage {


    private AiAskData askData;

    public AiAskTextMessage(String requestId, String askText) {
        super(requestId, askText);
    }

    @Override
    public void setText(String text) {
        super.setText(text);
        // Each call replaces askData with a new object, so one given earlier through setAskData is
        // discarded.
        askData = new AiAskData();
        askData.setAskType(MsgType.TEXT.name());
        askData.setAsk(text);
    }

    @Override
    public String toMsgJson() {
        // Returns null while askData has never been set.
        if (askData != null) {
            return new Gson().toJson(askData);
        }
        return null;
    }

    public AiAskData getAskData() {
        return askData;
    }

    public void setAskData(AiAskData askData) {
        this.askData = askData;
    }
}
