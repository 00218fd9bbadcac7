/*
 * Carries a nullable list of FilterAppInfo items as an event payload.
 */
package com.galmero.weihai.event

import com.galmero.weihai.bean.FilterAppInfo

data class MessageServiceEvent(val list: List<FilterAppInfo>?)
