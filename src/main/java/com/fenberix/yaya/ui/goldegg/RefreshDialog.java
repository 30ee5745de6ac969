package com.fenberix.yaya.ui.goldegg;

import android.content.Context;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.dialog.DoubleButtonDialog;

/**
 * Asks whether to refresh the eggs before the free refresh time, for the given price.
 */
class RefreshDialog extends DoubleButtonDialog {

	RefreshDialog(Context context, Integer price, RefreshDialogListener listener) {
		super(context, context.getString(R.string.gold_egg_refresh_price, price), context.getString(R.string.cancel),
				context.getString(R.string.confirm), listener);
	}
}
