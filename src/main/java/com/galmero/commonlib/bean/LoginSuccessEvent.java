package com.galmero.commonlib.bean;

/**
 * 登录成功后通知消息
 */
public class LoginSuccessEvent {
}
