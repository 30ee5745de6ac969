/*
 * Both public methods run one private routine, so applying either twice with the same key restores
 * the original data.
 */
package com.fenberix.sdk.actual.logic.encrypt;

/**
 * TLV消息体加解密（两端相同）：加密标志为1时，消息体与由会话密钥（握手时服务器下发的32字节密钥）
 * 初始化的RC4密钥流逐字节异或；每个消息体都从密钥流的起点开始。加密与解密是同一运算，在原数组上进行。
 */
public class DataEncrypt {

	/**
	 * 消息头中表示“已加密”的标志值
	 */
	public static final byte ENCRYPTED = (byte) 1;

	/**
	 * 加密data的前length个字节
	 */
	public static void encrypt(byte encryptedFlag, byte[] key, byte[] data, int length) {
		crypt(encryptedFlag, key, data, length);
	}

	/**
	 * 解密data的前length个字节
	 */
	public static void decrypt(byte encryptedFlag, byte[] key, byte[] data, int length) {
		crypt(encryptedFlag, key, data, length);
	}

	private static void crypt(byte encryptedFlag, byte[] key, byte[] data, int length) {
		// Any other flag leaves data untouched, so unencrypted bodies pass through unchanged.
		if (encryptedFlag != ENCRYPTED) {
			return;
		}
		int[] state = new int[256];
		for (int i = 0; i < 256; i++) {
			state[i] = i;
		}
		// Key scheduling cycles through the key bytes with i % key.length; & 0xff turns signed
		// Java bytes into 0..255.
		for (int i = 0, j = 0; i < 256; i++) {
			j = (j + state[i] + (key[i % key.length] & 0xff)) & 0xff;
			int t = state[i];
			state[i] = state[j];
			state[j] = t;
		}
		// i and j restart at 0 on every call, and only the first length bytes of data change.
		for (int n = 0, i = 0, j = 0; n < length; n++) {
			i = (i + 1) & 0xff;
			j = (j + state[i]) & 0xff;
			int t = state[i];
			state[i] = state[j];
			state[j] = t;
			data[n] ^= state[(state[i] + state[j]) & 0xff];
		}
	}
}
