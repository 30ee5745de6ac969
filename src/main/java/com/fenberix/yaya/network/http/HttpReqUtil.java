/*
 * Static helpers that upload files and send speech recognition requests with the loopj async
 * client, reporting results through UploadResultListener. The upload helpers build a URL from the
 * configured server address, the file name, the device token and a caller-supplied query fragment.
 * They then hand off to httpUploadFile, which posts the raw file bytes. Results arrive later on
 * the client's callbacks: code 0 with the response text on success, -1 on failure.
 */
package com.fenberix.yaya.network.http;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.network.http.json.SpeechDiscernReq;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.FileUtils;

import java.io.File;

import org.apache.http.Header;
import org.apache.http.entity.FileEntity;

public class HttpReqUtil {

    static final String TAG = HttpReqUtil.class.getSimpleName();

    public static final String type_permanent = "0";// 永久
    public static final String type_year = "1"; // 一年
    public static final String type_6_months = "2";// 半年
    public static final String type_3_months = "3";// 3个月
    public static final String type_1_months = "4";// 1个月
    public static final String type_2_week = "5"; // 2周
    public static final String type_1_week = "6"; // 1周
    public static final String type_3_day = "7"; // 3天
    public static final String type_1_day = "8"; // 1天
    public static final String type_6_hours = "9"; // 6小时

    /**
     * 上传图片
     */
    public static void uploadPic(String message, String path, UploadResultListener listener) {
        // Same request as uploadFile, so a picture sent this way goes to the same path as any
        // other file.
        uploadFile(message, path, listener);
    }

    public static void uploadPic(String message, String path,int type, UploadResultListener listener) {
        String uploadUrl = ConfigManager.getInstance().getServerUrl() + "table_pic?";
        uploadUrl += "f=" + FileUtils.getFileName(path) + "&t=" + DeviceInfo.getToken() + message + "&x=" + type;
        Log.d(TAG,"uploadUrl:" +uploadUrl);
        httpUploadFile(uploadUrl, path, listener);
    }

    /**
     * 上传语音文件
     */
    public static void uploadVoice(String message, String path, UploadResultListener listener) {
        // Voice files use the generic upload unchanged.
        uploadFile(message, path, listener);
    }

    /**
     * 公用的上传文件方法(外层使用)
     */
    public static void uploadFile(String message, String path, UploadResultListener listener) {

        String uploadUrl = ConfigManager.getInstance().getServerUrl() + "/table_up?";
        // message is pasted raw right after the token value, so it must start with & to form its
        // own parameter. Nothing in this method encodes any value.
        uploadUrl += "f=" + FileUtils.getFileName(path) + "&t=" + DeviceInfo.getToken() + message;
        Log.d(TAG,"uploadUrl:" +uploadUrl);
        httpUploadFile(uploadUrl, path, listener);
    }



    /**
     * 上传文件
     */
    public static synchronized void httpUploadFile(String url, String path, final UploadResultListener listener) {
        // synchronized only serialises building and queuing the request. post returns at once and
        // the callbacks run later, so the listener can fire after this method and other uploads
        // have returned.
        AsyncHttpClient client = new AsyncHttpClient();
        // Allows up to 10 retries with 30000 ms given as the timeout. A fresh client is made per
        // call, so these settings and the 20-connection limit apply only to this request.
        client.setMaxRetriesAndTimeout(10,30 * 1000);
        client.setMaxConnections(20);

        // 因为是字节请求所以用FileEntry
        File file = new File(path);
        // The file is sent as the raw request body rather than a multipart form. Its name travels
        // only in the f query parameter.
        FileEntity entity = new FileEntity(file, "application/java-achive");

        // loopj groups requests by this context, so it is the application context that would
        // identify them for cancelling.
        Context context = YayaApplication.getContext();

        try {
            client.post(context, url, entity, "application/java-achive", new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, String content) {
                    super.onSuccess(statusCode, content);
                    // Success passes 0 and the response text; the HTTP status code is not
                    // forwarded.
                    listener.notify(0, content);

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    Log.d(TAG, "onFailure");
                    // Failure passes -1 with null content, so listeners must accept a null string
                    // here. speechDiscernReq passes an empty string instead.
                    listener.notify(-1, null);
                }

                @Override
                public void onProgress(int bytesWriten, int totalSize) {
                    super.onProgress(bytesWriten, totalSize);
                     // Progress is only logged, never passed to the listener.
                     Log.d(TAG, "bytesWriten:" +bytesWriten +"  totalSize:" + totalSize);

                }
            });
        } catch (Exception e) {
            // Catches errors raised while starting the post. The listener then gets -1 at once, on
            // the caller's thread, instead of through a callback.
            Log.d(TAG, "exception");
            e.printStackTrace();
            listener.notify(-1, null);
        }
    }

    public static synchronized void speechDiscernReq(Context context, final SpeechDiscernReq speechDiscernReq, final UploadResultListener listener) {
        Log.d(TAG, "speechDiscernReq : " + speechDiscernReq);
        AsyncHttpClient client = new AsyncHttpClient();
        // Only one retry with 8000 ms as the timeout. This is much shorter than the file upload.
        client.setMaxRetriesAndTimeout(1, 8 * 1000);

        RequestParams params = new RequestParams();
        params.put("appId", speechDiscernReq.getAppId());
        // Numeric fields are turned into strings by appending an empty string before being added
        // as form parameters.
        params.put("fenberixId", speechDiscernReq.getFenberixId() + "");
        params.put("textType", speechDiscernReq.getTextType());
        params.put("format", speechDiscernReq.getFormat());
        params.put("rate", speechDiscernReq.getRate() + "");
        params.put("channel", speechDiscernReq.getChannel());
        params.put("cuid", speechDiscernReq.getCuid());
        params.put("len", speechDiscernReq.getLen() + "");
        params.put("lan", speechDiscernReq.getLan());
        params.put("speech", speechDiscernReq.getSpeech());
        params.put("url", speechDiscernReq.getUrl());
        params.put("expires", speechDiscernReq.getExpires());
        Log.d(TAG, "speechDiscernReq params : " + params.toString());
        // There is no try/catch around this post. An exception while starting it goes to the
        // caller, and the listener is not called.
        client.post(context, ConfigManager.getInstance().getSpeechDiscernUrl(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String content) {
                Log.d(TAG, "speechDiscernReq onSuccess statusCode : " + statusCode + ", content : " + content);
                super.onSuccess(statusCode, content);
                listener.notify(0, content);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.d(TAG, "speechDiscernReq onFailure");
                super.onFailure(statusCode, headers, responseBody, error);
                // Failure reports -1 with an empty string rather than null.
                listener.notify(-1, "");
            }
        });

    }

}
