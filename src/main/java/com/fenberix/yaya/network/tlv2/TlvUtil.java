/*
 * Builds the TLV type store that signal encoding and decoding rely on, and supplies helpers that
 * read a signal's module id and message code, build an access header, and encode or decode signal
 * bodies. initialTlvStore creates a DefaultTlvStore, hands it to several registry and protocol
 * classes, and passes hundreds of signal and data classes to addTypeMetaCache before returning it.
 * encodeTlvSignalBody and decodeTlvSignal both delegate to TlvCodecUtil and take such a store as
 * an argument, so a caller needs a store from initialTlvStore before either can run. getModuleId
 * and getMsgCode read the TlvMsg annotation on a signal class, and buildHeader takes the same two
 * values for the header's tag and msgCode fields.
 */
package com.fenberix.yaya.network.tlv2;

import android.util.Log;

import com.fenberix.network.http.json.vest.protocol.SetRoleNotify;
import com.fenberix.network.protocol.packet.access.GetPlayListReq;
import com.fenberix.network.protocol.packet.access.GetPlayListResp;
import com.fenberix.network.protocol.packet.access.GetUserBalanceReq;
import com.fenberix.network.protocol.packet.access.GetUserBalanceResp;
import com.fenberix.network.protocol.packet.access.GetVedioPicReq;
import com.fenberix.network.protocol.packet.access.GetVedioPicResp;
import com.fenberix.network.protocol.packet.access.QueryUserInfoReq1;
import com.fenberix.network.protocol.packet.access.QueryUserInfoResp1;
import com.fenberix.network.protocol.packet.access.QueryVideoResolutionReq;
import com.fenberix.network.protocol.packet.access.QueryVideoResolutionResp;
import com.fenberix.network.protocol.packet.access.SdkUserGiftReportReq;
import com.fenberix.network.protocol.packet.access.SdkUserGiftReportResp;
import com.fenberix.network.protocol.packet.avtran.ClientUpVideoReq;
import com.fenberix.network.protocol.packet.avtran.HeartBeatAvReq;
import com.fenberix.network.protocol.packet.avtran.HeartBeatAvResp;
import com.fenberix.network.protocol.packet.avtran.LoginAvReq;
import com.fenberix.network.protocol.packet.avtran.LoginAvResp;
import com.fenberix.network.protocol.packet.avtran.LogoutAvReq;
import com.fenberix.network.protocol.packet.avtran.LogoutAvResp;
import com.fenberix.network.protocol.packet.avtran.ResetTypeReq;
import com.fenberix.network.protocol.packet.avtran.ResetTypeResp;
import com.fenberix.network.protocol.packet.avtran.SpeakAacNotify;
import com.fenberix.network.protocol.packet.avtran.SpeakAacReq;
import com.fenberix.network.protocol.packet.avtran.SpeakAmrNotify;
import com.fenberix.network.protocol.packet.avtran.SpeakAmrReq;
import com.fenberix.network.protocol.packet.avtran.VideoNotify;
import com.fenberix.network.protocol.packet.car.LoginRoomNotifyReq;
import com.fenberix.network.protocol.packet.car.QueryItemCartoonUrlReq;
import com.fenberix.network.protocol.packet.car.QueryItemCartoonUrlResp;
import com.fenberix.network.protocol.packet.chatroom.ChangeRoomModeNotify;
import com.fenberix.network.protocol.packet.chatroom.ChangeRoomModeReq;
import com.fenberix.network.protocol.packet.chatroom.ChangeRoomModeResp;
import com.fenberix.network.protocol.packet.chatroom.ControlGagReq;
import com.fenberix.network.protocol.packet.chatroom.ControlGagResp;
import com.fenberix.network.protocol.packet.chatroom.ControlKickReq;
import com.fenberix.network.protocol.packet.chatroom.ControlKickResp;
import com.fenberix.network.protocol.packet.chatroom.GetRoomUserNumberReq;
import com.fenberix.network.protocol.packet.chatroom.GetRoomUserNumberResp;
import com.fenberix.network.protocol.packet.chatroom.HeartBeatChatroomResp;
import com.fenberix.network.protocol.packet.chatroom.LoginRoomReq;
import com.fenberix.network.protocol.packet.chatroom.LoginRoomResp;
import com.fenberix.network.protocol.packet.chatroom.LogoutRoomReq;
import com.fenberix.network.protocol.packet.chatroom.LogoutRoomResp;
import com.fenberix.network.protocol.packet.chatroom.PushDataNotify;
import com.fenberix.network.protocol.packet.chatroom.RoomAnchorListNotify;
import com.fenberix.network.protocol.packet.chatroom.RoomGagCancelNotify;
import com.fenberix.network.protocol.packet.chatroom.RoomGagNotify;
import com.fenberix.network.protocol.packet.chatroom.RoomKickNotify;
import com.fenberix.network.protocol.packet.chatroom.RoomModifyUserInfoReq;
import com.fenberix.network.protocol.packet.chatroom.RoomModifyUserInfoResp;
import com.fenberix.network.protocol.packet.chatroom.RoomStateNotify;
import com.fenberix.network.protocol.packet.chatroom.RoomTextNotify;
import com.fenberix.network.protocol.packet.chatroom.RoomUserListNotify;
import com.fenberix.network.protocol.packet.chatroom.RoomUserLoginNotify;
import com.fenberix.network.protocol.packet.chatroom.RoomUserLogoutNotify;
import com.fenberix.network.protocol.packet.chatroom.SendTextReq;
import com.fenberix.network.protocol.packet.chatroom.SetRoomParamReq;
import com.fenberix.network.protocol.packet.chatroom.SetRoomParamResp;
import com.fenberix.network.protocol.packet.chatroom.mic.AddWheatTimeReq;
import com.fenberix.network.protocol.packet.chatroom.mic.AddWheatTimeResp;
import com.fenberix.network.protocol.packet.chatroom.mic.ClearWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.ClearWheatResp;
import com.fenberix.network.protocol.packet.chatroom.mic.CloseAnchorReq;
import com.fenberix.network.protocol.packet.chatroom.mic.CloseAnchorResp;
import com.fenberix.network.protocol.packet.chatroom.mic.ControlWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.ControlWheatResp;
import com.fenberix.network.protocol.packet.chatroom.mic.DelWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.DelWheatResp;
import com.fenberix.network.protocol.packet.chatroom.mic.DisableWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.DisableWheatResp;
import com.fenberix.network.protocol.packet.chatroom.mic.OpenAnchorReq;
import com.fenberix.network.protocol.packet.chatroom.mic.OpenAnchorResp;
import com.fenberix.network.protocol.packet.chatroom.mic.PutWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.PutWheatResp;
import com.fenberix.network.protocol.packet.chatroom.mic.RobWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.RobWheatResp;
import com.fenberix.network.protocol.packet.chatroom.mic.SetTopWheatReq;
import com.fenberix.network.protocol.packet.chatroom.mic.SetTopWheatResp;
import com.fenberix.network.protocol.packet.chatroom.mic.WheatListNotify;
import com.fenberix.network.protocol.packet.chatroom.vo.MessageExt;
import com.fenberix.network.protocol.packet.chatroom.vo.MixAudioInfo;
import com.fenberix.network.protocol.packet.chatroom.vo.RoomUserInfo;
import com.fenberix.network.protocol.packet.chatroom.vo.SpeakUser;
import com.fenberix.network.protocol.packet.chatroom.vo.UserData;
import com.fenberix.network.protocol.packet.chatroom.vo.WheatInfo;
import com.fenberix.network.protocol.packet.chatroom.vo.WheatOper;
import com.fenberix.network.protocol.packet.chatroom.zline.LineUser;
import com.fenberix.network.protocol.packet.chatroom.zline.VedioUserInfo;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineCloseVedioReq;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineCloseVedioResp;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineInviteInfo;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineInviteMic;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineJoinReq;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineJoinResp;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineLeaveReq;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineLeaveResp;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineOpenAudioReq;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineOpenAudioResp;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineOpenVedioReq;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineOpenVedioResp;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineP2PInviteMicNotify;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineParam;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineParamReq;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineParamResp;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineSendTextReq;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineSpeakListNotify;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineTextMsgNotify;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineUploadAmrDataReq;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineUploadVedioReq;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineUserJoinNotify;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineVedioNotify;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineVedioUserInfoNotify;
import com.fenberix.network.protocol.packet.chatroom.zline.ZlineVoiceDataNotify;
import com.fenberix.network.protocol.packet.mix.AudioSpeakAacNotify;
import com.fenberix.network.protocol.packet.mix.AudioSpeakAmrNotify;
import com.fenberix.network.protocol.packet.mix.AudioSpeakAmrReq;
import com.fenberix.network.protocol.packet.mix.AudioSpeakChannelFullNotify;
import com.fenberix.network.protocol.packet.mix.HeartBeatMixResp;
import com.fenberix.network.protocol.packet.mix.LoginMixReq;
import com.fenberix.network.protocol.packet.mix.LoginMixResp;
import com.fenberix.network.protocol.packet.mix.LogoutMixReq;
import com.fenberix.network.protocol.packet.mix.LogoutMixResp;
import com.fenberix.network.protocol.packet.mix.MixSpeakAacNotify;
import com.fenberix.network.protocol.packet.mix.OpenMixReq;
import com.fenberix.network.protocol.packet.mix.OpenMixResp;
import com.fenberix.network.protocol.packet.mix.ResetMixReq;
import com.fenberix.network.protocol.packet.mix.ResetMixResp;
import com.fenberix.network.protocol.packet.prop.UsePropReq;
import com.fenberix.network.protocol.packet.prop.UsePropResp;
import com.fenberix.network.protocol.packet.recharge.msg.PriceStructInfo;
import com.fenberix.network.protocol.packet.recharge.msg.QuerySupportPriceListReq;
import com.fenberix.network.protocol.packet.recharge.msg.QuerySupportPriceListResp;
import com.fenberix.network.protocol.packet.recharge.msg.RechargeByMsgReportServerReq;
import com.fenberix.network.protocol.packet.recharge.msg.RechargeByMsgReportServerResp;
import com.fenberix.network.protocol.packet.wealth.AddUserMoodsReq;
import com.fenberix.network.protocol.packet.wealth.AddUserMoodsResp;
import com.fenberix.network.protocol.packet.wealth.GetUserMoodsReq;
import com.fenberix.network.protocol.packet.wealth.GetUserMoodsResp;
import com.fenberix.network.protocol.packet.wealth.Medal;
import com.fenberix.network.protocol.packet.wealth.QueryUserWealthReq;
import com.fenberix.network.protocol.packet.wealth.QueryUserWealthResp;
import com.fenberix.yaya.protocolregistry.UserShareRegistry;
import com.fenberix.yaya.protocolregistry.GroupTypeRegistry;
import com.fenberix.yaya.protocolregistry.RoomTypeRegistry;
import com.fenberix.yaya.protocolregistry.RedPacketTypeRegistry;
import com.fenberix.yaya.protocolregistry.VipTypeRegistry;
import com.fenberix.yaya.logic.model.serializable.ExerciseInfo;
import com.fenberix.yaya.logic.model.serializable.GroupUserInfo;
import com.fenberix.yaya.logic.model.serializable.QueryAlbumDetail;
import com.fenberix.yaya.logic.model.serializable.QueryAlbumInfo;
import com.fenberix.yaya.logic.model.serializable.QueryExercisesResp;
import com.fenberix.yaya.logic.model.serializable.QueryGroupDetail;
import com.fenberix.yaya.logic.model.serializable.QueryGuildInfo;
import com.fenberix.yaya.logic.model.serializable.QueryPhotoInfo;
import com.fenberix.yaya.logic.model.serializable.QueryRoomUserInfo;
import com.fenberix.yaya.logic.model.serializable.QueryTroopsInfo;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.packet.girl.FocusUserReq;
import com.fenberix.yaya.network.tlv2.packet.girl.FocusUserResp;
import com.fenberix.yaya.network.tlv2.packet.girl.Gift;
import com.fenberix.yaya.network.tlv2.packet.girl.GiftRecord;
import com.fenberix.yaya.network.tlv2.packet.girl.PackageUserInfo;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryFansReq;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryFansResp;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryGiftRecordReq;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryGiftRecordResp;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemDetail;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemDetailReq;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemDetailResp;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemInfo;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemsReq;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemsResp;
import com.fenberix.yaya.network.tlv2.packet.girl.QuerySonItemInfo;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryUserGiftDyncReq;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryUserGiftDyncResp;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryUserPackageInfoReq;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryUserPackageInfoResp;
import com.fenberix.yaya.network.tlv2.packet.girl.SetUserInfoGirlReq;
import com.fenberix.yaya.network.tlv2.packet.girl.SetUserInfoGirlResp;
import com.fenberix.yaya.network.tlv2.packet.girl.TalentGiftRecord;
import com.fenberix.yaya.network.tlv2.packet.girl.UsePackageItemReq;
import com.fenberix.yaya.network.tlv2.packet.girl.UsePackageItemResp;
import com.fenberix.yaya.network.tlv2.packet.girl.UserBuyPackageItemReq;
import com.fenberix.yaya.network.tlv2.packet.girl.UserBuyPackageItemResp;
import com.fenberix.yaya.network.tlv2.packet.girl.UserGiveGiftReq;
import com.fenberix.yaya.network.tlv2.packet.girl.UserGiveGiftResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupApplyAffirmReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupApplyAffirmResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupApplyNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupApplyReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupApplyResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupAuthNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupDestroyReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupDestroyResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupInviteAffirmNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupInviteAffirmReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupInviteAffirmResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupInviteNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupInviteReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupInviteResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupKickNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupKickReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupKickResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupLoginReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupLoginResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupMsgNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupMsgReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupMsgResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupOfflineReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupOfflineResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupOtherSetNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupPropertyNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupPropertySetReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupOtherSetReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupOtherSetResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupPropertySetResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupQuitReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupQuitResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupSetRoleNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupSetRoleReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupSetRoleResp;
import com.fenberix.yaya.network.tlv2.packet.group.GroupShiftOwnerNotify;
import com.fenberix.yaya.network.tlv2.packet.group.GroupShiftOwnerReq;
import com.fenberix.yaya.network.tlv2.packet.group.GroupShiftOwnerResp;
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
import com.fenberix.yaya.network.tlv2.packet.group.MsgData;
import com.fenberix.yaya.network.tlv2.packet.proxy.HeartBeatReq;
import com.fenberix.yaya.network.tlv2.packet.proxy.HeartBeatResp;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyDnsNotify;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyErrorResp;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbCheckTokenReq;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbCheckTokenResp;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbReq;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyEsbResp;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxySccReq;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxySccResp;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyStatusResp;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyStatusNotify;
import com.fenberix.yaya.network.tlv2.packet.proxy.ProxyErrorNotify;
import com.fenberix.yaya.network.tlv2.packet.task.OpenFloatWindowReq;
import com.fenberix.yaya.network.tlv2.packet.task.QueryTaskInfo;
import com.fenberix.yaya.network.tlv2.packet.task.QueryTaskInfosReq;
import com.fenberix.yaya.network.tlv2.packet.task.QueryTaskInfosResp;
import com.fenberix.yaya.network.tlv2.packet.task.ReceiveTaskRewardReq;
import com.fenberix.yaya.network.tlv2.packet.task.ReceiveTaskRewardResp;
import com.fenberix.yaya.network.tlv2.packet.task.WatchLiveCountReq;
import com.fenberix.yaya.network.tlv2.packet.task.WatchLiveCountResp;
import com.fenberix.yaya.network.tlv2.packet.task.WatchLiveTimeTaskReq;
import com.fenberix.yaya.network.tlv2.packet.task.WatchLiveTimeTaskResp;
import com.fenberix.yaya.network.tlv2.protocol.album.AddAlbumPhotosReq;
import com.fenberix.yaya.network.tlv2.protocol.album.AddAlbumPhotosResp;
import com.fenberix.yaya.network.tlv2.protocol.album.AddAlbumReq;
import com.fenberix.yaya.network.tlv2.protocol.album.AddAlbumResp;
import com.fenberix.yaya.network.tlv2.protocol.album.BegAddAlbumReq;
import com.fenberix.yaya.network.tlv2.protocol.album.BegAddAlbumResp;
import com.fenberix.yaya.network.tlv2.protocol.album.DeleteAlbumPhotoReq;
import com.fenberix.yaya.network.tlv2.protocol.album.DeleteAlbumPhotoResp;
import com.fenberix.yaya.network.tlv2.protocol.album.DeleteAlbumReplyReq;
import com.fenberix.yaya.network.tlv2.protocol.album.DeleteAlbumReplyResp;
import com.fenberix.yaya.network.tlv2.protocol.album.DeleteAlbumReq;
import com.fenberix.yaya.network.tlv2.protocol.album.DeleteAlbumResp;
import com.fenberix.yaya.network.tlv2.protocol.album.PraiseAlbumReq;
import com.fenberix.yaya.network.tlv2.protocol.album.PraiseAlbumResp;
import com.fenberix.yaya.network.tlv2.protocol.album.QueryAlbumDetailReq;
import com.fenberix.yaya.network.tlv2.protocol.album.QueryAlbumDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.album.QueryAlbumRepliesReq;
import com.fenberix.yaya.network.tlv2.protocol.album.QueryAlbumRepliesResp;
import com.fenberix.yaya.network.tlv2.protocol.album.QueryAlbumReply;
import com.fenberix.yaya.network.tlv2.protocol.album.QueryAlbumsReq;
import com.fenberix.yaya.network.tlv2.protocol.album.QueryAlbumsResp;
import com.fenberix.yaya.network.tlv2.protocol.album.ReplyAlbumReq;
import com.fenberix.yaya.network.tlv2.protocol.album.ReplyAlbumResp;
import com.fenberix.yaya.network.tlv2.protocol.album.ReportAlbumReq;
import com.fenberix.yaya.network.tlv2.protocol.album.ReportAlbumResp;
import com.fenberix.yaya.network.tlv2.protocol.album.SetAlbumCoverReq;
import com.fenberix.yaya.network.tlv2.protocol.album.SetAlbumCoverResp;
import com.fenberix.yaya.network.tlv2.protocol.banner.QueryBannerInfo;
import com.fenberix.yaya.network.tlv2.protocol.banner.QueryBannersReq;
import com.fenberix.yaya.network.tlv2.protocol.banner.QueryBannersResp;
import com.fenberix.yaya.network.tlv2.protocol.banner.QueryProjectInfoListReq;
import com.fenberix.yaya.network.tlv2.protocol.banner.QueryProjectInfoListResp;
import com.fenberix.yaya.network.tlv2.protocol.banner.UpUserActionReq;
import com.fenberix.yaya.network.tlv2.protocol.banner.UpUserActionResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.ActiveUser;
import com.fenberix.yaya.network.tlv2.protocol.exercise.BuyTicketReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.BuyTicketResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.ContributionRanking;
import com.fenberix.yaya.network.tlv2.protocol.exercise.CrowdfundingDetail;
import com.fenberix.yaya.network.tlv2.protocol.exercise.CrowdfundingPresent;
import com.fenberix.yaya.network.tlv2.protocol.exercise.JoinVoteReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.JoinVoteResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.ParticipantInfo;
import com.fenberix.yaya.network.tlv2.protocol.exercise.PresentInfo;
import com.fenberix.yaya.network.tlv2.protocol.exercise.PresentRecord;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryContributionRankingsReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryContributionRankingsResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryCrowdfundingDetailReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryCrowdfundingDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryCrowdfundingPresentsReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryCrowdfundingPresentsResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryExerciseByIdReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryExerciseByIdResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryExercisesReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryParticipantReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryParticipantResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryPresentRecordsReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryPresentRecordsResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryStarShowDetailReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryStarShowDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryVoteDetailReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryVoteDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.SendPresentReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.SendPresentResp;
import com.fenberix.yaya.network.tlv2.protocol.exercise.StarShowDetail;
import com.fenberix.yaya.network.tlv2.protocol.exercise.VoteDetail;
import com.fenberix.yaya.network.tlv2.protocol.exercise.VoteReq;
import com.fenberix.yaya.network.tlv2.protocol.exercise.VoteResp;
import com.fenberix.yaya.network.tlv2.protocol.im.BasicInfo;
import com.fenberix.yaya.network.tlv2.protocol.im.FriendInfo;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatAddFriendAffirmNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatAddFriendAffirmReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatAddFriendAffirmResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatAddFriendNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatAddFriendReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatAddFriendResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatBlacklistNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatDelFriendNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatDelFriendReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatDelFriendResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatEsbReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatEsbResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatFriendNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatFriendStatusNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatHeartbeatResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatMessagePush;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatMsgGetReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatMsgGetResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOfflineReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOfflineResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOnlineReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOnlineResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOperFriendReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOperFriendResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatOtherPlacesLoginNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatP2PNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatP2PReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatP2PResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatPushUserReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatPushUserResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatQueryOnlineReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatQueryOnlineResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatRecentContactsNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatSecretaryGetReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatSecretaryGetResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatSetFriendInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatSetFriendInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatSetUserInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatSetUserInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.im.TextInfo;
import com.fenberix.yaya.network.tlv2.protocol.im.UserInfo;
import com.fenberix.yaya.network.tlv2.protocol.im.XContacts;
import com.fenberix.yaya.network.tlv2.protocol.im.Xmsg;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.CloudMsg;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.GroupCloudMsgConfirmReq;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.GroupCloudMsgConfirmResp;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.GroupCloudNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.ImChatCloudLimitNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.ImChatCloudLimitReq;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.ImChatCloudLimitResp;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.ImChatCloudMsgReadReq;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.ImChatCloudMsgReadResp;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.ImChatCloudOnlineNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.ImChatGroupCloudLimitNotify;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.ImChatGroupCloudLimitReq;
import com.fenberix.yaya.network.tlv2.protocol.im.cloud.ImChatGroupCloudLimitResp;
import com.fenberix.yaya.network.tlv2.protocol.integral.MallBuyRecordReq;
import com.fenberix.yaya.network.tlv2.protocol.integral.MallBuyRecordResp;
import com.fenberix.yaya.network.tlv2.protocol.integral.MallDelivery;
import com.fenberix.yaya.network.tlv2.protocol.integral.MallItem;
import com.fenberix.yaya.network.tlv2.protocol.integral.MallOrderAddReq;
import com.fenberix.yaya.network.tlv2.protocol.integral.MallOrderAddResp;
import com.fenberix.yaya.network.tlv2.protocol.integral.MallOrderDetailReq;
import com.fenberix.yaya.network.tlv2.protocol.integral.MallOrderDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.integral.QueryMallItemInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.integral.QueryMallItemInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.integral.QueryMallItemsReq;
import com.fenberix.yaya.network.tlv2.protocol.integral.QueryMallItemsResp;
import com.fenberix.yaya.network.tlv2.protocol.integral.QueryUserDelivery;
import com.fenberix.yaya.network.tlv2.protocol.integral.QueryUserDeliveryReq;
import com.fenberix.yaya.network.tlv2.protocol.integral.QueryUserDeliveryResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.BatchFocusUserReq;
import com.fenberix.yaya.network.tlv2.protocol.livepage.BatchFocusUserResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.GetVipDetailInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.livepage.GetVipDetailInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.LivePageProtocol;
import com.fenberix.yaya.network.tlv2.protocol.livepage.QueryHeadlineRoomReq;
import com.fenberix.yaya.network.tlv2.protocol.livepage.QueryHeadlineRoomResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.QueryUserShowReq;
import com.fenberix.yaya.network.tlv2.protocol.livepage.QueryUserShowResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.RecommendBuyReq;
import com.fenberix.yaya.network.tlv2.protocol.livepage.VipRecommendBuyResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.RecommendUserFocusReq;
import com.fenberix.yaya.network.tlv2.protocol.livepage.RecommendUserFocusResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.SearchAllReq;
import com.fenberix.yaya.network.tlv2.protocol.livepage.SearchAllResp;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.RecommendUserFocusInfo;
import com.fenberix.yaya.network.tlv2.protocol.luckylottery.LuckyLotteryProtocol;
import com.fenberix.yaya.network.tlv2.protocol.news.BuyGiftReq;
import com.fenberix.yaya.network.tlv2.protocol.news.BuyGiftResp;
import com.fenberix.yaya.network.tlv2.protocol.news.GiftInfo;
import com.fenberix.yaya.network.tlv2.protocol.news.QueryAdInfo;
import com.fenberix.yaya.network.tlv2.protocol.news.QueryGameChairInfo;
import com.fenberix.yaya.network.tlv2.protocol.news.QueryGameGiftsReq;
import com.fenberix.yaya.network.tlv2.protocol.news.QueryGameGiftsResp;
import com.fenberix.yaya.network.tlv2.protocol.news.QueryGiftDetailReq;
import com.fenberix.yaya.network.tlv2.protocol.news.QueryGiftDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.news.QueryUserGiftsReq;
import com.fenberix.yaya.network.tlv2.protocol.news.QueryUserGiftsResp;
import com.fenberix.yaya.network.tlv2.protocol.news.SearchGiftsReq;
import com.fenberix.yaya.network.tlv2.protocol.news.SearchGiftsResp;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.BuyPlayGiftReq;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.BuyPlayGiftResp;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.HangUpPlayReq;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.HangUpPlayResp;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.PlayGiftInfo;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.QueryPlayGiftsReq;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.QueryPlayGiftsResp;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.QueryRoomDetail1;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.QueryRoomDetail1Req;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.QueryRoomDetail1Resp;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.QueryShowFaceInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.QueryShowFaceInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.QueryUserPwInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.QueryUserPwInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.ReportServerPwInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.pw.gift.ReportServerPwInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.pw.jf.BuyScoreGiftReq;
import com.fenberix.yaya.network.tlv2.protocol.pw.jf.BuyScoreGiftResp;
import com.fenberix.yaya.network.tlv2.protocol.pw.jf.QueryScoreGiftInfo;
import com.fenberix.yaya.network.tlv2.protocol.pw.jf.QueryScoreGiftsReq;
import com.fenberix.yaya.network.tlv2.protocol.pw.jf.QueryScoreGiftsResp;
import com.fenberix.yaya.network.tlv2.protocol.recharge.CommitReChargeReq;
import com.fenberix.yaya.network.tlv2.protocol.recharge.CommitRechargeResp;
import com.fenberix.yaya.network.tlv2.protocol.recharge.ExchangeCurrencyReq;
import com.fenberix.yaya.network.tlv2.protocol.recharge.ExchangeCurrencyResp;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryReChargeDetailReq;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryReChargeDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryReChargeDetailsReq;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryReChargeDetailsResp;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryReChargeReturnInfo;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryReChargeReturnReq;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryReChargeReturnResp;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryUserChargeTypesReq;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryUserChargeTypesResp;
import com.fenberix.yaya.network.tlv2.protocol.recharge.ReminderReChargeReq;
import com.fenberix.yaya.network.tlv2.protocol.recharge.ReminderReChargeResp;
import com.fenberix.yaya.network.tlv2.protocol.room.CreateRoomReq;
import com.fenberix.yaya.network.tlv2.protocol.room.CreateRoomResp;
import com.fenberix.yaya.network.tlv2.protocol.room.GetOnlineUserCountReq;
import com.fenberix.yaya.network.tlv2.protocol.room.GetOnlineUserCountResp;
import com.fenberix.yaya.network.tlv2.protocol.room.GetRoomUserListReq;
import com.fenberix.yaya.network.tlv2.protocol.room.GetRoomUserListResp;
import com.fenberix.yaya.network.tlv2.protocol.room.LittleGamePushMsgReq;
import com.fenberix.yaya.network.tlv2.protocol.room.LittleGamePushMsgResp;
import com.fenberix.yaya.network.tlv2.protocol.room.PlayScoreReq;
import com.fenberix.yaya.network.tlv2.protocol.room.PlayScoreResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryChairDetailInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryRoomHeadlineInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryRoomHotRankResp;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.QueryGuardInfosResp;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.UserBuyGuardResp;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.GiveItemResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryChairDetailInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryChairDetailInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryPlayCostReq;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryPlayCostResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryRoomConsumersReq;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryRoomConsumersResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryRoomDetail;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryRoomInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryShowRoomDetialReq;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryShowRoomDetialResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserGrowUpInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserGrowUpInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserShowDetailReq;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserShowDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserTabloidInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserTabloidInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.room.RoomHistoryMsgReq;
import com.fenberix.yaya.network.tlv2.protocol.room.RoomHistoryMsgResp;
import com.fenberix.yaya.network.tlv2.protocol.room.SetChairSignInStateReq;
import com.fenberix.yaya.network.tlv2.protocol.room.SetChairSignInStateResp;
import com.fenberix.yaya.network.tlv2.protocol.room.SetRoomBackgroundUrlReq;
import com.fenberix.yaya.network.tlv2.protocol.room.SetRoomBackgroundUrlResp;
import com.fenberix.yaya.network.tlv2.protocol.room.SetRoomGameReq;
import com.fenberix.yaya.network.tlv2.protocol.room.SetRoomGameResp;
import com.fenberix.yaya.network.tlv2.protocol.room.SetRoomIconUrlReq;
import com.fenberix.yaya.network.tlv2.protocol.room.SetRoomIconUrlResp;
import com.fenberix.yaya.network.tlv2.protocol.room.SetRoomNameReq;
import com.fenberix.yaya.network.tlv2.protocol.room.SetRoomNameResp;
import com.fenberix.yaya.network.tlv2.protocol.room.SetRoomNoticeReq;
import com.fenberix.yaya.network.tlv2.protocol.room.SetRoomNoticeResp;
import com.fenberix.yaya.network.tlv2.protocol.room.SetRoomOwnerReq;
import com.fenberix.yaya.network.tlv2.protocol.room.SetRoomOwnerResp;
import com.fenberix.yaya.network.tlv2.protocol.room.SetRoomStateReq;
import com.fenberix.yaya.network.tlv2.protocol.room.SetRoomStateResp;
import com.fenberix.yaya.network.tlv2.protocol.room.SetUserInOutRoomReq;
import com.fenberix.yaya.network.tlv2.protocol.room.SetUserInOutRoomResp;
import com.fenberix.yaya.network.tlv2.protocol.room.UserChargeHeartReq;
import com.fenberix.yaya.network.tlv2.protocol.room.XRoomMsg;
import com.fenberix.yaya.network.tlv2.protocol.room.free.ConsumeFreeGiftReq;
import com.fenberix.yaya.network.tlv2.protocol.room.free.ConsumeFreeGiftResp;
import com.fenberix.yaya.network.tlv2.protocol.room.free.GiveUserFreeGiftReq;
import com.fenberix.yaya.network.tlv2.protocol.room.free.GiveUserFreeGiftResp;
import com.fenberix.yaya.network.tlv2.protocol.room.free.QueryUserFreeGiftReq;
import com.fenberix.yaya.network.tlv2.protocol.room.free.QueryUserFreeGiftResp;
import com.fenberix.yaya.network.tlv2.protocol.room.free.SetFreeGiftToZeroReq;
import com.fenberix.yaya.network.tlv2.protocol.room.free.SetFreeGiftToZeroResp;
import com.fenberix.yaya.network.tlv2.protocol.room.free.UserOwnerFreeGiftInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.parking.ParkingProtocol;
import com.fenberix.yaya.network.tlv2.protocol.room.phonelive.LocationInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.phonelive.QueryLocateReq;
import com.fenberix.yaya.network.tlv2.protocol.room.phonelive.QueryLocateResp;
import com.fenberix.yaya.network.tlv2.protocol.room.tx.QueryUserPrivilegeReq;
import com.fenberix.yaya.network.tlv2.protocol.room.tx.QueryUserPrivilegeResp;
import com.fenberix.yaya.network.tlv2.protocol.room.tx.QueryUserTaskMedalReq;
import com.fenberix.yaya.network.tlv2.protocol.room.tx.QueryUserTaskMedalResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.ChairCharmBillboard;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.ExchangeProductReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.ExchangeProductResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.GetScoreIntroductionReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.GetScoreIntroductionResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.MatInfo;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.ProductInfo;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.PropInfo;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryBubbleHotRankReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryBubbleHotRankResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryChairCharmBillboardReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryChairCharmBillboardResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryFocusUsersReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryFocusUsersResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserCharmBillboardReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserCharmBillboardResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserCurrencyReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserCurrencyResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserMatReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserMatResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserPropReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserPropResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserScoreBillboardReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserScoreBillboardResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserVipReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserVipResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserWealthBillboardReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserWealthBillboardResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryFenberixBindInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryFenberixBindInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.SetUserMatReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.SetUserMatResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserBalance;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserCharmBillboard;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserFeedbackReq;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserFeedbackResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserWealthBillboard;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.VipInfo;
import com.fenberix.yaya.network.tlv2.protocol.sofa.OccupyRoomSeatReq;
import com.fenberix.yaya.network.tlv2.protocol.sofa.OccupyRoomSeatResp;
import com.fenberix.yaya.network.tlv2.protocol.sofa.QueryRoomSeatReq;
import com.fenberix.yaya.network.tlv2.protocol.sofa.QueryRoomSeatResp;
import com.fenberix.yaya.network.tlv2.protocol.sofa.RoomSeatInfo;
import com.fenberix.yaya.network.tlv2.protocol.sso.GetIsThirdUserInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.sso.GetIsThirdUserInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.sso.GetThirdUserInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.sso.GetThirdUserInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.sso.GetUserBindingReq;
import com.fenberix.yaya.network.tlv2.protocol.sso.GetUserBindingResp;
import com.fenberix.yaya.network.tlv2.protocol.sso.ThirdUserInfo;
import com.fenberix.yaya.network.tlv2.protocol.sso.UnBindingOpenUserInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.sso.UnBindingOpenUserInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.user.AuthReq;
import com.fenberix.yaya.network.tlv2.protocol.user.AuthResp;
import com.fenberix.yaya.network.tlv2.protocol.user.UserLogoutReq;
import com.fenberix.yaya.network.tlv2.protocol.user.UserLogoutResp;
import com.fenberix.yaya.network.tlv2.protocol.user.BindingPhoneReq;
import com.fenberix.yaya.network.tlv2.protocol.user.BindingPhoneResp;
import com.fenberix.yaya.network.tlv2.protocol.user.GetLoginAwardReq;
import com.fenberix.yaya.network.tlv2.protocol.user.GetLoginAwardResp;
import com.fenberix.yaya.network.tlv2.protocol.user.GetPhoneAuthCodeReq;
import com.fenberix.yaya.network.tlv2.protocol.user.GetPhoneAuthCodeResp;
import com.fenberix.yaya.network.tlv2.protocol.user.GetUrlTemplateReq;
import com.fenberix.yaya.network.tlv2.protocol.user.GetUrlTemplateResp;
import com.fenberix.yaya.network.tlv2.protocol.user.GetWithdrawMoneyListReq;
import com.fenberix.yaya.network.tlv2.protocol.user.GetWithdrawMoneyListResp;
import com.fenberix.yaya.network.tlv2.protocol.user.ModifyPwdReq;
import com.fenberix.yaya.network.tlv2.protocol.user.ModifyPwdResp;
import com.fenberix.yaya.network.tlv2.protocol.user.ModifyUserInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.user.ModifyUserInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.user.PraiseUserReq;
import com.fenberix.yaya.network.tlv2.protocol.user.PraiseUserResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryHarvestGiftInfosReq;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryHarvestGiftInfosResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryHotUsersReq;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryHotUsersResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryLabelReq;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryLabelResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryPhoneBindInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryPhoneBindInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserGameReq;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserGameResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserHotInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserHotInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfosReq;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfosResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserWithdrawHistoryReq;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserWithdrawHistoryResp;
import com.fenberix.yaya.network.tlv2.protocol.user.RegisterReq;
import com.fenberix.yaya.network.tlv2.protocol.user.RegisterResp;
import com.fenberix.yaya.network.tlv2.protocol.user.RewardLoginPackageReq;
import com.fenberix.yaya.network.tlv2.protocol.user.RewardLoginPackageResp;
import com.fenberix.yaya.network.tlv2.protocol.user.SearchUsersReq;
import com.fenberix.yaya.network.tlv2.protocol.user.SearchUsersResp;
import com.fenberix.yaya.network.tlv2.protocol.user.SetUserInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.user.SetUserInfoResp;
import com.fenberix.yaya.network.tlv2.protocol.user.TempPwdReq;
import com.fenberix.yaya.network.tlv2.protocol.user.TempPwdResp;
import com.fenberix.yaya.network.tlv2.protocol.user.ThirdAuthReq;
import com.fenberix.yaya.network.tlv2.protocol.user.ThirdAuthResp;
import com.fenberix.yaya.network.tlv2.protocol.user.UpPhoneAuthCodeReq;
import com.fenberix.yaya.network.tlv2.protocol.user.UpPhoneAuthCodeResp;
import com.fenberix.yaya.network.tlv2.protocol.user.UserFirstLoginPushReq;
import com.fenberix.yaya.network.tlv2.protocol.user.UserFirstLoginPushResp;
import com.fenberix.yaya.network.tlv2.protocol.user.UserWithdrawReq;
import com.fenberix.yaya.network.tlv2.protocol.user.UserWithdrawResp;
import com.fenberix.yaya.network.tlv2.protocol.user.VerifyActionStateReq;
import com.fenberix.yaya.network.tlv2.protocol.user.VerifyActionStateResp;
import com.fenberix.yaya.network.tlv2.protocol.user.ViewUserInfoReq;
import com.fenberix.yaya.network.tlv2.protocol.user.ViewUserInfoResp;
import com.fenberix.yaya.ui.room.star.rank.AddUserScoreReq;
import com.fenberix.yaya.ui.room.star.rank.AddUserScoreResp;
import com.fenberix.yaya.ui.room.star.rank.ContributionList;
import com.fenberix.yaya.ui.room.star.rank.QueryContributionListReq;
import com.fenberix.yaya.ui.room.star.rank.QueryContributionListResp;
import com.fenberix.yaya.ui.room.star.rank.QueryFastSpeaksReq;
import com.fenberix.yaya.ui.room.star.rank.QueryFastSpeaksResp;

