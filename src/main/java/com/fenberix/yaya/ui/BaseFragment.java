package com.fenberix.yaya.ui;

import android.support.v4.app.Fragment;

/**
 * 所有Fragment的父类
 */
public class BaseFragment extends Fragment {
}
