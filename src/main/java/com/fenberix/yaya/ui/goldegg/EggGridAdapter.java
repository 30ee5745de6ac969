/*
 * Grid adapter for the eggs on sale. CommonAdapter calls convert for each cell, which picks the
 * egg image from its type and shows the price. It also sets a click listener that sends a buy
 * request for that egg type through GoldEggLogic and shows the activity's progress dialog.
 */
package com.fenberix.yaya.ui.goldegg;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.GoldEggLogic;
import com.fenberix.yaya.network.tlv2.protocol.goldegg.EggItem;
import com.fenberix.yaya.util.CommonAdapter;
import com.fenberix.yaya.util.ViewHolder;

import java.util.List;

/**
 * The eggs on offer: each cell shows the egg (2 silver, 3 gold, 4 diamond, else copper) and its
 * price; a tap buys that egg.
 */
class EggGridAdapter extends CommonAdapter<EggItem> {
	final GoldEggMainActivity activity;

	EggGridAdapter(GoldEggMainActivity activity, Context context, List<EggItem> items, int layoutId) {
		super(context, items, layoutId);
		this.activity = activity;
	}

	@Override
	public void convert(ViewHolder holder, final EggItem item) {
		ImageView eggImage = holder.getView(R.id.iv_egg);
		TextView priceText = holder.getView(R.id.tv_price);
		// A null type becomes 0 and gets the default copper image, as does any value outside 2 to
		// 4.
		int type = item.getEggType() == null ? 0 : item.getEggType().intValue();
		switch (type) {
			case 2:
				eggImage.setImageResource(R.drawable.egg_s_silver_ic);
				break;
			case 3:
				eggImage.setImageResource(R.drawable.egg_s_gold_ic);
				break;
			case 4:
				eggImage.setImageResource(R.drawable.egg_s_diamonds_ic);
				break;
			default:
				eggImage.setImageResource(R.drawable.egg_s_copper_ic);
				break;
		}
		// A null price leaves the label empty.
		priceText.setText(item.getPrice() == null ? "" : String.valueOf(item.getPrice()));
		// The listener is set again on every bind, so a recycled cell buys the egg it now shows.
		holder.getConvertView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An egg with no type sends no request and shows no dialog.
				if (item.getEggType() != null) {
					GoldEggLogic.buyEggsReq(activity.getContext(), activity.requestHelper.getUserId(),
							item.getEggType().intValue());
					activity.progressDialog.show();
				}
			}
		});
	}
}
