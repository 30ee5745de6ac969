/*
 * Registry of analytics event codes, each paired with a descriptive name, that reports events
 * through the imported mobstat StatService. Every code and name is a public static String field.
 * The static block copies each pair into the eventNames HashMap once, when the class is
 * initialized. logEvent looks a code up in that map and forwards the code and its name to
 * StatService.onEvent; a code the map does not hold is dropped without any error. The map, not the
 * fields, is what logEvent checks, so only codes registered in the static block can ever be
 * reported.
 */
package com.fenberix.yaya.util;

import android.content.Context;

import com.baidu.mobstat.StatService;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc:统计事件代码;编写规则：类属性以eventCode开始的是事件对应的唯一key；以eventName开始的是事件对应的描述名称
 */
public class StatEvents {
	/**事件名称*/
   public static Map<String,String> eventNames=new HashMap<String, String>();
	
	//首页
	public static String eventCode1="1";
	/**
	 * Each eventCodeN field holds N as a decimal string, and eventNameN holds its description.
	 * Codes 1 to 4 belong to the home page: tab clicks, banner slot clicks, visit history clicks
	 * and the search button in the top-right corner.
	 */
	public static String eventName1="首页Tab页面点击";

	public static String eventCode2="2";
	public static String eventName2="banner位置点击";

	public static String eventCode3="3";
	public static String eventName3="访问历史的点击";

	public static String eventCode4="4";
	public static String eventName4="右上角“搜索圈”的点击";

	/**
	 * Codes 5 to 15 cover channel actions: reporting a channel, the video switch, sound, sharing
	 * to five external targets or copying a link, and inviting friends or groups.
	 */
	public static String eventCode5="5";
	public static String eventName5="频道举报点击";

	public static String eventCode6="6";
	public static String eventName6="频道视频开关";

	public static String eventCode7="7";
	public static String eventName7="频道声音";

	public static String eventCode8="8";
	public static String eventName8="频道分享微信好友";

	public static String eventCode9="9";
	public static String eventName9="频道分享朋友圈 ";

	public static String eventCode10="10";
	public static String eventName10="频道分享QQ";

	public static String eventCode11="11";
	public static String eventName11="频道分享QQ空间";

	public static String eventCode12="12";
	public static String eventName12="频道分享新浪微博";

	public static String eventCode13="13";
	public static String eventName13="频道分享复制链接";

	public static String eventCode14="14";
	public static String eventName14="频道邀请好友";

	public static String eventCode15="15";
	public static String eventName15="频道邀请群组";

	/**
	 * Codes 16 to 27 are controls on the channel screen: full screen, public chat screen, fun,
	 * online list, seat grabbing, free seat, follow, activity float, gift click, quantity pull-up
	 * menu, gift sending and backpack.
	 */
	public static String eventCode16="16";
	public static String eventName16="频道界面全频按钮";

	public static String eventCode17="17";
	public static String eventName17="频道界面公屏";

	public static String eventCode18="18";
	public static String eventName18="频道界面趣味";

	public static String eventCode19="19";
	public static String eventName19="频道界面在线";

	public static String eventCode20="20";
	public static String eventName20="频道界面抢座";

	public static String eventCode21="21";
	public static String eventName21="频道界面免费占座";

	public static String eventCode22="22";
	public static String eventName22="频道界面关注";

	public static String eventCode23="23";
	public static String eventName23="频道界面活动浮标";

	public static String eventCode24="24";
	public static String eventName24="频道界面礼物点击";

	public static String eventCode25="25";
	public static String eventName25="频道界面数量上拉菜单按钮";

	public static String eventCode26="26";
	public static String eventName26="频道界面礼物赠送";

	public static String eventCode27="27";
	public static String eventName27="频道界面背包";

	/**
	 * Codes 28 to 35 cover two ranking boards, each with view all, daily, weekly and monthly
	 * buttons. Code 36 counts clicks on a host inside a ranking list.
	 */
	public static String eventCode28="28";
	public static String eventName28="明星榜查看全部按钮";

