/*
 * Lists exercises page by page in a pull-to-refresh list and opens the matching detail screen for
 * a tapped row. onCreate builds the views, registers with EventBus and sends the first request.
 * The reply from ExerciseLogic arrives in onQueryExercisesRespMainThread, which appends the page
 * to the shared exercises list, advances pageIndex and tells the list whether more data may
 * follow. The private adapter draws rows straight from exercises, and onItemClick routes by each
 * item's type and status strings, asking for login first when the user id is zero.
 */
package com.fenberix.yaya.ui.exercise;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.ExerciseLogic;
import com.fenberix.yaya.logic.model.serializable.ExerciseInfo;
import com.fenberix.yaya.logic.model.serializable.QueryExercisesResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;
import com.fenberix.yaya.ui.sidebar.YayaWebView;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.TimeUtil2;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ExerciseListPage extends BaseActivity implements android.widget.AdapterView.OnItemClickListener{
	
	private final String TAG = "ExerciseListPage";

	private PullToRefreshListView listView;
	private TextView emptyView;

	private List<ExerciseInfo> exercises = new ArrayList<ExerciseInfo>();
	
	private ExerciseListAdapter adapter ;
	
	/**
	 * This is the next page to request, starting at 0. It is bumped only after a non-empty page
	 * arrives, and a reply for page 0 replaces the list. It is package-visible, so same-package
	 * code can reach it before calling queryExercises.
	 */
	int pageIndex = 0;
	private int pageSize = 5;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exercise_list_page);
		initViews();
		if(!NetworkUtil2.isNetworkAvailable(this)){
			ToastUtil.showToast(this, R.string.network_error_promt);
			emptyView.setText(R.string.network_error_promt);
		}
		// Registering before queryExercises sends the first request means a subscriber exists for
		// the reply. The handler's name is this prefix plus the MainThread suffix.
		EventBus.getDefault().register(this, "onQueryExercisesResp");
		queryExercises();
	}
	
	final void queryExercises(){
		ExerciseLogic.queryExercisesReq(pageIndex, pageSize);
		emptyView.setText(R.string.loading_data);
		emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.loading_data_icon, 0, 0);
	}
	
	public void onQueryExercisesRespMainThread(QueryExercisesResp response){
		Log.d(TAG, "QueryExercisesResp:" + response);
		// The refresh indicator is stopped first so that it ends whichever branch below runs,
		// failures included.
		listView.onRefreshComplete();
		
		if(GuildUtils.checkResult(response, true, this)){
			emptyView.setText(response.getResultMsg());
		}else if(!GuildUtils.isSuccessCode(response.getResult())){
			showToast("" + response.getMsg());
			emptyView.setText(R.string.loading_error);
			emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_network_icon, 0, 0);
		}else{
			// Paging example with pageSize 5: a first reply of 5 items clears the list, adds 5 and
			// sets pageIndex to 1. A second reply of 2 items makes 7 and pageIndex 2. An empty
			// third reply leaves the list and pageIndex unchanged and, since 7 items are shown,
			// toasts that the data is over.
			if(response.getExerciseInfos() != null && response.getExerciseInfos().size() > 0){
				if(pageIndex == 0){
					exercises.clear();
				}
				exercises.addAll(response.getExerciseInfos());
				adapter.notifyDataSetChanged();
				pageIndex ++;
			}else{
				emptyView.setText(R.string.no_exercise);
				emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_icon, 0, 0);
				// The data_over toast appears only once something has been loaded; an empty first
				// page just shows the no-exercise empty view.
				if(exercises.size() > 0){
					showToast(R.string.data_over);
				}
			}
			// The more-data flag comes from TextUtil.isSizeAtLeast on this reply's list against
			// pageSize. It is set on every successful reply, empty ones included.
			listView.setHasMoreData(TextUtil.isSizeAtLeast(response.getExerciseInfos(), pageSize));
		}
	}


	private void initViews(){
		initTitleBar();
		
		emptyView = (TextView) findViewById(R.id.emptyView);//listview的emptyview，在数据为空时显示
		emptyView.setText(R.string.loading);
		
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		listView.getRefreshableView().setDivider(getResources().getDrawable(R.color.transparent));
		listView.getRefreshableView().setDividerHeight(10);
		listView.getRefreshableView().setSelector(getResources().getDrawable(R.drawable.list_selector_bg2));
		// BOTH lets the list be pulled from the top and from the bottom, and both directions
		// report to ExerciseListRefreshListener.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setEmptyView(emptyView);
		
		adapter = new ExerciseListAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(new ExerciseListRefreshListener(this));
	}
	
	private void initTitleBar(){
		MyTitlebarView titlebarView = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titlebarView.setTitle(getString(R.string.yaya_activity_all));
		titlebarView.setLeftIcon(R.drawable.btn_back_n);
		titlebarView.setOnLeftClickListener(new ExerciseListLeftClickListener(this));
	}
	

	private class ExerciseListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return exercises.size();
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
		public View getView(int index, View v, ViewGroup parent) {
			// Rows are recycled. A new row inflates the layout and caches its child views in a
			// ListItemViews tag, while a reused row reads them back from that tag.
			ListItemViews views = null;
			if(v == null){
				 v = LayoutInflater.from(getContext()).inflate(R.layout.yaya_activity_list_item, null);
				 views = new ListItemViews();
				 views.iconView = (ImageView) v.findViewById(R.id.iv_icon);
				 views.timeView = (TextView) v.findViewById(R.id.tv_time);
				 views.tagView = (ImageView) v.findViewById(R.id.iv_tag);
				 v.setTag(views);
			}else{
				views = (ListItemViews) v.getTag();
			}
			// The available width is the screen width less 10 dp. For example, 1080 px with 10 dp
			// at 30 px leaves 1050, making the image 525 px tall.
			int screenWidth = getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(ExerciseListPage.this, 10.0F);
			// image height is half of the available width
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, screenWidth/2);
			views.iconView.setLayoutParams(lp);
			ExerciseInfo info = exercises.get(index);
			// The badge is hidden and the icon reset to the default before loading, so a recycled
			// row never keeps the previous item's badge or picture. A null status, or one other
			// than "0", "1" or "2", leaves the badge hidden.
			views.tagView.setVisibility(View.INVISIBLE);
			views.iconView.setImageResource(R.drawable.default_room_icon);
			ImageLoaderUtils.displayImageWithOptions(info.getExerciseIconUrl(), views.iconView, DisplayOptions.roomIconOptions());
			if(info.getStatus() != null){
				if(info.getStatus().equals("0")){
					views.tagView.setImageResource(R.drawable.activity_before);
					views.tagView.setVisibility(View.VISIBLE);
				}else if(info.getStatus().equals("1")){
					views.tagView.setImageResource(R.drawable.activity_doing);
					views.tagView.setVisibility(View.VISIBLE);
				}else if(info.getStatus().equals("2")){
					views.tagView.setImageResource(R.drawable.acitivity_end);
					views.tagView.setVisibility(View.VISIBLE);
				}
			}
			// The range needs both times; if either is null, the row shows the unknown-time text.
			if(info.getStartTime() != null && info.getEndTime() != null){
				views.timeView.setText(TimeUtil2.formatSlashDate(info.getStartTime()) + "-" + TimeUtil2.formatSlashDate(info.getEndTime()));
			}else{
				views.timeView.setText(getString(R.string.unknown_time));
			}
			return v;
		}
	}
	
	private class ListItemViews {
		ImageView iconView;
		TextView timeView;
		ImageView tagView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index,
			long id) {
		// A user id of 0 counts as not logged in, and the login dialog is shown instead of any
		// navigation.
		if(userManager.getUserId() == 0){
			DoubleButtonDialog dialog = new DoubleButtonDialog(this, getString(R.string.please_login_account), 
					getString(R.string.no_login), getString(R.string.go_login), new ExerciseListConfirmClickListener(this));
			dialog.show();
		}else{
			// The click position is one ahead of the data index, so position 1 reads
			// exercises.get(0). This relies on one row coming before the data in the
			// pull-to-refresh list.
			ExerciseInfo conf = exercises.get(index - 1);
			// A null type is caught here before any equals call on it. The network check follows,
			// so an offline tap opens nothing.
			if(conf.getType() == null){
				showToast(getString(R.string.tip_unknown_type));
			}else if(!NetworkUtil2.isNetworkAvailable(this)){
				showToast(getString(R.string.network_error_promt));
			}else{
				Log.d(TAG, "type:" + conf.getType());
				// Type "0" is crowdfunding, "1" voting, "2" concert, "3" a web page; status "0" is
				// before, "1" during, "2" after. A null status matches none of them, as in
				// getView.
				if(conf.getType().equals("0")){
					//众筹
					if("0".equals(conf.getStatus())){
						Intent intent = new Intent(this, YayaCrowdfundingBeforePage.class);
						intent.putExtra("info", conf);
						startActivity(intent);
					}else  if("1".equals(conf.getStatus())){
						Intent intent = new Intent(this, YayaCrowdfundingActivityPage.class);
						intent.putExtra("info", conf);
						startActivity(intent);
					}else  if("2".equals(conf.getStatus())){
						// An ended crowdfunding opens the same page as one in progress, just as
						// ended voting reuses the in-progress voting page below.
						Intent intent = new Intent(this, YayaCrowdfundingActivityPage.class);
						intent.putExtra("info", conf);
						startActivity(intent);
					}
				}else if(conf.getType().equals("1")){
					//投票
					if("0".equals(conf.getStatus())){
						//投票前
						Intent intent = new Intent(this, VotingBeforeDetailActivity.class);
						intent.putExtra("info", conf);
						startActivity(intent);
					}else  if("1".equals(conf.getStatus())){
						//投票中
						Intent intent = new Intent(this, VotingMidDetailActivity.class);
						intent.putExtra("info", conf);
						startActivity(intent);
					}else  if("2".equals(conf.getStatus())){
						//投票后
						Intent intent = new Intent(this, VotingMidDetailActivity.class);
						intent.putExtra("info", conf);
						startActivity(intent);
					}
				}else if(conf.getType().equals("2")){
					//演唱会
					if("0".equals(conf.getStatus())){
						//演唱会前
						Intent intent = new Intent(this, StarConcertBeforeActivity.class);
						intent.putExtra("info", conf);
						startActivity(intent);
					}else  if("1".equals(conf.getStatus())){
						//演唱会中
						Intent intent = new Intent(this, StarConcertMiddleActivity.class);
						intent.putExtra("info", conf);
						startActivity(intent);
					}else  if("2".equals(conf.getStatus())){
						//演唱会后
						Intent intent = new Intent(this, StarConcertBeforeActivity.class);
						intent.putExtra("info", conf);
						startActivity(intent);
					}
				}else if(conf.getType().equals("3")){
					//跳转到h5页面
					if(TextUtil.isNotBlank(conf.getSkipUrl())){
						Intent intent = new Intent(getContext(), YayaWebView.class);
						intent.putExtra("URL", conf.getSkipUrl());
						startActivity(intent);
					}else{
						showToast(getString(R.string.unknown_data));
					}
				}else{
					//未知
					showToast(getString(R.string.tip_unknown_type));
				}
				
			}
		}
	}

}
