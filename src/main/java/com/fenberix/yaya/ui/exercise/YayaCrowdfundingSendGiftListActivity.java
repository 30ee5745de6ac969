/*
 * Lists the contribution rankings of one exercise, ten per request, in a pull-to-refresh list.
 * onCreate registers the EventBus handler, reads the exercise id from the intent, builds the views
 * and asks for page 0. The handler clears the list only for page 0, appends each non-empty page
 * and then advances the page counter. It also tells the list whether more data may follow. The
 * shared page field and rankings list are package-private for the refresh and click listeners.
 */
package com.fenberix.yaya.ui.exercise;

import android.os.Bundle;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.ExerciseLogic;
import com.fenberix.yaya.network.tlv2.protocol.exercise.ContributionRanking;
import com.fenberix.yaya.network.tlv2.protocol.exercise.QueryContributionRankingsResp;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.RankingAdapter;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class YayaCrowdfundingSendGiftListActivity extends BaseActivity {

	@SuppressWarnings("unused")
	private final String tag = "YayaCrowdfundingSendGiftListActivity";

	private int exerciseId;

	private MyTitlebarView titleBar;

	private PullToRefreshListView listView;

	private TextView emptyText;

	/**
	 * The index of the next page to request. It is 0 before the first response and grows by one
	 * after each non-empty page.
	 */
	int page = 0;

	private int pageSize = 10;

	private RankingAdapter adapter;

	List<ContributionRanking> rankings = new ArrayList<ContributionRanking>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.department_member_list_activity);

		EventBus.getDefault().register(this, "onQueryContributionRankingsResp");

		// -1 is the default marking a missing extra, which closes the activity before any views
		// are built.
		exerciseId = getIntent().getIntExtra("exercise_id", -1);
		if (exerciseId == -1) {
			showToast(getString(R.string.lack_of_data));
			finish();
			return;
		}

		initViews();

		loadRankings();
	}

	final void loadRankings() {
		ExerciseLogic.queryContributionRankingsReq(exerciseId, page, pageSize);
	}

	public void onQueryContributionRankingsRespMainThread(QueryContributionRankingsResp resp) {
		listView.onRefreshComplete();
		if (GuildUtils.checkResult(resp, true, this)) {
			// On a rejected response the empty view shows the result message, which is visible
			// only while the list is empty.
			emptyText.setText(resp.getResultMsg());
			return;
		}

		if (GuildUtils.isSuccessCode(resp.getResult())) {
			if (resp.getContributionRanking() != null && resp.getContributionRanking().size() > 0) {
				// Page 0 replaces the old rows, which keeps a reload from duplicating entries;
				// later pages append.
				if (page == 0) {
					rankings.clear();
				}
				rankings.addAll(resp.getContributionRanking());
				adapter.notifyDataSetChanged();
				page++;
			}
			else {
				emptyText.setText(getString(R.string.nobody_join_this_activity));

				// An empty first page only updates the empty view. An empty later page also shows
				// a toast saying there is no more data.
				if (page != 0) {
					showToast(R.string.data_over);
				}
			}

			// This is set from TextUtil.isSizeAtLeast on the returned list and pageSize. When a
			// page comes back short, for example 7 of 10, paging stops.
			listView.setHasMoreData(TextUtil.isSizeAtLeast(resp.getContributionRanking(), pageSize));
		}
		else {
			showToast(resp.getMsg() + "");
			// A failed request replaces the loading text in the empty view with an error message.
			emptyText.setText(R.string.loading_error);
		}
	}

	private void initViews() {
		initTitleBar();
		emptyText = (TextView) findViewById(R.id.txt_no_data);
		emptyText.setText(R.string.loading);
		listView = (PullToRefreshListView) findViewById(R.id.listview_department_member);
		listView.getRefreshableView().setDivider(getResources().getDrawable(R.drawable.line_1));

		listView.setMode(PullToRefreshBase.Mode.BOTH);

		// The empty view shows loading, no-data or error text while rankings is empty.
		listView.setEmptyView(emptyText);
		// The adapter holds the same rankings list that the handler fills before calling
		// notifyDataSetChanged.
		adapter = new RankingAdapter(this, rankings);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new SendGiftListRefreshListener(this));

		listView.setOnItemClickListener(new SendGiftListItemClickListener(this));
	}

	private void initTitleBar() {
		titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titleBar.setTitleResource(R.string.gift_giving_list);
		titleBar.setLeftIcon(R.drawable.btn_back_n);

		titleBar.setOnLeftClickListener(new SendGiftListLeftClickListener(this));
	}
}
