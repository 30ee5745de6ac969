package com.fenberix.yaya.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenberix.yaya.R;

/**
 * <pre>
 * 用户资料页右上角的下拉菜单: 举报; 未拉黑时"加入黑名单", 已拉黑时"移出黑名单"; 是好友时"删除好友"
 * 各项的点击交给构造时传入的监听, 按id区分: tv_report, tv_shieding, tv_shieding_move, tv_shieding_delete
 * </pre>
 */
public class PopupDialog extends PopupWindow {

	public PopupDialog(Context context, View.OnClickListener listener, boolean inBlacklist, boolean isFriend) {
		super(context);
		LinearLayout menu = new LinearLayout(context);
		menu.setOrientation(LinearLayout.VERTICAL);
		menu.setBackgroundColor(0xEE333333);
		addItem(menu, R.id.tv_report, R.string.report, listener);
		if (inBlacklist) {
			addItem(menu, R.id.tv_shieding_move, R.string.remove_black_list, listener);
		} else {
			addItem(menu, R.id.tv_shieding, R.string.add_to_black_list, listener);
		}
		if (isFriend) {
			addItem(menu, R.id.tv_shieding_delete, R.string.delete_friend, listener);
		}
		setContentView(menu);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		// 有背景时点外部才能关闭
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	private static void addItem(LinearLayout menu, int id, int textId, View.OnClickListener listener) {
		Context context = menu.getContext();
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
				context.getResources().getDisplayMetrics());
		TextView item = new TextView(context);
		item.setId(id);
		item.setText(textId);
		item.setTextColor(Color.WHITE);
		item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		item.setGravity(Gravity.CENTER_VERTICAL);
		item.setPadding(padding * 2, padding, padding * 2, padding);
		item.setOnClickListener(listener);
		menu.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}
}
