/*
 * Finds gift info by id with a linear scan of the shared PwPropLogic.playGiftInfos list and
 * returns the first match or null.
 */
package com.fenberix.live.sdk.lib.utils;

import com.fenberix.yaya.logic.PwPropLogic;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.PlayGiftInfo;

/**
 * 礼物信息工具类
 *
 */
public class PwGiftUtils {
	//根据礼物id 去找礼物信息
	public static PlayGiftInfo getGiftinfo(Long id){
		if (PwPropLogic.playGiftInfos != null && PwPropLogic.playGiftInfos.size() > 0) {
			for (PlayGiftInfo giftInfo : PwPropLogic.playGiftInfos) {
				// id must be non-null here, because equals is called on it.
				if (id.equals(giftInfo.getGiftId())) {
					return giftInfo;
				}
			}
		}
		return null;
	}
}
