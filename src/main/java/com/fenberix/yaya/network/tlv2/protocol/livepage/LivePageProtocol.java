/*
 * Registers the live-page message and value classes with a DefaultTlvStore by handing each class
 * to addTypeMetaCache in turn. Requests go in paired with their replies, and value types sit in
 * their own groups. initProtocol declares throws Exception, so a failure in any call ends it, and
 * every class listed after that call stays unregistered.
 */
package com.fenberix.yaya.network.tlv2.protocol.livepage;

import com.fenberix.yaya.network.tlv2.DefaultTlvStore;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.QueryChairClassInfo;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.QueryClassRoomInfo;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.QueryShowDynamicInfo;

/**
 * 注册直播信令
 * 
 */
public class LivePageProtocol {

    /**
     * 注册直播模块信令
     */
    public static void initProtocol(DefaultTlvStore tlvStore) throws Exception {

        // vo
        tlvStore.addTypeMetaCache(QueryChairClassInfo.class);
        // QueryChairClassInfo and QueryClassRoomInfo are the element types of the lists in the
        // first two replies registered below.
        tlvStore.addTypeMetaCache(QueryClassRoomInfo.class);

        // 分页查询直播状态信息
        tlvStore.addTypeMetaCache(QueryChairClassInfoReq.class);
        tlvStore.addTypeMetaCache(QueryChairClassInfoResp.class);

        // 查询同分类下正在直播的房间列表
        tlvStore.addTypeMetaCache(QueryClassRoomInfoReq.class);
        tlvStore.addTypeMetaCache(QueryClassRoomInfoResp.class);

        // 获取关注房间中有正在直播的房间信息
        tlvStore.addTypeMetaCache(QueryFocusChairRoomInfoReq.class);
        tlvStore.addTypeMetaCache(QueryFocusChairRoomInfoResp.class);

        // 随机查询直播状态信息
        tlvStore.addTypeMetaCache(QueryRandomChairInfoReq.class);
        tlvStore.addTypeMetaCache(QueryRandomChairInfoResp.class);

        // 批量查询显示动态信息
        tlvStore.addTypeMetaCache(AchieveShowDynamicInfoReq.class);
        tlvStore.addTypeMetaCache(AchieveShowDynamicInfoResp.class);

        // vo
        tlvStore.addTypeMetaCache(QueryShowDynamicInfo.class);
    }
}
