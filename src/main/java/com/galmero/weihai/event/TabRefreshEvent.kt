/*
 * Carries a nullable tab id, defaulting to an empty string.
 */
package com.galmero.weihai.event

data class TabRefreshEvent(var id: String?="")
