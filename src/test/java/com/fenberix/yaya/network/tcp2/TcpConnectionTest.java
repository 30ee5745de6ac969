/*
 * Runs a real TcpConnection thread against a MINA NioSocketAcceptor on a free loopback port. The
 * connection reaches that port through the yaya.tcp.host and yaya.tcp.port system properties, with
 * the developer environment selected. Two queues record what each side saw: the Peer handler adds
 * the device id and decoded signals to serverReceived. This test, registered on the default
 * EventBus, adds TcpSecretKeyEvent and LoginRoomResp events to clientReceived. Both sides run on
 * their own threads, so the tests poll these queues with timeouts. tearDown closes the connection,
 * disposes the acceptor and clears the properties and the static store so later tests don't
 * inherit them.
 */
package com.fenberix.yaya.network.tcp2;

import static com.fenberix.yaya.network.tlv2.TlvCodecUtilTest.KEY;
import static com.fenberix.yaya.network.tlv2.TlvCodecUtilTest.get;
import static com.fenberix.yaya.network.tlv2.TlvCodecUtilTest.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.fenberix.network.protocol.packet.chatroom.LoginRoomResp;
import com.fenberix.network.protocol.packet.chatroom.SendTextReq;
import com.fenberix.yaya.AppRunner;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.eventbus.event.TcpSecretKeyEvent;
import com.fenberix.yaya.network.tlv2.DefaultTlvStore;
import com.fenberix.yaya.network.tlv2.TlvAccessHeader;
import com.fenberix.yaya.network.tlv2.TlvCodecUtil;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvCodecUtilTest;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * TcpConnection against a loopback peer that the setting points it at: the device id out, the
 * 32-byte key back, then framed, encrypted TLV both ways.
 */
@RunWith(AppRunner.class)
public class TcpConnectionTest {

	/**
	 * A blocking queue because Peer adds from MINA I/O threads while the test polls from its own
	 * thread.
	 */
	private final BlockingQueue<Object> serverReceived = new LinkedBlockingQueue<Object>();

	private final BlockingQueue<Object> clientReceived = new LinkedBlockingQueue<Object>();

	private NioSocketAcceptor acceptor;

	private TcpConnection connection;

	/**
	 * One store serves the client, through YayaService.tlvStore, and the Peer's encoding and
	 * decoding, so both sides know the same types.
	 */
	private final DefaultTlvStore store = new DefaultTlvStore();

	@Test
	public void connectsThroughTheSettingAndExchangesEncryptedFrames() throws Exception {
		connectToPeer();

		// The first thing the client sends is the phone uuid, which Peer reads as 32 bytes.
		assertEquals(UuidUtil.getPhoneUuid(), serverReceived.poll(10, TimeUnit.SECONDS));
		TcpSecretKeyEvent keyEvent = (TcpSecretKeyEvent) clientReceived.poll(10, TimeUnit.SECONDS);
		assertNotNull(keyEvent);
		// The raw KEY bytes the Peer wrote become TcpConnection.secretKey as a String.
		assertEquals(new String(KEY), TcpConnection.secretKey);

		SendTextReq text = new SendTextReq();
		text.setFenberixId(42L);
		text.setHeader(header((byte) 1, 0x02000012));
		connection.write(text);
		SendTextReq received = (SendTextReq) serverReceived.poll(10, TimeUnit.SECONDS);
		assertEquals(42L, get(received, "fenberixId"));

		// Peer answers each frame with a LoginRoomResp whose roomId copies the request's
		// fenberixId, so 42 comes back.
		LoginRoomResp resp = (LoginRoomResp) clientReceived.poll(10, TimeUnit.SECONDS);
		assertEquals(Long.valueOf(42), resp.getRoomId());
	}

	@Test
	public void aRequestWrittenAfterAReconnectButBeforeTheNewKeyIsAnsweredAsANetworkError() throws Exception {
		connectToPeer(); // the Peer answers the key once: the link made after the drop gets none
		assertNotNull(clientReceived.poll(10, TimeUnit.SECONDS)); // the key

		for (IoSession session : acceptor.getManagedSessions().values()) {
			session.close(true); // the server drops the link; the client reconnects 5 s later
		}
		// One 20-second budget covers both waits: first for the drop to be noticed, then for the
		// reconnect.
		long deadline = System.currentTimeMillis() + 20000;
		// Waiting for isConnection to turn false first keeps the next loop from passing on the old
		// link before it is seen as closed.
		while (connection.isConnection() && System.currentTimeMillis() < deadline) {
			Thread.sleep(50);
		}
		while (!connection.isConnection() && System.currentTimeMillis() < deadline) {
			Thread.sleep(50);
		}
		assertTrue(connection.isConnection());

		SendTextReq text = new SendTextReq();
		text.setFenberixId(42L);
		text.setHeader(header((byte) 1, 0x02000012));
		// The test expects the error answer as a LoginRoomResp, the class whose header code the
		// Peer also uses, carrying this request's uuid.
		text.setReturnModuleTag((byte) 1);
		text.setRetureMsgCode(0x02000001);
		text.setUuid("after-reconnect");
		connection.write(text);
		LoginRoomResp resp = (LoginRoomResp) clientReceived.poll(10, TimeUnit.SECONDS);
		assertEquals("after-reconnect", resp.getUuid());
		assertEquals(AppConstants.CODE_ERROR_NEG4, resp.getResultCode());
	}

