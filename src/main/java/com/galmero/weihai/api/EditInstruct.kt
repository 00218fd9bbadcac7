/*
 * Wraps one AiInstruct, and its generated equality defers to AiInstruct's own equals.
 */
package com.galmero.weihai.api

import com.galmero.weihai.chat.message.model.AiInstruct

data class EditInstruct(val aiInstruct: AiInstruct)
