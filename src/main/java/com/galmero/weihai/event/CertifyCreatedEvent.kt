package com.galmero.weihai.event

/**
 * 已创建的认证申请
 */
class CertifyCreatedEvent
