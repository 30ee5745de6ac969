/*
 * Turns group actions into outgoing packets and hands each one to the default EventBus, whose
 * subscribers do the sending. Create, fetch and recommend serialize a JsonRequest with Gson and
 * wrap it in an ImChatNginxReq or ProxySccReq. Member and message actions instead encode a
 * TlvSignal with YayaService.tlvStore and carry it in an ImChatGroupReq addressed by group id.
 * Every packet gets a TlvAccessHeader built from the current time and the packet's own module id
 * and message code. Where a reply is tracked, it is awaited either through expected reply codes
 * set on the packet or through a blank response registered with TimeoutManager under the packet's
 * unique id.
 */
package com.fenberix.yaya.logic;

import android.util.Log;

import com.google.gson.Gson;
import com.fenberix.yaya.network.http.json.group.JsonRequest;
import com.fenberix.yaya.network.http.json.group.NginxCreateGroupReq;
import com.fenberix.yaya.network.http.json.group.NginxGetGroupReq;
import com.fenberix.yaya.network.http.json.group.NginxrecommendGroupReq;
import com.fenberix.yaya.network.tlv2.TlvAccessHeader;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvUtil;
import com.fenberix.yaya.network.tlv2.packet.group.GroupApplyAffirmReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupApplyAffirmResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupApplyReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupApplyResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupDestroyReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupInviteAffirmReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupInviteAffirmResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupInviteReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupKickReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupLoginReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupLoginResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupMsgReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupOfflineReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupOfflineResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupOtherSetReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupPropertySetReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupQuitReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupSetRoleReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupShiftOwnerReq;
import com.fenberix.yaya.network.tlv2.packet.group.ImChatGroupReq;
import com.fenberix.yaya.network.tlv2.packet.group.ImChatGroupResp;
import com.fenberix.yaya.network.tlv2.packet.group.ImChatNginxReq;
import com.fenberix.yaya.network.tlv2.packet.group.ImChatNginxResp;
import com.fenberix.yaya.network.tlv2.packet.group.MsgData;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxySccReq;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxySccResp;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.GroupCloudMsgConfirmReq;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.GroupCloudMsgConfirmResp;
import com.fenberix.yaya.service.ServiceEventManager;
import com.fenberix.yaya.service.YayaService;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.TimeProvider;
import com.fenberix.yaya.util.TimeoutManager;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

/**
 * All members are static and the only field is the log tag, so no instance or setup is needed. The
 * TLV-encoding methods do rely on YayaService.tlvStore being usable when they run.
 */
public class GroupLogic {
	
	private static final String TAG = "GroupLogic";

	/**
	 * 创建群
	 * @param groupName
	 * @param groupPwd
	 * @param lable
	 * @param nickName
	 * @param token
	 * @param userId
	 * @param verify
	 * @param privateKey
	 * @param icon
	 */
	public static void nginxCreateGroupReq(String groupName,String groupPwd,int[] lable,String nickName,String token,Long userId,int verify,String privateKey,String icon){
		
		// The request is filled from the arguments and wrapped as JsonRequest command 70000,
		// tagged with userId. The JSON text then becomes the raw data of an ImChatNginxReq.
		NginxCreateGroupReq req = new NginxCreateGroupReq();
		req.setGroupName(groupName);
		req.setLable(lable);
		req.setNickName(nickName);
		req.setToken(token);
		req.setUserId(userId);
		req.setVerify(verify);
		req.setIcon(icon);
		
		Log.d(TAG, "req:" + req);
		
		JsonRequest jsonReq = new JsonRequest();
		jsonReq.setCMD(70000);
		jsonReq.setOBJ(req);
		jsonReq.setUSERID(userId);
		
		Gson gson = new Gson();
		String gsonStr = gson.toJson(jsonReq);
		
		Log.d(TAG, "gsonStr:" + gsonStr);
		
		ImChatNginxReq imReq = new ImChatNginxReq();
		// getBytes() with no argument uses the platform default charset, which on Android is
		// UTF-8.
		imReq.setData(gsonStr.getBytes());
		// A fresh uuid marks the packet. This path sets no reply codes and registers no timeout,
		// unlike nginxGetGroupReq.
		imReq.setUnique(UuidUtil.generateUuid());
		
		// The header takes the module id and message code of the ImChatNginxReq wrapper, not the
		// inner JSON command, and must be attached before the post.
		TlvAccessHeader header = TlvUtil.buildHeader(TimeProvider.getTime(), TlvUtil.getModuleId(imReq),TlvUtil.getMsgCode(imReq));
		imReq.setHeader(header);
		
		Log.d(TAG, "imReq:" + imReq);
		
		// Posting on the default EventBus is the only send step here, and nothing is returned to
		// the caller.
		EventBus.getDefault().post(imReq);
	}
	
