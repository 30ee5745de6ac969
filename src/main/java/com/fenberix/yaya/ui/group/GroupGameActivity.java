/*
 * Lists a group's downloadable games in a list that can be pulled from both ends, asking for 6
 * items per page starting at page 0. Replies arrive over EventBus. A non-empty successful page
 * replaces the list when page is 0 and is appended otherwise, then every item's download status is
 * recomputed and page moves forward. Download events recompute all statuses. Download progress
 * notices redraw the progress of the row whose tag is the download URL, at most about once a
 * second. A missing "groupid" extra closes the screen before anything registers.
 */
package com.fenberix.yaya.ui.group;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.GroupEsbLogic;
import com.fenberix.yaya.logic.model.DownloadEvent;
import com.fenberix.yaya.logic.model.DownloadNotifyEvent;
import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryApkInfo;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupApksResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.service.GameDownloadManager;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.GroupGameListAdapter;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.TextUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GroupGameActivity extends BaseActivity implements View.OnClickListener {

   private TextView titleText;

    private TextView emptyText;

    private PullToRefreshListView listView;
    
    private GroupGameListAdapter apkAdapter;

    private long groupId;

    private String tag = GroupGameActivity.class.getSimpleName();

    /**
     * Index of the next page to request. It only advances after a successful, non-empty reply.
     */
    int page = 0;

    private int pageSize = 6;

    /**
     * The adapter is given this same list, which is changed in place and then handed back to it
     * through setApkList.
     */
    private List<QueryApkInfo> apkInfos = new ArrayList<QueryApkInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.department_manager_activity);
        groupId = getIntent().getLongExtra("groupid", -1);
        if (groupId == -1) {
            showToast(getString(R.string.lack_of_data));
            finish();
            return;
        }
        // Registration happens only after the group id is checked, because the early return above
        // skips it.
        EventBus.getDefault().register(this, "onQueryGroupApksInfoResp");
        EventBus.getDefault().register(this, "onDownloadEvent");
        EventBus.getDefault().register(this, "onDownloadNotifyEvent");
        initViews();
        loadApks();
    }

    /**
     * Asks for the current page, and each call sets the empty view back to the loading text.
     */
    final void loadApks() {
        GroupEsbLogic.queryGroupApksInfoReq(loginSession.getUserId(), groupId, page, pageSize,getContext());
        emptyText.setText(getString(R.string.loading_data));
        emptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_friend_icon, 0, 0);
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.txt_title);
        emptyText = (TextView) findViewById(R.id.txt_no_data);
        listView = (PullToRefreshListView) findViewById(R.id.listView);

        titleText.setText(getString(R.string.group_game));
        emptyText.setText(getString(R.string.loading_data));
        emptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_friend_icon, 0, 0);
        
        listView.getRefreshableView().setDivider(null);
        // A cache color hint of 0 makes the list's scroll background transparent.
        listView.getRefreshableView().setCacheColorHint(0);
        listView.setEmptyView(emptyText);
        // BOTH makes pulling down and pulling up both call GroupGamePullListener.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new GroupGamePullListener(this));
        apkAdapter = new GroupGameListAdapter(this, apkInfos);
        listView.setAdapter(apkAdapter);
    }
    
    /**
     * One timestamp is shared by all downloads. For example, an update at 1000 ms is drawn, one at
     * 1800 ms is dropped, and one at 2001 ms is drawn, whichever game each belongs to.
     */
    private long lastUpdateTime = 0;
    public void onDownloadNotifyEventMainThread(DownloadNotifyEvent event) {
    	 // Only type "0" notices with a non-blank download URL move a progress bar.
    	 if(event.getType().equals("0")){
         	QueryGameInfo queryGameInfo = event.getInfo();
             if(queryGameInfo != null && TextUtil.isNotBlank(queryGameInfo.getDownUrl())){
                 if(listView != null){
                     // refresh the progress at most once per second
                     if(System.currentTimeMillis() - lastUpdateTime <= 1000){
                         return;
                     }
                     lastUpdateTime = System.currentTimeMillis();
                     // Rows are found by their tag, which is the download URL. A row that is not
                     // on screen is not found.
                     View view = listView.findViewWithTag(queryGameInfo.getDownUrl());
                     if(apkAdapter != null){
                         apkAdapter.updateProgress(view, event.getDownloadedSize(), event.getTotalSize());
                     }
                 }
             }
         }
    }
    
    public void onDownloadEventMainThread(DownloadEvent event) {
		// Statuses are recomputed for every item on every download event, not just the game that
		// changed.
		if (apkAdapter != null) {
			fillGameStatus();
			apkAdapter.setApkList(apkInfos);
		}
	}
    
    private void fillGameStatus(){
    	// Each item must carry a non-null game info. Its download URL is copied in first so the
    	// status check can use it.
    	for(int i=0;i<apkInfos.size();i++){
        	QueryApkInfo apkInfo = apkInfos.get(i);
        	QueryGameInfo gameInfo = apkInfo.getQueryGameInfo();
        	gameInfo.setDownUrl(apkInfo.getDownUrl());
            gameInfo.setStatus(GameDownloadManager.checkDownloadStatus(GroupGameActivity.this, gameInfo,true));
            apkInfo.setQueryGameInfo(gameInfo);
        	apkInfos.set(i, apkInfo);
        }
    }

    public void onQueryGroupApksInfoRespMainThread(QueryGroupApksResp resp) {
        Log.d(tag, "QueryGroupApksResp:" + resp);
        // The refresh indicator is stopped before any result check, so it stops on every outcome.
        listView.onRefreshComplete();
        if (GuildUtils.checkResult(resp, true, GroupGameActivity.this)) {
            return;
        }
        
        if (GuildUtils.isSuccessCode(resp.getResult())) {
            if (resp.getQueryApkInfos() != null && resp.getQueryApkInfos().size() > 0) {
                 // Page 0 replaces the list and later pages append to it.
                 if (page == 0) {
                    apkInfos.clear();
                }
                apkInfos.addAll(resp.getQueryApkInfos());
                fillGameStatus();
                apkAdapter.setApkList(apkInfos);
                page++;
            } else {
                // An empty page after the first one means the end was reached, so the user gets a
                // toast. The empty text only shows while the list itself is empty, because it is
                // the list's empty view.
                if (page != 0) {
                    showToast(R.string.data_over);
                }
                emptyText.setText(getString(R.string.group_no_game));
                emptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_game_icon, 0, 0);
            }
        } else {
        	// A failed result shows the server message with the network icon.
        	emptyText.setText(resp.getMsg());
            emptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_network_icon, 0, 0);
        }
       
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_back:
            finish();
            break;
        default:
            break;
        }
    }

}
