/*
 * Data class holding one tabIndex, so equal indexes give equal instances.
 */
package com.galmero.weihai.api

data class HomeChangeTab(val tabIndex: Int)
