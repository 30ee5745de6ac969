/*
 * Lists downloadable games from a list of QueryApkInfo. Each getView inflates a row if none is
 * given, tagging a new row with its download URL. It then builds a fresh GroupGameViewHolder by
 * looking up the row's views, resets every optional view to hidden, and binds the game's texts,
 * icon, status-driven visibility and button listeners. updateProgress wraps any such row in a
 * holder to update its progress bar and percentage text. The listeners reach the adapter's context
 * and shared lastClickTime through holder.adapter, so the order reset-then-bind matters on every
 * call.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryApkInfo;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;

import java.util.List;

public class GroupGameListAdapter extends BaseAdapter {

	/**
	 * Package-private so the click listeners can read it through holder.adapter.
	 */
	Context context;
	private AppPreferences downloadHelper;
	private List<QueryApkInfo> apkList;
	/**
	 * One timestamp for the whole adapter, written and compared by DownloadClickListener for its
	 * 800 ms click throttle.
	 */
	long lastClickTime;
	
	public GroupGameListAdapter(Context context,List<QueryApkInfo> apkList) {
		this.context = context;
		this.apkList = apkList;
		downloadHelper = new AppPreferences(context);
	}

	@Override
	public int getCount() {
		return apkList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// The position must be within apkList, since get is called before any check.
		QueryApkInfo apkInfo = apkList.get(position);
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.group_game_list_item, null);
			// The row's tag holds the download URL rather than a holder, which is why a holder is
			// rebuilt with findViewById below.
			String downloadUrl = apkInfo.getDownUrl();
			if (downloadUrl != null) {
				view.setTag(downloadUrl);
			}
		}
		
		// A new holder is created on each call, repeating the view lookups for recycled rows too.
		GroupGameViewHolder holder = new GroupGameViewHolder(view);
		
		// Resetting must come first because bindApkInfo only makes views visible; without it a
		// recycled row would keep the buttons and progress of the game it showed before.
		holder.resetViews();
		holder.bindApkInfo(apkInfo);
		return view;
	}
	
	/**
	 * The view must be a row inflated from group_game_list_item, or the holder's views are null
	 * and setProgress fails.
	 */
	public void updateProgress(View view, int current, int total) {
		GroupGameViewHolder holder = new GroupGameViewHolder(view);
		holder.setProgress(current, total);
	}
	
	/**
	 * The new list replaces the old reference outright, and notifyDataSetChanged makes the list
	 * redraw every row from it.
	 */
	public void setApkList(List<QueryApkInfo> apkList) {
		this.apkList = apkList;
		this.notifyDataSetChanged();
	}

	/**
	 * Wraps one row's views; its outer adapter reference lets listeners built from it reach the
	 * adapter's context and click timestamp.
	 */
	public class GroupGameViewHolder {
		// Enclosing adapter, read by the button click listeners
		final GroupGameListAdapter adapter = GroupGameListAdapter.this;
		TextView nameView;
		TextView proView;
		TextView sourceView;
		TextView sizeView;
		TextView versionView;
		TextView descriptionView;
		TextView statusView;
		ImageView iconView;
		Button pauseButton;
		Button downloadButton;
		Button startButton;
		View progressContainer;
		ProgressBar progressBar;
		
		public GroupGameViewHolder(View view) {
			nameView = (TextView) view.findViewById(R.id.tv_name);
			proView = (TextView) view.findViewById(R.id.tv_pro);
			sourceView = (TextView) view.findViewById(R.id.tv_source);
			sizeView = (TextView) view.findViewById(R.id.tv_size);
			versionView = (TextView) view.findViewById(R.id.tv_version);
			descriptionView = (TextView) view.findViewById(R.id.tv_description);
			statusView = (TextView) view.findViewById(R.id.tv_status);
			iconView = (ImageView) view.findViewById(R.id.iv_icon);
			pauseButton = (Button) view.findViewById(R.id.btn_pause);
			downloadButton = (Button) view.findViewById(R.id.btn_download);
			startButton = (Button) view.findViewById(R.id.btn_start);
			progressContainer = (View) view.findViewById(R.id.view_pro);
			progressBar = (ProgressBar) view.findViewById(R.id.pb_pro);
		}
		
		/**
		 * Returns early on a null APK or game info, leaving the row as resetViews left it; blank
		 * text fields are shown as empty strings.
		 */
		public void bindApkInfo(QueryApkInfo apkInfo) {
			if(apkInfo == null) {
				return;
			}
			
			QueryGameInfo gameInfo = apkInfo.getQueryGameInfo();
			if(gameInfo == null) {
				return;
			}
			
			if(TextUtil.isNotBlank(gameInfo.getGameName())) {
				nameView.setText(gameInfo.getGameName());
			}else {
				nameView.setText("");
			}
			
			if(TextUtil.isNotBlank(gameInfo.getSource())) {
				sourceView.setText(gameInfo.getSource());
			}else {
				sourceView.setText("");
			}
			
			if(TextUtil.isNotBlank(gameInfo.getFileSize())) {
				sizeView.setText(gameInfo.getFileSize());
			}else {
				sizeView.setText("");
			}
			
			if(TextUtil.isNotBlank(gameInfo.getVersion())) {
				versionView.setText(gameInfo.getVersion());
			}else {
				versionView.setText("");
			}
			
			if(TextUtil.isNotBlank(gameInfo.getContent())) {
				descriptionView.setText(gameInfo.getContent());
			}else {
				descriptionView.setText("");
			}
			
			ImageLoaderUtils.displayImage(gameInfo.getIconUrl(), iconView, DisplayOptions
					.groupIconOptions());
			
			//根据下载状态显示视图
			int downloadStatus = gameInfo.getStatus();
			// Status 1 shows the status text, progress and pause button; 2 shows progress and
			// pause without the status text; 4 shows the start button; any other value shows the
			// download button.
			switch (downloadStatus) {
			case 1:
				statusView.setVisibility(View.VISIBLE);
				progressContainer.setVisibility(View.VISIBLE);
				pauseButton.setVisibility(View.VISIBLE);
				break;
			case 2:
				statusView.setVisibility(View.INVISIBLE);
				progressContainer.setVisibility(View.VISIBLE);
				pauseButton.setVisibility(View.VISIBLE);
				break;
			case 4:
				progressContainer.setVisibility(View.INVISIBLE);
				statusView.setVisibility(View.INVISIBLE);
				startButton.setVisibility(View.VISIBLE);
				break;
			default:
				progressContainer.setVisibility(View.INVISIBLE);
				statusView.setVisibility(View.INVISIBLE);
				downloadButton.setVisibility(View.VISIBLE);
				break;
			}
			
			//设置Button的OnClick监听
			downloadButton.setOnClickListener(new DownloadClickListener(this, apkInfo));
			pauseButton.setOnClickListener(new PauseClickListener(this, apkInfo));
			// Listeners are attached again on every bind, so each button acts on the game
			// currently bound to this row.
			startButton.setOnClickListener(new OpenGameClickListener(this, gameInfo));
		}
		
		/**
		 * setMax runs before setProgress because ProgressBar clamps progress to the current max;
		 * for example, current 30 with total 120 sets the bar to 30 of 120 and passes the same
		 * pair to formatPercent.
		 */
		public void setProgress(int current, int total) {
			progressBar.setMax(total);
			progressBar.setProgress(current);
			proView.setText(TextUtil.formatPercent(current, total));
		}
		
		/**
		 * Hides every status-dependent view and restores the default icon so binding starts from a
		 * known state.
		 */
		public void resetViews() {
			iconView.setImageResource(R.drawable.default_group_icon);
			progressContainer.setVisibility(View.INVISIBLE);
			pauseButton.setVisibility(View.INVISIBLE);
			downloadButton.setVisibility(View.INVISIBLE);
			startButton.setVisibility(View.INVISIBLE);
			statusView.setVisibility(View.INVISIBLE);
		}

	}

}
