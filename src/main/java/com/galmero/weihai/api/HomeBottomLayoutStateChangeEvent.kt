/*
 * Plain class holding one isShow flag, compared by identity, not value.
 */
package com.galmero.weihai.api

class HomeBottomLayoutStateChangeEvent(val isShow: Boolean)
