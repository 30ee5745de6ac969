/*
 * Searches gifts by keyword for one group and shows the results in a pull-to-refresh list, one
 * page at a time. onCreate reads the keyword and group id from the intent, registers for search
 * replies and starts a search at once if a keyword was passed. The search button resets paging and
 * searches again. searchGifts sends the current page, and onSearchGiftsRespMainThread merges each
 * reply into the shared gifts list that the adapter renders, advancing page only when a reply
 * holds items.
 */
package com.fenberix.yaya.ui.group;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.LbLogic;
import com.fenberix.yaya.network.tlv2.protocol.news.QueryGiftInfo;
import com.fenberix.yaya.network.tlv2.protocol.news.SearchGiftsResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.GiftVipListAdapter;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.util.TextUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GroupGiftSearchActivity extends BaseActivity implements View.OnClickListener {
	private String TAG = GroupGiftSearchActivity.class.getSimpleName();
	public static String EXTRA_KEYWORD = "keyword";
	public static String EXTRA_GROUP_ID = "groupId";
	private String keyword;
	long groupId;
	private PullToRefreshListView listView;
	private TextView emptyView;
	private GiftVipListAdapter  adapter;
	private EditText searchInput;
	List<QueryGiftInfo> gifts = new ArrayList<QueryGiftInfo>();
	private Button searchButton;
	/**
	 * Zero-based index of the next page to request. It grows only after a non-empty reply and is
	 * reset to 0 only by a search from the button.
	 */
	int page = 0;
	private int pageSize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gift_vip_activity);
		keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
		groupId = getIntent().getLongExtra(EXTRA_GROUP_ID, -1);
		// EventBus calls onSearchGiftsRespMainThread, which is the name given here plus the
		// main-thread suffix, so the handler runs on the UI thread and can change views directly.
		EventBus.getDefault().register(this, "onSearchGiftsResp");
		initViews();
		// A blank or absent keyword leaves the list empty until the user searches.
		if(TextUtil.isNotBlank(keyword)){
			searchGifts();
		}
	}
	
	final void searchGifts(){
		// Nothing is returned here. The reply is handled in onSearchGiftsRespMainThread, which
		// also replaces the loading text set below.
		LbLogic.searchGiftsReq(loginSession.getFenberixId(), groupId,"1",page,pageSize,keyword);
		emptyView.setText(TextUtil.getString2(R.string.loading));
		emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.loading_data_icon, 0, 0);
	}
	
	private void initViews() {
		searchInput = (EditText) findViewById(R.id.et_sreach);
		searchButton = (Button) findViewById(R.id.btn_search);
		searchInput.setHint(getString(R.string.please_input_gift_id_or_gift_name));
		searchButton.setOnClickListener(this);
		searchInput.setText(keyword);
		
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		emptyView = (TextView) findViewById(R.id.emptyView);
		emptyView.setText(getString(R.string.loading_data));
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.getRefreshableView().setCacheColorHint(R.color.transparent);
		listView.getRefreshableView().setDivider(getResources().getDrawable(R.drawable.line_1));
		listView.getRefreshableView().setSelector(getResources().getDrawable(R.drawable.list_selector_bg2));
		listView.setEmptyView(emptyView);
		adapter = new GiftVipListAdapter(this,gifts);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new GroupGiftSearchPullListener(this));
		listView.getRefreshableView().setOnItemClickListener(new GroupGiftSearchItemClickListener(this));
	}
	
	public void onSearchGiftsRespMainThread(SearchGiftsResp resp){
		Log.d(TAG, "resp:"+resp);
		loadingDialog.dismiss();
		listView.onRefreshComplete();
		// When checkResult returns true, only the result message is shown and the list is left as
		// it was.
		if(GuildUtils.checkResult(resp,true,this)){
			emptyView.setText(resp.getResultMsg());
		}else{
			if(GuildUtils.isSuccessCode(resp.getResult())){
				if(resp.getQueryGiftInfos() != null  && resp.getQueryGiftInfos().size()>0){
					// Page 0 means a new search, so old results are replaced rather than appended.
					// For example, a first reply of 10 gifts leaves 10 entries and page 1, and a
					// second reply of 4 makes 14 entries and page 2.
					if(page==0){
						gifts.clear();
					}
					gifts.addAll(resp.getQueryGiftInfos());
					adapter.notifyDataSetChanged();
					page++;
				}else{
					// An empty reply after earlier pages means the results have run out. On page 0
					// it means the keyword matched nothing, so stale results from a previous
					// search are cleared.
					if(gifts.size()>0 && page != 0){
						showToast(R.string.data_over);
					}
					if(page==0){
						gifts.clear();
						adapter.notifyDataSetChanged();
					}
					emptyView.setText(R.string.search_no_data);
					emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data_icon, 0, 0);
				}
			}else{
				emptyView.setText(resp.getMsg());
				emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_network_icon, 0, 0);
				showToast(resp.getMsg());
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_search:
			// This local keyword shadows the field and is copied into it only when it is not
			// blank.
			String	keyword = GroupGiftSearchActivity.this.searchInput.getText().toString();
			if(TextUtil.isNotBlank(keyword)){
				this.keyword = keyword;
				// Resetting page makes the next reply replace the current list instead of
				// appending to it.
				this.page = 0;
				this.searchGifts();
				InputUtil.hideSoftInput(searchInput);
				loadingDialog.show();
			}else{
				showToast(TextUtil.getString2(R.string.content_is_null));
			}
			break;
		}
	}
}
