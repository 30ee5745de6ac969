/*
 * Turns TlvSignal objects into framed bytes and back, using field descriptions from a TlvStore.
 * encodeSignal builds a default header when the signal has none, then encodes the body field by
 * field. It passes the body to DataEncrypt, optionally gzips it, sets the header length and
 * prepends the header. Decoding comes in two separate steps: decodeHeader reads the fixed header,
 * and decodeTlvSignal finds the class for (moduleId, msgCode) and fills a new instance from the
 * TLV body. Neither decode method decrypts or unzips, so the body they receive must already be
 * plain TLV.
 */
package com.fenberix.yaya.network.tlv2;

import com.fenberix.sdk.actual.logic.encrypt.DataEncrypt;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Bits;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Convertor;
import com.fenberix.yaya.network.tlv2.protocol.convertor.ConvertorFactory;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;
import com.fenberix.yaya.network.tlv2.transform.ByteArrayTransformer;
import com.fenberix.yaya.network.tlv2.transform.ByteTransformer;
import com.fenberix.yaya.network.tlv2.transform.DoubleTransformer;
import com.fenberix.yaya.network.tlv2.transform.FloatTransformer;
import com.fenberix.yaya.network.tlv2.transform.IntegerTransformer;
import com.fenberix.yaya.network.tlv2.transform.LongTransformer;
import com.fenberix.yaya.network.tlv2.transform.ShortTransformer;
import com.fenberix.yaya.network.tlv2.transform.StringTransformer;
import com.fenberix.yaya.network.tlv2.transform.TlvSignalTransformer;
import com.fenberix.yaya.network.tlv2.transform.Transformer;
import com.fenberix.yaya.util.ArrayUtil;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * TLV编解码：
 * 帧 = 10字节消息头(TlvAccessHeader) + 消息体；
 * 消息体由若干TLV字段组成：tag(1字节) + length(2字节，大端) + value；
 * 数值按@TlvSignalField的unsigned决定宽度，字符串为UTF-8，嵌套对象的value为其自身的TLV字段，
 * List字段的每个元素各占一个同tag的字段。
 */
public class TlvCodecUtil {

	/**
	 * Encrypted flag given to headers that encodeSignal builds itself.
	 */
	private static final byte ENCRYPTED = (byte) 1;

	/**
	 * Compared with the header's compresed flag to decide whether to gzip. Default headers set
	 * that flag to 0, so they are never zipped.
	 */
	private static final byte COMPRESED = (byte) 1;

	/**
	 * Boxed and primitive classes share one transformer instance. The map is filled once in the
	 * static block and only read afterwards.
	 */
	private static final Map<Class, Transformer> TRANSFORMERS = new HashMap<Class, Transformer>();

	/**
	 * Fallback for any TlvSignal subtype, used for nested objects that have no entry in
	 * TRANSFORMERS.
	 */
	private static final Transformer SIGNAL_TRANSFORMER = new TlvSignalTransformer();

	static {
		Transformer byteTransformer = new ByteTransformer();
		Transformer shortTransformer = new ShortTransformer();
		Transformer integerTransformer = new IntegerTransformer();
		Transformer longTransformer = new LongTransformer();
		Transformer floatTransformer = new FloatTransformer();
		Transformer doubleTransformer = new DoubleTransformer();
		TRANSFORMERS.put(Byte.class, byteTransformer);
		TRANSFORMERS.put(byte.class, byteTransformer);
		TRANSFORMERS.put(Short.class, shortTransformer);
		TRANSFORMERS.put(short.class, shortTransformer);
		TRANSFORMERS.put(Integer.class, integerTransformer);
		TRANSFORMERS.put(int.class, integerTransformer);
		TRANSFORMERS.put(Long.class, longTransformer);
		TRANSFORMERS.put(long.class, longTransformer);
		TRANSFORMERS.put(Float.class, floatTransformer);
		TRANSFORMERS.put(float.class, floatTransformer);
		TRANSFORMERS.put(Double.class, doubleTransformer);
		TRANSFORMERS.put(double.class, doubleTransformer);
		TRANSFORMERS.put(String.class, new StringTransformer());
		TRANSFORMERS.put(byte[].class, new ByteArrayTransformer());
	}

