/*
 * Feeds a RecyclerView with a room chat list where each ChatBean's message type picks both the row
 * layout and how it is filled. getItemViewType returns that type, onCreateViewHolder inflates the
 * matching layout and holder for types 0 to 8, and onBindViewHolder switches on the same type
 * again to set text, load icons through ImageLoaderUtils and attach click listeners. Dice-style
 * rows start a frame animation and hand it to a delayed runnable that swaps in the final face,
 * with the message's snap-chat flag recording that the animation has played. The backing
 * LinkedList is shared with the caller and changed through the add, replace and remove helpers,
 * which also notify the RecyclerView.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.live.sdk.lib.model.ChatBean;
import com.fenberix.live.sdk.lib.view.face.FaceConversionUtil;
import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;
import com.fenberix.yaya.util.CharSequenceUtil;
import com.fenberix.yaya.util.DisplayOptions;
import com.fenberix.yaya.util.ImageLoaderUtils;
import com.fenberix.yaya.util.TextUtil;

import java.util.LinkedList;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	Context context;
	
	/**
	 * Held by reference, not copied, so the caller and this adapter see the same list; changes
	 * made outside the helper methods below need their own notify call.
	 */
	LinkedList<ChatBean> messages;
	
	private LayoutInflater inflater;
	
	/**
	 * Obtained from getInstace(); its getExpressionString turns message text into the CharSequence
	 * shown by the text and red-packet rows.
	 */
	private FaceConversionUtil faceConverter;
	
	public ChatAdapter(Context context,LinkedList<ChatBean> messages){
		this.context = context;
		this.messages=messages;
		inflater=LayoutInflater.from(context);
		faceConverter = FaceConversionUtil.getInstace();
	}
	
	/**
	 * Holder for type 0 rows: name, message text and six badge icons, each of which is shown or
	 * hidden again on every bind.
	 */
	public static class TextMessageViewHolder extends RecyclerView.ViewHolder {
		
		TextView nameView;
		
		TextView messageView;
		
		ImageView privilegeView;
		
		ImageView vestView;
		
		ImageView rankView;
		
		ImageView charmView;
		
		ImageView vipView;
		
		ImageView personalMedalView;
		
		public TextMessageViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            messageView = (TextView) view.findViewById(R.id.tv_message);
            privilegeView = (ImageView)view.findViewById(R.id.iv_privilege);
            vestView = (ImageView) view.findViewById(R.id.iv_vest);
            rankView = (ImageView) view.findViewById(R.id.iv_rank);
            charmView=(ImageView)view.findViewById(R.id.iv_charm);
            vipView = (ImageView)view.findViewById(R.id.iv_vip);
            personalMedalView = (ImageView)view.findViewById(R.id.iv_personal_medal);
        }
    }
	
	/**
	 * Holder for type 1 rows: sender line, count text, gift picture and the charm and VIP badges.
	 */
	public static class GiftViewHolder extends RecyclerView.ViewHolder {
		
		TextView nameView;
		
		TextView giftCountView;
		
		ImageView giftView;
		
		ImageView charmView;
		
		ImageView vipView;
		
		public GiftViewHolder(View view) {
			super(view);
			nameView = (TextView)view.findViewById(R.id.tv_name);
			giftCountView = (TextView)view.findViewById(R.id.tv_gift_count);
			giftView = (ImageView)view.findViewById(R.id.iv_gift);
			charmView = (ImageView)view.findViewById(R.id.iv_charm);
			vipView = (ImageView)view.findViewById(R.id.iv_vip);
		}
	}
	
	/**
	 * Holder for type 2 rows: rank badge, name, the HTML message line and the car picture.
	 */
	public static class CarViewHolder extends RecyclerView.ViewHolder {
		
		ImageView rankView;
		
		TextView nameView;
		
		TextView messageView;
		
		ImageView carView;
		
		public CarViewHolder(View view) {
			super(view);
			rankView=(ImageView)view.findViewById(R.id.iv_rank);
			nameView = (TextView)view.findViewById(R.id.tv_name);
			messageView = (TextView)view.findViewById(R.id.tv_message);
			carView = (ImageView)view.findViewById(R.id.iv_car);
		}
	}
	
	/**
	 * Holder for type 3 rows; openRedLayout is the tap target that asks for the packet details.
	 */
	public static class RedPacketViewHolder extends RecyclerView.ViewHolder{
		
		TextView nameView;
		
		TextView messageView;
		
		ImageView rankView;
		
		LinearLayout openRedLayout;
		
		public RedPacketViewHolder(View view){
			super(view);
			nameView=(TextView)view.findViewById(R.id.tv_name);
			messageView=(TextView)view.findViewById(R.id.tv_message);
			rankView=(ImageView)view.findViewById(R.id.iv_rank);
			openRedLayout=(LinearLayout)view.findViewById(R.id.open_red);
		}
	}
	
	/**
	 * Holder for type 4 rows; snapChatView is both the state icon and the tap target.
	 */
	public static class SnapChatViewHolder extends RecyclerView.ViewHolder{
		
		TextView nameView;
		
		ImageView snapChatView;
		
		ImageView vestView;
		
		ImageView privilegeView;
		
		ImageView rankView;
		
		public SnapChatViewHolder(View view){
			super(view);
			nameView=(TextView)view.findViewById(R.id.tv_name);
			snapChatView=(ImageView)view.findViewById(R.id.iv_snapchat);
			privilegeView=(ImageView)view.findViewById(R.id.iv_privilege);
			vestView = (ImageView)view.findViewById(R.id.iv_vest);
			rankView=(ImageView)view.findViewById(R.id.iv_rank);
		}
	}
	
	/**
	 * Holder for type 5 rows, which show a single formatted line.
	 */
	public static class UserViewHolder extends RecyclerView.ViewHolder{
		
		private TextView nameView;
		
		public UserViewHolder(View view){
			super(view);
			this.nameView=(TextView)view.findViewById(R.id.tv_user);
		}
	}
	
	/**
	 * Holder for type 6 rows, which show the raw message text.
	 */
	public static class SeatViewHolder extends RecyclerView.ViewHolder{
		
		TextView messageView;
		
		public SeatViewHolder(View view){
			super(view);
			messageView=(TextView)view.findViewById(R.id.tv_message);
		}
	}
	
	/**
	 * Holder for type 8 rows; diceView is found through the tv_message id of the shared dice
	 * layout and cast to ImageView, because the face is drawn as its background.
	 */
	public static class DiceViewHolder extends RecyclerView.ViewHolder{
		
		TextView nameView;
		
		ImageView diceView;
		
		ImageView privilegeView;
		
		ImageView vestView;
		
		ImageView rankView;
		
		ImageView charmView;
		
		ImageView vipView;
		
		public DiceViewHolder(View view){
			super(view);
			nameView=(TextView)view.findViewById(R.id.tv_name);
			diceView=(ImageView)view.findViewById(R.id.tv_message);
			privilegeView = (ImageView)view.findViewById(R.id.iv_privilege);
            vestView = (ImageView) view.findViewById(R.id.iv_vest);
            rankView = (ImageView) view.findViewById(R.id.iv_rank);
            charmView = (ImageView)view.findViewById(R.id.iv_charm);
            vipView = (ImageView)view.findViewById(R.id.iv_vip);
		}
	}
	
	/**
	 * Holder for type 7 rows, built from the same dice layout and view ids as DiceViewHolder; its
	 * final faces come from jsbFaces.
	 */
	public static class JsbDiceViewHolder extends RecyclerView.ViewHolder{
		
		TextView nameView;
		
		ImageView diceView;
		
		ImageView privilegeView;
		
		ImageView vestView;
		
		ImageView rankView;
		
		ImageView charmView;
		
		ImageView vipView;
		
		public JsbDiceViewHolder(View view){
			super(view);
			nameView=(TextView)view.findViewById(R.id.tv_name);
			diceView=(ImageView)view.findViewById(R.id.tv_message);
            privilegeView = (ImageView)view.findViewById(R.id.iv_privilege);
            vestView = (ImageView) view.findViewById(R.id.iv_vest);
            rankView = (ImageView) view.findViewById(R.id.iv_rank);
            charmView = (ImageView)view.findViewById(R.id.iv_charm);
            vipView = (ImageView)view.findViewById(R.id.iv_vip);
		}
	}
	
	/**
	 * Final faces for type 8 rows, indexed by dice value minus one: a value of 1 maps to index 0
	 * and 6 to index 5.
	 */
	int[] diceFaces = {R.drawable.dice_1,R.drawable.dice_2,R.drawable.dice_3,R.drawable.dice_4,R.drawable.dice_5,R.drawable.dice_6};
	
	/**
	 * Final faces for type 7 rows, indexed by dice value minus one, so values 1 to 3 map to
	 * indexes 0 to 2.
	 */
	int[] jsbFaces = {R.drawable.jsb_s,R.drawable.jsb_j,R.drawable.jsb_b};
	
	/**
	 * The message type is used directly as the view type, so RecyclerView only reuses a holder for
	 * rows of the same type and the casts in onBindViewHolder match.
	 */
	@Override
	public int getItemViewType(int position) {
		return messages.get(position).getMsgType();
	}

	/**
	 * Types 7 and 8 inflate the same dice layout but wrap it in different holder classes; for any
	 * type outside 0 to 8 the holder stays null.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		View itemView = null;
		switch (viewType) {
		case 0:
			itemView = inflater.inflate(R.layout.room_chat_fragment_msg_item, parent, false);
			holder = new TextMessageViewHolder(itemView);
			break;
		case 1:
			itemView = inflater.inflate(R.layout.room_chat_fragment_gift_item, parent, false);
			holder = new GiftViewHolder(itemView);
			break;
		case 2:
			itemView = inflater.inflate(R.layout.room_chat_fragment_car_item, parent, false);
			holder = new CarViewHolder(itemView);
			break;
		case 3:
			itemView = inflater.inflate(R.layout.room_chat_fragment_red_item, parent, false);
			holder = new RedPacketViewHolder(itemView);
			break;
		case 4:
			itemView = inflater.inflate(R.layout.room_chat_fragment_snapchat_item, parent, false);
			holder = new SnapChatViewHolder(itemView);
			break;
		case 5:
			itemView = inflater.inflate(R.layout.room_chat_fragment_user_item, parent, false);
			holder = new UserViewHolder(itemView);
			break;
		case 6:
			itemView = inflater.inflate(R.layout.room_chat_fragment_seat_item, parent, false);
			holder = new SeatViewHolder(itemView);
			break;
		case 7:
			itemView = inflater.inflate(R.layout.room_chat_fragment_dice_item, parent, false);
			holder = new JsbDiceViewHolder(itemView);
			break;
		case 8:
			itemView = inflater.inflate(R.layout.room_chat_fragment_dice_item, parent, false);
			holder = new DiceViewHolder(itemView);
			break;
		}
		return holder;
	}
	
	/**
	 * Switches on the same type that chose the holder, so each cast matches what
	 * onCreateViewHolder built. Holders are recycled, so every optional view is set visible or
	 * gone in both branches; dropping one branch would let a row keep the icon of the message it
	 * showed before.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final ChatBean msg = messages.get(position);
		RedPacketViewHolder redHolder;
		SnapChatViewHolder snapHolder;
		CarViewHolder carHolder;
		CharSequence spanned;
		GiftViewHolder giftHolder;
		TextMessageViewHolder textHolder;
		String vestUrl;
		DiceViewHolder diceHolder;
		JsbDiceViewHolder jsbHolder;
		switch(msg.getMsgType()){
			case 0:
				textHolder = (TextMessageViewHolder)holder;
				// Appending "" turns a null nickname into the text "null" instead of handing null
				// to setText.
				textHolder.nameView.setText(messages.get(position).getNickname() + "");
			    spanned = faceConverter.getExpressionString(context, msg.getMessage() + "");
			    // A custom text color applies only when the user has a privilege icon URL and a
			    // non-blank color string; Color.parseColor throws on a string it cannot read, such
			    // as "abc", and the catch falls back to #333333.
			    if(CharSequenceUtil.isNotEmpty(msg.getUserTqUrl()) && TextUtil.isNotBlank(msg.getTqTxtClolor())){
			    	try {
			    		textHolder.messageView.setTextColor(Color.parseColor(msg.getTqTxtClolor()));
					} catch (Exception e) {
						textHolder.messageView.setTextColor(Color.parseColor("#333333"));
					}
			    }else{
			    	// With no privilege color, messages flagged by isAtMsg get #e64c66 and all
			    	// others #333333.
			    	if(msg.isAtMsg()){
			    		textHolder.messageView.setTextColor(Color.parseColor("#e64c66"));
			    	}else{
			    		textHolder.messageView.setTextColor(Color.parseColor("#333333"));
			    	}
			    }
			    String personalMedalIcon = msg.getPersonalMedalIcon();
				if(TextUtil.isNotBlank(personalMedalIcon)){
					textHolder.personalMedalView.setVisibility(View.VISIBLE);
					ImageLoaderUtils.displayImageWithOptions(personalMedalIcon, textHolder.personalMedalView, DisplayOptions.buildOptions(R.color.transparent, 0));
				}else{
					textHolder.personalMedalView.setVisibility(View.GONE);
				}
			    textHolder.messageView.setText(spanned);
			    if(CharSequenceUtil.isNotEmpty(msg.getUserTqUrl())){
			    	ImageLoaderUtils.displayImageWithOptions(msg.getUserTqUrl(),textHolder.privilegeView,DisplayOptions.headRoundedCircleOptions());
			    	textHolder.privilegeView.setVisibility(View.VISIBLE);
			    }else{
			    	textHolder.privilegeView.setVisibility(View.GONE);
			    }
			    // The rank and charm badges exclude each other: both levels zero hides both, a
			    // higher medal level shows the rank icon, and otherwise the charm icon wins, ties
			    // included. Example: medal 3 and charm 5 shows charm, medal 4 and charm 4 shows
			    // charm, medal 6 and charm 2 shows rank.
			    if(msg.getMedalLvel() == 0 && msg.getCharmLevel() == 0){
			    	textHolder.charmView.setVisibility(View.GONE);
			    	textHolder.rankView.setVisibility(View.GONE);
			    }else{
			    	if(msg.getMedalLvel() > msg.getCharmLevel()){
			    		textHolder.charmView.setVisibility(View.GONE);
			    		textHolder.rankView.setVisibility(View.VISIBLE);
			    		ImageLoaderUtils.displayImageWithOptions(msg.getMedalIconUrl(),textHolder.rankView,DisplayOptions.walletIconOptions());
			    	}else{
			    		textHolder.charmView.setVisibility(View.VISIBLE);
			    		textHolder.rankView.setVisibility(View.GONE);
			    		ImageLoaderUtils.displayImageWithOptions(msg.getCharmIconUrl(),textHolder.charmView,DisplayOptions.headRoundedCircleOptions());
			    	}
			    }
			    vestUrl = msg.getVestUrl();
			    if(TextUtil.isNotBlank(vestUrl)){
			    	textHolder.vestView.setVisibility(View.VISIBLE);
			    	ImageLoaderUtils.displayImageWithOptions(vestUrl, textHolder.vestView, DisplayOptions.headCornerOptions());
			    }else{
			    	textHolder.vestView.setVisibility(View.GONE);
			    }
			    if(CharSequenceUtil.isNotEmpty(msg.getVipIconUrl())){
			    	textHolder.vipView.setVisibility(View.VISIBLE);
			    	ImageLoaderUtils.displayImageWithOptions(msg.getVipIconUrl(), textHolder.vipView, DisplayOptions.blankOptions());
			    }else{
			    	textHolder.vipView.setVisibility(View.GONE);
			    }
				break;
			case 1:
				giftHolder = (GiftViewHolder)holder;
				// The name line of a gift row is always red.
				giftHolder.nameView.setTextColor(Color.RED);
				// The nickname, with a leading space, is the format argument of someone_send_gift.
				giftHolder.nameView.setText(context.getString(R.string.someone_send_gift, " " + msg.getNickname()));
				// A count of 5 shows as " X5".
				giftHolder.giftCountView.setText(" X" + msg.getGoodsCounts());
				ImageLoaderUtils.displayImageWithOptions(msg.getChatPicUrl(), giftHolder.giftView, DisplayOptions.loadingBarOptions());
				if(CharSequenceUtil.isNotEmpty(msg.getVipIconUrl())){
					giftHolder.vipView.setVisibility(View.VISIBLE);
					ImageLoaderUtils.displayImageWithOptions(msg.getVipIconUrl(), giftHolder.vipView,DisplayOptions.blankOptions() );
				}else{
					giftHolder.vipView.setVisibility(View.GONE);
				}
				// The gift row decides the charm badge from the icon URL alone, without comparing
				// medal and charm levels as the text row does.
				if(TextUtil.isNotBlank(msg.getCharmIconUrl())){
					giftHolder.charmView.setVisibility(View.VISIBLE);
					ImageLoaderUtils.displayImageWithOptions(msg.getCharmIconUrl(), giftHolder.charmView ,DisplayOptions.headRoundedCircleOptions());
				}else{
					giftHolder.charmView.setVisibility(View.GONE);
				}
				break;
			case 2:
				carHolder = (CarViewHolder)holder;
				carHolder.nameView.setText(messages.get(position).getNickname() + "");
				// Nickname and car name go through htmlEncode before being wrapped in font tags,
				// so characters such as < or & in them show literally instead of being parsed by
				// Html.fromHtml; String.valueOf turns a null into "null".
				String content="<font color=#c000ff>" + TextUtils.htmlEncode(String.valueOf(msg.getNickname())) + "</font>" + "<font color=#000000>" + YayaApplication.getContext().getString(R.string.driving) + "</font>" + 
				"<font color=#fd6361>" + TextUtils.htmlEncode(String.valueOf(msg.getCarName())) + "</font>" + "<font color=#000000>" + YayaApplication.getContext().getString(R.string.driving_tip) + "</font>";
				carHolder.messageView.setText(Html.fromHtml(content));
				ImageLoaderUtils.displayImageWithOptions(msg.getCarIconUrl(), carHolder.carView, DisplayOptions.loadingBarOptions());
				// Car, red-packet and snap-chat rows show the rank icon whenever the medal level
				// is above zero, with no charm comparison.
				if(msg.getMedalLvel() > 0){
					carHolder.rankView.setVisibility(View.VISIBLE);
					ImageLoaderUtils.displayImageWithOptions(msg.getMedalIconUrl(), carHolder.rankView, DisplayOptions.walletIconOptions());
				}else{
					carHolder.rankView.setVisibility(View.GONE);
				}
				break;
			case 3:
				redHolder = (RedPacketViewHolder)holder;
				redHolder.nameView.setText(messages.get(position).getNickname() + "");
				spanned = faceConverter.getExpressionString(context, msg.getMessage() + "");
				redHolder.messageView.setText(spanned);
				if(msg.getMedalLvel() > 0){
					redHolder.rankView.setVisibility(View.VISIBLE);
					ImageLoaderUtils.displayImageWithOptions(msg.getMedalIconUrl(), redHolder.rankView, DisplayOptions.walletIconOptions());
				}else{
					redHolder.rankView.setVisibility(View.GONE);
				}
				// A new listener is set on every bind, so a recycled row always asks for the
				// packet of the message it now shows.
				redHolder.openRedLayout.setOnClickListener(new RedPacketClickListener(this, msg));
				break;
			case 4:
				snapHolder=(SnapChatViewHolder)holder;
				snapHolder.nameView.setText(messages.get(position).getNickname() + "");
				ImageLoaderUtils.displayImageWithOptions(msg.getUserTqUrl(), snapHolder.privilegeView, DisplayOptions.headRoundedCircleOptions());
				if(msg.getMedalLvel() > 0){
					snapHolder.rankView.setVisibility(View.VISIBLE);
					ImageLoaderUtils.displayImageWithOptions(msg.getMedalIconUrl(), snapHolder.rankView, DisplayOptions.walletIconOptions());
				}else{
					snapHolder.rankView.setVisibility(View.GONE);
				}
				ImageLoaderUtils.displayImageWithOptions(msg.getVestUrl(), snapHolder.vestView, DisplayOptions.headCornerOptions());
				// The position captured at bind time is what the listener later passes to
				// SnapChatActivity.
				snapHolder.snapChatView.setOnClickListener(new SnapChatClickListener2(this, msg, position));
				// A flag of 1 shows ic_default_snapchat; any other value shows
				// ic_default_snapchat_yet.
				if(msg.getSnapChatFlag() == 1){
					snapHolder.snapChatView.setImageResource(R.drawable.ic_default_snapchat);
				}else{
					snapHolder.snapChatView.setImageResource(R.drawable.ic_default_snapchat_yet);
				}
				break;
			case 5:
				UserViewHolder userHolder = (UserViewHolder)holder;
				// String.format fills the user_login_room pattern with the nickname.
				userHolder.nameView.setText(String.format(context.getString(R.string.user_login_room), msg.getNickname()));
				break;
			case 6:
				SeatViewHolder seatHolder=(SeatViewHolder)holder;
				// Seat rows show the message as is, without expression conversion.
				seatHolder.messageView.setText(msg.getMessage());
				break;
			case 7:
				jsbHolder = (JsbDiceViewHolder)holder;
				jsbHolder.nameView.setText(messages.get(position).getNickname() + "");
				// snapChatFlag 0 means the animation has not been played for this message yet
				if(msg.getSnapChatFlag()==0){
					// The animation list is set as the background and the AnimationDrawable read
					// back from it, so start() runs the frames on this view; here the flag stays 0
					// until JsbAnimRunnable sets it after the delay.
					jsbHolder.diceView.setBackgroundResource(R.anim.jsb_anim);
					AnimationDrawable jsbAnim = (AnimationDrawable) jsbHolder.diceView.getBackground();  
					// The animation starts from the frame whose index is the dice value.
					jsbAnim.selectDrawable(msg.getDice());
					jsbAnim.start();
					// A Handler made without a Looper argument binds to the binding thread, so
					// JsbAnimRunnable runs there 2000 ms later to stop the animation and set the
					// final face.
					Handler jsbHandler = new Handler();
					jsbHandler.postDelayed(new JsbAnimRunnable(this, jsbAnim, jsbHolder, msg, position), 2000);					
				}else{
					// Already played: show the final face at once, e.g. a dice value of 2 shows
					// jsbFaces[1].
					jsbHolder.diceView.setBackgroundResource(jsbFaces[msg.getDice() - 1]);
				}
				if (CharSequenceUtil.isNotEmpty(msg.getUserTqUrl())) {
					ImageLoaderUtils.displayImageWithOptions(msg.getUserTqUrl(), jsbHolder.privilegeView, DisplayOptions.headRoundedCircleOptions());
					jsbHolder.privilegeView.setVisibility(View.VISIBLE);
				} else {
					jsbHolder.privilegeView.setVisibility(View.GONE);
				}
				if (msg.getMedalLvel() == 0 && msg.getCharmLevel() == 0) {
					jsbHolder.charmView.setVisibility(View.GONE);
					jsbHolder.rankView.setVisibility(View.GONE);
				} else {
					if (msg.getMedalLvel() > msg.getCharmLevel()) {
						jsbHolder.charmView.setVisibility(View.GONE);
						jsbHolder.rankView.setVisibility(View.VISIBLE);
						ImageLoaderUtils.displayImageWithOptions(msg.getMedalIconUrl(), jsbHolder.rankView, DisplayOptions.walletIconOptions());
					} else {
						jsbHolder.charmView.setVisibility(View.VISIBLE);
						jsbHolder.rankView.setVisibility(View.GONE);
						ImageLoaderUtils.displayImageWithOptions(msg.getCharmIconUrl(), jsbHolder.charmView, DisplayOptions.headRoundedCircleOptions());
					}
				}
				if (TextUtil.isNotBlank(msg.getVestUrl())) {
					jsbHolder.vestView.setVisibility(View.VISIBLE);
					ImageLoaderUtils.displayImageWithOptions(msg.getVestUrl(), jsbHolder.vestView, DisplayOptions.headCornerOptions());
				} else {
					jsbHolder.vestView.setVisibility(View.GONE);
				}
				if (CharSequenceUtil.isNotEmpty(msg.getVipIconUrl())){
					jsbHolder.vipView.setVisibility(View.VISIBLE);
					ImageLoaderUtils.displayImageWithOptions(msg.getVipIconUrl(), jsbHolder.vipView, DisplayOptions.blankOptions());
				}else{
					jsbHolder.vipView.setVisibility(View.GONE);
				}
				break;
			case 8:
				diceHolder = (DiceViewHolder)holder;
				diceHolder.nameView.setText(messages.get(position).getNickname() + "");
				if(msg.getSnapChatFlag()==0){
					// Same animation setup as the type 7 row, using dice_anim and no start frame.
					diceHolder.diceView.setBackgroundResource(R.anim.dice_anim);
					AnimationDrawable diceAnim = (AnimationDrawable)diceHolder.diceView.getBackground();  
					diceAnim.start();
					Handler diceHandler = new Handler();
					diceHandler.postDelayed(new DiceAnimRunnable(this, diceAnim, diceHolder, msg), 2000);
					// Marks the message as played right away, before the delayed runnable fires,
					// so a rebind during those two seconds takes the else branch and shows the
					// final face instead of starting the animation again.
					msg.setSnapChatFlag(1);
					// The check keeps set() within the list's bounds; the object written back is
					// the same one updated above.
					if((messages.size()-1) >= position && messages.get(position) != null){
						messages.set(position, msg);
					}
				}else{
					// A dice value of 6 shows diceFaces[5].
					diceHolder.diceView.setBackgroundResource(diceFaces[msg.getDice() - 1]);
				}
				if (CharSequenceUtil.isNotEmpty(msg.getUserTqUrl())) {
					ImageLoaderUtils.displayImageWithOptions(msg.getUserTqUrl(), diceHolder.privilegeView, DisplayOptions.headRoundedCircleOptions());
					diceHolder.privilegeView.setVisibility(View.VISIBLE);
				} else {
					diceHolder.privilegeView.setVisibility(View.GONE);
				}
				if (msg.getMedalLvel() == 0 && msg.getCharmLevel() == 0) {
					diceHolder.charmView.setVisibility(View.GONE);
					diceHolder.rankView.setVisibility(View.GONE);
				} else {
					if (msg.getMedalLvel() > msg.getCharmLevel()) {
						diceHolder.charmView.setVisibility(View.GONE);
						diceHolder.rankView.setVisibility(View.VISIBLE);
						ImageLoaderUtils.displayImageWithOptions(msg.getMedalIconUrl(), diceHolder.rankView, DisplayOptions.walletIconOptions());
					} else {
						diceHolder.charmView.setVisibility(View.VISIBLE);
						diceHolder.rankView.setVisibility(View.GONE);
						ImageLoaderUtils.displayImageWithOptions(msg.getCharmIconUrl(), diceHolder.charmView, DisplayOptions.headRoundedCircleOptions());
					}
				}
				if (TextUtil.isNotBlank(msg.getVestUrl())) {
					diceHolder.vestView.setVisibility(View.VISIBLE);
					ImageLoaderUtils.displayImageWithOptions(msg.getVestUrl(), diceHolder.vestView, DisplayOptions.headCornerOptions());
				} else {
					diceHolder.vestView.setVisibility(View.GONE);
				}
				if (CharSequenceUtil.isNotEmpty(msg.getVipIconUrl())){
					diceHolder.vipView.setVisibility(View.VISIBLE);
					ImageLoaderUtils.displayImageWithOptions(msg.getVipIconUrl(), diceHolder.vipView, DisplayOptions.blankOptions());
				}else{
					diceHolder.vipView.setVisibility(View.GONE);
				}
				break;
			default:
				break;
		}
		// Every row, whatever its type, opens the sender's profile on tap; the red-packet area and
		// snap-chat image have their own listeners on inner views.
		holder.itemView.setOnClickListener(new ProfileClickListener3(this, msg));
	}

	@Override
	public int getItemCount() {
		return messages.size();
	}
	
	/**
	 * Appends to the end of the list but notifies at the given position, so callers pass the new
	 * last index, which is the size before the add: adding to a list of 10 should pass 10.
	 */
	public void addMessage(ChatBean msg, int position){
		messages.add(msg);
		notifyItemInserted(position);
	}
	
	/**
	 * Replaces in place and refreshes just that row; position must be an existing index, or
	 * LinkedList.set throws IndexOutOfBoundsException.
	 */
	public void replaceMessage(ChatBean msg, int position){
		messages.set(position, msg);
		notifyItemChanged(position);
	}
	
	/**
	 * Removes count messages from the tail; a count of 0 removes nothing but still refreshes
	 * everything, and a count above the list size makes removeLast throw NoSuchElementException
	 * once the list is empty.
	 */
	public void removeLastMessages(int count){
		for(int i=0;i<count;i++){
			messages.removeLast();
		}
		notifyDataSetChanged();
	}
}
