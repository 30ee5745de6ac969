package com.fenberix.yaya.network.tlv2;

/**
 * 所有用于Tlv协议格式的类均须要实现该接口
 *
 */
public interface Tlvable {
	
}
