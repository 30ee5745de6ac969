/*
 * Immutable link between a body tag, its unsigned width setting and the reflected field.
 * DefaultTlvStore builds these after making the field accessible, and TlvCodecUtil reads and sets
 * values through getField.
 */
package com.fenberix.yaya.network.tlv2;

import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.lang.reflect.Field;

/**
 * TLV body字段描述：由@TlvSignalField标注的字段，其tag、无符号类型与字段本身
 */
public class TlvFieldMeta {

	private final int tag;

	private final Unsigned unsigned;

	private final Field field;

	public TlvFieldMeta(int tag, Unsigned unsigned, Field field) {
		this.tag = tag;
		this.unsigned = unsigned;
		this.field = field;
	}

	public int getTag() {
		return tag;
	}

	public Unsigned getUnsigned() {
		return unsigned;
	}

	public Field getField() {
		return field;
	}
}
