package com.fenberix.yaya.network.tlv2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * TLV消息服务标识符
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TlvMsg {
	/**
	 * 服务模块类型标识
	 */
	byte moduleId();
	/**
	 * 消息码
	 */
	int msgCode();
	
}
