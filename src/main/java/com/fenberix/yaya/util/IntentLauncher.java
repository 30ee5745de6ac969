/*
 * Static entry points that start the app's screens and dialogs. Each builds an explicit Intent and
 * passes values as extras under fixed string keys. An extra is found only by its exact key, so the
 * target must use the same spelling. Some entry points check login first. openChatUserInfo does
 * this through YayaApplication.redirectToLoginIfNeeded. openLiveRoom and openRecommendedRoom look
 * for stored user info and send the user to login when it is absent. Whether a chat is open is
 * read from the static instance field of the chat activity.
 */
package com.fenberix.yaya.util;

import android.content.Context;
import android.content.Intent;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.logic.model.serializable.ShowImageItem;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.QueryUserShowInfo;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.RecommendUserFocusInfo;
import com.fenberix.yaya.ui.LoginActivity;
import com.fenberix.yaya.ui.MainTabActivity;
import com.fenberix.yaya.ui.UsingItemActivity;
import com.fenberix.yaya.ui.bar.ShowImageActivity;
import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;
import com.fenberix.yaya.ui.chat.ChatUserInfoActivity;
import com.fenberix.yaya.ui.dialog.IndividualitySignatureDialog;
import com.fenberix.yaya.ui.dialog.InterestsHobbiesDialog;
import com.fenberix.yaya.ui.im.UserChatActivity2;
import com.fenberix.yaya.ui.luckylottery.LuckyLotteryCommitInfoActivity;
import com.fenberix.yaya.ui.personal.OwnDataDetails;
import com.fenberix.yaya.ui.playwith.LiveSearchActivity;
import com.fenberix.yaya.ui.room.LiveRoomActivity;
import com.fenberix.yaya.ui.yayaline.YayaLineUserSubjectPage;

import java.util.ArrayList;
import java.util.List;

/**
 * IntentLauncher 意图转递器
 * <code>IntentLauncher</code>
 */
public class IntentLauncher {
	
	private static String TAG = IntentLauncher.class.getSimpleName();

	/**
	 * Returns false for any arguments.
	 */
	public static boolean canHandle(AppPreferences appPreferences, Context context, OnViewToggleClickListener onViewToggleClickListener) {
		return false;
	}

	/**
	 * A null id starts nothing; the extras use the keys "fenberixId", "nikeName" and "icon".
	 */
	public static void openUserSubject(Context context, Long fenberixId, String nikeName, String img, AppPreferences appPreferences) {
		if (fenberixId != null) {
			if (appPreferences == null) {
				appPreferences = new AppPreferences(context);
			}
			Intent intent = new Intent(context, com.fenberix.yaya.ui.yayaline.YayaLineUserSubjectPage.class);
			intent.putExtra("fenberixId", fenberixId);
			intent.putExtra("nikeName", nikeName);
			intent.putExtra("icon", img);
			context.startActivity(intent);

		}
	}

	/**
	 * 打开自己数据详情
	 * 
	 */
	public static void openOwnData(Context context) {
		Intent intent = new Intent(context, OwnDataDetails.class);
		context.startActivity(intent);
	}

	/**
	 * 打开陪玩用户资料
	 * 
	 */
	public static void openChatUserInfo(Context context, Long clickUserId, String nikeName, String userImg, AppPreferences appPreferences) {
		// The login redirect runs before the null-id check, so a user who is not logged in is sent
		// to login even when no id was given.
		if (YayaApplication.redirectToLoginIfNeeded(context)) {
			return;
		}
		if (clickUserId == null) {
			return;
		}
		if (appPreferences == null) {
			appPreferences = new AppPreferences(context);
		}
		// equals on Long compares values, so clicking id 42 while logged in as 42 opens the user's
		// own details. A null stored id never matches, which leads to the other-user page.
		Long currentLoginId = appPreferences.getFenberixId();

		if (clickUserId.equals(currentLoginId)) { // 当点击id和本身id相等时，则打开自身数据详情
			openOwnData(context);
		} else { // 不相等则打开陪玩数据
			Intent intent = new Intent(context, ChatUserInfoActivity.class);
			intent.putExtra("USER_ID", clickUserId);
			intent.putExtra("NICKNAME", nikeName);
			intent.putExtra("HEAD_ICON_URL", userImg);
			context.startActivity(intent);
		}
	}

	public static void openChatUserInfoDefault(Context context, Long clickUserId, String nikeName, String userImg) {
		// Passing null makes openChatUserInfo build its own AppPreferences from the context.
		openChatUserInfo(context, clickUserId, nikeName, userImg, null);
	}

	public static void openLogin(Context context, boolean fromAppStart) {
		Intent intent = new Intent(context, LoginActivity.class);
		// openLoginPlain omits this extra, so the login screen gets whatever default it reads for
		// "AppStartFlag".
		intent.putExtra("AppStartFlag", fromAppStart);
		context.startActivity(intent);
	}

	public static void openMainTab(Context context) {
		Intent intent = new Intent(context, MainTabActivity.class);
		context.startActivity(intent);
	}
	
	public static void openMainTabWithTab(Context context, String tabType) {
		Intent intent = new Intent(context, MainTabActivity.class);
		// The tab is passed as a string under the key "tab".
		intent.putExtra("tab", tabType);
		context.startActivity(intent);
	}

