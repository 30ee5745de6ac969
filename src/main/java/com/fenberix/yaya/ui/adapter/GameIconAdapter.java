/*
 * Adapter that shows one game icon per QueryGameInfo in the list it is given, holding that list by
 * reference. getView reuses recycled rows through a holder kept in the view tag, so the icon view
 * is looked up only when a row is first inflated. Each bind loads the game's icon URL with the
 * game-icon display options.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;

import java.util.List;

public class GameIconAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<QueryGameInfo> games;

    public GameIconAdapter(Context context, List<QueryGameInfo> games) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.games = games;
    }

    @Override
    public int getCount() {
        return games.size();
    }

    @Override
    public Object getItem(int position) {
        return games.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The position serves as the id, so an entry's id changes if entries before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated with a null parent, so the inflater does not apply layout parameters from
            // the item layout's root element.
            convertView = inflater.inflate(R.layout.game_icon_item, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_game_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoaderUtils.displayImageWithOptions(games.get(position).getIconUrl(), holder.icon,
                DisplayOptions.gameIconOptions());
        return convertView;
    }

    private class ViewHolder {

        public ImageView icon;
    }

}
