/*
 * Shows one ranking board for a date taken from the fragment arguments, as a pull-to-refresh list:
 * the charm board, the wealth board, or the bubble hot rank for any other type. onCreateView
 * builds the views, subscribes to EventBus and sends the first query. loadRanking sends each query
 * tagged with a fresh request UUID. The matching response handler then replaces the shared items
 * list that RankAdapter reads, and any response carrying a different UUID is ignored. Tapping a
 * row opens the user's profile, or the live room for a charm entry that is live.
 */
package com.fenberix.yaya.ui.list;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.ChairCharmBillboard;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryBubbleHotRankResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryChairCharmBillboardResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserWealthBillboardResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserWealthBillboard;
import com.fenberix.yaya.ui.BaseFragment;
import com.fenberix.yaya.ui.adapter.WrapContentLinearLayoutManager;
import com.fenberix.yaya.ui.room.LiveRoomActivity;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.StatEvents;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.pulltorefreshRecycler.FullMeasureStaggeredLayoutManager;
import com.fenberix.yaya.view.widget.pulltorefreshRecycler.PullRefreshRecyclerView;

import de.greenrobot.event.EventBus;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class RankListFragment extends BaseFragment {

    private View rootView;
    private PullRefreshRecyclerView recyclerView;
    private RankAdapter adapter;
    /**
     * Typed as Object because it holds entries from different response types. The adapter and the
     * click handler branch on each entry's concrete class, and every accepted response replaces
     * the whole list.
     */
    private List<Object> items = new ArrayList<>();
    private TextView rankText;
    private String TAG = RankingListFragment.class.getSimpleName();

    /**
     * Both date and type come from the arguments. type picks the query: "charm", "wealth", or
     * anything else for the bubble hot rank.
     */
    private String date;
    private AppPreferences userInfo;
    /**
     * UUID of the most recent request. The handlers compare each response against it, so responses
     * to earlier requests, or to queries sent by other instances listening on the same bus, are
     * dropped.
     */
    private String requestUuid;
    private String type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.ranking_child_list_fragment, container, false);
        // getArguments() must be non-null and carry "date" and "type". type is dereferenced
        // without a null check in loadRanking and updateRankText.
        date = getArguments().getString("date");
        type = getArguments().getString("type");
        userInfo = new AppPreferences(getActivity());
        initViews();
        // Subscribing before the first query is sent means its response cannot be published before
        // this fragment is listening.
        registerEventBus();
        loadRanking();
        return rootView;
    }

    private void initViews() {
        recyclerView = (PullRefreshRecyclerView) rootView.findViewById(R.id.recyclerView);
        // Only pull-down is enabled, and it re-runs loadRanking. The pull-up callback below is
        // empty, so the list never loads further entries.
        recyclerView.setMode(PullRefreshRecyclerView.RefreshMode.PULL_FROM_START);
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        // A staggered manager with a single span lays the rows out as one vertical column.
        recyclerView.getRecyclerView().setLayoutManager(new FullMeasureStaggeredLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.getRecyclerView().setHasFixedSize(true);
        recyclerView.setEmptyText(5);
        adapter = new RankAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(new PullRefreshRecyclerView.RefreshListener() {
            @Override
            public void onPullDownToRefresh(PtrFrameLayout refreshView) {
                loadRanking();
            }

            @Override
            public void onPullUpToRefresh(PullRefreshRecyclerView refreshView) {

            }
        });

        // This is the tv_rank view in the fragment layout, separate from the row holder's field of
        // the same name.
        rankText = (TextView) rootView.findViewById(R.id.tv_rank);
    }

    /**
     * 根据排名显示提示语，排名为空时隐藏
     */
    private void updateRankText(Integer rank) {
        // Users flagged by needLogin never see the hint, whatever rank is passed.
        if (YayaApplication.needLogin) {
            rankText.setVisibility(View.GONE);
        } else {
            if (rank == null) {
                rankText.setVisibility(View.GONE);
            } else if (rank == 0) {
                rankText.setText(getString(R.string.first_rank));
                rankText.setVisibility(View.VISIBLE);
            } else if (rank == -1) {
                rankText.setText(getString(R.string.cost_can_rank));
                rankText.setVisibility(View.VISIBLE);
            } else if (rank == -2) {
                rankText.setText(getString(R.string.no_rank));
                rankText.setVisibility(View.VISIBLE);
            } else {
                // The text is built as start text, then the rank, then a unit word, then end text.
                // The "charm" type uses number_charm and every other type uses number_wealth.
                StringBuffer sb = new StringBuffer();
                sb.append(getString(R.string.need_rank_start))
                        .append("" + rank).append(type.equals("charm") ? getString(R.string.number_charm) : getString(R.string.number_wealth))
                        .append(getString(R.string.need_rank_end));

                // The spans cover exactly the rank digits, which sit right after need_rank_start.
                // Example: if that string has 4 characters and rank is 37, start is 4 and end is
                // 6, so only "37" gets the 22dp size and the color.
                int start = getString(R.string.need_rank_start).length();
                int end = String.valueOf(rank).length() + start;

                SpannableString ss = new SpannableString(sb.toString());
                ss.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(getActivity(), 22.0F)
                ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#f2526e")), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                rankText.setText(ss);

                rankText.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * The isRegistered check stops a second onCreateView on the same instance from registering
     * twice. With greenrobot EventBus the string is a handler-name prefix. The MainThread suffix
     * on each handler has events delivered on the main thread, where views may be touched.
     */
    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this, "onQueryChairCharmBillboardResp");
            EventBus.getDefault().register(this, "onQueryUserWealthBillboardResp");
            EventBus.getDefault().register(this, "onQueryBubbleHotRankResp");
        }
    }

    /**
     * Each branch generates a new UUID first, so a response still pending for an earlier call
     * stops matching. Only the charm and wealth queries pass device info. Each branch also resets
     * the empty-view code to 5 while the request is in flight.
     */
    public void loadRanking() {
        if (type.equals("charm")) {
            requestUuid = UuidUtil.generateUuid();
            UserLogic.queryChairCharmBillboard(userInfo.getFenberixId(), date, 0, 15, DeviceInfo.getDeviceInfo(), null, requestUuid);
            recyclerView.setEmptyText(5);
        } else if (type.equals("wealth")) {
            requestUuid = UuidUtil.generateUuid();
            UserLogic.queryUserWealthBillboard(userInfo.getFenberixId(), date, 0, 15, DeviceInfo.getDeviceInfo(), null, requestUuid);
            recyclerView.setEmptyText(5);
        } else {
            requestUuid = UuidUtil.generateUuid();
            UserLogic.queryBubbleHotRankReq(userInfo.getFenberixId(), date, 0, 15, requestUuid);
            recyclerView.setEmptyText(5);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the handlers registered in registerEventBus, which would otherwise keep
        // receiving events for a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Bubble hot rank handler. It follows the same flow as the other two but reads
     * getCharmBillboards instead of getBillboards.
     */
    public void onQueryBubbleHotRankRespMainThread(QueryBubbleHotRankResp resp) {
        Logger.log(TAG, "resp:" + resp);
        // Only the response to the latest request counts. refreshComplete runs just for that
        // response, so a stale reply cannot end a pull-to-refresh started later.
        if (requestUuid.equals(resp.getUuid())) {
            recyclerView.refreshComplete();
            // When checkResult returns true, the response is treated as handled there. The current
            // rows stay, empty code 2 is set, and the rank hint is left untouched.
            if (GuildUtils.checkResult(resp, false, getActivity())) {
                recyclerView.setEmptyText(2);
                return;
            }

            if (GuildUtils.isSuccessCode(resp.getResult())) {
                // A successful but null or empty list clears the old rows before showing code 3,
                // so a refresh never leaves entries from the previous load. A non-success result
                // sets code 6 and keeps the current rows.
                if (resp.getCharmBillboards() == null || resp.getCharmBillboards().size() <= 0) {
                    items.clear();
                    adapter.notifyDataSetChanged();
                    recyclerView.setEmptyText(3);
                } else {
                    items.clear();
                    items.addAll(resp.getCharmBillboards());
                    adapter.notifyDataSetChanged();
                }
            } else {
                recyclerView.setEmptyText(6);
            }
            // Every handler here passes null, so each handled response ends with the hint view
            // hidden.
            updateRankText(null);
        }
    }

    /**
     * Charm board handler. It matches the bubble handler apart from the response type and the
     * getBillboards call.
     */
    public void onQueryChairCharmBillboardRespMainThread(QueryChairCharmBillboardResp resp) {
        Logger.log(TAG, "resp:" + resp);
        if (requestUuid.equals(resp.getUuid())) {
            recyclerView.refreshComplete();
            if (GuildUtils.checkResult(resp, false, getActivity())) {
                recyclerView.setEmptyText(2);
                return;
            }
            if (GuildUtils.isSuccessCode(resp.getResult())) {
                if (resp.getBillboards() == null || resp.getBillboards().size() <= 0) {
                    items.clear();
                    adapter.notifyDataSetChanged();
                    recyclerView.setEmptyText(3);
                } else {
                    items.clear();
                    items.addAll(resp.getBillboards());
                    adapter.notifyDataSetChanged();
                }
            } else {
                recyclerView.setEmptyText(6);
            }
            updateRankText(null);
        }
    }

    /**
     * Wealth board handler. It has the same UUID check, result checks and list replacement as the
     * other two.
     */
    public void onQueryUserWealthBillboardRespMainThread(QueryUserWealthBillboardResp resp) {
        Logger.log(TAG, "resp:" + resp);
        if (requestUuid.equals(resp.getUuid())) {
            recyclerView.refreshComplete();
            if (GuildUtils.checkResult(resp, false, getActivity())) {
                recyclerView.setEmptyText(2);
                return;
            }
            if (GuildUtils.isSuccessCode(resp.getResult())) {
                if (resp.getBillboards() == null || resp.getBillboards().size() <= 0) {
                    items.clear();
                    adapter.notifyDataSetChanged();
                    recyclerView.setEmptyText(3);
                } else {
                    items.clear();
                    items.addAll(resp.getBillboards());
                    adapter.notifyDataSetChanged();
                }
            } else {
                recyclerView.setEmptyText(6);
            }
            updateRankText(null);
        }
    }

    /**
     * Holder for ranking_child_list_item_1. rankText shows the top three ranks on a colored
     * circle, and rankTextSecond shows all the others as plain text.
     */
    private class RankViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        ImageView wealthBadge;
        ImageView vipBadge;
        TextView nameText;
        TextView rankText;
        TextView rankTextSecond;
        View parentView;

        public RankViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_icon);
            wealthBadge = (ImageView) itemView.findViewById(R.id.iv_wealth);
            vipBadge = (ImageView) itemView.findViewById(R.id.iv_vip);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            rankText = (TextView) itemView.findViewById(R.id.tv_rank);
            rankTextSecond = (TextView) itemView.findViewById(R.id.tv_rank2);
            parentView = itemView.findViewById(R.id.view_parent);
        }
    }


    /**
     * A non-static inner class, so it reads the fragment's items list directly and can call
     * onItemClick and getActivity.
     */
    class RankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Always 1, so onCreateViewHolder always takes the inflating branch. Any other view type
         * would produce a null holder.
         */
        private final int viewType = 1;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RankViewHolder holder = null;
            if (viewType == 1) {
                View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ranking_child_list_item_1, parent, false);
                holder = new RankViewHolder(convertView);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The fields start as null and are filled only for the two known entry classes. An
            // item of any other class binds with the default avatar, an empty name, no live icon
            // and no badges, and tapping it does nothing. Only ChairCharmBillboard supplies the
            // live flag.
            final Object item = items.get(position);
            String nickname = null;
            Integer isNotLiving = null;
            String vipUrl = null;
            String medalUrl = null;
            String iconUrl = null;
            if (item instanceof ChairCharmBillboard) {
                nickname = ((ChairCharmBillboard) item).getNickname();
                vipUrl = ((ChairCharmBillboard) item).getVipUrl();
                medalUrl = ((ChairCharmBillboard) item).getMedalIconUrl();
                iconUrl = ((ChairCharmBillboard) item).getIconUrl();
                isNotLiving = ((ChairCharmBillboard) item).getIsNotLiving();
            } else if (item instanceof UserWealthBillboard) {
                nickname = ((UserWealthBillboard) item).getNickname();
                vipUrl = ((UserWealthBillboard) item).getVipUrl();
                medalUrl = ((UserWealthBillboard) item).getMedalIconUrl();
                iconUrl = ((UserWealthBillboard) item).getIconUrl();
            }
            if (holder instanceof RankViewHolder) {
                RankViewHolder rankHolder = (RankViewHolder) holder;
                // Each branch sets both visibilities because holders are recycled. Positions 0, 1
                // and 2 show rankText on red, yellow and blue circles, and every later position
                // shows rankTextSecond.
                if (position == 0) {
                    rankHolder.rankText.setVisibility(View.VISIBLE);
                    rankHolder.rankTextSecond.setVisibility(View.GONE);
                    rankHolder.rankText.setBackgroundResource(R.drawable.red_circle);
                } else if (position == 1) {
                    rankHolder.rankText.setVisibility(View.VISIBLE);
                    rankHolder.rankTextSecond.setVisibility(View.GONE);
                    rankHolder.rankText.setBackgroundResource(R.drawable.yellow_circle);
                } else if (position == 2) {
                    rankHolder.rankText.setVisibility(View.VISIBLE);
                    rankHolder.rankTextSecond.setVisibility(View.GONE);
                    rankHolder.rankText.setBackgroundResource(R.drawable.blue_circle);
                } else {
                    rankHolder.rankText.setVisibility(View.GONE);
                    rankHolder.rankTextSecond.setVisibility(View.VISIBLE);
                }
                // Both views get the text, so whichever one is visible is correct. The rank is
                // position plus one; for example, position 0 shows "1".
                rankHolder.rankTextSecond.setText(String.valueOf(position + 1));
                rankHolder.rankText.setText(String.valueOf(position + 1));

                ImageLoaderUtils.displayImageWithOptions(iconUrl, rankHolder.avatarView, DisplayOptions.buildOptions(R.drawable.default_head_icon, 100));
                // Setting an empty string clears a name left over from a recycled row.
                if (TextUtil.isNotBlank(nickname))
                    rankHolder.nameText.setText(nickname);
                else
                    rankHolder.nameText.setText("");
                // A fresh animation drawable is fetched and started on each bind. The else branch
                // removes the icon so a recycled row for a non-live entry does not keep it.
                if (isNotLiving != null && isNotLiving.equals(0)) {
                    // 正在直播
                    AnimationDrawable animationDrawable = (AnimationDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.rooming_frame_anim);
                    rankHolder.nameText.setCompoundDrawablesWithIntrinsicBounds(null, null, animationDrawable, null);
                    animationDrawable.start();
                } else {
                    rankHolder.nameText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }

                // The medal badge becomes INVISIBLE, so its space stays reserved. The VIP badge
                // below becomes GONE and collapses.
                if (TextUtil.isNotBlank(medalUrl)) {
                    ImageLoaderUtils.displayImageWithOptions(medalUrl, rankHolder.wealthBadge, DisplayOptions.buildOptions(R.color.transparent, 0));
                    rankHolder.wealthBadge.setVisibility(View.VISIBLE);
                } else {
                    rankHolder.wealthBadge.setVisibility(View.INVISIBLE);
                }
                if (TextUtil.isNotBlank(vipUrl)) {
                    ImageLoaderUtils.displayImageWithOptions(vipUrl, rankHolder.vipBadge, DisplayOptions.buildOptions(R.color.transparent, 0));
                    rankHolder.vipBadge.setVisibility(View.VISIBLE);
                } else {
                    rankHolder.vipBadge.setVisibility(View.GONE);
                }

                // The listener captures this bind's item and is replaced on every bind, so it
                // always matches the row's current entry.
                rankHolder.parentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(item);
                    }
                });
            }
        }

        @Override
        public int getItemViewType(int position) {
            return viewType;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Charm entries log a stat event and go to the live room when one is available; every other
     * handled case opens the profile.
     */
    private void onItemClick(Object item) {
        if (item instanceof ChairCharmBillboard) {
            StatEvents.logEvent(getActivity(), StatEvents.eventCode36);
            // Falls back to the profile unless isNotLiving is exactly 0 and a room id is present,
            // so a null flag or a null room never opens a room.
            if (((ChairCharmBillboard) item).getIsNotLiving() == null || !((ChairCharmBillboard) item).getIsNotLiving().equals(0) || ((ChairCharmBillboard) item).getRoomId() == null) {
                IntentLauncher.openChatUserInfo(getActivity(),
                        ((ChairCharmBillboard) item).getFenberixId(),
                        ((ChairCharmBillboard) item).getNickname(),
                        ((ChairCharmBillboard) item).getIconUrl(), userInfo);
            } else {
                // If a live room screen already exists and it shows the same room as
                // FenberixLive1.currentRoomId, only the activity hosting this list is finished.
                // For a different room, the existing room is finished first, then the new room
                // opens, then the host finishes. With no existing room, the room just opens and
                // the host stays.
                if (LiveRoomActivity.instance != null) {
                    if (FenberixLive1.currentRoomId != null && FenberixLive1.currentRoomId.equals(((ChairCharmBillboard) item).getRoomId())) {
                        getActivity().finish();
                    } else {
                        LiveRoomActivity.instance.finish();
                        IntentLauncher.openLiveRoom(getActivity(), ((ChairCharmBillboard) item).getRoomId());
                        getActivity().finish();
                    }
                } else {
                    IntentLauncher.openLiveRoom(getActivity(), ((ChairCharmBillboard) item).getRoomId());
                }
            }
        } else if (item instanceof UserWealthBillboard) {
            // Wealth entries carry no live state here. They always open the profile, and no stat
            // event is logged.
            IntentLauncher.openChatUserInfo(getActivity(),
                    ((UserWealthBillboard) item).getFenberixId(),
                    ((UserWealthBillboard) item).getNickname(),
                    ((UserWealthBillboard) item).getIconUrl(), userInfo);
        }
    }
}
