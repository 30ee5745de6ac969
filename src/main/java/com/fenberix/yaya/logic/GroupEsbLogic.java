/*
 * Builds and sends the client-to-server group requests. Each static method copies its arguments
 * into one protocol request object and TLV-encodes it into a ProxyEsbReq envelope. It then hands
 * TimeoutManager the envelope's uuid with an empty response of the matching type, and posts the
 * envelope on the default EventBus. Every method runs the same fixed order: clock read, uuid,
 * envelope ids, encoded body, timeout call, expected reply codes, header, post. None returns a
 * value, so replies never come back through these calls. Four queries take the uuid from the
 * caller; the others make a new one per call.
 */
package com.fenberix.yaya.logic;

import android.content.Context;
import android.util.Log;

import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbReq;
import com.fenberix.yaya.network.tlv2.protocol.group.CreateGroupReq;
import com.fenberix.yaya.network.tlv2.protocol.group.CreateGroupResp;
import com.fenberix.yaya.network.tlv2.protocol.group.GroupSignInReq;
import com.fenberix.yaya.network.tlv2.protocol.group.GroupSignInResp;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupApksReq;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupApksResp;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupBelongsReq;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupBelongsResp;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupGoddessReq;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupGoddessResp;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfosReq;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupInfosResp;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupSignInUsersReq;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupSignInUsersResp;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupUsersReq;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupUsersResp;
import com.fenberix.yaya.network.tlv2.protocol.group.SearchGroupUsersReq;
import com.fenberix.yaya.network.tlv2.protocol.group.SearchGroupUsersResp;
import com.fenberix.yaya.network.tlv2.protocol.group.SearchGroupsReq;
import com.fenberix.yaya.network.tlv2.protocol.group.SearchGroupsResp;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupDescriptionReq;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupDescriptionResp;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupGoddessReq;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupGoddessResp;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupIconUrlReq;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupIconUrlResp;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupNameReq;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupNameResp;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupNeedApplyReq;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupNeedApplyResp;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupNoticeReq;
import com.fenberix.yaya.network.tlv2.protocol.group.SetGroupNoticeResp;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.TimeProvider;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.TimeoutManager;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

/**
 * All members are static and no instance is created here. Calls share only the logging tag, the
 * static YayaService.tlvStore used for encoding, and the default EventBus.
 */
public class GroupEsbLogic {
	/**
	 * Logging tag taken from the simple class name. It is static and not final, so every method
	 * logs under whatever value it holds at the time.
	 */
	private static String TAG = GroupEsbLogic.class.getSimpleName();
	
