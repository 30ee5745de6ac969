/*
 * Picks a byte-array convertor for each boxed or primitive numeric type. Integer types encode
 * through Bits.putLong, sized by width() from the Unsigned setting, and decode through
 * Bits.getLong before narrowing to their own type. Float and double travel as their IEEE bit
 * patterns. Any other class, such as String, ends in IllegalArgumentException.
 */
package com.fenberix.yaya.network.tlv2.protocol.convertor;

/**
 * 转换器工厂：按数值类型创建转换器
 */
public class ConvertorFactory {

	@SuppressWarnings("unchecked")
	public static <T> Convertor<T, byte[]> build(Class<T> clazz) throws Exception {
		if (clazz == Byte.class || clazz == byte.class) {
			return (Convertor<T, byte[]>) new ByteConvertor();
		} else if (clazz == Short.class || clazz == short.class) {
			return (Convertor<T, byte[]>) new ShortConvertor();
		} else if (clazz == Integer.class || clazz == int.class) {
			return (Convertor<T, byte[]>) new IntegerConvertor();
		} else if (clazz == Long.class || clazz == long.class) {
			return (Convertor<T, byte[]>) new LongConvertor();
		} else if (clazz == Float.class || clazz == float.class) {
			return (Convertor<T, byte[]>) new FloatConvertor();
		} else if (clazz == Double.class || clazz == double.class) {
			return (Convertor<T, byte[]>) new DoubleConvertor();
		}
		throw new IllegalArgumentException("no convertor for " + clazz);
	}

	/**
	 * 写出宽度：UINT8/UINT16/UINT32为1/2/4个字节，NONE为类型本身的宽度
	 */
	static int width(Unsigned unsigned, int naturalWidth) {
		// A null setting behaves like NONE, so the type keeps its own width.
		if (unsigned == null) {
			return naturalWidth;
		}
		switch (unsigned) {
		case UINT8:
			return 1;
		case UINT16:
			return 2;
		case UINT32:
			return 4;
		default:
			return naturalWidth;
		}
	}

	static class ByteConvertor implements Convertor<Byte, byte[]> {
		@Override
		public byte[] encode(Byte src, Unsigned unsigned) {
			// Byte -1 with NONE or UINT8 writes {0xff}; with UINT16 the sign-extended long gives
			// {0xff, 0xff}.
			return Bits.putLong(src, width(unsigned, 1));
		}

		@Override
		public Byte decode(byte[] src) {
			// getLong reads the bytes as unsigned and the cast keeps only the low 8 bits, so
			// {0xff} decodes back to -1.
			return (byte) Bits.getLong(src, 0, src.length);
		}
	}

	static class ShortConvertor implements Convertor<Short, byte[]> {
		@Override
		public byte[] encode(Short src, Unsigned unsigned) {
			return Bits.putLong(src, width(unsigned, 2));
		}

		@Override
		public Short decode(byte[] src) {
			return (short) Bits.getLong(src, 0, src.length);
		}
	}

	static class IntegerConvertor implements Convertor<Integer, byte[]> {
		@Override
		public byte[] encode(Integer src, Unsigned unsigned) {
			return Bits.putLong(src, width(unsigned, 4));
		}

		@Override
		public Integer decode(byte[] src) {
			// Four bytes {0xff, 0xff, 0xff, 0xff} read as 4294967295 and narrow to -1, while two
			// bytes {0xff, 0xff} stay 65535.
			return (int) Bits.getLong(src, 0, src.length);
		}
	}

	static class LongConvertor implements Convertor<Long, byte[]> {
		@Override
		public byte[] encode(Long src, Unsigned unsigned) {
			return Bits.putLong(src, width(unsigned, 8));
		}

		@Override
		public Long decode(byte[] src) {
			// No narrowing here, so a four-byte UINT32 value keeps its unsigned range; {0xb2,
			// 0xd0, 0x5e, 0x00} decodes to 3000000000.
			return Bits.getLong(src, 0, src.length);
		}
	}

	static class FloatConvertor implements Convertor<Float, byte[]> {
		@Override
		public byte[] encode(Float src, Unsigned unsigned) {
			// The unsigned setting is ignored; a float is written as four bytes of raw bits.
			return Bits.putInt(Float.floatToIntBits(src));
		}

		@Override
		public Float decode(byte[] src) {
			return Float.intBitsToFloat((int) Bits.getLong(src, 0, src.length));
		}
	}

	static class DoubleConvertor implements Convertor<Double, byte[]> {
		@Override
		public byte[] encode(Double src, Unsigned unsigned) {
			// Also ignores unsigned and writes eight bytes.
			return Bits.putLong(Double.doubleToLongBits(src), 8);
		}

		@Override
		public Double decode(byte[] src) {
			return Double.longBitsToDouble(Bits.getLong(src, 0, src.length));
		}
	}
}
