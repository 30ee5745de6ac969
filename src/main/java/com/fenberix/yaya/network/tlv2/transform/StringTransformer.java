package com.fenberix.yaya.network.tlv2.transform;

import com.fenberix.yaya.network.tlv2.TlvFieldMeta;
import com.fenberix.yaya.network.tlv2.TlvStore;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Bits;
import com.fenberix.yaya.util.ArrayUtil;

/**
 * 字符串转换器（UTF-8）
 */
public class StringTransformer implements Transformer<String, byte[]> {

	private static final String CHARSET = "UTF-8";

	/**
	 * Frame is tag byte, two-byte length, then the string's UTF-8 bytes. An empty string gives a
	 * frame with length 0, so it decodes back as "" rather than null.
	 */
	@Override
	public byte[] encode(String value, TlvFieldMeta tlvFieldMeta, TlvStore tlvStore) throws Exception {
		// A null value produces no frame at all rather than an empty one.
		if (value == null) {
			return null;
		}

		byte[] data = value.getBytes(CHARSET);
		byte[] result = ArrayUtil.concat(new byte[] { (byte) tlvFieldMeta.getTag() }, Bits.putShort((short) data.length));
		return ArrayUtil.concat(result, data);
	}

	/**
	 * Receives only the value bytes; the tag and length are already stripped by the caller.
	 */
	@Override
	public String decode(byte[] src, TlvFieldMeta tlvFieldMeta, TlvStore tlvStore) throws Exception {
		return new String(src, CHARSET);
	}
}
