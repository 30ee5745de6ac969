/*
 * Sends the app's HTTP traffic through one shared loopj async client: GET downloads, RequestParams
 * POSTs, and form-encoded or raw-byte POSTs to the subject urls in SubjectUrls, while voice files
 * go through FileUploader instead. Before download, upload and uploadDyncReq requests, the url's
 * host is swapped for an IP taken from StringCache or, on a cache miss, from
 * NetUtil.resolveHostAsync after a bounded wait, and a resolved IP is stored for later calls. When
 * an IP-substituted request fails, that host's cached IP is evicted, and download and upload retry
 * once with the original host if no HTTP status came back. Results reach callers through
 * DownloadResultListener or UploadResultListener as RESULT_SUCC or RESULT_FAIL. Every subject
 * method builds a list of name/value pairs and hands it to the form-encoded uploadDyncReq.
 */
package com.fenberix.yaya.network.http;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.network.http.FileUploader;
import com.fenberix.network.http.UploadCallback;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.cache.StringCache;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.http.json.UploadFileRespInfo;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.DelReplyReq;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.DelSubjectReq;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetSingleSubjectReq;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetSubjectReplyReq;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetTopicPicturesReq;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetTopicSubjectReq;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetUserCircleSubjectsReq;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetUserSubjectsReq;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.PublishReplyPraiseReq;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.PublishSubjectPraiseReq;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.PublishSubjectReplyReq;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.PublishSubjectReq;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.ReportSubjectReq;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.TopTopicSubjectReq;
import com.fenberix.yaya.network.http.json.UploadVoiceResp;
import com.fenberix.yaya.util.FileBase64Util;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.ExceptionUtils;
import com.fenberix.yaya.util.NetUtil;
import com.fenberix.yaya.util.SubjectUrls;
import com.fenberix.yaya.util.TextUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.protocol.RequestProxyAuthentication;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/*
 * http异步请求类
 */
public class AsyncHttpClient {
    /**
     * Log tag used by every Log call in this class, including the calls inside the anonymous
     * response handlers.
     */
    private static final String TAG = "AsyncHttpClient";
    /**
     * Upper bound, in seconds, that download, upload and both uploadDyncReq variants block their
     * calling thread on future.get while a host resolves; when it runs out, the request goes to
     * the unchanged url.
     */
    private static final int DNS_WAIT_SECONDS = 10;
    
    // http请求结果
    // 调用成功
    public static final int RESULT_SUCC = 0;
    // 调用失败
    public static final int RESULT_FAIL = 1;
    
    /**
     * One library client shared by download, upload, both uploadDyncReq variants and get, so they
     * share its configuration and connection limit; the fully qualified name is needed because
     * this class has the same simple name.
     */
    private static com.loopj.android.http.AsyncHttpClient httpClient = new com.loopj.android.http.AsyncHttpClient();
    private static Gson gson = new Gson();
    
    static {
        // Caps the concurrent connections of the shared client at 8 for every request this class
        // starts through it.
        httpClient.setMaxConnections(8);
        int retrySleepMillis = 8000;
        // Zero library retries, so the library makes no second attempt on its own; the only second
        // attempt is the original-host fallback coded in download and upload.
        httpClient.setMaxRetriesAndTimeout(0, retrySleepMillis);
        // The library shares one HttpContext between its concurrent requests; httpclient 4.5 (in
        // place of Android's) reads the connection from it for proxy auth, which may be another
        // request's, already released: "Connection has been shut down". This client is given no proxy.
        ((DefaultHttpClient) httpClient.getHttpClient()).removeRequestInterceptorByClass(RequestProxyAuthentication.class);
    }

    /**
     * 下载
     * @param url 下载地址
     * @param listener 下载结果回调接口
     *
     */
    public static void download(String url, DownloadResultListener listener) {
        // Starts with host resolution enabled; only the failure path of the three-argument
        // download passes false.
        download(url, listener, true);
    }
    