	/**
	 * 根据群ID获取群信息
	 * @param userId
	 * @param groupId
	 * @param token
	 */
	public static void nginxGetGroupReq(Long userId,Long groupId,String token){
		// Follows the same JSON path as nginxCreateGroupReq with command 70002, but this packet
		// also names ImChatNginxResp's message code and module id as the expected reply.
		NginxGetGroupReq req = new NginxGetGroupReq();
		req.setGroupId(groupId);
		req.setToken(token);
		JsonRequest jsonReq = new JsonRequest();
		jsonReq.setCMD(70002);
		jsonReq.setOBJ(req);
		jsonReq.setUSERID(userId);
		
		Gson gson = new Gson();
		String gsonStr = gson.toJson(jsonReq);
		
		Log.d(TAG, "gsonStr:" + gsonStr);
		
		ImChatNginxReq imReq = new ImChatNginxReq();
		imReq.setData(gsonStr.getBytes());
		imReq.setUnique(UuidUtil.generateUuid());
		
		TlvAccessHeader header = TlvUtil.buildHeader(TimeProvider.getTime(), TlvUtil.getModuleId(imReq),TlvUtil.getMsgCode(imReq));
		imReq.setHeader(header);
		imReq.setRetureMsgCode(TlvUtil.getMsgCode(ImChatNginxResp.class));
		imReq.setReturnModuleTag(TlvUtil.getModuleId(ImChatNginxResp.class));
		
		Log.d(TAG, "imReq:" + imReq);
		EventBus.getDefault().post(imReq);
	}
	