	/**
	 * 编码整帧：消息头 + 消息体（加密标志为1时用密钥加密，压缩标志为1时加密后再gzip）
	 */
	public static byte[] encodeSignal(byte[] key, TlvSignal signal, TlvStore store) {
		try {
			TlvAccessHeader header = signal.getHeader();
			// No header yet, so one is built from the class's @TlvMsg. A class without that
			// annotation fails here with a NullPointerException, which the catch below wraps.
			if (header == null) {
				TlvMsg tlvMsg = signal.getClass().getAnnotation(TlvMsg.class);
				header = new TlvAccessHeader();
				header.setVersion((byte) 1);
				header.setTag(tlvMsg.moduleId());
				header.setEncrypted(ENCRYPTED);
				header.setCompresed((byte) 0);
				header.setMsgCode(tlvMsg.msgCode());
				// Attached to the signal, so later encodes of the same object reuse this header
				// instead of building a new one.
				signal.setHeader(header);
			}
			byte[] body = encodeTlvSignal(signal, store.getTlvFieldMeta(signal.getClass()), store);
			// Called with the header's encrypted flag on the whole body. Since gzip runs
			// afterwards, a reader has to unzip before decrypting.
			DataEncrypt.encrypt(header.getEncrypted(), key, body, body.length);
			// getCompresed() returns a Byte, and comparing it with the byte constant unboxes it. A
			// null flag therefore throws here and comes out as IllegalStateException. An empty
			// body is never zipped.
			if (header.getCompresed() == COMPRESED && body.length > 0) {
				body = gzip(body);
			}
			// The length covers the header plus the final body. For example, a body that zips to
			// 50 bytes gives 60. It is set before encodeHeader runs, so the written header carries
			// it.
			header.setLength(TlvAccessHeader.HEADER_LENGTH + body.length);
			return ArrayUtil.concat(encodeHeader(header, store), body);
		} catch (Exception e) {
			// Any exception, checked or unchecked, leaves as an IllegalStateException that names
			// the signal class.
			throw new IllegalStateException("encodeSignal failed: " + signal.getClass().getName(), e);
		}
	}

