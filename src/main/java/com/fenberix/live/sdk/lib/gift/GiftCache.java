/*
 * Holds gift data in public static lists and one map keyed by id, shared by any code in the
 * process that reads or fills them. Nothing here fills them. getGiftInfo only looks in
 * giftInfoMap, so it returns null until something else has added that id.
 */
package com.fenberix.live.sdk.lib.gift;

import com.fenberix.yaya.network.tlv2.protocol.sidebar.MatInfo;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.PropInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 礼物缓存数据
 */
public class GiftCache {

	public static List<GiftInfo> giftInfoList = new ArrayList<GiftInfo>();
	public static List<GiftInfo> personGiftInfoList = new ArrayList<GiftInfo>();  //个人礼物
	public static List<GiftInfo> gRoomGiftInfoList = new ArrayList<GiftInfo>();  //频道房礼物
	public static List<GiftInfo> tqGiftInfoList = new ArrayList<GiftInfo>();   //排队礼物
	public static List<GiftInfo> carGiftInfoList = new ArrayList<GiftInfo>();   //座驾
	public static List<GiftInfo> vipInfoList = new ArrayList<GiftInfo>();   //vip
	public static List<GiftInfo> propertyInfoList = new ArrayList<GiftInfo>();   //道具 
	/**
	 * getGiftInfo reads only this map. A gift that was added to one of the lists but not here is
	 * not found by it.
	 */
	public static HashMap<Long,GiftInfo> giftInfoMap = new HashMap<Long, GiftInfo>(); //礼物map
	public static List<MatInfo> matInfoList = new ArrayList<MatInfo>(); 
	public static List<PropInfo> propInfos = new ArrayList<PropInfo>();
	public static List<GiftInfo> sofaInfoList = new ArrayList<GiftInfo>();   //沙发 
	public static List<GiftInfo> LabaInfoList = new ArrayList<GiftInfo>();
	public static List<GiftInfo> LuckyInfoList = new ArrayList<GiftInfo>();  //幸运规则内的幸运礼物
	public static List<GiftInfo> specialInfoList = new ArrayList<GiftInfo>();  //特殊类型礼物
	public static List<GiftInfo> funnyGiftInfoList = new ArrayList<GiftInfo>();  //趣玩礼物
	public static List<GiftInfo> entityGiftList = new ArrayList<GiftInfo>();  //实物礼物

	
	public static GiftInfo getGiftInfo(Long itemId){
		return giftInfoMap.get(itemId);
	}
}
