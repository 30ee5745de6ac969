/*
 * Registers the lucky-lottery message types with a DefaultTlvStore in one static call, handing
 * each class to addTypeMetaCache so the store holds type metadata for it. The list covers the
 * request and response classes plus the QueryLotteryRecord and QueryLotteryStatistics models that
 * QueryLotteryInfoResp nests in lists.
 */
package com.fenberix.yaya.network.tlv2.protocol.luckylottery;

import com.fenberix.yaya.network.tlv2.DefaultTlvStore;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.model.QueryLotteryRecord;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.model.QueryLotteryStatistics;

/**
 * @ClassName: LuckyLotteryProtocol
 */
public class LuckyLotteryProtocol {

    /**
     * 初始化协议数据
     * @param tlvStore
     * @throws Exception
     */
    public static void initProtocol(DefaultTlvStore tlvStore) throws Exception {
        // The calls run in order and any exception propagates out, so a failure leaves every class
        // after it unregistered.
        tlvStore.addTypeMetaCache(QueryLotteryDetailReq.class);
        tlvStore.addTypeMetaCache(QueryLotteryDetailResp.class);
        tlvStore.addTypeMetaCache(QueryLotteryInfoReq.class);
        tlvStore.addTypeMetaCache(QueryLotteryInfoResp.class);
        tlvStore.addTypeMetaCache(QueryLotteryRecordReq.class);
        tlvStore.addTypeMetaCache(QueryLotteryRecordResp.class);
        tlvStore.addTypeMetaCache(ReceiveLotteryItemReq.class);
        tlvStore.addTypeMetaCache(ReceiveLotteryItemResp.class);
        tlvStore.addTypeMetaCache(SaveLotteryDeliveryReq.class);
        tlvStore.addTypeMetaCache(SaveLotteryDeliveryResp.class);
        tlvStore.addTypeMetaCache(StartLotteryReq.class);
        tlvStore.addTypeMetaCache(StartLotteryResp.class);
        // The nested list element types are registered alongside the messages that contain them.
        tlvStore.addTypeMetaCache(QueryLotteryRecord.class);
        tlvStore.addTypeMetaCache(QueryLotteryStatisticsReq.class);
        tlvStore.addTypeMetaCache(QueryLotteryStatisticsResp.class);
        tlvStore.addTypeMetaCache(QueryLotteryStatistics.class);
        tlvStore.addTypeMetaCache(QueryLotteryFreeCountReq.class);
        tlvStore.addTypeMetaCache(QueryLotteryFreeCountResp.class);
    }

}
