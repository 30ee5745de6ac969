/*
 * Report screen for a user. It shows the reported user's nickname and ID from the intent, eight
 * preset reasons in a grid that acts as a single-choice list, and an optional free-text box. The
 * title bar's right button sends the report through UserLogic and shows the progress dialog. The
 * reply arrives over EventBus in onUserFeedbackRespEventMainThread, which closes the dialog and
 * finishes the screen on success. The EventBus registration made in onCreate is undone in
 * onDestroy.
 */
package com.fenberix.yaya.ui.room;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.UserFeedbackResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.chat.adapter.BaseListAdapter;
import com.fenberix.yaya.ui.chat.adapter.ViewHolder;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报页面
 */
public class ChatLiveReportActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        MyTitlebarView.OnLeftClickListener, MyTitlebarView.OnRightClickListener {

    private static final String TAG = ChatLiveReportActivity.class.getSimpleName();

    private EditText contentEdit;// 举报内容输入框
    private GridView reasonGrid;
    private TextView idView;// 被举报人ID
    private TextView nicknameView;// 被举报人昵称
    private ReportReasonAdapter reasonAdapter;// 理由列表数据适配器
    private long userId;// 用户ID
    private String nickname;// 昵称
    private String reportType;// 举报类型
    /**
     * Although declared nullable, onCreate always assigns it from getLongExtra, giving 0 when the
     * extra is absent.
     */
    private Long roomId = null;// 房间ID
    private String selectedReason;// 选中的理由
    private String reportContent;// 举报内容
    /**
     * populateReasons fills this list after the adapter is built on it, then calls
     * notifyDataSetChanged.
     */
    private List<String> reasons = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.report_radio);

        // EventBus 2 matches handler methods by this name prefix. The "MainThread" suffix on the
        // handler makes responses arrive on the UI thread.
        EventBus.getDefault().register(this,"onUserFeedbackRespEvent");

        // Defaults to 0 when absent. populateReasons treats 0 as "no ID" and leaves the ID line
        // empty.
        userId = getIntent().getLongExtra("USER_ID", 0);
        nickname = getIntent().getStringExtra("NICKNAME");
        roomId = getIntent().getLongExtra("ROOM_ID", 0);
        reportType = getIntent().getStringExtra("REPORT_TYPE");

        // Must run before populateReasons, which uses reasonAdapter, nicknameView and idView
        // created here.
        initViews();
        populateReasons();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "on resume");
    }

    private void initViews() {
        initTitleBar();
        nicknameView = (TextView) findViewById(R.id.tv_nickname);
        idView = (TextView) findViewById(R.id.tv_id);
        contentEdit = (EditText) findViewById(R.id.et_report_content);

        reasonGrid = (GridView) findViewById(R.id.grid_report);
        reasonAdapter = new ReportReasonAdapter(this, reasons, R.layout.grid_report_item);
        reasonGrid.setAdapter(reasonAdapter);
        reasonGrid.setOnItemClickListener(this);
    }

    private void populateReasons() {
        reasons.add(getString(R.string.chat_report_radio1));
        reasons.add(getString(R.string.chat_report_radio2));
        reasons.add(getString(R.string.chat_report_radio3));
        reasons.add(getString(R.string.chat_report_radio4));
        reasons.add(getString(R.string.chat_report_radio5));
        reasons.add(getString(R.string.chat_report_radio6));
        reasons.add(getString(R.string.chat_report_radio7));
        reasons.add(getString(R.string.chat_report_radio8));
        reasonAdapter.notifyDataSetChanged();

        nicknameView.setText(nickname);
        if (userId != 0) {
            // The ID is passed as a string format argument, e.g. userId 12345 fills the
            // placeholder with "12345".
            idView.setText(this.getString(R.string.chat_report_id, String.valueOf(userId)));
        }
    }

    private void initTitleBar() {
        MyTitlebarView titlebarView = (MyTitlebarView) findViewById(R.id.tab_title_view);
        titlebarView.setTitle(R.string.report);
        titlebarView.setRightText(R.string.lucky_lottery_commit_btn_txt);
        titlebarView.setOnRightClickListener(this);

        titlebarView.setLeftIcon(R.drawable.btn_back_n);
        titlebarView.setOnLeftClickListener(this);
    }

    /**
     * 提交按钮点击事件
     */
    @Override
    public void onRightClick(View v) {
        // Blank input leaves reportContent unchanged, so it stays null unless non-blank text was
        // entered on some earlier tap.
        if (TextUtil.isNotBlank(contentEdit.getText().toString())) {
            reportContent = contentEdit.getText().toString();
        }

        // selectedReason stays null until a grid item is clicked, so submitting without a choice
        // only shows a toast.
        if (!TextUtil.isNotBlank(selectedReason)) {
            ToastUtil.showToast(this, "请选择举报内容");
        } else {
            // Sends the logged-in user's ID as the reporter, followed by the chosen reason, the
            // report type, the optional text, and the reported user and room IDs.
            UserLogic.userFeedbackReq(userManager.getUserId(), selectedReason, null, null, null, reportType, reportContent, userId, roomId);
            // The progress dialog comes from BaseActivity. The check keeps a repeated tap from
            // calling show again while it is already visible.
            if (!progressDialog.isShowing()) {
                progressDialog.setMessage(TextUtil.getString2(R.string.posting));
                progressDialog.show();
            }

        }
    }

    @Override
    public void onLeftClick(View v) {
        this.finish();
    }

    /**
     * Three outcomes: a failing result code shows resultMsg, a successful result shows the success
     * text and closes the screen, and anything else shows getMsg.
     */
    public void onUserFeedbackRespEventMainThread(UserFeedbackResp resp) {
        Log.i(TAG, "UserFeedbackResp: " + resp);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }

        if (resp.getResultCode() != AppConstants.CODE_SUCCESS) {
            ToastUtil.showToast(this, resp.getResultMsg());
        } else if (resp != null && resp.getResult() == AppConstants.CODE_SUCCESS) {
            ToastUtil.showToast(this.getContext(), TextUtil.getString2(R.string.post_success));
            this.finish();
        } else {
            ToastUtil.showToast(this.getContext(), resp.getMsg());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the destroyed activity stops receiving
        // responses.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 更新选中更新的单选框
        reasonAdapter.setSelectedPosition(position);
        // The adapter's item is the reason text itself, so this string is what gets sent as the
        // reason.
        selectedReason = (String) parent.getItemAtPosition(position);
        // Rebinds all rows so the newly chosen radio shows as selected and the previous one is
        // cleared.
        reasonAdapter.notifyDataSetChanged();
        ToastUtil.showToast(this, selectedReason);
    }

    /**
     * 举报理由列表数据适配器
     */
    static class ReportReasonAdapter extends BaseListAdapter<String> {

        /**
         * -1 means nothing is chosen, so no row matches in bindView.
         */
        private int selectedPosition = -1;// 选中项

        public ReportReasonAdapter(Context context, List<String> data, int layoutId) {
            super(context, data, layoutId);
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        public void bindView(ViewHolder holder, String object, int position) {
            TextView reasonView = (TextView) holder.findView(R.id.tv_radio);
            ImageView radioView = (ImageView) holder.findView(R.id.iv_radio);
            // 选中则显示为选中状态
            if (getSelectedPosition() == position)
                radioView.setSelected(true);
            else
                radioView.setSelected(false);

            // An empty reason leaves the text view as it is.
            if (!TextUtils.isEmpty(object))
                reasonView.setText(object);
        }
    }
}
