/*
 * Row data for a settings field: a type, its content and a label taken from string resources when
 * the item is built.
 */
package com.fenberix.yaya.logic.model;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;

/****
 * 设置数据实体类
 */
public class UserInfoItem {

	public int type;
	public String typeName;
	public String content;

	public UserInfoItem(int type, String content) {
		this.type = type;
		this.content = content;
		typeName = getTypeName(type);

	}

	/**
	 * Uses the same codes as UserDataItem for 0 to 5 but has no hobby entry, so 6 and every other
	 * value give an empty label. It needs the application context at construction.
	 */
	private String getTypeName(int typeId) {
		String name = "";
		switch (typeId) {
		// 昵称
		case 0:
			name = YayaApplication.getContext().getString(R.string.nickname2);
			break;
		// 个性签名
		case 1:
			name = YayaApplication.getContext().getString(R.string.friend_signature);
			break;
		// 语音介绍
		case 2:
			name = YayaApplication.getContext().getString(R.string.voice_introduce);
			break;
		// 用户名和密码
		case 3:
			name = YayaApplication.getContext().getString(R.string.set_username_password);
			break;

		// 性别
		case 4:
			name = YayaApplication.getContext().getString(R.string.sex2);
			break;
		// 生日
		case 5:
			name = YayaApplication.getContext().getString(R.string.friend_birthday);
			break;

		}
		return name;
	}

}
