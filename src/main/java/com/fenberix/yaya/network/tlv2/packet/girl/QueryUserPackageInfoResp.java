/*
 * Reply to the package query. Its @TlvMsg annotation binds it to module 0x65 (101) and message
 * code 0x84. It carries a UINT32 result code, a failure message, the user's package items as a
 * list of PackageUserInfo, and a list of MatInfo at tag 4.
 */
package com.fenberix.yaya.network.tlv2.packet.girl;

import com.fenberix.yaya.network.tlv2.TlvMsg;
import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;
import com.fenberix.yaya.network.tlv2.protocol.sidebar.MatInfo;

import java.util.List;

/**
 * 查询用户包裹信息返回
 * 模块ID：101
 * 指令ID：0x84
 *
 */
@TlvMsg( moduleId = 0x65, msgCode = 0x0084 )
public class QueryUserPackageInfoResp extends TlvSignal{

	//操作结果	
	@TlvSignalField(tag = 1,unsigned=Unsigned.UINT32)
	private Long result;
	//失败信息	
	@TlvSignalField(tag = 2)
	private String msg;
	//包裹道具	
	@TlvSignalField(tag = 3)
	private List<PackageUserInfo> packageItems;

    /**
     * @see com.fenberix.yaya.network.tlv2.protocol.sidebar.MatInfo
     */
    @TlvSignalField(tag = 4)
    private List<MatInfo> mats;


    @Override
	public String toString() {
		// Only msg is wrapped in single quotes, so a null msg shows as 'null' and an empty one as
		// ''. Both lists print through their own toString, giving for instance result=0, msg='',
		// packageItems=[], mats=[] inside the braces.
		final StringBuilder sb = new StringBuilder("QueryUserPackageInfoResp{");
		sb.append("result=").append(this.result);
		sb.append(", msg='").append(this.msg).append('\'');
		sb.append(", packageItems=").append(this.packageItems);
        sb.append(", mats=").append(this.mats);
		sb.append('}');
		return sb.toString();
	}

	public Long getResult() {
		return this.result;
	}
	public void setResult(Long result) {
		this.result = result;
	}
	public String getMsg() {
		return this.msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}

	public List<MatInfo> getMats() {
		return this.mats;
	}
	public void setMats(List<MatInfo> mats) {
		this.mats = mats;
	}
	public List<PackageUserInfo> getPackageItems() {
		return this.packageItems;
	}
	public void setPackageItems(List<PackageUserInfo> packageItems) {
		this.packageItems = packageItems;
	}

}
