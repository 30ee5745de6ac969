/*
 * Feeds byte arrays to a ProxyDecoder through a MINA ProtocolCodecSession and checks the objects
 * it pushes to the session's decoder output queue. Before each test, setUp sets the static state
 * the decoder runs against. TcpConnection.handshakePending selects reading the raw key rather than
 * frames, TcpConnection.secretKey is the key frames are encrypted with, and YayaService.tlvStore
 * holds the signal classes. tearDown puts these values back, so no test depends on another's
 * leftovers.
 */
package com.fenberix.yaya.network.tcp2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.fenberix.yaya.network.tlv2.TlvCodecUtilTest.get;
import static com.fenberix.yaya.network.tlv2.TlvCodecUtilTest.set;

import com.fenberix.network.protocol.packet.chatroom.LoginRoomResp;
import com.fenberix.network.protocol.packet.chatroom.SendTextResp;
import com.fenberix.yaya.AppRunner;
import com.fenberix.yaya.network.tlv2.DefaultTlvStore;
import com.fenberix.yaya.network.tlv2.TlvAccessHeader;
import com.fenberix.yaya.network.tlv2.TlvCodecUtil;
import com.fenberix.yaya.service.YayaService;

import java.net.SocketAddress;
import java.util.Arrays;
import java.util.Queue;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.service.DefaultTransportMetadata;
import org.apache.mina.core.session.IoSessionConfig;
import org.apache.mina.filter.codec.ProtocolCodecSession;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** ProxyDecoder on a byte stream: the handshake key, frames split across reads, two frames in one read, gzip. */
@RunWith(AppRunner.class)
public class ProxyDecoderTest {

	/**
	 * 32 characters; used as the handshake payload and as the key encodeSignal encrypts test
	 * frames with.
	 */
	private static final String KEY = "3f9a0c1d7e2b4a6c8d0e1f2a3b4c5d6e";

	/**
	 * JUnit makes a new instance per test, so each test starts with a fresh decoder and session.
	 */
	private final ProxyDecoder decoder = new ProxyDecoder();

	private final ProtocolCodecSession session = new ProtocolCodecSession();

	private DefaultTlvStore store;

	@Before
	public void setUp() throws Exception {
		// a stream transport: bytes may arrive in pieces
		session.setTransportMetadata(new DefaultTransportMetadata("test", "stream", false, true,
				SocketAddress.class, IoSessionConfig.class, Object.class));
		// Only the two response classes these tests encode are registered, and the store is then
		// published through the static field the decoder is run with.
		store = new DefaultTlvStore();
		store.addTypeMetaCache(LoginRoomResp.class);
		store.addTypeMetaCache(SendTextResp.class);
		YayaService.tlvStore = store;
		// The frame tests start past the handshake; only the handshake test sets it back to
		// pending.
		TcpConnection.handshakePending = false;
		TcpConnection.secretKey = KEY;
	}

	@After
	public void tearDown() {
		TcpConnection.handshakePending = true;
		TcpConnection.secretKey = null;
		YayaService.tlvStore = null;
	}

	@Test
	public void handshakeReadsThe32ByteKey() throws Exception {
		// With the handshake pending, the 32 bytes come out as the key string rather than as a
		// decoded frame.
		TcpConnection.handshakePending = true;
		read(KEY.getBytes());
		assertEquals(KEY, queue().poll());
	}

	@Test
	public void frameSplitAcrossReadsDecodesWhenComplete() throws Exception {
		LoginRoomResp room = new LoginRoomResp();
		set(room, "roomId", 77L);
		room.setMsg("进入房间");
		byte[] frame = TlvCodecUtil.encodeSignal(KEY.getBytes(), room, store);

		// Split at 4 and 13: the first piece is shorter than the 10-byte header, the second
		// completes it and starts the body, and nothing may be emitted until the third piece
		// supplies the rest.
		read(Arrays.copyOfRange(frame, 0, 4));
		read(Arrays.copyOfRange(frame, 4, 13));
		assertTrue(queue().isEmpty());
		read(Arrays.copyOfRange(frame, 13, frame.length));

		LoginRoomResp decoded = (LoginRoomResp) queue().poll();
		assertEquals(Long.valueOf(77), decoded.getRoomId());
		assertEquals("进入房间", decoded.getMsg());
		// No header was set on room, so this msgCode is the one encodeSignal supplied for
		// LoginRoomResp.
		assertEquals(Integer.valueOf(0x02000001), decoded.getHeader().getMsgCode());
		assertTrue(queue().isEmpty());
	}

	@Test
	public void twoFramesInOneReadDecodeInOrderAndAGzippedBodyIsInflated() throws Exception {
		LoginRoomResp room = new LoginRoomResp();
		set(room, "roomId", 1L);
		SendTextResp text = new SendTextResp();
		set(text, "msg", "hello hello hello hello");
		// Only text gets a header with the compressed flag set, so the second frame takes the gzip
		// path while the first does not.
		TlvAccessHeader header = new TlvAccessHeader();
		header.setVersion((byte) 1);
		header.setTag((byte) 1);
		header.setEncrypted((byte) 1);
		header.setCompresed((byte) 1);
		header.setMsgCode(0x02000013);
		text.setHeader(header);

		byte[] first = TlvCodecUtil.encodeSignal(KEY.getBytes(), room, store);
		byte[] second = TlvCodecUtil.encodeSignal(KEY.getBytes(), text, store);
		// Both frames are concatenated into one buffer, so a single decode call must emit two
		// objects, first frame first.
		byte[] both = Arrays.copyOf(first, first.length + second.length);
		System.arraycopy(second, 0, both, first.length, second.length);
		read(both);

		assertEquals(1L, get(queue().poll(), "roomId"));
		assertEquals("hello hello hello hello", get(queue().poll(), "msg"));
	}

	private void read(byte[] bytes) throws Exception {
		// Every piece goes through the same session, which is how the decoder can join pieces over
		// several calls.
		decoder.decode(session, IoBuffer.wrap(bytes), session.getDecoderOutput());
	}

	private Queue<Object> queue() {
		return session.getDecoderOutputQueue();
	}
}
