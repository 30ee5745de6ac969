/*
 * Performs blocking HTTP POST and GET calls with Apache HttpClient and returns the response body
 * as a string, or an empty string when no 200 response is read. Each attempt builds a fresh client
 * with its own timeouts and tears it down in a finally block, so no connection state is shared
 * between calls or attempts. Only exceptions thrown while executing a request lead to another
 * attempt, up to three in total.
 */
package com.fenberix.network.http;

import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.yaya.util.NetworkUtil2;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import com.fenberix.yaya.util.log.Logger;

public class HttpRequester {
	private static com.loopj.android.http.AsyncHttpClient uploadClient = new com.loopj.android.http.AsyncHttpClient();
	
	/**
	 * Boxed Integer 10000 ms (10 s) typed as Object; getPostParams casts it back to Integer, so it
	 * must keep holding an Integer.
	 */
	private static final Object CONNECT_TIMEOUT = 1000 * 10;
	private static final Object SOCKET_TIMEOUT = 1000 * 10;

	/**
	 * 采用apache httpclient 的http Post 请求，失败时最多重试三次
	 * @param httpUrl 请求地址
	 * @param bytes 请求体
	 * @return 响应内容，失败时为空串
	 */
	@SuppressWarnings("resource")
	public static String postRequest(final String httpUrl, byte[] bytes) {

		// Stays empty unless a 200 response body is read, which is what callers get on every
		// failure path.
		String responsestr = "";

		// A null or empty URL or body returns the empty string without any network call.
		if (httpUrl == null || httpUrl.length() == 0 || bytes == null||bytes.length == 0){
			return responsestr;
		}
		int retrytimes = 0;
		while (retrytimes < 3) {
			HttpPost httpPost = null;
			HttpClient client = null;
			try {
				retrytimes++;
				httpPost = new HttpPost(httpUrl);
				
				Logger.debug("HttpProtocolReqUtils", "httpPostRequest: " + httpUrl);
				
				try {
					client = new DefaultHttpClient(getPostParams());

					httpPost.setEntity(new ByteArrayEntity(bytes));
					HttpResponse response = client.execute(httpPost);
					
					if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						responsestr = EntityUtils.toString(response.getEntity(),
								HTTP.UTF_8);
						Logger.debug("HttpProtocolReqUtils", "httpPostRequest result: "
								+ responsestr);
					}
					// Returns after any completed response, so a non-200 status is not retried and
					// yields the empty string.
					return responsestr;
				} catch (Exception e) {
					// Logs only the first two failures; the third ends the loop without a log
					// line.
					if (retrytimes < new Integer("3")) {

						Logger.debug("HttpProtocolReqUtils", "httpPostRequest 连接超时，第" + retrytimes
								+ "次重新连接");
					}
				} finally {
					// Each attempt owns its client, so its connection manager is shut down here
					// whether the attempt succeeded or threw.
					if (client != null) {
						client.getConnectionManager().shutdown();
						client = null;
					}

					if (httpPost != null && !httpPost.isAborted()) {
						httpPost.abort();
						httpPost = null;
					}
				}
			} catch (Exception e) {
				// Reached for exceptions outside the inner try, such as a URL that HttpPost cannot
				// parse; gives up without further attempts.
				Logger.debug("HttpProtocolReqUtils", "httpPostRequest  error : " + e.getMessage());
				return responsestr;
			}
		}
		
		// Reached only after all three attempts threw.
		return responsestr;
	}
	
	/**
	 * http Get 请求，cmwap网络下设置代理，失败时最多重试三次
	 * 
	 * @param httpUrl 请求地址
	 * @return 响应内容，失败时为空串
	 */
	@SuppressWarnings("resource")
	public static String getRequest(String httpUrl) {
		
		String responsestr = "";
		
		int retrytimes = 0;
		
		// Unlike postRequest, the URL is not checked up front; an exception while building HttpGet
		// falls to the outer catch, which breaks and returns the empty string.
		while(retrytimes < 3) {
			HttpGet httpGet = null;
			HttpClient client = null;
			try {
				retrytimes++;
				httpGet = new HttpGet(httpUrl);
			
				Logger.debug("HttpProtocolReqUtils", "httpGetRequest：" + httpUrl);
				
				try {
					client = new DefaultHttpClient(getGetParams());
					
					// 如果是cmwap，需要设置代理
					if (NetworkUtil2.getNetworkType(FenberixLive1.context) == 5) {
						// The proxy is set on this attempt's client only, so each retry checks the
						// network type again.
						HttpHost proxy = new HttpHost(
								"10.0.0.200", 80, "http");
						client.getParams().setParameter(
								ConnRoutePNames.DEFAULT_PROXY, proxy);
					}
		            HttpResponse response = client.execute(httpGet);
		            
		            if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
		            	// No charset is passed here, unlike the POST path, so decoding falls back
		            	// to the response's declared charset or the library default.
		            	responsestr = EntityUtils.toString(response.getEntity());
		            	Logger.debug("HttpProtocolReqUtils", "httpGetRequest result: " + responsestr);
		            }
		            return responsestr;
				
				} catch (Exception e) {	
					if (retrytimes < new Integer("3")) {
						Logger.debug("HttpProtocolReqUtils", "httpGetRequest 连接超时，第"+retrytimes+"次重新连接");
					}
				} finally {
					if (client != null) {
						client.getConnectionManager().shutdown();
						client = null;
					}
					if (httpGet != null && !httpGet.isAborted()) {
						httpGet.abort();
						httpGet = null;
					}
				}
			} catch (Exception e) {
				Logger.debug("HttpProtocolReqUtils", "httpGetRequest  error : " + e.getMessage());
				break;
			}
		}
		return responsestr;
	}
	
	/**
	 * 设置post请求的参数
	 */
	private static HttpParams getPostParams() {
		// Both limits are 10000 ms, taken from the boxed constants above.
		HttpParams ps = new BasicHttpParams();
		
		// Set the timeout in milliseconds until a connection is established.
		HttpConnectionParams.setConnectionTimeout(ps, (Integer) CONNECT_TIMEOUT);
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		HttpConnectionParams.setSoTimeout(ps, (Integer) SOCKET_TIMEOUT);
		
		return ps;
	}
	
	/**
	 * Both limits are 3000 * 10 = 30000 ms (30 s), three times the POST limits.
	 */
	private static HttpParams getGetParams() {
		HttpParams ps = new BasicHttpParams();
		
		// Set the timeout in milliseconds until a connection is established.
		HttpConnectionParams.setConnectionTimeout(ps, 3000 * 10);
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		HttpConnectionParams.setSoTimeout(ps, 3000 * 10);
		
		return ps;
	}

}
