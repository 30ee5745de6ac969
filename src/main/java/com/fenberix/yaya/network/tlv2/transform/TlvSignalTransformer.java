/*
 * Encodes and decodes a nested TlvSignal field by calling back into TlvCodecUtil, using the field
 * metadata that TlvStore holds for the nested class. For a field declared as a List, the element
 * class is read from the field's generic type, and each call handles one element rather than the
 * whole list. Encoding wraps the nested payload in the outer field's tag and a short length.
 * Decoding gives the bytes to TlvCodecUtil without reading any header.
 */
package com.fenberix.yaya.network.tlv2.transform;

import com.fenberix.yaya.network.tlv2.TlvCodecUtil;
import com.fenberix.yaya.network.tlv2.TlvFieldMeta;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvStore;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Bits;
import com.fenberix.yaya.util.ArrayUtil;

import java.lang.reflect.ParameterizedType;
import java.util.List;

/**
 * TLV信号转换器
 */
public class TlvSignalTransformer implements Transformer<TlvSignal, byte[]> {

	@SuppressWarnings("unchecked")
	@Override
	public byte[] encode(TlvSignal src, TlvFieldMeta tlvFieldMeta, TlvStore tlvStore) throws Exception {
		
		byte[] result = null;
		
		if (src == null) {
			return null;
		}

		// 如果是集合类型
		if (List.class.isAssignableFrom(tlvFieldMeta.getField().getType())) {
			Class<TlvSignal> type = (Class<TlvSignal>) ((ParameterizedType) tlvFieldMeta.getField()
					.getGenericType()).getActualTypeArguments()[0];
			// The nested metadata comes from the element class, so every element is encoded with
			// that class's field layout.
			byte[] data = TlvCodecUtil.encodeTlvSignal(src, tlvStore.getTlvFieldMeta(type), tlvStore);
			if (data != null) {
				result = ArrayUtil.concat(new byte[] { (byte) tlvFieldMeta.getTag() }, Bits.putShort((short) data.length));
				result = ArrayUtil.concat(result, data);
			}
		} else {
			// The metadata is looked up by the field's declared class, not by the runtime class of
			// src.
			byte[] data = TlvCodecUtil.encodeTlvSignal(src, tlvStore.getTlvFieldMeta(tlvFieldMeta.getField().getType()), tlvStore);
			if (data != null) {
				result = ArrayUtil.concat(new byte[] { (byte) tlvFieldMeta.getTag() }, Bits.putShort((short) data.length));
				result = ArrayUtil.concat(result, data);
			}
		}

		return result;
	}

	@SuppressWarnings("unchecked")
	@Override
	public TlvSignal decode(byte[] src, TlvFieldMeta tlvFieldMeta, TlvStore tlvStore) throws Exception {
		if (src == null) {
			return null;
		}
		// 如果是集合类型
		if (List.class.isAssignableFrom(tlvFieldMeta.getField().getType())) {
			Class<TlvSignal> type = (Class<TlvSignal>) ((ParameterizedType) tlvFieldMeta.getField()
					.getGenericType()).getActualTypeArguments()[0];

			// Returns one decoded element of the list's element type, not a List.
			return TlvCodecUtil.decodeTlvSignal(src, type, tlvStore.getTlvFieldMeta(type), tlvStore);

		} else {
			// Both the target class and its metadata come from the field's declared type.
			return TlvCodecUtil.decodeTlvSignal(src, tlvFieldMeta.getField().getType(),
					tlvStore.getTlvFieldMeta(tlvFieldMeta.getField().getType()), tlvStore);
		}
	}

}