	public static String eventCode29="29";
	public static String eventName29="明星榜查看日榜按钮";

	public static String eventCode30="30";
	public static String eventName30="明星榜查看周榜按钮";

	public static String eventCode31="31";
	public static String eventName31="明星榜查看月榜按钮";

	public static String eventCode32="32";
	public static String eventName32="富豪榜查看全部按钮";

	public static String eventCode33="33";
	public static String eventName33="富豪榜查看日榜按钮";

	public static String eventCode34="34";
	public static String eventName34="富豪榜查看周榜按钮";

	public static String eventCode35="35";
	public static String eventName35="富豪榜查看月榜按钮";

	public static String eventCode36="36";
	public static String eventName36="排行列表内主播点击数";

	/**
	 * Codes 37 and 38 cover adding a user to the blacklist and reporting a user profile.
	 */
	public static String eventCode37="37";
	public static String eventName37="加入黑名单";

	public static String eventCode38="38";
	public static String eventName38="用户资料举报";

	/**
	 * Code 39 is the discovery screen. Codes 40 to 47 cover the feed: following, my posts,
	 * notifications, likes, comments, detail view and report.
	 */
	public static String eventCode39="39";
	public static String eventName39="发现界面点击";

	public static String eventCode40="40";
	public static String eventName40="动态";

	public static String eventCode41="41";
	public static String eventName41="动态-我关注的";

	public static String eventCode42="42";
	public static String eventName42="动态-我发表的";

	public static String eventCode43="43";
	public static String eventName43="动态-通知";

	public static String eventCode44="44";
	public static String eventName44="动态-点赞";

	public static String eventCode45="45";
	public static String eventName45="动态-评论";

	public static String eventCode46="46";
	public static String eventName46="动态-详情";

	public static String eventCode47="47";
	public static String eventName47="动态-举报";

	/**
	 * Code 48 is check-in, codes 49 and 50 are the welfare section and claiming from it, and code
	 * 51 is the activity centre.
	 */
	public static String eventCode48="48";
	public static String eventName48="签到";

	public static String eventCode49="49";
	public static String eventName49="福利社";

	public static String eventCode50="50";
	public static String eventName50="福利社-领取";

	public static String eventCode51="51";
	public static String eventName51="活动中心点击";

	/**
	 * Codes 52 to 54 begin the "mine" section: clicks on it, the level detail view and recharge.
	 */
	public static String eventCode52="52";
	public static String eventName52="我的点击用户数";

	public static String eventCode53="53";
	public static String eventName53="我的-查看等级详情";

	public static String eventCode54="54";
	public static String eventName54="我的-充值";

	/**
	 * Codes 55 to 59 cover groups: entering groups, my groups, recommended groups, joining a group
	 * and creating one.
	 */
	public static String eventCode55="55";
	public static String eventName55="我的-群";

	public static String eventCode56="56";
	public static String eventName56="群-我的群";

	public static String eventCode57="57";
	public static String eventName57="群-推荐的群";

	public static String eventCode58="58";
	public static String eventName58="群-加入群";

	public static String eventCode59="59";
	public static String eventName59="群-创建群";

	/**
	 * Codes 60 to 64 cover friends: entering the friend list, my friends, online recommendations,
	 * sending a message and adding a friend.
	 */
	public static String eventCode60="60";
	public static String eventName60="我的-好友";

	public static String eventCode61="61";
	public static String eventName61="好友-我的好友";

	public static String eventCode62="62";
	public static String eventName62="好友-在线推荐";

	public static String eventCode63="63";
	public static String eventName63="好友-发消息";

	public static String eventCode64="64";
	public static String eventName64="好友-加好友";

	/**
	 * Code 65 is the message entry in the "mine" section.
	 */
	public static String eventCode65="65";
	public static String eventName65="我的-消息";

	/**
	 * Codes 66 to 69 cover the follow list: opening it, unfollowing, recommended follows and
	 * following a host.
	 */
	public static String eventCode66="66";
	public static String eventName66="我的关注";

