/*
 * Holds a parsed answer listing work orders: a business type string plus WorkOrder entries,
 * extending AnswerParsedData so it can travel wherever that parsed type is accepted.
 */
package com.galmero.weihai.chat.message.model

/**
 * 工单列表响应
 */
data class WorkOrderResponse(
    /**
     * 业务类型
     */
    val type: String,
    /**
     * 工单列表
     */
    val data: List<WorkOrder>,
) : AnswerParsedData() {
    /**
     * One work order with its display, send-box and query texts and status; isSelected is the only
     * mutable field, defaults to false, and being a constructor property it counts in equals and
     * hashCode.
     */
    data class WorkOrder(
        /**
         * 操作类型id
         */
        val type: String?,
        /**
         * 远程请求
         */
        val remote_url: String?,
        /**
         * 状态为通过时 用
         */
        val default: String?,
        /**
         * 工单业务名称
         */
        val name: String,
        /**
         * 所属品牌
         */
        val brand_name: String,
        /**
         * 工单ID
         */
        val id: Int,
        /**
         * 创建时间
         */
        val createdTime: String,
        /**
         * 工单状态名称
         */
        val workOrderStatusName: String,
        /**
         * 打开工单, 查询条件
         */
        val query_content: String,
        /**
         * 对话窗口展示的内容
         */
        val show_content: String,
        /**
         * 发送消息框的内容
         */
        val send_msg_content: String,
        /**
         * 工单状态
         */
        val status: String,
        /**
         * 工单链接
         */
        val url: String?,
        /**
         * 工单图片
         */
        val imageUrl: String?,
        var isSelected: Boolean = false,
    )
}
