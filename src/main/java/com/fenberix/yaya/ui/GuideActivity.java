/*
 * Full-screen intro pager that inflates four page layouts, collects them into pageViews, and
 * attaches a GuidePagerAdapter that was built with this activity when the field was initialised.
 */
package com.fenberix.yaya.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenberix.yaya.R;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

	private ViewPager viewPager;
	private View page1;
	private View page2;
	private View page3;
	private View page4;
	List<View> pageViews;
	PagerAdapter pagerAdapter = new GuidePagerAdapter(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView, or Android throws, so this
		// order is required.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.yaya_guide_viewpage);

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		getLayoutInflater();
		LayoutInflater inflater = LayoutInflater.from(this);
		// Each page is inflated without a parent, so its root layout params are not resolved
		// against a container here.
		page1 = inflater.inflate(R.layout.yaya_guide_1, null);
		page2 = inflater.inflate(R.layout.yaya_guide_2, null);
		page3 = inflater.inflate(R.layout.yaya_guide_3, null);
		page4 = inflater.inflate(R.layout.yaya_guide_4, null);

		pageViews = new ArrayList<View>();
		pageViews.add(page1);
		pageViews.add(page2);
		pageViews.add(page3);
		pageViews.add(page4);

		// The adapter is attached only after pageViews has been filled.
		viewPager.setAdapter(pagerAdapter);
	}
}
