/*
 * Shows a group's game gift packs in a list with pinned section headers: pulling down refreshes
 * and pulling up loads more, 8 per page starting at page 0. Each load sends a new requestId, and
 * the reply arrives over EventBus. On success, page 0 clears the list and the shared gift map,
 * then GuildUtils.buildGiftList turns the reply into rows, header rows included. Tapping a
 * non-header row opens that gift's details, and the search button opens a search screen with the
 * keyword and group id. The static loaded flag and gift map are reset each time the screen is
 * created.
 */
package com.fenberix.yaya.ui.group;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.LbLogic;
import com.fenberix.yaya.logic.model.NewsGiftInfo;
import com.fenberix.yaya.network.tlv2.protocol.news.QueryGameGiftsResp;
import com.fenberix.yaya.network.tlv2.protocol.news.QueryGiftInfo;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.GiftDetailActivity;
import com.fenberix.yaya.ui.GuildMyGiftActivity;
import com.fenberix.yaya.ui.adapter.GiftListAdapter;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.PinnedSectionListView;
import com.fenberix.yaya.view.widget.PullToRefreshView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 礼物
 */
public class GroupGiftActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	private long groupId;
	
	private PinnedSectionListView listView;
	
	private GiftListAdapter giftAdapter;
	
	private TextView emptyText;
	
	private Button searchButton;
	
	private PullToRefreshView refreshView;
	
	private EditText searchEdit;
	
	private View lineView;
	
	/**
	 * Public and static, so other classes can read it. It is reset to false on each creation.
	 */
	public static boolean loaded = false;

	private String tag = GroupGiftActivity.class.getSimpleName();
	
	/**
	 * Index of the next page to request. It advances only when a reply brings gifts.
	 */
	int page = 0;
	
	private int pageSize = 8;
	
	private List<NewsGiftInfo> giftList = new ArrayList<NewsGiftInfo>();
	
	String requestId = null;
	
	/**
	 * Shared static map, rebuilt in onCreate and cleared when a page-0 reply arrives.
	 */
	public static Map<String, QueryGiftInfo> giftMap;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_gift_activity);
		// Without a group id there is nothing to query, so the screen closes before it registers
		// for events.
		groupId = getIntent().getLongExtra("Groupid", -1);
		if (groupId == -1) {
			finish();
			return;
		}
		EventBus.getDefault().register(this, "onQueryGroupGameGiftsResp");
		loaded = false;
		giftMap = new HashMap<String, QueryGiftInfo>();
		initViews(); 
		loadGifts();
	}
	
	final void loadGifts(){
		// A new id is made for each request, and loading text is shown until the reply arrives.
		requestId = UuidUtil.generateUuid();
		LbLogic.queryGameGift(loginSession.getUserId(),groupId,page, pageSize,"1","1",requestId);
		emptyText.setText(R.string.loading_data);
		emptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.loading_data_icon, 0, 0);
	}
	
	
	private void initViews(){
		
		lineView = findViewById(R.id.view_line);//横线
		
		// The divider line stays hidden until gifts have loaded.
		lineView.setVisibility(View.INVISIBLE);
		
		emptyText = (TextView) findViewById(R.id.empty_view);
		
		searchEdit = (EditText)findViewById(R.id.et_sreach);
		
		searchButton = (Button)findViewById(R.id.btn_search);
		
		searchButton.setOnClickListener(this);
		
		listView = (PinnedSectionListView) findViewById(R.id.listView);
		
		listView.setCacheColorHint(0);
		
		giftAdapter = new GiftListAdapter(giftList, this);
		
		listView.setSelector(getResources().getDrawable(R.drawable.list_selector_bg2));
		listView.setShadowVisible(false);
		listView.setAdapter(giftAdapter);
		listView.setOnItemClickListener(this);
		
		refreshView = (PullToRefreshView) findViewById(R.id.scrollView);
		refreshView.setOnFooterRefreshListener(new GroupGiftFooterListener(this));
		refreshView.setOnHeaderRefreshListener(new GroupGiftHeaderListener(this));
	}
	
	/**
	 * 获取礼物返回
	 * @param resp
	 */
	public void onQueryGroupGameGiftsRespMainThread(QueryGameGiftsResp resp){
		Log.d(tag, "QueryGroupGiftsResp:"+resp);	
		refreshView.onFooterRefreshComplete();
		refreshView.onHeaderRefreshComplete();
		// A transport failure shows the message in a toast and in the empty view, and returns
		// before the loading dialog is dismissed.
		if(resp.getResultCode() != AppConstants.CODE_SUCCESS){
			ToastUtil.showToast(GroupGiftActivity.this, resp.getResultMsg());
			emptyText.setText(resp.getResultMsg());
			return;
		}
		if(GuildUtils.isSuccessCode(resp.getResult())){
			if (resp.getQueryGiftInfos() != null&&
					resp.getQueryGiftInfos().size() > 0) {
				
				// Page 0 means a fresh load, so the old rows and the map are dropped before the
				// new rows go in.
				if (page == 0) {
					giftList.clear();
					giftMap.clear();
				} 
				// The built list mixes header rows and gift rows, and onItemClick tells them apart
				// by TYPE_HEAD.
				giftList.addAll(GuildUtils.buildGiftList(resp.getQueryGiftInfos()));
				Log.d(tag,  "Data->"+giftList);
				giftAdapter.setGifts(giftList);
				page++;
				emptyText.setVisibility(View.GONE);
				lineView.setVisibility(View.VISIBLE);
			} else {
				// An empty reply with nothing loaded shows the no-gifts state. An empty reply
				// after earlier pages only shows a toast. For example, a first reply of 8 gifts
				// sets page to 1, and an empty second reply then gives the data_over toast.
				if(giftList.size()==0){
					emptyText.setText(TextUtil.getString2(R.string.current_have_not_gifts));
					emptyText.setVisibility(View.VISIBLE);
					lineView.setVisibility(View.INVISIBLE);
					emptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_icon, 0, 0);
				}
				if(giftList.size()!=0&&page!=0){
					//已加载全部礼包
					showToast(R.string.data_over);
				}
			}
		} else {
			// A failed business result shows the error text, the network icon and the server
			// message.
			emptyText.setText(getString(R.string.loading_error2));
			emptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_network_icon, 0, 0);
			//获取结果码出错
			showToast(""+resp.getMsg());
			lineView.setVisibility(View.INVISIBLE);
		}
		// Reached on every path except the result-code return above.
		loadingDialog.dismiss();
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_my_gift:
			startActivity(new Intent(this,GuildMyGiftActivity.class));
			break;
		case R.id.btn_search:
			String keyWord = searchEdit.getText().toString();
			// A blank keyword only gives a toast. Otherwise the keyboard is hidden before the
			// search screen opens.
			if(TextUtil.isNotBlank(keyWord)) {
				InputUtil.hideSoftInput(searchEdit);
				Intent intent = new Intent(getContext(), GroupGiftSearchActivity.class);
				intent.putExtra(GroupGiftSearchActivity.EXTRA_KEYWORD, keyWord);
				intent.putExtra(GroupGiftSearchActivity.EXTRA_GROUP_ID, groupId);
				startActivity(intent);
			}else{
				showToast(TextUtil.getString2(R.string.content_is_null));
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position is used directly as an index into giftList, the same list the adapter shows.
		// Header rows do nothing when tapped.
		if(giftList.get(position).getType() != NewsGiftInfo.TYPE_HEAD){
			Intent intent = new Intent(this,GiftDetailActivity.class);
			intent.putExtra("id",giftList.get(position).getInfo().getGiftCollectId());
			intent.putExtra("groupId",groupId);
			startActivity(intent);
		}
	}

	
}
