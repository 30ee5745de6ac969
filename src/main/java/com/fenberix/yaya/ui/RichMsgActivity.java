/*
 * Conversation screen for rich-media messages with one contact, whose id and title come from the
 * USERID and NAME extras. MessageHistoryTask reads history from the local database in pages off
 * the UI thread and prepends it to the shared messages list. Live pushes delivered through
 * EventBus are appended to the same list, which the adapter renders. A recharge-detail reply opens
 * the order detail screen. Leaving the screen clears the conversation's unread count and drops
 * EventBus registration, which onResume restores.
 */
package com.fenberix.yaya.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.yaya.util.log.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.model.RichMsgItem;
import com.fenberix.yaya.network.tlv2.protocol.im.ImChatMessagePush;
import com.fenberix.yaya.network.tlv2.protocol.push.Respond;
import com.fenberix.yaya.network.tlv2.protocol.push.rich.RichPush;
import com.fenberix.yaya.network.tlv2.protocol.recharge.QueryReChargeDetailResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.ui.adapter.RichMsgAdapter;
import com.fenberix.yaya.ui.recharge.OrderdetailActivity;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.List;

/**
 * 私信对话界面
 *
 */
public class RichMsgActivity extends BaseActivity implements View.OnClickListener {
	private static final String TAG = RichMsgActivity.class.getSimpleName();

	/**
	 * Intent extra keys; a missing USERID leaves userId at 0, and a missing or empty NAME keeps
	 * the layout's own title.
	 */
	public static String extraUserId = "USERID";
	public static String extraName = "NAME";
	/**
	 * Rows fetched per history page.
	 */
	static int pageSize = 5;

