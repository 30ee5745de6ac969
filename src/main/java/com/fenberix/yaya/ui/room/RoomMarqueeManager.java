/*
 * Runs two marquee lanes in a live room: a horn lane for gift broadcasts and speaker messages, and
 * a lucky lane for lucky-gift, rolling and plain text notices. EventBus handlers wrap each message
 * in a CodeDataEvent whose code chooses how it is drawn, and append it to that lane's queue. Each
 * lane shows one message at a time: showNextHorn or showNextLucky takes the head and sets the
 * lane's flag, animateScroll slides the view across, and MarqueeAnimatorListener removes it,
 * clears the flag and starts the next. start must be called before any message is received.
 */
package com.fenberix.yaya.ui.room;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import com.fenberix.live.sdk.lib.model.ChairCharmDifferenceMsg;
import com.fenberix.live.sdk.lib.model.FullChannelRollingNotifyMsg;
import com.fenberix.live.sdk.lib.model.HeadlineRoomMsg;
import com.fenberix.live.sdk.lib.model.LuckyGiftMoreNotifyMsg;
import com.fenberix.live.sdk.lib.model.LuckyGiftNotifyMsg;
import com.fenberix.live.sdk.lib.model.RoomUserDayRankMsg;
import com.fenberix.live.sdk.logic.listener.event.LabaMessageNotify;
import com.fenberix.yaya.R;
import com.fenberix.yaya.eventbus.event.CodeDataEvent;
import com.fenberix.yaya.network.tlv2.protocol.room.tx.TqGiveGiftNotify;
import com.fenberix.yaya.ui.room.view.HornView;
import com.fenberix.yaya.ui.room.view.LuckyView;
import com.fenberix.yaya.util.DensityUtil;
import com.fenberix.yaya.util.CharSequenceUtil;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 房间滚动消息状态管理类, 负责管理房间内的滚动消息队列，不断从队列中取出消息显示
 */
public class RoomMarqueeManager {

	private HorizontalScrollView hornScrollView;
	private HorizontalScrollView luckyScrollView;
	
	/**
	 * Waiting lucky-lane events in arrival order. luckyShowing is true from the moment one is
	 * taken until its animation ends or drawing it fails. Both are package-visible for
	 * MarqueeAnimatorListener.
	 */
	Queue<CodeDataEvent> pendingLuckyQueue = new LinkedList<CodeDataEvent>();
	boolean luckyShowing = false;
	
	/**
	 * Same pairing for the horn lane.
	 */
	Queue<CodeDataEvent> pendingHornQueue = new LinkedList<CodeDataEvent>();
	boolean hornShowing = false;

	Context context;
	Long roomId;

	public RoomMarqueeManager(Context context, Long roomId,
			HorizontalScrollView hornScroll, HorizontalScrollView luckyScroll) {
		this.context = context;
		this.roomId = roomId;
		this.hornScrollView = hornScroll;
		this.luckyScrollView = luckyScroll;
	}

	/**
	 * Nothing is queued until start registers the handlers, and after stop no new messages arrive.
	 */
	public void start() {
		registerEvents();
	}
	
	public void stop() {
		EventBus.getDefault().unregister(this);
	}

