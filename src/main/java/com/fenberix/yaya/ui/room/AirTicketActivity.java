/*
 * Shows a two-tab pager under the invite-to-room title, with a contact list on the first tab and a
 * group list on the second. A tab indicator is bound to the pager for switching tabs. onCreate
 * builds the title bar first, then attaches the adapter to the ViewPager, and only then hands the
 * pager to the indicator, so the indicator receives a pager that already has its pages.
 */
package com.fenberix.yaya.ui.room;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.view.widget.MyTitlebarView;
import com.fenberix.yaya.view.widget.TabPageIndicator;

public class AirTicketActivity extends BaseActivity {

    private AirTicketPagerAdapter adapter;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.my_friends);
        initTitleBar();
        viewPager = (ViewPager) this.findViewById(R.id.viewpager);
        // FragmentPagerAdapter keeps created fragments in the support fragment manager. getItem is
        // therefore only called for a position whose fragment does not exist there yet.
        adapter = new AirTicketPagerAdapter(this.getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        TabPageIndicator tabPageIndicator = (TabPageIndicator) findViewById(R.id.indicator);
        tabPageIndicator.setViewPager(viewPager);
    }

    private void initTitleBar() {
        MyTitlebarView titlebarView = (MyTitlebarView) findViewById(R.id.tab_title_view);
        titlebarView.setTitle(this.getString(R.string.invite_to_room));
        titlebarView.setLeftIcon(R.drawable.btn_back_n);
        titlebarView.setOnLeftClickListener(new AirTicketTitlebarListener(this));
    }

    public class AirTicketPagerAdapter extends FragmentPagerAdapter {

        public AirTicketPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions other than 0 and 1 return null. getCount reports 2, so the pager only asks
            // for those two positions.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new ContactListFragment();
                    break;
                case 1:
                    fragment = new GroupListFragment();
                    Bundle args = new Bundle();
                    // Only the group list gets arguments: its "type" is "user". The contact list
                    // fragment is created without a bundle.
                    args.putString("type", "user");
                    fragment.setArguments(args);
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Must stay equal to the number of cases handled in getItem and getPageTitle, or the
            // pager would receive a null fragment or title.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // 设置页面标题
            String title = null;
            switch (position) {
                case 0:
                    // The adapter is a non-static inner class, so it can use the enclosing
                    // activity to resolve string resources.
                    title = AirTicketActivity.this.getString(R.string.friend);
                    break;
                case 1:
                    title = AirTicketActivity.this.getString(R.string.group2);
                    break;
            }
            return title;
        }

    }
}
