package com.fenberix.yaya.ui.firstpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.stub.server.Accounts;
import com.fenberix.stub.server.HomeArea;
import com.fenberix.stub.server.LocalServers;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.stub.server.MoneyArea;
import com.fenberix.stub.server.RoomArea;
import com.fenberix.yaya.AppHost;
import com.fenberix.yaya.OtherDevice;
import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.packet.girl.UserGiveGiftReq;
import com.fenberix.yaya.network.tlv2.protocol.banner.QueryBannerInfo;
import com.fenberix.yaya.network.tlv2.packet.girl.UserGiveGiftResp;
import com.fenberix.yaya.ui.mywallet.WalletActivity;
import com.fenberix.yaya.ui.room.LiveRoomActivity;
import com.fenberix.yaya.util.SkipHandler;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Jobs 10 and 15 (one login per class). Job 10, the live-room home tab: MainTabLiveRoomActivity's tabs list the server's rooms (whoever
 * is live first on "all", the newest first on "new"), its side list shows the banners, a pull
 * reloads the list (BaseFragment + PullRefreshRecyclerView), the header's headline card
 * shows the room that got the most gifts, and a tapped room opens.
 */
@RunWith(LocalServersRunner.class)
public class MainTabLiveRoomActivityTest {

	private Long liveRoom;

	@After
	public void tearDown() {
		if (liveRoom != null) {
			LocalServers.running().area(RoomArea.class).endLive(liveRoom);
		}
		OnlineApp.logout();
	}

