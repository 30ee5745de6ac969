/*
 * Handles message code 4, which carries a SecretaryEvent. The event is stored on the activity as
 * eventHolder, where MessageShareClickListener reads it on click, and it fills one of two previews
 * of the latest message: the header card when the adapter holds two or more items, or the front
 * card otherwise. Both previews show the icon, nickname, last message with face expressions, a
 * relative time and an unread badge. A null event hides both cards.
 */
package com.fenberix.yaya.ui;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.view.View;

import com.fenberix.live.sdk.lib.view.face.FaceConversionUtil;
import com.fenberix.yaya.R;
import com.fenberix.yaya.eventbus.event.SecretaryEvent;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TimeUtil2;

class MessageHeaderHandler extends Handler {

    final MessageActivity activity;

    MessageHeaderHandler(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // 更新消息界面TAG值
            case 4: {
                // The event is stored even when null, so a later click in
                // MessageShareClickListener finds nothing and does nothing.
                activity.eventHolder = (SecretaryEvent) msg.obj;

                // 为空表示没有消息了
                if (activity.eventHolder != null) {
                    // With a null adapter or a count of 0 or 1, the front card is used; for
                    // example, a count of 1 takes the else branch, while a count of 5 fills the
                    // header card.
                    if (activity.adapter != null && activity.adapter.getCount() != 1 && activity.adapter.getCount() != 0) {
                        activity.frontLayout.setVisibility(View.GONE);
                        activity.headerFrontLayout.setVisibility(View.VISIBLE);
                        ImageLoaderUtils.displayImage(activity.eventHolder.getIconUrl(), activity.headerIconView,
                                DisplayOptions.headCornerOptions());
                        activity.headerNicknameView.setText(activity.eventHolder.getNickname());
                        String string = activity.eventHolder.getLastMsg();
                        // A missing or empty last message becomes a single space, which still
                        // replaces any older text in the view.
                        if (CharSequenceUtil.isNotEmpty(string)) {
                            SpannableString spannableString = FaceConversionUtil.getInstace().getExpressionString(string);
                            activity.headerMessageView.setText(spannableString);
                        } else {
                            activity.headerMessageView.setText(" ");
                        }
                        activity.headerTimeView.setText(TimeUtil2.formatTimeAgo(activity.eventHolder.getMtime()));
                        Long count = activity.eventHolder.getCount();
                        // A count of 0 hides the badge instead of showing "0".
                        if (count > 0) {
                            activity.headerUnreadCountView.setText(String.valueOf(count));
                            activity.headerUnreadCountView.setVisibility(View.VISIBLE);
                        } else {
                            activity.headerUnreadCountView.setVisibility(View.GONE);
                        }
                        // In this branch the empty view gets the no-message icon and text; the
                        // front-card branch below clears both.
                        Drawable drawable = activity.getResources().getDrawable(R.drawable.no_msg_icon);
                        activity.emptyView.setCompoundDrawables(null, drawable, null, null);
                        activity.emptyView.setText(activity.getString(R.string.no_message_data));
                    } else {
                        // 存在消息，但是是第一次，也显示为默认提示数据
                        activity.headerFrontLayout.setVisibility(View.GONE);
                        activity.frontLayout.setVisibility(View.VISIBLE);
                        // This clears the icon and text that the header-card branch sets on the
                        // empty view.
                        activity.emptyView.setCompoundDrawables(null, null, null, null);
                        activity.emptyView.setText(" ");
                        ImageLoaderUtils.displayImage(activity.eventHolder.getIconUrl(), activity.iconView,
                                DisplayOptions.headCornerOptions());
                        activity.nicknameView.setText(activity.eventHolder.getNickname());
                        String string = activity.eventHolder.getLastMsg();
                        if (CharSequenceUtil.isNotEmpty(string)) {
                            SpannableString spannableString = FaceConversionUtil.getInstace().getExpressionString(string);
                            activity.messageView.setText(spannableString);
                        } else {
                            activity.messageView.setText(" ");
                        }
                        activity.timeView.setText(TimeUtil2.formatTimeAgo(activity.eventHolder.getMtime()));
                        Long count = activity.eventHolder.getCount();
                        if (count > 0) {
                            activity.unreadCountView.setText(String.valueOf(count));
                            activity.unreadCountView.setVisibility(View.VISIBLE);
                        } else {
                            activity.unreadCountView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // With no event, both preview cards are hidden, and the empty view keeps
                    // whatever it was last given.
                    activity.headerFrontLayout.setVisibility(View.GONE);
                    activity.frontLayout.setVisibility(View.GONE);
                }
                break;
            }
            default:
                break;
        }
    }

}
