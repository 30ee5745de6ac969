package com.fenberix.yaya.ui.yayaline;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.live.sdk.lib.view.face.FaceRelativeLayout;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.ActionItem;
import com.fenberix.yaya.logic.model.serializable.QuerySubject;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.DelReplyReq;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.DelSubjectReq;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetSingleSubjectReq;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetSubjectReplyReq;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.PublishSubjectReplyReq;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.QueryReply;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.ReplyListAdapter2;
import com.fenberix.yaya.ui.dialog.ConfirmationDialog;
import com.fenberix.yaya.ui.dialog.GuildInputDialog;
import com.fenberix.yaya.ui.dialog.UserMenuDialog;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of one circle post: the post on top and its replies below, with a reply box. It is
 * started with the post itself ("info", a QuerySubject) or only its id ("subject_id"). Result 24
 * asks the caller to reload the post, 28 says it was deleted.
 */
public class YayaLineSubjectInfoActivity extends BaseActivity {

    final String TAG = "YayaLineSubjectInfoActivity";

    QuerySubject subject;
    /** Id from "subject_id", or -1 when the post itself was handed over. */
    long pendingSubjectId = -1;
    /** True until a post fetched by id has been bound to the header. */
    boolean pendingBind = false;

    YayaLineSubjectInfoView subjectInfoView;
    PullToRefreshListView replyListView;
    List<QueryReply> replies = new ArrayList<QueryReply>();
    ReplyListAdapter2 replyAdapter;
    /** Paging cursor: null asks for the newest replies. */
    Long lastReplyId = null;
    Long pageSize = 10L;

    private View replyBar;
    private View replyInputLayout;
    EditText replyInput;
    UserMenuDialog actionDialog;

    Handler handler = new Handler(new SubjectReplyHandler(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yaya_line_subject_info);
        subject = (QuerySubject) getIntent().getSerializableExtra("info");
        pendingSubjectId = getIntent().getLongExtra("subject_id", -1);

        MyTitlebarView titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
        titleBar.setTitle(getString(R.string.topic));
        titleBar.setLeftIcon(R.drawable.btn_back_n);
        titleBar.setLeftClickListener(new TitleLeftClickListener(this));
        titleBar.setRightText(getString(R.string.yayaline_more));
        titleBar.setRightClickListener(new TitleRightClickListener(this));

        // Without the post it is fetched first; the header is bound when it arrives.
        pendingBind = subject == null;
        subjectInfoView = new YayaLineSubjectInfoView(this, this, subject);
        subjectInfoView.findViewById(R.id.txt_comment).setOnClickListener(new SubjectClickListener(this));

        replyListView = (PullToRefreshListView) findViewById(R.id.listView);
        replyListView.setMode(PullToRefreshBase.Mode.BOTH);
        ((ListView) replyListView.getRefreshableView()).addHeaderView(subjectInfoView, null, false);
        replyAdapter = new ReplyListAdapter2(this, replies, R.layout.yaya_line_subject_info_reply_item);
        replyListView.setAdapter(replyAdapter);
        replyListView.setOnRefreshListener(new SubjectRefreshListener(this));
        ((ListView) replyListView.getRefreshableView()).setOnItemLongClickListener(new SubjectReplyLongClickListener(this));

        replyBar = findViewById(R.id.layout_reply_bar);
        replyInputLayout = findViewById(R.id.layout_reply_input);
        replyInput = (EditText) findViewById(R.id.edit_reply);
        findViewById(R.id.btn_reply).setOnClickListener(new ReplyButtonClickListener(this));
        findViewById(R.id.btn_send).setOnClickListener(new SendReplyClickListener(this));
        ((FaceRelativeLayout) findViewById(R.id.faceRelativeLayout)).setOnCorpusSelectedListener(new FaceSelectListener(this));

        actionDialog = new UserMenuDialog(this);

        if (subject != null) {
            progressDialog.show();
            loadReplies();
        } else if (pendingSubjectId != -1) {
            progressDialog.show();
            loadSubject(pendingSubjectId);
        } else {
            showToast(getString(R.string.lack_of_data));
            finish();
        }
    }

    /** Fetches the post by id off the UI thread; the result comes back as handler code 7. */
    void loadSubject(long id) {
        GetSingleSubjectReq req = new GetSingleSubjectReq();
        req.setAppId(DeviceInfo.getAppId());
        req.setFenberixId(userSession.getFenberixId());
        req.setToken("pc");
        req.setSubjectId(id);
        new Thread(new SubjectQueryRunnable(this, req)).start();
    }

