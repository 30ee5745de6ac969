/*
 * Shows how many groups a user may own at each level. onCreate subscribes to the quota reply, sets
 * up the list and requests the logged-in user's quota entries. The reply handler folds the entries
 * into one LevelInfo per minimum level through buildLevels and displays them with LevelAdapter.
 * levelMap and levelList are rebuilt from scratch on every reply.
 */
package com.fenberix.yaya.ui.group;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.GroupEsbLogic;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupBelong;
import com.fenberix.yaya.network.tlv2.protocol.group.QueryGroupBelongsResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.CommonAdapter;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ViewHolder;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupNumberRuleActivity extends BaseActivity implements View.OnClickListener{
	
	private final String TAG = GroupNumberRuleActivity.class.getSimpleName();
	
	private Map<Integer, LevelInfo> levelMap;
	private List<LevelInfo> levelList;
	
	private ListView listView;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_number_rule);
		
		EventBus.getDefault().register(this, "onQueryGroupBelongsResp");
		
		initViews();
		
		loadBelongs();
	}
	
	/**
	 * 加载个人族群额度列表
	 */
	private void loadBelongs(){
		GroupEsbLogic.queryGroupBelongs(loginSession.getFenberixId());
	}
	
	private void initTitleBar() {
		MyTitlebarView titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titleBar.setTitleText(R.string.group_number_rule);
		titleBar.setLeftIcon(R.drawable.btn_back_n);
		titleBar.setOnLeftClickListener(new GroupNumberRuleTitleBarListener(this));
	}
	
	private void initViews(){
		initTitleBar();
		
		listView = (ListView) findViewById(R.id.listView);
		listView.setDivider(getResources().getDrawable(R.drawable.line_1));
		// A transparent selector and a zero cache color hint keep rows from highlighting or
		// tinting while the list is touched or scrolled.
		listView.setSelector(getResources().getDrawable(R.color.transparent));
		listView.setCacheColorHint(0);
	}
	
	public void onQueryGroupBelongsRespMainThread(final QueryGroupBelongsResp resp) {
		Log.d(TAG, "resp:" + resp);

		// A reply that checkResult flags shows nothing further here. A successful but empty list
		// leaves the ListView without an adapter.
		if (GuildUtils.checkResult(resp, true, this)) {
			
		} else {
			if (GuildUtils.isSuccessCode(resp.getResult())) {
				if ((resp.getQueryGroupBelongs() != null) && (resp.getQueryGroupBelongs().size() > 0)){
					ListAdapter adapter = new LevelAdapter(getContext(), buildLevels(resp.getQueryGroupBelongs()), R.layout.group_number_rule_item);
					listView.setAdapter(adapter);
				}
			} else {
				showToast(resp.getMsg());
			}
		}
	}
	
	
	/**
	 * Each row is one LevelInfo, with the level label and a content line built from whichever
	 * group counts are present.
	 */
	private class LevelAdapter extends CommonAdapter{
		
		public LevelAdapter(Context context, List<LevelInfo> list, int layout) {
			super(context, list, layout);
		}

		/**
		 * Example: level 1 with small count 2 and large count 1 shows "LV1". The content line is
		 * the first formatted string with 2, then "+", then the second formatted string with 1. A
		 * missing count adds nothing, and "+" is added only with the large count.
		 */
		public void bindItem(ViewHolder holder, LevelInfo info){
			holder.setText(R.id.tv_level, "LV"+info.getLevel());
							
			StringBuilder contentText = new StringBuilder();
			contentText.append(info.getSmallGroupCount() != null ? GroupNumberRuleActivity.this.getString(R.string.some_200_member_group, info.getSmallGroupCount()) : "");
			contentText.append(info.getLargeGroupCount() != null ? "+" + GroupNumberRuleActivity.this.getString(R.string.some_500_member_group, info.getLargeGroupCount()) : "");				
			holder.setText(R.id.tv_content, contentText.toString());
		}
		
		/**
		 * CommonAdapter passes plain objects, so items are cast to LevelInfo; the list must hold
		 * only LevelInfo.
		 */
		@Override
		public void convert(ViewHolder viewholder, Object item) {
			bindItem(viewholder, (LevelInfo)item);
		}
	}
	

	/**
	 * 解析族群额度列表
	 */
	private List<LevelInfo> buildLevels(List<QueryGroupBelong> queryGroupBelongs) {
		// The first entry for a minimum level becomes that level's small count. A later entry for
		// the same level sets its large count and moves the level to the end of the list. Example:
		// entries (1, 2), (2, 3), (1, 1) give [level 2 small 3, level 1 small 2 large 1]. A third
		// entry for a level overwrites its large count again.
		levelMap = new HashMap<Integer, LevelInfo>();
		levelList = new ArrayList<LevelInfo>();
		
		for (QueryGroupBelong info : queryGroupBelongs) {
			if (levelMap.containsKey(info.getBelongMinLevel())) {
				LevelInfo lev = levelMap.get(info.getBelongMinLevel());
				lev.setLargeGroupCount(info.getGroupCount());
				levelMap.put(info.getBelongMinLevel(), lev);
				// The LevelInfo in the map is the same object as the one in the list, so this
				// finds the existing row to move.
				for (LevelInfo tinfo : levelList) {
					if (tinfo.getLevel() == lev.getLevel()) {
						int index = levelList.indexOf(tinfo);
						levelList.remove(index);
						break;
					}
				}
				levelList.add(lev);

			} else {
				LevelInfo lev = new LevelInfo();
				lev.setLevel(info.getBelongMinLevel());
				lev.setSmallGroupCount(info.getGroupCount());
				levelMap.put(info.getBelongMinLevel(), lev);
				levelList.add(lev);
			}
		}
		return levelList;
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		default:
			break;
		}
	}
}
