/*
 * Shows live rooms as RecyclerView cards using the second room item layout. It works as the first
 * room adapter does: a card size fixed from screen width and type, binding from QueryUserShowInfo
 * at each index, and clicks sent through LiveRoomCardClickListener to an OnCardClickListener. For
 * type 5 the cards are three quarters as tall as they are wide. The rooms list is held by
 * reference and read on every bind and count.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.protocol.livepage.model.QueryUserShowInfo;
import com.fenberix.yaya.ui.holder.RoomViewHolder;
import com.fenberix.yaya.ui.room.view.RoomUtil;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;

import java.util.List;

/**
 * 直播房间列表adapter
 *
 */
public class LiveRoomAdapterV2 extends BaseRecyclerAdapter {

    public interface OnCardClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * Read by LiveRoomCardClickListener on each click, so setOnItemClickListener has to be called
     * before any card can be clicked.
     */
    OnCardClickListener listener;

    private List<QueryUserShowInfo> rooms;

    private Context context;

    public int screenWidth;

    public int itemWidth;

    private int itemHeight;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRoomHolder((RoomViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return createRoomHolder(viewGroup, position);
    }

    public void setOnItemClickListener(OnCardClickListener listener) {
        this.listener = listener;
    }

    /**
     * Type 5 gives full-width cards whose height is three quarters of the width, so 1080px gives
     * 1080 by 810. Other types subtract 18dp from the width, halve it and take three quarters of
     * that as height. At density 3 that is (1080 - 54) / 2 = 513 wide and 384 tall.
     */
    public LiveRoomAdapterV2(List<QueryUserShowInfo> rooms, Context context, int type) {
        this.rooms = rooms;
        this.context = context;
        screenWidth = DensityUtil.getScreenWidth(context);
        if (type == 5) {
            itemWidth = screenWidth;
            itemHeight = screenWidth * 3 / 4;
        } else {
            itemWidth = (screenWidth - DensityUtil.dip2px(context, 18.0F)) / 2;
            itemHeight = (int) (itemWidth * 0.75);
        }
    }

    public RoomViewHolder createRoomHolder(final ViewGroup parent, int position) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_page_room_item_layout2, parent, false);
        RoomViewHolder holder = new RoomViewHolder(itemView);
        return holder;
    }

    @SuppressWarnings("deprecation")
    public void bindRoomHolder(final RoomViewHolder holder, final int position) {
        QueryUserShowInfo room = rooms.get(position);
        // Overrides the layout's own size for the cover with the size computed in the constructor.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(itemWidth, itemHeight);
        holder.roomBgView.setLayoutParams(params);
        ImageLoaderUtils.displayImageWithOptions(room.getCoverUrl(), holder.roomBgView, DisplayOptions.squareBgOptions());

        // 房间名
        if (TextUtil.isNotBlank(room.getContent())) {
            holder.nameText.setText(room.getContent());
        } else {
            // Set to empty so that a recycled holder does not keep an earlier room's name.
            holder.nameText.setText("");
        }

        // 在线状态
        if (room.getFenberixId() != null) {
            // Online means only that fenberixId is not null.
            holder.onlineView.setImageResource(R.drawable.live_online_icon);
        } else {
            holder.onlineView.setImageResource(R.drawable.live_offline_icon);
        }

        // 房间id
        if (room.getRoomId() != null) {
            holder.roomIdText.setText(context.getString(R.string.room_id, String.valueOf(room.getRoomId())));
        } else {
            // Cleared so that an earlier room's ID does not stay on a reused card.
            holder.roomIdText.setText("");
        }

        //房间人数
        if (room.getPeopleCount() != null) {
            // The count shown is derived by RoomUtil.getRoomPeople from the cardinal, charm level
            // and raw count.
            Long hanceNum = RoomUtil.getRoomPeople(room.getPeopleCardinal().intValue(), room.getCharmLevel().intValue(),
                    room.getPeopleCount());
            holder.countText.setText(hanceNum + "");
        } else {
            holder.countText.setText("0");
        }

        // 角标文字
        if (TextUtil.isNotBlank(room.getLabelContent())) {
            holder.topText.setText(room.getLabelContent());
            holder.topText.setVisibility(View.VISIBLE);
        } else {
            // Visibility is set in both branches because holders move between rooms.
            holder.topText.setVisibility(View.GONE);
        }

        // 房间角标图片
        if (TextUtil.isNotBlank(room.getLabelIconUrl())) {
            holder.roomTagView.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayImageWithOptions(room.getLabelIconUrl(), holder.roomTagView,
                    DisplayOptions.buildOptions(R.color.transparent, 0));
        } else {
            // Hidden when there is no icon URL, so that a reused card drops an earlier room's tag.
            holder.roomTagView.setVisibility(View.GONE);
        }

        // 房间点击事件
        holder.itemView.setOnClickListener(new LiveRoomCardClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero items.
        return rooms != null ? rooms.size() : 0;
    }
}
