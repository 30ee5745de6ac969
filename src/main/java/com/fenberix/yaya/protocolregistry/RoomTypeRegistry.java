/*
 * Registers the room feature's message classes with a caller-supplied DefaultTlvStore by calling
 * addTypeMetaCache once per class, thirty-nine calls in one straight run. Besides request/response
 * pairs, it passes standalone classes such as TerminalInfo, QueryUserShowInfo, the guard info
 * classes, EggItem and PrizeItem, each in its own call. The list also draws on the goldegg and
 * livepage packages, not only room. Nothing is caught, so the first exception stops the run.
 */
package com.fenberix.yaya.protocolregistry;

import com.fenberix.yaya.network.tlv2.DefaultTlvStore;
import com.fenberix.yaya.network.tlv2.protocol.goldegg.BuyEggReq;
import com.fenberix.yaya.network.tlv2.protocol.goldegg.BuyEggsResp;
import com.fenberix.yaya.network.tlv2.protocol.goldegg.EggItem;
import com.fenberix.yaya.network.tlv2.protocol.goldegg.PrizeItem;
import com.fenberix.yaya.network.tlv2.protocol.goldegg.QueryEggsReq;
import com.fenberix.yaya.network.tlv2.protocol.goldegg.QueryEggsResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.QueryUserShowInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryHistoryRoomsReq;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryHistoryRoomsResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryRoomHeadlineInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryRoomHeadlineInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryRoomHotRankReq;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryRoomHotRankResp;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.BuyHornReq;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.BuyHornResp;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.BuyMatReq;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.BuyMatResp;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.BuyVipReq;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.BuyVipResp;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.GiveItemReq;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.GiveItemResp;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.UsePackageItemReq;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.UsePackageItemResp;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.GuardExpireInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.QueryGuardDetailInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.QueryGuardInfosReq;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.QueryGuardInfosResp;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.QueryGuardMetaInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.QueryGuardPlanInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.QueryRoomGuardReq;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.QueryRoomGuardResp;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.RoomGuardUserInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.UserBuyGuardReq;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.UserBuyGuardResp;
import com.fenberix.yaya.network.tlv2.protocol.room.phonelive.ChairMicActiveNoticeReq;
import com.fenberix.yaya.network.tlv2.protocol.room.phonelive.ChairMicActiveNoticeResp;
import com.fenberix.yaya.network.tlv2.protocol.room.phonelive.DrawGiftIncomeReq;
import com.fenberix.yaya.network.tlv2.protocol.room.phonelive.DrawGiftIncomeResp;
import com.fenberix.yaya.network.tlv2.protocol.room.phonelive.TerminalInfo;

/**
 * Declares no fields; the static method below is its only behaviour.
 */
public class RoomTypeRegistry {
	
	/**
	 * Needs a non-null store, or a NullPointerException is thrown at the first call. Exceptions
	 * from addTypeMetaCache leave through the declared throws Exception. Classes before the
	 * failing call have already been handed over, and those after it are not passed.
	 */
	public static void registerTypes(DefaultTlvStore store) throws Exception {	
        // TerminalInfo here and QueryUserShowInfo a few calls later are single classes with no
        // request/response partner in this list.
        store.addTypeMetaCache(TerminalInfo.class);
		store.addTypeMetaCache(DrawGiftIncomeReq.class);
		store.addTypeMetaCache(DrawGiftIncomeResp.class);
		store.addTypeMetaCache(ChairMicActiveNoticeReq.class);
		store.addTypeMetaCache(ChairMicActiveNoticeResp.class);
		store.addTypeMetaCache(QueryUserShowInfo.class);
		store.addTypeMetaCache(QueryHistoryRoomsReq.class);
	    store.addTypeMetaCache(QueryHistoryRoomsResp.class);
        store.addTypeMetaCache(QueryRoomHeadlineInfoReq.class);
        store.addTypeMetaCache(QueryRoomHeadlineInfoResp.class);        
        // The guard block mixes three pairs with five single classes. The pairs are guard infos,
        // user buy guard and room guard; the singles are detail, meta, plan, room guard user and
        // expire info.
        store.addTypeMetaCache(QueryGuardDetailInfo.class);
        store.addTypeMetaCache(QueryGuardMetaInfo.class);
        store.addTypeMetaCache(QueryGuardInfosReq.class);
        store.addTypeMetaCache(QueryGuardInfosResp.class);       
        store.addTypeMetaCache(QueryGuardPlanInfo.class);
        store.addTypeMetaCache(UserBuyGuardReq.class);
        store.addTypeMetaCache(UserBuyGuardResp.class);
        store.addTypeMetaCache(QueryRoomGuardReq.class);
        store.addTypeMetaCache(QueryRoomGuardResp.class);
        store.addTypeMetaCache(RoomGuardUserInfo.class);
        store.addTypeMetaCache(GuardExpireInfo.class);
        // The hot-rank pair closes the classes from the room package itself. The calls that follow
        // take classes from the goldegg and buygift packages.
        store.addTypeMetaCache(QueryRoomHotRankReq.class);
        store.addTypeMetaCache(QueryRoomHotRankResp.class);
        
		//砸金蛋协议
        store.addTypeMetaCache(BuyEggReq.class);
        store.addTypeMetaCache(BuyEggsResp.class);
        // EggItem and PrizeItem sit between the buy and query egg pairs as single classes.
        store.addTypeMetaCache(EggItem.class);
        store.addTypeMetaCache(PrizeItem.class);
        store.addTypeMetaCache(QueryEggsReq.class);
        store.addTypeMetaCache(QueryEggsResp.class);
 
		//购买物品协议
        store.addTypeMetaCache(BuyHornReq.class);
        store.addTypeMetaCache(BuyHornResp.class);
        store.addTypeMetaCache(BuyMatReq.class);
        store.addTypeMetaCache(BuyMatResp.class);
        // BuyVipReq and BuyVipResp come from room.buygift. They are separate classes from the
        // UserBuyVipReq and UserBuyVipResp passed by VipTypeRegistry, so each set gets its own
        // calls.
        store.addTypeMetaCache(BuyVipReq.class);
        store.addTypeMetaCache(BuyVipResp.class);
        
        //提交礼品协议
        store.addTypeMetaCache(GiveItemReq.class);
        store.addTypeMetaCache(GiveItemResp.class);
        
        // 使用小喇叭和MAT卡 
        store.addTypeMetaCache(UsePackageItemReq.class);
        // This is the last of the thirty-nine calls; the method returns normally only after it
        // completes without throwing.
        store.addTypeMetaCache(UsePackageItemResp.class);
	}
}
