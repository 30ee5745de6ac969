/*
 * Routes a jump described by a type code, a target and optional params to a screen, a query dialog
 * or a request. handleSkip stops early, in this order, on a login redirect, on no network (toast)
 * or on an empty skipType (toast). Otherwise it sets BannerFragment.isShowingBanner and dispatches
 * on skipType. Numeric targets are checked with TextUtil.isAllDigits before parsing, and a failed
 * check shows found_skip_target. Unknown types show found_skip_type, while types "16" and "38" do
 * nothing.
 */
package com.fenberix.yaya.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.ui.BannerFragment;
import com.fenberix.yaya.ui.bar.TopicSubjectBar;
import com.fenberix.yaya.ui.bar.TopicSubjectDetail;
import com.fenberix.yaya.ui.dialog.QueryLoadingDialog;
import com.fenberix.yaya.ui.integral_shop.IntegralMallActivity;
import com.fenberix.yaya.ui.luckylottery.LuckyLotteryActivity;
import com.fenberix.yaya.ui.mywallet.WalletActivity;
import com.fenberix.yaya.ui.room.LiveRoomActivity;
import com.fenberix.yaya.ui.sidebar.YayaWebView;
import com.fenberix.yaya.ui.task.TaskActivitys;
import com.fenberix.yaya.ui.vip.MallActivity;

public class SkipHandler {

	private static String TAG = SkipHandler.class.getSimpleName();

	/**
	 * Reassigned with the caller's context on every handleSkip call and read only by the "1", "25"
	 * and "27" branches.
	 */
	private static AppPreferences userPrefs;

