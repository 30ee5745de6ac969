/*
 * Shows one forum post with its replies and a reply bar for text or recorded voice. The post comes
 * either serialized in the intent under "info" or, given only "subjectId", through a fetch on a
 * background thread while a progress bar is shown; in the intent case bindViews, fillSubjectInfo
 * and loadReplies run in that order, since filling and listener wiring write into the bound views.
 * Reply, praise, delete and reply-page requests are built here and posted to EventBus, which hands
 * them to the matching ...Async methods registered in onCreate, and those pass them to
 * AsyncHttpClient with result listeners. Pinning and the single-post fetch run on their own
 * threads instead. Recording uses a Timer that ticks every second after countdownSeconds is set to
 * 60, plus a Handler that cycles a seven-frame signal icon; each is stopped before it is
 * restarted.
 */
package com.fenberix.yaya.ui.bar;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.utils.PromptManager;
import com.fenberix.live.sdk.lib.view.face.FaceConversionUtil;
import com.fenberix.live.sdk.lib.view.face.FaceRelativeLayout;
import com.fenberix.yaya.R;
import com.fenberix.yaya.logic.model.BBSReplyInfo;
import com.fenberix.yaya.logic.model.serializable.QueryGameInfo;
import com.fenberix.yaya.logic.model.serializable.QuerySubject;
import com.fenberix.yaya.logic.model.serializable.ShowImageItem;
import com.fenberix.yaya.media.voice.AudioAmrFilePlayService;
import com.fenberix.yaya.media.voice.AudioAmrFileRecordService;
import com.fenberix.yaya.media.voice.RecordOnCompleteListener;
import com.fenberix.yaya.network.http.AsyncHttpClient;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.DelSubjectReq;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetSingleSubjectReq;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.GetSubjectReplyReq;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.PublishSubjectPraiseReq;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.PublishSubjectReplyReq;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.QueryReply;
import com.fenberix.yaya.network.tlv2.protocol.guild.bbs.TopTopicSubjectReq;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshBase;
import com.fenberix.yaya.pulltorefresh.library.PullToRefreshScrollView;
import com.fenberix.yaya.ui.BaseActivity;
import com.fenberix.yaya.ui.adapter.ReplyListAdapter;
import com.fenberix.yaya.ui.adapter.TopicImageAdapter;
import com.fenberix.yaya.ui.dialog.GuildInputDialog;
import com.fenberix.yaya.ui.dialog.ReplyDialog;
import com.fenberix.yaya.ui.dialog.SingleButtonDialog;
import com.fenberix.yaya.util.AudioPlayServiceFactory;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.DeviceInfo;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.GuildUtils;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.live.sdk.lib.utils.InputUtil;
import com.fenberix.yaya.util.TextUtil;
import com.fenberix.yaya.util.TimeUtil2;
import com.fenberix.yaya.view.widget.MyTitlebarView;
import com.fenberix.yaya.view.widget.PinnedSectionListView;
import com.fenberix.yaya.view.widget.TextViewFixTouchConsume;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the long-click listener of the reply list, through onItemLongClick at the end of the
 * class.
 */
public class TopicSubjectDetail extends BaseActivity implements AdapterView.OnItemLongClickListener{
	ImageView headImage;  



	/** 控制说话时间图标变换 */
	private Handler signalHandler;
	
	/** 语音图标 */
	LinearLayout signalLayout;
	
	/** 语音图标 */
	private ImageView signalIcon;
	
	/** 控制说话时间图标变换 当前级别 */
	private int signalLevel;
	
	/** 提示对话框 */
	private SingleButtonDialog singleButtonDialog;
	
	/** 主视图 */
	private View allView;
	/** 进度条 */
	ProgressBar loadingBar;
	/** 帖子正常内容layout */
	private LinearLayout textImageLayout;
	/** 刷新 */
	PullToRefreshScrollView pullRefreshView;
	/** 回复列表 */
	PinnedSectionListView listView;
	
	/** 点赞布局 */
	private LinearLayout praiseLayout;
	
	/**
	 * Used only when a post has two or more pictures; a single picture goes to singleImage
	 * instead.
	 */
	private GridView imageGrid;
	/** 图片列表大小 */
	LinearLayout.LayoutParams imageLayoutParams;
	/** 图片宽度 */
	int imageWidth;
	
	/** 回复列表Adapter */
	ReplyListAdapter replyAdapter;
	/**
	 * Shows the post body only for posts of type "2", as HTML loaded from a string.
	 */
	private WebView webView;
	
	
	/** 底部回复 评论 */
	View chatBottomView;
	/** 底部回复 详情 */
	View detailBottomView;
	
	/** 单图(只有一张图片的情况) */
	private ImageView singleImage;
	
	/** 单图布局 */
	private LinearLayout.LayoutParams singleImageParams;
	
	private TextView contentText;
	
	private LinearLayout voiceLayout;
	private TextView voiceDurationText;
	
	
	private TextView nameText;
	private TextView idText;
	private TextView timeText;
	/** 星星 左边是GG */
	private TextView starGText;
	/** 星星 右边是MM */
	private TextView starMText;
	/** 未置顶 */
	TextView topNText;
	/** 置顶 */
	TextView topPText;
	TextView commentText;
	/** 点赞 */
	TextView praiseText;
	/** 已赞 */
	TextView praisedText;
	
