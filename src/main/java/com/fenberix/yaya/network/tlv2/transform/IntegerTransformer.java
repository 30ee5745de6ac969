package com.fenberix.yaya.network.tlv2.transform;

import com.fenberix.yaya.network.tlv2.TlvFieldMeta;
import com.fenberix.yaya.network.tlv2.TlvStore;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Bits;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Convertor;
import com.fenberix.yaya.network.tlv2.protocol.convertor.ConvertorFactory;
import com.fenberix.yaya.util.ArrayUtil;

/**
 * 整型转换器
 */
public class IntegerTransformer implements Transformer<Integer, byte[]> {

	/**
	 * Built once per transformer and shared by every encode and decode call on this instance.
	 */
	private Convertor<Integer, byte[]> convertor;

	public IntegerTransformer() {
		try {
			this.convertor = ConvertorFactory.build(Integer.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Frame is tag byte, two-byte length, then the converter's bytes. Four data bytes give a 7-byte
	 * frame.
	 */
	@Override
	public byte[] encode(Integer value, TlvFieldMeta tlvFieldMeta, TlvStore tlvStore) {
		// A null value produces no frame at all rather than an empty one.
		if (value == null) {
			return null;
		}

		byte[] data = this.convertor.encode(value, tlvFieldMeta.getUnsigned());
		byte[] result = null;
		// When the converter yields null bytes, the method also returns null.
		if (data != null) {
			result = ArrayUtil.concat(new byte[] { (byte) tlvFieldMeta.getTag() }, Bits.putShort((short) data.length));
			result = ArrayUtil.concat(result, data);
		}
		return result;
	}

	/**
	 * Receives only the value bytes; the tag and length are already stripped by the caller.
	 */
	@Override
	public Integer decode(byte[] src, TlvFieldMeta tlvFieldMeta, TlvStore tlvStore) {
		return this.convertor.decode(src);
	}
}