	@Test
	public void closingWhileTheFirstConnectStillRetriesEndsItsThread() throws Exception {
		// Port 0 lets the system pick a free port; closing the socket leaves a port on which
		// nothing listens.
		ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		int port = free.getLocalPort();
		free.close(); // nothing listens there: every attempt is refused and retried 5 s later
		System.setProperty("yaya.tcp.host", "127.0.0.1");
		System.setProperty("yaya.tcp.port", String.valueOf(port));
		ConfigManager.getInstance().setEnvironment("developer");

		connection = new TcpConnection();
		connection.start();
		// One second lets the thread reach its retry cycle before it is closed.
		Thread.sleep(1000);
		connection.close(false);
		// Fifteen seconds exceeds the 5-second retry wait, so a thread that still lives afterwards
		// did not stop on close.
		connection.join(15000);
		assertFalse(connection.isAlive());
	}

	/** Starts the connection through the setting to a loopback Peer, which answers the key once. */
	private void connectToPeer() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		store.addTypeMetaCache(SendTextReq.class);
		store.addTypeMetaCache(LoginRoomResp.class);
		YayaService.tlvStore = store;

		acceptor = new NioSocketAcceptor();
		acceptor.setHandler(new Peer());
		// Port 0 again picks a free port, read back on the next lines for the property.
		acceptor.bind(new InetSocketAddress("127.0.0.1", 0));
		System.setProperty("yaya.tcp.host", "127.0.0.1");
		System.setProperty("yaya.tcp.port", String.valueOf(acceptor.getLocalAddress().getPort()));
		// the developer config names a fixed address; the setting must replace it
		ConfigManager.getInstance().setEnvironment("developer");

		// Registering before start means the key event, posted once the link is up, cannot be
		// missed.
		EventBus.getDefault().register(this);
		connection = new TcpConnection();
		connection.start();
	}

	@After
	public void tearDown() {
		EventBus.getDefault().unregister(this);
		if (connection != null) {
			connection.close(false);
		}
		if (acceptor != null) {
			acceptor.dispose();
		}
		System.clearProperty("yaya.tcp.host");
		System.clearProperty("yaya.tcp.port");
		YayaService.tlvStore = null;
	}

	/**
	 * EventBus delivers events to public onEvent methods by their parameter type; both handlers
	 * only queue the event.
	 */
	public void onEvent(TcpSecretKeyEvent event) {
		clientReceived.add(event);
	}

	public void onEvent(LoginRoomResp resp) {
		clientReceived.add(resp);
	}

	/**
	 * Every header built here has the encrypted flag set and the compressed flag cleared.
	 */
	private static TlvAccessHeader header(byte module, int msgCode) {
		TlvAccessHeader header = new TlvAccessHeader();
		header.setVersion((byte) 1);
		header.setTag(module);
		header.setEncrypted((byte) 1);
		header.setCompresed((byte) 0);
		header.setMsgCode(msgCode);
		return header;
	}

	/** The loopback peer: reads the 32-character device id, answers the key, then reads frames and answers each. */
	private class Peer extends IoHandlerAdapter {

		/**
		 * TCP may split or merge writes, so received bytes collect here across messageReceived
		 * calls; the buffer grows as needed.
		 */
		private IoBuffer pending = IoBuffer.allocate(256).setAutoExpand(true);

		/**
		 * One Peer instance handles every session, so keySent stays true after a reconnect and the
		 * new link receives no key.
		 */
		private boolean keySent;

		@Override
		public void messageReceived(IoSession session, Object message) throws Exception {
			pending.put((IoBuffer) message);
			// flip turns the collected bytes into readable data from the start; compact at the end
			// keeps what was not consumed and makes room for more.
			pending.flip();
			if (!keySent && pending.remaining() >= 32) {
				byte[] id = new byte[32];
				pending.get(id);
				serverReceived.add(new String(id, "UTF-8"));
				session.write(IoBuffer.wrap(KEY));
				keySent = true;
			}
			// At least 10 bytes are needed to read the length at offset 8, and that length covers
			// the whole frame, header included, so the frame is sliced only once it is all
			// present.
			while (keySent && pending.remaining() >= 10 && pending.remaining() >= lengthAt(pending)) {
				byte[] frame = new byte[lengthAt(pending)];
				pending.get(frame);
				TlvSignal signal = TlvCodecUtilTest.readFrame(frame, store);
				serverReceived.add(signal);
				LoginRoomResp resp = new LoginRoomResp();
				set(resp, "roomId", get(signal, "fenberixId"));
				resp.setHeader(header((byte) 1, 0x02000001));
				session.write(IoBuffer.wrap(TlvCodecUtil.encodeSignal(KEY, resp, store)));
			}
			pending.compact();
		}

		private int lengthAt(IoBuffer buffer) {
			// An absolute read at position + 8 leaves the position unchanged; unsigned, so lengths
			// up to 65535.
			return buffer.getUnsignedShort(buffer.position() + 8);
		}
	}
}
