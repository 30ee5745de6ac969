/*
 * List adapter for QueryGiftInfo entries. When game info is present, a row shows the game's icon
 * and name. Every row shows the gift name, the unused and total counts and a bracketed type label.
 * An owned marker appears when the entry carries a non-empty CD key. setGifts replaces the list
 * and refreshes the view. Because rows are recycled, getView resets the icon and the marker before
 * filling a row.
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
import com.fenberix.yaya.network.tlv2.protocol.news.QueryGiftInfo;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftCollectAdapter extends BaseAdapter {

    private Context context;

    /**
     * The list passed to the constructor replaces this empty one.
     */
    private List<QueryGiftInfo> gifts = new ArrayList<QueryGiftInfo>();

    public GiftCollectAdapter(Context c, List<QueryGiftInfo> gs) {
        context = c;
        gifts = gs;
    }
    
    /**
     * Replaces the list reference rather than its contents, then calls notifyDataSetChanged so the
     * attached view redraws with the new size.
     */
    public void setGifts(List<QueryGiftInfo> gs) {
        gifts = gs;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Object getItem(int position) {

        // getItem and getItemId both return constants; rows are built only from the gifts list
        // inside getView.
        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // 判断布局
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gift_collect_item, null);
            viewHolder = new ViewHolder();
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            viewHolder.ownedIcon = (ImageView) convertView.findViewById(R.id.iv_ishas);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.txt_name);
            viewHolder.giftNameText = (TextView) convertView.findViewById(R.id.txt_gift_name);
            viewHolder.unusedText = (TextView) convertView.findViewById(R.id.txt_unused);
            viewHolder.countText = (TextView) convertView.findViewById(R.id.txt_giftCount);
            viewHolder.typeText = (TextView) convertView.findViewById(R.id.txt_type);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Reset on every bind. Otherwise a recycled row would keep the previous gift's icon when
        // this gift has no game info, and its owned marker when this gift has no key.
        viewHolder.icon.setImageResource(R.drawable.default_group_icon);
        viewHolder.ownedIcon.setVisibility(View.INVISIBLE);
        QueryGiftInfo gift = gifts.get(position);
        if (gift.getQueryGameInfo() != null) {
            ImageLoaderUtils.displayImageWithOptions(gift.getQueryGameInfo().getIconUrl(), viewHolder.icon,
                    DisplayOptions.groupIconOptions());
        }

        // 是否已经拥有
        if (gift.getCdKey() != null && !gift.getCdKey().equals("")) {
            viewHolder.ownedIcon.setVisibility(View.VISIBLE);
        }
        if (gift.getQueryGameInfo() != null) {
            viewHolder.nameText.setText(gift.getQueryGameInfo().getGameName());
        }
        // Concatenating with "" turns each value into a String for setText; a null object value
        // would show as "null".
        viewHolder.giftNameText.setText(gift.getGiftName() + "");
        viewHolder.unusedText.setText(gift.getUnusedCount() + "");
        viewHolder.countText.setText(gift.getGiftCount() + "");
        viewHolder.typeText.setText(getTypeLabel(gift.getGiftType()));
        return convertView;
    }

    /**
     * Maps type "1", "2" and "3" to a string resource wrapped in square brackets; for example "2"
     * gives "[" plus the green_bird text plus "]". A null type or any other value gives an empty
     * label, which also blanks the type text on a recycled row.
     */
    public String getTypeLabel(String giftType) {
        String retVal = "";
        if (giftType == null) {
            retVal = "";
        } else if (giftType.equals("1")) {
            retVal = "[" + context.getString(R.string.gift_cz_check_tq) + "]";
        } else if (giftType.equals("2")) {
            retVal = "[" + context.getString(R.string.green_bird) + "]";
        } else if (giftType.equals("3")) {
            retVal = "[" + context.getString(R.string.activation_code) + "]";
        }
        return retVal;
    }

    private class ViewHolder {

        ImageView icon;
        ImageView ownedIcon;
        TextView nameText;
        TextView giftNameText;
        TextView unusedText;
        TextView countText;
        TextView typeText;
    }
}