	private void registerEvents() {
		// The isRegistered check makes repeated start calls register only once.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this, "onLuckyGiftMoreNotifyMsg");
			EventBus.getDefault().register(this,
					"onFullChannelRollingNotifyMsg");
			EventBus.getDefault().register(this, "onHeadlineRoomMsg");
			EventBus.getDefault()
					.register(this, "onChairCharmDifferenceMsg");
			EventBus.getDefault().register(this, "onRoomUserDayRankMsg");
			EventBus.getDefault().register(this, "onLabaMessageNotify");
			// 金币礼物喇叭广播通知
			EventBus.getDefault().register(this, "onTqMarqueueNotifyEvent");
		}
	}

	private void enqueueLucky(CodeDataEvent event) {
		pendingLuckyQueue.add(event);
		// A new message starts at once only if the lane is idle. Otherwise it waits, and each
		// animation end takes the next one, so three messages arriving together appear one after
		// another, 15 seconds apart.
		if (!luckyShowing) {
			showNextLucky();
		}
	}

	private void enqueueHorn(CodeDataEvent event) {
		pendingHornQueue.add(event);
		if (!hornShowing) {
			showNextHorn();
		}
	}

	/**
	 * Callers must leave the queue non-empty, since remove throws on an empty queue. The flag is
	 * set before the view exists, so a message arriving meanwhile only queues.
	 */
	@SuppressWarnings("deprecation")
	final void showNextHorn() {
		hornShowing = true;
		CodeDataEvent event = pendingHornQueue.remove();
		// 全频道送金币
		if (event.getCode() == 0) {
			// Code 0 is a gift broadcast. Its text is the nickname, the formatted room string,
			// then the goods name, "X" and the count, ending for example in "RoseX10". Tapping it
			// opens the broadcast's room.
			TqGiveGiftNotify marqueeEvent = (TqGiveGiftNotify) event.getData();
			String nickName = marqueeEvent.getNickname();
			String goodsName = marqueeEvent.getGoodsName();
			Integer goodsCount = marqueeEvent.getGoodsItems();
			String color = marqueeEvent.getBgColor();
			Long roomId = marqueeEvent.getRoomId();

			HornView hornView = new HornView(context);
			hornView.setContent(nickName
					+ String.format(context.getString(R.string.marquee_gift_tq), roomId)
					+ goodsName + "X" + goodsCount);
			
			// An empty color falls back to red. A color string that parseColor cannot read also
			// falls back to red.
			if (CharSequenceUtil.isNotEmpty(color)) {
				try {
					hornView.setBackgroundColor(Color.parseColor(color));
				} catch (IllegalArgumentException e) {
					hornView.setBackgroundColor(Color.parseColor("#ff0000"));
				}
			}else {
				hornView.setBackgroundColor(Color.parseColor("#ff0000"));
			}
			hornView.setOnClickListener(new MarqueeRoomClickListener(this, roomId));
			animateScroll(hornView, hornScrollView);
		} else if(event.getCode() ==1){
			// Code 1 is a speaker message, shown as sender name, "说:" and content on a fixed
			// background; tapping it opens this manager's room.
			LabaMessageNotify messageNotify = (LabaMessageNotify) event.getData();
			HornView hornView = new HornView(context);
			hornView.setContent(messageNotify.getSenderName() + "说:"
					+ messageNotify.getContent());
			hornView.setBackgroundColor(Color.parseColor("#1fa5f4"));
			hornView.setOnClickListener(new MarqueeLabaClickListener(this));
			animateScroll(hornView, hornScrollView);
		}
	}

	/**
	 * Codes 3 and 4 are lucky-gift notices, 5 is a full-channel rolling message with a click
	 * target, and 6 is plain text. A failure is caught below, which frees the lane for the next one.
	 */
	final void showNextLucky() {
		try {
			// An early return after this line leaves luckyShowing true with no animation running.
			// No listener will clear it, so the lucky lane stops for good.
			luckyShowing = true;
			// The event is removed before it is drawn, so if drawing throws, the retry in the
			// catch moves on to the next event instead of repeating this one.
			CodeDataEvent event = pendingLuckyQueue.remove();
			if (context.getResources() == null) {
				return;
			}
			if (event.getCode() == 3) {
				LuckyGiftNotifyMsg msg = (LuckyGiftNotifyMsg) event.getData();
				LuckyView luckyView = new LuckyView(context);
				// A null multiple or reward price throws here, and the event is skipped through
				// the catch.
				luckyView.setContent(msg.getNickname(), msg.getGoodsName(),
						msg.getMultiple().intValue(), msg.getRewardPrice().intValue());
				luckyView.setBackgroundColor(context.getResources().getColor(
						R.color.yellow));
				animateScroll(luckyView, luckyScrollView);
			} else if (event.getCode() == 4) {
				LuckyGiftMoreNotifyMsg msg = (LuckyGiftMoreNotifyMsg) event
						.getData();
				LuckyView luckyView = new LuckyView(context);
				luckyView.setContent(msg.getNickname(), msg.getGoodsName(),
						msg.getMultiple().intValue(), msg.getRewardPrice().intValue());
				luckyView.setBackgroundColor(context.getResources().getColor(
						R.color.yellow));
				animateScroll(luckyView, luckyScrollView);
			} else if (event.getCode() == 5) {
				FullChannelRollingNotifyMsg msg = (FullChannelRollingNotifyMsg) event
						.getData();
				LuckyView luckyView = new LuckyView(context);
				luckyView.setContent(msg.getContent(), R.drawable.ic_laba);
				luckyView.setBackground(context.getResources().getColor(
						R.color.yellow));
				luckyView.setOnClickListener(new RollingMsgClickListener(this, msg));
				animateScroll(luckyView, luckyScrollView);
			} else if (event.getCode() == 6) {
				String content = (String) event.getData();
				LuckyView luckyView = new LuckyView(context);
				luckyView.setContent(content, R.drawable.ic_laba);
				luckyView.setBackground(context.getResources().getColor(
						R.color.yellow));
				animateScroll(luckyView, luckyScrollView);
			}
		} catch (Exception e) {
			// Clearing the flag and retrying keeps one bad message from blocking the lane; the
			// recursion goes one level deeper per failed event.
			luckyShowing = false;
			if (!pendingLuckyQueue.isEmpty()) {
				showNextLucky();
			}
		}

	}

	private void animateScroll(final View view, final HorizontalScrollView sv) {
		// Measuring with unspecified specs gives the view's natural width before layout, which
		// sets how far left it must travel.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.TOP;
		sv.addView(view, layoutParams);
		// The view slides linearly from screen width minus one to minus its own width. With a 1080
		// px screen and a 400 px view, it moves from 1079 to -400, which is 1479 px in 15 s.
		ObjectAnimator animator = ObjectAnimator.ofFloat(
				view,
				"translationX",
				DensityUtil.getScreenWidth(context) - 1,
				0 - view.getMeasuredWidth());
		animator.setInterpolator(new LinearInterpolator());
		animator.setDuration(15 * 1000);
		animator.start();
		animator.addListener(new MarqueeAnimatorListener(this, sv, view));
	}

	/**
	 * Each handler below runs on the main thread, like the animation callbacks, and only wraps its
	 * message with the code that showNextLucky or showNextHorn uses to draw it.
	 */
	public void onLuckyGiftMoreNotifyMsgMainThread(LuckyGiftMoreNotifyMsg msg) {
		// 幸运礼物全服通知
		enqueueLucky(new CodeDataEvent(4, msg));
	}


	public void onChairCharmDifferenceMsgMainThread(ChairCharmDifferenceMsg msg) {
		// 麦位魅力通知查看描述
		enqueueLucky(new CodeDataEvent(6, msg.getContent()));
	}

	public void onHeadlineRoomMsgMainThread(HeadlineRoomMsg msg) {
		// 冲入房间通知
		enqueueLucky(new CodeDataEvent(6, msg.getContent()));
	}

	public void onRoomUserDayRankMsgMainThread(RoomUserDayRankMsg msg) {
		// Messages with any other push type are dropped.
		if (msg.getPushType() == 40) {
			// 飙分通知
			enqueueLucky(new CodeDataEvent(6, msg.getContent()));
		}
	}

	public void onFullChannelRollingNotifyMsgMainThread(
			FullChannelRollingNotifyMsg msg) {
		// 全频道滚动通知
		enqueueLucky(new CodeDataEvent(5, msg));
	}
	
	public void onTqMarqueueNotifyEventMainThread(TqGiveGiftNotify event) {
		enqueueHorn(new CodeDataEvent(0, event));
	}
	
	public void onLabaMessageNotifyMainThread(LabaMessageNotify event) {
		enqueueHorn(new CodeDataEvent(1, event));
	}

}
