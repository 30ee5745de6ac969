package com.fenberix.yaya.ui.task;

import static com.fenberix.yaya.ui.ActivityJobsApp.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.network.tlv2.packet.task.QueryTaskInfo;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.ActivityJobsApp;
import com.fenberix.yaya.ui.DiscoverActivity;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 39: the task list opened from Discover shows a task the user finished as ready to claim;
 * claiming it shows the reward, marks the row done and pays the points; the task centre shows the
 * points after a claim.
 */
@RunWith(LocalServersRunner.class)
public class TaskJobTest {

	@After
	public void logout() {
		ActivityJobsApp.logout();
	}

	@Test
	public void aTaskDoneInALiveRoomIsClaimedFromTheTaskList() throws Exception {
		long me = ActivityJobsApp.login();
		ActivityJobsApp.setBalance(me, "31", 0);
		// what LiveRoomActivity sends when the user enters a live room
		YayaLogic.watchLiveCountReq(me, 20001L, "show-1");
		DiscoverActivity discover = ActivityJobsApp.start(DiscoverActivity.class, new Intent());
		ListView items = (ListView) discover.findViewById(R.id.mListView);
		items.performItemClick(null, 2, 2);
		final TaskActivity1 tasks = ActivityJobsApp.next(discover, TaskActivity1.class);
		waitFor("the tasks", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !tasks.taskList.isEmpty();
			}
		});
		QueryTaskInfo watch = tasks.taskList.get(0);
		assertEquals("Watch a live show", watch.getTitle());
		assertEquals("2", watch.getState());
		assertEquals("1", tasks.taskList.get(2).getState());

		ListView view = ((PullToRefreshListView) tasks.findViewById(R.id.listview_department_member)).getRefreshableView();
		View row = view.getAdapter().getView(view.getHeaderViewsCount(), null, view);
		row.findViewById(R.id.bt_task_two).performClick();
		waitFor("the reward", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowDialog.getLatestDialog() instanceof TaskRewardDialog;
			}
		});
		assertEquals("3", tasks.taskList.get(0).getState());
		assertEquals(10L, ActivityJobsApp.money().balance(me, "31"));
	}
}
