/*
 * Singleton that loads the emoji table from assets once. It keeps a code-to-emoji map, an ordered
 * list and pages of PAGE_SIZE entries. Later it turns text into a SpannableString with image
 * spans. getFileText must run before conversion or paging is useful: before that, the map is
 * empty, maxCodeLength is 0, and the saved context is null, so text comes back unchanged. A failed
 * read still ends up in parseData with no lines, which leaves all tables empty.
 */
package com.fenberix.live.sdk.lib.view.face;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.fenberix.yaya.util.log.Logger;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 表情转换：从 assets/emoji.txt 读入表情表(每行 "图片资源名,表情代码")，
 * 把文字中的表情代码换成表情图片
 */
public class FaceConversionUtil {

	private static final String TAG = "FaceConversionUtil";

	/** assets 下的表情表文件 */
	private static final String EMOJI_FILE = "emoji.txt";

	/** 每页表情数，每页末尾另有一个删除键 */
	public static final int PAGE_SIZE = 20;

	/** 表情图片的显示大小(dp) */
	private static final int FACE_SIZE_DP = 20;

	private static FaceConversionUtil mFaceConversionUtil;

	/** 读表情表时的 application context，供不带 context 的 getExpressionString 使用 */
	private Context context;

	/** 表情代码 -> 表情 */
	private HashMap<String, ChatEmoji> emojiMap = new HashMap<String, ChatEmoji>();

	/** 全部表情，按表情表的顺序 */
	private List<ChatEmoji> emojis = new ArrayList<ChatEmoji>();

	/** 分页后的表情，每页 PAGE_SIZE 个 */
	private List<List<ChatEmoji>> emojiLists = new ArrayList<List<ChatEmoji>>();

	/** 最长的表情代码长度 */
	private int maxCodeLength = 0;

	private FaceConversionUtil() {
	}

	/**
	 * Lazy creation under the class lock, so threads that race still get one instance.
	 */
	public static synchronized FaceConversionUtil getInstace() {
		if (mFaceConversionUtil == null) {
			mFaceConversionUtil = new FaceConversionUtil();
		}
		return mFaceConversionUtil;
	}

	/**
	 * 读入 assets 中的表情表，应用启动时调用
	 */
	public void getFileText(Context context) {
		// Keeps the application context when one exists, so the singleton does not hold on to the
		// caller's context.
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		List<String> lines = new ArrayList<String>();
		BufferedReader reader = null;
		try {
			InputStream in = context.getAssets().open(EMOJI_FILE);
			reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				lines.add(line);
			}
		} catch (Exception e) {
			Logger.error(TAG, "read " + EMOJI_FILE + " failed:" + e);
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (Exception e) {
			}
		}
		// Runs even when reading failed, which then leaves every table empty.
		parseData(lines, context);
	}

	/**
	 * 解析表情表：跳过空行、# 开头的行和图片资源不存在的行
	 */
	private synchronized void parseData(List<String> lines, Context context) {
		// Clearing first means a second load replaces the tables instead of adding duplicates to
		// them.
		emojiMap.clear();
		emojis.clear();
		emojiLists.clear();
		maxCodeLength = 0;
		for (String line : lines) {
			String text = line.trim();
			if (text.length() == 0 || text.startsWith("#")) {
				continue;
			}
			int comma = text.indexOf(',');
			// Lines such as ",/wx" (nothing before the comma) or "smile," (nothing after it) are
			// skipped. So is a line with no comma.
			if (comma <= 0 || comma == text.length() - 1) {
				continue;
			}
			String faceName = text.substring(0, comma).trim();
			String character = text.substring(comma + 1).trim();
			// Looks up the drawable by name in the app package. A name with no drawable yields 0,
			// and the line is dropped.
			int resId = context.getResources().getIdentifier(faceName, "drawable", context.getPackageName());
			if (resId == 0 || character.length() == 0) {
				continue;
			}
			ChatEmoji emoji = new ChatEmoji(resId, character, faceName);
			// When the same code appears twice, the later line wins in the map, but both entries
			// stay in the list and the pages.
			emojiMap.put(character, emoji);
			emojis.add(emoji);
			maxCodeLength = Math.max(maxCodeLength, character.length());
		}
		// For 45 emojis this builds pages of 20, 20 and 5. With no emojis there are no pages.
		for (int start = 0; start < emojis.size(); start += PAGE_SIZE) {
			// Each page is copied out of the subList view, so the pages stay valid even when
			// emojis is cleared on a reload.
			emojiLists.add(new ArrayList<ChatEmoji>(emojis.subList(start, Math.min(start + PAGE_SIZE, emojis.size()))));
		}
		Logger.debug(TAG, "emoji count:" + emojis.size());
	}

	/**
	 * 分页后的表情
	 */
	public List<List<ChatEmoji>> getEmojiLists() {
		return emojiLists;
	}

	/**
	 * 用读表情表时的 context 转换表情；未读表情表时原样返回文字
	 */
	public SpannableString getExpressionString(String str) {
		return getExpressionString(context, str);
	}

	/**
	 * 把文字中的表情代码换成表情图片
	 */
	public SpannableString getExpressionString(Context context, String str) {
		SpannableString spannableString = new SpannableString(str == null ? "" : str);
		// A null context, as before the table is loaded, gives back the plain text, and null text
		// becomes an empty string.
		if (context == null || str == null) {
			return spannableString;
		}
		// Matching only starts at a '/' character, so codes that do not begin with '/' are never
		// replaced.
		int index = str.indexOf('/');
		while (index != -1) {
			int end = -1;
			// 取能匹配上的最长代码
			for (int length = Math.min(maxCodeLength, str.length() - index); length > 1; length--) {
				ChatEmoji emoji = emojiMap.get(str.substring(index, index + length));
				if (emoji != null) {
					end = index + length;
					spannableString.setSpan(new ImageSpan(getFaceDrawable(context, emoji.getId())), index, end,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					break;
				}
			}
			// After a match the search resumes past it. With no match it moves on one character,
			// so codes can never overlap.
			index = str.indexOf('/', end == -1 ? index + 1 : end);
		}
		return spannableString;
	}

	/**
	 * 生成显示为表情图片的表情代码
	 */
	public SpannableString addFace(Context context, int imgId, String spannableString) {
		// The span covers the whole string, so the entire code shows as one image.
		SpannableString spannable = new SpannableString(spannableString);
		spannable.setSpan(new ImageSpan(getFaceDrawable(context, imgId)), 0, spannableString.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannable;
	}

	private Drawable getFaceDrawable(Context context, int resId) {
		Drawable drawable = context.getResources().getDrawable(resId);
		// This is 20dp rounded to pixels. At density 1.5 it gives 30.5, which becomes 30.
		int size = (int) (FACE_SIZE_DP * context.getResources().getDisplayMetrics().density + 0.5f);
		drawable.setBounds(0, 0, size, size);
		return drawable;
	}
}
