/*
 * Task list screen that shows the user's tasks in a list inside a pull-to-refresh scroll view, the
 * points balance for currency type "31", and links to the rules, points mall and lottery screens.
 * Requests go out through YayaLogic and UserLogic. Responses arrive as EventBus events handled by
 * the matching *MainThread methods, which fill the shared taskInfos list that the adapter reads.
 * pageIndex and isRefresh are set by ScrollRefreshListener before each query, and they decide
 * whether a response replaces the list or extends it. Subscriptions are made in onCreate and
 * restored in onResume, and onPause removes them, so responses that arrive while the screen is
 * paused are not handled here.
 */
package com.fenberix.yaya.ui.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.network.tlv2.packet.task.QueryTaskInfo;
import com.fenberix.yaya.network.tlv2.packet.task.QueryTaskInfosResp;
import com.fenberix.yaya.network.tlv2.packet.task.ReceiveTaskRewardResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserCurrencyResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserBalance;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshScrollView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.integral_shop.IntegralDetailsActivity;
import com.fenberix.yaya.ui.integral_shop.IntegralMallActivity;
import com.fenberix.yaya.ui.luckylottery.LuckyLotteryActivity;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 任务列表页面
 */
public class TaskActivitys extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Zero-based page sent with every task query. Pull-down sets it to 0, pull-up adds one, and a
     * successful reward claim resets it to 0.
     */
    int pageIndex = 0; // 页数
    private int pageSize = 20; // 每页20条记录
    /**
     * TaskAdapter holds this same list object, so changes made here appear once
     * notifyDataSetChanged is called.
     */
    private List<QueryTaskInfo> taskInfos = new ArrayList<QueryTaskInfo>(); // 任务
                                                                            // 存储
                                                                            // list
                                                                            // 集合
    private TextView integralRuleView; // 积分规则
    private RelativeLayout luckyBannerView; // 抽奖
    private RelativeLayout integralBannerView; // 积分商城跳转
    /**
     * Currency type codes for the balance query; queryUserCurrency rebuilds it to hold just "31"
     * on each call.
     */
    private List<String> currencyTypes = new ArrayList<String>(); // 积分
    private TextView myIntegralView; // 显示积分
    private TextView emptyView; // 没数据时显示的内容
    private ListView taskListView; // 主界面
    private TaskAdapter taskAdapter; // listView的adapter
    /**
     * Replaced on each item tap. DismissDetailRunnable reads this field, so it closes whichever
     * dialog the field holds when the runnable runs.
     */
    TaskDetailDialog taskDetailDialog;
    /**
     * Package-private because StopRefreshRunnable reads it.
     */
    PullToRefreshScrollView scrollRefreshView;
    private AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * True means the next successful, non-empty task response clears taskInfos before adding to
     * it. Pull-up sets it to false so the new page is appended.
     */
    boolean isRefresh = true;
    private View contentLayout;
    TaskOverDialog overDialog;
    /**
     * Compared by equals with a trimmed state string. This matches because the constant's runtime
     * type is String, even though it is declared as Object.
     */
    private static final Object STATE_FINISHED = "1";// 未完成
    private static final Object STATE_CLAIMABLE = "2";// 可领取
    /**
     * Runs the delayed detail-dialog dismissal and the delayed refresh stop on the thread that
     * created the activity.
     */
    Handler dismissHandler = new Handler();
    Runnable dismissDetailRunnable = new DismissDetailRunnable(this);
    Handler overHandler = new Handler();
    Runnable dismissOverRunnable = new DismissOverRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.task_center_page_change);
        YayaApplication.addActivity(this);
        // 注册事件
        EventBus.getDefault().register(this, "onQueryTaskInfosResp");
        EventBus.getDefault().register(this, "onReceiveTaskRewardResp");
        EventBus.getDefault().register(this, "onQueryUserCurrencyRespEvent");
        // findViews must run before initTaskList, because initTaskList hands emptyView to the
        // ListView.
        findViews();
        initTaskList();
        bindClickListeners();
        // 判断网络是否连接
        if (NetworkUtil2.isNetworkAvailable(getActivityContext())) {
            queryUserCurrency();
            queryTaskInfos();
            Log.d("TaskActivity", "QueryTaskInfosReq...");
            emptyView.setText(R.string.loading);
            emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.loading_data_icon, 0, 0);
        } else {
            emptyView.setText(R.string.network_error);
            emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_network_icon, 0, 0);
        }
    }

    /**
     * 设置点击事件
     *
     */

    private void bindClickListeners() {
        // All three views route to onClick, which switches on the view id.
        integralRuleView.setOnClickListener(this);
        integralBannerView.setOnClickListener(this);
        luckyBannerView.setOnClickListener(this);
    }

    /**
     * 初始化界面控件
     *
     */

    private void findViews() {
        initTitleBar();
        emptyView = (TextView) findViewById(R.id.txt_no_data);// 显示加载状态
        myIntegralView = (TextView) findViewById(R.id.tv_my_integar);// 显示积分
        integralRuleView = (TextView) findViewById(R.id.tv_integar_rule);// 积分规则
        integralBannerView = (RelativeLayout) findViewById(R.id.iv_banner_integral);// 积分商城跳转
        luckyBannerView = (RelativeLayout) findViewById(R.id.iv_banner_luckily);// 抽奖活动
        // contentLayout receives focus in onResume.
        contentLayout = findViewById(R.id.re_layout);
    }

    /***
     * 初始化头部
     *
     */

    private void initTitleBar() {
        MyTitlebarView mTitlebarView = (MyTitlebarView) findViewById(R.id.tab_title_view);
        mTitlebarView.setTitle(getString(R.string.get_integral));
        mTitlebarView.setLeftButtonIcon(R.drawable.btn_back_n);
        // 设置监听
        mTitlebarView.setOnLeftClickListener(new TaskActivitysBackListener(this));
    }

    /***
     * 初始化任务列表
     *
     */

    private void initTaskList() {
        taskListView = (ListView) findViewById(R.id.lv_task);
        // The ListView shows emptyView only while taskInfos is empty, so its loading, error and
        // no-data texts are visible only then.
        taskListView.setEmptyView(emptyView);
        taskAdapter = new TaskAdapter(this.getActivityContext(), taskInfos);
        taskListView.setAdapter(taskAdapter);
        taskListView.setOnItemClickListener(this);
        scrollRefreshView = (PullToRefreshScrollView) findViewById(R.id.scroview_task);
        // BOTH enables pull-down and pull-up, and ScrollRefreshListener handles each direction.
        scrollRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollRefreshView.setOnRefreshListener(new ScrollRefreshListener(this));
    }

    @Override
    public void focusView(View v) {
        // A null view is ignored. Making the view focusable in touch mode lets requestFocus take
        // effect on a touch screen.
        if (v != null) {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
            v.requestFocus();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause unregisters, so returning to the screen restores the subscriptions. The check
        // prevents a second registration on the first resume right after onCreate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this, "onQueryTaskInfosResp");
            EventBus.getDefault().register(this, "onReceiveTaskRewardResp");
            EventBus.getDefault().register(this, "onQueryUserCurrencyRespEvent");
        }
        this.focusView(contentLayout);
        // The balance is refreshed on every resume, so a change made on another screen shows on
        // return; the task list is not refreshed here.
        queryUserCurrency();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Task, reward and balance responses that arrive while the screen is paused are not
        // delivered to this activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // 积分规则按钮
        case R.id.tv_integar_rule:
            // 跳转积分规则界面
            startActivity(new Intent(getContext(), IntegralDetailsActivity.class));
            break;

        // 积分商城
        case R.id.iv_banner_integral:
            // 跳转积分商城界面
            startActivity(new Intent(getContext(), IntegralMallActivity.class));
            break;

        // 抽奖活动
        case R.id.iv_banner_luckily:
            // 跳转抽奖界面
            openLuckyLottery();
            break;

        default:
            break;
        }
    }

    /***
     * 打开抽奖页面并传递入口参数
     *
     */

    private void openLuckyLottery() {
        // Passes along the lotteryEntrance extra this activity was started with, defaulting to 1
        // when it is absent. With no intent, nothing is opened.
        Intent intent = getIntent();
        if (intent != null) {
            int entrance = intent.getIntExtra("lotteryEntrance", 1);
            Intent newIntent = new Intent(getContext(), LuckyLotteryActivity.class);
            newIntent.putExtra("lotteryEntrance", entrance);
            startActivity(newIntent);
        }
    }

    /**
     * 查询任务列表
     *
     */

    final void queryTaskInfos() {
        // Uses the current pageIndex, so callers set it first. The reply comes back through
        // onQueryTaskInfosRespMainThread.
        YayaLogic.queryTaskInfosReq(userManager.getUserId(), pageIndex, pageSize);
    }

    /**
     * 延时结束刷新状态
     *
     */
    final void delayStopRefresh() {
        // A new StopRefreshRunnable is posted each time, so several quick pulls each schedule
        // their own stop 500 ms later. The response handler may end the refresh sooner.
        dismissHandler.postDelayed(new StopRefreshRunnable(this), 500);
    }

    /**
     * 查询积分
     *
     */
    private void queryUserCurrency() {
        // Without a current user no request is sent, and the points text keeps its current value.
        if (null != userManager.getCurrentUser()) {
            currencyTypes.clear();
            // Only type "31" is requested, and the response handler displays only that type.
            currencyTypes.add("31");
            UserLogic.queryUserCurrency(userManager.getCurrentUser().getFenberixId(), currencyTypes);
        }
    }

    /**
     * task界面listview的item点击事件
     *
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 获取到单击的位置的描述
        String skillDes = taskInfos.get(position).getDescription();
        // A blank description still opens the dialog, with empty text.
        if (TextUtil.isNotBlank(skillDes)) {
            taskDetailDialog = new TaskDetailDialog(this, skillDes);
        } else {
            taskDetailDialog = new TaskDetailDialog(this, "");
        }
        taskDetailDialog.show();
        // 2000 ms after the tap, dismissDetailRunnable closes whichever dialog taskDetailDialog
        // refers to at that moment.
        dismissHandler.postDelayed(dismissDetailRunnable, 2000);
    }

    /**
     * listview的adapter
     */
    class TaskAdapter extends BaseAdapter {
        private Context context; // 包含本地的上下文信息
        private List<QueryTaskInfo> taskInfos; // 存放任务实体的集合

        // 构造
        public TaskAdapter(Context context, List<QueryTaskInfo> taskInfos) {
            this.context = context;
            // Keeps the activity's list rather than a copy, so getCount follows every change to
            // it.
            this.taskInfos = taskInfos;
        }

        @Override
        public int getCount() {
            return taskInfos.size();
        }

        @Override
        public Object getItem(int position) {
            return taskInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // 用来导入布局
            LayoutInflater inflaters = LayoutInflater.from(context);
            ViewHolder holder = null;
            // 没有可复用的view时新建
            if (null == convertView) {
                // 实例化一个对象
                convertView = inflaters.inflate(R.layout.task_item_new_header, null);
                holder = new ViewHolder();
                holder.iconView = (ImageView) convertView.findViewById(R.id.iv_career_tasks);
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_title_two);
                holder.integralView = (TextView) convertView.findViewById(R.id.tv_task_intertal_two);
                holder.actionButton = (Button) convertView.findViewById(R.id.bt_task_two);
                holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.re_layout);
                // 使用 setTag() 来附加对象 getTag() 来取回对象
                convertView.setTag(holder);
            } else {
                // 绑定布局
                holder = (ViewHolder) convertView.getTag();
            }

            // Counts tasks of type "1". When tasks are sorted by type and "1" sorts first, this
            // count is the position of the first task of another type; for example, three type-"1"
            // tasks put the next group at position 3.
            int taskForGuide = 0; // taskType为"1"的任务数
            for (int i = 0; i < taskInfos.size(); i++) {
                if (taskInfos.get(i).getTaskType().toString().trim().equals("1")) {
                    taskForGuide = taskForGuide + 1;
                }
            }

            // Rows other than 0 and taskForGuide hide the icon and have no top margin. Those two
            // rows show the icon with a 36 dp top margin above the 72 dp row. Example:
            // taskForGuide 3 gives icon rows at positions 0 and 3.
            if (isPositionValid(position, taskForGuide)) {
                holder.iconView.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        DensityUtil.dip2px(context, 72));
                params.setMargins(0, 0, 0, 0);
                holder.itemLayout.setLayoutParams(params);
            } else {
                holder.iconView.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        DensityUtil.dip2px(context, 72));
                params.setMargins(0, DensityUtil.dip2px(context, 36), 0, 0);
                holder.itemLayout.setLayoutParams(params);
            }

            // "职业任务"的第一个item
            if (position == taskForGuide) {
                // If no task has type "1", taskForGuide is 0, so row 0 gets this drawable.
                holder.iconView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.career_task));
            }

            if (taskInfos.size() > 0 && null != taskInfos) {
                QueryTaskInfo taskInfo = taskInfos.get(position);
                holder.titleView.setText(taskInfo.getTitle() + "");
                // A score of 10, for example, shows as "+10".
                holder.integralView.setText("+" + taskInfo.getSocre());
                // Clearing the listener before the state branches means only claimable rows end up
                // with one attached.
                holder.actionButton.setOnClickListener(null);
                // State "1" shows the not-finished label, "2" shows a claim button, and any other
                // value shows the finished image with no text.
                if (taskInfos.get(position).getState().toString().trim().equals(STATE_FINISHED)
                        || taskInfos.get(position).getState() == null) {
                    holder.actionButton.setText(getResources().getString(R.string.no_over) + "");
                    holder.actionButton.setTextColor(context.getResources().getColor(R.color.play_with));
                    holder.actionButton.setBackgroundColor(Color.WHITE);
                    holder.actionButton.setFocusable(false);
                } else if (taskInfos.get(position).getState().toString().trim().equals(STATE_CLAIMABLE)) {
                    holder.actionButton.setBackgroundResource(R.drawable.btn_solid_round_main);
                    holder.actionButton.setText(R.string.get);
                    holder.actionButton.setTextColor(context.getResources().getColor(R.color.white));
                    holder.actionButton.setFocusable(true);
                    // The listener is attached only here; the other branches leave a recycled
                    // row's listener in place.
                    holder.actionButton.setOnClickListener(new ReceiveRewardClickListener(this, taskInfo));
                } else {
                    // Text is cleared because a reused button may still hold a label from another
                    // row.
                    holder.actionButton.setText("");
                    holder.actionButton.setBackgroundDrawable(context.getResources().getDrawable(
                            R.drawable.over_task));
                    holder.actionButton.setFocusable(false);
                }
            }
            return convertView;
        }

        /**
         * Gives ReceiveRewardClickListener a way to reach the enclosing activity.
         */
        TaskActivitys getActivity() {
            return TaskActivitys.this;
        }
    }

    /**
     * Sets the ListView's height to the sum of all row heights plus the dividers between rows, so
     * every row is laid out inside the scroll view. Example: 5 rows of 72 px with 1 px dividers
     * give 5*72 + 4*1 = 364 px.
     */
    public void adjustListHeight(ListView listView) {
        Adapter adapter = listView.getAdapter();
        if (null != adapter) {
            int totalHeight = 0;
            for (int i = 0; i < adapter.getCount(); i++) {
                // Each row is built with a null convertView, so measuring creates new views
                // instead of reusing ones on screen.
                View listItem = adapter.getView(i, null, listView);
                listItem.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                // UNSPECIFIED lets each row report its natural height.
                listItem.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                totalHeight += listItem.getMeasuredHeight();
            }

            LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
            listView.setLayoutParams(params);
        }
    }

    private void sortTasks() {
        if (taskInfos.size() > 0 && null != taskInfos) {
            for (int i = 0; i < taskInfos.size(); i++) {
                // state或taskType为空时将state置为"1"
                if (taskInfos.get(i).getState() == null || taskInfos.get(i).getTaskType() == null) {
                    taskInfos.get(i).setState("1");
                }
            }
            // Collections.sort is stable, so tasks of equal type keep their arrival order. Each
            // new page is merged into the type groups rather than staying at the end.
            Collections.sort(taskInfos, new TaskTypeComparator(this));
        }
    }

    private boolean isPositionValid(int position, int taskForGuide) {
        // Returns true for rows that are neither the first row nor the first row after the
        // type-"1" group; for example, with taskForGuide 3, positions 1, 2, 4 and above return
        // true.
        return position != 0 && position != taskForGuide
                && position >= 0;
    }

    /**
     * ListView的item控件的类
     *
     */

    private static class ViewHolder {
        TextView titleView;// 标题
        TextView integralView;// 积分
        Button actionButton;// 立即完成按钮
        ImageView iconView;
        RelativeLayout itemLayout;
    }

    // 供领取奖励按钮的监听调用
    static void requestReward(TaskActivitys activity, long taskId) {
        activity.receiveReward(taskId);
    }

    private void receiveReward(long taskId) {
        // No request is sent while offline. The reply arrives in
        // onReceiveTaskRewardRespMainThread.
        if (NetworkUtil2.isNetworkAvailable(getActivityContext())) {
            YayaLogic.qeceiveTaskRewardReq(userManager.getUserId(), taskId);
        } else {
            ToastUtil.showToast(this.getActivityContext(), R.string.network_error);
        }
    }

    public Context getActivityContext() {
        return TaskActivitys.this;
    }

    /***
     * 查询任务列表返回
     *
     * @param resp
     *            返回数据
     */
    public void onQueryTaskInfosRespMainThread(QueryTaskInfosResp resp) {

        Log.d("TaskActivity", "..." + resp);
        // The refresh indicator stops as soon as any response arrives, before the result is
        // checked.
        scrollRefreshView.onRefreshComplete();
        // When GuildUtils.checkResult returns true, the response message goes into the empty view
        // and the list height is not recomputed.
        if (GuildUtils.checkResult(resp, true, this)) {
            emptyView.setText(resp.getResultMsg());
            emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_icon, 0, 0);
        } else {
            if (GuildUtils.isSuccessCode(resp.getResult())) {
                // 有数据

                if (null != resp.getQueryTaskInfos() && resp.getQueryTaskInfos().size() > 0) {
                    // 是否为下拉刷新
                    if (isRefresh) {
                        // Pull-down (isRefresh true) replaces the list; pull-up appends the new
                        // page.
                        taskInfos.clear();
                    }
                    // 添加
                    taskInfos.addAll(resp.getQueryTaskInfos());
                    // 排序
                    sortTasks();
                    // 更新界面
                    taskAdapter.notifyDataSetChanged();

                } else {
                    // For an empty page, page 0 with nothing loaded means there are no tasks at
                    // all; otherwise the end of the list has been reached and a toast says so.
                    // Example: pageIndex 2 returning nothing after 40 tasks gives the no-more-data
                    // message.
                    if (pageIndex == 0 && taskInfos.size() == 0) {
                        emptyView.setText("" + this.getResources().getString(R.string.current_have_no_data));
                        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_icon, 0, 0);
                    } else {
                        ToastUtil.showToast(this.getActivityContext(), "" + this.getResources().getString(R.string.no_more_data));
                        emptyView.setText("" + this.getResources().getString(R.string.no_more_data));
                        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_icon, 0, 0);
                    }
                }

            } else {
                emptyView.setText(R.string.loading_error);
                emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_msg_icon, 0, 0);
            }
            // Recomputed after every handled response, so the ListView's height matches the rows
            // currently in taskInfos.
            adjustListHeight(taskListView);
        }
    }

    /***
     * 用户积分返回
     *
     * @param event
     *            传递过来的参数
     */
    public void onQueryUserCurrencyRespEventMainThread(QueryUserCurrencyResp event) {
        // 非成功状态，提示用户查询失败
        if (event.getResultCode() != AppConstants.CODE_SUCCESS) {
            ToastUtil.showToast(this, event.getResultMsg());
        } else {
            // 成功拿到数据， 更新界面
            if (event != null && event.getResult() == AppConstants.CODE_SUCCESS) {
                // Only the balance of type "31" is shown, and a null balance is shown as "0".
                for (UserBalance userBalance : event.getBalances()) {
                    if (userBalance.getType().equals("31")) {
                        if (userBalance.getBalance() != null) {
                            myIntegralView.setText(userBalance.getBalance() + "");
                        } else {
                            myIntegralView.setText("0");
                        }
                    }
                }
            }
        }
    }

    /***
     * 领取积分完毕后刷新界面
     *
     * @param resp
     *            传递过来的参数
     */
    public void onReceiveTaskRewardRespMainThread(ReceiveTaskRewardResp resp) {
        // 领取失败
        if (!resp.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
            ToastUtil.showToast(this, resp.getResultMsg());
        } else {
            // 领取成功
            if (resp != null && resp.getResult() == AppConstants.CODE_SUCCESS) {
                // 先清空之前的数据
                taskInfos.clear();
                // Clearing and notifying first empties the list right away, so the empty view
                // shows until page 0 returns.
                taskAdapter.notifyDataSetChanged();
                Log.d("TaskActivity", "QueryTaskInfosReq...");
                // 再次拉取界面
                pageIndex = 0;
                // Because the list was just cleared, the page-0 reply fills it whether isRefresh
                // is true or false.
                YayaLogic.queryTaskInfosReq(userManager.getUserId(), 0, pageSize);
                // The balance is queried again so that the points just received appear.
                this.queryUserCurrency();
            } else {
                ToastUtil.showToast(this, resp.getResultMsg());
            }
        }
    }
}
