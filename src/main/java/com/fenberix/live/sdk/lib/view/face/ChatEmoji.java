/*
 * Immutable entry for one emoji. It holds the resolved drawable id, the text code it replaces, and
 * the drawable's name.
 */
package com.fenberix.live.sdk.lib.view.face;

/**
 * 一个表情：图片资源 id、文字代码(如 /wx)与图片资源名
 */
public class ChatEmoji {

	/** 表情图片的资源 id */
	private int id;

	/** 表情的文字代码 */
	private String character;

	/** 表情图片的资源名 */
	private String faceName;

	public ChatEmoji(int id, String character, String faceName) {
		this.id = id;
		this.character = character;
		this.faceName = faceName;
	}

	public int getId() {
		return id;
	}

	public String getCharacter() {
		return character;
	}

	public String getFaceName() {
		return faceName;
	}
}
