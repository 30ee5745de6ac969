/*
 * Row data for an entry with an image id, optional content and a label picked by type from string
 * resources at construction.
 */
package com.fenberix.yaya.logic.model;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;

/****
 * 设置数据实体类
 */
public class UserOtherItem {

	
	public int type;
	public int imageId;
	public String typeName;
	public String content;

	public UserOtherItem(int type, int imageId, String content) {
		this.type = type;
		this.imageId = imageId;
		this.content = content;
		typeName = getTypeName(type);
	}

	/**
	 * content stays null with this form.
	 */
	public UserOtherItem(int type, int imageId) {
		this.type = type;
		this.imageId = imageId;
		typeName = getTypeName(type);
	}

	/**
	 * Maps 0 to 3 to R.string.group_my, family, guild and troop_team; any other value gives an
	 * empty label. Every lookup goes through the application context, so it must be set before an
	 * item is built.
	 */
	private String getTypeName(int typeId) {
		String name = "";
		switch (typeId) {
		//群我的
		case 0:
			name = YayaApplication.getContext().getString(R.string.group_my);
			break;
		//家族社团
		case 1:
			name = YayaApplication.getContext().getString(R.string.family);
			break;
		//公会团队
		case 2:
			name = YayaApplication.getContext().getString(R.string.guild);
			break;
		case 3:
			name = YayaApplication.getContext().getString(R.string.troop_team);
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
