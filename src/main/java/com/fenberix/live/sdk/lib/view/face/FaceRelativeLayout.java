/*
 * Builds the emoji picker entirely in code. A ViewPager of GridViews, one per page from
 * FaceConversionUtil, sits above a row of page-indicator dots. The pages are read once, in the
 * constructor, so the emoji table must be loaded before this view is created; otherwise the panel
 * shows no pages. Each grid has PAGE_SIZE emoji cells plus a delete cell. Taps go to the optional
 * OnCorpusSelectedListener, and changing the page moves the highlighted dot.
 */
package com.fenberix.live.sdk.lib.view.face;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenberix.yaya.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情面板：分页显示 FaceConversionUtil 读入的表情，每页末尾是删除键，下方是页码圆点
 */
public class FaceRelativeLayout extends RelativeLayout {

	/** 每行表情数 */
	private static final int COLUMNS = 7;

	/** 表情或删除键被点击 */
	public interface OnCorpusSelectedListener {

		/**
		 * Called with the emoji whose cell was tapped.
		 */
		void onCorpusSelected(ChatEmoji emoji);

		/**
		 * Called when the last cell on any page, the delete cell, is tapped.
		 */
		void onCorpusDeleted();
	}

	private OnCorpusSelectedListener mListener;

	private ViewPager facePager;

	private LinearLayout pointLayout;

	public FaceRelativeLayout(Context context) {
		super(context);
		init(context);
	}

	public FaceRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public FaceRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public void setOnCorpusSelectedListener(OnCorpusSelectedListener listener) {
		mListener = listener;
	}

	private void init(Context context) {
		final List<List<ChatEmoji>> pages = FaceConversionUtil.getInstace().getEmojiLists();
		float density = context.getResources().getDisplayMetrics().density;

		pointLayout = new LinearLayout(context);
		// A generated id is needed so the pager's ABOVE rule can refer to the dot row.
		pointLayout.setId(View.generateViewId());
		pointLayout.setOrientation(LinearLayout.HORIZONTAL);
		pointLayout.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams pointParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		pointParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		addView(pointLayout, pointParams);

		List<View> pageViews = new ArrayList<View>();
		// Each page adds one grid and one dot, so the dot index always equals the page index.
		for (List<ChatEmoji> page : pages) {
			pageViews.add(createPage(context, page, density));
			ImageView point = new ImageView(context);
			point.setImageResource(R.drawable.live_sdk_page_indicator);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.setMargins((int) (4 * density), (int) (4 * density), (int) (4 * density), (int) (4 * density));
			pointLayout.addView(point, params);
		}

		facePager = new ViewPager(context);
		RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The pager sits directly above the dot row, which is pinned to the bottom.
		pagerParams.addRule(RelativeLayout.ABOVE, pointLayout.getId());
		addView(facePager, pagerParams);
		facePager.setAdapter(new FacePagerAdapter(pageViews));
		facePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				drawPoint(position);
			}
		});
		// Highlights the first dot at the start. With no pages there are no dots, so nothing
		// changes.
		drawPoint(0);
	}

	/**
	 * 一页表情：PAGE_SIZE 个表情加一个删除键
	 */
	private View createPage(Context context, final List<ChatEmoji> page, float density) {
		GridView gridView = new GridView(context);
		gridView.setNumColumns(COLUMNS);
		gridView.setGravity(Gravity.CENTER);
		gridView.setVerticalSpacing((int) (8 * density));
		gridView.setPadding((int) (6 * density), (int) (8 * density), (int) (6 * density), (int) (8 * density));
		gridView.setAdapter(new FaceAdapter(context, page, density));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (mListener == null) {
					return;
				}
				// Position PAGE_SIZE, which is 20, is the delete cell. On a last page of 5 emojis,
				// taps on positions 5 to 19 hit blank cells and do nothing.
				if (position == FaceConversionUtil.PAGE_SIZE) {
					mListener.onCorpusDeleted();
				} else if (position < page.size()) {
					mListener.onCorpusSelected(page.get(position));
				}
			}
		});
		return gridView;
	}

	private void drawPoint(int index) {
		// Sets every dot each time, so exactly one dot is highlighted when index is in range, and
		// none when it is not.
		for (int i = 0; i < pointLayout.getChildCount(); i++) {
			((ImageView) pointLayout.getChildAt(i)).setImageResource(
					i == index ? R.drawable.live_sdk_page_indicator_focused : R.drawable.live_sdk_page_indicator);
		}
	}

	static class FacePagerAdapter extends PagerAdapter {

		private final List<View> views;

		FacePagerAdapter(List<View> views) {
			this.views = views;
		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Page views double as the page keys, so the key returned by instantiateItem is the
			// view itself.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Each page view is built once and only attached or detached here, so a page keeps its
			// state while it is off screen.
			container.addView(views.get(position));
			return views.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

	/**
	 * 一页的表情格子，不足一页时空出，最后一格是删除键
	 */
	static class FaceAdapter extends BaseAdapter {

		private final Context context;

		private final List<ChatEmoji> page;

		private final int size;

		/**
		 * The cell size is 30dp in pixels. At density 2.0 it is 60 px.
		 */
		FaceAdapter(Context context, List<ChatEmoji> page, float density) {
			this.context = context;
			this.page = page;
			this.size = (int) (30 * density);
		}

		@Override
		public int getCount() {
			// There are always 21 cells, so the delete key stays in the last slot even on a short
			// last page.
			return FaceConversionUtil.PAGE_SIZE + 1;
		}

		@Override
		public Object getItem(int position) {
			return position < page.size() ? page.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
			// Params are set on every call, because a recycled view may come without GridView
			// params.
			imageView.setLayoutParams(new GridView.LayoutParams(size, size));
			if (position == FaceConversionUtil.PAGE_SIZE) {
				imageView.setImageResource(R.drawable.ic_delete);
			} else if (position < page.size()) {
				imageView.setImageResource(page.get(position).getId());
			} else {
				// Clears any image a recycled view still holds, so blank cells really stay empty.
				imageView.setImageDrawable(null);
			}
			return imageView;
		}
	}
}
