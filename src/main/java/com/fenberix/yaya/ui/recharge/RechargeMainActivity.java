/*
 * Shows a top-up screen with the user's avatar, name, id and balance, an optional promo banner,
 * and a list of enabled payment methods. onCreate builds the views and the option list once. Each
 * onResume sends the banner, balance and label queries. Their responses arrive through EventBus in
 * the MainThread handlers at the end, which update the views created in initViews. Tapping an
 * option starts the matching payment screen, passing a channel number for the wallet and bank
 * options.
 */
package com.fenberix.yaya.ui.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.R;
import com.fenberix.yaya.common.BalanceUtils;
import com.fenberix.yaya.util.StatEvents;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.protocol.banner.QueryBannerInfo;
import com.fenberix.yaya.network.tlv2.protocol.banner.QueryBannersResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserCurrencyResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryLabelResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.view.widget.MyTitlebarView;
import com.fenberix.yaya.view.widget.ScrollListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RechargeMainActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	private ImageView bannerView;
	private ImageView iconView;
	private TextView nameView;
	private TextView idView;
	private TextView priceView;
	private TextView qqView;
	/**
	 * Pay options in display order; the adapter shares this list, so onItemClick reads the tapped
	 * entry by the same position.
	 */
	private List<RechargeItem> items=new ArrayList<RechargeItem>();
	private ScrollListView listView;
	private RechargeItemAdapter adapter;
	/**
	 * Replaced on every onResume, so a banner response to an earlier request is dropped by
	 * onQueryBannersRespMainThread.
	 */
	private String bannerRequestId;
	/**
	 * Price from the intent extra "price", or -1 when absent; -1 leaves the label at its 0 default
	 * until the balance response arrives.
	 */
	private Long price;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recharge_main_activity);
		price=getIntent().getLongExtra("price", -1l);
		initTitleBar();
		initViews();
		// loadPayOptions must run after initViews, since it fills the adapter and header views
		// created there.
		loadPayOptions();
	}

	private void initTitleBar() {
		MyTitlebarView titleBar= (MyTitlebarView) findViewById(R.id.tab_title_view);
		titleBar.setTitle(R.string.top_up);
		titleBar.setLeftIcon(R.drawable.btn_back_n);
		titleBar.setOnTitlebarClickListener(new BackClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Queries run on every resume, so coming back to this screen asks again for the banner,
		// balance and label.
		registerEvents();
		queryBanners();
		queryCurrencyAndLabel();
	}
	
	private void registerEvents(){
		// The guard keeps repeated resumes from registering the subscriber more than once.
		if(!EventBus.getDefault().isRegistered(this) ){
			// Each name is a handler prefix; responses reach the methods below that carry the
			// MainThread suffix.
			EventBus.getDefault().register(this, "onQueryUserCurrencyRespEvent");
			EventBus.getDefault().register(this, "onQueryBannersResp");
			EventBus.getDefault().register(this, "onQueryLabelResp");
		}
	}
	private void queryCurrencyAndLabel() {
		List<String> moneyTypes=new ArrayList<String>();
		// Only money type "1" is requested, and the balance handler reads the same type back.
		moneyTypes.add("1");
		// A fenberixId of 0 means no logged-in id, so the balance query is skipped. The price label
		// then keeps the intent price or 0.
		if(session.getFenberixId()!=0l){
			UserLogic.queryUserCurrency(session.getFenberixId(), moneyTypes);
		}
		YayaLogic.queryLabelReq("1");
		
	}

	private void queryBanners(){
		// request id used to match the banner response to this request
		bannerRequestId=UuidUtil.generateUuid();
		YayaLogic.queryBannersReq(session.getFenberixId(), "9", bannerRequestId, 0, 1);
	}
	
	private void initViews(){
		bannerView=(ImageView)findViewById(R.id.iv_banner);
		iconView=(ImageView)findViewById(R.id.iv_icon);
		nameView=(TextView)findViewById(R.id.tv_name);
		idView=(TextView)findViewById(R.id.tv_id);
		priceView=(TextView)findViewById(R.id.tv_price);
		// Starts at 0 so the label is never blank before a price or balance is known.
		priceView.setText(getString(R.string.recharge_money, String.valueOf(0)));
		qqView=(TextView)findViewById(R.id.tv_qq);
		listView=(ScrollListView)findViewById(R.id.listView);
		
		listView.setCacheColorHint(0);
		listView.setDivider(getResources().getDrawable(R.drawable.line_1));
		listView.setSelector(getResources().getDrawable(R.drawable.list_selector_bg2));
		adapter=new RechargeItemAdapter(this,getContext(),items,R.layout.recharge_choose_item);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
		int w=DensityUtil.getScreenWidth(getContext());
		// Banner height is a fifth of the screen width; a 1080 px wide screen gives 216 px.
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(w,(int) (w*0.2));
		bannerView.setLayoutParams(params);
		// Hidden until a banner response with at least one entry arrives.
		bannerView.setVisibility(View.GONE);
	}
	
	private void loadPayOptions() {
		// For each wallet only one entry is added: the primary channel, else the alternate (43 or
		// 26). Both share type 1 or 2, so onItemClick picks the channel with the same checks.
		if (PayChannels.isWechatEnabled()) {
			items.add(new RechargeItem(this,1,getString(R.string.recharge_wchat),R.drawable.recharge_wechat,42));
		}else if(PayChannels.isWechatAltEnabled()){
			items.add(new RechargeItem(this,1,getString(R.string.recharge_wchat),R.drawable.recharge_wechat,43));
		}
		if (PayChannels.isAlipayEnabled()) {
			items.add(new RechargeItem(this,2,getString(R.string.recharge_alipay),R.drawable.recharge_alipay,17));
		}else if(PayChannels.isAlipayAltEnabled()){
			items.add(new RechargeItem(this,2,getString(R.string.recharge_alipay),R.drawable.recharge_alipay,26));
		}
		if (PayChannels.isBankEnabled()) {
			items.add(new RechargeItem(this,3,getString(R.string.recharge_bank),R.drawable.recharge_bank));
		}
		if (PayChannels.isPhoneCardEnabled()) {
			items.add(new RechargeItem(this,4,getString(R.string.recharge_phone),R.drawable.recharge_phonecar));
		}
		if (PayChannels.isGameCardEnabled()) {
			items.add(new RechargeItem(this,5,getString(R.string.recharge_game),R.drawable.recharge_gamecar));
		}
		adapter.notifyDataSetChanged();
		QueryUserInfo user=session.getUserInfo();
		
		// Without cached user info the header stays empty and the intent price is not shown; only
		// the balance response can then change the label.
		if(user!=null){
			ImageLoaderUtils.displayImage(user.getIconUrl(), iconView,
					DisplayOptions.buildOptions(R.drawable.default_head_icon, 100));
			nameView.setText(user.getNickName());
			idView.setText(getString(R.string.recharge_hl_id, user.getFenberixId()));
			if(price.longValue()!=-1){
				priceView.setText(getString(R.string.recharge_money, String.valueOf(price)));
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position indexes items directly, which matches the adapter rows because both use the
		// same list.
		switch(items.get(position).getType()){
		case 1:
			StatEvents.logEvent(getContext(), StatEvents.eventCode88);
			Intent intent=new Intent(getContext(),RechargeListActivity.class);
			// Type 1 opens the list with the same channel the item was built with (42, else 43).
			// The same holds for type 2 (17, else 26).
			intent.putExtra("payType", PayChannels.isWechatEnabled() ? 42 : 43);
			startActivity(intent);
			break;
		case 2:
			StatEvents.logEvent(getContext(), StatEvents.eventCode89);
			Intent i=new Intent(getContext(),RechargeListActivity.class);
			i.putExtra("payType", PayChannels.isAlipayEnabled() ? 17 : 26);
			startActivity(i);
			break;
		case 3:
			StatEvents.logEvent(getContext(), StatEvents.eventCode90);
			Intent j=new Intent(getContext(),RechargeListActivity.class);
			// Bank has one fixed channel, 27, with no alternate.
			j.putExtra("payType", 27);
			startActivity(j);
			break;
		case 4:
			StatEvents.logEvent(getContext(), StatEvents.eventCode92);
			// Card options open their own screens and pass no extras.
			startActivity(new Intent(getContext(),RechargePhoneCarActivity.class));
			break;
		case 5:
			StatEvents.logEvent(getContext(), StatEvents.eventCode91);
			startActivity(new Intent(getContext(),RechargeGameCarActivity.class));
			break;
			
		}
	}
	/**
	 * Has no request id check, so any non-empty label response is shown; an empty value leaves the
	 * view as the layout set it.
	 */
	public void onQueryLabelRespMainThread(QueryLabelResp resp){
		if(CharSequenceUtil.isNotEmpty(resp.getValue())){
			qqView.setVisibility(View.VISIBLE);
			qqView.setText(resp.getValue());
		}
	}
	
	public void onQueryBannersRespMainThread(QueryBannersResp resp){
		Logger.log(tag, "QueryBannersResp:"+resp);
		// Drops responses whose id differs from the latest request, such as one from a previous
		// onResume.
		if(!resp.getUuid().equals(bannerRequestId)){
			return;
		}
		if(!GuildUtils.isSuccessCode(resp.getResult())){
			return;
		}
		
		// A null or empty list leaves the banner hidden; otherwise the first entry's image is
		// shown and tapping it is handled by BannerClickListener.
		if(resp.getQueryBannerInfos()!=null&&resp.getQueryBannerInfos().size()>0){
			//TODO 目前只拿一个
			bannerView.setVisibility(View.VISIBLE);
			QueryBannerInfo bannerInfo=resp.getQueryBannerInfos().get(0);
			ImageLoaderUtils.displayImage(
					GuildUtils.splitPair(bannerInfo.getIconUrl(),"1"), bannerView,DisplayOptions.buildOptions(
							R.drawable.default_4_3, 0));
			bannerView.setOnClickListener(new BannerClickListener(this,bannerInfo));
		}
	}
	public void onQueryUserCurrencyRespEventMainThread(QueryUserCurrencyResp resp){
		// A null or empty balance list keeps the current label; otherwise the type "1" balance
		// replaces the intent price or the 0 default.
		if(resp.getBalances()!=null&&resp.getBalances().size()>0){
			if(priceView!=null){
				long count=BalanceUtils.getBalance(resp.getBalances(),"1");
				priceView.setText(getString(R.string.recharge_money, String.valueOf(count)));
			}
		}
	}

}
