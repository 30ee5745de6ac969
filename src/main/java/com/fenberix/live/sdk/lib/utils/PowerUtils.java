/*
 * Byte constants naming power ids, plus lookups over role and power lists. The role lookups return
 * a field of the first Role whose id matches, or null when the list is null, empty or has no
 * match. getPowerValue finds a yes_no value by power id, role and by_role and falls back to the
 * by_role 0 entry. isPower tests whether every bit of a mask is set in a value.
 */
package com.fenberix.live.sdk.lib.utils;

import com.fenberix.network.http.json.model.Power;
import com.fenberix.network.http.json.model.Role;

import java.util.List;

/**
 * 权利值处理逻辑
 *
 */
public class PowerUtils {
	/**勿扰模式是否开启 */
	public static final byte user_power_rob_mode_rob = 0x0E; // 勿扰模式
	/**  是否是强制开启勿扰 */       
	public static final byte user_power_rob_mode_ask = 0x0F; // 勿扰模式请求
	/**是否开启了排麦模式 */       
	public static final byte user_power_mic_music_mode = 0x0B; // 排麦/ 点歌模式
	/**是否处于主播模式 */          
	public static final byte user_power_mic_ask_list = 0x0C; // 申请列表
	/**是否可以主房麦上发言   */     
	public static final byte user_power_mic_anchor_mode= 0x09; // 主播模式
	/**勿扰模式是否开启 */
	public static final byte user_power_anchor_mode_rob= 0x0D; // 勿扰模式
	/**是否可麦上发言   */     
	public static final byte user_power_mic_rob_mode = 0x0A; // 麦上发言
	/**是否允许打开排麦   */     
	public static final byte user_power_mic_order = 0x1E; // 排麦
	/**是否允许加入排麦   */     
	public static final byte user_power_order_rob_put = 0x1F; // 加入排麦
	/**是否允许被禁用自由排麦  */     
	public static final byte user_power_order_disable = 0x20; // 禁用
	/**是否允许管理自由排麦   */     
	public static final byte user_power_order_control = 0x21; // 管理
	/**是否允许操作自由排麦  */     
	public static final byte user_power_order_op = 0x22; // 操作自由排麦
	/**是否可以打开文字颜色面板*/
	public static final byte user_power_font_color = 0x07; // 文字颜色
	/**是否可以谈用户         */
	public static final byte user_power_kick = 0x04; 
	/**是否可以打开禁言面板    */
	public static final byte user_power_gag = 0x05; 
	/**否可以给用户解除禁言功能 */
	public static final byte user_power_temp_power = 0x06; 
	/** 是否可以设置角色    */
	public static final byte user_power_set_role = 0x08; 
	/**签约               */
	public static final byte user_power_sgin = 0x15; 
	/** 开启白名单        */
	public static final byte user_power_card = 0x14; 
	/**打开麦序开关    */
	public static final byte user_power_open_mai = 0x13; 
	/**改变房间背景    */
	public static final byte user_power_room_bg = 0x16; 
	/**改房间名字      */
	public static final byte user_power_room_name = 0x17; 
	/**改房间公告   */
	public static final byte user_power_room_announcement= 0x18; 
	/**是否允许主房间评论  */
	public static final byte user_power_room_comment= 0x19; 
	/**是否允许发送句语音   */
	public static final byte user_power_send_audio= 0x1B; 
	/**是否可以发送图片   */
	public static final  byte user_power_send_picture= 0x1C; 
	/**是否可以发送文字   */
    public static final byte user_power_send_text= 0x1A; 
    
	public  static String getRoleUrl(List<Role> list,byte role,byte gender){
		if(list!=null&&list.size()>0){
			for(Role item:list){
				// The first matching entry wins, so a duplicate role id later in the list is never
				// used.
				if(item.getRole() == role){
					//gender为1时取女性角色的icon url，否则取男性的
					return gender == 1? item.getWoman_icon():item.getMan_icon();
				}
			}
		}
		return null;
	}
	/**
	 * 根据角色id获取角色颜色
	 * @param list
	 * @param role
	 */
	public  static String  getColorByRoleId(List<Role> list,byte role){
		if(list!=null&&list.size()>0){
			for(Role item:list){
				if(item.getRole() == role){
					return item.getColor();
				}
			}
		}
		return null;
	}
	/**
	 * 根据角色ID 获取角色名字
	 * @param list
	 * @param role
	 */
	public static  String  getRoleName(List<Role> list,byte role){
		if(list!=null&&list.size()>0){
			for(Role item:list){
				if(item.getRole() == role){
					return item.getRole_name();
				}
			}
		}
		return null;
	}
	//判断是否有该权限
	public static boolean isPower(int data, int power) {
		// Every bit of power must be set: data 0x0F with power 0x05 gives true, data 0x04 with
		// power 0x05 gives 0x04, not 0x05, so false; power 0 is always true.
		if (power == (data & power)) {
			return true;
		} else {
			return false;
		}
	}
	public static int getPowerValue(List<Power> list,int role,int powerId){
		// A by_role of 0 selects the default entry directly.
		return getPowerValue(list, role, 0, powerId);
	}
	public static int getPowerValue(List<Power> list,int role,int byRole,int powerId){
		if(list!=null&&list.size()>0){
			for(Power power:list){
				// The first pass needs an exact match on all three ids, e.g. for power 5, role 3,
				// by_role 7.
				if(power.getPowerid() == powerId && power.getRole() == role && power.getBy_role() == byRole){
					return power.getYes_no();
				}
			}
		}
		//没有找到则取默认权限
		if(list!=null&&list.size()>0){
			for(Power power:list){
				// If only {power 5, role 3, by_role 0, yes_no 1} exists, the call above returns 1
				// here; when byRole is already 0, this pass repeats the first.
				if(power.getPowerid() == powerId && power.getRole() == role && power.getBy_role() == 0){
					return power.getYes_no();
				}
			}
		}
		// With no entry in either pass the result is 0, the same as an explicit yes_no of 0.
		return 0;
	}
}
