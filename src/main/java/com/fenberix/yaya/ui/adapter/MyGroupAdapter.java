/*
 * Lists the user's groups by role, with a header on the first group of each role. setGroups copies
 * the incoming list. Through isFirstInRole and the roleFirstGroup map, it marks that first group
 * by setting isTitle to "1". getView shows the header with the number of groups in that role. It
 * also shows each group's member count; both numbers come from ChatDbUtil for the current user.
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
import com.fenberix.yaya.logic.model.serializable.GroupInfo;
import com.fenberix.yaya.provider.ChatDbUtil;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的群adapter
 *
 */
public class MyGroupAdapter extends BaseAdapter {

    private List<GroupInfo> groups;

    private Context context;

    /**
     * Maps each role to the group ID of the first group seen with it during the last setGroups;
     * cleared when setGroups starts.
     */
    private Map<Byte, Long> roleFirstGroup;

    /**
     * Read once at construction; every ChatDbUtil count in getView is for this user.
     */
    private Long currentUserId;

    public MyGroupAdapter(List<GroupInfo> groups, Context context) {
        this.groups = groups;
        this.context = context;
        roleFirstGroup = new HashMap<Byte, Long>();
        currentUserId = new AppPreferences(context).getFenberixId();
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    /**
     * Builds a fresh list, but the GroupInfo objects are the caller's and get isTitle set on them.
     * Headers go on the first group of each role in list order.
     */
    public void setGroups(List<GroupInfo> list) {
        roleFirstGroup.clear();
        groups = new ArrayList<GroupInfo>();
        GroupInfo g ;
        for (int i = 0; i < list.size(); i++) {
            g = list.get(i);
            if (isFirstInRole(g)) {
                g.setIsTitle("1");
            }
            groups.add(g);
        }
        notifyDataSetChanged();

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
            convertView = LayoutInflater.from(context).inflate(R.layout.my_group_list_item, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.count = (TextView) convertView.findViewById(R.id.tv_count);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.id = (TextView) convertView.findViewById(R.id.tv_id);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GroupInfo group = groups.get(position);
        // The title is hidden and the icon reset first because rows are reused; only title rows
        // turn the title back on.
        holder.title.setVisibility(View.GONE);
        holder.icon.setImageResource(R.drawable.default_group_icon);
        ImageLoaderUtils.displayImageWithOptions(group.getIcon(), holder.icon, DisplayOptions.groupHeadOptions());
        // isTitle must be non-null for every group here, since equals is called on it.
        if (group.getIsTitle().equals("1")) {
            int count = ChatDbUtil.countGroupsWithRole(currentUserId, group.getRole());
            // Roles 2, 3 and 4 show the count in brackets, so 5 groups give "(5)". For any other
            // role the text is not set here, but the title is still made visible.
            if (group.getRole().equals((byte) 2)) {
                holder.title.setText("(" + count + ")");
            } else if (group.getRole().equals((byte) 3)) {
                holder.title.setText("(" + count + ")");
            } else if (group.getRole().equals((byte) 4)) {
                holder.title.setText("(" + count + ")");
            }
            holder.title.setVisibility(View.VISIBLE);
        }
        holder.name.setText("" + group.getName());
        holder.id.setText("ID : " + group.getGroupId());
        // The member count is queried from ChatDbUtil on every bind, not cached.
        int count = ChatDbUtil.countGroupUsers(currentUserId, group.getGroupId());
        holder.count.setText("" + count);
        return convertView;
    }

    // 是否为该分类下的第一个
    private boolean isFirstInRole(GroupInfo g) {
        // Null input or a null role never starts a header. For groups (role 2, id 10), (role 2, id
        // 11) and (role 3, id 12), the first stores 2 to 10 and returns true, the second returns
        // false since 11 is not 10, and the third returns true. Group 10 seen again would also
        // return true.
        if (roleFirstGroup == null || g == null || g.getRole() == null) {
            return false;
        }
        if (roleFirstGroup.get(g.getRole()) == null) {
            roleFirstGroup.put(g.getRole(), g.getGroupId());
            return true;
        } else {
            if (roleFirstGroup.get(g.getRole()).equals(g.getGroupId())) {
                return true;
            }
            return false;
        }

    }

    private class ViewHolder {
        TextView name;
        TextView id;
        TextView count;
        TextView title;
        ImageView icon;
    }

}
