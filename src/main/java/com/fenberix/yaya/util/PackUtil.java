package com.fenberix.yaya.util;

/**
 * Layout: param1 in bits 28-31, param2 in bits 24-27, param3 in bits 16-23, param4 in bits 8-15,
 * param5 in bits 0-7.
 */
public class PackUtil {
	
	/**
	 * 压缩五个数据到一个int值中
	 * 
	 * @param param1
	 * @param param2
	 * @param param3
	 * @param param4
	 * @param param5
	 * @return 压缩好的结果
	 */
	public static int packFields(int param1, int param2, int param3, int param4, int param5) {
		int tmpByte =0;
		// Inputs are not masked, so a value wider than its field overlaps the neighbouring fields;
		// e.g. param2 = 0x1F sets bit 28 as well.
		tmpByte = tmpByte | (param1<<28);
		tmpByte = tmpByte | (param2<<24);
		tmpByte = tmpByte | (param3<<16);
		tmpByte = tmpByte | (param4 << 8);
		tmpByte = tmpByte | (param5);
		return tmpByte;
	}
}
