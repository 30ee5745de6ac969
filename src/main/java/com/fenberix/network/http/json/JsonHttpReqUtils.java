/*
 * Sends one request object as a JSON POST body and reports the outcome only through EventBus
 * events, since the method returns nothing. The object is serialized once with Gson, then a loop
 * makes attempts with a fresh client on each pass; a 200 reply is parsed into HttpRespOBJ and, for
 * the power-list and role-list response commands, posted with its raw JSON. Connection and socket
 * timeouts are retried up to the retry limit; other exceptions, non-200 replies and unparsable
 * replies each post one failure event and stop.
 */
package com.fenberix.network.http.json;

import com.fenberix.yaya.util.log.Logger;
import com.google.gson.Gson;
import com.fenberix.live.sdk.constant.LiveConstants;

import de.greenrobot.event.EventBus;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class JsonHttpReqUtils {

	private static final String TAG = JsonHttpReqUtils.class.getSimpleName() ;

	/**
	 * Runs on the calling thread and blocks through every attempt; subscribers must be registered
	 * before the call to see any result.
	 */
	public static void htttpPostReq(String url , HttpReqOBJ httpReqOBJ){
		
		int count = 0 ;  //请求次数
		StringBuffer requestUrl = new StringBuffer() ;
        requestUrl.append(url) ;

        byte[] req_json_bytes;
        Gson gson = new Gson();
        try{
        	req_json_bytes = gson.toJson(httpReqOBJ).getBytes() ;
                
        } catch (Exception e) {
			// When serialization fails nothing is sent and no event is posted, so subscribers hear
			// nothing at all.
			Logger.error(TAG, "转换JSON异常--httpReqOBJ:" + httpReqOBJ );
			return ;
		}

        Logger.info(TAG, "请求的URL:requestUrl : " + requestUrl);
        Logger.info(TAG,"请求的对象："+ "httpReqOBJ : " + httpReqOBJ ) ;
        Logger.info(TAG,"请求的JSON: "+ req_json_bytes.toString()) ;

            
        // Built once outside the loop; ByteArrayEntity is repeatable, so each retry resends the
        // same bytes.
        ByteArrayEntity entity = new ByteArrayEntity(req_json_bytes);

		while(true){
			// Incremented before the attempt, so the first pass has count 1; with a limit of 3,
			// passes 1 and 2 time out and retry, and the third timeout posts the out-of-retries
			// event.
			count ++ ;                          
			DefaultHttpClient httpClient = null;
		    HttpPost request = null;
		    try {
		    	request = new HttpPost(requestUrl.toString());
		        request.setEntity(entity);
		       
		        // A new client on each pass, because the finally block shuts down every client's
		        // connection manager.
		        httpClient = new DefaultHttpClient();
                httpClient.getParams().setParameter("http.connection.timeout", LiveConstants.HTTP_CONNECTIOIN_TIMEOUT);
                httpClient.getParams().setParameter("http.socket.timeout", LiveConstants.HTTP_SO_TIMEOUT);
                
		        HttpResponse response = httpClient.execute(request);
		        int rc = response.getStatusLine().getStatusCode();
                
                // Non-200 replies are not retried: one failure event with no cmd is posted, then
                // the break below ends the loop.
                if (rc != HttpURLConnection.HTTP_OK) {
		        	Logger.error(TAG,"rc != HttpURLConnection.HTTP_OK , rc = "+rc) ;
		        	JsonHttpRespEvent jsonHttpRespEvent = new JsonHttpRespEvent(); 
					 jsonHttpRespEvent.setResult(LiveConstants.RESULT_FAIL);
					 jsonHttpRespEvent.setMsg(LiveConstants.getMsg(LiveConstants.RESULT_FAIL));
					 EventBus.getDefault().post(jsonHttpRespEvent) ;
                }else{//200
                      // A timeout while reading the body is thrown to the outer catch and is
                      // retried like a connect timeout.
                      byte[] resp_json_bytes = EntityUtils.toByteArray(response.getEntity());
	                  String resp_json_str = new String(resp_json_bytes);
	                  
			    	  JsonHttpRespEvent jsonHttpRespEvent = null ;
				      try {
				    	  // An empty body makes Gson return null, so getCMD throws and the catch
				    	  // below reports a network error.
				    	  HttpRespOBJ httpRespOBJ = gson.fromJson(resp_json_str, HttpRespOBJ.class ) ;
				     
				    	  int cmd = httpRespOBJ.getCMD() ;
				    	  // Only the two listed response commands yield an event; any other cmd,
				    	  // such as GET_ROOM_PEOPLE_RESP, leaves the event null and nothing is
				    	  // posted.
				    	  switch (cmd) {
						    case CmdUtils.GET_POWER_LIST_CMD_RESP:
						    	jsonHttpRespEvent = new JsonHttpRespEvent();
						    	jsonHttpRespEvent.setCmd(cmd);
						    	// The payload is the whole raw JSON string, left for subscribers
						    	// to parse according to cmd.
						    	jsonHttpRespEvent.setObj(resp_json_str);
						    	jsonHttpRespEvent.setResult(LiveConstants.RESULT_REQ_OK);
						    	break;
						    case CmdUtils.GET_ROLE_LIST_CMD_RESP:
						    	jsonHttpRespEvent = new JsonHttpRespEvent();
						    	jsonHttpRespEvent.setCmd(cmd);
						    	jsonHttpRespEvent.setObj(resp_json_str);
						    	jsonHttpRespEvent.setResult(LiveConstants.RESULT_REQ_OK);
						    	break;
						    default:
						    	break;
					    	}
				    	    
				      } catch (Exception e) {
			        	
			               Logger.error(TAG,"处理请求返回成功： failure.exception:"+e.getStackTrace().toString()) ;
			
			               JsonHttpRespEvent errorEvent = new JsonHttpRespEvent(); 
						   errorEvent.setResult(LiveConstants.RESULT_NEWWORK_ERROR);
						   errorEvent.setMsg(LiveConstants.getMsg(LiveConstants.RESULT_NEWWORK_ERROR));
						   EventBus.getDefault().post(errorEvent) ;
						   // This break sits outside the switch, so it exits the retry loop; a
						   // malformed reply is never resent.
						   break ;
		              }

			    	  if(jsonHttpRespEvent != null){
			    		  EventBus.getDefault().post(jsonHttpRespEvent) ;
			    	  }
                }
                // Any completed reply, whatever its status or cmd, ends the loop here.
                break ;
		                    
			} catch (Exception e) {
		        	 
				Logger.error(TAG,"Http工具请求异常:"+ e.toString()) ;
					    	 
				// Only these three timeout or refused-connection types retry, and the loop goes
				// round at once with no delay between attempts.
				if(e instanceof ConnectTimeoutException || e instanceof HttpHostConnectException || e instanceof SocketTimeoutException){
					    		
			    	if(count >= LiveConstants.MAX_RECONNECT_TIMES){
			    			
			    		JsonHttpRespEvent jsonHttpRespEvent = new JsonHttpRespEvent();
			    		jsonHttpRespEvent.setResult(LiveConstants.RESULT_OUT_RECONNECT_TIMES);
			    		jsonHttpRespEvent.setMsg(LiveConstants.getMsg(LiveConstants.RESULT_OUT_RECONNECT_TIMES));
			    		EventBus.getDefault().post(jsonHttpRespEvent) ;
			    			
			    		Logger.error(TAG,"Http工具请求异常:从新请求次数已经超过允许次数》="+LiveConstants.MAX_RECONNECT_TIMES) ;
							    				
			    		break ;
			    	 }else{
			    			
			    		 Logger.error(TAG,"连接超时，第"+count+"次重新连接") ;  
			    	 }
			    		                
		         }else{
			    	  	 
		        	 Logger.error(TAG,"Http请求未知异常:网络连接错误,请检查网络！") ;
				     	 
		        	 JsonHttpRespEvent jsonHttpRespEvent = new JsonHttpRespEvent();
				     jsonHttpRespEvent.setResult(LiveConstants.RESULT_NEWWORK_ERROR);
				     jsonHttpRespEvent.setMsg(LiveConstants.getMsg(LiveConstants.RESULT_NEWWORK_ERROR));
				     EventBus.getDefault().post(jsonHttpRespEvent);
				     break ;
				   }
				     	 
		     } finally {//释放资源

		         // Runs after every pass, including those ending in break, so each pass's client
		         // is shut down before the next one is built.
		         if (httpClient != null) {
		             httpClient.getConnectionManager().shutdown(); //关闭连接,释放资源
		             httpClient = null;
		         }
		         if (request != null && !request.isAborted()) {
		                request.abort();
		                request = null;
		         }
		     }
		}
	}
}
