/*
 * An input-box instruction item holding a view type, 1 by default, a hint and the text shown in
 * the box; the hint and input text start empty rather than null.
 */
package com.galmero.weihai.chat.message.model;

/*
 * 内部指令-输入框
 */
public class AiInstructInput extends AiInstructItem {

    private int viewType = 1;
    private String hintText="";

    private String inputText="";//显示文案


    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public String getInputText() {
        return inputText;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }
}
