/*
 * Passes three VIP request/response pairs to the given DefaultTlvStore through addTypeMetaCache,
 * one call each: VIP infos, user buy VIP and the plan package query.
 */
package com.fenberix.yaya.protocolregistry;

import com.fenberix.yaya.network.tlv2.DefaultTlvStore;
import com.fenberix.yaya.network.tlv2.protocol.vip.QueryVIPInfosReq;
import com.fenberix.yaya.network.tlv2.protocol.vip.QueryVIPInfosResp;
import com.fenberix.yaya.network.tlv2.protocol.vip.QueryVipPlanPackageReq;
import com.fenberix.yaya.network.tlv2.protocol.vip.QueryVipPlanPackageResp;
import com.fenberix.yaya.network.tlv2.protocol.vip.UserBuyVipReq;
import com.fenberix.yaya.network.tlv2.protocol.vip.UserBuyVipResp;

public class VipTypeRegistry {
	
	/**
	 * A null store fails at the first call, and the first exception thrown stops the remaining
	 * calls and propagates via throws Exception.
	 */
	public static void registerTypes(DefaultTlvStore store) throws Exception {
		store.addTypeMetaCache(QueryVIPInfosReq.class);
		store.addTypeMetaCache(QueryVIPInfosResp.class);
		store.addTypeMetaCache(UserBuyVipReq.class);
		store.addTypeMetaCache(UserBuyVipResp.class);
		store.addTypeMetaCache(QueryVipPlanPackageReq.class);
		store.addTypeMetaCache(QueryVipPlanPackageResp.class);
	}
}
