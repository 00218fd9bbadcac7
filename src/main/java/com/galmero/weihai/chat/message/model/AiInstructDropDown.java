/*
 * Holds the data of a drop-down instruction item: its option list, a hint and the chosen text.
 */
package com.galmero.weihai.chat.message.model;

import java.util.ArrayList;
import java.util.List;

/*
 * 内部指令-下拉选择
 */
public class AiInstructDropDown extends AiInstructItem {

    /**
     * Starts as an empty list, not null. setOptions stores the list it is given without copying
     * it.
     */
    private List<String> options = new ArrayList<>();//可选项
    private String hintText = "";
    /**
     * Stays empty until a choice is stored.
     */
    private String selectedText = "";//选中的文案

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public String getSelectedText() {
        return selectedText;
    }

    public void setSelectedText(String selectedText) {
        this.selectedText = selectedText;
    }
}
