/*
 * Writes outgoing messages in the two forms the protocol uses. While
 * TcpConnection.handshakePending is set it sends the handshake String as UTF-8; after that it
 * sends byte arrays already encoded by TlvCodecUtil. Each is copied into an auto-expanding buffer,
 * flipped for reading and passed on.
 */
package com.fenberix.yaya.network.tcp2;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoder;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

/**
 * 编码器
 *
 */
public class ProxyEncoder implements ProtocolEncoder {
	
	@Override
	public void dispose(IoSession session) throws Exception {

	}

	@Override
	public void encode(IoSession session, Object message, ProtocolEncoderOutput out) throws Exception {
		
		if(TcpConnection.handshakePending) {
			IoBuffer buffer = IoBuffer.allocate(256).setAutoExpand(true);
			buffer.put(((String)message).getBytes("utf-8"));
			buffer.flip();
			out.write(buffer);
			buffer.free();
		} else {
			// Any message other than byte[] throws ClassCastException here, so a TlvSignal must be
			// encoded before it is written.
			byte[] b = (byte[]) message;
			IoBuffer buffer = IoBuffer.allocate(256);
			buffer.setAutoExpand(true);
			buffer.put(b);
			
			buffer.flip();
			out.write(buffer);
			out.flush();
			buffer.free();
		}
	}

}
