/*
 * Shows the subjects of the circles the user follows in a pull-to-refresh list and keeps them in
 * step with the detail screen. loadSubjects posts a request tagged with a fresh uuid on the
 * EventBus, and the async subscriber sends it over HTTP only if that uuid is still the current
 * one. CircleSubjectsCallback and SubjectDetailCallback return results as handler messages, which
 * SubjectMessageCallback applies to subjects, maxId and the adapter. selectedPosition ties a
 * tapped row to the result code coming back from the detail screen.
 */
package com.fenberix.yaya.ui.yayaline;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.QuerySubject;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetSingleSubjectReq;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetUserCircleSubjectsReq;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseFragment;
import com.fenberix.yaya.ui.adapter.SubjectListAdapter;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.StatEvents;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 芽芽圈
 * 
 */
public class YayaLineTabFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    PullToRefreshListView listView;
    SubjectListAdapter adapter;
    TextView emptyView;

    /**
     * This is the list handed to the adapter in initViews. SubjectMessageCallback appends pages
     * and replaces rows in it, and onActivityResult removes rows.
     */
    List<QuerySubject> subjects = new ArrayList<QuerySubject>();
    // position of the subject opened in the detail screen, -1 if none
    int selectedPosition = -1;

    private View rootView;
    private String uuid;
    private AppPreferences accountInfo;

    /**
     * pageSize is the request count. A null maxId requests the first page; otherwise maxId holds
     * the id of the last loaded subject.
     */
    Long pageSize = 8L;
    Long maxId = null;

    /**
     * Sent as the request's incSelf flag; it defaults to 1 and the "incself" argument can override
     * it.
     */
    Integer incSelf = 1;

    /**
     * Nulled in onDestroy; both callbacks check for null before posting.
     */
    Handler handler = new Handler(new SubjectMessageCallback(this));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.yayaline_tab_all, container, false);
        accountInfo = new AppPreferences(getActivity());

        if (getArguments() != null) {
            // Read before the first loadSubjects call below, so the first request already uses the
            // argument value.
            incSelf = getArguments().getInt("incself", 1);
        }

        // Registration must come before loadSubjects, or the posted request would reach no
        // subscriber and never be sent.
        registerEventBus();
        initViews();
        loadSubjects(incSelf);

        return rootView;
    }

    private void initViews() {
        emptyView = (TextView) rootView.findViewById(R.id.emptyView);

        // A transparent spacer of height yayaline_tab_header; it shifts list positions, which
        // onItemClick corrects for.
        View headerView = new View(getActivity());
        headerView.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(
                R.dimen.yayaline_tab_header)));
        headerView.setBackgroundColor(Color.parseColor("#00000000"));

        listView = (PullToRefreshListView) rootView.findViewById(R.id.listView);
        // BOTH enables pull-down to refresh and pull-up for the next page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnItemClickListener(this);
        ((ListView) listView.getRefreshableView()).addHeaderView(headerView, null, false);
        ((ListView) listView.getRefreshableView()).setSelector(getResources().getDrawable(R.color.transparent));
        ((ListView) listView.getRefreshableView()).setDivider(getResources().getDrawable(R.color.transparent));
        ((ListView) listView.getRefreshableView()).setDividerHeight(DensityUtil.dip2px(getActivity(), 8.0F));

        listView.setEmptyView(emptyView);

        adapter = new SubjectListAdapter(getActivity(), subjects);
        adapter.setItemListener(new SubjectItemClickListener(this));
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new SubjectRefreshListener2(this));

        listView.setOnScrollListener(new YayaLineScrollListener());
        ((ListView) listView.getRefreshableView()).setOnTouchListener(new ScrollEventTouchListener(getActivity(), (ListView) listView.getRefreshableView()));

    }

    /**
     * @Title: registerEventBus
     * @Description:注册事件总线
     * @return void 返回类型
     */
    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check prevents double registration when onResume calls this again.
            // With this method name, the Async suffix of onGetUserCircleSubjectsReqAsync makes
            // EventBus run it on a background thread.
            EventBus.getDefault().register(this, "onGetUserCircleSubjectsReq");
        }
    }

    /**
     * 
     * @Title: loadSubjects
     * @Description: 加载帖子
     * @param includeMyself
     * @return void 返回类型
     */
    @SuppressWarnings("boxing")
    void loadSubjects(Integer includeMyself) {
        // A new uuid on each call makes any request posted earlier stale, so only the latest one
        // is sent.
        uuid = UuidUtil.generateUuid();
        GetUserCircleSubjectsReq userCircleSubjectsReq = new GetUserCircleSubjectsReq();
        userCircleSubjectsReq.setFenberixId(accountInfo.getFenberixId());
        userCircleSubjectsReq.setAppId(DeviceInfo.getAppId());
        userCircleSubjectsReq.setToken("pc");
        userCircleSubjectsReq.setCount(pageSize);
        userCircleSubjectsReq.setMaxId(maxId);
        userCircleSubjectsReq.setSinceId(null);
        userCircleSubjectsReq.setIncSelf(includeMyself);
        userCircleSubjectsReq.setUuid(uuid);

        // The empty view shows a loading state and cannot be tapped until a result arrives.
        emptyView.setText(R.string.loading_data);
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.loading_data_icon, 0, 0);
        emptyView.setOnClickListener(null);

        EventBus.getDefault().post(userCircleSubjectsReq);
    }

    /**
     * 
     * @Title: loadSubjectById
     * @Description: 根据subjectId查询单条subject
     * @param subjectId
     * @return void 返回类型
     */
    @SuppressWarnings("boxing")
    private void loadSubjectById(long subjectId) {
        GetSingleSubjectReq getSingleSubjectReq = new GetSingleSubjectReq();
        getSingleSubjectReq.setAppId(DeviceInfo.getAppId());
        getSingleSubjectReq.setFenberixId(accountInfo.getFenberixId());
        getSingleSubjectReq.setToken("pc");
        getSingleSubjectReq.setSubjectId(subjectId);

        // The HTTP call runs off the calling thread, and its reply reaches the list as handler
        // message 2.
        Thread thread = new Thread(new SubjectDetailTask(this, getSingleSubjectReq));
        thread.start();
    }

    /**
     * @Title: onGetUserCircleSubjectsReqAsync
     * @Description: 获取所关注的圈子的帖子
     * @param event
     * @return void 返回类型
     */
    public void onGetUserCircleSubjectsReqAsync(GetUserCircleSubjectsReq event) {

        // A request superseded by a newer loadSubjects call fails this match and is not sent.
        if (uuid.equals(event.getUuid())) {
            AsyncHttpClient.getUserCircleSubject(getActivity(), event, new CircleSubjectsCallback(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d("TEST", "result1:"+resultCode+"---requestCode:"+requestCode);
        // 22 is the request code used by both tap paths that open the detail screen.
        if (requestCode == 22) {
            switch (resultCode) {
                case 24:// reload the selected subject
                    Log.d("TEST", "CurrentPosition:"+selectedPosition);
                    if (selectedPosition != -1) {
                        // selectedPosition stays set until SubjectMessageCallback replaces the row
                        // and resets it.
                        loadSubjectById(subjects.get(selectedPosition).getId());
                    }
                    break;
                case 28:// remove the selected subject
                    if (selectedPosition != -1) {
                        // Removes by index, since selectedPosition is an int, and then clears the
                        // selection so a repeated result does nothing.
                        subjects.remove(selectedPosition);
                        adapter.updateSubjects(subjects);
                        selectedPosition = -1;
                    }
                    break;
                case 26:// refresh the whole list
                    // Switching to PULL_FROM_START before setRefreshing makes the refresh a
                    // pull-down, which clears maxId and reloads the first page; BOTH is then
                    // restored.
                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    listView.setRefreshing();
                    listView.setMode(PullToRefreshBase.Mode.BOTH);
                    break;
            }

        }

    }

    public void showToast(int resId) {
        Toast.makeText(getActivity(), getString(resId), Toast.LENGTH_SHORT).show();
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {

        // The empty view has this listener only after an error, and a tap restarts from the first
        // page.
        switch (v.getId()) {
            case R.id.emptyView:
                maxId = null;
                loadSubjects(incSelf);
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracting 2 maps list position 2 to subjects index 0; the spacer added in initViews is
        // one of the two leading rows.
        selectedPosition = position - 2;// 后面有一个headerView,所以现在减去他
        StatEvents.logEvent(getActivity(), StatEvents.eventCode46);
        Intent intent = new Intent(getActivity(), YayaLineSubjectInfoActivity.class);
        intent.putExtra("info", subjects.get(selectedPosition));
        startActivityForResult(intent, 22);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerEventBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        
        if (adapter != null) {
            // Playback is stopped whenever the fragment pauses.
            adapter.stopPlayback();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler's messages are cleared and the handler set to null, so network callbacks
        // that finish later drop their results.
        EventBus.getDefault().unregister(this);

        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    /**
     * Uses the same mode switch as result code 26 to trigger a first-page reload.
     */
    public void refreshList() {
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setRefreshing();
        listView.setMode(PullToRefreshBase.Mode.BOTH);
    }

}
