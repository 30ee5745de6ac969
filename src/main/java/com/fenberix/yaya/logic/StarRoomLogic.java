/*
 * Sends the star-room requests (contribution ranking, fast-speaks ranking and a star-chair score
 * increment) by wrapping each one in a ProxyEsbReq and posting it on the default EventBus. Each
 * envelope takes the request's msgCode, uses its moduleKey as the module id, and gets a freshly
 * generated uuid that is neither kept nor returned. The expected reply's message code and module
 * are read from the matching Resp class and set on the envelope, and no TimeoutManager
 * registration is made. These are instance methods with no state beyond TAG, so any StarRoomLogic
 * object behaves the same.
 */
package com.fenberix.yaya.logic;

import android.util.Log;

import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbReq;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.ui.room.star.rank.AddUserScoreReq;
import com.fenberix.yaya.ui.room.star.rank.AddUserScoreResp;
import com.fenberix.yaya.ui.room.star.rank.QueryContributionListReq;
import com.fenberix.yaya.ui.room.star.rank.QueryContributionListResp;
import com.fenberix.yaya.ui.room.star.rank.QueryFastSpeaksReq;
import com.fenberix.yaya.ui.room.star.rank.QueryFastSpeaksResp;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.TimeProvider;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

/**
 * 星级房间逻辑处理
 * 
 * 
 */
public class StarRoomLogic {
    private static final String TAG = "StarRoomLogic";

    /**
     * 星级房间 -- 贡献榜
     * 
     * @param starShowId
     * @param rankingPage
     * @param rankingPageSize
     */
    public void onQueryContributionListReq(Integer starShowId, Integer rankingPage, Integer rankingPageSize) {
        Log.d(TAG, "onQueryContributionListReq()");
        QueryContributionListReq req = new QueryContributionListReq();
        req.setStarShowId(starShowId);
        // Page size and page are passed through unchecked, so a null or zero value reaches the
        // encoder as given.
        req.setRankingPageSize(rankingPageSize);
        req.setRankingPage(rankingPage);
        long msgId = TimeProvider.getTime();

        ProxyEsbReq proxyReq = new ProxyEsbReq();
        proxyReq.setMsgId((long) req.msgCode);
        // The module id comes from the request's moduleKey field; the logic classes above use
        // moduleId instead.
        proxyReq.setModuleid((long) req.moduleKey);
        // The uuid is generated inline and not stored, so the caller never sees it. The expected
        // reply is described instead by the return code and module set below.
        proxyReq.setUuid(UuidUtil.generateUuid());
        try {
            // If encoding throws, the trace is printed and the envelope is still posted without
            // the body this call would have set.
            proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
        } catch (Exception e) {
            e.printStackTrace();
        }
        proxyReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryContributionListResp.class));
        proxyReq.setReturnModuleTag(TlvUtil.getModuleId(QueryContributionListResp.class));
        proxyReq.setHeader(TlvUtil.buildHeader(msgId, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));
        EventBus.getDefault().post(proxyReq);
    }

    /**
     * 快发榜
     * 
     * @param starShowId
     */
    public void onQueryFastSpeaksReq(Integer starShowId) {
        Log.d(TAG, "onQueryFastSpeaksReq()");
        QueryFastSpeaksReq req = new QueryFastSpeaksReq();
        // Only the star show id is sent; this ranking has no paging.
        req.setStarShowId(starShowId);
        long msgId = TimeProvider.getTime();
        ProxyEsbReq proxyReq = new ProxyEsbReq();
        proxyReq.setMsgId((long) req.msgCode);
        proxyReq.setModuleid((long) req.moduleKey);
        proxyReq.setUuid(UuidUtil.generateUuid());
        try {
            proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
        } catch (Exception e) {
            e.printStackTrace();
        }
        proxyReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryFastSpeaksResp.class));
        proxyReq.setReturnModuleTag(TlvUtil.getModuleId(QueryFastSpeaksResp.class));
        proxyReq.setHeader(TlvUtil.buildHeader(msgId, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));

        EventBus.getDefault().post(proxyReq);
    }

    /**
     * 增加明星椅排序分数
     * 
     * @param fenberixId
     * @param score
     */
    public void addStarChairScore(Long fenberixId, Integer score) {
        AddUserScoreReq req = new AddUserScoreReq();
        // The app id is the only device field sent. The score is passed unchecked, so its sign and
        // size are whatever the caller gives.
        req.setAppId(DeviceInfo.getAppId());
        req.setScore(score);
        req.setFenberixId(fenberixId);
        long msgId = TimeProvider.getTime();
        ProxyEsbReq proxyReq = new ProxyEsbReq();
        proxyReq.setMsgId((long) req.msgCode);
        proxyReq.setModuleid((long) req.moduleKey);
        proxyReq.setUuid(UuidUtil.generateUuid());
        try {
            proxyReq.setData(TlvUtil.encodeTlvSignalBody(req, YayaService.tlvStore));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reply code and module come from AddUserScoreResp and are set before the header is
        // built and the envelope is posted.
        proxyReq.setRetureMsgCode(TlvUtil.getMsgCode(AddUserScoreResp.class));
        proxyReq.setReturnModuleTag(TlvUtil.getModuleId(AddUserScoreResp.class));
        proxyReq.setHeader(TlvUtil.buildHeader(msgId, TlvUtil.getModuleId(proxyReq), TlvUtil.getMsgCode(proxyReq)));

        EventBus.getDefault().post(proxyReq);

    }

}
