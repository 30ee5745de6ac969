package com.fenberix.yaya.ui;

import android.os.Bundle;
import android.widget.Button;

import com.fenberix.yaya.R;

public class MessageEmptyActivity extends BaseActivity{
	
	private Button loginButton;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.msg_empty_activity);
    	
        loginButton = (Button) findViewById(R.id.btn_go_login);
        loginButton.setOnClickListener(new MessageEmptyClickListener(this));
    }
}
