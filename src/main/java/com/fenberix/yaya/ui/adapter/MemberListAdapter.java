/*
 * Binds a list of QueryUserInfo records to member rows that end in an invite button. getView
 * resets a recycled row, fills in profile details and honour icons from the user's string fields,
 * and then sets the button either to an active invite state wired to an InviteClickListener or to
 * a grey invited state with no click handler. Clicks reach an OnInviteListener set by setListener
 * through the package-visible listener field. setUsers swaps the backing list, and
 * getSelectedFenberixIds maps checked positions back to user IDs.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 成员列表适配器 
 */
public class MemberListAdapter extends BaseAdapter
{
    private Context  context;

    private List<QueryUserInfo> users;

    /**
     * Computed once in the constructor by DensityUtil.dip2px from 12 (horizontal) and 6
     * (vertical), and re-applied to the invite button on every bind.
     */
    private int paddingH;

    private int paddingV;

    /**
     * Keyed by list position and read by getSelectedFenberixIds. A key must stay a valid index into
     * users.
     */
    private Map<Integer, Boolean> checkedStates;

    /**
     * Package-visible so InviteClickListener can read it when a click happens; null means invite
     * clicks are ignored.
     */
    OnInviteListener listener;

    /**
     * Can be called before or after rows are bound, because the field is read only at click time.
     */
    public void setListener(OnInviteListener listener)
    {
        this.listener = listener;
    }

    public MemberListAdapter(Context context, List<QueryUserInfo> users)
    {
        this.context = context;
        this.users = users;
        this.checkedStates = new HashMap<Integer, Boolean>();
        paddingH = DensityUtil.dip2px(context, 12);
        paddingV = DensityUtil.dip2px(context, 6);
    }

