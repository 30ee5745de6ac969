package com.fenberix.yaya.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.fenberix.stub.server.LocalServersRunner;
import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.mywallet.MoneyApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(LocalServersRunner.class)
public class MyHomeMoneyTest {

	@After
	public void tearDown() {
		MoneyApp.logout();
	}

	@Test
	public void showsTheBalanceFromTheServer() throws Exception {
		long id = MoneyApp.login();
		MoneyApp.money().credit(id, "1", 250);
		MyHomeActivity2 home = Robolectric.buildActivity(MyHomeActivity2.class).setup().get();
		TextView douya = (TextView) home.findViewById(R.id.tv_douya);
		MoneyApp.waitForText(douya, home.getString(R.string.userinfo_douya, "250"));
	}
}