    /** Asks for the page of replies after lastReplyId; the result comes back as handler code 2. */
    void loadReplies() {
        GetSubjectReplyReq req = new GetSubjectReplyReq();
        req.setAppId(DeviceInfo.getAppId());
        req.setFenberixId(userSession.getFenberixId());
        req.setToken("pc");
        req.setSubjectId(subject.getId());
        req.setSinceId(null);
        req.setMaxId(lastReplyId);
        req.setCount(pageSize);
        Log.d(TAG, "GetSubjectReplyReq:" + req);
        AsyncHttpClient.upLoadGetSubjectReplyReq(this, req, new PraiseUploadListener(this));
    }

    /** Sends the typed reply; the result comes back as handler code 1. */
    void sendReply() {
        String content = replyInput.getText().toString().trim();
        if (content.length() == 0) {
            showToast(getString(R.string.content_is_null));
            return;
        }
        QueryUserInfo user = userSession.getUserInfo();
        if (subject == null || user == null) {
            return;
        }
        PublishSubjectReplyReq req = new PublishSubjectReplyReq();
        req.setAppId(DeviceInfo.getAppId());
        req.setFenberixId(userSession.getFenberixId());
        req.setToken("pc");
        req.setIcon(user.getIconUrl());
        req.setNickName(user.getNickName());
        req.setSex("" + user.getSex());
        req.setStar(user.getStar());
        req.setSubjectId(subject.getId());
        req.setContent(content);
        progressDialog.show();
        AsyncHttpClient.upLoadPublishSubjectReplyReq(this, req, new ReplyUploadListener(this));
    }

    /** Deletes the post; the result comes back as handler code 3. */
    void deleteSubject() {
        DelSubjectReq req = new DelSubjectReq();
        req.setAppId(DeviceInfo.getAppId());
        req.setFenberixId(userSession.getFenberixId());
        req.setToken("pc");
        req.setSubjectId(subject.getId());
        req.setOwnerFenberixId(subject.getFenberixId());
        AsyncHttpClient.upLoadDelSubjectReq(this, req, new SubjectDeleteResultListener(this));
    }

    /** Deletes one reply; the result, with its list position, comes back as handler code 4. */
    void deleteReply(Long ownerFenberixId, Long replyId, int position) {
        DelReplyReq req = new DelReplyReq();
        req.setAppId(DeviceInfo.getAppId());
        req.setFenberixId(userSession.getFenberixId());
        req.setToken("pc");
        req.setReplyId(replyId);
        req.setSubjectId(subject.getId());
        req.setOwnerFenberixId(ownerFenberixId);
        AsyncHttpClient.upLoadDelReplyReq(this, req, new ReplyDeleteResultListener(this, position));
    }

    /** The owner of the post may delete it; anyone else may report it. */
    void showActionMenu() {
        if (subject == null) {
            return;
        }
        if (userSession.getFenberixId().equals(subject.getFenberixId())) {
            ConfirmationDialog dialog = new ConfirmationDialog(this);
            dialog.setTitle(getString(R.string.delete_post));
            dialog.setContent(getString(R.string.confirm_delete_post));
            dialog.setOnConfirmListener(new SubjectActionConfirmListener(this));
            dialog.show();
        } else {
            new GuildInputDialog(this, getString(R.string.report_post), getString(R.string.report_limit_length_150), "",
                    new ReportDialogListener(this), 150).show();
        }
    }

    /**
     * Menu for the reply at this position: copy, and delete for the reply's author or the post's
     * owner.
     */
    void showReplyMenu(int position) {
        if (position < 0 || position >= replies.size()) {
            return;
        }
        QueryReply reply = replies.get(position);
        List<ActionItem> items = new ArrayList<ActionItem>();
        Long me = userSession.getFenberixId();
        if (me.equals(reply.getFenberixId()) || me.equals(subject.getFenberixId())) {
            items.add(new ActionItem(getString(R.string.yayaline_delete), 1));
        }
        items.add(new ActionItem(getString(R.string.copy), 2));
        actionDialog.setItems(items);
        actionDialog.setOnItemClickListener(new ReplyActionItemClickListener(this, reply, position));
        actionDialog.show();
    }

    /** Swaps the reply bar for the reply box and opens the keyboard on it. */
    void showReplyInput() {
        replyBar.setVisibility(View.GONE);
        replyInputLayout.setVisibility(View.VISIBLE);
        InputUtil.showSoftInput(replyInput, getWindow());
    }

    void toggleReplyInput() {
        if (replyInputLayout.getVisibility() == View.VISIBLE) {
            replyInputLayout.setVisibility(View.GONE);
            replyBar.setVisibility(View.VISIBLE);
        } else {
            showReplyInput();
        }
    }

    @Override
    protected void onDestroy() {
        // Late results find no handler and are dropped.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }
}
