package com.fenberix.yaya.network.tlv2.protocol.convertor;

/**
 * How a TLV field's number is read: as declared (NONE), or as an unsigned value of 8, 16 or 32 bits
 * held in the next wider Java type.
 */
public enum Unsigned {
	NONE, UINT8, UINT16, UINT32
}
