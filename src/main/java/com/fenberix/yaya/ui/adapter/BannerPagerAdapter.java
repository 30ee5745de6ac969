/*
 * Feeds a ViewPager with one full-width banner page per QueryBannerInfo. instantiateItem inflates
 * a page, sizes its image, loads the icon through the image loader, attaches a BannerClickListener
 * and adds the page to the pager. destroyItem removes that page again. The page view itself serves
 * as the key object, which isViewFromObject compares by identity. The context and lastClickTime
 * fields are package-visible so BannerClickListener can show toasts and keep one click throttle
 * for every page.
 */
package com.fenberix.yaya.ui.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.protocol.banner.QueryBannerInfo;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter implements IndexMapper{
	private List<QueryBannerInfo> banners;
	public BannerPagerAdapter(Activity context, List<QueryBannerInfo> banners, ProgressDialog progressDialog) {
		this.context = context;
		this.banners = banners;
		this.progressDialog = progressDialog;
		this.inflater = context.getLayoutInflater();
		AppPreferences ap = new AppPreferences(context);
		this.userId = ap.getFenberixId();
		// When the preferences hold no id, userId falls back to the fixed default so it is never
		// null afterwards.
		if(userId == null){
			userId = 100001L;
		}
	}
	Context context;
	private LayoutInflater inflater;
	private ProgressDialog progressDialog;
	private Long userId;
	/**
	 * Time in ms of the last accepted banner tap, updated by BannerClickListener.
	 */
	long lastClickTime = 0;
	@Override
	public int map(int position) {
		return 0;
	}

	@Override
	public int getCount() {
		return banners.size();
	}

	@Override
	public boolean isViewFromObject(View v, Object o) {
		return v == (View)o;
	}
	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		View imv = inflater.inflate(R.layout.home_page_header_image , null);
		// Width is the screen width and height is a quarter of it by integer division, so a 1080
		// px wide screen gives a 1080x270 banner.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.getScreenWidth(context), DensityUtil.getScreenWidth(context) / 4);
		ImageView advertisementImage = (ImageView) imv.findViewById(R.id.iv_ads);
		advertisementImage.setLayoutParams(params);
		final QueryBannerInfo banner = banners.get(position);
		String url = GuildUtils.splitPair(banner.getIconUrl(), "1");
		ImageLoaderUtils.displayImageWithOptions(url, advertisementImage, DisplayOptions.buildOptions(R.drawable.default_4_3, 0));
		advertisementImage.setOnClickListener(new BannerClickListener(this, banner));
		((ViewPager) container).addView(imv, 0);
		return imv;
	}
	
	/**
	 * The base observable rejects a null observer with an exception, so a null argument is skipped
	 * here instead.
	 */
	@Override   
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (observer != null) {  
			super.unregisterDataSetObserver(observer);   
		}   
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
