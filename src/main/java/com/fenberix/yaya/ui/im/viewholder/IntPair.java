/*
 * Holds two int values fixed at construction; VoiceClickListener posts one through EventBus.
 */
package com.fenberix.yaya.ui.im.viewholder;

public class IntPair {
	private int first;
	private int second;

	public IntPair(int v1, int v2) {
		this.first = v1;
		this.second = v2;
	}

	public int getFirst() {
		return first;
	}

	public int getSecond() {
		return second;
	}

}
