/*
 * Sends two payment requests, a price query and an order submission, and reports their outcome on
 * the default EventBus instead of returning it. Each builds a request object from its arguments
 * and DeviceInfo, serializes it with the shared Gson, and sends the Base64 (NO_WRAP) text of the
 * UTF-8 JSON as the body through the project's AsyncHttpClient. On result 0 the reply is decoded
 * into the response class and posted; otherwise an empty response with result -1 is posted, so
 * subscribers must register for GetAppPricesResp and IAppPayOrderResp.
 */
package com.fenberix.network.http.ipay;

import android.content.Context;
import android.util.Base64;

import com.fenberix.network.http.GsonProvider;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.http.UploadResultListener;
import com.fenberix.yaya.util.DeviceInfo;

import de.greenrobot.event.EventBus;

public class IAppPayLogic {
	/**
	 * 查询资费
	 * @param context
	 * @param fenberixId
	 */
	public static void getAppPricesReq(Context context, Long fenberixId) {
    	String uploadUrl = ConfigManager.getInstance().getWebUrl() + "/iapppay/queryPrice";
    	GetAppPricesReq getAppPricesReq = new GetAppPricesReq();
    	getAppPricesReq.setAppId(DeviceInfo.getAppId());
    	getAppPricesReq.setFenberixId(fenberixId);
    	getAppPricesReq.setStoreType(3);
    	getAppPricesReq.setChannelId(DeviceInfo.getChannelId(context));
    	getAppPricesReq.setDeviceId(DeviceInfo.getDeviceId(context));
    	getAppPricesReq.setOsType(DeviceInfo.getOsType());
    	getAppPricesReq.setVersion(DeviceInfo.getVersion(context));
        // getBytes("UTF-8") declares a checked exception, hence the try; any exception here is
        // dropped and no event is posted.
        try {
        	AsyncHttpClient.uploadDyncReq(context, 
        			uploadUrl, 
        			Base64.encodeToString(GsonProvider.getGson().toJson(getAppPricesReq).getBytes("UTF-8"), 
        			Base64.NO_WRAP).getBytes("UTF-8"), 
        			new UploadResultListener(){

        		@Override
        		public void notify(int result, String data) {
        			if(result == 0) {
        				// The reply is parsed as plain JSON with no Base64 step, so only the
        				// request side is encoded.
        				EventBus.getDefault().post(GsonProvider.getGson().fromJson(data, GetAppPricesResp.class));
        	    	} else {
        	    		GetAppPricesResp getAppPricesResp = new GetAppPricesResp();
        	    		// Only result is set, so a subscriber must check it before reading the pay
        	    		// point list, which stays null.
        	    		getAppPricesResp.setResult(-1l);
        	    		EventBus.getDefault().post(getAppPricesResp);
        	    	}
        		}
        	});
		} catch (Exception e) {
		}
	}
	
	/**
	 * 提交订单
	 * @param context
	 * @param fenberixId
	 * @param price
	 * @param pointId
	 */
	public static void iPayOrderReq(Context context, Long fenberixId, Double price, Long pointId) {
    	String uploadUrl = ConfigManager.getInstance().getWebUrl() + "/iapppay/submitOrder";
    	IAppPayOrderReq orderReq = new IAppPayOrderReq();
    	// Uses the fixed payment app id from IAppPayConstans, not DeviceInfo.getAppId as the price
    	// query does.
    	orderReq.setAppid(IAppPayConstans.APP_ID);
    	orderReq.setFenberixId(fenberixId);
    	orderReq.setPrice(price);
    	orderReq.setPointId(pointId);
    	// fenberixId is unboxed through toString, so a null id throws here, before the try block.
    	orderReq.setAppuserid(fenberixId.toString());
    	orderReq.setChannelId(DeviceInfo.getChannelId(context));
    	orderReq.setDeviceId(DeviceInfo.getDeviceId(context));
    	orderReq.setOsType(DeviceInfo.getOsType());
    	orderReq.setVersion(DeviceInfo.getVersion(context));
    	
        try {
			AsyncHttpClient.uploadDyncReq(context,
					uploadUrl, 
					Base64.encodeToString(GsonProvider.getGson().toJson(orderReq).getBytes("UTF-8"), 
					Base64.NO_WRAP).getBytes("UTF-8"),
					new UploadResultListener(){

				@Override
				public void notify(int result, String data) {
					if(result == 0) {
        				EventBus.getDefault().post(GsonProvider.getGson().fromJson(data, IAppPayOrderResp.class));
        	    	} else {
        	    		IAppPayOrderResp iAppPayOrderResp = new IAppPayOrderResp();
        	    		iAppPayOrderResp.setResult(-1l);
        	    		EventBus.getDefault().post(iAppPayOrderResp);
        	    	}
				}
			});
		} catch (Exception e) {
		}
	}
}
