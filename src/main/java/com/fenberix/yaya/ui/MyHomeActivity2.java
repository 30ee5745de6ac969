/*
 * Renders the signed-in user's home page: a profile block, a currency balance with a top-up
 * button, shortcuts to messages, friends, groups and the secretary chat, and a menu list of
 * further screens. On create and on every resume it asks UserLogic for the currency balance and
 * VIP status; the replies come back as EventBus events, which update the balance text and patch
 * entries of menuItems before the adapter redraws. Two content observers on the message-list URI
 * are fired by hand on create and resume so that their handlers receive current counts at once,
 * not only after the next change. Menu rows are told apart by a numeric type, not by position, and
 * both clicks and updates look rows up by that type.
 */
package com.fenberix.yaya.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.observer.SecretaryObserver;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.model.YayaSecretary;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserCurrencyResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserVipResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.VipInfo;
import com.fenberix.yaya.network.tlv2.protocol.user.AuthResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserInfoResp;
import com.fenberix.yaya.observer.UnreadCountObserver;
import com.fenberix.yaya.provider.MessageListColumns;
import com.fenberix.yaya.ui.group.GroupMainTabActivity;
import com.fenberix.yaya.ui.im.BlackListActivity;
import com.fenberix.yaya.ui.im.MyFriendsActivity;
import com.fenberix.yaya.ui.mywallet.MyCarsActivity;
import com.fenberix.yaya.ui.mywallet.MyPropBagActivity;
import com.fenberix.yaya.ui.personal.HelpActivity;
import com.fenberix.yaya.ui.personal.UserReciverGiftActivity;
import com.fenberix.yaya.ui.recharge.RechargeListActivity;
import com.fenberix.yaya.ui.sidebar.MyAttentionActivity;
import com.fenberix.yaya.ui.vip.MallActivity;
import com.fenberix.yaya.util.CommonAdapter;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.StatEvents;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ViewHolder;
import com.fenberix.yaya.view.widget.ScrollListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyHomeActivity2 extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{

	/**
	 * Log tag used when printing the raw server responses.
	 */
	private String tag = MyHomeActivity2.class.getSimpleName();

	private View infoView, messageView, secretaryView;
	private TextView douyaText, friendText, groupText;
	private Button topUpButton;
	ImageView secretaryIcon, messageIcon;
	private ScrollListView listView;
	private MenuAdapter menuAdapter;
	private UnreadCountObserver currencyObserver;
	private SecretaryObserver infoObserver;
	/**
	 * Shared by the adapter and the two update methods; the order of adds in initMenuItems is the
	 * order on screen.
	 */
	private List<MenuItem> menuItems = new ArrayList<MenuItem>();
	// 余额
	private Long price = null;
	private Handler observerHandler = new Handler(new MyHomeMessageCallback(this));
	private Handler infoHandler = new MyHomeCountHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_home_acttivity2);
		// Each name passed to register below is the prefix of a handler in this class; with
		// greenrobot EventBus a MainThread suffix on the handler means it is called on the UI
		// thread.
		registerEventBus();
		// The menu list must be filled first, because initViews hands it to the adapter.
		initMenuItems();
		initViews();

		currencyObserver = new UnreadCountObserver(this, observerHandler);
		this.getContentResolver().registerContentObserver(MessageListColumns.CONTENT_URI, true, currencyObserver);
		// Called by hand so the observer's handler gets the current state now, without waiting for
		// a row in the message list to change.
		currencyObserver.onChange(true);
		
		infoObserver = new SecretaryObserver(this, infoHandler);
		this.getContentResolver().registerContentObserver(MessageListColumns.CONTENT_URI, true, infoObserver);
		infoObserver.onChange(true);
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState)
	{
		super.onSaveInstanceState(savedInstanceState);
		if (price != null)
		{
			savedInstanceState.putLong("price", price);
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		price = savedInstanceState.getLong("price");
		if (price != null && douyaText != null)
		{
			douyaText.setText(getString(R.string.chat_live_fee, price));
		}
	}

	private void registerEventBus()
	{
		if (!EventBus.getDefault().isRegistered(this))
		{
			// Registration is guarded, so a second call does not subscribe the handlers twice.
			EventBus.getDefault().register(this, "onQueryUserCurrencyRespEvent");
			EventBus.getDefault().register(this, "onQueryUserInfoRespAsync");
			EventBus.getDefault().register(this, "onQueryUserVipResp");
			EventBus.getDefault().register(this, "onAuthResp");
		}
	}

	private void queryCurrency()
	{
		List<String> currencyTypes = new ArrayList<String>();
		// Type "1" is the balance shown in douyaText and type "64" drives the red dot on the gift
		// row; see onQueryUserCurrencyRespEventMainThread.
		currencyTypes.add("1");
		currencyTypes.add("64");
		// A fenberixId of 0 means there is no usable account, so no request is sent. getFenberixId must
		// not be null here, or unboxing throws.
		if (currentUser.getFenberixId().longValue() != 0)
		{
			UserLogic.queryUserCurrency(currentUser.getFenberixId(), currencyTypes);
		}
	}

	/**
	 * 查询vip信息
	 */
	private void queryVip()
	{
		if (currentUser.getFenberixId().longValue() != 0)
		{
			UserLogic.queryUserVip(currentUser.getFenberixId(), DeviceInfo.getAppId());
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		queryCurrency();
		queryVip();
		// Runs on every resume, so profile edits made on other screens appear when the user comes
		// back.
		refreshUserInfo(infoView);
		// The observers are fired again because messages may have been read while another screen
		// was in front.
		currencyObserver.onChange(true);
		infoObserver.onChange(true);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Unregistering the bus and both observers stops replies and content changes from reaching
		// a destroyed activity.
		EventBus.getDefault().unregister(this);
		getContentResolver().unregisterContentObserver(currencyObserver);
		getContentResolver().unregisterContentObserver(infoObserver);
	}

	public void onAuthRespMainThread(AuthResp resp)
	{
		// A successful auth reply triggers both queries again, so balance and VIP status load once
		// the session is valid even if the resume-time queries were skipped.
		if (resp.getResult().equals(AppConstants.CODE_SUCCESS))
		{
			queryCurrency();
			queryVip();
		}
	}

	public void onQueryUserVipRespMainThread(QueryUserVipResp resp)
	{
		Logger.log(tag, "vip resp:" + resp);
		if (GuildUtils.isSuccessCode(resp.getResult()))
		{
			// The first VIP record's expiry date is shown; any further records are ignored.
			if (resp.getVipInfos() != null && resp.getVipInfos().size() > 0)
			{
				updateVipDate(resp.getVipInfos().get(0).getExpireDate());
			}
			else
			{
				// "1" marks that there is no VIP record, and bindItem shows the open-VIP prompt
				// instead of an expiry date.
				updateVipDate("1");
			}
		}
	}

	public void onQueryUserCurrencyRespEventMainThread(QueryUserCurrencyResp event)
	{
		Logger.log(tag, "resp:" + event);
		// An empty or missing balance list leaves both the text and the gift dot unchanged.
		if (event.getBalances() != null && event.getBalances().size() > 0 && douyaText != null)
		{
			// For example, balances of 120 under type "1" and 3 under type "64" set price to 120
			// and turn the gift row's red dot on.
			price = AppConstants.getBalanceByType(event.getBalances(), "1");
			douyaText.setText(getString(R.string.userinfo_douya, String.valueOf(price)));
			
			long giftValue = AppConstants.getBalanceByType(event.getBalances(), "64");
			updateGiftState(giftValue);
		}
	}

	public void onQueryUserInfoRespAsync(QueryUserInfoResp resp)
	{

	}

	/**
	 * Shows the logged-in user's avatar, nickname, id and signature from the stored user info in
	 * the info block. Its edit icon opens the own profile screen.
	 */
	private void refreshUserInfo(View infoView)
	{
		// The listener is set again on each call, which only replaces the previous one.
		infoView.findViewById(R.id.iv_motify).setOnClickListener(this);
		QueryUserInfo userInfo = currentUser.getQueryUserInfo();
		// With no stored user info, the block keeps whatever it showed before.
		if (userInfo != null)
		{
			ImageLoaderUtils.displayImage(userInfo.getIconUrl(), (ImageView) infoView.findViewById(R.id.iv_icon),
					DisplayOptions.headRoundedCircleOptions());
			((TextView) infoView.findViewById(R.id.tv_name)).setText(userInfo.getNickName());
			((TextView) infoView.findViewById(R.id.tv_id)).setText(getString(R.string.room_id, String.valueOf(userInfo.getFenberixId())));
			TextView signatureText = (TextView) infoView.findViewById(R.id.tv_comment);
			if (TextUtil.isNotBlank(userInfo.getSignature()))
			{
				signatureText.setText(userInfo.getSignature());
			}
			else
			{
				signatureText.setText(R.string.default_signature);
			}
		}
	}

	private void initViews()
	{
		infoView = findViewById(R.id.view_info);
		douyaText = (TextView) findViewById(R.id.tv_douya);
		// Shows zero until the first balance reply replaces it.
		douyaText.setText(getString(R.string.chat_live_fee, 0));
		topUpButton = (Button) findViewById(R.id.btn_top_up);
		topUpButton.setOnClickListener(this);
		messageIcon = (ImageView) findViewById(R.id.iv_message);
		messageView = findViewById(R.id.view_message);
		friendText = (TextView) findViewById(R.id.tv_friend);
		groupText = (TextView) findViewById(R.id.tv_group);
		messageView.setOnClickListener(this);
		friendText.setOnClickListener(this);
		groupText.setOnClickListener(this);
		secretaryView = findViewById(R.id.view_secretary);
		secretaryView.setOnClickListener(this);
		secretaryIcon = (ImageView) findViewById(R.id.iv_secretary);
		listView = (ScrollListView) findViewById(R.id.listView);
		// A transparent divider and selector remove the list's own lines and highlight; row
		// dividers come from the item layout.
		listView.setDivider(getResources().getDrawable(R.color.transparent));
		listView.setCacheColorHint(0);
		listView.setSelector(getResources().getDrawable(R.color.transparent));
		menuAdapter = new MenuAdapter(this, menuItems, R.layout.user_other_item);
		listView.setAdapter(menuAdapter);
		listView.setOnItemClickListener(this);
	}

	private void initMenuItems()
	{
		// Types 0 to 7 are the keys used by onItemClick, updateVipDate and updateGiftState, so a
		// type must stay unique and keep its meaning when rows are reordered.
		menuItems.add(new MenuItem(0, false, getString(R.string.my_vip), R.drawable.my_vip_icon));
		menuItems.add(new MenuItem(7, false, getString(R.string.my_lidian), R.drawable.my_home_gift));
		menuItems.add(new MenuItem(1, false, getString(R.string.my_attention), R.drawable.my_attention_icon));
		menuItems.add(new MenuItem(2, false, getString(R.string.my_packet), R.drawable.my_packet));
		menuItems.add(new MenuItem(3, false, getString(R.string.my_car), R.drawable.my_car_icon));
		// lastInGroup=true shows the first divider view instead of the second.
		menuItems.add(new MenuItem(4, true, getString(R.string.black_name_list), R.drawable.my_blacklist_icon));
		menuItems.add(new MenuItem(5, false, getString(R.string.help), R.drawable.my_help_icon));
		menuItems.add(new MenuItem(6, true, getString(R.string.setting), R.drawable.my_setting_icon));
	}

	private void updateVipDate(String vipDate)
	{
		// Only the first row of type 0 is updated; the loop stops there.
		if (menuItems != null && menuItems.size() > 0)
		{
			for (int i = 0; i < menuItems.size(); i++)
			{
				MenuItem item = menuItems.get(i);
				if (item.getType() == 0)
				{
					item.setVipDate(vipDate);
					menuItems.set(i, item);
					if(menuAdapter != null)
					{
						menuAdapter.notifyDataSetChanged();
					}
					break;
				}
			}
		}
	}
	
	private void updateGiftState(long state)
	{
		// Any positive count, such as 3, shows the dot; 0 or less hides it.
		boolean hasNew = state > 0 ? true : false;
		if (menuItems != null && menuItems.size() > 0)
		{
			for (int i = 0; i < menuItems.size(); i++)
			{
				MenuItem item = menuItems.get(i);
				if (item.getType() == 7)
				{
					item.setRedDot(hasNew);
					menuItems.set(i, item);
					if(menuAdapter != null)
					{
						menuAdapter.notifyDataSetChanged();
					}
					break;
				}
			}
		}
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			// Each branch opens a screen and, apart from the profile icon, records a statistics
			// event.
			case R.id.iv_motify:
			{
				IntentLauncher.openOwnData(getContext());
				break;
			}
			case R.id.btn_top_up:
			{
				startActivity(new Intent(this, RechargeListActivity.class));
				StatEvents.logEvent(this, StatEvents.eventCode54);
				break;
			}
			case R.id.tv_group:
			{
				startActivity(new Intent(this, GroupMainTabActivity.class));
				StatEvents.logEvent(this, StatEvents.eventCode55);
				break;
			}
			case R.id.tv_friend:
			{
				startActivity(new Intent(this, MyFriendsActivity.class));
				StatEvents.logEvent(this, StatEvents.eventCode60);
				break;
			}
			case R.id.view_message:// 群聊消息
			{
				startActivity(new Intent(this, MessageActivity.class));
				StatEvents.logEvent(this, StatEvents.eventCode65);
				break;
			}
			case R.id.view_secretary://小秘书
			{
				// The secretary's id, icon and nickname come from a fresh YayaSecretary, so the
				// chat opens without any lookup.
				YayaSecretary secretary = new YayaSecretary();
				IntentLauncher.openUserChat(getContext(), secretary.getFenberixId(), secretary.getIcon(), secretary.getNickname());
				StatEvents.logEvent(this, StatEvents.eventCode93);
				break;
			}
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The row's type, not its position, picks the target screen, so reordering initMenuItems
		// keeps each destination.
		switch (menuItems.get(position).getType())
		{
			case 0:
			{
				startActivity(new Intent(this, MallActivity.class));
				break;
			}
			case 1:
			{
				startActivity(new Intent(this, MyAttentionActivity.class));
				StatEvents.logEvent(this, StatEvents.eventCode66);
				break;
			}
			case 2:
			{
				startActivity(new Intent(getContext(), MyPropBagActivity.class));
				StatEvents.logEvent(this, StatEvents.eventCode70);
				break;
			}
			case 3:
			{
				startActivity(new Intent(getContext(), MyCarsActivity.class));
				StatEvents.logEvent(this, StatEvents.eventCode71);
				break;
			}
			case 4:
			{
				startActivity(new Intent(this, BlackListActivity.class));
				StatEvents.logEvent(this, StatEvents.eventCode74);
				break;
			}
			case 5:
			{
				startActivity(new Intent(getContext(), HelpActivity.class));
				StatEvents.logEvent(this, StatEvents.eventCode75);
				break;
			}
			case 6:
			{
				startActivity(new Intent(this, SettingActivity.class));
				StatEvents.logEvent(this, StatEvents.eventCode80);
				break;
			}
			case 7:
			{
				startActivity(new Intent(this, UserReciverGiftActivity.class));
				break;
			}
			default:
			{
				break;
			}
		}

	}

	/**
	 * Binds each MenuItem to the user_other_item layout through CommonAdapter's ViewHolder.
	 */
	private class MenuAdapter extends CommonAdapter
	{

		@Override
		public void convert(ViewHolder helper, Object item)
		{
			bindItem(helper, (MenuItem) item);
		}

		public MenuAdapter(Context context, List<MenuItem> data, int layoutRes)
		{
			super(context, data, layoutRes);
		}

		public void bindItem(ViewHolder helper, MenuItem item)
		{
			View view1 = helper.findView(R.id.view_divider);
			View view2 = helper.findView(R.id.view_divider2);
			TextView dateView = (TextView) helper.findView(R.id.tv_vip_date);
			TextView vipButton = (TextView) helper.findView(R.id.tv_open);
			View pointView = helper.findView(R.id.iv_point);
			helper.setText(R.id.tv_name, item.getTitle());
			helper.setImageResource(R.id.iv_icon, item.getIconRes());
			// Every branch below sets visibility both ways, because recycled rows keep the state
			// of the item they showed before.
			if (item.lastInGroup)
			{
				view1.setVisibility(View.VISIBLE);
				view2.setVisibility(View.GONE);
			}
			else
			{
				view1.setVisibility(View.GONE);
				view2.setVisibility(View.VISIBLE);
			}
			
			if(item.isRedDot())
			{
				pointView.setVisibility(View.VISIBLE);
			}
			else
			{
				pointView.setVisibility(View.GONE);
			}
			
			// Only the VIP row ever gets a vipDate, so the date label and the open button stay
			// hidden on all other rows.
			if(item.getVipDate() != null )
			{
				dateView.setVisibility(View.VISIBLE);
				vipButton.setVisibility(View.VISIBLE);
				// A real date such as "2030-01-01" is shown as the end date; the "1" marker
				// switches to the open-VIP prompt.
				if (!item.getVipDate().equals("1"))
				{
					dateView.setText(getString(R.string.vip_end_date, item.getVipDate()));
					vipButton.setText(R.string.open_vip_now);
				}
				else
				{
					dateView.setText(R.string.oepn_vip_tag);
					vipButton.setText(R.string.dredge_vip);
				}
			}
			else
			{
				dateView.setVisibility(View.GONE);
				vipButton.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * Holds one menu row: its type key, whether it ends a group, its title and icon, and the two
	 * values set from server replies.
	 */
	private class MenuItem
	{
		int type;
		/**
		 * redDot and vipDate start as false and null, so the dot and the VIP fields stay hidden
		 * until a reply sets them.
		 */
		boolean lastInGroup, redDot = false;
		String title, vipDate;
		int iconRes;

		public MenuItem(int type, boolean lastInGroup, String title, int iconRes)
		{
			super();
			this.type = type;
			this.lastInGroup = lastInGroup;
			this.title = title;
			this.iconRes = iconRes;
		}

		public boolean isRedDot()
		{
			return redDot;
		}

		public void setRedDot(boolean redDot)
		{
			this.redDot = redDot;
		}

		public String getVipDate()
		{
			return vipDate;
		}

		public void setVipDate(String vipDate)
		{
			this.vipDate = vipDate;
		}

		public int getType()
		{
			return type;
		}

		public String getTitle()
		{
			return title;
		}

		public int getIconRes()
		{
			return iconRes;
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// the back key is only passed on when it is released
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
		{
			if (event.getAction() == KeyEvent.ACTION_UP)
			{
				return super.dispatchKeyEvent(event);
			}
			// The key-down and any repeats are consumed here, so the back action happens at most
			// once per press.
			return true;
		}
		else
		{
			return super.dispatchKeyEvent(event);
		}
	}
}