	public static String eventCode67="67";
	public static String eventName67="我的关注-取消关注";

	public static String eventCode68="68";
	public static String eventName68="我的关注-推荐关注";

	public static String eventCode69="69";
	public static String eventName69="我的关注-关注主播";

	/**
	 * Code 70 is the backpack, and codes 71 to 73 are the garage with its cancel and use actions.
	 */
	public static String eventCode70="70";
	public static String eventName70="我的背包";

	public static String eventCode71="71";
	public static String eventName71="我的车库";

	public static String eventCode72="72";
	public static String eventName72="我的车库-取消";

	public static String eventCode73="73";
	public static String eventName73="我的车库-使用";

	/**
	 * Code 74 is the blacklist screen, which differs from code 37, the action of adding someone to
	 * it.
	 */
	public static String eventCode74="74";
	public static String eventName74="黑名单";

	/**
	 * Codes 75 to 77 and 79 cover help: opening it, common questions, feedback and a further
	 * comment entry.
	 */
	public static String eventCode75="75";
	public static String eventName75="帮助";

	public static String eventCode76="76";
	public static String eventName76="帮助-常见问题";

	public static String eventCode77="77";
	public static String eventName77="帮助-意见反馈";

	/**
	 * No code 78 exists: the fields step from 77 to 79 and the static block has no entry for it,
	 * so logEvent(context, "78") sends nothing.
	 */
	public static String eventCode79="79";
	public static String eventName79="帮助-我也说两句";

	/**
	 * Codes 80 to 82 cover settings: opening them, changing the password and logging out of the
	 * current account.
	 */
	public static String eventCode80="80";
	public static String eventName80="设置";

	public static String eventCode81="81";
	public static String eventName81="设置-修改密码";

	public static String eventCode82="82";
	public static String eventName82="设置-退出当前账号";

	/**
	 * Codes 83 to 85 are channel extras: broadcast, a dice game and a finger-guessing game.
	 */
	public static String eventCode83="83";
	public static String eventName83="频道广播";

	public static String eventCode84="84";
	public static String eventName84="频道筛子";

	public static String eventCode85="85";
	public static String eventName85="频道划拳";

	/**
	 * Code 86 is sending a gift while viewing another user.
	 */
	public static String eventCode86="86";
	public static String eventName86="查看其它用户-送礼";

	/**
	 * Codes 87 to 92 start recharge: 87 is the recharge click inside the gift box, and 88 to 92
	 * select a payment method (two app payments, bank card, game card and phone card).
	 */
	public static String eventCode87="87";
	public static String eventName87="礼物框-充值点击";

	public static String eventCode88="88";
	public static String eventName88="充值-微信支付";

	public static String eventCode89="89";
	public static String eventName89="充值-支付宝支付";

	public static String eventCode90="90";
	public static String eventName90="充值-银行卡支付";

	public static String eventCode91="91";
	public static String eventName91="充值-游戏卡支付";

	public static String eventCode92="92";
	public static String eventName92="充值-手机卡支付";

	/**
	 * Code 93 is customer service in the "mine" section; code 103 is the separate customer service
	 * entry inside a channel.
	 */
	public static String eventCode93="93";

	public static String eventName93="我的-客服";

	/**
	 * Codes 94 to 99 split three of the payment methods into a custom-amount recharge and a
	 * recharge picked from a preset list. Codes 100 and 101 are the recharge buttons for phone
	 * card and game card.
	 */
	public static String eventCode94 = "94";

	public static String eventName94 = "充值-支付宝-自定义充值";

	public static String eventCode95 = "95";

	public static String eventName95 = "充值-支付宝-列表充值";

	public static String eventCode96 = "96";

	public static String eventName96 = "充值-银行卡-自定义充值";

	public static String eventCode97 = "97";

	public static String eventName97 = "充值-银行卡-列表充值";

	public static String eventCode98= "98";

	public static String eventName98= "充值-微信-自定义充值";

	public static String eventCode99 = "99";

	public static String eventName99 = "充值-微信-列表充值";

