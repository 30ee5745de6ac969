/*
 * Handles a tap on a recommended user's follow button. It first refuses to follow oneself, showing
 * a toast. It then refuses when NetworkUtil2 reports no network. Only after both checks does it
 * pass the row's user, its position and the current item count to the adapter's attentionListener.
 */
package com.fenberix.yaya.ui.adapter;

import android.util.Log;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.util.NetworkUtil2;
import com.fenberix.yaya.util.ToastUtil;

/**
 * 推荐关注列表按钮点击事件
 */
class RecommendAttentionClickListener implements View.OnClickListener {
    RecommendAttentionClickListener(RecommendAttentionAdapter adapter,
            int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        // The target id is logged before any check runs.
        Log.d("RecommendAttentionAdapter", "添加关注ID："
                + adapter.getUserAt(position).getFenberixId());
        // getFenberixId() on the row's user must be non-null for equals to run.
        if (adapter.getUserAt(position).getFenberixId()
                .equals(adapter.currentUser.getFenberixId())) {
            ToastUtil.showToast(
                    adapter.context,
                    adapter.context
                            .getString(R.string.can_not_attention_self));
        } else {
            // Checked only after the self test, so a tap on one's own row shows the self message
            // even when offline.
            if (!NetworkUtil2.isNetworkAvailable(adapter.context)) {
                ToastUtil.showToast(adapter.context, R.string.network_error);
            } else {
                if (adapter.attentionListener != null) {
                    // Skipped silently when no listener is set.
                    adapter.attentionListener.onAttentionClick(
                            adapter.items.get(position),
                            position, adapter.items.size());
                }
            }
        }
    }

    final RecommendAttentionAdapter adapter;
    final int position;
}
