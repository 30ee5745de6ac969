/*
 * Fills the rows of a ListView of followed users. getView inflates a row only when none is passed
 * in and keeps its child views in a ViewHolder stored as the row's tag. On every call it rewrites
 * the avatar, the level with a sex icon, nickname, ID, online text, signature and the charm and
 * wealth images from the QueryUserInfo at that index. getItem returns null and getItemId returns
 * 0, so callers look users up by position in their own list.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;

import java.util.List;

/**
 * 我的关注列表界面adapter
 *
 */
public class MyAttentionAdapter extends BaseAdapter {

    private Context context;

    /**
     * Held by reference; getCount calls size() on it directly, so it must not be null.
     */
    private List<QueryUserInfo> users;

    public MyAttentionAdapter(Context context, List<QueryUserInfo> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Only a fresh row looks up its child views; a reused row gets them back from its tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.my_attention_list_item, null);
            holder = new ViewHolder();
            holder.root = (LinearLayout) convertView.findViewById(R.id.list_view_all);
            holder.avatar = (ImageView) convertView.findViewById(R.id.iv_focus_head);
            holder.nickname = (TextView) convertView.findViewById(R.id.tv_focus_nickname);
            holder.idText = (TextView) convertView.findViewById(R.id.tv_focus_id);
            holder.charmIcon = (ImageView) convertView.findViewById(R.id.iv_focus_charm);
            holder.wealthIcon = (ImageView) convertView.findViewById(R.id.iv_focus_wealth);
            holder.signature = (TextView) convertView.findViewById(R.id.tv_focus_comments);
            holder.onlineStatus = (TextView) convertView.findViewById(R.id.tv_focus_online);
            holder.level = (TextView) convertView.findViewById(R.id.tv_level);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Any exception from loading the avatar is only logged, so the rest of the row is still
        // filled in.
        try {
            ImageLoaderUtils.displayImageWithOptions(users.get(position).getIconUrl(), holder.avatar,
                    DisplayOptions.headCornerOptions());
        } catch (Exception e) {
            Log.d("MyAttentionAdapter", "image error");
        }
        // A missing level is shown as level 1, giving "Lv:1".
        if (users.get(position).getLevel() == null) {
            holder.level.setText("Lv:" + 1);
        } else {
            holder.level.setText("Lv:" + users.get(position).getLevel());
        }
        if (users.get(position).getSex() != null) {
            // Sex value 1 selects the women icon, and any other non-null value selects the man
            // icon.
            if (users.get(position).getSex().byteValue() == 1) {
                Drawable doawable = context.getResources().getDrawable(R.drawable.mini_women_icon);
                // setCompoundDrawables draws with the drawable's current bounds, so they are set
                // to its minimum size first; otherwise the icon would not get a visible size.
                doawable.setBounds(0, 0, doawable.getMinimumWidth(), doawable.getMinimumHeight());
                holder.level.setCompoundDrawables(doawable, null, null, null);
            } else {
                Drawable doawable = context.getResources().getDrawable(R.drawable.mini_man_icon);
                doawable.setBounds(0, 0, doawable.getMinimumWidth(), doawable.getMinimumHeight());
                holder.level.setCompoundDrawables(doawable, null, null, null);
            }
        }
        if (users.get(position).getNickName() != null) {
            holder.nickname.setText(users.get(position).getNickName());
        } else {
            // With no nickname, the fenberixId is shown as the name; a null ID gives the text
            // "null".
            holder.nickname.setText("" + users.get(position).getFenberixId());
        }
        // The ID line always uses fenberixId, even when it was also used as the name.
        holder.idText.setText("ID:" + users.get(position).getFenberixId());
        // The string "0" or a missing value means offline; any other value shows online.
        if (users.get(position).getOnline() == null || users.get(position).getOnline().equals("0")) {
            holder.onlineStatus.setText(context.getString(R.string.offline));
        } else {
            holder.onlineStatus.setText(context.getString(R.string.online));
        }

        // An empty or missing signature shows the empty_sign string instead.
        if (CharSequenceUtil.isNotEmpty(users.get(position).getSignature())) {
            holder.signature.setText("" + users.get(position).getSignature());
        } else {
            holder.signature.setText(context.getString(R.string.empty_sign));
        }

        // Charm and wealth values go straight to the image loader as image sources, each with its
        // own display options.
        ImageLoaderUtils.displayImage(users.get(position).getCharm(), holder.charmIcon, DisplayOptions.headRoundedCircleOptions());
        ImageLoaderUtils.displayImage(users.get(position).getWealth(), holder.wealthIcon, DisplayOptions.walletIconOptions());
        return convertView;
    }

    /**
     * Child views of one row, looked up once when the row is inflated and reused by later getView
     * calls for that row.
     */
    private class ViewHolder {
        public LinearLayout root;
        public ImageView avatar;
        public TextView nickname;
        public TextView idText;
        public ImageView charmIcon;
        public ImageView wealthIcon;
        public TextView signature;
        public TextView onlineStatus;
        public TextView level;
    }

}
