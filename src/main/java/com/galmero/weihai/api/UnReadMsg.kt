/*
 * Data class holding one agentId string, so equal ids give equal instances.
 */
package com.galmero.weihai.api

data class UnReadMsg(val agentId: String)
