/*
 * Helpers that interpret signal result codes, map member levels to badge drawables, pack two
 * strings into one with a pipe, turn flat gift and reply lists into header-plus-item rows, and
 * play voice clips. Each list builder records in a map, which persists between calls, which groups
 * already have a header, so successive pages only add headers for new groups. playVoice resolves
 * the clip URL and plays a cached copy named by its MD5 when one exists. Otherwise it downloads
 * the clip through VoiceDownloadListener and reports back through PlaybackListener.
 */
package com.fenberix.yaya.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.model.BBSReplyInfo;
import com.fenberix.yaya.logic.model.NewsGiftInfo;
import com.fenberix.yaya.media.voice.AudioAmrFilePlayService;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.QueryReply;
import com.fenberix.yaya.network.tlv2.protocol.news.QueryGiftInfo;
import com.fenberix.yaya.ui.group.GroupGiftActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GuildUtils {
	/**
	 * Resolved once from the external storage root when the class is loaded.
	 */
	public static String VOICE_DIR = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/fenberix/guild/bbs/voice";

	/**
	 * Returns true when the caller should treat the response as failed: either the signal is null,
	 * or its result code is neither null nor the success constant. Only in that last case is a
	 * toast shown, and only when isShowTast is set and the message is not blank.
	 */
	public static boolean checkResult(TlvSignal tlvSignal, boolean isShowTast,
			Context context) {

		if (tlvSignal == null) {
			return true;
		}
		if (tlvSignal.getResultCode() == null || tlvSignal
				.getResultCode() == AppConstants.CODE_SUCCESS) {
			return false;
		} else {
			if (isShowTast && TextUtil.isNotBlank(tlvSignal.getResultMsg())) {
				ToastUtil.showToast(context, "" + tlvSignal.getResultMsg());
			}
		}
		return true;

	}

	public static boolean isBlank(String str) {
		return str == null || str.trim().equals("");
	}

	/**
	 * The argument must not be null, since equals is called on it; a null would throw
	 * NullPointerException.
	 */
	public static boolean isSuccessCode(Long resultCode) {
		return (resultCode.equals(AppConstants.CODE_SUCCESS));
	}

	/**
	 * Title: setLevelBackground Description:设置公会成员的等级图标
	 * 
	 * @param level
	 * @param view
	 */
	public static void setLevelBackground(int level, TextView view) {
		if (view != null) {
			// Ten levels share one badge. Level 37 gives 3 and member_level_04, and levels 0 to 9
			// give member_level_01. Levels 90 and above fall to member_level_10, as do -10 and
			// below, since the division truncates toward zero.
			switch (level / 10) {
			case 0:
				view.setBackgroundResource(R.drawable.member_level_01);
				break;
			case 1:
				view.setBackgroundResource(R.drawable.member_level_02);
				break;
			case 2:
				view.setBackgroundResource(R.drawable.member_level_03);
				break;
			case 3:
				view.setBackgroundResource(R.drawable.member_level_04);
				break;
			case 4:
				view.setBackgroundResource(R.drawable.member_level_05);
				break;
			case 5:
				view.setBackgroundResource(R.drawable.member_level_06);
				break;
			case 6:
				view.setBackgroundResource(R.drawable.member_level_07);
				break;
			case 7:
				view.setBackgroundResource(R.drawable.member_level_08);
				break;
			case 8:
				view.setBackgroundResource(R.drawable.member_level_09);
				break;
			default:
				view.setBackgroundResource(R.drawable.member_level_10);
				break;
			}
		}
	}

	/**
	 * Title: joinPair Description:拼接
	 * 
	 * @param a
	 * @param b
	 * @return
	 */
	public static String joinPair(String a, String b) {
		if (a == null) {
			a = "";
		}
		if (b == null) {
			b = "";
		}
		// Nulls become empty strings, so joinPair(null, "b") gives "|b"; splitPair reverses the
		// packing.
		return a + "|" + b;
	}

	/**
	 * Title: splitPair Description:分解 参数可用数字<br>
	 * ：1 取第一个<br>
	 * ：2 取第二个
	 * 
	 * @param source
	 * @param index
	 * @return
	 */
	public static String splitPair(String source, String index) {
		if (source == null) {
			source = "";
		}
		// split drops trailing empty pieces, so "x|" from joinPair("x", "") yields one piece and
		// returns "x" for either index, while "|y" yields the two pieces "" and "y".
		String[] sources = source.split("\\|");
		if (sources.length == 1) {
			return sources[0];
		} else {
			// Only "1" picks the first piece and any other index picks the second; with two pieces
			// a null index throws here.
			if (index.equals("1")) {
				return sources[0];
			} else
				try {
					return sources[1];
				} catch (ArrayIndexOutOfBoundsException e) {
					return sources[0];
				}
		}
	}

	public static List<NewsGiftInfo> buildGiftList(List<QueryGiftInfo> giftList) {
		List<NewsGiftInfo> newsGiftInfos = new ArrayList<NewsGiftInfo>();

		// giftMap is static state on the activity and is kept between calls, so a date already
		// seen on an earlier page gets no new header.
		if (GroupGiftActivity.giftMap == null) {
			return newsGiftInfos;
		}
		// 每个date首次出现时对应的NewsGiftInfo有两个

		for (QueryGiftInfo giftInfo : giftList) {

			if (giftInfo.getDate() == null) {
				Log.v("GuildUtil", "date == null");
				continue;
			}

			// Dates A, A, B in that order give header A, item A, item A, header B, item B; the map
			// keeps the first gift of each date.
			if (GroupGiftActivity.giftMap.containsKey(giftInfo.getDate())) {
				Log.v("GuildUtil", "date is containsKey");
				newsGiftInfos
						.add(new NewsGiftInfo(NewsGiftInfo.TYPE_ITEM, giftInfo));
			} else {
				Log.v("GuildUtil", "date no containKey");
				GroupGiftActivity.giftMap.put(giftInfo.getDate(), giftInfo);
				newsGiftInfos
						.add(new NewsGiftInfo(NewsGiftInfo.TYPE_HEAD, giftInfo));
				newsGiftInfos
						.add(new NewsGiftInfo(NewsGiftInfo.TYPE_ITEM, giftInfo));
			}
		}

		return newsGiftInfos;
	}

	public static List<BBSReplyInfo> buildReplyList(
			Map<String, QueryReply> replyMap, List<QueryReply> queryReplys) {
		List<BBSReplyInfo> bbsReplyInfos = new ArrayList<BBSReplyInfo>();

		// replyMap belongs to the caller and is updated here, grouping by hot tag the same way
		// buildGiftList groups by date.
		if (replyMap == null) {
			return bbsReplyInfos;
		}

		for (QueryReply queryReply : queryReplys) {

			// A reply whose hot value is null is dropped entirely, even though grouping uses the
			// hot tag.
			if (queryReply.getHot() == null) {
				Log.v("GuildUtil", "date == null");
				continue;
			}

			if (replyMap.containsKey(queryReply.getHotTag())) {
				Log.v("GuildUtil",
						"add item,hot:" + queryReply.getHotTag() + ":hot:"
								+ queryReply.getHot());
				bbsReplyInfos.add(new BBSReplyInfo(BBSReplyInfo.TYPE_ITEM,
						queryReply));
			} else {
				Log.v("GuildUtil",
						"add head,hot:" + queryReply.getHotTag() + ":hot:"
								+ queryReply.getHot());
				replyMap.put(queryReply.getHotTag(), queryReply);
				bbsReplyInfos.add(new BBSReplyInfo(BBSReplyInfo.TYPE_HEAD,
						queryReply));
				bbsReplyInfos.add(new BBSReplyInfo(BBSReplyInfo.TYPE_ITEM,
						queryReply));
			}
		}

		return bbsReplyInfos;
	}

	/**
	 * onPlayCompleted arrives through PlayCompletionAdapter, and VoiceDownloadListener calls
	 * onPlayFailed when a download does not return 0.
	 */
	public interface PlaybackListener {
		void onPlayCompleted();

		void onPlayFailed();
	}

	public static void playVoice(
			final AudioAmrFilePlayService audioAmrFilePlayService,
			String voice, Context context, final PlaybackListener listener) {
		Log.v("GuildUtil", "voice :" + voice);
		// The call toggles: while a clip is playing it only stops playback and ignores the voice
		// argument.
		if (!audioAmrFilePlayService.isPlaying()) {
			if (CharSequenceUtil.isEmpty(voice) || voice.trim().length() == 0) {
				return;
			}
			// A value not starting with "http" is treated as server-relative and gets the
			// configured server URL prefixed before hashing.
			if (!voice.startsWith("http")) {
				voice = ConfigManager.getInstance().getServerUrl() + voice;
			}
			File voicePath = new File(ConfigManager.getInstance()
					.getStorageDir() + "/data/voice_bbs_message");
			if (!voicePath.exists()) {
				voicePath.mkdirs();
			}
			// The cache name is the MD5 hex of the full URL, so the same clip always maps to the
			// same file and a second play skips the download.
			String newVoice = FileUtils.md5(voice) + ".amr";
			Log.d("GuildUtil", "newVoice:" + newVoice);
			File voiceFile = new File(voicePath, newVoice);
			if (voiceFile.exists()) {
				Log.v("GuildUtil", "voice by location");

				audioAmrFilePlayService.playAudio(voiceFile.getPath(),
						new PlayCompletionAdapter(listener));

			} else {
				Log.v("GuildUtil", "voice by netword");
				// The listener writes the downloaded bytes to voiceFile and then plays it, so the
				// cache fills on first play.
				AsyncHttpClient.download(voice, new VoiceDownloadListener(
						voiceFile, audioAmrFilePlayService, listener));
			}
		} else {
			audioAmrFilePlayService.stopAudio();
		}
	}

	public static String fitImagesToWidth(String content){
        
        // Jsoup.parse wraps a fragment in a full html/head/body document, and toString returns
        // that whole document.
        Document doc = Jsoup.parse(content);
        Elements imgs = doc.getElementsByTag("img");
        if (imgs.size() != 0)
        {
            for (Element img : imgs)
            {
                // Replaces any existing style attribute on each image with a full-width rule.
                img.attr("style", "width:100%");
            }
        }
        return doc.toString();
    }
}
