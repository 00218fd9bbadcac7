/*
 * Carries an agent id, optional previous agent id and tenant id.
 */
package com.galmero.weihai.api

data class AiSort(val preAgentId: Long?,val agentId: Long,val tenantId: Int)
