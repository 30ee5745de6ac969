/*
 * Shows the rewards of a task package in a dialog whose grid has one column per reward, plus
 * optional title and content text. The constructor only stores the data. Views are looked up and
 * filled in onCreate, where RewardItemAdapter binds each TaskPackageDetail to an icon, a name and
 * a count line chosen by its item type. formatLimit builds the count text for type "4" items from
 * a quantity unit code. The OK button closes the dialog through DismissClickListener.
 */
package com.fenberix.yaya.ui.task;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.packet.task.TaskPackageDetail;
import com.fenberix.yaya.util.CommonAdapter;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ViewHolder;

import java.util.List;

/**
 * 用于展示奖励任务领取的奖励内容
 * 
 */
public class TaskRewardDialog extends Dialog {

	private GridView gridView;
	private TextView titleView;
	private TextView contentView;
	private Context context;

	private List<TaskPackageDetail> rewards;

	private Button okButton;
	private String title;
	private String content;

	/**
	 * All four arguments are only stored here; rewards must be non-null by the time onCreate runs,
	 * because its size sets the grid's column count.
	 */
	public TaskRewardDialog(Context context, List<TaskPackageDetail> rewards,
			String title, String content) {
		super(context, R.style.dialog);
		this.context = context;
		this.rewards = rewards;
		this.title = title;
		this.content = content;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_dialog);
		// As wide as the screen, so each reward cell shows its name and count on whole lines.
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		// Touching outside does not close the dialog, so it is left through the OK button or a
		// back press, which Dialog allows by default.
		setCanceledOnTouchOutside(false);
		titleView = (TextView) this.findViewById(R.id.tv_title);
		contentView = (TextView) this.findViewById(R.id.tv_content);
		// A blank title or content leaves the text the layout's view already has.
		if (TextUtil.isNotBlank(title)) {
			titleView.setText(title);
		}

		if (TextUtil.isNotBlank(content)) {
			contentView.setText(content);
		}

		gridView = (GridView) this.findViewById(R.id.gridView);
		// One column per reward keeps all rewards in a single row; for example, three rewards give
		// three columns side by side.
		gridView.setNumColumns(rewards.size());
		gridView.setSelector(context.getResources().getDrawable(
				R.color.transparent));
		gridView.setAdapter(new RewardItemAdapter(context, rewards,
				R.layout.task_dialog_gift_item));

		okButton = (Button) this.findViewById(R.id.btn_ok);
		okButton.setOnClickListener(new DismissClickListener(this));
	}

	private class RewardItemAdapter extends CommonAdapter {
		@Override
		public void convert(ViewHolder holder, Object item) {
			bindItem(holder, (TaskPackageDetail) item);
		}

		public RewardItemAdapter(Context context, List<TaskPackageDetail> datas, int layoutId) {
			super(context, datas, layoutId);
		}

		public void bindItem(ViewHolder holder, TaskPackageDetail item) {
			ImageView iconView = (ImageView) holder.findView(R.id.iv_icon);
			// Types "-1" and "-2" use bundled drawables; any other type loads its icon from
			// getItemIconUrl with a transparent placeholder.
			if (item.getItemType().equals("-1")) {// 豆芽
				iconView.setImageResource(R.drawable.gift_douya_icon);
			} else if (item.getItemType().equals("-2")) {// VIP
				iconView.setImageResource(R.drawable.vip_icon);
			} else {
				ImageLoaderUtils.displayImageWithOptions(item.getItemIconUrl(),
						iconView,
						DisplayOptions.buildOptions(R.color.transparent, 0));
			}

			holder.setText(R.id.tv_name, item.getItemName());

			// Types "1" and "-2" show a day limit, or the limit_ever text when getDays is null.
			// Type "4" uses formatLimit, and "-1" shows its quantity as a total. Any other type
			// sets no count text.
			if (item.getItemType().equals("1") || item.getItemType().equals("-2")) {
				//礼物和VIP都有天数限制
				if(item.getDays() == null) {
					//表示永久
					holder.setText(R.id.tv_count, context.getString(R.string.limit_ever)) ;
				} else {
					holder.setText(R.id.tv_count,
							context.getString(R.string.limit_day, item.getDays()));
				}
			} else if (item.getItemType().equals("4")) {
				holder.setText(R.id.tv_count, formatLimit(item.getItemQuantityUnit(), item.getItemQuantity()));
			} else if (item.getItemType().equals("-1")) {
				// 豆芽
				holder.setText(
						R.id.tv_count,
						context.getString(R.string.total_of_some,
								item.getItemQuantity()));
			}
		}
	}

	/**
	 * Maps the unit code to text. "10", "11" and "12" give limit_day, limit_hour and limit_minute
	 * filled with the quantity, and "20" gives the fixed limit_count string. A null or any other
	 * code gives "". For example, unit "11" with quantity 3 yields limit_hour formatted with 3.
	 */
	private String formatLimit(String quanUnit, int quantity) {
		return quanUnit == null ? "" : (quanUnit.equals("10") ? context
				.getString(R.string.limit_day, quantity) : (quanUnit
				.equals("11") ? context.getString(R.string.limit_hour,
				quantity) : (quanUnit.equals("12") ? context.getString(
				R.string.limit_minute, quantity)
				: (quanUnit.equals("20") ? context
						.getString(R.string.limit_count) : ""))));
	}
}
