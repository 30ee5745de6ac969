package com.fenberix.yaya.network.tlv2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * TLV请求参数对象标识符，包括业务请求参数VO对象， 业务数据通用存储对象等
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TlvVoMsg {
	
}