	public static void openLoginPlain(Context context) {
		Intent intent = new Intent(context, LoginActivity.class);
		context.startActivity(intent);
	}
	
	public static void showSignatureDialog(Context context, String signature, AppPreferences preferences) {
		IndividualitySignatureDialog ids = new IndividualitySignatureDialog(context, R.style.individualitysignature, signature, preferences);
		ids.show();
	}
	
	public static void showInterestsDialog(Context context, String interests, AppPreferences preferences) {
		InterestsHobbiesDialog ech = new InterestsHobbiesDialog(context, R.style.interestshobbies, interests, preferences);
		ech.show();
	}
	
	public static void openUsingItem(Context context){
		Intent intent = new Intent(context, UsingItemActivity.class);
		context.startActivity(intent);
	}
	
	/**
	 * 打开图片大图查看
	 * @param url
	 */
	public static void openImageViewer(Context context, String url){
		List<String> list = new ArrayList<String>();
		list.add(url);
		
		ShowImageItem model = new ShowImageItem(0, list);
		
		Intent intent = new Intent(context, ShowImageActivity.class);
		// FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, such as
		// the application context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(ShowImageActivity.EXTRA_INFO, model);
		context.startActivity(intent);
	}
	
	public static void openLotteryCommit(Context context, String transactionId, String name, String tel, String address){
		Intent intent = new Intent(context, LuckyLotteryCommitInfoActivity.class);
		intent.putExtra("lotteryTransactionId", transactionId);
		intent.putExtra("Name", name);
		intent.putExtra("Tel", tel);
		intent.putExtra("Address", address);
		context.startActivity(intent);
	}
	
	public static void openLiveSearch(Context context){
		Intent intent = new Intent(context, LiveSearchActivity.class);
		context.startActivity(intent);
	}
	
	public static void openLiveRoomFromInfo(Context context,QueryUserShowInfo queryUserShowInfo) {
		if (queryUserShowInfo != null) {
			Intent intent = new Intent(context, LiveRoomActivity.class);
			// A null room id or room type becomes 0, and both are stored as a primitive long and
			// int, so the target must read them with matching types.
			intent.putExtra("roomId", queryUserShowInfo.getRoomId()==null?0L:queryUserShowInfo.getRoomId().longValue());
			intent.putExtra("chairId", queryUserShowInfo.getFenberixId());
			intent.putExtra("roomType", queryUserShowInfo.getRoomType()==null?0:queryUserShowInfo.getRoomType().intValue());
			context.startActivity(intent);
		}
	}
	public static void openLiveRoom(Context context,long roomId) {
		AppPreferences preferences = new AppPreferences(context);
		// With no stored user info the user is sent to login instead of the room.
		if(preferences.getQueryUserInfo()==null){
			YayaApplication.gotoLogin(context);
		}else{
			Intent intent = new Intent(context, LiveRoomActivity.class);
			intent.putExtra("roomId", roomId);
			context.startActivity(intent);
		}
	}
	public static void openRecommendedRoom(Context context,RecommendUserFocusInfo focusInfo) {
		AppPreferences preferences = new AppPreferences(context);
		if(preferences.getQueryUserInfo()==null){
			YayaApplication.gotoLogin(context);
		}else{
			// Same login gate as openLiveRoom; after it the recommendation is converted into a
			// show-info object.
			QueryUserShowInfo u = new QueryUserShowInfo();
			// The recommendation is copied field by field; only roomId and fenberixId reach the
			// intent.
			u.setFenberixId(focusInfo.getFenberixId());
			u.setRoomId(focusInfo.getRoomId());
			u.setNickName(focusInfo.getNickName()); 
			u.setTransactionId(focusInfo.getTransactionId());
			u.setShowType(focusInfo.getShowType());
			u.setTerminalType(focusInfo.getTerminalType());
			u.setContent(focusInfo.getContent());
			u.setCoverUrl(focusInfo.getCoverUrl());
			u.setFenberixId(focusInfo.getFenberixId()); 
			// Only a show type other than 1 starts the live room.
			if (u.getShowType() == 1) {
			} else {
				Intent intent = new Intent(context, LiveRoomActivity.class);
				intent.putExtra("roomId", u.getRoomId());
				intent.putExtra("chairId", u.getFenberixId());
				context.startActivity(intent);

			}
		}
	}
	public static void openUserChat(Context context,Long userId,String imgurl,String nickname){
		Intent intent = new Intent(context , UserChatActivity2.class);
		// These keys ("USERID", "NICKNAME", "ICONURL") differ from those used by openChatUserInfo,
		// so each target reads its own set.
		intent.putExtra("USERID", userId);
		intent.putExtra("NICKNAME", nickname);
		intent.putExtra("ICONURL", imgurl);
        context.startActivity(intent);
	}
    public static boolean isChatClosed() {
        // Treats the chat as closed whenever the chat activity's static instance is null.
        return UserChatActivity2.instance == null;
    }
    public static void closeChat() {
        // finish is called only on a non-null instance.
        if (!isChatClosed()) {
            UserChatActivity2.instance.finish();
        }

    }
}
