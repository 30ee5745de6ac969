/*
 * Renders live-room messages as list rows and picks a layout by message type. Chat and system
 * messages use a text layout written as coloured, HTML-encoded spans; gift messages use a gift
 * layout with a sender line, a count and an icon cached on disk. An icon not yet on disk is
 * fetched by a FileDownloadThread whose path is held in loadingPaths. GiftIconDownloadListener
 * removes that path and, on success, posts to refreshHandler, whose notifyDataSetChanged re-binds
 * the row so it decodes the new file. Those two fields are package-visible so that listener can
 * reach them.
 */
package com.fenberix.yaya.ui.room.star.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.http.download.FileDownloadThread;
import com.fenberix.live.sdk.lib.type.WhoMessage;
import com.fenberix.live.sdk.lib.utils.FileUtil;
import com.fenberix.yaya.R;
import com.fenberix.yaya.config.ConfigManager;
import com.fenberix.yaya.ui.room.star.RoomMessageInfo;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.TextUtil;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StarChatMsgAdapter extends BaseAdapter{
    
    private Context context;
    /**
     * The caller's list itself; rows reflect its content at the next redraw.
     */
    List<RoomMessageInfo> messages;
    
    // cache paths whose gift icon download is running (their number is the running downloads);
    // the listener removes a path when it ends
    final Set<String> loadingPaths = Collections.synchronizedSet(new HashSet<String>());
    
    /**
     * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that builds the adapter, and refreshes run there.
     */
    Handler refreshHandler = new RefreshHandler(StarChatMsgAdapter.this); 
    
    public StarChatMsgAdapter(Context context, List<RoomMessageInfo> messageList) {
        this.context = context;
        this.messages = messageList;
    }

    public int getCount() {
        return messages.size();
    }

    public Object getItem(int position) {
        return messages.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ChatViewHolder mViewHolder;
        if (convertView == null) {
            mViewHolder = new ChatViewHolder();

            convertView = View.inflate(context, R.layout.live_sdk_star_room_chat_list_item, null);
            mViewHolder.msgLayout = (RelativeLayout) convertView.findViewById(R.id.live_sdk_chat_msg_rl);
            mViewHolder.msgText = (TextView) convertView.findViewById(R.id.live_sdk_msg_txt_tv);
            mViewHolder.giftLayout = (RelativeLayout) convertView.findViewById(R.id.live_sdk_gift_rl);
            mViewHolder.giftNickname = (TextView) convertView.findViewById(R.id.live_sdk_gift_nickname_tv);
            mViewHolder.giftIcon = (ImageView) convertView.findViewById(R.id.live_sdk_gift_icon_iv);
            mViewHolder.giftCount = (TextView) convertView.findViewById(R.id.live_sdk_gift_count_tv);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ChatViewHolder) convertView.getTag();
        }
        
        RoomMessageInfo messsageItem = messages.get(position);
        if (messsageItem != null) {
            String msg = "";
            WhoMessage msgType = messsageItem.getWhoMessage();
            switch (msgType) {
            case CHAT_MSG:
                mViewHolder.msgLayout.setVisibility(View.VISIBLE);
                mViewHolder.giftLayout.setVisibility(View.GONE);
                mViewHolder.msgText.setVisibility(View.VISIBLE);
                
                // The sender part is the getHeadPic value followed by a full-width colon. Both
                // parts are HTML-encoded, so text like "a<b" becomes "a&lt;b" and is shown
                // literally instead of being read as markup by Html.fromHtml.
                msg = htmlText(messsageItem.getHeadPic()) + "：";
                msg = "<font color=#005aff>" + msg + "</font><font color=#ffffff>" + htmlText(messsageItem.getMessage()) + "</font>";
                mViewHolder.msgText.setText(Html.fromHtml(msg));
                break;
            case GIF_MSG:
                mViewHolder.msgLayout.setVisibility(View.GONE);
                mViewHolder.giftLayout.setVisibility(View.VISIBLE);
                mViewHolder.msgText.setVisibility(View.GONE);
                String giftIconUrl = messsageItem.getGiftIcon();
                messsageItem.getGiftName();
                String nickName = messsageItem.getHeadPic();
                Integer giftCount = messsageItem.getCount();
                // The getHeadPic value is inserted into the localized someone_send template; the
                // count follows as " x" and the number, e.g. " x3".
                mViewHolder.giftNickname.setText(TextUtil.getFormattedString(R.string.someone_send, new Object[]{nickName}));
                mViewHolder.giftCount.setText(" x" + giftCount);
                
                // A null or whitespace-only URL hides the icon instead of attempting a download.
                if (giftIconUrl != null && giftIconUrl.trim().length() > 0) {
                    if(CharSequenceUtil.isNotEmpty(giftIconUrl)){
                        // The file name is derived from the URL by FileUtil, and the resulting
                        // path also serves as the key in loadingPaths.
                        String path = ConfigManager.getInstance().getStorageDir() + "/live/gift1" + File.separator + FileUtil.getNewFileNameByUrl(giftIconUrl);
                        Bitmap bitmap = null;
                        if(FileUtil.isFileExist(path)){
                            // A partial or corrupt file leaves bitmap null, which sends the row
                            // down the download branch again.
                            try {
                                bitmap = BitmapFactory.decodeFile(path);
                            } catch (Exception e) {
                            }
                        }
                        // A recycled row shows the default icon, not the previous gift's, until this
                        // gift's icon is on disk.
                        mViewHolder.giftIcon.setImageResource(R.drawable.live_sdk_gift_default_icon);
                        // The download cap allows up to four at once, since the check is <= 3
                        // before the add. When the cap is hit the row keeps the default icon and
                        // is retried on the next bind.
                        if(bitmap == null && CharSequenceUtil.isNotEmpty(path) && loadingPaths.size() <= 3 && !loadingPaths.contains(path)){
                            // Added before the thread starts, so a re-bind that happens meanwhile
                            // sees the path and does not start a second download of the same icon.
                            loadingPaths.add(path);
                            // The listener releases the path and triggers a refresh, so this
                            // row re-binds and finds the cached file.
                            new FileDownloadThread("1", giftIconUrl, path, new GiftIconDownloadListener(this), 0).start();
                        } else if(bitmap != null){
                            // Made visible again because an earlier bind of this recycled row may
                            // have hidden it for a message without an icon.
                            mViewHolder.giftIcon.setVisibility(View.VISIBLE);
                            mViewHolder.giftIcon.setImageBitmap(bitmap);
                        }
                    }
                } else {
                    mViewHolder.giftIcon.setVisibility(View.GONE);
                }
                break;
            case SYSTEM_MSG:
                mViewHolder.msgLayout.setVisibility(View.VISIBLE);
                mViewHolder.giftLayout.setVisibility(View.GONE);
                mViewHolder.msgText.setVisibility(View.VISIBLE);
                
                msg = htmlText(messsageItem.getNickName());
                // A system line shows the getHeadPic value in red, followed directly by the
                // getNickName value in white with no separator; both are HTML-encoded as in chat
                // lines.
                msg = "<font color=#ff0000>" + htmlText(messsageItem.getHeadPic()) + "</font><font color=#ffffff>" + msg + "</font>";
                mViewHolder.msgText.setText(Html.fromHtml(msg));
                break;
            }
        }

        return convertView;
    }
    
    /**
     * String.valueOf turns a null field into the text "null" instead of failing, and htmlEncode
     * escapes characters such as <, > and & before the value is embedded in markup.
     */
    private static String htmlText(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }
    
    /**
     * Caches the child views of both layouts; each bind toggles which layout is visible rather
     * than inflating a different row type.
     */
    class ChatViewHolder {
        RelativeLayout msgLayout;
        TextView msgText;
        RelativeLayout giftLayout;
        TextView giftNickname;
        ImageView giftIcon;
        TextView giftCount;
    }  
    
}
