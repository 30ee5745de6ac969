/*
 * A full-width dialog at the bottom of the screen where the user types a horn broadcast message
 * and buys it. onCreate loads the horn GiftInfo from the SDK and the cached user info before
 * wiring views, because initViews prints the horn price. The emoji panel calls back into
 * onCorpusSelected and onCorpusDeleted to edit the text, and BuyHornClickListener sends the
 * request. show() registers with EventBus under the "onBuyHornResp" name, so the response reaches
 * onBuyHornRespMainThread on the main thread. dismiss() hides the keyboard and unregisters.
 */
package com.fenberix.yaya.ui.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.live.sdk.FenberixLive1;
import com.fenberix.live.sdk.lib.gift.GiftInfo;
import com.fenberix.live.sdk.lib.view.face.ChatEmoji;
import com.fenberix.live.sdk.lib.view.face.FaceConversionUtil;
import com.fenberix.live.sdk.lib.view.face.FaceRelativeLayout;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.buygift.BuyHornResp;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.YayaEditText;
import com.fenberix.yaya.ui.recharge.RechargeNavigator;

import de.greenrobot.event.EventBus;

public class HornBuyDialog
        extends Dialog
	implements FaceRelativeLayout.OnCorpusSelectedListener
{

	 /**
	  * The context is kept for string and resource lookups; the window is fetched later in
	  * initWindow.
	  */
	 public HornBuyDialog(Context context)
    {
        super(context, R.style.dialog);
        window = null;
        this.context = context;
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.broadcast_dialog);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initWindow();
        // Must be loaded before initViews; if it is null, the price text is left as the layout set
        // it.
        hornInfo = FenberixLive1.getInstance(context).getLabaInfo();
        userInfoHelper = new AppPreferences(context);
        userInfo = userInfoHelper.getQueryUserInfo();
        initViews();
    }

    private void initViews()
    {
        // Shown by BuyHornClickListener and dismissed when the buy response arrives.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getContext().getString(R.string.loading));
        closeView = (ImageView)findViewById(R.id.iv_dialog_close);
        titleView = (TextView)findViewById(R.id.title);
        contentEdit = (YayaEditText)findViewById(R.id.et_content);
        priceView = (TextView)findViewById(R.id.price);
        countView = (TextView)findViewById(R.id.count);
        sendButton = (Button)findViewById(R.id.btn_send);
        faceLayout = (FaceRelativeLayout)findViewById(R.id.faceRelativeLayout);
        faceLayout.setOnCorpusSelectedListener(this);
        faceButton = (Button)findViewById(R.id.live_chat_face);
        faceButton.setOnClickListener(new FaceToggleClickListener(this));
        contentEdit.setOnClickListener(new FaceHideClickListener(this));
        closeView.setOnClickListener(new DismissDialogClickListener(this));
        if(hornInfo != null)
            priceView.setText(String.format(context.getString(R.string.broadcast_price), hornInfo.getPrice()));
        contentEdit.addTextChangedListener(new ContentTextWatcher(this));
        sendButton.setOnClickListener(new BuyHornClickListener(this));
    }
	  /**
	   * Called from onCreate. It sets a transparent background, a popup animation, bottom-centre
	   * gravity and the full display width on this dialog's own window.
	   */
	  public void initWindow()
	    {
	        window = getWindow();
	        window.setWindowAnimations(R.style.anim_popup_dir);
	        window.setBackgroundDrawableResource(R.color.transparent);
	        android.view.WindowManager.LayoutParams layoutparams = window.getAttributes();
	        layoutparams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
	        Display display = window.getWindowManager().getDefaultDisplay();
	        layoutparams.type = android.view.WindowManager.LayoutParams.TYPE_APPLICATION;
	        layoutparams.width = display.getWidth();
	        window.setAttributes(layoutparams);
	    }
    private ImageView closeView;
    /**
     * The package-private fields faceLayout, contentEdit, hornInfo, progressDialog and userInfo
     * are read directly by the click listener classes in this package.
     */
    FaceRelativeLayout faceLayout;
    private Window window;
    private TextView titleView;
    YayaEditText contentEdit;
    private TextView priceView;
    TextView countView;
    private Button sendButton;
    GiftInfo hornInfo;
    private Context context;
    ProgressDialog progressDialog;
    QueryUserInfo userInfo;
    private Button faceButton;
    public AppPreferences userInfoHelper;
	@Override
	public void onCorpusSelected(ChatEmoji emoji) {
		// The emoji span is appended at the end of the text, not at the cursor.
		SpannableString ss = FaceConversionUtil.getInstace().addFace(context, emoji.getId(), emoji.getCharacter());
		contentEdit.append(ss);
	}
	/**
	 * Deletes the last emoji code or the last character. If a "/" lies within the last five
	 * characters, everything from it to the end is removed as one code: "hi/abc" has length 6 and
	 * start 2, 6-2=4, so the result is "hi". If the "/" is further back, or absent, only the last
	 * character goes: "a/bcdefg" gives 8-1=7, which is more than 5, so it becomes "a/bcdef".
	 */
	@Override
	public void onCorpusDeleted() {
		String content = contentEdit.getText().toString();
		if (content != null && content.length() > 0) {
			int length = content.length();
			int start = content.lastIndexOf("/");
			if (start != -1) {
				if (length - start > 5) {
					contentEdit.getText().delete(length - 1, length);
				} else {
					contentEdit.getText().delete(start, length);
				}
			} else {
				contentEdit.getText().delete(length - 1, length);
			}
		}
	}
	private static final String 		TAG  								= HornBuyDialog.class.toString();
	private void registerEventBus(){
		// The check keeps repeated show() calls from registering the same dialog twice.
		if(!EventBus.getDefault().isRegistered(this)){
			// With this EventBus naming scheme, the method called is onBuyHornResp plus the
			// MainThread suffix, so the response is delivered on the UI thread.
			EventBus.getDefault().register(this, "onBuyHornResp");
		}
		
	}
	public void onBuyHornRespMainThread(BuyHornResp resp) {
		progressDialog.dismiss();
		// The result code is examined only when GuildUtils.checkResult returns false.
		if (!GuildUtils.checkResult(resp, true, getContext())) {
			if (GuildUtils.isSuccessCode(resp.getResult())) {
				dismiss();
			} else if (resp.getResult().equals(9L)) {
				showMessageAndRecharge(TextUtil.getString2(R.string.balance_tip_to_recharge));
			}
		}
	}
	@Override
	public void show() {
		super.show();
		registerEventBus();
	}
	
	@Override
	public void dismiss() {
		// The keyboard is hidden and the dialog unregistered on every dismissal, whether from the
		// close icon, a successful buy or outside-touch cancel.
		super.dismiss();
		InputUtil.hideSoftInput(contentEdit);
		EventBus.getDefault().unregister(this);
	}
	
	private void showMessageAndRecharge(String msg) {
		ToastUtil.showToast(getContext(),msg);
		RechargeNavigator.startRechargeList(getContext());
	}

}
