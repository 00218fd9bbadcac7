/*
 * Static helpers that build the concrete AiMessage subclasses. Locally created ask and guide
 * messages get a random UUID as msgId and the current user's id from UserInfoUtils; ask and answer
 * messages built from a server AiMessageData reuse that record's id. Date, clean-history and
 * top-history markers carry empty agent and user ids. isValid is the check MessageCenter runs
 * inside its posted tasks before notifying listeners.
 */
package com.galmero.weihai.chat.message;

import com.galmero.weihai.chat.message.model.AiAnswerTextMessage;
import com.galmero.weihai.chat.message.model.AiAskTextMessage;
import com.galmero.weihai.chat.message.model.AiCleanHistoryMessage;
import com.galmero.weihai.chat.message.model.AiDateMessage;
import com.galmero.weihai.chat.message.model.AiGuideMessage;
import com.galmero.weihai.chat.message.model.AiMessage;
import com.galmero.weihai.chat.message.model.AiMessageData;
import com.galmero.weihai.chat.message.model.AiMessageRealData;
import com.galmero.weihai.chat.message.model.AiTextRealMessage;
import com.galmero.weihai.chat.message.model.AiTopIsHistoryDataMessage;
import com.galmero.weihai.chat.message.model.RecommendData;
import com.galmero.weihai.utils.UserInfoUtils;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * 消息工厂类，根据不同类型的
 * 消息内容创建不同类型的消息对象。
 */
public class MessageFactory {
    public static final String ROBOT_UID = "uid_robot";
    public static final String CX_MSGID_GUIDE = "cx_special_message_guide";
    public static final String CX_MSGID_GUIDE2 = "cx_special_message_guide2";
    public static final String AI_TYPE_MENU = "MENU";

    public static final String AI_TYPE_TEXT = "TEXT";
    public static final String AI_TYPE_RICH_TEXT = "RICH_TEXT";
    public static final String AI_TYPE_LLM_TEXT = "LLM_TEXT";


    /**
     * 创建AI产品首页引导方消息对象
     *
     * @param content  引导文案
     * @param datalist 问题列表
     */
    public static AiGuideMessage createAiGuideMessage(String content, List<RecommendData> datalist) {
        // requireNonNull throws NullPointerException when no user info is loaded, so this must
        // only be called after login data exists.
        AiGuideMessage msg = new AiGuideMessage(content, Objects.requireNonNull(UserInfoUtils.INSTANCE.getUserInfo()).getUserId());
        // A fresh random UUID gives each guide message a distinct id.
        String msgId = UUID.randomUUID().toString();
        msg.setMsgId(msgId);
        msg.setQuestions(datalist);
        return msg;
    }

    /**
     * 时间分割线
     *
     * @param date
     * @return
     */
    public static AiDateMessage createDateMessage(String date) {
        // Both ids are empty; the divider's only content is the date string placed in text.
        AiDateMessage msg = new AiDateMessage("", "");
        msg.setText(date);
        return msg;
    }

    // 清除历史记录
    public static AiCleanHistoryMessage createCleanHistoryMessage() {
        // Marker message with empty agent and user ids and no further content.
        return new AiCleanHistoryMessage("", "");
    }

    // 顶部历史数据提示
    public static AiTopIsHistoryDataMessage createTopIsHistoryDataMessage() {
        return new AiTopIsHistoryDataMessage("", "");
    }

    /**
     * 创建AI产品文本问的消息对象
     *
     * @param data 问题对象
     */
    public static AiAskTextMessage createAskMessage(AiMessageData data) {
        // The id comes from the server record, so the question and the answer built from the same
        // record with createAnswerMessage share one msgId.
        AiAskTextMessage msg = new AiAskTextMessage(data.getUserId(), data.getAgentId());
        msg.setMsgId(data.getId());
        msg.setText(data.getContent().getRequestContent());
        return msg;
    }

    /**
     * 创建AI产品文本问的消息对象
     *
     * @param text     文本问
     * @param agentId
     */
    public static AiAskTextMessage createAskMessage(String text, String agentId) {
        // A new question has no server record yet, so a random UUID serves as its id.
        AiAskTextMessage msg = new AiAskTextMessage(Objects.requireNonNull(UserInfoUtils.INSTANCE.getUserInfo()).getUserId(), agentId);
        String msgId = UUID.randomUUID().toString();
        msg.setMsgId(msgId);
        msg.setText(text);
        return msg;
    }

    /**
     * 创建AI产品文本回复消息对象
     *
     * @param data     AiMessageData对象
     * @param position 选中对象index
     */
    public static AiAnswerTextMessage createAnswerMessage(AiMessageData data, int position) {
        // position selects the answer alternative; every alternative of one record gets the same
        // msgId. Example: a record with three answers and position 1 shows page 2 of 3.
        AiAnswerTextMessage msg = new AiAnswerTextMessage(data.getAgentId(), data.getUserId(), data, position);
        msg.setMsgId(data.getId());
        return msg;
    }


    /**
     * 根据回复数据创建文本回复消息对象
     *
     * @return AiTextRealMessage对象
     */
    public static AiTextRealMessage createRealAnswerMessage(AiMessageRealData data) {
        // Wraps the reply data with empty agent and user ids.
        return new AiTextRealMessage("", "", data);
    }

    /**
     * 创建AI产品文本回复的真实消息数据
     *
     * @param agentId 智能体ID
     */
    public static AiTextRealMessage createRealAnswerMessage(String userId, String agentId) {
        // Builds the message from ids alone, with no reply data attached.
        return new AiTextRealMessage(userId, agentId);
    }

    /**
     * 消息有效性检查
     *
     * @param msg
     */
    public static boolean isValid(AiMessage msg) {
        // Only null is rejected; any non-null message passes.
        if (msg == null) {
            return false;
        }
        return true;
    }
}
