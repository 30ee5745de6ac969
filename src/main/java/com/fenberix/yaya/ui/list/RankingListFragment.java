/*
 * Shows one ranking, chosen by the "type" argument, as a top card for the leader and a four-row
 * list for the next places. onCreateView builds the views and registers for EventBus replies.
 * requestRanking then sends the query for that type under a new uuid. The matching main-thread
 * handler accepts only a reply with that uuid and a success code. It puts the reply's first entry
 * in topBillboard and the rest in rankItems, then refreshes the adapter and the top card. The
 * click listener classes in this package read topBillboard, rankItems and rankType directly.
 */
package com.fenberix.yaya.ui.list;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.ChairCharmBillboard;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryBubbleHotRankResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryChairCharmBillboardResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.QueryUserWealthBillboardResp;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserWealthBillboard;
import com.fenberix.yaya.ui.BaseFragment;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.UuidUtil;
import com.fenberix.yaya.view.widget.ScrollListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜Fragment
 * 
 */
public class RankingListFragment extends BaseFragment {

	private String logTag = RankingListFragment.class.getSimpleName();
	private View rootView;
	private ScrollListView listView;
	private RankingAdapter rankAdapter;

	private ImageView typeIcon;
	private View firstItemView;
	private ImageView topIconView;
	private ImageView levelIconView;
	private TextView topNameView;
	private ImageView liveIconView;
	private TextView moreText;

	// Data
	private AppPreferences userSession;
	/**
	 * This is the id of the latest request; replies carrying another uuid are ignored, so replies
	 * to other queries on the shared EventBus never overwrite this fragment's data.
	 */
	private String queryUuid;
	/**
	 * Comes from the "type" argument; charm, wealth and hot each pick the query, title icon and
	 * click behaviour.
	 */
	String rankType;
	private final String dateRange = "DAY";
	/**
	 * Holds the entries ranked second onward, since the top entry is removed and kept in
	 * topBillboard. ItemClickListener maps its row index straight into this list.
	 */
	List<Object> rankItems = new ArrayList<Object>();
	/**
	 * Holds the first entry of the latest accepted reply, shown on the top card and read by
	 * AvatarClickListener; it stays null until a reply arrives.
	 */
	Object topBillboard;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = LayoutInflater.from(getActivity()).inflate(R.layout.ranking_list_fragment2, container, false);
		userSession = new AppPreferences(getActivity());

		Bundle bundle = getArguments();
		// The arguments must carry a type string, because initViews and requestRanking call equals
		// on it.
		rankType = bundle.getString("type");

		initViews();
		registerEvents();

