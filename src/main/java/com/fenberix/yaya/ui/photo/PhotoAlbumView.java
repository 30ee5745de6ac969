/*
 * Pages through album entries in a view pager, starting at the position carried in the AlbumData
 * extra "infodd". Placeholder entries "addPic" at the front and "addView" at the end are removed
 * before the pager adapter sees the list. Praise, reply and report responses arrive through
 * EventBus. The praise and reply handlers update the entry at selectedIndex, hand the list back to
 * the pager adapter and post a new AlbumData built from it. The audio player is stopped on destroy
 * if it is still playing.
 */
package com.fenberix.yaya.ui.photo;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.model.serializable.AlbumData;
import com.fenberix.yaya.logic.model.serializable.QueryAlbumInfo;
import com.fenberix.yaya.media.voice.AudioAmrFilePlayService;
import com.fenberix.yaya.network.tlv2.protocol.album.PraiseAlbumResp;
import com.fenberix.yaya.network.tlv2.protocol.album.ReplyAlbumResp;
import com.fenberix.yaya.network.tlv2.protocol.album.ReportAlbumResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.PhotoAlbumPagerAdapter;
import com.fenberix.yaya.util.AppPreferences;
import com.fenberix.yaya.util.AudioPlayServiceFactory;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.view.widget.MyTitlebarView;
import com.fenberix.yaya.view.widget.MyViewPager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @PhotoAlbumView
 */
public class PhotoAlbumView extends BaseActivity implements View.OnClickListener {