    @Override
    public int getCount()
    {
        return users.size();
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent)
    {
        ViewHolder holder = null;
        if (v == null)
        {
            holder = new ViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.member_list_item, null);
            holder.avatar = (ImageView) v.findViewById(R.id.iv_icon);
            holder.nameText = (TextView) v.findViewById(R.id.tv_name);
            holder.idText = (TextView) v.findViewById(R.id.tv_id);
            holder.stateText = (TextView) v.findViewById(R.id.tv_state);
            holder.richIcon = (ImageView) v.findViewById(R.id.iv_rich);
            holder.charmIcon = (ImageView) v.findViewById(R.id.iv_charm);
            holder.signatureText = (TextView) v.findViewById(R.id.tv_signature);
            holder.sexIcon = (ImageView) v.findViewById(R.id.iv_sex);
            holder.levelText = (TextView) v.findViewById(R.id.tv_level);
            holder.vipIcon = (ImageView) v.findViewById(R.id.iv_vip);
            holder.inviteButton = (Button) v.findViewById(R.id.btn_invite);
            v.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) v.getTag();
        }
        
        //重置状态
        holder.resetState();

        QueryUserInfo user = users.get(position);
        // 头像
        ImageLoaderUtils.displayImage(user.getIconUrl(), holder.avatar, DisplayOptions.headRoundedCircleOptions());
        // 名称
        holder.nameText.setText(user.getNickName() + "");
        // ID
        holder.idText.setText("(ID: " + user.getFenberixId() + ")");
        // 性别
        if (user.getSex() != null && user.getSex() == 1)
        {
            // Sex 1 selects the female icon, and null or any other value shows the male icon.
            holder.sexIcon.setImageResource(R.drawable.female_icon);
        }
        else
        {
            holder.sexIcon.setImageResource(R.drawable.male_icon);
        }
        // 状态
        if (user.getOnline() != null && user.getOnline().equals("1"))
        {
            // Only the exact string "1" counts as online.
            holder.stateText.setText(R.string.is_online);
        }
        else
        {
            holder.stateText.setText(R.string.is_outline);
        }
        // 签名
        if (TextUtil.isNotEmpty(user.getSignature()))
        {
            holder.signatureText.setText(user.getSignature() + "");
        }
        else
        {
            holder.signatureText.setText(R.string.guy_lazy_no_say_anything);
        }
        // 等级
        if (user.getLevel() != null)
        {
            holder.levelText.setText("LV" + user.getLevel());
        }
        else
        {
            // A null level shows "LV1", and no level background is applied in this adapter.
            holder.levelText.setText("LV1");
        }
        // 财富
        if (CharSequenceUtil.isEmpty(user.getWealth()))
        {
            // An empty wealth URL shows the bundled default wallet icon instead of loading one.
            holder.richIcon.setImageResource(R.drawable.default_wallet_icon);
        }
        else
        {
            ImageLoaderUtils.displayImage(user.getWealth(), holder.richIcon, DisplayOptions.walletIconOptions());
        }
        // 魅力
        if (CharSequenceUtil.isEmpty(user.getCharm()))
        {
            // With no charm URL, the icon is hidden with GONE so it takes no space.
            holder.charmIcon.setVisibility(View.GONE);
            holder.charmIcon.setImageResource(R.drawable.default_charm_icon);
        }
        else
        {
            holder.charmIcon.setVisibility(View.VISIBLE);
            // The charm icon is loaded with the wallet icon display options.
            ImageLoaderUtils.displayImage(user.getCharm(), holder.charmIcon, DisplayOptions.walletIconOptions());
        }
        // VIP
        if (CharSequenceUtil.isEmpty(user.getVip()))
        {
            // VIP follows the same rule: the icon is hidden when the URL is empty and loaded
            // otherwise.
            holder.vipIcon.setVisibility(View.GONE);
        }
        else
        {
            holder.vipIcon.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayImage(user.getVip(), holder.vipIcon, DisplayOptions.buildOptions(R.color.transparent, 0));
        }
        // 邀请
        if (user.getIsInvite().equals("0"))
        {
            // getIsInvite must be non-null, because equals is called on it. Only "0" means not yet
            // invited, and in that case the button shows the invite text and gets a listener
            // carrying this position and user.
            holder.inviteButton.setText(context.getString(R.string.invite));
            holder.inviteButton.setBackgroundResource(R.drawable.btn_main01_bg);
            holder.inviteButton.setOnClickListener(new InviteClickListener(this, position, user));
        }
        else
        {
            // Any other value shows the invited state. The click listener is cleared so that a
            // recycled row which was invitable before no longer fires.
            holder.inviteButton.setText(context.getString(R.string.invited));
            holder.inviteButton.setBackgroundResource(R.drawable.btn_galy);
            holder.inviteButton.setOnClickListener(null);
        }
        return v;
    }

    private class ViewHolder
    {
        ImageView avatar;

        TextView  nameText;

        TextView  idText;

        TextView  stateText;

        ImageView richIcon;

        ImageView charmIcon;

        TextView  signatureText;

        ImageView sexIcon;

        TextView  levelText;

        ImageView vipIcon;

        Button    inviteButton;

        /**
         * Runs before every bind. The padding is set after the background because setting a
         * background resource can replace the view's padding with the drawable's own padding.
         */
        public void resetState()
        {
            inviteButton.setBackgroundResource(R.drawable.btn_main01_bg);
            inviteButton.setPadding(paddingH, paddingV, paddingH, paddingV);
            inviteButton.setVisibility(View.VISIBLE);
            avatar.setImageResource(R.drawable.default_group_icon);
        }
    }

    /**
     * Replaces the backing list and refreshes the view. checkedStates is kept, so its positions
     * now refer to the new list.
     */
    public void setUsers(List<QueryUserInfo> users)
    {
        this.users = users;
        notifyDataSetChanged();
    }

    /**
     * Walks checkedStates and collects the ID of each user whose entry is true, skipping entries
     * set to false; an empty map gives an empty list. The result follows the HashMap's iteration
     * order, not list order.
     */
    public List<Long> getSelectedFenberixIds()
    {
        List<Long> ids = new ArrayList<Long>();
        for (Map.Entry<Integer, Boolean> entry : checkedStates.entrySet())
        {
            if (entry.getValue())
            {
                ids.add(users.get(entry.getKey()).getFenberixId());
            }
        }
        return ids;
    }

    public interface OnInviteListener
    {
        /**
         * Receives the clicked row's position and that user's ID.
         */
        public void onInvite(int position, Long fenberixId);
    }
}
