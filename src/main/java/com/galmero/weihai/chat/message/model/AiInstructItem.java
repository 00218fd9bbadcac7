/*
 * Empty base type for instruction items, extended by AiInstructInput.
 */
package com.galmero.weihai.chat.message.model;

/**
 * 内部指令
 */
public class AiInstructItem {

    public AiInstructItem() {

    }

}
