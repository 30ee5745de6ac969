/*
 * One row of a streamer's contribution board, filled from TLV tags 1 to 4 and read afterwards only
 * through getters. The activity shows these rows through its adapter. The item click handler uses
 * the ID, nickname and icon to open a profile.
 */
package com.fenberix.yaya.ui.room.star.rank;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 主播贡献榜
 */

@TlvVoMsg
public class ContributionList extends TlvSignal {

    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId;
	//用户ID
    @TlvSignalField(tag = 2)
    private String nickName;
    //用户昵称
    @TlvSignalField(tag = 3)
    private String iconUrl;
    //icon地址
    @TlvSignalField(tag = 4)
    private Integer contribution;
	//贡献积分 


    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("ContributionList:{");
      sb.append("fenberixId:").append(fenberixId);
      sb.append("|nickName:").append(nickName);
      sb.append("|iconUrl:").append(iconUrl);
      sb.append("|contribution:").append(contribution);
      sb.append("}");
      return sb.toString();
    }

	/**
	 * Boxed unsigned 32-bit ID. The click handler compares it with the signed-in user's ID by
	 * string form, so it must not be null there.
	 */
	public Long getFenberixId() {
		return fenberixId;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getNickName() {
		return nickName;
	}


	public Integer getContribution() {
		return contribution;
	}



}
