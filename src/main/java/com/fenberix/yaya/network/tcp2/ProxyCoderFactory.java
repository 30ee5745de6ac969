/*
 * Gives MINA's codec filter a new ProxyDecoder and ProxyEncoder on each call. A fresh decoder
 * matters because ProxyDecoder holds the header it is parsing in an instance field.
 */
package com.fenberix.yaya.network.tcp2;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolEncoder;

public class ProxyCoderFactory implements ProtocolCodecFactory {

	@Override
	public ProtocolDecoder getDecoder(IoSession session) throws Exception {
		return new ProxyDecoder();
	}

	@Override
	public ProtocolEncoder getEncoder(IoSession session) throws Exception {
		return new ProxyEncoder();
	}

}
