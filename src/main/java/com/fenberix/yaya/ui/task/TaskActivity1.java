/*
 * Lists reward tasks page by page in a pull-to-refresh list under a banner that opens the lottery,
 * and lets the user claim rewards. onCreate registers two response handlers, builds the views and
 * requests page 0. Each query reply is tagged by assignTypes, appended to taskList (which the
 * adapter shares), and pageIndex then advances. A claim goes out through requestReward and comes
 * back to onReceiveTaskRewardRespMainThread, which marks the row at pendingRewardIndex as state
 * "3" and shows the rewards in a dialog.
 */
package com.fenberix.yaya.ui.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.network.tlv2.packet.task.QueryTaskInfo;
import com.fenberix.yaya.network.tlv2.packet.task.QueryTaskInfosResp;
import com.fenberix.yaya.network.tlv2.packet.task.ReceiveTaskRewardResp;
import com.fenberix.yaya.network.tlv2.packet.task.TaskPackageDetail;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.luckylottery.LuckyLotteryActivity;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 任务列表界面
 */
public class TaskActivity1 extends BaseActivity {

	
	private String tag = TaskActivity1.class.getSimpleName();
	/** 任务listview列表 */
	private PullToRefreshListView listView;
	/** 分页查询的页码 */
	int pageIndex = 0;
	/** 分页查询的数量 */
	private int pageSize = 12;
	/** 设置空界面包裹层 */
	private TextView emptyView;
	private TaskListAdapter adapter;
	/** 任务列表 */
	List<QueryTaskInfo> taskList = new ArrayList<QueryTaskInfo>();
	/** 任务类型映射 */
	private HashMap<String, QueryTaskInfo> taskMap = new HashMap<String, QueryTaskInfo>();
	/** 等待领取的任务列表位置 */
	int pendingRewardIndex = -1;
	TaskDetailDialog taskDetailDialog;

