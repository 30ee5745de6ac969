/*
 * Runs one client connection to the configured host and port on its own thread. run() sets up a
 * MINA NIO connector with codec, heartbeat and logging filters, then retries every 5 seconds until
 * it connects or reconnection is turned off. The static handshakePending and secretKey are shared
 * with the codec and the keep-alive factory. When a session opens the phone UUID is sent, and the
 * first reply is kept as the key; after that, traffic is encoded TlvSignals sent by write() and
 * posted to EventBus on arrival. When a session closes both values are reset and a background
 * thread reconnects.
 */
package com.fenberix.yaya.network.tcp2;

import android.util.Log;

import com.fenberix.live.sdk.logic.LiveLogic;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.eventbus.event.TcpSecretKeyEvent;
import com.fenberix.yaya.network.tlv2.TlvCodecUtil;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.ExceptionUtils;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

import java.net.InetSocketAddress;
import java.security.AccessControlException;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.future.WriteFuture;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.keepalive.KeepAliveFilter;
import org.apache.mina.filter.keepalive.KeepAliveRequestTimeoutHandler;
import org.apache.mina.filter.logging.LogLevel;
import org.apache.mina.filter.logging.LoggingFilter;
import org.apache.mina.transport.socket.SocketConnector;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

/**
 * mina client
 *
 */
public class TcpConnection extends Thread{
	
	/**
	 * Seconds the keep-alive filter waits for a HeartBeatResp before closing the session.
	 */
	private static final int HEARTBEAT_TIMEOUT=10;
	
	/**
	 * Seconds of idleness in both directions before a heartbeat, and also the heartbeat request
	 * interval.
	 */
	private static final int IDELTIMEOUT=20;
	/** connect */
	private SocketConnector connector = null;
	private IoSession ioSession = null;
	/**
	 * True until the server's key String arrives; it switches the decoder and the encoder from
	 * handshake form to TLV frames.
	 */
	public static boolean handshakePending = true;
	/** ip port */
	private InetSocketAddress socketAddress;
	/** 是否重连 */
	private volatile boolean isReconnect = true;
	/** 服务器 port */
	private int port = ConfigManager.getInstance().getPort();
	/** 服务器 IP */
	private String host = ConfigManager.getInstance().getHost();
	private static final String TAG = TcpConnection.class.getSimpleName();
	/**
	 * Set from the handshake reply and cleared when the session closes; while it is null, write()
	 * answers requests with a network error.
	 */
	public static String secretKey =null;
	
	
	static {
        try {
            // A security manager may deny setting the property, and that case is ignored.
            System.setProperty("java.net.preferIPv6Addresses", "false"); 
        } catch (AccessControlException e) {
            // ignore
        }
    }
	/**
	 * 连接
	 */
	public void connect() {

		//网络连接config
		connector = new NioSocketConnector();
		connector.setConnectTimeoutMillis(20000);
		connector.getSessionConfig().setReceiveBufferSize(32*1024);
		connector.getSessionConfig().setSendBufferSize(32*1024);
		//心跳测试config
		connector.getSessionConfig().setIdleTime(IdleStatus.BOTH_IDLE, IDELTIMEOUT);
		connector.getSessionConfig().setKeepAlive(true);
		connector.getSessionConfig().setReaderIdleTime(5);
		connector.getSessionConfig().setTcpNoDelay(true);
		// The codec is added first, so the heartbeat filter sees decoded HeartBeatResp objects and
		// its byte[] requests pass through the encoder.
		connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(new ProxyCoderFactory()));
		

		//心跳包：BOTH_IDLE时发送，请求间隔20秒，超时10秒后关闭连接
		KeepAliveMessageFactoryImpl keepAliveMessageFactoryImpl = new KeepAliveMessageFactoryImpl();
		
		KeepAliveFilter keepAliveFilter = new KeepAliveFilter(keepAliveMessageFactoryImpl, IdleStatus.BOTH_IDLE,
				KeepAliveRequestTimeoutHandler.CLOSE);
		// Idle events the keep-alive filter handles are not passed on to the handler.
		keepAliveFilter.setForwardEvent(false);
		keepAliveFilter.setRequestInterval(IDELTIMEOUT);
		keepAliveFilter.setRequestTimeout(HEARTBEAT_TIMEOUT);
		connector.getFilterChain().addLast("heartbeat", keepAliveFilter);
		