/**
 * Every member is static and no instance state exists, so nothing here keeps the store that
 * initialTlvStore returns. The caller owns that store and must pass it back into
 * encodeTlvSignalBody and decodeTlvSignal on each call; no field caches it between calls.
 */
public class TlvUtil {

	/**
	 * Resolves to the string "TlvUtil", the simple name of this class. It tags the two debug log
	 * lines written at the start and end of initialTlvStore, so filtering logcat on this tag shows
	 * both lines with their timestamps and the final store size.
	 */
	private static final String TAG = TlvUtil.class.getSimpleName() ;
	
	
	/**
	 * 创建TlvStore并注册所有信令类型
	 * @return
	 * @throws Exception 
	 */
	public static TlvStore initialTlvStore() throws Exception{
		
		// Each call builds a brand-new DefaultTlvStore and repeats every registration below,
		// sharing nothing with an earlier call. getStoreSize is called on this concrete reference
		// at the end, while the method hands it back typed as TlvStore. If any call below throws,
		// the exception leaves through the throws clause, and the half-filled store goes with it
		// without ever reaching the caller.
		DefaultTlvStore store = new DefaultTlvStore();
		// Paired with the "end size:" log at the bottom of the method. The two lines bracket all
		// registration, so a start line in the log with no matching end line means one of the
		// calls in between threw.
		Log.d(TAG, "start");
		// The room registry receives the store before any class is added directly in this method.
		// Whatever it adds is therefore already present when the remaining calls run. What it adds
		// is decided inside RoomTypeRegistry.
		RoomTypeRegistry.registerTypes(store);
		// UserShareRegistry is the second bulk registrar. Five registry classes and three protocol
		// classes in this method all receive this same store instance. None of them returns a
		// value that this method uses; their only channel back is the store passed in.
		UserShareRegistry.registerTypes(store);
		// From here, each call passes one Class object to addTypeMetaCache. Most signals arrive as
		// Req and Resp pairs, as with the four pairs in this first block. The class literal alone
		// identifies the type to the store, so a class left out here gets no entry from this
		// method when encodeTlvSignalBody later asks the store for its field metadata.
		store.addTypeMetaCache(QueryBubbleHotRankReq.class);
		store.addTypeMetaCache(QueryBubbleHotRankResp.class);
		store.addTypeMetaCache(QueryLabelReq.class);
		store.addTypeMetaCache(QueryLabelResp.class);
		store.addTypeMetaCache(BindingPhoneReq.class);
		store.addTypeMetaCache(BindingPhoneResp.class);
		store.addTypeMetaCache(UserFirstLoginPushReq.class);
		store.addTypeMetaCache(UserFirstLoginPushResp.class);

		// 获取链接模板
		store.addTypeMetaCache(GetUrlTemplateReq.class);
		// The GetUrlTemplate pair is added Req first, while the QueryUserHotInfo pair on the next
		// lines is added Resp first. Both orders appear throughout the method, and nothing in this
		// method reads back what an earlier call did, so each line stands on its own.
		store.addTypeMetaCache(GetUrlTemplateResp.class);
		store.addTypeMetaCache(QueryUserHotInfoResp.class);
		store.addTypeMetaCache(QueryUserHotInfoReq.class);
		
		//查询直播间详情
		store.addTypeMetaCache(QueryShowRoomDetialReq.class);
		store.addTypeMetaCache(QueryShowRoomDetialResp.class);
		//查询绑定信息
		store.addTypeMetaCache(QueryPhoneBindInfoReq.class);
		store.addTypeMetaCache(QueryPhoneBindInfoResp.class);

		

		// proxy
		store.addTypeMetaCache(HeartBeatReq.class);
		// The proxy block mixes sources. HeartBeat and the Proxy classes come from the proxy
		// package, while RegisterReq, AuthReq and UserLogoutReq, with their Resp classes, come
		// from the user package. ProxyStatusResp and ProxyErrorResp are added with no request
		// class, and the two Notify classes stand alone; a class with no partner is added by its
		// own call just like paired ones.
		store.addTypeMetaCache(HeartBeatResp.class);
		store.addTypeMetaCache(ProxyStatusResp.class);
		store.addTypeMetaCache(ProxyErrorResp.class);
		store.addTypeMetaCache(ProxyStatusNotify.class);
		store.addTypeMetaCache(ProxyErrorNotify.class);
		store.addTypeMetaCache(RegisterReq.class);
		store.addTypeMetaCache(RegisterResp.class);
		store.addTypeMetaCache(AuthReq.class);
		store.addTypeMetaCache(AuthResp.class);
		store.addTypeMetaCache(UserLogoutReq.class);
		store.addTypeMetaCache(UserLogoutResp.class);
		store.addTypeMetaCache(ProxyEsbReq.class);
		store.addTypeMetaCache(ProxyEsbResp.class);

		store.addTypeMetaCache(ProxyDnsNotify.class);

		store.addTypeMetaCache(ProxySccResp.class);
		store.addTypeMetaCache(ProxySccReq.class);
		store.addTypeMetaCache(ProxyEsbCheckTokenReq.class);
		store.addTypeMetaCache(ProxyEsbCheckTokenResp.class);

		

		
		// SearchGifts from the news package and GetLoginAward from the user package are added here
		// without a block comment. They sit just ahead of the large IM chat block that starts on
		// the next pair of lines.
		store.addTypeMetaCache(SearchGiftsReq.class);
		store.addTypeMetaCache(SearchGiftsResp.class);
		store.addTypeMetaCache(GetLoginAwardReq.class);
		store.addTypeMetaCache(GetLoginAwardResp.class);
		// The IM chat block adds request, response, notify and push classes together with plain
		// classes such as FriendInfo, XContacts, UserInfo, Xmsg, TextInfo, BasicInfo and CloudMsg.
		// Those plain classes carry no Req, Resp or Notify suffix, yet they go through the same
		// addTypeMetaCache call, so the store holds entries for data types as well as for signals.
		store.addTypeMetaCache(ImChatMsgGetReq.class);
		store.addTypeMetaCache(ImChatMsgGetResp.class);
		store.addTypeMetaCache(ImChatOtherPlacesLoginNotify.class);
		// ImChatHeartbeatResp from the im package is added with no request class. HeartBeatReq and
		// HeartBeatResp from the proxy package were added earlier; they are separate classes with
		// entries of their own.
		store.addTypeMetaCache(ImChatHeartbeatResp.class);
		store.addTypeMetaCache(ImChatSecretaryGetReq.class);
		store.addTypeMetaCache(ImChatSecretaryGetResp.class);
		store.addTypeMetaCache(FriendInfo.class);
		store.addTypeMetaCache(ImChatPushUserResp.class);
		store.addTypeMetaCache(ImChatPushUserReq.class);
		store.addTypeMetaCache(ImChatRecentContactsNotify.class);
		store.addTypeMetaCache(XContacts.class);
		store.addTypeMetaCache(ImChatAddFriendAffirmNotify.class);
		store.addTypeMetaCache(ImChatAddFriendAffirmReq.class);
		store.addTypeMetaCache(ImChatAddFriendAffirmResp.class);
		store.addTypeMetaCache(ImChatAddFriendNotify.class);
		store.addTypeMetaCache(ImChatAddFriendReq.class);
		store.addTypeMetaCache(ImChatAddFriendResp.class);
		store.addTypeMetaCache(ImChatBlacklistNotify.class);
		store.addTypeMetaCache(ImChatDelFriendNotify.class);
		store.addTypeMetaCache(ImChatDelFriendReq.class);
		store.addTypeMetaCache(ImChatDelFriendResp.class);
		store.addTypeMetaCache(ImChatEsbReq.class);
		store.addTypeMetaCache(ImChatEsbResp.class);
		store.addTypeMetaCache(ImChatFriendNotify.class);
		store.addTypeMetaCache(ImChatFriendStatusNotify.class);
		store.addTypeMetaCache(ImChatMessagePush.class);
		store.addTypeMetaCache(ImChatOfflineReq.class);
		store.addTypeMetaCache(ImChatOfflineResp.class);
		store.addTypeMetaCache(ImChatOnlineReq.class);
		store.addTypeMetaCache(ImChatOnlineResp.class);
		store.addTypeMetaCache(ImChatOperFriendReq.class);
		store.addTypeMetaCache(ImChatOperFriendResp.class);
		store.addTypeMetaCache(ImChatP2PNotify.class);
		store.addTypeMetaCache(ImChatP2PReq.class);
		store.addTypeMetaCache(ImChatP2PResp.class);
		store.addTypeMetaCache(ImChatQueryOnlineReq.class);
		store.addTypeMetaCache(ImChatQueryOnlineResp.class);
		store.addTypeMetaCache(ImChatSetFriendInfoReq.class);
		store.addTypeMetaCache(ImChatSetFriendInfoResp.class);
		store.addTypeMetaCache(ImChatSetUserInfoReq.class);
		store.addTypeMetaCache(ImChatSetUserInfoResp.class);
		// UserInfo here is the im package class imported at the top. Any other class with this
		// simple name would need a fully qualified literal, which is how the method handles its
		// clashing QueryUserInfo and UsePackageItemResp names further down.
		store.addTypeMetaCache(UserInfo.class);
		store.addTypeMetaCache(Xmsg.class);

		store.addTypeMetaCache(TextInfo.class);
		store.addTypeMetaCache(BasicInfo.class);
		store.addTypeMetaCache(CloudMsg.class);

		// The cloud sub-block adds the ImChat cloud online, limit and read classes plus the group
		// cloud notify and confirm classes, all from the im.cloud package. CloudMsg, added just
		// above, comes from that same package.
		store.addTypeMetaCache(ImChatCloudOnlineNotify.class);
		store.addTypeMetaCache(ImChatCloudLimitReq.class);
		store.addTypeMetaCache(ImChatCloudLimitResp.class);
		store.addTypeMetaCache(ImChatCloudLimitNotify.class);
		store.addTypeMetaCache(ImChatGroupCloudLimitNotify.class);
		store.addTypeMetaCache(ImChatGroupCloudLimitReq.class);
		store.addTypeMetaCache(ImChatGroupCloudLimitResp.class);
		store.addTypeMetaCache(ImChatCloudMsgReadReq.class);
		store.addTypeMetaCache(ImChatCloudMsgReadResp.class);
		store.addTypeMetaCache(GroupCloudNotify.class);
		store.addTypeMetaCache(GroupCloudMsgConfirmReq.class);
		store.addTypeMetaCache(GroupCloudMsgConfirmResp.class);
		// PraiseUserReq and PraiseUserResp come from the user package, although they sit at the
		// tail of the IM calls. Their placement is only textual; the store receives each class the
		// same way wherever the call appears.
		store.addTypeMetaCache(PraiseUserReq.class);
		store.addTypeMetaCache(PraiseUserResp.class);
		
		
		// QueryGameChairInfo and QueryAdInfo are news package classes, while QueryGuildInfo and
		// QueryUserInfo come from logic.model.serializable. A second class also named
		// QueryUserInfo, from the sidebar package, is added later by its fully qualified name
		// under the 查询用户信息 comment. The two never collide in the source, and both reach the store
		// as distinct Class objects.
		store.addTypeMetaCache(QueryGameChairInfo.class);
		store.addTypeMetaCache(QueryAdInfo.class);
		store.addTypeMetaCache(QueryGuildInfo.class);
		store.addTypeMetaCache(QueryUserInfo.class);
		
		store.addTypeMetaCache(QueryGameGiftsReq.class);
		store.addTypeMetaCache(QueryGameGiftsResp.class);
		// QueryUserInfoReq and QueryUserInfoResp from the user package are different classes from
		// QueryUserInfoReq1 and QueryUserInfoResp1 of the access package, which are added much
		// later under their own comment. Renaming either pair means checking both places.
		store.addTypeMetaCache(QueryUserInfoReq.class);
		store.addTypeMetaCache(QueryUserInfoResp.class);
		store.addTypeMetaCache(QueryUserInfosReq.class);
		store.addTypeMetaCache(QueryUserInfosResp.class);

		// This is the first of two places where SearchUsersReq and SearchUsersResp are passed in;
		// the second follows QueryHotUsers near the vote area. Deleting only one of the two calls
		// still leaves the class passed to the store once.
		store.addTypeMetaCache(SearchUsersReq.class);
		store.addTypeMetaCache(SearchUsersResp.class);
		// These are the BuyGift, QueryGiftDetail and QueryUserGifts pairs from the news package.
		// GiftInfo from that package is added much later, at the end of the girl package gift
		// area, rather than here.
		store.addTypeMetaCache(BuyGiftReq.class);
		store.addTypeMetaCache(BuyGiftResp.class);
		store.addTypeMetaCache(QueryGiftDetailReq.class);
		store.addTypeMetaCache(QueryGiftDetailResp.class);
		store.addTypeMetaCache(QueryUserGiftsReq.class);
		store.addTypeMetaCache(QueryUserGiftsResp.class);

		// 免费礼物
		store.addTypeMetaCache(ConsumeFreeGiftReq.class);
		// The free gift block adds three request and response pairs plus the SetFreeGiftToZero
		// pair, all from room.free. UserOwnerFreeGiftInfo is the only class without a Req or Resp
		// suffix placed among them.
		store.addTypeMetaCache(ConsumeFreeGiftResp.class);
		store.addTypeMetaCache(GiveUserFreeGiftReq.class);
		store.addTypeMetaCache(GiveUserFreeGiftResp.class);
		store.addTypeMetaCache(QueryUserFreeGiftReq.class);
		store.addTypeMetaCache(QueryUserFreeGiftResp.class);
		store.addTypeMetaCache(UserOwnerFreeGiftInfo.class);
		store.addTypeMetaCache(SetFreeGiftToZeroReq.class);
		store.addTypeMetaCache(SetFreeGiftToZeroResp.class);
		
		// room
	    store.addTypeMetaCache(CreateRoomReq.class);
		// The room block draws on the room package, with QueryRoomDetail and QueryRoomInfo added
		// right after the CreateRoom pair. The setter calls that follow come in Req then Resp
		// order for owner, background URL, icon URL, name, notice, state and game.
		store.addTypeMetaCache(CreateRoomResp.class);
		store.addTypeMetaCache(QueryRoomDetail.class);
		store.addTypeMetaCache(QueryRoomInfo.class);
		store.addTypeMetaCache(SetRoomOwnerReq.class);
		store.addTypeMetaCache(SetRoomOwnerResp.class);
		store.addTypeMetaCache(SetRoomBackgroundUrlReq.class);
		store.addTypeMetaCache(SetRoomBackgroundUrlResp.class);
		store.addTypeMetaCache(SetRoomIconUrlReq.class);
		store.addTypeMetaCache(SetRoomIconUrlResp.class);
		store.addTypeMetaCache(SetRoomNameReq.class);
		store.addTypeMetaCache(SetRoomNameResp.class);
		store.addTypeMetaCache(SetRoomNoticeReq.class);
		store.addTypeMetaCache(SetRoomNoticeResp.class);
		store.addTypeMetaCache(SetRoomStateReq.class);
		store.addTypeMetaCache(SetRoomStateResp.class);
		store.addTypeMetaCache(SetRoomGameReq.class);
		store.addTypeMetaCache(SetRoomGameResp.class);
		// QueryChairDetailInfo is added ahead of its Req and Resp. Several blocks in this method
		// follow the same order, adding the suffix-free class before the pair.
		store.addTypeMetaCache(QueryChairDetailInfo.class);
		store.addTypeMetaCache(QueryChairDetailInfoReq.class);
		store.addTypeMetaCache(QueryChairDetailInfoResp.class);
		store.addTypeMetaCache(GetOnlineUserCountReq.class);
		store.addTypeMetaCache(GetOnlineUserCountResp.class);
		store.addTypeMetaCache(GetRoomUserListReq.class);
		store.addTypeMetaCache(GetRoomUserListResp.class);
		// QueryRoomUserInfo comes from logic.model.serializable, not from the room package, yet it
		// is added in the middle of the room calls.
		store.addTypeMetaCache(QueryRoomUserInfo.class);
		store.addTypeMetaCache(LittleGamePushMsgReq.class);
		store.addTypeMetaCache(LittleGamePushMsgResp.class);
		store.addTypeMetaCache(SetUserInOutRoomReq.class);
		store.addTypeMetaCache(SetUserInOutRoomResp.class);
		store.addTypeMetaCache(QueryUserShowDetailReq.class);
		store.addTypeMetaCache(QueryUserShowDetailResp.class);
		// QueryRoomHeadlineInfoResp, QueryRoomHotRankResp, QueryGuardInfosResp, UserBuyGuardResp
		// and GiveItemResp are response classes for which no request class of matching name is
		// passed directly in this method. Within this method, the registrar and protocol calls are
		// the only other places that could add one.
		store.addTypeMetaCache(QueryRoomHeadlineInfoResp.class);
		store.addTypeMetaCache(QueryRoomHotRankResp.class);
		store.addTypeMetaCache(QueryGuardInfosResp.class);
		store.addTypeMetaCache(UserBuyGuardResp.class);
		store.addTypeMetaCache(GiveItemResp.class);
		// UsePackageItemResp from room.buygift, on the next line, is written fully qualified
		// because the imported short name belongs to the girl package class. BuyHornResp from the
		// same buygift package is written the same way. This puts two distinct classes that share
		// a simple name into the store.
		store.addTypeMetaCache(com.fenberix.yaya.network.tlv2.protocol.room.buygift.BuyHornResp.class);
		store.addTypeMetaCache(com.fenberix.yaya.network.tlv2.protocol.room.buygift.UsePackageItemResp.class);
		store.addTypeMetaCache(QueryUserGrowUpInfoResp.class);
		store.addTypeMetaCache(QueryUserGrowUpInfoReq.class);
		// UserChargeHeartReq is added alone, with no Resp class anywhere in this method.
		store.addTypeMetaCache(UserChargeHeartReq.class);
		store.addTypeMetaCache(QueryPlayCostReq.class);
		store.addTypeMetaCache(QueryPlayCostResp.class);
		store.addTypeMetaCache(PlayScoreReq.class);
		store.addTypeMetaCache(PlayScoreResp.class);
		store.addTypeMetaCache(SetChairSignInStateReq.class);
		store.addTypeMetaCache(SetChairSignInStateResp.class);
		store.addTypeMetaCache(QueryUserTabloidInfoReq.class);
		store.addTypeMetaCache(QueryUserTabloidInfoResp.class);

		// 专辑
		store.addTypeMetaCache(ReportAlbumReq.class);
		// In the album block, every operation is a Req and Resp pair from the protocol.album
		// package. QueryAlbumDetail, QueryAlbumInfo and QueryPhotoInfo from
		// logic.model.serializable are added in between, next to the query pairs of similar names.
		store.addTypeMetaCache(ReportAlbumResp.class);
		store.addTypeMetaCache(AddAlbumPhotosReq.class);
		store.addTypeMetaCache(AddAlbumPhotosResp.class);
		store.addTypeMetaCache(AddAlbumReq.class);
		store.addTypeMetaCache(AddAlbumResp.class);
		store.addTypeMetaCache(DeleteAlbumPhotoReq.class);
		store.addTypeMetaCache(DeleteAlbumPhotoResp.class);
		store.addTypeMetaCache(DeleteAlbumReplyReq.class);
		store.addTypeMetaCache(DeleteAlbumReplyResp.class);
		store.addTypeMetaCache(DeleteAlbumReq.class);
		store.addTypeMetaCache(DeleteAlbumResp.class);
		store.addTypeMetaCache(PraiseAlbumReq.class);
		store.addTypeMetaCache(PraiseAlbumResp.class);
		store.addTypeMetaCache(QueryAlbumDetail.class);
		store.addTypeMetaCache(QueryAlbumDetailReq.class);
		store.addTypeMetaCache(QueryAlbumDetailResp.class);
		store.addTypeMetaCache(QueryAlbumInfo.class);
		store.addTypeMetaCache(QueryAlbumsReq.class);
		store.addTypeMetaCache(QueryAlbumsResp.class);
		store.addTypeMetaCache(QueryPhotoInfo.class);
		store.addTypeMetaCache(ReplyAlbumReq.class);
		store.addTypeMetaCache(ReplyAlbumResp.class);
		store.addTypeMetaCache(BegAddAlbumReq.class);
		store.addTypeMetaCache(BegAddAlbumResp.class);
		store.addTypeMetaCache(SetAlbumCoverReq.class);
		store.addTypeMetaCache(SetAlbumCoverResp.class);
		
		// 公会
		store.addTypeMetaCache(QueryGroupDetail.class);
		// Under the 公会 comment, only QueryGroupDetail and the GroupOffline pair are added. The
		// other group classes are added in the 群组 block further down and by the GroupTypeRegistry
		// call later in the method.
		store.addTypeMetaCache(GroupOfflineResp.class);
		store.addTypeMetaCache(GroupOfflineReq.class);
		
		// vote
		store.addTypeMetaCache(ExerciseInfo.class);
		// In the vote and exercise block, ExerciseInfo and QueryExercisesResp are imported from
		// logic.model.serializable, while QueryExercisesReq comes from protocol.exercise. The two
		// halves of that pair therefore live in different packages.
		store.addTypeMetaCache(JoinVoteReq.class);
		store.addTypeMetaCache(JoinVoteResp.class);
		store.addTypeMetaCache(ParticipantInfo.class);
		store.addTypeMetaCache(QueryExercisesReq.class);
		store.addTypeMetaCache(QueryExercisesResp.class);
		store.addTypeMetaCache(QueryVoteDetailReq.class);
		store.addTypeMetaCache(QueryVoteDetailResp.class);
		store.addTypeMetaCache(VoteDetail.class);
		store.addTypeMetaCache(VoteReq.class);
		store.addTypeMetaCache(VoteResp.class);
		
		// ActiveUser and StarShowDetail come first. They are followed by the star show, ticket,
		// participant, ranking, crowdfunding, present record and send present pairs. The
		// suffix-free CrowdfundingDetail, CrowdfundingPresent, PresentInfo, PresentRecord and
		// ContributionRanking are added after those pairs, not before.
		store.addTypeMetaCache(ActiveUser.class);
		store.addTypeMetaCache(StarShowDetail.class);
		store.addTypeMetaCache(QueryStarShowDetailReq.class);
		store.addTypeMetaCache(QueryStarShowDetailResp.class);
		store.addTypeMetaCache(BuyTicketReq.class);
		store.addTypeMetaCache(BuyTicketResp.class);
		store.addTypeMetaCache(QueryParticipantReq.class);
		store.addTypeMetaCache(QueryParticipantResp.class);
		store.addTypeMetaCache(QueryContributionRankingsReq.class);
		store.addTypeMetaCache(QueryContributionRankingsResp.class);
		store.addTypeMetaCache(QueryCrowdfundingDetailReq.class);
		store.addTypeMetaCache(QueryCrowdfundingDetailResp.class);
		store.addTypeMetaCache(QueryCrowdfundingPresentsReq.class);
		store.addTypeMetaCache(QueryCrowdfundingPresentsResp.class);
		store.addTypeMetaCache(QueryPresentRecordsReq.class);
		store.addTypeMetaCache(QueryPresentRecordsResp.class);
		store.addTypeMetaCache(SendPresentReq.class);
		store.addTypeMetaCache(SendPresentResp.class);
		store.addTypeMetaCache(CrowdfundingDetail.class);
		store.addTypeMetaCache(CrowdfundingPresent.class);
		store.addTypeMetaCache(PresentInfo.class);
		store.addTypeMetaCache(PresentRecord.class);
		store.addTypeMetaCache(ContributionRanking.class);
		store.addTypeMetaCache(QueryExerciseByIdReq.class);
		store.addTypeMetaCache(QueryExerciseByIdResp.class);

		// QueryHotUsers is new here, but SearchUsersReq, SearchUsersResp and QueryAdInfo were all
		// passed earlier. These calls hand the same Class objects to addTypeMetaCache a second
		// time, and the store decides what a repeated class does.
		store.addTypeMetaCache(QueryHotUsersReq.class);
		store.addTypeMetaCache(QueryHotUsersResp.class);
		store.addTypeMetaCache(SearchUsersReq.class);
		store.addTypeMetaCache(SearchUsersResp.class);
		store.addTypeMetaCache(QueryAdInfo.class);
		
		// 星秀
		store.addTypeMetaCache(TalentGiftRecord.class);
		
		//兑换中心
		store.addTypeMetaCache(ProductInfo.class);
		// ProductInfo is added just above this pair, under the 兑换中心 comment. The sidebar package
		// supplies all three classes.
		store.addTypeMetaCache(ExchangeProductReq.class);
		store.addTypeMetaCache(ExchangeProductResp.class);
		//绑定信息
		store.addTypeMetaCache(QueryFenberixBindInfoReq.class);
		store.addTypeMetaCache(QueryFenberixBindInfoResp.class);
		//绑定手机
		store.addTypeMetaCache(UpPhoneAuthCodeReq.class);
		store.addTypeMetaCache(UpPhoneAuthCodeResp.class);
		//查询邮寄地址
		store.addTypeMetaCache(QueryUserDelivery.class);
		// QueryUserDelivery, MallItem and MallDelivery are each added ahead of the integral
		// package query whose block they open. The order detail and order add pairs that follow
		// have no suffix-free class of their own.
		store.addTypeMetaCache(QueryUserDeliveryReq.class);
		store.addTypeMetaCache(QueryUserDeliveryResp.class);
		//查询商品
		store.addTypeMetaCache(MallItem.class);
		store.addTypeMetaCache(QueryMallItemsReq.class);
		store.addTypeMetaCache(QueryMallItemsResp.class);
		store.addTypeMetaCache(QueryMallItemInfoReq.class);
		store.addTypeMetaCache(QueryMallItemInfoResp.class);
		//我的订单
		store.addTypeMetaCache(MallDelivery.class);
		store.addTypeMetaCache(MallBuyRecordReq.class);
		store.addTypeMetaCache(MallBuyRecordResp.class);
		//订单详情
		store.addTypeMetaCache(MallOrderDetailReq.class);
		store.addTypeMetaCache(MallOrderDetailResp.class);
		//添加订单
		store.addTypeMetaCache(MallOrderAddReq.class);
		store.addTypeMetaCache(MallOrderAddResp.class);
		//查询用户货币余额
		store.addTypeMetaCache(UserBalance.class);
		// UserBalance, VipInfo, MatInfo and PropInfo are sidebar classes, each added directly
		// above the Query pair in its block. The SetUserMat pair adds no extra class beside it.
		store.addTypeMetaCache(QueryUserCurrencyReq.class);
		store.addTypeMetaCache(QueryUserCurrencyResp.class);
		//查询用户VIP信息
		store.addTypeMetaCache(VipInfo.class);
		store.addTypeMetaCache(QueryUserVipReq.class);
		store.addTypeMetaCache(QueryUserVipResp.class);
		//查询用户座驾信息
		store.addTypeMetaCache(MatInfo.class);
		store.addTypeMetaCache(QueryUserMatReq.class);
		store.addTypeMetaCache(QueryUserMatResp.class);
		//设置用户座驾信息
		store.addTypeMetaCache(SetUserMatReq.class);
		store.addTypeMetaCache(SetUserMatResp.class);
		//查询用户道具列表信息
		store.addTypeMetaCache(PropInfo.class);
		store.addTypeMetaCache(QueryUserPropReq.class);
		store.addTypeMetaCache(QueryUserPropResp.class);
		
		//财富榜
		store.addTypeMetaCache(UserWealthBillboard.class);
		// The wealth, chair charm and user charm billboard blocks all follow one pattern: one
		// suffix-free class, then Req, then Resp, all from the sidebar package.
		store.addTypeMetaCache(QueryUserWealthBillboardReq.class);
		store.addTypeMetaCache(QueryUserWealthBillboardResp.class);

		//魅力榜
		store.addTypeMetaCache(ChairCharmBillboard.class);
		store.addTypeMetaCache(QueryChairCharmBillboardReq.class);
		store.addTypeMetaCache(QueryChairCharmBillboardResp.class);

		//用户魅力榜
		store.addTypeMetaCache(UserCharmBillboard.class);
		store.addTypeMetaCache(QueryUserCharmBillboardReq.class);
		store.addTypeMetaCache(QueryUserCharmBillboardResp.class);

		//查询用户信息
		store.addTypeMetaCache(com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserInfo.class);
		
		//分数榜
		store.addTypeMetaCache(QueryUserScoreBillboardReq.class);
		// The score billboard pair has no suffix-free class added with it, unlike the three
		// billboards above. Just above this line, the sidebar QueryUserInfo is added by its full
		// name; it is distinct from the imported QueryUserInfo passed earlier.
		store.addTypeMetaCache(QueryUserScoreBillboardResp.class);

		//密码
		store.addTypeMetaCache(TempPwdResp.class);
		// Both password pairs, TempPwd and ModifyPwd, are added Resp first and Req second.
		store.addTypeMetaCache(TempPwdReq.class);
		store.addTypeMetaCache(ModifyPwdResp.class);
		store.addTypeMetaCache(ModifyPwdReq.class);

		//设置用户信息
		store.addTypeMetaCache(SetUserInfoReq.class);
		store.addTypeMetaCache(SetUserInfoResp.class);

		//收获类型
		store.addTypeMetaCache(QueryHarvestGiftInfosReq.class);
		store.addTypeMetaCache(QueryHarvestGiftInfosResp.class);
		
		// These are the package item classes from the girl package: the QueryUserPackageInfo,
		// UsePackageItem and UserBuyPackageItem pairs plus PackageUserInfo. UsePackageItemResp
		// here is the girl class, not the room.buygift class added by full name in the room block.
		store.addTypeMetaCache(QueryUserPackageInfoResp.class);
		store.addTypeMetaCache(QueryUserPackageInfoReq.class);
		store.addTypeMetaCache(UsePackageItemReq.class);
		store.addTypeMetaCache(UsePackageItemResp.class);
		store.addTypeMetaCache(PackageUserInfo.class);
		store.addTypeMetaCache(UserBuyPackageItemReq.class);
		store.addTypeMetaCache(UserBuyPackageItemResp.class);

		//提现
		store.addTypeMetaCache(UserWithdrawReq.class);
		// The withdraw block holds three user package pairs, UserWithdraw,
		// QueryUserWithdrawHistory and GetWithdrawMoneyList, with no suffix-free class.
		store.addTypeMetaCache(UserWithdrawResp.class);
		store.addTypeMetaCache(QueryUserWithdrawHistoryReq.class);
		store.addTypeMetaCache(QueryUserWithdrawHistoryResp.class);
		store.addTypeMetaCache(GetWithdrawMoneyListReq.class);
		store.addTypeMetaCache(GetWithdrawMoneyListResp.class);
		
		//手机验证
		store.addTypeMetaCache(GetPhoneAuthCodeReq.class);
		store.addTypeMetaCache(GetPhoneAuthCodeResp.class);
		
		// QueryProjectInfoList comes from the banner package, although it sits between the phone
		// auth and focus user blocks.
		store.addTypeMetaCache(QueryProjectInfoListReq.class);
		store.addTypeMetaCache(QueryProjectInfoListResp.class);
		//关注用户列表
		store.addTypeMetaCache(QueryFocusUsersReq.class);
		store.addTypeMetaCache(QueryFocusUsersResp.class);
		//兑换货币
		store.addTypeMetaCache(ExchangeCurrencyReq.class);
		store.addTypeMetaCache(ExchangeCurrencyResp.class);
		
		
		//充值
		store.addTypeMetaCache(QueryReChargeReturnInfo.class);
		// QueryReChargeReturnInfo opens the recharge block. CommitReChargeReq pairs with
		// CommitRechargeResp, whose names differ in the case of one letter, so a case-sensitive
		// search for one misses the other. Three of the later pairs are added Resp first. All
		// classes in this block come from protocol.recharge.
		store.addTypeMetaCache(QueryReChargeReturnReq.class);
		store.addTypeMetaCache(QueryReChargeReturnResp.class);
		store.addTypeMetaCache(CommitReChargeReq.class);
		store.addTypeMetaCache(CommitRechargeResp.class);
		store.addTypeMetaCache(ReminderReChargeResp.class);
		store.addTypeMetaCache(ReminderReChargeReq.class);
		store.addTypeMetaCache(QueryUserChargeTypesReq.class);
		store.addTypeMetaCache(QueryUserChargeTypesResp.class);
		store.addTypeMetaCache(QueryReChargeDetailsResp.class);
		store.addTypeMetaCache(QueryReChargeDetailsReq.class);
		store.addTypeMetaCache(QueryReChargeDetailResp.class);
		store.addTypeMetaCache(QueryReChargeDetailReq.class);
		//获取积分介绍
		
		store.addTypeMetaCache(GetScoreIntroductionReq.class);
		store.addTypeMetaCache(GetScoreIntroductionResp.class);
		//关注用户
		store.addTypeMetaCache(FocusUserReq.class);
		// FocusUserReq and FocusUserResp from the girl package are passed here, and again under
		// the 关注用户 comment after the group block.
		store.addTypeMetaCache(FocusUserResp.class);
		
		

		// QueryAlbumReply and its query pair belong to the album package but are added apart from
		// the album block above.
		store.addTypeMetaCache(QueryAlbumReply.class);
		store.addTypeMetaCache(QueryAlbumRepliesReq.class);
		store.addTypeMetaCache(QueryAlbumRepliesResp.class);
		
		// 群组
		store.addTypeMetaCache(ImChatNginxReq.class);
		// The group chat block comes from packet.group. The ImChatNginx and ImChatGroup classes
		// come first, followed by the group message, apply and login classes. MsgData, the only
		// suffix-free class, sits between GroupMsgReq and GroupMsgResp.
		store.addTypeMetaCache(ImChatNginxResp.class);
		store.addTypeMetaCache(ImChatGroupReq.class);
		store.addTypeMetaCache(ImChatGroupResp.class);
		store.addTypeMetaCache(ImChatGroupNotify.class);
		store.addTypeMetaCache(GroupMsgReq.class);
		store.addTypeMetaCache(MsgData.class);
		store.addTypeMetaCache(GroupMsgResp.class);
		store.addTypeMetaCache(GroupMsgNotify.class);
		store.addTypeMetaCache(GroupApplyReq.class);
		store.addTypeMetaCache(GroupApplyResp.class);
		store.addTypeMetaCache(GroupApplyNotify.class);
		store.addTypeMetaCache(GroupLoginReq.class);
		store.addTypeMetaCache(GroupLoginResp.class);
		store.addTypeMetaCache(GroupUserLeaveNotify.class);
		store.addTypeMetaCache(GroupAuthNotify.class);
		
		
		// GroupPropertySetReq and GroupOtherSetReq are added before either response. Each pair is
		// complete once both Resp lines have run.
		store.addTypeMetaCache(GroupUserJoinNotify.class);
		store.addTypeMetaCache(GroupPropertySetReq.class);
		store.addTypeMetaCache(GroupOtherSetReq.class);
		store.addTypeMetaCache(GroupOtherSetResp.class);
		store.addTypeMetaCache(GroupPropertySetResp.class);
		store.addTypeMetaCache(GroupPropertyNotify.class);
		
		store.addTypeMetaCache(GroupDestroyReq.class);
		store.addTypeMetaCache(GroupDestroyResp.class);
		
		store.addTypeMetaCache(GroupQuitReq.class);
		store.addTypeMetaCache(GroupQuitResp.class);
		
		// The role, owner shift and kick operations each add Req, Resp and a Notify of the same
		// stem, so each notify enters the store together with its pair.
		store.addTypeMetaCache(GroupSetRoleReq.class);
		store.addTypeMetaCache(GroupSetRoleResp.class);
		store.addTypeMetaCache(GroupSetRoleNotify.class);

		store.addTypeMetaCache(GroupShiftOwnerReq.class);
		store.addTypeMetaCache(GroupShiftOwnerResp.class);
		store.addTypeMetaCache(GroupShiftOwnerNotify.class);
		
		
		store.addTypeMetaCache(GroupKickReq.class);
		store.addTypeMetaCache(GroupKickResp.class);
		store.addTypeMetaCache(GroupKickNotify.class);

		store.addTypeMetaCache(GroupInviteReq.class);
		store.addTypeMetaCache(GroupInviteResp.class);
		store.addTypeMetaCache(GroupInviteNotify.class);
		// This run adds the online, offline, modify and user list notifies. GroupShiftOwnerNotify,
		// GroupInviteNotify and GroupSetRoleNotify inside it were already passed a few lines
		// above, so they reach addTypeMetaCache twice.
		store.addTypeMetaCache(GroupUserOnlineNotify.class);
		store.addTypeMetaCache(GroupUserOfflineNotify.class);
		store.addTypeMetaCache(GroupUserModifyNotify.class);
		store.addTypeMetaCache(GroupShiftOwnerNotify.class);
		store.addTypeMetaCache(GroupInviteNotify.class);
		store.addTypeMetaCache(GroupInviteAffirmNotify.class);
		store.addTypeMetaCache(GroupSetRoleNotify.class);
		store.addTypeMetaCache(GroupOtherSetNotify.class);
		store.addTypeMetaCache(GroupUserListNotify.class);
		// GroupUserInfo is imported from logic.model.serializable, not from packet.group, but it
		// is added inside the group block.
		store.addTypeMetaCache(GroupUserInfo.class);
		
		// The apply affirm pair is added Req first, and the invite affirm pair below it Resp
		// first. GroupInviteAffirmNotify was already added in the notify run above.
		store.addTypeMetaCache(GroupApplyAffirmReq.class);
		store.addTypeMetaCache(GroupApplyAffirmResp.class);
		
		store.addTypeMetaCache(GroupInviteAffirmResp.class);
		store.addTypeMetaCache(GroupInviteAffirmReq.class);
		
		// 关注用户
		store.addTypeMetaCache(FocusUserReq.class);
		store.addTypeMetaCache(FocusUserResp.class);
		// 粉丝列表数据获取
		store.addTypeMetaCache(QueryFansReq.class);
		// The QueryFans pair and QueryItemInfo come from the girl package. QueryItemInfo sits
		// between the fans query and the QueryItems query.
		store.addTypeMetaCache(QueryFansResp.class);
		store.addTypeMetaCache(QueryItemInfo.class);
		//查询道具信息
		store.addTypeMetaCache(QueryItemsReq.class);
		store.addTypeMetaCache(QueryItemsResp.class);
		store.addTypeMetaCache(QuerySonItemInfo.class);
		// QueryUserGiftDync, UserGiveGift, Gift, QueryGiftRecord and GiftRecord make up the girl
		// package gift area. GiftInfo from the news package follows them.
		store.addTypeMetaCache(QueryUserGiftDyncReq.class);
		store.addTypeMetaCache(QueryUserGiftDyncResp.class);
		store.addTypeMetaCache(UserGiveGiftReq.class);
		store.addTypeMetaCache(UserGiveGiftResp.class);
		store.addTypeMetaCache(Gift.class);
		store.addTypeMetaCache(QueryGiftRecordReq.class);
		store.addTypeMetaCache(QueryGiftRecordResp.class);
		store.addTypeMetaCache(GiftRecord.class);
		store.addTypeMetaCache(GiftInfo.class);
		//查询部落信息
		store.addTypeMetaCache(QueryTroopsInfo.class);
		// 验证操作状态
		store.addTypeMetaCache(VerifyActionStateResp.class);
		// VerifyActionState is added Resp first. QueryTroopsInfo is passed once just above this
		// pair and again a few lines below.
		store.addTypeMetaCache(VerifyActionStateReq.class);
		// 设置用户信息
		store.addTypeMetaCache(SetUserInfoGirlReq.class);
		store.addTypeMetaCache(SetUserInfoGirlResp.class);
		//查询部落信息
		store.addTypeMetaCache(QueryTroopsInfo.class);
		
		//查询用户游戏信息
		store.addTypeMetaCache(QueryUserGameReq.class);
		// QueryUserGame and ModifyUserInfo are user package pairs. SetUserInfo and SetUserInfoGirl
		// are separate classes added in other blocks.
		store.addTypeMetaCache(QueryUserGameResp.class);
		
		//修改用户信息
		store.addTypeMetaCache(ModifyUserInfoReq.class);
		store.addTypeMetaCache(ModifyUserInfoResp.class);
		
		// These are the third-party account classes. ThirdAuthResp and ThirdAuthReq come from the
		// user package; ThirdUserInfo and the GetIsThirdUserInfo, GetUserBinding, GetThirdUserInfo
		// and UnBindingOpenUserInfo pairs come from the sso package.
		store.addTypeMetaCache(ThirdAuthResp.class);
		store.addTypeMetaCache(ThirdAuthReq.class);
		store.addTypeMetaCache(ThirdUserInfo.class);
		
		store.addTypeMetaCache(GetIsThirdUserInfoReq.class);
		store.addTypeMetaCache(GetIsThirdUserInfoResp.class);
		
		store.addTypeMetaCache(GetUserBindingReq.class);
		store.addTypeMetaCache(GetUserBindingResp.class);
		
		store.addTypeMetaCache(GetThirdUserInfoReq.class);
		store.addTypeMetaCache(GetThirdUserInfoResp.class);
		

		store.addTypeMetaCache(UnBindingOpenUserInfoReq.class);
		store.addTypeMetaCache(UnBindingOpenUserInfoResp.class);
		
		// In the banner query classes, QueryBannerInfo is added after its pair. This reverses the
		// order used in most other blocks. UpUserAction, further on, also comes from the banner
		// package.
		store.addTypeMetaCache(QueryBannersReq.class);
		store.addTypeMetaCache(QueryBannersResp.class);
		store.addTypeMetaCache(QueryBannerInfo.class);
		
		//上传用户操作记录
		store.addTypeMetaCache(UpUserActionReq.class);
		store.addTypeMetaCache(UpUserActionResp.class);
		
		
		//查询贡献榜
		store.addTypeMetaCache(ContributionList.class);
		// ContributionList, QueryContributionList, QueryFastSpeaks and AddUserScore are imported
		// from ui.room.star.rank rather than from a network package. They are still passed to the
		// store exactly like the protocol classes.
		store.addTypeMetaCache(QueryContributionListReq.class);
		store.addTypeMetaCache(QueryContributionListResp.class);
		//查询主播快速发言
		store.addTypeMetaCache(QueryFastSpeaksReq.class);
		store.addTypeMetaCache(QueryFastSpeaksResp.class);
		//赠送积分
		store.addTypeMetaCache(AddUserScoreReq.class);
		store.addTypeMetaCache(AddUserScoreResp.class);
		
		//主动获取对方信息
		store.addTypeMetaCache(ViewUserInfoResp.class);
		// ViewUserInfo is added Resp first.
		store.addTypeMetaCache(ViewUserInfoReq.class);
		
		
		
		//占座
		store.addTypeMetaCache(OccupyRoomSeatReq.class);
		// These are the seat classes from the sofa package: the OccupyRoomSeat and QueryRoomSeat
		// pairs, with RoomSeatInfo added after them.
		store.addTypeMetaCache(OccupyRoomSeatResp.class);
		store.addTypeMetaCache(QueryRoomSeatReq.class);
		store.addTypeMetaCache(QueryRoomSeatResp.class);
		store.addTypeMetaCache(RoomSeatInfo.class);
		//登录领取奖励
		store.addTypeMetaCache(RewardLoginPackageReq.class);
		store.addTypeMetaCache(RewardLoginPackageResp.class);
		
		//获取视频列表
		store.addTypeMetaCache(GetPlayListReq.class);
		// The next five pairs, GetPlayList, GetUserBalance, GetVedioPic, QueryUserInfoReq1 with
		// QueryUserInfoResp1, and SdkUserGiftReport, all come from the access package under
		// com.fenberix.network, outside the yaya package tree.
		store.addTypeMetaCache(GetPlayListResp.class);
		//获取用户余额
		store.addTypeMetaCache(GetUserBalanceReq.class);
		store.addTypeMetaCache(GetUserBalanceResp.class);
		//获取视频的图片
		store.addTypeMetaCache(GetVedioPicReq.class);
		store.addTypeMetaCache(GetVedioPicResp.class);
		//查询用户信息
		store.addTypeMetaCache(QueryUserInfoReq1.class);
		store.addTypeMetaCache(QueryUserInfoResp1.class);
		//上报SDK用户送礼
		store.addTypeMetaCache(SdkUserGiftReportReq.class);
		store.addTypeMetaCache(SdkUserGiftReportResp.class);
		// 音视频传输
		store.addTypeMetaCache(HeartBeatAvReq.class);
		// These audio and video transfer classes come from packet.avtran. Each short name here
		// refers to the avtran import, while the avtran1 classes below share these short names and
		// are therefore written fully qualified.
		store.addTypeMetaCache(HeartBeatAvResp.class);
		store.addTypeMetaCache(LoginAvReq.class);
		store.addTypeMetaCache(LoginAvResp.class);
		store.addTypeMetaCache(LogoutAvReq.class);
		store.addTypeMetaCache(LogoutAvResp.class);
		store.addTypeMetaCache(ResetTypeReq.class);
		store.addTypeMetaCache(ResetTypeResp.class);
		store.addTypeMetaCache(SpeakAacNotify.class);
		store.addTypeMetaCache(SpeakAacReq.class);
		store.addTypeMetaCache(SpeakAmrNotify.class);
		store.addTypeMetaCache(SpeakAmrReq.class);
		store.addTypeMetaCache(VideoNotify.class);

		// 音视频传输(avtran1)
		store.addTypeMetaCache(com.fenberix.network.protocol.packet.avtran1.HeartBeatAvResp.class);
		// These are the avtran1 counterparts of some of the classes above, passed as distinct
		// Class objects. The run covers eight classes in all, with no avtran1 heartbeat request or
		// speak classes among them.
		store.addTypeMetaCache(com.fenberix.network.protocol.packet.avtran1.LoginAvReq.class);
		store.addTypeMetaCache(com.fenberix.network.protocol.packet.avtran1.LoginAvResp.class);
		store.addTypeMetaCache(com.fenberix.network.protocol.packet.avtran1.LogoutAvReq.class);
		store.addTypeMetaCache(com.fenberix.network.protocol.packet.avtran1.LogoutAvResp.class);
		store.addTypeMetaCache(com.fenberix.network.protocol.packet.avtran1.ResetTypeReq.class);
		store.addTypeMetaCache(com.fenberix.network.protocol.packet.avtran1.ResetTypeResp.class);
		store.addTypeMetaCache(com.fenberix.network.protocol.packet.avtran1.VideoNotify.class);
		// LoginRoomNotifyReq comes from the car package. It is added on its own at the end of the
		// avtran1 run, with no Resp class.
		store.addTypeMetaCache(LoginRoomNotifyReq.class);
		
		//查询道具卡通形象
		store.addTypeMetaCache(QueryItemCartoonUrlReq.class);
		store.addTypeMetaCache(QueryItemCartoonUrlResp.class);
		
		//设置房间模式
		store.addTypeMetaCache(ChangeRoomModeNotify.class);
		// ChangeRoomMode adds its Notify, Req and Resp classes, in that order with the notify
		// first.
		store.addTypeMetaCache(ChangeRoomModeReq.class);
		store.addTypeMetaCache(ChangeRoomModeResp.class);
		
		//查询直播间在线人数
		store.addTypeMetaCache(GetRoomUserNumberReq.class);
		store.addTypeMetaCache(GetRoomUserNumberResp.class);
		
		//心跳消息
		store.addTypeMetaCache(HeartBeatChatroomResp.class);
		//禁言	
		store.addTypeMetaCache(ControlGagReq.class);
		// The gag and kick control pairs come from packet.chatroom. RoomGagNotify,
		// RoomGagCancelNotify and RoomKickNotify are added a few lines below, in the chat room
		// run.
		store.addTypeMetaCache(ControlGagResp.class);
		//踢人
		store.addTypeMetaCache(ControlKickReq.class);
		store.addTypeMetaCache(ControlKickResp.class);
		
		// These are the chat room login, logout and notify classes. SendTextReq, a few lines
		// further down, is added with no response class.
		store.addTypeMetaCache(LoginRoomReq.class);
		store.addTypeMetaCache(LoginRoomResp.class);
		store.addTypeMetaCache(LogoutRoomReq.class);
		store.addTypeMetaCache(LogoutRoomResp.class);
		store.addTypeMetaCache(PushDataNotify.class);
		store.addTypeMetaCache(RoomAnchorListNotify.class);
		store.addTypeMetaCache(RoomGagCancelNotify.class);
		store.addTypeMetaCache(RoomGagNotify.class);
		store.addTypeMetaCache(RoomKickNotify.class);
		store.addTypeMetaCache(RoomModifyUserInfoReq.class);
		store.addTypeMetaCache(RoomModifyUserInfoResp.class);
		store.addTypeMetaCache(RoomStateNotify.class);
		store.addTypeMetaCache(RoomTextNotify.class);
		store.addTypeMetaCache(RoomUserListNotify.class);
		store.addTypeMetaCache(RoomUserLoginNotify.class);
		store.addTypeMetaCache(RoomUserLogoutNotify.class);
		
		//发送文本消息
		store.addTypeMetaCache(SendTextReq.class);
		
		store.addTypeMetaCache(SetRoomParamReq.class);
		store.addTypeMetaCache(SetRoomParamResp.class);
		
		// The wheat classes from chatroom.mic form eight Req and Resp pairs in this run, plus
		// WheatListNotify. The OpenAnchor and CloseAnchor pairs from the same package are added
		// much later, under 开麦和封麦.
		store.addTypeMetaCache(AddWheatTimeReq.class);
		store.addTypeMetaCache(AddWheatTimeResp.class);
		store.addTypeMetaCache(ClearWheatReq.class);
		store.addTypeMetaCache(ClearWheatResp.class);
		store.addTypeMetaCache(ControlWheatReq.class);
		store.addTypeMetaCache(ControlWheatResp.class);
		store.addTypeMetaCache(DelWheatReq.class);
		store.addTypeMetaCache(DelWheatResp.class);
		store.addTypeMetaCache(DisableWheatReq.class);
		store.addTypeMetaCache(DisableWheatResp.class);
		store.addTypeMetaCache(PutWheatReq.class);
		store.addTypeMetaCache(PutWheatResp.class);
		store.addTypeMetaCache(RobWheatReq.class);
		store.addTypeMetaCache(RobWheatResp.class);
		store.addTypeMetaCache(SetTopWheatReq.class);
		store.addTypeMetaCache(SetTopWheatResp.class);
		store.addTypeMetaCache(WheatListNotify.class);

		// These suffix-free classes come from chatroom.vo and are added after the signals of the
		// run above: MessageExt, MixAudioInfo, RoomUserInfo, SpeakUser, UserData, WheatInfo and
		// WheatOper.
		store.addTypeMetaCache(MessageExt.class);
		store.addTypeMetaCache(MixAudioInfo.class);
		store.addTypeMetaCache(RoomUserInfo.class);
		store.addTypeMetaCache(SpeakUser.class);
		store.addTypeMetaCache(UserData.class);
		store.addTypeMetaCache(WheatInfo.class);
		store.addTypeMetaCache(WheatOper.class);
		
		// The Zline classes come from chatroom.zline, with LineUser and VedioUserInfo first.
		// ZlineSendTextReq, ZlineUploadAmrDataReq and ZlineUploadVedioReq have no Resp class in
		// this method, while the open, close, join, leave and param requests do.
		store.addTypeMetaCache(LineUser.class);
		store.addTypeMetaCache(VedioUserInfo.class);
		store.addTypeMetaCache(ZlineCloseVedioReq.class);
		store.addTypeMetaCache(ZlineCloseVedioResp.class);
		store.addTypeMetaCache(ZlineInviteInfo.class);
		store.addTypeMetaCache(ZlineInviteMic.class);
		store.addTypeMetaCache(ZlineJoinReq.class);
		store.addTypeMetaCache(ZlineJoinResp.class);
		store.addTypeMetaCache(ZlineLeaveReq.class);
		store.addTypeMetaCache(ZlineLeaveResp.class);
		store.addTypeMetaCache(ZlineOpenAudioReq.class);
		store.addTypeMetaCache(ZlineOpenAudioResp.class);
		store.addTypeMetaCache(ZlineOpenVedioReq.class);
		store.addTypeMetaCache(ZlineOpenVedioResp.class);
		store.addTypeMetaCache(ZlineP2PInviteMicNotify.class);
		store.addTypeMetaCache(ZlineParam.class);
		store.addTypeMetaCache(ZlineParamReq.class);
		store.addTypeMetaCache(ZlineParamResp.class);
		store.addTypeMetaCache(ZlineSendTextReq.class);
		store.addTypeMetaCache(ZlineSpeakListNotify.class);
		store.addTypeMetaCache(ZlineTextMsgNotify.class);
		store.addTypeMetaCache(ZlineUploadAmrDataReq.class);
		store.addTypeMetaCache(ZlineUploadVedioReq.class);
		store.addTypeMetaCache(ZlineUserJoinNotify.class);
		store.addTypeMetaCache(ZlineVedioNotify.class);
		store.addTypeMetaCache(ZlineVedioUserInfoNotify.class);
		store.addTypeMetaCache(ZlineVoiceDataNotify.class);
		
		// These mix classes come from packet.mix: the AudioSpeak notifies and AudioSpeakAmrReq,
		// HeartBeatMixResp with no request, the login, logout, open and reset pairs, and
		// MixSpeakAacNotify.
		store.addTypeMetaCache(AudioSpeakAacNotify.class);
		store.addTypeMetaCache(AudioSpeakAmrNotify.class);
		store.addTypeMetaCache(AudioSpeakAmrReq.class);
		store.addTypeMetaCache(AudioSpeakChannelFullNotify.class);
		store.addTypeMetaCache(HeartBeatMixResp.class);
		store.addTypeMetaCache(LoginMixReq.class);
		store.addTypeMetaCache(LoginMixResp.class);
		store.addTypeMetaCache(LogoutMixReq.class);
		store.addTypeMetaCache(LogoutMixResp.class);
		store.addTypeMetaCache(MixSpeakAacNotify.class);
		store.addTypeMetaCache(OpenMixReq.class);
		store.addTypeMetaCache(OpenMixResp.class);
		store.addTypeMetaCache(ResetMixReq.class);
		store.addTypeMetaCache(ResetMixResp.class);
		
		// The UseProp pair comes from packet.prop. It is followed by the recharge.msg classes,
		// where PriceStructInfo is added before the QuerySupportPriceList pair.
		store.addTypeMetaCache(UsePropReq.class);
		store.addTypeMetaCache(UsePropResp.class);
		
		//查询SDK充值计费点及充值地址列表
		store.addTypeMetaCache(PriceStructInfo.class);
		store.addTypeMetaCache(QuerySupportPriceListReq.class);
		store.addTypeMetaCache(QuerySupportPriceListResp.class);
		//上报计费点充值消息给游戏服务器
		store.addTypeMetaCache(RechargeByMsgReportServerReq.class);
		store.addTypeMetaCache(RechargeByMsgReportServerResp.class);
		//用户心情
    	store.addTypeMetaCache(AddUserMoodsReq.class);
    	// The mood pairs come from the wealth package. They are indented differently from the
    	// surrounding code but run in the same sequence as every other call.
    	store.addTypeMetaCache(AddUserMoodsResp.class);
    	store.addTypeMetaCache(GetUserMoodsReq.class);
    	store.addTypeMetaCache(GetUserMoodsResp.class);
    	
    	 //查询勋章
        store.addTypeMetaCache(Medal.class);
        // Medal is added before the QueryUserWealth pair, all from the wealth package, under the
        // 查询勋章 comment.
        store.addTypeMetaCache(QueryUserWealthReq.class);
        store.addTypeMetaCache(QueryUserWealthResp.class);
        
        // 查询视频分辨率指令
        store.addTypeMetaCache(QueryVideoResolutionReq.class);
        store.addTypeMetaCache(QueryVideoResolutionResp.class);
        
        // SetRoleNotify comes from com.fenberix.network.http.json.vest.protocol and
        // ClientUpVideoReq from avtran. Neither has a partner class in this method.
        store.addTypeMetaCache(SetRoleNotify.class);
        store.addTypeMetaCache(ClientUpVideoReq.class);
        
        // 开麦和封麦
        store.addTypeMetaCache(OpenAnchorReq.class);
        store.addTypeMetaCache(OpenAnchorResp.class);
        store.addTypeMetaCache(CloseAnchorReq.class);
        store.addTypeMetaCache(CloseAnchorResp.class);
        
		// GroupTypeRegistry receives the store only after all the direct group calls above have
		// run. It is the third of the five registry calls and the only one placed in the middle of
		// the list rather than at its start or end.
		GroupTypeRegistry.registerTypes(store);
		

		// 意见反馈
		store.addTypeMetaCache(UserFeedbackReq.class);
		// The UserFeedback pair comes from the sidebar package.
		store.addTypeMetaCache(UserFeedbackResp.class);
		
		//任务中心
		store.addTypeMetaCache(QueryTaskInfosReq.class);
		// The task classes come from packet.task: the QueryTaskInfos pair plus QueryTaskInfo, and
		// the ReceiveTaskReward pair. They are followed by the WatchLiveCount and
		// WatchLiveTimeTask pairs and the lone OpenFloatWindowReq.
		store.addTypeMetaCache(QueryTaskInfosResp.class);
		store.addTypeMetaCache(QueryTaskInfo.class);
		store.addTypeMetaCache(ReceiveTaskRewardReq.class);
		store.addTypeMetaCache(ReceiveTaskRewardResp.class);
		
		//观看直播次数
		store.addTypeMetaCache(WatchLiveCountReq.class);
		store.addTypeMetaCache(WatchLiveCountResp.class);
		
		//观看直播时长
		store.addTypeMetaCache(WatchLiveTimeTaskReq.class);
		store.addTypeMetaCache(WatchLiveTimeTaskResp.class);
		
		store.addTypeMetaCache(OpenFloatWindowReq.class);
		
		//娱乐项目
		store.addTypeMetaCache(PlayGiftInfo.class);
		// In the pw.gift classes, PlayGiftInfo and QueryRoomDetail1 are added ahead of the
		// QueryPlayGifts and QueryRoomDetail1 pairs respectively. The QueryUserPwInfo,
		// ReportServerPwInfo and HangUpPlay pairs follow.
		store.addTypeMetaCache(QueryPlayGiftsReq.class);
		store.addTypeMetaCache(QueryPlayGiftsResp.class);
		store.addTypeMetaCache(BuyPlayGiftReq.class);
		store.addTypeMetaCache(BuyPlayGiftResp.class);
		store.addTypeMetaCache(QueryRoomDetail1.class);
		store.addTypeMetaCache(QueryRoomDetail1Req.class);
		store.addTypeMetaCache(QueryRoomDetail1Resp.class);
		store.addTypeMetaCache(QueryUserPwInfoReq.class);
		store.addTypeMetaCache(QueryUserPwInfoResp.class);
		store.addTypeMetaCache(ReportServerPwInfoReq.class);
		store.addTypeMetaCache(ReportServerPwInfoResp.class);
		store.addTypeMetaCache(HangUpPlayReq.class);
		store.addTypeMetaCache(HangUpPlayResp.class);

		// 房间聊天记录请求
		store.addTypeMetaCache(RoomHistoryMsgReq.class);
		// The room history pair is followed by XRoomMsg, which is added after the pair.
		store.addTypeMetaCache(RoomHistoryMsgResp.class);
		store.addTypeMetaCache(XRoomMsg.class);
		
		//查询表情
		store.addTypeMetaCache(QueryShowFaceInfoResp.class);
		// QueryShowFaceInfo is added Resp first. In the pw.jf classes after it, QueryScoreGiftInfo
		// sits between the BuyScoreGift and QueryScoreGifts pairs.
		store.addTypeMetaCache(QueryShowFaceInfoReq.class);
				
		//积分商城
		store.addTypeMetaCache(BuyScoreGiftReq.class);
		store.addTypeMetaCache(BuyScoreGiftResp.class);
		store.addTypeMetaCache(QueryScoreGiftInfo.class);
		store.addTypeMetaCache(QueryScoreGiftsReq.class);
		store.addTypeMetaCache(QueryScoreGiftsResp.class);
		//查询直播间消费者
		store.addTypeMetaCache(QueryRoomConsumersReq.class);
		store.addTypeMetaCache(QueryRoomConsumersResp.class);
		
		//查询用户获得勋章
		store.addTypeMetaCache(QueryUserTaskMedalReq.class);
		// The task medal and privilege pairs come from room.tx. QueryItemDetail and its pair,
		// placed between them, come from the girl package.
		store.addTypeMetaCache(QueryUserTaskMedalResp.class);
		
		//查询道具的详情
		store.addTypeMetaCache(QueryItemDetail.class);
		store.addTypeMetaCache(QueryItemDetailReq.class);
		store.addTypeMetaCache(QueryItemDetailResp.class);

		//查询用户特权
		store.addTypeMetaCache(QueryUserPrivilegeReq.class);
		store.addTypeMetaCache(QueryUserPrivilegeResp.class);
		
		//查询定位地址
		store.addTypeMetaCache(QueryLocateReq.class);
		// The locate pair and LocationInfo come from room.phonelive. They are the last direct
		// calls before the second group of registrars.
		store.addTypeMetaCache(QueryLocateResp.class);
		store.addTypeMetaCache(LocationInfo.class);
		
		// RedPacketTypeRegistry, LuckyLotteryProtocol, LivePageProtocol and VipTypeRegistry run
		// back to back from here, each given the same store. The direct livepage calls that follow
		// run only after LivePageProtocol.initProtocol has finished.
		RedPacketTypeRegistry.registerTypes(store);
		// 抽奖
		LuckyLotteryProtocol.initProtocol(store);
		
		LivePageProtocol.initProtocol(store);
		
		VipTypeRegistry.registerTypes(store);
		
		//推荐主播关注列表
		store.addTypeMetaCache(RecommendUserFocusInfo.class);
		// The livepage classes are added directly: RecommendUserFocusInfo first, then the
		// QueryUserShow and RecommendUserFocus pairs.
		store.addTypeMetaCache(QueryUserShowReq.class);
		store.addTypeMetaCache(QueryUserShowResp.class);
		store.addTypeMetaCache(RecommendUserFocusReq.class);
		store.addTypeMetaCache(RecommendUserFocusResp.class);
		//搜索接口
		store.addTypeMetaCache(SearchAllReq.class);
		store.addTypeMetaCache(SearchAllResp.class);
		//批量关注/取消关注
		store.addTypeMetaCache(BatchFocusUserReq.class);
		store.addTypeMetaCache(BatchFocusUserResp.class);
		//推荐购买
		store.addTypeMetaCache(RecommendBuyReq.class);
		// RecommendBuyReq is placed beside VipRecommendBuyResp, whose name carries an extra Vip
		// prefix. A search for RecommendBuyResp therefore finds nothing.
		store.addTypeMetaCache(VipRecommendBuyResp.class);
		//查询VIP详情
		store.addTypeMetaCache(GetVipDetailInfoReq.class);
		store.addTypeMetaCache(GetVipDetailInfoResp.class);
		//头条
		store.addTypeMetaCache(QueryHeadlineRoomReq.class);
		// The QueryHeadlineRoom pair from livepage is the last direct addTypeMetaCache call.
		store.addTypeMetaCache(QueryHeadlineRoomResp.class);
		
		// ParkingProtocol.initProtocol is the final call that receives the store, so whatever it
		// does to the store is reflected in the size logged next.
		ParkingProtocol.initProtocol(store);
		
		// For a store whose getStoreSize returns 850, this logs "end size:850 ", with a trailing
		// space. Comparing the number before and after a change shows whether the store grew. How
		// repeated classes affect the count is decided by the store.
		Log.d(TAG, "end size:"+store.getStoreSize()+" ");
		
		// The caller receives the filled store, and this method keeps no reference to it.
		return store;
		
	}

