/*
 * Holds one event's reasoning text, content and search keywords; only the keyword list is mutable.
 */
package com.galmero.weihai.chat.message.model

data class ReasonData(val task_id:Long,val event:String,val reasoning_content:String,val content:String,val search_keywords:MutableList<String>,val id:String)
