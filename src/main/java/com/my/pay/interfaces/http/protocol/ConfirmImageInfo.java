package com.my.pay.interfaces.http.protocol;

/**
 *弹框确认按钮范围信息
 */
public class ConfirmImageInfo {
	
	private String mainImgPath;// 主界面图片-用来计算坐标

	private String sureImgPath;// 确认按钮
	private Integer sureImgX;// 确认按钮的坐标X
	private Integer sureImgY;// 确认按钮的坐标Y

	private String cancelImgPath;// 取消按钮
	private Integer cancelImgX;// 取消按钮的坐标X
	private Integer cancelImgY;// 取消按钮的坐标Y
	
	/**
	 * Defaults to 0.0 when it is never set.
	 */
	private double scale;
	
	@Override
	public String toString() {
		return "ConfirmImageInfo [mainImgPath=" + mainImgPath + ", sureImgPath=" + sureImgPath + ", sureImgX="
				+ sureImgX + ", sureImgY=" + sureImgY + ", cancelImgPath=" + cancelImgPath + ", cancelImgX="
				+ cancelImgX + ", cancelImgY=" + cancelImgY + ", scale=" + scale + "]";
	}

	public String getMainImgPath() {
		return mainImgPath;
	}

	public void setMainImgPath(String mainImgPath) {
		this.mainImgPath = mainImgPath;
	}

	public String getSureImgPath() {
		return sureImgPath;
	}

	public void setSureImgPath(String sureImgPath) {
		this.sureImgPath = sureImgPath;
	}

	public Integer getSureImgX() {
		return sureImgX;
	}

	public void setSureImgX(Integer sureImgX) {
		this.sureImgX = sureImgX;
	}

	public Integer getSureImgY() {
		return sureImgY;
	}

	public void setSureImgY(Integer sureImgY) {
		this.sureImgY = sureImgY;
	}

	public String getCancelImgPath() {
		return cancelImgPath;
	}

	public void setCancelImgPath(String cancelImgPath) {
		this.cancelImgPath = cancelImgPath;
	}

	public Integer getCancelImgX() {
		return cancelImgX;
	}

	public void setCancelImgX(Integer cancelImgX) {
		this.cancelImgX = cancelImgX;
	}

	public Integer getCancelImgY() {
		return cancelImgY;
	}

	public void setCancelImgY(Integer cancelImgY) {
		this.cancelImgY = cancelImgY;
	}

	public double getScale() {
		return scale;
	}

	public void setScale(double scale) {
		this.scale = scale;
	}

	

	
}