	@Test
	public void homeTabListsTheRoomsLiveFirstShowsTheHeadlineAndOpensRoomsAndBanners() throws Exception {
		OnlineApp.login();
		final HomeArea home = LocalServers.running().area(HomeArea.class);
		final List<Long> rooms = home.roomIds();
		liveRoom = rooms.get(2);
		LocalServers.running().area(RoomArea.class).goLive(liveRoom, home.hostOf(liveRoom));
		// a fan on another device gives the live host the gifts the headline needs (room.json)
		Accounts.Account fan = LocalServers.running().accounts().create(false);
		LocalServers.running().area(MoneyArea.class).credit(fan.id, MoneyArea.COINS, 1000);
		try (OtherDevice device = new OtherDevice()) {
			device.login(fan.id, fan.password);
			UserGiveGiftReq gift = new UserGiveGiftReq();
			gift.fenberixId = fan.id;
			gift.recevierFenberixId = home.hostOf(liveRoom);
			gift.goodsId = "1001";
			gift.goodsItems = 100;
			gift.roomId = liveRoom;
			device.sendEsb(gift);
			assertEquals(0L, device.receive(UserGiveGiftResp.class).getResult().longValue());
		}

		final MainTabLiveRoomActivity activity = OnlineApp.open(MainTabLiveRoomActivity.class);
		OnlineApp.waitFor(() -> activity.getSupportFragmentManager().getFragments().size() >= 4);
		final LiveRecommendTabFragment all = fragment(activity, LiveRecommendTabFragment.class);
		final LiveRecommendFragment newest = fragment(activity, LiveRecommendFragment.class);
		OnlineApp.waitFor(() -> all.dataList.size() == rooms.size() && all.recyclerView.getRecyclerView().getChildCount() > 0
				&& newest.dataList.size() == rooms.size() && activity.banners.size() == 2);
		// the periodic count request brings each list the server's viewer counts
		newest.dataList.get(0).setPeopleCount(999L);
		newest.queryDynamicInfo(Collections.singletonList(newest.dataList.get(0).getTransactionId()));
		OnlineApp.waitFor(() -> newest.dataList.get(0).getPeopleCount() != 999L);
		all.dataList.get(0).setPeopleCount(999L);
		all.queryDynamicInfo(Collections.singletonList(all.dataList.get(0).getTransactionId()));
		OnlineApp.waitFor(() -> all.dataList.get(0).getPeopleCount() != 999L);

		BannerFragment header = fragment(activity, BannerFragment.class);
		OnlineApp.waitFor(() -> header.getView().findViewById(R.id.headline_layout).getVisibility() == View.VISIBLE);
		assertEquals(home.titleOf(liveRoom), ((TextView) header.getView().findViewById(R.id.live_page_room_info_name_tv)).getText().toString());

		RecyclerView list = all.recyclerView.getRecyclerView();
		assertEquals(activity.getString(R.string.room_id, String.valueOf(liveRoom)), text(list, 0, R.id.tv_room_id));
		assertEquals(home.titleOf(liveRoom), text(list, 0, R.id.live_page_room_info_name_tv));
		assertEquals(home.hostOf(liveRoom), all.dataList.get(0).getFenberixId().longValue());
		assertEquals(rooms.get(rooms.size() - 1), newest.dataList.get(0).getRoomId());

		// the host stops; a pull reloads the list, which then keeps the server's order
		LocalServers.running().area(RoomArea.class).endLive(liveRoom);
		// the pull without its scroll animation: a Scroller only ends as the clock moves, and the
		// paused main looper doesn't move it while the animation re-posts itself
		all.recyclerView.ptrLayout.autoRefresh(true, 0);
		OnlineApp.waitFor(() -> !all.recyclerView.ptrLayout.isRefreshing());
		OnlineApp.waitFor(() -> rooms.get(0).equals(all.dataList.get(0).getRoomId()));
		assertFalse(all.dataList.get(0).getFenberixId() != null);

		// the "All" tab (the screen opens on "Hot"; the tabs are the row under the pager), then the room's row, by touch
		AppHost host = AppHost.touching();
		ViewGroup tabs = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_title_view).getParent()).getChildAt(2)).getChildAt(0);
		host.scrollToAndTap(activity, tabs.getChildAt(0));
		host.scrollToAndTap(activity, list.getChildAt(0));
		OnlineApp.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(LiveRoomActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(rooms.get(0).longValue(), opened.getLongExtra("roomId", 0));

		// the side list's second banner, "My wallet" (home.json), by touch: it shows whole and opens the wallet
		ListView floats = (ListView) activity.findViewById(R.id.float_list);
		OnlineApp.waitFor(() -> floats.getChildCount() == 2);
		host.scrollToAndTap(activity, floats.getChildAt(1));
		OnlineApp.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals(WalletActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// job 15, banners and jumps: the header's first banner (skip type 3, a room) asks the server
		// for the room through SkipHandler and QueryLoadingDialog and opens it; a jump to a room the
		// server doesn't know shows the server's refusal; a target that isn't a room id is refused
		final ViewPager pager = (ViewPager) fragment(activity, BannerFragment.class).getView().findViewById(R.id.pager);
		OnlineApp.waitFor(() -> pager.getAdapter().getCount() == 3 && pager.getChildCount() > 1);

		pager.setCurrentItem(0, false);
		for (int i = 0; i < pager.getChildCount(); i++) {
			View banner = pager.getChildAt(i).findViewById(R.id.iv_ads);
			QueryBannerInfo info = ReflectionHelpers.getField(shadowOf(banner).getOnClickListener(), "banner");
			if ("Lily sings tonight".equals(info.getName())) {
				banner.performClick();
			}
		}
		OnlineApp.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(LiveRoomActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(rooms.get(0).longValue(), opened.getLongExtra("roomId", 0));
		assertEquals(home.hostOf(rooms.get(0)), ((Long) opened.getSerializableExtra("chairId")).longValue());

		SkipHandler.handleSkip(activity, "3", "799999", null, 0L, null);
		OnlineApp.waitFor(() -> "room does not exist".equals(ShadowToast.getTextOfLatestToast()));
		SkipHandler.handleSkip(activity, "3", "room", null, 0L, null);
		assertEquals(activity.getString(R.string.found_skip_target), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	static String text(RecyclerView list, int row, int id) {
		return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
	}

	static <F extends Fragment> F fragment(MainTabLiveRoomActivity activity, Class<F> type) {
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return type.cast(f);
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}
}
