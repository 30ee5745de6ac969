/*
 * Centered dialog that lists fixed send quantities for one gift: 1, 10, 30, 66, 188 and 520.
 * Tapping a row stores its position in the static selectedIndex, refreshes the StarPriceAdapter
 * and opens a ConfirmDialog. On confirm, GiftPurchaseConfirmListener passes the gift, count and
 * targetId to the OnClickGiftListener. It dismisses this dialog on either answer.
 */
package com.fenberix.yaya.ui.room.star;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.live.sdk.lib.listener.OnClickGiftListener;
import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.room.star.adapter.StarPriceAdapter;
import com.fenberix.yaya.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class GiftPriceListDialog extends Dialog implements AdapterView.OnItemClickListener {

	private ListView listView ;
	
	private Context context;
	private List<GiftPriceItem> items = new ArrayList<GiftPriceItem>();
	private GiftInfo gift;
	/**
	 * The constructor overwrites this 0 with its argument, which may be null; the value is
	 * forwarded unchanged to onClickGift.
	 */
	Long targetId = 0L;
	OnClickGiftListener listener;
	private Window window = null ;
	
	/**
	 * This is static, so every instance shares it and it outlives the dialog; -1 means no row is
	 * chosen. It is reset only when setOnDismissListener is called.
	 */
	public static int selectedIndex = -1;
	
	public GiftPriceListDialog(Context context ,GiftInfo gift, Long targetId, OnClickGiftListener listener) {
		super(context,R.style.GiftMianMenuDialog);
		this.context = context;
		this.gift = gift;
		this.listener = listener;
		this.targetId = targetId;
	}
	
	protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        // A tap outside the window closes the dialog without a purchase.
        setCanceledOnTouchOutside(true);
        // Android accepts window features only before content is set, so this call must come
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);  
        setContentView(R.layout.live_sdk_star_show_price_list_dialog);
        setupWindow();
        
        // bindListView must run before populateItems, which sets the adapter on listView.
        bindListView();
        
        populateItems(gift);
    }  
	
    private void populateItems(GiftInfo gift) {
		// Clearing first keeps the list at exactly six rows if onCreate runs again on this
		// instance.
		items.clear();
		GiftPriceItem i1 = new GiftPriceItem();
		i1.setCount(1);
		i1.setTitle(TextUtil.getString2(R.string.send_one));
		i1.setGift(gift);
		items.add(i1);
		
		GiftPriceItem i2 = new GiftPriceItem();
		i2.setCount(10);
		i2.setTitle(TextUtil.getString2(R.string.send_ten));
		i2.setGift(gift);
		items.add(i2);
		
		GiftPriceItem i3 = new GiftPriceItem();
		i3.setCount(30);
		i3.setTitle(TextUtil.getString2(R.string.send_thirty));
		i3.setGift(gift);
		items.add(i3);
		
		GiftPriceItem i4 = new GiftPriceItem();
		i4.setCount(66);
		i4.setTitle(TextUtil.getString2(R.string.send_66));
		i4.setGift(gift);
		items.add(i4);
		
		GiftPriceItem i5 = new GiftPriceItem();
		i5.setCount(188);
		i5.setTitle(TextUtil.getString2(R.string.send_188));
		i5.setGift(gift);
		items.add(i5);
		
		GiftPriceItem i6 = new GiftPriceItem();
		i6.setCount(520);
		i6.setTitle(TextUtil.getString2(R.string.send_520));
		i6.setGift(gift);
		items.add(i6);
		
		// All six rows share the same GiftInfo; only the count and the title differ.
		StarPriceAdapter adapter = new StarPriceAdapter(context, items);
		listView.setAdapter(adapter);
	}

	private void bindListView(){
    	listView = (ListView)findViewById(R.id.live_sdk_star_price_list);
    	listView.setOnItemClickListener(this);
    }

	
    public void setupWindow(){
    	window = getWindow();
    	WindowManager.LayoutParams lp = window.getAttributes();
        //居中。
        lp.gravity = Gravity.CENTER;
        // The width is one third of the display, e.g. 240 px on a 720 px wide screen.
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth() / 3;
        window.setAttributes(lp);
    }
    
    @Override
	public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
		super.setOnDismissListener(listener);
		// Registering a dismiss listener also clears the shared selection back to -1.
		selectedIndex = -1;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Object itemObject = parent.getItemAtPosition(position);
		// Rows whose item is not a GiftPriceItem are ignored.
		if(itemObject instanceof GiftPriceItem){
			GiftPriceItem giftPriceItem = (GiftPriceItem)parent.getItemAtPosition(position);
			Integer count = giftPriceItem.getCount();
			GiftInfo gift = giftPriceItem.getGift();
            // The price dialog stays open under the ConfirmDialog, and the chosen position stays
            // recorded until the selection is reset.
            selectedIndex = position;
			
			Adapter adapter = parent.getAdapter();
			if(adapter instanceof StarPriceAdapter){
				StarPriceAdapter priceAdapter = (StarPriceAdapter)adapter;
				priceAdapter.notifyDataSetChanged();
			}
			
			// A new listener captures this row's gift and count, so each confirmation sends
			// exactly the row that was tapped.
			ConfirmDialog confirmDialog = new ConfirmDialog(context, getContext().getString(R.string.confirm_buy_gift ) ,new GiftPurchaseConfirmListener(this, gift, count));
			confirmDialog.show();
		}
	}
}
