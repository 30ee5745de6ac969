/*
 * Renders a list of album replies as comment rows showing the poster's avatar, nickname, sex icon,
 * charm image and time, plus the reply text with its expressions turned into spans. getView
 * inflates a row once, caches its child views in a ViewHolder stored as the view's tag, and
 * rebinds that holder each time the row is reused. All user fields come from the reply's
 * QueryUserInfo; the text comes from the reply itself.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.view.face.FaceConversionUtil;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.serializable.QueryUserInfo;
import com.fenberix.yaya.network.tlv2.protocol.album.QueryAlbumReply;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TimeUtil2;

import java.util.List;

public class AlbumCommentAdapter extends BaseAdapter {
	private Context context;
	
	private List<QueryAlbumReply> replies;

	public AlbumCommentAdapter(final Context context, final List<QueryAlbumReply> replies) {
		this.context = context;
		this.replies = replies;
	}

	@Override
	public int getCount() {
		return replies.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The holder is created together with a newly inflated row and is read back from the tag
		// when the row is reused, so each findViewById call happens once per row.
		ViewHolder holder = null;

		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(R.layout.photoalbum_allcomments_item, null);
			holder = new ViewHolder();
			holder.avatar = (ImageView) convertView.findViewById(R.id.iv_comments_iconUrl);
			holder.nickname = (TextView) convertView.findViewById(R.id.tv_comments_nickName);
			holder.sex = (ImageView) convertView.findViewById(R.id.iv_comments_sex);
			holder.charmLevel = (ImageView) convertView.findViewById(R.id.iv_comments_charm_level);
			holder.time = (TextView) convertView.findViewById(R.id.tv_comments_time);
			holder.content = (TextView) convertView.findViewById(R.id.tv_comments_content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		QueryAlbumReply reply = replies.get(position);
		
		// Text starting with '#' is cut up to the second '#'; other text, or text with no second
		// '#', is kept whole. For "#a#hi" the text is "hi".
		if (reply.getContent() != null) {
			// The trimmed text goes to FaceConversionUtil, which returns a SpannableString that is
			// set on the content view.
			String content = reply.getContent();
			String tempStr = content.substring(content.startsWith("#") ? content.indexOf('#', 1) + 1 : 0);
			Log.d("PhotoAlbumAllCommentsListAdapter", "tempStr:" + tempStr);
			SpannableString expressionString = FaceConversionUtil.getInstace()
					.getExpressionString(context, tempStr);
			holder.content.setText(expressionString);
		} else {
			// A null reply text clears the view, so a reused row does not keep the previous
			// reply's text.
			holder.content.setText("");
		}
		QueryUserInfo queryUserInfo = reply.getQueryUserInfo();
		// With no QueryUserInfo, the avatar, nickname, time, charm and sex views are not touched
		// and keep whatever the reused row last showed.
		if (queryUserInfo != null) {
			// Any exception thrown while loading the avatar is caught and only logged, so the rest
			// of the row is still bound.
			try {
				ImageLoaderUtils.displayImageWithOptions(queryUserInfo.getIconUrl(), holder.avatar, DisplayOptions.headCornerOptions());
			} catch (Exception e) {
				Log.d("PhotoAlbumAllCommentsListAdapter", "image error");
			}
			// The charm value is loaded as an image; when it is null the bundled default charm
			// icon is shown instead.
			if (queryUserInfo.getCharm() != null) {
				ImageLoaderUtils.displayImage(queryUserInfo.getCharm(), holder.charmLevel);
			} else {
				holder.charmLevel.setImageResource(R.drawable.default_charm_icon);
			}
			
			// Concatenating with "" turns a null nickname into the text "null" instead of
			// throwing.
			holder.nickname.setText(queryUserInfo.getNickName() + "");
			holder.time.setText(TimeUtil2.formatChineseMonthDayTime(reply.getTime()));
			// A sex byte of 1 selects the female icon and any other value selects the male icon;
			// when the sex is null, the icon is left unchanged.
			if (queryUserInfo.getSex() != null) {
				Byte sex = queryUserInfo.getSex();
				if (sex != null && sex.byteValue() == 1) {
					holder.sex.setImageResource(R.drawable.female_icon);
				} else {
					holder.sex.setImageResource(R.drawable.male_icon);
				}
			}
			
		}

		return convertView;
	}

	/**
	 * Holds the child views of one comment row so that rebinding does not search the layout again.
	 */
	private class ViewHolder {
		public ImageView avatar;
		public TextView nickname;
		public TextView time;
		public TextView content;
		public ImageView sex;
		private ImageView charmLevel;

	}

}
