/*
 * Shows the user's prop package as a four-column grid and loads it page by page. onCreate
 * registers for the package-info reply, builds the grid, and then calls loadProps, which requests
 * the page at pageIndex when the network is up. Each successful reply appends its items to
 * propItems and advances pageIndex. While pages come back full, the reply handler calls loadProps
 * again, so the whole package arrives as a chain of requests.
 */
package com.fenberix.yaya.ui.mywallet;

import android.os.Bundle;
import android.util.Log;

import com.fenberix.live.sdk.logic.LiveLogic;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.network.tlv2.packet.girl.PackageUserInfo;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryUserPackageInfoResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.PropListAdapter;
import com.fenberix.yaya.ui.room.view.DividerItemDecoration;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;
import com.fenberix.yaya.view.widget.pulltorefreshRecycler.FullMeasureGridLayoutManager;
import com.fenberix.yaya.view.widget.pulltorefreshRecycler.PullRefreshRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyPropBagActivity extends BaseActivity {

    private List<PackageUserInfo> propItems = new ArrayList<PackageUserInfo>();
    private PullRefreshRecyclerView recyclerView;
    private PropListAdapter adapter;
    /**
     * Zero-based page counter sent with each request. While it is zero, the next reply replaces
     * propItems instead of appending to them.
     */
    int pageIndex = 0;
    private int pageSize = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_myprop_main);
        EventBus.getDefault().register(this, "onQueryUserPackageInfoResp");
        initViews();
        loadProps();
    }

    /*** 加载道具 */
    final void loadProps() {
        if (NetworkUtil2.isNetworkAvailable(this)) {
            // Once the request is sent, the empty text is set to 5. When offline, nothing is sent
            // and it is set to 1.
            LiveLogic.queryUserPackageInfoReq(userSession.getFenberixId(), "", pageIndex, pageSize);
            recyclerView.setEmptyText(5);
        } else {
            recyclerView.setEmptyText(1);
        }
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onDestroy()
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every handler registered in onCreate, so replies that arrive after the activity
        // is destroyed are not delivered here.
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        this.initTitleBar();
        recyclerView = (PullRefreshRecyclerView) findViewById(R.id.my_propbag_recyclerview);
        recyclerView.setVerticalScrollEnabled(false);
        recyclerView.setMode(PullRefreshRecyclerView.RefreshMode.PULL_FROM_START);
        recyclerView.setRefreshListener(new PropBagRefreshListener(this));
        recyclerView.getRecyclerView().setLayoutManager(
                new FullMeasureGridLayoutManager(this, 4));
        recyclerView.getRecyclerView().addItemDecoration(
                new DividerItemDecoration(this, R.color.black_50p));
        recyclerView.getRecyclerView().setHasFixedSize(true);
        recyclerView.setEmptyText(5);

        adapter = new PropListAdapter(propItems, this);
        recyclerView.getRecyclerView().setAdapter(adapter);
    }

    private void initTitleBar() {
        MyTitlebarView titlebarView = (MyTitlebarView) findViewById(R.id.tab_title_view);
        titlebarView.setTitle(getString(R.string.wallet_prop));
        titlebarView.setLeftIcon(R.drawable.btn_back_n);
        titlebarView.setLeftClickListener(new PropBagTitleListener(this));
    }

    /*** 查询用户的礼物包裹返回 */
    public void onQueryUserPackageInfoRespMainThread(QueryUserPackageInfoResp response) {

        Log.e("prop------", response + "");
        // The refresh indicator is stopped before any check, so it also ends on errors. A failing
        // result code leaves the list unchanged and shows no message.
        recyclerView.ptrLayout.refreshComplete();
        if (response.getResultCode().equals(AppConstants.CODE_SUCCESS)) {
            if (response.getResult().equals(AppConstants.CODE_SUCCESS)) {
                if (response.getPackageItems() != null) {
                    if (pageIndex == 0) {
                        propItems.clear();
                    }
                    propItems.addAll(response.getPackageItems());
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // With pageSize 10, a package of 23 items loads as pages 0, 1 and 2 holding
                    // 10, 10 and 3 items. The short third page stops the chain with pageIndex at
                    // 3. With exactly 20 items, a third request is still sent, and only a reply
                    // shorter than 10 ends the chain.
                    pageIndex++;
                    if (response.getPackageItems().size() == pageSize) {
                        loadProps();
                    }
                } else {
                    // A null item list sets empty text 3 and does not advance pageIndex.
                    recyclerView.setEmptyText(3);
                }

            } else {
                ToastUtil.showToast(MyPropBagActivity.this, response.getMsg());
            }
        }

    }

}
