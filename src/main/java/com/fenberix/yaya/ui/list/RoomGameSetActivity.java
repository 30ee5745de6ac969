/*
 * Lets the user set the game for a room, given by the roomId extra and an optional current
 * QueryGameInfo extra. It takes set-room-game and user-game-list responses from EventBus,
 * registering in onCreate and again in onResume if needed, and unregistering in onPause and
 * onDestroy. Tapping the list row either requests the user's games, when none are cached, or opens
 * a GameSelectDialog. The join button sends the current gameId, and each response is reported with
 * a toast.
 */
package com.fenberix.yaya.ui.list;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.constant.AppConstants;
import com.fenberix.yaya.logic.UserLogic;
import com.fenberix.yaya.logic.YayaLogic;
import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;
import com.fenberix.yaya.network.tlv2.protocol.room.SetRoomGameResp;
import com.fenberix.yaya.network.tlv2.protocol.user.QueryUserGameResp;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.dialog.GameSelectDialog;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.ToastUtil;
import com.fenberix.yaya.util.UuidUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间内游戏设置列表 .
 */
public class RoomGameSetActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Static reference, cleared to null in onDestroy.
	 */
	public static RoomGameSetActivity instance = null;
	/**
	 * Extra key whose value matches the literal onCreate uses to read the passed game.
	 */
	public static String QUERY_GAME_KEY = "QueryGameInfo";
	private Button backButton;
    private Long roomId;
    ImageView iconView;
    TextView gameNameView;
	private TextView emptyView;
	private RelativeLayout listViewAllLayout;
	private QueryGameInfo gameInfo;
	/**
	 * Starts empty; an empty list makes a row tap request the games instead of showing the dialog.
	 */
	private List<QueryGameInfo> userGames=new ArrayList<QueryGameInfo>();
	/**
	 * Null until a game is known; the join branch checks it before sending a request.
	 */
	Long gameId ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.room_game_set_list_item);
		// The names given are handler method prefixes; the handlers below end in MainThread, so
		// responses are delivered on the UI thread.
		EventBus.getDefault().register(this,"onSetRoomGameRespEvent");
		EventBus.getDefault().register(this,"onQueryUserGameResp");
		gameInfo=(QueryGameInfo) getIntent().getSerializableExtra("QueryGameInfo");
		// roomId falls back to 0 when the extra is absent.
		roomId=getIntent().getLongExtra("roomId",0);
		initViews();
		bindListeners();
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		listViewAllLayout.setOnClickListener(this);
	}

	private void initViews() {
		emptyView=(TextView)findViewById(R.id.emptyView);
		emptyView.setText(R.string.loading);
		backButton = (Button)findViewById(R.id.btn_back);
		iconView=(ImageView)findViewById(R.id.iv_iconUrl);
		gameNameView=(TextView)findViewById(R.id.tv_game_name);
		listViewAllLayout=(RelativeLayout)findViewById(R.id.list_view_all);
		// Without a passed game, the icon and name keep their layout defaults and gameId stays
		// null.
		if(gameInfo!=null){
			ImageLoaderUtils.displayImageWithOptions(gameInfo.getIconUrl(),iconView, DisplayOptions.buildOptions(R.drawable.group_game_icon, 10));
			gameNameView.setText(""+gameInfo.getGameName());
			gameId=gameInfo.getGameId();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.list_view_all://请求游戏
			// With no cached games, a tap sends a request with a new message id; the dialog then
			// opens from onQueryUserGameRespMainThread.
			if(userGames.size()==0){//消息可能未响应回来
				String msgID = UuidUtil.generateUuid();
				UserLogic.getUserGameList(activityContext(), msgID, userManager.getFenberixId(), 0, 16, "0");
	    	}else{
				new GameSelectDialog(activityContext(),userGames,new GameSelectListener(this)).show();
	    	}
			break;
		case R.id.btn_join:
			// With no game selected, a toast is shown instead of sending a request.
			if(gameId != null)
				YayaLogic.setRoomGameReq(userManager.getFenberixId(), roomId, gameId);
			else 
				ToastUtil.showToast(activityContext(), R.string.room_game_set_empty);
			break;
		}
	}
	public void onSetRoomGameRespEventMainThread(SetRoomGameResp resp){
		// The result is checked at two levels: resultCode first, then result inside a successful
		// response. Each failure is shown as a toast with its message.
		if(resp.getResultCode() != AppConstants.CODE_SUCCESS){
			ToastUtil.showToast(activityContext(), resp.getResultMsg());
		}else{
			if(resp.getResult()==AppConstants.CODE_SUCCESS){
				ToastUtil.showToast(activityContext(), R.string.game_set_over);
			}else
				ToastUtil.showToast(activityContext(), ""+resp.getMsg());
		}
	}
	public void onQueryUserGameRespMainThread( QueryUserGameResp resp) {
		Log.d("RoomGameSetActivity", ""+resp);
		// When checkResult returns true, only the progress dialog is dismissed. Otherwise a
		// success code with a non-empty list opens the selection dialog, an empty list toasts
		// no_user_game, and other codes toast the message.
		if(GuildUtils.checkResult(resp, true, this)){
			progressDialog.dismiss();
		}else{
			if(GuildUtils.isSuccessCode(resp.getResult())){
				if(resp.getQueryGameInfos() != null && resp.getQueryGameInfos().size() > 0){
					// Keeping the list lets later row taps open the dialog directly without
					// another request.
					userGames=resp.getQueryGameInfos();
					new GameSelectDialog(getContext(),userGames,new GameChooserListener(this)).show();
				}else{
					showToast(R.string.no_user_game);
				}
			}else{
				showToast(""+resp.getMsg());
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		instance = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registers again after onPause unregistered; the isRegistered check prevents a second
		// registration right after onCreate.
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this,"onSetRoomGameRespEvent");
			EventBus.getDefault().register(this,"onQueryUserGameResp");
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		// While paused the activity is not registered, so responses arriving then are not
		// delivered to it.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Returns this activity as the Context used for toasts, dialogs and requests.
	 */
	private Context activityContext(){
		return this;
	}
}
