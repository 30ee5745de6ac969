/*
 * Connects one TCP connection to the app's local stores, with greenrobot EventBus carrying every
 * message between them. start() registers each handler by name, starts a DNS worker thread and
 * opens the connection. Request objects posted on the bus are written out through sendSignal.
 * Responses and notifications update preferences, the session store and content-provider tables,
 * or are decoded and re-posted as typed signals and notification events. Login is a chain: a
 * key-sync event picks password, third-party or guest login (or registration), an auth response
 * stores the token and sends the online request, and the online response sets loginState. The
 * connection, token, login state and query uuids are public static fields that outlive any one
 * instance, and stop() assumes start() has already opened the connection.
 */
package com.fenberix.yaya.service;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.live.sdk.LiveService1;
import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.event.ReconnectRoomEvent;
import com.fenberix.live.sdk.logic.LiveLogic;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.constant.ByteMapping;
import com.fenberix.yaya.constant.ConnectionState;
import com.fenberix.yaya.constant.UiStrings;
import com.fenberix.yaya.cache.StringCache;
import com.fenberix.yaya.eventbus.event.CheckTimeoutEvent;
import com.fenberix.yaya.eventbus.event.MessageNotifyEvent;
import com.fenberix.yaya.eventbus.event.NetworkStateEvent;
import com.fenberix.yaya.eventbus.event.TcpSecretKeyEvent;
import com.fenberix.yaya.logic.GroupEsbLogic;
import com.fenberix.yaya.logic.ImChatUserLogic;
import com.fenberix.yaya.logic.SsoLogic;
import com.fenberix.yaya.logic.TqLogic;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.logic.model.EventMsg;
import com.fenberix.yaya.logic.model.TimeoutEvent2;
import com.fenberix.yaya.logic.model.UserBaseInfo;
import com.fenberix.yaya.logic.model.serializable.GroupInfo;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.model.CustomEventType;
import com.fenberix.yaya.model.IdNamePair;
import com.fenberix.yaya.network.http.json.DnsJson;
import com.fenberix.yaya.network.http.json.group.JsonRespond;
import com.fenberix.yaya.network.http.json.group.NginxCreateCroupResp;
import com.fenberix.yaya.network.http.json.group.NginxCreateGroupRespond;
import com.fenberix.yaya.network.http.json.group.NginxGetGroupResp;
import com.fenberix.yaya.network.http.json.group.NginxGetGroupRespond;
import com.fenberix.yaya.network.tcp2.TcpConnection;
import com.fenberix.yaya.network.tlv2.TlvCodecUtil;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemInfo;
import com.fenberix.yaya.network.tlv2.packet.group.GroupApplyNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupAuthNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupDestroyResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupInviteNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupKickNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupOfflineReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupOtherSetNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupPropertyNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupSetRoleNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupShiftOwnerNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupUserJoinNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupUserLeaveNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupUserListNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupUserModifyNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupUserOfflineNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupUserOnlineNotify;
import com.fenberix.yaya.network.tlv2.packet.group.ImChatGroupNotify;
import com.fenberix.yaya.network.tlv2.packet.group.ImChatGroupReq;
import com.fenberix.yaya.network.tlv2.packet.group.ImChatGroupResp;
import com.fenberix.yaya.network.tlv2.packet.group.ImChatNginxReq;
import com.fenberix.yaya.network.tlv2.packet.group.ImChatNginxResp;
import com.fenberix.yaya.network.tlv2.packet.group.model.GroupUserInfoUpdate;
import com.fenberix.yaya.network.tlv2.packet.proxy.HeartBeatReq;
import com.fenberix.yaya.network.tlv2.packet.proxy.HeartBeatResp;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyDnsNotify;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyErrorInfo;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyErrorNotify;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbCheckTokenReq;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbCheckTokenResp;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbReq;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbResp;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxySccReq;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyStatusNotify;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyStatusResp;
import com.fenberix.yaya.network.tlv2.protocol.group.GroupSetNotify;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfo;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfosResp;
import com.fenberix.yaya.network.tlv2.protocol.im.FriendInfo;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatAddFriendAffirmNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatAddFriendAffirmReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatAddFriendNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatAddFriendReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatBlacklistNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatDelFriendNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatDelFriendReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatDelFriendResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatFriendNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatFriendStatusNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatHeartbeatResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatMsgGetReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatMsgGetResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOfflineReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOfflineResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOnlineReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOnlineResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOperFriendReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOperFriendResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatP2PReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatPushUserReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatRecentContactsNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatSecretaryGetReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatSecretaryGetResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatSetFriendInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.im.UserInfo;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.ImChatCloudLimitReq;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.ImChatCloudMsgReadReq;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.ImChatGroupCloudLimitReq;
import com.fenberix.yaya.network.tlv2.protocol.push.StrangerOfflineMsg;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryFenberixBindInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.sso.GetIsThirdUserInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.user.AuthReq;
import com.fenberix.yaya.network.tlv2.protocol.user.AuthResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfosResp;
import com.fenberix.yaya.network.tlv2.protocol.user.RegisterReq;
import com.fenberix.yaya.network.tlv2.protocol.user.RegisterResp;
import com.fenberix.yaya.network.tlv2.protocol.user.ThirdAuthResp;
import com.fenberix.yaya.network.tlv2.protocol.user.UserLogoutResp;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.provider.ContactsColumns;
import com.fenberix.yaya.provider.GroupColumns;
import com.fenberix.yaya.provider.GroupMessageColumns;
import com.fenberix.yaya.provider.GroupUserInfoColumns;
import com.fenberix.yaya.provider.MessageColumns;
import com.fenberix.yaya.provider.MessageListColumns;
import com.fenberix.yaya.provider.SessionStore;
import com.fenberix.yaya.provider.SystemMsgColumns;
import com.fenberix.yaya.provider.SystemMsgUtil;
import com.fenberix.yaya.receiver.YayaReceiver;
import com.fenberix.yaya.third.tencent.ThirdTokenInfo;
import com.fenberix.yaya.ui.dialog.LevelUpgradeDialog;
import com.fenberix.yaya.ui.group.GroupDragActivity;
import com.fenberix.yaya.ui.group.GroupInfoActivity;
import com.fenberix.yaya.ui.group.GroupMainPageActivity;
import com.fenberix.yaya.ui.im.SystemMessageActivity;
import com.fenberix.yaya.util.AlarmUtil;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.ExceptionUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.NetUtil;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.TimeoutManager;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class ServiceEventManager {
	/** TCP长连接 */
	public static TcpConnection tcpConnection = null;
	public static List<QueryItemInfo> queryItems = new ArrayList<QueryItemInfo>(); 

	

	/** 定时心跳 */
	private Timer heartbeatTimer = null;

	/** 登陆Token */
	public static String token;
	/**
	 * Set together with token whenever a successful ESB reply carries a token; the two auth
	 * handlers write only token, so after a login the two values can differ.
	 */
	public static String lastToken;

	public static String proxyTag = "proxy";
	/** 登陆状态 */
	public static byte loginState = 0;
	private Context context;
	/**
	 * Preference-backed account store; handlers read the current account id from it on every event
	 * instead of caching it, so a logout or account change is seen by the next event handled.
	 */
	private AppPreferences accountStore;
	
	/**
	 * 重试计数
	 */
	private int retryCount = 0;
	/**
	 * 查询用户基本信息用的uuid
	 */
	public static String userInfoUuid;
	/*
	 每次请求多条用户信息用的uuid
	 */
	public static String userInfosUuid;
	/**
	 * Delay of 8 × 1000 = 8000 ms between sending the online request and running timeoutRunnable;
	 * an online response arriving inside that window removes the pending run before it fires.
	 */
	private final long timeoutMillis = 8 * 1000;
	/**
	 * A no-argument Handler binds to the Looper of the thread that constructs this manager, so
	 * construction must happen on a thread that has one, and timeoutRunnable later runs on that
	 * same thread.
	 */
	private Handler handler = new Handler();
	/**
	 * ReconnectTask is given this manager; sendOnlineRequest posts it with a delay and the
	 * online-response handler cancels it.
	 */
	private Runnable timeoutRunnable = new ReconnectTask(this);
	private GroupUserInfoUpdate groupUserInfoUpdate = new GroupUserInfoUpdate();
	/**
	 * Only keeps the context and opens the account preferences; no events are delivered and no
	 * connection exists until start() is called.
	 */
	public ServiceEventManager(Context context) {
		this.context = context;
		accountStore = new AppPreferences(context);
	}

	/**
	 * Must run before any request is sent, since sendSignal writes to the connection opened at the
	 * end. Registering the same handler name twice is rejected by EventBus, so calling start()
	 * again without stop() in between would throw.
	 */
	public void start() {
		// Each string is a method-name prefix that EventBus 2 matches in this class; the suffix on
		// the matched method (Async, BackgroundThread, MainThread, or none) picks the delivery
		// thread, so "onNetworkStateEvent" binds onNetworkStateEventAsync. A name with no matching
		// method makes EventBus reject the registration.
		EventBus.getDefault().register(this, "onStrangerOfflineMsg");
		EventBus.getDefault().register(this, "onNetworkStateEvent");
		EventBus.getDefault().register(this, "oncheckTimeout");
		EventBus.getDefault().register(this, "onTcpSecretKey"); // TCP加密协议密钥同步
		EventBus.getDefault().register(this, "onHeartBeatReq");
		EventBus.getDefault().register(this, "onHeartBeatResp");
		EventBus.getDefault().register(this, "onProxyEsbCheckTokenReq");
		EventBus.getDefault().register(this, "onProxyEsbCheckTokenResp");
		EventBus.getDefault().register(this, "onProxyDnsNotify");
		EventBus.getDefault().register(this, "onProxyErrorNotify");
		EventBus.getDefault().register(this, "onProxyStatusNotify");
		EventBus.getDefault().register(this, "onProxyStatusResp");
		EventBus.getDefault().register(this, "onProxyEsbReq");
		EventBus.getDefault().register(this, "onProxyEsbResp");
		EventBus.getDefault().register(this, "onProxySccReq");
		EventBus.getDefault().register(this, "onThirdAuthResp");
		EventBus.getDefault().register(this, "onAuthReq");
		EventBus.getDefault().register(this, "onAuthResp");

		EventBus.getDefault().register(this, "onRegisterReq");
		EventBus.getDefault().register(this, "onRegisterResp");
		EventBus.getDefault().register(this, "onUserLogoutResp");
		EventBus.getDefault().register(this, "onQueryUserInfoResp");
		EventBus.getDefault().register(this, "onQueryUserInfosResp");
		EventBus.getDefault().register(this, "onGetIsThridUserInfoResp");
		EventBus.getDefault().register(this, "onQueryFenberixBindInfoResp");

		EventBus.getDefault().register(this, "onImChatPushUserReq");
		EventBus.getDefault().register(this, "onImChatRecentContactsNotify"); // 历史联系人
		// onImChatHeartbeatResp has no suffix, so EventBus calls it on whatever thread posted the
		// response.
		EventBus.getDefault().register(this, "onImChatHeartbeatResp");
		EventBus.getDefault().register(this, "onImChatOnlineReq");
		EventBus.getDefault().register(this, "onImChatOnlineResp");
		EventBus.getDefault().register(this, "onImChatOfflineReqEvent");
		EventBus.getDefault().register(this, "onImChatOfflineRespEvent");
		EventBus.getDefault().register(this, "onImChatSecretaryGetReq"); // 小秘书请求
		EventBus.getDefault().register(this, "onImChatSecretaryGetResp");
		EventBus.getDefault().register(this, "onImChatMsgGetReq");
		EventBus.getDefault().register(this, "onImChatMsgGetResp");
		EventBus.getDefault().register(this, "onImChatFriendNotifyEvent");
		EventBus.getDefault().register(this, "onImChatBlackListNotifyEvent");
		EventBus.getDefault().register(this, "onImChatFriendStatusNotifEvent");
		EventBus.getDefault().register(this, "onImChatP2PReqEvent");
		EventBus.getDefault().register(this, "onImChatSetFriendInfoReqEvent");
		EventBus.getDefault().register(this, "onImChatDelFriendReqEvent");
		EventBus.getDefault().register(this, "onImChatDelFriendRespEvent");
		EventBus.getDefault().register(this, "onImChatDelFriendNotifty");
		EventBus.getDefault().register(this, "onImChatAddFriendNotifyEvent");
		EventBus.getDefault().register(this, "onImChatAddFriendAffirmReqEvent");
		EventBus.getDefault().register(this, "onImChatAddFriendReqEvent");
		EventBus.getDefault().register(this, "onImChatOperFriendReqEvent");
		EventBus.getDefault().register(this, "onImChatOperFriendRespEvent");
		EventBus.getDefault().register(this, "onImChatAddFriendAffirmNotify");

		EventBus.getDefault().register(this, "onImChatCloudLimitReq");
		EventBus.getDefault().register(this, "onImChatGroupLimitReq");
		EventBus.getDefault().register(this, "onImChatCloudMsgReadReq");

		EventBus.getDefault().register(this, "onImChatNginxReq");
		EventBus.getDefault().register(this, "onImChatNginxResp");

		EventBus.getDefault().register(this, "onImChatGroupReq");
		EventBus.getDefault().register(this, "onImChatGroupResp");
		EventBus.getDefault().register(this, "onImChatGroupNotify");

		EventBus.getDefault().register(this, "onGroupUserJoinNotify");
		EventBus.getDefault().register(this, "onGroupUserLeaveNotify");
		EventBus.getDefault().register(this, "onGroupUserOnlineNotify");
		EventBus.getDefault().register(this, "onGroupUserOfflineNotify");
		EventBus.getDefault().register(this, "onGroupUserModifyNotify");
		EventBus.getDefault().register(this, "onGroupShiftOwnerNotify");
		EventBus.getDefault().register(this, "onGroupUserListNotify");
		EventBus.getDefault().register(this, "onGroupDestroyResp");
		EventBus.getDefault().register(this, "onGroupInviteNotify");
		EventBus.getDefault().register(this, "onGroupSetRoleNotify");
		EventBus.getDefault().register(this, "onGroupKickNotify");
		EventBus.getDefault().register(this, "onGroupApplyNotify");
		EventBus.getDefault().register(this, "onGroupPropertyNotify");
		EventBus.getDefault().register(this, "onGroupOtherSetNotify");
		EventBus.getDefault().register(this, "onGroupAuthNotify");
		EventBus.getDefault().register(this, "onGroupOfflineReq");
		EventBus.getDefault().register(this, "onQueryGroupInfosResp");
		EventBus.getDefault().register(this, "onNewComerGiftEvent"); // 用户升级信息
		// The DNS worker gets its own thread and does not wait for the connection opened next; the
		// two proceed independently.
		startWorkerThread();
		// The connection is opened only after every handler is registered, so packets posted from
		// it have a subscriber from the start.
		connectTcp();
	}

	/**
	 * Assumes start() has run, because disconnectTcp calls close on the static connection without
	 * a null check. Unregistering comes first, so bus events posted after this point no longer
	 * reach sendSignal once the field is nulled.
	 */
	public void stop() {
		EventBus.getDefault().unregister(this); // 销毁注册的Event事件
		cancelAppStartHeartbeat(); // 取消触发自动登陆定时
		cancelTimeoutHeartbeat(); // 取消超时定时
		disconnectTcp(); // 断开Tcp链接
	}
	/*****************************************************************************************************************************************
	 * 连接套接字
	 ****************************************************************************************************************************************/
	private void connectTcp() {
		// Each call replaces the static connection with a new object. If the constructor throws,
		// the old reference stays; if start() throws, the field holds the new, unstarted
		// connection. Either way the exception is swallowed here.
		try {
			tcpConnection = new TcpConnection();
			tcpConnection.start();
		} catch (Exception e1) {
			e1.getStackTrace();
		}
	}

	/*****************************************************************************************************************************************
	 * 关闭套接字
	 ****************************************************************************************************************************************/
	private void disconnectTcp() {
		// Closes with false, unlike the true passed when the network returns; the field is then
		// null, so any later sendSignal call fails inside its try block and that packet is
		// dropped.
		tcpConnection.close(false);
		tcpConnection = null;
	}

	/*****************************************************************************************************************************************
	 * 发送数据给TCP层
	 ****************************************************************************************************************************************/
	private void sendSignal(TlvSignal signal) {
		// Every outgoing request passes through here. A write failure, including a null connection
		// after stop(), is only printed, so callers get no error back and the signal is lost.
		try {
			tcpConnection.write(signal);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/*****************************************************************************************************************************************
	 * 网络状态变更事件
	 ****************************************************************************************************************************************/
	public void onNetworkStateEventAsync(final NetworkStateEvent event) {
		// Every state change is logged, but only CONNECTED causes work: the existing connection is
		// closed with true instead of building a new TcpConnection as connectTcp does.
		Log.d("ProtocloFactory", event.toString()); // 记录网络连接状态日志
		if (event.getNetworkState() == ConnectionState.CONNECTED) { // 网络连接成功通知TCP重新连接服务器
			tcpConnection.close(true);
		}
	}

	/*****************************************************************************************************************************************
	 * TCP加密协议密钥同步
	 ****************************************************************************************************************************************/
	public void onTcpSecretKeyAsync(TcpSecretKeyEvent event) {
		// Runs the login decision on each key sync and passes the key version to whichever request
		// it picks. A local user row with a non-blank password logs in with that password;
		// otherwise a saved third-party token is used; otherwise the guest path in
		// loginOrRegisterGuest runs.
		Log.d("ProtocloFactory", "onTcpSecretKey : " + event.toString()); // 记录TCP加密协议密钥日志
		// A fenberixId of 0 means no account has been stored on this device yet.
		if (accountStore.getFenberixId() != 0) {// 判断用户的云娃是否合法
			// Rows written by the third-party auth handler hold only id and login time, with no
			// password, which sends those accounts to the token branch below on the next key sync.
			UserBaseInfo userAccount = ChatDbUtil.getUserBaseInfo(context, accountStore.getFenberixId());
			if (userAccount != null) {// 判断本地数据库是否存在此用户
				if (userAccount != null && TextUtil.isNotBlank(userAccount.getPassword())) {
					ImChatUserLogic.login(context, userAccount.getFenberixId(), userAccount.getPassword(),event.getKeyVersion());// 存在此用户则代表是正常账号
				} else {
					// Reached when a local row exists but its password is blank; the token branch
					// comes before the guest branch, so a stored third-party token takes priority
					// over a stored guest account.
					ThirdTokenInfo thirdToken = accountStore.getThirdToken();
					Log.d("ProtocloFactory", "token info2:" + thirdToken);

					if (thirdToken != null) {
						ImChatUserLogic.loginFromThird(context, Long.valueOf(thirdToken.getFenberixId()), thirdToken.getT(), null,thirdToken.getThrid_name(), event.getKeyVersion());
					} else {
						loginOrRegisterGuest(event.getKeyVersion());
					}
				}
			} else {
				// With no local row, the same order applies: stored third-party token first, then
				// the guest path.
				ThirdTokenInfo thirdToken = accountStore.getThirdToken();
				Log.d("ProtocloFactory", "token info1:" + thirdToken);
				if (thirdToken != null) {// 判断用户的标记是否属于临时账号
					ImChatUserLogic.loginFromThird(context, Long.valueOf(thirdToken.getFenberixId()), thirdToken.getT(), null,thirdToken.getThrid_name(), event.getKeyVersion());
				} else {
					loginOrRegisterGuest(event.getKeyVersion());
				}
			}
		} else {// 表示用户没有唯一标识-新用户
			loginOrRegisterGuest(event.getKeyVersion());
		}

	}

	/**
	 * Uses the guest pair stored by onRegisterRespBackgroundThread when present, passing its key
	 * and value as id and password. On the first run there is none, so a registration request goes
	 * out, and the register response logs in once it succeeds.
	 */
	private void loginOrRegisterGuest(Integer keyVersion) {
		IdNamePair guestInfo = accountStore.getGuestAccount();
		Log.d("ProtocloFactory", "guestInfo:" + guestInfo);
		if (guestInfo != null) {
			ImChatUserLogic.login(context, guestInfo.getKey(), guestInfo.getValue(), keyVersion);
		} else {

			ImChatUserLogic.register(context); // 发起注册用户请求
		}
	}

	/*****************************************************************************************************************************************
	 * 取消应用启动心跳定时
	 ****************************************************************************************************************************************/
	private void cancelAppStartHeartbeat() {
		AlarmUtil.cancelAlarm(context, YayaReceiver.class, "yaya.check.app.start.heartbeat");
	}

	/*****************************************************************************************************************************************
	 * 取消超时心跳定时
	 ****************************************************************************************************************************************/
	public void cancelTimeoutHeartbeat() {
		// Public, unlike the app-start cancel, so callers outside stop() can also end the
		// timeout-check alarm.
		AlarmUtil.cancelAlarm(context, YayaReceiver.class, "yaya.check.timeout.heartbeat");
	}

	/*****************************************************************************************************************************************
	 * 检查TimeoutEventExpire是否过期,如果过期就丢出去
	 ****************************************************************************************************************************************/
	public void oncheckTimeoutAsync(CheckTimeoutEvent event) {
		// Scans every pending timeout held by TimeoutManager; an entry whose expire time is at or
		// before now is removed and its default object is posted on the bus. Example: now = 1200
		// ms, entries expiring at 1000 and 1500 → the first is removed and posted, the second
		// waits for a later check.
		Log.d("ProtocloFactory", "checkTimeout" + event.toString());
		Set<Map.Entry<String, TimeoutEvent2>> events = TimeoutManager.getTimeoutEvents();
		if (events != null && events.size() > 0) { // 处理遍历有效的超时引用
			long currTime = System.currentTimeMillis();
			for (Map.Entry<String, TimeoutEvent2> entry : events) {
				TimeoutEvent2 timeoutEvent = entry.getValue();
				if (currTime >= timeoutEvent.getExpireTime()) { // 如果已经超时
					// A reply that arrives after this is still decoded and posted by
					// onProxyEsbRespAsync, so a subscriber can receive both the default object and
					// the late reply for the same uuid.
					TimeoutManager.removeTimeout(timeoutEvent.getUuid());
					EventBus.getDefault().post(timeoutEvent.getDefaultObject());
				}
			}
		}
		// Called after the scan whether or not anything expired, including when the set is null or
		// empty.
		TimeoutManager.onHeartbeatFired();
	}

	/*****************************************************************************************************************************************
	 * 发送心跳
	 ****************************************************************************************************************************************/
	public void onHeartBeatReqBackgroundThread(HeartBeatReq req) {
		sendSignal(req); // 发送心跳请求
	}

	/*****************************************************************************************************************************************
	 * 接收心跳响应
	 ****************************************************************************************************************************************/
	public void onHeartBeatRespBackgroundThread(HeartBeatResp resp) {
		Log.d("HeartBeat", resp.toString());
		// The sequence number, as a string, is the key of the timeout cleared here; a reply
		// without one leaves that timeout to expire at a later check.
		if (resp.getSeqNo() != null) {// 防止此处为null
			TimeoutManager.removeTimeout(resp.getSeqNo().toString());
		}
	}

	/*****************************************************************************************************************************************
	 * 礼物升级提示
	 ****************************************************************************************************************************************/
	LevelUpgradeDialog medalDialog;

	/**
	 * Runs on the main thread because it builds and shows a dialog. Only type "2" is handled, and
	 * a dialog still showing is dismissed first, so this manager shows at most one level-up dialog
	 * at a time; the score is turned into text by concatenating it with an empty string.
	 */
	public void onNewComerGiftEventMainThread(final CustomEventType newComerGiftEvent) {
		if (newComerGiftEvent.getType().equals("2")) {
			if (medalDialog != null && medalDialog.isShowing()) {
				medalDialog.dismiss();
			}
			medalDialog = new LevelUpgradeDialog(context, R.style.firstload_dialog_style_set, newComerGiftEvent.getUserGradeUpgradeMsg()
					.getMedalIconUrl(), "" + newComerGiftEvent.getUserGradeUpgradeMsg().getScore());
			medalDialog.show();
		}
	}

	/*****************************************************************************************************************************************
	 * 我的额外信息
	 ****************************************************************************************************************************************/
	@SuppressLint("UseValueOf")
	public void onQueryUserInfoRespAsync(final QueryUserInfoResp respon) {
		// Both the transport result code and the business result must be success; any other reply
		// is dropped without a log.
		if (respon.getResultCode() == AppConstants.CODE_SUCCESS && respon.getResult() == AppConstants.CODE_SUCCESS) {
			QueryUserInfo queryUserInfo = respon.getQueryUserInfo();
			// Only a reply about the signed-in account replaces the stored profile and honour
			// info; an auth value of "1" also clears the application's needLogin flag.
			if (queryUserInfo.getFenberixId().equals(accountStore.getFenberixId())) {
				Log.d("ProtocloFactory", respon.toString());
				accountStore.saveUserInfo(queryUserInfo);
				accountStore.saveUserHonourInfo(queryUserInfo.getHonourInfo());
				if (queryUserInfo.getAuth().equals("1")) {
					YayaApplication.needLogin = false;
				}
			}
			// The contact cache is updated only when a row for that user already exists under the
			// current account, so unknown users are not added here.
			if (ChatDbUtil.hasUserInfo(context, accountStore.getFenberixId(), queryUserInfo.getFenberixId())) {
				ChatDbUtil.saveUserInfo(accountStore.getFenberixId(), queryUserInfo);
			}
			// The group-member table is updated only when the reply's uuid matches userInfoUuid,
			// which the sender of the query must set first. The match is on account and user id
			// with no group filter, so one reply refreshes that user in every group.
			if (CharSequenceUtil.equals(userInfoUuid, respon.getUuid())) {
				ContentValues vals = new ContentValues();
				vals.put("icon", queryUserInfo.getIconUrl());
				vals.put("nickname", queryUserInfo.getNickName());
				vals.put("sex", queryUserInfo.getSex());
				vals.put("level", queryUserInfo.getLevel());
				context.getContentResolver().update(GroupUserInfoColumns.CONTENT_URI, vals, "yunvaid=? and userid=?",
						new String[] { String.valueOf(accountStore.getFenberixId()), String.valueOf(queryUserInfo.getFenberixId()) });
			}

		}
	}
	
	/**
	 * 
	 * 为每个人查的userinfo
	 */
	public void onQueryUserInfosRespAsync(final QueryUserInfosResp respon) {
		Log.d("IMCHAT", respon.toString());
		if (respon.getResultCode() == AppConstants.CODE_SUCCESS && respon.getResult() == AppConstants.CODE_SUCCESS) {
			List<QueryUserInfo> tempList = respon.getQueryUserInfos();

			// The uuid test does not depend on the loop item, so a whole batch goes one way: a
			// reply matching userInfosUuid updates group-member rows for every listed user, and
			// any other reply only updates contact rows that already exist. Example: three users
			// with a matching uuid → three group-member updates and no contact writes.
			for (QueryUserInfo info : tempList) {
				if (CharSequenceUtil.equals(userInfosUuid, respon.getUuid())) {
					ContentValues vals = new ContentValues();
					vals.put("icon", info.getIconUrl());
					vals.put("nickname", info.getNickName());
					vals.put("sex", info.getSex());
					vals.put("level", info.getLevel());
					context.getContentResolver().update(GroupUserInfoColumns.CONTENT_URI, vals, "yunvaid=? and userid=?",
							new String[] { String.valueOf(accountStore.getFenberixId()), String.valueOf(info.getFenberixId()) });
				} else {
					if (ChatDbUtil.hasUserInfo(context, accountStore.getFenberixId(), info.getFenberixId())) {
						ChatDbUtil.saveUserInfo(accountStore.getFenberixId(), info);
					}
				}
			}
		}
	}

	/*****************************************************************************************************************************************
	 * IM心跳响应
	 ****************************************************************************************************************************************/
	public void onImChatHeartbeatResp(ImChatHeartbeatResp resp) {

	}

	/*****************************************************************************************************************************************
	 * CDN加速地址查询响应，保存CDN网络加速地址
	 ****************************************************************************************************************************************/
	public void onProxyDnsNotifyAsync(final ProxyDnsNotify notify) {
		Log.d("ProtocloFactory", notify.toString());

		try {
			Gson gson = new Gson();
			// The dns payload is JSON. Only the first entry of the file and nginx arrays is kept,
			// as the upload and nginx server URL, and each is written only when non-empty, so an
			// empty first entry keeps the previous URL. The whole parsed config is saved
			// afterwards either way.
			DnsJson config = gson.fromJson(notify.getDns(), DnsJson.class);
			if (CharSequenceUtil.isNotEmpty(config.getFile()[0])) {
				accountStore.setUploadFileUrl(config.getFile()[0]);
			}
			if (CharSequenceUtil.isNotEmpty(config.getNginx()[0])) {
				accountStore.setNginxServerUrl(config.getNginx()[0]);
			}
			accountStore.saveDnsConfig(config);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}

	/*****************************************************************************************************************************************
	 * 安全错误通知，转换为对应的错误响应抛给上层处理
	 ****************************************************************************************************************************************/
	public void onProxyErrorNotifyBackgroundThread(final ProxyErrorNotify notify) {
		// 保存到持久层
		try {
			// The sessions are saved inside their own try block, so a storage failure does not
			// stop the error from being converted and posted below.
			if (CharSequenceUtil.isNotEmpty(notify.getMsg_session())) {
				SessionStore.saveMsgSession(accountStore.getFenberixId(), notify.getMsg_session());
			}

			if (CharSequenceUtil.isNotEmpty(notify.getPush_session())) {
				SessionStore.savePushSession(accountStore.getFenberixId(), notify.getPush_session());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The error code and message are wrapped in a ProxyErrorInfo, encoded as a TLV body, then
		// decoded as the class registered for the notify's type and response id. The result is an
		// object of the response type the original requester listens for, carrying the proxy's
		// error, so the usual response handler receives the failure.
		ProxyErrorInfo errorInfo = new ProxyErrorInfo();
		errorInfo.setResult(notify.getCode());
		errorInfo.setMsg(notify.getError());
		TlvSignal queryErrorInfo;
		try {
			// YayaService.tlvStore supplies the field layout for both the encode and the decode;
			// if either step throws, the exception is printed and nothing is posted.
			queryErrorInfo = TlvCodecUtil.decodeTlvSignal(notify.getType().byteValue(), notify.getRespon().intValue(), TlvUtil.encodeTlvSignalBody(errorInfo, YayaService.tlvStore), YayaService.tlvStore);
			EventBus.getDefault().post(queryErrorInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*****************************************************************************************************************************************
	 * 安全状态通知
	 ****************************************************************************************************************************************/
	public void onProxyStatusNotifyBackgroundThread(final ProxyStatusNotify notify) {
		// 保存到持久层
		try {
			// Same session saving as the error notify, with failures printed and ignored; nothing
			// is posted.
			if (CharSequenceUtil.isNotEmpty(notify.getMsg_session())) {
				SessionStore.saveMsgSession(accountStore.getFenberixId(), notify.getMsg_session());
			}

			if (CharSequenceUtil.isNotEmpty(notify.getPush_session())) {
				SessionStore.savePushSession(accountStore.getFenberixId(), notify.getPush_session());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/*****************************************************************************************************************************************
	 * 安全状态响应
	 ****************************************************************************************************************************************/
	public void onProxyStatusRespBackgroundThread(final ProxyStatusResp resp) {

	}

	/*****************************************************************************************************************************************
	 * ESB RPC请求
	 ****************************************************************************************************************************************/
	public void onProxyEsbReqAsync(final ProxyEsbReq proxyEsbReq) {
		sendSignal(proxyEsbReq);
	}

	/*****************************************************************************************************************************************
	 * ESB RPC请求应答
	 ****************************************************************************************************************************************/
	public void onProxyEsbRespAsync(final ProxyEsbResp proxyEsbResp) {
		Log.d("onProxyEsbRespAsync", proxyEsbResp.toString());
		// The timeout is cleared before the result is checked, so a failed reply also stops the
		// timeout check from posting a default object for this uuid.
		if (CharSequenceUtil.isNotEmpty(proxyEsbResp.getUuid())) {
			TimeoutManager.removeTimeout(proxyEsbResp.getUuid());
		}

		// Only a success result is decoded; any other result is logged above and then discarded.
		if (proxyEsbResp != null && AppConstants.CODE_SUCCESS.equals(proxyEsbResp.getResult())) {
			// The module id arrives as an int and is mapped to the byte key under which the TLV
			// store registers its types.
			byte moduleId = ByteMapping.lookupByte(proxyEsbResp.getModuleid().intValue());
			// A non-empty token in a successful ESB reply replaces both the current and the last
			// token; an empty one leaves both unchanged.
			if (CharSequenceUtil.isNotEmpty(proxyEsbResp.getToken())) {
				token = proxyEsbResp.getToken();
				lastToken = proxyEsbResp.getToken();
			}

			// The module and message id pair selects the response class; with no class registered,
			// the payload is dropped without a log.
			Class<?> typeMeta = YayaService.tlvStore.getTypeMeta(moduleId, proxyEsbResp.getMsgId().intValue());
			if (typeMeta != null) {
				try {
					TlvSignal signal = TlvCodecUtil.decodeTlvSignal(proxyEsbResp.getData(), typeMeta, YayaService.tlvStore.getTlvFieldMeta(typeMeta), YayaService.tlvStore);
					// The request uuid is copied onto the decoded signal so subscribers can match
					// it to the request they sent.
					signal.setUuid(proxyEsbResp.getUuid());
					EventBus.getDefault().post(signal);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}

	}

	/*****************************************************************************************************************************************
	 * SCC长连接请求
	 ****************************************************************************************************************************************/
	public void onProxySccReqBackgroundThread(final ProxySccReq proxySccReq) {
		sendSignal(proxySccReq);
	}

	/*****************************************************************************************************************************************
	 * 授权登陆请求
	 ****************************************************************************************************************************************/
	public void onAuthReqBackgroundThread(AuthReq authReq) {
		sendSignal(authReq);
	}

	/*****************************************************************************************************************************************
	 * 检验Token合法性请求
	 ****************************************************************************************************************************************/
	public void onProxyEsbCheckTokenReqBackgroundThread(ProxyEsbCheckTokenReq req) {
		sendSignal(req);
	}

	/*****************************************************************************************************************************************
	 * 检验Token合法性请求的响应
	 ****************************************************************************************************************************************/
	public void onProxyEsbCheckTokenRespAsync(ProxyEsbCheckTokenResp resp) {
		// A null or 0 fenberixId in the reply means the token was rejected. Posting a new key event
		// with version 1 reruns the login chain in onTcpSecretKeyAsync.
		if (resp.getFenberixId() == null || resp.getFenberixId() == 0) {// 无效token
			EventBus.getDefault().post(new TcpSecretKeyEvent("重连",1));
		}
	}

	/*****************************************************************************************************************************************
	 * 登出响应
	 ****************************************************************************************************************************************/
	public void onUserLogoutRespBackgroundThread(UserLogoutResp resp) {

	}

	/*****************************************************************************************************************************************
	 * 授权登陆请求响应
	 ****************************************************************************************************************************************/
	public void onAuthRespAsync(AuthResp authResp) {
		Log.d("ProtocloFactory", authResp.toString());
		if (AppConstants.CODE_SUCCESS.equals(authResp.getResultCode()) && AppConstants.CODE_SUCCESS.equals(authResp.getResult())) {
			// The stored profile is replaced by one holding only id, nickname, sex, phone and
			// icon; sendOnlineRequest reads nickname, sex, icon and signature back from this saved
			// profile.
			QueryUserInfo info = new QueryUserInfo();
			info.setFenberixId(authResp.getFenberixId());
			info.setNickName(authResp.getNickName());
			info.setSex(authResp.getSex());
			info.setPhone(authResp.getPhone());
			info.setIconUrl(authResp.getIconUrl());
			accountStore.saveUserInfo(info);
			FenberixLive1.userInfo = info; // 用户信息回流
			// Three follow-up queries go out: full profile, phone bind info and third-party
			// status. The handlers for their replies in this class may each clear needLogin.
			ImChatUserLogic.queryUserInfoReq(authResp.getFenberixId(), authResp.getFenberixId());
			UserLogic.queryFenberixBindInfo(authResp.getFenberixId());
			SsoLogic.getIsThirdUserInfoReq(context, authResp.getFenberixId());
			// The token must be stored before sendOnlineRequest, which reads the static token into
			// the online request; swapping these lines would send the previous token.
			token = authResp.getToken();// 发送授权登陆请求成功，设置服务器分配的token以便后续交互
			// loginState is 0 on a first login and 1 after an earlier successful online response,
			// and that value is sent as the online state.
			sendOnlineRequest(loginState);
			// Resets the counter on each successful password auth; the third-party path leaves it
			// unchanged.
			retryCount = 0;
			// A fresh uuid is stored in the shared static before the query that carries it, so its
			// reply can be matched against the latest request.
			LiveService1.TQ_HAS_UUID = UuidUtil.generateUuid();
			TqLogic.queryUserHasTq(accountStore.getFenberixId(), accountStore.getFenberixId(), LiveService1.TQ_HAS_UUID);

			// The shared medal fields in the live module are cleared before the wealth query for
			// this account is sent.
			FenberixLive1.medalGrade = null;
			FenberixLive1.medalIconUrl = null;
			FenberixLive1.medalName = null;
			FenberixLive1.queryOtherUserWealthByLogin(info.getFenberixId(), info.getFenberixId(), "WEALTH");
		}
	}
	/** 查询群组数据起始记录位置 */
	private int groupPageIndex = 0;
	/** 每次查询群数量 */
	private int groupPageSize = 8;
	/**
	 * Uuid of the latest group-page request; replies carrying any other uuid are ignored, so only
	 * one paging chain advances at a time.
	 */
	private String groupQueryUuid;
	/**
	 * 发送获取群信息
	 */
	private void queryGroupInfos(){
		// Each request gets a new uuid and asks for page groupPageIndex with groupPageSize
		// entries; the reply handler below either resends or advances from here.
		groupQueryUuid = UuidUtil.generateUuid();
		GroupEsbLogic.queryGroupInfosReq(accountStore.getFenberixId(), "5", groupPageIndex, groupPageSize, groupQueryUuid);
	}
	
	public void onQueryGroupInfosRespAsync(final QueryGroupInfosResp queryGroupInfosResp) {
		// Replies to older requests fail this check and are dropped.
		if(queryGroupInfosResp.getUuid().equals(groupQueryUuid)){
			// A failed transport code resends the same page index at once; neither this branch nor
			// the failed-result branch counts attempts.
			if(queryGroupInfosResp.getResultCode() != AppConstants.CODE_SUCCESS){
				queryGroupInfos();
			}else{
				if(queryGroupInfosResp.getResult().equals(AppConstants.CODE_SUCCESS)){
					// A null or empty page ends the chain, with no further request.
					if(queryGroupInfosResp.getQueryGroupInfo() == null || queryGroupInfosResp.getQueryGroupInfo().size() <= 0){
						
					}else{
						// For each group, the local name and icon are refreshed through
						// ChatDbUtil.
						for(QueryGroupInfo info : queryGroupInfosResp.getQueryGroupInfo()){
							ContentValues values = new ContentValues();
							values.put("yunvaid", accountStore.getFenberixId());
							values.put("groupid", info.getGroupId());
							values.put("name", info.getGroupName());
							values.put("icon", info.getGroupIconUrl());
							values.put("role", info.getRoleId());
							ChatDbUtil.updateGroupName(accountStore.getFenberixId(), info.getGroupId(), info.getGroupName());
							ChatDbUtil.updateGroupIcon(accountStore.getFenberixId(), info.getGroupId(), info.getGroupIconUrl());
						}
						// Trace with page size 8: a page of 8 groups moves the index from 0 to 1
						// and, since 8 <= 8, asks for page 1; a page of 3 moves it to 2 and asks
						// again. The chain stops when a page comes back empty, or if a page ever
						// holds more than 8 entries.
						groupPageIndex++;
						if(queryGroupInfosResp.getQueryGroupInfo().size() <= groupPageSize){
							queryGroupInfos();
						}
					}
				}else{
					queryGroupInfos();
				}
			}
		}
	}
	
	/**
	 * 第三方登陆成功
	 */
	public void onThirdAuthRespAsync(ThirdAuthResp resp) {
		// The third-party path does not call UserLogic.queryFenberixBindInfo or SsoLogic, and sets
		// needLogin to false directly.
		if (resp.getResultCode() == AppConstants.CODE_SUCCESS && resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
			// Built like the password-auth profile but with birthday, star, signature and hobby as
			// well, then saved over the stored profile.
			QueryUserInfo info = new QueryUserInfo();
			info.setFenberixId(resp.getFenberixId());
			info.setNickName(resp.getNickName());
			info.setBirthday(resp.getBirthday());
			info.setStar(resp.getStar());
			info.setSignature(resp.getSignature());
			info.setSex(resp.getSex());
			info.setPhone(resp.getPhone());
			info.setIconUrl(resp.getIconUrl());
			info.setHobby(resp.getHobby());
			accountStore.saveUserInfo(info);
			FenberixLive1.userInfo = info; // 用户信息回流
			ImChatUserLogic.queryUserInfoReq(resp.getFenberixId(), resp.getFenberixId());
			// Records only the login time in the local user table, with no password, so the next
			// key sync finds a row with a blank password and uses the saved third-party token.
			UserBaseInfo userBaseInfo = new UserBaseInfo();
			userBaseInfo.setFenberixId(resp.getFenberixId());
			userBaseInfo.setLoginTime(System.currentTimeMillis());
			ChatDbUtil.updateUser(context, userBaseInfo);
			// As in the password path, the token is set before the online request that reads it;
			// retryCount is not reset on this path.
			token = resp.getToken();// 发送授权登陆请求成功，设置服务器分配的token以便后续交互
			sendOnlineRequest(loginState);
			// Only the third-party path queries the video resolution.
			LiveLogic.queryVideoResolutionReq(info.getFenberixId());
			
			LiveService1.TQ_HAS_UUID = UuidUtil.generateUuid();
			TqLogic.queryUserHasTq(accountStore.getFenberixId(), accountStore.getFenberixId(), LiveService1.TQ_HAS_UUID);

			FenberixLive1.medalGrade = null;
			FenberixLive1.medalIconUrl = null;
			FenberixLive1.medalName = null;
			FenberixLive1.queryOtherUserWealthByLogin(info.getFenberixId(), info.getFenberixId(), "WEALTH");
			YayaApplication.needLogin = false;
		}
	}

	/**
	 * 登陆请求
	 */
	private void sendOnlineRequest(byte state) {
		// Does nothing for account id 0, so neither the online request nor the reconnect timer is
		// set up. Otherwise it reads the profile the auth handlers just saved, which is why it
		// must run after saveUserInfo.
		if(accountStore.getFenberixId() != 0){
			UserInfo userInfo = new UserInfo();
			userInfo.setUserId(accountStore.getFenberixId());
			userInfo.setNickname(accountStore.getQueryUserInfo().getNickName());
			userInfo.setSex(accountStore.getQueryUserInfo().getSex());
			userInfo.setHeadIcon(accountStore.getQueryUserInfo().getIconUrl());
			userInfo.setSignature(accountStore.getQueryUserInfo().getSignature());
			userInfo.setAppid(Integer.valueOf(DeviceInfo.getAppId()));
			userInfo.setOS((byte) 1);
			// One online request carries the account, version code, app id, profile, the current
			// static token and the given state, together with device and network details.
			ImChatUserLogic.onlineRequest(accountStore.getFenberixId(), DeviceInfo.getVersionCode(context), Integer.valueOf(DeviceInfo.getAppId()), userInfo, token, state, DeviceInfo.getImsi(context), DeviceInfo.getManufacturer(), DeviceInfo.getPhoneModel(), DeviceInfo.getOsVersion(), NetworkUtil2.getNetworkType(context), DeviceInfo.getNetworkName(context));
			// Schedules ReconnectTask 8000 ms ahead on the Handler's thread. removeCallbacks in
			// the online-response handler drops every pending post of it, so a reply within the
			// window cancels the reconnect.
			handler.postDelayed(timeoutRunnable, timeoutMillis);
		}
	}

	/**
	 * 注册请求
	 */
	public void onRegisterReqBackgroundThread(RegisterReq req) {
		sendSignal(req);
	}

	/**
	 * 注册反馈
	 */
	public void onRegisterRespBackgroundThread(RegisterResp resp) {
		// Success marks needLogin true. The guest id and password saved next let
		// loginOrRegisterGuest log in instead of registering on later key syncs.
		if (resp.getResultCode() == AppConstants.CODE_SUCCESS && resp.getResult() == AppConstants.CODE_SUCCESS) {
			YayaApplication.needLogin = true;
			accountStore.saveGuestAccount(resp.getFenberixId(), resp.getPassword());
			// Special accounts also get a local user row that holds the password, which sends
			// onTcpSecretKeyAsync into its password-login branch next time.
			if (YayaApplication.isSpecialAccount(context)) {
				UserBaseInfo userAccount = new UserBaseInfo();
				userAccount.setFenberixId(resp.getFenberixId());
				userAccount.setPassword(resp.getPassword());
				userAccount.setLoginTime(System.currentTimeMillis());
				ChatDbUtil.saveUser(userAccount);
			}
			// Logs in right away using the overload without a key version, unlike the calls in the
			// key-sync chain.
			ImChatUserLogic.login(context, resp.getFenberixId(), resp.getPassword());//如果注册成功，直接选择登陆
		}
	}

	/**
	 * 发送登陆或者上线请求
	 * 
	 */
	public void onImChatOnlineReqBackgroundThread(ImChatOnlineReq req) {
		sendSignal(req);
	}

	/**
	 * 发送登陆或者上线请求反馈
	 */
	public void onImChatOnlineRespBackgroundThread(ImChatOnlineResp resp) {
		Log.d("ProtocloFactory", "ImChatOnlineResp:" + resp.toString());
		// The pending reconnect run is removed first, so it is cancelled even if a later step
		// throws.
		handler.removeCallbacks(timeoutRunnable);
		//登陆成功之后，查询小秘书。
		try {
			// A non-zero heartbeat value triggers the secretary query and deletes the contact row
			// with user id 10000 under every account, since no account filter is used. A
			// non-numeric app id throws NumberFormatException, which skips both steps but lets
			// login finish.
			if (resp.getHeartBeat() != 0) {
				ImChatUserLogic.getSecretary(Long.parseLong(DeviceInfo.getAppId()));
				context.getContentResolver().delete(ContactsColumns.CONTENT_URI, "userid=?", new String[] { String.valueOf(10000) });
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// loginState is read before it is set to 1 below, so this test must stay ahead of that
		// assignment: 0 means first login since start or logout, and any other value means a
		// reconnect, which posts ReconnectRoomEvent.
		if (loginState != 0) {// 判断此次登陆之前是否是重连要的连接
			Log.d("ProtocloFactory", "ReconnectRoomEvent");
			EventBus.getDefault().post(new ReconnectRoomEvent());
		}
		loginState = 1;// 此处为在线
		// Sent after every online response, whether first login or reconnect.
		UserLogic.userFirstLoginPushReq(accountStore.getFenberixId());
	}

	/**
	 * 获得小秘书IMCHAT
	 */
	public void onImChatSecretaryGetReqAsync(ImChatSecretaryGetReq req) {
		Log.d("ProtocloFactory", "onImChatSecretaryGetReq");
		sendSignal(req);
	}

	/**
	 * 小秘书resp
	 */
	public void onImChatSecretaryGetRespBackgroundThread(ImChatSecretaryGetResp resp) {
		Log.d("ProtocloFactory", "onImChatSecretaryGetRespAsync" + resp.toString());
		// 如果失败
		if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
			return;
		} else {
			//如果小秘书不为空继续获取小秘书的信息。
			if (resp != null && resp.getAccount().size() > 0) {
				List<Long> qList = new ArrayList<Long>();
				for (int i = 0; i < resp.getAccount().size(); i++) {
					// Each secretary account is upserted into contacts under the friends group and
					// marked online, with the numeric id as its nickname; the query at the end
					// requests all their profiles in one batch.
					ContentValues vals = new ContentValues();
					vals.put("yunvaid", accountStore.getFenberixId());
					vals.put("userid", resp.getAccount().get(i));
					vals.put("nickname", resp.getAccount().get(i));
					vals.put("groups", UiStrings.MY_FRIENDS_TITLE);
					vals.put("online", (byte) 1);
					if (ChatDbUtil.hasUserInfo(context, accountStore.getFenberixId(), resp.getAccount().get(i))) {
						context.getContentResolver().update(ContactsColumns.CONTENT_URI, vals, "yunvaid=? and userid=?", new String[] { String.valueOf(accountStore.getFenberixId()), String.valueOf(resp.getAccount().get(i)) });
					} else {
						context.getContentResolver().insert(ContactsColumns.CONTENT_URI, vals);
					}
					qList.add(resp.getAccount().get(i));
				}
				if (qList.size() > 0) {
					UserLogic.queryUserInfosReq(accountStore.getFenberixId(), qList);
				}
			}
		}
	}

	/**
	 * 获取Im更新消息
	 * 
	 */
	public void onImChatMsgGetReqBackgroundThread(ImChatMsgGetReq req) {
		sendSignal(req);
	}

	public void onImChatMsgGetRespBackgroundThread(ImChatMsgGetResp resp) {
		Log.d("ProtocloFactory", "onImChatMsgGetRespBackgroundThread" + resp.toString());
	}

	/**
	 * IM下线请求
	 */
	public void onImChatOfflineReqEventBackgroundThread(ImChatOfflineReq req) {
		Log.d("ProtocloFactory", "onImChatOfflineReqEventBackgroundThread");
		sendSignal(req);
	}

	/**
	 * IM下线响应
	 */
	public void onImChatOfflineRespEventBackgroundThread(ImChatOfflineResp resp) {
		// On success, loginState returns to 0 so the next online response counts as a first login.
		// The stored profile, third-party token and honour info are cleared and first-login is
		// set; the static token and the guest account stay as they are.
		if (resp != null && resp.getResultCode() == AppConstants.CODE_SUCCESS) {
			loginState = 0;
			accountStore.saveUserInfo(null);
			accountStore.saveThirdToken(null);
			accountStore.setFirstLogin(true);
			accountStore.saveUserHonourInfo(null);
		}
	}

	/**
	 * 推送好友列表
	 */
	public void onImChatFriendNotifyEventAsync(ImChatFriendNotify notify) {
		Log.d("ProtocloFactory", notify.toString());
		// Sessions are saved before the friend list is checked, so they are kept even when the
		// list is null.
		if (CharSequenceUtil.isNotEmpty(notify.getMsg_session())) {
			SessionStore.saveMsgSession(accountStore.getFenberixId(), notify.getMsg_session());
		}
		if (CharSequenceUtil.isNotEmpty(notify.getPush_session())) {
			SessionStore.savePushSession(accountStore.getFenberixId(), notify.getPush_session());
		}
		if (notify.getxFriend() != null) {
			try {
				List<Long> qList = new ArrayList<Long>();
				// Each friend is upserted into contacts by account and user id. The nickname
				// column gets the id as text, the group falls back to the friends title when
				// blank, and the note is written only when non-empty, so an update keeps an
				// earlier note.
				for (FriendInfo info : notify.getxFriend()) {
					qList.add(info.getUserId());
					ContentValues vals = new ContentValues();
					vals.put("yunvaid", accountStore.getFenberixId());
					vals.put("userid", info.getUserId());
					vals.put("nickname", String.valueOf(info.getUserId()));
					if (CharSequenceUtil.isEmpty(info.getGroup())) {
						vals.put("groups", UiStrings.MY_FRIENDS_TITLE);
					} else {
						vals.put("groups", info.getGroup());
					}
					vals.put("online", info.getOnline());
					if (CharSequenceUtil.isNotEmpty(info.getNote())) {
						vals.put("note", info.getNote());
					}
					if (ChatDbUtil.hasUserInfo(context, accountStore.getFenberixId(), info.getUserId())) {
						context.getContentResolver().update(ContactsColumns.CONTENT_URI, vals, "yunvaid=? and userid=?", new String[] { String.valueOf(accountStore.getFenberixId()), String.valueOf(info.getUserId()) });
					} else {
						context.getContentResolver().insert(ContactsColumns.CONTENT_URI, vals);
					}
				}
				// 分批查询好友信息，每批6个
				int batchSize = 6;
				List<Long> friendIds = new ArrayList<Long>();
				for (FriendInfo info : notify.getxFriend()) {
					friendIds.add(info.getUserId());
				}
				int listSize = friendIds.size();
				int begin = 0 ;
				int pages = Math.min(batchSize, listSize);
				// Trace for 14 friends: pages = 6, so the first pass takes [0,6); then begin = 6
				// and pages = 12 give [6,12); then begin = 12 and pages = 14 give [12,14), and
				// toIndex 14 >= 14 breaks. The variable i only guards entry and the break ends the
				// loop; an empty list still makes one pass and sends a query with an empty
				// sublist.
				for (int i = pages; i <= listSize; i = Math.min(pages + batchSize, listSize)) {
					int fromIndex = begin ;
					int toIndex = pages;
					List<Long> sub = friendIds.subList(fromIndex, toIndex);
					if(sub!=null){
						YayaLogic.queryUserInfosReq(accountStore.getFenberixId(),sub);
					}
					begin = pages;
					pages =  Math.min(begin + batchSize, listSize);
					if (toIndex >= listSize) {
						break;
					}
				}
			} catch (Exception e) {
				// Any exception ends the whole block; rows already written stay, and the remaining
				// batches are not sent.
				e.printStackTrace();
			}

		}
	}


	/**
	 * 黑名单列表
	 */
	public void onImChatBlackListNotifyEventAsync(ImChatBlacklistNotify notify) {
		Log.d("ProtocloFactory", notify.toString());
		// An empty list returns here before the sessions are saved, unlike the friend notify,
		// which saves them first.
		if (notify.getBlackListId().size() != 0) {
			if (CharSequenceUtil.isNotEmpty(notify.getMsg_session())) {
				SessionStore.saveMsgSession(accountStore.getFenberixId(), notify.getMsg_session());
			}

			if (CharSequenceUtil.isNotEmpty(notify.getPush_session())) {
				SessionStore.savePushSession(accountStore.getFenberixId(), notify.getPush_session());
			}
			List<Long> qList = new ArrayList<Long>();
			for (Long id : notify.getBlackListId()) {
				qList.add(id);
				ContentValues vals = new ContentValues();
				vals.put("yunvaid", accountStore.getFenberixId());
				vals.put("userid", id);
				vals.put("nickname", id);
				// The id doubles as the nickname, and the row is moved into the blacklist group.
				vals.put("groups", UiStrings.BLACK_LIST_TITLE);
		
				if (ChatDbUtil.hasUserInfo(context, accountStore.getFenberixId(), id)) {
					context.getContentResolver().update(ContactsColumns.CONTENT_URI, vals, "yunvaid=? and userid=?", new String[] { String.valueOf(accountStore.getFenberixId()), String.valueOf(id) });
				} else {
					context.getContentResolver().insert(ContactsColumns.CONTENT_URI, vals);	
				}
				// Blacklisting also deletes this user's private messages and the type 9 session
				// entry for the current account, then requests that user's profile, one request
				// per id instead of in batches.
				context.getContentResolver().delete(MessageColumns.CONTENT_URI, "userid=? and yunvaid=?", new String[] { String.valueOf(id), String.valueOf(accountStore.getFenberixId()) });
				ChatDbUtil.deleteSession(accountStore.getFenberixId(), id, 9);
				ImChatUserLogic.queryUserInfoReq(accountStore.getFenberixId(), id);
			}
		}
	}

	/**
	 * 好友状态通知
	 */
	public void onImChatFriendStatusNotifEventAsync(ImChatFriendStatusNotify notify) {
		if (notify != null) {
			try {
				if (CharSequenceUtil.isNotEmpty(notify.getMsg_session())) {
					SessionStore.saveMsgSession(accountStore.getFenberixId(), notify.getMsg_session());
				}

				if (CharSequenceUtil.isNotEmpty(notify.getPush_session())) {
					SessionStore.savePushSession(accountStore.getFenberixId(), notify.getPush_session());
				}
				long userId = notify.getFriendid();
				int online = notify.getState();
				ContentValues vals = new ContentValues();
				vals.put("online", online);
				// The online update matches on userid alone, so this user's row under any stored
				// account is updated.
				context.getContentResolver().update(ContactsColumns.CONTENT_URI, vals, "userid=?", new String[] { String.valueOf(userId) });
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * IM消息发送请求
	 */
	public void onImChatP2PReqEventBackgroundThread(ImChatP2PReq req) {
		sendSignal(req);
	}

	/**
	 * 添加备注请求
	 */
	public void onImChatSetFriendInfoReqEventAsync(ImChatSetFriendInfoReq req) {
		sendSignal(req);
	}

	/**
	 * 删除好友请求
	 */
	public void onImChatDelFriendReqEventAsync(ImChatDelFriendReq req) {
		sendSignal(req);
	}

	/**
	 * 删除好友请求反馈
	 */
	public void onImChatDelFriendRespEventAsync(ImChatDelFriendResp resp) {
		// Deletes the contact, its message-list entry and its messages for the current account;
		// exceptions are swallowed without a log.
		if (resp != null) {
			try {
				context.getContentResolver().delete(ContactsColumns.CONTENT_URI, "userid =? and yunvaid=?", new String[] { String.valueOf(resp.getDelFriend()), String.valueOf(accountStore.getFenberixId()) });
				context.getContentResolver().delete(MessageListColumns.CONTENT_URI, "userid=? and yunvaid=?", new String[] { String.valueOf(resp.getDelFriend()), String.valueOf(accountStore.getFenberixId()) });
				context.getContentResolver().delete(MessageColumns.CONTENT_URI, "userid=? and yunvaid=?", new String[] { String.valueOf(resp.getDelFriend()), String.valueOf(accountStore.getFenberixId()) });
			} catch (Exception e) {

			}
		}
	}

	/**
	 * 删除好友的推送
	 */
	public void onImChatDelFriendNotiftyAsync(ImChatDelFriendNotify notify) {
		try {
			if (CharSequenceUtil.isNotEmpty(notify.getSource())) {
				// A non-empty source marks the cloud message as read before the local rows go,
				// using the same three deletions as the delete-friend response.
				ImChatUserLogic.cloudMsgReadReq(notify.getSource(), notify.getCloudId());
			}

			context.getContentResolver().delete(ContactsColumns.CONTENT_URI, "userid =? and yunvaid=?", new String[] { String.valueOf(notify.getUserInfo().getUserId()), String.valueOf(accountStore.getFenberixId()) });
			context.getContentResolver().delete(MessageListColumns.CONTENT_URI, "userid=? and yunvaid=?", new String[] { String.valueOf(notify.getUserInfo().getUserId()), String.valueOf(accountStore.getFenberixId()) });
			context.getContentResolver().delete(MessageColumns.CONTENT_URI, "userid=? and yunvaid=?", new String[] { String.valueOf(notify.getUserInfo().getUserId()), String.valueOf(accountStore.getFenberixId()) });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 添加好友通知
	 */
	public void onImChatAddFriendNotifyEventAsync(ImChatAddFriendNotify notify) {
		Log.d("ProtocloFactory", notify.toString());
		try {
			// Runs only when the requester is not already a contact; a repeated request from a
			// known contact produces no session, system message or notification.
			if (!ChatDbUtil.hasUserInfo(context, accountStore.getFenberixId(), notify.getUser().getUserId())) {
				// The request is filed under the fixed session id 9999 with type 15, the same id
				// and type the group apply, invite and kick handlers use for their system entries.
				ChatDbUtil.saveSession(context, accountStore.getFenberixId(), 9999l, 15, notify.getUser().getNickname(), notify.getUser().getSex(), notify.getUser().getNickname(), System.currentTimeMillis(), String.format(context.getString(R.string.add_friend_info), notify.getUser().getNickname()), String.format(context.getString(R.string.add_friend_info), notify.getUser().getNickname()), 1);
				ContentValues vals = new ContentValues();
				vals.put("yunvaid", accountStore.getFenberixId());
				vals.put("userid", notify.getUser().getUserId());
				// System message rows are keyed by account, user and type 11, so a second request
				// from the same user overwrites the first instead of adding a row.
				vals.put("type", 11);
				vals.put("nickname", notify.getUser().getNickname());
				vals.put("iconurl", notify.getUser().getHeadIcon());
				vals.put("lasttime", System.currentTimeMillis());
				vals.put("lastmsg", notify.getGreet());
				vals.put("greet", String.format(context.getString(R.string.add_friend_info), notify.getUser().getNickname()));
				vals.put("state", 2);

				if (SystemMsgUtil.hasUserMsg(accountStore.getFenberixId(), notify.getUser().getUserId(), 11)) {
					context.getContentResolver().update(SystemMsgColumns.uri, vals, "yunvaid=? and userid=? and type=?", new String[] { String.valueOf(accountStore.getFenberixId()), String.valueOf(notify.getUser().getUserId()), String.valueOf(11) });
				} else {
					context.getContentResolver().insert(SystemMsgColumns.uri, vals);
				}
				
				// The notification is posted whenever the row is written, without checking whether
				// the system message screen is open.
				MessageNotifyEvent event = new MessageNotifyEvent();
				event.setTitle(notify.getUser().getNickname());
				event.setLargeIcon(ImageLoaderUtils.loadBitmap(notify.getUser().getHeadIcon()));
				event.setMsgContent(String.format(context.getString(R.string.add_friend_info), notify.getUser().getNickname()));
				event.setType(15);
				EventBus.getDefault().post(event);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 添加好友请求
	 */
	public void onImChatAddFriendReqEventAsync(ImChatAddFriendReq req) {
		Log.d("ProtocloFactory", "onImChatAddFriendReqEventBackgroundThread");
		sendSignal(req);

	}

	/**
	 * 添加好友回馈啊
	 */
	public void onImChatAddFriendAffirmReqEventAsync(ImChatAddFriendAffirmReq req) {
		sendSignal(req);
	}

	/**
	 * 操作好友
	 * 
	 */
	public void onImChatOperFriendReqEventAsync(ImChatOperFriendReq req) {
		sendSignal(req);
	}

	/**
	 * 操作好友resp
	 */
	public void onImChatOperFriendRespEventAsync(ImChatOperFriendResp resp) {
		if (resp != null) {
			// Only acts 3 and 4 change the database. Blocking here only moves the contact into the
			// blacklist group and keeps its message history, unlike the blacklist notify handler.
			switch (resp.getAct()) {
			case 3:// 拉黑
				ContentValues vals = new ContentValues();
				vals.put("groups", UiStrings.BLACK_LIST_TITLE);
				context.getContentResolver().update(ContactsColumns.CONTENT_URI, vals, "yunvaid=? and userid=?", new String[] { String.valueOf(accountStore.getFenberixId()), String.valueOf(resp.getOperId()) });
				break;
			case 4:// 删除好友
				context.getContentResolver().delete(ContactsColumns.CONTENT_URI, "yunvaid=? and userid=?", new String[] { String.valueOf(accountStore.getFenberixId()), String.valueOf(resp.getOperId()) });
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 历史联系人数据
	 */
	public void onImChatRecentContactsNotifyAsync(ImChatRecentContactsNotify notify) {
		Log.d("ProtocloFactory", notify.toString());
		if (notify.getxContacts() != null && notify.getxContacts().size() > 0) {
			YayaApplication.addContacts(notify.getxContacts());
		}
	}

	/**
	 * 推送用户请求
	 */
	public void onImChatPushUserReqAsync(ImChatPushUserReq req) {
		sendSignal(req);
	}

	/*****************************************************************************************************************************************
	 * 陌生人消息推送监听
	 ****************************************************************************************************************************************/
	public void onStrangerOfflineMsgAsync(StrangerOfflineMsg msg) {
		Log.i("ProtocloFactory", "StrangerOfflineMsg: " + msg);
		ImChatUserLogic.sendOfflineMsgP2P(msg.getFenberixId());
	}

	/**
	 * 对方同意或拒绝加好友
	 * 
	 * @param notify
	 */
	public void onImChatAddFriendAffirmNotifyAsync(ImChatAddFriendAffirmNotify notify) {
		Log.d("ProtocloFactory", notify.toString());
		try {
			if (CharSequenceUtil.isNotEmpty(notify.getSource())) {
				ImChatUserLogic.cloudMsgReadReq(notify.getSource(), notify.getCloudId());
			}

			// Any non-zero affirm counts as acceptance: a type 9 session with the user is saved,
			// the user is upserted as an online friend, and a notification is posted only while no
			// chat is open.
			if (notify.getAffirm() != 0) {
				ChatDbUtil.saveSession(context, accountStore.getFenberixId(), notify.getUser().getUserId(), 9, notify.getUser().getNickname(), notify.getUser().getSex(), notify.getUser().getHeadIcon(), System.currentTimeMillis(), String.format(context.getString(R.string.affirm_notify), notify.getUser().getNickname()), notify.getGreet(), 1);
				ContentValues vals = new ContentValues();
				vals.put("yunvaid", accountStore.getFenberixId());
				vals.put("userid", notify.getUser().getUserId());
				vals.put("groups", UiStrings.MY_FRIENDS_TITLE);
				vals.put("nickname", notify.getUser().getNickname());
				vals.put("sex", notify.getUser().getSex());
				vals.put("iconurl", notify.getUser().getHeadIcon());
				vals.put("online", (byte) 1);
				if (ChatDbUtil.hasUserInfo(context, accountStore.getFenberixId(), notify.getUser().getUserId())) {
					context.getContentResolver().update(ContactsColumns.CONTENT_URI, vals, "yunvaid=? and userid=?", new String[] { String.valueOf(accountStore.getFenberixId()), String.valueOf(notify.getUser().getUserId()) });
				} else {
					context.getContentResolver().insert(ContactsColumns.CONTENT_URI, vals);
				}

				/** 如果不在会话聊天才会通知 **/
				if (IntentLauncher.isChatClosed()) {
					MessageNotifyEvent event = new MessageNotifyEvent();
					event.setFenberixId(notify.getUser().getUserId());
					event.setNickname(notify.getUser().getNickname());
					event.setIcon(notify.getUser().getHeadIcon());
					event.setType(9);
					event.setMsgContent(String.format(context.getString(R.string.affirm_notify), notify.getUser().getNickname()));
					EventBus.getDefault().post(event);
				}
				// The new friend's full profile is then requested.
				ImChatUserLogic.queryUserInfoReq(accountStore.getFenberixId(), notify.getUser().getUserId());
			} else {
				// Zero means rejection: the entry goes to the fixed 9999 system session, flagged 0
				// while the system message screen is active and 1 otherwise, and a type 11 system
				// row with state 3 is upserted.
				ChatDbUtil.saveSession(context, accountStore.getFenberixId(), 9999l, 15, notify.getUser().getNickname(), 0, "", System.currentTimeMillis(), String.format(context.getString(R.string.reject_add_friend), notify.getUser().getNickname()), "", SystemMessageActivity.active ? 0 : 1);
				ContentValues vals = new ContentValues();
				vals.put("yunvaid", accountStore.getFenberixId());
				vals.put("userid", notify.getUser().getUserId());
				vals.put("type", 11);
				vals.put("nickname", notify.getUser().getNickname());
				vals.put("iconurl", notify.getUser().getHeadIcon());
				vals.put("lasttime", System.currentTimeMillis());
				// The rejection greet formats the reject string with the request's greet text,
				// while the session text above formats it with the nickname.
				vals.put("greet", String.format(context.getString(R.string.reject_add_friend), notify.getGreet()));
				vals.put("state", 3);
				if (SystemMsgUtil.hasUserMsg(accountStore.getFenberixId(), notify.getUser().getUserId(), 11)) {
					context.getContentResolver().update(SystemMsgColumns.uri, vals, "yunvaid=? and userid=? and type=?", new String[] { String.valueOf(accountStore.getFenberixId()), String.valueOf(notify.getUser().getUserId()), String.valueOf(11) });
				} else {
					context.getContentResolver().insert(SystemMsgColumns.uri, vals);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*****************************************************************************************************************************************
	 * IM中间服务器请求
	 ****************************************************************************************************************************************/
	public void onImChatNginxReqBackgroundThread(ImChatNginxReq req) { // 发送给代理转换的请求
		Log.d("ProtocloFactory", "onImChatNginxReqBackgroundThread:" + req);
		sendSignal(req);
	}

	public void onImChatNginxRespAsync(ImChatNginxResp nginxResp) { // 接收来着代理转换的响应
		try {
			Log.d("ProtocloFactory", "onImChatNginxRespAsync:" + nginxResp);
			// The payload is decoded as UTF-8 JSON and parsed twice: first as JsonRespond to read
			// cmd, then as the class for that cmd, whose obj is posted. Unknown cmd values are
			// ignored, and only the encoding exception is caught, so a JSON parse error leaves
			// this handler as an exception.
			String jsonString = new String(nginxResp.getData(), "UTF-8");
			Gson gson = new Gson();
			JsonRespond respond = gson.fromJson(jsonString, JsonRespond.class);
			Log.d("ProtocloFactory", "cmd:" + respond.getCmd());
			switch (respond.getCmd()) {
			case 70001:// 创建群
				Log.d("ProtocloFactory", "NginxCreateGroupRespond:" + jsonString);
				NginxCreateGroupRespond createGroupRespond = gson.fromJson(jsonString, NginxCreateGroupRespond.class);
				NginxCreateCroupResp resp = createGroupRespond.getObj();
				EventBus.getDefault().post(resp);
				break;
			case 70003:// 获取群信息。
				NginxGetGroupRespond getGroupRespond = gson.fromJson(jsonString, NginxGetGroupRespond.class);
				NginxGetGroupResp getGroupResp = getGroupRespond.getObj();
				EventBus.getDefault().post(getGroupResp);
				break;
			default:
				break;
			}

		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
	}

	/*****************************************************************************************************************************************
	 * 群组请求
	 ****************************************************************************************************************************************/
	public void onImChatGroupReqAsync(ImChatGroupReq req) {
		sendSignal(req);
	}

	/*****************************************************************************************************************************************
	 * 群组响应
	 ****************************************************************************************************************************************/
	public void onImChatGroupRespAsync(ImChatGroupResp resp) {
		Log.d("Group", resp.toString());
		// The reply's unique string is the timeout key; an empty one leaves any pending timeout to
		// expire.
		if (CharSequenceUtil.isNotEmpty(resp.getUnique())) {
			TimeoutManager.removeTimeout(resp.getUnique());
		}
	}

	/*****************************************************************************************************************************************
	 * 群通知
	 ****************************************************************************************************************************************/
	public void onImChatGroupNotifyAsync(final ImChatGroupNotify notify) {
		if (notify != null) {
			// Only the msg session is saved from group notifies.
			if (CharSequenceUtil.isNotEmpty(notify.getMsg_session())) {
				SessionStore.saveMsgSession(accountStore.getFenberixId(), notify.getMsg_session());
			}
			// Group notifies carry an inner TLV body whose class is looked up under module 11 and
			// the notify's command id; command ids with no registered class are dropped.
			Class<?> typeMeta = YayaService.tlvStore.getTypeMeta((byte) 11, notify.getCmdId());
			Log.d("Group", "moduleId=11 msgCode=" + notify.getCmdId());
			if (typeMeta != null) {
				try {
					TlvSignal signal = TlvCodecUtil.decodeTlvSignal(notify.getData(), typeMeta, YayaService.tlvStore.getTlvFieldMeta(typeMeta), YayaService.tlvStore);
					// The uuid and group id are copied onto the decoded signal; the group handlers
					// in this class read getgId() from the signals they receive.
					signal.setUuid(notify.getUuid());
					signal.setgId(notify.getGroupId());
					EventBus.getDefault().post(signal);
				} catch (Exception e) {
					Log.e("onProxyEsbRespAsync", "onProxyEsbResp decodeTlvSignal is error : " + ExceptionUtils.getStackTraceString(e));
					e.printStackTrace();
				}
			}
		}
	}

	/*****************************************************************************************************************************************
	 * 群组的成员加入推送
	 ****************************************************************************************************************************************/
	public void onGroupUserJoinNotifyBackgroundThread(GroupUserJoinNotify notify) {
		Log.d("Group", "onGroupUserJoinNotifyBackgroundThread:" + notify.toString());
		if (notify != null) {
			ContentValues vals = new ContentValues();
			vals.put("yunvaid", accountStore.getFenberixId());
			vals.put("groupid", notify.getgId());
			vals.put("userid", notify.getUser().getUserId());
			// Alias is written only when non-empty, so updating an existing member keeps the alias
			// already stored.
			if (CharSequenceUtil.isNotEmpty(notify.getUser().getAlias())) {
				vals.put("alias", notify.getUser().getAlias());
			}
			vals.put("role", notify.getUser().getRole());
			vals.put("level", notify.getUser().getLevel());
			vals.put("grade", notify.getUser().getGrade());
			vals.put("lately_onlie", notify.getUser().getLatelyOnlie());
			vals.put("online", notify.getUser().getOnline());
			// Upserts by account, user and group: an existing member row is updated, otherwise a
			// new one is inserted through ChatDbUtil.
			if (ChatDbUtil.isRepeatGroupUserId(accountStore.getFenberixId(), notify.getUser().getUserId(), notify.getgId())) {
				context.getContentResolver().update(GroupUserInfoColumns.CONTENT_URI, vals, "yunvaid =? and userid =? and groupid =?", new String[] { String.valueOf(accountStore.getFenberixId()), String.valueOf(notify.getUser().getUserId()), String.valueOf(notify.getgId()) });
			} else {
				ChatDbUtil.insertGroupUser(vals);
			}
		}
	}

	/*****************************************************************************************************************************************
	 * 群成员退出
	 ****************************************************************************************************************************************/
	public void onGroupUserLeaveNotifyBackgroundThread(GroupUserLeaveNotify notify) {
		Log.d("Group", notify.toString());
		context.getContentResolver().delete(GroupUserInfoColumns.CONTENT_URI, "yunvaid=? and groupid=? and userid=?", new String[] { String.valueOf(accountStore.getFenberixId()), String.valueOf(notify.getgId()), String.valueOf(notify.getUserId()) });

	}

	/*****************************************************************************************************************************************
	 * 在线推送
	 ****************************************************************************************************************************************/
	public void onGroupUserOnlineNotifyAsync(GroupUserOnlineNotify notify) {
		Log.d("Group", "onGroupUserOnlineNotifyBackgroundThread:" + notify.toString());
		ContentValues vals = new ContentValues();
		vals.put("online", (byte) 1);
		// Matches account, group and user, so only that one member row is marked online.
		context.getContentResolver().update(GroupUserInfoColumns.CONTENT_URI, vals, "yunvaid=? and groupid=? and userid=?", new String[] { String.valueOf(accountStore.getFenberixId()), String.valueOf(notify.getgId()), String.valueOf(notify.getUserId()) });
	}

	/*****************************************************************************************************************************************
	 * 下线
	 ****************************************************************************************************************************************/
	public void onGroupUserOfflineNotifyAsync(GroupUserOfflineNotify notify) {
		Log.d("Group", "onGroupUserOfflineNotifyBackgroundThread:" + notify.toString());
		ContentValues vals = new ContentValues();
		vals.put("online", (byte) 0);
		// Same match as the online notify, setting the flag back to 0.
		context.getContentResolver().update(GroupUserInfoColumns.CONTENT_URI, vals, "yunvaid=? and groupid =? and userid=?", new String[] { String.valueOf(accountStore.getFenberixId()), String.valueOf(notify.getgId()), String.valueOf((notify.getUserId())) });

	}

	/*****************************************************************************************************************************************
	 * 修改用户信息推送
	 ****************************************************************************************************************************************/
	public void onGroupUserModifyNotifyAsync(GroupUserModifyNotify notify) {
		Log.d("Group", "onGroupUserModifyNotifyBackgroundThread:" + notify.toString());
		if (notify != null) {
			ContentValues vals = new ContentValues();
			// Only fields present in the notify are put, so the update leaves the other columns as
			// they were.
			if (notify.getName() != null) {
				vals.put("name", notify.getName());
			}
			if (notify.getIcon() != null) {
				vals.put("icon", notify.getIcon());
			}
			if (notify.getAnnouncement() != null) {
				vals.put("announcement", notify.getAnnouncement());
			}
			if (notify.getVerify() != null) {
				vals.put("verify", notify.getVerify());
			}
			if (notify.getMsg_offline() != null) {
				vals.put("offline", notify.getMsg_offline());
			}
			if (notify.getAlias() != null) {
				vals.put("alias", notify.getAlias());
			}
			// The group row is written only when the modifying user is the current account:
			// updated if the group exists locally, inserted otherwise.
			if (ChatDbUtil.isRepeatGroupId(accountStore.getFenberixId(), notify.getgId())) {
				if (notify.getUserId().equals(accountStore.getFenberixId())) {
					context.getContentResolver().update(GroupColumns.CONTENT_URI, vals, "yunvaid =? and groupid =?", new String[] { String.valueOf(accountStore.getFenberixId()), String.valueOf(notify.getgId()) });
				}
			} else {
				if (notify.getUserId().equals(accountStore.getFenberixId())) {
					context.getContentResolver().insert(GroupColumns.CONTENT_URI, vals);
				}
			}
			
			// A non-empty alias is also copied to the modifier's member row when that row exists;
			// a member row that does not exist is not created here.
			if(CharSequenceUtil.isNotEmpty(notify.getAlias())){
				if(ChatDbUtil.isRepeatGroupUserId(accountStore.getFenberixId(), notify.getUserId(), notify.getgId())){
					ContentValues vals2 = new ContentValues();
					vals2.put("alias", notify.getAlias());
					context.getContentResolver().update(GroupUserInfoColumns.CONTENT_URI, vals2, "yunvaid =? and groupid =? and userid =? ", new String[] { String.valueOf(accountStore.getFenberixId()), String.valueOf(notify.getgId()),String.valueOf(notify.getUserId()) });
				}
			}
			
		}
	}

	/*****************************************************************************************************************************************
	 * 转让群推送
	 * 
	 */
	public void onGroupShiftOwnerNotifyAsync(GroupShiftOwnerNotify notify) {
		Log.d("Group", notify.toString());
		ContentValues vals = new ContentValues();
		// owner is set to the new owner in every case. The local role becomes 2 if the current
		// account is the new owner and 4 if it is the old one; ContentValues keeps the last put,
		// so if both ids equal the account, 4 wins.
		vals.put("owner", notify.getShift());
		if (notify.getShift().equals(accountStore.getFenberixId())) {
			vals.put("role", (byte) 2);
		}
		if (notify.getUserId().equals(accountStore.getFenberixId())) {
			vals.put("role", (byte) 4);
		}
		context.getContentResolver().update(GroupColumns.CONTENT_URI, vals, "yunvaid=? and groupid=?", new String[] { String.valueOf(accountStore.getFenberixId()), String.valueOf(notify.getgId()) });

		// The member rows are then swapped: the old owner's row gets role 4 and the new owner's
		// row role 2.
		ContentValues vals2 = new ContentValues();
		vals2.put("role", (byte) 4);
		context.getContentResolver().update(GroupUserInfoColumns.CONTENT_URI, vals2, "yunvaid=? and groupid=? and userid=?", new String[] { String.valueOf(accountStore.getFenberixId()), String.valueOf(notify.getgId()), String.valueOf(notify.getUserId()) });

		ContentValues vals3 = new ContentValues();
		vals3.put("role", (byte) 2);
		context.getContentResolver().update(GroupUserInfoColumns.CONTENT_URI, vals3, "yunvaid=? and groupid=? and userid=?", new String[] { String.valueOf(accountStore.getFenberixId()), String.valueOf(notify.getgId()), String.valueOf(notify.getShift()) });

		// The group row is read back for the name and icon used in the system message and
		// notification.
		GroupInfo groupInfo = ChatDbUtil.queryGroupInfo(accountStore.getFenberixId(), notify.getgId());
		if (notify.getShift().equals(accountStore.getFenberixId())) {
			SystemMsgUtil.saveSystemMsg(accountStore.getFenberixId(), notify.getgId(), 47, 5, null, YayaApplication.getContext().getString(R.string.become_group_chairman, notify.getgId()), groupInfo.getName(), groupInfo.getIcon());

			// The notification is skipped while the system message screen is active; the system
			// message itself is saved either way.
			if (!SystemMessageActivity.active) {
				MessageNotifyEvent event = new MessageNotifyEvent();
				event.setTitle(groupInfo.getName());
				event.setLargeIcon(ImageLoaderUtils.loadBitmap(groupInfo.getIcon()));
				event.setMsgContent(YayaApplication.getContext().getString(R.string.become_group_chairman, notify.getgId()));
				event.setType(15);
				EventBus.getDefault().post(event);
			}
		}
	}

	/*****************************************************************************************************************************************
	 * 踢出群
	 * 
	 */
	public void onGroupKickNotifyAsync(GroupKickNotify notify) {
		Log.d("Group", "onGroupKickNotifyBackgroundThread:" + notify.toString());
		// The kicked id is compared with the current account as a long. A self-kick removes all
		// local state for the group, while another member's kick only deletes that member's row.
		if (notify.getKickId() == accountStore.getFenberixId().longValue()) {
			context.getContentResolver().delete(GroupColumns.CONTENT_URI, "yunvaid=? and groupid=?", new String[] { String.valueOf(accountStore.getFenberixId()), String.valueOf(notify.getgId()) });
			context.getContentResolver().delete(GroupUserInfoColumns.CONTENT_URI, "yunvaid=? and groupid=?", new String[] { String.valueOf(accountStore.getFenberixId()), String.valueOf(notify.getgId()) });
			context.getContentResolver().delete(GroupMessageColumns.CONTENT_URI, "yunvaid=? and groupid=?", new String[] { String.valueOf(accountStore.getFenberixId()), String.valueOf(notify.getgId()) });
			// A group's message-list entry is stored with the group id in its userid column and
			// type 7, the same type onGroupDestroyRespAsync passes to deleteSession.
			context.getContentResolver().delete(MessageListColumns.CONTENT_URI, "yunvaid=? and userid=? and type=?", new String[] { String.valueOf(accountStore.getFenberixId()), String.valueOf(notify.getgId()), String.valueOf(7) });

			// The last argument is 1 when no system message screen instance exists and 0
			// otherwise; the notification below uses the same test.
			ChatDbUtil.saveSession(context, accountStore.getFenberixId(), 9999l, 15, notify.getGroupName(), 0, "", System.currentTimeMillis(), YayaApplication.getContext().getString(R.string.get_out_group_request, notify.getGroupName()), "", SystemMessageActivity.instance == null ? 1 : 0);

			ContentValues vals = new ContentValues();
			vals.put("yunvaid", accountStore.getFenberixId());
			vals.put("groupid", notify.getgId());
			vals.put("type", 46);
			vals.put("nickname", notify.getGroupName());
			vals.put("lasttime", System.currentTimeMillis());
			vals.put("greet", YayaApplication.getContext().getString(R.string.get_out_group_request, notify.getGroupName()));
			vals.put("state", 5);

			// Upserted, so repeated kicks from the same group keep a single type 46 row.
			if (SystemMsgUtil.hasGroupMsg(accountStore.getFenberixId(), notify.getgId(), 46)) {
				context.getContentResolver().update(SystemMsgColumns.uri, vals, "yunvaid=? and familyid=? and type=?", new String[] { String.valueOf(accountStore.getFenberixId()), String.valueOf(notify.getgId()), String.valueOf(46) });
			} else {
				context.getContentResolver().insert(SystemMsgColumns.uri, vals);
			}

			if (SystemMessageActivity.instance == null) {
				MessageNotifyEvent event = new MessageNotifyEvent();
				event.setTitle(notify.getGroupName());
				event.setType(15);
				event.setMsgContent(YayaApplication.getContext().getString(R.string.get_out_group_request, notify.getGroupName()));
				EventBus.getDefault().post(event);
			}
			// Listeners are told the group list changed and get GroupSetNotify code 10 for this
			// group, then any open group main page, drag screen or group info screen is finished.
			EventBus.getDefault().post(new EventMsg(EventMsg.MSG_MY_GROUP_CHANGE));
			EventBus.getDefault().post(new GroupSetNotify(notify.getgId(), Integer.valueOf(10)));
			if (GroupMainPageActivity.sInstance != null) {
				GroupMainPageActivity.sInstance.finish();
			}

			if (GroupDragActivity.isActive) {
				GroupDragActivity.instance.finish();
			}

			if (GroupInfoActivity.currentInstance != null) {
				GroupInfoActivity.currentInstance.finish();
			}
		} else {
			Log.d("ProtocloFactory", "delete group user");
			context.getContentResolver().delete(GroupUserInfoColumns.CONTENT_URI, "yunvaid=? and groupid=? and userid=?", new String[] { String.valueOf(accountStore.getFenberixId()), String.valueOf(notify.getgId()), String.valueOf(notify.getKickId()) });
		}

	}

	/*****************************************************************************************************************************************
	 * 设置成员角色推送
	 ****************************************************************************************************************************************/
	public void onGroupSetRoleNotifyAsync(GroupSetRoleNotify notify) {
		Log.d("Group", "onGroupSetRoleNotifyBackgroundThread:" + notify.toString());
		// The role goes to the member row of getByUserId(); when that user is the current account,
		// the group row's role is updated too.
		ContentValues vals = new ContentValues();
		vals.put("role", notify.getRole());
		context.getContentResolver().update(GroupUserInfoColumns.CONTENT_URI, vals, "yunvaid=? and groupid=? and userid=?", new String[] { String.valueOf(accountStore.getFenberixId()), String.valueOf(notify.getgId()), String.valueOf(notify.getByUserId()) });
		if (notify.getByUserId().toString().equals(accountStore.getFenberixId().toString())) {
			ContentValues vals2 = new ContentValues();
			vals2.put("role", notify.getRole());
			context.getContentResolver().update(GroupColumns.CONTENT_URI, vals2, "yunvaid=? and groupid=?", new String[] { String.valueOf(accountStore.getFenberixId()), String.valueOf(notify.getgId()) });
		}

		GroupInfo groupInfo = ChatDbUtil.queryGroupInfo(accountStore.getFenberixId(), notify.getgId());
		// Only role 3 given to the current account produces a system message, and its notification
		// is skipped while the system message screen is active.
		if (notify.getRole() == 3 && notify.getByUserId().equals(accountStore.getFenberixId())) {
			SystemMsgUtil.saveSystemMsg(accountStore.getFenberixId(), notify.getgId(), 47, 5, " ", YayaApplication.getContext().getString(R.string.become_group_admin, notify.getgId()), groupInfo.getName(), groupInfo.getIcon());
			if (!SystemMessageActivity.active) {
				MessageNotifyEvent event = new MessageNotifyEvent();
				event.setTitle(groupInfo.getName());
				event.setLargeIcon(ImageLoaderUtils.loadBitmap(groupInfo.getIcon()));
				event.setMsgContent(YayaApplication.getContext().getString(R.string.become_group_admin, notify.getgId()));
				event.setType(15);
				EventBus.getDefault().post(event);
			}
		}
	}

	/*****************************************************************************************************************************************
	 * 其他设置推送
	 ****************************************************************************************************************************************/
	public void onGroupOtherSetNotifyBackgroundThread(GroupOtherSetNotify notify) {
		Log.d("Group", notify.toString());
		ContentValues vals = new ContentValues();
		// The alias is written for the member named by getOther(); a null alias writes NULL into
		// the column.
		vals.put("alias", notify.getAlias());
		context.getContentResolver().update(GroupUserInfoColumns.CONTENT_URI, vals, "yunvaid=? and groupid =? and userid=?", new String[] { String.valueOf(accountStore.getFenberixId()), String.valueOf((notify.getgId())), String.valueOf(notify.getOther()) });

	}

	/*****************************************************************************************************************************************
	 * 申请加入群
	 ****************************************************************************************************************************************/
	public void onGroupApplyNotifyAsync(GroupApplyNotify notify) {
		Log.d("Group", "onGroupApplyNotifyBackgroundThread:" + notify.toString());
		// Saved under the fixed 9999 system session, flagged 0 while the system message screen is
		// active and 1 otherwise.
		ChatDbUtil.saveSession(context, accountStore.getFenberixId(), 9999l, 15, notify.getName(), 0, "", System.currentTimeMillis(), notify.getName() + YayaApplication.getContext().getString(R.string.join_group_request, "" + notify.getgId()), "", SystemMessageActivity.active ? 0 : 1);
		ContentValues vals = new ContentValues();
		vals.put("yunvaid", accountStore.getFenberixId());
		vals.put("userid", notify.getUserId());
		vals.put("groupid", notify.getgId());
		vals.put("nickname", notify.getName());
		vals.put("iconurl", notify.getIcon());
		vals.put("greet", notify.getName() + YayaApplication.getContext().getString(R.string.join_group_request, "" + notify.getgId()));
		vals.put("lasttime", System.currentTimeMillis());
		vals.put("state", 2);
		vals.put("type", 44);

		// Upserted by account, applicant, group and type 44, so repeated applications from the
		// same user to the same group keep one row.
		if (ChatDbUtil.hasContactInGroup(context, accountStore.getFenberixId(), notify.getUserId(), notify.getgId(), 44)) {
			context.getContentResolver().update(SystemMsgColumns.uri, vals, "yunvaid=? and userid=? and groupid=? and type=?", new String[] { String.valueOf(accountStore.getFenberixId()), String.valueOf(notify.getUserId()), String.valueOf(notify.getgId()), String.valueOf(44) });
		} else {
			context.getContentResolver().insert(SystemMsgColumns.uri, vals);
		}
		GroupInfo groupInfo = ChatDbUtil.queryGroupInfo(accountStore.getFenberixId(), notify.getgId());

		// This notification is posted whether or not the system message screen is active; its
		// title and icon come from the local group row.
		MessageNotifyEvent event = new MessageNotifyEvent();
		event.setTitle(groupInfo.getName());
		event.setLargeIcon(ImageLoaderUtils.loadBitmap(groupInfo.getIcon()));
		event.setMsgContent("[" + notify.getName() + "]" + YayaApplication.getContext().getString(R.string.join_group_request_tip) + notify.getGreet());
		event.setType(15);
		EventBus.getDefault().post(event);

	}

	/*****************************************************************************************************************************************
	 * 申请加入是否通过
	 * 
	 */
	public void onGroupAuthNotifyAsync(GroupAuthNotify notify) {
		Log.d("SMDBUtil", notify.toString());
		// Only 1 counts as approval; any other value is handled as a rejection.
		if (notify.getAgree() == 1) {
			SystemMsgUtil.saveSystemMsg(accountStore.getFenberixId(), notify.getgId(), 44, 5, "", YayaApplication.getContext().getString(R.string.join_group_request_passed), notify.getGroupName(), notify.getGroupIcon());

			if (!SystemMessageActivity.active) {
				MessageNotifyEvent event = new MessageNotifyEvent();
				event.setTitle(notify.getGroupName());
				event.setLargeIcon(ImageLoaderUtils.loadBitmap(notify.getGroupIcon()));
				event.setMsgContent("[" + notify.getName() + "]" + YayaApplication.getContext().getString(R.string.join_group_request_passed_by_someone));
				event.setType(15);
				EventBus.getDefault().post(event);
			}
			// Approval also posts GroupSetNotify code 4 and a group-list change; a rejection only
			// records and notifies.
			EventBus.getDefault().post(new GroupSetNotify(notify.getgId(), Integer.valueOf(4)));
			EventBus.getDefault().post(new EventMsg(EventMsg.MSG_MY_GROUP_CHANGE));
		} else {
			SystemMsgUtil.saveSystemMsg(accountStore.getFenberixId(), notify.getgId(), 44, 5, "", "[" + notify.getName() + "]" + YayaApplication.getContext().getString(R.string.join_group_request_rejected_by_someone), notify.getGroupName(), notify.getGroupIcon());
			if (!SystemMessageActivity.active) {
				MessageNotifyEvent event = new MessageNotifyEvent();
				event.setTitle(notify.getGroupName());
				event.setLargeIcon(ImageLoaderUtils.loadBitmap(notify.getGroupIcon()));
				event.setMsgContent("[" + notify.getName() + "]" + YayaApplication.getContext().getString(R.string.join_group_request_rejected_by_someone));
				event.setType(15);
				EventBus.getDefault().post(event);
			}
		}

	}

	/*****************************************************************************************************************************************
	 * 
	 * 群销毁推送
	 * 
	 */
	public void onGroupDestroyRespAsync(GroupDestroyResp resp) {
		// A null error means the group was destroyed: its row, messages, members and type 7
		// session entry are removed for the current account. A reply with an error changes
		// nothing.
		if (resp.getError() == null) {
			ChatDbUtil.deleteGroup(accountStore.getFenberixId(), resp.getgId());
			ChatDbUtil.deleteGroupMessages(accountStore.getFenberixId(), resp.getgId());
			ChatDbUtil.deleteGroupUsers(accountStore.getFenberixId(), resp.getgId());
			ChatDbUtil.deleteSession(accountStore.getFenberixId(), resp.getgId(), 7);
		}
	}

	/*****************************************************************************************************************************************
	 * 邀请加入群
	 * 
	 */
	public void onGroupInviteNotifyAsync(GroupInviteNotify notify) {
		Log.d("Group", "onGroupInviteNotifyBackgroundThread:" + notify.toString());

		String greet = "邀请您加入群【" + notify.getgId() + "】";
		// The inviter's local profile is optional; without it the system row is written with no
		// icon.
		UserInfo userInfo = ChatDbUtil.getUserInfo(accountStore.getFenberixId(), notify.getInviteId());

		ChatDbUtil.saveSession(context, accountStore.getFenberixId(), 9999l, 15, notify.getInviteName(), 0, notify.getInviteName(), System.currentTimeMillis(), greet, "", SystemMessageActivity.active ? 0 : 1);
		ContentValues vals = new ContentValues();
		vals.put("yunvaid", accountStore.getFenberixId());
		vals.put("userid", notify.getInviteId());
		vals.put("groupid", notify.getgId());
		vals.put("nickname", notify.getInviteName());
		if (userInfo != null) {
			vals.put("iconurl", userInfo.getHeadIcon());
		}
		vals.put("greet", greet);
		vals.put("lasttime", System.currentTimeMillis());
		vals.put("state", 2);
		vals.put("type", 45);

		// Upserted by account, inviter, group and type 45, so repeated invites keep one row.
		if (ChatDbUtil.hasContactInGroup(context, accountStore.getFenberixId(), notify.getInviteId(), notify.getgId(), 45)) {
			context.getContentResolver().update(SystemMsgColumns.uri, vals, "yunvaid=? and userid=? and groupid=? and type=?", new String[] { String.valueOf(accountStore.getFenberixId()), String.valueOf(notify.getInviteId()), String.valueOf(notify.getgId()), String.valueOf(45) });
		} else {
			context.getContentResolver().insert(SystemMsgColumns.uri, vals);
		}

		// This notification has no title or icon and is posted regardless of which screen is
		// active.
		MessageNotifyEvent event = new MessageNotifyEvent();
		event.setMsgContent(notify.getInviteName() + YayaApplication.getContext().getString(R.string.ask_group_request, "" + notify.getgId()));
		event.setType(15);
		EventBus.getDefault().post(event);

	}

	/*****************************************************************************************************************************************
	 * 查询群成员
	 */
	@SuppressLint("UseValueOf")
	public void onGroupUserListNotifyAsync(GroupUserListNotify notify) {
		Log.d("ProtocloFactory", "notify:" + notify);
		// All member rows of the group are deleted before the list is written, so an empty or null
		// user list leaves the group with no local members.
		context.getContentResolver().delete(GroupUserInfoColumns.CONTENT_URI, "yunvaid=? and groupid=?", new String[] { String.valueOf(accountStore.getFenberixId()), String.valueOf(notify.getgId()) });
		if (notify != null && notify.getxUser() != null && notify.getxUser().size() > 0) {
			for (int i = 0; i < notify.getxUser().size(); i++) {
				ContentValues vals = new ContentValues();
				vals.put("yunvaid", accountStore.getFenberixId());
				vals.put("groupid", notify.getgId());
				vals.put("userid", notify.getxUser().get(i).getUserId());
				vals.put("alias", notify.getxUser().get(i).getAlias());
				vals.put("role", notify.getxUser().get(i).getRole());
				vals.put("level", notify.getxUser().get(i).getLevel());
				vals.put("grade", notify.getxUser().get(i).getGrade());
				vals.put("lately_onlie", notify.getxUser().get(i).getLatelyOnlie());
				vals.put("online", notify.getxUser().get(i).getOnline());
				// Since the rows were just cleared, an existing row is found only when the same
				// user id appears twice in the list; the later entry then overwrites the earlier
				// one, leaving one row.
				if (ChatDbUtil.isRepeatGroupUserId(accountStore.getFenberixId(), notify.getxUser().get(i).getUserId(), notify.getgId())) {
					context.getContentResolver().update(GroupUserInfoColumns.CONTENT_URI, vals, "yunvaid =? and userid =? and groupid =?", new String[] { String.valueOf(accountStore.getFenberixId()), String.valueOf(notify.getxUser().get(i).getUserId()), String.valueOf(notify.getgId()) });
				} else {
					ChatDbUtil.insertGroupUser(vals);
				}

			}
		}
	}

	/*****************************************************************************************************************************************
	 * 群属性推送
	 */
	public void onGroupPropertyNotifyAsync(GroupPropertyNotify notify) {
		Log.d("TEST", "onGroupPropertyNotifyBackgroundThread:" + notify.toString());

		// EventBus can run Async handlers at the same time, so the lock keeps two property
		// notifies handled by this manager from both finding the group missing and inserting it
		// twice.
		synchronized (this) {
			ContentValues vals = new ContentValues();
			vals.put("yunvaid", accountStore.getFenberixId());
			vals.put("groupid", notify.getgId());

			vals.put("announcement", notify.getAnnouncement());
			vals.put("level", notify.getLevel());
			vals.put("verify", notify.getVerify());
			vals.put("number_limit", notify.getNumber_limit());
			vals.put("owner", notify.getOwner());
			vals.put("msgset", notify.getMsg_set());
			vals.put("offline", notify.getMsg_offline());
			vals.put("user_count", notify.getUser_count());
			vals.put("role", notify.getRole());
			// Name and icon are written only on insert; an update keeps the locally stored name
			// and icon, which the group-info paging handler refreshes.
			if (ChatDbUtil.isRepeatGroupId(accountStore.getFenberixId(), notify.getgId())) {
				context.getContentResolver().update(GroupColumns.CONTENT_URI, vals, "groupid =? and yunvaid=?", new String[] { String.valueOf(notify.getgId()), String.valueOf(accountStore.getFenberixId()) });

			} else {
				vals.put("name", notify.getName());
				vals.put("icon", notify.getIcon());
				ChatDbUtil.insertGroup(vals);
			}
		}
	}

	/*****************************************************************************************************************************************
	 * 下线请求
	 */
	public void onGroupOfflineReqBackgroundThread(GroupOfflineReq req) {
		sendSignal(req);
	}

	/*****************************************************************************************************************************************
	 * 启动工作线程
	 */
	public void startWorkerThread() {
		// Each call starts a new thread; start() calls it once each time it runs.
		new Thread(new DnsUpdateTask(this)).start();
	}

	/**
	 * 获取加速地址的Ip
	 * 
	 * @param urlList
	 */
	public void onBbsDNSData(List<String> urlList) {
		// Resolves each URL's host in turn: a cached IP is used at once; otherwise an async lookup
		// is awaited for up to 10 seconds and a non-empty result is cached. Lookups run one after
		// another, so three uncached hosts that all time out take about 30 seconds.
		for (String url : urlList) {
			String host = NetUtil.getHost(url);
			String ip = null;
			try {
				ip = StringCache.getValue(host); // 获取一个IP
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (CharSequenceUtil.isNotEmpty(ip)) {
				// 如果Cache中发现，直接使用IP
				NetUtil.replaceHost(url, ip);
			} else {
				Future<String> future = NetUtil.resolveHostAsync(host);
				try {
					// A timeout or a failed lookup leaves ip null, so that URL is skipped and
					// nothing is cached.
					ip = future.get(10L, TimeUnit.SECONDS);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (CharSequenceUtil.isNotEmpty(ip)) {
					StringCache.putValue(host, ip);
					NetUtil.replaceHost(url, ip);
				}
			}
		}
		
	}

	/*****************************************************************************************************************************************
	 * 发送获得云娃谷主信息
	 */
	public void onImChatCloudLimitReqAsync(ImChatCloudLimitReq req) {
		sendSignal(req);

	}

	/*****************************************************************************************************************************************
	 * 发送获得云娃谷群信息
	 */
	public void onImChatGroupLimitReqAsync(ImChatGroupCloudLimitReq req) {
		sendSignal(req);
	}

	public void onImChatCloudMsgReadReqAsync(ImChatCloudMsgReadReq req) {
		sendSignal(req);
	}
	
	/**
	 * 是否是第三方
	 */
	public void onGetIsThridUserInfoRespAsync(GetIsThirdUserInfoResp resp) {
		// Clears needLogin when third-party infos exist or either bind flag equals 1; a
		// NullPointerException from a null flag is swallowed, and needLogin stays as it was.
		if(resp.getResult().equals(AppConstants.CODE_SUCCESS)){
			try {
				if(resp.getThirdUserInfos() != null || resp.getTencentIdBind() == 1 || resp.getWeiboIdBind() == 1){
					YayaApplication.needLogin = false;
				}
			} catch (NullPointerException e) {
			}
		}
	}
	

	/**
	 * 绑定信息
	 */
	public void onQueryFenberixBindInfoRespAsync(QueryFenberixBindInfoResp resp) {
		// A successful reply with a non-blank bound phone clears needLogin; this handler does not
		// set it back to true.
		if(resp.getResult().equals(AppConstants.CODE_SUCCESS)){
			if(TextUtil.isNotBlank(resp.getPhone())){
				YayaApplication.needLogin = false;
			}
		}
	}
}
