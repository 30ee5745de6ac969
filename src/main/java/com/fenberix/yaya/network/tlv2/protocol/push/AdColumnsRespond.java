/*
 * Pairs a push message type code with an AdColumnsMsg body for the TV ad column push. It has no
 * tags or annotations, only a getter and setter for each field and a toString.
 */
package com.fenberix.yaya.network.tlv2.protocol.push;

/**
 * tv的广告栏推送类
 */
public class AdColumnsRespond
{
	/**
	 * 推送消息的类型
	 */
	private Integer msgType;
	
	/**
	 * 推送消息的类
	 */
	private AdColumnsMsg msgObject;

	public Integer getMsgType()
	{
		return msgType;
	}

	public void setMsgType(Integer msgType)
	{
		this.msgType = msgType;
	}

	public AdColumnsMsg getMsgObject()
	{
		return msgObject;
	}

	public void setMsgObject(AdColumnsMsg msgObject)
	{
		this.msgObject = msgObject;
	}

	@Override
	public String toString()
	{
		return "ArmyDismissRespond [msgType=" + msgType + ", msgObject=" + msgObject + "]";
	}
	
}
