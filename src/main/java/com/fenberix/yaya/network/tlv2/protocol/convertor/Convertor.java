package com.fenberix.yaya.network.tlv2.protocol.convertor;

/**
 * 数值转换器：TLV字段值与字节之间的转换
 */
public interface Convertor<SRC, TARGET> {

	/**
	 * 编码；unsigned决定写出的宽度（NONE时为类型本身的宽度）
	 */
	public TARGET encode(SRC src, Unsigned unsigned);

	/**
	 * 解码；比类型窄的值按无符号数读取，与类型等宽的值按类型本身的符号读取
	 */
	public SRC decode(TARGET src);
}
