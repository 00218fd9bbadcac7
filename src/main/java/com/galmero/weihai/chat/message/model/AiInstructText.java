/*
 * Holds the fixed display text of an instruction item; the text stays null until setText is
 * called.
 */
package com.galmero.weihai.chat.message.model;

/*
 * 内部指令-固定文本
 */
public class AiInstructText extends AiInstructItem {

    private String text;//显示文案

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
