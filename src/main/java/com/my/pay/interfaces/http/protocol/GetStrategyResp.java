package com.my.pay.interfaces.http.protocol;

import com.my.pay.interfaces.constant.Constant;

/**
 * Strategy response. result defaults to RESULT_OK, so a response that omits it reads as a success.
 */
public class GetStrategyResp {
	private Long result = Constant.RESULT_OK;// 响应结果
	private Integer amount;// 支付金额
	private String payer;// 支付代号
	private String payPoint;// 计费点APPID
	private String merchantId;// 商户号
	private String msg;// 描述信息
	private String goodsPayPoint;// 计费点APPID
	// 1 -支持
	private Byte isSupportSms;// 是否支持短信支付
	// 1 -支持
	private Byte isSupportThirdPay;// 是否支持第三方支付
	private String cpMerchantId;// CP商户号
	private String goodsName;// 订单的商品名字
	private String goodsDes;// 订单的商品描述
	private ConfirmImageInfo imageInfo;// 弹框确认按钮图片信息
	private String thirdAccount;// 第三方充值帐号
	private String goodsCount;// 个数
	private DialogInfo dialogInfo;// dialog控制
	private String pointType;// 计费类型
	private String bgType;// 背景类型
	private Boolean isDownLoad = false;// 是否下载 是-true 未下载-false
	private Boolean isDownLoadBtn = false;// 按钮图片是否下载 是-true 未下载-false
	/**
	 * Defaults to true: the dialog is shown unless the response turns it off.
	 */
	private Boolean isShowDialog =  true;//是否显示支付Dialog
	private String bgUrl;//服务器给的弹框美化地址
	private String qqNum1;//qq群
	private String qqNum2;//qq群
	private String phoneNum1;
	private String phoneNum2;
	private String txtColor;
	
	private String text;// 文字
	private String themeType;//弹框样式
	private String btnImgUrl;// 确认支付按钮服务器地址
	private String btnLocation;//按钮位置
	
	 public Boolean getIsDownLoadBtn() {
		return isDownLoadBtn;
	}

	public void setIsDownLoadBtn(Boolean isDownLoadBtn) {
		this.isDownLoadBtn = isDownLoadBtn;
	}

	public String getBtnImgUrl() {
		return btnImgUrl;
	}

	public void setBtnImgUrl(String btnImgUrl) {
		this.btnImgUrl = btnImgUrl;
	}

	public String getBtnLocation() {
		return btnLocation;
	}

	public void setBtnLocation(String btnLocation) {
		this.btnLocation = btnLocation;
	}

	public String getThemeType() {
		return themeType;
	}

