/*
 * A TEXT-type message that stores a date-time string and a display text derived from it through
 * DateUtil; setText fills both, and getReadText and toMsgJson return the derived text rather than
 * the input.
 */
package com.galmero.weihai.chat.message.model;

import com.galmero.weihai.utils.DateUtil;

public class AiDateMessage extends AiMessage {


    /**
     * 时间
     */
    private String dateText;
    /**
     * 时间关联文案
     */
    protected String text;

    public AiDateMessage(String requestId, String askText) {
        super(requestId, askText);
        msgType = MsgType.TEXT;
    }

    public String getText() {
        return text;
    }

    /**
     * The argument is the date-time string, not the display text.
     */
    public void setText(String dateText) {
        // A null argument falls back to the current date-time from DateUtil, so this setter never
        // leaves dateText null.
        if (dateText == null) {
            this.dateText = DateUtil.INSTANCE.getNowDateTime();
            this.text = DateUtil.INSTANCE.formatAiDate(DateUtil.INSTANCE.getTimeMill(this.dateText));
        } else {
            this.dateText = dateText;
            this.text = DateUtil.INSTANCE.formatAiDate(DateUtil.INSTANCE.getTimeMill(dateText));
        }
    }

    public String getDateText() {
        return dateText;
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
