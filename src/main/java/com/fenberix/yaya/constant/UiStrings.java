/*
 * Loads two title strings from application resources once, at class initialization, which requires
 * YayaApplication's context to exist.
 */
package com.fenberix.yaya.constant;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;

public class UiStrings {

	public static final String MY_FRIENDS_TITLE = YayaApplication.getContext().getString(R.string.my_friends);

	public static final String BLACK_LIST_TITLE = YayaApplication.getContext().getString(R.string.black_name_list);

}
