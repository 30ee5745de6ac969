/*
 * Backs a list of games to choose from, one row per QueryGameInfo, showing each game's name and
 * icon. Rows are recycled through a holder kept in the view's tag, so each getView call only binds
 * the item at its position.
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
import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;

import java.util.List;

public class GameListAdapter extends BaseAdapter{

	private List<QueryGameInfo> games;
	private LayoutInflater inflater;

	public  GameListAdapter(Context context, List<QueryGameInfo> games) {
		this.inflater = LayoutInflater.from(context);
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
		// Row ids are just positions, so an item's id changes when the list order changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GameViewHolder holder;
		if (convertView == null) {
			// With a null parent, layout params declared on the XML root are not applied to the
			// inflated row.
			convertView = inflater.inflate(R.layout.select_start_game_list_item, null);
			holder = new GameViewHolder();
			holder.icon = (ImageView)convertView.findViewById(R.id.iv_game_icon);
			holder.gameName = (TextView)convertView.findViewById(R.id.txt_game_name);
			convertView.setTag(holder);
		} else {
			holder = (GameViewHolder)convertView.getTag();
		}
		final QueryGameInfo item = games.get(position);
		// Concatenating with an empty string always yields a String, so a null name shows as the
		// text "null".
		holder.gameName.setText("" + item.getGameName());
		ImageLoaderUtils.displayImageWithOptions(item.getIconUrl(), holder.icon, DisplayOptions.gameIconOptions());
		return convertView;
	}

    /**
     * Caches the two child views, looked up once per inflated row.
     */
    private class GameViewHolder {
		public ImageView icon;
		public TextView gameName;
	}
}
