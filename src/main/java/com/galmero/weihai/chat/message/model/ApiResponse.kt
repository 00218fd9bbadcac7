package com.galmero.weihai.chat.message.model

/**
 * @Description: 描述 api 数据
 */
data class ApiResponse(
    val output_json: Map<String, Any>,
    val output_material: List<Material>,
    val __END_NODE_OUTPUT_WAY__: String,
    val node_type: String,
    val duration: Double
)
