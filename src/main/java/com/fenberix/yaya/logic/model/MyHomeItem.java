/*
 * Row data for a menu list: an int type, an image resource id, optional content and two dot flags,
 * plus a display name looked up from string resources at construction.
 */
package com.fenberix.yaya.logic.model;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;

public class MyHomeItem {

	public int type;
	public int imageId;
	public String typeName;
	public String content;

	private boolean showCricle = false;
	private boolean showMsgCricle = false;

	/**
	 * typeName is computed once here; a later change to the public type field does not update it.
	 */
	public MyHomeItem(int type, int imageId) {
		this.type = type;
		this.imageId = imageId;
		typeName = getTypeName(type);
	}

	/**
	 * Same as the two-argument form but also stores content, which otherwise stays null.
	 */
	public MyHomeItem(int type, int imageId, String content) {
		this.type = type;
		this.imageId = imageId;
		this.content = content;
		typeName = getTypeName(type);
	}

	/**
	 * Maps 1 to 6 to string resources through the application context; 0 and any other value give
	 * an empty name. For example, type 3 yields the R.string.my_home_wallet text. The context must
	 * be available when an item is built.
	 */
	private String getTypeName(int typeId) {
		String name = "";
		switch (typeId) {
		case 0:
			name = "";
			break;
		case 1:
			name = YayaApplication.getContext().getString(R.string.group_my);
			break;
		case 2:
			name = YayaApplication.getContext().getString(R.string.my_attention);
			break;
		case 3:
			name = YayaApplication.getContext().getString(R.string.my_home_wallet);
			break;
		case 4:
			name = YayaApplication.getContext().getString(R.string.my_gift);
			break;
		case 5:
			name = YayaApplication.getContext().getString(R.string.black_name_list);
			break;
		case 6:
			name = YayaApplication.getContext().getString(R.string.system_settings);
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

	public boolean getShowCricle() {
		return showCricle;
	}

	public void setShowCricle(boolean showCricle) {
		this.showCricle = showCricle;
	}

	public boolean isShowMsgCricle() {
		return showMsgCricle;
	}

	public void setShowMsgCricle(boolean showMsgCricle) {
		this.showMsgCricle = showMsgCricle;
	}

	@Override
	public String toString() {
		return "MyHomeItem [type=" + type + ", imageId=" + imageId
				+ ", typeName=" + typeName + ", content=" + content
				+ ", showCricle=" + showCricle + ", showMsgCricle="
				+ showMsgCricle + "]";
	}

	
}
