package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk), which no Maven registry serves: the content of a Weibo message.
 */
public abstract class BaseMediaObject {
}
