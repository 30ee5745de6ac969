/*
 * Centered yes/no dialog that shows a message and reports the button pressed through an
 * OnViewToggleClickListener, passing true for confirm and false for cancel. onCreate inflates the
 * layout, sizes the window, binds both buttons and then sets the message text. The dialog
 * dismisses itself only after a listener has been told the answer.
 */
package com.fenberix.yaya.ui.room.star;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.ui.callback.OnViewToggleClickListener;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private TextView contentView;
    private Button confirmButton ;
    private Button cancelButton;
    
    private Context context;
    private OnViewToggleClickListener listener;
    private String message;
    private Window window = null ;
    
    public ConfirmDialog(Context context, String message, OnViewToggleClickListener listener) {
        // The R.style.dialog theme is applied here because a theme can only be chosen at
        // construction.
        super(context , R.style.dialog);
        this.context = context;
        this.listener = listener;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_sdk_star_confirm_dialog);
        setupWindow();
        
        // bindViews must run before the text is set, since contentView stays null until it finds
        // the view.
        bindViews();
        
        // A null or blank message leaves whatever text the layout already holds.
        if(message != null && message.trim().length() > 0){
        	contentView.setText(message);
        }
    }
    
    /**
     * 绑定视图
     */
    private void bindViews(){
    	cancelButton = (Button)findViewById(R.id.btn_cancel);
    	cancelButton.setOnClickListener(this);
    	
    	confirmButton = (Button)findViewById(R.id.btn_confirm);
    	confirmButton.setOnClickListener(this);
    	
    	contentView = (TextView)findViewById(R.id.tv_content);
    }


    public void setupWindow(){
    	window = getWindow();
    	WindowManager.LayoutParams lp = window.getAttributes();
        //居中。
        lp.gravity = Gravity.CENTER;
        // The width is half the display width, e.g. 360 px on a 720 px wide screen.
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth() / 2;
        window.setAttributes(lp);
    }

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_cancel:
			// With no listener set, a button press does nothing and the dialog stays open.
			if(listener != null){
				listener.onClick(v, false);
				dismiss();
			}
			break;
		case R.id.btn_confirm:
			if(listener != null){
				listener.onClick(v, true);
				dismiss();
			}
			break;
		}
	}
}