	private LinearLayout deleteLayout;
	private LinearLayout topLayout;
	
	/**
	 * Filled from the "info" intent extra; when that extra is absent it stays null here and
	 * onCreate takes the fetch-by-id path.
	 */
	QuerySubject subject;
	/**
	 * Taken from the intent, where -1 means the extra is missing, or from subject.getId(); it is
	 * the post id in the delete, pin, reply and reply-page requests.
	 */
	Long subjectId;

    /** 游戏信息 */
    QueryGameInfo gameInfo;
    /** 播放语音 */
    ImageButton playVoiceButton;
    private TextView voiceButton;
    private Button keyboardButton;
    EditText messageEdit;
    private Button sendVoiceButton;
    Button openButton;
    Button closeButton;
    private Button sendMessageButton;
    LinearLayout chatFooterBottom;
    LinearLayout chatFooterMenu;
    FaceRelativeLayout faceLayout;
    private Button faceButton;
    private Button pictureButton;
    private View replyLayout;
    TextView emptyView;
    /** 是否在录音中 */
    boolean voiceRecording=false;
    /**
     * Parsed as a long by sendReply whenever voicePath is set; a voice-only reply is sent only
     * when this value exceeds 1000.
     */
    String voiceDuration;
    LinearLayout recordStateLayout;
    ProgressBar recordProgress;
    AudioAmrFileRecordService recordService;
    TextView recordTimeText;
    /**
     * When non-null, sendReply treats a recorded file as attached and sends it as the voice field
     * of the reply.
     */
    String voicePath;
    
    
    private final String TAG="TopicSubjectDetil";
    /** 是否停止 */
    boolean recordStopped=false;
    /** 定时器(录音计时器) */
    private Timer countdownTimer;
    /** TimerTask(录音计时) */
    private TimerTask countdownTask;
    /** 录音使用计时 */
	int countdownSeconds = 0;
    /** 加载数量 */
    private long pageSize = 10;
    long lastReplyId=0;
    /** 上次提示录音过短的时间 */
    long lastRecordTime;
    /** 最大回复id */
    Long maxReplyId=null;
    /**
     * Passed to replyAdapter and read by list position in onItemLongClick.
     */
    List<BBSReplyInfo> replies = new ArrayList<BBSReplyInfo>();
	/** 回复缓存 */
	Map<String, QueryReply> queryReplies = new HashMap<String, QueryReply>();
	protected ProgressDialog progressDialog;
    /**
     * Topic name from the intent, sent with pin requests; getStringExtra replaces the empty
     * default with null when the extra is missing.
     */
    private String topic = "";
    AudioAmrFilePlayService audioPlayService;
    
    /**
     * Both runnables and the handlers below are built with this activity; progressTicker is first
     * posted by showLoading.
     */
    Runnable progressTicker=new ProgressBarTicker(this);
    Runnable progressComplete=new ProgressCompleteRunnable(this);
    @SuppressLint("HandlerLeak")
    Handler mainHandler=new CountdownHandler(this);
    RecordOnCompleteListener recordCompleteListener=new RecordCompleteListener(this);
    @SuppressLint("HandlerLeak")
    protected Handler resultHandler=new RecordStopHandler(this);
    /**
     * All its callbacks and messages are removed and the field nulled in onDestroy, which cancels
     * anything still posted on it, such as progressTicker.
     */
    Handler topicMessageHandler=new TopicMessageHandler(this);

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate");
		setContentView(R.layout.guild_bbs_detail);
		// Each registration binds a method name; EventBus then delivers posted requests of the
		// matching type to the same-named method ending in Async, which by its convention runs off
		// the main thread. All four are undone by unregister in onDestroy.
		EventBus.getDefault().register(this,"onGetSubjectReplyReq");
		EventBus.getDefault().register(this,"onPublishSubjectReplyReq");
		EventBus.getDefault().register(this,"onPublishSubjectPraiseReq");
		EventBus.getDefault().register(this,"onDelSubjectReq");
		progressDialog = new ProgressDialog(getContext());
		// A serialized post passed by the caller; null sends onCreate down the fetch-by-id branch
		// below.
		subject = (QuerySubject) getIntent().getSerializableExtra("info");
		topic = getIntent().getStringExtra("topic");//话题名
		
        recordService = new AudioAmrFileRecordService();//录音的service
        audioPlayService = AudioPlayServiceFactory.getAudioPlayService();//播放录音的service
        
