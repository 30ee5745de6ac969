/*
 * Shows one red packet's header (user icon and name, message, and this user's amount) above a
 * pull-to-refresh list of its receivers. show registers the dialog on EventBus and sends a
 * receiver query for the current page. The reply arrives in
 * onQueryRedPacketReceiversRespMainThread, which fills the shared receivers list and advances
 * pageIndex. RedPacketDetailListRefreshListener resets pageIndex to 0 on pull-down and requests
 * again on pull-up. dismiss unregisters the dialog, so replies stop reaching it once it is closed.
 */
package com.fenberix.yaya.ui.redpacket;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.RedPacketLogic;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketDetail;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryRedPacketReceiversResp;
import com.fenberix.yaya.network.tlv2.protocol.redpacket.QueryUserRedPacketInfo;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshListView;
import com.fenberix.yaya.util.CommonAdapter;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.TimeUtil2;
import com.fenberix.yaya.util.ViewHolder;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RedPacketDetailDialog extends Dialog {

    private Context context;
    private PullToRefreshListView listView;
    /**
     * Rows of the list; the same list is given to the adapter, and the reply handler edits it and
     * then calls notifyDataSetChanged.
     */
    private List<QueryUserRedPacketInfo> receivers = new ArrayList<QueryUserRedPacketInfo>();
    private ReceiverAdapter adapter;
    /**
     * Next page to request. It is package-private so the refresh listener can reset it, and it
     * advances only after a non-empty page.
     */
    int pageIndex = 0;
    /**
     * Rows per request; also passed to updateLoadMore.
     */
    private int pageSize = 10;
    private ImageView iconView;
    private ImageView deleteView;
    private TextView priceView;
    private TextView nameView;
    private TextView contentView;
    private View headerView;
    private View priceLayout;
    private AppPreferences userHelper;

    /**
     * One decimal with at least one integer digit, so 12.34 prints "12.3" and 5 prints "5.0".
     */
    private DecimalFormat priceFormat = new DecimalFormat(
            "#0.0");

    private QueryRedPacketDetail detail;

    public RedPacketDetailDialog(Context context, QueryRedPacketDetail detail) {
        super(context, R.style.dialog3);
        this.context = context;
        this.detail = detail;
        // Supplies the user id sent with each receiver query.
        userHelper = new AppPreferences(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up R.id.listView in it.
        setContentView(R.layout.red_packet_detail_dialog);
        initViews();
    }

    private void registerEventBus() {
        // show can run more than once, and this check keeps the dialog registered only once.
        if (EventBus.getDefault().isRegistered(this) == false) {
            EventBus.getDefault().register(this, "onQueryRedPacketReceiversResp");
        }
    }

    @Override
    public void show() {
        // super.show runs onCreate on first display, so the list exists before any reply is
        // handled.
        super.show();
        registerEventBus();
        // Requests whatever page pageIndex holds; show does not reset it.
        loadReceivers();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化
     */
    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The header is inflated on its own and then added to the list as a non-selectable header,
        // so it scrolls with the rows.
        headerView = inflater.inflate(
                R.layout.red_packet_detail_header_dialog, null);
        iconView = (ImageView) headerView.findViewById(R.id.iv_icon);
        priceView = (TextView) headerView.findViewById(R.id.tv_price);
        nameView = (TextView) headerView.findViewById(R.id.tv_name);
        contentView = (TextView) headerView.findViewById(R.id.tv_content);
        deleteView = (ImageView) headerView.findViewById(R.id.iv_delete);
        deleteView.setOnClickListener(new RedPacketDetailCloseListener(this));
        priceLayout = headerView.findViewById(R.id.view_price);

        listView = (PullToRefreshListView) findViewById(R.id.listView);
        // BOTH enables pull-down and pull-up, which match the two callbacks of the refresh
        // listener.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        ((ListView) listView.getRefreshableView()).addHeaderView(headerView,
                null, false);
        ((ListView) listView.getRefreshableView()).setCacheColorHint(0);
        ((ListView) listView.getRefreshableView()).setDivider(context.getResources().getDrawable(R.drawable.line_1));
        ((ListView) listView.getRefreshableView()).setSelector(context.getResources().getDrawable(R.color.transparent));
        adapter = new ReceiverAdapter(context, receivers,
                R.layout.red_packet_receive_item);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new RedPacketDetailListRefreshListener(this));
        // Runs last because it writes to the header views found above.
        bindDetail();
    }

    /**
     * 绑定头部数据
     */
    private void bindDetail() {
        if (detail != null) {
            if (detail.getReceiver() != null) {
                ImageLoaderUtils.displayImage(detail.getReceiver().getIconUrl(), iconView, DisplayOptions.girlVoiceOptions());

                if (TextUtil.isNotBlank(detail.getReceiver().getNickName())) {
                    nameView.setText(context.getString(R.string.red_packet_of_someone, detail.getReceiver().getNickName()));
                }
            }

            if (TextUtil.isNotBlank(detail.getContent())) {
                contentView.setText(detail.getContent());
            }

            // When there is no amount for this user, the amount area is hidden.
            if (detail.getUserPrice() != null) {
                double price = detail.getUserPrice()/1;
                priceView.setText(priceFormat.format(price));
                priceLayout.setVisibility(View.VISIBLE);
            } else {
                priceLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 红包领取列表数据事件。
     */
    public void onQueryRedPacketReceiversRespMainThread(QueryRedPacketReceiversResp resp) {
        // Ends the refresh spinner first, so it stops even when the checks below return early.
        listView.onRefreshComplete();
        if (GuildUtils.checkResult(resp, true, context))
            return;

        if (!GuildUtils.isSuccessCode(resp.getResult())) {
            return;
        }

        if (resp.getQueryUserRedPacketInfos() != null
                && resp.getQueryUserRedPacketInfos().size() > 0) {
            // A page-0 reply replaces the old rows, so a pull-down does not append duplicates.
            if (pageIndex == 0) {
                receivers.clear();
            }

            receivers.addAll(resp.getQueryUserRedPacketInfos());
            adapter.notifyDataSetChanged();
            // Not advanced on an empty page, so a later pull-up asks for the same index again.
            pageIndex++;
        } else {
          // An empty first page clears the list, for example when a refresh finds no receivers.
          if (pageIndex == 0) {
                receivers.clear();
            }

            if (resp.getQueryUserRedPacketInfos() != null) {
                receivers.addAll(resp.getQueryUserRedPacketInfos());
            }
            adapter.notifyDataSetChanged();
        }
        listView.updateLoadMore(resp.getQueryUserRedPacketInfos(), pageSize);
    }

    /**
     * 请求红包领取列表
     */
    final void loadReceivers() {
        // Only sends the request; results come back through the EventBus handler. detail must be
        // non-null here.
        RedPacketLogic.queryRedPacketReceiversReq(userHelper.getFenberixId(),
                detail.getPacketId(), pageIndex, pageSize);
    }

    /**
     * 领取红包列表的适配器。
     */
    private class ReceiverAdapter extends CommonAdapter {

        /**
         * An inner class, so rows use the dialog's priceFormat.
         */
        public ReceiverAdapter(Context context, List<QueryUserRedPacketInfo> data,
                             int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, Object item) {
            // The cast holds because receivers is only ever filled with QueryUserRedPacketInfo
            // objects.
            bindItem(holder, (QueryUserRedPacketInfo) item);
        }

        public void bindItem(ViewHolder holder, QueryUserRedPacketInfo item) {
            if (item != null) {
                ImageView iconView = (ImageView) holder.findView(R.id.iv_icon);

                if (item.getQueryUserInfo() != null) {
                    ImageLoaderUtils.displayImage(item.getQueryUserInfo().getIconUrl(), iconView, DisplayOptions.girlVoiceOptions());
                    holder.setText(R.id.tv_name, "" + item.getQueryUserInfo().getNickName());
                }

                if (item.getSendTime() != null) {
                    // Multiplied by 1000L in long arithmetic, so large values do not overflow int.
                    holder.setText(R.id.tv_time, TimeUtil2.formatFriendlyTime(item.getSendTime().longValue() * 1000L));
                } else {
                    // Clears the time text, so a reused row view does not show an earlier item's
                    // time.
                    holder.setText(R.id.tv_time, "");
                }

                if (item.getPrice() != null) {
                    double price = item.getPrice()/1;
                    // Formatted to one decimal and followed by the douya string, so 3 shows "3.0"
                    // plus that text.
                    holder.setText(R.id.tv_price,
                            priceFormat.format(price) + TextUtil.getString2(R.string.douya));
                }
            }
        }
    }
}
