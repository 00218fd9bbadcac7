package com.galmero.weihai.event

/*
 * 预约-取消预约
 */
class AppointCanceledEvent
