/*
 * Shows a list of image paths full screen in a swipeable pager, opening at the position carried in
 * a ShowImageItem extra. When the deletable extra is set it reveals the delete view and, on back
 * press, returns the current imageUrls in a new ShowImageItem with RESULT_OK, which ReportActivity
 * reads for request 1444. PicPagerAdapter builds each page on demand, loading its image through
 * Universal Image Loader and passing the page's loading views to its listener classes.
 */
package com.fenberix.yaya.ui.sidebar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.ShowImageItem;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.IndexMapper;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageUtil;
import com.fenberix.yaya.view.widget.MyViewPager;
import com.fenberix.yaya.view.widget.PagerTabListener;
import com.fenberix.yaya.view.widget.photoview.PhotoView;

import java.util.List;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class ShowPicActivity extends BaseActivity {

	/**
	 * Extra keys shared with ReportActivity for the image item and the deletable flag.
	 */
	public static String EXTRA_ITEM = "infodd";
	public static String EXTRA_DELETABLE = "delete";

	private ShowImageItem imageItem;
	boolean deletable;
	List<String> imageUrls;

	private MyViewPager viewPager;
	private PagerTabListener pageIndicator;

	private DisplayImageOptions displayOptions;
	Animation tipAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.show_pic_view);

		imageItem = (ShowImageItem) this.getIntent().getSerializableExtra(
				EXTRA_ITEM);
		deletable = getIntent().getBooleanExtra(EXTRA_DELETABLE, false);

		// Images are decoded with in-sample scaling and RGB_565, which uses two bytes per pixel
		// instead of four, honour EXIF orientation, and are cached in memory and on disk.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.color.transparent)
				.showImageForEmptyUri(R.drawable.default_room_icon)
				.showImageOnFail(R.drawable.default_room_icon)
				.cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new SimpleBitmapDisplayer()).build();
		tipAnimation = AnimationUtils.loadAnimation(this, R.anim.tip);
		LinearInterpolator lin = new LinearInterpolator();
		tipAnimation.setInterpolator(lin);
		// Without the item there is nothing to show, so the activity closes before any view is
		// bound.
		if (imageItem == null) {
			finish();
			return;
		}
		imageUrls = imageItem.getData();

		viewPager = (MyViewPager) findViewById(R.id.pager);
		pageIndicator = (com.fenberix.yaya.view.widget.PagerTabListener) findViewById(R.id.indicator);

		pagerAdapter = new PicPagerAdapter(this, imageUrls);
		viewPager.setAdapter(pagerAdapter);
		pageIndicator.attachViewPager(viewPager);
		Log.v(LOG_TAG, "position:" + imageItem.getPosition() + "size:"
				+ imageItem.getData().size());
		// The pager opens on the page the caller asked for.
		pageIndicator.selectPage(imageItem.getPosition());

		// The page indicator is pointless for a single image.
		if (imageUrls.size() == 1) {
			findViewById(R.id.indicator).setVisibility(View.GONE);
		}
		if (deletable) {
			findViewById(R.id.delete_view).setVisibility(View.VISIBLE);
		}
		findViewById(R.id.btn_back).setOnClickListener(
				new ShowPicDoneListener(this));
	}

	/**
	 * Instance field initializers run before onCreate, so LOG_TAG is already set when onCreate
	 * logs.
	 */
	public String LOG_TAG = "ShowPicActivity";

	private PicPagerAdapter pagerAdapter;

	class PicPagerAdapter extends PagerAdapter implements IndexMapper {
		private List<String> imageList;
		private Context context;
		final ShowPicActivity activity = ShowPicActivity.this;

		public PicPagerAdapter(Context context, List<String> imageList) {
			this.imageList = imageList;
			this.context = context;
		}

		/**
		 * Identity mapping: adapter positions equal list indexes.
		 */
		@Override
		public int map(int index) {
			return index;
		}

		@Override
		public int getCount() {
			return imageList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page object is its own root view, as returned by instantiateItem.
			return view == (View) object;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			// Inflated without a parent, then added to the pager below.
			View view = LayoutInflater.from(context).inflate(
					R.layout.image_info, null);
			PhotoView photoView = (PhotoView) view
					.findViewById(R.id.zoom_image_view);
			ImageView bg = (ImageView) view.findViewById(R.id.iv_loading_bg);
			ImageView clock = (ImageView) view
					.findViewById(R.id.iv_loading_round);
			TextView progress = (TextView) view
					.findViewById(R.id.tv_loading_pro);
			// The loading views start hidden; the loading and progress listeners receive them.
			bg.setVisibility(View.GONE);
			clock.clearAnimation();
			clock.setVisibility(View.GONE);
			progress.setVisibility(View.GONE);
			String img = imageList.get(position);
			// The stored entry is reduced with splitPair and then made absolute before loading.
			img = GuildUtils.splitPair(img, "1");
			img = ImageUtil.toAbsoluteUrl(img);
			Log.d("TEST", "image:" + img);
			ImageLoader.getInstance().displayImage(img,
					photoView,
					displayOptions,
					new ShowPicLoadingListener(this, bg, clock,
							progress), new ShowPicProgressListener(this,
							progress));
			photoView.setOnPhotoTapListener(new ShowPicTapListener(this));
			((ViewPager) container).addView(view, 0);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removing the view frees the page the pager no longer keeps.
			container.removeView((View) object);
		}
	}

	@Override
	public void onBackPressed() {
		// The result goes back only for deletable launches, and finish runs before the default
		// back handling.
		if (deletable) {
			Intent data = getIntent();
			data.putExtra(EXTRA_ITEM, new ShowImageItem(0, imageUrls));
			setResult(Activity.RESULT_OK, data);
			finish();
		}
		super.onBackPressed();
	}
}
