/*
 * Describes one row of a wallet list: its position, a header text, a flag for whether a dividing
 * line is shown, and a balance held as a long, all set through setters.
 */
package com.fenberix.yaya.logic.model;

public class WalletItem {

	private int position;

	private String txtHeader;

	private boolean isShowLine;

	/**
	 * balance is a primitive long, so it reads 0 until setBalance is called.
	 */
	private long balance;

	@Override
	public String toString() {
		return "WalletItem [position=" + position + ", txtHeader=" + txtHeader + ", isShowLine=" + isShowLine + ", balance=" + balance + "]";
	}

	public long getBalance() {
		return balance;
	}

	public void setBalance(long balance) {
		this.balance = balance;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getTxtHeader() {
		return txtHeader;
	}

	public void setTxtHeader(String txtHeader) {
		this.txtHeader = txtHeader;
	}

	/**
	 * The accessor is named getShowLine/setShowLine rather than after the isShowLine field, so
	 * frameworks that derive property names from accessors see a property called showLine.
	 */
	public boolean getShowLine() {
		return isShowLine;
	}

	public void setShowLine(boolean isShowLine) {
		this.isShowLine = isShowLine;
	}

}