	public static String eventCode100 = "100";

	public static String eventName100 = "充值-手机卡-充值按钮";

	public static String eventCode101= "101";

	public static String eventName101 = "充值-游戏卡-充值按钮";

	/**
	 * Codes 102 and 103 are sending a lucky gift in a channel and the channel's customer service
	 * entry.
	 */
	public static String eventCode102= "102";

	public static String eventName102= "频道-幸运礼物赠送";

	public static String eventCode103= "103";

	public static String eventName103= "频道-客服";

	/**
	 * Codes 104 to 111 cover the egg-smashing feature: entering it, refreshing the batch, then
	 * opening gold, silver, copper or diamond eggs.
	 */
	public static String eventCode104 = "104";

	public static String eventName104 = "砸蛋-进入";

	public static String eventCode105 = "105";

	public static String eventName105 = "砸蛋-换一批";

	public static String eventCode106 = "106";

	public static String eventName106 = "砸蛋-开启金蛋";

	public static String eventCode107 = "107";

	public static String eventName107 = "砸蛋-开启银蛋";

	public static String eventCode108 = "108";

	public static String eventName108 = "砸蛋-开启铜蛋";

	public static String eventCode109 = "109";

	public static String eventName109 = "砸蛋-开启钻石蛋";

	/**
	 * Codes 110 and 111 are two further choice buttons in the egg-smashing feature.
	 */
	public static String eventCode110 = "110";

	public static String eventName110 = "砸蛋-必须的";

	public static String eventCode111 = "111";

	public static String eventName111 = "砸蛋-我弃蛋";

