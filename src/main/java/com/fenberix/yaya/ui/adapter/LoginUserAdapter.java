/*
 * Lists stored login accounts from a list of UserBaseInfo, one row per account with a label and a
 * delete icon. Each row's delete icon gets a DeleteClickListener bound to that row's user, which
 * reports the click through the OnUserDeleteListener passed to the constructor. The adapter itself
 * never changes its list.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.UserBaseInfo;
import com.fenberix.yaya.ui.callback.OnUserDeleteListener;
import com.fenberix.yaya.util.CharSequenceUtil;

import java.util.List;

/**
 * @description 登录用户适配器 
 */
public class LoginUserAdapter extends BaseAdapter
{
    private Context               context;

    private LayoutInflater        inflater;

    private List<UserBaseInfo>    users;

    /**
     * Package-visible so DeleteClickListener can read it when a click arrives; if it is null,
     * clicks are ignored.
     */
    OnUserDeleteListener listener;

    public LoginUserAdapter(Context context, List<UserBaseInfo> users, OnUserDeleteListener listener)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.users = users;
        this.listener = listener;
    }

    @Override
    public int getCount()
    {
        return users.size();
    }

    @Override
    public Object getItem(int position)
    {
        return users.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent)
    {
        ViewHolder holder = null;
        if (v == null)
        {
            v = inflater.inflate(R.layout.login_user_item, null);
            holder = new ViewHolder();
            holder.accountText = (TextView) v.findViewById(R.id.txt_fenberixId);
            holder.deleteIcon = (ImageView) v.findViewById(R.id.iv_delete);
            v.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) v.getTag();
        }

        // The row is filled from this position's user on every bind. The delete icon also gets a
        // new listener each time, so a recycled row's icon always refers to the user it now shows.
        UserBaseInfo user = users.get(position);
        // 账号
        if (CharSequenceUtil.isNotEmpty(user.getThirdAccount()))
        {
            // A non-empty third-party account name is preferred; otherwise the numeric ID is
            // shown, turned into text by string concatenation.
            holder.accountText.setText(user.getThirdAccount());
        }
        else
        {
            holder.accountText.setText(user.getFenberixId() + "");
        }
        // 删除
        holder.deleteIcon.setOnClickListener(new DeleteClickListener(this, user));
        return v;
    }

    private class ViewHolder
    {
        public TextView  accountText;

        public ImageView deleteIcon;
    }

    /**
     * Static, so the only adapter it refers to is the one passed in, and the user is fixed when
     * the listener is built.
     */
    static class DeleteClickListener implements View.OnClickListener
    {
        final UserBaseInfo user;

        final LoginUserAdapter adapter;

        DeleteClickListener(LoginUserAdapter adapter, UserBaseInfo user)
        {
            this.adapter = adapter;
            this.user = user;
        }

        @Override
        public void onClick(View v)
        {
            if (adapter.listener != null)
            {
                adapter.listener.onClickDelete(user);
            }
        }
    }

}