	public void setThemeType(String themeType) {
		this.themeType = themeType;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Boolean getIsShowDialog() {
		return isShowDialog;
	}

	public void setIsShowDialog(Boolean isShowDialog) {
		this.isShowDialog = isShowDialog;
	}

	public String getQqNum1() {
		return qqNum1;
	}

	public void setQqNum1(String qqNum1) {
		this.qqNum1 = qqNum1;
	}

	public String getQqNum2() {
		return qqNum2;
	}

	public void setQqNum2(String qqNum2) {
		this.qqNum2 = qqNum2;
	}

	public String getPhoneNum1() {
		return phoneNum1;
	}

	public void setPhoneNum1(String phoneNum1) {
		this.phoneNum1 = phoneNum1;
	}

	public String getPhoneNum2() {
		return phoneNum2;
	}

	public void setPhoneNum2(String phoneNum2) {
		this.phoneNum2 = phoneNum2;
	}

	public String getTxtColor() {
		return txtColor;
	}

	public void setTxtColor(String txtColor) {
		this.txtColor = txtColor;
	}

	public Boolean getIsDownLoad() {
		return isDownLoad;
	}

	public void setIsDownLoad(Boolean isDownLoad) {
		this.isDownLoad = isDownLoad;
	}

	public String getBgType() {
		return bgType;
	}

	public void setBgType(String bgType) {
		this.bgType = bgType;
	}

	public String getBgUrl() {
		return bgUrl;
	}

	public void setBgUrl(String bgUrl) {
		this.bgUrl = bgUrl;
	}

	public String getPointType() {
		return pointType;
	}

	public void setPointType(String pointType) {
		this.pointType = pointType;
	}

	/**
	 * Never returns null: a missing dialogInfo is created empty and stored, so later calls return
	 * the same object.
	 */
	public DialogInfo getDialogInfo() {
		if(dialogInfo == null){
			dialogInfo = new DialogInfo();
		}
		return dialogInfo;
	}

	public void setDialogInfo(DialogInfo dialogInfo) {
		this.dialogInfo = dialogInfo;
	}

	public String getGoodsCount() {
		return goodsCount;
	}

	public void setGoodsCount(String goodsCount) {
		this.goodsCount = goodsCount;
	}

	public String getThirdAccount() {
		return thirdAccount;
	}

	public void setThirdAccount(String thirdAccount) {
		this.thirdAccount = thirdAccount;
	}

	/**
	 * Same lazy creation as getDialogInfo, so callers can set fields without a null check.
	 */
	public ConfirmImageInfo getImageInfo() {
		if(imageInfo == null){
			imageInfo = new ConfirmImageInfo();
		}
		return imageInfo;
	}

	public void setImageInfo(ConfirmImageInfo imageInfo) {
		this.imageInfo = imageInfo;
	}

	public String getGoodsPayPoint() {
		return goodsPayPoint;
	}

	public void setGoodsPayPoint(String goodsPayPoint) {
		this.goodsPayPoint = goodsPayPoint;
	}

	public String getCpMerchantId() {
		return cpMerchantId;
	}

	public void setCpMerchantId(String cpMerchantId) {
		this.cpMerchantId = cpMerchantId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsDes() {
		return goodsDes;
	}

	public void setGoodsDes(String goodsDes) {
		this.goodsDes = goodsDes;
	}

	public Byte getIsSupportThirdPay() {
		return isSupportThirdPay;
	}

	public void setIsSupportThirdPay(Byte isSupportThirdPay) {
		this.isSupportThirdPay = isSupportThirdPay;
	}

	public Byte getIsSupportSms() {
		return isSupportSms;
	}

	public void setIsSupportSms(Byte isSupportSms) {
		this.isSupportSms = isSupportSms;
	}

	public Integer getAmount() {
		return amount;
	}

	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	public Long getResult() {
		return result;
	}

	public void setResult(Long result) {
		this.result = result;
	}

	public String getPayer() {
		return payer;
	}

	public void setPayer(String payer) {
		this.payer = payer;
	}

	public String getPayPoint() {
		return payPoint;
	}

	public void setPayPoint(String payPoint) {
		this.payPoint = payPoint;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		// Includes the nested imageInfo and dialogInfo through their own toString; a null field
		// prints as "null".
		return "GetStrategyResp [amount=" + amount + ", result=" + result
				+ ", payer=" + payer + ", payPoint=" + payPoint
				+ ", merchantId=" + merchantId + ", msg=" + msg
				+ ", isSupportSms=" + isSupportSms
				+ ", isSupportThirdPay=" + isSupportThirdPay
				+ ", cpMerchantId=" + cpMerchantId + ", goodsName="
				+ goodsName + ", goodsDes=" + goodsDes + ", goodsPayPoint="+ goodsPayPoint
				+ ", imageInfo=" + imageInfo+ ", thirdAccount=" + thirdAccount+", goodsCount="+ goodsCount + 
				", dialogInfo=" + dialogInfo +  ", pointType=" + pointType +   ", bgType=" + bgType + 
				", isDownLoad=" + isDownLoad + ", isDownLoadBtn=" + isDownLoadBtn + ", isShowDialog=" + isShowDialog + ", bgUrl="
				+ bgUrl + ", qqNum1=" + qqNum1 + ", qqNum2=" + qqNum2 + ", phoneNum1=" + phoneNum1 + ", phoneNum2="
				+ phoneNum2 + ", txtColor=" + txtColor+ ", text=" + text+  ", themeType=" + themeType+
				", btnImgUrl=" + btnImgUrl +
				", btnLocation=" + btnLocation + "]";
	}
	

	

	


}
