package com.fenberix.yaya.network.tlv2.transform;

import com.fenberix.yaya.network.tlv2.TlvFieldMeta;
import com.fenberix.yaya.network.tlv2.TlvStore;

/**
 * 转换器
 */
public interface Transformer<SRC, TARGET> {

	/**
	 * 编码
	 */
	public TARGET encode(SRC src, TlvFieldMeta tlvFieldMeta, TlvStore tlvStore) throws Exception;

	/**
	 * 解码
	 */
	public SRC decode(TARGET src, TlvFieldMeta tlvFieldMeta, TlvStore tlvStore) throws Exception;

}