	static {
		// Java runs this block once, after the field initializers above it, because it follows
		// them in the source. It therefore copies the values the fields hold at that moment, and
		// reassigning a field later does not change the map. A code put twice keeps only the later
		// name.
		eventNames.put(eventCode1,eventName1);
		eventNames.put(eventCode2,eventName2);
		eventNames.put(eventCode3,eventName3);
		eventNames.put(eventCode4,eventName4);
		eventNames.put(eventCode5,eventName5);
		eventNames.put(eventCode6,eventName6);
		eventNames.put(eventCode7,eventName7);
		eventNames.put(eventCode8,eventName8);
		eventNames.put(eventCode9,eventName9);
		eventNames.put(eventCode10,eventName10);
		eventNames.put(eventCode11,eventName11);
		eventNames.put(eventCode12,eventName12);
		eventNames.put(eventCode13,eventName13);
		eventNames.put(eventCode14,eventName14);
		eventNames.put(eventCode15,eventName15);
		eventNames.put(eventCode16,eventName16);
		eventNames.put(eventCode17,eventName17);
		eventNames.put(eventCode18,eventName18);
		eventNames.put(eventCode19,eventName19);
		eventNames.put(eventCode20,eventName20);
		eventNames.put(eventCode21,eventName21);
		eventNames.put(eventCode22,eventName22);
		eventNames.put(eventCode23,eventName23);
		eventNames.put(eventCode24,eventName24);
		eventNames.put(eventCode25,eventName25);
		eventNames.put(eventCode26,eventName26);
		eventNames.put(eventCode27,eventName27);
		eventNames.put(eventCode28,eventName28);
		eventNames.put(eventCode29,eventName29);
		eventNames.put(eventCode30,eventName30);
		eventNames.put(eventCode31,eventName31);
		eventNames.put(eventCode32,eventName32);
		eventNames.put(eventCode33,eventName33);
		eventNames.put(eventCode34,eventName34);
		eventNames.put(eventCode35,eventName35);
		eventNames.put(eventCode36,eventName36);
		eventNames.put(eventCode37,eventName37);
		eventNames.put(eventCode38,eventName38);
		eventNames.put(eventCode39,eventName39);
		eventNames.put(eventCode40,eventName40);
		eventNames.put(eventCode41,eventName41);
		eventNames.put(eventCode42,eventName42);
		eventNames.put(eventCode43,eventName43);
		eventNames.put(eventCode44,eventName44);
		eventNames.put(eventCode45,eventName45);
		eventNames.put(eventCode46,eventName46);
		eventNames.put(eventCode47,eventName47);
		eventNames.put(eventCode48,eventName48);
		eventNames.put(eventCode49,eventName49);
		eventNames.put(eventCode50,eventName50);
		eventNames.put(eventCode51,eventName51);
		eventNames.put(eventCode52,eventName52);
		eventNames.put(eventCode53,eventName53);
		eventNames.put(eventCode54,eventName54);
		eventNames.put(eventCode55,eventName55);
		eventNames.put(eventCode56,eventName56);
		eventNames.put(eventCode57,eventName57);
		eventNames.put(eventCode58,eventName58);
		eventNames.put(eventCode59,eventName59);
		eventNames.put(eventCode60,eventName60);
		eventNames.put(eventCode61,eventName61);
		eventNames.put(eventCode62,eventName62);
		eventNames.put(eventCode63,eventName63);
		eventNames.put(eventCode64,eventName64);
		eventNames.put(eventCode65,eventName65);
		eventNames.put(eventCode66,eventName66);
		eventNames.put(eventCode67,eventName67);
		eventNames.put(eventCode68,eventName68);
		eventNames.put(eventCode69,eventName69);
		eventNames.put(eventCode70,eventName70);
		eventNames.put(eventCode71,eventName71);
		eventNames.put(eventCode72,eventName72);
		eventNames.put(eventCode73,eventName73);
		eventNames.put(eventCode74,eventName74);
		eventNames.put(eventCode75,eventName75);
		eventNames.put(eventCode76,eventName76);
		eventNames.put(eventCode77,eventName77);
		eventNames.put(eventCode79,eventName79);
		eventNames.put(eventCode80,eventName80);
		eventNames.put(eventCode81,eventName81);
		eventNames.put(eventCode82,eventName82);
		eventNames.put(eventCode83, eventName83);
		eventNames.put(eventCode84,eventName84);
		eventNames.put(eventCode85,eventName85);
		eventNames.put(eventCode86,eventName86);
		eventNames.put(eventCode87,eventName87);
		eventNames.put(eventCode88,eventName88);
		eventNames.put(eventCode89,eventName89);
		eventNames.put(eventCode90,eventName90);
		eventNames.put(eventCode91,eventName91);
		eventNames.put(eventCode92,eventName92);
		eventNames.put(eventCode93,eventName93);
		eventNames.put(eventCode94,eventName94);
		eventNames.put(eventCode95,eventName95);
		eventNames.put(eventCode96,eventName96);
		eventNames.put(eventCode97,eventName97);
		eventNames.put(eventCode98,eventName98);
		eventNames.put(eventCode99,eventName99);
		eventNames.put(eventCode100,eventName100);
		eventNames.put(eventCode101,eventName101);
		eventNames.put(eventCode102,eventName102);
		eventNames.put(eventCode103,eventName103);
		eventNames.put(eventCode104,eventName104);
		eventNames.put(eventCode105,eventName105);
		eventNames.put(eventCode106,eventName106);
		eventNames.put(eventCode107,eventName107);
		eventNames.put(eventCode108,eventName108);
		eventNames.put(eventCode109,eventName109);
		eventNames.put(eventCode110,eventName110);
		// This is the last pair registered. A new event needs its own field pair and a put line
		// here, or logEvent will ignore it.
		eventNames.put(eventCode111,eventName111);

	}




	/**
	 * 上报统计事件（仅限已登记的事件代码）
	 * @param context
	 * @param eventCode
	 */
	public static void logEvent(Context context, String eventCode) {
		// A code missing from the map, null included because no null key is ever put, skips the
		// call, so nothing is sent and no exception is raised for it.
		if (eventNames.containsKey(eventCode)) {
			// The code goes to the analytics service as the event id and the mapped description as
			// its label, so reports show the readable name next to each code.
			StatService.onEvent(context, eventCode, eventNames.get(eventCode));
		}
	}
}