        int screenWidth = DensityUtil.getScreenWidth(this);
        // Grid width is 80% of the screen less 10 px: on a 720 px screen, (720 - 10) * 0.8 = 568
        // px, and the cast drops any fraction.
        imageWidth = (int)((screenWidth - 10) * 0.8);
        imageLayoutParams = new LinearLayout.LayoutParams(imageWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        
        // A lone picture is a square half the screen wide, 360 x 360 px on a 720 px screen.
        singleImageParams = new LinearLayout.LayoutParams((screenWidth) / 2, (screenWidth) / 2);
        
		// 5 dp converted to pixels, used as the top and left margins of the single picture.
		int dp5 = DensityUtil.dip2px(this, 5.0F);
		singleImageParams.setMargins(dp5, dp5, 0, 0);
		
		allView = (View) findViewById(R.id.viewAll);
		loadingBar = (ProgressBar) findViewById(R.id.pb);
		
		// Runs before a post may have been loaded, so when only an id is given subject is still
		// null and the report action is always added.
		setupTitleBar();
		
		if(subject == null){//没有帖子数据时按id请求
			subjectId = getIntent().getLongExtra("subjectId", -1);
			if(subjectId != -1){
				showLoading();//隐藏其他界面显示加载界面
				loadSubject(subjectId);
			}else{
				showToast(this.getResources().getString(R.string.lack_of_data));
				// With neither a post nor an id there is nothing to show, so the screen closes at
				// once.
				finish();
			}
		}else{
			subjectId = subject.getId();
			allView.setVisibility(View.VISIBLE);
			loadingBar.setVisibility(View.GONE);
			// Order matters: fillSubjectInfo writes into the views bindViews finds and wires
			// listeners onto the footer buttons, and loadReplies uses the subjectId set just
			// above.
			bindViews();
			fillSubjectInfo();
			// maxReplyId is still null here, so the first page is requested with a null max id.
			loadReplies(maxReplyId);
		}
	}
	/** 加载的时候 */
	private void showLoading(){
		allView.setVisibility(View.INVISIBLE);
		loadingBar.setVisibility(View.VISIBLE);
		// The bar is reset to 0 of 100 before progressTicker is posted.
		loadingBar.setMax(100);
		loadingBar.setProgress(0);
		// Posted on topicMessageHandler so that onDestroy can cancel it together with that
		// handler's other callbacks.
		topicMessageHandler.post(progressTicker);
	}
	/** 检查是否是游戏数据 */
    final void checkGameIntent(){
        long gameId = getIntent().getLongExtra("gameId", -1);
        if(gameId != -1){
        }
    }
	/** 举报弹框 */
	final void showReportDialog(){
        GuildInputDialog inputDialog = new GuildInputDialog(getContext(), getString(R.string.report_post), getString(R.string.report_limit_length_150),"", new ReportDialogListener(this), 50);
        inputDialog.show();
	}
	
    /** 创建所有的View */
	final void bindViews(){
		
		// Makes the content visible again after showLoading set it to INVISIBLE.
		allView.setVisibility(View.VISIBLE);
		
		singleImage = (ImageView) findViewById(R.id.iv_single_image);
		
		headImage = (ImageView) findViewById(R.id.iv_head);
		nameText = (TextView) findViewById(R.id.tv_name);
		idText = (TextView) findViewById(R.id.tv_id);
		
		starGText = (TextView) findViewById(R.id.txt_star_gg);
		starMText = (TextView) findViewById(R.id.txt_star_mm);
		
		timeText = (TextView) findViewById(R.id.txt_time);
		
		topNText = (TextView) findViewById(R.id.txt_top_n);
		topPText = (TextView) findViewById(R.id.txt_top_p);
		
		textImageLayout = (LinearLayout) findViewById(R.id.layout_textandimage_content);
		contentText = (TextView) findViewById(R.id.txt_content);
		imageGrid = (GridView) findViewById(R.id.gridView_image);
		// 语音
		voiceLayout = (LinearLayout) findViewById(R.id.layout_voice_content);
		playVoiceButton = (ImageButton) findViewById(R.id.btn_play_voice);
		voiceDurationText = (TextView) findViewById(R.id.txt_voice_duration);
		
		praiseLayout = (LinearLayout) findViewById(R.id.layout_praise);
		praiseText = (TextView) findViewById(R.id.txt_zan_n);
		praisedText = (TextView) findViewById(R.id.txt_zan_p);
        commentText = (TextView) findViewById(R.id.txt_comment);
		
		deleteLayout = (LinearLayout) findViewById(R.id.layout_delete);
		topLayout = (LinearLayout) findViewById(R.id.layout_top);
		
		pullRefreshView = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_view);
		// Mode.BOTH enables pulling at both the top and the bottom of the scroll view.
		pullRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
		listView = (PinnedSectionListView)findViewById(R.id.listview);
		listView.setShadowVisible(true);
		
		// Reads subject.getFenberixId(), so bindViews must only run once a post is present.
		replyAdapter = new ReplyListAdapter(this, replies, userManager);
		replyAdapter.setSubject(subject.getFenberixId(), subjectId);
		
        listView.setSelector(this.getResources().getDrawable(R.drawable.list_selector_bg2));
		
		emptyView = (TextView) findViewById(R.id.reply_empty_view);
        emptyView.setText(getString(R.string.loading));
		// The list shows this view whenever the adapter is empty; it starts out with the loading
		// text.
		listView.setEmptyView(emptyView);
		listView.setAdapter(replyAdapter);
		listView.setOnItemLongClickListener(this);
		
        pullRefreshView.setOnRefreshListener(new PullRefreshListener(this));
		
		// Footer and record views must be found here, before fillSubjectInfo calls
		// bindClickListeners, which sets listeners on them.
		bindFooterViews();
		bindRecordViews();

