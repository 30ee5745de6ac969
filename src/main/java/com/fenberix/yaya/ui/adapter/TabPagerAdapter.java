/*
 * Backs a tabbed ViewPager with fragments and titles held in two parallel lists, where page i is
 * fragments.get(i) with the title titles.get(i).
 */
package com.fenberix.yaya.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter
{
    private List<Fragment> fragments;
    /**
     * Must have at least as many entries as fragments, because the page count comes from fragments
     * alone and getPageTitle indexes this list with the same position.
     */
    private List<String>   titles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles)
    {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position)
    {
        return fragments.get(position);
    }

    @Override
    public int getCount()
    {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return titles.get(position);
    }
}
