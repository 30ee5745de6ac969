/*
 * Ranking entry with the same layout as ContributionList plus a sex field at tag 4, which moves
 * contribution to tag 5. It has no accessors, so its fields are reached only through the TLV
 * annotations and toString.
 */
package com.fenberix.yaya.ui.room.star.rank;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * 积分排行
 */

@TlvVoMsg
public class ContributionRanking extends TlvSignal {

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
    private String sex;
	//性别 
    @TlvSignalField(tag = 5)
    private Integer contribution;
	//贡献积分 
    
    @Override
    public String toString() {
    	// Starts the builder empty, so the output begins directly with the fenberixId pair.
    	StringBuilder sb = new StringBuilder();
    	sb.append("fenberixId:").append(fenberixId);
    	sb.append("|nickName:").append(nickName);
    	sb.append("|iconUrl:").append(iconUrl);
    	sb.append("|sex:").append(sex);
    	sb.append("|contribution:").append(contribution);
    	sb.append("}");
    	return sb.toString();
    }

}