	/**********************************************创建群组  requset－c2s  reponse－s2c****************************/
	public static void createGroupReq(Long fenberixId, Long gameId, String groupName, String iconUrl, String description){
		// ——————————————————————————————请求———————————————————————————————————————	
		CreateGroupReq request = new CreateGroupReq();
		// Arguments are copied onto the request unchanged and none is checked here, so a null Long
		// or String goes straight to the setters and the encoder.
		request.setFenberixId(fenberixId);
		request.setGameId(gameId);
		request.setGroupName(groupName);
		request.setIconUrl(iconUrl);
		request.setDescription(description);
		// Only group creation stamps its request with the app id from DeviceInfo; no other builder
		// in this class sets an app id.
		request.setAppId(DeviceInfo.getAppId());
		
		// The request is logged through its toString before any envelope work, so the payload
		// appears in the log even if encoding fails later.
		Log.d(TAG, "CreateGroupReq:" + request);
		
		// The time is read here and reused when the header is built at the end. The header
		// therefore carries the moment the request was assembled, not the moment it is posted.
		long time = TimeProvider.getTime();
		// The new uuid is set on the envelope and passed to TimeoutManager, which keeps the two
		// paired for this one call.
		String uuid = UuidUtil.generateUuid();				
		// The envelope that is posted. It carries the inner request's ids, its encoded body, the
		// ids of the reply it expects, and a header.
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		// The inner request's msgCode and moduleId are cast to long for the envelope setters.
		// These name what the server should handle, while the codes set after the timeout call
		// name the reply expected back.
		proxyEsbReq.setMsgId((long)request.msgCode);
		proxyEsbReq.setModuleid((long)request.moduleId);
		proxyEsbReq.setUuid(uuid);
		try {
			// The body is encoded against the static YayaService.tlvStore, which every method in
			// this class shares.
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(request, YayaService.tlvStore));
		} catch (Exception e) {
			// An encoding exception is only printed. Execution goes on to the timeout call and the
			// post, and in that case setData was never called on this envelope.
			e.printStackTrace();
		}
		// TimeoutManager gets the uuid and an empty CreateGroupResp, the same type whose codes are
		// set as the expected reply just below. This call comes before the post, never after it.
		TimeoutManager.onSendTimeout(uuid, new CreateGroupResp());
		// ——————————————————————————————请求END———————————————————————————————————————
		proxyEsbReq.setRetureMsgCode(TlvUtil.getMsgCode(CreateGroupResp.class));
		// The expected reply's message code and module tag are read from the CreateGroupResp class
		// through TlvUtil, so they follow that class rather than fixed numbers written here.
		proxyEsbReq.setReturnModuleTag(TlvUtil.getModuleId(CreateGroupResp.class));
		// The header is built last, from the saved time and from the ids TlvUtil reads off the
		// envelope itself. It describes the proxy envelope, not the inner group request.
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));
		// Posting on the default EventBus is the only dispatch step. The method returns right
		// after and gives the caller nothing to wait on.
		EventBus.getDefault().post(proxyEsbReq);
		return;
	}
	
	/**********************************************查询群组应用列表<br>
	requset－c2s<br>
	reponse－s2c<br>
	 * @param context 用于读取渠道ID****************************/
	public static void queryGroupApksInfoReq(Long fenberixId, Long groupId, int apkPage, int apkPageSize, Context context){
		// ——————————————————————————————请求———————————————————————————————————————	
		QueryGroupApksReq request = new QueryGroupApksReq();
		// Page and page size pass through unchanged with no bounds applied, so zero or negative
		// values reach the encoder as given.
		request.setFenberixId(fenberixId);
		request.setGroupId(groupId);
		request.setApkPage(apkPage);
		request.setApkPageSize(apkPageSize);
		// The channel id is read from the supplied Context through DeviceInfo. That is why this
		// method, alone in the class, needs a Context.
		request.setChannelId(DeviceInfo.getChannelId(context));
		
		// The log label starts with an upper-case letter while the method name is lower case, so a
		// log search must match the label exactly.
		Log.d(TAG, "QueryGroupApksInfoReq:" + request);
		
		long time = TimeProvider.getTime();
		// A fresh uuid is made per call here, so the caller cannot learn which id this request
		// used.
		String uuid = UuidUtil.generateUuid();				
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long)request.msgCode);
		proxyEsbReq.setModuleid((long)request.moduleId);
		proxyEsbReq.setUuid(uuid);
		try {
			// Same shared-store encoding as the other builders. A failure is printed and the
			// request is still posted.
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(request, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The timeout call gets an empty QueryGroupApksResp, matching the expected reply type set
		// below. Keep the two types in step if either is changed.
		TimeoutManager.onSendTimeout(uuid, new QueryGroupApksResp());
		// ——————————————————————————————请求END———————————————————————————————————————
		proxyEsbReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryGroupApksResp.class));
		// The expected reply module tag comes from QueryGroupApksResp, the same class handed to
		// TimeoutManager.
		proxyEsbReq.setReturnModuleTag(TlvUtil.getModuleId(QueryGroupApksResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
		return;
	}
	
	/**********************************************查询群组信息<br>
	requset－c2s<br>
	reponse－s2c<br>
	queryType 指定查询类型，uuid 由调用方提供********************/
	public static void queryGroupInfosReq(Long fenberixId, String queryType, int page, int pageSize,String uuid){
		// ——————————————————————————————请求———————————————————————————————————————	
		QueryGroupInfosReq request = new QueryGroupInfosReq();
		// Only the user id, query type and paging are set. No group id is sent, so this query is
		// scoped by the user and the queryType string.
		request.setFenberixId(fenberixId);
		// queryType is a free string copied unchanged. Any value the caller passes, including null
		// or empty, reaches the request.
		request.setQueryType(queryType);
		request.setPage(page);
		request.setPageSize(pageSize);
		
		Log.d(TAG, "queryGroupInfosReq:" + request);
		
		// No uuid is generated in this method. The caller's uuid is used for both the envelope and
		// TimeoutManager, so the caller can match the outcome against its own id.
		long time = TimeProvider.getTime();
				
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long)request.msgCode);
		proxyEsbReq.setModuleid((long)request.moduleId);
		// The caller's uuid is used exactly as given. Passing the same value for two pending
		// requests gives both envelopes and both timeout calls the same key.
		proxyEsbReq.setUuid(uuid);
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(request, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The timeout call pairs the caller's uuid with an empty QueryGroupInfosResp.
		TimeoutManager.onSendTimeout(uuid, new QueryGroupInfosResp());
		// ——————————————————————————————请求END———————————————————————————————————————
		proxyEsbReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryGroupInfosResp.class));
		proxyEsbReq.setReturnModuleTag(TlvUtil.getModuleId(QueryGroupInfosResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
		return;
	}
	
	/**********************************************搜索群
	requset－c2s
	reponse－s2c
	功能：按关键字搜索群<br>**********************************************/
	public static void searchGroupsReq(Long fenberixId, String keyword, int groupPage, int groupPageSize){
		// ——————————————————————————————请求———————————————————————————————————————	
		SearchGroupsReq request = new SearchGroupsReq();
		// The search sends the user id, keyword and group paging; no group id is involved.
		request.setFenberixId(fenberixId);
		// The keyword is not trimmed or checked. An empty or null keyword is copied as is.
		request.setKeyword(keyword);
		request.setGroupPage(groupPage);
		request.setGroupPageSize(groupPageSize);
		
		Log.d(TAG, "searchGroupsReq:" + request);
		
		long time = TimeProvider.getTime();
		// A fresh uuid is generated, unlike the paged group-info query above, which takes one from
		// the caller.
		String uuid = UuidUtil.generateUuid();					
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long)request.msgCode);
		proxyEsbReq.setModuleid((long)request.moduleId);
		proxyEsbReq.setUuid(uuid);
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(request, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Empty SearchGroupsResp handed to TimeoutManager with this call's uuid.
		TimeoutManager.onSendTimeout(uuid, new SearchGroupsResp());
		// ——————————————————————————————请求END———————————————————————————————————————
		proxyEsbReq.setRetureMsgCode(TlvUtil.getMsgCode(SearchGroupsResp.class));
		proxyEsbReq.setReturnModuleTag(TlvUtil.getModuleId(SearchGroupsResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
		return;
	}
	
	/**********************************************查询群成员
	requset－c2s
	reponse－s2c
	
	功能：分页查询群成员
	
	**********************************************/
	public static void queryGroupUsersReq(Long fenberixId, Long groupId, int userPage, int userPageSize, String queryType,String uuid){
		// ——————————————————————————————请求———————————————————————————————————————	
		QueryGroupUsersReq request = new QueryGroupUsersReq();
		// Member paging is sent as userPage and userPageSize, separate field names from the page
		// and pageSize used by the group-list query.
		request.setFenberixId(fenberixId);
		request.setGroupId(groupId);
		request.setUserPage(userPage);
		request.setUserPageSize(userPageSize);
		// queryType is copied unchanged, the same way as in queryGroupInfosReq. This method does
		// not check it against any set of values.
		request.setQueryType(queryType);
		
		Log.d(TAG, "queryGroupUsersReq:" + request);
		
		// No uuid is generated here. The uuid parameter, last in the signature, is used for the
		// envelope and the timeout call.
		long time = TimeProvider.getTime();
				
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long)request.msgCode);
		proxyEsbReq.setModuleid((long)request.moduleId);
		proxyEsbReq.setUuid(uuid);
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(request, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The caller's uuid is paired with an empty QueryGroupUsersResp.
		TimeoutManager.onSendTimeout(uuid, new QueryGroupUsersResp());
		// ——————————————————————————————请求END———————————————————————————————————————
		proxyEsbReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryGroupUsersResp.class));
		proxyEsbReq.setReturnModuleTag(TlvUtil.getModuleId(QueryGroupUsersResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
		return;
	}

	/**********************************************查询群资料
	requset－c2s
	reponse－s2c
	
	功能：查询群资料
	**********************************************/
	public static void queryGroupInfoReq(Long fenberixId, Long groupId, String uuid){
		// ——————————————————————————————请求———————————————————————————————————————	
		QueryGroupInfoReq request = new QueryGroupInfoReq();
		// Only the user id and group id are sent; there is no paging for a single group's details.
		request.setFenberixId(fenberixId);
		request.setGroupId(groupId);
		
		Log.d(TAG, "queryGroupInfoReq:" + request);
		
		long time = TimeProvider.getTime();
		
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long)request.msgCode);
		proxyEsbReq.setModuleid((long)request.moduleId);
		// The uuid comes from the caller, as in the other query methods that take one.
		proxyEsbReq.setUuid(uuid);
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(request, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The timeout call pairs the caller's uuid with an empty QueryGroupInfoResp.
		TimeoutManager.onSendTimeout(uuid, new QueryGroupInfoResp());
		// ——————————————————————————————请求END———————————————————————————————————————
		proxyEsbReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryGroupInfoResp.class));
		proxyEsbReq.setReturnModuleTag(TlvUtil.getModuleId(QueryGroupInfoResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
		return;
	}

	/**********************************************设置群头像
	requset－c2s
	reponse－s2c
	
	功能：设置群头像
	**********************************************/
	public static void setGroupIconUrlReq(Long fenberixId, Long groupId, String iconUrl){
		// ——————————————————————————————请求———————————————————————————————————————	
		SetGroupIconUrlReq request = new SetGroupIconUrlReq();
		// The icon change carries the acting user's id and the target group id alongside the new
		// URL.
		request.setFenberixId(fenberixId);
		request.setGroupId(groupId);
		// The URL string is copied unchanged. No format or emptiness check is made before
		// encoding.
		request.setIconUrl(iconUrl);
		
		Log.d(TAG, "SetGroupIconUrlReq:" + request);
		
		long time = TimeProvider.getTime();
		// Each setter call gets its own uuid, so two rapid icon changes produce two separate
		// envelopes and timeout calls.
		String uuid = UuidUtil.generateUuid();				
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long)request.msgCode);
		proxyEsbReq.setModuleid((long)request.moduleId);
		proxyEsbReq.setUuid(uuid);
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(request, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Empty SetGroupIconUrlResp handed to TimeoutManager as the expected reply type.
		TimeoutManager.onSendTimeout(uuid, new SetGroupIconUrlResp());
		// ——————————————————————————————请求END———————————————————————————————————————
		proxyEsbReq.setRetureMsgCode(TlvUtil.getMsgCode(SetGroupIconUrlResp.class));
		proxyEsbReq.setReturnModuleTag(TlvUtil.getModuleId(SetGroupIconUrlResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
		return;
	}
	
	/**********************************************
	修改群名称
	requset－c2s
	reponse－s2c
	
	功能：修改群名称
	**********************************************/
	public static void setGroupNameReq(Long fenberixId, Long groupId, String name){
		// ——————————————————————————————请求———————————————————————————————————————	
		SetGroupNameReq request = new SetGroupNameReq();
		// The rename sends the acting user's id, the group id and the new name.
		request.setFenberixId(fenberixId);
		request.setGroupId(groupId);
		// The name is passed as given. Length or content limits, if any, are not applied in this
		// method.
		request.setName(name);
		
		Log.d(TAG, "setGroupNameReq:" + request);
		
		long time = TimeProvider.getTime();
			
		// A new uuid is generated per rename call.
		String uuid = UuidUtil.generateUuid();		
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long)request.msgCode);
		proxyEsbReq.setModuleid((long)request.moduleId);
		proxyEsbReq.setUuid(uuid);
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(request, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Timeout call paired with an empty SetGroupNameResp.
		TimeoutManager.onSendTimeout(uuid, new SetGroupNameResp());
		// ——————————————————————————————请求END———————————————————————————————————————
		proxyEsbReq.setRetureMsgCode(TlvUtil.getMsgCode(SetGroupNameResp.class));
		proxyEsbReq.setReturnModuleTag(TlvUtil.getModuleId(SetGroupNameResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
		return;
	}
	
	/**********************************************
	设置群是否要认证
	requset－c2s
	reponse－s2c
	
	功能：设置群是否要认证
	**********************************************/
	public static void setGroupNeedApplyReq(Long fenberixId, Long groupId, String needApply){
		// ——————————————————————————————请求———————————————————————————————————————	
		SetGroupNeedApplyReq request = new SetGroupNeedApplyReq();
		// The acting user's id and target group id come first, then the join setting.
		request.setFenberixId(fenberixId);
		request.setGroupId(groupId);
		// needApply is a String, not a boolean. Its content is copied unchanged and is not checked
		// here.
		request.setNeedApply(needApply);
		
		Log.d(TAG, "SetGroupNeedApplyReq:" + request);
		
		long time = TimeProvider.getTime();
				
		// A new uuid is generated per call.
		String uuid = UuidUtil.generateUuid();			
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long)request.msgCode);
		proxyEsbReq.setModuleid((long)request.moduleId);
		proxyEsbReq.setUuid(uuid);
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(request, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Timeout call paired with an empty SetGroupNeedApplyResp.
		TimeoutManager.onSendTimeout(uuid, new SetGroupNeedApplyResp());
		// ——————————————————————————————请求END———————————————————————————————————————
		proxyEsbReq.setRetureMsgCode(TlvUtil.getMsgCode(SetGroupNeedApplyResp.class));
		proxyEsbReq.setReturnModuleTag(TlvUtil.getModuleId(SetGroupNeedApplyResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
		return;
	}
	
	/**********************************************
	修改公告
	requset－c2s
	reponse－s2c
	
	功能：修改群公告
	**********************************************/
	public static void setGroupNoticeReq(Long fenberixId, Long groupId, String notice){
		// ——————————————————————————————请求———————————————————————————————————————	
		SetGroupNoticeReq request = new SetGroupNoticeReq();
		// The notice update sends the acting user's id, the group id and the notice text.
		request.setFenberixId(fenberixId);
		request.setGroupId(groupId);
		// The notice text is copied unchanged, so an empty string is sent as an empty notice
		// rather than being skipped.
		request.setNotice(notice);
		
		Log.d(TAG, "SetGroupNoticeReq:" + request);
		
		long time = TimeProvider.getTime();
		// A new uuid is generated per call.
		String uuid = UuidUtil.generateUuid();				
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long)request.msgCode);
		proxyEsbReq.setModuleid((long)request.moduleId);
		proxyEsbReq.setUuid(uuid);
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(request, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Timeout call paired with an empty SetGroupNoticeResp.
		TimeoutManager.onSendTimeout(uuid, new SetGroupNoticeResp());
		// ——————————————————————————————请求END———————————————————————————————————————
		proxyEsbReq.setRetureMsgCode(TlvUtil.getMsgCode(SetGroupNoticeResp.class));
		proxyEsbReq.setReturnModuleTag(TlvUtil.getModuleId(SetGroupNoticeResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
		return;
	}
	
	/**********************************************
	修改群说说
	requset－c2s
	reponse－s2c
	
	功能：修改群说说
	**********************************************/
	public static void setGroupDescriptionReq(Long fenberixId, Long groupId, String description){
		// ——————————————————————————————请求———————————————————————————————————————	
		SetGroupDescriptionReq request = new SetGroupDescriptionReq();
		// Unlike createGroupReq, which sets a description together with name and icon, this sends
		// only a new description for an existing group id.
		request.setFenberixId(fenberixId);
		request.setGroupId(groupId);
		// The description text passes through unchanged.
		request.setDescription(description);
		
		Log.d(TAG, "SetGroupDescriptionReq:" + request);
		
		long time = TimeProvider.getTime();
				
		// A new uuid is generated per call.
		String uuid = UuidUtil.generateUuid();			
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long)request.msgCode);
		proxyEsbReq.setModuleid((long)request.moduleId);
		proxyEsbReq.setUuid(uuid);
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(request, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Timeout call paired with an empty SetGroupDescriptionResp.
		TimeoutManager.onSendTimeout(uuid, new SetGroupDescriptionResp());
		// ——————————————————————————————请求END———————————————————————————————————————
		proxyEsbReq.setRetureMsgCode(TlvUtil.getMsgCode(SetGroupDescriptionResp.class));
		proxyEsbReq.setReturnModuleTag(TlvUtil.getModuleId(SetGroupDescriptionResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
		return;
	}
	
	/**********************************************
	查询群女神列表<br>
	requset－c2s<br>
	reponse－s2c<br>
	功能：分页查询群女神列表<br> 
	**********************************************/
	public static void queryGroupGoddessReq(Long fenberixId, Long groupId, int page, int pageSize){
		// ——————————————————————————————请求———————————————————————————————————————	
		QueryGroupGoddessReq request = new QueryGroupGoddessReq();
		// This paged list query uses page and pageSize, like the group-list query, not the
		// userPage names of the member queries.
		request.setFenberixId(fenberixId);
		request.setGroupId(groupId);
		// Paging values are copied unchanged with no range check.
		request.setPage(page);
		request.setPageSize(pageSize);
		
		Log.d(TAG, "queryGroupGoddessReq:" + request);
		
		long time = TimeProvider.getTime();
		// A new uuid is generated here. Unlike the member and sign-in queries, the caller does not
		// supply one.
		String uuid = UuidUtil.generateUuid();				
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long)request.msgCode);
		proxyEsbReq.setModuleid((long)request.moduleId);
		proxyEsbReq.setUuid(uuid);
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(request, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Timeout call paired with an empty QueryGroupGoddessResp.
		TimeoutManager.onSendTimeout(uuid, new QueryGroupGoddessResp());
		// ——————————————————————————————请求END———————————————————————————————————————
		proxyEsbReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryGroupGoddessResp.class));
		proxyEsbReq.setReturnModuleTag(TlvUtil.getModuleId(QueryGroupGoddessResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
		return;
	}
	
	/**********************************************
	群签到<br>
	requset－c2s<br>
	reponse－s2c<br>
	功能：群签到<br>
	**********************************************/
	public static void groupSignInReq(Long fenberixId, Long groupId){
		// ——————————————————————————————请求———————————————————————————————————————	
		GroupSignInReq request = new GroupSignInReq();
		// Sign-in needs only the user id and group id; nothing else is set on the request.
		request.setFenberixId(fenberixId);
		request.setGroupId(groupId);
		
		Log.d(TAG, "groupSignInReq:" + request);
		
		long time = TimeProvider.getTime();
				
		// A new uuid is generated per sign-in call. Repeated calls for the same group post
		// separate envelopes.
		String uuid = UuidUtil.generateUuid();			
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long)request.msgCode);
		proxyEsbReq.setModuleid((long)request.moduleId);
		proxyEsbReq.setUuid(uuid);
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(request, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Timeout call paired with an empty GroupSignInResp.
		TimeoutManager.onSendTimeout(uuid, new GroupSignInResp());
		// ——————————————————————————————请求END———————————————————————————————————————
		proxyEsbReq.setRetureMsgCode(TlvUtil.getMsgCode(GroupSignInResp.class));
		proxyEsbReq.setReturnModuleTag(TlvUtil.getModuleId(GroupSignInResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
		return;
	}
	
	/**********************************************
	查询签到列表
	requset－c2s
	reponse－s2c
	
	功能：分页查询签到列表
	**********************************************/
	public static void queryGroupSignInUsersReq(Long fenberixId, Long groupId, int userPage, int userPageSize, String uuid){
		// ——————————————————————————————请求———————————————————————————————————————	
		QueryGroupSignInUsersReq request = new QueryGroupSignInUsersReq();
		// The sign-in list uses userPage and userPageSize, the same paging names as the member
		// query.
		request.setFenberixId(fenberixId);
		request.setGroupId(groupId);
		request.setUserPage(userPage);
		request.setUserPageSize(userPageSize);
		
		Log.d(TAG, "queryGroupSignInUsersReq:" + request);
		
		long time = TimeProvider.getTime();
				
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long)request.msgCode);
		proxyEsbReq.setModuleid((long)request.moduleId);
		// The caller's uuid is used for the envelope and, below, for the timeout call.
		proxyEsbReq.setUuid(uuid);
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(request, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Caller's uuid paired with an empty QueryGroupSignInUsersResp.
		TimeoutManager.onSendTimeout(uuid, new QueryGroupSignInUsersResp());
		// ——————————————————————————————请求END———————————————————————————————————————
		proxyEsbReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryGroupSignInUsersResp.class));
		proxyEsbReq.setReturnModuleTag(TlvUtil.getModuleId(QueryGroupSignInUsersResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
		return;
	}
	
	/**********************************************
	搜索群成员
	requset－c2s
	reponse－s2c
	
	功能：按关键字搜索群成员
	**********************************************/
	public static void searchGroupUsersReq(Long fenberixId, Long groupId, String keyword, int userPage, int userPageSize){
		// ——————————————————————————————请求———————————————————————————————————————	
		SearchGroupUsersReq request = new SearchGroupUsersReq();
		// The member search carries the group id as well as the keyword, so it is scoped to one
		// group, unlike searchGroupsReq.
		request.setFenberixId(fenberixId);
		request.setGroupId(groupId);
		// The keyword is copied unchanged, including null or empty values.
		request.setKeyword(keyword);
		request.setUserPage(userPage);
		request.setUserPageSize(userPageSize);
		
		Log.d(TAG, "queryGroupSignInUsersReq:" + request);
		
		long time = TimeProvider.getTime();
		// A new uuid is generated per search call.
		String uuid = UuidUtil.generateUuid();				
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long)request.msgCode);
		proxyEsbReq.setModuleid((long)request.moduleId);
		proxyEsbReq.setUuid(uuid);
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(request, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Timeout call paired with an empty SearchGroupUsersResp.
		TimeoutManager.onSendTimeout(uuid, new SearchGroupUsersResp());
		// ——————————————————————————————请求END———————————————————————————————————————
		proxyEsbReq.setRetureMsgCode(TlvUtil.getMsgCode(SearchGroupUsersResp.class));
		proxyEsbReq.setReturnModuleTag(TlvUtil.getModuleId(SearchGroupUsersResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
		return;
	}
	
	/**********************************************
	查询所属微聊信息
	请求：QueryGroupBelongsReq

	响应：QueryGroupBelongsResp

	**********************************************/
	public static void queryGroupBelongs(long fenberixId){
		// ——————————————————————————————请求———————————————————————————————————————	
		QueryGroupBelongsReq request = new QueryGroupBelongsReq();
		// The parameter is a primitive long, so callers cannot pass null here. Only the user id is
		// sent.
		request.setFenberixId(fenberixId);
		
		Log.d(TAG, "QueryGroupBelongsReq:" + request);
		
		long time = TimeProvider.getTime();
		// A new uuid is generated per call.
		String uuid = UuidUtil.generateUuid();				
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long)request.msgCode);
		proxyEsbReq.setModuleid((long)request.moduleId);
		proxyEsbReq.setUuid(uuid);
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(request, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Timeout call paired with an empty QueryGroupBelongsResp.
		TimeoutManager.onSendTimeout(uuid, new QueryGroupBelongsResp());
		// ——————————————————————————————请求END———————————————————————————————————————
		proxyEsbReq.setRetureMsgCode(TlvUtil.getMsgCode(QueryGroupBelongsResp.class));
		// The expected reply ids come from QueryGroupBelongsResp, the same class passed to
		// TimeoutManager.
		proxyEsbReq.setReturnModuleTag(TlvUtil.getModuleId(QueryGroupBelongsResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));
		EventBus.getDefault().post(proxyEsbReq);
		return;
	}

	/**********************************************
	设置群女神
	请求：SetGroupGoddessReq

	响应：SetGroupGoddessResp

	**********************************************/
	public static void setGroupGoddessReq(long fenberixId, long toFenberixId,String auth,long groupId){
		// ——————————————————————————————请求———————————————————————————————————————	
		SetGroupGoddessReq request = new SetGroupGoddessReq();
		// All ids in this method are primitive longs, so none of them can be null, unlike the Long
		// parameters of most other builders.
		request.setFenberixId(fenberixId);
		// toFenberixId names the member being set, separate from fenberixId, the user making the
		// call.
		request.setToFenberixId(toFenberixId);
		// auth is a caller-supplied string copied unchanged onto the request; its content is not
		// checked here.
		request.setAuth(auth);
		// groupId is the last parameter in this signature, unlike the other builders, where it
		// follows the user id. Callers must keep this argument order.
		request.setGroupId(groupId);
		
		Log.d(TAG, "setGroupGoddessReq:" + request);
		
		long time = TimeProvider.getTime();
		// A new uuid is generated per call.
		String uuid = UuidUtil.generateUuid();				
		ProxyEsbReq proxyEsbReq = new ProxyEsbReq();
		proxyEsbReq.setMsgId((long)request.msgCode);
		proxyEsbReq.setModuleid((long)request.moduleId);
		proxyEsbReq.setUuid(uuid);
		try {
			proxyEsbReq.setData(TlvUtil.encodeTlvSignalBody(request, YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Timeout call paired with an empty SetGroupGoddessResp.
		TimeoutManager.onSendTimeout(uuid, new SetGroupGoddessResp());
		// ——————————————————————————————请求END———————————————————————————————————————
		proxyEsbReq.setRetureMsgCode(TlvUtil.getMsgCode(SetGroupGoddessResp.class));
		proxyEsbReq.setReturnModuleTag(TlvUtil.getModuleId(SetGroupGoddessResp.class));
		proxyEsbReq.setHeader(TlvUtil.buildHeader(time, TlvUtil.getModuleId(proxyEsbReq), TlvUtil.getMsgCode(proxyEsbReq)));
		// Posted on the default EventBus like every other request here; the method gives the
		// caller no result.
		EventBus.getDefault().post(proxyEsbReq);
		return;
	}
}
