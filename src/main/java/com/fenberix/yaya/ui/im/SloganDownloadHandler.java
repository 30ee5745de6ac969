/*
 * Download callback for a friend's signature voice clip. A good download is written to the given
 * file and played on the activity's slogan player, which resets the voice icon when playback
 * stops. A failed or empty download resets the icon at once and shows an empty-voice toast.
 */
package com.fenberix.yaya.ui.im;

import com.fenberix.yaya.R;
import com.fenberix.yaya.media.voice.AudioPlayNotifyListener;
import com.fenberix.yaya.network.http.DownloadResultListener;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.ToastUtil;

import java.io.File;

/**
 * 个性签名语音下载完成：保存到本地缓存后播放，失败时恢复播放按钮
 */
class SloganDownloadHandler implements DownloadResultListener {

	final FriendsPersonalData activity;
	final String dirPath;
	final String fileName;
	final File file;

	SloganDownloadHandler(FriendsPersonalData activity, String dirPath, String fileName, File file) {
		this.activity = activity;
		this.dirPath = dirPath;
		this.fileName = fileName;
		this.file = file;
	}

	@Override
	public void notify(int resultCode, String url, byte[] content) {
		// Only code 0 with a non-empty body counts as a usable download.
		if (resultCode == 0 && content != null && content.length > 0) {
			// The cache directory is created right before the write, so it exists only after a
			// successful download.
			new File(dirPath).mkdirs();
			FileUtils.writeBytesToFile(file.getAbsolutePath(), content);
			activity.sloganPlayer.playAudio(file.getAbsolutePath(), new AudioPlayNotifyListener() {
				@Override
				public void started() {
				}

				@Override
				public void stopped() {
					activity.voiceImage.setImageResource(R.drawable.girl_voice_msg);
				}
			});
		} else {
			activity.voiceImage.setImageResource(R.drawable.girl_voice_msg);
			ToastUtil.showToast(activity, activity.getString(R.string.empty_voice));
		}
	}
}
