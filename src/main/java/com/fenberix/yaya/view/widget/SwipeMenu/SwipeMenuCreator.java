package com.fenberix.yaya.view.widget.SwipeMenu;

/**
 * 为列表的每一行生成滑出菜单
 */
public interface SwipeMenuCreator extends MenuCreator {
}