	/**
	 * Reads the moduleId attribute of the TlvMsg annotation on the signal's runtime class.
	 * getAnnotation returns null when the class has no TlvMsg annotation visible at runtime, and
	 * the chained moduleId() call then throws NullPointerException, so every signal passed here
	 * must be annotated. For a class annotated with moduleId 5, the result is the byte 5.
	 */
	public static byte getModuleId(final TlvSignal signal) {
		return signal.getClass().getAnnotation(TlvMsg.class).moduleId();
	}

	public static int getMsgCode(final TlvSignal signal) {
		return signal.getClass().getAnnotation(TlvMsg.class).msgCode();
	}
	
	/**
	 * This overload takes the class instead of an instance. For an instance of exactly this class,
	 * it returns the same byte as the instance overload. A literal null argument matches both
	 * overloads and fails to compile as ambiguous, so a null must be cast to pick one.
	 */
	public static byte getModuleId(final Class<? extends TlvSignal> signalClass) {
		return signalClass.getAnnotation(TlvMsg.class).moduleId();
	}

	/**
	 * This is the class-based counterpart of getMsgCode, with the same rule about the annotation.
	 * An unannotated class makes it throw NullPointerException rather than return a default code.
	 */
	public static int getMsgCode(final Class<? extends TlvSignal> signalClass) {
		return signalClass.getAnnotation(TlvMsg.class).msgCode();
	}
	
	