	/**
	 * 封装群组请求到ImchatReq并发送
	 * @param groupId
	 * @param tlv
	 */
	private static void imchatGroupReq(Long groupId,TlvSignal tlv){
		// Shared helper behind the property, quit, shift-owner, kick, invite, role and other-set
		// calls. No unique id is set on the wrapper, so the reply is matched only through the
		// ImChatGroupResp codes set below.
		Log.e(TAG, "Tlv:" + tlv);
		ImChatGroupReq req = new ImChatGroupReq();
		req.setGroupId(groupId);

		try {
			// If encoding throws, the stack trace is printed and the wrapper is still headed and
			// posted, without data from this call.
			req.setData(TlvUtil.encodeTlvSignalBody(tlv,
					YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		TlvAccessHeader header = TlvUtil.buildHeader(TimeProvider.getTime(), TlvUtil.getModuleId(req),TlvUtil.getMsgCode(req));
		req.setHeader(header);
		req.setRetureMsgCode(TlvUtil.getMsgCode(ImChatGroupResp.class));
		req.setReturnModuleTag(TlvUtil.getModuleId(ImChatGroupResp.class));
		
		Log.d(TAG, "imReq:" + req);
		EventBus.getDefault().post(req);
	}
	
	/**
	 * 设置群属性
	 */
	public static void groupPropertySetReq(Long groupId,Long userId,String name,String icon,String announcement, Byte verify, Byte msgSet,Byte msgOffline,String nickName){
		GroupPropertySetReq req = new GroupPropertySetReq();
		req.setUserId(userId);
		req.setName(name);
		req.setIcon(icon);
		req.setAnnouncement(announcement);
		req.setVerify(verify);
		req.setMsgSet(msgSet);
		req.setMsg_offline(msgOffline);
		req.setAlias(nickName);
		// The group id is not put on the signal itself; it travels on the ImChatGroupReq wrapper
		// built by the helper.
		req.setCmd(65584);
		
		imchatGroupReq(groupId, req); 
	}
	/**
	 * 申请加入群
	 * @param groupId
	 * @param userId
	 * @param greet
	 * @param nickName
	 * @param icon
	 */
	public static void groupApplyReq(Long groupId,Long userId,String greet,String nickName,String icon) {
		GroupApplyReq req = new GroupApplyReq();
		req.setUserId(userId);
		req.setGreet(greet);
		req.setName(nickName);
		req.setIcon(icon);
		req.setCmd(65600);
		
		// One uuid serves both as the wrapper's unique id and as the TimeoutManager key, which
		// links a timeout to this apply request.
		String tag = UuidUtil.generateUuid();
		ImChatGroupReq imReq = new ImChatGroupReq();
		imReq.setGroupId(groupId);
		imReq.setUnique(tag);
		
		try {
			imReq.setData(TlvUtil.encodeTlvSignalBody(req,
					YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		TlvAccessHeader header = TlvUtil.buildHeader(TimeProvider.getTime(), TlvUtil.getModuleId(imReq),TlvUtil.getMsgCode(imReq));
		imReq.setHeader(header);
		
		// A blank GroupApplyResp is registered under the tag before the post. No reply codes are
		// set on the wrapper in this path.
		TimeoutManager.onSendTimeout(tag, new GroupApplyResp());
		EventBus.getDefault().post(imReq);
	};
	
	/**
	 * 申请加入群确认
	 * @param groupId
	 * @param userId
	 * @param nickName
	 * @param netIcon
	 * @param applyId
	 * @param applyNickName
	 * @param greet
	 * @param agree
	 */
	public static void groupApplyAffirmReq(Long groupId,Long userId,String nickName,String netIcon,Long applyId,String applyNickName,String greet,byte agree) {
		GroupApplyAffirmReq req = new GroupApplyAffirmReq();
		req.setUserId(userId);
		req.setName(nickName);
		req.setIcon(netIcon);
		req.setApplyId(applyId);
		req.setApplyName(applyNickName);
		req.setGreet(greet);
		req.setAgree(agree);
		req.setCmd(65601);
		
		ImChatGroupReq imReq = new ImChatGroupReq();
		imReq.setGroupId(groupId);
		// Here the reply is expected through GroupApplyAffirmResp codes rather than a timeout
		// registration, so the generated unique id is not kept.
		imReq.setUnique(UuidUtil.generateUuid());
		try {
			imReq.setData(TlvUtil.encodeTlvSignalBody(req,
					YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		TlvAccessHeader header = TlvUtil.buildHeader(TimeProvider.getTime(), TlvUtil.getModuleId(imReq),TlvUtil.getMsgCode(imReq));
		imReq.setHeader(header);
		imReq.setRetureMsgCode(TlvUtil.getMsgCode(GroupApplyAffirmResp.class));
		imReq.setReturnModuleTag(TlvUtil.getModuleId(GroupApplyAffirmResp.class));
		
		EventBus.getDefault().post(imReq);
	}
	
	/**
	 * 退出群
	 * @param groupId
	 * @param userId
	 */
	public static void groupQuitReq(Long groupId,Long userId) {
		GroupQuitReq req = new GroupQuitReq();
		req.setUserId(userId);
		req.setCmd(65616);
		imchatGroupReq(groupId, req);
	}
	
	/**
	 * 群主解散群
	 * @param groupId
	 * @param userId
	 * @param unique
	 */
	public static void groupDestoryReq(Long groupId,Long userId,String unique) {
		// Mirrors imchatGroupReq, except that the caller supplies the wrapper's unique id.
		GroupDestroyReq req = new GroupDestroyReq();
		req.setUserId(userId);
		req.setCmd(65728);
		
		ImChatGroupReq imReq = new ImChatGroupReq();
		imReq.setGroupId(groupId);
		imReq.setUnique(unique);
		try {
			imReq.setData(TlvUtil.encodeTlvSignalBody(req,
					YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		imReq.setRetureMsgCode(TlvUtil.getMsgCode(ImChatGroupResp.class));
		imReq.setReturnModuleTag(TlvUtil.getModuleId(ImChatGroupResp.class));
		
		TlvAccessHeader header = TlvUtil.buildHeader(TimeProvider.getTime(), TlvUtil.getModuleId(imReq),TlvUtil.getMsgCode(imReq));
		imReq.setHeader(header);
		
		Log.d(TAG, "imReq:" + imReq);
		EventBus.getDefault().post(imReq);
	}
	
	/**
	 * 群主转移
	 * @param groupId
	 * @param userId
	 * @param newOwnerId
	 */
	public static void groupShiftOwnerReq(Long groupId,Long userId,Long newOwnerId) {
		GroupShiftOwnerReq req = new GroupShiftOwnerReq();
		req.setUserId(userId);
		// setShift carries the new owner's id, while userId stays the acting user.
		req.setShift(newOwnerId);
		req.setCmd(65632);
		imchatGroupReq(groupId, req);
	}
	
	/**
	 * 群聊
	 * @param groupId
	 * @param userId
	 */
	public static void groupMsgReq(Long groupId,Long userId,String netIcon,String nickName,String msg,String unique,String wealth) {
		// The text and the sender's display fields travel in a MsgData nested inside the signal,
		// with sendId equal to userId.
		GroupMsgReq req = new GroupMsgReq();
		req.setUserId(userId);
		
		MsgData data = new MsgData();
		data.setSendId(userId);
		data.setSendText(msg);
		data.setIcon(netIcon);
		data.setNickname(nickName);
		data.setWealth(wealth);
		
		req.setData(data);
		req.setCmd(65648);
		
		ImChatGroupReq imReq = new ImChatGroupReq();
		imReq.setUnique(unique);
		imReq.setGroupId(groupId);

		try {
			imReq.setData(TlvUtil.encodeTlvSignalBody(req,
					YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The caller's unique id is both the wrapper id and the timeout key. This placeholder
		// response carries groupId, unlike the empty placeholders used by the other timeout
		// registrations.
		ImChatGroupResp resp = new ImChatGroupResp();
		resp.setGroupId(groupId);
		TimeoutManager.onSendTimeout(unique, resp);
		TlvAccessHeader header = TlvUtil.buildHeader(TimeProvider.getTime(), TlvUtil.getModuleId(imReq),TlvUtil.getMsgCode(imReq));
		imReq.setHeader(header);
		EventBus.getDefault().post(imReq);
	}
	
	/**
	 * 踢群成员
	 * @param groupId
	 * @param userId
	 * @param kickId
	 */
	public static void groupKickReq(Long groupId,Long userId,Long kickId) {
		GroupKickReq req = new GroupKickReq();
		req.setUserId(userId);
		req.setKickId(kickId);
		req.setCmd(65664);
		imchatGroupReq(groupId, req);
	}
	
	/**
	 * 邀请好友
	 * @param groupId
	 * @param userId
	 * @param nickName
	 * @param groupName
	 * @param inviteId
	 * @param greet
	 */
	public static void groupInviteReq(Long groupId,Long userId,String nickName,String groupName,Long inviteId,String greet) {
		GroupInviteReq req = new GroupInviteReq();
		req.setUserId(userId);
		req.setNickName(nickName);
		req.setGroupName(groupName);
		req.setInviteId(inviteId);
		req.setGreet(greet);
		req.setCmd(65680);
		imchatGroupReq(groupId, req);
	}
	
	/**
	 * 小伙伴邀请确认
	 * @param groupId
	 * @param inviteId
	 * @param inviteName
	 * @param greet
	 * @param joinId
	 * @param joinName
	 * @param agree
	 */
	public static void groupInviteAffirmReq(Long groupId,Long inviteId,String inviteName,String greet,Long joinId,String joinName,byte agree) {
		// No userId is set on this signal. The inviter and joiner ids and names identify the
		// parties, and agree carries the decision byte.
		GroupInviteAffirmReq req = new GroupInviteAffirmReq();
		req.setInviteId(inviteId);
		req.setInviteName(inviteName);
		
		req.setGreet(greet);
		req.setJoinId(joinId);
		req.setJoinName(joinName);
		req.setAgree(agree);
		req.setCmd(65696);
		
		// As in groupApplyReq, one uuid is the wrapper's unique id and the timeout key, with a
		// blank GroupInviteAffirmResp as the placeholder.
		String tag = UuidUtil.generateUuid();
		
		ImChatGroupReq imReq = new ImChatGroupReq();
		imReq.setGroupId(groupId);
		imReq.setUnique(tag);
		try {
			imReq.setData(TlvUtil.encodeTlvSignalBody(req,
					YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		TimeoutManager.onSendTimeout(tag, new GroupInviteAffirmResp());
		TlvAccessHeader header = TlvUtil.buildHeader(TimeProvider.getTime(), TlvUtil.getModuleId(imReq),TlvUtil.getMsgCode(imReq));
		imReq.setHeader(header);
		EventBus.getDefault().post(imReq);
	}
	
	/**
	 * 设置角色
	 * @param groupId
	 * @param userId
	 * @param byUserId
	 * @param role
	 */
	public static void groupSetRoleReq(Long groupId,Long userId,Long byUserId,byte role) {
		GroupSetRoleReq req = new GroupSetRoleReq();
		req.setUserId(userId);
		// role is passed through as a single byte with no range check here.
		req.setByUserId(byUserId);
		req.setRole(role);
		req.setCmd(65712);
		Log.d(TAG, "req:"+ req);
		imchatGroupReq(groupId, req);
	}
	
	/**
	 * @des 修改用户组信息
	 * @param groupId
	 * @param userId
	 * @param other
	 * @param alias
	 */
	public static void groupOtherSetReq(Long groupId,Long userId,Long other,String alias) {
		GroupOtherSetReq req = new GroupOtherSetReq();
		req.setUserId(userId);
		req.setOther(other);
		req.setAlias(alias);
		Log.d(TAG, "req:"+ req);
		imchatGroupReq(groupId, req);
	}
	
	/**
     * 一次请求推荐列表请求
     * @param userId
     * @param offsetCount
     */
    public static void queryRecommendGroupReq(long userId, int offsetCount) {
	// The recommendation query takes the proxy path: JSON command 70004 is carried in a
	// ProxySccReq instead of an ImChatNginxReq.
	NginxrecommendGroupReq nginxrecommendGroupReq = new NginxrecommendGroupReq();
	nginxrecommendGroupReq.setUserId(userId);
	// DeviceInfo.getAppId() must be a decimal integer string. Otherwise Integer.valueOf throws
	// NumberFormatException, which is not caught here.
	nginxrecommendGroupReq.setAppId(Integer.valueOf(DeviceInfo.getAppId()));
	nginxrecommendGroupReq.setOffset(offsetCount);
	// The token is read from the static ServiceEventManager.token, so whatever value it holds at
	// call time is sent.
	nginxrecommendGroupReq.setToken(ServiceEventManager.token);
	

	JsonRequest jsonReq = new JsonRequest();
	// Unlike the other JSON requests, no USERID is set on the envelope; the user id travels only
	// inside the inner request.
	jsonReq.setCMD(70004);
	jsonReq.setOBJ(nginxrecommendGroupReq);

	ProxySccReq req = new ProxySccReq();
    req.setMoudle("LA");//目标模块名 
    req.setCmdstr("SESSION");//指令
    req.setUuid(UuidUtil.generateUuid());
    try{
    // Serialization uses explicit UTF-8. Any exception is swallowed without logging, which leaves
    // the packet unset.
    byte[] data = new Gson().toJson(jsonReq).getBytes("UTF-8");
    req.setPacket(data);; //报文
    }catch(Exception e){}
    
    // The reply is expected as a ProxySccResp.
    req.setRetureMsgCode(TlvUtil.getMsgCode(ProxySccResp.class));
	req.setReturnModuleTag(TlvUtil.getModuleId(ProxySccResp.class));
	
	Log.d(TAG, req.toString());

	TlvAccessHeader header = TlvUtil.buildHeader(TimeProvider.getTime(),
		TlvUtil.getModuleId(req), TlvUtil.getMsgCode(req));
	req.setHeader(header);

	EventBus.getDefault().post(req);

    }
	
	/**
	 * 上线通知
	 * @param groupId
	 * @param session
	 */
	public static void groupOfflineReq(Long groupId,String session) {
		// Posted directly, not inside an ImChatGroupReq: the group id and session are fields of
		// this packet itself, and GroupOfflineResp is the expected reply.
		GroupOfflineReq req = new GroupOfflineReq();
		req.setGroupId(groupId);
		req.setSession(session);
		
		req.setRetureMsgCode(TlvUtil.getMsgCode(GroupOfflineResp.class));
		req.setReturnModuleTag(TlvUtil.getModuleId(GroupOfflineResp.class));
		
		TlvAccessHeader header = TlvUtil.buildHeader(TimeProvider.getTime(), TlvUtil.getModuleId(req),TlvUtil.getMsgCode(req));
		req.setHeader(header);
		
		EventBus.getDefault().post(req);
	}
	
	/**
	 * 云端消息确认
	 * @param groupId
	 * @param index
	 */
	public static void groupCloudMsgConfirmReq(Long groupId,int index) {
		// The caller's index is passed through unchanged. The uuid both tags the wrapper and keys
		// a blank GroupCloudMsgConfirmResp timeout.
		GroupCloudMsgConfirmReq req = new GroupCloudMsgConfirmReq();
		req.setIndex(index);
		req.setCmd(132100);
		
		String uuid = UuidUtil.generateUuid();
		ImChatGroupReq imReq = new ImChatGroupReq();
		imReq.setGroupId(groupId);
		imReq.setUnique(uuid);
		try {
			imReq.setData(TlvUtil.encodeTlvSignalBody(req,
					YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		TlvAccessHeader header = TlvUtil.buildHeader(TimeProvider.getTime(), TlvUtil.getModuleId(imReq),TlvUtil.getMsgCode(imReq));
		imReq.setHeader(header);
		TimeoutManager.onSendTimeout(uuid, new GroupCloudMsgConfirmResp());
		EventBus.getDefault().post(imReq);
	}
	
	/**
	 * 群登录
	 * @param userId
	 * @param groupId
	 */
	public static void groupLogin(Long userId,Long groupId) {
		// Group login uses the same pattern of a uuid as timeout key, with a blank GroupLoginResp
		// registered after the header is built and just before the post.
		GroupLoginReq req = new GroupLoginReq();
		req.setUserId(userId);
		req.setCmd(65536);
		
		String uuid = UuidUtil.generateUuid();
		ImChatGroupReq imReq = new ImChatGroupReq();
		imReq.setGroupId(groupId);
		imReq.setUnique(uuid);
		try {
			imReq.setData(TlvUtil.encodeTlvSignalBody(req,
					YayaService.tlvStore));
		} catch (Exception e) {
			e.printStackTrace();
		}
		TlvAccessHeader header = TlvUtil.buildHeader(TimeProvider.getTime(), TlvUtil.getModuleId(imReq),TlvUtil.getMsgCode(imReq));
		imReq.setHeader(header);
		TimeoutManager.onSendTimeout(uuid, new GroupLoginResp());
		EventBus.getDefault().post(imReq);
	}
}
