package com.fenberix.yaya.ui.yayaline;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.CircleReplyOrPraiseMsg;
import com.fenberix.yaya.provider.circle.NotifyDao;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.util.CommonAdapter;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.TimeUtil2;
import com.fenberix.yaya.util.ViewHolder;
import com.fenberix.yaya.view.widget.MyTitlebarView;

import java.util.ArrayList;
import java.util.List;

/**
 * Replies and praises others left on the user's circle posts, newest first, as the push handler
 * stored them (yayaline_notify). Opening the screen marks them read; a message opens its post.
 */
public class YayaLineMessageNotify extends BaseActivity {

    /** Rows read per page. */
    private static final int PAGE_SIZE = 20;

    List<CircleReplyOrPraiseMsg> messages = new ArrayList<CircleReplyOrPraiseMsg>();
    /** Number of rows already read; 0 reads from the newest again. */
    int offset = 0;
    private PullToRefreshListView listView;
    private MessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yaya_line_message_notify);

        MyTitlebarView titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
        titleBar.setTitle(getString(R.string.notify_title));
        titleBar.setLeftIcon(R.drawable.btn_back_n);
        titleBar.setLeftClickListener(new MessageNotifyBackListener(this));
        titleBar.setRightText(getString(R.string.clear));
        titleBar.setRightClickListener(new ClearMessagesListener(this));

        TextView emptyView = (TextView) findViewById(R.id.emptyView);
        emptyView.setText(R.string.no_message_data);
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setEmptyView(emptyView);
        adapter = new MessageAdapter(this, messages);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new MessageRefreshListener(this));
        listView.setOnItemClickListener(new MessageItemClickListener(this));

        NotifyDao.markAllRead(this, userSession.getFenberixId());
        loadMessages();
    }

    /** Reads the next page from offset; offset 0 replaces the list. */
    void loadMessages() {
        List<CircleReplyOrPraiseMsg> page = NotifyDao.queryNotifies(this, userSession.getFenberixId(), offset, PAGE_SIZE, "1");
        if (offset == 0) {
            messages.clear();
        }
        messages.addAll(page);
        offset += page.size();
        adapter.notifyDataSetChanged();
        listView.onRefreshComplete();
        listView.updateLoadMore(page, PAGE_SIZE);
    }

    /** One row: who replied or praised, what they wrote, and when. */
    class MessageAdapter extends CommonAdapter<CircleReplyOrPraiseMsg> {

        MessageAdapter(Context context, List<CircleReplyOrPraiseMsg> messages) {
            super(context, messages, R.layout.yaya_line_message_notify_item);
        }

        @Override
        public void convert(ViewHolder holder, CircleReplyOrPraiseMsg msg) {
            holder.setImageUrl(R.id.iv_icon, msg.getRepHeadUrl(), DisplayOptions.headRoundedCircleOptions());
            holder.setText(R.id.tv_name, msg.getRepNickName());
            // A praise carries no text of its own.
            holder.setText(R.id.tv_content, TextUtil.isNotBlank(msg.getRepContent()) ? msg.getRepContent()
                    : getString(R.string.yayaline_praised));
            holder.setText(R.id.tv_time, TimeUtil2.formatFriendlyTime(msg.getRepTime()));
        }
    }
}