		//打印输入输出日志
		LoggingFilter loggingFilter = new LoggingFilter();
		loggingFilter.setSessionClosedLogLevel(LogLevel.NONE);
		loggingFilter.setSessionCreatedLogLevel(LogLevel.NONE);
		loggingFilter.setSessionOpenedLogLevel(LogLevel.NONE);
		loggingFilter.setMessageReceivedLogLevel(LogLevel.NONE);
		loggingFilter.setMessageSentLogLevel(LogLevel.NONE);
		connector.getFilterChain().addLast("logger", loggingFilter);

		
		//消息处理器
		connector.setHandler(new ProxyIoHanderAdapter());

		// Exits once a session connects or close(false) clears isReconnect. A failed attempt
		// throws from getSession, which leads to the catch and its 5-second wait.
		while (isReconnect) {
			try {
				socketAddress = new InetSocketAddress(host,port);
				ConnectFuture future = connector.connect(socketAddress);
				future.awaitUninterruptibly();
				ioSession = future.getSession();
				if (ioSession.isConnected()) {
					return;
				}
				
			} catch (Exception e) {
				Log.d(TAG, "连接异常");
				try {
					Thread.sleep(5000);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
		}

	}
	/**
	 *  run
	 */
	@Override
	public void run() {
		// The thread only connects; once connected it ends, and later traffic runs on MINA's I/O
		// threads.
		connect();
	}

	/**
	 *  发送数据
	 *  @param tlvSignal
	 */
	public void write(TlvSignal tlvSignal) {
		try{
			// With no key nothing can be encoded. A signal expecting a reply, which has a nonzero
			// return module tag and message code, gets a CODE_ERROR_NEG4 network-error reply at
			// once.
			if(null == TcpConnection.secretKey && tlvSignal.getRetureMsgCode() != 0 && tlvSignal.getReturnModuleTag() != 0 ) {
				defaultResp(tlvSignal.getReturnModuleTag(), tlvSignal.getRetureMsgCode(), AppConstants.CODE_ERROR_NEG4, AppConstants.NETWORK_ERROR_PROMPT, tlvSignal.getUuid());
				return;
			}
			if(ioSession!=null && ioSession.isConnected()) {
				WriteFuture writeFuture = ioSession.write(TlvCodecUtil.encodeSignal(TcpConnection.secretKey.getBytes(), tlvSignal, YayaService.tlvStore));
				// Waits up to 10 seconds; if the frame is still unwritten, a signal that expects a
				// reply gets CODE_DATA_TIMEOUT.
				writeFuture.awaitUninterruptibly(10000);
				if(!writeFuture.isWritten() && tlvSignal.getRetureMsgCode() != 0 && tlvSignal.getReturnModuleTag() != 0 ) {
					defaultResp(tlvSignal.getReturnModuleTag(), tlvSignal.getRetureMsgCode(), AppConstants.CODE_DATA_TIMEOUT, AppConstants.SEND_TIMEOUT_MSG, tlvSignal.getUuid());
				}
			} else {
				if(tlvSignal.getRetureMsgCode() != 0 && tlvSignal.getReturnModuleTag() != 0 ) {
					defaultResp(tlvSignal.getReturnModuleTag(), tlvSignal.getRetureMsgCode(), AppConstants.CODE_ERROR_NEG4, AppConstants.NETWORK_ERROR_PROMPT, tlvSignal.getUuid());
				}
			}
		}catch (Exception e) {	
			// Any failure, encoding included, gives a reply-expecting signal the same
			// network-error reply.
			e.printStackTrace();
			if(tlvSignal.getRetureMsgCode() != 0 && tlvSignal.getReturnModuleTag() != 0 ) {
				defaultResp(tlvSignal.getReturnModuleTag(), tlvSignal.getRetureMsgCode(), AppConstants.CODE_ERROR_NEG4, AppConstants.NETWORK_ERROR_PROMPT, tlvSignal.getUuid());
			}
		}

	}

	/**
	 * Builds a local reply of the class registered for moduleTag and msgCode by decoding the bytes
	 * of "timeout". It sets the result code, message and uuid, then posts the reply on EventBus
	 * like a server answer; with no registered class, nothing is posted.
	 */
	private void defaultResp(byte moduleTag, int msgCode, Long resultCode, String resultMsg, String uuid) {
		Class clazz = YayaService.tlvStore.getTypeMeta(moduleTag, msgCode);
		if(null == clazz) {
			return;
		}
		try {
			TlvSignal signal = TlvCodecUtil.decodeTlvSignal("timeout".getBytes(), clazz, YayaService.tlvStore.getTlvFieldMeta(clazz), YayaService.tlvStore);
	    	if(CharSequenceUtil.isNotEmpty(signal.getUuid())) {
	    		signal.setUuid(signal.getUuid());
	    	}
	    	signal.setResultCode(resultCode);
	    	signal.setResultMsg(resultMsg);
	    	// The request's uuid overrides whatever the decoded signal carried.
	    	signal.setUuid(uuid);
	    	EventBus.getDefault().post(signal);
		} catch (Exception e) {
			Log.e(TAG, "decodeTlvSignal is error : " + ExceptionUtils.getStackTraceString(e));
		}
	}

	/***
	 * 判断是否连接
	 * @return true 连接启动 false 未连接或连接已停止
	 */
	public boolean isConnection() {
		return ioSession.isConnected();
	}

	/**
	 *  关闭连接
	 */
	public void close(boolean isReconnect) {
		// Passing false stops both reconnect loops and disposes the connector; passing true keeps
		// the connector so sessionClosed can reconnect.
		this.isReconnect = isReconnect;
		if (connector != null) {
			if (ioSession != null) {
				//等待所有的操作都执行完关闭会话
				ioSession.close(true);
				//等待close操作完成
				ioSession.getCloseFuture().awaitUninterruptibly();
			}
			if (!isReconnect) {
				//释放所有资源
				connector.dispose();
				ioSession = null;
				connector = null;
			}
			
		}
	}

	/**
	 * Handles session events and writes the outer ioSession, host and socketAddress from MINA's
	 * I/O threads and from its own reconnect thread.
	 */
	public class ProxyIoHanderAdapter extends IoHandlerAdapter{

		@Override
		public void sessionOpened(IoSession session) throws Exception {
			Log.d(TAG,"sessionOpened");
			// the key may come (and the login be sent) before connect()'s thread has the session
			ioSession = session;
			
			if(handshakePending){
				// The UUID goes out as a UTF-8 String because handshakePending is still true for
				// the encoder.
				session.write(UuidUtil.getPhoneUuid());
				Log.d(TAG,"uuid="+UuidUtil.getPhoneUuid());
			}
		}

		@Override
		public void sessionClosed(IoSession session) throws Exception {
			// Resets both codec directions so the next session starts with the UUID and key
			// exchange.
			handshakePending = true;
			// the key was this session's: write() answers a network error until the next one comes
			secretKey = null;
			Log.e(TAG,"sessionClosed");
			// Reconnects on a separate thread so the 5-second sleeps and connect waits do not
			// block the thread delivering this event.
			new Thread() {
				@Override
				public void run() {
					while (isReconnect) {
						try {
							Log.d(TAG,"重连");
							Thread.sleep(5000);
							socketAddress = new InetSocketAddress(host,port);
							ConnectFuture future = connector.connect(socketAddress);
							future.awaitUninterruptibly();
							ioSession = future.getSession();
							if (ioSession.isConnected()) {
								Log.d(TAG,"重连成功");
								// 重连成功，重新验证Token
								LiveLogic.checkToken();
								break;
							}
						} catch (Exception e) {
							// After a failure the host is read again from ConfigManager, so a
							// changed host is used on the next try; the port is not read again.
							host = ConfigManager.getInstance().getHost();
							e.printStackTrace();
						}
					}
				}
			}.start();
			
		}

		@Override
		public void messageReceived(IoSession session, Object message)
				throws Exception {
			
			// The first message on a session is the String key from ProxyDecoder. After it is
			// stored and announced, every message is cast to TlvSignal.
			if(handshakePending){
				handshakePending = false;
				secretKey = message.toString();
				EventBus.getDefault().post(new TcpSecretKeyEvent(message.toString(), 0));
			}else{
				EventBus.getDefault().post((TlvSignal)message);
			}
		}
		
		@Override
		public void sessionIdle(IoSession session, IdleStatus status) throws Exception {
			Log.d(TAG,"sessionIdle");
			
		}
		
		@Override
		public void exceptionCaught(IoSession session, Throwable cause)
				throws Exception {
			super.exceptionCaught(session, cause);
			Log.w(TAG,"exceptionCaught"+cause.getMessage());
		} 
		
	}
	
	

}
