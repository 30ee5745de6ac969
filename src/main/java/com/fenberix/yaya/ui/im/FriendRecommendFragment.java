/*
 * Shows a paged list of recommended users from the hot-users query and opens a user's chat profile
 * when a row is tapped. onCreateView builds the list, registers with EventBus and asks for page 0;
 * pull-down reloads from page 0 and pull-up asks for the next page. Each reply comes back through
 * EventBus to onQueryHotUsersRespMainThread. That handler either replaces or extends the users
 * list, depending on pageIndex, and then refreshes the adapter. The adapter and the click handler
 * both read that same list, and only the main-thread handler changes it.
 */
package com.fenberix.yaya.ui.im;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.live.sdk.lib.utils.StringUtils;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryHotUsersResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseFragment;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友推荐页
 */
public class FriendRecommendFragment extends BaseFragment implements AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener2<ListView> {

	private PullToRefreshListView listView;
	private FriendRecommendAdapter adapter;
	private AppPreferences session;

	/**
	 * Backing list for both the adapter and onItemClick; a reply for page 0 replaces it and a
	 * reply for any later page appends to it.
	 */
	private List<QueryUserInfo> users = new ArrayList<QueryUserInfo>();
	private TextView emptyView;

	/**
	 * Page asked for most recently. The reply handler reads it to choose between replacing and
	 * appending, so it must be set before each request goes out.
	 */
	private int pageIndex = 0;
	/**
	 * Number of users asked for per page; the reply handler also compares each page against it to
	 * decide whether more pages remain.
	 */
	private int pageSize = 8;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.friend_recommend, null);

		session = new AppPreferences(getActivity());

		// onCreateView can run again for the same fragment, which stays registered until
		// onDestroy. Registering a subscriber that is already registered is an error in EventBus,
		// hence the check.
		if (!EventBus.getDefault().isRegistered(this)) {
			// With this method-name prefix, EventBus delivers QueryHotUsersResp events to
			// onQueryHotUsersRespMainThread, on the main thread as its suffix requests.
			EventBus.getDefault().register(this, "onQueryHotUsersResp");
		}

		listView = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_view);
		emptyView = (TextView) rootView.findViewById(R.id.empty_layout);

		adapter = new FriendRecommendAdapter();
		((ListView) listView.getRefreshableView()).setEmptyView(emptyView);
		((ListView) listView.getRefreshableView()).setAdapter(adapter);

		// BOTH turns on pull-down (reload) and pull-up (next page), which reach the two
		// OnRefreshListener2 callbacks below.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		((ListView) listView.getRefreshableView()).setDivider(getResources().getDrawable(R.drawable.line));
		((ListView) listView.getRefreshableView()).setSelector(getResources().getDrawable(R.drawable.list_selector_bg2));
		((ListView) listView.getRefreshableView()).setOnItemClickListener(this);
		listView.setOnRefreshListener(this);

		// The first page is asked for with index 0, matching the starting pageIndex; each request
		// carries a fresh UUID.
		UserLogic.queryHotUsersReq(session.getFenberixId(), 0, pageSize, UuidUtil.generateUuid());
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Without a network, a tap only shows a toast and opens nothing.
		if (!NetworkUtil2.isNetworkAvailable(getActivity())) {
			ToastUtil.showToast(getActivity(), getString(R.string.network_exception));
		} else {
			// Click positions run one ahead of users: position 1 opens users.get(0).
			QueryUserInfo user = users.get(position - 1);
			IntentLauncher.openChatUserInfo(getActivity(), user.getFenberixId(), user.getNickName(), user.getIconUrl(),
					null);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resetting to 0 makes the coming reply replace the list instead of appending to it.
		pageIndex = 0;
		UserLogic.queryHotUsersReq(session.getFenberixId(), pageIndex, pageSize, UuidUtil.generateUuid());
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The index rises before the request, so the reply arrives with pageIndex above 0 and is
		// appended; the second pull-up, for example, asks for page 2.
		pageIndex++;
		UserLogic.queryHotUsersReq(session.getFenberixId(), pageIndex, pageSize, UuidUtil.generateUuid());
	}

	/**
	 * Picks replace or append from the current pageIndex, not from anything in the reply.
	 */
	public void onQueryHotUsersRespMainThread(QueryHotUsersResp resp) {
		Logger.log("FriendRecommend", resp.toString());
		// Ends the refresh indicator first, so it stops on every outcome, errors included.
		listView.onRefreshComplete();
		// Failure is checked at two levels, resultCode first and then result; either failure ends
		// in a toast with the server's message.
		if (resp.getResultCode() != AppConstants.CODE_SUCCESS) { // 系统异常
			ToastUtil.showToast(getActivity(), resp.getResultMsg());
		} else {
			if (resp.getResult() == AppConstants.CODE_SUCCESS) {
				// A successful but empty page leaves the current list as it is.
				if (resp.getQueryUserInfos().size() > 0) {
					// Page 0 (first load or pull-down) replaces the list; any later page is
					// appended.
					if (pageIndex == 0) {
						users.clear();
						users.addAll(resp.getQueryUserInfos());
						adapter.notifyDataSetChanged();
					} else {
						users.addAll(resp.getQueryUserInfos());
						adapter.notifyDataSetChanged();
					}
				}
				// This also runs for an empty page. TextUtil.isSizeAtLeast, applied to the page
				// and pageSize, decides whether pull-up loading is still offered.
				listView.setHasMoreData(TextUtil.isSizeAtLeast(resp.getQueryUserInfos(), pageSize));
			} else { // 应用异常
				ToastUtil.showToast(getActivity(), resp.getResultMsg());
			}
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreateView; without it, EventBus would keep hold of the
		// destroyed fragment and go on calling it.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Adapter over users. Here row positions index users directly, unlike the one-step offset in
	 * onItemClick.
	 */
	private class FriendRecommendAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return users.size();
		}

		@Override
		public Object getItem(int position) {
			return users.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position serves as the id, so ids change whenever the list is reloaded or
			// reordered.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Only a new row is inflated and has its views looked up into a ViewHolder; a recycled
			// row reuses the holder kept in its tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.contact_fragment_item, null);
				holder.icon = (ImageView) convertView.findViewById(R.id.icon);
				holder.charmImage = (ImageView) convertView.findViewById(R.id.iv_charm);
				holder.richImage = (ImageView) convertView.findViewById(R.id.iv_rich);
				holder.sexImage = (ImageView) convertView.findViewById(R.id.iv_sex);
				holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
				holder.levelText = (TextView) convertView.findViewById(R.id.tv_group_level);
				holder.stateText = (TextView) convertView.findViewById(R.id.tv_state);
				holder.signatureText = (TextView) convertView.findViewById(R.id.tv_signature);
				holder.userIdText = (TextView) convertView.findViewById(R.id.userid);
				holder.vipImage = (ImageView)convertView.findViewById(R.id.iv_vip);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Every branch below sets each view it touches in both cases, since recycled rows
			// still show the previous user's state; the honour icons are hidden when honour
			// info is absent.
			QueryUserInfo user = users.get(position);
			//显示图像
			ImageLoaderUtils.displayImage(user.getIconUrl(), holder.icon, DisplayOptions.headRoundedCircleOptions());
			//财富,魅力
			if(user.getHonourInfo()!=null){
				//会员标志
				if(TextUtil.isNotBlank(user.getHonourInfo().getVipIconUrl())){
					holder.vipImage.setVisibility(View.VISIBLE);
					ImageLoaderUtils.displayImageWithOptions(user.getHonourInfo().getVipIconUrl(), 
							holder.vipImage, DisplayOptions.buildOptions(R.color.transparent, 0));
				}else{
					holder.vipImage.setVisibility(View.GONE);
				}
				
				//魅力
				if(user.getHonourInfo().getChairCharmLevel() !=null && user.getHonourInfo().getChairCharmLevel()>0){
					holder.charmImage.setVisibility(View.VISIBLE);
					ImageLoaderUtils.displayImage(user.getHonourInfo().getChairCharmIconUrl(), holder.charmImage, DisplayOptions.headRoundedCircleOptions());
				}else{
					holder.charmImage.setVisibility(View.GONE);
				}
				
				//财富 
				holder.richImage.setVisibility(View.VISIBLE);
				ImageLoaderUtils.displayImage(user.getHonourInfo().getWealthIconUrl(), holder.richImage, DisplayOptions.walletIconOptions());
			} else {
				holder.vipImage.setVisibility(View.GONE);
				holder.charmImage.setVisibility(View.GONE);
				holder.richImage.setVisibility(View.GONE);
			}
			
			//显示性别
			if (user.getSex().byteValue() == (byte) 1) {
				holder.sexImage.setImageResource(R.drawable.female_icon);
			} else {
				holder.sexImage.setImageResource(R.drawable.male_icon);
			}
			//显示昵称
			if (StringUtils.isNotEmpty(user.getNickName())) {
				holder.nickname.setText(user.getNickName());
			} else {
				holder.nickname.setText("");
			}
			// An id of 10086, for example, renders as (ID:10086).
			holder.userIdText.setText("(ID:" + user.getFenberixId() + ")");
			//显示级别
			holder.levelText.setText("LV" + user.getLevel());
			GuildUtils.setLevelBackground(user.getLevel(), holder.levelText);

			// Online is a string flag compared against "1"; a null value is shown as offline.
			if ("1".equals(user.getOnline())) {
				holder.stateText.setText("[" + getString(R.string.online) + "]");
			} else {
				holder.stateText.setText("[" + getString(R.string.offline) + "]");
			}
			// A signature that fails StringUtils.isNotEmpty falls back to the placeholder string
			// resource.
			if (StringUtils.isNotEmpty(user.getSignature())) {
				holder.signatureText.setText(user.getSignature());
			} else {
				holder.signatureText.setText(getString(R.string.empty_sign));
			}
			return convertView;
		}

		/**
		 * Keeps a row's looked-up views, so getView skips findViewById for recycled rows.
		 */
		private class ViewHolder {
			ImageView icon,charmImage,sexImage,vipImage,richImage; //头像，魅力图标，性别图标，会员图标，财富图标
			TextView nickname, levelText, stateText, signatureText, userIdText;//昵称，级别，在线离线状态，签名，云娃号
		}
	}
}
