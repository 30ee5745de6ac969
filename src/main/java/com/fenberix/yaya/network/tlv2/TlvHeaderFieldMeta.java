/*
 * Describes one header field: its position index, its unsigned width setting and the reflected
 * field. compareTo orders by index alone, so in a sorted set, fields that share an index count as
 * duplicates and only one of them is kept.
 */
package com.fenberix.yaya.network.tlv2;

import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

import java.lang.reflect.Field;

/**
 * TLV头字段描述：由@TlvHeaderField标注的字段，按index顺序排列在头部
 */
public class TlvHeaderFieldMeta implements Comparable<TlvHeaderFieldMeta> {

	private final int index;

	private final Unsigned unsigned;

	private final Field field;

	public TlvHeaderFieldMeta(int index, Unsigned unsigned, Field field) {
		this.index = index;
		this.unsigned = unsigned;
		this.field = field;
	}

	public int getIndex() {
		return index;
	}

	public Unsigned getUnsigned() {
		return unsigned;
	}

	public Field getField() {
		return field;
	}

	@Override
	public int compareTo(TlvHeaderFieldMeta another) {
		// A three-way test rather than subtracting one index from the other, so no int pair can
		// overflow the result.
		return index < another.index ? -1 : (index == another.index ? 0 : 1);
	}
}
