/*
 * Lists the signed-in account's contacts from the ContactsColumns provider. onCreateView builds a
 * SimpleCursorAdapter and starts loader 0, and onCreateLoader queries rows owned by the
 * AppPreferences account id that are not in the blacklist group. onLoadFinished and onLoaderReset
 * swap the cursor in and out. ContactCursorBinder turns most columns into icons and labels, and a
 * tap reads the row's userid, nickname and icon URL to open the chat user info screen.
 */
package com.fenberix.yaya.ui.im;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.utils.StringUtils;
import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.UiStrings;
import com.fenberix.yaya.provider.ContactsColumns;
import com.fenberix.yaya.ui.BaseFragment;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.IntentLauncher;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.TextUtil;

public class ContactListFragment extends BaseFragment implements LoaderManager.LoaderCallbacks, AdapterView.OnItemClickListener {
    private ListView listView;
    private SimpleCursorAdapter cursorAdapter;
    /**
     * onCreateLoader reads the account id from this, so it is set in onCreateView before
     * initLoader runs.
     */
    private AppPreferences accountManager;

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The raw LoaderCallbacks type passes data as Object; it is the Cursor made by the
        // CursorLoader below.
        bindCursor(loader, (Cursor)data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        accountManager = new AppPreferences(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.contact_fragment, null);
        listView = (ListView) view.findViewById(R.id.mListview);
        TextView empty = (TextView) view.findViewById(R.id.empty);
        listView.setEmptyView(empty);
        // Columns and view ids pair by position, so "level" fills R.id.tv_group_level. The cursor
        // starts null and arrives from the loader, and flags 0 leave requerying to the loader.
        cursorAdapter = new SimpleCursorAdapter(getActivity(), R.layout.contact_fragment_item, null, new String[]{
                "iconurl","nickname","sex","userid","level","charm"
        ,"rich","signature","online","vip"},
                new int[]{R.id.icon, R.id.nickname,R.id.iv_sex,R.id.userid,R.id.tv_group_level,R.id.iv_charm
                ,R.id.iv_rich,R.id.tv_signature,R.id.tv_state,R.id.iv_vip},0);
        // The binder handles every mapped view except R.id.nickname, which falls back to
        // SimpleCursorAdapter's default text binding.
        cursorAdapter.setViewBinder(new ContactCursorBinder());
        listView.setAdapter(cursorAdapter);
        // Uses the activity's loader manager with id 0; if a loader with that id already exists,
        // it is reused rather than recreated.
        getActivity().getSupportLoaderManager().initLoader(0,null,this);
        listView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition returns the adapter's cursor moved to the tapped row, so the reads
        // below come from that contact.
        Cursor cursor = (Cursor) listView.getItemAtPosition(position);
        int userId = cursor.getInt(cursor.getColumnIndex("userid"));
        String nickName = cursor.getString(cursor.getColumnIndex("nickname"));
        String iconurl = cursor.getString(cursor.getColumnIndex("iconurl"));
        // The int userid goes through a String to a Long, so 1024 becomes "1024" and then 1024L.
        IntentLauncher.openChatUserInfo(getActivity(), Long.valueOf(Long.parseLong(userId + "")),nickName,iconurl,null);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id,Bundle args) {
        // The projection includes _id, which CursorAdapter requires, plus every column the adapter
        // maps. The selection keeps rows whose yunvaid is the current account id and whose groups
        // is not the blacklist title. "online DESC" lists online contacts first, then orders by
        // ascending userid.
        return new CursorLoader(getActivity(), ContactsColumns.CONTENT_URI,
                new String[]{"_id","yunvaid", "userid", "nickname",
                        "iconurl","online","sex","level","rich",
                        "charm","signature","vip"},
                "yunvaid=? and groups!=?",
                new String[]{String.valueOf(accountManager.getFenberixId()), UiStrings.BLACK_LIST_TITLE},
                "online DESC, userid ASC");
    }
    public void bindCursor(Loader<Cursor> loader, Cursor data) {
        // swapCursor does not close the old cursor; the loader owns and closes its cursors.
        cursorAdapter.swapCursor(data);
    }
    @Override
    public void onLoaderReset(Loader loader) {
        // Dropping the cursor here stops the list from reading a cursor the loader is about to
        // close.
        cursorAdapter.swapCursor(null);

    }
    private class ContactCursorBinder implements SimpleCursorAdapter.ViewBinder {
        @Override
        public boolean setViewValue(View view, Cursor cursor, int colIndex) {
            boolean binded = false;
            switch (view.getId()) {
                case R.id.icon: {
                    ImageView iv = (ImageView) view;
                    String thumbUrl = cursor.getString(cursor.getColumnIndex("iconurl"));
                    ImageLoaderUtils.displayImage(thumbUrl, iv, DisplayOptions.headRoundedCircleOptions());
                    binded = true;
                    break;
                }
                case R.id.iv_sex: {
                    ImageView iv = (ImageView) view;
                    int sex = cursor.getInt(cursor.getColumnIndex("sex"));
                    // Only 1 selects the female icon; any other value shows the male icon.
                    if(sex == 1){
                        iv.setImageResource(R.drawable.female_icon);
                    }else {
                        iv.setImageResource(R.drawable.male_icon);
                    }
                    binded = true;
                    break;
                }
                case R.id.userid: {
                    TextView tv = (TextView) view;
                    String userId = cursor.getString(cursor.getColumnIndex("userid"));
                    tv.setText("(ID:"+userId+")");
                    binded = true;
                    break;
                }
                case R.id.tv_group_level: {
                    TextView tv = (TextView) view;
                    String level = cursor.getString(cursor.getColumnIndex("level"));
                    // A level of "12" shows LV12 with the level-12 background. A non-numeric value
                    // such as "abc" leaves chatLevel at 0 but still shows "LVabc".
                    // Integer.valueOf(null) throws NumberFormatException too, so a null level also
                    // keeps 0, and when CharSequenceUtil.isNotEmpty rejects the value, the label
                    // is just "LV".
                    int chatLevel = 0;
                    try {
                        chatLevel = Integer.valueOf(level);
                    } catch (NumberFormatException ignored) {
                    }
                    if (CharSequenceUtil.isNotEmpty(level)) {
                        tv.setText("LV" + level);
                        GuildUtils.setLevelBackground(chatLevel, tv);
                    } else {
                        tv.setText("LV");
                        GuildUtils.setLevelBackground(0, tv);
                    }
                    binded = true;
                    break;
                }
                case R.id.iv_charm: {
                    ImageView iv = (ImageView) view;
                    String thumbUrl = cursor.getString(cursor.getColumnIndex("charm"));
                    // The charm and vip badges are hidden when their URL is blank, while the rich
                    // icon is always loaded.
                    if (TextUtil.isNotBlank(thumbUrl)) {
                        ImageLoaderUtils.displayImage(thumbUrl, iv, DisplayOptions.headRoundedCircleOptions());
                        iv.setVisibility(View.VISIBLE);
                    } else {
                        iv.setVisibility(View.GONE);
                    }
                    binded = true;
                    break;
                }
                case R.id.iv_rich: {
                    ImageView iv = (ImageView) view;
                    String thumbUrl = cursor.getString(cursor.getColumnIndex("rich"));
                    ImageLoaderUtils.displayImage(thumbUrl, iv, DisplayOptions.walletIconOptions());
                    binded = true;
                    break;
                }
                case R.id.iv_vip: {
                    ImageView iv = (ImageView) view;
                    String thumbUrl = cursor.getString(cursor.getColumnIndex("vip"));
                    if (TextUtil.isNotBlank(thumbUrl)) {
                        ImageLoaderUtils.displayImageWithOptions(thumbUrl, iv, DisplayOptions.buildOptions(R.color.transparent,0));
                        iv.setVisibility(View.VISIBLE);
                    } else {
                        iv.setVisibility(View.GONE);
                    }
                    binded = true;
                    break;
                }
                case R.id.tv_state: {
                    TextView tv = (TextView) view;
                    // Only 1 counts as online; any other value, such as 0, shows offline, and both
                    // are wrapped in brackets.
                    int state = cursor.getInt(cursor.getColumnIndex("online"));
                    if(state == 1){
                        tv.setText("["+getString(R.string.online)+"]");
                    }else {
                        tv.setText("["+getString(R.string.offline)+"]");
                    }
                    binded = true;
                    break;
                }
                case R.id.tv_signature: {
                    TextView tv = (TextView) view;
                    String signature = cursor.getString(cursor.getColumnIndex("signature"));
                    // An empty signature shows the R.string.empty_sign text instead.
                    if(StringUtils.isNotEmpty(signature)){
                        tv.setText(signature);
                    }else {
                        tv.setText(getString(R.string.empty_sign));
                    }
                    binded = true;
                    break;
                }

                // Views not handled above return false.
                default:
                    break;
            }
            return binded;
        }
    }
}