	private MyViewPager viewPager = null;
	private PhotoAlbumPagerAdapter pagerAdapter;
	MyTitlebarView titleBar;
	public AppPreferences appPreferences;
	ProgressDialog progressDialog;
	private int startPosition;
	boolean isResumed = true;
	/**
	 * Public keys so that launching code puts the AlbumData and the role id under the same extra
	 * names read here.
	 */
	public static String albumDataKey = "infodd";
	public static String roleIdKey = "roleId";
	int currentIndex;
	AudioAmrFilePlayService audioPlayer;
	List<QueryAlbumInfo> albumInfos = new ArrayList<QueryAlbumInfo>();
	String type;
	long belongId;
	/**
	 * -1 means no album is chosen. The praise and reply handlers skip their updates while it is
	 * -1.
	 */
	int selectedIndex = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.show_picimage_view);
		appPreferences = new AppPreferences(this);
		AudioPlayServiceFactory factory = new AudioPlayServiceFactory();
		audioPlayer = AudioPlayServiceFactory.getAudioPlayService();
		EventBus.getDefault().register(this, "onPraiseAlbumResp");
		EventBus.getDefault().register(this, "onReplyAlbumRespEvent");
		EventBus.getDefault().register(this, "onReportAlbumResp");
		AlbumData albumData = (AlbumData) getIntent().getSerializableExtra(albumDataKey);
		type = getIntent().getStringExtra("type");
		belongId = getIntent().getLongExtra("belongId", -1);
		// The AlbumData extra must be present. Its entries are added to albumInfos, and the
		// placeholders are then removed from that list.
		albumInfos.addAll(albumData.getData());
		startPosition = albumData.getPosition();
		// Removing a front placeholder shifts every index down by one. Example: [addPic, A, B]
		// with position 2 becomes [A, B] with position 1, still pointing at B.
		if(albumInfos.size() > 0 && albumInfos.get(0).getFirstPhotoUrl() != null && albumInfos.get(0).getFirstPhotoUrl().equals("addPic")){
			albumInfos.remove(0);
			startPosition --;
		}
		// A trailing "addView" entry is removed without touching startPosition, because it lies
		// after every real entry.
		if(albumInfos.size() > 0 && albumInfos.get(albumInfos.size() - 1).getFirstPhotoUrl() != null && albumInfos.get(albumInfos.size() - 1).getFirstPhotoUrl().equals("addView")){
			albumInfos.remove(albumInfos.size() - 1);
		}
		initTitleBar();
		initViewPager();
		pagerAdapter = new PhotoAlbumPagerAdapter(this, albumInfos, type, belongId, appPreferences, audioPlayer, getIntent().getIntExtra(roleIdKey, -1));
		pagerAdapter.setActionListener(new AlbumActionListener(this));
		viewPager.setAdapter(pagerAdapter);
		// Example: position 1 in a list of 2 albums gives the title "2/2".
		titleBar.setTitleText((startPosition + 1) + "/" + albumInfos.size());
		viewPager.setCurrentItem(startPosition);
		currentIndex = startPosition;
		viewPager.setOnPageChangeListener(new AlbumPageChangeListener(this));
		viewPager.setOnTouchListener(new AlbumTouchListener(this));

	}


	private void initTitleBar() {
		titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titleBar.setLeftIcon(R.drawable.btn_back_n);
		titleBar.setRightTextRes(R.string.report);
		titleBar.setOnLeftClickListener(new AlbumBackListener(this));
		titleBar.setOnRightClickListener(new AlbumRightClickListener(this));
	}

	private void initViewPager() {
		viewPager = (MyViewPager) findViewById(R.id.picpager);
		progressDialog = new ProgressDialog(this);
		progressDialog
				.setMessage(getString(R.string.loading));
		progressDialog.setCanceledOnTouchOutside(false);
	}



	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		isResumed = true;
		Log.d("PhotoAlbumView", "onResume");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d("PhotoAlbumView", "onPause");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d("PhotoAlbumView", "onDestroy");
		EventBus.getDefault().unregister(this);
		// The audio is stopped only if it is playing, and the reference is cleared only in that
		// case.
		if (audioPlayer != null && audioPlayer.isPlaying()) {
			audioPlayer.stopAudio();
			audioPlayer = null;
		}
	}


	public void onPraiseAlbumRespMainThread(PraiseAlbumResp resp){
		progressDialog.dismiss();
		Log.d("PhotoAlbumView", "PraiseAlbumResp:" + resp);
		// The result is examined only when GuildUtils.checkResult returns false.
		if (!GuildUtils.checkResult(resp, true, this)) {
			if (GuildUtils.isSuccessCode(resp.getResult())) {
				// Both a praise count in the response and a chosen index are required. Any
				// exception, such as an index that no longer fits the list, resets selectedIndex
				// to -1.
				if(resp.getPraiseCount() != null && selectedIndex != -1){
					try {
						QueryAlbumInfo albumInfo = albumInfos.get(selectedIndex);
						albumInfo.setPraiseCount(resp.getPraiseCount());
						// Along with the new count, the entry's user praise state is set to 1
						// before it is written back and reposted.
						albumInfo.setUserPiaiseState(1);
						albumInfos.set(selectedIndex, albumInfo);
						if(pagerAdapter != null)
							pagerAdapter.setAlbums(albumInfos);
						AlbumData albumData = new AlbumData(albumInfos, 1);
						EventBus.getDefault().post(albumData);
					} catch (Exception e) {
						selectedIndex = -1;
					}
				}
			} else {
				ToastUtil.showToast(this, "" + resp.getMsg());
			}
		}
	}
	
	public void onReplyAlbumRespEventMainThread(ReplyAlbumResp resp){
		Log.d("PhotoAlbumView", "ReplyAlbumResp:" + resp);
		// Unlike the praise handler, only result is checked here, no dialog is dismissed, and a
		// failure shows nothing.
		if(resp.getResult() == AppConstants.CODE_SUCCESS){
			if(resp.getReplyCount() != null && selectedIndex != -1){
				try {
					QueryAlbumInfo albumInfo = albumInfos.get(selectedIndex);
					albumInfo.setReplyCount(resp.getReplyCount());
					albumInfos.set(selectedIndex, albumInfo);
					if(pagerAdapter != null)
						pagerAdapter.setAlbums(albumInfos);
					Log.d("PhotoAlbumView", "ReplyAlbum");
					AlbumData albumData = new AlbumData(albumInfos, 1);
					EventBus.getDefault().post(albumData);
				} catch (Exception e) {
					selectedIndex = -1;
				}
			}
		}
	}

	/**
	 * Dismisses the progress dialog, then shows the report-success text or the response message.
	 */
	public void onReportAlbumRespMainThread(ReportAlbumResp resp){
		progressDialog.dismiss();
		if (!GuildUtils.checkResult(resp, true, this)) {
			if (resp.getResult() == AppConstants.CODE_SUCCESS) {
				ToastUtil.showToast(this, TextUtil.getString2(R.string.report_success));
			} else {
				ToastUtil.showToast(this, "" + resp.getMsg());
			}
		}
	}

}
