/*
 * Lists the user's gift packages. Each row shows the game icon and name, the gift name and its
 * code, plus a copy button that puts that row's code on the clipboard and shows a toast. setGifts
 * swaps in a new list and tells the ListView to redraw.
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
import android.widget.Toast;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.protocol.news.QueryGiftInfo;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.SimpleClipboard;

import java.util.List;

/**
 * 我的礼包adapter
 *
 */
public class MyGiftAdapter extends BaseAdapter {

    private Context context;

    /**
     * Held by reference; getCount calls size() on it, so it must not be null.
     */
    private List<QueryGiftInfo> gifts;

    public MyGiftAdapter(Context context, List<QueryGiftInfo> gifts) {
        this.context = context;
        this.gifts = gifts;
    }

    /**
     * Replaces the reference rather than the contents, then notifies so that getCount and getView
     * read the new list.
     */
    public void setGifts(List<QueryGiftInfo> gifts) {
        this.gifts = gifts;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return gifts.size();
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
        // The holder is built only for a new row; both paths then read it back from the tag below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mygift_list_item, null);
            ViewHolder holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.gameName = (TextView) convertView.findViewById(R.id.txt_gameName);
            holder.cdKey = (TextView) convertView.findViewById(R.id.txt_cdkey);
            holder.giftName = (TextView) convertView.findViewById(R.id.txt_giftName);
            holder.copyButton = (Button) convertView.findViewById(R.id.btn_copy);
            convertView.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        QueryGiftInfo gift = gifts.get(position);

        // The icon and game name are updated only when the gift carries game info.
        if (gift.getQueryGameInfo() != null) {
            ImageLoaderUtils.displayImageWithOptions(gift.getQueryGameInfo().getIconUrl(), holder.icon,
                    DisplayOptions.groupIconOptions());
        }

        if (gift.getQueryGameInfo() != null) {
            holder.gameName.setText("" + gift.getQueryGameInfo().getGameName());
        }
        holder.giftName.setText(gift.getGiftName());

        holder.cdKey.setText(gift.getCdKey());
        // Each bind attaches a new listener holding this row's position.
        holder.copyButton.setOnClickListener(new CopyClickListener(position));
        return convertView;
    }

    private class ViewHolder {
        ImageView icon;
        TextView gameName;
        TextView cdKey;
        TextView giftName;
        Button copyButton;
    }

    /**
     * Looks the gift up by position when clicked, so it copies the code of whatever gift the
     * current list holds at that index.
     */
    private class CopyClickListener implements View.OnClickListener {
        int position;

        public CopyClickListener(int position) {
            super();
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            SimpleClipboard.copyPlainText(context, gifts.get(position).getCdKey());
            Toast.makeText(context, context.getString(R.string.copy_success), Toast.LENGTH_SHORT).show();

        }

    }
}
