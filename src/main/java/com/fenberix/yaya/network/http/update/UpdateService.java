/*
 * Builds an update-check request from device and app details and dispatches it through EventBus
 * rather than calling the HTTP layer directly. getUpdateInfo wraps the details under command 100
 * and posts them with a sequence number; the singleton, registered for onGetDownInfoReq events,
 * receives that post in onGetDownInfoReqAsync, whose Async suffix makes EventBus run it off the
 * posting thread, and passes the payload and sequence number to the HTTP update request. onDestroy
 * unregisters and drops the singleton so the next getInstance builds and registers a fresh one.
 */
package com.fenberix.yaya.network.http.update;

import android.content.Context;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.network.http.json.GetDownInfoReq;
import com.fenberix.yaya.network.http.json.HttpUpdateInfoPostRequest;
import com.fenberix.yaya.network.http.json.JsonReqRespObj;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

public class UpdateService {
	 /**
     * 获取更新信息请求协议
     */
    public static final int UPDATE_REQ_CMD = 100;

    /**
     * 获取更新信息响应协议
     */
    public static final int UPDATE_RESP_CMD = 101;
	
    private static final String TAG = UpdateService.class.getSimpleName();

	
	private static UpdateService updateService;
    
    /**
     * 单例
     */
    public static UpdateService getInstance() {
        // The first call constructs the instance, which registers it with EventBus; later calls
        // reuse it until onDestroy clears the field.
        if (null == updateService) {
        	updateService = new UpdateService();
            return updateService;
        } else {
            return updateService;
        }
    }
    
    private UpdateService() {
        // 注册异步事件
        EventBus.getDefault().register(this, "onGetDownInfoReq");
    }
    
    /**
     * 获取更新信息
     */
    public void getUpdateInfo(Context context,Long SeqNum) {
        JsonReqRespObj jsonReqRespObj = new JsonReqRespObj();
        UpdateDownInfo updateDownInfo = new UpdateDownInfo();
        // These conversions throw NumberFormatException when DeviceInfo returns non-numeric text,
        // e.g. terminal type "a", and Byte.parseByte also rejects values outside -128..127 such as
        // "200".
        updateDownInfo.setAppid(Integer.valueOf(String.valueOf(DeviceInfo.getAppId())));
        updateDownInfo.setPhone_uuid(UuidUtil.getPhoneUuid());
        updateDownInfo.setTerminal_type(Byte.parseByte(DeviceInfo.getTerminalType()));
        // The short casts wrap silently past 32767, e.g. a version code of 70000 becomes 4464.
        updateDownInfo.setTerminal_version((short)DeviceInfo.getTerminalVersion());
        updateDownInfo.setVersion((short) DeviceInfo.getVersionCode(context));
        updateDownInfo.setCpu(Byte.parseByte(DeviceInfo.getCpu()));
        updateDownInfo.setManufacturer(DeviceInfo.getManufacturer());
        updateDownInfo.setMobile_type(DeviceInfo.getMobileType());
        updateDownInfo.setImei(DeviceInfo.getImei(context));
        updateDownInfo.setDisplay(DeviceInfo.getDisplay(context));
        UpdateInfoReq updateInfoReq = new UpdateInfoReq();
        updateInfoReq.setxUpdateInfo(updateDownInfo);
        jsonReqRespObj.setCmd(UPDATE_REQ_CMD);
        jsonReqRespObj.setObj(updateInfoReq);

        GetDownInfoReq getDownInfoReq = new GetDownInfoReq();
        getDownInfoReq.setJsonReqRespObj(jsonReqRespObj);
        getDownInfoReq.setSeqNum(SeqNum);
        // Posting hands the request to the subscriber below; once onDestroy has unregistered the
        // instance, nothing handles it.
        EventBus.getDefault().post(getDownInfoReq);
    }

    public void onGetDownInfoReqAsync(GetDownInfoReq event) {
    	Logger.info(TAG, "onGetDownInfoReqAsyncGetDownInfoReq");
        if (null != event) {
        	HttpUpdateInfoPostRequest.checkUpdateInfo(event.getJsonReqRespObj(), event.getSeqNum());
        }
    }
    
    /**
     * Clearing the static field after unregistering keeps getInstance from returning an instance
     * that no longer receives events.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        updateService = null;
    }
	
}
