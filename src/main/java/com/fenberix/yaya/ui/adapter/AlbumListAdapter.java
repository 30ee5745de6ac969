/*
 * Binds each album in the list to a recycled album_list_item row and plays an album's voice clip
 * when its icon is tapped. getView finds or creates the row's AlbumViewHolder, then takes one of
 * two branches. For the placeholder it shows the empty view, where a visitor gets a button that
 * asks the owner to upload. Otherwise it fills the photo, text, counts, praise state and voice
 * icon. Praise taps are passed on by position to the listener given to setOnPraiseClickListener.
 * Voice taps go to playVoice, which shares the one player passed in and caches each downloaded
 * clip on disk.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.config.AppConfig;
import com.fenberix.yaya.logic.AlbumLogic;
import com.fenberix.yaya.logic.model.serializable.QueryAlbumInfo;
import com.fenberix.yaya.media.voice.AudioAmrFilePlayService;
import com.fenberix.yaya.media.voice.AudioPlayNotifyListener;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.http.DownloadResultListener;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.FileUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.util.TextUtil;

import java.io.File;
import java.util.List;

/**
 * 用户相册列表：每行一个相册（首图、说明、语音、赞数、评论数）。
 * 首图地址为"addView"的占位项表示没有相册：看别人时可申请对方上传相册。
 */
public class AlbumListAdapter extends BaseAdapter {

	/** 点赞按钮监听 */
	public interface OnPraiseClickListener {
		void onPraiseClick(int position);
	}

	Context context;
	List<QueryAlbumInfo> albums;
	long userId;
	String nickName;
	AppPreferences userManager;
	/**
	 * This player is shared by all rows: while anything plays, a tap on any row's voice icon only
	 * stops it.
	 */
	AudioAmrFilePlayService player;
	/**
	 * One LayoutParams instance is set on every row's photo view.
	 */
	private LinearLayout.LayoutParams photoParams;
	/**
	 * Stays null until it is set; until then, praise taps do nothing.
	 */
	private OnPraiseClickListener praiseClickListener;

	/**
	 * screenWidth sets both sides of the photo area, e.g. 720 gives 720×720. The list is held by
	 * reference, so the caller's changes to it show once the adapter is notified.
	 */
	public AlbumListAdapter(Context context, List<QueryAlbumInfo> albums, long userId, String nickName,
			int screenWidth, AppPreferences userManager, AudioAmrFilePlayService player) {
		this.context = context;
		this.albums = albums;
		this.userId = userId;
		this.nickName = nickName;
		this.userManager = userManager;
		this.player = player;
		// 首图为屏幕宽度的正方形
		photoParams = new LinearLayout.LayoutParams(screenWidth, screenWidth);
	}

	public void setOnPraiseClickListener(OnPraiseClickListener listener) {
		this.praiseClickListener = listener;
	}

	@Override
	public int getCount() {
		return albums.size();
	}

	@Override
	public Object getItem(int position) {
		return albums.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the row's place, not the album.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AlbumViewHolder holder;
		// Child views are looked up only when a row is first inflated; the holder saved as the tag
		// spares findViewById on reuse.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.album_list_item, null);
			holder = new AlbumViewHolder();
			holder.albumView = convertView.findViewById(R.id.view_album);
			holder.emptyLayout = convertView.findViewById(R.id.view_album_empty);
			holder.photoView = (ImageView) convertView.findViewById(R.id.iv_album_photo);
			holder.commentText = (TextView) convertView.findViewById(R.id.tv_album_comment);
			holder.voiceView = (ImageView) convertView.findViewById(R.id.iv_album_voice);
			holder.praiseText = (TextView) convertView.findViewById(R.id.tv_album_praise);
			holder.replyText = (TextView) convertView.findViewById(R.id.tv_album_reply);
			holder.emptyText = (TextView) convertView.findViewById(R.id.tv_album_empty);
			holder.begButton = (Button) convertView.findViewById(R.id.btn_album_beg);
			convertView.setTag(holder);
		} else {
			holder = (AlbumViewHolder) convertView.getTag();
		}

