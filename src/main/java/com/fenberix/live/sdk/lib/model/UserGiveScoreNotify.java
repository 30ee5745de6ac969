package com.fenberix.live.sdk.lib.model;

/**
 * 用户赠送积分推送
 */
public class UserGiveScoreNotify {
}
