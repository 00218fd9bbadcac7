/*
 * An empty type used as the element of AiTextRealMessage's parsed-answer list.
 */
package com.galmero.weihai.chat.message.model;

public class AnswerParsedData {
}
