package com.fenberix.yaya;

import com.fenberix.network.protocol.packet.chatroom.LoginRoomReq;
import com.fenberix.network.protocol.packet.chatroom.LoginRoomResp;
import com.fenberix.network.protocol.packet.chatroom.vo.UserData;
import com.fenberix.sdk.actual.logic.encrypt.DataEncrypt;
import com.fenberix.stub.server.Signals;
import com.fenberix.yaya.network.tlv2.TlvAccessHeader;
import com.fenberix.yaya.network.tlv2.TlvCodecUtil;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvStore;
import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbReq;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOnlineReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOnlineResp;
import com.fenberix.yaya.network.tlv2.protocol.user.AuthReq;
import com.fenberix.yaya.network.tlv2.protocol.user.AuthResp;
import com.fenberix.yaya.util.GzipUtils;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.UUID;

/**
 * Another device at the local servers, for tests that need a second user or a login elsewhere: a
 * plain client of the app's protocol (its device id out, the 32-byte session key back, encrypted
 * TLV frames both ways) built from the app's own protocol classes.
 */
public final class OtherDevice implements Closeable {

	private final Socket socket;

	private final DataInputStream in;

	private final OutputStream out;

	private final byte[] key = new byte[32];

	private final TlvStore store;

	public OtherDevice() throws Exception {
		store = TlvUtil.initialTlvStore();
		socket = new Socket(System.getProperty("yaya.tcp.host"), Integer.getInteger("yaya.tcp.port"));
		socket.setSoTimeout(10000);
		in = new DataInputStream(socket.getInputStream());
		out = socket.getOutputStream();
		out.write(UUID.randomUUID().toString().replace("-", "").getBytes("UTF-8"));
		in.readFully(key);
	}

	/** Sends a signal as its own frame (an @TlvMsg class). */
	public void send(TlvSignal signal) throws IOException {
		out.write(TlvCodecUtil.encodeSignal(key, signal, store));
		out.flush();
	}

	/** Sends an ESB request body inside a ProxyEsbReq. */
	public void sendEsb(TlvSignal body) throws Exception {
		int[] ids = Signals.esbIds(body.getClass());
		ProxyEsbReq req = new ProxyEsbReq();
		req.setModuleid((long) ids[0]);
		req.setMsgId((long) ids[1]);
		req.setUuid(UUID.randomUUID().toString());
		req.setData(TlvCodecUtil.encodeTlvSignal(body, store.getTlvFieldMeta(body.getClass()), store));
		send(req);
	}

	/** Reads frames until one is (or, in a ProxyEsbResp, carries) a signal of the type. */
	public <T extends TlvSignal> T receive(Class<T> type) throws Exception {
		while (true) {
			byte[] head = new byte[TlvAccessHeader.HEADER_LENGTH];
			in.readFully(head);
			TlvAccessHeader header = TlvCodecUtil.decodeHeader(TlvAccessHeader.class, head, store);
			byte[] body = new byte[header.getLength() - TlvAccessHeader.HEADER_LENGTH];
			in.readFully(body);
			if (header.getCompresed() == 1 && body.length > 0) {
				body = GzipUtils.gunzip(body);
			}
			DataEncrypt.decrypt(header.getEncrypted(), key, body, body.length);
			TlvSignal signal = TlvCodecUtil.decodeTlvSignal(header, body, store);
			if (type.isInstance(signal)) {
				return type.cast(signal);
			}
			if (signal instanceof ProxyEsbResp) {
				ProxyEsbResp resp = (ProxyEsbResp) signal;
				Class<?> inner = store.getTypeMeta(TlvUtil.getModuleId(type), resp.getMsgId().intValue());
				if (type.equals(inner)) {
					return type.cast(TlvCodecUtil.decodeTlvSignal(resp.getData(), type, store.getTlvFieldMeta(type), store));
				}
			}
		}
	}

	/** Logs in with an account and password and goes online, as the app does; returns the reply. */
	public AuthResp login(long id, String password) throws Exception {
		AuthReq auth = new AuthReq();
		auth.setFenberixId(id);
		auth.setPassword(password);
		auth.setAppId("1000");
		sendEsb(auth);
		AuthResp resp = receive(AuthResp.class);
		if (resp.getResult() == 0) {
			ImChatOnlineReq online = new ImChatOnlineReq();
			online.setUserId(id);
			online.setToken(resp.getToken());
			online.setAppid(1000);
			send(online);
			receive(ImChatOnlineResp.class);
		}
		return resp;
	}

	/** Enters a chat room as the given user (his nickname there, if given); returns the reply. */
	public LoginRoomResp enterRoom(long id, long roomId, String nickname) throws Exception {
		LoginRoomReq login = new LoginRoomReq();
		login.setFenberixId(id);
		login.setRoomId(roomId);
		login.setNickname(nickname);
		login.setUserData(new UserData());
		send(login);
		return receive(LoginRoomResp.class);
	}

	@Override
	public void close() throws IOException {
		socket.close();
	}
}
