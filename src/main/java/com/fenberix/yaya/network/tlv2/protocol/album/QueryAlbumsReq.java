/*
 * Request for a page of albums belonging to one owner. albumType picks the kind of owner from the
 * TYPE_ codes, belongId gives that owner's id, and the requester id is sent alongside. The page
 * number and page size default to 0 and 8. The ids use unsigned 32-bit tags, and moduleId 0x5000
 * with msgCode 0x241 (577 in decimal) are plain public ints.
 */
package com.fenberix.yaya.network.tlv2.protocol.album;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;
import com.fenberix.yaya.network.tlv2.protocol.convertor.Unsigned;

/**
 * <pre>
 * 查询相册列表
 * </pre>
 */
@TlvVoMsg
public class QueryAlbumsReq extends TlvSignal {
	/**
	 * String codes for albumType, kept as strings because the field is a String: "1" user, "2"
	 * guild, "3" family, "4" group.
	 */
	public static final String TYPE_USER = "1";
	public static final String TYPE_GUILD = "2";
	public static final String TYPE_FAMILY = "3";
	public static final String TYPE_GROUP = "4";
	
    @TlvSignalField(tag = 1, unsigned = Unsigned.UINT32)
    private Long fenberixId; // 请求人云冒号

    @TlvSignalField(tag = 2)
    private String albumType; // 查询类型

    /**
     * Read together with albumType: per its field comment, this is the id of the kind of owner
     * chosen there. For example, with TYPE_GUILD it names a guild rather than a user.
     */
    @TlvSignalField(tag = 3, unsigned = Unsigned.UINT32)
    private Long belongId; // 查询类型ID

    /**
     * The defaults give page 0 with 8 albums per page. Both setters accept null, which removes the
     * default from the request.
     */
    @TlvSignalField(tag = 4)
    private Integer albumPage = 0; // 第几页
    
    @TlvSignalField(tag = 5)
    private Integer albumPageSize = 8; // 每页数量

    public int moduleId = 0x5000;

    public int msgCode = 0x241;

    public QueryAlbumsReq() {
        super();
    }

    @Override
    public String toString() {
        return "QueryAlbumsReq:{" + "fenberixId:" + this.fenberixId + "|albumType:" + this.albumType + "|belongId:"
                + this.belongId + "|albumPage:" + this.albumPage + "|albumPageSize:" + this.albumPageSize + "}";

    }

    public Long getFenberixId() {
        return fenberixId;
    }

    public void setFenberixId(Long value) {
        this.fenberixId = value;
    }

    public String getAlbumType() {
        return albumType;
    }

    public void setAlbumType(String value) {
        this.albumType = value;
    }

    public Long getBelongId() {
        return belongId;
    }

    public void setBelongId(Long value) {
        this.belongId = value;
    }

	public Integer getAlbumPage() {
		return albumPage;
	}

	public void setAlbumPage(Integer albumPage) {
		this.albumPage = albumPage;
	}

	public Integer getAlbumPageSize() {
		return albumPageSize;
	}

	public void setAlbumPageSize(Integer albumPageSize) {
		this.albumPageSize = albumPageSize;
	}
}