    /**
     * needResolveHost is true on the first attempt. The retry after a failed IP-substituted
     * request passes false, so the second attempt uses the url unchanged and never rewrites the
     * host again.
     */
    static void download(final String url,
                               final DownloadResultListener listener,
                               boolean needResolveHost) {
        // Taken before resolution, so the time logged on success includes any cache lookup and DNS
        // wait.
        final long startTime = System.currentTimeMillis();
        // Stays equal to url unless a cached or freshly resolved IP is found; onFailure compares
        // the two to tell whether an IP was used.
        String _url = url;
        // 需要动态解析？
        if (needResolveHost) {
            // 从url中抽取host
            String hostStr = NetUtil.getHost(url);
            // 从cache中获取此host的ip
            String cacheIp = null;
            // A cache read that throws is only printed; cacheIp stays null and the code falls
            // through to live resolution.
            try {
                cacheIp = StringCache.getValue(hostStr);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // Cache hit: the host part is replaced with the cached IP without resolving, so a url
            // whose host h is cached as IP x is requested as the same url with x in place of h.
            if (CharSequenceUtil.isNotEmpty(cacheIp)) {
                _url = NetUtil.replaceHost(url, cacheIp);
            } else { // 为空，需要开始动态解析
                // 异步动态解析
                Future<String> future = NetUtil.resolveHostAsync(hostStr);
                // 等待动态解析结果返回
                String dynIp = null;
                // Blocks for at most DNS_WAIT_SECONDS; a timeout, an interruption or a resolver
                // exception is printed and leaves dynIp null, so the request goes to the original
                // url.
                try {
                    // 最多等待DNS_WAIT_SECONDS秒
                    dynIp = future.get(DNS_WAIT_SECONDS, TimeUnit.SECONDS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 使用动态解析或者默认ip
                try {
                    // 使用动态解析得到的ip
                    if (CharSequenceUtil.isNotEmpty(dynIp)) {
                        // 将动态解析得到的ip存入缓存，以便下次使用
                        StringCache.putValue(hostStr, dynIp);
                        // The IP is cached before use, so later calls for the same host skip
                        // resolution until a failed request evicts it.
                        _url = NetUtil.replaceHost(url, dynIp);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
        // Final copy captured by the response handler, which compares it with url to decide
        // whether to evict and retry.
        final String requestUrl = _url;
        
        // 发起http请求
        httpClient.get(requestUrl, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                // The listener is given the original url, not the IP-substituted requestUrl, along
                // with the raw response bytes.
                Log.d(TAG, "http statusCode:200,cast time:" + (System.currentTimeMillis() - startTime));
                // 回调结果
                listener.notify(RESULT_SUCC, url, binaryData);
            }

            // A statusCode of 0 comes with no HTTP response. If an IP was used, the host's cache
            // entry is removed and download runs again with needResolveHost false, so there are at
            // most two attempts: the IP, then the original host. A real error status such as 404
            // fails at once and leaves the cached IP in place. Every failure reports the original
            // url.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                // 如果下载失败，则释放url对应的host
                if (statusCode == 0) {
                    // 原requestUrl和url不相同，说明使用动态ip尝试过
                    if (!CharSequenceUtil.equals(url, requestUrl)) {
                        // 删除ip
                        StringCache.removeValue(NetUtil.getHost(url));
                        // 使用原始host再试
                        download(url, listener, false);
                    } else {
                        // 回调结果：调用失败
                        listener.notify(RESULT_FAIL, url, binaryData);
                    }
                } else {
                    // 回调结果：调用失败
                    listener.notify(RESULT_FAIL, url, binaryData);
                }
            }
        });
    }

    /**
     * 上传照片
     * 
     * @param fileType
     * @param dataBuffer
     * @param creatorId
     * @param callback
     */
    public static void uploadPic(String fileType, String dataBuffer,
            Long creatorId, String needSmallPic, UploadResultListener callback) {
        // Any exception while building the parameters, including one from reading and
        // Base64-encoding the file, is logged and turned into RESULT_FAIL with a null result.
        try {
            RequestParams requestParams = new RequestParams();
            requestParams.put("fileType", fileType);
            // 对dataBuffer做base64编码
            requestParams.put("dataString", FileBase64Util.readFileAsBase64(dataBuffer));
            requestParams.put("appId", DeviceInfo.getAppId());
            // String.valueOf on a null Long yields the text null rather than throwing.
            requestParams.put("creator", String.valueOf(creatorId));
            requestParams.put("needSmallPic", needSmallPic);
        } catch (Exception e) {
            Log.e(TAG, "uploadPic failure.exception:"
                    + ExceptionUtils.getStackTraceString(e));
            callback.notify(RESULT_FAIL, null);
            return;
        }
    }

    /**
     * 上传语音
     * @param fileType
     * @param filePath
     * @param appId
     * @param callback
     */
    public static void uploadVoice(String fileType, String filePath,
            Long appId, UploadResultListener callback) {
        try {
            // Results from the uploader reach the listener through uploadVoiceA's callback as
            // JSON; only an exception thrown while starting the upload lands in this catch, and it
            // is reported with a null result instead of JSON.
            uploadVoiceA(callback, filePath);
        } catch (Exception e) {
            Log.e(TAG, "uploadVoice failure.exception:"
                    + ExceptionUtils.getStackTraceString(e));
            callback.notify(RESULT_FAIL, null);
            return;
        }
    }
    
    /**
     * POSTs requestParams with the same cache-or-resolve host substitution as download;
     * needResolveHost false skips that step and is passed only by this method's own retry.
     */
    static void upload(final String url,
            final RequestParams requestParams,
            final UploadResultListener listener,
            boolean needResolveHost) {
        long startTime = System.currentTimeMillis();
        Log.d(TAG, "url:" + url);
        // 需要动态解析？
        String _url = url;
        // Unlike download, the cache read below is not wrapped in a try, so an exception from
        // StringCache.getValue propagates to the caller before any request starts.
        if (needResolveHost) {
            // 从url中抽取host
            String hostStr = NetUtil.getHost(url);

            // 从cache中获取此host的ip
            String cacheIp = StringCache.getValue(hostStr);

            if (CharSequenceUtil.isNotEmpty(cacheIp)) {
                _url = NetUtil.replaceHost(url, cacheIp);
            } else { // 为空，需要开始动态解析
                // 异步动态解析
                Future<String> future = NetUtil.resolveHostAsync(hostStr);
                // 等待动态解析结果返回
                String dynIp = null;
                // Same bounded wait as in download: a timeout or an error leaves dynIp null and
                // the url unchanged.
                try {
                    // 最多等待DNS_WAIT_SECONDS秒
                    dynIp = future.get(DNS_WAIT_SECONDS, TimeUnit.SECONDS);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 使用动态解析或者默认ip
                // 使用动态解析得到的ip
                if (CharSequenceUtil.isNotEmpty(dynIp)) {
                    // 将动态解析得到的ip存入缓存，以便下次使用
                    StringCache.putValue(hostStr, dynIp);
                    // Cached first, so the next upload or request to this host uses the IP
                    // directly.
                    _url = NetUtil.replaceHost(url, dynIp);
                    Log.d(TAG, "requestUrl:" + _url);
                }
            }
        }
        final String requestUrl = _url;
        try {
            // The call sits in a try so that an exception thrown while starting the request
            // becomes RESULT_FAIL with null instead of escaping.
            httpClient.post(requestUrl, requestParams, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                    String resultStr = null;
                    Log.d(TAG, "statusCode :" + statusCode);
                    // The body bytes are decoded with the platform default charset and passed on
                    // as text.
                    resultStr = new String(binaryData);
                    Log.d(TAG, "upload success, resultStr:" + resultStr);
                    // 回调结果
                    listener.notify(RESULT_SUCC, resultStr);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                    // Same fallback as download: with status 0 and an IP-substituted url, the host
                    // is evicted and upload runs again with needResolveHost false and the same
                    // requestParams; every other failure reports RESULT_FAIL with null.
                    Log.d(TAG, "statusCode err:" + statusCode);
                    // 如果上传失败，则释放url对应的host
                    if (statusCode == 0) {
                        // 原requestUrl和url不相同，说明使用动态ip尝试过
                        if (!CharSequenceUtil.equals(url, requestUrl)) {
                            // 删除ip
                            StringCache.removeValue(NetUtil.getHost(url));
                            // 使用原始host再试
                            upload(url, requestParams, listener, false); 
                        } else {
                            // 回调"上传失败"
                            // 上传文件失败，直接报错
                            listener.notify(RESULT_FAIL, null);
                        }
                    } else {
                        // 回调"上传失败"
                        // 上传文件失败，直接报错
                        listener.notify(RESULT_FAIL, null);
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "upload failure.exception:"
                    + ExceptionUtils.getStackTraceString(e));
            // 上传文件失败，直接报错
            listener.notify(RESULT_FAIL, null);
        }
    }

    // --------------------start-------http uploadVoice-----start--------------
    private static void uploadVoiceA(final UploadResultListener listener, String filePath) {

        // 上传录音文件(平台接口)
        FileUploader.upload("0", filePath, new UploadCallback() {
            @Override
            public void notify(int resultCode, String resultStr) {
                Log.d(TAG, "resultStr:" + resultStr);

                // jsonFail is built up front so every failure branch sends the same JSON: result
                // set to the uploader's own resultCode, no voice url, and the localized
                // upload_file_fail message.
                UploadVoiceResp resp = new UploadVoiceResp();
                resp.setResult((long) resultCode);
                resp.setVoiceUrl(null);
                resp.setMsg(YayaApplication.getContext().getString(R.string.upload_file_fail));
                Gson gson = new Gson();
                String jsonFail = gson.toJson(resp);

                // 上传文件成功的情况
                if (resultCode == AppConstants.CODE_SUCCESS.longValue()) {
                    // Success path: the body must be non-blank JSON with a non-blank file_id. A
                    // blank body, a blank id, or any exception while parsing or reading the id
                    // ends in RESULT_FAIL with jsonFail.
                    try {
                        if (TextUtil.isNotBlank(resultStr)) {
                            // 转为Json对象
                            Gson jsonParser = new Gson();
                            UploadFileRespInfo uploadFile = jsonParser.fromJson(resultStr, UploadFileRespInfo.class);
                            // 获取文件id
                            String fileId = uploadFile.getFile_id();
                            // 获取文件id成功
                            if (TextUtil.isNotBlank(fileId)) {
                                // The success JSON carries result RESULT_SUCC (0) and the file id
                                // in voiceUrl; its msg field is never set.
                                UploadVoiceResp resp1 = new UploadVoiceResp();
                                resp1.setResult((long) RESULT_SUCC);
                                resp1.setVoiceUrl(fileId);
                                Gson gson1 = new Gson();
                                String json = gson1.toJson(resp1);
                                Log.d(TAG, "jsonResult:" + json);
                                // 回调语音文件id
                                listener.notify(RESULT_SUCC, json);
                            } else {
                                // 回调"调用失败"
                                // 获取文件id失败，直接报错
                                listener.notify(RESULT_FAIL, jsonFail);
                            }
                        } else {
                            // 回调"调用失败"
                            // 获取文件id失败，直接报错
                            listener.notify(RESULT_FAIL, jsonFail);
                        }
                    } catch (JsonSyntaxException e) {
                        // 上传文件失败，直接报错
                        listener.notify(RESULT_FAIL, jsonFail);
                        
                    } catch (Exception e) {
                        // 上传文件失败，直接报错
                        listener.notify(RESULT_FAIL, jsonFail);
                    }
                } else {
                    // Any uploader code other than AppConstants.CODE_SUCCESS fails without looking
                    // at resultStr.
                    listener.notify(RESULT_FAIL, jsonFail);
                }
            }
        });
    }

    // --------------------end------http uploadVoice-------end---------------

    // -------------------发布话题接口---start----http---dync---------------

    // 日志输出参数时隐藏token
    private static String paramsForLog(List<NameValuePair> params) {
        // Builds a new list, so the pairs actually sent keep the real token and only the log text
        // is masked.
        List<NameValuePair> masked = new ArrayList<NameValuePair>();
        for (NameValuePair pair : params) {
            // The match on the name token is exact and case-sensitive. Every such pair is
            // replaced, and pairs with other names are carried over as the same objects.
            if ("token".equals(pair.getName())) {
                masked.add(new BasicNameValuePair(pair.getName(), "***"));
            } else {
                masked.add(pair);
            }
        }
        // Returns the list's toString, with the pairs in their original order and any token value
        // shown as ***.
        return masked.toString();
    }

    /*
     * 发布话题接口
     */
    public static void uploadPublishSubjectReq(Context context, PublishSubjectReq req,
            final UploadResultListener listener) {
        // Posts a new subject as a form. The identity and profile fields are always sent, and the
        // optional media fields only when present.
        String publishSubjectReqUrl = SubjectUrls.publishSubjectUrl;

        List<NameValuePair> uploadParams = new ArrayList<NameValuePair>();

        uploadParams.add(new BasicNameValuePair("appId", req.getAppId()));
        uploadParams.add(new BasicNameValuePair("fenberixId", req.getFenberixId() + ""));
        uploadParams.add(new BasicNameValuePair("token", req.getToken()));

        uploadParams.add(new BasicNameValuePair("nickName", req.getNickName()));
        uploadParams.add(new BasicNameValuePair("icon", req.getIcon()));
        uploadParams.add(new BasicNameValuePair("sex", req.getSex()));
        uploadParams.add(new BasicNameValuePair("star", req.getStar()));

        // A topic prefix is added only when both roomId and roomName are set: #name# for the
        // default room, otherwise #name_id#. Example: roomName Lobby, roomId 123 and content hi
        // give #Lobby_123#hi, and a null content gives just #Lobby_123#.
        if (req.getRoomId() != null && req.getRoomName() != null) {
            // 默认房间不拼接房间号
            if (req.getContent() != null) {
                if (req.getRoomId().equals(AppConstants.DEFAULT_ROOM_ID)) {
                    uploadParams.add(new BasicNameValuePair("content", "#" + req.getRoomName() + "#"
                            + req.getContent()));
                } else {
                    uploadParams.add(new BasicNameValuePair("content", "#" + req.getRoomName() + "_" + req.getRoomId()
                            + "#" + req.getContent()));
                }
            } else { // content为空
                if (req.getRoomId().equals(AppConstants.DEFAULT_ROOM_ID)) {
                    uploadParams.add(new BasicNameValuePair("content", "#" + req.getRoomName() + "#"));
                } else {
                    uploadParams.add(new BasicNameValuePair("content", "#" + req.getRoomName() + "_" + req.getRoomId()
                            + "#"));
                }
            }
        } else {
            // Without both room fields, content goes out as given, with no prefix.
            uploadParams.add(new BasicNameValuePair("content", req.getContent()));
        }

        // 添加匿名字段
        uploadParams.add(new BasicNameValuePair("anonymous", req.getAnonymous()));

        // voice and duration are added only when non-null, so the form leaves those keys out
        // rather than sending empty values.
        if (req.getVoice() != null) {
            uploadParams.add(new BasicNameValuePair("voice", req.getVoice()));
        }

        if (req.getDuration() != null) {
            uploadParams.add(new BasicNameValuePair("duration", req.getDuration() + ""));
        }
        
        // Each picture becomes its own pics pair, so the key repeats once per picture; a null or
        // empty list adds none.
        if (req.getPics() != null && req.getPics().size() > 0) {
            for (String onePic : req.getPics()) {
                Log.d(TAG, "pic :" + onePic);
                uploadParams.add(new BasicNameValuePair("pics", onePic));
            }
        }
        // Logged through paramsForLog so the token value is masked.
        Log.d(TAG, "param :" + paramsForLog(uploadParams));
        // The form-encoded uploadDyncReq does the host substitution and reports the outcome
        // through listener.
        uploadDyncReq(context, publishSubjectReqUrl, uploadParams, listener);
    }

    // ---------删除话题的接口start
    public static void upLoadDelSubjectReq(Context context, DelSubjectReq req, final UploadResultListener listener) {
        // Deletes a subject. The numeric ids are turned into text by concatenating them with an
        // empty string.
        String delsubjectUrl = SubjectUrls.delSubjectUrl;

        List<NameValuePair> uploadParams = new ArrayList<NameValuePair>();

        uploadParams.add(new BasicNameValuePair("appId", req.getAppId()));
        uploadParams.add(new BasicNameValuePair("fenberixId", req.getFenberixId() + ""));
        uploadParams.add(new BasicNameValuePair("subjectId", req.getSubjectId() + ""));

        uploadParams.add(new BasicNameValuePair("ownerFenberixId", req.getOwnerFenberixId() + ""));

        uploadParams.add(new BasicNameValuePair("token", req.getToken()));

        Log.d(TAG, "param :" + paramsForLog(uploadParams));
        uploadDyncReq(context, delsubjectUrl, uploadParams, listener);
    }
    // ---------删除话题的接口end

    /*
     * 查看某个话题接口
     */
    public static void upLoadTopicSubjectReq(Context context, GetTopicSubjectReq req, final UploadResultListener listener) {
    	Log.d(TAG,"req" +req);
        // Loads a page of subjects for a topic. sinceId and maxId are left out when null, while
        // count is always sent.
        List<NameValuePair> uploadParams = new ArrayList<NameValuePair>();

        uploadParams.add(new BasicNameValuePair("appId", req.getAppId()));
        uploadParams.add(new BasicNameValuePair("fenberixId", req.getFenberixId() + ""));
        uploadParams.add(new BasicNameValuePair("token", req.getToken()));
        uploadParams.add(new BasicNameValuePair("topic", req.getTopic()));

        if (req.getSinceId() != null) {
            uploadParams.add(new BasicNameValuePair("sinceId", req.getSinceId() + ""));
        }

        if (req.getMaxId() != null) {
            uploadParams.add(new BasicNameValuePair("maxId", req.getMaxId() + ""));
        }
        uploadParams.add(new BasicNameValuePair("count", req.getCount() + ""));

        String getTopicSubjectUrl = SubjectUrls.getTopicSubjectUrl;
        Log.d(TAG, "uploadPublishSubjectReq :" + paramsForLog(uploadParams));
        uploadDyncReq(context, getTopicSubjectUrl, uploadParams, listener);
    }
    
    /*
	 * 查看置顶话题接口
	 */
	public static void queryTopSubject(Context context,
			GetTopicSubjectReq req, final UploadResultListener listener) {
		// Same parameters and rules as upLoadTopicSubjectReq; only the target url,
		// getTopicTopSubjectUrl, differs.
		List<NameValuePair> uploadParams = new ArrayList<NameValuePair>();

		uploadParams.add(new BasicNameValuePair("appId", req.getAppId()));
		uploadParams.add(new BasicNameValuePair("fenberixId", req.getFenberixId()
				+ ""));
		uploadParams.add(new BasicNameValuePair("token", req.getToken()));
		uploadParams.add(new BasicNameValuePair("topic", req.getTopic()));

		if (req.getSinceId() != null) {
			uploadParams
					.add(new BasicNameValuePair("sinceId", req.getSinceId()
							+ ""));
		}

		if (req.getMaxId() != null) {
			uploadParams
					.add(new BasicNameValuePair("maxId", req.getMaxId() + ""));
		}
		uploadParams.add(new BasicNameValuePair("count", req.getCount() + ""));

		String getTopSubjectUrl = SubjectUrls.getTopicTopSubjectUrl;
		Log.d(TAG, "uploadPublishSubjectReq :" + paramsForLog(uploadParams));
		uploadDyncReq(context, getTopSubjectUrl, uploadParams, listener);
	}

	/*
	 * 查看普通话题接口
	 */
	public static void queryGeneralSubject(Context context,
			GetTopicSubjectReq req, final UploadResultListener listener) {
		// Same parameters again, posted to getTopicGeneralSubjectUrl.
		List<NameValuePair> uploadParams = new ArrayList<NameValuePair>();

		uploadParams.add(new BasicNameValuePair("appId", req.getAppId()));
		uploadParams.add(new BasicNameValuePair("fenberixId", req.getFenberixId()
				+ ""));
		uploadParams.add(new BasicNameValuePair("token", req.getToken()));
		uploadParams.add(new BasicNameValuePair("topic", req.getTopic()));

		if (req.getSinceId() != null) {
			uploadParams
					.add(new BasicNameValuePair("sinceId", req.getSinceId()
							+ ""));
		}

		if (req.getMaxId() != null) {
			uploadParams
					.add(new BasicNameValuePair("maxId", req.getMaxId() + ""));
		}
		uploadParams.add(new BasicNameValuePair("count", req.getCount() + ""));

		String getGenralSubjectUrl = SubjectUrls.getTopicGeneralSubjectUrl;
		Log.d(TAG, "uploadPublishSubjectReq :" + paramsForLog(uploadParams));
		uploadDyncReq(context, getGenralSubjectUrl, uploadParams, listener);
	}

    /*
     * 针对话题的赞操作接口
     */
    public static void upLoadPublishSubjectPraiseReq(Context context, PublishSubjectPraiseReq req,
            final UploadResultListener listener) {
        // Praise on a subject: type is passed through as given, and the id fields go through
        // string concatenation.
        List<NameValuePair> uploadParams = new ArrayList<NameValuePair>();

        uploadParams.add(new BasicNameValuePair("appId", req.getAppId()));
        uploadParams.add(new BasicNameValuePair("fenberixId", req.getFenberixId() + ""));
        uploadParams.add(new BasicNameValuePair("token", req.getToken()));
        uploadParams.add(new BasicNameValuePair("subjectId", req.getSubjectId() + ""));
        uploadParams.add(new BasicNameValuePair("type", req.getType()));

        String praiseSubjectUrl = SubjectUrls.praiseSubjectUrl;
        Log.d(TAG, "upLoadPublishSubjectPraiseReq :" + paramsForLog(uploadParams));
        uploadDyncReq(context, praiseSubjectUrl, uploadParams, listener);
    }

    /*
     * 查看某个话题的所有评论接口
     */
    public static void upLoadGetSubjectReplyReq(Context context, GetSubjectReplyReq req,
            final UploadResultListener listener) {
        // Unlike the topic queries, count is optional here too, so sinceId, maxId and count are
        // each left out when null.
        List<NameValuePair> uploadParams = new ArrayList<NameValuePair>();

        uploadParams.add(new BasicNameValuePair("appId", req.getAppId()));
        uploadParams.add(new BasicNameValuePair("fenberixId", req.getFenberixId() + ""));
        uploadParams.add(new BasicNameValuePair("token", req.getToken()));
        uploadParams.add(new BasicNameValuePair("subjectId", req.getSubjectId() + ""));

        if(req.getSinceId() != null){
        	uploadParams.add(new BasicNameValuePair("sinceId", req.getSinceId() + ""));
        }
        if(req.getMaxId() != null){
        	uploadParams.add(new BasicNameValuePair("maxId", req.getMaxId() + ""));
        }
        
        if(req.getCount() != null){
            uploadParams.add(new BasicNameValuePair("count", req.getCount() + ""));
        }
        
        String getSubjectReplyUrl = SubjectUrls.getSubjectReplyUrl;
        Log.d(TAG, "upLoadGetSubjectReplyReq :" + paramsForLog(uploadParams));
        uploadDyncReq(context, getSubjectReplyUrl, uploadParams, listener);
    }

    /*
     * 针对某个话题的一个评论接口
     */
    public static void upLoadPublishSubjectReplyReq(Context context, PublishSubjectReplyReq req,
            final UploadResultListener listener) {
        // 发布话题评论的URL
        String publishReplyUrl = SubjectUrls.publishReplyUrl;

        // Reply to a subject. The profile fields and content are always added, even when their
        // values are null.
        List<NameValuePair> uploadParams = new ArrayList<NameValuePair>();

        // 添加appId
        uploadParams.add(new BasicNameValuePair("appId", req.getAppId()));

        // 添加yunvaId
        uploadParams.add(new BasicNameValuePair("fenberixId", req.getFenberixId() + ""));

        // 添加token
        uploadParams.add(new BasicNameValuePair("token", req.getToken()));

        // 添加icon
        uploadParams.add(new BasicNameValuePair("icon", req.getIcon()));
        
        // 添加nickName
        uploadParams.add(new BasicNameValuePair("nickName", req.getNickName()));
        
        // 添加性别
        uploadParams.add(new BasicNameValuePair("sex", req.getSex()));
        
        // 添加明星
        uploadParams.add(new BasicNameValuePair("star", req.getStar()));

        // 添加subjectId
        uploadParams.add(new BasicNameValuePair("subjectId", req.getSubjectId() + ""));

        // 添加content
        uploadParams.add(new BasicNameValuePair("content", req.getContent()));

        if (req.getVoice() != null) {
            uploadParams.add(new BasicNameValuePair("voice", req.getVoice()));
        }

        // duration is sent only when it parses to a positive int, so 0 or a negative value is
        // dropped. A non-numeric string throws NumberFormatException to the caller before any
        // request starts.
        if (req.getDuration() != null && Integer.parseInt(req.getDuration()) > 0) {
            uploadParams.add(new BasicNameValuePair("duration", req.getDuration() + ""));
        }

        Log.d(TAG, "upLoadPublishSubjectReplyReq :" + paramsForLog(uploadParams));
        uploadDyncReq(context, publishReplyUrl, uploadParams, listener);
    }

    /*
     * 删除评论接口
     */
    public static void upLoadDelReplyReq(Context context, DelReplyReq req, final UploadResultListener listener) {
        // Deletes one reply; replyId and subjectId are both sent along with the owner id.
        String delreplyUrl = SubjectUrls.delReplyUrl;

        List<NameValuePair> uploadParams = new ArrayList<NameValuePair>();

        uploadParams.add(new BasicNameValuePair("appId", req.getAppId()));
        uploadParams.add(new BasicNameValuePair("fenberixId", req.getFenberixId() + ""));

        uploadParams.add(new BasicNameValuePair("token", req.getToken()));
        uploadParams.add(new BasicNameValuePair("replyId", req.getReplyId() + ""));
        uploadParams.add(new BasicNameValuePair("subjectId", req.getSubjectId() + ""));
        uploadParams.add(new BasicNameValuePair("ownerFenberixId", req.getOwnerFenberixId() + ""));

        Log.d(TAG, "param :" + paramsForLog(uploadParams));
        uploadDyncReq(context, delreplyUrl, uploadParams, listener);
    }

    /*
     * 针对评论的赞/踩接口
     */
    public static void upLoadPublishReplyPraiseReq(Context context, PublishReplyPraiseReq req,
            final UploadResultListener listener) {
        // Praise on a reply: the same shape as the subject praise, but keyed by replyId.
        List<NameValuePair> uploadParams = new ArrayList<NameValuePair>();

        // 添加appId
        uploadParams.add(new BasicNameValuePair("appId", req.getAppId()));

        // 添加yunvaId
        uploadParams.add(new BasicNameValuePair("fenberixId", req.getFenberixId() + ""));

        // 添加token
        uploadParams.add(new BasicNameValuePair("token", req.getToken()));

        // 添加replyId
        uploadParams.add(new BasicNameValuePair("replyId", req.getReplyId() + ""));

        uploadParams.add(new BasicNameValuePair("type", req.getType()));

        String praiseReplyUrl = SubjectUrls.praiseReplyUrl;
        Log.d(TAG, "upLoadPublishReplyPraiseReq :" + paramsForLog(uploadParams));
        uploadDyncReq(context, praiseReplyUrl, uploadParams, listener);
    }

    /*
     * 举报话题接口
     */
    public static void reportSubjectReq(Context context, ReportSubjectReq req, final UploadResultListener listener) {
        // Report on a subject; all five pairs, remark included, are always sent.
        List<NameValuePair> uploadParams = new ArrayList<NameValuePair>();

        // 添加appId
        uploadParams.add(new BasicNameValuePair("appId", req.getAppId()));

        // 添加yunvaId
        uploadParams.add(new BasicNameValuePair("fenberixId", req.getFenberixId() + ""));

        // 添加token
        uploadParams.add(new BasicNameValuePair("token", req.getToken()));

        // 添加subjectId
        uploadParams.add(new BasicNameValuePair("subjectId", req.getSubjectId() + ""));

        uploadParams.add(new BasicNameValuePair("remark", req.getRemark()));

        String reportUrl = SubjectUrls.reportSubjectUrl;
        Log.d(TAG, "upLoadPublishReplyPraiseReq :" + paramsForLog(uploadParams));
        uploadDyncReq(context, reportUrl, uploadParams, listener);
    }

    /*
     * 根据id 查询 单个话题
     */
    public static void querySubjectById(Context context, GetSingleSubjectReq req, final UploadResultListener listener) {
        // Fetches a single subject with only the three common pairs plus subjectId.
        List<NameValuePair> uploadParams = new ArrayList<NameValuePair>();

        // 添加appId
        uploadParams.add(new BasicNameValuePair("appId", req.getAppId()));

        // 添加yunvaId
        uploadParams.add(new BasicNameValuePair("fenberixId", req.getFenberixId() + ""));

        // 添加token
        uploadParams.add(new BasicNameValuePair("token", req.getToken()));

        // 话题id
        uploadParams.add(new BasicNameValuePair("subjectId", req.getSubjectId() + ""));

        String getSingleSubjectUrl = SubjectUrls.getSingleSubjectUrl;
        Log.d(TAG, "querySubjectById :" + paramsForLog(uploadParams));
        uploadDyncReq(context, getSingleSubjectUrl, uploadParams, listener);
    }

    /*
     * 获取用户自己的话题
     */
    public static void queryselfSubjectById(Context context, GetUserSubjectsReq req,
            final UploadResultListener listener) {
        // Subjects for ownerFenberixId, paged by the optional sinceId and maxId, with count always
        // sent.
        List<NameValuePair> uploadParams = new ArrayList<NameValuePair>();

        // 添加appId
        uploadParams.add(new BasicNameValuePair("appId", req.getAppId()));

        // 添加yunvaId
        uploadParams.add(new BasicNameValuePair("fenberixId", req.getFenberixId() + ""));

        // 添加token
        uploadParams.add(new BasicNameValuePair("token", req.getToken()));

        // 添加ownerFenberixId
        uploadParams.add(new BasicNameValuePair("ownerFenberixId", req.getOwnerFenberixId() + ""));
        
        if (req.getSinceId() != null) {
            uploadParams.add(new BasicNameValuePair("sinceId", req.getSinceId() + ""));
        }

        if (req.getMaxId() != null) {
            uploadParams.add(new BasicNameValuePair("maxId", req.getMaxId() + ""));
        }
        uploadParams.add(new BasicNameValuePair("count", req.getCount() + ""));
        
        String getUserSubject = SubjectUrls.getUserSubjectUrl;
        Log.d(TAG, "queryselfSubjectById :" + paramsForLog(uploadParams));
        uploadDyncReq(context, getUserSubject, uploadParams, listener);
    }

    /*
     * 置顶/取消置顶 接口
     */
    public static void setSubjectTop(Context context, TopTopicSubjectReq req, final UploadResultListener listener) {
        // Posts topic, type and subjectId to topTopicSubjectUrl. All six pairs are sent
        // unconditionally, and type is passed through as given.
        List<NameValuePair> uploadParams = new ArrayList<NameValuePair>();

        uploadParams.add(new BasicNameValuePair("appId", req.getAppId()));
        uploadParams.add(new BasicNameValuePair("fenberixId", req.getFenberixId() + ""));
        uploadParams.add(new BasicNameValuePair("token", req.getToken()));
        uploadParams.add(new BasicNameValuePair("topic", req.getTopic()));
        uploadParams.add(new BasicNameValuePair("type", req.getType()));
        uploadParams.add(new BasicNameValuePair("subjectId", req.getSubjectId() + ""));

        String topUrl = SubjectUrls.topTopicSubjectUrl;
        Log.d(TAG, "setSubjectTop :" + paramsForLog(uploadParams));
        uploadDyncReq(context, topUrl, uploadParams, listener);
    }

    /*
     * 
     * 获取自己关注的人的话题列表
     */
    public static void getUserCircleSubject(Context context, GetUserCircleSubjectsReq req,
            final UploadResultListener listener) {
        // incSelf is always sent by string concatenation, while sinceId, maxId and count are each
        // left out when null.
        List<NameValuePair> uploadParams = new ArrayList<NameValuePair>();

        uploadParams.add(new BasicNameValuePair("appId", req.getAppId()));
        uploadParams.add(new BasicNameValuePair("fenberixId", req.getFenberixId() + ""));
        uploadParams.add(new BasicNameValuePair("token", req.getToken()));

        uploadParams.add(new BasicNameValuePair("incSelf", req.getIncSelf() + ""));
        if (req.getSinceId() != null) {
            uploadParams.add(new BasicNameValuePair("sinceId", req.getSinceId() + ""));
        }

        if (req.getMaxId() != null) {
            uploadParams.add(new BasicNameValuePair("maxId", req.getMaxId() + ""));
        }

        if (req.getCount() != null) {
        	 uploadParams.add(new BasicNameValuePair("count", req.getCount() + ""));
        }
       
        String getUserCircleSubjectUrl = SubjectUrls.getUserCircleSubjectUrl;
        Log.d(TAG, "getUserCircleSubject :" + paramsForLog(uploadParams));
        uploadDyncReq(context, getUserCircleSubjectUrl, uploadParams, listener);

    }

    /*
     * 获取用户的所有话题
     */
    public static void getUserSubjects(Context context, GetUserSubjectsReq req, final UploadResultListener listener) {
        // Compared with queryselfSubjectById, this posts to getUserSubjectListUrl and makes count
        // optional.
        List<NameValuePair> uploadParams = new ArrayList<NameValuePair>();

        uploadParams.add(new BasicNameValuePair("appId", req.getAppId()));
        uploadParams.add(new BasicNameValuePair("fenberixId", req.getFenberixId() + ""));
        uploadParams.add(new BasicNameValuePair("token", req.getToken()));
        if (req.getSinceId() != null) {
            uploadParams.add(new BasicNameValuePair("sinceId", req.getSinceId() + ""));
        }

        if (req.getMaxId() != null) {
            uploadParams.add(new BasicNameValuePair("maxId", req.getMaxId() + ""));
        }
        
        if (req.getCount() != null) {
        	uploadParams.add(new BasicNameValuePair("count", req.getCount() + ""));
        }
       
        uploadParams.add(new BasicNameValuePair("ownerFenberixId", req.getOwnerFenberixId() + ""));
        
        String getUserSubjectsUrl = SubjectUrls.getUserSubjectListUrl;
        Log.d(TAG, "getUserSubjects :" + paramsForLog(uploadParams));
        uploadDyncReq(context, getUserSubjectsUrl, uploadParams, listener);

    }

    /*
     * 获取话题的相册图片
     */
    public static void getUserPic(Context context, GetTopicPicturesReq req, final UploadResultListener listener) {
        // Every field after the three common ones is optional, topic included. Nothing is logged
        // here, but uploadDyncReq still logs the masked form.
        List<NameValuePair> uploadParams = new ArrayList<NameValuePair>();

        uploadParams.add(new BasicNameValuePair("appId", req.getAppId()));
        uploadParams.add(new BasicNameValuePair("fenberixId", req.getFenberixId() + ""));
        uploadParams.add(new BasicNameValuePair("token", req.getToken()));

        if (req.getSinceId() != null) {
            uploadParams.add(new BasicNameValuePair("sinceId", req.getSinceId() + ""));
        }
        if (req.getMaxId() != null) {
            uploadParams.add(new BasicNameValuePair("maxId", req.getMaxId() + ""));
        }
        if (req.getTopic() != null) {
            uploadParams.add(new BasicNameValuePair("topic", req.getTopic()));
        }
        if (req.getCount() != null) {
            uploadParams.add(new BasicNameValuePair("count", req.getCount() + ""));
        }
        uploadDyncReq(context, SubjectUrls.topicPicturesUrl, uploadParams, listener);
    }
    // -------------------发布话题接口---end----http---dync---------------
    
    /**
     * 以二进制实体发送POST请求
     * @param context
     * @param url
     * @param request
     * @param listener
     */
    public static void uploadDyncReq(final Context context, final String url,final byte[] request, final UploadResultListener listener) {
        // 从url中抽取host
        String hostStr = NetUtil.getHost(url);
        
        // 从cache中获取此host的ip
        String cacheIp = null;
        // Host substitution as in download, but with no retry flag: every call checks the cache
        // and resolves on a miss.
        try {
            cacheIp = StringCache.getValue(hostStr);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        final String _url;
        if (CharSequenceUtil.isNotEmpty(cacheIp)) {
            _url = NetUtil.replaceHost(url, cacheIp);
        } else { // 为空，需要开始动态解析
            // 异步动态解析
            Future<String> future = NetUtil.resolveHostAsync(hostStr);
            // 等待动态解析结果返回
            String dynIp = null;
            // Bounded wait; a timeout or an error leaves dynIp null.
            try {
                // 最多等待DNS_WAIT_SECONDS秒
                dynIp = future.get(DNS_WAIT_SECONDS, TimeUnit.SECONDS);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 使用动态解析或者默认ip
            // 使用动态解析得到的ip
            if (CharSequenceUtil.isNotEmpty(dynIp)) {
                // 将动态解析得到的ip存入缓存，以便下次使用
                StringCache.putValue(hostStr, dynIp);
                // 使用动态解析得到的ip
                _url = NetUtil.replaceHost(url, dynIp);
            } else {
                // When no IP is found, the request goes to the original url, and the failure
                // handler then skips eviction.
                _url = url;
            }
        }
        
        try {
            // The raw bytes become the request body unchanged.
            ByteArrayEntity myEntity = new ByteArrayEntity(request);
            Log.d(TAG, "url:" + _url + " --- params:" + request.toString());
            // Headers are null and the body is declared application/octet-stream; the call returns
            // at once and the handler runs when the response arrives.
            httpClient.post(context, _url, null, myEntity,
                    "application/octet-stream", new AsyncHttpResponseHandler() {

                // Overrides the library's text-body callbacks, so the listener receives the
                // response already as a String.
                @Override
                public void onSuccess(int statusCode, String content) {
                    super.onSuccess(statusCode, content);
                    Log.d(TAG, "uploadReq success statusCode:" + statusCode + ",content:" + content);
                    listener.notify(RESULT_SUCC, content);
                }

                // Fails once with no retry, whatever the status code.
                @Override
                public void onFailure(int statusCode, Header[] headers,
                        Throwable error, String content) {
                    super.onFailure(statusCode, headers, error, content);
                    Log.d(TAG, "uploadReq fail statusCode:" + statusCode + ",content:" + content);
                    // 如果请求失败，则释放url对应的host
                    // 原requestUrl和url不相同，说明使用动态ip尝试过
                    if (!CharSequenceUtil.equals(url, _url)) {
                        // 删除ip
                        StringCache.removeValue(NetUtil.getHost(url));
                        // Evicting the host's cached IP makes the next call resolve afresh; the
                        // listener still gets RESULT_FAIL with null.
                        listener.notify(RESULT_FAIL, null);                        
                    } else {
                        // 回调"上传失败"
                        listener.notify(RESULT_FAIL, null);
                    }
                }

            });
        } catch (Exception e) {
            // Any exception while building the entity or starting the post is only printed, and
            // the listener is never notified.
            e.printStackTrace();
            return;
        }
    }
    
    /**
     * 以表单参数发送POST请求
     * @param context
     * @param url
     * @param uploadParams
     * @param listener
     */
    public static void uploadDyncReq(final Context context, final String url,final List<NameValuePair> uploadParams, final UploadResultListener listener) {
        // 从url中抽取host
        String hostStr = NetUtil.getHost(url);
        
        // 从cache中获取此host的ip
        String cacheIp = null;
        // Same cache-or-resolve host substitution as the byte[] overload; every subject method in
        // this class reaches the network through this overload.
        try {
            cacheIp = StringCache.getValue(hostStr);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        final String _url;
        if (CharSequenceUtil.isNotEmpty(cacheIp)) {
            _url = NetUtil.replaceHost(url, cacheIp);
        } else { // 为空，需要开始动态解析
            // 异步动态解析
            Future<String> future = NetUtil.resolveHostAsync(hostStr);
            // 等待动态解析结果返回
            String dynIp = null;
            try {
                // 最多等待DNS_WAIT_SECONDS秒
                dynIp = future.get(DNS_WAIT_SECONDS, TimeUnit.SECONDS);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 使用动态解析或者默认ip
            // 使用动态解析得到的ip
            if (CharSequenceUtil.isNotEmpty(dynIp)) {
                // 将动态解析得到的ip存入缓存，以便下次使用
                StringCache.putValue(hostStr, dynIp);
                // 使用动态解析得到的ip
                _url = NetUtil.replaceHost(url, dynIp);
            } else {
                // No IP found, so the original url is used, and a later failure evicts nothing.
                _url = url;
            }
        }
        
        try {
            // The pairs are URL-encoded as UTF-8; repeated names such as pics stay as separate
            // entries.
            UrlEncodedFormEntity myEntity = new UrlEncodedFormEntity(uploadParams, "utf-8");
            Log.d(TAG, "url:" + _url + " --- params:" + paramsForLog(uploadParams));
            // Headers are null; the call returns at once and the handler below runs when the
            // response arrives.
            httpClient.post(context, _url, null, myEntity,
                    "application/octet-stream", new AsyncHttpResponseHandler() {

                // Passes the body text straight through, leaving parsing to the caller.
                @Override
                public void onSuccess(int statusCode, String content) {
                    super.onSuccess(statusCode, content);
                    Log.d(TAG, "uploadReq success statusCode:" + statusCode + ",content:" + content);
                    listener.notify(RESULT_SUCC, content);
                }

                // No status check and no retry: any failure ends in RESULT_FAIL with null. When an
                // IP was used, its cache entry is dropped first so the next request resolves
                // again.
                @Override
                public void onFailure(int statusCode, Header[] headers,
                        Throwable error, String content) {
                    super.onFailure(statusCode, headers, error, content);
                    Log.d(TAG, "uploadReq fail statusCode:" + statusCode + ",content:" + content);
                    // 如果请求失败，则释放url对应的host
                    // 原requestUrl和url不相同，说明使用动态ip尝试过
                    if (!CharSequenceUtil.equals(url, _url)) {
                        // 删除ip
                        StringCache.removeValue(NetUtil.getHost(url));
                        listener.notify(RESULT_FAIL, null);                        
                    } else {
                        // 回调"上传失败"
                        listener.notify(RESULT_FAIL, null);
                    }
                }

            });
        } catch (UnsupportedEncodingException e) {
            // Only an unsupported charset lands here, and in that case the listener is not called.
            e.printStackTrace();
            return;
        }
    }
    
    /**
     * Plain GET with no host substitution or cache eviction; the listener gets the body text on
     * success, or null with RESULT_FAIL.
     */
    public static void get(final Context context, String url,final UploadResultListener listener) {
        httpClient.get(url, new AsyncHttpResponseHandler() {
            
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                listener.notify(RESULT_SUCC, content);
            }
            
            @Override
            public void onFailure(int statusCode, Header[] headers,
                    Throwable error, String content) {
                super.onFailure(statusCode, headers, error, content);
                listener.notify(RESULT_FAIL, null);
            }
        });
    }
    
    public static void post(Context context, TlvSignal signal, long appId,String creatorId) {
        Log.d(TAG, "post signal:" + signal);
    }
}
