/*
 * Carries one category entry of a TLV message as a value object with six fields, each bound to a
 * tag by TlvSignalField, and lets that entry travel between Android components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order. QueryChairClassInfoCreator, reached through
 * CREATOR, reads them back in the same order, and -1 stands for a null classId or homeShowNum.
 * equals and hashCode both use all six fields, so entries with equal fields compare equal and hash
 * alike.
 */
package com.fenberix.yaya.network.tlv2.protocol.livepage.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/****************************************************************************
 * Tag定义
 *****************************************************************************/
@TlvVoMsg
public class QueryChairClassInfo extends TlvSignal  implements Parcelable{
	
	/**
	 * The Parcelable contract requires this public static field under exactly this name; the
	 * creator it points to is a package-private class.
	 */
	public static final Parcelable.Creator<QueryChairClassInfo> CREATOR = new QueryChairClassInfoCreator();
	//分类ID
	@TlvSignalField(tag = 0x01, unsigned = Unsigned.UINT32)
	private Long classId;
	//分类名称
	@TlvSignalField(tag = 0x02)
	private String className;
	//分类图标URL地址
	@TlvSignalField(tag = 0x03)
	private String classIcon;
	//平台首页分类展示句柄
	@TlvSignalField(tag = 0x04)
	private String homeShow;
	//直播桌面首页分类展示句柄
	@TlvSignalField(tag = 0x05)
	private String tableShow;
	//平台首页分类展示份数
	@TlvSignalField(tag = 0x06)
	private Integer homeShowNum;
	
	/** 数据转换成字符串 */
	@Override
	public String toString(){
		return "QueryChairClassInfo:{classId:" + classId + "|className:" + className + 
				"|classIcon:" + classIcon +
				"|homeShow:" + homeShow + 
				"|tableShow:" + tableShow +
				"|homeShowNum:" + homeShowNum + "}";
	}

	/**
	 * 获取  分类ID
	 * @return Long 分类ID
	 */
	public Long getClassId() {
		return classId;
	}

	/**
	 * 设置  分类ID
	 * @param classId
	 */
	public void setClassId(Long classId) {
		this.classId = classId;
	}

	/**
	 * 获取  分类名称
	 * @return String 分类名称
	 */
	public String getClassName() {
		return className;
	}

	/**
	 * 设置  分类名称
	 * @param className
	 */
	public void setClassName(String className) {
		this.className = className;
	}

	/**
	 * 获取  分类图标URL地址
	 * @return String 分类图标URL地址
	 */
	public String getClassIcon() {
		return classIcon;
	}

	/**
	 * 设置  分类图标URL地址
	 * @param classIcon
	 */
	public void setClassIcon(String classIcon) {
		this.classIcon = classIcon;
	}

	/**
	 * 获取  平台首页分类展示句柄
	 * @return String 平台首页分类展示句柄
	 */
	public String getHomeShow() {
		return homeShow;
	}

	/**
	 * 设置  平台首页分类展示句柄
	 * @param homeShow
	 */
	public void setHomeShow(String homeShow) {
		this.homeShow = homeShow;
	}

	/**
	 * 获取  直播桌面首页分类展示句柄
	 * @return String 直播桌面首页分类展示句柄
	 */
	public String getTableShow() {
		return tableShow;
	}

	/**
	 * 设置  直播桌面首页分类展示句柄
	 * @param tableShow
	 */
	public void setTableShow(String tableShow) {
		this.tableShow = tableShow;
	}

	/**
	 * 获取  平台首页分类展示份数
	 * @return Integer 平台首页分类展示份数
	 */
	public Integer getHomeShowNum() {
		return homeShowNum;
	}

	/**
	 * 设置  平台首页分类展示份数
	 * @param homeShowNum
	 */
	public void setHomeShowNum(Integer homeShowNum) {
		this.homeShowNum = homeShowNum;
	}
	
    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
 
        // A Parcel has no null long, so a null classId is written as -1 and the creator turns -1
        // back into null. This reserves -1, so a classId of -1 also comes back as null.
        dest.writeLong(classId == null ? -1 : classId);
        // The write order here must match the read order in QueryChairClassInfoCreator field for
        // field, because a Parcel is read back by position and not by name.
        dest.writeString(className);
        dest.writeString(classIcon);
        dest.writeString(homeShow);
        dest.writeString(tableShow);
        dest.writeInt(homeShowNum == null ? -1 : homeShowNum);
    }
	@Override
	public boolean equals(Object obj) {  
		if(this == obj){
	         return true;  
	    }
		// Uses getClass rather than instanceof, so an instance of a subclass never equals a
		// QueryChairClassInfo.
		if(obj == null || getClass()!= obj.getClass()){
			return false;
		}
	    QueryChairClassInfo entity =(QueryChairClassInfo)obj;
	    
		return (classId == null ? entity.classId == null : classId.equals(entity.classId)) &&
				(className == null ? entity.className == null : className.equals(entity.className)) && 
				(classIcon == null ? entity.classIcon == null : classIcon.equals(entity.classIcon)) && 
				(homeShow == null ? entity.homeShow == null : homeShow.equals(entity.homeShow)) && 
				(tableShow == null ? entity.tableShow == null : tableShow.equals(entity.tableShow)) && 
				(homeShowNum == null ? entity.homeShowNum == null : homeShowNum.equals(entity.homeShowNum));
	
	}
	@Override
	public int hashCode(){
		// Combines the same six fields that equals compares and counts a null field as 0. With
		// only classId = 5 set, the result is 5 * 31^5 = 143145755.
		int result = classId != null ? classId.hashCode() : 0;
		result = 31 * result + (className != null ? className.hashCode() : 0);
		result = 31 * result + (classIcon != null ? classIcon.hashCode() : 0);
		result = 31 * result + (homeShow != null ? homeShow.hashCode() : 0);
		result = 31 * result + (tableShow != null ? tableShow.hashCode() : 0);
		result = 31 * result + (homeShowNum != null ? homeShowNum.hashCode() : 0);
		return result;
	}
	

  
}
