package com.fenberix.live.sdk.lib.model;

/**
 * 用户公屏消息推送
 */
public class UserMsgNotify {
}