	/**
	 * 编码消息体（未加密的TLV字段）
	 */
	@SuppressWarnings("unchecked")
	public static byte[] encodeTlvSignal(TlvSignal signal, Map<Integer, TlvFieldMeta> fieldMetas, TlvStore store) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Fields are written in the map's iteration order, which is ascending tag order for maps
		// from DefaultTlvStore. A null field, or one whose type has no transformer, writes
		// nothing.
		for (TlvFieldMeta fieldMeta : fieldMetas.values()) {
			Object value = fieldMeta.getField().get(signal);
			Transformer transformer = transformerOf(fieldMeta.getField());
			if (value == null || transformer == null) {
				continue;
			}
			// Each list element becomes its own record with the same tag. An empty list writes
			// nothing.
			if (value instanceof List) {
				for (Object element : (List) value) {
					// Tag and length are not written here, so the transformer's bytes must already
					// form the whole record. A null result is skipped by write.
					write(out, (byte[]) transformer.encode(element, fieldMeta, store));
				}
			} else {
				write(out, (byte[]) transformer.encode(value, fieldMeta, store));
			}
		}
		return out.toByteArray();
	}

	/**
	 * 按(moduleId, msgCode)找到登记的类型并解码消息体；未登记时返回null
	 */
	public static TlvSignal decodeTlvSignal(TlvAccessHeader header, byte[] payload, TlvStore store) throws Exception {
		return decodeTlvSignal(header.getTag(), header.getMsgCode(), payload, store);
	}

	/**
	 * 按(moduleId, msgCode)找到登记的类型并解码消息体；未登记时返回null
	 */
	public static TlvSignal decodeTlvSignal(byte moduleId, Integer msgCode, byte[] payload, TlvStore store) throws Exception {
		// A pair with no registered class returns null instead of throwing.
		Class clazz = store.getTypeMeta(moduleId, msgCode);
		if (clazz == null) {
			return null;
		}
		return decodeTlvSignal(payload, clazz, store.getTlvFieldMeta(clazz), store);
	}

	/**
	 * 把消息体解码为clazz的实例。未知tag被跳过；长度超出剩余字节的字段及其后的内容被忽略。
	 */
	@SuppressWarnings("unchecked")
	public static TlvSignal decodeTlvSignal(byte[] src, Class clazz, Map<Integer, TlvFieldMeta> fieldMetas, TlvStore store) throws Exception {
		// Needs a no-argument constructor; it may be private, because newInstance makes it
		// accessible.
		TlvSignal signal = (TlvSignal) newInstance(clazz);
		int position = 0;
		// Loops while at least a 3-byte tag-and-length prefix remains. A null src returns the
		// empty instance, and 1 or 2 trailing bytes are ignored.
		while (src != null && position + 3 <= src.length) {
			int tag = src[position] & 0xff;
			// The length is an unsigned big-endian short from 0 to 65535. For example, bytes 01 00
			// 05 mean tag 1 followed by a 5-byte value.
			int length = Bits.getUnsignedShort(src, position + 1);
			position += 3;
			// A length that runs past the end stops decoding. Fields set so far are kept, and the
			// partly filled object is returned.
			if (position + length > src.length) {
				break;
			}
			byte[] value = Arrays.copyOfRange(src, position, position + length);
			position += length;

			// An unknown tag is skipped after its bytes are consumed, so the records after it
			// still parse.
			TlvFieldMeta fieldMeta = fieldMetas.get(tag);
			if (fieldMeta == null) {
				continue;
			}
			Transformer transformer = transformerOf(fieldMeta.getField());
			if (transformer == null) {
				continue;
			}
			// For a List field the transformer is chosen by element type, so each record decodes
			// to one element.
			Object decoded = transformer.decode(value, fieldMeta, store);
			Field field = fieldMeta.getField();
			// Records with the same tag are appended in wire order. A list already present on the
			// new instance is appended to; otherwise one is created.
			if (List.class.isAssignableFrom(field.getType())) {
				List list = (List) field.get(signal);
				if (list == null) {
					list = new ArrayList();
					field.set(signal, list);
				}
				list.add(decoded);
			} else {
				// A repeated tag for a non-list field overwrites the earlier value, so the last
				// record wins.
				field.set(signal, decoded);
			}
		}
		return signal;
	}

	/**
	 * 编码消息头（按@TlvHeaderField的index顺序）
	 */
	@SuppressWarnings("unchecked")
	public static byte[] encodeHeader(TlvAccessHeader header, TlvStore store) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Header fields are written in index order. A null field becomes zeros of its width, so
		// later fields keep their offsets.
		for (TlvHeaderFieldMeta fieldMeta : store.getTlvHeaderFieldMeta(header.getClass())) {
			Class type = fieldMeta.getField().getType();
			Object value = fieldMeta.getField().get(header);
			if (value == null) {
				out.write(new byte[headerWidth(type, fieldMeta.getUnsigned())]);
			} else {
				// The converter is chosen by the field's declared type, and encode receives the
				// unsigned setting.
				out.write(((Convertor<Object, byte[]>) ConvertorFactory.build(type)).encode(value, fieldMeta.getUnsigned()));
			}
		}
		return out.toByteArray();
	}

	/**
	 * 解码消息头（按@TlvHeaderField的index顺序）
	 */
	public static <T> T decodeHeader(Class<T> clazz, byte[] src, TlvStore store) throws Exception {
		// Reads fields in the same index order and widths that encodeHeader writes. If src is
		// short, a field that runs past the end is zero-padded by copyOfRange, but a field that
		// starts past the end throws.
		T header = newInstance(clazz);
		int position = 0;
		for (TlvHeaderFieldMeta fieldMeta : store.getTlvHeaderFieldMeta(clazz)) {
			Class type = fieldMeta.getField().getType();
			int width = headerWidth(type, fieldMeta.getUnsigned());
			byte[] value = Arrays.copyOfRange(src, position, position + width);
			position += width;
			// decode gets no unsigned setting, so only the width of the slice reflects it.
			fieldMeta.getField().set(header, ConvertorFactory.build(type).decode(value));
		}
		return header;
	}

	/**
	 * 字段使用的转换器；List字段按元素类型选择，嵌套对象使用TlvSignalTransformer；无法编码的类型返回null
	 */
	private static Transformer transformerOf(Field field) {
		Class type = field.getType();
		if (List.class.isAssignableFrom(type)) {
			Type genericType = field.getGenericType();
			// A raw List has no element type to choose a transformer by, so the field is skipped
			// when encoding and when decoding.
			if (!(genericType instanceof ParameterizedType)) {
				return null;
			}
			Type elementType = ((ParameterizedType) genericType).getActualTypeArguments()[0];
			// An element type that is not a plain Class, such as List<List<String>> or a wildcard,
			// is skipped in the same way.
			if (!(elementType instanceof Class)) {
				return null;
			}
			type = (Class) elementType;
		}
		Transformer transformer = TRANSFORMERS.get(type);
		// The exact-class lookup runs first, so any TlvSignal subtype falls back to the
		// nested-signal transformer.
		if (transformer == null && TlvSignal.class.isAssignableFrom(type)) {
			transformer = SIGNAL_TRANSFORMER;
		}
		return transformer;
	}

	/**
	 * An explicit unsigned setting decides the width; otherwise the Java type does: byte 1, short
	 * 2, long or double 8, and any other type, including int and float, 4. For example, an Integer
	 * marked UINT16 is 2 bytes.
	 */
	private static int headerWidth(Class type, Unsigned unsigned) {
		if (unsigned == Unsigned.UINT8) {
			return 1;
		} else if (unsigned == Unsigned.UINT16) {
			return 2;
		} else if (unsigned == Unsigned.UINT32) {
			return 4;
		} else if (type == Byte.class || type == byte.class) {
			return 1;
		} else if (type == Short.class || type == short.class) {
			return 2;
		} else if (type == Long.class || type == long.class || type == Double.class || type == double.class) {
			return 8;
		}
		return 4;
	}

	private static void write(ByteArrayOutputStream out, byte[] bytes) throws Exception {
		if (bytes != null) {
			out.write(bytes);
		}
	}

	/**
	 * A private no-argument constructor also works here. A class without any no-argument
	 * constructor throws NoSuchMethodException.
	 */
	private static <T> T newInstance(Class<T> clazz) throws Exception {
		Constructor<T> constructor = clazz.getDeclaredConstructor();
		constructor.setAccessible(true);
		return constructor.newInstance();
	}

	private static byte[] gzip(byte[] src) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream gzipOut = new GZIPOutputStream(out);
		gzipOut.write(src);
		// close finishes the gzip stream and writes its trailer, so the array is only complete
		// after this call.
		gzipOut.close();
		return out.toByteArray();
	}
}
