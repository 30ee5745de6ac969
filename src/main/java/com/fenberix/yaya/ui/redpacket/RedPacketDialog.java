/*
 * Pops up a single red packet and lets the user claim it or see who received it. bindDetail picks
 * the view from the packet's state. An over or deleted packet gets a status text and the
 * see-others link; any other state gets the message (or a default hint) and the claim button. A
 * claim click passes the detail to the RedPacketClickListener, and the caller can then call
 * setState to rebind the same dialog. The see-others link opens RedPacketDetailDialog or
 * RedPacketDetailActivity depending on isAnchor, unless type is 1.
 */
package com.fenberix.yaya.ui.redpacket;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.util.log.Logger;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketDetail;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.RedPacketState;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.TimeUtil2;

public class RedPacketDialog extends Dialog implements View.OnClickListener {
    private TextView nameView;
    private TextView contentView;
    private TextView commentView;
    private View otherView;
    private ImageView iconView;
    private View getButton;
    private Button closeButton;
    private Window window = null;
    private Context context;
    /**
     * On a see-others click, chooses between the in-place detail dialog and the detail activity.
     */
    private boolean isAnchor = false;
    private int type = 0; // 1 时以系统窗口类型显示

    private QueryRedPacketDetail detail;

    /**
     * May be null; a claim click is then ignored.
     */
    private RedPacketClickListener listener;

    public RedPacketDialog(Context context, QueryRedPacketDetail detail, RedPacketClickListener listener) {
        super(context, R.style.dialog3);
        this.detail = detail;
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.red_packet_dialog);
        // Window attributes are applied after the layout is set. bindDetail runs last because it
        // needs the views found by initViews.
        setupWindow();
        initViews();
        bindDetail();
    }

    /**
     * 初始化
     */
    private void initViews() {
        nameView = (TextView) findViewById(R.id.tv_name);
        contentView = (TextView) findViewById(R.id.tv_content);
        iconView = (ImageView) findViewById(R.id.iv_icon);
        getButton = findViewById(R.id.btn_get);
        getButton.setOnClickListener(this);
        closeButton = (Button) findViewById(R.id.btn_close);
        closeButton.setOnClickListener(this);
        commentView = (TextView) findViewById(R.id.tv_comment);

        otherView = findViewById(R.id.view_other);
        otherView.setOnClickListener(this);
    }

    /**
     * 绑定数据
     */
    private void bindDetail() {
        if (detail != null) {
            // The user returned by getReceiver fills the header icon and name.
            QueryUserInfo sendUser = detail.getReceiver();
            if (sendUser != null) {
                ImageLoaderUtils.displayImage(sendUser.getIconUrl(), iconView, DisplayOptions.girlVoiceOptions());
                nameView.setText(sendUser.getNickName() + "");
            }

            // getState must be non-null here, because equals is called on it.
            if (detail.getState().equals(RedPacketState.STATE_OVER)) {
                contentView.setText(context.getString(R.string.red_packet_is_no));
                otherView.setVisibility(View.VISIBLE);
                getButton.setVisibility(View.GONE);
                commentView.setVisibility(View.GONE);
            } else if (detail.getState().equals(RedPacketState.STATE_DELETE)) {
                if (detail.getOverTime() != null) {
                    // overTime is multiplied by 1000L in long arithmetic before formatting;
                    // without an overTime only the generic due text is shown.
                    String time = TimeUtil2.formatSmartTime(detail.getOverTime() * 1000L);
                    contentView.setText(TextUtil.getFormattedString(R.string.red_packet_is_due_to_sometime, new Object[]{time}));
                } else {
                    contentView.setText(TextUtil.getString2(R.string.red_packet_is_due));
                }
                otherView.setVisibility(View.VISIBLE);
                getButton.setVisibility(View.GONE);
                commentView.setVisibility(View.GONE);
            } else {
                // Any state other than over or deleted is treated as claimable.
                if (TextUtil.isNotBlank(detail.getContent())) {
                    contentView.setText(detail.getContent());
                } else {
                    contentView.setText(context.getString(R.string.red_packet_hint));
                }
                otherView.setVisibility(View.GONE);
                getButton.setVisibility(View.VISIBLE);
                commentView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 更新状态。
     */
    public void setState(String stase) {
        // Changes the shared detail in place. Call only after onCreate, because bindDetail writes
        // to views found there.
        if (detail != null) {
            detail.setState(stase);
            bindDetail();
        }
    }

    public void setupWindow() {
        window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
        if (type == 1) {
            // TYPE_PHONE draws the dialog as a system window above other apps, which Android
            // allows only with overlay permission.
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        }
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_close:
            dismiss();
            break;
        case R.id.btn_get:
            if (listener != null) {
                // The dialog stays open after the claim is handed off.
                listener.onRedPacketClick(detail);
            }
            break;
        case R.id.view_other:
            // 正常查看别人的红包
            if (type != 1) {
                Logger.log("TEST", "isanchor" + isAnchor);
                if (isAnchor) {
                    // Closes this dialog before opening the detail dialog; the break then skips
                    // the second dismiss below.
                    dismiss();
                    new RedPacketDetailDialog(context, detail).show();
                    break;
                } else {
                    Intent intent = new Intent(context, RedPacketDetailActivity.class);
                    // Passed under the key "detail", which RedPacketDetailActivity must read under
                    // the same key.
                    intent.putExtra("detail", detail);
                    context.startActivity(intent);
                }
            }
            dismiss();
            break;
        }
    }

    /**
     * Implemented by the caller to act on a claim.
     */
    public interface RedPacketClickListener {
        void onRedPacketClick(QueryRedPacketDetail detail);
    }
}
