/*
 * Callback for a click on a backpack entry, passing its PackageUserInfo and a height.
 */
package com.fenberix.live.sdk.lib.listener;

import com.fenberix.yaya.network.tlv2.packet.girl.PackageUserInfo;

public interface OnClickPackageListener {
	/**
	 * 点击礼物
	 * @param packageInfo
	 * @param height
	 */
	public void onClickGift(PackageUserInfo packageInfo, int height);
}
