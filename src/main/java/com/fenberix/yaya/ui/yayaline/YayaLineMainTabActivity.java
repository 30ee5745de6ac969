package com.fenberix.yaya.ui.yayaline;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.EventMsg;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.TabPagerAdapter;
import com.fenberix.yaya.view.widget.MyTitlebarView;
import com.fenberix.yaya.view.widget.TabPageIndicator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The circle's main screen: two pages, all posts (YayaLineTabFragment) and followed users
 * (YayaLineAttentionFragment), under a tab strip that the lists' scroll events hide and show. The
 * title bar opens the message list; the post button opens the text post screen.
 */
public class YayaLineMainTabActivity extends BaseActivity {

    private YayaLineTabFragment allFragment;
    private View tabHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yaya_line_main_tab);

        MyTitlebarView titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
        titleBar.setTitle(getString(R.string.yaya_activity));
        titleBar.setLeftIcon(R.drawable.btn_back_n);
        titleBar.setLeftClickListener(new MainTabBackListener(this));
        titleBar.setRightText(getString(R.string.notify_title));
        titleBar.setRightClickListener(new MessageNotifyClickListener(this));

        allFragment = new YayaLineTabFragment();
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(allFragment);
        fragments.add(new YayaLineAttentionFragment());
        List<String> titles = new ArrayList<String>();
        titles.add(getString(R.string.all));
        titles.add(getString(R.string.attention));

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(viewPager);
        tabHeader = indicator;

        findViewById(R.id.btn_post).setOnClickListener(new PostTextClickListener(this));

        EventBus.getDefault().register(this, "onEventMsg");
    }

    /** Scrolling a list down hides the tab strip; scrolling up shows it again. */
    public void onEventMsgMainThread(EventMsg msg) {
        if (msg.getType().equals(EventMsg.MSG_YAYALINE_SCROLL_DOWN)) {
            tabHeader.setVisibility(View.GONE);
        } else if (msg.getType().equals(EventMsg.MSG_YAYALINE_SCROLL_UP)) {
            tabHeader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 22 is the text post screen; 26 means a post was published, so the list reloads.
        if (requestCode == 22 && resultCode == 26) {
            allFragment.refreshList();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
