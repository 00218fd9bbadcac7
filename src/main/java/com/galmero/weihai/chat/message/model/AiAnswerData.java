/*
 * Holds one result of splitting answer text: the kind of segment extracted, the extracted text,
 * and the text left over for further processing. A new instance starts as NON with empty strings,
 * so the getters return non-null values until a setter passes null.
 */
package com.galmero.weihai.chat.message.model;

public class AiAnswerData {
    /**
     * Segment kinds; NON is the default for a result with nothing extracted.
     */
    public enum DataType {
        TEXT,               //文本数据
        WH_CHART,           //自定义图表类型
        WH_FORM,            //工单类型数据
        WH_CARD,            //卡片数据

        TABLE,              //表格数据类型
        WH_BI,              //BI类型

        NON                 //无数据类型
    }

    private DataType type;
    private String extractData;     //提取出来的数据
    private String remainingData;   //剩余的数据

    public AiAnswerData() {
        this.type = DataType.NON;
        this.extractData = "";
        this.remainingData = "";
    }

    public DataType getType() {
        return type;
    }

    public void setType(DataType type) {
        this.type = type;
    }

    public String getExtractData() {
        return extractData;
    }

    public void setExtractData(String extractData) {
        this.extractData = extractData;
    }

    public String getRemainingData() {
        return remainingData;
    }

    public void setRemainingData(String remainingData) {
        this.remainingData = remainingData;
    }

    @Override
    public String toString() {
        // remainingData is printed under the label leftData.
        return "AiAnswerData{" +
                "type=" + type +
                ", extractData='" + extractData + '\'' +
                ", leftData='" + remainingData + '\'' +
                '}';
    }
}
