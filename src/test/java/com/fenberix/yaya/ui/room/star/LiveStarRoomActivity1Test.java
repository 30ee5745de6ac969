/*
 * Robolectric test of a star-concert room against the stub servers. It launches
 * LiveStarRoomActivity1 with a room id, no video and starShowId 31, and waits until the room is
 * joined and the gift list is loaded. It then sends the first gift through the grid, the count
 * dialog and the confirm dialog. The server's star score and coin balance are checked, and finally
 * the contribution rank for the same starShowId must list the giver.
 */
package com.fenberix.yaya.ui.room.star;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.stub.server.MoneyArea;
import com.fenberix.stub.server.RoomArea;
import com.fenberix.yaya.AppHost;
import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.room.RoomApp;
import com.fenberix.yaya.ui.room.star.rank.StarContributionRankActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The star-concert room (job 22): LiveStarRoomActivity1, opened as StarConcertMiddleActivity opens
 * it, joins the room; a gift to the star is paid for and counted as the giver's star score, which
 * the contribution rank then lists.
 */
@RunWith(LocalServersRunner.class)
@Config(shadows = RoomApp.RealSleep.class)
public class LiveStarRoomActivity1Test {

	@After
	public void tearDown() {
		RoomApp.stop();
	}

	@Test
	public void aGiftToTheStarCountsInTheContributionRank() throws Exception {
		RoomApp.pauseFrames();
		final long me = RoomApp.start();
		final RoomArea rooms = RoomApp.rooms();
		final long roomId = 7401;
		rooms.goLive(roomId, RoomApp.user("Star Sue"));
		final MoneyArea money = RoomApp.money();
		money.credit(me, MoneyArea.COINS, 500);
		final long coins = money.balance(me, MoneyArea.COINS);
		// starShowId 31 is reused for the rank activity below; the score shows up there only if
		// both use the same value.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveStarRoomActivity1.class)
				.putExtra("roomId", roomId).putExtra("isHasVideo", false).putExtra("starShowId", 31);
		final LiveStarRoomActivity1 room = Robolectric.buildActivity(LiveStarRoomActivity1.class, intent).setup().get();
		final List<GiftInfo> gifts = FenberixLive1.getInstance().getGiftInfoList(false);
		// Four conditions are awaited together: the activity's joined flag, server membership, a
		// speaker id from the SDK and a loaded gift list.
		RoomApp.waitFor(() -> room.roomJoined && rooms.membersOf(roomId).contains(me) && FenberixLive1.speakerId != null
				&& !gifts.isEmpty());
		// The first gift's price drives both the score check and the balance check.
		GiftInfo gift = gifts.get(0);

		// the user taps the first gift, its "send one" row and confirms; the room shows the gift
		AppHost host = AppHost.touching();
		GridView grid = (GridView) room.findViewById(R.id.live_sdk_start_gift_tables_gv);
		// Grid cells exist only after layout, so the tap waits for a first child.
		RoomApp.waitFor(() -> grid.getChildCount() > 0);
		host.scrollToAndTap(room, grid.getChildAt(0));
		// the item click comes after the cell's pressed state; the dialog's rows after its first layout
		host.waitFor("the count list", 20000, () -> ShadowDialog.getLatestDialog() instanceof GiftPriceListDialog
				&& ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.live_sdk_star_price_list)).getChildCount() > 0);
		Dialog counts = ShadowDialog.getLatestDialog();
		host.scrollToAndTap(counts.getWindow(), ((ListView) counts.findViewById(R.id.live_sdk_star_price_list)).getChildAt(0));
		host.waitFor("the confirm dialog", 20000, () -> ShadowDialog.getLatestDialog() != counts);
		Dialog confirm = ShadowDialog.getLatestDialog();
		host.scrollToAndTap(confirm.getWindow(), confirm.findViewById(R.id.btn_confirm));
		// One gift sent means a score equal to its price; for example, a price of 20 gives a score
		// of 20, and the balance must then be coins − 20.
		RoomApp.waitFor(() -> rooms.scoreOf(me) == gift.getPrice());
		assertEquals(coins - gift.getPrice(), money.balance(me, MoneyArea.COINS));
		// The room's nickname view must show someone_send formatted with the sender's name "Me".
		RoomApp.waitFor(() -> room.getString(R.string.someone_send, "Me").equals(room.nicknameView.getText().toString()));

		final StarContributionRankActivity rank = Robolectric.buildActivity(StarContributionRankActivity.class,
				new Intent().putExtra("starShowId", 31)).setup().get();
		RoomApp.waitFor(() -> RoomApp.shows(rank, "Me"));
	}
}