	/**
	 * Task type code for daily tasks. The adapter also compares a task's state against it.
	 */
	private static final Object dayTaskType = "1";
	private static final Object careerTaskType = "2";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.department_member_list_activity);
		//注册消息
		registerEventBus();
		//初始化控件
		initViews();
		//请求任务列表
		loadTasks();
	}
	
	/**
	 * 注册消息
	 */
	private void registerEventBus() {
		// Both subscriptions sit behind one check, so a repeated call does not register twice. The
		// handlers below are found by these name prefixes plus the MainThread suffix, which
		// EventBus delivers on the UI thread.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this, "onQueryTaskInfosResp");
			EventBus.getDefault().register(this, "onReceiveTaskRewardResp");
		}
	}

	/**
	 * 请求领取任务列表奖励
	 */
	void requestReward(long taskId) {
		// Without a network, the request is not sent and no loading dialog appears. Otherwise the
		// dialog stays up until the reward response dismisses it.
		if(!NetworkUtil2.isNetworkAvailable(getContext())){
			ToastUtil.showToast(getContext(), R.string.network_error);
			return;
		}
		YayaLogic.qeceiveTaskRewardReq(preferences.getUserId(), taskId);
		loadingDialog.show();
	}
	
	/**
	 * 请求任务列表
	 */
	final void loadTasks(){
		// Requests the page at pageIndex. The empty view switches to a loading state, which shows
		// only while the list has no rows.
		YayaLogic.queryTaskInfosReq(preferences.getUserId(), pageIndex, pageSize);
		emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.loading_data_icon, 0, 0);
		emptyView.setText(R.string.loading_data);
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		MyTitlebarView titlebar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titlebar.setTitle(getString(R.string.get_integral));
		titlebar.setLeftIcon(R.drawable.btn_back_n);
		titlebar.setLeftClickListener(new TaskActivityBackListener(this));
	}

	/**
	 * 初始化
	 */
	private void initViews() {
		initTitleBar();

		ImageView header = new ImageView(getContext());
		header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		header.setImageResource(R.drawable.task_banner);
		header.setScaleType(ImageView.ScaleType.FIT_XY);
		header.setOnClickListener(new LuckyLotteryClickListener(this));

		emptyView = (TextView) findViewById(R.id.txt_no_data);
		listView = (PullToRefreshListView) findViewById(R.id.listview_department_member);
		// Pulling down and pulling up are both enabled, and both are handled by
		// ListRefreshListener.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.getRefreshableView().setCacheColorHint(0);
		listView.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent));
		listView.getRefreshableView().setDivider(getResources().getDrawable(R.color.transparent));
		
		// The banner is added as a non-selectable header, so it scrolls with the list but is not
		// treated as an item.
		listView.getRefreshableView().addHeaderView(header, null, false);
		listView.setEmptyView(emptyView);
		// The adapter holds this same taskList object, so changes to the list need
		// notifyDataSetChanged to appear.
		adapter = new TaskListAdapter(getContext(), taskList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new TaskItemClickListener(this));
		listView.setOnRefreshListener(new ListRefreshListener(this));
	}

	/**
	 * 进入抽奖
	 */
	final void openLottery() {
		if (getIntent() != null) {
			// Passes on the entrance code from this activity's own intent, defaulting to 1.
			int lotteryEntrance = getIntent().getIntExtra("lotteryEntrance", 1);
			Intent intent = new Intent(getContext(), LuckyLotteryActivity.class);
			intent.putExtra("lotteryEntrance", lotteryEntrance);
			startActivity(intent);
		}
	}

	/**
	 * 查询任务返回
	 */
	public synchronized void onQueryTaskInfosRespMainThread(final QueryTaskInfosResp resp) {
		Log.d(tag, "..." + resp);
		// Stopping the refresh indicator first covers every outcome below.
		listView.onRefreshComplete();
		// When GuildUtils.checkResult returns true, the response message goes into the empty view
		// and the list is left unchanged.
		if (GuildUtils.checkResult(resp, true, this)) {
			emptyView.setText(resp.getResultMsg());
			emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_icon, 0, 0);
		} else if (GuildUtils.isSuccessCode(resp.getResult())) {
			if (resp.getQueryTaskInfos() != null && resp.getQueryTaskInfos().size() > 0) {
				//初始化列表
				if (pageIndex == 0) {
					// Page 0 is a fresh load, so old rows and the section markers in taskMap are
					// dropped before appending.
					taskList.clear();
					taskMap.clear();
				}
				//设置任务类型
				taskList.addAll(assignTypes(resp.getQueryTaskInfos()));
				adapter.notifyDataSetChanged();
				// pageIndex counts loaded pages. With pageSize 12, the first non-empty reply makes
				// it 1, so the next request asks for page 1.
				pageIndex++;
			} else {
				// An empty reply on page 0 with no rows means there are no tasks at all. Otherwise
				// earlier pages exist, and this marks the end of the list.
				if (pageIndex == 0 && taskList.size() == 0) {
					emptyView.setText("" + getResources().getString(R.string.current_have_no_data));
					emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_icon, 0, 0);
				} else {
					ToastUtil.showToast(getContext(), "" + getResources().getString(R.string.no_more_data));
					emptyView.setText("" + getResources().getString(R.string.no_more_data));
					emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_icon, 0, 0);
				}
			}
			listView.updateLoadMore(resp.getQueryTaskInfos(), pageSize);
		} else {
			// Any other result code shows the loading-error state.
			emptyView.setText(R.string.loading_error);
			emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_msg_icon, 0, 0);
		}
	}

	public void onReceiveTaskRewardRespMainThread(ReceiveTaskRewardResp resp) {
		Log.d(tag, "QueryTaskInfosReq...:" + resp);
		loadingDialog.dismiss();
		if(!resp.getResultCode().equals(AppConstants.CODE_SUCCESS)){
			ToastUtil.showToast(TaskActivity1.this, resp.getResultMsg());
		}else{
			if (resp != null && resp.getResult() == AppConstants.CODE_SUCCESS) {
				if (resp.getTaskId() != null) {
					// If no loaded task matches the id, nothing more happens and no dialog is
					// shown.
					QueryTaskInfo task = findTaskById(resp.getTaskId());
					if (task == null)
						return;
					List<TaskPackageDetail> rewards = task.getPackageDetail();
					if (rewards == null)
						rewards = new ArrayList<TaskPackageDetail>();
					// A positive score becomes an extra item of type "-1" placed at the front, so
					// it is listed first in the dialog.
					if (task.getSocre() != null && task.getSocre() > 0) {
						TaskPackageDetail scoreDetail = new TaskPackageDetail();
						scoreDetail.setItemType("-1");
						scoreDetail.setItemName(getString(R.string.douya));
						scoreDetail.setItemQuantity(task.getSocre());
						rewards.add(0, scoreDetail);
					}
					// The row to mark comes from pendingRewardIndex, not from the task found
					// above. State "3" draws the finished button, and resetting the index to -1
					// keeps a later response from marking that row again.
					if (pendingRewardIndex != -1) {
						task = taskList.get(pendingRewardIndex);
						task.setState("3");
						taskList.set(pendingRewardIndex, task);
						adapter.notifyDataSetChanged();
						pendingRewardIndex = -1;
					}
					TaskRewardDialog dialog = new TaskRewardDialog(getContext(), rewards, getString(R.string.get_success), null);
					dialog.show();
				}
			} else {
				ToastUtil.showToast(TaskActivity1.this, resp.getMsg());
			}
		}
	}
	
	/**
	 * 通过任务id查询任务
	 */
	private QueryTaskInfo findTaskById(long id) {
		// Linear scan of the loaded tasks. Returns null when the list is empty or no id matches.
		if (taskList == null || taskList.size() <= 0)
			return null;
		for (QueryTaskInfo info : taskList) {
			if (info.getTaskId().equals(id))
				return info;
		}
		return null;
	}

	/**
	 * 任务类型
	 */
	private List<QueryTaskInfo> assignTypes(List<QueryTaskInfo> infos) {
		// The first daily task seen (a null task type counts as daily) gets type "1", and the
		// first task of any other type gets "2". Every later task gets "0", which the adapter
		// draws without a section icon. Because taskMap is cleared only on page 0, the markers
		// carry across pages: types 1,1,2 on page 0 and 2,1 on page 1 become 1,0,2 and 0,0.
		for (int i = 0; i < infos.size(); i++) {
			QueryTaskInfo info = infos.get(i);
			if (info.getTaskType() != null && !info.getTaskType().equals(dayTaskType)) {
				if (taskMap.containsKey(careerTaskType)) {
					info.setType("0");
				} else {
					taskMap.put("2", info);
					info.setType("2");
				}
			} else {
				if (taskMap.containsKey(dayTaskType)) {
					info.setType("0");
				} else {
					taskMap.put("1", info);
					info.setType("1");
				}
			}
			infos.set(i, info);
		}
		return infos;
	}

	/**
	 * 格式化限时信息
	 */
	private String formatLimit(String unit, int limit) {
		// Units "10", "11" and "12" format the limit as days, hours or minutes, so ("11", 2) gives
		// the hour string filled with 2. Unit "20" gives the count text without a number. Null or
		// any other unit gives an empty string.
		return unit == null ? "" : unit.equals("10") ? getString(R.string.limit_day, limit) : unit.equals("11") ? getString(R.string.limit_hour, limit) : unit.equals("12") ? getString(R.string.limit_minute, limit) : unit.equals("20") ? getString(
				R.string.limit_count) : "";
	}

	/**
	 * 列表
	 */
	class TaskListAdapter extends BaseAdapter {

		final TaskActivity1 outer = TaskActivity1.this;

		Context context;

		private List<QueryTaskInfo> tasks;

		public TaskListAdapter(Context context, List<QueryTaskInfo> apps) {
			this.context = context;
			this.tasks = apps;
		}

		@Override
		public int getCount() {
			return tasks.size();
		}

		@Override
		public Object getItem(int position) {
			return tasks.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = LayoutInflater.from(context);
			ViewHolder holder = null;
			// Each row is inflated once and then reused through the ViewHolder stored in its tag.
			if (convertView == null) {
				// 获得控件对象
				convertView = inflater.inflate(R.layout.task_item_new_header, null);
				// 获得hold对象，并把各个控件对象放到hold对象的相应的属性中
				holder = new ViewHolder();
				holder.icon = (ImageView) convertView.findViewById(R.id.iv_career_tasks);
				holder.title = (TextView) convertView.findViewById(R.id.tv_title_two);
				holder.score = (TextView) convertView.findViewById(R.id.tv_task_intertal_two);
				holder.actionButton = (Button) convertView.findViewById(R.id.bt_task_two);
				holder.container = (RelativeLayout) convertView.findViewById(R.id.re_layout);
				// 将hold对象放入到convertView中
				convertView.setTag(holder);
			} else {
				// 通过控件中的setTag()的、getTag()的方式,快速获取控件对象
				holder = (ViewHolder) convertView.getTag();
			}

			if (tasks.size() > 0 && tasks != null) {
				QueryTaskInfo task = tasks.get(position);
				// assignTypes sets a type on every task before it enters taskList, so getType is
				// not null here. Type "0" rows have no icon and no top margin. Section rows show
				// the daily or career icon and push the container down 52dp.
				if (task.getType().equals("0")) {
					holder.icon.setVisibility(View.GONE);
					RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					layout.setMargins(0, 0, 0, 0);
					holder.container.setLayoutParams(layout);
				} else {
					holder.icon.setVisibility(View.VISIBLE);
					RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					layout.setMargins(0, DensityUtil.dip2px(context, 52.0F), 0, 0);
					holder.container.setLayoutParams(layout);
					if (task.getType().equals("1"))
						holder.icon.setImageResource(R.drawable.day_task);
					else
						holder.icon.setImageResource(R.drawable.career_task);
				}

				holder.title.setText("" + task.getTitle());

				// Builds one line per reward: the score first, when present, then each package
				// item of type "1" (quantity plus a days limit) or type "4" (limit from
				// formatLimit). Other item types are left out, and a newline is added only when
				// earlier text exists.
				StringBuffer rewardStr = new StringBuffer();
				if (task.getSocre() != null) {
					rewardStr.append(getString(R.string.jiangli)).append(getString(R.string.douya) + task.getSocre() + getString(R.string.count));
				}
				if (task.getPackageDetail() != null && task.getPackageDetail().size() > 0) {
					for (int index = 0; index < task.getPackageDetail().size(); index++) {
						TaskPackageDetail detail = task.getPackageDetail().get(index);
						if (detail.getItemType().equals("1")) {
							if (TextUtil.isNotBlank(rewardStr.toString()))
								rewardStr.append("\n");
							rewardStr.append(getString(R.string.jiangli)).append(detail.getItemName() + detail.getItemQuantity() + getString(R.string.count))
									.append("  " + getString(R.string.limit_time, detail.getDays()));
						} else if (detail.getItemType().equals("4")) {
							if (TextUtil.isNotBlank(rewardStr.toString()))
								rewardStr.append("\n");
							rewardStr.append(getString(R.string.jiangli)).append(detail.getItemName() + formatLimit(detail.getItemQuantityUnit(), detail.getItemQuantity()));
						}
					}
				}
				holder.score.setText(rewardStr.toString());

				// State reuses the type codes. State "1" or no state draws the inactive
				// not-finished button, and "2" draws the claim button. Anything else, such as the
				// "3" set after claiming, draws the finished drawable.
				if ((task.getState() != null && task.getState().toString().trim().equals(dayTaskType)) || tasks.get(position).getState() == null) {
					holder.actionButton.setText("" + getResources().getString(R.string.no_over));
					holder.actionButton.setTextColor(context.getResources().getColor(R.color.play_with));
					holder.actionButton.setBackgroundColor(Color.WHITE);
					holder.actionButton.setFocusable(false);
					// Listeners are cleared on inactive rows because a recycled row may still
					// carry another task's claim listener.
					holder.actionButton.setOnClickListener(null);
				} else if (task.getState() != null && task.getState().toString().trim().equals(careerTaskType)) {
					holder.actionButton.setBackgroundResource(R.drawable.btn_solid_round_main);
					holder.actionButton.setText(R.string.get);
					holder.actionButton.setTextColor(context.getResources().getColor(R.color.white));
					holder.actionButton.setFocusable(true);
					holder.actionButton.setOnClickListener(new TaskRewardClickListener(this, position, task));
				} else {
					holder.actionButton.setText("");
					holder.actionButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.over_task));
					holder.actionButton.setFocusable(false);
					holder.actionButton.setOnClickListener(null);
				}

			}
			return convertView;
		}
	}

	/**
	 * 列表缓存
	 */
	private class ViewHolder {
		/**
		 * Child views of one inflated row, looked up once in getView and kept in the row's tag.
		 */
		ImageView icon;
		TextView title;
		TextView score;
		Button actionButton;
		RelativeLayout container;
	}

}
