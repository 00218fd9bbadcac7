/*
 * Data class pairing an AiInstruct with the Boolean isRecommendInstruct flag.
 */
package com.galmero.weihai.api

import com.galmero.weihai.chat.message.model.AiInstruct

data class UseInstruct(val aiInstruct: AiInstruct, val isRecommendInstruct: Boolean)