	public static void handleSkip(Context context, String skipType, String skipTarget, String targetParams, Long twitterId,String url) {
		userPrefs = new AppPreferences(context);
		// A true result means the login flow took over, so no network check, toast or jump
		// follows.
		if (YayaApplication.redirectToLoginIfNeeded(context)) {
			return;
		}
		Log.d(TAG, "skipType:" + skipType + " skipTaget:" + skipTarget + "---skipTaget2:" + targetParams);
		if (!NetworkUtil2.isNetworkAvailable(context)) {
			ToastUtil.showToast(context, context.getString(R.string.network_error));
			return;
		}

		if (CharSequenceUtil.isEmpty(skipType)) {
			ToastUtil.showToast(context, context.getString(R.string.found_skip_target));
			return;
		}
		// Set before dispatch, so it becomes true for every non-empty skipType, including unknown
		// types and the empty "16" and "38" branches.
		BannerFragment.isShowingBanner = true;
		if (CharSequenceUtil.equals("1", skipType)) {// 跳到指定网页wap
			Intent intent = new Intent(context, YayaWebView.class);
			// fenberixId is added with "?", or with "&" when skipTarget already holds a query string.
			intent.putExtra("URL", skipTarget + (skipTarget != null && skipTarget.contains("?") ? "&" : "?") + "fenberixId=" + userPrefs.getFenberixId());
			context.startActivity(intent);

		} else if (CharSequenceUtil.equals("3", skipType)) {// 跳到指定房间
			// isAllDigits rejects null and "", so parseLong only sees digit strings. A digit
			// string too long for a long still throws from parseLong, and nothing in this branch
			// catches it.
			if (!TextUtil.isAllDigits(skipTarget)) {
				ToastUtil.showToast(context, context.getString(R.string.found_skip_target));
				return;
			}
			// For example, skipTarget "1024" gives roomId 1024, which the dialog uses to look up
			// the room.
			long roomId = Long.parseLong(skipTarget);
			QueryLoadingDialog dialog = new QueryLoadingDialog(context);
			dialog.queryShowRoom(roomId);

		} else if (CharSequenceUtil.equals("7", skipType)) {

			if (!TextUtil.isAllDigits(skipTarget)) {
				ToastUtil.showToast(context, context.getString(R.string.found_skip_target));
				return;
			}
			long topicId = Long.parseLong(skipTarget);
			long giftId = 0;
			// targetParams is optional. When it is missing or not all digits, giftId stays 0 and
			// no "gameId" extra is sent.
			if (TextUtil.isAllDigits(targetParams)) {
				giftId = Long.parseLong(targetParams);
			}
			Intent intent = new Intent(context, TopicSubjectDetail.class);
			intent.putExtra("subjectId", topicId);
			if (giftId != 0)
				intent.putExtra("gameId", giftId);
			context.startActivity(intent);
		} else if (CharSequenceUtil.equals("10", skipType)) {
			Intent intent = new Intent(context, TopicSubjectBar.class);
			intent.putExtra("is_post", false);
			intent.putExtra("topic", skipTarget);
			context.startActivity(intent);
		} else if (CharSequenceUtil.equals("11", skipType)) {
			Intent intent = new Intent(context, TopicSubjectBar.class);
			intent.putExtra("is_post", true);
			intent.putExtra("topic", skipTarget);
			context.startActivity(intent);
		} else if (CharSequenceUtil.equals("12", skipType)) {
			// Type "12" is handled exactly like "7": the subject id comes from skipTarget and
			// "gameId" is sent only when targetParams parses to a non-zero value.
			if (!TextUtil.isAllDigits(skipTarget)) {
				ToastUtil.showToast(context, context.getString(R.string.found_skip_target));
				return;
			}
			long topicId = Long.parseLong(skipTarget);
			long giftId = 0;
			if (TextUtil.isAllDigits(targetParams)) {
				giftId = Long.parseLong(targetParams);
			}
			Intent intent = new Intent(context, TopicSubjectDetail.class);
			intent.putExtra("subjectId", topicId);
			if (giftId != 0)
				intent.putExtra("gameId", giftId);
			context.startActivity(intent);
		} else if (CharSequenceUtil.equals("16", skipType)) {

		} else if (CharSequenceUtil.equals("18", skipType)) {
			if (!TextUtil.isAllDigits(skipTarget)) {
				ToastUtil.showToast(context, context.getString(R.string.found_skip_target));
				return;
			}
			// Parsed as int, not long, so digit strings above Integer.MAX_VALUE (e.g.
			// "3000000000") throw here even though they pass isAllDigits.
			int commodityId = Integer.parseInt(skipTarget);
			QueryLoadingDialog dialog = new QueryLoadingDialog(context);
			dialog.queryExercise(commodityId);

		} else if (CharSequenceUtil.equals("19", skipType)) {// 跳转到谁指定用户id的资料页面
			if (!TextUtil.isAllDigits(skipTarget)) {
				ToastUtil.showToast(context, context.getString(R.string.found_skip_target));
				return;
			}
			long fenberixId = 0;
			// isAllDigits has already run, so this catch only fires for digit strings beyond long
			// range, e.g. "99999999999999999999", which show found_skip_target instead of
			// crashing.
			try {
				fenberixId = Long.parseLong(skipTarget);
			} catch (NumberFormatException e) {
				e.printStackTrace();
				ToastUtil.showToast(context, context.getString(R.string.found_skip_target));
				return;
			}

			IntentLauncher.openChatUserInfo(context, fenberixId, null, null, null);

		} else if (CharSequenceUtil.equals("21", skipType)) {// 跳转到积分商城
			Intent intent = new Intent(context, IntegralMallActivity.class);
			context.startActivity(intent);

		} else if (CharSequenceUtil.equals("25", skipType)) {
			// Types "25" and "27" send the same request with the current user's id and the
			// unchecked skipTarget; no screen is opened here.
			YayaLogic.queryReChargeDetailReq(userPrefs.getFenberixId(), skipTarget);

		} else if (CharSequenceUtil.equals("27", skipType)) {
			YayaLogic.queryReChargeDetailReq(userPrefs.getFenberixId(), skipTarget);

		} else if (CharSequenceUtil.equals("26", skipType)) {// 跳转到我的钱包
			Intent intent = new Intent(context, WalletActivity.class);
			context.startActivity(intent);

		} else if (CharSequenceUtil.equals("28", skipType)) {// 跳转到指定公会信息页面
			if (!TextUtil.isAllDigits(skipTarget)) {
				ToastUtil.showToast(context, context.getString(R.string.found_skip_target));
				return;
			}
			long groupId = Long.parseLong(skipTarget);
			QueryLoadingDialog dialog = new QueryLoadingDialog(context);
			dialog.queryGroupInfo(groupId);

		} else if (CharSequenceUtil.equals("31", skipType)) {// 幸运抽奖

			Intent i = new Intent(context, LuckyLotteryActivity.class);
			// Both this branch and "33" pass lotteryEntrance 1 to their activity.
			i.putExtra("lotteryEntrance", 1);
			context.startActivity(i);
		} else if (CharSequenceUtil.equals("32", skipType)) {// 跳转到积分商城
			// Same destination as type "21".
			Intent intent = new Intent(context, IntegralMallActivity.class);
			context.startActivity(intent);

		} else if (CharSequenceUtil.equals("33", skipType)) {// 任务中心
			Intent i = new Intent(context, TaskActivitys.class);
			i.putExtra("lotteryEntrance", 1);
			context.startActivity(i);

		} else if (CharSequenceUtil.equals("36", skipType)) {// VIP+商城
			Intent intent = new Intent(context, MallActivity.class);
			context.startActivity(intent);

		} else if (CharSequenceUtil.equals("29", skipType)) {// 直播房间
			if (!TextUtil.isAllDigits(skipTarget)) {
				ToastUtil.showToast(context, context.getString(R.string.found_skip_target));
				return;
			}
			long roomId = Long.parseLong(skipTarget);
			Intent intent = new Intent(context, LiveRoomActivity.class);
			intent.putExtra("roomId", roomId);
			context.startActivity(intent);
		}else if (CharSequenceUtil.equals("37", skipType)) {// 打开指定链接
			// Any exception from parsing skipTarget or starting the view intent, such as no app
			// handling the URI, ends in the found_skip_target toast.
			try {
				Uri uri = Uri.parse(skipTarget);
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
	        	context.startActivity(it);
			} catch (Exception e) {
				ToastUtil.showToast(context, context.getString(R.string.found_skip_target));
				return;
			} 

		}else if (CharSequenceUtil.equals("38", skipType)) {// 备用
			
		}else {
			// Reached for any non-empty type code that has no branch, e.g. "2".
			ToastUtil.showToast(context, context.getString(R.string.found_skip_type));
		}
	}
}
