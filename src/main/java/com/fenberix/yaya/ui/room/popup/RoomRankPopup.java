/*
 * Bottom popup with the room's contribution ranking: three highlighted avatars with names on top
 * and a fixed grid of five avatar cells below. Construction and each showAt register for the
 * consumers response and send a fresh query. The MainThread handler copies the two returned user
 * lists into topUsers and listUsers and redraws both areas. Tapping any avatar opens that user's
 * profile through RankAvatarClickListener or RankUserClickListener. dismiss unregisters, so
 * responses arriving while hidden are not applied.
 */
package com.fenberix.yaya.ui.room.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.QueryRoomConsumersResp;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.DensityUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间贡献榜弹出框
 */
public class RoomRankPopup extends PopupWindow {

    /**
     * Package-private because both click listeners build their dialogs from it.
     */
    Context context;
    private Long roomId, anchorId;
    private View contentView;
    private ImageView rankIcon1, rankIcon2, rankIcon3;
    private TextView rankName1, rankName2, rankName3;
    private GridView rankGrid;
    private RankAdapter rankAdapter;
    private List<QueryUserInfo> topUsers = new ArrayList<QueryUserInfo>();// 前三名用户信息
    private List<QueryUserInfo> listUsers = new ArrayList<QueryUserInfo>();// 列表用户信息
    /**
     * Side of each grid cell in pixels, 50dp converted once for the screen density.
     */
    private int itemSize;

	public RoomRankPopup(Context context, Long roomId, Long anchorId) {
        this.context = context;

        this.roomId = roomId;
        this.anchorId = anchorId;
        contentView = LayoutInflater.from(context).inflate(R.layout.room_rank_popwindow, null);
        setContentView(contentView);

        itemSize = DensityUtil.dip2px(context, 50.0F);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable, so the window underneath keeps keyboard focus while the popup is up.
        setFocusable(false);


        initViews();
        registerEventBus();
        requestVipList();
    }

    public void showAt(View anchorView) {
        registerEventBus();
        // Each showing fetches fresh data; the previous lists stay on screen until the response
        // arrives.
        requestVipList();
        this.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        // Unregistering keeps a response to a pending query from updating the hidden popup; the
        // next showAt registers again.
        EventBus.getDefault().unregister(this);
        super.dismiss();
    }

    private void requestVipList() {
        UserLogic.queryRoomVipListReq(roomId, anchorId, 0, 5);
    }

    /**
     * 注册总线
     */
    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this, "onQueryRoomConsumersResp");// 查询用户消费贡献
        }
    }

    public void onQueryRoomConsumersRespMainThread(QueryRoomConsumersResp resp) {
        // Failed results are ignored. Each list is replaced only when the response carries
        // entries, so an empty or missing list leaves the previous top three or grid in place.
        if (GuildUtils.isSuccessCode(resp.getResult())) {
            if (resp.getQueryDayUserInfos() != null && resp.getQueryDayUserInfos().size() > 0) {
                topUsers.clear();
                topUsers.addAll(resp.getQueryDayUserInfos());
                fillTopThree();
            }
            if (resp.getQueryUserInfos() != null && resp.getQueryUserInfos().size() > 0) {
                listUsers.clear();
                listUsers.addAll(resp.getQueryUserInfos());
                rankAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initViews() {
        rankIcon1 = (ImageView) contentView.findViewById(R.id.iv_rank1);
        rankIcon2 = (ImageView) contentView.findViewById(R.id.iv_rank2);
        rankIcon3 = (ImageView) contentView.findViewById(R.id.iv_rank3);
        rankName1 = (TextView) contentView.findViewById(R.id.tv_rank1);
        rankName2 = (TextView) contentView.findViewById(R.id.tv_rank2);
        rankName3 = (TextView) contentView.findViewById(R.id.tv_rank3);

        rankGrid = (GridView) contentView.findViewById(R.id.gridView);
        rankAdapter = new RankAdapter();
        rankGrid.setSelector(context.getResources().getDrawable(R.color.transparent));
        rankGrid.setAdapter(rankAdapter);
    }

    private void fillTopThree() {
        // Slots are filled by index, so with two users the third slot keeps whatever an earlier
        // response put there, and users past the third are skipped.
        if (topUsers != null && topUsers.size() > 0) {
            for (int i = 0; i < topUsers.size(); i++) {
                QueryUserInfo info = topUsers.get(i);
                if (i == 0) {
                    loadAvatar(rankIcon1, info.getIconUrl(), info.getFenberixId());
                    setNickName(rankName1, info.getNickName());
                }
                if (i == 1) {
                    loadAvatar(rankIcon2, info.getIconUrl(), info.getFenberixId());
                    setNickName(rankName2, info.getNickName());
                }
                if (i == 2) {
                    loadAvatar(rankIcon3, info.getIconUrl(), info.getFenberixId());
                    setNickName(rankName3, info.getNickName());
                }
            }
        }
    }

    private void loadAvatar(ImageView target, String url, Long id) {
        // A new listener is set on every fill so a tap opens the profile of the slot's current
        // occupant.
        target.setOnClickListener(new RankAvatarClickListener(this, id));
        ImageLoaderUtils.displayImageWithOptions(url, target, DisplayOptions.buildOptions(R.color.transparent, 100));
    }

    private void setNickName(TextView target, String nickName) {
        // Names longer than five characters are cut: "abcdefgh" becomes "abcde.."; null shows as
        // empty.
        if (nickName == null) {
            target.setText("");
        } else if (nickName.length() > 5) {
            target.setText(nickName.substring(0, 5) + "..");
        } else {
            target.setText(nickName);
        }
    }

    /**
     * Grid adapter over listUsers that always reports five cells, whatever the list size.
     */
    class RankAdapter extends BaseAdapter {

        // 外部弹出框，供列表项的点击事件使用
        final RoomRankPopup popup = RoomRankPopup.this;

        private RankAdapter() {}

        @Override
        public int getCount() {
            // With three users, cells 3 and 4 show only the background and respond to no taps.
            return 5;// 固定显示5个
        }

        @Override
        public Object getItem(int position) {
            // Not used for binding; getView reads listUsers directly by position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new ImageView is built on every call, ignoring convertView, so no image or
            // listener carries over between cells.
            ImageView view = new ImageView(context);
            view.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
            view.setBackgroundResource(R.drawable.rank_guibing_bg);

            // Same as position < listUsers.size(); an empty list makes every cell blank.
            if (position <= listUsers.size() - 1) {
                QueryUserInfo info = listUsers.get(position);
                if (info != null) {
                    ImageLoaderUtils.displayImageWithOptions(info.getIconUrl(), view, DisplayOptions.buildOptions(R.color.transparent, 100));
                }
                view.setOnClickListener(new RankUserClickListener(this, info));
            } else {
                view.setOnClickListener(null);
            }

            return view;
        }
    }

}
