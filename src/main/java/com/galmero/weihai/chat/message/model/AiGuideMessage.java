/*
 * A GUIDE-type message holding an integer guide type, a description, a list of RecommendData
 * questions and two display flags. toMsgJson writes the type, description and questions into a
 * JSON object; the flags are left out.
 */
package com.galmero.weihai.chat.message.model;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

public class AiGuideMessage extends AiMessage {

    public AiGuideMessage(String requestId, String askText) {
        super(requestId, askText);
        msgType = MsgType.GUIDE;
        // Starting desc as "" keeps the desc key in the JSON, because org.json removes a key whose
        // value is null.
        this.desc = "";
    }

    private int guideType;
    private String desc;

    private List<RecommendData> questions;
    private boolean showNew;
    private boolean showPadding;

    public int getGuideType() {
        return guideType;
    }

    public void setGuideType(int guideType) {
        this.guideType = guideType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<RecommendData> getQuestions() {
        return questions;
    }

    public void setQuestions(List<RecommendData> questions) {
        this.questions = questions;
    }

    public boolean isShowNew() {
        return showNew;
    }

    public void setShowNew(boolean showNew) {
        this.showNew = showNew;
    }

    public boolean isShowPadding() {
        return showPadding;
    }

    public void setShowPadding(boolean showPadding) {
        this.showPadding = showPadding;
    }

    @Override
    public String toMsgJson() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("guide_type", guideType);
            obj.put("desc", desc);
            if (questions != null) {
                // Questions are embedded as a Gson-produced JSON string rather than a nested
                // array, so readers must parse that value a second time; a null list leaves the
                // key out.
                obj.put("questions", new Gson().toJson(questions));
            }
            return obj.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
