/*
 * Row data for an entry with an image id, optional content and a label chosen by type from string
 * resources.
 */
package com.fenberix.yaya.logic.model;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;

/****
 * 我关注的人及我的好友数据实体类
 */
public class UserFocusFriendsItem {

	public int type;
	public int imageId;
	public String typeName;
	public String content;

	public UserFocusFriendsItem(int type, int imageId, String content) {
		this.type = type;
		this.imageId = imageId;
		this.content = content;
		typeName = getTypeName(type);
	}

	/**
	 * content stays null with this form.
	 */
	public UserFocusFriendsItem(int type, int imageId) {
		this.type = type;
		this.imageId = imageId;
		typeName = getTypeName(type);
	}

	/**
	 * 0 gives R.string.my_attention and 1 gives R.string.my_friends; any other type gives an empty
	 * label.
	 */
	private String getTypeName(int typeId) {
		String name = "";
		switch (typeId) {
		case 0://我的关注
			name = YayaApplication.getContext().getString(R.string.my_attention);
			break;
		case 1://我的好友
			name = YayaApplication.getContext().getString(R.string.my_friends);
			break;
		}
		return name;
	}

	public int getImageId() {
		return imageId;
	}

	public void setImageId(int imageId) {
		this.imageId = imageId;
	}

}
