/*
 * Turns the accumulated byte stream into messages in one of two modes, chosen by the shared
 * TcpConnection.handshakePending flag. During the handshake each 32 bytes become a String. After
 * it, each frame of a 10-byte header plus body becomes a TlvSignal, with the body gunzipped if
 * flagged and then decrypted with TcpConnection.secretKey. Returning true makes
 * CumulativeProtocolDecoder call again on leftover bytes, and false waits for more data.
 */
package com.fenberix.yaya.network.tcp2;

import android.util.Log;

import com.fenberix.sdk.actual.logic.encrypt.DataEncrypt;
import com.fenberix.yaya.network.tlv2.TlvAccessHeader;
import com.fenberix.yaya.network.tlv2.TlvCodecUtil;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.GzipUtils;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderException;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

/**
 * 解码器
 *
 */	
public class ProxyDecoder extends CumulativeProtocolDecoder{
	
	/**
	 * Header compression flag value meaning the body is gzipped.
	 */
	private final byte COMPRESED = (byte) 1;
	
	private TlvAccessHeader header = null;

	@Override
	protected boolean doDecode(IoSession session, IoBuffer in,
			ProtocolDecoderOutput out) throws Exception {
		
		boolean decoded = false;
		if(TcpConnection.handshakePending){
			// With fewer than 32 bytes nothing is consumed, and decoded stays false until more
			// bytes arrive.
			if(in.remaining() >= 32){
				String s = "";
				byte[] bs = new byte[32];
				in.get(bs,0,bs.length);
				// Uses the platform default charset.
				s = new String(bs);
				out.write(s);
				decoded = true;
			}
		} else {
			
			if(in.remaining() >= 10) {
				
				// The mark lets a partial frame be rewound and re-read whole on a later call.
				in.mark();
				
				byte[] bytes = new byte[10];
				in.get(bytes, 0, bytes.length);
				header = TlvCodecUtil.decodeHeader(TlvAccessHeader.class, bytes, YayaService.tlvStore);

				// The header length counts the whole frame, so a length of 42 leaves a 32-byte
				// body; a length below 10 is rejected.
				int len=header.getLength()-10;
				if(len < 0) {
					int headerLength = header.getLength();
					header=null;
					throw new ProtocolDecoderException("Invalid packet length: " + headerLength);
				}
				
				if(in.remaining() < len) {
					// The body is incomplete, so the header bytes are pushed back and decoded
					// stays false.
					in.reset();
				} else {
					byte[] newBytes = new byte[len];
					in.get(newBytes);
					// Gunzip runs before decryption, and decrypt is given the final array and its
					// length.
					if(header.getCompresed()==COMPRESED && newBytes!=null && newBytes.length>0) {
						newBytes=GzipUtils.gunzip(newBytes);	
					}					
					DataEncrypt.decrypt(header.getEncrypted(), TcpConnection.secretKey.getBytes(), newBytes, newBytes.length);
					TlvSignal tlvSignal = TlvCodecUtil.decodeTlvSignal(header, newBytes, YayaService.tlvStore);	
					if(tlvSignal != null) {
						// Copies the header onto the signal so the shared field can be cleared for
						// the next frame.
						TlvAccessHeader header1 = new TlvAccessHeader();
						header1.setCompresed(this.header.getCompresed());
						header1.setEncrypted(this.header.getEncrypted());
						header1.setEsbAddr(this.header.getEsbAddr());
						header1.setLength(this.header.getLength());
						header1.setVersion(this.header.getVersion());
						header1.setMsgCode(this.header.getMsgCode());
						header1.setTag(this.header.getTag());
						header1.setMessageId(this.header.getMessageId());
						tlvSignal.setHeader(header1);
						out.write(tlvSignal);
						header=null;
					}else {
						// Frames with no TLV class are consumed and dropped, yet still count as
						// decoded.
						Log.d("mina","tlvSignal isn't implement. msgCode="+this.header.getMsgCode());
						header=null;
					}
					decoded = true;
				}
			}
		}
		
		return decoded;
	}
}
