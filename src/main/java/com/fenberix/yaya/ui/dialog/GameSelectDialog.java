/*
 * Shows a bottom-anchored dialog that splits the given games into pages of eight. Each page is a
 * four-column GridView inside a ScrollLayout, with one indicator image per page in a
 * PageControlView. onCreate builds every page at once. All grids share one click listener that
 * dismisses the dialog and hands the tapped game to the OnItemSelectListener, while a page
 * listener updates the indicators.
 */
package com.fenberix.yaya.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;
import com.fenberix.yaya.ui.adapter.GameListAdapter;
import com.fenberix.yaya.ui.callback.OnItemSelectListener;
import com.fenberix.yaya.view.widget.PageControlView;
import com.fenberix.yaya.view.widget.ScrollLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的游戏选择对话框，按页展示游戏
 */
public class GameSelectDialog extends Dialog{

	private List<QueryGameInfo> games = new ArrayList<QueryGameInfo>();

	private Context context;

	private Window window = null;
	
	private ScrollLayout scrollLayout;
	
	private final int pageSize = 8;

	PageControlView pageControl;
	
	OnItemSelectListener gameSelectListener;

	public GameSelectDialog(Context context,final List<QueryGameInfo> games , OnItemSelectListener gameSelectListener) {
		super(context,R.style.BottomMenuDialog);
		this.context = context;
		this.games.clear();
		this.games.addAll(games);
		this.gameSelectListener = gameSelectListener;
	}
	
	/**
	 * Set during field initialization, before the constructor body runs. It reads
	 * gameSelectListener only when a cell is tapped, so assigning that field later in the
	 * constructor is fine.
	 */
	public AdapterView.OnItemClickListener itemClickListener = new GameItemClickListener(this);


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setCanceledOnTouchOutside(true);
		this.setContentView(R.layout.select_start_game_dialog);
		this.layoutWindow();
		scrollLayout = (ScrollLayout) findViewById(R.id.scrollLayout);
		// scrollLayout must be bound before populateGrids adds pages to it; later changes to the
		// games list are not reflected in the pages.
		populateGrids();
	}
	


	@Override
	public void dismiss() {
		super.dismiss();
	}

	public void layoutWindow() {
		window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// Anchors the dialog to the bottom edge and stretches it to the full display width.
		params.gravity = Gravity.BOTTOM;
		Display d = window.getWindowManager().getDefaultDisplay();
		params.width = d.getWidth();
		window.setAttributes(params);
	}
	
	/**
	 * 填充Grid表格
	 */
	private void populateGrids() {
		
		// Rounds up: 17 games gives 17 / 8 = 2.125, so 3 pages; an empty list gives 0 pages and no
		// indicators.
		int pages = (int) Math.ceil(games.size() * 1.0f / pageSize);
		pageControl = (PageControlView) findViewById(R.id.pageControl);

		for (int i = 0; i < pages; i++) {
			int endIndex = Math.min((i + 1) * pageSize, games.size());
			// The last page stops at the list end, so with 17 games page 2 holds only index 16;
			// subList is a view backed by games.
			List<QueryGameInfo> subPageGifts = games.subList(i * pageSize, endIndex);
			GridView grid = new GridView(context);
			grid.setAdapter(new GameListAdapter(context, subPageGifts));
			grid.setNumColumns(4);
			grid.setCacheColorHint(0);
			grid.setSelector(new ColorDrawable(0));
			grid.setOnItemClickListener(itemClickListener);
			grid.setGravity(Gravity.CENTER);
			scrollLayout.addView(grid);
			pageControl.addView(createIndicator(context));
		}

		if (pageControl.getChildCount() > 0) {
			// The first indicator gets page_indicator, the image the page listener uses for the
			// current page, so page 0 starts marked.
			ImageView firstChildView = (ImageView) pageControl.getChildAt(0);
			firstChildView.setImageResource(R.drawable.page_indicator);
		}

		// Registered after all indicators exist, because the listener walks pageControl's
		// children.
		scrollLayout.setPageChangeListener(new GameSelectPageListener(this));

	}

	private ImageView createIndicator(Context context) {
		ImageView imageView = new ImageView(context);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(5, 5, 5, 5);
		imageView.setLayoutParams(layoutParams);
		imageView.setImageResource(R.drawable.page_indicator_focused);

		return imageView;
	}



}