	private Button backButton;
	private TextView titleView;
	/** 标题 */
	private String title;
	/** 列表 */
	private PullToRefreshListView listView;
	/** 当前对话人id */
	private long userId = 0;
	/** 适配器 */
	RichMsgAdapter adapter;
	/** 数据列表 */
	private LinkedList<RichMsgItem> messages;
	int pageIndex = 0;
	private boolean firstLoad = true;
	private MessageHistoryTask loadTask = null;
	public static RichMsgActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rich_msg);
		instance = this;
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this, "onImChatMessagePush");
			EventBus.getDefault().register(this, "onQueryReChargeDetailResp");
		}
		userId = this.getIntent().getLongExtra(extraUserId, 0);
		title = this.getIntent().getStringExtra(extraName);
		Logger.info(TAG,"create");
		initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Clears the unread count for this conversation each time the screen loses focus, so
		// messages seen here are not counted as unread later.
		ChatDbUtil.clearUnreadCount(userManager.getFenberixId(), userId,17);
		EventBus.getDefault().unregister(this);
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(progressDialog!=null)
			progressDialog.dismiss();
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this, "onImChatMessagePush");
			EventBus.getDefault().register(this, "onQueryReChargeDetailResp");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		instance = null;
	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		if (CharSequenceUtil.isNotEmpty(title)) {
			titleView.setText(title);
		}
		listView = (PullToRefreshListView) findViewById(R.id.mListview);
		// Only pulling down from the top triggers the refresh listener.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		messages = new LinkedList<RichMsgItem>();
		// The adapter holds this same list instance, so changes to messages appear after
		// notifyDataSetChanged.
		adapter = new RichMsgAdapter(this, messages,progressDialog);

		listView.setAdapter(adapter);
		ListView lv = listView.getRefreshableView();
		lv.setDividerHeight(24);
		// First page: pageSize rows from offset 0.
		loadMessages(pageSize, 0);
		listView.setOnRefreshListener(new RichMsgRefreshListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Loads one page for the given limit and offset; doInBackground runs the database query off
	 * the UI thread and onPostExecute merges the rows on it.
	 */
	private class MessageHistoryTask extends AsyncTask<Void, Void, List<RichMsgItem>> {
		private int limit;
		private int offset;

		public MessageHistoryTask(int limit, int offset) {
			this.offset = offset;
			this.limit = limit;
		}

		@Override
		protected List<RichMsgItem> doInBackground(Void... params) {
			return queryMessages(params);
		}

		protected List<RichMsgItem> queryMessages(Void... params) {
			List<RichMsgItem> datas = new LinkedList<RichMsgItem>();

			datas = ChatDbUtil.getRichMsgs(RichMsgActivity.this,
					userManager.getFenberixId(), userId, limit, offset);

			return datas;
		}

		protected void showMessages(List<RichMsgItem> datas) {
			// Ends the pull-to-refresh spinner even when the page is empty, so an exhausted
			// history still releases the gesture.
			if (listView.isRefreshing()) {
				listView.onRefreshComplete();
			}
			if (datas.size() > 0) {
				// addFirst per item reverses the page: rows [a, b, c] end up as c, b, a at the top
				// of the list.
				for (RichMsgItem item : datas) {
					messages.addFirst(item);
				}

				adapter.notifyDataSetChanged();
				ListView lv = listView.getRefreshableView();
				// Selecting index datas.size() keeps the row that was on top before the insert in
				// view; after 5 new rows it selects position 5.
				lv.setSelection(datas.size());
			}
		}

		@Override
		protected void onPostExecute(List<RichMsgItem> result) {
			this.showMessages(result);
		}

	}

	/**
	 * A running load wins and the new request is dropped; a pending one is cancelled and replaced;
	 * a finished task is simply replaced.
	 */
	final void loadMessages(int limit, int offset) {
		if (loadTask != null) {
			switch (loadTask.getStatus()) {
			case RUNNING:
				return;
			case PENDING:
				loadTask.cancel(false);
				break;
			}
		}
		loadTask = new MessageHistoryTask(limit, offset);
		loadTask.execute();
	}

	/** 接收好友消息 */
	public void onImChatMessagePushMainThread(ImChatMessagePush content) {
		try {
			// The push body is UTF-8 JSON; it is parsed once as Respond only to read msgType, then
			// again as RichPush when that type is 702.
			String respond = new String(content.getData(), "UTF-8");
			Gson gson = new Gson();
			Respond p = gson.fromJson(respond, Respond.class);
			if (p.getMsgType() == 702) {
				// 富媒体消息
				RichPush msg = gson.fromJson(respond, RichPush.class);
				// 显示富媒体消息
				RichMsgItem chatItem = new RichMsgItem();
				chatItem.setFenberixId(userManager.getFenberixId());
				// A time row goes in before every pushed message.
				chatItem.setType(2);// 时间
				chatItem.setTime(System.currentTimeMillis());
				chatItem.setUserId(msg.getMsgObject().getFenberixId());
				messages.add(chatItem);

				RichMsgItem item = new RichMsgItem();
				item.setFenberixId(userManager.getFenberixId());
				item.setUserId(msg.getMsgObject().getFenberixId());
				// Row type is 0 when the push carries more than one item, otherwise 3 if the
				// single item's singletonType is 1, else 1. Example: two items give 0; one item
				// with singletonType 1 gives 3.
				int type = msg.getMsgObject().getItems().size() > 1 ? 0
						: msg.getMsgObject().getItems().get(0)
								.getSingletonType() == 1 ? 3 : 1;
				item.setType(type);
				// The whole raw JSON is kept as the row content, not just the item list.
				item.setContent(respond);
				item.setTime(System.currentTimeMillis());// 时间
				// Live messages go to the end of the list, while history pages go to the front.
				messages.add(item);
				adapter.notifyDataSetChanged();
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/** 充值详情返回 */
	public void onQueryReChargeDetailRespMainThread(
			QueryReChargeDetailResp content) {
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		// resultCode is the request status and result the query status; a successful request with
		// a failed query does nothing beyond closing the dialog.
		if (!content.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
			ToastUtil.showToast(this, content.getResultMsg());
			return;
		}
		if (content.getResult().equals(AppConstants.CODE_SUCCESS)) {
			Intent intent = new Intent(this, OrderdetailActivity.class);
			// gameId is also sent as its own extra, besides the info object that holds it.
			intent.putExtra("info", content.getQueryReChargeDetailInfo());
			intent.putExtra("gameId", content.getQueryReChargeDetailInfo()
					.getGameId());
			startActivity(intent);
		}
	}
}
