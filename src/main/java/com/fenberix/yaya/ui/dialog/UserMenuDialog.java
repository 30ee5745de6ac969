/*
 * Centred, full-width menu dialog that lists ActionItem entries through an ActionMenuAdapter and
 * closes when touched outside. Items go through setItems into the dialog's own list, which the
 * adapter reads, and each tapped row is handed to the listener given to setOnItemClickListener.
 */
package com.fenberix.yaya.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.ActionItem;
import com.fenberix.yaya.ui.adapter.ActionMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserMenuDialog extends Dialog implements AdapterView.OnItemClickListener {

	private ListView listView;
	/**
	 * The only list the adapter holds; setItems clears and refills it in place instead of
	 * replacing it, so the adapter keeps seeing the current entries.
	 */
	private List<ActionItem> items = new ArrayList<ActionItem>();
	private ActionMenuAdapter adapter;
	private AdapterView.OnItemClickListener itemClickListener;
	private Context context;


	public UserMenuDialog(Context context) {
		super(context, R.style.dialog);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_menu_dialog);
		setCanceledOnTouchOutside(true);
		adjustWindow();
		initViews();
	}


	private void initViews() {

		listView = (ListView) findViewById(R.id.listView);

		// The adapter wraps this class's own list, so setItems before show shows up; after show
		// setItems notifies the adapter of the change.
		adapter = new ActionMenuAdapter(items, context);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		listView.setOnItemClickListener(this);

	}

	public void setItems(List<ActionItem> items){
		this.items.clear();
		// A null argument just empties the menu; before onCreate the adapter is still null, so
		// only the list is filled.
		if (items != null) {
			this.items.addAll(items);
		}
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
		this.itemClickListener = l;
	}

	private Window window = null;
	public void adjustWindow() {
		window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.CENTER;
		Display display = window.getWindowManager().getDefaultDisplay();
		params.width = display.getWidth(); // 不设置的话dialog宽度为wrap_content
		window.setAttributes(params);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Every tap, with its position and id, is forwarded unchanged to the listener set through
		// setOnItemClickListener, so that listener has to be set before the menu is tapped.
		itemClickListener.onItemClick(parent, view, position, id);
	}



}
