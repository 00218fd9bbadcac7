/*
 * An ERROR-type message carrying an ErrorType; getContent maps it to a fixed display label, and
 * toMsgJson encodes it as a JSON object with its ordinal and name.
 */
package com.galmero.weihai.chat.message.model;

import org.json.JSONObject;

/**
 * 错误类型消息
 */
public class AiErrorMessage extends AiMessage {

    public AiErrorMessage(String requestId, String askText) {
        super(requestId, askText);
        msgType = MsgType.ERROR;
    }

    private ErrorType errorType;


    public enum ErrorType {
        force_stop,
        data_error,
        request_error;

        /**
         * Returns the constant at that ordinal, or null when the index is out of range; for
         * example 1 gives data_error, while 3 or -1 give null.
         */
        public static ErrorType getErrorType(int index) {
            ErrorType[] values = values();
            if (index >= 0 && index < values.length) {
                return values[index];
            }
            return null;
        }
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public void setErrorType(ErrorType errorType) {
        this.errorType = errorType;
    }

    /**
     * 根据errorType返回错误内容
     */
    public String getContent(){
        if (errorType == ErrorType.data_error) {
            return "[数据异常]";

        } else if (errorType==ErrorType.request_error) {
            return "[请求失败]";

        }else{
            // Reached both for force_stop and for a null errorType.
            return "[已停止]";
        }
    }

    @Override
    public String toMsgJson() {
        if (errorType != null) {
            try {
                JSONObject obj = new JSONObject();
                // The ordinal is stored so that getErrorType(int) can turn it back into a
                // constant, so reordering the enum changes what stored values mean.
                obj.put("error_type", errorType.ordinal());
                obj.put("error_name", errorType.name());
                return obj.toString();
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
