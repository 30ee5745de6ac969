/*
 * Routes a tap on a game grid cell to the dialog: the tapped item is read from the adapter as a
 * QueryGameInfo, the dialog is dismissed, then the selection callback receives it.
 */
package com.fenberix.yaya.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;

class GameItemClickListener implements AdapterView.OnItemClickListener {

	final GameSelectDialog dialog;
	
	GameItemClickListener(GameSelectDialog dialog){
		this.dialog = dialog;
	}
	
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int pos,	long id) {
			QueryGameInfo gameInfo = (QueryGameInfo) adapterView.getItemAtPosition(pos);
			// With no callback set, the tap is ignored and the dialog stays open.
			if(dialog.gameSelectListener != null){
				dialog.dismiss();
				dialog.gameSelectListener.onSelect(view, gameInfo);
			}
		}
	}
