/*
 * Binds a reply to a row of a CommonAdapter-based list: the avatar, the nickname, and the content
 * with its expression codes converted by FaceConversionUtil. The first row shows an extra spacer
 * above it and the last row hides its divider line, judged by the holder's position against the
 * size of the reply list passed to the constructor.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.view.face.FaceConversionUtil;
import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.QueryReply;
import com.fenberix.yaya.util.CommonAdapter;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ViewHolder;

import java.util.List;

public  class ReplyListAdapter2 extends CommonAdapter{
    private Context context;
    private List<QueryReply> replies;

    @Override
    public void convert(ViewHolder holder, Object item) {
        bindReply(holder, (QueryReply) item);
    }

    public ReplyListAdapter2(Context context, List replies, int layoutId) {
        super(context, replies, layoutId);
        this.context = context;
        this.replies=replies;
    }

    public void bindReply(ViewHolder holder, QueryReply reply) {
        // The default icon is set first, before the URL load, so the row starts from it rather
        // than from the previous reply's avatar.
        holder.setImageResource(R.id.iv_icon,R.drawable.default_group_icon);
        holder.setImageUrl(R.id.iv_icon,reply.getIcon(), DisplayOptions.headRoundedCircleOptions());
        holder.setText(R.id.tv_name, reply.getNickName());
        View line = holder.findView(R.id.view_line);
        // Divider and spacer are reset on every bind because rows are reused; the position checks
        // below then switch them for the edge rows.
        line.setVisibility(View.VISIBLE);
        View space = holder.findView(R.id.view_tag);
        space.setVisibility(View.GONE);
        // A null content clears the text so a recycled row does not keep the previous reply's text.
        if (reply.getContent() != null) {
            SpannableString spannableString = FaceConversionUtil.getInstace().getExpressionString(context, reply.getContent());
            ((TextView) holder.findView(R.id.tv_content)).setText(spannableString);
        } else {
            ((TextView) holder.findView(R.id.tv_content)).setText("");
        }
        if (holder.getPosition() == 0) {
            space.setVisibility(View.VISIBLE);
        }
        // With 3 replies, position 2 hides its line; a single reply is both first and last, so it
        // gets the spacer and no line.
        if (holder.getPosition() == replies.size()-1) {
            line.setVisibility(View.GONE);
        }
    }
}