	/**
	 * Builds the access header for one outgoing message: version 1, encrypted flag 1 and
	 * compressed flag 0, plus the given module id, code and message id. For messageId 42, moduleId
	 * 3 and code 7, the header carries version 1, tag 3, encrypted 1, compressed 0, msgCode 7 and
	 * messageId 42. The module id and code are the kind of values getModuleId and getMsgCode
	 * return for a signal class.
	 */
	public static TlvAccessHeader buildHeader(long messageId, byte moduleId, Integer code) {
		TlvAccessHeader header = new TlvAccessHeader();
		// Version, encrypted and compressed are fixed for every header this method builds. No
		// argument changes them, so a caller that needs another value must set it on the returned
		// header.
		header.setVersion((byte) 1);
		// The module id goes into the header's tag field.
		header.setTag(moduleId);
		header.setEncrypted((byte) 1);
		header.setCompresed((byte) 0);
		header.setMsgCode(code);
		header.setMessageId(messageId);
		return header;

	}

	/**
	 * 信令编码方法
	 * @param signal
	 * @param store
	 * @return
	 * @throws Exception
	 */
	public static byte[] encodeTlvSignalBody(TlvSignal signal,TlvStore store) throws Exception {
		// Looks up field metadata in the store, keyed by the signal's runtime class, and hands the
		// signal, that metadata and the store to TlvCodecUtil, which returns the body bytes. Only
		// the body is produced here; the header comes separately from buildHeader. The store
		// should be one that received this class, such as the one initialTlvStore returns.
		return TlvCodecUtil.encodeTlvSignal(signal, store.getTlvFieldMeta(signal.getClass()), store);

		
	}

	/**
	 * 信令解码
	 * @param moduleId
	 * @param msgCode
	 * @param payload
	 * @param store
	 * @return 解码后的信令TlvSignal
	 * @throws Exception
	 */
	public static TlvSignal decodeTlvSignal(byte moduleId,Integer msgCode,byte[] payload,TlvStore store) throws Exception {
		// Passes the module id and message code to TlvCodecUtil instead of a class, so the type to
		// decode is identified by that pair together with the store. The pair mirrors the tag and
		// msgCode values that buildHeader takes on the sending side, and the payload is the body
		// bytes, the counterpart of what encodeTlvSignalBody returns. Any failure inside the codec
		// leaves through the throws clause.
		return TlvCodecUtil.decodeTlvSignal(moduleId, msgCode, payload, store);
	}

	
	
}
