/*
 * Shows the audience of a live room. A CursorLoader reads up to 50 rows whose isGuest is not 0
 * from the online content provider, and a SimpleCursorAdapter with a custom view binder fills each
 * row. A footer shows the guest count from OnlineEvent, and tapping a row opens a profile dialog
 * for that user. The fragment registers with EventBus in onCreate and unregisters in onDestroy;
 * its handlers cache host and room info, page guard users into a list and switch the empty view
 * between its states.
 */
package com.fenberix.yaya.ui.room;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.eventbus.event.OnlineEvent;
import com.fenberix.yaya.logic.model.EventMsg;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryRoomBaseInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserBaseInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryUserShowDetailResp;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.QueryRoomGuardResp;
import com.fenberix.yaya.network.tlv2.protocol.room.guard.RoomGuardUserInfo;
import com.fenberix.yaya.provider.OnlineColumns;
import com.fenberix.yaya.ui.BaseFragment;
import com.fenberix.yaya.ui.chat.adapter.BaseListAdapter;
import com.fenberix.yaya.ui.chat.adapter.ViewHolder;
import com.fenberix.yaya.ui.dialog.UserProfileDialog;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.view.widget.YayaEmptyView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频直播间 在线观众界面
 *
 */
public class RoomOnlineFragment extends BaseFragment implements LoaderManager.LoaderCallbacks, View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String TAG = RoomOnlineFragment.class.getSimpleName();

    /** 在线观众List. */
    private ListView listView;

    /**
     * Every handler checks it for null before use; onClick only reaches it once a handler has set
     * this fragment as its click listener.
     */
    private YayaEmptyView emptyView;

    private SimpleCursorAdapter adapter;

    public AppPreferences imageHelper;

    /** 底部在线观众. */
    private TextView footerCount;

    /** 页数. */
    private int page = 0;

    /** 主播基本信息. */
    private QueryUserBaseInfo chairInfo;

    /** 房间基本信息. */
    private QueryRoomBaseInfo roomInfo;

    /**
     * The progress dialog.
     */
    public ProgressDialog progressDialog;

    /** 每页多少条数据. */
    private int pageSize = 16;

    /**
     * Accumulates guard users across pages; cleared only when a page-0 response carries data.
     */
    private List<RoomGuardUserInfo> guardUsers = new ArrayList<RoomGuardUserInfo>();

    private GuardAdapter guardAdapter;

    private void loadPage() {

    }

    /**
     * The callbacks are raw-typed, so the data is cast to the Cursor that onCreateLoader's
     * CursorLoader delivers.
     */
    @Override
    public void onLoadFinished(Loader loader, Object data) {
        bindCursor(loader, (Cursor) data);
    }

    /**
     * 创建一个新的实例的fragment，并以房间id作为初始参数.
     *
     * @param roomId the room id
     * @return the room online fragment
     */
    public static RoomOnlineFragment newInstance(Long roomId) {
        // The room id is stored under the key roomId; passing a null Long fails when putLong
        // unboxes it.
        RoomOnlineFragment fragment = new RoomOnlineFragment();
        Bundle args = new Bundle();
        args.putLong("roomId", roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.room_online_fragment, container, false);

        // 通用对话框
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        imageHelper = new AppPreferences(getActivity());

        listView = (ListView) root.findViewById(R.id.list);
        // Columns and view ids pair up by position, and the cursor stays null until the loader
        // delivers one. The binder reads its columns by name, so the pairing only matters for
        // views it declines, here tv_nickName and iv_privilege_icon, which SimpleCursorAdapter
        // binds itself.
        adapter = new SimpleCursorAdapter(
                getActivity(),
                R.layout.room_online_item,
                null,
                new String[]{"nickname", "iconUrl", "role",
                        "rank", "vipUrl", "sex", "personalMedalIcon"},
                new int[]{R.id.tv_nickName, R.id.iv_head_icon, R.id.iv_weath_icon,
                		 R.id.iv_privilege_icon, R.id.iv_vip, R.id.iv_armour_icon, R.id.iv_personal_medal_icon}, 0);
        adapter.setViewBinder(new CursorViewBinder());
        View footer = LayoutInflater.from(getActivity()).inflate(R.layout.room_online_fooder, null);
        bindFooter(footer);
        // The footer is added before setAdapter because older platform versions of ListView reject
        // footers added after an adapter is set.
        listView.addFooterView(footer);
        // 设置适配器
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Loader id 0 is reused if the view is recreated, and results arrive through
        // onLoadFinished.
        getLoaderManager().initLoader(0, null, this);
        loadPage();
        return root;
    }

    /**
     * 显示底部数量
     *
     * @param convertView the convert view
     */
    private void bindFooter(View convertView) {
        footerCount = (TextView) convertView.findViewById(R.id.tv_count_foot);
    }

    /**
     * 用户展示详情查询结果.
     *
     * @param resp the resp
     */
    public void onQueryUserShowDetailRespMainThread(QueryUserShowDetailResp resp) {
        Log.d(TAG, resp.toString());
        // On any non-success result the previously stored chairInfo and roomInfo stay unchanged.
        if (resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
            chairInfo = resp.getChairBaseInfo();
            roomInfo = resp.getRoomBaseInfo();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.emptyView:
                // Status 9 is the state set when a guard response had no users, so tapping posts
                // an EventMessage instead of reloading; status 7, set on errors, retries through
                // loadPage.
                if (emptyView.getStatus() == 9) {
                    EventBus.getDefault().post(new EventMessage(148, null));
                } else {
                    loadPage();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The footer row has no data, so tapping it yields null here; that exception, and one
            // from a missing column, is caught and only printed.
            Cursor fromCursor = (Cursor) listView.getItemAtPosition(position);
            Long to = fromCursor.getLong(fromCursor.getColumnIndex("fenberixId"));
            String appId = fromCursor.getString(fromCursor.getColumnIndex("appId"));
            new UserProfileDialog(getActivity(), to, appId).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true for the five image views it fills itself and false otherwise, letting
     * SimpleCursorAdapter bind the rest in its default way.
     */
    private class CursorViewBinder implements SimpleCursorAdapter.ViewBinder {

        @Override
        public boolean setViewValue(View view, Cursor cursor, int i) {
            boolean status = true;
            switch (view.getId()) {
                case R.id.iv_head_icon:
                    ImageView head = (ImageView) view;
                    String iconUrl = cursor.getString(cursor.getColumnIndex("iconUrl"));
                    ImageLoaderUtils.displayImage(iconUrl, head, DisplayOptions.girlVoiceOptions());
                    break;
                case R.id.iv_vip:
                    ImageView vip = (ImageView) view;
                    String vipIconUrl = cursor.getString(cursor.getColumnIndex("vipUrl"));
                    ImageLoaderUtils.displayImage(vipIconUrl, vip, DisplayOptions.blankOptions());
                    break;
                case R.id.iv_personal_medal_icon:
                	ImageView personalMedal = (ImageView) view;
                    String personalMedalIcon = cursor.getString(cursor.getColumnIndex("personalMedalIcon"));
                    // Rows are recycled, so hiding the view when there is no medal stops a
                    // previous row's icon from showing.
                    if (CharSequenceUtil.isNotEmpty(personalMedalIcon)) {
                        personalMedal.setVisibility(View.VISIBLE);
                        ImageLoaderUtils.displayImageWithOptions(personalMedalIcon, personalMedal, DisplayOptions
                                        .buildOptions(R.color.transparent, 0)
                        );
                    } else {
                        personalMedal.setVisibility(View.GONE);
                    }
                	break;
                case R.id.iv_armour_icon:
                    ImageView role = (ImageView) view;
                    // Sex and role are narrowed to bytes before asking the SDK for the role badge
                    // URL; an empty URL hides the badge.
                    byte sex = (byte) cursor.getInt(cursor.getColumnIndex("sex"));
                    byte userRole = (byte) cursor.getInt(cursor.getColumnIndex("role"));
                    Log.d(TAG, "role:" + userRole);
                    String roleUrl = FenberixLive1.getInstance(getActivity()).getRoleUrl(userRole, sex);
                    if (CharSequenceUtil.isNotEmpty(roleUrl)) {
                        role.setVisibility(View.VISIBLE);
                        ImageLoaderUtils.displayImageWithOptions(roleUrl, role, DisplayOptions.headCornerOptions());
                    } else {
                        role.setVisibility(View.GONE);
                    }
                    break;
                case R.id.iv_weath_icon:
                    ImageView wealth = (ImageView) view;
                    String rank = cursor.getString(cursor.getColumnIndex("rank"));
                    // Wealth, charmLevel and charmUrl are not in the adapter's from list but are
                    // read here, so they must stay in the loader projection.
                    int wealthEx = cursor.getInt(cursor.getColumnIndex("Wealth"));
                    int charmEx = cursor.getInt(cursor.getColumnIndex("charmLevel"));
                    String charmRank = cursor.getString(cursor.getColumnIndex("charmUrl"));
                    // The higher level wins and ties go to charm: wealth 5 and charm 3 show the
                    // rank icon, wealth 4 and charm 4 show charmUrl, and both 0 hide the view.
                    if (wealthEx == 0 && charmEx == 0) {
                        wealth.setVisibility(View.GONE);
                    } else {
                        if (wealthEx > charmEx) {
                            ImageLoaderUtils.displayImage(rank, wealth,
                                    DisplayOptions.walletIconOptions());
                        } else {
                            ImageLoaderUtils.displayImage(charmRank, wealth,
                                    DisplayOptions.walletIconOptions());
                        }
                        wealth.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    status = false;
                    break;
            }
            return status;
        }
    }

    private class GuardAdapter extends BaseListAdapter<RoomGuardUserInfo> {

        protected GuardAdapter() {
            super(null, null, 0);
        }

        @Override
        public void bindView(ViewHolder holder, RoomGuardUserInfo imgv, int i) {
            ImageView wealth = (ImageView) holder.findView(R.id.iv_wealth);
            ImageView icon = (ImageView) holder.findView(R.id.iv_icon);
            ImageView rank = (ImageView) holder.findView(R.id.iv_rank);
            TextView nickName = (TextView) holder.findView(R.id.tv_nickName);
            ImageLoaderUtils.displayImageWithOptions(imgv.getGuardMedalIcon(), rank, DisplayOptions.buildOptions(
                    R.color.transparent, 0));
            ImageLoaderUtils.displayImageWithOptions(imgv.getWealthUrl(), wealth, DisplayOptions
                            .walletIconOptions());
            ImageLoaderUtils.displayImageWithOptions(imgv.getIconUrl(), icon, DisplayOptions
                    .headCornerOptions());
            // Concatenating with an empty string turns a null nickname into the text null instead
            // of throwing.
            nickName.setText("" + imgv.getNickname());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens here, before onCreateView has set footerCount, listView and
        // adapter.
        registerEvents();
    }

    private void registerEvents() {
        // With EventBus 2's named registration each handler is found by this prefix, and the
        // MainThread suffix makes it run on the UI thread.
        EventBus.getDefault().register(this, "onQueryRoomGuardResp");
        EventBus.getDefault().register(this, "onQueryUserShowDetailResp");
        EventBus.getDefault().register(this, "onOnlineEvent");
        EventBus.getDefault().register(this, "onEventMsg");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes all four registrations made in registerEvents.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // Keeps rows whose isGuest is not 0, ordered by role ascending, then vip, Wealth and mTime
        // descending, so among users of equal role the higher vip comes first and the most recent
        // mTime breaks remaining ties; the trailing limit 50 travels inside the sort string.
        return new CursorLoader(getActivity(), OnlineColumns.CONTENT_URI, new String[]{
                "_id", "fenberixId", "nickname",
                "iconUrl", "Wealth", "rank", "role",
                "mTime", "charmUrl", "charmLevel",
                "vip", "vipUrl", "sex", "appId",
                "isGuest", "personalMedalIcon"
        }, "isGuest!=?", new String[]{"0"}, "role ASC,vip DESC,Wealth DESC,mTime DESC limit 50");
    }

    public void bindCursor(Loader<Cursor> cursorLoader, Cursor cursor) {
        // swapCursor does not close the old cursor; the loader that owns it does.
        adapter.swapCursor(cursor);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Drops the cursor so the adapter stops reading one the loader is about to close.
        adapter.swapCursor(null);
    }

    public void onOnlineEventMainThread(OnlineEvent onlineEvent){
        // Needs footerCount, which is bound in onCreateView.
        footerCount.setText(String.format(getString(R.string.audience_title_fooder), Integer.valueOf(onlineEvent.getGuestCount())));
    }

    public void onQueryRoomGuardRespMainThread(QueryRoomGuardResp resp) {
        // When checkResult returns true the response is handled like a failure: error status 7 and
        // a clickable empty view for retry.
        if (GuildUtils.checkResult(resp, false, getActivity())) {
            if (emptyView != null) {
                emptyView.setStatus(7);
                emptyView.setOnClickListener(this);
            }

        } else {
            if (GuildUtils.isSuccessCode(resp.getResult())) {
                if (resp.getGuardUserInfos() != null && resp.getGuardUserInfos().size() > 0) {
                    // Page 0 replaces the list and later pages append.
                    if (page == 0) {
                        guardUsers.clear();
                    }
                    guardUsers.addAll(resp.getGuardUserInfos());
                    if (guardAdapter != null) {
                        guardAdapter.notifyDataSetChanged();
                    }
                    page++;
                    // A full page of 16 calls loadPage again; e.g. 16 users then 5 users gives two
                    // responses, page ends at 2 and guardUsers holds 21.
                    if (resp.getGuardUserInfos().size() == pageSize) {
                        loadPage();
                    }
                } else {// 无守护
                    if (emptyView != null) {
                        // Reached even on a later page, when earlier users are already listed.
                        emptyView.setStatus(9);
                        emptyView.setOnClickListener(this);
                    }
                }
            } else {
                if (emptyView != null) {
                    emptyView.setStatus(7);
                    emptyView.setOnClickListener(this);
                }
            }
        }
    }

    public void onEventMsgMainThread(EventMsg eventMsg) {
        if (eventMsg.getType().equals(EventMsg.MSG_BUY_GUARD_SUCCESS)) {
            // Restarting at page 0 makes the next response replace the list instead of appending.
            page = 0;
            loadPage();
        }
    }
}
