package com.fenberix.yaya.view.widget;

import android.support.v4.view.ViewPager;

/**
 * <pre>
 * pager视图监听接口
 * </pre>
 */
public interface PagerTabListener extends ViewPager.OnPageChangeListener {
    /** 
     * 选择Tab
     */
    public void selectPage(int index);
    /**
     * 将Tab绑定一个pager
     */
    public void attachViewPager(ViewPager viewPager);
}
