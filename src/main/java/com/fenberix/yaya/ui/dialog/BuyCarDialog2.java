/*
 * Shows a dialog that lists fixed gift quantities of one item (1, 10, 30, 66, 188, 520 and 1314),
 * each with its total price, and lets the current user give one of them to a target user. The
 * constructor stores the item, the target and the sender read from AppPreferences; onCreate then
 * sets the layout, fills the gift list from the item price and wires the views, in that order.
 * Each list row binds a GiveGiftClickListener that reaches back into this dialog's fields through
 * the adapter's owner, while the cancel button uses DismissClickListener.
 */
package com.fenberix.yaya.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.model.GiftCount;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemInfo;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.TextUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BuyCarDialog2  extends Dialog  {
    
    private static final String LOG_TAG = null;

    private TextView titleView;//标题栏
    /**
     * Filled only by buildGiftCounts, in the fixed order 1, 10, 30, 66, 188, 520, 1314; it stays
     * empty when itemInfo is null, and the adapter reads it directly for its row count and rows.
     */
    private ArrayList<GiftCount> gifts = new ArrayList<GiftCount>();
    private ListView giftListView;
    private Button cancelButton;//取消
    /**
     * Package-visible, like the four fields below, because GiveGiftClickListener reads them
     * through the adapter's owner when it builds the gift request.
     */
    Context context;

    
    QueryItemInfo itemInfo;//商品信息
    Long targetUserId;//被赠送用户
    QueryUserInfo currentUser;//当前用户信息
    String targetNickName;//目标用户昵称
    
    public BuyCarDialog2(Context context,QueryItemInfo itemInfo,Long targetUserId,String targetNickName) {
        super(context, R.style.dialog);
        this.context = context;
        this.itemInfo = itemInfo;
        this.targetUserId = targetUserId;
        this.targetNickName = targetNickName;
        AppPreferences ap = new AppPreferences(context);
        // The sender is read once here, so later changes to the stored user are not seen by this
        // dialog; GiveGiftClickListener needs it to be non-null.
        currentUser = ap.getQueryUserInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_car_dialog);
        // Must run before initViews, since the adapter is attached there and reports gifts.size()
        // as its number of rows.
        buildGiftCounts();
        initViews();
        
    }
    
    private void buildGiftCounts(){
        if(itemInfo != null){
            // Clearing first keeps the list from doubling if onCreate runs again for the same
            // dialog.
            gifts.clear();
            // Each entry holds the quantity, its label resource and the formatted total for that
            // quantity; for example a price of 2 gives "2.00" here and "2628.00" for the 1314
            // entry.
            GiftCount gc = new GiftCount(1, getContext().getString(R.string.send_one),formatPrice(itemInfo.getPrice()*1/1));
            gifts.add(gc);
            GiftCount gc10 = new GiftCount(10, getContext().getString(R.string.send_ten),formatPrice(itemInfo.getPrice()*10/1));
            gifts.add(gc10);
            GiftCount gc30 = new GiftCount(30, getContext().getString(R.string.send_thirty),formatPrice(itemInfo.getPrice()*30/1));
            gifts.add(gc30);
            GiftCount gc66 = new GiftCount(66, getContext().getString(R.string.send_66),formatPrice(itemInfo.getPrice()*66/1));
            gifts.add(gc66);
            GiftCount gc188 = new GiftCount(188, getContext().getString(R.string.send_188),formatPrice(itemInfo.getPrice()*188/1));
            gifts.add(gc188);
            GiftCount gc520 = new GiftCount(520, getContext().getString(R.string.send_520),formatPrice(itemInfo.getPrice()*520/1));
            gifts.add(gc520); 
            GiftCount gc1314 = new GiftCount(1314, getContext().getString(R.string.send_1314),formatPrice(itemInfo.getPrice()*1314/1));
            gifts.add(gc1314); 
        }
    }
    
    /**
     * Always formats with two decimals; the pattern drops a zero integer part, so 0.5 becomes
     * ".50" and is prefixed to "0.50", while 12.5 gives "12.50" unchanged.
     */
    private String formatPrice(double price) {
        DecimalFormat df = new DecimalFormat("#.00");
        if(df.format(price).startsWith(".")){
            return "0"+df.format(price);
        }else{
            return df.format(price);
        }
    }
    
    /**
     * 初始化视图
     */
    private void initViews() {//初始化视图
        // These lookups need setContentView to have run first, which onCreate guarantees.
        giftListView = (ListView) findViewById(R.id.listView);//列表
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(TextUtil.getString2(R.string.select_send_gifts_count));
        // Rows are separated by the line_1 drawable, and the transparent selector keeps a tapped
        // row from being highlighted.
        giftListView.setDivider(context.getResources().getDrawable(R.drawable.line_1));
        giftListView.setSelector(context.getResources().getDrawable(R.color.transparent));
        giftListView.setAdapter(new GiftCountAdapter2());
        
        // Cancel only dismisses the dialog; no gift is sent.
        cancelButton.setOnClickListener(new DismissClickListener(this));
        
    }

    
    /**
     * Builds one row per gift quantity; its owner field is what GiveGiftClickListener uses to
     * reach the dialog's item, users and context.
     */
    class GiftCountAdapter2 extends BaseAdapter {

        // 所属的对话框
        final BuyCarDialog2 owner = BuyCarDialog2.this;

        private GiftCountAdapter2() {
        }
        
        @Override
        public int getCount() {
            return gifts.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled convertView is filled again, so its text and listener follow the position.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.buy_car_list_item, null);
            }
            TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
            TextView tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            Button tvBuy = (Button) convertView.findViewById(R.id.btn_buy);
            tvBuy.setText(TextUtil.getString2(R.string.btn_gift_give));
            final GiftCount giftCount = gifts.get(position);
            // Shows, for example, "10 " followed by the label, and below it the formatted total
            // followed by the douya string.
            tvName.setText(giftCount.getCount() + " " + giftCount.getName());
            tvPrice.setText(giftCount.getPrice() + TextUtil.getString2(R.string.douya));
            // A fresh listener on every bind ties the button to this row's GiftCount, so a reused
            // view sends the quantity it now shows.
            tvBuy.setOnClickListener(new GiveGiftClickListener(this, giftCount));
            return convertView;
        }
    }
    
   
}
