/*
 * Round-trips signal objects through TlvCodecUtil with a DefaultTlvStore. It also holds helpers
 * the tcp2 tests reuse: KEY, reflective set and get for private fields, and readFrame, which
 * splits, decrypts and decodes one frame. encodeSignal yields a 10-byte header and an encrypted
 * body, while encodeTlvSignal and decodeTlvSignal work on the plain body alone. Results are
 * checked with assertFieldsEqual, which walks the annotated fields recursively.
 */
package com.fenberix.yaya.network.tlv2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.fenberix.network.protocol.packet.chatroom.LoginRoomResp;
import com.fenberix.network.protocol.packet.chatroom.RecognitionVoiceObj;
import com.fenberix.network.protocol.packet.chatroom.RoomTextNotify;
import com.fenberix.network.protocol.packet.chatroom.SendTextReq;
import com.fenberix.network.protocol.packet.chatroom.vo.MessageExt;
import com.fenberix.network.protocol.packet.chatroom.vo.MixAudioInfo;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineOpenVedioResp;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineSpeakListNotify;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineTextMsgNotify;
import com.fenberix.sdk.actual.logic.encrypt.DataEncrypt;
import com.fenberix.yaya.AppRunner;
import com.fenberix.yaya.network.tlv2.protocol.album.AddAlbumPhotosReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatPushUserReq;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** TLV codec through TlvCodecUtil + DefaultTlvStore, with the project's own signal classes. */
@RunWith(AppRunner.class)
public class TlvCodecUtilTest {

	/**
	 * The same 32 characters ProxyDecoderTest uses, so frames built here decode there and at the
	 * TcpConnectionTest peer.
	 */
	public static final byte[] KEY = "3f9a0c1d7e2b4a6c8d0e1f2a3b4c5d6e".getBytes();

	private DefaultTlvStore store;

	@Before
	public void setUp() throws Exception {
		// A fresh store per test with only the listed classes registered.
		store = new DefaultTlvStore();
		for (Class<?> c : new Class<?>[] { LoginRoomResp.class, SendTextReq.class, RoomTextNotify.class,
				ZlineOpenVedioResp.class, ZlineSpeakListNotify.class, ImChatPushUserReq.class }) {
			store.addTypeMetaCache(c);
		}
	}

	@Test
	public void everyFieldKindEncodesWithTheKeyAndDecodesBackEqual() throws Exception {
		LoginRoomResp room = new LoginRoomResp();
		set(room, "msg", "进房成功 ok");
		set(room, "roomId", 4000000000L); // UINT32 above the int range
		set(room, "heartbeat", 65535); // UINT16
		set(room, "usercount", -2L); // Long, 8 bytes
		set(room, "roomType", (byte) 3); // primitive byte
		set(room, "sendTime", -7); // Integer, 4 bytes
		set(room, "xMix", Arrays.asList(mix("a", 1), mix("b", 2))); // list of nested objects

		SendTextReq text = new SendTextReq();
		set(text, "fenberixId", 123456L);
		set(text, "data", new byte[] { 0, 1, (byte) 0xff, 7 });
		set(text, "act", (byte) -1);
		MessageExt ext = new MessageExt();
		set(ext, "headUrl", "http://h/1.png");
		set(ext, "role", (byte) 5);
		set(ext, "medalValue", 300);
		set(text, "ext1", ext);
		RecognitionVoiceObj voice = new RecognitionVoiceObj();
		set(voice, "voiceUrl", "v.amr");
		set(voice, "voiceDuration", 3000L);
		set(text, "recognitionVoiceObj", voice);

		RoomTextNotify notify = new RoomTextNotify();
		set(notify, "channel", (byte) 200); // UINT8

		ZlineOpenVedioResp video = new ZlineOpenVedioResp();
		set(video, "height", (short) 720);
		set(video, "width", (short) -1);

		ZlineSpeakListNotify speak = new ZlineSpeakListNotify();
		set(speak, "speakIds", Arrays.asList(1, -1, 70000));

		ImChatPushUserReq push = new ImChatPushUserReq();
		set(push, "expandId", Arrays.asList(1L, 4294967295L)); // list of UINT32
		set(push, "offline", 1); // primitive int

		for (TlvSignal signal : new TlvSignal[] { room, text, notify, video, speak, push }) {
			byte[] frame = TlvCodecUtil.encodeSignal(KEY, signal, store);
			// The plain body must differ from the bytes after the 10-byte header, showing the
			// frame carries the body encrypted rather than copied.
			byte[] plain = TlvCodecUtil.encodeTlvSignal(signal, store.getTlvFieldMeta(signal.getClass()), store);
			assertFalse(Arrays.equals(plain, Arrays.copyOfRange(frame, 10, frame.length)));
			// readFrame decrypts with KEY and finds the class by the header's module and msgCode,
			// so this also checks each class is looked up by its own ids.
			assertFieldsEqual(signal, readFrame(frame, store));
		}

		// These two classes are not registered in setUp; they are encoded and decoded as bare
		// bodies, with the class and field meta passed in directly rather than found by a header.
		AddAlbumPhotosReq photos = new AddAlbumPhotosReq(); // list of strings, body only (ESB data)
		set(photos, "albumId", 9L);
		set(photos, "photoUrls", Arrays.asList("p1.jpg", "", "图.png"));
		ZlineTextMsgNotify lineText = new ZlineTextMsgNotify(); // body and sender side by side
		set(lineText, "data", "hi".getBytes("UTF-8"));
		set(lineText, "fenberixId", 42L);
		for (TlvSignal signal : new TlvSignal[] { photos, lineText }) {
			assertFieldsEqual(signal, TlvCodecUtil.decodeTlvSignal(
					TlvCodecUtil.encodeTlvSignal(signal, store.getTlvFieldMeta(signal.getClass()), store),
					signal.getClass(), store.getTlvFieldMeta(signal.getClass()), store));
		}
	}

