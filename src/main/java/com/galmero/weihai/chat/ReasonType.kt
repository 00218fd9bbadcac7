package com.galmero.weihai.chat

/**
 * 深度思考过程中各步骤的事件类型（AiMessageRealData.event）。
 */
enum class ReasonType(val reasonType: String) {
    /** 智能体自身的推理内容，连续的推理片段合并显示 */
    AGENT_REASONING("agent_reasoning")
}
