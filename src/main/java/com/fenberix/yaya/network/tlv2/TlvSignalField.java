/*
 * Runtime-visible field annotation that marks a field as one Type-Length-Value entry in the body,
 * identified by its tag; unsigned defaults to Unsigned.NONE.
 */
package com.fenberix.yaya.network.tlv2;

import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
/**
 * TLV Type-Length-Value格式解释器，用于解释TLV body中每个TLV字段
 */
public @interface TlvSignalField {
	
	int tag();
	
	Unsigned unsigned() default Unsigned.NONE;
}