		webView = (WebView) findViewById(R.id.webView); 
        // UTF-8 matches the encoding given to loadDataWithBaseURL in fillSubjectInfo;
        // SINGLE_COLUMN lays the page out to the view width.
        webView.getSettings().setDefaultTextEncodingName("UTF-8") ; 
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        
        webView.setVerticalScrollbarOverlay(false);
        webView.setHorizontalScrollbarOverlay(false);
	}
	
	
	private void setupTitleBar(){
		MyTitlebarView titleBar = (MyTitlebarView) findViewById(R.id.tab_title_view);
		titleBar.setTitle(getString(R.string.topic));
		// The report action is added unless the post is known to be by the current user; the null
		// checks make a missing post or author count as someone else's.
		if(subject == null || subject.getFenberixId() == null || !(subject.getFenberixId().equals(userManager.getFenberixId()))){
			titleBar.setRightText(getString(R.string.report));
			titleBar.setRightClickListener(new TopicSubjectRightClickListener(this));
		}
		titleBar.setLeftIcon(R.drawable.btn_back_n);
		titleBar.setLeftClickListener(new TopicSubjectLeftClickListener(this));
	}
	
	private void bindFooterViews() {
    	
    	// The field is typed TextView; the cast to Button is fine since Button extends TextView.
    	voiceButton = (Button) findViewById(R.id.btn_voice);

    	keyboardButton = (Button) findViewById(R.id.btn_keyboard);
        messageEdit = (EditText) findViewById(R.id.edit_message);
        
        sendVoiceButton = (Button) findViewById(R.id.btn_send_voice);
        
        openButton = (Button) findViewById(R.id.btn_open);
        closeButton = (Button) findViewById(R.id.btn_close);
        sendMessageButton = (Button) findViewById(R.id.btn_send_message);
        chatFooterBottom = (LinearLayout) findViewById(R.id.layout_chat_room_footer_bottom);
        chatFooterMenu = (LinearLayout) findViewById(R.id.layout_chat_room_footer_menu);
        
        faceButton = (Button) findViewById(R.id.btn_face);
        pictureButton = (Button) findViewById(R.id.btn_picture);
        
        faceLayout = (FaceRelativeLayout) findViewById(R.id.faceRelativeLayout);
        
        chatBottomView = (View) findViewById(R.id.bbs_chat_bottom);
        detailBottomView = (View) findViewById(R.id.bbs_detail_bottom);
        
        replyLayout = (View) findViewById(R.id.layout_reply);
        replyLayout.setOnClickListener(new TopicSubjectRefreshClickListener(this));
	}
	/** 显示底部回复 详情 */
	final void showDetailBottom(){
		detailBottomView.setVisibility(View.VISIBLE);
		chatBottomView.setVisibility(View.GONE);
		// R.id.allView is a different id from R.id.viewAll used for allView; its click listener is
		// cleared before it is hidden.
		findViewById(R.id.allView).setOnClickListener(null);
		findViewById(R.id.allView).setVisibility(View.GONE);
        InputUtil.hideSoftInput(messageEdit);
	}
	
	private void bindRecordViews() {
		// 录音状态反馈
		recordStateLayout = (LinearLayout) findViewById(R.id.layout_record_voice_state);
		recordProgress = (ProgressBar) findViewById(R.id.record_voice_progress);
		signalLayout = (LinearLayout) findViewById(R.id.layout_record_voice_xinhao);
		signalIcon = (ImageView) findViewById(R.id.iv_talk_single_state);
		recordTimeText = (TextView) findViewById(R.id.txt_record_time);
		// The record state panel stays hidden until recording starts.
		recordStateLayout.setVisibility(View.GONE);
	}
	/** 填充主题 */
	final void fillSubjectInfo() {
		// The head image loads only when an icon URL is set; otherwise the layout's default stays.
		if(!GuildUtils.isBlank(subject.getIcon())){

			ImageLoaderUtils.displayImageWithOptions(subject.getIcon(), headImage, DisplayOptions.headCornerOptions());
		}
		nameText.setText(subject.getNickName());
		// The author's id is put into the localized topic_user_id format string.
		String idf = String.format(getResources().getString(R.string.topic_user_id), subject.getFenberixId());
		idText.setText(idf);
        String dateStr = TimeUtil2.formatFriendlyTime(subject.getCreateTime());
		
		timeText.setText(dateStr);
        // Type "2" posts are HTML and go to the WebView; every other type, null included, uses the
        // voice layout or the text and picture layout.
        if (subject.getType() != null && subject.getType().equals("2")) {
            String orgContent=subject.getContent();
            // Text starting with '#' is cut up to the next '#' found from index 1, so "#tag#body"
            // becomes "body". Other text, or text with no such '#', is kept whole.
            String content=orgContent.substring(orgContent.startsWith("#") ? orgContent.indexOf('#',1)+1 : 0);
			webView.setVisibility(View.VISIBLE);
            String WeixinnewsPraseHead;
            // From API 19 the HTML first passes through GuildUtils.fitImagesToWidth; older
            // versions get it unchanged.
            if (Build.VERSION.SDK_INT >= 19) {
                WeixinnewsPraseHead = GuildUtils.fitImagesToWidth(content);
            }else{
                WeixinnewsPraseHead=content;
            }
            // A null base URL with "text/html" and UTF-8 loads the string directly as the page.
            webView.loadDataWithBaseURL(null, WeixinnewsPraseHead, "text/html", "UTF-8", null);
        }else{

            // A voice post hides the text and picture area; a voice value that is blank after
            // trimming counts as no voice.
            if(subject.getVoice() != null && !subject.getVoice().trim().equals("")){
                textImageLayout.setVisibility(View.GONE);
                voiceLayout.setVisibility(View.VISIBLE);
                voiceDurationText.setText(TimeUtil2.formatAudioDuration(subject.getDuration()));
                voiceLayout.setOnClickListener(new TopicSubjectVoiceClickListener(this));
                
            }else{
                textImageLayout.setVisibility(View.VISIBLE);
                voiceLayout.setVisibility(View.GONE);
                Log.d(TAG,"content:"+subject.getContent());
                if(subject.getContent() != null){
                    String orgContent=subject.getContent();
                    // Same rule as the HTML branch: "#tag#hello" shows "hello", and content with
                    // no leading tag is shown unchanged.
                    String content=orgContent.substring(orgContent.startsWith("#") ? orgContent.indexOf('#',1)+1 : 0);
                    SpannableString spannable = FaceConversionUtil.getInstace().getExpressionString(this, content);
                    // Whitespace-only text hides the text view, though the spannable is still set
                    // on it just after.
                    if(content.trim().equals("")){
                    	contentText.setVisibility(View.GONE);
                    }
                    contentText.setText(spannable);
                    // A movement method is set so clickable spans inside the text respond to taps.
                    contentText.setMovementMethod(TextViewFixTouchConsume.ClickableMovementMethod.getInstance());
                }
                //一张图走单图，多张走图片列表
                if (subject.getPics() != null && subject.getPics().size() > 0) {
                    if (subject.getPics().size() == 1) {
                        singleImage.setVisibility(View.VISIBLE);
                        singleImage.setLayoutParams(singleImageParams);
                        ImageLoaderUtils.displayImageWithOptions(GuildUtils.splitPair(subject.getPics().get(0), "1"), singleImage, DisplayOptions.squareBgPlainOptions());
                        singleImage.setOnClickListener(new TopicSubjectPicClickListener(this));
                    } else {
                        imageGrid.setVisibility(View.VISIBLE);
                        // This padding is 5 px on each side, not 5 dp.
                        imageGrid.setPadding(5, 0, 5, 0);
                        imageGrid.setLayoutParams(imageLayoutParams);
                        
                        imageGrid.setSelector(R.color.transparent);
                        
                        imageGrid.setAdapter(new TopicImageAdapter(this, subject.getPics(), imageWidth));
                        
                        imageGrid.setOnItemClickListener(new PicItemClickListener(this));
                    }
                }else{
                    singleImage.setVisibility(View.GONE);
                    imageGrid.setVisibility(View.GONE);
                }
            }	
        }
		
		
		// Managers, flagged by the is_manager extra, see delete and pin; otherwise only the post's
		// author sees delete, and pin is always hidden.
		if(getIntent().getBooleanExtra("is_manager", false)){
			deleteLayout.setVisibility(View.VISIBLE);
			topLayout.setVisibility(View.VISIBLE);
		}else{
			if(userManager.getFenberixId().equals(subject.getFenberixId())){
				deleteLayout.setVisibility(View.VISIBLE);
			}else{
				deleteLayout.setVisibility(View.GONE);
			}
			topLayout.setVisibility(View.GONE);
		}
		
		// 置顶
		if(subject.getTop() != null && subject.getTop().equals("1")){
			topPText.setVisibility(View.VISIBLE);
			topNText.setVisibility(View.GONE);
		}else{
			topPText.setVisibility(View.GONE);
			topNText.setVisibility(View.VISIBLE);
		}
		
		topLayout.setOnClickListener(new CommentToggleClickListener(this));
		// Praise state "0" shows the count on the not-yet-praised label and any other value on the
		// praised label; a null state leaves both labels as laid out.
		if (subject.getPraised() != null) {
			if (subject.getPraised().equals("0")) {
				praiseText.setText(" " + subject.getPraiseCount());
				praiseText.setVisibility(View.VISIBLE);
				praisedText.setVisibility(View.GONE);
			} else {
				praisedText.setText(" " + subject.getPraiseCount());
				praiseText.setVisibility(View.GONE);
				praisedText.setVisibility(View.VISIBLE);
			}
		}
		praiseLayout.setOnClickListener(new PraiseClickListener(this));
		// Concatenating with an empty string makes the count a String; passing a number to setText
		// would be read as a resource id.
		commentText.setText(subject.getReplyCount()+"");
		deleteLayout.setOnClickListener(new DeletePostClickListener(this));//删除帖子功能
		// Called last, so the footer listeners are wired only after a post has been filled in.
		bindClickListeners();
	}
	
	/** 删除帖子网络请求 */
	final void requestDeleteSubject() {
		// Builds the delete request and posts it to EventBus, which hands it to
		// onDelSubjectReqAsync; the owner field carries the post author's id next to the current
		// user's.
		DelSubjectReq req = new DelSubjectReq();
		req.setAppId(DeviceInfo.getAppId());
		req.setFenberixId(userManager.getFenberixId());
		req.setSubjectId(subjectId);
		req.setOwnerFenberixId(subject.getFenberixId());
		// Every request built in this file carries the fixed token "pc".
		req.setToken("pc");
		Log.d(TAG, "getDelSubjectReq:" + req);
		EventBus.getDefault().post(req);
	}
	/** 发送删除帖子网络请求 **/
	public void onDelSubjectReqAsync(DelSubjectReq req) {
		Log.d(TAG, "onDelSubjectReqAsync:" + req);
		// The result goes to a PraiseResultListener built with this activity.
		AsyncHttpClient.upLoadDelSubjectReq(this, req, new PraiseResultListener(this));
	}
	
	/** 请求置顶 */
	final void requestTopSubject(String type){
		// Unlike the requests routed through EventBus, pinning runs on a SetTopSubjectThread
		// started directly; type is passed through unchanged and topic is the name from the
		// intent.
		TopTopicSubjectReq req = new TopTopicSubjectReq();
		req.setAppId(DeviceInfo.getAppId());
		req.setFenberixId(userManager.getFenberixId());
		req.setSubjectId(subjectId);
		req.setToken("pc");
		req.setType(type);
		req.setTopic(topic);
		new SetTopSubjectThread(this, req).start();
	}
    void sendPraise(String type, Long id){
        // Posts a praise request for the given post id with the caller's type; EventBus routes it
        // to onPublishSubjectPraiseReqAsync.
        PublishSubjectPraiseReq req = new PublishSubjectPraiseReq();
        req.setAppId(DeviceInfo.getAppId());
        req.setFenberixId(userManager.getFenberixId());
        req.setToken("pc");
        req.setSubjectId(id);
        req.setType(type);
        Log.d(TAG, "getPublishSubjectPraiseReq:" + req);
        EventBus.getDefault().post(req);
    }
	/** 去网络请求帖子内容 */
	public void loadSubject(long id) {
        GetSingleSubjectReq req = new GetSingleSubjectReq();
        req.setAppId(DeviceInfo.getAppId());
        req.setFenberixId(userManager.getFenberixId());
        req.setToken("pc");
        req.setSubjectId(id);
		Log.v(TAG, "subjectID:" + id);
		// Runs a QuerySubjectThread on a new Thread so the query stays off the main thread;
		// onCreate calls this after showLoading.
		new Thread(new QuerySubjectThread(this, req)).start();
	}
	
    public void onPublishSubjectPraiseReqAsync(PublishSubjectPraiseReq req) {
        Log.d(TAG, "onPublishSubjectPraiseReqAsync:" + req);
        // Hands the request to AsyncHttpClient with a PraiseLogListener built with this activity.
        AsyncHttpClient.upLoadPublishSubjectPraiseReq(this, req, new PraiseLogListener(this));
    }

	
	/** 给按钮加监听 */
	private void bindClickListeners() {
		voiceButton.setOnClickListener(new ShowMenuClickListener(this));
		keyboardButton.setOnClickListener(new ShowOtherClickListener(this));
		messageEdit.setOnClickListener(new HideBlockClickListener(this));
		// sendVoiceButton gets a touch listener rather than a click listener, so it receives the
		// raw press and release events.
		sendVoiceButton.setOnTouchListener(new VoiceRecordTouchListener2(this));
		openButton.setOnClickListener(new VoiceInputClickListener(this));//显示或消失底部
		closeButton.setOnClickListener(new TextInputClickListener(this));//显示或消失底部
		sendMessageButton.setOnClickListener(new CopyContentClickListener(this));//发送回复
		faceButton.setOnClickListener(new FacePanelClickListener(this));
		pictureButton.setOnClickListener(new EmptyClickListener(this));
		faceLayout.setOnCorpusSelectedListener(new FaceSelectionListener(this));
	}

	void onRecordTick(int seconds) {
		// Shows the remaining seconds; zero still only updates the label, and only a negative
		// value ends the recording.
		recordTimeText.setText(getString(R.string.second2, "" + seconds));
		if (seconds < 0) {
			stopCountdown();
			stopSignalAnimation();
			
			// recordStopped makes sure stopRecord is called at most once for this stop.
			if(!recordStopped){
				recordStopped = true;
				recordService.stopRecord();
			}

			// Cleared straight after, so the next recording can be stopped again.
			recordStopped = false;
			
			recordStateLayout.setVisibility(View.GONE);
		}
	}
	
	/** 开始录音计时 */
	final void startCountdown() {
		// Cancelling first means a restart never leaves two timers running.
		stopCountdown();
		
		countdownSeconds = 60;
		
		// After stopCountdown both fields are null, so a new Timer and task are always made; a
		// cancelled Timer or an already scheduled TimerTask cannot be scheduled again.
		if(countdownTimer == null){
			countdownTimer = new Timer();
		}
		if(countdownTask == null){
			countdownTask = new TickTimerTask(this);
		}
		
		// No initial delay and a 1000 ms period: the first tick runs at once, then one every
		// second, on the Timer's own thread.
		countdownTimer.schedule(countdownTask, 0L, 1000L);
	}
	/** 停止录音计时 */
	final void stopCountdown() {
		if(countdownTimer != null){
			countdownTimer.cancel();
			countdownTimer = null;
		}
		if(countdownTask != null){
			countdownTask.cancel();
			countdownTask = null;
		}
	}
	
	/** 开始录音动画 */
	@SuppressLint("HandlerLeak")
	final void startSignalAnimation() {
		stopSignalAnimation();

		// stopSignalAnimation has just set signalHandler to null, so this always builds a new
		// handler and sends message 0 to start it.
		if(signalHandler == null){
			signalHandler = new PeriodicRefreshHandler(this);
			signalHandler.sendEmptyMessage(0);
		}
	}
	/** 控制说话时间图标变换 */
	final void updateSignalIcon() {
		
		// Shows frame signalLevel and advances it, wrapping from 6 back to 0, so seven frames
		// repeat in order: 0, 1, ..., 6, 0.
		switch (signalLevel) {
		case 0:
			signalIcon.setBackgroundResource(R.drawable.xinhao_0);
			++signalLevel;
			break;
		case 1:
			signalIcon.setBackgroundResource(R.drawable.xinhao_1);
			++signalLevel;
			break;
		case 2:
			signalIcon.setBackgroundResource(R.drawable.xinhao_2);
			++signalLevel;
			break;
		case 3:
			signalIcon.setBackgroundResource(R.drawable.xinhao_3);
			++signalLevel;
			break;
		case 4:
			signalIcon.setBackgroundResource(R.drawable.xinhao_4);
			++signalLevel;
			break;
		case 5:
			signalIcon.setBackgroundResource(R.drawable.xinhao_5);
			++signalLevel;
			break;
		case 6:
			signalIcon.setBackgroundResource(R.drawable.xinhao_6);
			signalLevel = 0;
			break;
		}
		signalIcon.invalidate();
	}
	
	/** 停止说话时间图标变换 */
    final void stopSignalAnimation() {
    	
    	if (signalHandler != null) {
    		// Only message 0 is removed, the one startSignalAnimation sends; resetting the level
    		// makes the next run start at frame 0.
    		signalHandler.removeMessages(0);
		}
    	signalHandler = null;
    	signalLevel=0;
	}
	/** 收起底部菜单 */
	final void showNormalFooter() {
		
		// Collapses the footer: open shows, close hides, and the bottom panel, menu and face panel
		// are hidden.
		openButton.setVisibility(View.VISIBLE);
		closeButton.setVisibility(View.GONE);
		chatFooterBottom.setVisibility(View.GONE);
		chatFooterMenu.setVisibility(View.GONE);
		faceLayout.setVisibility(View.GONE);
	}
	/** 展开底部表情 */
	final void showChatFooter() {
		openButton.setVisibility(View.GONE);
		closeButton.setVisibility(View.VISIBLE);
		chatFooterBottom.setVisibility(View.VISIBLE);
		chatFooterMenu.setVisibility(View.GONE);
		pictureButton.setVisibility(View.GONE);
		faceLayout.setVisibility(View.VISIBLE);
		// A visible send-voice button means the bar is in voice mode; it is switched to the same
		// text layout that showTextInputMode sets.
		if(sendVoiceButton.getVisibility()==View.VISIBLE){
			voiceButton.setVisibility(View.VISIBLE);
			keyboardButton.setVisibility(View.GONE);
			
			messageEdit.setVisibility(View.VISIBLE);
			sendVoiceButton.setVisibility(View.GONE);
			sendMessageButton.setVisibility(View.VISIBLE);
		}
        //隐藏软键盘
        InputUtil.hideSoftInput(messageEdit);
	}
	/** 文字输入方式 */
	final void showTextInputMode() {
		voiceButton.setVisibility(View.VISIBLE);
		keyboardButton.setVisibility(View.GONE);
		messageEdit.setVisibility(View.VISIBLE);
		sendVoiceButton.setVisibility(View.GONE);
		sendMessageButton.setVisibility(View.VISIBLE);
	}

	/** 语音输入方式 */
	final void showVoiceInputMode() {
		voiceButton.setVisibility(View.GONE);
		keyboardButton.setVisibility(View.VISIBLE);
		messageEdit.setVisibility(View.GONE);
		sendVoiceButton.setVisibility(View.VISIBLE);
		sendMessageButton.setVisibility(View.GONE);
		
		// If the footer is open it is collapsed the same way showNormalFooter does.
		if(chatFooterBottom.getVisibility()==View.VISIBLE){
			chatFooterBottom.setVisibility(View.GONE);
			chatFooterMenu.setVisibility(View.GONE);
			faceLayout.setVisibility(View.GONE);
			openButton.setVisibility(View.VISIBLE);
			closeButton.setVisibility(View.GONE);
		}
		//隐藏软键盘
		InputUtil.hideSoftInput(messageEdit);
	}
	/** 发送回复 **/
	final void sendReply(){
		String content = messageEdit.getText().toString();
		// Text of 140 characters or more is refused before any trimming, so 139 passes and 140
		// does not.
		if(content.length() >= 140){
			showToast(getString(R.string.comment_limit_length_140));
			
		}else{
			// A reply needs non-blank text or a voice file whose duration parses above 1000; the
			// check is repeated after trimming.
			if ((content != null && content.trim().length() > 0) || voicePath != null && (Long.parseLong(voiceDuration)>1000)) {
				content = content.trim();
				if ((content != null && content.length() > 0) || voicePath != null && (Long.parseLong(voiceDuration)>1000)) {
					// The box is cleared before sending; when no user info exists nothing is sent,
					// but the method still returns here.
					messageEdit.setText("");
					if(userManager.getUserInfo() != null){
						PublishSubjectReplyReq req = new PublishSubjectReplyReq();
						req.setAppId(DeviceInfo.getAppId());
						req.setFenberixId(userManager.getFenberixId()); /* 当前用户的yunvaid */
						req.setToken("pc");
						req.setIcon(userManager.getUserInfo().getIconUrl());
						req.setNickName(userManager.getUserInfo().getNickName());
						req.setSex("" + userManager.getUserInfo().getSex());
						req.setStar(userManager.getUserInfo().getStar());
						req.setSubjectId(subjectId);
						req.setContent(content);
						req.setVoice(voicePath);
						req.setDuration(voiceDuration);
						Log.d(TAG, "sendTxtMsg PublishSubjectReplyReq:" + req);
						EventBus.getDefault().post(req);
						// loadingDialog is shown right after posting; EventBus routes the request
						// to onPublishSubjectReplyReqAsync.
						loadingDialog.show();
					}
					return;
				}
			}
			// Reached only when neither check passed; the blank-content toast appears only when
			// the text is blank.
			if(!TextUtil.isNotBlank(content)){
				PromptManager.showToastCenter(this, getString(R.string.content_is_null));
				
			}
		}
	}
	/** 发送回复文字/语音 */
	public void onPublishSubjectReplyReqAsync(PublishSubjectReplyReq req) {
		Log.d(TAG, "onPublishSubjectReplyReqAsync req:" + req);
		AsyncHttpClient.upLoadPublishSubjectReplyReq(this, req, new PublishReplyResultListener(this));
	}
	/** 隐藏底部回复菜单 */
	final void hideMenu() {
		chatFooterMenu.setVisibility(View.GONE);
		faceLayout.setVisibility(View.VISIBLE);
	}
	
	
	/** 加载回复信息 */
	void loadReplies(Long maxId) {
		// Requests up to pageSize (10) replies with no since id and the given max id; onCreate
		// passes a null max id for the first load.
		GetSubjectReplyReq mGetSubjectmessageReq = new GetSubjectReplyReq();//创建请求包
		mGetSubjectmessageReq.setAppId(DeviceInfo.getAppId());
		mGetSubjectmessageReq.setFenberixId(userManager.getFenberixId());
		mGetSubjectmessageReq.setToken("pc");
		mGetSubjectmessageReq.setSubjectId(subjectId);//帖子的id
		mGetSubjectmessageReq.setSinceId(null);
		mGetSubjectmessageReq.setMaxId(maxId);//最大回复id
		mGetSubjectmessageReq.setCount(pageSize);//一次获取的条数
		Log.d(TAG, "onGetSubjectReplyReq:" + mGetSubjectmessageReq);
		EventBus.getDefault().post(mGetSubjectmessageReq);
	}
	/** 请求回复信息 */
	public void onGetSubjectReplyReqAsync(GetSubjectReplyReq req) {
		Log.d(TAG, "onGetSubjectReplyReqAsync:" + req);
		// Hands the request to AsyncHttpClient with a GetReplyResultListener built with this
		// activity.
		AsyncHttpClient.upLoadGetSubjectReplyReq(this, req, new GetReplyResultListener(this));
	}
	
	
	final void showSingleButtonDialog(String warning) {

		// A new dialog is made only when none is showing, so repeated warnings do not stack; a
		// dismissed one is replaced.
		if (singleButtonDialog == null || !singleButtonDialog.isShowing()) {
			singleButtonDialog = new SingleButtonDialog(this, warning, false, new BackClickListener(this));
			singleButtonDialog.show();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	
	@Override
	protected void onDestroy() {
		// Unregistering stops EventBus from delivering requests to this activity after it is gone.
		EventBus.getDefault().unregister(this);
		audioPlayService.stopAudio();
        if (topicMessageHandler!=null){
            topicMessageHandler.removeCallbacksAndMessages(null);
        	topicMessageHandler=null;
        }
		// Wrapped so that any exception while hiding the keyboard cannot skip super.onDestroy.
		try{
			InputUtil.hideSoftInput(messageEdit);//隐藏键盘
		}catch(Exception e){
			e.printStackTrace();
		}
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Voice playback stops whenever the screen leaves the foreground, not only when it is
		// destroyed.
		audioPlayService.stopAudio();
	}
	
	void openImages(List<String> pics, int index) {
		Intent intent = new Intent(TopicSubjectDetail.this, ShowImageActivity.class);
        // The full list and the starting index go into one item stored under
        // ShowImageActivity.EXTRA_INFO.
        ShowImageItem item = new ShowImageItem(index, pics);
		
		intent.putExtra(ShowImageActivity.EXTRA_INFO, item);
		startActivity(intent);
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,int position, long id) {
		// Items of type 1 get no dialog.
		if(replies.get(position).getType() == 1){
			return false;
		}
		// isTie is true for the reply's author and for the post's author.
		boolean isTie = false;
		if (userManager.getFenberixId().equals(replies.get(position).getInfo().getFenberixId()) || subject.getFenberixId().equals(userManager.getFenberixId())) {
			isTie = true;
		}
		String orgContent=replies.get(position).getInfo().getContent();
		// The dialog gets the reply text with the same cut as the post body: "#x#text" becomes
		// "text", and text with no leading tag is kept whole.
		String replyContent=orgContent.substring(orgContent.startsWith("#") ? orgContent.indexOf('#',1)+1 : 0);
		final ReplyDialog dialog = new ReplyDialog(getContext(), replyContent, isTie);
		// The listener is given the position, so it acts on the reply that was long-pressed.
		dialog.setOnReplyClickListener(new ReplyItemClickListener(this, position));
		dialog.show();
		// Returns false on every path, so the long click is never reported as consumed.
		return false;
	}
}
