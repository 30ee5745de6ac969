/*
 * Shows a newcomer gift package as a one-row grid of items, with a close icon and an agree button.
 * The constructor stores the package list. onCreate inflates the layout, switches the window to a
 * system-alert type, wires the buttons to CloseClickListener and ConfirmClickListener2, and builds
 * the grid. Each cell shows an icon, a name and a limit line whose wording depends on the item
 * type and, for type "4", on its quantity unit.
 */
package com.fenberix.yaya.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.packet.task.TaskPackageDetail;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;

import java.util.List;

public class NewcomerDialog extends Dialog {

	private Context context;
	private ImageView closeButton;
	private Button agreeButton;
	/**
	 * Package-private so ConfirmClickListener2 can call it after dismissing; when it is null,
	 * agreeing only closes the dialog.
	 */
	OnConfirmListener confirmListener;
	private GridView gridView;
	private TaskPackageAdapter adapter;
	private List<TaskPackageDetail> packages;
	
	public NewcomerDialog(Context ctx, int theme, List<TaskPackageDetail> tlist) {
		super(ctx, theme);
		this.context = ctx;
		this.packages = tlist;
	}

	public interface OnConfirmListener {
		void onConfirm();
	}

	public void setConfirmListener(OnConfirmListener listener) {
		this.confirmListener = listener;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newcomer_dialog);
		// A system-alert window type needs the platform's system-alert-window permission before
		// the window can be added.
		getWindow()
		  .setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		initButtons();
		initGrid();
	}

	protected void onStop() {
		super.onStop();
	}

	public void initButtons() {
		this.closeButton = ((ImageView) findViewById(R.id.iv_close));
		this.closeButton.setOnClickListener(new CloseClickListener(this));

		this.agreeButton = ((Button) findViewById(R.id.btn_i_argee));
		this.agreeButton.setOnClickListener(new ConfirmClickListener2(this));
	}

	public void initGrid() {
		gridView = (GridView) findViewById(R.id.gridview);
		// An empty or null list leaves the layout's column count unchanged and the grid empty.
		if (packages != null && packages.size() > 0) gridView.setNumColumns(packages.size());
		// The adapter gets the same list reference, so a null list gives a count of 0 and no
		// cells.
		adapter = new TaskPackageAdapter(context,packages);
		gridView.setAdapter(adapter);
	}

	private class TaskPackageAdapter extends BaseAdapter {

		private Context context;
		private List<TaskPackageDetail> details;

		public TaskPackageAdapter(Context context,List<TaskPackageDetail> details) {
			this.context = context;
			this.details = details;
		}

		@Override
		public int getCount() {
			// A null list counts as empty, so the grid never asks for a view.
			return details == null ? 0 : details.size();
		}

		@Override
		public Object getItem(int position) {
			return details.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Inflates and caches the child views only for a new row; a recycled row reuses the
			// holder stored in its tag.
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.newcomer_dialog_item_adapter, null);
				holder = new ViewHolder();
				holder.icon = (ImageView)convertView.findViewById(R.id.iv_data_icon);
				
				holder.nameText = (TextView)convertView.findViewById(R.id.tv_giftname);
				holder.limitText = (TextView)convertView.findViewById(R.id.tv_gift_time_limit);
				convertView.setTag(holder);
			}
			holder = (ViewHolder) convertView.getTag();
			TaskPackageDetail detail = details.get(position);

			ImageLoaderUtils.displayImageWithOptions(detail.getItemIconUrl(),holder.icon, DisplayOptions.buildOptions(R.color.transparent,0));
			if (detail.getItemName() != null) holder.nameText.setText(detail.getItemName());
			// Types "1" and "-2" show a duration in days, or the forever text when days is null.
			// Type "4" is formatted by its unit, and any other type shows the quantity as a total.
			if (detail.getItemType().equals("1") || detail.getItemType().equals("-2")) {
				if (detail.getDays() == null)
					holder.limitText.setText(context.getString(R.string.limit_ever));
				else
					holder.limitText.setText(context.getString(R.string.limit_day, detail.getDays()));
			}
			else if (detail.getItemType().equals("4")) {
				holder.limitText.setText(formatLimitText(detail.getItemQuantityUnit(), detail.getItemQuantity()));
			}
			else {
				holder.limitText.setText(context.getString(R.string.total_of_some, detail.getItemQuantity()));
			}
			return convertView;
		}

		class ViewHolder {
			private ImageView icon;
			private TextView nameText;
			private TextView limitText;
		}
	}


	/**
	 * Maps a quantity unit code to limit text: "10" gives days, "11" hours and "12" minutes, while
	 * "20" gives a count text that ignores count. A null or unknown code gives an empty string.
	 * For example, unit "11" with count 3 formats limit_hour with 3.
	 */
	private String formatLimitText(String unit, int count) {
		if (unit == null) return "";

		if (unit.equals("10")) {
			return context.getString(R.string.limit_day, count);
		}
		else if (unit.equals("11")) {
			return context.getString(R.string.limit_hour, count);
		}
		else if (unit.equals("12")) {
			return context.getString(R.string.limit_minute, count);
		}
		else if (unit.equals("20")) {
			return context.getString(R.string.limit_count);
		}
		else {
			return "";
		}
	}
}
