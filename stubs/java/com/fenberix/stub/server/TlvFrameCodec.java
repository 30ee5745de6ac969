/*
 * Stand-in server (local TCP server of the app's protocol): the server side of the app's wire
 * codec, built on the project's own TlvCodecUtil and DataEncrypt. First the client's 32-character
 * device id comes in unframed (decoded as a String) and the server answers with the raw 32-byte
 * session key (written as a byte[]); after that every frame is a 10-byte TlvAccessHeader plus a TLV
 * body, encrypted with the session key (gzip-compressed when the header says so), both ways.
 * The client's own ProxyEncoder/ProxyDecoder can't be used here: they read the key and the
 * handshake state from static fields of TcpConnection, which a client in the same JVM shares.
 */
package com.fenberix.stub.server;

import com.fenberix.sdk.actual.logic.encrypt.DataEncrypt;
import com.fenberix.yaya.network.tlv2.TlvAccessHeader;
import com.fenberix.yaya.network.tlv2.TlvCodecUtil;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvStore;
import com.fenberix.yaya.util.GzipUtils;

import java.nio.charset.Charset;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderException;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;
import org.apache.mina.filter.codec.ProtocolEncoder;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

final class TlvFrameCodec implements ProtocolCodecFactory {

	/** Length of the device id the client sends first, and of the session key. */
	static final int HANDSHAKE_LENGTH = 32;

	/** A frame whose (module, msgCode) no signal class is registered for. */
	static final class UnknownFrame {
		final TlvAccessHeader header;

		UnknownFrame(TlvAccessHeader header) {
			this.header = header;
		}
	}

	private final TlvStore store;

	TlvFrameCodec(TlvStore store) {
		this.store = store;
	}

	@Override
	public ProtocolDecoder getDecoder(IoSession session) {
		return new Decoder();
	}

	@Override
	public ProtocolEncoder getEncoder(IoSession session) {
		return new Encoder();
	}

	private static byte[] key(IoSession session) {
		return ((Client) session.getAttribute(TcpServer.CLIENT)).key().getBytes(Charset.forName("US-ASCII"));
	}

	/** Session attribute set once the device id was read (MINA may ask the factory for a decoder per message). */
	private static final String HANDSHAKE_DONE = "stub.handshakeDone";

	private final class Decoder extends CumulativeProtocolDecoder {

		@Override
		protected boolean doDecode(IoSession session, IoBuffer in, ProtocolDecoderOutput out) throws Exception {
			if (!session.containsAttribute(HANDSHAKE_DONE)) {
				if (in.remaining() < HANDSHAKE_LENGTH) {
					return false;
				}
				byte[] id = new byte[HANDSHAKE_LENGTH];
				in.get(id);
				session.setAttribute(HANDSHAKE_DONE, Boolean.TRUE);
				out.write(new String(id, "UTF-8"));
				return true;
			}
			if (in.remaining() < TlvAccessHeader.HEADER_LENGTH) {
				return false;
			}
			int start = in.position();
			byte[] headerBytes = new byte[TlvAccessHeader.HEADER_LENGTH];
			in.get(headerBytes);
			TlvAccessHeader header = TlvCodecUtil.decodeHeader(TlvAccessHeader.class, headerBytes, store);
			int bodyLength = header.getLength() - TlvAccessHeader.HEADER_LENGTH;
			if (bodyLength < 0) {
				throw new ProtocolDecoderException("Invalid packet length: " + header.getLength());
			}
			if (in.remaining() < bodyLength) {
				in.position(start);
				return false;
			}
			byte[] body = new byte[bodyLength];
			in.get(body);
			if (header.getCompresed() == 1 && body.length > 0) {
				body = GzipUtils.gunzip(body);
			}
			DataEncrypt.decrypt(header.getEncrypted(), key(session), body, body.length);
			TlvSignal signal = TlvCodecUtil.decodeTlvSignal(header, body, store);
			if (signal == null) {
				out.write(new UnknownFrame(header));
			} else {
				signal.setHeader(header);
				out.write(signal);
			}
			return true;
		}
	}

	private final class Encoder extends ProtocolEncoderAdapter {

		@Override
		public void encode(IoSession session, Object message, ProtocolEncoderOutput out) throws Exception {
			byte[] bytes;
			if (message instanceof byte[]) {
				bytes = (byte[]) message;
			} else {
				TlvSignal signal = (TlvSignal) message;
				synchronized (signal) {
					bytes = TlvCodecUtil.encodeSignal(key(session), signal, store);
				}
			}
			out.write(IoBuffer.wrap(bytes));
		}
	}
}
