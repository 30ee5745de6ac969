/*
 * ViewPager adapter that shows one album per page: its first photo, comment text, reply and praise
 * counts, praise state and a voice button. Each page is inflated afresh in instantiateItem and
 * wired to small listener classes. These read this adapter's package-level fields, such as albums,
 * context, actionListener, audioPlayer and the shared save-picture dialog. The photo loads through
 * Universal Image Loader with per-page overlay and progress listeners. After any data change,
 * remainingRefreshes makes the pager discard and rebuild every page instead of keeping old views.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yaya.util.log.Logger;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.ActionItem;
import com.fenberix.yaya.logic.model.serializable.QueryAlbumInfo;
import com.fenberix.yaya.media.voice.AudioAmrFilePlayService;
import com.fenberix.yaya.ui.dialog.UserMenuDialog;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.view.widget.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class PhotoAlbumPagerAdapter extends PagerAdapter implements IndexMapper {

	/**
	 * When set, praise and comment clicks call this instead of running their built-in network
	 * request or screen launch.
	 */
	public interface AlbumActionListener {

		void onPraiseClick(QueryAlbumInfo albumInfo, int position);

		void onCommentClick(QueryAlbumInfo albumInfo, int position);
	}

	/**
	 * Read directly by the listener classes by page index, so it must stay in step with the pages
	 * the pager holds.
	 */
	List<QueryAlbumInfo> albums = null;
	String albumType;
	long belongId;
	Context context;
	/**
	 * 数据刷新后仍需重新创建的页面数
	 */
	private int remainingRefreshes;
	AppPreferences userInfo;
	int roleId;
	/**
	 * One Animation, loaded in the constructor and shared by every page's loading spinner.
	 */
	Animation loadingAnimation;
	private DisplayImageOptions displayOptions;
	AudioAmrFilePlayService audioPlayer;
	/**
	 * One dialog for all pages; each long press installs a fresh item listener holding that page's
	 * bitmap before showing it.
	 */
	UserMenuDialog actionDialog;
	List<ActionItem> actionItems;
	AlbumActionListener actionListener;

	/**
	 * The list must not be null, because notifyDataSetChanged reads its size at once.
	 */
	public void setAlbums(List<QueryAlbumInfo> albums) {
		this.albums = albums;
		this.notifyDataSetChanged();
	}

	public void setActionListener(AlbumActionListener actionListener) {
		this.actionListener = actionListener;
	}

	@Override
	public void notifyDataSetChanged() {
		// Set before super, so the getItemPosition calls that super triggers see it. With 5
		// albums, the next 5 calls return POSITION_NONE and each held page is destroyed and
		// rebuilt. Later calls fall back to the default, which keeps pages.
		remainingRefreshes = getCount();
		super.notifyDataSetChanged();
	}

	@Override
	public int getItemPosition(Object object) {
		if (remainingRefreshes > 0) {
			remainingRefreshes--;
			return POSITION_NONE;
		}
		return super.getItemPosition(object);
	}

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文对象
	 */
	public PhotoAlbumPagerAdapter(Context context, List<QueryAlbumInfo> albums, String albumType, long belongId,
			AppPreferences userInfo, AudioAmrFilePlayService audioPlayer, Integer roleId) {
		this.context = context;
		this.albums = albums;
		this.albumType = albumType;
		this.belongId = belongId;
		this.userInfo = userInfo;
		this.audioPlayer = audioPlayer;
		// roleId is an Integer unboxed here, so passing null throws a NullPointerException.
		this.roleId = roleId;
		Logger.debug("ImagePagerAdapter", "roleId:" + this.roleId);
		this.loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.tip);
		LinearInterpolator lin = new LinearInterpolator();
		loadingAnimation.setInterpolator(lin);
		// Shows transparent while loading and the default room icon for an empty URI or a failure.
		// Images are cached in memory and on disk, decoded at power-of-two sample sizes, and
		// stored as RGB_565 at 2 bytes per pixel.
		this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.color.transparent)
				.showImageForEmptyUri(R.drawable.default_room_icon).showImageOnFail(R.drawable.default_room_icon)
				.cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).displayer(new SimpleBitmapDisplayer()).build();
		actionDialog = new UserMenuDialog(context);
		actionItems = new ArrayList<ActionItem>();
		// The ids 1 and 2 are what SaveImageMenuItemClickListener switches on; list order gives
		// their dialog positions.
		actionItems.add(new ActionItem(context.getString(R.string.save_picture), 1));
		actionItems.add(new ActionItem(context.getString(R.string.cancel), 2));
		actionDialog.setItems(actionItems);
	}

	@Override
	public int map(int virtualPosition) {

		return virtualPosition;
	}

	@Override
	public int getCount() {

		return albums.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((View) object);
	}

	@Override
	public Object instantiateItem(View container, final int position) {
		// A new view is inflated for every page; destroyItem removes it and nothing reuses it.
		View convertView = LayoutInflater.from(context).inflate(R.layout.pic_image_view, null);
		final PhotoView imageView = (PhotoView) convertView.findViewById(R.id.zoom_image_view);
		TextView CommentView = (TextView) convertView.findViewById(R.id.txt_notice);
		TextView voice = (TextView) convertView.findViewById(R.id.iv_voice);
		LinearLayout commentBtn = (LinearLayout) convertView.findViewById(R.id.liner_comments);
		TextView replyCountView = (TextView) convertView.findViewById(R.id.tv_message);
		LinearLayout praiseBtn = (LinearLayout) convertView.findViewById(R.id.ll_some_praise);
		ImageView praiseNormal = (ImageView) convertView.findViewById(R.id.iv_album_praise_p);
		ImageView praisePress = (ImageView) convertView.findViewById(R.id.iv_album_praise_n);
		TextView pariseCountView = (TextView) convertView.findViewById(R.id.tv_praise);
		View shareBtn = convertView.findViewById(R.id.liner_share);
		shareBtn.setVisibility(View.GONE);
		/**
		 * 以下为照片加载时的背景、旋转图标及进度显示
		 */
		ImageView iv_loading_bg = (ImageView) convertView.findViewById(R.id.iv_loading_bg);
		ImageView iv_loading_round = (ImageView) convertView.findViewById(R.id.iv_loading_round);
		TextView tv_loading_pro = (TextView) convertView.findViewById(R.id.tv_loading_pro);
		// The overlay starts hidden; AlbumImageLoadListener shows it once the load actually
		// starts.
		iv_loading_bg.setVisibility(View.GONE);
		iv_loading_round.clearAnimation();
		iv_loading_round.setVisibility(View.GONE);
		tv_loading_pro.setVisibility(View.GONE);
		praisePress.setVisibility(View.GONE);
		praiseNormal.setVisibility(View.GONE);
		// 图片加载
		String picUrl = ImageUtil.toAbsoluteUrl(GuildUtils.splitPair(albums.get(position).getFirstPhotoUrl(), "1"));
		Logger.debug("ImagePagerAdapter", "imageUrl:" + picUrl);
		ImageLoader.getInstance().displayImage(picUrl, imageView, displayOptions,
				new AlbumImageLoadListener(this, iv_loading_bg, iv_loading_round, tv_loading_pro),
				new AlbumLoadProgressListener(this, tv_loading_pro));
		//点击全屏无效果
		imageView.setOnViewTapListener(new PhotoViewTapListener(this));
		imageView.setOnLongClickListener(new SaveImageLongClickListener(this, picUrl, imageView));

		if (albums.get(position).getComment() != null) {
			CommentView.setText(albums.get(position).getComment() + "");
		} else {

			CommentView.setText("");
		}
		if (albums.get(position).getReplyCount() != null) {
			replyCountView.setText(albums.get(position).getReplyCount() + "");
		} else {
			replyCountView.setText("0");
		}
		if (albums.get(position).getPraiseCount() != null) {
			pariseCountView.setText(albums.get(position).getPraiseCount() + "");
		} else {
			pariseCountView.setText("0");
		}
		// State 0 shows praisePress and any other non-null value shows praiseNormal. Null leaves
		// both hidden, and then praise clicks do nothing.
		if (albums.get(position).getUserPiaiseState() != null) {
			if (albums.get(position).getUserPiaiseState().equals(0)) {
				praisePress.setVisibility(View.VISIBLE);
				praiseNormal.setVisibility(View.GONE);
			} else {
				praiseNormal.setVisibility(View.VISIBLE);
				praisePress.setVisibility(View.GONE);
			}
		}
		// The voice button shows only for a voice URL that is non-blank after trimming.
		if(null != albums.get(position).getVoiceUrl() && !albums.get(position).getVoiceUrl().trim().equals("")){
			voice.setVisibility(View.VISIBLE);
		}else{
			voice.setVisibility(View.GONE);
		}
		voice.setOnClickListener(new VoiceClickListener2(this, position, voice));
		commentBtn.setOnClickListener(new AlbumItemClickListener(this, position));
		// praisePress goes in as the listener's first icon, the one whose visibility gates a
		// praise.
		praiseBtn.setOnClickListener(new PraiseClickListener3(this, praisePress, position, praiseNormal, pariseCountView));
		shareBtn.setOnClickListener(new NoOpClickListener(this));
		((ViewPager) container).addView(convertView, 0);
		// The inflated root serves as the page key; isViewFromObject matches it by identity.
		return convertView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
