/*
 * Shows a swipeable set of photos whose URLs and starting index come from the launching intent
 * under "urls" and "position". onCreate binds the back button and the title, then installs a pager
 * adapter. For each page the adapter builds a PhotoView, loads its image from the URL list and
 * updates the title.
 */
package com.fenberix.yaya.ui.im;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.view.widget.HackyViewPager;
import com.fenberix.yaya.view.widget.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看图片
 */
public class ViewPhotoActivity extends BaseActivity implements View.OnClickListener {

	public static final String TAG = ViewPhotoActivity.class.getSimpleName();

	/**
	 * The empty list is only a starting value; onCreate replaces it with the intent's list.
	 */
	private List<String> urls = new ArrayList<String>();
	private HackyViewPager viewPager;
	private int position = 0;
	private Button backButton;
	private TextView titleView;
	private PhotoPagerAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_photo);

		// 获取需要查看的图片地址和当前位置
		urls = getIntent().getStringArrayListExtra("urls");
		// If the intent has no position extra, the pager starts at index 0.
		position = getIntent().getIntExtra("position", 0);

		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.tv_title);
		// The title shows the raw index over the count, so starting at index 2 of 5 photos reads
		// "2/5".
		titleView.setText(position + "/" + urls.size());

		viewPager = (HackyViewPager) findViewById(R.id.viewpager);
		adapter = new PhotoPagerAdapter();
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(position);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Pages map one to one onto urls. Each page's view is itself the key object returned by
	 * instantiateItem, which is why isViewFromObject compares by identity.
	 */
	class PhotoPagerAdapter extends PagerAdapter {


		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			return bindPhotoView(container, position);
		}

		@Override
		public int getCount() {
			return urls.size();
		}

		
		public View bindPhotoView(ViewGroup container, int position) {
			PhotoView photoView = new PhotoView(container.getContext());
			ImageLoaderUtils.displayImage(urls.get(position), photoView, DisplayOptions.roomIconOptions());
			// The page view has to be added to the container here, because a PagerAdapter is
			// responsible for adding the views it instantiates.
			container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			titleView.setText(position + "/" + urls.size());
			return photoView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removing the exact view returned by instantiateItem keeps the container in step with
			// the pages the pager still holds.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