	@Test
	public void headerAndFieldsFollowTheWireLayout() throws Exception {
		LoginRoomResp room = new LoginRoomResp();
		set(room, "roomId", 4000000000L);
		set(room, "heartbeat", 65535);
		// Only roomId and heartbeat are set; the other fields written are the primitive ones the
		// existing comment lists.
		byte[] body = TlvCodecUtil.encodeTlvSignal(room, store.getTlvFieldMeta(LoginRoomResp.class), store);
		// tag, 2-byte length, value; in tag order; the primitive byte fields (6, 13, 18, 19) always go out
		assertArrayEquals(new byte[] { 1, 0, 4, (byte) 0xee, 0x6b, 0x28, 0, 2, 0, 2, (byte) 0xff, (byte) 0xff,
				6, 0, 1, 0, 13, 0, 1, 0, 18, 0, 1, 0, 19, 0, 1, 0, (byte) 208, 0, 4, 0, 0, 0, 0 }, body);

		byte[] frame = TlvCodecUtil.encodeSignal(KEY, room, store);
		// Encryption doesn't change the body's length, so the frame is the body plus the 10-byte
		// header.
		assertEquals(10 + body.length, frame.length);
		// The last header byte is the total frame length; the frame is under 256 bytes, so the
		// high byte of the length at offset 8 is 0.
		assertArrayEquals(new byte[] { 1, 1, 1, 0, 2, 0, 0, 1, 0, (byte) frame.length }, Arrays.copyOf(frame, 10));
	}

	@Test
	public void unknownAndTruncatedFieldsAreSkipped() throws Exception {
		// tag 99 is not a LoginRoomResp field; tag 1 is roomId; the last field claims more bytes than remain
		byte[] body = { 99, 0, 1, 42, 1, 0, 4, 0, 0, 0, 9, 2, 0, 9, 1 };
		// Read as tag, 2-byte length, value: 99,0,1,42 is an unknown field and skipped; 1,0,4 with
		// 0,0,0,9 sets roomId to 9; 2,0,9 claims nine bytes where one remains, so it is dropped
		// and heartbeat stays null.
		LoginRoomResp room = (LoginRoomResp) TlvCodecUtil.decodeTlvSignal(body, LoginRoomResp.class,
				store.getTlvFieldMeta(LoginRoomResp.class), store);
		assertEquals(Long.valueOf(9), room.getRoomId());
		assertNull(get(room, "heartbeat"));

		// Module tag 1 with msgCode 0x7fffffff matches no registered class, so decoding by header
		// yields null instead of an object.
		TlvAccessHeader header = new TlvAccessHeader();
		header.setTag((byte) 1);
		header.setMsgCode(0x7fffffff);
		assertNull(TlvCodecUtil.decodeTlvSignal(header, body, store));
	}

	/** Splits a frame as a reader does: header, body, decrypt, decode by (module, msgCode). */
	public static TlvSignal readFrame(byte[] frame, TlvStore store) throws Exception {
		// The header's length field counts the whole frame, header included.
		TlvAccessHeader header = TlvCodecUtil.decodeHeader(TlvAccessHeader.class, Arrays.copyOf(frame, 10), store);
		assertEquals(frame.length, header.getLength().intValue());
		byte[] body = Arrays.copyOfRange(frame, 10, frame.length);
		// decrypt works on body in place; decoding then reads the same array.
		DataEncrypt.decrypt(header.getEncrypted(), KEY, body, body.length);
		return TlvCodecUtil.decodeTlvSignal(header, body, store);
	}

	/**
	 * Builds one element of the xMix list of nested objects.
	 */
	static MixAudioInfo mix(String uuid, int terminal) throws Exception {
		MixAudioInfo info = new MixAudioInfo();
		set(info, "uuid", uuid);
		set(info, "terminal", terminal);
		return info;
	}

	/**
	 * getDeclaredField sees only fields declared by the object's own class, not inherited ones; a
	 * missing name throws NoSuchFieldException.
	 */
	public static void set(Object target, String name, Object value) throws Exception {
		Field field = target.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}

	/**
	 * Returns the field's value boxed; an unset reference field gives null.
	 */
	public static Object get(Object target, String name) throws Exception {
		Field field = target.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(target);
	}

	/** Compares every @TlvSignalField field, descending into nested signals and lists. */
	static void assertFieldsEqual(Object expected, Object actual) throws Exception {
		// Nested signals must have the same class and are compared field by field, lists by size
		// and element, and byte arrays by content, since array equals compares identity. Anything
		// else uses equals, so a Long 9 against an Integer 9 fails.
		if (expected instanceof TlvSignal) {
			assertEquals(expected.getClass(), actual.getClass());
			for (Field field : expected.getClass().getDeclaredFields()) {
				// Only fields marked @TlvSignalField take part; other fields, such as a header,
				// are not compared.
				if (field.getAnnotation(TlvSignalField.class) != null) {
					field.setAccessible(true);
					assertFieldsEqual(field.get(expected), field.get(actual));
				}
			}
		} else if (expected instanceof List) {
			assertEquals(((List<?>) expected).size(), ((List<?>) actual).size());
			for (int i = 0; i < ((List<?>) expected).size(); i++) {
				assertFieldsEqual(((List<?>) expected).get(i), ((List<?>) actual).get(i));
			}
		} else if (expected instanceof byte[]) {
			assertArrayEquals((byte[]) expected, (byte[]) actual);
		} else {
			assertEquals(expected, actual);
		}
	}
}
