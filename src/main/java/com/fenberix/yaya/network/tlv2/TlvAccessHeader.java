/*
 * Models the fixed frame header that TlvCodecUtil writes and reads by reflection over the
 * @TlvHeaderField fields, in index order. Every field is boxed and null until set; encodeHeader
 * writes zero bytes for a null field, so offsets never shift. messageId and esbAddr carry no
 * annotation, so they never reach the wire. toString also leaves out esbAddr.
 */
package com.fenberix.yaya.network.tlv2;

import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * TLV接入层消息头（10个字节）：
 * version(1) | tag 模块标识(1) | encrypted(1) | compresed(1) | msgCode(4) | length 含消息头的总长度(2)，均为大端。
 * messageId与esbAddr只在本地使用，不在线路上传输。
 */
public class TlvAccessHeader {

	/**
	 * 消息头长度
	 */
	public static final int HEADER_LENGTH = 10;

	/**
	 * The index sets the position in the header, so version is the first field written and read.
	 */
	@TlvHeaderField(index = 0)
	private Byte version;

	@TlvHeaderField(index = 1)
	private Byte tag;

	@TlvHeaderField(index = 2)
	private Byte encrypted;

	@TlvHeaderField(index = 3)
	private Byte compresed;

	/**
	 * UINT32 makes this field 4 bytes wide. As an Integer, it can only show codes up to
	 * Integer.MAX_VALUE as positive values.
	 */
	@TlvHeaderField(index = 4, unsigned = Unsigned.UINT32)
	private Integer msgCode;

	/**
	 * Two bytes, so a whole frame, header included, can describe at most 65535 bytes. encodeSignal
	 * sets this to 10 plus the final body length.
	 */
	@TlvHeaderField(index = 5, unsigned = Unsigned.UINT16)
	private Integer length;

	/**
	 * Has no annotation, so encodeHeader and decodeHeader never touch it.
	 */
	private Long messageId;

	private Long esbAddr;

	public Byte getVersion() {
		return version;
	}

	public void setVersion(Byte version) {
		this.version = version;
	}

	public Byte getTag() {
		return tag;
	}

	public void setTag(Byte tag) {
		this.tag = tag;
	}

	public Byte getEncrypted() {
		return encrypted;
	}

	public void setEncrypted(Byte encrypted) {
		this.encrypted = encrypted;
	}

	public Byte getCompresed() {
		return compresed;
	}

	public void setCompresed(Byte compresed) {
		this.compresed = compresed;
	}

	public Integer getMsgCode() {
		return msgCode;
	}

	public void setMsgCode(Integer msgCode) {
		this.msgCode = msgCode;
	}

	public Integer getLength() {
		return length;
	}

	public void setLength(Integer length) {
		this.length = length;
	}

	public Long getMessageId() {
		return messageId;
	}

	public void setMessageId(Long messageId) {
		this.messageId = messageId;
	}

	public Long getEsbAddr() {
		return esbAddr;
	}

	public void setEsbAddr(Long esbAddr) {
		this.esbAddr = esbAddr;
	}

	@Override
	public String toString() {
		return "TlvAccessHeader [version=" + version + ", tag=" + tag + ", encrypted=" + encrypted + ", compresed="
				+ compresed + ", msgCode=" + msgCode + ", length=" + length + ", messageId=" + messageId + "]";
	}
}
