/*
 * Static helpers that open the recharge list screen from a given context.
 */
package com.fenberix.yaya.ui.recharge;

import android.content.Context;
import android.content.Intent;

public class RechargeNavigator {

    /**
     * 打开充值列表页面
     */
    public static void startRechargeList(Context context) {
        // The intent carries no extras, so the screen starts from its own defaults.
        Intent intent = new Intent(context, RechargeListActivity.class);
        context.startActivity(intent);
    }

    /**
     * 打开充值列表页面
     */
    public static void startRechargeList(Context context, boolean isJhUser) {
        // Builds exactly the same bare intent as the single-argument overload; the boolean adds
        // nothing to it.
        Intent intent = new Intent(context, RechargeListActivity.class);
        context.startActivity(intent);
    }
}
