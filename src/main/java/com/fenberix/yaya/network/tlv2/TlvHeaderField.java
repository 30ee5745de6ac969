/*
 * Runtime-visible field annotation that places a field in the TLV header by its index; unsigned
 * defaults to Unsigned.NONE when left out.
 */
package com.fenberix.yaya.network.tlv2;

import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * TLV头解释器， 通过该注解解释TLV头部字段
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TlvHeaderField {
	
	/**
	 * 头部字段序号
	 */
	int index();
	
	Unsigned unsigned() default Unsigned.NONE;
}
