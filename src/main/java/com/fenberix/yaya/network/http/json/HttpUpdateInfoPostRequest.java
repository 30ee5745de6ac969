/*
 * Checks for an update by posting a JSON request to the configured update URL with a blocking
 * Apache HttpClient call. It then posts the outcome as a GetDownInfoResp on the default EventBus,
 * tagged with the caller's seqNum. Because it blocks on the network, it must run off the Android
 * main thread. Each attempt builds a new client and request. Connect and read timeouts are retried
 * for up to three attempts, while other errors, non-200 statuses and unparsable replies end at
 * once with an error result.
 */
package com.fenberix.yaya.network.http.json;

import com.fenberix.yaya.util.log.Logger;
import com.google.gson.Gson;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.constant.ErrorCodes;
import com.fenberix.yaya.network.http.update.JsonUpdateInfoRespObj;
import com.fenberix.yaya.util.ExceptionUtils;

import de.greenrobot.event.EventBus;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

public class HttpUpdateInfoPostRequest {

    private static final String TAG = HttpUpdateInfoPostRequest.class.getSimpleName();

    public static void checkUpdateInfo(JsonReqRespObj jsonReqRespObj,Long seqNum) {
        String json = "";
        // Starts empty, so if Gson throws, the request is still sent with an empty body.
        byte[] bytes = new byte[0];
        try {

            Gson gson = new Gson();
            json = gson.toJson(jsonReqRespObj);
            Logger.debug(TAG,"请求的json为：" + json);
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            bytes = json.getBytes();

        } catch (Exception e) {
            Logger.error(TAG, "encodeUpdateReqInfo:" + jsonReqRespObj + " failure." + "exception:" +ExceptionUtils.getStackTraceString(e));
        }

        StringBuffer requestUpdateUrlBuffer = new StringBuffer();
        String updateUrl = ConfigManager.getInstance().getUpdateUrl();
        requestUpdateUrlBuffer.append(updateUrl);
        String requestUpdateUrl = requestUpdateUrlBuffer.toString();
        Logger.debug(TAG,"requestUpdateUrl : " + requestUpdateUrl);
        Logger.debug(TAG,"UpdateReqInfo : " + jsonReqRespObj);
        Logger.debug(TAG,"bytes : " + bytes.toString());

        // One entity is shared by every attempt. ByteArrayEntity is repeatable, so it can be sent
        // again on a retry.
        ByteArrayEntity entity = new ByteArrayEntity(bytes);
        // Counts attempts and is incremented at the top of each pass. Both the reconnectTimes >= 3
        // check and the while condition stop after the third attempt.
        int reconnectTimes = 0;
        do {
            reconnectTimes++;
            HttpPost request = null;
            DefaultHttpClient httpClient = null;
            try {
                request = new HttpPost(requestUpdateUrl);
                request.setEntity(entity);

                httpClient = new DefaultHttpClient();
                // Allows 10 seconds to connect and 100 seconds to wait for data. The exceptions
                // these timeouts raise are among the few retried below.
                httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
                httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 100000);
                HttpResponse httpResp = httpClient.execute(request);

                int rc = httpResp.getStatusLine().getStatusCode();
                // A non-200 status is not retried: break leaves the loop after the error event is
                // posted.
                if (rc != HttpURLConnection.HTTP_OK) { // 网络请求失败，发送服务器出错的事件
                    GetDownInfoResp getDownInfoResp = new GetDownInfoResp();
                    getDownInfoResp.setSeqNum(seqNum);
                    getDownInfoResp.setResult(ErrorCodes.CODE_SERVER_FAIL);
                    getDownInfoResp.setMsg(ErrorCodes.getErrorMessage(ErrorCodes.CODE_SERVER_FAIL));
                    EventBus.getDefault().post(getDownInfoResp);
                    Logger.error(TAG, "rc != HttpURLConnection.HTTP_OK");

                    break;
                }

                byte[] data = EntityUtils.toByteArray(httpResp.getEntity());
                // Decoded with the platform default charset, matching how the request body was
                // encoded.
                String str = new String(data);
                GetDownInfoResp getDownInfoResp = null;
                try {

                    Gson gson = new Gson();
                    // The reply is first read into the generic CMD/OBJ envelope only to learn its
                    // command code. For a known code, the same text is parsed again into the
                    // concrete type.
                    JsonReqRespObj resp = gson.fromJson(str, JsonReqRespObj.class);

                    switch (resp.getCmd()) {
                        // Only cmd 101 builds a result. For other codes getDownInfoResp stays
                        // null, so no event is posted at the check below.
                        case 101:
                            JsonUpdateInfoRespObj jsonUpdateInfoRespObj = gson.fromJson(str, JsonUpdateInfoRespObj.class);
                            getDownInfoResp = new GetDownInfoResp();
                            getDownInfoResp.setSeqNum(seqNum);
                            getDownInfoResp.setJsonUpdateInfoRespObj(jsonUpdateInfoRespObj);
                            getDownInfoResp.setResult(ErrorCodes.CODE_OK);
                            break;
                    }
                } catch (Exception e) {
                    // Any parse failure ends the call with CODE_NETWORK_FAIL and no retry. This
                    // includes an empty body, where Gson returns null and getCmd then throws.
                    Logger.error(TAG, "decodeUpdateReqInfo failure." + "exception:" + ExceptionUtils.getStackTraceString(e));
                    getDownInfoResp = new GetDownInfoResp();
                    getDownInfoResp.setSeqNum(seqNum);
                    getDownInfoResp.setResult(ErrorCodes.CODE_NETWORK_FAIL);
                    getDownInfoResp.setMsg(ErrorCodes.getErrorMessage(ErrorCodes.CODE_NETWORK_FAIL));
                    EventBus.getDefault().post(getDownInfoResp);
                    // The finally block still runs after this return and shuts down the client.
                    return;
                }
                Logger.debug(TAG,"checkUpdateResp:" + str);

                if (getDownInfoResp != null) {//发送查询结果
                    // One event per call: returning here stops further attempts.
                    EventBus.getDefault().post(getDownInfoResp);
                    return;
                }

            } catch (Exception e) {
                // Catches failures of the request itself, including the execute call.
                Logger.info(TAG, "sendMessageData：000:" + e.toString());

                //重连机制
                if (!(e instanceof ConnectTimeoutException) && !(e instanceof HttpHostConnectException)
                        && !(e instanceof SocketTimeoutException)) { //非连接超时
                    // Errors other than a connect timeout, a refused host connection or a read
                    // timeout are final. For example, an unknown host is reported as
                    // CODE_NETWORK_FAIL with no retry.
                    GetDownInfoResp getDownInfoResp = new GetDownInfoResp();
                    getDownInfoResp.setResult(ErrorCodes.CODE_NETWORK_FAIL);
                    getDownInfoResp.setSeqNum(seqNum);
                    getDownInfoResp.setMsg(ErrorCodes.getErrorMessage(ErrorCodes.CODE_NETWORK_FAIL));
                    EventBus.getDefault().post(getDownInfoResp);
                    Logger.debug(TAG,"checkUpdateResp:网络连接错误,请检查网络！");
                    return;
                }

                // Example: timeouts on attempts 1 and 2 retry, and a timeout on attempt 3 ends
                // here with CODE_REQUEST_TIMEOUT.
                if (reconnectTimes >= 3) {
                    GetDownInfoResp getDownInfoResp = new GetDownInfoResp();
                    getDownInfoResp.setSeqNum(seqNum);
                    getDownInfoResp.setResult(ErrorCodes.CODE_REQUEST_TIMEOUT);
                    getDownInfoResp.setMsg(ErrorCodes.getErrorMessage(ErrorCodes.CODE_REQUEST_TIMEOUT));
                    EventBus.getDefault().post(getDownInfoResp);
                    Logger.debug(TAG,"checkUpdateResp:reconnectTimes >= FenberixPluginImplConstant.MAX_RECONNECT_TIMES");
                    return;
                } else {
                    Logger.info(TAG,"连接超时，第" + reconnectTimes + "次重新连接");
                    if (httpClient != null) {//先把httpclient 置为 null
                        httpClient.getConnectionManager().shutdown();
                        // Set to null so the finally block does not shut the same client down a
                        // second time.
                        httpClient = null;
                    }
                    if (request != null) {
                        if (!request.isAborted()) {
                            request.abort();
                        }
                        // Cleared for the same reason. continue then goes to the while condition,
                        // after the finally block has run.
                        request = null;
                        continue;
                    }
                }
            } finally {
                // Runs on every exit from an attempt, whether by return, break or continue, so
                // each attempt's connection is released before the next one starts.
                if (httpClient != null) {
                    httpClient.getConnectionManager().shutdown();
                }
                if (request != null) {
                    if (!request.isAborted()) {
                        request.abort();
                    }
                }
            }
        } while (reconnectTimes < 3);
    }
}
