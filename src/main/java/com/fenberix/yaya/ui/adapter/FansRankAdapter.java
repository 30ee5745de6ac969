/*
 * Binds a list of fan ranking entries to rows of a list view, one row per user in the order given.
 * Each getView call reuses or builds a holder, resets its colors, styles the row by its zero-based
 * position, then fills avatar, medal, sex, nickname, contribution and ID from the user at that
 * position. The first three positions show a rank drawable instead of a number, with white text
 * over their own row color. Position 3 gets a lighter row tint, and every later row gets a plain
 * number on a transparent row.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;

import java.util.List;

public class FansRankAdapter extends BaseAdapter {
    /**
     * Held by reference, so the row count and every row read the list as it is when the view asks,
     * not as it was when the adapter was built.
     */
    private List<QueryUserInfo> users;
    private Context context;

    public FansRankAdapter(Context context, List<QueryUserInfo> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    /**
     * getItem returns null and getItemId returns 0 for every position, so code that looks rows up
     * through the adapter gets nothing back; rows are read from users directly.
     */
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

        FansRankViewHolder vh = null;
        if (convertView == null) {
            // Inflated with no parent, so the inflater does not apply the layout parameters of the
            // row layout's root.
            convertView = LayoutInflater.from(context).inflate(R.layout.gift_contribution_adapter, null);
            vh = new FansRankViewHolder();

            vh.rankText = (TextView) convertView.findViewById(R.id.txv_rank);

            vh.rankLayout = (LinearLayout) convertView.findViewById(R.id.list_view_all);

            vh.avatar = (ImageView) convertView.findViewById(R.id.iv_contribution_iconUrl);

            vh.nickname = (TextView) convertView.findViewById(R.id.tv_contribution_nickname);

            vh.sex = (ImageView) convertView.findViewById(R.id.iv_contribution_sex);

            vh.medal = (ImageView) convertView.findViewById(R.id.iv_contribution_medalIconUrl);

            vh.value = (TextView) convertView.findViewById(R.id.tv_contribution_value);

            vh.userId = (TextView) convertView.findViewById(R.id.tv_contribution_id);

            // The holder rides on the row view's tag, so a recycled row skips the findViewById
            // lookups.
            convertView.setTag(vh);
        } else {
            vh = (FansRankViewHolder) convertView.getTag();
        }
        // Restores default colors and clears the rank text before the switch styles the row;
        // without it a row recycled from the top three would keep its white ID and value text and
        // its colored background.
        vh.reset(vh);

        // The number shown is position + 1, so position 3 shows "4".
        switch (position) {
            case 0:
                // The first three cases set a drawable on the rank view and leave its text empty,
                // as reset() left it.
                vh.rankText.setBackgroundResource(R.drawable.family_elite_first);

                vh.userId.setTextColor(Color.WHITE);

                vh.value.setTextColor(Color.WHITE);

                vh.rankLayout.setBackgroundColor(Color.parseColor("#bc71fb"));

                break;

            case 1:

                vh.rankText.setBackgroundResource(R.drawable.family_elite_second);

                vh.userId.setTextColor(Color.WHITE);

                vh.value.setTextColor(Color.WHITE);

                vh.rankLayout.setBackgroundColor(Color.parseColor("#cc93f7"));

                break;

            case 2:

                vh.rankText.setBackgroundResource(R.drawable.family_elite_third);

                vh.userId.setTextColor(Color.WHITE);

                vh.value.setTextColor(Color.WHITE);

                vh.rankLayout.setBackgroundColor(Color.parseColor("#e4c2ff"));

                break;

            case 3:

                // There is no background call on the rank view here, so it keeps the transparent
                // color that reset() gave it.
                vh.rankLayout.setBackgroundColor(Color.parseColor("#f6ebff"));

                vh.rankText.setText((position + 1) + "");

                vh.rankText.setTextColor(Color.parseColor("#808080"));

                vh.rankText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                break;

            default:

                // The transparent row and rank backgrounds and the grey number color repeat what
                // reset() set; only the number and the bold style are new here.
                vh.rankLayout.setBackgroundColor(Color.TRANSPARENT);

                vh.rankText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                vh.rankText.setBackgroundColor(Color.TRANSPARENT);

                vh.rankText.setTextColor(Color.parseColor("#808080"));
                vh.rankText.setText((position + 1) + "");
                break;
        }
        Log.d("GirlFansListAdapter", "粉丝榜：" + users.get(position));
        // Image failures are logged and swallowed, so the sex, nickname, contribution and ID below
        // are still bound.
        try {
            // 加载回收的图片
            ImageLoaderUtils.displayImageWithOptions(users.get(position).getIconUrl(), vh.avatar, DisplayOptions.headCornerOptions());
            // The wealth string is passed to the loader as an image address; a blank or null value
            // shows the default icon instead.
            if (TextUtil.isNotBlank(users.get(position).getWealth())) {
                ImageLoaderUtils.displayImage(users.get(position).getWealth(), vh.medal);
            } else {
                vh.medal.setImageResource(R.drawable.default_wallet_icon);
            }
        } catch (Exception e) {
            Log.d("GirlFansListAdapter", "image error");
        }

        // 设置性别
        if (users.get(position).getSex() != null) {
            // Sex 1 picks the female icon and any other non-null value the male icon; a null sex
            // leaves whatever image the view already holds.
            if (users.get(position).getSex() == 1) {
                vh.sex.setImageResource(R.drawable.female_icon);
            } else {
                vh.sex.setImageResource(R.drawable.male_icon);
            }
        }

        vh.nickname.setText(users.get(position).getNickName());

        if (users.get(position).getContribution() != null) {
            // A contribution of 120 shows as the contribution label, a colon, then 120.
            vh.value.setText(context.getString(R.string.contribution_value) + ":" + users.get(position).getContribution());
            vh.value.setVisibility(View.VISIBLE);
        } else {
            // The value view is hidden here and shown again when a recycled row gets a user with a
            // contribution; reset() does not touch its visibility.
            vh.value.setVisibility(View.GONE);
        }
        vh.userId.setText("ID:" + users.get(position).getFenberixId());

        return convertView;
    }

    /**
     * 粉丝榜视图 封装类
     */
    private class FansRankViewHolder {
        TextView rankText;

        LinearLayout rankLayout;

        TextView userId;

        TextView nickname;

        TextView value;

        ImageView avatar;

        ImageView sex;

        ImageView medal;

        /**
         * Resets the holder passed in rather than this one; getView passes the holder itself, and
         * a null argument does nothing. Visibility, images and every text other than the rank
         * number are left untouched.
         */
        public void reset(FansRankViewHolder vh) {
            if (vh != null) {
                vh.nickname.setTextColor(Color.parseColor("#040404"));
                vh.rankText.setText("");
                vh.userId.setTextColor(Color.parseColor("#808080"));
                vh.value.setTextColor(Color.parseColor("#ff8a00"));
                vh.rankText.setTextColor(Color.parseColor("#808080"));
                vh.rankText.setBackgroundColor(Color.TRANSPARENT);
                vh.rankLayout.setBackgroundColor(Color.TRANSPARENT);
            }

        }
    }

}
