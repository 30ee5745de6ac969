/*
 * Describes a medal: name, icon URL, current value, grade start and end values, grade, type and
 * grade name, with tags 3 to 10. It implements Serializable, and QueryUserWealthResp carries one
 * instance of it.
 */
package com.fenberix.network.protocol.packet.wealth;

import com.fenberix.yaya.network.tlv2.TlvSignal;
import com.fenberix.yaya.network.tlv2.TlvSignalField;
import com.fenberix.yaya.network.tlv2.TlvVoMsg;

import java.io.Serializable;

@TlvVoMsg
public class Medal extends TlvSignal implements Serializable {

	/**
	 * No tag annotation, so fenberixId is never filled from the wire and stays null after decoding.
	 */
	private Long fenberixId;

	@TlvSignalField(tag = 3)
	private String name;

	@TlvSignalField(tag = 4)
	private String medalIconUrl;

	@TlvSignalField(tag = 5)
	private Long currentValue;

	@TlvSignalField(tag = 6)
	private Long gradeStartValue;

	@TlvSignalField(tag = 7)
	private Long gradeEndValue;

	/**
	 * grade and type are public, so they can be read directly as well as through getGrade and
	 * getType.
	 */
	@TlvSignalField(tag = 8)
	public Integer grade;

	@TlvSignalField(tag = 9)
	public String type;
	
	@TlvSignalField(tag = 10)
	private String gradeName;

    /**
     * The only way to read gradeName; toString does not print it.
     */
    public String getGradeName() {
        return gradeName;
    }

    @Override
	public String toString() {
		// Prints fenberixId and tags 3 to 9, so gradeName is missing from this text.
		return "Medal [fenberixId=" + fenberixId + ", name=" + name
				+ ", medalIconUrl=" + medalIconUrl + ", currentValue="
				+ currentValue + ", gradeStartValue=" + gradeStartValue
				+ ", gradeEndValue=" + gradeEndValue + ", grade=" + grade
				+ ", type=" + type + "]";
	}

	public String getName() {
		return name;
	}

	public String getMedalIconUrl() {
		return medalIconUrl;
	}

	/**
	 * Returns an Integer, which is null when grade was not filled.
	 */
	public Integer getGrade() {
		return grade;
	}

	public String getType() {
		return type;
	}
}
