/*
 * Shows the ranking screen with three RankingListFragment panels for wealth, charm and hot. Each
 * panel gets its type through a "type" argument and is placed into its own container within one
 * fragment transaction. onResume asks every panel to request its ranking again, so the lists
 * refresh each time the screen returns to the foreground. Back-key events other than key-up are
 * consumed.
 */
package com.fenberix.yaya.ui.list;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.view.widget.MyTitlebarView;

/**
 * 荣誉列表
 */
public class RankingListActivity extends BaseActivity{

	
	private RankingListFragment wealthFragment;
	private RankingListFragment charmFragment;
	private RankingListFragment hotFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ranking_list_activity);
		
		initTitle();
		initFragments();
	}
	
	private void initTitle(){
		MyTitlebarView titlebarView=(MyTitlebarView)findViewById(R.id.tab_title_view);
		titlebarView.setTitleRes(R.string.yaya_rank);

	}
	
	private void initFragments(){
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		
		wealthFragment = new RankingListFragment();
		Bundle bundle = new Bundle();
		bundle.putString("type", "wealth");
		wealthFragment.setArguments(bundle);
		transaction.replace(R.id.view_wealth, wealthFragment);

		charmFragment = new RankingListFragment();
		Bundle charmBundle = new Bundle();
		charmBundle.putString("type", "charm");
		charmFragment.setArguments(charmBundle);
		transaction.replace(R.id.view_chair, charmFragment);
		
		hotFragment = new RankingListFragment();
		Bundle hotBundle = new Bundle();
		hotBundle.putString("type", "hot");
		hotFragment.setArguments(hotBundle);
		transaction.replace(R.id.view_hot, hotFragment);
		
		// One commit adds all three panels together, replacing anything already in those
		// containers.
		transaction.commit();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The null checks cover panels not yet created. Because onCreate runs before onResume, all
		// three are normally set by now.
		if(charmFragment != null){
			charmFragment.requestRanking();
		}
		
		if(wealthFragment != null){
			wealthFragment.requestRanking();
		}
		
		if(hotFragment != null){
			hotFragment.requestRanking();
		}
	}
	
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back-key events other than ACTION_UP return true and never reach the superclass; only
		// the up event is passed on.
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction()!=KeyEvent.ACTION_UP){
			return true;
		}else{
			return super.dispatchKeyEvent(event);
		}
	}
	
}