		final QueryAlbumInfo album = albums.get(position);
		// own is true only when a stored logged-in id equals this profile's userId. With no stored
		// id it is false, and the row acts as a visitor's view.
		boolean own = userManager.getFenberixId() != null && userManager.getFenberixId().longValue() == userId;
		if ("addView".equals(album.getFirstPhotoUrl())) {
			// 占位：没有相册
			holder.albumView.setVisibility(View.GONE);
			holder.emptyLayout.setVisibility(View.VISIBLE);
			if (own) {
				holder.emptyText.setText(R.string.have_no_picture_in_your_album);
				holder.begButton.setVisibility(View.GONE);
			} else {
				holder.emptyText.setText(R.string.have_no_picture_in_this_album);
				holder.begButton.setVisibility(View.VISIBLE);
				holder.begButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Sends the logged-in id as the requester and the profile's userId as the
						// one asked to upload.
						AlbumLogic.begAddAlbumReq(userManager.getFenberixId(), userId);
					}
				});
			}
			// Returns before binding, so the hidden album views keep whatever a recycled row last
			// held.
			return convertView;
		}

		// Both visibilities are set again because a recycled row may last have shown the
		// placeholder.
		holder.albumView.setVisibility(View.VISIBLE);
		holder.emptyLayout.setVisibility(View.GONE);
		holder.photoView.setLayoutParams(photoParams);
		// Prefers the small photo URL; a blank one falls back to the first photo URL.
		String photo = TextUtil.isNotBlank(album.getSmallPhotoUrl()) ? album.getSmallPhotoUrl() : album.getFirstPhotoUrl();
		ImageLoaderUtils.displayImageWithOptions(photo, holder.photoView,
				DisplayOptions.buildOptions(R.drawable.default_bg_squ, 0));
		holder.commentText.setText(album.getComment() == null ? "" : album.getComment());
		// A null count shows as 0, here and for replies.
		holder.praiseText.setText(album.getPraiseCount() == null ? "0" : "" + album.getPraiseCount());
		holder.replyText.setText(album.getReplyCount() == null ? "0" : "" + album.getReplyCount());
		// The praise label is selected only when the state is exactly 1; null or any other value
		// shows not praised.
		holder.praiseText.setSelected(album.getUserPiaiseState() != null && album.getUserPiaiseState() == 1);
		holder.praiseText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (praiseClickListener != null) {
					// The listener gets only the position bound when the row was built, not the
					// album.
					praiseClickListener.onPraiseClick(position);
				}
			}
		});

		if (TextUtil.isNotBlank(album.getVoiceUrl())) {
			holder.voiceView.setVisibility(View.VISIBLE);
			holder.voiceView.setImageResource(R.drawable.girl_voice_msg);
			// Captured so the playback callbacks swap the icon of the row that was tapped.
			final ImageView voiceView = holder.voiceView;
			holder.voiceView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					playVoice(album.getVoiceUrl(), voiceView);
				}
			});
		} else {
			// Hiding is needed because a recycled row may still show an earlier album's voice
			// icon.
			holder.voiceView.setVisibility(View.GONE);
		}
		return convertView;
	}

	/** 播放相册语音：本地缓存没有时先下载 */
	void playVoice(String voiceUrl, final ImageView voiceView) {
		// While a clip plays, a tap only stops it and starts nothing, whichever row the clip came
		// from.
		if (player.isPlaying()) {
			player.stopAudio();
			return;
		}
		String url = ImageUtil.toAbsoluteUrl(voiceUrl);
		final File dir = new File(AppConfig.getInstance().getBaseDir() + "/data" + "/voice_imchat_message");
		// The file name is the MD5 of the absolute URL plus .amr, so the same URL always maps to
		// the same file and a second tap plays from disk.
		final File file = new File(dir, FileUtils.md5(url) + ".amr");
		final AudioPlayNotifyListener listener = new AudioPlayNotifyListener() {
			@Override
			public void started() {
				voiceView.setImageResource(R.drawable.girl_voice_msg_pause);
			}

			@Override
			public void stopped() {
				voiceView.setImageResource(R.drawable.girl_voice_msg);
			}
		};
		if (file.exists()) {
			player.playAudio(file.getAbsolutePath(), listener);
		} else {
			AsyncHttpClient.download(url, new DownloadResultListener() {
				@Override
				public void notify(int statusCode, String content, byte[] result) {
					// Only status 0 with a non-empty body is saved and played; any other result
					// does nothing and leaves the icon unchanged.
					if (statusCode == 0 && result != null && result.length > 0) {
						// The directory is created only here, after a successful download and just
						// before the first write.
						dir.mkdirs();
						FileUtils.writeBytesToFile(file.getAbsolutePath(), result);
						player.playAudio(file.getAbsolutePath(), listener);
					}
				}
			});
		}
	}

	/**
	 * Cached child views of one row, stored as that row's tag.
	 */
	static class AlbumViewHolder {
		View albumView;
		View emptyLayout;
		ImageView photoView;
		TextView commentText;
		ImageView voiceView;
		TextView praiseText;
		TextView replyText;
		TextView emptyText;
		Button begButton;
	}
}
