/*
 * Gift picker shown full-width at the bottom of a live room that sends the tapped gift to
 * targetUserId. onCreate publishes the static instance, registers it for item and currency
 * replies, and starts paging through gifts from index 0, then asks for the balance. Each non-empty
 * item page is appended and triggers the next request; the first empty or null page ends the loop
 * and builds grid pages of eight gifts with dot indicators. Tapping a gift stores it in the static
 * selectedItem and sends it at once, closing the dialog. The package-level listener classes reach
 * into pageLayout, pageControl and giftScroll.
 */
package com.fenberix.yaya.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.lib.adapter.ChatGiftInfoAdapter;
import com.fenberix.live.sdk.lib.model.GiftCount;
import com.fenberix.live.sdk.lib.widget.PageControlView;
import com.fenberix.live.sdk.lib.widget.ScrollLayout;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.logic.GirlLogic;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemInfo;
import com.fenberix.yaya.network.tlv2.packet.girl.QueryItemsResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserCurrencyResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserBalance;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.ui.recharge.RechargeNavigator;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ChatGiftDialog extends Dialog implements View.OnClickListener,AdapterView.OnItemClickListener{
	/**
	 * The static instance is set in onCreate and cleared in dismiss. EventBus registration and
	 * unregistration both go through it.
	 */
	public static ChatGiftDialog instance = null;
	
	private Context context;
	private Window window = null;
	private int windowType = 0;   // 礼物窗口类型: 0 TYPE_APPLICATION , 1 TYPE_PHONE
	ScrollLayout pageLayout;
	PageControlView pageControl;
	ScrollView giftScroll;
	/**
	 * Only the adapter of the last page built is kept here, and onItemClick notifies it.
	 */
	private ChatGiftInfoAdapter adapter;
	/**
	 * This list grows across every item page received and is split into grid pages once paging
	 * ends.
	 */
	private List<QueryItemInfo> items = new ArrayList<QueryItemInfo>();
	private ArrayList<GiftCount> giftCounts=new ArrayList<GiftCount>();
	private long targetUserId = 0; // 待接收礼物的用户ID
	private String giftRoomId;
	private TextView balanceView;
	private Button rechargeButton;
	private QueryUserInfo currentUser;
	private FenberixLive1 sdk = null;
	private int pageIndex = 0;
	/**
	 * pageSize is the request page size. populatePages separately groups the grid by a fixed 8.
	 */
	private int pageSize = 8;
	private boolean isLoading = false;
	private List<String> currencyTypes = new ArrayList<String>();
    /**
     * This is static, so it is shared across instances. It is reset in onCreate and set in
     * onItemClick, and sendGift depends on it being non-null.
     */
    public static QueryItemInfo selectedItem;

    private AppPreferences userInfoHelper;

    
    private Activity activity;
	
	public ChatGiftDialog(Context context, long targetUserId, String giftRoomId, AppPreferences userInfoHelper, Activity activity) {
		super(context, R.style.GiftMianMenuDialog);
		
		this.context = context;
		this.targetUserId = targetUserId;
		this.giftRoomId = giftRoomId;
		this.userInfoHelper = userInfoHelper;
		this.activity = activity;
		
		// The sender's profile is read once here and reused for every field of the gift request.
		currentUser = new AppPreferences(context).getQueryUserInfo();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.chat_gift_dialog);

		// This must be assigned before the register calls, which pass instance rather than this.
		instance = this;

        EventBus.getDefault().register(instance, "onQueryItemsResp");
        EventBus.getDefault().register(instance, "onQueryUserCurrencyResp");

		setupWindow();
		
		bindViews();
		
		queryGifts();

        selectedItem = null;
		
		// The application-wide SDK is created with a context only the first time; later dialogs
		// reuse the existing singleton.
		if(YayaApplication.liveSdk==null){
			YayaApplication.liveSdk=FenberixLive1.getInstance(context);
			sdk=YayaApplication.liveSdk;
		}else{
			sdk=FenberixLive1.getInstance();
		}
		
		queryBalance();
	}
	
	private void bindViews() {
		pageLayout = (ScrollLayout) findViewById(R.id.live_sdk_scrollLayout);
		pageControl = (PageControlView) findViewById(R.id.live_sdk_pageControl);
		giftScroll = (ScrollView) findViewById(R.id.live_sdk_sl_gift);
		
		pageLayout.setOnTouchListener(new GiftTouchListener(this));
		pageLayout.setOnScreenChangeListener(new GiftScreenChangeListener(this));
		
		balanceView = (TextView) findViewById(R.id.tv_gift_balance);
		rechargeButton = (Button) findViewById(R.id.btn_gift_recharge);
        rechargeButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG   ); //下划线
		rechargeButton.setOnClickListener(this);
		
	}

	@Override
	public void dismiss() {
		super.dismiss();

        EventBus.getDefault().unregister(instance);
		instance = null;
	}

	private void queryGifts(){
		GirlLogic.queryItemsReq("2", null, pageIndex, pageSize);
	}
	
	public void setupWindow() {
		window = this.getWindow();
		
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.gravity = Gravity.CENTER_HORIZONTAL| Gravity.BOTTOM;

		Display display = window.getWindowManager().getDefaultDisplay(); 
		
		// The private windowType is only set at its declaration, so the TYPE_APPLICATION branch is
		// taken.
		if (windowType == 1) {
			wl.type = WindowManager.LayoutParams.TYPE_PHONE;
		} else {
			wl.type = WindowManager.LayoutParams.TYPE_APPLICATION;
		}
	
		wl.width = display.getWidth();  
	
		window.setAttributes(wl);
	}
	
	public void onQueryItemsRespMainThread(QueryItemsResp giftResp) {

        // A resultCode failure shows a toast and a result failure returns silently; either way
        // paging stops and no grid is built.
        if (giftResp.getResultCode() != AppConstants.CODE_SUCCESS) {
            ToastUtil.showToast(context, giftResp.getResultMsg());
            return;
        }

        if (giftResp.getResult() != AppConstants.CODE_SUCCESS) {
            return;
        }

        // A non-empty page is kept and the next index is requested. For example, pages of 8, 8, 3
        // and then 0 items make four requests and 19 items.
        if(giftResp.getQueryItemInfos()!=null && giftResp.getQueryItemInfos().size()>0){
            this.items.addAll(giftResp.getQueryItemInfos());
            pageIndex++;
            GirlLogic.queryItemsReq("2", null, pageIndex, pageSize);
        } else {
            Log.i("ChatGiftDialog"," 当前没有更多礼物");
            // If the first page is already empty, no grid or indicators are built.
            if(this.items.size()>0){
                populatePages();
            }
        }
	}

	public void onQueryUserCurrencyRespMainThread(QueryUserCurrencyResp currencyResp) {

        if(currencyResp==null||!currencyResp.getResult().equals(AppConstants.CODE_SUCCESS)){
            ToastUtil.showToast(context, currencyResp.getResult()+":"+currencyResp.getMsg());
        }else{
            if(currencyResp.getBalances()!=null){
                for(UserBalance userBalance:currencyResp.getBalances()){
                    // Only the balance with type "1", the sole type queryBalance asks for, is
                    // written to the balance text.
                    if(userBalance.getType().equals("1")){
                        balanceView.setText(userBalance.getBalance()/1l+"");
                    }
                }
            }
        }
	}

	private void populatePages() {
		// For 19 items, pageCount is ceil(19/8) = 3, and the sublists cover 0–8, 8–16 and 16–19,
		// laid out in four columns.
		int pageCount = (int) Math.ceil(items.size()*1.0f/8);
		for (int i = 0; i < pageCount; i++) {
			final List<QueryItemInfo> pageItems = items.subList(i * 8, Math.min((i + 1) * 8, items.size()));
			GridView grid = new GridView(context);
			
			adapter = new ChatGiftInfoAdapter(context,pageItems);
			grid.setAdapter(adapter);
			grid.setNumColumns(4);
			grid.setCacheColorHint(0);
			grid.setSelector(new ColorDrawable(0));
			grid.setOnItemClickListener(this);
			grid.setGravity(Gravity.CENTER);
			pageLayout.addView(grid);
			ImageView viewPageIndicator = createIndicator(context);
			pageControl.addView(viewPageIndicator);
		}

		// The first dot gets the live_sdk_page_indicator image, the same one GiftPageLoadListener
		// gives the current page.
		if(pageControl.getChildCount()>0){
			((ImageView) pageControl.getChildAt(0)).setImageResource(R.drawable.live_sdk_page_indicator);
		}
		
		pageLayout.setOnScreenChangeListenerDataLoad(new GiftPageLoadListener(this));
		
		// The snap to screen 0 is only done once the layout has a measured width.
		if (pageLayout.getWidth() > 0) {
			pageLayout.setmCurScreen(0);
			pageLayout.snapToDestination();
			pageLayout.invalidate();
		}

		
	}

	private ImageView createIndicator(Context context) {
		ImageView imageView = new ImageView(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.setMargins(5, 5, 5, 5);
		imageView.setLayoutParams(params);
		imageView.setImageResource(R.drawable.live_sdk_page_indicator_focused);
		return imageView;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.btn_gift_recharge:
				RechargeNavigator.startRechargeList(getContext());
			break;
		}
	}
	
	private void queryBalance(){
		// Clearing first keeps repeat calls from sending duplicate types.
		currencyTypes.clear();
		currencyTypes.add("1");
		UserLogic.queryUserCurrency(userInfoHelper.getFenberixId(),currencyTypes);
	}

	/**
	 * 赠送选中的礼物
	 */
	public void sendGift(){

		// The gift goes with a count of 1, using the current user's profile, the room id and
		// device details. The dialog closes whether or not a network is available.
		if(NetworkUtil2.isNetworkAvailable(context)){
			GirlLogic.userGiveGiftReq(
					currentUser.getFenberixId(), targetUserId,
					selectedItem.getId().toString(), selectedItem.getName(),
					selectedItem.getVersionId().toString(),
					selectedItem.getType(), selectedItem.getPrice(), 1, selectedItem.getCheckCode(),
					selectedItem.getDescribe(),DeviceInfo.getChannelId(context),
					null, DeviceInfo.getAppId(), context.getString(R.string.app_name),
					DeviceInfo.getAppVersion(context), DeviceInfo.getImsi(context), DeviceInfo.getImei(context),
					DeviceInfo.getMac(context), null,DeviceInfo.getFactory(),
					DeviceInfo.getModel(), null, selectedItem.getChatMsg(),
					selectedItem.getChatPicUrl(), null, selectedItem.getCartoonUrl(),
					selectedItem.getVoiceUrl(), 
					DeviceInfo.getOsType(),
					currentUser.getNickName(), giftRoomId, currentUser.getIconUrl(),
					currentUser.getSex(), currentUser.getStar(), selectedItem.getIconUrl(),
					selectedItem.getCurrencyType(), selectedItem.getCurrencyType(), selectedItem.getCharmValue(), selectedItem.getNoticeType(),
					selectedItem.getWishType(), null,
					null, null, selectedItem.getCharmValueSwitch(), null, selectedItem.getExt(), null,selectedItem.getBuyRequest(),null);

			dismiss();
		}
		else{
			dismiss();
			ToastUtil.showToast(context, R.string.network_error_promt);
		}
	}

	/**
	 * 监听宝贝点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Selection is stored before the adapter refresh and the send, which reads selectedItem.
		selectedItem = (QueryItemInfo)parent.getItemAtPosition(position);
	
		adapter.notifyDataSetChanged();

		sendGift();
	}
	
	
}