		return rootView;
	}

	/**
	 * Sends the query for the current type under a fresh uuid. It reads userSession and rankType,
	 * so onCreateView must have run first. An unknown type sends nothing and keeps the previous
	 * uuid.
	 */
	public void requestRanking() {
		if (rankType.equals("charm")) {
			queryUuid = UuidUtil.generateUuid();
			UserLogic.queryChairCharmBillboard(userSession.getFenberixId(), dateRange, 0, 5, DeviceInfo.getDeviceId(), null,
					queryUuid);
		} else if (rankType.equals("wealth")) {
			queryUuid = UuidUtil.generateUuid();
			UserLogic.queryUserWealthBillboard(userSession.getFenberixId(), dateRange, 0, 5, DeviceInfo.getDeviceId(), null,
					queryUuid);
		} else if (rankType.equals("hot")) {
			queryUuid = UuidUtil.generateUuid();
			UserLogic.queryBubbleHotRankReq(userSession.getFenberixId(), dateRange, 0, 5, queryUuid);
		}
	}

	private void registerEvents() {
		// The guard stops a second onCreateView, after the view is rebuilt, from registering
		// again, because unregistering happens only in onDestroy.
		if (!EventBus.getDefault().isRegistered(this)) {
			// With this EventBus API each name is a handler-method prefix. The MainThread suffix
			// on the handlers below has them delivered on the main thread, where the view updates
			// must run.
			EventBus.getDefault().register(this, "onQueryChairCharmBillboardResp");
			EventBus.getDefault().register(this, "onQueryUserWealthBillboardResp");
			EventBus.getDefault().register(this, "onQueryBubbleHotRankResp");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * The uuid and success checks drop stale or failed replies, and a null or empty list leaves
	 * the previous ranking on screen. For five billboards A to E, A becomes the top card and B to
	 * E fill the rows shown as ranks 2 to 5.
	 */
	public void onQueryChairCharmBillboardRespMainThread(QueryChairCharmBillboardResp resp) {
		Logger.log(logTag, "resp:" + resp);
		if (queryUuid.equals(resp.getUuid()) && resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
			if (resp.getBillboards() != null && resp.getBillboards().size() > 0) {
				topBillboard = resp.getBillboards().get(0);
				rankItems.clear();
				rankItems.addAll(resp.getBillboards());
				// Removing index 0 keeps the top entry out of the list rows, so row positions
				// start at rank 2.
				rankItems.remove(0);
				rankAdapter.notifyDataSetChanged();
				updateTopCard();
			}
		}
	}

	/**
	 * Fills the top card from topBillboard, with a different default avatar for wealth and charm
	 * entries. Only a charm entry with isNotLiving 0 shows the live animation, and the medal icon
	 * loads over a transparent placeholder. An entry of neither type clears the name and hides the
	 * live icon.
	 */
	private void updateTopCard() {

		String nickName = "";
		String imageUrl = "";
		Integer isNotLiving = null;
		String medalIconUrl = "";
		if (topBillboard instanceof UserWealthBillboard) { // 财富栏目
			nickName = ((UserWealthBillboard) topBillboard).getNickname();
			imageUrl = ((UserWealthBillboard) topBillboard).getIconUrl();
			medalIconUrl = ((UserWealthBillboard) topBillboard).getMedalIconUrl();
			ImageLoaderUtils.displayImageWithOptions(imageUrl, topIconView, DisplayOptions.buildOptions(
					R.drawable.default_first_wealth, 0));

		} else if (topBillboard instanceof ChairCharmBillboard) { // 魅力和热度栏目
			nickName = ((ChairCharmBillboard) topBillboard).getNickname();
			imageUrl = ((ChairCharmBillboard) topBillboard).getIconUrl();
			isNotLiving = ((ChairCharmBillboard) topBillboard).getIsNotLiving();
			medalIconUrl = ((ChairCharmBillboard) topBillboard).getMedalIconUrl();
			ImageLoaderUtils.displayImageWithOptions(imageUrl, topIconView, DisplayOptions.buildOptions(
					R.drawable.default_first_chair, 0));

		}
		topNameView.setText(nickName);
		if (isNotLiving != null && isNotLiving.equals(0)) {
			liveIconView.setImageResource(R.drawable.rooming_frame_anim);
			liveIconView.setVisibility(View.VISIBLE);
			// rooming_frame_anim is used as an AnimationDrawable, which does not play until start
			// is called.
			AnimationDrawable anim = (AnimationDrawable) liveIconView.getDrawable();
			anim.start();
		} else {
			liveIconView.setVisibility(View.GONE);
		}
		ImageLoaderUtils.displayImageWithOptions(medalIconUrl, levelIconView,
				DisplayOptions.buildOptions(R.color.transparent, 0));

	}

	/**
	 * The hot ranking is read from getCharmBillboards; otherwise the steps match the charm
	 * handler.
	 */
	public void onQueryBubbleHotRankRespMainThread(QueryBubbleHotRankResp resp) {
		Logger.log(logTag, "resp:" + resp);
		if (queryUuid.equals(resp.getUuid()) && resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
			if (resp.getCharmBillboards() != null && resp.getCharmBillboards().size() > 0) {
				topBillboard = resp.getCharmBillboards().get(0);
				rankItems.clear();
				rankItems.addAll(resp.getCharmBillboards());
				rankItems.remove(0);
				rankAdapter.notifyDataSetChanged();
				updateTopCard();
			}
		}
	}

	public void onQueryUserWealthBillboardRespMainThread(QueryUserWealthBillboardResp resp) {
		Logger.log(logTag, "resp:" + resp);
		if (queryUuid.equals(resp.getUuid()) && resp.getResult().equals(AppConstants.CODE_SUCCESS)) {
			if (resp.getBillboards() != null && resp.getBillboards().size() > 0) {
				topBillboard = resp.getBillboards().get(0);
				rankItems.clear();
				rankItems.addAll(resp.getBillboards());
				rankItems.remove(0);
				rankAdapter.notifyDataSetChanged();
				updateTopCard();
			}
		}
	}

	/**
	 * Binds the views, attaches the top-card, row and "more" listeners, and picks the title icon
	 * from rankType. Any type other than charm or wealth gets the hot icon.
	 */
	private void initViews() {

		typeIcon = (ImageView) rootView.findViewById(R.id.iv_type);
		firstItemView = rootView.findViewById(R.id.view_first);

		topIconView = (ImageView) rootView.findViewById(R.id.iv_icon);
		levelIconView = (ImageView) rootView.findViewById(R.id.iv_level);
		topNameView = (TextView) rootView.findViewById(R.id.tv_name);
		liveIconView = (ImageView) rootView.findViewById(R.id.iv_rooming);

		firstItemView.setOnClickListener(new AvatarClickListener(this));

		// Main List
		listView = (ScrollListView) rootView.findViewById(R.id.listView);
		listView.setDivider(getResources().getDrawable(R.color.transparent));
		listView.setSelector(getResources().getDrawable(R.drawable.list_selector_bg2));
		// A zero cache colour hint is transparent, so the list background is not painted over
		// while scrolling.
		listView.setCacheColorHint(0);
		rankAdapter = new RankingAdapter();
		listView.setAdapter(rankAdapter);

		moreText = (TextView) rootView.findViewById(R.id.tv_more);
		moreText.setOnClickListener(new MoreClickListener(this));

		if (rankType.equals("charm")) {
			typeIcon.setImageResource(R.drawable.rank_title_chair);
		} else if (rankType.equals("wealth")) {
			typeIcon.setImageResource(R.drawable.rank_title_wealth);
		} else {
			typeIcon.setImageResource(R.drawable.rank_title_hot);
		}
		listView.setOnItemClickListener(new ItemClickListener(this));
	}

	/***************************************************************************
	 * 排行榜Adapter
	 */
	private class RankingAdapter extends BaseAdapter {

		/**
		 * Four rows are shown whether or not data has arrived; together with the top card that
		 * makes five places.
		 */
		@Override
		public int getCount() {
			return 4;
		}

		/**
		 * getItem and getItemId carry no data; ItemClickListener reads rankItems by position
		 * instead.
		 */
		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			ViewHolder holder;
			if (view == null) {
				view = LayoutInflater.from(getActivity()).inflate(R.layout.ranking_list_fragment_grid_item, null);
				holder = new ViewHolder();

				holder.iconView = (ImageView) view.findViewById(R.id.iv_icon);
				holder.nameView = (TextView) view.findViewById(R.id.tv_name);
				holder.rankView = (TextView) view.findViewById(R.id.tv_rank);
				holder.vipView = (ImageView) view.findViewById(R.id.iv_vip);
				holder.levelView = (ImageView) view.findViewById(R.id.iv_level);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			// Positions 0 and 1, shown as ranks 2 and 3, get coloured circles with white text, and
			// later rows get no background and dark text. This styling is set on every bind
			// because row views are recycled.
			if (position == 0) {
				holder.rankView.setBackgroundResource(R.drawable.yellow_circle);
				holder.rankView.setTextColor(Color.parseColor("#ffffff"));
			} else if (position == 1) {
				holder.rankView.setBackgroundResource(R.drawable.blue_circle);
				holder.rankView.setTextColor(Color.parseColor("#ffffff"));
			} else {
				holder.rankView.setBackgroundResource(R.color.transparent);
				holder.rankView.setTextColor(Color.parseColor("#333333"));
			}
			// A position is filled only when rankItems has an entry there; for example, three
			// items fill positions 0 to 2 and position 3 shows the waiting row.
			if (rankItems.size() >= position + 1) { // 有数据就显示
				Object userInfo = rankItems.get(position);
				if (userInfo instanceof ChairCharmBillboard) {
					ChairCharmBillboard user = (ChairCharmBillboard) userInfo;
					ImageLoaderUtils.displayImageWithOptions(user.getIconUrl(), holder.iconView,
							DisplayOptions.buildOptions(R.drawable.defalut_rank_icon, 100));
					holder.nameView.setText(user.getNickname());
					if (TextUtil.isNotEmpty(user.getVipUrl())) {
						ImageLoaderUtils.displayImage(user.getVipUrl(), holder.vipView,
								DisplayOptions.buildOptions(R.color.transparent, 0));
					}
					ImageLoaderUtils.displayImage(user.getMedalIconUrl(), holder.levelView,
							DisplayOptions.headRoundedCircleOptions());
					// A live charm entry gets its own animation instance, started beside the name.
					// Other entries clear it so that a recycled row does not keep an old
					// animation.
					if (user.getIsNotLiving() != null && user.getIsNotLiving().equals(0)) {
						AnimationDrawable anim = (AnimationDrawable) ContextCompat.getDrawable(getActivity(),
								R.drawable.rooming_frame_anim);
						holder.nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, anim, null);
						anim.start();
					} else {
						holder.nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
					}
				} else if (userInfo instanceof UserWealthBillboard) {
					UserWealthBillboard user = (UserWealthBillboard) userInfo;
					ImageLoaderUtils.displayImageWithOptions(user.getIconUrl(), holder.iconView,
							DisplayOptions.buildOptions(R.drawable.defalut_rank_icon, 100));
					holder.nameView.setText(user.getNickname());
					if (TextUtil.isNotEmpty(user.getVipUrl())) {
						ImageLoaderUtils.displayImage(user.getVipUrl(), holder.vipView,
								DisplayOptions.buildOptions(R.color.transparent, 0));
					}
					ImageLoaderUtils.displayImage(user.getMedalIconUrl(), holder.levelView,
							DisplayOptions.walletIconOptions());
					// Wealth rows never show the live animation, so a recycled row's drawable is
					// cleared here.
					holder.nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				}
			} else { // 没有就显示等待排行。。。
				holder.nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				holder.nameView.setText(R.string.guest_waiting_data);
				ImageLoaderUtils.displayImageWithOptions("", holder.iconView,
						DisplayOptions.buildOptions(R.drawable.defalut_rank_icon, 100));

			}
			// The rank text is position + 2 because rank 1 sits on the top card: position 0 shows
			// 2 and position 3 shows 5.
			holder.rankView.setText(String.valueOf(position + 2));
			return view;
		}

		private class ViewHolder {
			ImageView iconView;
			TextView nameView;
			TextView rankView;
			ImageView vipView;
			ImageView levelView;
		}
	}

}
