package com.galmero.weihai.event

/**
 * 用户切换公司
 */
class CompanyChangeEvent
