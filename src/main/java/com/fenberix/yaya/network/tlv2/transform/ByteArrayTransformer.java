/*
 * Wraps a raw byte array field as a TLV element on encode and returns the incoming bytes unchanged
 * on decode.
 */
package com.fenberix.yaya.network.tlv2.transform;

import com.fenberix.yaya.network.tlv2.TlvFieldMeta;
import com.fenberix.yaya.network.tlv2.TlvStore;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Bits;
import com.fenberix.yaya.util.ArrayUtil;

/**
 * 字节数组转换器
 */
public class ByteArrayTransformer implements Transformer<byte[], byte[]> {

	@Override
	public byte[] encode(byte[] src, TlvFieldMeta tlvFieldMeta, TlvStore tlvStore) throws Exception {
		byte[] result = null;
		// A null or zero-length array gives null rather than a header with length zero.
		if(src != null && src.length != 0) {
			if (src != null) {
				// The header is the field tag cast to one byte, followed by the array length cast
				// to short.
				result = ArrayUtil.concat(new byte[] { (byte) tlvFieldMeta.getTag() }, Bits.putShort((short) src.length));
				result = ArrayUtil.concat(result, src);
			}
		}
		return result;
	}

	@Override
	public byte[] decode(byte[] src, TlvFieldMeta tlvFieldMeta, TlvStore tlvStore) throws Exception {
		return src;
	}

}
